/*
 * Shows a paged, pull-to-refresh list of video entries for one category and opens a detail
 * activity for the tapped entry. The factory stores the category id in the arguments and onCreate
 * reads it back. onCreateView finds the views, and onActivityCreated wires the layout manager,
 * adapter and listeners before the first load. Refresh and load-more both go through getData,
 * which sets or keeps pageIndex, asks KVolley for that page, and in the callback fills the adapter
 * and decides whether another page may exist.
 */
package com.quaviza.activity.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.articles.entity.VideoTopEntity;
import com.quaviza.activity.video.VideoTopListActivity;
import com.quaviza.activity.video.adapter.NewVideoTopListAdapter;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.fragment.LazyFragment;
import com.quaviza.http.KVolley;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

public class VideoTopListFragment extends LazyFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener, OSCBaseRecyclerAdapter.OnItemClickListener {

    /**
     * Only construction path that fills the "catId" argument; onCreate reads it through
     * getArguments(), which is null for a fragment built without arguments, so the read would then
     * throw.
     */
    public static VideoTopListFragment getInstance(int catId) {
        VideoTopListFragment fragment = new VideoTopListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("catId", catId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * One-based page number: refresh resets it to 1, onLoadMore raises it before the request, and
     * a failed load-more lowers it again.
     */
    private int pageIndex = 1;
    private int catId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        catId = getArguments().getInt("catId");
    }

    RecyclerRefreshLayout mSrLayout;
    RecyclerView mRecyclerView;
    private NewVideoTopListAdapter videoListAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSrLayout = view.findViewById(R.id.sr_layout);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSrLayout.setSuperRefreshLayoutListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // Item width comes from the shorter screen side, so it is the same in both orientations;
        // on a 1080x1920 screen where 10dp is 30px it is 1050px.
        int screen_with = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) - DensityUtil.dip2px(this, 10);
        videoListAdapter = new NewVideoTopListAdapter(getActivity(), OSCBaseRecyclerAdapter.ONLY_FOOTER, screen_with);
        mRecyclerView.setAdapter(videoListAdapter);
        videoListAdapter.setOnItemClickListener(this);
        loadData();
    }

    @Override
    protected void loadData() {
        // Loads only once the views exist and the fragment is visible; isVisible comes from
        // LazyFragment.
        if (mSrLayout != null && isVisible) {
            mSrLayout.setRefreshing(true);
            getData(true);
        }
    }

    private void getData(final boolean isRefresh) {
        // Guards calls that arrive before onCreateView has found the refresh layout.
        if (mSrLayout == null) return;
        if (isRefresh)
            pageIndex = 1;
        KVolley.getVideoTopList(new RequestCallBack<ArrayList<VideoTopEntity>>() {
            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // Undoes the increment from onLoadMore so the next attempt asks for the same page;
                // a refresh stays at page 1.
                if (!isRefresh) pageIndex--;
                // Skips touching views once the fragment's view has been destroyed.
                if (getView() == null) return;
                mSrLayout.onComplete();
            }

            @Override
            public void onSuccess(ResponseInfo<ArrayList<VideoTopEntity>> info) {
                if (getView() == null) return;
                mSrLayout.onComplete();
                if (isRefresh) {
                    // The LazyFragment flag is set only after a refresh succeeds, not after a
                    // load-more.
                    isLoaded = true;
                    videoListAdapter.clear();
                }
                videoListAdapter.addAll(info.result);
                // A full page of 20 or more counts as a sign that more pages exist; 13 items or a
                // null result ends paging.
                mSrLayout.mHasMore = info.result != null && info.result.size() >= 20;
                // Passes state 2 when more pages may exist and 1 otherwise.
                videoListAdapter.setState(mSrLayout.mHasMore ? 2 : 1, true);
            }
        }, catId, pageIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefreshing() {
        getData(true);
    }

    @Override
    public void onLoadMore() {
        // Advances the page before getData, which keeps it because isRefresh is false.
        pageIndex++;
        getData(false);
    }

    @Override
    public void onItemClick(int position, long itemId) {
        VideoTopEntity item = videoListAdapter.getItem(position);
        // Guards a position with no backing item.
        if (item == null) return;
        VideoTopListActivity.launch(getActivity(), item);
    }
}
