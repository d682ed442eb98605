/*
 * Shows a three-tab screen whose pages are WeiboFragment instances for the square, attention and
 * mine types, held in a locked pager and switched by a segmented radio group. Tapping the back
 * icon closes the screen, and tapping the invite icon opens WeiboMasterActivity. initView must run
 * after setContentView because it looks its views up in that layout.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.fragment.WeiboFragment;
import com.quaviza.widget.Scroll_ViewPager;
import com.quaviza.widget.SegmentedGroup;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

public class WeiboActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    ImageView titleGoback;
    ImageView actionInvite;
    RadioButton rbSquare;
    RadioButton rbAttention;
    RadioButton rbMine;
    SegmentedGroup rgActionSelect;
    Scroll_ViewPager vppager;
    SimpleBaseFragmentAdapter fragmentAdapter;
    Activity context;

    /**
     * A null context is ignored. FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of
     * the task instead of stacking a second copy.
     */
    public static void launch(Context context) {
        if (context == null)
            return;
        Intent intent = new Intent(context, WeiboActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so onClick can pass this activity to WeiboMasterActivity.launch.
        context = this;
        setContentView(R.layout.activity_weibo);
        initView();
    }

    private void initView() {
        this.titleGoback = ((ImageView) findViewById(R.id.title_goback));
        this.titleGoback.setOnClickListener(this);
        this.actionInvite = ((ImageView) findViewById(R.id.action_invite));
        this.actionInvite.setOnClickListener(this);
        this.rbSquare = ((RadioButton) findViewById(R.id.rbSquare));
        this.rbAttention = ((RadioButton) findViewById(R.id.rbAttention));
        this.rbMine = ((RadioButton) findViewById(R.id.rbMine));
        this.rgActionSelect = ((SegmentedGroup) findViewById(R.id.rgActionSelect));
        this.vppager = ((Scroll_ViewPager) findViewById(R.id.vp_pager));
        // The pager is locked, and onCheckedChanged changes its page by index.
        this.vppager.setLocked(true);
        fragmentAdapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        this.vppager.setAdapter(fragmentAdapter);
        // The order of the adds fixes the page indices: square is 0, attention is 1 and mine is 2.
        // These must match the cases in onCheckedChanged, so checking rbMine shows index 2.
        List fragments = new ArrayList();
        fragments.add(WeiboFragment.getFragment(WeiboFragment.Type.square));
        fragments.add(WeiboFragment.getFragment(WeiboFragment.Type.attention));
        fragments.add(WeiboFragment.getFragment(WeiboFragment.Type.mine));
        fragmentAdapter.bindData(true,fragments);
        rgActionSelect.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Passing false to setCurrentItem jumps without the smooth-scroll animation. A checked
            // id not listed here leaves the page unchanged.
            case R.id.rbSquare:
                vppager.setCurrentItem(0, false);
                break;
            case R.id.rbAttention:
                vppager.setCurrentItem(1, false);
                break;
            case R.id.rbMine:
                vppager.setCurrentItem(2, false);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Views other than the two registered in initView fall through and do nothing.
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.action_invite:
                WeiboMasterActivity.launch(context);
                break;
        }
    }
}
