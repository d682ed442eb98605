/*
 * Hosts the user's class list screen and handles its three header actions: going back, opening a
 * search group in the class list fragment, and launching or obtaining a separate teacher app
 * identified by a fixed package name. onViewClick dispatches by view id, and isPkgInstalled
 * decides between launching the app and sending the user to install it.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import com.quaviza.activity.classroom.MyClassListFragment;
import com.quaviza.manager.AppMarket;
import com.velviria.R;

public class MyClassListActivity extends BaseActivity {


    public static void launch(Context context) {
        Intent intent = new Intent(context, MyClassListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myclasslist);

        // All three buttons share one method reference, which dispatches on the id of the clicked
        // view.
        findViewById(R.id.down_teacher).setOnClickListener(this::onViewClick);
        findViewById(R.id.title_cother).setOnClickListener(this::onViewClick);
        findViewById(R.id.title_goback).setOnClickListener(this::onViewClick);
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.title_cother:
                try {
                    // The fragment is looked up by the tag myClass; if it is absent or of another
                    // type, the exception is printed and nothing happens.
                    final MyClassListFragment fragment = (MyClassListFragment) getSupportFragmentManager().findFragmentByTag("myClass");
                    fragment.showSearchGroup();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.down_teacher:
                // When the app is installed, it is started through its launch intent in a new
                // task; if the package has no launch intent, control reaches break and nothing
                // opens.
                if (MyClassListActivity.isPkgInstalled(context, "com.evbedor.teacher")) {
                    final Intent teacherIntent = context.getPackageManager()
                            .getLaunchIntentForPackage("com.evbedor.teacher");
                    if (teacherIntent != null) {
                        teacherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(teacherIntent);
                        return;
                    }
                } else {
                    // When the app is not installed, an app market is tried first, and a web
                    // download page opens only if startAndRet returns false.
                    if (!AppMarket.startAndRet(context, "com.evbedor.teacher")) {
                        BaseWebActivity.launch(context, "http://a.app.qq.com/o/simple.jsp?pkgname=com.evbedor.teacher");
                    }
                    return;
                }
                break;
        }
    }

    /**
     * getPackageInfo throws when the package is not installed; any exception leaves pi null, so
     * the result is false.
     */
    private static boolean isPkgInstalled(Context context, String pkgName) {
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {
        }
        if (pi == null) {
            return false;
        } else {
            return true;
        }
    }
}
