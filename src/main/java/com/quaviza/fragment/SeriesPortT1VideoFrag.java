/*
 * Shows a paged, sortable list of a series' episodes next to a player, and gives that player play
 * URIs, ids and channels by list index. All list state lives in the SeriesT1VideoManage passed to
 * newInstance: the loaded items, the first and last loaded page numbers, the sort direction and
 * whether the next page is prepended. The adapter reads that same list. loadData fetches 20 items
 * per page and clears, prepends or appends them. Pulling down steps the start page back, pulling
 * up steps the end page forward, and a failed load undoes that step. A purchase event or a sort
 * click resets both page numbers to 1 and reloads.
 */
package com.quaviza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.entity.ProgramDetailCategory;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.SeriesT1VideoManage;
import com.quaviza.pay.entity.BuyResultMsg;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.media.video.jplayer.plugin.series.SeriesFrag;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * T1课程
 *
 */
public class SeriesPortT1VideoFrag extends SeriesFrag implements AdapterView.OnItemClickListener, View.OnClickListener, View.OnLongClickListener {


    PullToRefreshListView mListView;

    /**
     * Holds the shared list, paging and sort state; it must be set through setSeriesManage before
     * onCreate, which reads it.
     */
    SeriesT1VideoManage seriesManage;

    TextView totalCourseTv;
    TextView mSort;

    private ProgramDetailAdapter adapter;

    /**
     * Stores the manager in the superclass and also here under its concrete type, so this class
     * can reach the page indexes, catId and sort flag.
     */
    public void setSeriesManage(SeriesT1VideoManage seriesManage) {
        super.setSeriesManage(seriesManage);
        this.seriesManage = seriesManage;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (seriesManage != null) {
            seriesManage.setArguments(args);
        }
    }

    /**
     * Attaches the manager before Android calls onCreate, because onCreate uses it to decide
     * whether to start the first load.
     */
    public static SeriesPortT1VideoFrag newInstance(SeriesT1VideoManage seriesManage) {
        SeriesPortT1VideoFrag frag = new SeriesPortT1VideoFrag();
        frag.setSeriesManage(seriesManage);
        return frag;
    }

