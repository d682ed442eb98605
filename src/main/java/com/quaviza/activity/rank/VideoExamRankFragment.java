/*
 * Shows a ranking list for one video, fetched from the server and shown in a RecyclerView inside a
 * pull-to-refresh layout. newInstance puts the video id into the arguments bundle. onViewCreated
 * reads it back, wires the layout manager, divider, adapter and listeners, then calls getData. On
 * success, getData puts the current user's own entry at the top of the returned list before
 * binding it. A row tap opens that user's home page, and a pull-to-refresh reruns the same
 * request.
 */
package com.quaviza.activity.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class VideoExamRankFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    RecyclerView mRecyclerView;
    RecyclerRefreshLayout mSrLayout;

    private RankAdapter rankAdapter;
    private int videoId;

    /**
     * The id goes into the arguments bundle rather than a field, because the framework keeps
     * arguments when it recreates a fragment.
     */
    public static VideoExamRankFragment newInstance(int videoId) {
        Bundle args = new Bundle();
        args.putInt("videoId", videoId);
        VideoExamRankFragment fragment = new VideoExamRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_exam_rank, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSrLayout = (RecyclerRefreshLayout) view.findViewById(R.id.sr_layout);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, videoId keeps its default of 0, and getInt falls back to 0 when the
        // key is absent, so the request is still sent with video_id 0.
        if (getArguments() != null) {
            videoId = getArguments().getInt("videoId",0);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommFull1Divider(context, false));
        rankAdapter = new RankAdapter("未学习");
        mRecyclerView.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(this);
        mSrLayout.setOnRefreshListener(this);
        getData();
    }

    private void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("video_id", videoId);
        jsonObject.addProperty("version_flag", 1);
        // The dialog is shown on every call, including pull-to-refresh, so both callbacks must
        // close it.
        showProgressDialog();
        JVolleyUtils.getInstance().send("listen_video_getreadsort", jsonObject, new RequestCallBack<RankInfo>() {
            @Override
            public void onSuccess(ResponseInfo<RankInfo> info) {
                closeProgressDialog();
                // Refresh completion runs before the null check below, so the refresh state is
                // ended even when nothing is bound.
                mSrLayout.onComplete();
                // If either part is missing, bindData is not called and the adapter keeps whatever
                // rows it showed before.
                if(info.result.mySort == null || info.result.list == null) return;

                // position stays -1 when the user's uid is absent from the list, and otherwise
                // holds the first matching index; for list uids [7, 3, 9] and mySort.uid 3 it
                // becomes 1.
                info.result.mySort.position = -1;
                for (int i = 0; i < info.result.list.size(); i++) {
                    if(info.result.list.get(i).uid == info.result.mySort.uid){
                        info.result.mySort.position = i;
                        break;
                    }
                }

                // The index was found before this insert, so it refers to the server list: in the
                // example, that entry now sits at row 2 while mySort.position says 1.
                info.result.list.add(0,info.result.mySort);
                rankAdapter.bindData(true, info.result.list);
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                closeProgressDialog();
                mSrLayout.onComplete();
            }
        });
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View itemView, int position) {
        // position counts the prepended row, so row 0 opens the user's own page; the cast requires
        // every adapter item, mySort included, to be a RankEntity.
        UserHomeActivity.launch(context, ((RankEntity) rankAdapter.getItem(position)).uid);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reissues the request with the same videoId and rebinds on success.
        getData();
    }
}
