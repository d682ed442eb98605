/*
 * Shows all program categories in a three-column grid. The channel list is requested with type 3,
 * flattened into a header, each category followed by its child entries, and a footer, then bound
 * to the adapter. Pull-to-refresh repeats the request with a different cache mode, and the refresh
 * spinner follows the request's start and finish callbacks. Tapping a type-0 cell opens either a
 * child screen or a secondary program screen, depending on its isChild flag.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonObject;
import com.quaviza.adapter.ProgramTabAdapter;
import com.quaviza.entity.IProgram;
import com.quaviza.entity.ProgramNavigation;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.databinding.ActAllCategoryBinding;
import com.quaviza.observa.SimpleSubscriber;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllCategoryAct extends BaseActivity {
    private ActAllCategoryBinding binding;

    public static void launch(Context context) {
        Intent intent = new Intent(context, AllCategoryAct.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActAllCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.goback.setOnClickListener(v -> finish());
        adapter = new ProgramTabAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type-0 cells take one of the three spans. Every other type, such as the header
                // (3) and footer (2) built in parserData, fills the whole row.
                int itemViewType = adapter.getItemViewType(position);
                if (itemViewType == 0) return 1;
                return 3;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, holder, view, position) -> {
            // The lambda's own adapter parameter hides the field, which is why the field is
            // reached through this.adapter.
            IProgram item = this.adapter.getItem(position);
            if (item == null) {
                return;
            }
            // Only type-0 items navigate; a null item or any other type does nothing.
            if (item.getItemType() == 0) {
                if (item.isChild() == 1) {
                    ProgramChildActivity.launch(context, item.getCatName(), item.getCatId());
                } else {
                    ProgramSecondaryActivity.launch(context, item.getCatName(), item.getCatId());
                }
            }
        });
        binding.swipeLayout.setOnRefreshListener(() -> getData(JVolleyUtils.CACHE_ON_LOAD_NET));
        // The first load and pull-to-refresh pass different JVolleyUtils cache modes; this mode is
        // used only for the initial load.
        getData(JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    private ProgramTabAdapter adapter;
    private static final int COLUMNS = 3;

    private void getData(int cache) {
        final JsonObject json = new JsonObject();
        json.addProperty("type", 3);
        JVolleyUtils.getInstance().send("v9_news_getchannellist", json, new RequestCallBack<ArrayList<ProgramNavigation>>() {

            @Override
            public void onStart() {
                binding.swipeLayout.setRefreshing(true);
            }

            @Override
            public void onFinish(boolean isSuccess) {
                binding.swipeLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(ResponseInfo<ArrayList<ProgramNavigation>> responseInfo) {
                ArrayList<ProgramNavigation> result = responseInfo.result;
                parserData(result);
            }
        }, cache);
    }

    public void parserData(ArrayList<ProgramNavigation> data) {
        // The mapping runs on a computation thread and the adapter is updated on the main thread.
        // For two categories with two and one children, the list is header, cat1, c1, c2, cat2,
        // c3, footer, which is seven items.
        Observable.just(data).map(progs -> {
            ArrayList<IProgram> list = new ArrayList<>();
            ProgramNavigation header = new ProgramNavigation();
            header.itemType = 3;
            list.add(header);
            for (ProgramNavigation nav : progs) {
                list.add(nav);
                list.addAll(nav.cmenu);
            }
            ProgramNavigation footer = new ProgramNavigation();
            footer.itemType = 2;
            list.add(footer);
            return list;
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<ArrayList<IProgram>>() {
            @Override
            public void onNext(ArrayList<IProgram> progs) {
                // bindData receives true and the whole new list; each fetch builds a list that
                // starts with a fresh header and ends with a fresh footer.
                adapter.bindData(true, progs);
            }
        });
    }
}
