/*
 * Hosts two tabs in a RadioGroup, each backed by a fragment in the container and tagged with the
 * decimal string of its radio button id. Switching tabs hides the previous fragment and shows the
 * new one, creating it on first use, so each fragment keeps its state across switches. New
 * fragments get the intent's extras, set by launch under ARG_PARAM1 and ARG_PARAM2, as their
 * arguments. currentFragmentIndex holds the id of the checked button and starts at 0, so the first
 * check always goes through.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quaviza.fragment.ShareRankFragment;
import com.quaviza.fragment.ShearTaskFragment;
import com.velviria.R;

public class ShearActivity extends ShareBaseActivity implements RadioGroup.OnCheckedChangeListener {

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public static void launch(Context context, String param1, int param2) {
        Intent starter = new Intent(context, ShearActivity.class);
        starter.putExtra(ARG_PARAM1, param1);
        starter.putExtra(ARG_PARAM2, param2);
        context.startActivity(starter);
    }


    ImageView mTitleGoback;
    TextView mTabLeft;
    TextView mTabRight;
    RadioGroup mSegmentedTab;
    private int currentFragmentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        mTitleGoback = (ImageView) findViewById(R.id.title_goback);
        mTabLeft = (TextView) findViewById(R.id.tab_left);
        mTabRight = (TextView) findViewById(R.id.tab_right);
        mSegmentedTab = (RadioGroup) findViewById(R.id.segmented_tab);
        mTabLeft.setText("告诉朋友");
        mTabRight.setText("推荐排行");
        mSegmentedTab.setOnCheckedChangeListener(this);
        // The listener is registered first, so this check fires onCheckedChanged and adds the left
        // tab's fragment.
        mSegmentedTab.check(R.id.tab_left);
        mTitleGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setTabSelection(Class<?> mClass, int id) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + id);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0, 0);
        if (fragment == null) {
            // On first use the fragment is built with the launch extras as its arguments, then
            // tagged so later switches find it again.
            transaction.add(R.id.container, Fragment.instantiate(this, mClass.getName(), getIntent().getExtras()), "" + id);
        } else {
            transaction.show(fragment);

        }

        transaction.commit();
    }

    public void setTabUnSelection(int id) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + id);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment != null) {
            transaction.hide(fragment);
            transaction.commit();
        }
    }


    protected void onOauthSuccess(ExternalInfo currentInfo) {

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int id) {

        int currentState = this.currentFragmentIndex;
        // Re-checking the current tab does nothing, so no fragment is hidden and then shown again.
        if (id == currentState) {
            return;
        }
        // On the first switch the stored id is 0, no fragment has that tag, and nothing is
        // committed.
        setTabUnSelection(currentState);

        if (id == R.id.tab_left) {
            setTabSelection(ShearTaskFragment.class, id);
        } else if (id == R.id.tab_right) {
            setTabSelection(ShareRankFragment.class, id);
        }
        currentState = id;
        this.currentFragmentIndex = currentState;

    }
}
