/*
 * Hosts the course area as two swipeable tabs, the study page and the activity feed, under a tab
 * strip and a bar sized to the status bar. Fragments are created in onActivityCreated and kept in
 * fragmentList; the pager adapter, login, logout and onHiddenChanged all read that list, so it
 * must exist before any of them run. A task button carries a red dot driven by a tap time saved in
 * SPUtil under clicked_timestamp. A play button follows this fragment's resume and pause, and a
 * popup menu with a settings dialog is built on demand.
 */
package com.quaviza.activity.course.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.quaviza.BaseApplication;
import com.quaviza.activity.StudyRecordActivity;
import com.quaviza.activity.course.fragment.CourseHome2Fragment;
import com.quaviza.dialog.CourseDiffDialog;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.ArticleManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.HomePager2SlidingTabStrip;
import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class CourseFragment extends BaseFragment implements View.OnClickListener {
    HomePager2SlidingTabStrip mIndicator;
    ViewPager2 mViewPager;
    AudioStateImageView mIvPlay;
    View mIvMove;
    View mTopStatusBar;
    View ivTask;
    View redDot;
    private PopupWindow pop;
    private ArrayList<Fragment> fragmentList;

    public CourseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mIvPlay is bound in onCreateView, which runs before onResume and onPause, so the audio
        // view can follow this fragment's lifecycle.
        mIvPlay.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mIvPlay.onPause();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_curse, container, false);
        mIndicator = view.findViewById(R.id.indicator);
        mViewPager = view.findViewById(R.id.viewPager);
        mIvPlay = view.findViewById(R.id.iv_play);
        mIvMove = view.findViewById(R.id.iv_move);
        ivTask = view.findViewById(R.id.ivTask);
        mTopStatusBar = view.findViewById(R.id.top_status_bar);
        redDot = view.findViewById(R.id.redDot);
        mIvMove.setOnClickListener(this);
        mIvPlay.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentList = new ArrayList<>();
        fragmentList.add(new CourseHome2Fragment());
        fragmentList.add(DynamicFragment.Companion.newInstance());

        // The adapter uses the child fragment manager and this fragment's lifecycle, so the pages
        // live inside this fragment.
        mViewPager.setAdapter(new CourseHomeFragmentStateAdapter(getChildFragmentManager(), getLifecycle()));
        // The titles must stay in the same order as fragmentList: study first, feed second.
        mIndicator.setViewPager(mViewPager, Arrays.asList("我的学习", "动态"));

        mTopStatusBar.getLayoutParams().height = getStatusBarHeight();
        mTopStatusBar.requestLayout();
        ivTask.setOnClickListener(this);
        // If nothing has been saved, the default "0" gives 0, and the check below keeps the dot
        // hidden.
        long clickedTimestamp = Long.parseLong(SPUtil.get("clicked_timestamp", "0"));
        long currentTimeMillis = JVolleyUtils.getInstance().currentTimeMillis();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date(clickedTimestamp));
        // The year is compared first, then DAY_OF_YEAR. A tap earlier the same day gives 0 and the
        // dot stays hidden. A tap in an earlier year shows the dot.
        int startDay = startDate.get(Calendar.DAY_OF_YEAR);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date(currentTimeMillis));
        int endDay = endDate.get(Calendar.DAY_OF_YEAR);
        boolean laterYear = endDate.get(Calendar.YEAR) > startDate.get(Calendar.YEAR);
        // The dot shows only when a tap time exists and today comes after that day. For example, a
        // tap on day 100 at 23:00 and a check on day 101 give 1 > 0, so the dot is visible.
        redDot.setVisibility(clickedTimestamp != 0 && (laterYear || endDay - startDay > 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The current pager position indexes fragmentList directly; only a CourseHomeFragment
            // has its visible hint set.
            Fragment fragment = fragmentList.get(mViewPager.getCurrentItem());
            if (fragment instanceof CourseHomeFragment) {
                fragment.setUserVisibleHint(fragment.isVisible());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mIvPlay) {
            // If ArticleManager.enterCurPlayAD returns false, the play view is stopped.
            if (!ArticleManager.enterCurPlayAD(getActivity())) {
                mIvPlay.stop();
            }
        } else if (v == mIvMove) {
            StudyRecordActivity.launch(getActivity());
        } else if (v == ivTask) {
            // A new tap time is saved only while the dot is showing; the launch below happens only
            // when isLoginAndGoLogin returns true.
            if (redDot.getVisibility() == View.VISIBLE) {
                SPUtil.put("clicked_timestamp", "" + JVolleyUtils.getInstance().currentTimeMillis());
                redDot.setVisibility(View.GONE);
            }
            if (BaseApplication.getInstance().isLoginAndGoLogin())
                TaskCenterActivity.Companion.launch(context);
        }
    }

    /**
     * The popup is dismissed before the chosen action is handled by view id.
     */
    private final View.OnClickListener popOnClickListener = view -> {
        dismissPopupWindow();
        switch (view.getId()) {
            case R.id.box_record:
                StudyRecordActivity.launch(getActivity());
                break;
            case R.id.box_set:
                showChooseDiff();
                break;
        }
    };

    private void dismissPopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    private void showChooseDiff() {
        if (getActivity() == null) return;
        new CourseDiffDialog(getActivity()).builder()
                .setTitle("训练提示单词设置")
                .setNegativeButton("", null)
                .setPositiveButton("", null)
                .setCancelable(false).show();
    }

    /**
     * The popup is built once and reused. Setting it focusable and outside-touchable lets a tap
     * outside close it. The window is dimmed to alpha 0.8 while it shows, and the dismiss listener
     * restores 1.0. The popup is placed 53dp to the left of the anchor.
     */
    private void showCourseMenu(View anchorView) {
        if (pop == null) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(getActivity()).inflate(R.layout.menu_course_home, null, false);
            view.findViewById(R.id.box_record).setOnClickListener(popOnClickListener);
            //训练单词
            view.findViewById(R.id.box_set).setOnClickListener(popOnClickListener);
            pop = new PopupWindow(view,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (getActivity() == null) return;
                    final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                    params.alpha = 1.0f;
                    getActivity().getWindow().setAttributes(params);
                }
            });
        }
        if (getActivity() == null) return;
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.8f;
        getActivity().getWindow().setAttributes(params);
        int x = -DensityUtil.dip2px(getActivity(), 53);
        pop.showAsDropDown(anchorView, x, 0);
    }

    /**
     * Login and logout are forwarded to every CourseHome2Fragment in fragmentList.
     */
    public void login() {
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof CourseHome2Fragment) {
                ((CourseHome2Fragment) fragment).login();
            }
        }
    }

    public void logout() {
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof CourseHome2Fragment) {
                ((CourseHome2Fragment) fragment).logout();
            }
        }
    }

    public void checkPosition(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * Returns the prebuilt fragments from fragmentList instead of creating new ones, so the page
     * count is the list size.
     */
    private class CourseHomeFragmentStateAdapter extends FragmentStateAdapter {
        public CourseHomeFragmentStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }
}
