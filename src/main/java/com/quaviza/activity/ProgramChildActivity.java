/*
 * Lists the items of one subcategory. The category name and id are passed through launch and read
 * once in onCreate. After the views are set up, the list is loaded once, and each pull-to-refresh
 * sends the same request again. Both loads share one callback that is created lazily. That
 * callback is tied to the swipe layout and replaces the adapter contents only when the result is
 * non-empty. Phones are locked to portrait, while tablets keep free rotation.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.quaviza.adapter.HomeLeftAdapter;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.entity.LatestOutList;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RefreshRequestCallBack;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.databinding.ActivityProgramBinding;

import java.util.ArrayList;

public class ProgramChildActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String KEY_CAT_NAME = "cat_name";
    private static final String KEY_CAT_ID = "cat_id";
    private ActivityProgramBinding binding;
    private String catId;
    private String catName;
    /**
     * Created on the first load and reused for every refresh, so all requests report to the same
     * callback.
     */
    private RequestCallBack<ArrayList<LatestOutList>> dataRequestCallBack;

    public static void launch(Context context, String catName, String catId) {
        Intent intent = new Intent(context, ProgramChildActivity.class);
        intent.putExtra(KEY_CAT_NAME, catName);
        intent.putExtra(KEY_CAT_ID, catId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        if (!ScreenUtils.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = ActivityProgramBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The name is used only as the title text, and the id is sent as "catid" in each request.
        catName = getIntent().getStringExtra(KEY_CAT_NAME);
        catId = getIntent().getStringExtra(KEY_CAT_ID);
        initView();
        // The first load passes CACHE_ON_LOAD_LOCAL_NET as the cache order, and pull-to-refresh passes CACHE_ON_LOAD_NET.
        loadListData(JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    private HomeLeftAdapter homeLeftAdapter;

    /**
     * Must run before loadListData, because the callback writes into homeLeftAdapter and refreshes
     * binding.srLayout.
     */
    private void initView() {
        binding.backBtn.setOnClickListener(view -> finish());
        binding.menuSearch.setOnClickListener(view -> HomeSearchActivity.Companion.launch(this));

        binding.titleContent.setText(catName);

        binding.srLayout.setOnRefreshListener(this);
        homeLeftAdapter = new HomeLeftAdapter(this, OSCBaseRecyclerAdapter.NEITHER);
        binding.recyclerView.setAdapter(homeLeftAdapter);
    }

    @Override
    public void onRefresh() {
        loadListData(JVolleyUtils.CACHE_ON_LOAD_NET);
    }


    /**
     * Always asks for page 1 with a page size of 100, so later pages are never requested. The
     * other request fields are fixed too, and only the cache order differs between calls.
     */
    private void loadListData(int caheOrder) {
        JsonObject json = new JsonObject();
        json.addProperty("catid", catId);
        json.addProperty("Num", 6);
        json.addProperty("PageIndex", 1);
        json.addProperty("PageSize", 100);
        json.addProperty("flag", 1);
        if (dataRequestCallBack == null) {
            dataRequestCallBack = new RefreshRequestCallBack<ArrayList<LatestOutList>>(binding.srLayout) {
                @Override
                public void onSuccess(ResponseInfo<ArrayList<LatestOutList>> responseInfo) {
                    // A null or empty result keeps the items already shown, so a refresh that
                    // returns nothing does not clear the list.
                    if (responseInfo.result != null && responseInfo.result.size() > 0) {
                        homeLeftAdapter.resetItem(responseInfo.result);
                    }
                }
            };
        }
        JVolleyUtils.getInstance().send("v9_news_getsubcategorystwo", json, dataRequestCallBack, caheOrder);
    }
}
