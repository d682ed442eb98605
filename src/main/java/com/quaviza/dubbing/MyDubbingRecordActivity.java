/*
 * Shows the user's dubbing works in three swipeable tabs and lets the user delete entries from the
 * visible tab. onCreate wires the title bar, a pager whose adapter serves fragments from the
 * fragments list, and a delete bar. Clicks on the edit button, the select-all box and the delete
 * button are all forwarded to the fragment at the pager's current position. Edit mode lives in
 * each fragment's item adapter. The activity keeps its button text and delete bar in step by
 * reading that mode before toggling it, and by resetting it whenever a page is selected.
 */
package com.quaviza.dubbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyDubbingRecordActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    TextView mTitleContent;
    TextView tvRight;
    PagerSlidingTabStrip mIndicator;
    ViewPager mViewPager;
    RelativeLayout layoutDelete;
    CheckBox cbCheckAll;
    TextView tvDelete;

    private MyDubbingAdapter myDubbingAdapter;
    /**
     * Indexed by pager position, and each fragment's position must match its tab title in
     * MyDubbingAdapter.values; every click handler looks up the current page here.
     */
    private List<MyDubbingRecordFragment> fragments = new ArrayList<>();

    /**
     * Starts the screen only when isLoginAndGoLogin returns true; otherwise nothing is started
     * here.
     */
    public static void launch(Context context) {
        if (BaseApplication.getInstance().isLoginAndGoLogin()) {
            context.startActivity(new Intent(context, MyDubbingRecordActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_my_dubbing_record);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        tvRight = (TextView) findViewById(R.id.tvTitleRight);
        mIndicator = (PagerSlidingTabStrip) findViewById(R.id.indicator);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        layoutDelete = (RelativeLayout) findViewById(R.id.layoutDelete);
        cbCheckAll = (CheckBox) findViewById(R.id.cbCheckAll);
        tvDelete = (TextView) findViewById(R.id.tvDelete);
        findViewById(R.id.back_btn).setOnClickListener(this::onViewClicked);
        tvRight.setOnClickListener(this::onViewClicked);
        cbCheckAll.setOnClickListener(this::onViewClicked);
        tvDelete.setOnClickListener(this::onViewClicked);
        mTitleContent.setText("我的作品");
        myDubbingAdapter = new MyDubbingAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(myDubbingAdapter);
        mIndicator.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);
        // Position 0 gets type 2, position 1 gets type 1 and position 2 gets type 0, so the list
        // order is the reverse of the fragment's type numbering.
        fragments.add(restoredOrNew(0, 2));
        fragments.add(restoredOrNew(1, 1));
        fragments.add(restoredOrNew(2, 0));
    }

    /**
     * The tag matches the name FragmentPagerAdapter gives the fragments it adds, so after the
     * activity is recreated the fragment manager's restored instance is reused. Creating a new one
     * instead would leave the list pointing at a fragment the pager does not show, and clicks
     * would act on that hidden fragment.
     */
    private MyDubbingRecordFragment restoredOrNew(int position, int type) {
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + position);
        return f instanceof MyDubbingRecordFragment ? (MyDubbingRecordFragment) f : MyDubbingRecordFragment.getInstance(type);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tvTitleRight:
                editMode();
                break;
            case R.id.cbCheckAll:
                // CheckBox toggles its checked state before calling the click listener, so
                // isChecked already holds the new value.
                if (cbCheckAll.isChecked()) {
                    fragments.get(mViewPager.getCurrentItem()).checkAll();
                } else {
                    fragments.get(mViewPager.getCurrentItem()).unCheckAll();
                }
                break;
            case R.id.tvDelete:
                fragments.get(mViewPager.getCurrentItem()).showDelete();
                break;
        }
    }

    /**
     * Chooses the labels from the current page's mode before flipping it: a page not in edit mode
     * gets the done label, the delete bar and an unticked select-all box, then becomes editable.
     * Every call clears the ticks.
     */
    public void editMode() {
        if (fragments.get(mViewPager.getCurrentItem()).inEditMode()) {
            tvRight.setText("编辑");
            layoutDelete.setVisibility(View.GONE);
        } else {
            tvRight.setText("完成");
            layoutDelete.setVisibility(View.VISIBLE);
            cbCheckAll.setChecked(false);
        }
        fragments.get(mViewPager.getCurrentItem()).setEditMode(!fragments.get(mViewPager.getCurrentItem()).inEditMode());
        fragments.get(mViewPager.getCurrentItem()).unCheckAll();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tvRight.setText("编辑");
        layoutDelete.setVisibility(View.GONE);
        // getCurrentItem equals position here, so the newly shown page leaves edit mode with
        // nothing ticked, matching the reset title and the hidden delete bar.
        fragments.get(mViewPager.getCurrentItem()).setEditMode(false);
        fragments.get(mViewPager.getCurrentItem()).unCheckAll();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class MyDubbingAdapter extends FragmentPagerAdapter {

        String[] values = {
                "已发布",
                "未发布",
                "未完成",
        };

        MyDubbingAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance from fragments instead of constructing one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The three titles fix the page count, which must not exceed the size of fragments.
            return values.length;
        }

        @Override
        public String getPageTitle(int position) {
            return values[position];
        }
    }
}
