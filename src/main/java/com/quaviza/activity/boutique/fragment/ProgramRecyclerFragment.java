/*
 * Shows one program category as a paged list of episodes with ads mixed in, and lets the user
 * play, sort, jump to a page, buy the category and queue checked episodes for download. Pages of
 * 20 come from a JSON request, and the startPagerIndex and endPagerIndex pair tracks the window of
 * pages loaded so far. Pulling down prepends the page before that window, and loading more appends
 * the page after it. Pricing state lives in the PlayCostManage taken from the host
 * IProgramActivity, which also owns the bottom buy and download bars this fragment drives. The
 * adapter is built in onViewCreated, so the data calls that follow it rely on that order.
 */
package com.quaviza.activity.boutique.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseWebActivity;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.articles.entity.VideoTopEntity;
import com.quaviza.activity.boutique.IProgramActivity;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.activity.boutique.adapter.ProgramRecyclerAdapter;
import com.quaviza.activity.boutique.adapter.SelectRecyclerAdapter;
import com.quaviza.activity.video.VideoTopListActivity;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.constant.Address;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.db.ProgramCollectDbAdapter;
import com.quaviza.db.XUtilsTemp;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.dialog.VipTipDialog;
import com.quaviza.entity.AdShowEntity;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.Category;
import com.quaviza.entity.Channel;
import com.quaviza.entity.IKekeAd;
import com.quaviza.entity.ProgramCollect;
import com.quaviza.entity.ProgramDetailCategory;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.entity.RecommendPic;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.KVolley;
import com.quaviza.http.RefreshRequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.PlayCostManage;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.observa.RxStation;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.pay.entity.BuyResultMsg;
import com.quaviza.utils.AdRandomUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.velviria.databinding.FragmentProgramRecyclerBinding;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.news.utils.JsonFactory;
import com.news.utils.manager.DownLoadJsonManager;
import com.news.utils.manager.DownLoadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProgramRecyclerFragment extends BaseFragment implements View.OnClickListener, OSCBaseRecyclerAdapter.OnItemClickListener, ProgramHomeActivity.DownloadCheckChanged {

    /**
     * Category id sent as "catid" with every page request, also used in stored-preference keys and
     * history queries.
     */
    private String catId;
    private int catType;
    /**
     * Sort clauses sent as the "Sort" parameter; SORT_DESC is used while isReverse is true.
     */
    public static final String SORT_DESC = "inputtime desc";
    public static final String SORT_ASC = "inputtime asc";
    private FragmentProgramRecyclerBinding binding;
    /**
     * Episode the continue buttons resume from, restored from preferences or from view history in
     * onCreate.
     */
    private Channel lastPlayChannel;
    public Channel channel;
    private String catTitle;
    private String catImage;
    private int catListCount;
    /**
     * Defaults to true, but onCreate overwrites it from the arguments, and a bundle without the
     * key yields false.
     */
    private boolean isReverse = true;
    private boolean showStars;
    private String sortString = SORT_DESC;
    private ProgramRecyclerAdapter programRecyclerAdapter;
    private LinearLayoutManager linearLayoutManager;
    private IProgramActivity programHomeActivity;
    private ConnectivityManager connectMgr;
    /**
     * Number of checked rows shown on the host's download button; itemClick raises or lowers it by
     * one, and changeChecked recomputes it.
     */
    private int downloadTotal = 0;
    public boolean isShowDownload;
    /**
     * Optional first page handed in through the arguments; when present, onActivityCreated shows
     * it instead of requesting page 1.
     */
    private ArrayList<ProgramDetailItem> firstList;
    /**
     * Selects the request method in loadData: 1 picks the excellent-news list, and any other value
     * picks the plain news list.
     */
    private int dirType;
    private int isPicture;
    IntentFilter filter;
    MusicPlayBroadcast musicplaybroadcast;

    /**
     * Arguments are read back in onCreate under keys such as "catId", "catType", "dirType",
     * "category" and "firstItem".
     */
    public static Fragment newInstance(Bundle bundle) {
        ProgramRecyclerFragment fragment = new ProgramRecyclerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on the main thread after a purchase. It marks the category as paid with cost -1,
     * reloads page 1 from scratch, adds the category to the collection list, and rewrites this
     * category's play-history rows to cost -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyEvent(BuyResultMsg msg) {
        playCostManage.setPlayCost(-1);
        startPagerIndex = 1;
        endPagerIndex = 1;
        loadData(true, startPagerIndex);
        ProgramCollectDbAdapter dbAdapter = ProgramCollectDbAdapter.getInstance();
        ProgramCollect programCollect = new ProgramCollect();
        programCollect.catid = (catId);
        programCollect.type = (catType);
        programCollect.catname = category.channel;
        // An empty list picture falls back to the video thumbnail.
        programCollect.lmpic = TextUtils.isEmpty(category.lmpic) ? category.videothumb : category.lmpic;
        programCollect.is_book = (category.book);
        programCollect.dir_type = (dirType);
        // The new entry is placed after the current last index, so it sorts last.
        programCollect.index = (dbAdapter.getLastIndex() + 1);
        // The collection event and the RxStation signal are sent only from the save callback, so
        // listeners hear of the entry once it is stored.
        dbAdapter.saveProgramCollectAndNotify(programCollect, () -> {
            programCollect.setEventAction(BaseEntity.EventAction.ACTION_ADD);
            EventBus.getDefault().post(programCollect);
            RxStation.bus("detail_collect_success").send(catId);
        });
        //更新历史数据的付费状态
        DbUtils db = XUtilsTemp.getHistoryDb(getActivity());
        try {
            List<Channel> lives = db.findAll(Selector.from(Channel.class).where("catid", "=", catId));
            // Every stored history channel of this category gets the paid cost, so replays from
            // history are not gated again; a DbException ends the update silently.
            if (lives != null && !lives.isEmpty()) {
                for (Channel item : lives) {
                    item.playcost = -1;
                    db.saveOrUpdate(item);
                }
            }
        } catch (DbException e) {
        }
        // With cost now -1, initBottomLayout removes the 90dp bottom padding.
        initBottomLayout();
    }

    /**
     * Inserts recommendation ads at the positions configured for the program list, and only when
     * the category's play cost is 0. The loop stops at the first configured index past the adapter
     * count, re-read on each pass, so earlier insertions raise the bound for later ones.
     */
    private void addKekeAd() {
        AdShowEntity adByAId = AdShowEntity.getAdByAId(AdShowEntity.ID_PROGRAM_LIST);
        if (adByAId != null && adByAId.mAdIsShow && adByAId.mAdIndexs.length > 0) {
            if (playCostManage.getPlayCost() == 0) {
                String list = BigJsonConfig.getInstance().getString("ad_list");
                if (!TextUtils.isEmpty(list)) {
                    try {
                        ArrayList entities = (ArrayList) JsonFactory.fromJson(list, new TypeToken<ArrayList<RecommendPic>>() {
                        }.getType());
                        // A non-numeric catId makes the ad type 0.
                        int type = parseInt(this.catId);
                        // Asks for up to as many ads as there are configured positions, and
                        // ads.get(index) pairs the n-th ad with the n-th position.
                        ArrayList ads = AdRandomUtils.getAdsByType(entities, type, 6, adByAId.mAdIndexs.length);
                        if (ads != null && !ads.isEmpty()) {
                            for (int index = 0; (index < adByAId.mAdIndexs.length && index < ads.size() && adByAId.mAdIndexs[index] <= programRecyclerAdapter.getCount()); index++) {
                                programRecyclerAdapter.addItem(adByAId.mAdIndexs[index], (IKekeAd) ads.get(index));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns 0 for null or unparsable text instead of throwing.
     */
    private int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }


    @Override
    public void onItemClick(int position, long viewId) {
        // Not logged in means the login flow is started and the tap goes no further.
        if (!BaseApplication.getInstance().isLoginAndGoLogin())
            return;
        itemClick(position, 0);
    }

    /**
     * Handles a row tap. An episode row is gated by the play-cost check, then either starts
     * playback or, in edit mode, toggles its download check. An ad row records a click and opens
     * the target chosen by from_type. playingProgress is the position to resume from; plain taps
     * pass 0.
     */
    private void itemClick(int position, long playingProgress) {
        IKekeAd entity = programRecyclerAdapter.getItem(position);
        if (entity instanceof ProgramDetailItem) {
            ProgramDetailItem item = (ProgramDetailItem) entity;
            // Rows carry no directory type of their own, so the fragment's value is stamped on
            // before conversion to a Channel.
            item.dir_type = (dirType);
            if (playCostManage.checkPlayWhetherFree(getActivity(), handler, item.playcost)) {
                if (!programRecyclerAdapter.isEditMode()) {
                    programRecyclerAdapter.notifyItemChanged(position);
                    Channel oriChannel = item.toChannel();
                    oriChannel.playingProgress = (playingProgress);
                    oriChannel.catid = (this.catId);
                    // Any paid row takes the category-wide cost from PlayCostManage; free rows
                    // keep 0.
                    if (oriChannel.playcost > 0) {
                        oriChannel.playcost = (playCostManage.getPlayCost());
                    }
                    oriChannel.price = (category.price);
                    if (app.player.isPlaying()) {
                        app.player.reset();
                    }
                    // The queue is cleared before it is refilled, so nothing from another category
                    // stays in it.
                    app.player.getMediaQueue().clear();
                    // Types 5 and 6 open with an empty queue and with the category passed along;
                    // other types get the whole list as the queue.
                    if ((oriChannel.type == 6) || (oriChannel.type == 5)) {
                        app.player.getMediaQueue().update(null);
                        ArticleManager.enterAD(getActivity(), oriChannel, category, dirType);
                    } else {
                        boolean isReverse = (this.isReverse);
                        app.player.getMediaQueue().bundle().putBoolean("isReverse", isReverse);
                        // The queue is built from episode rows only, so its indices skip ads; see
                        // toAdapterPosition.
                        app.player.getMediaQueue().update(getRefreshMusicList());
                        ArticleManager.enterAD(getActivity(), oriChannel, dirType);
                    }
                    lastPlayChannel = oriChannel;
                } else if (item.getAppStatus() != ProgramDetailItem.SUCCESS) {
                    item.isCheck = (!item.isCheck);
                    // Payload 1 asks the adapter for a partial rebind of that row.
                    programRecyclerAdapter.notifyItemChanged(position, 1);
                    if (item.isCheck) {
                        downloadTotal++;
                    } else {
                        downloadTotal--;
                    }
                    programHomeActivity.getBtnDownload().setText(String.format(Locale.getDefault(), "下载(%d)", downloadTotal));
                }
            }
        } else if (entity instanceof RecommendPic) {
            RecommendPic item = (RecommendPic) entity;
            KVolley.addBannerClickRate(((RecommendPic) entity).banner_id);
            // from_type 0 opens a program detail, 1 a video top list and 2 a web page; any other
            // value only records the click.
            switch (item.from_type) {
                case 0:
                    ProgramDetailActivity.launch(getActivity(), item.id, item.type, 1, item.isBook == 0, item.vip_type, item.vip_free, item.skip_type);
                    break;
                case 1:
                    VideoTopEntity topEntity = VideoTopEntity.fromBanner(item);
                    VideoTopListActivity.launch(getActivity(), topEntity);
                    break;
                case 2:
                    BaseWebActivity.launch(getActivity(), item.url);
                    break;
            }
        }
    }

    /**
     * Hands the list to DownloadDbAdapter.updateDownloadInfo on a computation thread, then redraws
     * the whole adapter on the main thread so the rows show their stored download state. A null
     * list skips the database call but still triggers the redraw.
     */
    private void checkDataDownload(ArrayList<ProgramDetailItem> list) {
        Observable.just(list).<Void>map(lists -> {
            if (lists != null) {
                DownloadDbAdapter dbAdapter = DownloadDbAdapter.getInstance();
                dbAdapter.updateDownloadInfo(lists);
            }
            return null;
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void unused) {
                if (programRecyclerAdapter != null) {
                    programRecyclerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Redraws the list when the player broadcasts play state 2 or 3; a broadcast without the extra
     * reads -1 and is ignored.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.quaviza.media.voice.broadcast".equals(intent.getAction())) {
                int playState = intent.getIntExtra("PLAY_STATE_NAME", -1);
                switch (playState) {
                    case 2:
                    case 3:
                        programRecyclerAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    /**
     * Setup runs only when the host implements IProgramActivity; otherwise playCostManage,
     * connectMgr and the arguments stay unset.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof IProgramActivity) {
            this.programHomeActivity = (IProgramActivity) getActivity();
            connectMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            playCostManage = programHomeActivity.getPlayCostManage();
            try {
                Bundle arguments = getArguments();
                if (arguments != null) {
                    channel = arguments.getParcelable("channel");
                    catId = arguments.getString("catId");
                    catType = arguments.getInt("catType");
                    dirType = arguments.getInt("dirType");
                    catTitle = arguments.getString("catTitle");
                    catImage = arguments.getString("catImage");
                    catListCount = arguments.getInt("catListCount");
                    isReverse = arguments.getBoolean("isReverse");
                    isPicture = arguments.getInt("isPicture");
                    showStars = arguments.getBoolean("showStars");
                    // sortString must match isReverse before the first request in
                    // onActivityCreated.
                    if (isReverse) {
                        sortString = SORT_DESC;
                    } else {
                        sortString = SORT_ASC;
                    }
                    category = arguments.getParcelable("category");
                    firstList = arguments.getParcelableArrayList("firstItem");
                    isShowDownload = arguments.getBoolean("isShowDownload");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A logged-in user's last-played channel for this category is stored as JSON under the
            // user id plus "_LAST_PLAY_CHANNEL_" plus catId.
            if (BaseApplication.getInstance().isLogin()) {
                String userJson = BigJsonConfig.getInstance().getString(BaseApplication.getInstance().userID + "_LAST_PLAY_CHANNEL_" + catId);
                if (!TextUtils.isEmpty(userJson)) {
                    lastPlayChannel = JsonFactory.fromJson(userJson, Channel.class);
                    lastPlayChannel.dir_type = (dirType);
                }
            }
            // With nothing stored, the latest view-history entry for the category fills
            // lastPlayChannel later, from a callback.
            if (lastPlayChannel == null)
                ArticleManager.findLatestViewHistoryByChannelCatid(new SimpleSubscriber<Channel>() {
                    @Override
                    public void onNext(Channel channel) {
                        lastPlayChannel = (channel);
                        lastPlayChannel.dir_type = (dirType);
                    }
                }, catId);
        }
    }


    /**
     * Portrait uses a single-column list and landscape a 3-column grid. GridLayoutManager extends
     * LinearLayoutManager, so linearLayoutManager can hold either for the scroll calls elsewhere.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            binding.recyclerView.setLayoutManager(layoutManager);
            linearLayoutManager = layoutManager;
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            binding.recyclerView.setLayoutManager(layoutManager);
            linearLayoutManager = layoutManager;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // EventBus registration here is undone in onDestroyView, so purchase events reach only a
        // fragment with a live view.
        binding = FragmentProgramRecyclerBinding.inflate(inflater, container, false);
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    /**
     * Message code the play-cost checks may send through handler; on arrival the progress dialog
     * is closed.
     */
    public static final int RESULT_CHECK_OK = 5;
    /**
     * First and last loaded page numbers. After jumping to page 5, both are 5, a pull-down loads
     * page 4 and a load-more loads page 6.
     */
    private int startPagerIndex = 1;
    private int endPagerIndex = 1;
    /**
     * Tells loadData whether a non-clearing response is prepended (pull-down) or appended
     * (load-more).
     */
    private boolean isAddFirst = false;
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case RESULT_CHECK_OK:
                    closeProgressDialog();
                    break;
            }
            // Returning true marks every message as handled, including codes with no case.
            return true;
        }
    });
    private ProgramDetailCategory category;
    private PopupWindow popWindow;

    /**
     * Runs after onViewCreated, so programRecyclerAdapter already exists when firstList is shown
     * here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (firstList == null || firstList.isEmpty()) {
            startPagerIndex = 1;
            endPagerIndex = 1;
            isAddFirst = false;
            loadData(false, startPagerIndex);
        } else {
            tempLists.clear();
            tempLists.addAll(firstList);
            programRecyclerAdapter.resetItem(firstList);
            // A full page of 20 suggests more pages; any shorter first page turns load-more off.
            binding.srLayout.mHasMore = (tempLists.size() == 20);
            addKekeAd();
            initBottomLayout();
            checkDataDownload(firstList);
        }
        // Checking the page selector opens the popup, and dismissing the popup unchecks it again.
        binding.selectIndex.setOnCheckedChangeListener((cb, checked) -> {
            if (checked) {
                showSelectIndexPop();
            }
        });
        if (isShowDownload) {
            binding.topView.setVisibility(View.VISIBLE);
        } else {
            binding.topView.setVisibility(View.GONE);
        }
        // A user who is not logged in is sent to login and the toggle snaps back to unchecked.
        binding.download.setOnCheckedChangeListener((o, isChecked) -> {
            if (BaseApplication.getInstance().isLoginAndGoLogin())
                onDownloadCheckChanged(isChecked);
            else
                binding.download.setChecked(false);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the sort icon to match the order read in onCreate.
        if (isReverse) {
            sortString = SORT_DESC;
            binding.sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_btn_player_sort_desc, 0);
        } else {
            sortString = SORT_ASC;
            binding.sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_btn_player_sort_asc, 0);
        }
        // The adapter needs playCostManage, so it depends on onCreate having run with an
        // IProgramActivity host.
        programRecyclerAdapter = new ProgramRecyclerAdapter(getActivity(), playCostManage, isPicture, catType, showStars);
        initAd();
        programRecyclerAdapter.setOnItemClickListener(this);
        if (binding == null)
            return;
        binding.srLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {

            @Override
            public void onRefreshing() {
                if (startPagerIndex <= 1) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> binding.srLayout.onComplete(), 500);
                } else {
                    // The start index moves before the request; onFailure moves it back.
                    startPagerIndex--;
                    isAddFirst = true;
                    loadData(false, startPagerIndex);
                }
            }

            @Override
            public void onLoadMore() {
                endPagerIndex++;
                isAddFirst = false;
                loadData(false, endPagerIndex);
            }
        });
        setListener();

    }

    /**
     * Play cost 0 (free) or -1 (bought) needs no buy bar, so the list gets no bottom padding. Any
     * other cost reserves 90dp for the bar and wires its buy button to onClick.
     */
    private void initBottomLayout() {
        if (playCostManage == null) return;
        programHomeActivity.initBottomLayout();
        if (playCostManage.getPlayCost() == 0 || playCostManage.getPlayCost() == -1) {
            binding.recyclerView.setPadding(0, 0, 0, DensityUtil.dip2px(getContext(), 0f));
        } else {
            binding.recyclerView.setPadding(0, 0, 0, DensityUtil.dip2px(getContext(), 90f));
            programHomeActivity.getBtnBuy().setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (programRecyclerAdapter != null && programRecyclerAdapter.getItems() != null) {
                programRecyclerAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
        // A channel passed in the arguments triggers one play-cost check on the first resume;
        // clearing it keeps later resumes from repeating the check.
        try {
            if (channel != null) {
                channel = null;
                playCostManage.checkPlayWhetherFree(getActivity(), handler);
            }
        } catch (Exception e) {
        }
        if (programRecyclerAdapter != null) {
            // Only the playing row is rebound when a positive play position is known; otherwise
            // all rows get a partial rebind with payload 1.
            if (programRecyclerAdapter.currentPlayPosition > 0) {
                programRecyclerAdapter.notifyItemChanged(programRecyclerAdapter.currentPlayPosition, 1);
            } else {
                programRecyclerAdapter.notifyItemRangeChanged(0, programRecyclerAdapter.getItemCount(), 1);
            }
        }
        if (getActivity() != null) {
            // onPause nulls the receiver after unregistering it, so a fresh one is built here on
            // each resume.
            if (musicplaybroadcast == null || filter == null) {
                musicplaybroadcast = new MusicPlayBroadcast();
                filter = new IntentFilter("com.quaviza.media.voice.broadcast");
            }
            getActivity().registerReceiver(musicplaybroadcast, filter);
        }
        // Shows or hides the continue-play controls for lastPlayChannel.
        ArticleManager.showPlayContinue(lastPlayChannel, binding.topView, binding.btnPlayContinue, binding.btnPlayContinue2);
        {//自动滚动到播放项
            // Scrolls to the first episode whose id matches the player's current track while the
            // play state is 2; a match at position 0 leaves the list where it is.
            for (int i = 0; i < programRecyclerAdapter.getItems().size(); i++) {
                final IKekeAd programDetailItem = programRecyclerAdapter.getItem(i);
                if (programDetailItem instanceof ProgramDetailItem) {
                    ProgramDetailItem item = (ProgramDetailItem) programDetailItem;
                    LocalPlayerBinding playerBinding = BaseApplication.getInstance().player;
                    String playingId = playerBinding.getCurMusicId();
                    boolean isPlaying = item.id.equals(playingId) && playerBinding.getPlayState() == 2;
                    if (isPlaying && i > 0) {
                        linearLayoutManager.scrollToPosition(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume.
        super.onPause();  //注销接收
        try {
            if (getActivity() != null && musicplaybroadcast != null) {
                getActivity().unregisterReceiver(musicplaybroadcast);
                musicplaybroadcast = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The download, cancel and buy buttons belong to the host activity but report to this
     * fragment's onClick, where they are told apart by identity.
     */
    private void setListener() {
        binding.sort.setOnClickListener(this);
        binding.btnPlayContinue.setOnClickListener(this);
        binding.btnPlayContinue2.setOnClickListener(this);
        programHomeActivity.getBtnDownload().setOnClickListener(this);
        programHomeActivity.getBtnCancelDownload().setOnClickListener(this);
        programHomeActivity.getBtnBuy().setOnClickListener(this);
        programHomeActivity.getCheckSelectAll().setOnCheckedChangeListener((o, isChecked) -> {
            changeChecked(isChecked);
        });
    }

    @Override
    public boolean isDownloadChecked() {
        // False before the view exists, so the host can query it at any time.
        return binding != null && binding.download.isChecked();
    }

    /**
     * Enters or leaves download edit mode, called by the checkbox listener and by the host through
     * DownloadCheckChanged. Entering must pass each gate: rows exist, catType is not 6, an
     * activity is attached, the play-cost check passes, and the user is a VIP or the cost is
     * negative. A non-VIP with cost 0 sees the VIP dialog, while one who bought the category (cost
     * -1) may proceed. Each failed gate unchecks the box.
     */
    @Override
    public void onDownloadCheckChanged(boolean isChecked) {
        if (isChecked) {
            if (programRecyclerAdapter == null || programRecyclerAdapter.getCount() == 0) {
                showToast("暂无下载内容");
                binding.download.setChecked(false);
                return;
            }
            if (catType == 6) {
                showToast("该类型不支持下载");
                binding.download.setChecked(false);
                return;
            }
            if (getActivity() == null) {
                binding.download.setChecked(false);
                return;
            }
            if (!playCostManage.checkPlayWhetherFree(getActivity(), handler)) {
                binding.download.setChecked(false);
                return;
            }
            boolean isBuyCold = BaseApplication.getInstance().isVip != 1;
            boolean isFree = playCostManage.getPlayCost() >= 0;
            if (isBuyCold && isFree) {
                VipTipDialog.showDialog();
                binding.download.setChecked(false);
                return;
            }
            programHomeActivity.getBottomLayout().setVisibility(View.VISIBLE);
            programHomeActivity.getDownloadLayout().setVisibility(View.VISIBLE);
            programHomeActivity.getBuyLayout().setVisibility(View.GONE);
        } else {
            // Called with false while the box is still checked, it only unchecks the box. The
            // listener then calls back with false and an unchecked box, so the bars are hidden
            // once.
            if (binding.download.isChecked()) {
                binding.download.setChecked(false);
                return;
            }
            programHomeActivity.getBottomLayout().setVisibility(View.GONE);
            programHomeActivity.getDownloadLayout().setVisibility(View.GONE);
            initBottomLayout();
            cancelDownloadChecked();
        }
        // Reached only when edit mode really turns on or off.
        programRecyclerAdapter.setEditMode(isChecked);
    }

    /**
     * Drops every row's download check and resets the counter and the button label to 0.
     */
    public void cancelDownloadChecked() {
        for (IKekeAd item : programRecyclerAdapter.getItems()) {
            if (item instanceof ProgramDetailItem) {
                ProgramDetailItem programDetailItem = (ProgramDetailItem) item;
                programDetailItem.isCheck = false;
            }
        }
        downloadTotal = 0;
        programHomeActivity.getBtnDownload().setText(String.format(Locale.getDefault(), "下载(%d)", downloadTotal));
    }

    /**
     * Requests one page of 20. isClear replaces the list, as for sort, page jump or purchase.
     * Otherwise the page is prepended or appended by isAddFirst. index is the page number sent as
     * "PageIndex".
     */
    private void loadData(final boolean isClear, int index) {
        JsonObject params = new JsonObject();
        params.addProperty("catid", catId);
        params.addProperty("PageIndex", index);
        params.addProperty("PageSize", 20);
        params.addProperty("Sort", sortString);
        params.addProperty("flag", 1);
        String method = dirType == 1 ? "v9_news_getexcellentnewslist" : "v9_news_getnewslist";
        JVolleyUtils.getInstance().send(method, params, new RefreshRequestCallBack<ProgramDetailCategory>(binding.srLayout) {
            @Override
            public void onSuccess(ResponseInfo<ProgramDetailCategory> responseInfo) {
                // A response arriving after the view is gone, or without a result, is dropped.
                if (binding == null || responseInfo.result == null)
                    return;
                category = responseInfo.result;
                // The row count passed on is capped at 4000, so 5200 becomes 4000.
                playCostManage.setArguments(category.playcost, category.price, category.vipcost, category.discountcost,
                        catId, category.channel, category.total, category.rowcount > 4000 ? 4000 : category.rowcount, category.total);
                playCostManage.weixin = (responseInfo.result.weixin);
                if (responseInfo.result.list == null)
                    responseInfo.result.list = new ArrayList<>();
                if (isClear) {
                    tempLists.clear();
                    tempLists.addAll(responseInfo.result.list);
                    programRecyclerAdapter.resetItem(responseInfo.result.list);
                } else {
                    tempLists.addAll(responseInfo.result.list);
                    if (isAddFirst) {
                        // After prepending n rows, position n is the row that was on top, so
                        // scrolling there with a 15dp offset keeps the user's place.
                        programRecyclerAdapter.addAll(0, responseInfo.result.list);
                        if (linearLayoutManager != null)
                            linearLayoutManager.scrollToPositionWithOffset(responseInfo.result.list.size(), DensityUtil.dip2px(getContext(), 15f));
                    } else {
                        programRecyclerAdapter.addAll(responseInfo.result.list);
                    }
                }
                // A page shorter than 20 ends load-more; adapter state 2 shows more to come and 1
                // shows the end.
                binding.srLayout.mHasMore = (!(responseInfo.result.list == null || responseInfo.result.list.size() < 20));
                programRecyclerAdapter.setState(binding.srLayout.mHasMore ? 2 : 1, true);
                // Each page, new or appended, gets its stored download state merged in.
                checkDataDownload(responseInfo.result.list);
                initBottomLayout();
            }

            @Override
            public void onFailure(UltimateError error) {
                // The superclass handles the refresh layout passed to the callback.
                super.onFailure(error);
                try {
                    if (binding != null) {
                        // The index changed before the request is rolled back, so the next pull
                        // asks for the same page again.
                        if (!isClear && !isAddFirst)
                            endPagerIndex--;
                        else if (!isClear)
                            startPagerIndex++;
                        if (programRecyclerAdapter != null) {
                            programRecyclerAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Flipping the order resets both indices to 1 and replaces the list with page 1 in the new
        // order.
        if (v == binding.sort) {
            startPagerIndex = 1;
            endPagerIndex = 1;
            isReverse = !isReverse;
            if (isReverse) {
                sortString = SORT_DESC;
                binding.sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_btn_player_sort_desc, 0);
            } else {
                sortString = SORT_ASC;
                binding.sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_btn_player_sort_asc, 0);
            }
            loadData(true, endPagerIndex);

        } else if (v == programHomeActivity.getBtnCancelDownload()) {//下载取消按钮
            // Leaves edit mode without clearing the row checks.
            binding.download.setText("下载");
            programHomeActivity.getBottomLayout().setVisibility(View.GONE);
            programHomeActivity.getDownloadLayout().setVisibility(View.GONE);
            initBottomLayout();
            binding.download.setChecked(false);
            programRecyclerAdapter.setEditMode(false);
        } else if (v == programHomeActivity.getBtnDownload()) {//下载按钮
            // No active network shows a toast; Wi-Fi downloads at once, and other networks ask
            // first.
            NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
            if (networkInfo == null) {
                showToast("当前没有网络,请检查您的网络设置");
            } else {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    startDownload();
                } else {
                    if (getActivity() != null) {
                        new AlertDialog(getActivity()).builder().setTitle("提示").setMsg("现在是非WIFI网络,确定要下载吗?")
                                .setNegativeButton("取消下载", null)
                                .setPositiveButton("确定下载", vv -> startDownload()).show();
                    }
                }

            }
        } else if (v.getId() == R.id.btn_buy) {
            if (BaseApplication.getInstance().isLoginAndGoLogin())
                playCostManage.goBuy(getActivity(), handler);
        } else if (v == binding.btnPlayContinue || v == binding.btnPlayContinue2) {
            // The stored channel is re-read on each press, so it reflects the latest playback
            // recorded under that key.
            if (BaseApplication.getInstance().isLogin()) {
                String userJson = BigJsonConfig.getInstance().getString(BaseApplication.getInstance().userID + "_LAST_PLAY_CHANNEL_" + catId);
                if (!TextUtils.isEmpty(userJson)) {
                    this.lastPlayChannel = JsonFactory.fromJson(userJson, Channel.class);
                    lastPlayChannel.dir_type = (dirType);
                }
            }
            if (this.lastPlayChannel != null) {
                // Types 5 and 6 are opened directly with an empty queue, as in itemClick.
                if (lastPlayChannel.type == 6 || lastPlayChannel.type == 5) {
                    app.player.getMediaQueue().update(null);
                    ArticleManager.enterAD(getActivity(), lastPlayChannel, category, dirType);
                    return;
                }
                boolean isReverse = (this.isReverse);
                app.player.getMediaQueue().bundle().putBoolean("isReverse", isReverse);
                ArrayList<Channel> channels = getRefreshMusicList();
                app.player.getMediaQueue().update(channels);
                // Finds the last channel in the rebuilt queue by news id and category.
                // toAdapterPosition turns its queue index into a list position, and itemClick
                // resumes it at the saved progress.
                for (int i = 0; i < channels.size(); i++) {
                    Channel item = channels.get(i);
                    if (TextUtils.equals(item.news_id, lastPlayChannel.news_id) && TextUtils.equals(item.catid, lastPlayChannel.catid)) {
                        // 从上次的播放进度继续
                        if (BaseApplication.getInstance().isLoginAndGoLogin())
                            itemClick(toAdapterPosition(i), lastPlayChannel.playingProgress);
                        return;
                    }
                }
                // Reached when the channel is not in the loaded pages; it opens without a queue
                // match.
                ArticleManager.enterAD(getActivity(), lastPlayChannel, dirType);
            } else {
                // With no history, acts like a tap on the first row, login check included.
                onItemClick(0, 0);
            }
        }
    }

    /**
     * Number of rows queued by the last addDownloadTask. It is written on the computation thread
     * and read in startDownload's onNext on the main thread.
     */
    int count = 0;

    private void showSelectIndexPop() {
        // A count of 0 means no page list, and the selector is unchecked again.
        if (catListCount == 0) {
            showToast("没有分页");
            binding.selectIndex.setChecked(false);
            return;
        }
        // The popup is built once and reused, and its dismiss listener unchecks the selector each
        // time.
        if (popWindow == null) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_select_index_recycler, binding.recyclerView, false);
            popWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popWindow.setBackgroundDrawable(new ColorDrawable(0x0000000));
            popWindow.setOnDismissListener(() -> {
                binding.selectIndex.setChecked(false);
            });
            initView(v);
        }
        popWindow.showAsDropDown(binding.topView, 0, 0);
    }

    private void initView(View v) {
        RecyclerView recyclerView = v.findViewById(R.id.select_recycler_view);
        SelectRecyclerAdapter adapter = new SelectRecyclerAdapter(catListCount);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, vv, view, i) -> {
            // Popup entry i is page i + 1; both indices move there so pull-down and load-more
            // continue from the chosen page.
            startPagerIndex = endPagerIndex = i + 1;
            dismissPopWindow();
            loadData(true, startPagerIndex);
        });
    }

    private void dismissPopWindow() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    private ProgressDialog progressDialog;

    /**
     * Runs addDownloadTask on a computation thread behind a progress dialog. The download button
     * is unhooked until onNext or onError restores it, so repeated taps cannot start overlapping
     * runs.
     */
    private void startDownload() {
        programHomeActivity.getBtnDownload().setOnClickListener(null);
        Observable.<Integer>create(subscriber -> {
            int result = addDownloadTask();
            subscriber.onNext(result);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {

            @Override
            public void onStart() {
                // onStart runs on the thread that subscribes, here the main thread, so the dialog
                // is shown before work starts.
                showDownloadProgressDialog();
            }

            @Override
            public void onCompleted() {
                dismissDownloadDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDownloadDialog();
                programHomeActivity.getBtnDownload().setOnClickListener(ProgramRecyclerFragment.this);
            }

            @Override
            public void onNext(Integer countCost) {
                // Order of messages: paid items first, then nothing to download, else the number
                // of queued tasks.
                if (countCost > 0) {
                    ToastUtils.showLongToast(String.format(Locale.getDefault(), "勾选的课程中有%d个收费课程不能成功下载", countCost));
                } else if (count == 0) {
                    ToastUtils.showLongToast("您没有可下载的任务");
                } else {
                    ToastUtils.showLongToast(String.format(Locale.getDefault(), "%d个任务已加入到离线下载专区", count));
                }
                // Edit mode is left only when something was queued; otherwise the checks stay for
                // another try.
                if (count > 0) {
                    programRecyclerAdapter.setEditMode(false);
                    programHomeActivity.getDownloadLayout().setVisibility(View.GONE);
                    programHomeActivity.getBottomLayout().setVisibility(View.GONE);
                    binding.download.setChecked(false);
                    // 发送广播
                    Intent intent = new Intent();
                    // Tells other components that the download list changed.
                    intent.setAction("cn.update.action.broadcast");
                    if (getActivity() != null)
                        getActivity().sendBroadcast(intent);
                }
                programHomeActivity.getBtnDownload().setOnClickListener(ProgramRecyclerFragment.this);
            }
        });
    }

    private void dismissDownloadDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is created once and made non-cancelable so it stays up until processing ends.
     */
    private void showDownloadProgressDialog() {
        if (progressDialog == null) {
            progressDialog = SkinDialogManager.getProgressDialog(getActivity());
            progressDialog.setMessage("正在处理中,请稍后....");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * Saves the category record, then queues every checked episode row and unchecks it. count ends
     * as the number of checked rows handled. The category type comes from row 0 when that row is
     * an episode; an empty list is caught and the type stays unset.
     */
    private int addDownloadTask() {
        int countCost = 0;
        Category category = new Category();
        category.id = (this.catId);
        category.title = (this.catTitle);
        category.icon = (this.catImage);
        category.downloadCount = 0;
        try {
            IKekeAd firstItem = programRecyclerAdapter.getItem(0);
            if (firstItem instanceof ProgramDetailItem) {
                ProgramDetailItem item = (ProgramDetailItem) firstItem;
                category.type = (item.type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadDbAdapter.getInstance(getActivity()).saveDownloadCategory(category);
        count = 0;
        for (IKekeAd ad : programRecyclerAdapter.getItems()) {
            if (!(ad instanceof ProgramDetailItem)) {
                continue;
            }
            ProgramDetailItem item = (ProgramDetailItem) ad;
            if (!item.isCheck) continue;
            item.isCheck = (false);
            item.catId = catId;
            // Type "1" with no download URL is treated as stored text: it is marked SUCCESS at
            // once, and its JSON task callback raises the category's download count.
            if ("1".equals(item.type) && TextUtils.isEmpty(item.download)) {
                item.setAppStatus(ProgramDetailItem.SUCCESS);
                DownloadDbAdapter.getInstance(getActivity()).saveDownloadItems(item);
                DownLoadJsonManager.getInstance().addDownloadTask(item.id, item.catId, s -> {
                    DownloadDbAdapter.getInstance(getActivity()).updateCategoryDownCount(s);
                });
            } else {
                if ("6".equals(item.type)) {
                    item.setAppStatus(ProgramDetailItem.SUCCESS);
                    DownloadDbAdapter.getInstance(getActivity()).saveDownloadItems(item);
                } else if (!JVolleyUtils.isHttp(item.download)) {
                    item.download = (Address.downLoadUrl + item.download);
                }
                // Rows not already SUCCESS are set WAITING and saved as a file named by id, so id
                // 42 of type 2 saves as 42.mp3 and type 5 as 42.mp4.
                if (item.getAppStatus() != ProgramDetailItem.SUCCESS) {
                    item.setAppStatus(ProgramDetailItem.WAITING);
                    if ("5".equals(item.type)
                            || "6".equals(item.type)) {
                        item.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + item.id + ".mp4");
                    } else {
                        item.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + item.id + ".mp3");
                    }
                    DownLoadManager.getInstance().startDownload(item);
                    DownloadDbAdapter.getInstance(getActivity()).saveDownloadItems(item);
                }
                // Every media row also queues its JSON task, without a callback.
                DownLoadJsonManager.getInstance().addDownloadTask(item.id, null, null);
            }
            count++;
        }
        return countCost;
    }


    /**
     * downloadTotal starts at the row count and is reduced for each status-4 row. It is
     * also reduced for each non-program row. The result is clamped at 0.
     * For example, 30 rows with 2 ads and 3 queued rows give 25. Deselecting starts at 0, goes
     * negative, and is clamped back to 0.
     */
    private void changeChecked(final boolean isChecked) {
        // The label flips even when the list is empty and nothing else happens.
        if (isChecked) {
            programHomeActivity.getCheckSelectAll().setText("取消全选");
        } else {
            programHomeActivity.getCheckSelectAll().setText("全选");
        }
        if (programRecyclerAdapter == null || programRecyclerAdapter.getCount() == 0) {
            return;
        }
        downloadTotal = isChecked ? programRecyclerAdapter.getCount() : 0;

        // Under 100 rows the walk runs on the main thread; larger lists are walked on a
        // computation thread and the result is shown on the main thread.
        if (programRecyclerAdapter.getCount() < 100) {
            for (IKekeAd item : programRecyclerAdapter.getItems()) {
                if (item instanceof ProgramDetailItem) {
                    ProgramDetailItem programDetailItem = (ProgramDetailItem) item;
                    // Rows with SUCCESS status keep their check state and are subtracted from the
                    // count.
                    if (programDetailItem.getAppStatus() == ProgramDetailItem.SUCCESS) {
                        downloadTotal--;
                    } else {
                        programDetailItem.isCheck = (isChecked);
                    }
                } else {
                    downloadTotal--;
                }
            }
            programRecyclerAdapter.notifyItemRangeChanged(0, programRecyclerAdapter.getItemCount(), 1);
            if (downloadTotal < 0) {
                downloadTotal = 0;
            }
            programHomeActivity.getBtnDownload().setText(String.format(Locale.getDefault(), "下载(%d)", downloadTotal));
        } else {
            Observable.just(isChecked).<Void>map(changed -> {
                for (IKekeAd item : programRecyclerAdapter.getItems()) {
                    if (item instanceof ProgramDetailItem) {
                        ProgramDetailItem programDetailItem = (ProgramDetailItem) item;
                        if (programDetailItem.getAppStatus() == ProgramDetailItem.SUCCESS) {
                            downloadTotal--;
                        } else {
                            programDetailItem.isCheck = (changed);
                        }
                    } else {
                        downloadTotal--;
                    }
                }
                return null;
            }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Void>() {
                @Override
                public void onNext(Void avoid) {
                    programRecyclerAdapter.notifyItemRangeChanged(0, programRecyclerAdapter.getItemCount(), 1);
                    if (downloadTotal < 0) {
                        downloadTotal = 0;
                    }
                    programHomeActivity.getBtnDownload().setText(String.format(Locale.getDefault(), "下载(%d)", downloadTotal));
                }
            });
        }
    }

    private PlayCostManage playCostManage;
    private final ArrayList<ProgramDetailItem> tempLists = new ArrayList<>();

    /**
     * Gives the list a single-column layout and attaches the adapter; without an activity, neither
     * is set.
     */
    private void initAd() {
        if (getActivity() == null) {
            return;
        }
        linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(programRecyclerAdapter);
    }

    /**
     * Builds the player queue from episode rows in list order, with ads left out. Paid rows take
     * the category cost from PlayCostManage, as in itemClick.
     */
    private ArrayList<Channel> getRefreshMusicList() {
        ArrayList<Channel> lists = new ArrayList<>();
        for (IKekeAd info : programRecyclerAdapter.getItems()) {
            if (info instanceof ProgramDetailItem) {
                ProgramDetailItem item = (ProgramDetailItem) info;
                Channel channel = item.toChannel();
                channel.catid = (catId);
                if (channel.playcost > 0) {
                    channel.playcost = (playCostManage.getPlayCost());
                }
                lists.add(channel);
            }
        }
        return lists;
    }

    /**
     * Maps an index in the episode-only queue to a position in the mixed list by counting down on
     * each episode row. For rows [episode, ad, episode, episode], index 2 gives position 3.
     */
    private int toAdapterPosition(int queueIndex) {
        for (int p = 0; p < programRecyclerAdapter.getItems().size(); p++) {
            // The && skips the decrement on ad rows, so only episodes are counted.
            if (programRecyclerAdapter.getItem(p) instanceof ProgramDetailItem && queueIndex-- == 0) {
                return p;
            }
        }
        return queueIndex;
    }

}
