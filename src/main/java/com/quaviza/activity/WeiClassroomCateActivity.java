/*
 * Shows one category of programs, either as swipeable sub-category tabs or as a single paged list.
 * launch puts the category id, title and first tab index into the intent, and onCreate reads them
 * in initView before calling getData. getData sends one list request and picks the layout from the
 * reply. A non-empty kindList fills the pager with one WeiClassroomSecondaryFragment per
 * sub-category and hides the refresh layout. An empty one shows the refresh layout and hands
 * menuList to showProgramList, whose refresh and load-more call getData again after adjusting
 * pageIndex.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.gson.JsonObject;
import com.quaviza.adapter.WeiSecondAdapter;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.entity.WeiSecondEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityWeiClassBinding;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WeiClassroomCateActivity extends BaseActivity {

    /**
     * The same list object is handed to WeiClassPageAdapter and read by the page listener to
     * retitle the screen. It is cleared and refilled on each reply that has a result.
     */
    List<WeiSecondEntity.KindListBean> kindList = new ArrayList<>();
    private ActivityWeiClassBinding binding;
    /**
     * Sub-category id sent as kind_id; it is 0 when the intent carries none.
     */
    private int kindId;
    /**
     * 1-based page number sent as PageIndex; refresh resets it to 1 and load-more increments it.
     */
    private int pageIndex = 1;

    /**
     * position picks the tab shown first when the reply contains sub-categories; list mode does
     * not read it.
     */
    public static void launch(Context context, int catId, String catName, int position) {
        Intent intent = new Intent(context, WeiClassroomCateActivity.class);
        intent.putExtra("kind_id", catId);
        intent.putExtra("title", catName);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityWeiClassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        getData();
    }

    private void initView() {
        String catName = getIntent().getStringExtra("title");
        kindId = getIntent().getIntExtra("kind_id", 0);
        binding.titleLayout.titleContent.setText(catName);
        binding.titleLayout.menuSearch.setVisibility(View.VISIBLE);
        binding.titleLayout.menuSearch.setImageResource(R.drawable.svg_search_icon);
        binding.titleLayout.titleGoback.setOnClickListener(view -> finish());
        binding.titleLayout.menuSearch.setOnClickListener(view -> {
            HomeSearchActivity.Companion.launch(this);
        });
    }

    private void getData() {
        JsonObject params = new JsonObject();
        // flag is fixed at 0 here, while WeiClassroomSecondaryActivity starts category requests at
        // 1.
        params.addProperty("flag", 0);
        params.addProperty("kind_id", kindId);
        params.addProperty("Sort", "sort desc");
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", 20);
        JVolleyUtils.getInstance().send("v9_news_getexcellentmenulist", params, new RequestCallBack<WeiSecondEntity>() {
            @Override
            public void onSuccess(ResponseInfo<WeiSecondEntity> responseInfo) {

                // A reply without a result leaves the current screen as it is.
                if (null == responseInfo.result) return;
                // Cleared before refilling so that repeated replies do not pile up tabs; the pager
                // adapter holds this same list.
                kindList.clear();
                if (responseInfo.result.kindList != null) {
                    kindList.addAll(responseInfo.result.kindList);
                }
                // Missing or empty sub-categories switch to list mode: the pager and indicator are
                // hidden and the refresh layout shows the menus directly.
                if (kindList == null || kindList.isEmpty()) {
                    binding.viewPager.setVisibility(View.GONE);
                    binding.indicator.setVisibility(View.GONE);
                    binding.srLayout.setVisibility(View.VISIBLE);
                    showProgramList(responseInfo.result.menuList);
                } else {
                    // Tab titles are collected in kindList order, so each indicator label matches
                    // the page WeiClassPageAdapter builds at that index.
                    ArrayList<String> items = new ArrayList<>();
                    for (WeiSecondEntity.KindListBean item : responseInfo.result.kindList) {
                        items.add(item.kindName);
                    }
                    // A new pager adapter is built for every reply that has sub-categories.
                    binding.viewPager.setAdapter(new WeiClassPageAdapter(WeiClassroomCateActivity.this, kindList));
                    binding.indicator.setViewPager(binding.viewPager, items);
                    binding.viewPager.setVisibility(View.VISIBLE);
                    binding.indicator.setVisibility(View.VISIBLE);
                    binding.srLayout.setVisibility(View.GONE);
                    // Opens the tab requested through launch, defaulting to the first.
                    binding.viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
                }
            }

            @Override
            public void onFinish(boolean isSusccess) {
                super.onFinish(isSusccess);
                // Ends the refresh layout's loading state once the request finishes, whether or
                // not it succeeded.
                binding.srLayout.onComplete();
            }
        });
        // Registered on every getData call. onPageSelected replaces the category title set in
        // initView with the selected sub-category's name.
        binding.indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes kindList directly, because the pages were built from that same
                // list.
                binding.titleLayout.titleContent.setText(kindList.get(position).kindName);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reuses the attached adapter, building one on the first call. Paging state lives only in pageIndex and the refresh
     * layout's mHasMore.
     */
    private void showProgramList(List<ProgramMenu> menuList) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        WeiSecondAdapter mWeiSecondAdapter = binding.recyclerView.getAdapter() instanceof WeiSecondAdapter
                ? (WeiSecondAdapter) binding.recyclerView.getAdapter()
                : new WeiSecondAdapter(context, Math.min(ScreenUtils.getScreenWidth(context),
                ScreenUtils.getScreenHeight(context)));

        binding.recyclerView.setAdapter(mWeiSecondAdapter);
        // The listener is set here and not in initView, so refresh and load-more are wired only
        // once list mode has been entered.
        binding.srLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // mHasMore comes from the size of the last page, so a short page stops further
                // loads.
                if (binding.srLayout.mHasMore) {
                    pageIndex++;
                    getData();
                }
            }
        });
        binding.recyclerView.setAdapter(mWeiSecondAdapter);
        // On page 1 (first load or refresh) the old rows are dropped; later pages append.
        if (pageIndex == 1) {
            mWeiSecondAdapter.clear();
        }
        mWeiSecondAdapter.addAll(menuList);
        // A full page signals that more may follow: 20 rows gives true, while 13 rows or a null
        // list gives false.
        binding.srLayout.mHasMore = menuList != null && menuList.size() >= 20;

        // State 2 is used when more pages are expected and 1 otherwise.
        mWeiSecondAdapter.setState(binding.srLayout.mHasMore ? 2 : 1, true);
        mWeiSecondAdapter.notifyDataSetChanged();
        // Opens the tapped program. The row is cast to ProgramMenu, and the boolean argument is
        // true only when is_book is the string "0".
        mWeiSecondAdapter.setOnItemClickListener((position, itemId) -> {
            ProgramMenu menu = (ProgramMenu) mWeiSecondAdapter.getItems().get(position);
            ProgramDetailActivity.launch(context, menu.catid + "", menu.type, menu.dir_type,
                    "0".equals(menu.is_book), menu.vip_type, menu.vip_free, menu.skip_type);
        });
    }

    /**
     * Builds one WeiClassroomSecondaryFragment per sub-category from its name and kindId; the page
     * count follows kindList.size().
     */
    private static class WeiClassPageAdapter extends FragmentStateAdapter {

        /**
         * Same list object as the activity's kindList, so the activity's clear and refill change
         * what this adapter sees.
         */
        private final List<WeiSecondEntity.KindListBean> kindList;

        public WeiClassPageAdapter(@NonNull FragmentActivity fragmentActivity, List<WeiSecondEntity.KindListBean> kindList) {
            super(fragmentActivity);
            this.kindList = kindList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            WeiSecondEntity.KindListBean kindListBean = kindList.get(position);
            return WeiClassroomSecondaryFragment.newInstance(kindListBean.kindName, kindListBean.kindId);
        }

        @Override
        public int getItemCount() {
            return kindList.size();
        }
    }

}
