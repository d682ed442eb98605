/*
 * Shows a paged list of groups that are not yet verified, with pull-down to reload from the first
 * page and pull-up to load the next page. onCreate sets up the views and asks the refresh layout
 * to refresh automatically. The refresh listener maps the swipe direction to getData. pageIndex
 * and pageCount are shared between getData and its callback: the callback stores the server's page
 * count and the next page to ask for. It also narrows the allowed swipe directions once the last
 * page is reached.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.adapter.GroupVerifyAdapter;
import com.quaviza.entity.GroupEntity;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GroupVerifyListActivity extends BaseActivity implements View.OnClickListener {
    ImageView titleGoback;
    SwipyRefreshLayout srlLayout;
    RecyclerView recyclerView;
    GroupVerifyAdapter verifyAdapter;
    /**
     * Page to request next, starting at 1; it is advanced only by a successful response.
     */
    int pageIndex = 1;
    /**
     * Total pages reported by the last response; it is reset to 1 on each refresh.
     */
    int pageCount = 1;

    /**
     * Returns an intent with the default category and does not start it; launch starts the same
     * activity directly.
     */
    public static Intent generateIntent(Context context) {
        Intent intent = new Intent(context, GroupVerifyListActivity.class);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_group_list);
        initView();
        srlLayout.autoRefresh();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, GroupVerifyListActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        titleGoback = (ImageView) findViewById(R.id.title_goback);
        titleGoback.setOnClickListener(this);
        srlLayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top swipe reloads from page 1 and a bottom swipe appends the next page; any
                // other direction does nothing.
                switch (direction) {
                    case TOP:
                        getData(true);
                        break;
                    case BOTTOM:
                        getData(false);
                        break;
                }
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        verifyAdapter = new GroupVerifyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(verifyAdapter);
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommFullDivider(context,true));
    }

    /**
     * The lock covers only the page reset and the enqueue; the callback runs later and updates the
     * page fields outside it.
     */
    private synchronized void getData(final boolean isRefresh) {
        if (isRefresh) {
            pageCount = 1;
            pageIndex = 1;
        }
        RetrofitService.getInstance().getUnVerifyGroups(pageIndex).enqueue(new SimpleCallBack<List<GroupEntity>>() {
            @Override
            public void onSuccess(Call<ResEntity<List<GroupEntity>>> call, Response<ResEntity<List<GroupEntity>>> response) {
                srlLayout.setRefreshing(false);
                if (response.body() != null) {
                    pageCount = response.body().pageCount;
                    // Compares the page just requested with the reported total, before pageIndex
                    // advances. For example, requesting page 1 of 3 allows both directions.
                    // Requesting page 3 of 3 allows only pull-down, so no request is made past the
                    // last page.
                    srlLayout.setDirection(pageIndex >= pageCount ? SwipyRefreshLayoutDirection.TOP : SwipyRefreshLayoutDirection.BOTH);
                    // The next page comes from the server's echoed page index, not from the local
                    // counter.
                    pageIndex = response.body().pageIndex + 1;
                    // isRefresh tells the adapter whether these rows start a fresh first page or
                    // follow the rows already shown.
                    verifyAdapter.bindData(isRefresh, response.body().data);
                }
            }

            @Override
            public void onFailure(Call<ResEntity<List<GroupEntity>>> call, Throwable t) {
                super.onFailure(call, t);
                // A failure only stops the spinner; the page fields stay as they were, so the next
                // pull-up asks for the same page again.
                srlLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
        }
    }
}
