package com.quaviza.activity.classroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.classroom.entity.OperationNoticeAction;
import com.quaviza.activity.classroom.fragment.MyOperationFragment;
import com.quaviza.adapter.NewsFragmentPagerAdapter;
import com.quaviza.daomanager.OperationDaoManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.widget.BadgeView;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyClassActivity extends BaseActivity {

    PagerSlidingTabStrip mIndicator;
    ViewPager mViewPager;
    TextView titleContent;
    private ArrayList<Fragment> mFragments;
    private BadgeView operationBadge;
    private int unReadOperationCount;


    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyClassActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class);
        findViewById(R.id.title_goback).setOnClickListener(this::onClick);
        findViewById(R.id.addClass).setOnClickListener(this::onClick);
        mIndicator = (PagerSlidingTabStrip) findViewById(R.id.indicator);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        titleContent = (TextView) findViewById(R.id.title_content);
        titleContent.setText("我的班级");
        initFragment();
        initView();
        operationBadge = new BadgeView(context, mIndicator);
        operationBadge.setBadgeMargin(DensityUtil.dip2px(context, 55), DensityUtil.dip2px(context, 2));
        operationBadge.setScaleX(.6f);
        operationBadge.setScaleY(.6f);
        refreshUnReadCount();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void refreshUnReadCount() {
        unReadOperationCount = OperationDaoManager.getInstance().findUnReadOperationCount();
        if (unReadOperationCount > 0) {
            operationBadge.setText(unReadOperationCount + "");
            operationBadge.show();
        } else {
            operationBadge.hide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperationNoticeAction action) {
        if (action.noticeNum == 0) {
            refreshUnReadCount();
        } else {
            unReadOperationCount += action.noticeNum;
            if (unReadOperationCount > 0) {
                operationBadge.setText(unReadOperationCount + "");
                operationBadge.show();
            } else {
                operationBadge.hide();
            }
        }
    }

    private void initFragment() {
        mFragments = new ArrayList<>();
        MyClassListFragment fragment1 = new MyClassListFragment();
        mFragments.add(fragment1);

        MyOperationFragment operationFragment = new MyOperationFragment();
        mFragments.add(operationFragment);
    }

    private void initView() {
        NewsFragmentPagerAdapter mAdapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mAdapter.setTitles(new String[]{"班级", "作业"});
        mViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mViewPager);
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.addClass:
                MyClassListFragment fragment = (MyClassListFragment) mFragments.get(0);
                fragment.showSearchGroup();
                break;
        }
    }
}
