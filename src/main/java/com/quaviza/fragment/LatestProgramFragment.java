/*
 * Builds a home feed screen: a banner pager on top, then a grid of section headers, articles and
 * program menus, all fetched through JVolleyUtils with a cache order. onActivityCreated loads
 * banners and the list. The list request needs category modules, taken from the caller, then from
 * the local database, and if both are empty the category list is fetched from the server, saved
 * and the list reloaded. Choosing a study level in the dialog stores it, posts it to the server
 * and refetches categories. While resumed, a background executor pings a handler every 5 seconds
 * to advance the banner, except while the user is dragging it.
 */
package com.quaviza.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.activity.BaseWebActivity;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.articles.entity.VideoTopEntity;
import com.quaviza.activity.video.VideoTopListActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.LatestProgramAdapter;
import com.quaviza.adapter.StudyDiffAdapter;
import com.quaviza.constant.StudyLevelConfig;
import com.quaviza.db.LatestArticlesDbAdapter;
import com.quaviza.dialog.BabyTip;
import com.quaviza.dialog.GridViewDialog;
import com.quaviza.entity.Channel;
import com.quaviza.entity.LatestEntity;
import com.quaviza.entity.LatestOutList;
import com.quaviza.entity.LatestTop;
import com.quaviza.entity.LatestTopPager;
import com.quaviza.entity.ProNewestPushModule;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.entity.RecommendPic;
import com.quaviza.entity.StudyDifficultyEntity;
import com.quaviza.entity.Surplus;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.AssetsUtils;
import com.quaviza.message.StudyLevelShowDialog;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.NewestPushSettingPop;
import com.velviria.R;
import com.velviria.databinding.FragmentLatestProgramBinding;
import com.evbedor.lib.utils.Images;
import com.news.utils.JsonFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LatestProgramFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener, ViewPager.OnPageChangeListener {
    /**
     * Grid span count, also reused as the column count of the level dialog.
     */
    private static final int COLUMNS = 3;
    /**
     * The same list instance is handed to ImagePagerAdapter; loadHeaderData clears and refills it
     * in place so the adapter sees new banners without a new reference.
     */
    private ArrayList<RecommendPic> picData = new ArrayList<>();
    private ImagePagerAdapter picPagerAdapter;
    private FragmentLatestProgramBinding binding;

    private LatestProgramAdapter latestProgramAdapter;
    private LatestArticlesDbAdapter articlesDbAdapter;
    /**
     * Created lazily on the first list request and reused by every later one.
     */
    private RequestCallBack<ArrayList<LatestOutList>> dataRequestCallBack;
    private BabyTip babyTip;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        articlesDbAdapter = LatestArticlesDbAdapter.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLatestProgramBinding.inflate(inflater);
        // Paired with the unregister in onDestroyView, so the subscription lives exactly as long
        // as the view.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it opens a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StudyLevelShowDialog studyLevelShowDialog) {
        showSelectLevel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.swipeLayout.setOnRefreshListener(this);
        binding.swipeLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_red_light);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), COLUMNS);
        // Items of view type 1 take one of three columns, so three sit per row; every other type
        // spans the full width. If the adapter lookup throws, the item falls back to one column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = 0;
                try {
                    type = latestProgramAdapter.getItemViewType(position);
                } catch (Exception e) {
                    return 1;
                }
                return type == 1 ? 1 : COLUMNS;
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        picPagerAdapter = new ImagePagerAdapter(picData);
        // The push-settings popup hands back the chosen modules, which are reloaded from the
        // network, bypassing the local copy of the category list.
        latestProgramAdapter = new LatestProgramAdapter(this, getActivity(), picPagerAdapter, new NewestPushSettingPop(new NewestPushSettingPop.OnRefreshPushListener() {
            @Override
            public void onRefreshPush(ArrayList<ProNewestPushModule> list) {
                loadListData(JVolleyUtils.CACHE_ON_LOAD_NET, list);
            }
        }));
        initAd(false);
        latestProgramAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadHeaderData(JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
        loadListData(JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET, null);
        // An exit level of -1 is treated as no level chosen yet, so the user is asked on first
        // load.
        if (StudyLevelConfig.getInstance().getExitLevel() == -1) {
            showSelectLevel();
        }
    }


    private boolean isShowSelectDialog = false;
    private GridViewDialog gridViewDialog;
    private StudyDiffAdapter studyDiffAdapter;

    public void showSelectLevel() {
        // The flag blocks a second dialog while one is open; only the dialog's dismiss listener
        // clears it.
        if (!isShowSelectDialog) {
            isShowSelectDialog = true;
            String json = AssetsUtils.getAssetsString(getActivity(), "study_difficulty");
            if (!TextUtils.isEmpty(json)) {
                ArrayList<StudyDifficultyEntity> listData = (ArrayList<StudyDifficultyEntity>) JsonFactory.fromJson(json, new TypeToken<ArrayList<StudyDifficultyEntity>>() {
                }.getType());
                if (listData != null && listData.size() != 0) {
                    studyDiffAdapter = new StudyDiffAdapter(getActivity(), listData);
                    // The dialog is built once; later calls only show it again.
                    if (gridViewDialog == null) {
                        gridViewDialog = new GridViewDialog(getActivity()).builder();
                        gridViewDialog.setTitle("选择学习难度").setNumColumns(COLUMNS).setAdapter(studyDiffAdapter).setNegativeButton("关闭", null).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                // Picking a level stores it locally, posts it to the server, then
                                // fetches the category list for the new level, which in turn
                                // reloads the feed.
                                StudyDifficultyEntity item = studyDiffAdapter.getItem(position);
                                StudyLevelConfig.getInstance().putStudyLevel(item.level, item.name);
                                saveToServer(item.name, item.level);
                                gridViewDialog.dismiss();
                                getLatestArticles();
                            }
                        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                isShowSelectDialog = false;
                            }
                        }).setCancelable(false).show();
                    } else {
                        gridViewDialog.show();
                    }
                }
            }
        }
    }

    /**
     * Fire-and-forget: both callbacks are empty, so a failed save is neither retried nor reported.
     */
    private void saveToServer(String s, int level) {
        JsonObject obj = new JsonObject();
        obj.addProperty("name", s);
        obj.addProperty("level", level);
        JVolleyUtils.getInstance().send("v9_news_setuserstudylevel", obj, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {

            }

            @Override
            public void onFailure(UltimateError error) {

            }

        });
    }

    private void showBabyTip() {
        // The flag is keyed per userId, so each user sees the tip at most once, and only while
        // their level is below 2.
        Boolean isTaped = SPUtil.get("baby_is_tiped" + userId, false);
        if (!isTaped && StudyLevelConfig.getInstance().getLevel() < 2) {
            if (babyTip == null) babyTip = new BabyTip(getActivity());
            babyTip.show();
            SPUtil.put("baby_is_tiped" + userId, true);
        }
    }

    private ScheduledExecutorService scheduledExecutorService;

    @Override
    public void onResume() {
        super.onResume();
        // A new executor is needed on each resume because onPause shuts the previous one down. The
        // first tick comes after 1 second, then every 5 seconds.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), 1, 5, TimeUnit.SECONDS);
    }

    @Override
    public void onPause() {
        super.onPause();
        scheduledExecutorService.shutdown();
    }


    /**
     * Runs on the executor thread, so it does no UI work itself; it only posts an empty message
     * that the handler processes on its own thread.
     */
    private class SlideShowTask implements Runnable {

        @Override
        public void run() {
            if (!pageIsTouch) {
                handler.obtainMessage().sendToTarget();
            }
        }

    }

    /**
     * Banner pages, one ImageView per RecommendPic; clicks are routed back through this adapter.
     */
    private class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {

        ArrayList<RecommendPic> fileList;

        ImagePagerAdapter(ArrayList<RecommendPic> fileList) {
            this.fileList = fileList;
        }

        /**
         * Replaces the list and notifies only while the host activity is still alive.
         */
        public void notifyDataSetChanged(ArrayList<RecommendPic> fileList) {
            this.fileList = fileList;
            if (getActivity() != null && !getActivity().isFinishing()) {
                super.notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            if (fileList == null) return 0;
            return fileList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager drop and rebuild every page on each notify, so
            // replaced banners actually show.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = (ImageView) getActivity().getLayoutInflater().inflate(R.layout.layout_image, container, false);
            Images.getInstance().display(fileList.get(position).banner, imageView);
            container.addView(imageView);
            // The position tag is how onClick finds which banner was tapped.
            imageView.setTag(position);
            imageView.setOnClickListener(this);
            return imageView;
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
        public void onClick(View view) {
            int position = (int) view.getTag();
            RecommendPic recommendPic = fileList.get(position);
            // The click rate is recorded before navigation for every from_type, including values
            // with no case below.
            addBannerClickRate(recommendPic.banner_id);
            // from_type 0 opens program detail (isBook 0 becomes true), 1 opens the video top
            // list, 2 opens the banner url in a web page.
            switch (recommendPic.from_type) {
                case 0:
                    ProgramDetailActivity.launch(getActivity(), recommendPic.id, recommendPic.type, recommendPic.dir_type, recommendPic.isBook == 0, recommendPic.vip_type, recommendPic.vip_free, recommendPic.skip_type);
                    break;
                case 1:
                    VideoTopListActivity.launch(getActivity(), VideoTopEntity.fromBanner(recommendPic));
                    break;
                case 2:
                    BaseWebActivity.launch(getActivity(), recommendPic.url);
                    break;
            }
        }

        private void addBannerClickRate(String bannerId) {
            JsonObject obj = new JsonObject();
            obj.addProperty("banner_id", bannerId);
            // Fire-and-forget click counter; only an empty onSuccess is supplied.
            JVolleyUtils.getInstance().send("v9_news_setbannerclickrate", obj, new RequestCallBack<JsonElement>() {
                @Override
                public void onSuccess(ResponseInfo<JsonElement> responseInfo) {

                }
            });
        }
    }

    /**
     * True while the banner is being dragged or settling, false once idle; SlideShowTask skips a
     * tick while it is true.
     */
    private boolean pageIsTouch = false;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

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
     * Looks for the pager inside the first visible row; once the header is scrolled off, that row
     * has no viewPager and the tick does nothing. With 4 banners, index 3 wraps to 0 without
     * animation, index 1 animates to 2. An empty list yields a null child, and the exception is
     * caught.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            try {
                View childAt = binding.recyclerView.getChildAt(0);
                ViewPager viewPager = childAt.findViewById(R.id.viewPager);
                if (viewPager != null) {
                    int index = viewPager.getCurrentItem();
                    if (index == picPagerAdapter.getCount() - 1) {
                        viewPager.setCurrentItem(0, false);
                    } else {
                        viewPager.setCurrentItem(index + 1, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    });


    /**
     * Requests banners; on a non-empty result, the first banner with bannerTypeId 42 is removed
     * and its image stored under "vip_src", and the rest fill picData. Item 0 is notified because
     * the pager header sits at position 0.
     */
    private void loadHeaderData(final int cacheOrder) {
        JsonObject obj = new JsonObject();
        obj.addProperty("banner_type_id", 1);
        obj.addProperty("flag", 1);
        JVolleyUtils.getInstance().send("v9_news_getbannertopic", obj, new RequestCallBack<ArrayList<RecommendPic>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<RecommendPic>> responseInfo) {
                if (responseInfo.result != null && responseInfo.result.size() > 0) {
                    // The fragment may be detached by the time the response arrives.
                    if (getActivity() == null) return;
                    try {
                        RecommendPic vipPic = null;
                        for (RecommendPic pic : responseInfo.result) {
                            if (pic.bannerTypeId == 42) {
                                vipPic = pic;
                                break;
                            }
                        }
                        if (vipPic != null) {
                            responseInfo.result.remove(vipPic);
                            SPUtil.put("vip_src", vipPic.banner);
                        }
                        picData.clear();
                        picData.addAll(responseInfo.result);
                        picPagerAdapter.notifyDataSetChanged();
                        latestProgramAdapter.notifyItemChanged(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }, cacheOrder);
    }

    private void loadListData(final int cacheOrder, ArrayList<ProNewestPushModule> modules) {
        // Only cache order CACHE_ON_LOAD_LOCAL_NET shows the progress dialog. The refresh paths pass CACHE_ON_LOAD_NET.
        if (cacheOrder == JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET) {
            showProgressDialog();
        }
        // A null array means no modules were found anywhere and getLatestArticles has already been
        // started; it reloads the list itself when it succeeds.
        final JsonArray array = getRequestParams(modules);
        if (array == null) return;
        JsonObject obj = new JsonObject();
        obj.add("catidlist", array);
        obj.addProperty("level", StudyLevelConfig.getInstance().getLevel());
        obj.addProperty("recom_num", 3);
        obj.addProperty("is_web", 1);
        if (dataRequestCallBack == null) {
            dataRequestCallBack = new RequestCallBack<ArrayList<LatestOutList>>() {
                @Override
                public void onStart() {
                    try {
                        if (!binding.swipeLayout.isRefreshing()) {
                            binding.swipeLayout.setRefreshing(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // An empty or null result leaves the current list as it is.
                @Override
                public void onSuccess(ResponseInfo<ArrayList<LatestOutList>> responseInfo) {
                    if (responseInfo.result != null && responseInfo.result.size() > 0) {
                        parseData(responseInfo.result);
                        closeProgressDialog();
                    }
                }

                @Override
                public void onFinish(boolean ifSuccess) {
                    try {
                        closeProgressDialog();
                        if (binding.swipeLayout.isRefreshing()) {
                            binding.swipeLayout.setRefreshing(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        JVolleyUtils.getInstance().send("v9_news_getindexmenulistnew", obj, dataRequestCallBack, cacheOrder);
    }

    ArrayList<Channel> channelList = new ArrayList<>();

    /**
     * Flattens the sections into one list: banner header, then per section a LatestTop header
     * followed by its articles (type 0) or at most 3 menus (type 1), then a LatestTopPager(4)
     * footer. Section 16518 is moved right after the banner. Example: A(catid 5, two articles)
     * then B(16518, five menus) gives [pager, topB, m1, m2, m3, topA, a1, a2, footer].
     */
    private void parseData(ArrayList<LatestOutList> lists) {
        ArrayList<LatestEntity> entities = new ArrayList<>();
        entities.add(new LatestTopPager());
        channelList.clear();
        // Never incremented, so catid 16518's header always lands at position 1 and its menus at
        // position 2.
        int index = 1;
        for (LatestOutList latestOutList : lists) {
            LatestTop latestTop = new LatestTop();
            latestTop.channel = latestOutList.channel;
            latestTop.catid = latestOutList.catid;
            latestTop.type = latestOutList.type;
            latestTop.is_video = latestOutList.is_video;
            latestTop.is_reader = latestOutList.is_reader;
            // Only the header and type-1 menus of this catid are moved; type-0 articles of it
            // would still be appended at the end.
            if (latestOutList.catid == 16518) {
                entities.add(index, latestTop);
            } else {
                entities.add(latestTop);
            }
            switch (latestOutList.type) {
                case 0:
                    if (latestOutList.article_list != null && latestOutList.article_list.size() > 0) {
                        entities.addAll(latestOutList.article_list);
                        // channelList collects every article in feed order; onItemClick passes it
                        // to the player.
                        channelList.addAll(latestOutList.article_list);
                    }
                    break;
                case 1:
                    if (latestOutList.menu_list != null && latestOutList.menu_list.size() > 0) {
                        if (latestOutList.catid == 16518) {
                            // subList returns a view of the first three menus.
                            List<ProgramMenu> menuList = latestOutList.menu_list.size() > 3 ? latestOutList.menu_list.subList(0, 3) : latestOutList.menu_list;
                            entities.addAll(2, menuList);
                        } else {
                            List<ProgramMenu> menuList = latestOutList.menu_list.size() > 3 ? latestOutList.menu_list.subList(0, 3) : latestOutList.menu_list;
                            entities.addAll(menuList);
                        }
                    }
                    break;
            }
        }
        entities.add(new LatestTopPager(4));
        latestProgramAdapter.bindData(true, entities);
    }

    /**
     * Attaches the adapter only on the first call; refresh calls leave the existing adapter in
     * place.
     */
    private void initAd(boolean isRefresh) {
        if (!isRefresh) {
            binding.recyclerView.setAdapter(latestProgramAdapter);
        }
    }

    /**
     * Uses the given modules, else the database copy. If both are empty, it starts a category
     * fetch and returns null so the caller aborts. Only modules with isSelect 1 are sent. If none
     * are selected, an empty array is returned and the request is still sent.
     */
    private JsonArray getRequestParams(ArrayList<ProNewestPushModule> modules) {
        JsonArray array = new JsonArray();
        if (modules == null || modules.size() == 0) {
            modules = articlesDbAdapter.getList();
            if (modules == null || modules.size() == 0) {
                getLatestArticles();
                return null;
            }
        }
        for (ProNewestPushModule module : modules) {
            if (module.isSelect == 1) {
                JsonObject object = new JsonObject();
                object.addProperty("count", module.pushCount);
                // Non-numeric or null catid strings are sent as 0 through parseInt.
                object.addProperty("catid", parseInt(module.catid));
                object.addProperty("catname", module.catname);
                array.add(object);
            }
        }
        return array;
    }

    /**
     * Fetches the category modules for the current study level. A non-empty list is saved to the
     * database and used directly for the next list load; an empty result only shows a toast.
     */
    private void getLatestArticles() {
        JsonObject object = new JsonObject();
        object.addProperty("level", StudyLevelConfig.getInstance().getLevel());
        showProgressDialog();
        JVolleyUtils.getInstance().send("v9_news_getstudycatidlist", object, new RequestCallBack<Surplus>() {
            @Override
            public void onSuccess(ResponseInfo<Surplus> responseInfo) {
                if (responseInfo.result != null && responseInfo.result.list != null && responseInfo.result.list.size() > 0) {
                    articlesDbAdapter.saveList(responseInfo.result.list);
                    // This list is non-empty, so getRequestParams uses it without reading the
                    // database again.
                    loadListData(JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET, responseInfo.result.list);
                } else {
                    showToast("获取数据失败，请刷新重试");
                }
            }

            @Override
            public void onFinish(boolean ifSuccess) {
                closeProgressDialog();
            }
        });
    }

    private int parseInt(String catid) {
        try {
            // "12" gives 12; "abc" or null throw NumberFormatException and give 0.
            return Integer.parseInt(catid);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onRefresh() {
        // A pull refresh always reloads the list from the network; banners are reloaded only when
        // none were loaded before.
        loadListData(JVolleyUtils.CACHE_ON_LOAD_NET, null);
        if (picData == null || picData.size() == 0) {
            loadHeaderData(JVolleyUtils.CACHE_ON_LOAD_NET);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        LatestEntity entity = latestProgramAdapter.getItem(position);
        if (entity == null) return;
        switch (entity.getLatestType()) {
            case 0:
                // The player's list is refreshed from channelList for all channel types except 1,
                // 5 and 6. Any failure there is swallowed so entering the channel still happens.
                Channel channel = (Channel) entity;
                try {
                    if (channel.type != 1 && channel.type != 5 && channel.type != 6) {
                        app.player.refreshMusicListFiltrate(channelList, channel.type);
                    }
                } catch (Exception e) {
                }
                ArticleManager.enterAD(context, channel);
                break;
            case 1:
                ProgramMenu menu = (ProgramMenu) entity;
                // Menus flagged is_web open their url and skip the program detail screen.
                if (menu.is_web == 1) {
                    BaseWebActivity.launch(getActivity(), menu.url);
                    return;
                }
                ProgramDetailActivity.launch(getActivity(), menu.catid + "", menu.type, menu.dir_type, "0".equals(menu.is_book), menu.vip_type, menu.vip_free, menu.skip_type);
                break;
        }
    }
}
