/*
 * Shows three of the user's topic lists (published, collected, replied) as tabs over a ViewPager,
 * with one shared edit toolbar that acts on whichever page is current. Each page fragment is cast
 * to OnActionCanDispSelectingImpl, which reports whether it is in selection mode and takes
 * select-all and delete requests. onEditStart and onEditCancel switch a fragment's mode and keep
 * the toolbar, the select-all box and the edit/cancel button label in step. Changing pages resets
 * select-all and matches the toolbar to the new page's mode. Audio is paused through SoundUtil on
 * every page change and whenever the activity pauses.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.fragment.LazyBaseFragment;
import com.quaviza.fragment.TopicMineCollectFragment;
import com.quaviza.fragment.TopicMinePublishFragment;
import com.quaviza.fragment.TopicMineReplyFragment;
import com.quaviza.utils.OnActionCanDispSelectingImpl;
import com.quaviza.utils.OnEditActionListener;
import com.quaviza.utils.SoundUtil;
import com.velviria.R;

import java.util.Arrays;

public class MyTopicListActivity extends BaseActivity implements OnEditActionListener, View.OnClickListener {
    TabLayout tabs;

    SimpleBaseFragmentAdapter fragmentAdapter;
    ViewPager vp_pager;
    View action_toolbar;
    CheckedTextView bt_action;
    CheckBox cb_sel_all;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MyTopicListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_topic);
        initView();
    }

    private void initView() {
        bt_action = (CheckedTextView) findViewById(R.id.bt_action);
        bt_action.setOnClickListener(this);
        findViewById(R.id.title_goback).setOnClickListener(this);

        findViewById(R.id.fl_sel_all).setOnClickListener(this);
        cb_sel_all = (CheckBox) findViewById(R.id.cb_sel_all);
        // Any setChecked call that changes the box's state also runs this listener, so the
        // programmatic resets elsewhere clear the selection on a page that is selecting.
        cb_sel_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                OnActionCanDispSelectingImpl f = (OnActionCanDispSelectingImpl) getCurrtFragment();
                if (f.dispSelecting()) {
                    f.selectAll(isChecked);
                }
            }
        });

        findViewById(R.id.bt_delete).setOnClickListener(this);

        tabs = (TabLayout) findViewById(R.id.tabs);
        vp_pager = (ViewPager) findViewById(R.id.vp_pager);
        action_toolbar = findViewById(R.id.action_toolbar);

        fragmentAdapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        vp_pager.setAdapter(fragmentAdapter);
        tabs.setupWithViewPager(vp_pager);


        vp_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                try {
                    // Marks the newly shown fragment visible so it can load its data; any
                    // exception from this is ignored.
                    fragmentAdapter.getItem(position).setUserVisibleHint(true);
                } catch (Exception e) {
                }
                OnActionCanDispSelectingImpl f = (OnActionCanDispSelectingImpl) fragmentAdapter.getItem(position);
                // Clears select-all first, then shows or hides the toolbar to match the new page.
                // When the toolbar is shown, the box is set from that page's isAllSelected.
                cb_sel_all.setChecked(false);
                if (f.dispSelecting()) {
                    if (action_toolbar.getVisibility() != View.VISIBLE) {
                        action_toolbar.setVisibility(View.VISIBLE);
                        bt_action.setChecked(true);
                        bt_action.setText(bt_action.isChecked() ? "取消" : "编辑");

                        cb_sel_all.setChecked(f.isAllSelected());
                    }
                } else if (!f.dispSelecting()) {
                    if (action_toolbar.getVisibility() == View.VISIBLE) {
                        action_toolbar.setVisibility(View.GONE);
                        bt_action.setChecked(false);
                        bt_action.setText(bt_action.isChecked() ? "取消" : "编辑");
                    }
                }
                try {
                    SoundUtil.pauseAudio();
                } catch (Exception e) {
                }
            }

        });

        // Titles and fragments are bound in the same order, so tab index, pager index and
        // fragments-list index all refer to the same page; only the first fragment is put in lazy
        // mode.
        fragmentAdapter.bindTitle(true, Arrays.asList("我发布的", "我收藏的", "我回复的"));
        fragmentAdapter.bindData(true, Arrays.asList(new LazyBaseFragment[]{TopicMinePublishFragment.newInstance().startLazyMode(),
                TopicMineCollectFragment.newInstance(),
                TopicMineReplyFragment.newInstance()}));

    }

    private Fragment getCurrtFragment() {
        // Relies on the fragments list having the same order as the pager pages; every fragment
        // here must implement OnActionCanDispSelectingImpl for the casts in its callers to work.
        return fragmentAdapter.getFragmentsList().get(vp_pager.getCurrentItem());
    }

    @Override
    public void onEditStart(Fragment f, Object i) {
        if (f instanceof OnActionCanDispSelectingImpl) {
            OnActionCanDispSelectingImpl ff = (OnActionCanDispSelectingImpl) f;
            if (!ff.dispSelecting()) {
                ff.actionSelecting(true);
                action_toolbar.setVisibility(View.VISIBLE);
                cb_sel_all.setChecked(false);

                bt_action.setChecked(true);
                bt_action.setText(bt_action.isChecked() ? "取消" : "编辑");
            }
        }
    }

    @Override
    public void onEditCancel(Fragment f, Object i) {
        if (f instanceof OnActionCanDispSelectingImpl) {
            OnActionCanDispSelectingImpl ff = (OnActionCanDispSelectingImpl) f;
            if (ff.dispSelecting()) {
                ff.actionSelecting(false);
                action_toolbar.setVisibility(View.GONE);
                cb_sel_all.setChecked(false);

                bt_action.setChecked(false);
                bt_action.setText(bt_action.isChecked() ? "取消" : "编辑");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_action:
                // The button is toggled before its label and state are read, so a tap while
                // unchecked starts editing and a tap while checked cancels it.
                bt_action.toggle();
                bt_action.setText(bt_action.isChecked() ? "取消" : "编辑");
                if (bt_action.isChecked()) {
                    onEditStart(getCurrtFragment(), null);
                } else {
                    onEditCancel(getCurrtFragment(), null);
                }
                break;
            case R.id.title_goback:
                finish();
                break;
            case R.id.fl_sel_all:
                // Toggling the box runs its change listener, which selects or clears all items on
                // the current page.
                cb_sel_all.toggle();
                break;
            case R.id.bt_delete:
                ((OnActionCanDispSelectingImpl) getCurrtFragment()).doAction(null);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Stops any topic audio when the activity leaves the foreground; failures are ignored.
            SoundUtil.pauseAudio();
        } catch (Exception e) {
        }
    }
}
