/*
 * Shows a paged list of one user's past training records, with the record kind set by the integer
 * type passed to launch. onCreate reads the user id and type, sets the title and empty-state
 * texts, wires up the adapter and pull-to-refresh, then loads page one. getData picks an API name
 * from the type, requests 20 rows at a time, and passes the result to HistoryListAdapter. Tapping
 * a row opens it as a Channel through ArticleManager.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.ArticleManager;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

public class HistoryListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {

    RecyclerView mRecyclerView;
    RecyclerRefreshLayout mSwipeLayout;
    TextView mTitleContent;
    LinearLayout noData;
    TextView mNoDataDesc;
    /**
     * Page numbers start at 1, and a refresh resets this to 1. Each load-more raises it before
     * sending the request, and lowers it again if that load fails.
     */
    private int pageIndex = 1;
    private HistoryListAdapter historyListAdapter;
    private String userId;
    /**
     * The type selects the title texts, API name, row layout and score format. Types 0 and 2 get
     * the same titles, and any value outside 0 to 3 leaves the title unchanged.
     */
    private int type;

    public static void launch(Context context, String userId, int type) {
        Intent intent = new Intent(context, HistoryListActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_history_list);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mSwipeLayout = (RecyclerRefreshLayout) findViewById(R.id.sr_layout);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        mNoDataDesc = (TextView) findViewById(R.id.no_data_desc);
        noData = (LinearLayout) findViewById(R.id.no_data);

        findViewById(R.id.back_btn).setOnClickListener((View v) -> finish());

        userId = getIntent().getStringExtra("userId");
        // A missing type extra reads as 0. It gets the same texts as type 2 but a different API.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                mTitleContent.setText("九宫格记录");
                mNoDataDesc.setText("该用户还没有完成九宫格训练");
                break;
            case 3:
                mTitleContent.setText("听写记录");
                mNoDataDesc.setText("该用户还没有完成听写训练");
                break;
            case 2:
                mTitleContent.setText("跟读记录");
                mNoDataDesc.setText("该用户还没有完成跟读训练");
                break;
            case 0:
                mTitleContent.setText("跟读记录");
                mNoDataDesc.setText("该用户还没有完成跟读训练");
                break;
            default:
                break;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(HistoryListActivity.this));
        historyListAdapter = new HistoryListAdapter(type);

        historyListAdapter.setOnItemClickListener(this);
        historyListAdapter.setOnItemChildClickListener(this);

        mRecyclerView.setAdapter(historyListAdapter);

        mSwipeLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the request, so onFailure can undo it and a retry
                // asks for the same page.
                pageIndex++;
                getData(false);
            }
        });
        getData(true);
    }

    /**
     * A refresh restarts at page 1 and makes the adapter replace its rows, while a load-more makes
     * it append them.
     */
    private void getData(final boolean isRefresh) {
        // Nothing is sent while the refresh layout is unbound.
        if (mSwipeLayout == null) {
            return;
        }
        if (isRefresh) {
            pageIndex = 1;
        }
        JsonObject body = new JsonObject();
        body.addProperty("PageIndex", pageIndex);
        body.addProperty("PageSize", 20);
        body.addProperty("userid", userId);

        String apiName;
        switch (type) {
            case 2:
                apiName = "text_read_articlefollowhistory";
                break;
            case 3:
                apiName = "text_read_getmyarticlepaperwritelist";
                break;
            case 1:
                apiName = "v9_news_getmyarticlesudokulist";
                break;
            default:
                apiName = "v9_news_getmyarticlefollowlist";
                break;
        }
        JVolleyUtils.getInstance().send(apiName, body, new RequestCallBack<ArrayList<ProgramDetailItem>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<ProgramDetailItem>> responseInfo) {
                if (mSwipeLayout == null) {
                    return;
                }
                mSwipeLayout.onComplete();
                if (isRefresh) {
                    // Only a refresh can hide the list. A null or empty first page sets the
                    // refresh layout GONE, while an empty later page leaves it as it is.
                    if (responseInfo.result == null || responseInfo.result.isEmpty()) {
                        mSwipeLayout.setVisibility(View.GONE);
                    } else {
                        mSwipeLayout.setVisibility(View.VISIBLE);
                    }
                }
                historyListAdapter.bindData(isRefresh, responseInfo.result);
                // A full page counts as "more may remain": 20 rows sets mHasMore true, and 15 rows
                // or a null result sets it false.
                mSwipeLayout.mHasMore = responseInfo.result != null && responseInfo.result.size() >= 20;
                // 2: more pages can be loaded, 1: everything loaded
                historyListAdapter.setState(mSwipeLayout.mHasMore ? 2 : 1, true);
                // The empty view checks the adapter's whole list, not just this page, so an empty
                // later page still keeps earlier rows showing.
                noData.setVisibility(historyListAdapter.dataList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(UltimateError error) {
                if (mSwipeLayout == null) {
                    return;
                }
                super.onFailure(error);
                // Only a load-more moved pageIndex forward, so only a load-more is rolled back.
                if (!isRefresh) {
                    pageIndex--;
                }
                mSwipeLayout.onComplete();
            }
        });
    }

    /**
     * Converts every row currently loaded, not just the clicked one, into a Channel, copying catId
     * onto each.
     */
    private ArrayList<Channel> getRefreshMusicList() {
        ArrayList<Channel> list = new ArrayList<>();
        for (ProgramDetailItem item : historyListAdapter.getData()) {
            Channel channel = item.toChannel();
            channel.catid = item.catId;
            list.add(channel);
        }
        return list;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter parent, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        ProgramDetailItem programDetailItem = historyListAdapter.getItem(position);
        if (programDetailItem == null) return;
        Channel channel = programDetailItem.toChannel();
        channel.catid = String.valueOf(programDetailItem.catid);

        // Channels of type 5 or 6 open without touching the player's queue. Any other type first
        // replaces the queue with all loaded rows.
        if (channel.type != 6 && channel.type != 5) {
            app.player.getMediaQueue().update(getRefreshMusicList());
        }
        ArticleManager.enterAD(this, channel);
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter parent, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        // Child clicks come only from the delete button, which the adapter binds only for type 0
        // rows.
        showToast("删除");
    }
}
