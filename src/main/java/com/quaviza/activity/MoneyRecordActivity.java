/*
 * Shows the user's money records as three swipeable tabs, each a MoneyRecordFragment created for
 * one request name, with a tab strip bound to the pager.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.adapter.NewsFragmentPagerAdapter;
import com.quaviza.fragment.MoneyRecordFragment;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

public class MoneyRecordActivity extends BaseActivity implements View.OnClickListener {

    public static void launch(Context context) {
        Intent intent = new Intent(context, MoneyRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_record);
        // Fragments must be created before initView, because the pager adapter is built over
        // mFragments.
        initFragment();
        initView();
        findViewById(R.id.title_goback).setOnClickListener(this);
    }

    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    private void initView() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        NewsFragmentPagerAdapter newsFragmentPagerAdapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        // Titles pair with fragments by position: income with customer_mycreditrecord, expense
        // with customer_myorders, orders with customer_getrechargeorders; reordering either side
        // mislabels the tabs.
        newsFragmentPagerAdapter.setTitles(new String[]{"收入", "支出", "订单"});
        viewPager.setAdapter(newsFragmentPagerAdapter);
        PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.indicator);
        pagerSlidingTabStrip.setViewPager(viewPager);
    }

    /**
     * Each fragment is created with a different request name and added in tab order.
     */
    private void initFragment() {
        MoneyRecordFragment moneyRecordFragment = MoneyRecordFragment.newInstance("customer_mycreditrecord");
        mFragments.add(moneyRecordFragment);
        moneyRecordFragment = MoneyRecordFragment.newInstance("customer_myorders");
        mFragments.add(moneyRecordFragment);
        moneyRecordFragment = MoneyRecordFragment.newInstance("customer_getrechargeorders");
        mFragments.add(moneyRecordFragment);
    }

    /**
     * Registered only on the back button in onCreate, so it just finishes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
