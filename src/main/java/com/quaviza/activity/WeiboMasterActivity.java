/*
 * Shows a list of recommended users returned by the "doing_recommendexpert" request. On create it
 * first binds the last list cached for the current user, keyed by user id and HISTORY_KEY. It then
 * starts a refresh, and the refresh listener sends the request. A response that is a JSON array is
 * cached and then bound in place of the current list. Tapping a row opens UserHomeActivity with
 * that row's item id, and the back image closes the screen. initView must run before
 * getHistoryData, because parsing binds into the adapter that initView creates.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.WeiboMasterAdapter;
import com.quaviza.entity.WeiboMaterEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.SimpleCache;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.util.List;

/**
 * 说说达人
 */
public class WeiboMasterActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * The fully qualified class name is the cache key, paired with the user id, so each user keeps
     * a separate cached list for this screen.
     */
    private static final String HISTORY_KEY = WeiboMasterActivity.class.getName();
    Activity context;

    ImageView titleGoback;
    TextView titleContent;
    SwipyRefreshLayout swipyRefreshLayout;
    RecyclerView recyclerView;

    WeiboMasterAdapter adapter;

    /**
     * A null context is ignored. With FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of
     * the task receives the intent instead of a new instance being created.
     */
    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WeiboMasterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.view_title_swipy_recyclerview);
        // Views and the adapter must exist before the cached list is bound into them, and the
        // refresh listener must be set before autoRefresh.
        initView();
        getHistoryData();
        swipyRefreshLayout.autoRefresh();
    }

    private void initView() {
        titleGoback = (ImageView) findViewById(R.id.title_goback);
        titleContent = (TextView) findViewById(R.id.title_content);
        titleContent.setText("推荐达人");
        titleGoback.setOnClickListener(this);

        swipyRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        swipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The direction is ignored, so a pull from either edge reloads the whole list.
                getData();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommFullDivider(context, true));
        recyclerView.setHasFixedSize(true);

        adapter = new WeiboMasterAdapter(context);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    private void getHistoryData() {
        // userID must be a numeric string, or Integer.valueOf throws NumberFormatException, and
        // nothing here catches it.
        int userId = Integer.valueOf(BaseApplication.getInstance().userID);
        if (SimpleCache.contain(userId, HISTORY_KEY)) {
            // The cached copy is bound with isRefresh true, so it replaces whatever the adapter
            // holds.
            parseData(true, SimpleCache.get(userId, HISTORY_KEY));
        }
    }

    /**
     * Only refresh results are stored. "" + data turns a null into the text "null".
     */
    public void setHistoryData(boolean isRefresh, String data) {
        if (isRefresh) {
            SimpleCache.put(Integer.valueOf(BaseApplication.getInstance().userID), HISTORY_KEY, "" + data);
        }
    }

    private void getData() {
        JsonObject params = new JsonObject();
        // The request carries no parameters.
        JVolleyUtils.getInstance().send("doing_recommendexpert", params, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                try {
                    if (responseInfo != null && responseInfo.result != null) {
                        // The response must be a list before the cache is written, so a response
                        // that is not leaves the cached copy in place.
                        String data = responseInfo.result + "";
                        if (!responseInfo.result.isJsonArray()) {
                            return;
                        }
                        // The cache is written before parsing, so a body that is an array but
                        // fails to parse is still stored.
                        setHistoryData(true, data);
                        parseData(true, data);
                        return;
                    }
                } catch (Exception exe) {
                    return;
                }
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                // The refresh indicator is turned off here.
                swipyRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void parseData(boolean isRefresh, String data) {
        try {
            // Any parse or bind exception is swallowed, which leaves the adapter as it was.
            List<WeiboMaterEntity> weiboEntities = JsonUtils.GsonToList(data, WeiboMaterEntity.class);
            adapter.bindData(isRefresh, weiboEntities);
        } catch (Exception exe) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        // The adapter's item id for the tapped row is passed on as the user to open.
        UserHomeActivity.launch(context, adapter.getItemId(position));
    }

}
