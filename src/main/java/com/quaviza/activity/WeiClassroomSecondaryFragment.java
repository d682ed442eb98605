/*
 * Shows one sub-category's programs as a paged list, as built per page by
 * WeiClassroomCateActivity's pager adapter. newInstance stores the name and kindId in the
 * arguments. initView reads them and wires refresh and load-more, then onViewCreated loads page 1.
 * Each reply flows into initRecyclerViewData, which replaces or appends rows and decides whether
 * more pages exist. onDestroyView releases the view binding and cancels the last request, and
 * replies that arrive after that are dropped.
 */
package com.quaviza.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.quaviza.adapter.WeiSecondAdapter;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.entity.WeiSecondEntity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RefreshRequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateRequest;
import com.velviria.databinding.FragmentWeiClassSecondaryBinding;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.List;

public class WeiClassroomSecondaryFragment extends BaseFragment {

    WeiSecondAdapter mWeiSecondAdapter;
    String title;
    /**
     * This field outlives the view, which is why onViewCreated resets it.
     */
    private int PageIndex = 1;
    private FragmentWeiClassSecondaryBinding binding;
    /**
     * The latest request sent, cancelled in onDestroyView.
     */
    private UltimateRequest request;
    private int kindId;

    public static WeiClassroomSecondaryFragment newInstance(String title, int kindId) {
        WeiClassroomSecondaryFragment fragment = new WeiClassroomSecondaryFragment();
        Bundle args = new Bundle();
        args.putString("catName", title);
        args.putInt("kindId", kindId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWeiClassSecondaryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, initRecyclerViewData sees a null binding and ignores late replies.
        binding = null;
        if (request != null) request.cancel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Reset so that a view recreated on the same fragment instance starts again from page 1.
        PageIndex = 1;
        getData(true);
    }

    private void initView() {
        if (getArguments() != null) {
            title = getArguments().getString("catName");
            kindId = getArguments().getInt("kindId", 0);
        }
        binding.srLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                PageIndex = 1;
                getData(true);
            }

            @Override
            public void onLoadMore() {
                if (binding.srLayout.mHasMore) {
                    PageIndex += 1;
                    getData(false);
                }
            }
        });
        // Passes the full screen width, while the two activities pass the shorter screen side.
        mWeiSecondAdapter = new WeiSecondAdapter(context, getResources().getDisplayMetrics().widthPixels);
        binding.recyclerView.setAdapter(mWeiSecondAdapter);
    }

    private void getData(final boolean isRefresh) {
        JsonObject params = new JsonObject();
        // Every request sends flag 0 and the kindId from the arguments, which stays 0 when no
        // arguments were set.
        params.addProperty("flag", 0);
        params.addProperty("kind_id", kindId);
        params.addProperty("Sort", "sort desc");
        params.addProperty("PageIndex", PageIndex);
        params.addProperty("PageSize", 20);
        // binding.srLayout is read at send time, so getData must run only while the view exists.
        request = JVolleyUtils.getInstance().send("v9_news_getexcellentmenulist", params, new RefreshRequestCallBack<WeiSecondEntity>(binding.srLayout) {
            @Override
            public void onSuccess(ResponseInfo<WeiSecondEntity> responseInfo) {
                if (null == responseInfo.result) return;
                initRecyclerViewData(responseInfo.result.menuList, isRefresh);
            }
        });
    }

    private void initRecyclerViewData(List<ProgramMenu> menuList, boolean isRefresh) {
        // Late replies after onDestroyView stop here.
        if (binding == null) return;
        if (isRefresh) {
            mWeiSecondAdapter.clear();
        }
        mWeiSecondAdapter.addAll(menuList);
        // A full page of 20 keeps load-more enabled; fewer rows or a null list end it.
        binding.srLayout.mHasMore = menuList != null && menuList.size() >= 20;
        mWeiSecondAdapter.setState(binding.srLayout.mHasMore ? 2 : 1, true);
        mWeiSecondAdapter.notifyDataSetChanged();
        // Opens the tapped program; the boolean argument is true only when is_book is the string
        // "0".
        mWeiSecondAdapter.setOnItemClickListener((position, itemId) -> {
            ProgramMenu menu = (ProgramMenu) mWeiSecondAdapter.getItems().get(position);
            ProgramDetailActivity.launch(context, menu.catid + "", menu.type, menu.dir_type,
                    "0".equals(menu.is_book), menu.vip_type, menu.vip_free, menu.skip_type);
        });
    }
}
