/*
 * Lists the school's learning projects in a pull-to-refresh list and opens the matching screen
 * when one is tapped. onActivityCreated binds the views and then loads. The same request runs on
 * every refresh, in any direction. The JSON result is parsed into project entities, and only open
 * ones are kept before they replace the adapter's content. onItemClick routes by each project's
 * searchtype.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.ProjectDetailsActivity;
import com.quaviza.activity.SchoolProjectPracticeActivity;
import com.quaviza.activity.reciteWords.MemorizingWordHomeActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.SchoolProjectAdapter;
import com.quaviza.entity.SchoolProjectEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.JsonUtils;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The root view, findViewById and context used below come from AbRefreshFragment.
 */
public class SchoolFragment extends AbRefreshFragment implements BaseRecyclerAdapter.OnItemClickListener {

    SwipyRefreshLayout srlLayout;
    RecyclerView recyclerView;
    SchoolProjectAdapter adapter;


    public static SchoolFragment getFragment() {
        return new SchoolFragment();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be bound before getData, because its callbacks use srlLayout and adapter.
        initView();
        getData();
    }


    private void initView() {
        // Without an inflated root there is nothing to bind, so no listeners or adapter are set.
        if (rootView == null) {
            return;
        }
        srlLayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Both pull directions reload the whole list; this screen has no paging.
                getData();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);

        recyclerView.addItemDecoration(ItemDecorationUtils.getCommFullDivider(context, true));

        adapter = new SchoolProjectAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }


    private void getData() {
        JsonObject params = new JsonObject();
        // The request sends no parameters. The cache mode lets a locally cached result be used as
        // well as the network response.
        JVolleyUtils.getInstance().send("v9_news_getclassindex", params, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                if (responseInfo != null) {
                    // The JsonElement is turned into its JSON text for JsonUtils.GsonToList.
                    parseData("" + responseInfo.result);
                }
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                // Runs whether the request succeeded or not, so the spinner always stops.
                srlLayout.setRefreshing(false);
            }

        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);

    }

    private void parseData(String result) {
        try {
            // A response that does not match the entity shape lands in the catch below, leaving
            // the current list unchanged.
            List<SchoolProjectEntity> entities = JsonUtils.GsonToList(result, SchoolProjectEntity.class);
            if (entities == null) {
                return;
            }
            List<SchoolProjectEntity> list = new ArrayList<>();
            for (SchoolProjectEntity item : entities) {
                // Only projects with is_open equal to 1 are shown; for example, an item with
                // is_open 0 is dropped.
                if (item != null && item.getIs_open() == 1) {
                    list.add(item);
                }
            }
            // Passes true, the same flag the finish fragment uses for a top refresh.
            adapter.bindData(true, list);
        } catch (Exception e) {
            //可能会出现不匹配的error
            LogUtils.d("---->api desc error:" + e);
            return;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder iewHolder, View view, int position) {
        // Reads from the field adapter rather than the parameter of the same name.
        SchoolProjectEntity entity = this.adapter.getData(position);
        if (entity == null) {
            return;
        }
        // searchtype 0 or 1 opens the practice screen with that type and title, 3 opens word
        // memorizing, and 40, 9 or 10 open project details; any other value does nothing.
        if (entity.getSearchtype() == 0 || entity.getSearchtype() == 1) {
            SchoolProjectPracticeActivity.launch(context, entity.getSearchtype(), entity.getTitle());
        } else if (entity.getSearchtype() == 3) {
            MemorizingWordHomeActivity.launch(context);
        } else if (entity.getSearchtype() == 40
                || entity.getSearchtype() == 9
                || entity.getSearchtype() == 10) {
            ProjectDetailsActivity.launch(context, entity.getSearchtype());
        }
    }

    @Override
    protected int bindView() {
        // The layout supplies the srl_layout and recyclerview ids that initView looks up.
        return R.layout.view_swipy_recyclerview;
    }

}
