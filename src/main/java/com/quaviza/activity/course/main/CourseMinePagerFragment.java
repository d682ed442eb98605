/*
 * Hosts the "my courses" area. Logged out, it shows nullContainer with a login button. Logged in,
 * it shows content: a ViewPager with VideoMineFragment and CourseMineFragment under a tab strip,
 * and a CourseOralFragment placed in container. The RadioGroup switches between the pager and that
 * container. The fragment is registered on EventBus from onActivityCreated to onDestroyView and
 * rebuilds on each UserLoginEvent. The add button opens MoreCourseActivity on the tab that matches
 * the current page.
 */
package com.quaviza.activity.course.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.BaseApplication;
import com.quaviza.activity.LoginActivity;
import com.quaviza.activity.course.MoreCourseActivity;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.fragment.NewMySelfFragment;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseMinePagerFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    PagerSlidingTabStrip mIndicator;
    ViewPager mViewPager;
    TextView login;
    View btnAdd;
    FrameLayout container;
    ConstraintLayout nullContainer;
    RelativeLayout content;
    RadioGroup radioGroup;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are looked up here, so initData can use them only after onCreateView;
        // onActivityCreated runs after it.
        View inflate = inflater.inflate(R.layout.layout_course_pager, container, false);
        nullContainer = inflate.findViewById(R.id.nullContainer);
        content = inflate.findViewById(R.id.content);
        login = inflate.findViewById(R.id.login);
        mIndicator = inflate.findViewById(R.id.sliding_layout);
        mViewPager = inflate.findViewById(R.id.viewPager);
        radioGroup = inflate.findViewById(R.id.radioGroup);
        this.container = inflate.findViewById(R.id.container);
        btnAdd = inflate.findViewById(R.id.add_btn);
        btnAdd.setOnClickListener((v) -> onViewClicked());
        return inflate;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewMySelfFragment.UserLoginEvent event) {
        initData();
    }

    /**
     * Each call builds a new pager adapter and new child fragments, so a login event replaces the
     * pages.
     */
    private void initData() {
        if (!BaseApplication.getInstance().isLogin()) {
            nullContainer.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            login.setOnClickListener((v) -> {
                LoginActivity.launchLogin(getActivity());
            });
            return;
        }
        nullContainer.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        SimpleBaseFragmentAdapter adapter = new SimpleBaseFragmentAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        ArrayList list = new ArrayList<>();
        list.add(new VideoMineFragment());
        list.add(new CourseMineFragment());
        // The two titles line up by index with the two fragments in list.
        adapter.bindTitle(false, Arrays.asList(new String[]{"视频", "音频"}));
        adapter.bindData(true, list);
        mIndicator.setViewPager(mViewPager);
        radioGroup.setOnCheckedChangeListener(this);
        CourseOralFragment courseOralFragment = new CourseOralFragment();
        // commitAllowingStateLoss does not throw if the fragment state has already been saved, for
        // example when a login event arrives late.
        getChildFragmentManager().beginTransaction().replace(R.id.container, courseOralFragment).commitAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering here and unregistering in onDestroyView limits events to the time the views
        // initData touches exist.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public int getCurrentItem() {
        // Returns 0 before the view exists, so onViewClicked then takes the tab_left branch.
        if (mViewPager == null)
            return 0;
        return mViewPager.getCurrentItem();
    }

    public void onViewClicked() {
        if (getCurrentItem() == 0) {
            MoreCourseActivity.launch(getActivity(), R.id.tab_left);
        } else {
            MoreCourseActivity.launch(getActivity(), R.id.tab_right);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only radio1 shows the pager, tab strip and add button; any other checked id shows
        // container instead.
        if (checkedId == R.id.radio1) {
            container.setVisibility(View.GONE);
            mIndicator.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.VISIBLE);
            mIndicator.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by CourseMineFragment, which returns its adapter's item count.
     */
    interface ICount {
        int getCount();
    }
}
