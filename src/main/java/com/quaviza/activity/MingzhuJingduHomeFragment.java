/*
 * Shows one category's sub-programs as a paged list that the user can refresh or extend, with
 * recommendation banners mixed in after each refresh. newInstance stores the category name and id
 * as fragment arguments, and onViewCreated reads them back, builds the adapter in initView, wires
 * the refresh layout and requests the first load. getData sends the category id and page number.
 * Its callback either binds the returned page into the shared adapter or marks the adapter as
 * having no more items, then calls addKekeAd to insert banners at configured positions. The layout
 * manager depends on screen orientation and on whether the category id equals the literal 18071,
 * and it is chosen both at creation and on configuration changes.
 */
package com.quaviza.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.KVolley;
import com.quaviza.http.RefreshRequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.AdRandomUtils;
import com.quaviza.utils.ScreenUtils;
import com.velviria.databinding.FragMingzhujingduHomeBinding;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.news.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

public class MingzhuJingduHomeFragment extends BaseFragment implements View.OnClickListener {

    private FragMingzhujingduHomeBinding binding;

    private ProgramMenuRecycleAdapter programMenuRecycleAdapter;

    private static final int PAGE_SIZE = 20;

    /**
     * Argument keys written by newInstance and read back in onViewCreated; both sides must use
     * these same constants.
     */
    private static final String KEY_CAT_NAME = "cat_name";
    private static final String KEY_CAT_ID = "cat_id";
    private String catName;
    private String catId;
    private boolean isLoadData = true;
    /**
     * 1-based page number sent as PageIndex; it is reset to 1 on refresh and incremented before
     * each load-more request, so the first load-more after a refresh fetches page 2.
     */
    private int pageIndex = 1;
    /**
     * True only when catId equals the literal 18071; it switches the adapter mode, blocks banner
     * insertion and selects the staggered landscape layout.
     */
    private boolean isPeriodical = false;

