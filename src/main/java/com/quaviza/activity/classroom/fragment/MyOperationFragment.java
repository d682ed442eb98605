package com.quaviza.activity.classroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.activity.classroom.OperationListActivity;
import com.quaviza.activity.classroom.adapter.OperationAdapter;
import com.quaviza.activity.classroom.entity.OperationEntity;
import com.quaviza.activity.classroom.entity.OperationNoticeAction;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.daomanager.OperationDaoManager;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Homework list for a class. It reloads on pull and whenever a notice event reports new items.
 */
public class MyOperationFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * The bundle is used as given. The class number is read under "classNum", not "class_num" as
     * in the rank fragments.
     */
    public static Fragment newInstance(Bundle bundle) {
        MyOperationFragment fragment = new MyOperationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the two calls must stay paired across the
        // same lifecycle span.
        EventBus.getDefault().register(this);
        // With missing arguments the exception is swallowed and classNum stays null, so the
        // request then omits class_num.
        try {
            classNum = getArguments().getString("classNum");
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_operation_list, container, false);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        srlLayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has looked up the views that initView and autoRefresh use.
        initView();
        srlLayout.autoRefresh();
    }

    RecyclerView recyclerView;
    SwipyRefreshLayout srlLayout;
    private OperationAdapter operationAdapter;

    private String classNum;

    private void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(context, true));
        operationAdapter = new OperationAdapter();
        operationAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(operationAdapter);

        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                getData();
            }
        });
    }

    public void getData() {
        JsonObject object = new JsonObject();
        // A null or empty class number is left out of the request rather than sent empty.
        if (!TextUtils.isEmpty(classNum)) {
            object.addProperty("class_num", classNum);
        }
        JVolleyUtils.getInstance().send("teacher_getmyhomework", object, new RequestCallBack<ArrayList<OperationEntity>>() {
            @Override
            public void onStart() {
                // Loads started from an event, not a pull, also show the indicator. The check
                // avoids setting it again during a pull.
                if (!srlLayout.isRefreshing()) {
                    srlLayout.setRefreshing(true);

                }
            }

            @Override
            public void onSuccess(ResponseInfo<ArrayList<OperationEntity>> info) {
                operationAdapter.bindData(true, info.result);
                // The list is bound first and shown at once. Per-item flags are filled in
                // afterwards and the list is redrawn.
                refreshOperationStatus(info.result);
            }


            @Override
            public void onFinish(boolean isSuccess) {
                srlLayout.setRefreshing(false);
            }
        });
    }

    /**
     * DAO lookups run on the computation scheduler. They mutate the same entity objects the
     * adapter holds, then redraw on the main thread.
     */
    private void refreshOperationStatus(ArrayList<OperationEntity> result) {
        Observable.just(result)
                .map(new Func1<ArrayList<OperationEntity>, Object>() {
                    @Override
                    public Object call(ArrayList<OperationEntity> operationEntities) {
                        OperationDaoManager instance = OperationDaoManager.getInstance();
                        for (OperationEntity operationEntity : operationEntities) {
                            // A failed lookup leaves that one item's flag unchanged and the loop
                            // continues with the rest.
                            try {
                                operationEntity.isNewOperation = instance.isReadByOperationId(operationEntity.homeworkId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The return value is unused. just() emits one list, so onNext fires once
                        // per call.
                        return null;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        operationAdapter.notifyDataSetChanged();
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperationNoticeAction operationNoticeAction) {
        // Zero or negative notice counts do not trigger a reload.
        if (operationNoticeAction.noticeNum > 0) {
            getData();
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        OperationEntity operationEntity = operationAdapter.getItem(position);
        OperationListActivity.launch(getActivity(), operationEntity.title, operationEntity.homeworkId);
        // Only the in-memory flag is cleared and that single row redrawn. OperationDaoManager is
        // not touched here.
        if (operationEntity.isNewOperation) {
            operationEntity.isNewOperation = false;
            operationAdapter.notifyItemChanged(position);
        }
    }
}
