/*
 * Builds a scrollable classroom home page from one index request. The response, a WeiClassEntity,
 * is flattened by influatData into weiDataLists: a banner, category items, a second banner, a
 * title, hot items and a bottom row. WeiClassAdapter then renders that list in an 8-span grid. The
 * top banner is a ViewPager fed by the inner ImagePagerAdapter, which reads its pictures from
 * mBannerEntity, so influatData must create mBannerEntity before it notifies that adapter. While
 * the fragment is resumed, a background scheduler posts a message every 5 seconds to the
 * main-thread handler, which advances the pager unless the user is dragging it. Swipe-to-refresh,
 * a login event and a configuration change all rebuild the list, and the is_changxue flag chooses
 * between a title bar that fades in on scroll and a fixed one.
 */
package com.quaviza.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.HomeSearchActivity;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.WeiClassroomSecondaryActivity;
import com.quaviza.adapter.WeiClassAdapter;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.entity.RecommendPic;
import com.quaviza.entity.WeiBase;
import com.quaviza.entity.WeiBottomEntity;
import com.quaviza.entity.WeiClassEntity;
import com.quaviza.entity.WeiTitleEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RefreshRequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.BannerUtils;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.velviria.databinding.FragmentWeiClassroomBinding;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeiClassNewRoomFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ViewPager.OnPageChangeListener {
    /**
     * TOPIC_NUM and HOT_NUM are sent as topic_num and hot_num in the index request;
     * MIN_MULTIPLE_COUNT is the grid's span count.
     */
    private static final int TOPIC_NUM = 4;
    private static final int HOT_NUM = 6;
    private static final int MIN_MULTIPLE_COUNT = 8;
    /**
     * The span lookup, the item click listener and the adapter all read this one list, and their
     * positions are adapter positions; influatData clears and refills it on every load.
     */
    List<WeiBase> weiDataLists = new ArrayList<>();
    private FragmentWeiClassroomBinding binding;
    /**
     * This entry sits at position 0 of weiDataLists, and ImagePagerAdapter reads and writes its
     * bannerList rather than keeping a list of its own.
     */
    WeiBannerEntity mBannerEntity;
    int[][] draRes = {{-2818951, -6887775}, {-6175491, -4003333}, {-8062288, -7351308}, {-2046980, -7420420}};

    /**
     * Holds the last non-null response so that a configuration change can rebuild the list without
     * a new request.
     */
    private WeiClassEntity weiClassEntity;
    /**
     * Created on the first influatData and reused on every later load.
     */
    WeiClassAdapter mWeiClassAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWeiClassroomBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard stops a repeated onActivityCreated from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The layout manager is set here, before the request's response reaches influatData, which
        // attaches the adapter.
        initRecyclerView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewMySelfFragment.UserLoginEvent userLoginEvent) {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Also called from onConfigurationChanged, so a fresh manager recomputes the HOT_LIST span,
     * which depends on the current orientation.
     */
    private void initRecyclerView() {
        binding.swipeLayout.setOnRefreshListener(this);
        // The grid has 8 spans, and each view type takes a share of them. Type CATE_LIST takes 2
        // spans, so four fit in a row. Type TOPIC_LIST takes 4, so two fit in a row. Full-width types
        // take all 8. The lookup indexes weiDataLists by adapter position, so the adapter must be
        // bound to this same list in the same order.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), MIN_MULTIPLE_COUNT);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                WeiBase weiBase = weiDataLists.get(position);
                int type = weiBase.getWeiTYpe();
                if (type == WeiBase.CATE_LIST) {
                    return 2;
                }
                if (type == WeiBase.BANNER_LIST) {
                    return manager.getSpanCount();
                }
                if (type == WeiBase.BANNER_LOIN) {
                    return manager.getSpanCount();
                }
                if (type == WeiBase.TOPIC_LIST) {
                    return 4;
                }
                if (type == WeiBase.WEI_TITLE) {
                    return manager.getSpanCount();
                }
                if (type == WeiBase.HOT_LIST) {
                    // On a landscape tablet a HOT_LIST item takes 8 / 2 = 4 spans, which puts two in
                    // a row. Everywhere else it fills the row.
                    if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
                        return MIN_MULTIPLE_COUNT / 2;
                    }
                    return manager.getSpanCount();
                }
                if (type == WeiBase.BOTTOM_LINE) {
                    return manager.getSpanCount();
                }
                return 0;
            }
        });
        binding.recyclerView.setLayoutManager(manager);
    }

    /**
     * Switches between two header modes using BaseApplication.is_changxue. With 0, the swipe
     * layout reaches the parent's top under the title bar, the scroll listener fades that bar in,
     * and the adapter shows its top banner. Otherwise the layout is anchored below bgTitle, the
     * bar is fully opaque and the top banner is hidden. This runs after every influatData, so each
     * branch must give the same result when repeated.
     */
    private void changXue() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.swipeLayout.getLayoutParams();
        if (BaseApplication.getInstance().is_changxue == 0) {
            // avoid registering the same listener again on every data load
            binding.recyclerView.removeOnScrollListener(scrollListener);
            binding.recyclerView.addOnScrollListener(scrollListener);
            // recommendPic is the first banner picture, set in influatData just before this call;
            // when it is null, ivChang keeps whatever listener it had before.
            if (recommendPic != null) {
                binding.ivChang.setOnClickListener(v -> BannerUtils.bannerStart(context, recommendPic));
            }
            if (mWeiClassAdapter != null) {
                mWeiClassAdapter.showTopBanner();
            }
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        } else {
            binding.recyclerView.removeOnScrollListener(scrollListener);
            if (mWeiClassAdapter != null) {
                mWeiClassAdapter.hideTopBanner();
            }
            // With the scroll listener removed, these fixed values replace the alpha it last set.
            binding.bgTitle.setAlpha(1);
            binding.tvChang.setAlpha(1F);
            binding.menuSearch.setImageResource(R.drawable.svg_search_icon);
            binding.ivChang.setAlpha(0);
            params.topToTop = ConstraintLayout.LayoutParams.UNSET;
            params.topToBottom = R.id.bgTitle;
        }
        // Both modes pin the bottom to the parent; only the top anchor differs.
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        binding.swipeLayout.setLayoutParams(params);
    }

    /**
     * Sends the index request with the two counts, and RefreshRequestCallBack is handed
     * swipeLayout for the refresh indicator. The search click listener is attached again on every
     * call.
     */
    private void initData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("topic_num", TOPIC_NUM);
        jsonObject.addProperty("hot_num", HOT_NUM);
        binding.menuSearch.setOnClickListener(v -> {
            HomeSearchActivity.Companion.launch(context);
        });
        JVolleyUtils.getInstance().send("v9_news_getchanglearnindex", jsonObject, new RefreshRequestCallBack<WeiClassEntity>(binding.swipeLayout) {
            @Override
            public void onSuccess(ResponseInfo<WeiClassEntity> response) {
                // The response can arrive after the fragment is detached, so the method stops here
                // before touching views or resources.
                if (!isAdded()) {
                    return;
                }
                weiClassEntity = response.result;
                if (weiClassEntity != null) {
                    if (binding != null) {
                        // The indicator is stopped here only when a non-null result arrives.
                        binding.swipeLayout.setRefreshing(false);
                    }
                    influatData(weiClassEntity);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Rebuilds the grid manager and the list for the new orientation from the stored response;
        // influatData returns at once if no response has arrived yet.
        super.onConfigurationChanged(newConfig);
        initRecyclerView();
        influatData(weiClassEntity);
    }

    private void influatData(WeiClassEntity weiClassEntity) {
        if (weiClassEntity == null || !isAdded() || getContext() == null) {
            return;
        }
        List<RecommendPic> bannerList;
        // Portrait uses bannerList and any other orientation uses padBannerList; the chosen list
        // feeds both the pager and recommendPic.
        if (ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_PORTRAIT) {
            bannerList = weiClassEntity.bannerList;
        } else {
            bannerList = weiClassEntity.padBannerList;
        }

        // The row order is fixed, and the carousel handler finds the pager in the view at adapter
        // position 0. For example, 4 categories and 6 hot items give 1 + 4 + 1 + 1 + 6 + 1 = 14
        // rows.
        weiDataLists.clear();
        // mBannerEntity must exist before notifyDataSetChanged below, because that method writes
        // the list into it.
        mBannerEntity = new WeiBannerEntity(bannerList, 0);
        weiDataLists.add(mBannerEntity);
        weiDataLists.addAll(weiClassEntity.cateList);
        weiDataLists.add(new WeiBannerEntity(weiClassEntity.loinBannerList, WeiBase.BANNER_LOIN));
        weiDataLists.add(new WeiTitleEntity(getString(R.string.wei_class_hot_name)));
        weiDataLists.addAll(weiClassEntity.hotList);
        weiDataLists.add(new WeiBottomEntity());
        if (imagePagerAdapter == null) {
            imagePagerAdapter = new ImagePagerAdapter();
        }
        // The cast requires the parsed banner list to be an ArrayList.
        imagePagerAdapter.notifyDataSetChanged((ArrayList<RecommendPic>) bannerList);
        if (mWeiClassAdapter == null) {
            // The width passed is the shorter screen side, so it matches the portrait width in
            // whichever orientation the adapter is first built.
            mWeiClassAdapter = new WeiClassAdapter(Math.min(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context)), getActivity(), imagePagerAdapter, this, this);
        }
        // The adapter is set again on every load, even though the same instance is reused.
        binding.recyclerView.setAdapter(mWeiClassAdapter);
        mWeiClassAdapter.bindData(true, weiDataLists);

        // Clicks are dispatched by item class. Program entries open the program detail, category
        // entries open the secondary screen with 1, and topic entries open it with 2; other rows
        // do nothing.
        mWeiClassAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
            WeiBase weiBase = weiDataLists.get(position);
            if (weiBase instanceof ProgramMenu) {
                ProgramMenu menu = (ProgramMenu) weiBase;
                ProgramDetailActivity.launch(getActivity(), menu.catid + "", menu.type, menu.dir_type, "0".equals(menu.is_book), menu.vip_type, menu.vip_free, menu.skip_type);
            } else if (weiBase instanceof WeiClassEntity.CateListBean) {
                WeiClassEntity.CateListBean cateListBean = (WeiClassEntity.CateListBean) weiBase;
                WeiClassroomSecondaryActivity.launch(getActivity(), cateListBean.kindId, cateListBean.kindName, 1);
            } else if (weiBase instanceof WeiClassEntity.TopicListBean) {
                WeiClassEntity.TopicListBean topicListBean = (WeiClassEntity.TopicListBean) weiBase;
                WeiClassroomSecondaryActivity.launch(getActivity(), topicListBean.topicId, topicListBean.topicName, 2);
            }
        });
        // recommendPic keeps its previous value when the new list is null or empty.
        if (bannerList != null && !bannerList.isEmpty()) {
            recommendPic = bannerList.get(0);
        }
        changXue();
    }

    //广告处理
    ImagePagerAdapter imagePagerAdapter;

    /**
     * A new executor is created in each onResume and shut down in onPause, so one carousel timer
     * runs per resumed period.
     */
    private ScheduledExecutorService scheduledExecutorService;

    @Override
    public void onResume() {
        super.onResume();
        //启动定时轮播任务
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first tick comes after 1 second and then every 5 seconds. The task runs on the
        // executor thread and only posts an empty message; handler moves the pager on the main
        // thread.
        scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), 1, 5, TimeUnit.SECONDS);
    }

    private class SlideShowTask implements Runnable {
        @Override
        public void run() {
            if (!pageIsTouch) {
                handler.obtainMessage().sendToTarget();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * True while the pager is being dragged or is settling, so SlideShowTask skips those ticks. It
     * is written on the main thread and read on the executor thread.
     */
    private boolean pageIsTouch = false;

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
            case ViewPager.SCROLL_STATE_SETTLING:
                pageIsTouch = true;
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                pageIsTouch = false;
                break;
        }
    }

    /**
     * Pages are built from the fragment's mBannerEntity.bannerList. Each page is an ImageView
     * whose tag holds its position, used for the click lookup.
     */
    public class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {

        /**
         * The new list is stored even when the activity is finishing; only the notify is skipped
         * in that case.
         */
        public void notifyDataSetChanged(ArrayList<RecommendPic> fileList) {
            mBannerEntity.bannerList = fileList;
            if (getActivity() != null && getActivity().isFinishing()) {
                return;
            }
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mBannerEntity.bannerList == null ? 0 : mBannerEntity.bannerList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = (ImageView) getLayoutInflater().inflate(R.layout.layout_image, container, false);
            // The container takes the screen width and a fixed width-to-height ratio for each
            // mode. For example, a 1080 px wide phone gives 1080 / 1125 * 735 = 705.6, truncated
            // to 705 px.
            if (ScreenUtils.isPad(context) && ScreenUtils.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
                container.getLayoutParams().width = ScreenUtils.getScreenWidth(context);
                container.getLayoutParams().height = (int) ((float) (ScreenUtils.getScreenWidth(context)) / 3582 * 951);
            } else {
                container.getLayoutParams().width = ScreenUtils.getScreenWidth(context);
                container.getLayoutParams().height = (int) ((float) (ScreenUtils.getScreenWidth(context)) / 1125 * 735);
            }
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            Images.getInstance().display(mBannerEntity.bannerList.get(position).banner, view);
            container.addView(view);
            view.setTag(position);
            view.setOnClickListener(this);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager destroy and rebuild every page on each notify, so
            // a new list of the same size still redraws.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                container.removeView((View) object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            // The tag was set in instantiateItem, and the index is looked up in the current list
            // at click time.
            int index = (int) v.getTag();
            RecommendPic pic = mBannerEntity.bannerList.get(index);
            BannerUtils.bannerStart(getActivity(), pic, WeiClassNewRoomFragment.this);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // After shutdown no new ticks start; the next onResume creates a new executor.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
    }

    @Override
    public void onRefresh() {
        initData();
    }

    private RecommendPic recommendPic;
    /**
     * A running sum of vertical scroll deltas since the listener was attached; it is not reset
     * when the list is rebuilt.
     */
    private int scrollY;

    private final int bannerHeight = Utils.dp2px(174);

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrollY += dy;
            // Alpha rises linearly to 1 across bannerHeight. If bannerHeight is 522 px, a scroll
            // of 261 px gives 0.5, and above 0.9 the dark search icon replaces the white one.
            float alpha = Math.min(1, 1.0f / bannerHeight * scrollY);
            binding.bgTitle.setAlpha(alpha);
            binding.tvChang.setAlpha(alpha);
            binding.ivChang.setAlpha(alpha);
            binding.menuSearch.setImageResource(alpha > 0.9f ? R.drawable.svg_search_icon : R.drawable.svg_search_icon_white);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * Built without an explicit looper, so it runs on the looper of the thread that constructs the
     * fragment; messages from SlideShowTask are handled there.
     */
    private final Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            try {
                // The pager is looked up in the view at adapter position 0. If that view is
                // absent, findViewByPosition returns null and the NullPointerException is caught and
                // logged, so that tick just does nothing. On the last page the pager wraps to 0;
                // otherwise it advances one page with animation.
                ViewPager viewPager = binding.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.viewPager);
                if (viewPager != null) {
                    int current = viewPager.getCurrentItem();
                    if (current == imagePagerAdapter.getCount() - 1) {
                        viewPager.setCurrentItem(0, true);
                    } else {
                        viewPager.setCurrentItem(current + 1, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true marks the message as handled.
            return true;
        }
    });
}
