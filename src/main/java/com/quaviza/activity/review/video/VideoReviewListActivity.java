/*
 * Shows a paged list of reviewed videos from the listen_video_getlistenexamlog request, with no
 * user filter by default or filtered by a nonzero user id passed at launch. onCreate reads the
 * launch extras, wires the adapter and the refresh layout, then asks for page 1. Pull-to-refresh
 * and load-more both go through getData, which shares pageIndex and isLoadData with onLoadMore.
 * Tapping a row opens either a review detail screen or the video itself, depending on userId.
 */
package com.quaviza.activity.review.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.review.video.adapter.VideoReviewAdapter;
import com.quaviza.activity.video.VideoFirstActivity;
import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.text.MessageFormat;
import java.util.ArrayList;

public class VideoReviewListActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemClickListener {

    TextView mTitleContent;
    RecyclerView mRecyclerView;
    View mNoData;
    RecyclerRefreshLayout mSrLayout;

    /**
     * Cleared when a response page comes back empty; while it is false, onLoadMore stops asking
     * for further pages.
     */
    private boolean isLoadData = true;
    /**
     * 1-based page number sent as PageIndex; a refresh resets it and onLoadMore advances it before
     * each load-more request.
     */
    private int pageIndex = 1;
    private VideoReviewAdapter videoReviewAdapter;
    /**
     * 0 means no Uid is sent, and it also decides which screen onItemClick opens.
     */
    private int userId;

    /**
     * Both extras are read back in onCreate; a uid of 0 or an empty name gives the fixed title
     * instead of the name-based one.
     */
    public static void launch(Context context, int uid, String userName) {
        Intent intent = new Intent(context, VideoReviewListActivity.class);
        intent.putExtra("userId", uid);
        intent.putExtra("userName", userName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_review_list);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mNoData = findViewById(R.id.tv_no_data);
        mSrLayout = (RecyclerRefreshLayout) findViewById(R.id.sr_layout);
        findViewById(R.id.title_goback).setOnClickListener(v -> onViewClicked());
        userId = getIntent().getIntExtra("userId", 0);
        String userName = getIntent().getStringExtra("userName");
        // The name-based title needs both a nonzero id and a non-empty name, e.g. uid 7 with name
        // X gives "X的视频"; anything else falls back to the fixed text.
        if (userId == 0 || TextUtils.isEmpty(userName)) {
            mTitleContent.setText("已完成视频课程");
        } else {
            mTitleContent.setText(MessageFormat.format("{0}的视频", userName));
        }
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(this, true));
        videoReviewAdapter = new VideoReviewAdapter();
        mRecyclerView.setAdapter(videoReviewAdapter);
        mSrLayout.setSuperRefreshLayoutListener(this);
        videoReviewAdapter.setOnItemClickListener(this);
        getData(true);
    }


    /**
     * Requests one page of 20 entries with Sort -1, then either replaces the list (isRefresh) or
     * appends to it through the adapter's bindData.
     */
    private void getData(final boolean isRefresh) {
        // Returns early if the layout field is unset, since every callback below touches
        // mSrLayout.
        if (mSrLayout == null) {
            return;
        }
        if (isRefresh) {
            pageIndex = 1;
        }
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("PageIndex", pageIndex);
        jsonBody.addProperty("PageSize", 20);
        jsonBody.addProperty("Sort", -1);

        // Uid is sent only for a nonzero id, so the default request carries no user filter.
        if (userId != 0) {
            jsonBody.addProperty("Uid", userId);
        }

        JVolleyUtils.getInstance().send("listen_video_getlistenexamlog", jsonBody, new RequestCallBack<DataList>() {
            @Override
            public void onStart() {
                mSrLayout.setRefreshing(true);
            }

            @Override
            public void onFinish(boolean isSuccess) {
                // A failed load-more undoes the increment made in onLoadMore, so the next attempt
                // asks for the same page again: page 2 shown, load-more sets 3, failure returns it
                // to 2.
                if (!isSuccess && !isRefresh) {
                    pageIndex--;
                }
                mSrLayout.onComplete();
            }

            @Override
            public void onSuccess(final ResponseInfo<DataList> responseInfo) {
                if (responseInfo.result != null) {
                    // A missing or empty list means there are no more pages; the flag then blocks
                    // onLoadMore until a later response brings items.
                    isLoadData = responseInfo.result.list != null && responseInfo.result.list.size() > 0;
                    if (isLoadData) {
                        videoReviewAdapter.bindData(isRefresh, responseInfo.result.list);
                        if (isRefresh) {
                            // A refresh that returns items turns load-more back on after an
                            // earlier empty page switched it off.
                            mSrLayout.mHasMore = true;
                        }
                    } else {
                        mSrLayout.mHasMore = false;
                        // The toast appears only for load-more; an empty refresh is signalled by
                        // the empty view alone.
                        if (!isRefresh) {
                            showToast("没有更多数据了");
                        }
                    }
                }
                // Runs after every success, even with a null result, so the empty view matches
                // whatever the adapter now holds.
                mNoData.setVisibility(videoReviewAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onRefreshing() {
        getData(true);
    }

    @Override
    public void onLoadMore() {
        if (isLoadData) {
            pageIndex++;
            getData(false);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int pos) {
        // Without a user filter the whole entity goes to the review detail screen; with one, only
        // its id is passed to the video screen.
        if (userId == 0) {
            VideoReviewDetailActivity.launch(this, videoReviewAdapter.getItem(pos));
        } else {
            VideoFirstActivity.launch(this, videoReviewAdapter.getItem(pos).id);
        }
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * Gson target for the response body; only the list field is read.
     */
    private static class DataList {
        @SerializedName("list")
        ArrayList<VideoEntity> list;
    }
}
