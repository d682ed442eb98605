/*
 * Lists the user's practice records for one search type, which the caller passes through launch.
 * onCreate builds the title bar, the pull-to-refresh layout and the list adapter, then calls
 * autoRefresh. getData is reached only through the refresh listener, so both the first load and
 * each later pull go through the same path. Every response replaces the adapter's data, and the
 * spinner is stopped when the request ends.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.PracticeHistoryAdapter;
import com.quaviza.entity.PracticeHistoryEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.util.List;

public class PracticeHistoryActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    private SwipyRefreshLayout swipyRefreshLayout;
    private PracticeHistoryAdapter historyAdapter;
    private static final String KEY_SEARCHTYPE = "searchtype";

    /**
     * The search type is put in the intent here. onCreate reads it back for the adapter, and
     * getData reads it again for each request, so both always see the same value.
     */
    public static void launch(Context activity, int searchtype) {
        Intent intent = new Intent(activity, PracticeHistoryActivity.class);
        intent.putExtra(KEY_SEARCHTYPE, searchtype);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_title_swipy_recyclerview);

        RelativeLayout title = findViewById(cn.smssdk.R.id.title);
        CheckedTextView title_cother = findViewById(R.id.title_cother);
        CheckedTextView title_content = findViewById(R.id.title_content);
        title_content.setText("练习历史");

        ImageView title_goback = findViewById(R.id.title_goback);
        title_goback.setOnClickListener(this);
        swipyRefreshLayout = findViewById(R.id.srl_layout);
        swipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The refresh direction is ignored, so pulling from either end reloads the whole
                // list.
                getData();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(context, true));
        // A missing extra falls back to 0, and getData uses the same default.
        historyAdapter = new PracticeHistoryAdapter(getIntent().getIntExtra(KEY_SEARCHTYPE, 0));
        historyAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(historyAdapter);
        // getData has no other caller, so nothing loads on open unless this call triggers the
        // refresh listener.
        swipyRefreshLayout.autoRefresh();
    }

    /**
     * Sends the search type to the record endpoint. A null response leaves the current items in
     * place.
     */
    private void getData() {
        JsonObject json = new JsonObject();
        json.addProperty(KEY_SEARCHTYPE, getIntent().getIntExtra(KEY_SEARCHTYPE, 0));
        // The last argument, CACHE_ON_LOAD_LOCAL_NET, is the same value ProgramChildActivity passes for its
        // first load.
        JVolleyUtils.getInstance().send("exam_getuserquestionrecords", json, new RequestCallBack<List<PracticeHistoryEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<List<PracticeHistoryEntity>> responseInfo) {
                if (responseInfo != null) {
                    historyAdapter.bindData(true, responseInfo.result);
                }
            }

            // Runs after success or failure, so the spinner is cleared even when the request
            // fails.
            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                swipyRefreshLayout.setRefreshing(false);
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {

    }
}
