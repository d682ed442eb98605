/*
 * Fetches the list of video categories with the "listen_video_gettoplist" request, using a cache
 * policy that loads local data and the network. It then builds a pager with one VideoListFragment
 * per category, led by one page that uses ALL_TAG. The current level comes from the host activity
 * when that activity is a VideoPagerActivity, and is -1 otherwise. A progress dialog is shown when
 * the request starts and closed when it finishes, whether it succeeded or not. Page titles and
 * pages are built in the same order, so tab i matches page i.
 */
package com.quaviza.activity.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.activity.video.VideoPagerActivity;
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

public class VideoHomeFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    SimpleBaseFragmentAdapter mAdapter;
    ViewPager mViewPager;
    PagerSlidingTabStrip mTabStrip;
    /**
     * Category id passed to the leading page in place of a real category id.
     */
    private int ALL_TAG = -1;
    /**
     * Page-count threshold for the tabs. Above this count the tabs scroll; at or below it they
     * stretch to fill the strip.
     */
    private int MAX_TOP_FIX_NUM = 6;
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
        // Uses the child fragment manager, so the pages are owned by this fragment rather than by
        // the activity.
        mAdapter = new SimpleBaseFragmentAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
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
                if (isDetached()) {
                    return;
                }
                // A null or empty list is turned into a failure with code 421 and a fixed message,
                // so initData never runs without categories.
                if (responseInfo.result == null || responseInfo.result.size() == 0) {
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
        fragments.clear();
        // Pages are aligned with the titles from initTitle: page 0 is the ALL_TAG page and page
        // i+1 is category i. For example, 3 categories give 4 pages and 4 titles.
        fragments.add(VideoListFragment.getInstance(ALL_TAG, getCurrentLevel()));
        for (VideoTop top : responseInfo.result) {
            fragments.add(VideoListFragment.getInstance(top.id, getCurrentLevel()));
        }
        mAdapter.bindTitle(true, initTitle(responseInfo.result));
        mAdapter.bindData(true, fragments);
        // Keeps up to 4 pages on each side of the current page alive instead of recreating them.
        mViewPager.setOffscreenPageLimit(4);
        // For example, 7 pages is more than 6, so the tabs do not expand; 4 pages is not, so they
        // stretch to fill the strip.
        if(mAdapter.getCount() > MAX_TOP_FIX_NUM){
            mTabStrip.setShouldExpand(false);
        }else{
            mTabStrip.setShouldExpand(true);
        }
        // The strip is attached after the data is bound, so it reads the final page count and
        // titles.
        mTabStrip.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns a fixed first title for the
     * ALL_TAG page, followed by each category's catname in order.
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
            // Adds 1 to skip the leading ALL_TAG page, so list item i opens category page i+1. Any
            // exception is printed and swallowed.
            mViewPager.setCurrentItem(position + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private int getCurrentLevel() {
        // Returns -1 when the fragment is not attached or the host is another activity type; this
        // value is then passed to each page.
        FragmentActivity activity = getActivity();
        if (activity == null || !(activity instanceof VideoPagerActivity)) {
            return -1;
        }
        return ((VideoPagerActivity)activity).currentLevel;
    }
}
