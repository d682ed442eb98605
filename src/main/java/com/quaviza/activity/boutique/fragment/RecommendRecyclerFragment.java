/*
 * Lists the categories recommended for one catId and opens ProgramHomeActivity for the row the
 * user taps. The list loads when the activity is created and again on pull-to-refresh. The request
 * passes a cache mode that may show stored data before the network reply. binding lives only
 * between onCreateView and onDestroyView, and the request callback checks it before touching the
 * adapter.
 */
package com.quaviza.activity.boutique.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.activity.boutique.adapter.RecommendRecyclerAdapter;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RefreshRequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.databinding.FragmentRecommendRecyclerBinding;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

/**
 * 推荐列表
 * 归属分类推荐
 */
public class RecommendRecyclerFragment extends BaseFragment {

    private static final String CAT_ID = "catId";

    private String catId;

    public static RecommendRecyclerFragment getInstance(String catId) {
        RecommendRecyclerFragment fragment = new RecommendRecyclerFragment();
        Bundle args = new Bundle();
        args.putString(CAT_ID, catId);
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentRecommendRecyclerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            catId = arguments.getString(CAT_ID);
        }
    }

    /**
     * Portrait uses a single-column list and landscape uses a two-column grid. This only runs on a
     * configuration change, and onActivityCreated always starts with the single-column list.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentRecommendRecyclerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private RecommendRecyclerAdapter recommendAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.srLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                initData();
            }

            // This list has only one page, so a load-more request does nothing.
            @Override
            public void onLoadMore() {

            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommendAdapter = new RecommendRecyclerAdapter(getContext());
        binding.recyclerView.setAdapter(recommendAdapter);
        // The click handler turns the ProgramMenu row into launch arguments. It catches any
        // exception from a bad position or row.
        recommendAdapter.setOnItemClickListener((position, l) -> {
            try {
                ProgramMenu item = recommendAdapter.getItem(position);
                if (item == null) return;
                // The fourth argument is true only when is_book is the string "0". catid is passed
                // as a string.
                ProgramHomeActivity.launch(context, "" + item.catid, item.type, item.dir_type, "0".equals(item.is_book), item.skip_type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        initData();
    }

    private void initData() {
        JsonObject object = new JsonObject();
        object.addProperty("catid", catId);
        // Sends the category id with flag 1. The refresh callback is handed the refresh layout,
        // and the cache mode constant sets how stored and network results are used.
        object.addProperty("flag", 1);

        JVolleyUtils.getInstance().send("v9_news_getrecommendclasslist", object, new RefreshRequestCallBack<ArrayList<ProgramMenu>>(binding.srLayout) {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<ProgramMenu>> info) {
                // The reply can arrive after onDestroyView has cleared binding, so it is dropped
                // then instead of updating a detached list.
                if (binding == null) return;
                recommendAdapter.resetItem(info.result);
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared so the destroyed view hierarchy is not kept alive by this
        // fragment.
        binding = null;
    }
}