    /**
     * 支付或者领取限免后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyEvent(BuyResultMsg buyResultMsg) {
        // Both page numbers go back to 1 so the list holds page 1 only; isClear=true empties the
        // old rows only once the response arrives.
        seriesManage.startPagerIndex = 1;
        seriesManage.endPagerIndex = 1;
        loadData(true, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loads only when the manager holds no items, so a fragment that is created again reuses
        // the data already kept in the manager.
        if (seriesManage != null && (seriesManage.mData == null || seriesManage.mData.size() <= 0)) {
            seriesManage.startPagerIndex = 1;
            seriesManage.endPagerIndex = 1;
            seriesManage.isAddFirst = false;

            // The dialog is closed by the request's onFinish, on success and on failure alike.
            showProgressDialog();
            loadData(false, seriesManage.endPagerIndex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_series_port_t1_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = view.findViewById(R.id.listView);
        totalCourseTv = view.findViewById(R.id.tv_total_course);
        mSort = view.findViewById(R.id.sort);
        totalCourseTv.setText("共" + seriesManage.catListCount + "期");
        if (seriesManage.isReverse) {
            mSort.setText("时间(降序)");
            mSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_btn_player_sort_desc, 0, 0, 0);
        } else {
            mSort.setText("时间(升序)");
            mSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_btn_player_sort_asc, 0, 0, 0);
        }
        mSort.setOnClickListener(this);
        mSort.setOnLongClickListener(this);
        // The adapter wraps the manager's own list, so any change to mData followed by
        // adapterObservable.notifyDataSetChanged redraws it; onDestroyView removes the
        // registration.
        adapter = new ProgramDetailAdapter(getActivity(), seriesManage.mData);
        seriesManage.adapterObservable.registerObserver(adapter);
        mListView.getRefreshableView().setDividerHeight(0);
        // With no category id there are no pages to fetch, so pulling is disabled; otherwise only
        // pulling up at the end is allowed at first.
        if (TextUtils.isEmpty(seriesManage.catId)) {
            mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        } else {
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page 1 has no page before it, so the pull just stops its animation; from start
                // page 3, for example, the pull drops to 2 and prepends page 2.
                if (seriesManage.startPagerIndex == 1) {

                    mListView.onRefreshComplete();
                    return;
                }
                seriesManage.startPagerIndex--;
                seriesManage.isAddFirst = true;
                loadData(false, seriesManage.startPagerIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("上拉加载更多");
                // For example, end page 2 becomes 3 and page 3 is appended below the loaded rows.
                seriesManage.endPagerIndex++;
                seriesManage.isAddFirst = false;
                loadData(false, seriesManage.endPagerIndex);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Re-aligns the list to the playing item when the screen returns; exceptions are
            // caught so a failure here can't break onResume.
            if (null != mListView && null != adapter && null != adapter.getData()) {
                updatePlayListToCurPlayItem(-1, 300, mListView.getRefreshableView());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The manager outlives this view, so the adapter is removed to stop notifications going to
        // a list view that no longer exists.
        seriesManage.adapterObservable.unregisterObserver(adapter);
    }

    @Override
    public boolean playByIndex(int index) {
        // The short-circuit && means super.playByIndex runs only when an activity exists and the
        // manager's free/paid check for that index passes.
        return getActivity() != null && seriesManage.checkPlayWhetherFree(getActivity(), null, index)
                && super.playByIndex(index);
    }

    @Override
    public String getPlayUri(int index) {
        try {
            ProgramDetailItem programItem = seriesManage.mData.get(index);
            if (programItem == null) {
                return "error_uri";
            }
            //已下载直接从文件路径播放
            if (programItem.getAppStatus() == ProgramDetailItem.SUCCESS && !TextUtils.isEmpty(programItem.getSavedFilePath())) {
                return programItem.getSavedFilePath();
            }
            ProgramDetailItem downloadInfo = DownloadDbAdapter.getInstance().getDownloadInfo(programItem.id);
            if (null != downloadInfo && downloadInfo.getAppStatus() == ProgramDetailItem.SUCCESS && !TextUtils.isEmpty(downloadInfo.getSavedFilePath())) {
                // Copies the download state onto the item, so later calls for it return from the
                // first check without querying the database.
                programItem.setAppStatus(ProgramDetailItem.SUCCESS);
                programItem.setSavedFilePath(downloadInfo.getSavedFilePath());
                return downloadInfo.getSavedFilePath();
            }
            return ArticleManager.extractPath(programItem.playurl, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "error_uri";
    }

    @Override
    public String getPlayVID(int index) {
        return seriesManage.mData.get(index).id;
    }

    @Override
    public Object onCurPlayVIDChanged(int newPlayIndex) {
        // Refreshes the list's highlight, then builds the player's Channel from the new item and
        // tags it with the series' catId.
        if (null != mListView && null != adapter) {
            updatePlayListToCurPlayItem(-1, -1, mListView.getRefreshableView());
        }

        Channel channel = seriesManage.mData.get(newPlayIndex).toChannel();
        channel.catid = seriesManage.catId;
        return channel;
    }

    @Override
    public void onSeriesActivated() {
        // Skips the scroll when getCurPlayIndex returns -1.
        if (null != mListView && null != adapter && null != seriesManage && seriesManage.getCurPlayIndex() != -1) {
            // scroll to current play index if difference view visible region;
            updatePlayListToCurPlayItem(-1, 300, mListView.getRefreshableView());
        }
    }

    @Override
    public int getPlayListSize() {
        return seriesManage.mData.size();
    }

    @Override
    public int seekIndexById(String id) {
        // Linear scan that returns the first index whose id matches; an empty list, an empty id or
        // no match gives -1.
        if ((null != seriesManage.mData && seriesManage.mData.size() > 0) && !TextUtils.isEmpty(id) && null != seriesManage.mData) {
            for (int i = 0; i < seriesManage.mData.size(); i++) {
                if (id.equals(seriesManage.mData.get(i).id)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void loadData(final boolean isClear, final int pagerIndex) {
        // Request body: catid, 1-based PageIndex, a fixed PageSize of 20, and inputtime ordering
        // taken from isReverse (page 3 descending sends PageIndex 3, Sort "inputtime desc").
        JsonObject object = new JsonObject();
        object.addProperty("catid", seriesManage.catId);
        object.addProperty("PageIndex", pagerIndex);
        object.addProperty("PageSize", 20);
        object.addProperty("Sort", seriesManage.isReverse ? "inputtime desc" : "inputtime asc");
        JVolleyUtils.getInstance().send("v9_news_getnewslist", object,
                new RequestCallBack<ProgramDetailCategory>() {
                    @Override
                    public void onSuccess(ResponseInfo<ProgramDetailCategory> response) {
                        // The clear runs only on success and before the emptiness check, so a
                        // reset that returns no items leaves the list empty.
                        if (isClear) {
                            seriesManage.mData.clear();
                        }

                        if (mListView != null) {
                            // An empty page means nothing further to load: the list is redrawn, so
                            // a cleared list shows empty, and the mode changes to PULL_FROM_START,
                            // which stops further pulls at the end.
                            if (response.result.list == null || response.result.list.size() == 0) {
                                showToast("没有更多数据了");
                                mListView.onRefreshComplete();
                                if (adapter != null) {
                                    seriesManage.adapterObservable.notifyDataSetChanged();
                                }
                                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                return;
                            }

                            // isAddFirst is set by the pull that started this load: pulling down
                            // prepends and pulling up appends.
                            if (seriesManage.isAddFirst) {
                                seriesManage.mData.addAll(0, response.result.list);
                            } else {
                                seriesManage.mData.addAll(response.result.list);
                            }

                            seriesManage.adapterObservable.notifyDataSetChanged();
                            mListView.onRefreshComplete();

                            // After prepending 20 items onto 40, selecting position 20 keeps the
                            // previously first row in view instead of jumping to the new top.
                            if (seriesManage.isAddFirst && seriesManage.mData.size() > response.result.list.size()) {
                                mListView.getRefreshableView().setSelection(response.result.list.size());
                            }

                            // Once page 1 is at the top there is nothing before it, so only
                            // pulling at the end stays enabled.
                            if (seriesManage.startPagerIndex == 1) {
                                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                            }
                        }
                    }

                    @Override
                    public void onFailure(UltimateError uError) {
                        super.onFailure(uError);
                        try {
                            // Undoes the change made before a pull, e.g. 3 goes back to 2 after a
                            // pull-up, so the next pull retries the same page.
                            if (!isClear) {
                                // A reset with isClear is not undone. The pagerIndex > 1 check
                                // keeps endPagerIndex from dropping below 1 when a load of page 1
                                // fails.
                                if (seriesManage.isAddFirst) {
                                    seriesManage.startPagerIndex++;
                                } else if (pagerIndex > 1) {
                                    seriesManage.endPagerIndex--;
                                }
                            }
                            if (adapter != null) {
                                seriesManage.adapterObservable.notifyDataSetChanged();
                            }
                            mListView.onRefreshComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish(boolean success) {
                        // Closes the dialog after every request, including pulls and purchase
                        // reloads that never opened one.
                        closeProgressDialog();
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions passed to the click listener include the list's header rows, so subtracting
        // their count gives the mData index; clicks on a header come out negative and are ignored.
        position = position - mListView.getRefreshableView().getHeaderViewsCount();
        if (position < 0) return;
        playByIndex(position);
    }

    @Override
    public void onClick(View v) {
        // Flipping the sort reloads page 1 in the new order and saves the choice under
        // "wei_class_series_soft": 2 for descending, 1 for ascending. Setting PULL_FROM_END again
        // brings back loading more after an empty page had turned it off.
        if (v == mSort) {
            seriesManage.startPagerIndex = 1;
            seriesManage.endPagerIndex = 1;
            seriesManage.isReverse = !seriesManage.isReverse;
            if (seriesManage.isReverse) {
                mSort.setText("时间(降序)");
                mSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_btn_player_sort_desc, 0, 0, 0);
                SPUtil.put("wei_class_series_soft", 2);
            } else {
                mSort.setText("时间(升序)");
                mSort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_btn_player_sort_asc, 0, 0, 0);
                SPUtil.put("wei_class_series_soft", 1);
            }
            showProgressDialog();
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            loadData(true, seriesManage.endPagerIndex);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v == mSort) {
            // A long press stores 0 under the same key that a short click sets to 1 or 2, and the
            // toast reports automatic sorting as active.
            SPUtil.put("wei_class_series_soft", 0);
            ToastUtils.showLongToast("课程自动排序已激活");
            return true;
        }
        return false;
    }

    /**
     * Binds each row of item_series_port_t1_video: the timeline connectors, the episode number
     * split from the title, the highlight on the playing item and the cost badge.
     */
    public class ProgramDetailAdapter extends MyBaseAdapter<ProgramDetailItem> {

