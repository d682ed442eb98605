/*
 * Opens a details screen that hosts SummaryFragment. The Bundle given to launch is passed on as
 * the fragment's arguments. onCreate locks portrait, sets a light status bar, wires the back
 * button to finish, sets the title and then calls setTabSelection, which adds the fragment under
 * tag "1111" or shows the one already there.
 */
package com.quaviza.phonetic;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.boutique.fragment.SummaryFragment;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;

public class ProgramSummaryActivity extends BaseActivity {
    Bundle mBundle;

    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ProgramSummaryActivity.class);
        // The whole Bundle is nested under the key "bundle", which onCreate reads back with
        // getBundleExtra.
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_wei_class_comment);
        // Null if the page was started without the extra. It is then passed on as null fragment
        // arguments.
        mBundle = getIntent().getBundleExtra("bundle");
        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title =  findViewById(R.id.title_content);
        title.setText("详情");
        setTabSelection(SummaryFragment.class, 1111, mBundle);
    }

    /**
     * The index, turned into a string, is the fragment tag. Calling again with the same index
     * finds and reuses the existing fragment instead of adding a second one, for example 1111
     * gives tag "1111".
     */
    public void setTabSelection(Class<?> mClass, int index, Bundle bundle) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(index + "");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Zero resource ids turn off the enter and exit animations.
        transaction.setCustomAnimations(0, 0);
        if (fragment == null) {
            // Fragment.instantiate creates the class by reflection from its name, so the class
            // needs a public no-argument constructor. The bundle becomes its arguments.
            fragment = Fragment.instantiate(this, mClass.getName(), bundle);
            transaction.add(R.id.container, fragment, index + "");
        } else {
            // Only un-hides this fragment. It does not hide any other fragment in the container.
            transaction.show(fragment);
        }
        // Commits even after the activity state has been saved, without throwing. The cost is that
        // the change can be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

}
