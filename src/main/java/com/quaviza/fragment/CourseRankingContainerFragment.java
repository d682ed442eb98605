/*
 * Hosts four ranking lists in a pager whose swiping is turned off, so only the radio group
 * switches pages. Each page is a SchoolProjectFinishRankingFragment built from the searchtype
 * argument and the sortType value at its index, then attached to the app bar. Checking a radio
 * button moves the pager to the matching page without animation.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.widget.Scroll_ViewPager;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程排行榜
 */
public class CourseRankingContainerFragment extends AppBarActivityFragment implements RadioGroup.OnCheckedChangeListener
{

    private static final String KEY_SEARCHTYPE = "searchtype";

    /**
     * Page index maps to a sort value; onCreateView reads sortType[i] for each radio child, so
     * more than four children would throw ArrayIndexOutOfBoundsException.
     */
    public final static int[] sortType = new int[]{0, 1, 2, 3};

    Activity context;
    View rootView;
    Scroll_ViewPager vpPager;
    SimpleBaseFragmentAdapter adapter;//fragment适配器
    RadioGroup rgGuide;

    public static CourseRankingContainerFragment getFragment(int searchtype)
    {
        CourseRankingContainerFragment fragment = new CourseRankingContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SEARCHTYPE, searchtype);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            context = getActivity();
            rootView = View.inflate(context, R.layout.fragment_course_ranking_container, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        // Runs on every onCreateView, so a new adapter and a new set of pages are built even when
        // rootView is reused.
        initView();
        List fs = new ArrayList<>();
        for (int i = 0; i < rgGuide.getChildCount(); i++)
        {
            fs.add(SchoolProjectFinishRankingFragment.getFragment(getArguments().getInt(KEY_SEARCHTYPE, 0), sortType[i])
                    .attachAppBar(appBarLayout));
        }
        adapter.bindData(true, fs);
        rgGuide.setOnCheckedChangeListener(this);
        // Checked after the listener is set, so the pager opens on page 1, which has sort value 1.
        rgGuide.check(R.id.rb_1);
        return rootView;
    }


    private void initView()
    {
        vpPager = (Scroll_ViewPager) rootView.findViewById(R.id.vp_pager);
        vpPager.setLocked(true);//锁定滑动
        adapter = new SimpleBaseFragmentAdapter(getChildFragmentManager());
        vpPager.setAdapter(adapter);
        rgGuide = (RadioGroup) rootView.findViewById(R.id.rg_guide);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch (checkedId)
        {
            case R.id.rb_0:
                vpPager.setCurrentItem(0, false);
                break;
            case R.id.rb_1:
                vpPager.setCurrentItem(1, false);
                break;

            case R.id.rb_2:
                vpPager.setCurrentItem(2, false);
                break;
            case R.id.rb_3:
                vpPager.setCurrentItem(3, false);
                break;
        }
    }

}
