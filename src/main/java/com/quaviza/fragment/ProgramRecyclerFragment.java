/*
 * Shows program categories in a three-column grid and opens a category screen when a cell is
 * tapped. Views are looked up in onViewCreated. onActivityCreated then builds the adapter and
 * grid, wires clicks and pull-to-refresh, and starts the first load. getData posts a channel-list
 * request with type 3. On success, parserData flattens the returned navigation entries into one
 * list with a header and a footer on a computation thread, then hands that list to the adapter on
 * the main thread. The refresh spinner is shown in the request's onStart and hidden in onFinish.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.quaviza.activity.ProgramChildActivity;
import com.quaviza.activity.ProgramSecondaryActivity;
import com.quaviza.adapter.ProgramTabAdapter;
import com.quaviza.entity.IProgram;
import com.quaviza.entity.ProgramNavigation;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.R;
import com.quaviza.observa.SimpleSubscriber;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProgramRecyclerFragment extends BaseFragment {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private ProgramTabAdapter adapter;
    /**
     * Number of grid columns. The span lookup below returns a literal 3 for full-width rows, so
     * both values must change together.
     */
    private static final int COLUMNS = 3;

    public static ProgramRecyclerFragment newInstance() {
        return new ProgramRecyclerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_program2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before onActivityCreated, so both views are set by the time the grid and the
        // refresh listener are wired there.
        mRecyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipe_layout);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must exist before the grid lays out, because getSpanSize reads this field to decide each
        // cell's width.
        adapter = new ProgramTabAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), COLUMNS);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // items of type 0 take one column, all others span the whole row
                if (adapter.getItemViewType(i) == 0) {
                    return 1;
                }
                return 3;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // The lambda's first parameter shadows the field, so the item is read through the outer
        // instance's adapter. Only type 0 items, the single-column cells, navigate. isChild() == 1
        // opens ProgramChildActivity and any other value opens ProgramSecondaryActivity, each
        // given the category name and id.
        adapter.setOnItemClickListener((adapter, holder, view, i) -> {
            IProgram item = ProgramRecyclerFragment.this.adapter.getItem(i);
            if (item != null && item.getItemType() == 0) {
                if (item.isChild() == 1)
                    ProgramChildActivity.launch(context, item.getCatName(), item.getCatId());
                else
                    ProgramSecondaryActivity.launch(context, item.getCatName(), item.getCatId());
            }
        });
        // A pull refresh loads with CACHE_ON_LOAD_NET, while the first load below uses
        // CACHE_ON_LOAD_LOCAL_NET.
        swipeRefreshLayout.setOnRefreshListener(() -> getData(JVolleyUtils.CACHE_ON_LOAD_NET));
        getData(JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    private void getData(int cache) {
        JsonObject object = new JsonObject();
        object.addProperty("type", 3);
        // Only onSuccess changes the grid; onStart and onFinish just toggle the refresh spinner.
        JVolleyUtils.getInstance().send("v9_news_getchannellist", object, new RequestCallBack<ArrayList<ProgramNavigation>>() {
            @Override
            public void onStart() {
                swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(ResponseInfo<ArrayList<ProgramNavigation>> info) {
                parserData(info.result);
            }
        }, cache);
    }

    public void parserData(ArrayList<ProgramNavigation> data) {
        // Output order is one header (itemType 3), then each navigation entry directly followed by
        // every entry of its cmenu, then one footer (itemType 2). Two entries with 2 and 1
        // children give 1 + 3 + 2 + 1 = 7 items. An empty list still yields the header and the
        // footer.
        Observable.just(data)
                .map(list -> {
                    ArrayList<IProgram> newList = new ArrayList<>();
                    ProgramNavigation header = new ProgramNavigation();
                    header.itemType = 3;
                    newList.add(header);
                    for (ProgramNavigation programNavigation : list) {
                        newList.add(programNavigation);
                        newList.addAll(programNavigation.cmenu);
                    }
                    ProgramNavigation footer = new ProgramNavigation();
                    footer.itemType = 2;
                    newList.add(footer);
                    return newList;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArrayList<IProgram>>() {
                    @Override
                    public void onNext(ArrayList<IProgram> iPrograms) {
                        // Runs on the main thread because of observeOn, so the adapter is updated
                        // where views may be touched.
                        adapter.bindData(true, iPrograms);
                    }
                });
    }

}
