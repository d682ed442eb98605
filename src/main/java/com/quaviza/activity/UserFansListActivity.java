/*
 * Shows a paged list of a given user's followers and clears the matching badge and notification on
 * open. It can start from launch, or from generateIntent, whose intent also carries a message
 * time. onCreate sets up the list, triggers the first refresh and then calls cancelBadageState.
 * getData requests "friend_fanslist". It takes the next page number from the server's reported
 * page index, and only the first page may come from the cache.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.FansListAdapter;
import com.quaviza.entity.FansEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RefreshRequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityRefreshListLayoutBinding;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.List;

public class UserFansListActivity extends BadageRevocableActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    private static final String MSG_TIME = "msgTime";
    private static final String MSG_UID = "msgUid";
    private static final String USER_ID = "userId";

    /**
     * Null context or a non-positive userId starts nothing; only the user id is stored, so the
     * message time read later defaults to 0.
     */
    public static void launch(Context context, int userId) {
        if (context != null && userId > 0) {
            Intent intent = new Intent(context, UserFansListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(USER_ID, userId);
            context.startActivity(intent);
        }
    }

    /**
     * Builds the intent without checking its arguments and without SINGLE_TOP; msgTime is the
     * value cancelBadageState later reads.
     */
    public static Intent generateIntent(Context context, int msgUid,long msgTime, int userId) {
        Intent intent = new Intent(context, UserFansListActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(MSG_UID, msgUid);
        intent.putExtra(MSG_TIME, msgTime);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    FansListAdapter adapter;

    int pageIndex = 1;
    int pageCount = 1;
    private ActivityRefreshListLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityRefreshListLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // The first refresh is requested before the badge and notification are cleared.
        binding.srLayout.onRefresh();
        cancelBadageState();
    }

    /**
     * Both calls pass the MSG_TIME extra, 0 when the screen came from launch, and the
     * badageActionsubscriber inherited from BadageRevocableActivity.
     */
    private void cancelBadageState() {
        //清理徽章
        super.cancelBadage(getIntent().getLongExtra(UserFansListActivity.MSG_TIME, 0), badageActionsubscriber);
        super.cancalNotification("notification",
                getIntent().getLongExtra(UserFansListActivity.MSG_TIME, 0),badageActionsubscriber);
    }

    private void initView() {
        binding.backBtn.setOnClickListener(this);
        binding.titleContent.setText("粉丝列表");
        // Refresh resets the counters to page 1 and reloads; load-more requests the current
        // pageIndex.
        binding.srLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                pageCount = 1;
                pageIndex = 1;
                getData(true);
            }

            @Override
            public void onLoadMore() {
                getData(false);
            }
        });
        adapter = new FansListAdapter(this);
        adapter.setOnItemClickListener(UserFansListActivity.this);
        binding.recyclerView.setAdapter(adapter);
    }


    /**
     * Also resets here when isRefresh, so any caller asking for a refresh requests page 1 whether
     * or not the listener reset first.
     */
    private synchronized void getData(final boolean isRefresh) {
        if (isRefresh) {
            pageCount = 1;
            pageIndex = 1;
        }
        JsonObject params = new JsonObject();
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("userid", getIntent().getIntExtra(USER_ID, 0));
        JVolleyUtils.getInstance().send("friend_fanslist", params,
                new RefreshRequestCallBack<List<FansEntity>>(binding.srLayout) {
                    @Override
                    public void onSuccess(ResponseInfo<List<FansEntity>> response) {
                        // A null response or null result returns early, leaving the counters and
                        // the list unchanged.
                        if (response == null || response.result == null) return;
                        pageCount = response.responseEntity.pageCount;
                        // Follows the page the server says it returned: a reply for page 3 sets
                        // the next request to page 4.
                        pageIndex = response.responseEntity.pageIndex + 1;
                        adapter.bindData(isRefresh, response.result);

                        // Twenty or more rows keep load-more on (state 2); fewer turn it off
                        // (state 1).
                        binding.srLayout.mHasMore = response.result != null && response.result.size() >= 20;

                        // 2: more to load, 1: no more
                        adapter.setState(binding.srLayout.mHasMore ? 2 : 1, true);
                    }
                }, pageIndex > 1 ? JVolleyUtils.CACHE_OFF : JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Opens the home screen of the tapped follower, using the adapter's id for that position.
        UserHomeActivity.launch(context, adapter.getItemId(position));
    }
}
