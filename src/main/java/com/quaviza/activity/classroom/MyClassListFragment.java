/*
 * Lists the user's classes in pages of 20 inside a swipe-refresh layout. Pulling from the top
 * reloads page 1 and replaces the list, and pulling from the bottom appends the next page.
 * ClassEntity events from EventBus add a class at the top or remove one. After every load and
 * event the empty-state layout is toggled. The join button opens a dialog that takes a class
 * number and opens that class's details.
 */
package com.quaviza.activity.classroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.activity.ClassDetailsActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.MyClassAdapter;
import com.quaviza.dialog.EditDialog;
import com.quaviza.entity.ClassEntity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班级列表
 */
public class MyClassListFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * These views are looked up in onCreateView and are used from onActivityCreated onward.
     */
    RecyclerView recyclerView;
    SwipyRefreshLayout srlLayout;
    LinearLayout noClassLayout;
    private MyClassAdapter classAdapter;
    /**
     * Next page to request, counting from 1: a top refresh resets it to 1, and each successful
     * response sets it to the server's pageIndex + 1.
     */
    private int pageIndex = 1;
    /**
     * Created on first use and reused on later taps.
     */
    private EditDialog addClassDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_class_list, container, false);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        srlLayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        noClassLayout = (LinearLayout) findViewById(R.id.no_class_layout);
        findViewById(R.id.join_class).setOnClickListener(v -> {
            showSearchGroup();
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Starts the first load through the refresh layout once initView has set the listener.
        srlLayout.autoRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events reach only a live
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommTrans10Divider(context, true));
        classAdapter = new MyClassAdapter();
        classAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(classAdapter);
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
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
    }

    /**
     * Page 1 uses the local-then-network cache mode; later pages skip the cache.
     */
    private synchronized void getData(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PageIndex", pageIndex);
        jsonObject.addProperty("PageSize", 20);
        JVolleyUtils.getInstance().send("teacher_getmyclasslist", jsonObject, new RequestCallBack<List<ClassEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<List<ClassEntity>> info) {
                if (info != null) {
                    classAdapter.bindData(isRefresh, info.result);

                    // Compares the page just requested with pageCount: requesting page 2 of 2
                    // leaves only pull-down, while page 1 of 2 also allows pull-up.
                    srlLayout.setDirection(pageIndex >= info.responseEntity.pageCount ? SwipyRefreshLayoutDirection.TOP : SwipyRefreshLayoutDirection.BOTH);
                    pageIndex = info.responseEntity.pageIndex + 1;
                }
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                // Runs whether or not the request succeeded, so the spinner always stops and the
                // empty view is updated.
                srlLayout.setRefreshing(false);
                displayEmptyMsg();
            }
        }, pageIndex <= 1 ? JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET : JVolleyUtils.CACHE_OFF);
    }

    private void displayEmptyMsg() {
        if (classAdapter == null) return;
        if (classAdapter.getItemCount() == 0) {
            noClassLayout.setVisibility(View.VISIBLE);
        } else {
            noClassLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClassEntity objects) {
        // Events that arrive before initView has created the adapter are dropped.
        if (objects == null || classAdapter == null) {
            return;
        }
        switch (objects.getEventAction()) {
            case ACTION_DEL:
                classAdapter.removeItem(objects);
                break;
            case ACTION_ADD:
                // New classes go to the top of the list.
                classAdapter.addItem(0, objects);
                break;
        }
        displayEmptyMsg();
    }

    public void showSearchGroup() {
        if (addClassDialog == null) {
            addClassDialog = new EditDialog(getActivity()).setTitle("请输入班号").setNegativeButton("", null).setPositiveButton("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String value = addClassDialog.getEditText();
                    // Empty input is ignored and the dialog stays open.
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    ClassDetailsActivity.launch(context, value);
                }
            });
        }
        addClassDialog.show();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        ClassEntity entity = classAdapter.getData(position);
        // A null entry for the position opens nothing.
        if (entity == null) return;
        ClassHomeActivity.launch(context, entity);
    }
}
