/*
 * Comment screen that adds ProgramNewCommentFragment to the container, using the Bundle received
 * from launch, under the tag "1111". setTabSelection looks the fragment up by its numeric tag: it
 * adds a new one with the given arguments if none exists, otherwise shows the existing one.
 * setTabUnSelection hides it. Because lookup is by tag, a fragment restored by the FragmentManager
 * after recreation is shown again rather than duplicated.
 */
package com.quaviza.activity.classroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quaviza.activity.BaseActivity;
import com.quaviza.fragment.ProgramNewCommentFragment;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;

public class ClassRoomCommentActivity extends BaseActivity{

    /**
     * 跳转到此Activity
     *
     * @param context
     * @param bundle 传给评论页的参数
     */
    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ClassRoomCommentActivity.class);
        intent.putExtra("bundle",bundle);
        context.startActivity(intent);
    }

    Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_wei_class_comment);
        mBundle = getIntent().getBundleExtra("bundle");
        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView titleContent = findViewById(R.id.title_content);
        titleContent.setText("评论");

        setTabSelection(ProgramNewCommentFragment.class, 1111, mBundle);
    }
    /**
     * The tag is the id as a decimal string, e.g. 1111 gives "1111". The bundle is used only when
     * a fragment is created; an existing fragment keeps its original arguments.
     */
    public void setTabSelection(Class<?> cls, int id, Bundle bundle) {
        Fragment fragment_container = getSupportFragmentManager().findFragmentByTag(id + "");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Zero animation resources make show and add happen without a transition.
        fragmentTransaction.setCustomAnimations(0, 0);
        if (fragment_container == null) {
            Fragment newFragment = Fragment.instantiate(this, cls.getName(), bundle);
            fragmentTransaction.add(R.id.container, newFragment, id + "");
        } else {
            fragmentTransaction.show(fragment_container);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * This overload always passes arguments holding only index = 1.
     */
    public void setTabSelection(Class<?> cls, int id) {
        Bundle args = new Bundle();
        args.putInt("index", 1);
        setTabSelection(cls, id, args);
    }
    public void setTabUnSelection(int id) {
        // Id 0 is treated as no tab, so nothing is hidden.
        if (id == 0) {
            return;
        }
        Fragment fragment_container = getSupportFragmentManager().findFragmentByTag(id + "");
        if (fragment_container != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(fragment_container);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
