/*
 * Shows a paged video list fetched with the "v9_news_getindexvideolist" request, always parsed as
 * Channel items, and opens the entry the user taps. Pull-to-refresh sets pageIndex to 1 and
 * load-more increments it; both go through loadData, whose callback binds or appends the page and
 * keeps every loaded Channel in channels. After each first page, addKekeAd inserts configured
 * banner ads at their positions. Taps are routed by getLatestType: Channel items push channels
 * into the player's media queue before opening, banner ads open by from_type, and ProgramMenu
 * items open the detail screen.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.quaviza.entity.AdShowEntity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.LatestEntity;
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

public class LatestArticleVideoFragment extends BaseFragment {
    private FragmentLatestArticleListBinding binding;
    private boolean isLoadData = true;
    private LatestArticlesRecyclerAdapter latestArticlesRecyclerAdapter;
    private int pageIndex;//页码，从1开始
    /**
     * Holds every Channel loaded since the last refresh: it is cleared on page 1 and extended by
     * each later page, so a tap gives the player the whole loaded list. It is created here, so
     * update gets an empty list even before any response arrives.
     */
    ArrayList<Channel> channels = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onActivityCreated starts the first refresh.
        pageIndex = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLatestArticleListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        latestArticlesRecyclerAdapter = new LatestArticlesRecyclerAdapter();
        // The adapter and both listeners are set before srLayout.onRefresh, which starts the first
        // load.
        binding.recyclerView.setAdapter(latestArticlesRecyclerAdapter);
        initAd();
        latestArticlesRecyclerAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
            LatestEntity entity = latestArticlesRecyclerAdapter.getItem(position);
            // Banner ads are handled only under latestType 0. A tap on any type other than 0 or 1
            // returns without refreshing the row.
            switch (entity.getLatestType()) {
                case 0:
                    if (entity instanceof Channel) {
                        try {
                            // The whole loaded list replaces the media queue before the item
                            // opens. A failure here is swallowed so the item still opens.
                            app.player.getMediaQueue().update(channels);
                        } catch (Exception e) {
                        }
                        Channel model = (Channel) entity;
                        ArticleManager.enterAD(context, model);
                    } else if (entity instanceof RecommendPic) {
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
                    }
                    break;
                case 1:
                    ProgramMenu programMenu1 = (ProgramMenu) entity;
                    ProgramDetailActivity.launch(getActivity(), programMenu1.catid + "",
                            programMenu1.type, programMenu1.dir_type, "0".equals(programMenu1.is_book), programMenu1.vip_type, programMenu1.vip_free, programMenu1.skip_type);
                    // ProgramMenu taps return before notifyItemChanged, so only latestType 0 taps
                    // refresh their row.
                    return;
                default:
                    return;
            }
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
        binding.srLayout.onRefresh();
    }

    /**
     * Ads are inserted in mAdIndexs order and each insert grows the adapter, so later positions
     * already count earlier ads. The loop ends at the first position past the current count, or
     * when ads or positions run out. Example: positions {2, 4} over 3 items put an ad at 2, giving
     * 4 items; then 4 ≤ 4 puts the second ad at the end. On a parse error nothing is inserted and
     * the stack trace is printed.
     */
    private void addKekeAd() {
        AdShowEntity adShowEntity = AdShowEntity.getAdByAId(AdShowEntity.ID_CATGORY_LIST);
        if (adShowEntity != null && adShowEntity.mAdIsShow && adShowEntity.mAdIndexs.length > 0) {
            String toJson = BigJsonConfig.getInstance().getString("ad_list");
            if (!TextUtils.isEmpty(toJson)) {
                try {
                    ArrayList<RecommendPic> pics = JsonFactory.fromJson(toJson, new TypeToken<ArrayList<RecommendPic>>() {
                    }.getType());
                    // Asks for one ad per configured position.
                    ArrayList<RecommendPic> tps = AdRandomUtils.getAdsByType(pics, -1, 7, adShowEntity.mAdIndexs.length);
                    if (tps != null && tps.size() > 0) {
                        for (int k = 0; k < adShowEntity.mAdIndexs.length && k < tps.size()
                                && adShowEntity.mAdIndexs[k] <= latestArticlesRecyclerAdapter.getCount(); k++) {
                            RecommendPic tp = tps.get(k);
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
        binding.recyclerView.setAdapter(latestArticlesRecyclerAdapter);
    }


    private void loadData() {
        JsonObject requestParams = new JsonObject();
        // No category ids or search type are sent; the request carries only paging and the study
        // level.
        requestParams.addProperty("PageIndex", pageIndex);
        requestParams.addProperty("PageSize", 20);
        requestParams.addProperty("level", StudyLevelConfig.getInstance().getLevel());
        JVolleyUtils.getInstance().send("v9_news_getindexvideolist", requestParams, new RefreshRequestCallBack<ArrayList<Channel>>(binding.srLayout) {

            @Override
            public void onSuccess(ResponseInfo<ArrayList<Channel>> result) {
                if (binding == null) return;
                isLoadData = result.result != null && result.result.size() > 0;
                // Page 1 empties channels before adding, so a refresh does not stack onto older
                // pages. A null result adds nothing.
                if (pageIndex == 1) channels.clear();
                if (result.result != null) {
                    channels.addAll(result.result);
                }
                if (isLoadData) {
                    // On page 1 the shown items are replaced, and later pages append. The footer
                    // state is 2 when srLayout.mHasMore is set and 1 otherwise.
                    latestArticlesRecyclerAdapter.bindData((pageIndex == 1), result.result);
                    latestArticlesRecyclerAdapter.setState(binding.srLayout.mHasMore ? 2 : 1, true);
                } else {
                    // An empty page, even page 1, only changes the footer state; the items already
                    // shown stay.
                    latestArticlesRecyclerAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                }
                // Ads are inserted after every first-page response, including an empty one.
                if (pageIndex == 1) {
                    addKekeAd();
                }
            }
        });

    }
}
