/*
 * Loads a paged list from the course_getdynamiclist request, 20 entries per page, into a
 * DynamicAdapter. A pull to refresh reloads from page 1 and replaces the rows, a load-more asks
 * for the next page and appends it, and tapping a row opens the video for its vid.
 */
package com.quaviza.activity.course.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.activity.course.adapter.DynamicAdapter;
import com.quaviza.activity.course.entity.DynamicEntity;
import com.quaviza.activity.video.VideoFirstActivity;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

public class DynamicListFragment extends BaseFragment implements OSCBaseRecyclerAdapter.OnItemClickListener {
    RecyclerView mRecyclerView;
    RecyclerRefreshLayout mSrLayout;
    private DynamicAdapter dynamicAdapter;
    /**
     * One-based number of the last requested page; onLoadMore raises it before the request and a
     * failed load-more lowers it back.
     */
    private int pageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_list, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSrLayout = (RecyclerRefreshLayout) view.findViewById(R.id.sr_layout);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dynamicAdapter = new DynamicAdapter(getActivity());
        dynamicAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(dynamicAdapter);
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                getData(false);
            }
        });
        // The first load starts once the adapter is attached.
        getData(true);
    }

    private void getData(final boolean isRefresh) {
        // No request is sent while the view has not been built.
        if (mSrLayout == null) return;
        if (isRefresh)
            pageIndex = 1;
        JsonObject object = new JsonObject();
        object.addProperty("PageIndex", pageIndex);
        object.addProperty("PageSize", 20);
        JVolleyUtils.getInstance().send("course_getdynamiclist", object, new
                RequestCallBack<ArrayList<DynamicEntity>>() {
                    @Override
                    public void onSuccess(ResponseInfo<ArrayList<DynamicEntity>> responseInfo) {
                        // The response can arrive after the view is gone; it is then dropped.
                        if (mSrLayout == null) return;
                        mSrLayout.onComplete();
                        // A refresh replaces the rows; a page from load-more is appended after
                        // them.
                        if (isRefresh)
                            dynamicAdapter.clear();
                        dynamicAdapter.addAll(responseInfo.result);
                        // A full page means another may exist: 20 results set mHasMore true, 7
                        // results set it false.
                        mSrLayout.mHasMore = responseInfo.result != null && responseInfo.result.size() >= 20;
                        // 2: more to load, 1: no more
                        dynamicAdapter.setState(mSrLayout.mHasMore ? 2 : 1, true);
                    }

                    @Override
                    public void onFailure(UltimateError uError) {
                        // Undoes the increment from onLoadMore, so after page 3 fails pageIndex is
                        // back at 2 and the next load-more asks for page 3 again. This runs before
                        // the null check, so the page number stays right even without a view.
                        if (!isRefresh)
                            pageIndex--;
                        if (mSrLayout == null) return;
                        super.onFailure(uError);
                        mSrLayout.onComplete();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onItemClick(int position, long id) {
        DynamicEntity entity = dynamicAdapter.getItem(position);
        // Rows without an entity are ignored.
        if (entity == null) return;
        VideoFirstActivity.launch(getActivity(), entity.vid);

    }
}
