/*
 * A paged list of read-along works for one category, whose catId and picture come from the launch
 * intent. Pull-to-refresh reloads page 1 and load-more asks for the next page. Each request sends
 * PageIndex, PageSize 20 and catid, and the adapter either replaces or appends the returned items.
 * A failed load-more steps the page back. Tapping an item opens its record detail.
 */
package com.quaviza.activity.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.course.entity.DynamicEntity;
import com.quaviza.activity.speech.adapter.SpeechDynamicAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

public class DynamicListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    TextView mTitleContent;
    RecyclerView mRecyclerView;
    RecyclerRefreshLayout mSrLayout;
    private SpeechDynamicAdapter dynamicAdapter;
    private int pageIndex = 1;

    /**
     * Puts catId and picture into the intent that onCreate reads back.
     */
    public static void launch(Context context, String id, String picture) {
        Intent intent = new Intent(context, DynamicListActivity.class);
        intent.putExtra("catId", id);
        intent.putExtra("picture", picture);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_dynamic_list);
        mTitleContent = findViewById(R.id.title_content);
        mRecyclerView = findViewById(R.id.recycler_view);
        mSrLayout = findViewById(R.id.sr_layout);
        findViewById(R.id.back_btn).setOnClickListener(view -> DynamicListActivity.this.onViewClicked());

        catId = getIntent().getStringExtra("catId");
        String picture = getIntent().getStringExtra("picture");
        mTitleContent.setText("节目跟读作品");
        // The picture passed in at launch goes to the adapter.
        dynamicAdapter = new SpeechDynamicAdapter(picture);
        dynamicAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(dynamicAdapter);
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                DynamicListActivity.this.getData(true);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. onFailure undoes this for a failed
                // load-more.
                pageIndex++;
                DynamicListActivity.this.getData(false);
            }
        });
        getData(true);
    }

    /**
     * Category id sent with every page request.
     */
    private String catId;

    public void onViewClicked() {
        finish();
    }

    private void getData(final boolean isRefresh) {
        // getData does nothing when the refresh layout is not bound.
        if (mSrLayout == null)
            return;
        if (isRefresh) {
            pageIndex = 1;
        }
        JsonObject object = new JsonObject();
        object.addProperty("PageIndex", pageIndex);
        // Page size 20 matches the full-page test in onSuccess.
        object.addProperty("PageSize", 20);
        object.addProperty("catid", catId);
        JVolleyUtils.getInstance().send("text_read_articlefollowactionlist",
                object, new RequestCallBack<ArrayList<DynamicEntity>>() {

                    @Override
                    public void onSuccess(ResponseInfo<ArrayList<DynamicEntity>> info) {
                        if (mSrLayout == null)
                            return;
                        mSrLayout.onComplete();
                        // isRefresh tells the adapter whether to replace the list or append to it.
                        dynamicAdapter.bindData(isRefresh, info.result);
                        // Only a full page implies more may follow. For example, 20 items allow
                        // load-more, while 13 items or a null result end paging.
                        mSrLayout.mHasMore = (info.result != null && info.result.size() >= 20);
                        // The adapter state is 2 while more pages exist and 1 otherwise.
                        dynamicAdapter.setState(mSrLayout.mHasMore ? 2 : 1, true);
                    }

                    @Override
                    public void onFailure(UltimateError uError) {
                        if (mSrLayout == null)
                            return;
                        // On failure the list keeps its current items and the refresh indicator
                        // is stopped; a failed load-more steps pageIndex back so the page is retried.
                        super.onFailure(uError);
                        if (!isRefresh && pageIndex > 1)
                            pageIndex--;
                        mSrLayout.onComplete();
                    }
                });
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        // Opens the detail for the clicked work using its category id and its own id; null items
        // are ignored.
        DynamicEntity data = dynamicAdapter.getItem(position);
        if (data != null) {
            SpeechRecordDetailActivity.launch(getThis(), data.catid, data.id);
        }
    }
}
