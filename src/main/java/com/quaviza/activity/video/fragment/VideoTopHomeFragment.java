/*
 * Fetches the video categories with the "listen_video_gettoplist" request and builds a tabbed
 * pager of VideoTopListFragment pages. The first page uses ALL_TAG and is followed by one page per
 * category. It works like the category home screen, but its pages carry no level, and it opens on
 * a starting page index passed in the arguments. A progress dialog is shown when the request
 * starts and closed when it finishes. Titles and pages are built in the same order, so tab i
 * matches page i.
 */
package com.quaviza.activity.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.activity.video.entity.VideoTop;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class VideoTopHomeFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    SimpleBaseFragmentAdapter mAdapter;
    ViewPager mViewPager;
    PagerSlidingTabStrip mTabStrip;
    /**
     * Category id given to the leading page in place of a real category id.
     */
    private int ALL_TAG = -1;
    /**
     * Above this page count the tabs scroll; at or below it they stretch to fill the strip.
     */
    private int MAX_TOP_FIX_NUM = 6;

    /**
     * Index of the page to open once the pages are bound; it defaults to 0, the ALL_TAG page.
     */
    private int position = 0;

    /**
     * Stores the starting page under the key "position", which onActivityCreated reads back.
     */
    public static VideoTopHomeFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        VideoTopHomeFragment videoTopHomeFragment = new VideoTopHomeFragment();
        videoTopHomeFragment.setArguments(bundle);
        return videoTopHomeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_home, container, false);
        mViewPager = (ViewPager) view.findViewById(R.id.viewPager);
        mTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.sliding_layout);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAdapter = new SimpleBaseFragmentAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // The starting page is read here rather than in onCreate, but still before the request, so
        // it is set by the time initData runs.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
        getTopData();
    }

    private void getTopData() {
        JVolleyUtils.getInstance().send("listen_video_gettoplist", new RequestCallBack<ArrayList<VideoTop>>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);

            }

            @Override
            public void onFinish(boolean isSuccess) {
                closeProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<ArrayList<VideoTop>> responseInfo) {
                // The response is dropped when the fragment has no activity, its activity is
                // finishing, or it is detached.
                if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
                    return;
                }
                // A missing tab strip is treated like an empty result: it becomes a failure with
                // code 421, so initData never runs without a view.
                if (responseInfo.result == null || responseInfo.result.size() == 0 || mTabStrip == null) {
                    responseInfo.responseEntity.msg = "无数据返回";
                    onFailure(new UltimateError(421, responseInfo.responseEntity));
                    return;
                }
                initData(responseInfo);
            }
        },JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    private void initData(ResponseInfo<ArrayList<VideoTop>> responseInfo) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Page 0 is the ALL_TAG page and page i+1 is category i. This matches the title order from
        // initTitle.
        fragments.add(VideoTopListFragment.getInstance(ALL_TAG));
        for (VideoTop top : responseInfo.result) {
            fragments.add(VideoTopListFragment.getInstance(top.id));
        }
        mAdapter.bindTitle(true, initTitle(responseInfo.result));
        mAdapter.bindData(true, fragments);
        if (mViewPager != null) {
            mViewPager.setOffscreenPageLimit(4);
        }
        // For example, 7 pages is more than 6, so the tabs scroll; 5 pages stretch to fill the
        // strip.
        if (mAdapter.getCount() > MAX_TOP_FIX_NUM) {
            mTabStrip.setShouldExpand(false);
        } else {
            mTabStrip.setShouldExpand(true);
        }
        mTabStrip.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        // Selected only after the pages are bound, so the saved index can refer to a real page.
        // For example, position 1 opens the first category.
        mViewPager.setCurrentItem(position);
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns a fixed first title for the
     * ALL_TAG page, followed by each catname in order.
     */
    private List<? extends CharSequence> initTitle(ArrayList<VideoTop> result) {
        if (result == null || result.size() <= 0) {
            return null;
        }
        List<String> tips = new ArrayList<>();
        tips.clear();
        tips.add("全部");
        for (VideoTop entity : result) {
            tips.add(entity.catname);
        }
        return tips;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        try {
            // Adds 1 to skip the leading ALL_TAG page. Any exception is printed and swallowed.
            mViewPager.setCurrentItem(position + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
