/*
 * Shows a paged list of the users who praised one post, whose id and praise count arrive as intent
 * extras. Each getData call sends "doing_praiselist" with the post id and pageIndex. On success it
 * takes the total page count from the response, moves pageIndex on, and turns the bottom pull on
 * or off. It then binds the parsed page into the adapter. A LoadToast is shown before the first
 * load and is ended by the request callbacks. A pull from the top resets paging before reloading.
 * Tapping a row opens that user's home screen.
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
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.WeiboPriaseListAdapter;
import com.quaviza.entity.WeiboEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.JsonUtils;
import com.quaviza.widget.LoadToast;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

/**
 * 微博点赞详情
 */
public class WeiboPraiseDetailsActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * The same key names the intent extra and the request parameter that carries the post id.
     */
    private static final String KEY_WEIBO_ID = "doid";
    private static final String KEY_PRAISE_NUM = "praise_num";

    ImageView titleGoback;
    TextView titleContent;
    SwipyRefreshLayout srllayout;
    RecyclerView recyclerView;

    WeiboPriaseListAdapter adapter;
    private Activity context;

    /**
     * pageIndex is the next page to request, starting at 1. pageCount is the total reported by the
     * server, and 1 until a response says otherwise.
     */
    int pageIndex = 1;
    int pageCount = 1;
    LoadToast lt;

    /**
     * Launch is refused for a null context or a non-positive id. praiseNum only seeds the title
     * before data arrives.
     */
    public static void launch(Context context, int praiseNum, long weiboId) {
        if (context == null || weiboId <= 0) {
            return;
        }
        Intent intent = new Intent(context, WeiboPraiseDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_WEIBO_ID, weiboId);
        intent.putExtra(KEY_PRAISE_NUM, praiseNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_weibo_praise_details);
        initView();
        // The toast is shown before the first request, and onFailure or onFinish ends it.
        lt.show();
        getData(true);
    }

    private void initView() {
        // The toast has empty text and is shifted down by 50dp, converted to pixels for this
        // screen.
        lt = new LoadToast(this).setText("").setTranslationY(DensityUtil.dip2px(context, 50));
        titleGoback = (ImageView) findViewById(R.id.title_goback);
        titleContent = (TextView) findViewById(R.id.title_content);
        // If the extra is missing the count defaults to 0. This text is replaced once a page is
        // parsed.
        titleContent.setText(getIntent().getIntExtra(KEY_PRAISE_NUM, 0) + "人觉得很赞");
        titleGoback.setOnClickListener(this);
        srllayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommFullDivider(context, true));
        recyclerView.setHasFixedSize(true);

        adapter = new WeiboPriaseListAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        srllayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top resets both counters and reloads from page 1. A pull from
                // the bottom loads the next page.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageCount = pageIndex = 1;
                    getData(true);
                } else {
                    getData(false);
                }
            }
        });
    }

    private synchronized void getData(final boolean isRefresh) {
        JsonObject params = new JsonObject();
        // If the extra is absent, 0 is sent, but launch only starts this screen with an id above
        // 0.
        params.addProperty(KEY_WEIBO_ID, getIntent().getLongExtra(KEY_WEIBO_ID, 0));
        // pageIndex only advances in onSuccess, so after a failed request the same page is asked
        // for again.
        params.addProperty("PageIndex", pageIndex);
        JVolleyUtils.getInstance().send("doing_praiselist", params, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
                LogUtils.d("---->method:doing_praiselist");
                LogUtils.d("---->params:" + params);
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                try {
                    if (responseInfo != null && responseInfo.responseEntity != null) {
                        // A pageCount that is not numeric throws before pageIndex++. The catch
                        // logs it, and neither paging nor the list changes.
                        pageCount = Integer.valueOf(responseInfo.responseEntity.pageCount);
                        pageIndex++;
                        // Example with pageCount 3: after the first load pageIndex is 2, so BOTH
                        // directions stay on. After the third load it is 4, so only TOP remains.
                        srllayout.setDirection(pageIndex > pageCount ? SwipyRefreshLayoutDirection.TOP : SwipyRefreshLayoutDirection.BOTH);
                        // The result JsonElement is turned back into JSON text for the list
                        // parser.
                        parseData(isRefresh, responseInfo.result + "");
                        return;
                    }
                } catch (Exception exe) {
                    LogUtils.d("----->exe:" + exe);
                }
            }

            @Override
            public void onFailure(UltimateError error) {
                super.onFailure(error);
                LogUtils.d("---->error:" + error);
                // The toast shows an error, and onFinish then ends the refresh indicator.
                lt.error();
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                // The refresh indicator is ended whatever isSuccess is. The toast shows success only
                // on success; onFailure has already shown the error.
                srllayout.setRefreshing(false);
                if (isSuccess) {
                    lt.success();
                }
            }
        });
    }

    private void parseData(boolean isRefresh, String data) {
        try {
            List<WeiboEntity.PraiseEntity> praiseEntities = JsonUtils.GsonToList(data, WeiboEntity.PraiseEntity.class);
            // A null list changes neither the adapter nor the title.
            if (null == praiseEntities) {
                return;
            }
            adapter.bindData(isRefresh, praiseEntities);
            // The title counts the entries in this response only, not the total the adapter now
            // holds.
            titleContent.setText(praiseEntities.size() + "人觉得很赞");
        } catch (Exception exe) {
            LogUtils.d("---->api desc error:" + exe);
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
        // The row's item id is passed on as the user whose home screen opens.
        UserHomeActivity.launch(context, adapter.getItemId(position));
    }
}
