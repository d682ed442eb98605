/*
 * Runs a four-page image walkthrough in a ViewPager, with a row of dots that marks the current
 * page, and then hands the user on to the main screen or the login screen. onCreate picks one of
 * two image sets from the screen's aspect ratio, builds the dots and the adapter, and asks
 * AppManager to finish other activities. A page listener keeps the dots, the jump button and the
 * start button in step with the selected page. A gesture detector sees every touch, so a leftward
 * fling on the last page acts like tapping start. The back key steps back one page only while the
 * third page is selected.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.AppManager;
import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;

/**
 * app引导页Activity
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate to either resLongPics or resPics. The adapter's page count and images
     * come from it, and both arrays hold four entries to match the four dots built in initPager.
     */
    private int[] resIds;
    private int[] resLongPics = new int[]{R.drawable.boot_guide_2220_1, R.drawable.boot_guide_2220_2, R.drawable.boot_guide_2220_3, R.drawable.boot_guide_2220_4};
    private int[] resPics = new int[]{R.drawable.boot_guide_1, R.drawable.boot_guide_2, R.drawable.boot_guide_3, R.drawable.boot_guide_4};
    private ViewPager m_viewPager;
    private LinearLayout ll_index;
    /**
     * Index of the dot that is currently enabled. onPageSelected disables it before enabling the
     * new one, and onKeyDown also reads it as the current page.
     */
    private int beforePosition = 0;
    private ViewPagerAdapter viewPagerAdapter;
    private View mJump, mStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Height divided by width. For example, a 2340x1080 screen gives about 2.17 and takes the
        // long images, while 1920x1080 gives about 1.78 and takes resPics.
        float aspectRatio = getResources().getDisplayMetrics().heightPixels * 1.0f / getResources().getDisplayMetrics().widthPixels;
        if (aspectRatio > 1.92f) {
            resIds = resLongPics;
        } else {
            resIds = resPics;
        }
        setContentView(R.layout.activity_guide);
        m_viewPager = (ViewPager) findViewById(R.id.viewPager);
        ll_index = (LinearLayout) findViewById(R.id.ll_index);
        mJump = findViewById(R.id.jump);
        mStart = findViewById(R.id.start);
        mJump.setOnClickListener(this);
        mStart.setOnClickListener(this);
        // The dots and the page listener are set up before the adapter and the start page are set,
        // because onPageSelected indexes into ll_index.
        initPager();
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        m_viewPager.setAdapter(viewPagerAdapter);
        // The optional "index" extra picks the first page to show and defaults to 0.
        int index = getIntent().getIntExtra("index", 0);
        m_viewPager.setCurrentItem(index);
        // Marks the first dot as current, since initPager leaves every dot disabled.
        ll_index.getChildAt(0).setEnabled(true);
        clearAllActivity();
        mDetector = new GestureDetectorCompat(this, new MyGestureListener());
    }

    private GestureDetectorCompat mDetector;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event goes to the detector before normal dispatch, so flings are seen even when
        // the ViewPager consumes the touch. The detector's result is ignored, and super decides
        // the return value.
        mDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2,
                               float velocityX, float velocityY) {
            // The fling must travel more than 50dp to the left, measured in raw screen pixels. At
            // a density of 3 that is 150px, so a fling from x=900 to x=700 (200px) on the last
            // page starts the app.
            int SwipeDistance = DensityUtil.dip2px(getApplicationContext(), 50);
            if (event1.getRawX() - event2.getRawX() > SwipeDistance) {
                if (m_viewPager.getCurrentItem() == viewPagerAdapter.getCount() - 1) {
                    onClick(mStart);
                    return true;
                }
            }
            return super.onFling(event1, event2, velocityX, velocityY);
        }
    }

    public static void launch(Context ctx) {
        ctx.startActivity(new Intent(ctx, GuideActivity.class));
    }

    private void clearAllActivity() {
        AppManager.getAppManager().finishAllActivity(this);
    }

    /**
     * 滑动初始化
     */
    private void initPager() {
        // Each dot is a 10dp square with 5dp of margin on its left and right.
        int size = DensityUtil.dip2px(this, 10);
        int margin = DensityUtil.dip2px(this, 5);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(margin, 0, margin, 0);
        // The loop builds exactly four dots, which matches the length of both image arrays.
        for (int i = 0; i < 4; i++) {
            View v = new View(this);
            v.setBackgroundResource(R.drawable.poing_backgound_select);
            v.setLayoutParams(params);
            // The enabled state is what marks the current page's dot, so every dot starts out as
            // not current.
            v.setEnabled(false);
            ll_index.addView(v);
        }
        m_viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    // 监听
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Turns off the previous dot and turns on the new one, then records the new one so the
            // next change can turn it off.
            ll_index.getChildAt(beforePosition).setEnabled(false);
            ll_index.getChildAt(position).setEnabled(true);
            beforePosition = position;
            // The jump control is shown only on the first page.
            if (position == 0) {
                mJump.setVisibility(View.VISIBLE);
            } else {
                mJump.setVisibility(View.GONE);
            }
            // On the last page the start control replaces the dot row. On any other page the dots
            // show and start is hidden.
            if (position >= viewPagerAdapter.getCount() - 1) {
                mStart.setVisibility(View.VISIBLE);
                ll_index.setVisibility(View.GONE);
            } else {
                ll_index.setVisibility(View.VISIBLE);
                mStart.setVisibility(View.GONE);
            }
        }
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return resIds.length;
        }

        @Override
        public Fragment getItem(final int pos) {
            // Each call makes a new fragment and stores the drawable in it through setImage,
            // before the fragment has a view.
            GuideFragment fragment = new GuideFragment();
            fragment.setImage(resIds[pos]);
            return fragment;
        }

        /**
         * The body is empty, so the base adapter never detaches a page's fragment when the page
         * leaves the offscreen range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes every page count as changed when the adapter is notified, so the pager
            // rebuilds them.
            return POSITION_NONE;
        }

    }

    /**
     * A single page that shows one drawable in the ImageView from layout_guide1.
     */
    public static class GuideFragment extends Fragment {
        private ImageView mImageView;
        private int imageResources;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.layout_guide1, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            mImageView = (ImageView) view.findViewById(R.id.imageView);
            mImageView.setImageResource(imageResources);
        }

        /**
         * Stores the resource id for onViewCreated. If the view already exists, it applies the
         * image at once as well.
         */
        public void setImage(int res) {
            imageResources = res;
            if (mImageView == null) {
                return;
            }
            mImageView.setImageResource(res);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.jump:
            case R.id.start:
                // Both controls lead to the same place: the main activity when JVolleyUtils holds
                // a non-empty userId, otherwise LoginActivity. This activity is not finished here.
                if (!TextUtils.isEmpty(JVolleyUtils.getInstance().userId)) {
                    intent.setClass(this, AppManager.MAIN_ACTIVITY);
                } else {
                    intent.setClass(this, LoginActivity.class);
                }
                break;
        }

        startActivity(intent);
    }


    @Override
    public void finish() {
        // Passes -1 to BaseActivity's setIsAnim before the normal finish.
        setIsAnim(-1);
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK: {//退出键
                // Back is consumed only when the tracked page is index 2, and it moves the pager
                // back one page. Every other page gets the default back handling.
                switch (beforePosition) {
                    case 2:
                        try {
                            m_viewPager.setCurrentItem(m_viewPager.getCurrentItem() - 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
