/*
 * Shows a paged list of entries fetched with the "v9_news_getindexarticlelistnew" request, and
 * opens the entry the user taps. The category ids saved in LatestArticlesDbAdapter are read once
 * in onCreate and sent with every page request. The searchType argument decides whether results
 * are parsed as Channel items or as ProgramMenu items sorted by catid. Pull-to-refresh resets
 * pageIndex to 1 and load-more increments it; both go through loadData, and after each first page
 * addKekeAd inserts configured banner ads into the adapter. Response callbacks check binding for
 * null because onDestroyView clears it while requests may still be pending.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.activity.BaseWebActivity;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.articles.entity.VideoTopEntity;
import com.quaviza.activity.video.VideoTopListActivity;
import com.quaviza.adapter.LatestArticlesRecyclerAdapter;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.constant.StudyLevelConfig;
import com.quaviza.db.LatestArticlesDbAdapter;
import com.quaviza.entity.AdShowEntity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.LatestEntity;
import com.quaviza.entity.ProNewestPushModule;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.entity.RecommendPic;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.KVolley;
import com.quaviza.http.RefreshRequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ArticleManager;
import com.quaviza.utils.AdRandomUtils;
import com.velviria.databinding.FragmentLatestArticleListBinding;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.news.utils.JsonFactory;

import java.util.ArrayList;

public class LatestArticleListFragment extends BaseFragment {
    private FragmentLatestArticleListBinding binding;
    private boolean isLoadData = true;
    /**
     * A value of 0 requests Channel results. Any other value requests ProgramMenu results with a
     * Sort parameter, and the value is also copied onto inserted ads.
     */
    private int searchType;

    /**
     * Load-more raises this before the request is sent, so callbacks compare it with 1 to choose
     * between replacing and appending.
     */
    private int pageIndex;//页码，从1开始
    private ArrayList<ProNewestPushModule> selectList;
    private LatestArticlesRecyclerAdapter latestArticlesRecyclerAdapter;
    /**
     * Holds the latest non-empty Channel page and is given to the player when a Channel item is
     * tapped. An empty response leaves the previous page here, and page 2 replaces page 1 rather
     * than extending it.
     */
    ArrayList<Channel> channels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchType = bundle.getInt("searchType", 0);
        }
        pageIndex = 1;
        // Read here, before onActivityCreated starts the first refresh, so getCatIds already has
        // the selection for page 1. This class does not reload it afterwards.
        selectList = LatestArticlesDbAdapter.getInstance(context).getSelectList();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLatestArticleListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that network callbacks arriving after the view is gone see null and return
        // without touching the layout.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before the click and refresh listeners are set, because both read
        // it, and before onRefresh below starts the first loadData.
        latestArticlesRecyclerAdapter = new LatestArticlesRecyclerAdapter();
        binding.recyclerView.setAdapter(latestArticlesRecyclerAdapter);
        initAd();
        latestArticlesRecyclerAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
            LatestEntity entity = latestArticlesRecyclerAdapter.getItem(position);
            // Banner ads are recognised by class first, so whatever latestType they carry, a tap
            // is routed by from_type and returns without notifyItemChanged.
            if (entity instanceof RecommendPic) {
                RecommendPic pic = (RecommendPic) entity;
                KVolley.addBannerClickRate(pic.banner_id);
                switch (pic.from_type) {
                    case 0:
                        ProgramDetailActivity.launch(getActivity(),
                                pic.id, pic.type, pic.dir_type, pic.isBook == 0,
                                pic.vip_type, pic.vip_free, pic.skip_type);
                        break;
                    case 2:
                        BaseWebActivity.launch(getActivity(), pic.url);
                        break;
                    case 1:
                        VideoTopListActivity.launch(getActivity(), VideoTopEntity.fromBanner(pic));
                        break;
                }
                return;
            } else {
                switch (entity.getLatestType()) {
                    case 0:
                        if (entity instanceof Channel) {
                            Channel model = (Channel) entity;
                            //修改播放列表
                            try {
                                // Channels of type 1, 5 or 6 leave the player's list alone; any
                                // other type filters the player list from the current page by that
                                // type. The exception is swallowed so a player problem does not
                                // stop the item from opening.
                                if (model.type != 1 && model.type != 5 && model.type != 6) {
                                    app.player.refreshMusicListFiltrate(channels, model.type);
                                }
                            } catch (Exception e) {
                            }

                            ArticleManager.enterAD(context, model);
                        }
                        break;
                    case 1:
                        // A latestType of 1 is cast to ProgramMenu. Its is_book string is compared
                        // with "0", while banners compare an int isBook with 0.
                        ProgramMenu programMenu1 = (ProgramMenu) entity;
                        ProgramDetailActivity.launch(getActivity(), programMenu1.catid + "",
                                programMenu1.type, programMenu1.dir_type, "0".equals(programMenu1.is_book), programMenu1.vip_type, programMenu1.vip_free, programMenu1.skip_type);
                        break;
                }
            }
            // Reached for taps on non-banner items of every latest type, including types that
            // match no case, and refreshes that row.
            adapter.notifyItemChanged(position);

        });
        binding.srLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadData();
            }
        });
        // Loads the first page through onRefreshing, the same path a user pull takes.
        binding.srLayout.onRefresh();
    }

    /**
     * Called only after a first-page result. Ads are inserted in mAdIndexs order and each insert
     * grows the adapter, so later positions already count earlier ads. The loop stops at the first
     * position past the current count. Example: positions {3, 8} over 5 items put an ad at 3,
     * giving 6 items, then stop because 8 > 6. On a parse or insert error the stack trace is
     * printed and the remaining ads are skipped.
     */
    private void addKekeAd() {
        AdShowEntity adShowEntity = AdShowEntity.getAdByAId(AdShowEntity.ID_CATGORY_LIST);
        if (adShowEntity != null && adShowEntity.mAdIsShow && adShowEntity.mAdIndexs.length > 0) {
            String toJson = BigJsonConfig.getInstance().getString("ad_list");
            if (!TextUtils.isEmpty(toJson)) {
                try {
                    ArrayList<RecommendPic> pics = JsonFactory.fromJson(toJson, new TypeToken<ArrayList<RecommendPic>>() {
                    }.getType());
                    // Asks for one ad per configured position. If fewer ads come back, the k <
                    // tps.size() check ends the loop early.
                    ArrayList<RecommendPic> tps = AdRandomUtils.getAdsByType(pics, -1, 7, adShowEntity.mAdIndexs.length);
                    if (tps != null && tps.size() > 0) {
                        for (int k = 0; k < adShowEntity.mAdIndexs.length && k < tps.size()
                                && adShowEntity.mAdIndexs[k] <= latestArticlesRecyclerAdapter.getCount(); k++) {
                            RecommendPic tp = tps.get(k);
                            tp.latestType = searchType;
                            latestArticlesRecyclerAdapter.addItem(adShowEntity.mAdIndexs[k], tp);
                        }
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        }
    }

    private void initAd() {
        if (getActivity() == null) return;
        binding.recyclerView.setAdapter(latestArticlesRecyclerAdapter);
    }


    private void loadData() {
        JsonObject requestParams = new JsonObject();
        // getCatIds returns null for an empty selection, and Gson's JsonObject.add stores that as
        // a JSON null for catidlist.
        requestParams.add("catidlist", getCatIds());
        requestParams.addProperty("PageIndex", pageIndex);
        requestParams.addProperty("PageSize", 20);
        requestParams.addProperty("searchtype", searchType);
        requestParams.addProperty("level", StudyLevelConfig.getInstance().getLevel());
        if (searchType == 0) {
            JVolleyUtils.getInstance().send("v9_news_getindexarticlelistnew", requestParams, new RefreshRequestCallBack<ArrayList<Channel>>(binding.srLayout) {

                @Override
                public void onSuccess(ResponseInfo<ArrayList<Channel>> result) {
                    if (binding == null) return;
                    if (result.result != null && result.result.size() > 0) {
                        // Only non-empty pages replace channels, so a tap after an empty last page
                        // still passes the previous page to the player.
                        channels = result.result;
                    }
                    isLoadData = result.result != null && result.result.size() > 0;
                    if (isLoadData) {
                        // On page 1 old items are replaced, and later pages append. The footer
                        // state is 2 when srLayout.mHasMore is set and 1 otherwise.
                        latestArticlesRecyclerAdapter.bindData((pageIndex == 1), result.result);
                        latestArticlesRecyclerAdapter.setState(binding.srLayout.mHasMore ? 2 : 1, true);
                    } else {
                        // An empty first page clears the list. An empty later page keeps what is
                        // shown and only marks the list as having no more.
                        if (pageIndex == 1) {
                            latestArticlesRecyclerAdapter.bindData(true, new ArrayList<Channel>());
                        }
                        latestArticlesRecyclerAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                    }
                    // Runs after every first-page response, including an empty one. With 0 items,
                    // only a position of 0 passes the count check in addKekeAd.
                    if (pageIndex == 1) {
                        addKekeAd();
                    }
                }
            });
        } else {
            // Only the ProgramMenu search adds a Sort of catid descending; the rest of the request
            // matches the Channel branch.
            requestParams.addProperty("Sort", "catid desc");
            JVolleyUtils.getInstance().send("v9_news_getindexarticlelistnew", requestParams, new RefreshRequestCallBack<ArrayList<ProgramMenu>>(binding.srLayout) {


                @Override
                public void onSuccess(ResponseInfo<ArrayList<ProgramMenu>> result) {
                    if (binding == null) return;
                    isLoadData = result.result != null && result.result.size() > 0;
                    if (isLoadData) {
                        latestArticlesRecyclerAdapter.bindData((pageIndex == 1), result.result);
                        latestArticlesRecyclerAdapter.setState(binding.srLayout.mHasMore ? 2 : 1, true);
                    } else {
                        if (pageIndex == 1) {
                            latestArticlesRecyclerAdapter.bindData(true, new ArrayList<ProgramMenu>());
                        }
                        latestArticlesRecyclerAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                    }
                    if (pageIndex == 1) {
                        addKekeAd();
                    }
                }
            });
        }
    }


    private JsonArray getCatIds() {
        // Returns null rather than an empty array when nothing is selected.
        if (selectList == null || selectList.size() == 0) {
            return null;
        }
        JsonArray catids = new JsonArray();
        for (ProNewestPushModule module : selectList) {
            catids.add(module.catid);
        }
        return catids;
    }
}
