/*
 * Builds the home list screen: a banner header, an icon grid, a carousel entry, a paged
 * daily-picks header and category article lists. On activity creation it starts the banner
 * request, draws any cached home data at once, asks the server for the list after 300 ms, and
 * after one second shows the last-played channel and a tip. The list request is built from the
 * categories stored in the local database. If that store is empty, the category list is fetched
 * first and saved, and the request is retried. Each list response is flattened into one adapter
 * list on a background thread, drawn on the main thread and saved as the next cache. The header
 * holder publishes `banner` and `rcvBanner`, and orientation changes and banner reloads use them.
 */
package com.quaviza.fragment;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.BaseApplication;
import com.quaviza.MainActivity;
import com.quaviza.TempEvent;
import com.quaviza.USTV.USTVHomeAct;
import com.quaviza.activity.MingzhuListAct;
import com.quaviza.activity.PodcastAct;
import com.quaviza.activity.ProgramChildActivity;
import com.quaviza.activity.ProgramSecondaryActivity;
import com.quaviza.activity.ReadArticleActivity;
import com.quaviza.activity.course.HomeListenerTrainActivity;
import com.quaviza.activity.course.ListenerTrainGradleSelectActivity;
import com.quaviza.activity.course.periodical.PeriodicalHomeActivity;
import com.quaviza.activity.morningreading.MorningReadingHomeActivity;
import com.quaviza.activity.reciteWords.MemorizingWordHomeActivity;
import com.quaviza.adapter.BannerRoundImageAdapter;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.HomeLeftAdapter;
import com.quaviza.adapter.HomeLeftInnerAdapter;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.beikao.BeikaoHomeAct;
import com.quaviza.book.MyBookCollectActivity;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.constant.StudyLevelConfig;
import com.quaviza.db.LatestArticlesDbAdapter;
import com.quaviza.dialog.BabyTip;
import com.quaviza.dubbing.DubbingHomeActivity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.HomeTopItem;
import com.quaviza.entity.LatestOutList;
import com.quaviza.entity.LoinBannerEntity;
import com.quaviza.entity.ProNewestPushModule;
import com.quaviza.entity.RecommendPic;
import com.quaviza.entity.Surplus;
import com.quaviza.home.DailyPicksListAct;
import com.quaviza.home.HomeCategoryAct;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.jingjiang.JingjiangHomeAct;
import com.quaviza.livestream.view.LiveActivity;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.BannerUtils;
import com.quaviza.observa.RxStation;
import com.quaviza.partner_training.AIPartnerTrainingHomeAct;
import com.quaviza.phonetic.PhoneticHomeListActivity;
import com.quaviza.utils.MMKVUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.TimeUtils;
import com.quaviza.waikan.WaikanDetailAct;
import com.velviria.R;
import com.velviria.databinding.FragmentLatestProgramBinding;
import com.velviria.databinding.HomeTopLayoutBinding;
import com.velviria.databinding.ItemHomePageViewBinding;
import com.evbedor.lib.utils.Images;
import com.quaviza.observa.SimpleSubscriber;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.utils.JsonFactory;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.lang.reflect.Type;
import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeLeftFragment extends BaseFragment {

    /**
     * MMKV key under which the last successful list response is stored as JSON, so the next launch
     * can draw it before the network answers.
     */
    private static final String KEY_HOME_LEFT_CACHE = "home_left_cache";

    public static HomeLeftFragment newInstance() {
        return new HomeLeftFragment();
    }

    /**
     * Set to true when a render of the home data begins. It stays true after that, because nothing
     * here resets it.
     */
    public boolean isRefresh = false;
    private HomeLeftAdapter homeLeftAdapter;
    private FragmentLatestProgramBinding binding;
    /**
     * Captured when the header holder is created and null until then. Callers that may run earlier
     * check it before use.
     */
    private Banner<?, ?> banner;
    private RecyclerView rcvBanner;
    private RcvBannerAdapter rcvBannerAdapter;
    /**
     * Created once, on the first page-header creation, and kept so later binds can push `pageList`
     * into it.
     */
    private HomeLeftInnerAdapter pageListAdapter;
    private PagerSnapHelper pageSnapHelper;
    /**
     * Guards against attaching a second snap helper when the page header is created again.
     */
    private boolean pageSnapHelperIsAttached;
    /**
     * Built lazily on the first list request and reused for every later one.
     */
    private RequestCallBack<NewHomeEntity> dataRequestCallBack;
    /**
     * Channels for the paged daily-picks header. They are refilled on each render, and an empty
     * list hides that header.
     */
    private final ArrayList<Channel> pageList = new ArrayList<>();
    /**
     * Banner items shared by the carousel adapter and `onBannerClick`. The carousel's position is
     * used directly as an index into this list.
     */
    private final ArrayList<RecommendPic> picData = new ArrayList<>();

    /**
     * A single Gson instance, shared by the cache writes and reads here.
     */
    private static final Gson GSON = new Gson();
    private LatestArticlesDbAdapter articlesDbAdapter;
    private BabyTip babyTip;

    /**
     * Horizontal strip of banner images that replaces the carousel when a tablet is in landscape.
     * Taps go through the same `BannerUtils.bannerStart` path as carousel taps.
     */
    private class RcvBannerAdapter extends BaseArrayRecyclerAdapter<RecommendPic> {

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, RecommendPic recommendPic, int position) {
            RoundedImageView ivBanner = holder.obtainView(R.id.ivBanner);
            Images.getInstance()
                    .display(recommendPic.banner, ivBanner);
            // The listener is set again on every bind, so a recycled view always opens the item it
            // now shows.
            ivBanner.setOnClickListener(v -> BannerUtils
                    .bannerStart(getActivity(), recommendPic, HomeLeftFragment.this));
        }

        @Override
        public int bindView(int viewType) {
            return R.layout.item_rcv_banner;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because `getRequestParams` reads the saved category list from it on a
        // background thread.
        articlesDbAdapter = LatestArticlesDbAdapter.getInstance();
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here. The fragment framework adds the returned root
        // itself.
        binding = FragmentLatestProgramBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Exceptions are caught and only printed, so a failure here leaves the previous layout
        // manager in place.
        try {
            GridLayoutManager manager;
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                if (banner == null) {
                    // The header has not been created yet, so there is nothing to switch. The grid
                    // keeps its current layout manager.
                    return;
                }
                banner.setVisibility(View.VISIBLE);
                rcvBanner.setVisibility(View.GONE);
                homeLeftAdapter.setLoinBannerVisible(true);
                // The portrait grid has five columns: types 60 take two, types 40 take one, and
                // type 10 and all other types fill the row.
                manager = new GridLayoutManager(context, 5);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int type = homeLeftAdapter.getItemViewType(position);
                        switch (type) {
                            case 60:
                                return 2;
                            case 40:
                                return 1;
                            case 10:
                                return 5;
                        }
                        return 5;
                    }
                });
            } else {
                //横屏
                banner.setVisibility(View.GONE);
                rcvBanner.setVisibility(View.VISIBLE);
                homeLeftAdapter.setLoinBannerVisible(false);
                // The landscape grid has eight columns: types 60 take four, so two fit per row;
                // types 40 take one, so eight fit per row; all others span all eight.
                manager = new GridLayoutManager(context, 8);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int type = homeLeftAdapter.getItemViewType(position);
                        switch (type) {
                            case 60:
                                return 4;
                            case 40:
                                return 1;
                            case 10:
                                return 8;
                        }
                        return 8;
                    }
                });
            }
            // A new manager is set, so the whole list is laid out again with the new span rules.
            binding.recyclerView.setLayoutManager(manager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must exist before the header holder is created, because `onCreateHeaderHolder` hands it
        // to `rcvBanner`.
        rcvBannerAdapter = new RcvBannerAdapter();
        loadHeaderData();
        // A cache with no list items is ignored, so the screen stays blank until the network
        // answers.
        NewHomeEntity homeEntity = loadHomeLeftCache();
        if (homeEntity != null
                && homeEntity.list != null
                && !homeEntity.list.isEmpty()) {
            // The adapter is created further down in this method. The render's result is delivered
            // on the main thread, which is busy running this method, so it arrives after
            // `homeLeftAdapter` is set.
            renderHomeData(homeEntity);
        }
        // The delay lets the cached render show first. The `null` argument makes
        // `getRequestParams` fall back to the categories saved in the database.
        new Handler().postDelayed(() -> loadListData(JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET, null), 300);
        // The continue-playing bar and the tip wait one second. This keeps them from competing
        // with the first layout and the list request.
        new Handler().postDelayed(() -> {
            showRecentlyPro();//最近播放进度
            showBabyTip();//初级提示
        }, 1000);

        // Pull-to-refresh reloads both the banners and the list. The spinner is stopped in the
        // list callback's `onFinish`.
        binding.swipeLayout.setOnRefreshListener(() -> {
            loadHeaderData();
            loadListData(JVolleyUtils.CACHE_ON_LOAD_NET, null);
        });

        GridLayoutManager manager;
        // Eight columns are used only on a tablet held in landscape. Phones in landscape keep the
        // five-column portrait layout.
        if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
            manager = new GridLayoutManager(context, 8);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = homeLeftAdapter.getItemViewType(position);
                    switch (type) {
                        case 60:
                            return 4;
                        case 40:
                            return 1;
                        case 10:
                            return 8;
                    }
                    return 8;
                }
            });
        } else {
            manager = new GridLayoutManager(context, 5);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = homeLeftAdapter.getItemViewType(position);
                    switch (type) {
                        case 60:
                            return 2;
                        case 40:
                            return 1;
                        case 10:
                            return 5;
                    }
                    return 5;
                }
            });
        }
        binding.recyclerView.setLayoutManager(manager);

        // A larger view cache keeps the mixed rows from being rebound when they scroll back in.
        binding.recyclerView.setItemViewCacheSize(20);
        binding.recyclerView.setHasFixedSize(true);
        homeLeftAdapter = new HomeLeftAdapter(getContext(), this);
        binding.recyclerView.setAdapter(homeLeftAdapter);
        homeLeftAdapter.setOnItemClickListener((position, id) -> {
            // Only `HomeTopItem` rows act on a tap. Any other row type is ignored, and so is a tap
            // while the fragment is detached.
            LatestOutList data = homeLeftAdapter.getItem(position);
            if (data instanceof HomeTopItem && getActivity() != null) {
                HomeTopItem homeTopItem = (HomeTopItem) data;
                switch (data.type) {
                    // Type 888 opens an activity named by `action` inside the `com.velviria`
                    // package. Each extra value can carry a type after a `¥` sign.
                    case 888:
                        if (homeTopItem.extra_params != null) {
                            String className = homeTopItem.action;
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName("com.velviria", className));
                            for (String key : homeTopItem.extra_params
                                    .keySet()) {
                                // Example: `"5¥int"` splits into `["5","int"]`, so the extra is
                                // put as the int 5. A value without a `¥`, or with an unknown
                                // suffix such as `"a¥text"`, is put as the whole raw string. The
                                // number text must parse, since no exception is caught here.
                                String value = homeTopItem.extra_params.get(key);
                                //扩展用
                                String temp[] = value.split("¥");
                                if (temp.length > 1) {
                                    if ("int".equals(temp[1])) {
                                        intent.putExtra(key, Integer.parseInt(temp[0]));
                                    } else if ("double".equals(temp[1])) {
                                        intent.putExtra(key, Double.parseDouble(temp[0]));
                                    } else if ("boolean".equals(temp[1])) {
                                        intent.putExtra(key, Boolean.parseBoolean(temp[0]));
                                    } else if ("long".equals(temp[1])) {
                                        intent.putExtra(key, Long.parseLong(temp[0]));
                                    } else {
                                        intent.putExtra(key, value);
                                    }
                                } else {
                                    intent.putExtra(key, value);
                                }
                            }
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        // Switches the host's tab only when the host is `MainActivity`. The event
                        // tag is sent either way.
                        vipCourse();
                        TempEvent.e(context, "jingpinkecheng");
                        break;
                    case 2:
                        // An `extendId` of 0 opens the book collection. Any other value opens the
                        // phonetic list.
                        if (homeTopItem.extendId == 0) {
                            MyBookCollectActivity.launch(getActivity());
                        } else {
                            PhoneticHomeListActivity.launch(context);
                            TempEvent.e(context, "home_guojiyinbiao");
                        }
                        break;
                    case 3:
                        ProgramSecondaryActivity.launch(getActivity(), homeTopItem.title, homeTopItem.extendId + "");
                        break;
                    case 9:
                        ProgramChildActivity.launch(getActivity(), homeTopItem.title, homeTopItem.extendId + "");
                        TempEvent.e(context, "zhangzhishi");
                        break;
                    case 8:
                        // `isLoginAndGoLogin` gates the screen, so a logged-out user does not
                        // reach it from here.
                        if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                            MorningReadingHomeActivity.Companion.launch(getActivity());
                            TempEvent.e(context, "yingyuchendu");
                        }
                        break;
                    case 6:
                        ReadArticleActivity.launch(getActivity());
                        TempEvent.e(context, "home_shuangyuyuedu");
                        break;
                    case 4:
                        if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                            MemorizingWordHomeActivity.launch(getActivity());
                            TempEvent.e(context, "home_beidanci");
                        }
                        break;
                    case 21:
                        if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                            AIPartnerTrainingHomeAct.Companion.launch(context);
                        }
                        break;
                    case 16:
                        USTVHomeAct.Companion.launch(context);
                        break;
                    case 5:
                        BeikaoHomeAct.Companion.launch(getActivity());
                        break;
                    case 15: {
                        // The category list screen receives a JSON object whose only property is
                        // the title.
                        JsonObject object = new JsonObject();
                        object.addProperty("title", "全部");
                        MingzhuListAct.Companion.launch(context, object);
                        break;
                    }
                    case 14:
                        DubbingHomeActivity.Companion.launch(context);
                        break;
                    case 17:
                        // A stored term of 0 means no grade has been chosen yet, so the grade
                        // picker opens first. Later taps go straight to the training home.
                        if (SPUtil.get(ListenerTrainGradleSelectActivity.CUR_SELECT_TERM_KEY, 0) == 0) {//选择学段
                            ListenerTrainGradleSelectActivity.launch(context);
                        } else {
                            HomeListenerTrainActivity.launch(context);
                        }
                        break;
                    case 18:
                        JingjiangHomeAct.Companion.launch(context);
                        break;
                    case 22:
                        // One specific `extendId` opens the podcast screen. Every other value is
                        // passed to the category screen as its id.
                        if (homeTopItem.extendId == 18751) {
                            PodcastAct.Companion.launch(context);
                        } else {
                            HomeCategoryAct.Companion.launch(context, homeTopItem.extendId);
                        }
                        break;
                    case 23:
                        // Passes -1 as the category id to the category screen.
                        HomeCategoryAct.Companion.launch(context, -1);
                        break;
                    case 7:
                        LiveActivity.launch(getActivity());
                        TempEvent.e(context, "mianfeizhibo");
                        break;
                }
            }
        });
        homeLeftAdapter.setOnLoadingPageCallBack(new OSCBaseRecyclerAdapter.OnLoadingHeaderCallBack() {

            @Override
            public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup viewGroup) {

                ItemHomePageViewBinding binding = ItemHomePageViewBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
                // Three horizontal rows per page. Together with the snap helper below, the list
                // pages through the channels like a pager.
                binding.recyclerView.setLayoutManager(new GridLayoutManager(binding.recyclerView.getContext(), 3, LinearLayoutManager.HORIZONTAL, false));
                binding.recyclerView.setItemViewCacheSize(10);
                binding.recyclerView.setHasFixedSize(true);

                if (pageListAdapter == null) {
                    pageListAdapter = new HomeLeftInnerAdapter();
                    // Tapping a channel hands it to `ArticleManager`, with the playing list
                    // ordered newest first by `inputtime`.
                    pageListAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
                        Channel pro = pageListAdapter.getItem(position);
                        ArticleManager.getAndUpdatePlayingList(pro, "inputtime desc");
                    });
                    binding.recyclerView.setAdapter(pageListAdapter);
                }
                if (!pageSnapHelperIsAttached) {
                    pageSnapHelper = new PagerSnapHelper();
                    pageSnapHelper.attachToRecyclerView(binding.recyclerView);
                    pageSnapHelperIsAttached = true;
                }

                return new PageHolder(binding);
            }

            @Override
            public void onBindHeaderHolder(RecyclerView.ViewHolder viewHolder, int i) {
                if (viewHolder instanceof PageHolder) {
                    PageHolder pageHolder = (PageHolder) viewHolder;
                    // An empty `pageList`, for example before any render, hides the whole page
                    // header instead of showing an empty grid.
                    if (pageList.isEmpty()) {
                        pageHolder.binding.getRoot().setVisibility(View.GONE);
                    } else {
                        pageHolder.binding.getRoot().setVisibility(View.VISIBLE);
                        // The date label is rebuilt on every bind, so it follows the current day.
                        pageHolder.binding.tvDate.setText(TimeUtils.getTodayMonthDayFormatEn() + "/" + TimeUtils.getTodayWeekDay());
                        // `true` is passed with the full `pageList` on each bind, so the inner
                        // list is rebound with the latest channels.
                        pageListAdapter.bindData(true, pageList);
                    }
                }
            }
        });
        homeLeftAdapter.setOnLoadingHeaderCallBack(new OSCBaseRecyclerAdapter.OnLoadingHeaderCallBack() {
            @Override
            public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup viewGroup) {
                HomeTopLayoutBinding binding = HomeTopLayoutBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
                HeaderHolder viewHolder = new HeaderHolder(binding);
                // These references let `onConfigurationChanged` and `loadHeaderData` reach the
                // header views after creation.
                banner = viewHolder.binding.banner;
                rcvBanner = viewHolder.binding.rcvBanner;
                rcvBanner.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                rcvBanner.setItemViewCacheSize(10);
                rcvBanner.setHasFixedSize(true);
                // The strip shares `rcvBannerAdapter`, so data bound by `loadHeaderData` shows up
                // here without another bind.
                rcvBanner.setAdapter(rcvBannerAdapter);
                if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
                    //属于平板并且是横屏情况，隐藏横幅
                    banner.setVisibility(View.GONE);
                    // On a landscape tablet the carousel is hidden and the horizontal strip is
                    // shown. Every other case shows the carousel.
                    rcvBanner.setVisibility(View.VISIBLE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                    rcvBanner.setVisibility(View.GONE);
                }
                return viewHolder;
            }

            @Override
            public void onBindHeaderHolder(RecyclerView.ViewHolder viewHolder, int i) {
                if (viewHolder instanceof HeaderHolder) {
                    HeaderHolder headerHolder = (HeaderHolder) viewHolder;
                    // The first bind has no `BannerRoundImageAdapter` yet and builds one over
                    // `picData`. Later binds only swap in the data and refresh it.
                    BannerAdapter adapter = headerHolder.binding.banner.getAdapter();
                    if (adapter instanceof BannerRoundImageAdapter) {
                        ((BannerRoundImageAdapter<RecommendPic>) adapter).setDatas(picData);
                        // `setDatas` receives the shared `picData`, so the carousel shows whatever
                        // the last banner load left there.
                        adapter.notifyDataSetChanged();
                    } else {
                        headerHolder.binding.banner
                                .setAdapter(new BannerRoundImageAdapter<RecommendPic>(picData) {
                                    @Override
                                    public void onBindView(BannerImageHolder holder, RecommendPic data, int position, int size) {
                                        Images.getInstance().display(data.banner, holder.imageView, R.drawable.ic_launcher);
                                    }
                                })
                                .setIndicator(new CircleIndicator(getActivity()), true)
                                .addBannerLifecycleObserver(HomeLeftFragment.this);
                        headerHolder.binding.banner.start();
                        // Clicks are resolved by position through `onBannerClick`, which indexes
                        // `picData`.
                        headerHolder.binding.banner.setOnBannerListener((data, position) -> onBannerClick(position));
                    }
                }
            }
        });
        //接收等级变化
        receiveLevelChange();
        // The empty-state view retries the list load with the same cache mode used at startup.
        binding.tv404
                .setOnClickListener(v -> {
                    loadListData(JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET, null);
                });
    }

    private void onBannerClick(int binderPosition) {
        // The position comes from the carousel and must be within `picData`, which holds the same
        // items the carousel was given.
        RecommendPic picInfo = picData.get(binderPosition);
        BannerUtils.bannerStart(getActivity(), picInfo, this);
    }

    /**
     * 显示宝宝提示页
     */
    private void showBabyTip() {
        // The tip shows at most once per user. It needs a study level below 2, and the flag key
        // carries the user id. The dialog object is created once and reused.
        if (getActivity() != null) {
            if (!SPUtil.get("baby_is_tiped" + userId, false) && StudyLevelConfig.getInstance().getLevel() < 2) {
                if (babyTip == null) {
                    babyTip = new BabyTip(getActivity());
                }
                babyTip.show();
                SPUtil.put("baby_is_tiped" + userId, true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // 滚动到列表顶部
    @SuppressLint("NotifyDataSetChanged")
    public void moveToPosition0() {
        // Null before the view exists and after `onDestroyView`, so a call at those times is a
        // no-op.
        if (binding != null) {
            binding.recyclerView.smoothScrollToPosition(0);
        }
    }

    private void receiveLevelChange() {
        // Listens on the named bus for level or category changes. Each event may show the tip and
        // reloads the list from the network with the pushed categories.
        RxStation.<ArrayList<ProNewestPushModule>>bus("study_level_difficulity_refresh_homeleft_fragment")
                .receive(new RxStation.BuSubscriber<ArrayList<ProNewestPushModule>>() {
                    @Override
                    public void onReceive(ArrayList<ProNewestPushModule> pushs) {
                        showBabyTip();//初级提示
                        // Passing the pushed list skips the database read in `getRequestParams`. A
                        // null or empty list still falls back to it.
                        loadListData(JVolleyUtils.CACHE_ON_LOAD_NET, pushs);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the late network and Rx callbacks, which check `binding`, stop touching views
        // of a destroyed layout.
        binding = null;
    }

    private void vipCourse() {
        // Only a `MainActivity` host can switch to the course tab. With any other host the call
        // does nothing.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).positionVipCourseTab();
        }
    }

    private void loadHeaderData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("banner_type_id", 26);
        jsonObject.addProperty("flag", 1);
        // The dialog is closed in `onFinish`, whether the request succeeds or fails.
        showProgressDialog();
        JVolleyUtils.getInstance().send("v9_news_getbannertopic", jsonObject, new RequestCallBack<ArrayList<RecommendPic>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<RecommendPic>> responseInfo) {
                // An empty result or a detached fragment leaves the current banners and the cache
                // as they are.
                if (responseInfo.result == null || responseInfo.result.isEmpty() || getActivity() == null) {
                    return;
                }
                // The cached JSON is written before the item of type 42 is removed below, so the
                // cache still contains it.
                MMKVUtil.putListJson("home_left_banner_cache", GSON.toJson(responseInfo.result));
                Observable
                        .<ArrayList<RecommendPic>>create(subscriber -> {
                            try {
                                // The list is cleared and refilled on an io thread. The carousel
                                // adapter reads the same list, and the main-thread `onNext` then
                                // refreshes both views.
                                picData.clear();
                                RecommendPic vipItem = null;
                                for (RecommendPic locatData :
                                        responseInfo.result) {
                                    // Only the first item with `bannerTypeId` 42 is pulled out.
                                    // Example: `[A(26), B(42), C(26)]` stores B's image under
                                    // `vip_src` and leaves `picData` as `[A, C]`.
                                    if (locatData.bannerTypeId == 42) {
                                        vipItem = locatData;
                                        break;
                                    }
                                }
                                if (vipItem != null) {
                                    responseInfo.result.remove(vipItem);
                                    SPUtil.put("vip_src", vipItem.banner);
                                }
                                picData.addAll(responseInfo.result);
                                subscriber.onNext(picData);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // On an error, null is emitted, and `onNext` then leaves both
                                // banner views unchanged.
                                subscriber.onNext(null);
                            }
                            subscriber.onCompleted();
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<ArrayList<RecommendPic>>() {
                            @SuppressLint("NotifyDataSetChanged")
                            @Override
                            public void onNext(ArrayList<RecommendPic> recommendPics) {
                                if (recommendPics != null) {
                                    // `true` is passed with the new items to fill the landscape
                                    // strip. The carousel is updated only if its header has
                                    // already been bound.
                                    rcvBannerAdapter.bindData(true, recommendPics);
                                    if (banner != null) {
                                        BannerAdapter adapter = banner.getAdapter();
                                        if (adapter instanceof BannerRoundImageAdapter) {
                                            ((BannerRoundImageAdapter<RecommendPic>) adapter).setDatas(recommendPics);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                // Only the dialog is closed here. The swipe spinner is handled by the list
                // request.
                closeProgressDialog();
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadListData(int cacheOrder, ArrayList<ProNewestPushModule> list) {
        // The category array is built off the main thread because it may read the local database.
        Observable
                .<JsonArray>create(subscriber -> {
                    subscriber.onNext(getRequestParams(list));
                    subscriber.onCompleted();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonArray>() {
                    @Override
                    public void onNext(JsonArray categoryArray) {
                        // Null means no saved categories exist. `getLatestArticles` has already
                        // been started and will call back in here with the fetched list.
                        if (categoryArray == null) {
                            return;
                        }
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.add("catidlist", categoryArray);
                        jsonObject.addProperty("level", StudyLevelConfig.getInstance().getLevel());
                        // The request asks for 12 recommended, 12 newest and 12 articles per
                        // category, at the current study level.
                        jsonObject.addProperty("recom_num", 12);
                        jsonObject.addProperty("is_web", 1);
                        jsonObject.addProperty("articlecount", 12);
                        jsonObject.addProperty("newest_num", 12);
                        jsonObject.addProperty("flag", 2);
                        if (dataRequestCallBack == null) {
                            // Created once and reused. A response that arrives after
                            // `onDestroyView` is dropped by the `binding` check.
                            dataRequestCallBack = new RequestCallBack<NewHomeEntity>() {
                                @Override
                                public void onSuccess(ResponseInfo<NewHomeEntity> responseInfo) {
                                    if (binding == null) {
                                        return;
                                    }
                                    if (responseInfo != null && responseInfo.result != null) {
                                        renderHomeData(responseInfo.result);
                                        // Only responses with a result are saved, so a failed
                                        // request keeps the previous cache for the next launch.
                                        saveHomeLeftCache(responseInfo.result);
                                    }
                                }

                                @Override
                                public void onFinish(boolean isSuccess) {
                                    closeProgressDialog();
                                    if (binding == null) {
                                        return;
                                    }
                                    // Ends the pull-to-refresh spinner whether the request
                                    // succeeded or not.
                                    binding.swipeLayout.setRefreshing(false);
                                }

                            };
                        }
                        JVolleyUtils.getInstance().send("v9_news_getindexmenulistrenew", jsonObject, dataRequestCallBack);
                    }
                });
    }

    @Nullable
    private JsonArray getRequestParams(ArrayList<ProNewestPushModule> list) {
        JsonArray categoryArray = new JsonArray();
        // Pushed categories take priority. Otherwise the saved database list is used, and if none
        // is saved the list is fetched from the server and null is returned.
        if (list == null || list.isEmpty()) {
            list = articlesDbAdapter.getList();
            if (list == null || list.isEmpty()) {
                getLatestArticles();
                return null;
            }
        }
        for (ProNewestPushModule pro :
                list) {
            // Only categories with `isSelect` equal to 1 are sent. If none are selected, an empty
            // array is returned and the request still goes out.
            if (pro.isSelect == 1) {
                JsonObject cat = new JsonObject();
                cat.addProperty("count", 12);
                // A catid that does not parse is sent as 0.
                cat.addProperty("catid", parseInt(pro.catid));
                cat.addProperty("catname", pro.catname);
                cat.addProperty("is_child", pro.is_child);
                categoryArray.add(cat);
            }
        }
        return categoryArray;
    }

    private int parseInt(String text) {
        try {
            // Example: `"12"` gives 12, while `"abc"` or null throw `NumberFormatException` and
            // give 0.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void getLatestArticles() {
        JsonObject json = new JsonObject();
        json.addProperty("level", StudyLevelConfig.getInstance().getLevel());
        json.addProperty("flag", 1);
        showProgressDialog();
        // Fetches the study categories for the current level, saves them to the database and
        // retries the list load with them. An empty answer shows a toast instead.
        JVolleyUtils.getInstance().send("v9_news_getstudycatidlist", json, new RequestCallBack<Surplus>() {
            @Override
            public void onSuccess(ResponseInfo<Surplus> responseInfo) {
                if (responseInfo.result != null && responseInfo.result.list != null && !responseInfo.result.list.isEmpty()) {
                    Observable
                            .<ArrayList<ProNewestPushModule>>create(subscriber -> {
                                // Saved on an io thread, so the next `getRequestParams` call finds
                                // the list without a network trip.
                                articlesDbAdapter.saveList(responseInfo.result.list);
                                subscriber.onNext(responseInfo.result.list);
                                subscriber.onCompleted();
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleSubscriber<ArrayList<ProNewestPushModule>>() {
                                @Override
                                public void onNext(ArrayList<ProNewestPushModule> list) {
                                    loadListData(JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET, list);
                                }
                            });
                } else {
                    showToast("获取数据失败，请刷新重试");
                }
            }

            @Override
            public void onFinish(boolean isSuccess) {
                closeProgressDialog();
            }
        });
    }

    /**
     * Flattens the response into one adapter list on an io thread. Null sections are skipped, and
     * the views are updated on the main thread.
     */
    private void renderHomeData(NewHomeEntity result) {
        Observable
                .<ArrayList<LatestOutList>>create(subscriber -> {
                    isRefresh = true;


                    LatestOutList topItem = new LatestOutList();
                    topItem.type = 10;

                    LatestOutList bottomSpaceLine = new LatestOutList();
                    bottomSpaceLine.type = 20;

                    // `pageList` is refilled here, and the page header reads it on its next bind.
                    pageList.clear();
                    if (result.page != null) {
                        pageList.addAll(result.page);
                    }

                    ArrayList<LatestOutList> adapterList = new ArrayList<>();
                    if (result.list != null) {
                        adapterList.addAll(result.list);
                    }
                    // The order comes from the inserts that follow. Example: 3 icons and 2 list
                    // items give `[i1,i2,i3,top,l1,l2,bottom]`. The carousel is then inserted at
                    // index 3, giving `[i1,i2,i3,loin,top,l1,l2,bottom]`.
                    adapterList.add(0, topItem);
                    if (result.icon_list != null) {
                        adapterList.addAll(0, result.icon_list);
                    }
                    adapterList.add(bottomSpaceLine);
                    if (result.banner_loin != null) {
                        LoinBannerEntity loinBannerEntity = new LoinBannerEntity();
                        loinBannerEntity.type = 50;
                        loinBannerEntity.setBannerList(result.banner_loin);
                        // The index is the icon count, so the carousel sits right after the icons
                        // and before the type 10 item. Without icons it goes first.
                        adapterList.add(result.icon_list != null ? result.icon_list.size() : 0, loinBannerEntity);
                    }

                    subscriber.onNext(adapterList);
                    subscriber.onCompleted();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArrayList<LatestOutList>>() {
                    @Override
                    public void onNext(ArrayList<LatestOutList> adapterList) {
                        //默认显示循环轮播广告 如果是横屏并且是平板就隐藏
                        boolean loinBannerVisible = true;
                        // The carousel row is hidden on a tablet in landscape, to match the
                        // header's strip-instead-of-banner choice.
                        if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
                            loinBannerVisible = false;
                        }
                        homeLeftAdapter.setLoinBannerVisible(loinBannerVisible);
                        // Replaces all items at once, so a cached render is fully overwritten by
                        // the later network render.
                        homeLeftAdapter.resetItem(adapterList);
                        binding.tv404
                                .setVisibility(adapterList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void saveHomeLeftCache(NewHomeEntity result) {
        // A null result is ignored, so the previous cache stays in place.
        if (result == null) {
            return;
        }
        MMKVUtil.putListJson(KEY_HOME_LEFT_CACHE, GSON.toJson(result));
    }

    @Nullable
    private NewHomeEntity loadHomeLeftCache() {
        String cache = MMKVUtil.getListJson(KEY_HOME_LEFT_CACHE);
        // An empty string means nothing was cached yet.
        if (cache.isEmpty()) {
            return null;
        }
        try {
            Type type = new TypeToken<HomeLeftFragment.NewHomeEntity>() {
            }.getType();
            // Any parse failure, such as cached JSON that no longer matches the fields, yields
            // null. The caller then skips the cached render.
            return GSON.fromJson(cache, type);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Gson maps the list response onto these fields. Any of them may be null, and `renderHomeData`
     * skips null sections.
     */
    public static class NewHomeEntity {
        public ArrayList<Channel> page;

        public ArrayList<LatestOutList> list;

        public ArrayList<HomeTopItem> icon_list;

        public ArrayList<RecommendPic> banner_loin;
    }

    /**
     * Holds the header binding, so the bind callback can reach the carousel inside it.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {

        private final HomeTopLayoutBinding binding;

        public HeaderHolder(HomeTopLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the paged daily-picks header. Its `move` view opens the full daily-picks list.
     */
    public static class PageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ItemHomePageViewBinding binding;

        PageHolder(ItemHomePageViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.move.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            DailyPicksListAct.Companion.launch(view.getContext());
        }
    }

    /**
     * Shows a continue-playing bar for the channel saved under `LAST_PLAY_CHANNEL`, then hides it
     * after five seconds. A missing or unreadable value hides the bar.
     */
    private void showRecentlyPro() {
        if (getActivity() == null) {
            return;
        }
        Observable
                .<Channel>create(subscriber -> {
                    try {
                        subscriber.onNext((Channel) JsonFactory.fromJson(
                                BigJsonConfig.getInstance().getString("LAST_PLAY_CHANNEL"), Channel.class));
                    } catch (Exception e) {
                        // Any read or parse error becomes null, which hides the bar in `onNext`.
                        subscriber.onNext(null);
                    }
                    subscriber.onCompleted();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Channel>() {
                    @Override
                    public void onNext(Channel pro) {
                        if (pro != null) {
                            if (binding == null) {
                                return;
                            }
                            binding.history.setVisibility(View.VISIBLE);
                            binding.tvTitle.setText(String.format("继续播: %s", pro.title));
                            // The channel is kept in the view's tag, and the click handler reads
                            // it back from there.
                            binding.history.setTag(pro);
                            binding.history.setOnClickListener(v -> {
                                try {
                                    Channel event = (Channel) binding.history
                                            .getTag();
                                    // `skip_type` 2 or 3 opens the periodical home, 1 opens the
                                    // detail screen, and any other value plays the channel with
                                    // the list ordered oldest first.
                                    if (event.skip_type == 3 || event.skip_type == 2) {
                                        PeriodicalHomeActivity.launch(context, event, event.dir_type, event.skip_type, 0,-1);
                                    } else if (event.skip_type == 1) {
                                        WaikanDetailAct.launch(context, event, 1);
                                    } else {
                                        ArticleManager.getAndUpdatePlayingList(event, "inputtime asc");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                            // The bar hides itself after five seconds. The `binding` check covers
                            // a view destroyed during that wait.
                            new Handler().postDelayed(() -> {
                                if (binding == null) {
                                    return;
                                }
                                binding.history.setVisibility(View.GONE);
                            }, 5000);
                        } else if (binding != null) {
                            binding.history.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