    /**
     * Arguments go through a Bundle so the system can restore them when it recreates the fragment;
     * title and catId are stored as given, even if null.
     */
    public static MingzhuJingduHomeFragment newInstance(String title, String catId) {
        MingzhuJingduHomeFragment fragment = new MingzhuJingduHomeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CAT_NAME, title);
        args.putString(KEY_CAT_ID, catId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragMingzhujingduHomeBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the method stops here, so no adapter, refresh listener or layout
        // manager is set up and nothing is loaded.
        if (getArguments() == null) return;
        catName = getArguments().getString(KEY_CAT_NAME);
        catId = getArguments().getString(KEY_CAT_ID);
        isPeriodical = "18071".equals(catId);
        // initView must run before any refresh is triggered, because the response callback writes
        // into programMenuRecycleAdapter.
        initView();

        binding.srLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                pageIndex = 1;
                getData(true);
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                getData(false);
            }
        });

        // Requests the initial refresh from the layout once the listener above is in place.
        binding.srLayout.onRefresh();

        // Portrait always gets a single-column list; in landscape, ordinary categories get a
        // 3-column grid and the periodical category a 2-column vertical staggered grid.
        if (ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_PORTRAIT) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else if (!isPeriodical) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        } else {
            binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Repeats the layout choice made in onViewCreated, but takes the orientation from the new
        // configuration instead of querying the screen.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else if (!isPeriodical) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        } else {
            binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        }
    }

    /**
     * isRef tells whether this load is a refresh or a load-more; it is passed to the adapter and
     * also decides whether banners are inserted.
     */
    private void getData(boolean isRef) {
        // pageIndex is read while the request is built, so the value set by onRefreshing or
        // onLoadMore just before the call is the one sent; page 1 also selects the
        // local-then-network cache mode passed as the last argument.
        JsonObject object = new JsonObject();
        object.addProperty("catid", catId);
        object.addProperty("PageIndex", pageIndex);
        object.addProperty("PageSize", PAGE_SIZE);
        object.addProperty("Sort", "sort desc");
        object.addProperty("flag", 1);
        // cache mode: first page and later pages use different cache strategies
        JVolleyUtils.getInstance().send("v9_news_getsubcategorysad", object, new RefreshRequestCallBack<List<ProgramMenu>>(binding.srLayout) {
            @Override
            public void onSuccess(ResponseInfo<List<ProgramMenu>> responseInfo) {
                try {
                    // A null or empty page counts as the end of the data, and the adapter is
                    // switched to STATE_NO_MORE instead of being given items.
                    isLoadData = responseInfo.result != null && responseInfo.result.size() > 0;
                    if (isLoadData)
                        programMenuRecycleAdapter.bindData(isRef, responseInfo.result);
                    else programMenuRecycleAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                    // Banners are inserted only after a refresh, never after a load-more page, and
                    // never for the periodical category.
                    if (isRef && !isPeriodical) {
                        addKekeAd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, pageIndex == 1 ? JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET : JVolleyUtils.CACHE_OFF);
    }

    private void initView() {
        // The adapter is created with the periodical flag and attached before the click listener
        // is registered.
        programMenuRecycleAdapter = new ProgramMenuRecycleAdapter(isPeriodical);
        initAd();
        // Items are either ProgramMenu entries from the server page or RecommendPic banners
        // inserted by addKekeAd, and each type is routed differently.
        programMenuRecycleAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
            IKekeAd item = programMenuRecycleAdapter.getItem(position);
            if (item instanceof ProgramMenu) {
                ProgramMenu entity = (ProgramMenu) item;
                // For a program menu, the web flag is checked first, then the literal catid 17659
                // opens the morning-reading screen, and any other entry opens the program detail
                // screen; is_book is a string here, so only "0" gives true.
                if (entity.is_web == 1)
                    BaseWebActivity.launch(context, entity.url);
                else if (entity.catid == 17659) {
                    MorningReadingHomeActivity.Companion.launch(context);
                } else
                    try {
                        ProgramDetailActivity.launch(context, entity.catid + "", entity.type, entity.dir_type, "0".equals(entity.is_book), entity.vip_type, entity.vip_free, entity.skip_type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            } else if (item instanceof RecommendPic) {
                RecommendPic programMenu = (RecommendPic) item;
                // The banner click is counted before routing, so it is recorded even when
                // from_type is not 0, 1 or 2 and nothing opens.
                KVolley.addBannerClickRate(programMenu.banner_id);
                switch (programMenu.from_type) {
                    case 0:
                        // Unlike ProgramMenu, the banner's isBook is numeric and is compared with
                        // 0.
                        ProgramDetailActivity.launch(context, programMenu.id, programMenu.type, programMenu.dir_type, programMenu.isBook == 0, programMenu.vip_type, programMenu.vip_free, programMenu.skip_type);
                        break;
                    case 1:
                        VideoTopListActivity.launch(context, VideoTopEntity.fromBanner(programMenu));
                        break;
                    case 2:
                        BaseWebActivity.launch(context, programMenu.url);
                        break;

                }
            }
        });
    }

    private void initAd() {
        // Only attaches the adapter; the banners themselves are inserted later by addKekeAd.
        binding.recyclerView.setAdapter(programMenuRecycleAdapter);
    }

    private void addKekeAd() {
        final AdShowEntity adShowEntity = AdShowEntity.getAdByAId(AdShowEntity.ID_CATGORY_LIST);
        // Banners need an ad config for the category list that is switched on and has at least one
        // insertion index; mAdIndexs holds those positions in order.
        if (adShowEntity != null && adShowEntity.mAdIsShow && adShowEntity.mAdIndexs.length > 0) {

            // Candidate banners come from the ad_list JSON string in BigJsonConfig, which is
            // parsed into RecommendPic objects.
            final String list_ = BigJsonConfig.getInstance().getString("ad_list");
            if (!TextUtils.isEmpty(list_)) {
                try {
                    ArrayList<RecommendPic> recommendPics = JsonFactory.fromJson(list_, new TypeToken<ArrayList<RecommendPic>>() {
                    }.getType());
                    // Asks for at most as many banners as there are insertion indexes, filtered by
                    // this category id (0 if it is not numeric) and the constant 7.
                    ArrayList<RecommendPic> ads = AdRandomUtils.getAdsByType(recommendPics, parseInt(catId), 7, adShowEntity.mAdIndexs.length);
                    if (ads != null && ads.size() > 0) {
                        // Stops at whichever runs out first: indexes, banners, or an index beyond
                        // the current item count. Example: with indexes {3, 8}, two banners and
                        // five items, the first banner goes in at 3 and the count becomes 6, then
                        // the loop stops because 8 > 6.
                        for (int i = 0; i < adShowEntity.mAdIndexs.length
                                && i < ads.size() && adShowEntity.mAdIndexs[i] <= programMenuRecycleAdapter.getCount(); i++) {
                            programMenuRecycleAdapter.addItem(adShowEntity.mAdIndexs[i], ads.get(i));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns 0 for a null or non-numeric id instead of throwing, since Integer.parseInt reports
     * both cases as NumberFormatException.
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
    }
}
