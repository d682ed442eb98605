/*
 * Shows a paged, refreshable list of menu entries for one category, fetched from a backend method
 * picked by the category id. launch passes the name and id as extras, and onCreate reads them
 * before building the adapter and registering the refresh listener. Pull-to-refresh resets
 * pageIndex to 1 and load-more advances it, and both go through getData, whose callback fills the
 * adapter. After a refresh that returns items, ad entries from a configured JSON list are inserted
 * at configured positions, except in periodical mode. Item clicks route by item type and fields to
 * web, detail, video or morning-reading screens.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.activity.articles.entity.VideoTopEntity;
import com.quaviza.activity.morningreading.MorningReadingHomeActivity;
import com.quaviza.activity.video.VideoTopListActivity;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.adapter.ProgramMenuRecycleAdapter;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.entity.AdShowEntity;
import com.quaviza.entity.IKekeAd;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.entity.RecommendPic;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.KVolley;
import com.quaviza.http.RefreshRequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.AdRandomUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.databinding.ActivityProgramBinding;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.news.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

public class ProgramSecondaryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys shared by launch and onCreate.
     */
    private static final String KEY_CAT_NAME = "cat_name";
    private static final String KEY_CAT_ID = "cat_id";
    private static final int PAGE_SIZE = 20;
    private ActivityProgramBinding binding;
    private ProgramMenuRecycleAdapter programMenuRecycleAdapter;
    private String catId;
    /**
     * Recomputed on every response: false when the page came back null or empty.
     */
    private boolean isLoadData = true;
    /**
     * One-based page number: reset to 1 on refresh and incremented on load-more, and it also picks
     * the cache mode in getData.
     */
    private int pageIndex = 1;
    private String catName;
    /**
     * True only when catId is "18071"; it is passed to the adapter, picks the staggered grid in
     * landscape and suppresses ad insertion.
     */
    private boolean isPeriodical = false;

    public static void launch(Context context, String cat_name, String cat_id) {
        Intent intent = new Intent(context, ProgramSecondaryActivity.class);
        intent.putExtra(KEY_CAT_NAME, cat_name);
        intent.putExtra(KEY_CAT_ID, cat_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        // Phones are locked to portrait, while tablets keep their orientation, so the layout
        // manager chosen below must match whichever orientation they are in.
        if (!ScreenUtils.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = ActivityProgramBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        catName = getIntent().getStringExtra(KEY_CAT_NAME);
        catId = getIntent().getStringExtra(KEY_CAT_ID);
        isPeriodical = "18071".equals(catId);
        // initView must run before the refresh below, because getData's callback uses
        // programMenuRecycleAdapter, which initView creates.
        initView();
        binding.srLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // A refresh always asks for page 1, so the request uses the cache-on mode and may
                // trigger ad insertion.
                pageIndex = 1;
                getData(true);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; if that page comes back empty, the
                // adapter switches to its no-more state but pageIndex stays advanced.
                pageIndex++;
                getData(false);
            }
        });
        // Starts the first load by the same path a user pull takes.
        binding.srLayout.onRefresh();
        // Portrait gives a single-column list; in landscape a normal category gets a 3-column grid
        // and the periodical one a 2-column staggered grid.
        if (ScreenUtils.getScreenOrientation(this) == Configuration.ORIENTATION_PORTRAIT) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            if (!isPeriodical) {
                binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            } else {
                binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            }
        }

        // The setting defaults to true, so the button shows unless the setting was stored as
        // false.
        if (SPUtil.get("setting_keke_ai_enable", true)) {
            binding.ivAiKeke.setVisibility(View.VISIBLE);
        } else {
            binding.ivAiKeke.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Same choice as in onCreate, made from the new orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            if (!isPeriodical) {
                binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            } else {
                binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            }
        }
    }

    /**
     * Sends one page request; isRefresh is only forwarded to the adapter and decides whether ads
     * are added.
     */
    private void getData(final boolean isRefresh) {
        JsonObject map = new JsonObject();
        map.addProperty("catid", catId);
        map.addProperty("PageIndex", pageIndex);
        map.addProperty("PageSize", PAGE_SIZE);
        map.addProperty("Sort", "sort desc");
        map.addProperty("flag", 1);
        String method;
        // The ids "-1" and "-2" select their own backend methods; any other id uses the
        // sub-category method with the same body.
        switch (catId) {
            case "-1":
                method = "v9_news_getuserlatelystudymenulist";
                break;
            case "-2":
                method = "personality_getmenuteachpagelist";
                break;
            default:
                method = "v9_news_getsubcategorysad";
                break;
        }

        // Page 1 is requested with CACHE_ON_LOAD_LOCAL_NET and later pages with CACHE_OFF.
        JVolleyUtils.getInstance().send(method, map
                , new RefreshRequestCallBack<List<ProgramMenu>>(binding.srLayout) {

                    @Override
                    public void onSuccess(ResponseInfo<List<ProgramMenu>> responseInfo) {
                        try {
                            // A null or empty list is treated as the end of the data.
                            isLoadData = responseInfo.result != null && responseInfo.result.size() > 0;
                            if (isLoadData) {
                                programMenuRecycleAdapter.bindData(isRefresh, responseInfo.result);
                            } else {
                                programMenuRecycleAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                            }
                            // Ads are added only after a refresh that returned items outside
                            // periodical mode, so appended pages and empty lists never get them.
                            if (isRefresh && isLoadData && !isPeriodical) {
                                addKekeAd();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, pageIndex == 1 ? JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET : JVolleyUtils.CACHE_OFF);
    }


    private void initView() {
        binding.titleContent.setText(catName);
        binding.menuSearch.setOnClickListener(this);
        binding.backBtn.setOnClickListener(this);
        // The adapter must exist before initAd attaches it to the RecyclerView.
        programMenuRecycleAdapter = new ProgramMenuRecycleAdapter(isPeriodical);
        initAd();

        programMenuRecycleAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
            IKekeAd item = programMenuRecycleAdapter.getItem(position);
            if (item instanceof ProgramMenu) {
                ProgramMenu menu = (ProgramMenu) item;
                //是否是外链
                if (menu.is_web == 1) {
                    BaseWebActivity.launch(getThis(), menu.url);
                } else if (menu.catid == 17659) {
                    MorningReadingHomeActivity.Companion.launch(this);
                } else {
                    try {
                        // isBook is true only for the string "0", so is_book "1" or null gives
                        // false.
                        boolean isBook = "0".equals(menu.is_book);
                        ProgramDetailActivity.launch(getThis(), menu.catid + "", menu.type, menu.dir_type, isBook, menu.vip_type, menu.vip_free, menu.skip_type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (item instanceof RecommendPic) {
                RecommendPic pic = (RecommendPic) item;
                // The click is reported for every banner, even when from_type matches none of the
                // cases below.
                KVolley.addBannerClickRate(pic.banner_id);
                // from_type 0 opens the detail screen, 1 the video list and 2 the url; any other
                // value only reports the click.
                switch (pic.from_type) {
                    case 0:
                        // Like menus, a banner counts as a book when its isBook field is 0.
                        ProgramDetailActivity.launch(getThis(), pic.id, pic.type, pic.dir_type, pic.isBook == 0, pic.vip_type, pic.vip_free, pic.skip_type);
                        break;
                    case 1:
                        VideoTopListActivity.launch(getThis(), VideoTopEntity.fromBanner(pic));
                        break;
                    case 2:
                        BaseWebActivity.launch(getThis(), pic.url);
                        break;
                }

            }
        });
    }

    private void initAd() {
        binding.recyclerView.setAdapter(programMenuRecycleAdapter);

    }

    /**
     * Reads the category-list ad slot, parses ad_list into RecommendPic entries and asks
     * AdRandomUtils for at most one ad per configured index.
     */
    private void addKekeAd() {
        AdShowEntity adShowEntity = AdShowEntity.getAdByAId(AdShowEntity.ID_CATGORY_LIST);
        // Stops when the slot is missing, hidden or has no insert positions.
        if (adShowEntity == null || !adShowEntity.mAdIsShow || adShowEntity.mAdIndexs.length <= 0)
            return;
        String ad_list = BigJsonConfig.getInstance().getString("ad_list");
        if (!TextUtils.isEmpty(ad_list)) {
            try {
                ArrayList<RecommendPic> langList = JsonFactory.fromJson(ad_list, new TypeToken<ArrayList<RecommendPic>>() {
                }.getType());
                ArrayList<IKekeAd> ads = AdRandomUtils.getAdsByType(langList, parseInt(catId), 7, adShowEntity.mAdIndexs.length);
                if (ads != null && ads.size() > 0) {
                    // The count is read again on each pass, so earlier insertions shift it: with
                    // positions [3, 10], two ads and 8 items, the first ad goes to 3 (9 items),
                    // then 10 > 9 stops the loop.
                    for (int i = 0; i < adShowEntity.mAdIndexs.length && i < ads.size(); i++) {
                        if (adShowEntity.mAdIndexs[i] > programMenuRecycleAdapter.getCount()) {
                            break;
                        }
                        programMenuRecycleAdapter.addItem(adShowEntity.mAdIndexs[i], ads.get(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * "-1" parses to -1, while null or non-numeric ids fall back to 0.
     */
    private int parseInt(String catId) {
        try {
            return Integer.parseInt(catId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.backBtn) {
            finish();
        } else if (view == binding.menuSearch) {
            HomeSearchActivity.Companion.launch(this);
        }
    }
}