        public ProgramDetailAdapter(Context context, ArrayList<ProgramDetailItem> mData) {
            super(context, mData);
        }

        @Override
        protected void bindView(View convertView, ProgramDetailItem entity, int position) {
            View timeTop = ViewHolder.get(convertView, R.id.timeline_top);
            View timeBottom = ViewHolder.get(convertView, R.id.timeline_bottom);
            // The first row hides the upper connector and the last row hides the lower one; a
            // one-item list matches the first branch, so its lower connector stays visible.
            if (position == 0) {
                timeTop.setVisibility(View.INVISIBLE);
                timeBottom.setVisibility(View.VISIBLE);
            } else if (position == seriesManage.mData.size() - 1) {
                timeTop.setVisibility(View.VISIBLE);
                timeBottom.setVisibility(View.INVISIBLE);
            } else {
                timeTop.setVisibility(View.VISIBLE);
                timeBottom.setVisibility(View.VISIBLE);
            }

            TextView indexTv = ViewHolder.get(convertView, R.id.title_index_tv);
            TextView titleTv = ViewHolder.get(convertView, R.id.title_tv);
            // A title such as "第12期：Intro" is split on an ASCII or full-width colon. "第" is
            // removed and "期" becomes ".", giving "12." as the index. Integer.valueOf on "12"
            // checks that it is numeric, and "Intro" becomes the title. A non-numeric prefix
            // throws and shows the full title with no index. Text after a second colon is not
            // shown.
            String[] split = entity.title.split("[:：]");
            if (split.length > 1) {
                try {
                    String number = split[0].replace("第", "").replace("期", ".");
                    Integer.valueOf(number.replace(".", ""));
                    indexTv.setText(number);
                    indexTv.setVisibility(View.VISIBLE);
                    titleTv.setText(split[1]);
                } catch (Exception e) {
                    indexTv.setVisibility(View.GONE);
                    titleTv.setText(entity.title);
                }
            } else {
                indexTv.setVisibility(View.GONE);
                titleTv.setText(entity.title);
            }

            // Marks the row whose id equals the player's current VID; the layout can style the
            // selected state.
            if (entity.id.equals(seriesManage.getCurPlayVID()))
                titleTv.setSelected(true);
            else
                titleTv.setSelected(false);

            TextView costTv = ViewHolder.get(convertView, R.id.cost_tv);
            // The badge is hidden when the item's or the series' playcost is -1; a positive cost
            // shows the lock background, and zero or less shows "免费".
            if (-1 != entity.playcost && seriesManage.getPlayCost() != -1) {
                if (entity.playcost > 0) {
                    costTv.setText("");
                    costTv.setBackgroundResource(R.drawable.wei_class_cost_lock);
                    costTv.setVisibility(View.VISIBLE);
                } else {
                    costTv.setText("免费");
                    costTv.setBackgroundResource(R.drawable.cost_tv_back);
                    costTv.setVisibility(View.VISIBLE);
                }
            } else {
                costTv.setVisibility(View.GONE);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_series_port_t1_video;
        }
    }
}
