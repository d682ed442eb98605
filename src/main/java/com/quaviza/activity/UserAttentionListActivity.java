/*
 * Shows a paged list of the users a given user follows. The launch method starts it with the user
 * id as an extra. onCreate wires the adapter and the refresh listener, then calls onRefresh to
 * start the first load. Each page goes through getData to the "friend_attentionlist" request,
 * advances the local page counter and decides from the page size whether load-more stays active.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaviza.adapter.AttentionListAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.FansEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RefreshRequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityRefreshListLayoutBinding;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserAttentionListActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    private static final String USER_ID = "userId";

    /**
     * Does nothing when context is null or userId is not positive; SINGLE_TOP reuses the screen if
     * it is already on top of its task.
     */
    public static void launch(Context context, int userId) {
        if (context != null && userId > 0) {
            Intent intent = new Intent(context, UserAttentionListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(USER_ID, userId);
            context.startActivity(intent);
        }
    }


    AttentionListAdapter adapter;

    /**
     * Next page to request, starting at 1; getData sends it, and a success response advances it by
     * one.
     */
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
        // Pull-to-refresh resets both counters to 1 so the list restarts from the first page,
        // while load-more keeps the current pageIndex.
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
        binding.srLayout.onRefresh();
    }

    private void initView() {
        binding.backBtn.setOnClickListener(this);
        binding.titleContent.setText("关注列表");
        adapter = new AttentionListAdapter(this);
        adapter.setOnItemClickListener(UserAttentionListActivity.this);
        binding.recyclerView.setAdapter(adapter);

    }


    /**
     * The user id comes from the launch extra, and is 0 if it is missing. The isRefresh flag
     * reaches bindData so the adapter knows whether this page came from a refresh.
     */
    private synchronized void getData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("PageIndex", pageIndex);
        params.put("userid", getIntent().getIntExtra(USER_ID, 0));
        JSONObject jParams = new JSONObject(params);
        JVolleyUtils.getInstance().send("friend_attentionlist", jParams,
                new RefreshRequestCallBack<List<FansEntity>>(binding.srLayout)
                {
                    @Override
                    public void onSuccess(ResponseInfo<List<FansEntity>> response) {
                        if (response != null) {
                            pageCount = response.responseEntity.pageCount;
                            // Incremented locally instead of read from the response: after a
                            // refresh loads page 1 it becomes 2, so the next onLoadMore requests
                            // page 2.
                            pageIndex++;
                            adapter.bindData(isRefresh, response.result);

                            // A page of 20 or more items counts as a full page: 20 items gives
                            // mHasMore true and adapter state 2, 13 items or a null result gives
                            // false and state 1.
                            binding.srLayout.mHasMore = response.result != null && response.result.size() >= 20;

                            // 2: more to load, 1: no more
                            adapter.setState(binding.srLayout.mHasMore ? 2 : 1, true);
                        }
                    }
                });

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
        // Opens the home screen of the tapped user, using the id that the adapter reports for that
        // position.
        UserHomeActivity.launch(context, adapter.getItemId(position));
    }
}
