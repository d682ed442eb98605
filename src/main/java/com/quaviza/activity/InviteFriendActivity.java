/*
 * Two-tab invite screen. A RadioGroup switches R.id.container between the invite fragment and the
 * ranking fragment. Each fragment is tagged with its tab's view id; it is created and added the
 * first time its tab is chosen, and afterwards only hidden and shown, so both keep their state.
 * currentFragmentIndex holds the id of the visible tab.
 */
package com.quaviza.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quaviza.fragment.InviteFriendFragment;
import com.quaviza.fragment.InviteRankFragment;
import com.velviria.R;

public class InviteFriendActivity extends ShareBaseActivity implements RadioGroup.OnCheckedChangeListener {
    private int currentFragmentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        RadioGroup segmentedTab = findViewById(R.id.segmented_tab);
        segmentedTab.setOnCheckedChangeListener(this);
        currentFragmentIndex = R.id.tab_left;
        setTabSelection(InviteFriendFragment.class, R.id.tab_left);
    }

    public void setTabSelection(Class<?> mClass, int position) {
        // The tag is the tab id as a string, so a later call for the same tab finds the fragment
        // added before.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(position + "");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 设置fragment的切换动画
        transaction.setCustomAnimations(0, 0);
        if (fragment == null) {
            // 反射
            fragment = Fragment.instantiate(this, mClass.getName(), null);
            // 尚未添加时创建并添加
            transaction.add(R.id.container, fragment, position + "");
        } else {
            // 已存在则将其显示出来
            transaction.show(fragment);
        }
        transaction.commit();
    }

    /**
     * Hides the fragment under that tab's tag. If the tab's fragment was never added, no
     * transaction is committed.
     */
    public void setTabUnSelection(int position) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(position + "");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment != null) {
            transaction.hide(fragment);
            transaction.commit();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Re-selecting the current tab is ignored. Otherwise the old tab is hidden before the new
        // one is shown or created, and its id becomes current.
        if (checkedId == currentFragmentIndex) return;
        setTabUnSelection(currentFragmentIndex);
        if (checkedId == R.id.tab_left) {
            setTabSelection(InviteFriendFragment.class, R.id.tab_left);
        } else if (checkedId == R.id.tab_right) {
            setTabSelection(InviteRankFragment.class, checkedId);
        }
        currentFragmentIndex = checkedId;
    }

    @Override
    protected void onOauthSuccess(ExternalInfo info) {

    }

    /**
     * Any click routed here closes the screen.
     */
    public void onClick(View v) {
        finish();
    }
}
