/*
 * Shows one category's programs as an expandable two-level list, fetched from the server twenty
 * items per page or taken from a preloaded first page. From that list the user can play an item,
 * reverse the sort order, buy the category, or switch to a multi-select mode that queues the
 * checked items for offline download. onCreate reads the arguments and takes the shared
 * PlayCostManage from the host activity. onViewCreated fills the adapter, and each successful
 * loadData replaces category, playCostManage's arguments and doubleList, which mirrors the
 * adapter's groups. The host activity owns the bottom buy and download bars, and this fragment
 * binds their buttons. downloadTotal holds the checked count shown on the download button, and a
 * purchase event reloads the list and marks the category as paid.
 */
package com.quaviza.activity.boutique.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.boutique.IProgramActivity;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.activity.boutique.adapter.DoubleProgramAdapter;
import com.quaviza.activity.boutique.entity.DoubleListParent;
import com.quaviza.activity.boutique.entity.GroupGenre;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.constant.Address;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.db.ProgramCollectDbAdapter;
import com.quaviza.db.XUtilsTemp;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.dialog.VipTipDialog;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.Category;
import com.quaviza.entity.Channel;
import com.quaviza.entity.ProgramCollect;
import com.quaviza.entity.ProgramDetailCategory;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RefreshRequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.PlayCostManage;
import com.quaviza.observa.RxStation;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.pay.entity.BuyResultMsg;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.velviria.databinding.FragmentProgramRecyclerBinding;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.news.utils.manager.DownLoadJsonManager;
import com.news.utils.manager.DownLoadManager;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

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
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProgramDoubleFragment extends BaseFragment implements View.OnClickListener, OSCBaseRecyclerAdapter.OnItemClickListener, DoubleProgramAdapter.OnItemClickListener, ProgramHomeActivity.DownloadCheckChanged {

    /**
     * Sent as the "Sort" parameter of loadData; isReverse picks between the two constants, and
     * true selects this descending order.
     */
    public static final String SORT_DESC = "inputtime desc";
    public static final String SORT_ASC = "inputtime asc";
    /**
     * Message code that the handler answers by closing the progress dialog; the handler is passed
     * into every PlayCostManage check and purchase call.
     */
    public static final int RESULT_CHECK_OK = 5;
    private FragmentProgramRecyclerBinding binding;
    private String catId;
    private String catTitle;
    private String catImage;
    private PlayCostManage playCostManage;
    private IProgramActivity programHomeActivity;
    private Channel lastPlayChannel;
    private DoubleProgramAdapter programRecyclerAdapter;
    /**
     * Passed to the adapter; when it is 5 or more, getRefreshMusicList returns null instead of
     * building a play queue.
     */
    private int catType;
    private int dirType;
    /**
     * Number of checked items, shown as "下载(n)" on the host's download button; onItemClick,
     * changeChecked and cancelDownloadChecked keep it in step with the isCheck flags.
     */
    private int downloadTotal = 0;
    private ProgressDialog progressDialog;
    /**
     * Next page to request. Refresh, sort changes and purchases reset it to 1, and each successful
     * load increments it, so after a preloaded first page the next load-more asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Defaults to true, but onCreate overwrites it from the arguments. A bundle without the key
     * yields false and therefore ascending order.
     */
    private boolean isReverse = true;
    private boolean showStars;
    private String sortString = SORT_DESC;
    public Channel channel;
    /**
     * Comes from the arguments first and is then replaced by each successful response; playback,
     * the continue buttons and onBuyEvent read its price, lmpic, dir_type and collect fields.
     */
    private ProgramDetailCategory category;
    private ConnectivityManager connectMgr;
    public boolean isShowDownload;
    /**
     * Preloaded first page; when it is non-empty, onViewCreated shows it without sending a page-1
     * request.
     */
    private ArrayList<DoubleListParent> firstList; //第一次加载的数据

    /**
     * The bundle is stored as the fragment's arguments and read by key in onCreate, for example
     * "catId", "category" and "firstItem".
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new ProgramDoubleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reports false once the view is destroyed and binding has been cleared, so the host can call
     * this at any time.
     */
    @Override
    public boolean isDownloadChecked() {
        if (binding == null)
            return false;
        return binding.download.isChecked();
    }

    /**
     * Runs from the download toggle's listener and from the host through DownloadCheckChanged.
     * When the requested state differs from the toggle, it only flips the toggle, and the listener
     * calls back in with matching state, so the real work runs on that second call. Each failed
     * precondition unchecks the toggle, which re-enters with false and runs the leave-edit-mode
     * branch before the outer call returns.
     */
    @Override
    public void onDownloadCheckChanged(boolean isMultiChecked) {
        if (binding == null) {
            return;
        }
        if (isMultiChecked) {
            if (!binding.download.isChecked()) {
                binding.download.setChecked(true);
                return;
            } else if (programRecyclerAdapter == null || programRecyclerAdapter.getItemCount() == 0) {
                showToast("暂无下载内容");
                binding.download.setChecked(false);
                return;
            }
            // Without an activity the cost check below cannot run, so edit mode is refused.
            if (getActivity() == null) {
                binding.download.setChecked(false);
                return;
            }
            // If PlayCostManage reports that play is not allowed, the toggle is reset and edit
            // mode never starts.
            if (!playCostManage.checkPlayWhetherFree(
                    getActivity(), handler
            )) {
                binding.download.setChecked(false);
                return;
            }
            // Non-VIP users may not batch download while a cost is set. For example, isVip 0 with
            // playcost 0 shows the VIP dialog, while playcost -1, which onBuyEvent sets after a
            // purchase, lets the user through.
            boolean isFree = BaseApplication.getInstance().isVip != 1;
            int playcost = playCostManage.getPlayCost();
            if (isFree && playcost >= 0) {
                VipTipDialog.showDialog();
                binding.download.setChecked(false);
                return;
            }
            // The download bar replaces the buy bar in the host's bottom area while edit mode is
            // on.
            programHomeActivity.getBottomLayout().setVisibility(View.VISIBLE);
            programHomeActivity.getDownloadLayout().setVisibility(View.VISIBLE);
            programHomeActivity.getBuyLayout().setVisibility(View.GONE);
        } else {
            if (binding.download.isChecked()) {
                binding.download.setChecked(false);
                return;
            }
            // Leaving edit mode hides the download bar and then restores the buy bar layout
            // through initBottomLayout.
            programHomeActivity.getBottomLayout().setVisibility(View.GONE);
            programHomeActivity.getDownloadLayout().setVisibility(View.GONE);
            initBottomLayout();
            // With no adapter there are no flags to clear, and setEditMode below also needs the
            // adapter, so it returns here.
            if (programRecyclerAdapter == null)
                return;
            cancelDownloadChecked();
        }
        // Both branches end here, so the adapter switches to or from check-box mode only after the
        // host layout has been updated.
        programRecyclerAdapter.setEditMode(isMultiChecked);
    }

    /**
     * Clears isCheck on every child of every group and resets the counter and the button label; it
     * needs programRecyclerAdapter to be non-null.
     */
    public void cancelDownloadChecked() {
        List<? extends ExpandableGroup> items = programRecyclerAdapter.getGroups();
        for (ExpandableGroup groupGenre : items) {
            for (Object item : groupGenre.getItems()) {
                if (item instanceof ProgramDetailItem) {
                    ProgramDetailItem programItem = (ProgramDetailItem) item;
                    programItem.isCheck = false;
                }
            }
        }
        downloadTotal = 0;
        programHomeActivity.getBtnDownload().setText(String.format(Locale.getDefault(), "下载(%d)", downloadTotal));
    }

    @Override
    public void onItemClick(int position, long itemId) {

    }

    /**
     * Handles a child tap after a login check. groupPos and childPos index straight into the
     * adapter's groups, and onClick calls this with zeros to start from the first child of the
     * first group. Outside edit mode it plays the item; in edit mode it toggles the item's check
     * state.
     */
    @Override
    public void onItemClick(View v, int flatPosition, int groupPos, int childPos, Object tag) {
        if (!BaseApplication.getInstance().isLoginAndGoLogin())
            return;

        ProgramDetailItem item = (ProgramDetailItem) programRecyclerAdapter.getGroups().get(groupPos).getItems().get(childPos);
        // The argument's dirType is stamped onto the item before the per-item cost check reads it.
        item.dir_type = dirType;
        if (!playCostManage.checkPlayWhetherFree(
                getActivity(), handler, item.playcost
        ))
            return;
        // Outside edit mode the tap means play. The item is converted to a Channel that carries
        // the category's id, price and picture.
        if (!programRecyclerAdapter.isEditMode()) {
            programRecyclerAdapter.notifyItemChanged(flatPosition);
            Channel channel = item.toChannel();
            channel.catid = catId;
            // Items with a positive cost of their own take the cost currently held by
            // PlayCostManage instead, so every paid item follows the category-wide cost.
            if (channel.playcost > 0) {
                channel.playcost = playCostManage.getPlayCost();
            }
            channel.price = category.price;
            channel.lmpic = category.lmpic;
            // Playback is stopped and the queue emptied before a new item starts, so items from an
            // earlier queue cannot stay behind.
            if (app.player.isPlaying())
                app.player.reset();
            app.player.getMediaQueue().clear();
            // Types 5 and 6 open with the category and a fixed 2 and get no queue. Any other type
            // first loads the whole list as the queue and uses the category's dir_type.
            if (channel.type == 6 || channel.type == 5) {
                ArticleManager.enterAD(getActivity(), channel, category, 2);
            } else {
                app.player.getMediaQueue().update(getRefreshMusicList());
                ArticleManager.enterAD(getActivity(), channel, category.dir_type);
            }
            // Remembered so the continue buttons can reopen this item.
            lastPlayChannel = channel;
            return;
        }
        // 已下载完成的条目不能勾选
        if (item.getAppStatus() == ProgramDetailItem.SUCCESS)
            return;
        item.isCheck = !item.isCheck;
        // Payload 1 asks the adapter for a partial rebind of just this row; changeChecked uses the
        // same payload.
        programRecyclerAdapter.notifyItemChanged(flatPosition, 1);
        // The counter moves by one in step with the flag, so it matches the number of checked
        // rows.
        if (item.isCheck)
            downloadTotal++;
        else
            downloadTotal--;
        programHomeActivity.getBtnDownload().setText(String.format(Locale.getDefault(), "下载(%d)", downloadTotal));
    }

    /**
     * Runs DownloadDbAdapter.updateDownloadInfo on each parent's children on the computation
     * scheduler, then redraws the adapter on the main thread. The mapper reads the captured list,
     * not its parameter. A null or empty list skips the update but still triggers the redraw.
     */
    private void checkDataDownload(final ArrayList<DoubleListParent> list) {
        Observable.just(list).map(new Func1<ArrayList<DoubleListParent>, Void>() {
            @Override
            public Void call(ArrayList<DoubleListParent> doubleListParents) {
                if (list != null && list.size() > 0) {
                    for (DoubleListParent item : list) {
                        DownloadDbAdapter.getInstance().updateDownloadInfo(item.child_arr);
                    }
                }
                return null;
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The callback can arrive after the adapter is gone, so the redraw is
                        // guarded.
                        if (programRecyclerAdapter != null) {
                            programRecyclerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Works only when the host implements IProgramActivity; with any other host it returns early,
     * leaving programHomeActivity, connectMgr and playCostManage null. An exception while reading
     * the arguments is printed, and the fields read up to that point keep their values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (!(activity instanceof IProgramActivity))
            return;
        programHomeActivity = (IProgramActivity) activity;
        connectMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        this.playCostManage = programHomeActivity.getPlayCostManage();
        try {
            Bundle intent = getArguments();
            if (intent != null) {
                channel = intent.getParcelable("channel");
                catId = intent.getString("catId");
                dirType = intent.getInt("dirType");
                catType = intent.getInt("catType");
                catTitle = intent.getString("catTitle");
                catImage = intent.getString("catImage");
                isReverse = intent.getBoolean("isReverse");
                showStars = intent.getBoolean("showStars");
                // Keeps sortString consistent with isReverse before the first request is built.
                if (isReverse)
                    sortString = SORT_DESC;
                else
                    sortString = SORT_ASC;
                category = intent.getParcelable("category");
                // A non-empty list here makes onViewCreated skip the initial network load.
                firstList = intent.getParcelableArrayList("firstItem");
                isShowDownload = intent.getBoolean("isShowDownload");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Looks up the most recently viewed channel for catId in the background and stores it for
        // the continue buttons; the log call is guarded so that a failure there cannot escape the
        // callback.
        ArticleManager.findLatestViewHistoryByChannelCatid(new SimpleSubscriber<Channel>() {
            @Override
            public void onNext(Channel channel) {
                lastPlayChannel = channel;
                try {
                    LogUtil.e("查询到 == " + channel.title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, catId);
    }

    /**
     * Uses a list in portrait and a 3-column grid otherwise. initAdapter always installs a linear
     * layout, so building a new adapter returns to the list.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        else
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    /**
     * The EventBus registration here is paired with the unregister in onDestroyView, so buy events
     * only reach a fragment whose view is alive.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProgramRecyclerBinding.inflate(inflater, container, false);
        // Every toggle change, including the programmatic setChecked calls, goes through
        // onDownloadCheckChanged.
        binding.download.setOnCheckedChangeListener((buttonView, isChecked) -> onDownloadCheckChanged(isChecked));
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Builds one GroupGenre per parent in the same order, using the parent's title, children and
     * fid as id; an empty input gives an empty list.
     */
    private ArrayList<GroupGenre> getGroupGenreList(List<DoubleListParent> list) {
        ArrayList<GroupGenre> genres = new ArrayList<>();
        for (DoubleListParent item : list) {
            GroupGenre genre = new GroupGenre(item.title, item.child_arr);
            genre.id = item.fid;
            genres.add(genre);
        }
        return genres;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The page selector is never used here, so it is always hidden.
        binding.selectIndex.setVisibility(View.GONE);
        // Preloaded path: the first page goes into doubleList and the adapter, pageIndex moves to
        // 2 and download states are refreshed from the database. PlayCostManage arguments are not
        // set on this path.
        if (firstList != null && firstList.size() > 0) {
            doubleList.clear();
            doubleList.addAll(firstList);
            initAdapter(getGroupGenreList(firstList));
            pageIndex++;
            initBottomLayout();
            checkDataDownload(firstList);
        } else {
            // Without preloaded data, page 1 is requested without clearing, and that first
            // response creates the adapter.
            pageIndex = 1;
            loadData(false, pageIndex);
        }

        // Only the sort icon is set here; the label text changes only in onClick.
        if (isReverse) {
            sortString = SORT_DESC;
            binding.sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_btn_player_sort_desc, 0);
        } else {
            sortString = SORT_ASC;
            binding.sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_btn_player_sort_asc, 0);
        }

        // Pull-to-refresh reloads page 1 and replaces the data, while load-more requests the
        // current pageIndex and appends to it.
        binding.srLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {

            @Override
            public void onRefreshing() {
                pageIndex = 1;
                loadData(true, pageIndex);
            }

            @Override
            public void onLoadMore() {
                loadData(false, pageIndex);
            }
        });
        // Shows or hides the top view from the isShowDownload argument.
        if (isShowDownload) {
            binding.topView.setVisibility(View.VISIBLE);
        } else {
            binding.topView.setVisibility(View.GONE);
        }
        setListener();
    }

    /**
     * Creates a new adapter for the given groups and registers this fragment for child taps.
     * Groups start collapsed in this expandable adapter, so toggling each group once shows every
     * child.
     */
    private void initAdapter(ArrayList<GroupGenre> parts) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        programRecyclerAdapter = new DoubleProgramAdapter(parts, playCostManage, catType, showStars);
        programRecyclerAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(programRecyclerAdapter);
        for (GroupGenre item : parts) {
            programRecyclerAdapter.toggleGroup(item);
        }
    }

    /**
     * Returns when no PlayCostManage is available. A cost of 0 or -1 needs no buy bar, so the list
     * has no bottom padding; any other cost reserves 90dp for the host's buy bar and binds its buy
     * button.
     */
    private void initBottomLayout() {
        if (playCostManage == null)
            return;
        programHomeActivity.initBottomLayout();
        if (playCostManage.getPlayCost() == 0 || playCostManage.getPlayCost() == -1) {
            binding.recyclerView.setPadding(0, 0, 0, DensityUtil.dip2px(getContext(), 0));
        } else {
            binding.recyclerView.setPadding(0, 0, 0, DensityUtil.dip2px(getContext(), 90));
            programHomeActivity.getBtnBuy().setOnClickListener(this);
        }
    }

    /**
     * Handles a completed purchase on the main thread. It reloads page 1, sets the cost to -1,
     * saves a collect record and announces it, and sets the stored history channels for catId to
     * -1. It reads category, so it needs category to be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyEvent(BuyResultMsg buyResultMsg) {
        pageIndex = 1;
        loadData(true, pageIndex);
        playCostManage.setPlayCost(-1);
        ProgramCollectDbAdapter adapter = ProgramCollectDbAdapter.getInstance();
        ProgramCollect collect = new ProgramCollect();
        collect.catid = catId;
        collect.type = catType;
        collect.catname = category.channel;
        // The collect image falls back to videothumb when lmpic is empty.
        collect.lmpic = TextUtils.isEmpty(category.lmpic) ? category.videothumb : category.lmpic;
        collect.is_book = category.book;
        collect.dir_type = 2;
        // The new record is numbered one past the last stored index, so it sorts after the
        // existing collects.
        collect.index = adapter.getLastIndex() + 1;
        // The EventBus post and the RxStation message are sent only after the adapter reports that
        // the save finished.
        adapter.saveProgramCollectAndNotify(collect, () -> {
            collect.setEventAction(BaseEntity.EventAction.ACTION_ADD);
            EventBus.getDefault().post(collect);
            RxStation.bus("detail_collect_success").send(catId);
        });
        //更改本地数据
        DbUtils db = XUtilsTemp.getHistoryDb(getActivity());
        try {
            // Every saved history Channel for this category is set to playcost -1 and written
            // back; a DbException is ignored.
            Object obj = db.findAll(Selector.from(Channel.class).where("catid", "=", catId));
            if (obj != null) {
                List<Channel> channels = (List<Channel>) obj;
                if (channels.size() > 0) {
                    for (Channel c : channels) {
                        c.playcost = -1;
                        db.saveOrUpdate(c);
                    }
                }
            }
        } catch (DbException e) {
        }
        // Cost is now -1, so this removes the bottom padding for the buy bar.
        initBottomLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The channel argument is used only once: it is cleared before the cost check, so later
        // resumes skip the check. Any exception is ignored.
        try {
            if (channel != null) {
                channel = null;
                playCostManage.checkPlayWhetherFree(getActivity(), handler);
            }
        } catch (Exception e) {
        }
        // If the player's current item belongs to the same category, it replaces lastPlayChannel
        // so the continue buttons point at the latest position. lastPlayChannel.catid must be
        // non-null here.
        Channel c = app.player.getCurMusic();
        if (c != null && lastPlayChannel != null) {
            if (lastPlayChannel.catid.equals(c.catid)) {
                lastPlayChannel = c;
            }
        }
        ArticleManager.showPlayContinue(lastPlayChannel, binding.topView, binding.btnPlayContinue, binding.btnPlayContinue2);
    }

    /**
     * Binds the sort and continue buttons and the host's download, cancel, buy and select-all
     * controls; the host's buttons therefore report clicks to this fragment.
     */
    private void setListener() {
        binding.btnPlayContinue.setOnClickListener(this);
        binding.btnPlayContinue2.setOnClickListener(this);
        binding.sort.setOnClickListener(this);
        programHomeActivity.getBtnDownload().setOnClickListener(this);
        programHomeActivity.getBtnCancelDownload().setOnClickListener(this);
        programHomeActivity.getBtnBuy().setOnClickListener(this);
        programHomeActivity.getCheckSelectAll().setOnCheckedChangeListener((buttonView, isChecked) -> changeChecked(isChecked));
    }

    /**
     * Sets every selectable item to the given state and recounts. The label changes even when the
     * list is empty. When checking, the total starts at the number of children, and each completed
     * item or non-ProgramDetailItem is subtracted. For example, groups of 3 and 2 with one item
     * already downloaded give 5 - 1 = 4.
     */
    private void changeChecked(final boolean isChecked) {
        if (isChecked)
            programHomeActivity.getCheckSelectAll().setText("取消全选");
        else
            programHomeActivity.getCheckSelectAll().setText("全选");
        if (programRecyclerAdapter == null || programRecyclerAdapter.getItemCount() == 0) {
            return;
        }
        if (isChecked) {
            int total = 0;
            for (ExpandableGroup group : programRecyclerAdapter.getGroups()) {
                total += group.getItems().size();
            }
            downloadTotal = total;
        } else {
            // When unchecking, the count starts at 0. Subtractions for completed items can push it
            // below zero, and the clamp below brings it back to 0.
            downloadTotal = 0;
        }
        List<? extends ExpandableGroup> items = programRecyclerAdapter.getGroups();
        for (ExpandableGroup g : items) {
            for (Object item : g.getItems()) {
                if (item instanceof ProgramDetailItem) {
                    ProgramDetailItem programItem = (ProgramDetailItem) item;
                    // Completed items keep their flag untouched, because they cannot be queued.
                    if (programItem.getAppStatus() == ProgramDetailItem.SUCCESS) {
                        downloadTotal--;
                    } else {
                        programItem.isCheck = isChecked;
                    }
                } else {
                    downloadTotal--;
                }
            }
        }
        // Redraws every row with payload 1, the same partial update used for single taps.
        programRecyclerAdapter.notifyItemRangeChanged(0, programRecyclerAdapter.getItemCount(), 1);
        if (downloadTotal < 0) {
            downloadTotal = 0;
        }
        programHomeActivity.getBtnDownload().setText(String.format(Locale.getDefault(), "下载(%d)", downloadTotal));
    }

    /**
     * 处理加载数据
     *
     * @param isClear
     */
    private void loadData(final boolean isClear, int pagerIndex) {
        JsonObject params = new JsonObject();
        params.addProperty("catid", catId);
        params.addProperty("PageIndex", pagerIndex);
        params.addProperty("PageSize", 20);
        params.addProperty("Sort", sortString);
        JVolleyUtils.getInstance().send("v9_news_getexcellentnewslisttwo", params, new RefreshRequestCallBack<ProgramDetailCategory>(binding.srLayout) {

            @Override
            public void onSuccess(ResponseInfo<ProgramDetailCategory> info) {
                // The response may arrive after onDestroyView, so it is dropped once binding is
                // null; a null result is also ignored.
                if (binding == null)
                    return;
                if (info.result == null) {
                    return;
                }
                category = info.result;
                // Updates the shared cost state from the response, capping rowcount at 4000: 5200
                // becomes 4000, and 350 stays 350.
                playCostManage.setArguments(category.playcost, category.price, category.vipcost, category.discountcost, catId, category.channel, category.total, category.rowcount <= 4000 ? category.rowcount : 4000, category.total);
                playCostManage.weixin = info.result.weixin;
                catImage = info.result.lmpic;
                // The page counter moves only on success, so a failed page is asked for again on
                // the next load-more.
                pageIndex++;
                ArrayList<GroupGenre> parts = getGroupGenreList(info.result.doubleList);
                // doubleList is kept in step with the adapter's groups because getRefreshMusicList
                // builds the play queue from it.
                if (programRecyclerAdapter == null) {
                    doubleList.addAll(info.result.doubleList);
                    initAdapter(parts);
                } else {
                    if (isClear) {
                        doubleList.clear();
                        doubleList.addAll(info.result.doubleList);
                        programRecyclerAdapter.resetData(parts);
                    } else {
                        doubleList.addAll(info.result.doubleList);
                        programRecyclerAdapter.addAll(parts);
                    }
                }
                // More pages are assumed only when the flat list came back full. Twenty items
                // allow load-more; 13, or a null list, stop it.
                binding.srLayout.mHasMore = info.result.list != null && info.result.list.size() >= 20;
                // Download states for the new items are read from the database off the main
                // thread, then the list is redrawn.
                checkDataDownload(info.result.doubleList);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding lets later asynchronous callbacks detect that the view is gone.
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view identity. Sort flips the order, updates the label and
        // icon, and reloads page 1 with clearing.
        if (v == binding.sort) {
            pageIndex = 1;
            isReverse = !isReverse;
            if (isReverse) {
                sortString = SORT_DESC;
                binding.sort.setText("降序");
                binding.sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_btn_player_sort_desc, 0);
            } else {
                sortString = SORT_ASC;
                binding.sort.setText("升序");
                binding.sort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_btn_player_sort_asc, 0);
            }
            loadData(true, pageIndex);
        } else if (v == programHomeActivity.getBtnCancelDownload()) {
            // Unchecking the toggle also re-enters onDownloadCheckChanged with false, which clears
            // the check flags.
            binding.download.setText("下载");
            programHomeActivity.getBottomLayout().setVisibility(View.GONE);
            programHomeActivity.getDownloadLayout().setVisibility(View.GONE);
            initBottomLayout();
            binding.download.setChecked(false);
            programRecyclerAdapter.setEditMode(false);
        } else if (v == programHomeActivity.getBtnDownload()) {
            // With no active network it shows a toast. On Wi-Fi the download starts at once; on
            // any other network a dialog asks the user to confirm first.
            NetworkInfo info = connectMgr.getActiveNetworkInfo();
            //没有网络
            if (info == null) {
                showToast("当前没有网络,请检查您的网络设置");
                return;
            }
            //当前是WIFI网络
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                startDownload();
            } else {
                if (getActivity() == null)
                    return;
                AlertDialog dialog = new AlertDialog(getActivity()).builder()
                        .setTitle("提示").setMsg("现在是非WIFI网络,确定要下载吗?").setNegativeButton("取消下载", null);
                dialog.setPositiveButton("确定下载", view -> startDownload());
                dialog.show();
            }
        } else if (v == programHomeActivity.getBtnBuy()) {
            // Buying needs a logged-in user; PlayCostManage runs the purchase and reports back
            // through the handler.
            if (!BaseApplication.getInstance().isLoginAndGoLogin()) {
                return;
            }
            playCostManage.goBuy(getActivity(), handler);
        } else if (v == binding.btnPlayContinue || v == binding.btnPlayContinue2) {
            // Reopens the remembered channel with the same type split as onItemClick. When nothing
            // is remembered, it plays the first child of the first group instead.
            if (lastPlayChannel != null) {
                if (lastPlayChannel.type == 6 || lastPlayChannel.type == 5) {
                    ArticleManager.enterAD(getActivity(), lastPlayChannel, category, 2);
                } else {
                    app.player.getMediaQueue().update(getRefreshMusicList());
                    ArticleManager.enterAD(getActivity(), lastPlayChannel, category.dir_type);
                }
            } else {
                onItemClick(null, 0, 0, 0, null);
            }
        }
    }

    /**
     * Removes the download button's listener so repeated taps cannot start a second run.
     * addDownloadTask runs on the computation scheduler, and onStart shows the progress dialog on
     * the calling main thread. onNext reports the result, leaves edit mode when anything was
     * queued, and rebinds the button; onError closes the dialog and rebinds it.
     */
    private void startDownload() {
        programHomeActivity.getBtnDownload().setOnClickListener(null);
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                subscriber.onNext(addDownloadTask());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onStart() {
                        showDownloadProgressDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissDownloadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDownloadDialog();
                        programHomeActivity.getBtnDownload().setOnClickListener(ProgramDoubleFragment.this);
                    }

                    @Override
                    public void onNext(Integer countCost) {
                        // countCost is the value returned by addDownloadTask, while count is the
                        // field that addDownloadTask set during this run.
                        if (countCost > 0) {
                            ToastUtils.showLongToast(String.format(Locale.getDefault(), "勾选的课程中有%d个收费课程不能成功下载", countCost));
                        } else if (count == 0)
                            ToastUtils.showLongToast("您没有可下载的任务");
                        else
                            ToastUtils.showLongToast(String.format(Locale.getDefault(), "%d个任务已加入到离线下载专区", count));
                        if (binding == null)
                            return;
                        if (count > 0) {
                            programRecyclerAdapter.setEditMode(false);
                            programHomeActivity.getDownloadLayout().setVisibility(View.GONE);
                            programHomeActivity.getBottomLayout().setVisibility(View.GONE);
                            binding.download.setChecked(false);
                            Intent intent = new Intent();
                            // After items are queued, this broadcast tells receivers of that
                            // action that the download list changed.
                            intent.setAction("cn.update.action.broadcast");
                            if (getActivity() != null) getActivity().sendBroadcast(intent);
                        }
                        programHomeActivity.getBtnDownload().setOnClickListener(ProgramDoubleFragment.this);
                    }
                });
    }

    /**
     * Dismisses only a dialog that is showing, so it is harmless in both onCompleted and onError.
     */
    private void dismissDownloadDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is created once, cannot be cancelled, and is reused for later downloads.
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
     * Items queued by the most recent addDownloadTask. It is written on the computation thread and
     * read in onNext on the main thread.
     */
    int count = 0;

    /**
     * Saves a download Category record for catId, with its type taken from the first child. Each
     * checked item is then unchecked, tagged with catId and handled by type. Type "1" with no
     * download URL, and type "6", are saved as SUCCESS. Other items get the download base URL
     * unless they already use http, are set to WAITING, and get a save path such as
     * savePath/42.mp3 for id 42.
     */
    private int addDownloadTask() {
        Category category = new Category();
        category.id = catId;
        category.title = catTitle;
        category.icon = catImage;
        category.downloadCount = 0;
        int countCost = 0;
        try {
            // An empty list throws here; the exception is caught and category.type is left unset.
            Object item = programRecyclerAdapter.getGroups().get(0).getItems().get(0);
            if (item instanceof ProgramDetailItem)
                category.type = ((ProgramDetailItem) item).type;
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadDbAdapter.getInstance(getActivity()).saveDownloadCategory(category);
        count = 0;
        List<? extends ExpandableGroup> items = programRecyclerAdapter.getGroups();
        for (ExpandableGroup g : items) {
            for (Object temp : g.getItems()) {
                if (temp instanceof ProgramDetailItem) {
                    ProgramDetailItem item = (ProgramDetailItem) temp;
                    if (!item.isCheck)
                        continue;
                    item.isCheck = false;
                    item.catId = catId;
                    if ("1".equals(item.type) && TextUtils.isEmpty(item.download)) {
                        item.setAppStatus(ProgramDetailItem.SUCCESS);
                        DownloadDbAdapter.getInstance(getActivity()).saveDownloadItems(item);
                        // For this JSON-only task, the callback's count updates the category's
                        // stored download count.
                        DownLoadJsonManager.getInstance().addDownloadTask(item.id, item.catId, count -> {
                            DownloadDbAdapter.getInstance(getActivity()).updateCategoryDownCount(count);
                        });
                    } else {
                        if ("6".equals(item.type)) {
                            item.setAppStatus(ProgramDetailItem.SUCCESS);
                            DownloadDbAdapter.getInstance(getActivity()).saveDownloadItems(item);
                        } else {
                            if (!JVolleyUtils.isHttp(item.download))
                                item.download = Address.downLoadUrl + item.download;
                        }
                        if (item.getAppStatus() != ProgramDetailItem.SUCCESS) {
                            item.setAppStatus(ProgramDetailItem.WAITING);
                            // Types 5 and 6 are saved with an .mp4 extension, all other types with
                            // .mp3.
                            if (!"5".equals(item.type) && !"6".equals(item.type)) {
                                String savedUrl = DownLoadManager.getInstance().getSavePath()
                                        + File.separator + item.id + ".mp3";
                                item.setSavedFilePath(savedUrl);
                            } else {
                                String savedUrl = DownLoadManager.getInstance().getSavePath()
                                        + File.separator + item.id + ".mp4";
                                item.setSavedFilePath(savedUrl);
                            }
                            // The item is saved to the database after the download starts, so the
                            // stored record carries the WAITING status and the save path.
                            DownLoadManager.getInstance().startDownload(item);
                            DownloadDbAdapter.getInstance(getActivity()).saveDownloadItems(item);
                        }
                        // Every item that reaches this branch also gets a JSON task, with no
                        // category id and no callback.
                        DownLoadJsonManager.getInstance().addDownloadTask(item.id, null, null);
                    }
                    // Counted for every checked item, whichever branch handled it.
                    count++;
                }
            }
        }
        return countCost;
    }

    /**
     * Returns null when catType is 5 or more. Otherwise it converts every child of doubleList,
     * group by group, into a Channel with catId and the same cost rule as onItemClick.
     */
    private ArrayList<Channel> getRefreshMusicList() {
        if (catType >= 5)
            return null;
        ArrayList<Channel> musicList = new ArrayList<Channel>();
        for (DoubleListParent temp : doubleList) {
            for (ProgramDetailItem item : temp.child_arr) {
                Channel c = item.toChannel();
                c.catid = catId;
                if (c.playcost > 0) {
                    c.playcost = playCostManage.getPlayCost();
                }
                musicList.add(c);
            }
        }
        return musicList;
    }

    /**
     * Parents of every loaded page in display order; cleared on refresh and appended on load-more.
     */
    public ArrayList<DoubleListParent> doubleList = new ArrayList<>();

    /**
     * Callback channel for PlayCostManage. RESULT_CHECK_OK closes the progress dialog, other codes
     * are ignored, and returning true marks every message as handled.
     */
    public Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case RESULT_CHECK_OK:
                    closeProgressDialog();
                    break;
                default:
                    break;
            }
            return true;
        }
    });
}
