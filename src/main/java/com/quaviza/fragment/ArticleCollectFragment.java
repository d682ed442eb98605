/*
 * Shows the user's saved articles as a paged list fetched from the server 20 at a time, with
 * pull-to-refresh, load-more, an edit mode for bulk deletion, and a shuffle that plays up to 31
 * audio-type items. Loading goes through initData, whose callback replaces the adapter's items on
 * page 1, appends them on later pages and ends edit mode afterwards. Between loads, EventBus
 * Channel events patch the loaded list in place. The fragment registers for them in onViewCreated
 * and unregisters in onDestroyView. Edit mode is tracked by the bottom bar's visibility together
 * with currentSelectNum, the count of checked items. The two static request helpers send favorite
 * add, delete or move logs and report success through CollectChangeRequestListener.
 */
package com.quaviza.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.MineCollectActivity;
import com.quaviza.adapter.ArticleCollectRvAdapter;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.entity.Channel;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ArticleManager;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleCollectFragment extends BaseFragment implements View.OnClickListener {


    RecyclerRefreshLayout mRefresh;
    TextView mPwDelete;
    LinearLayout mBottomBtn;
    TextView mEditList;
    TextView mRandomPlay;
    RelativeLayout mPwSelectAll;
    TextView mNoArticle;
    View mToolbar;
    CheckBox mSelectCheckBox;
    RecyclerView mRecyclerView;
    /**
     * Next page to request. Refresh and sort reset it to 1 and load-more increments it. initData's
     * parameter of the same name shadows it inside that method.
     */
    private int pageIndex = 1;
    private ArticleCollectRvAdapter adapter;
    /**
     * Number of items checked in edit mode. enterEdit sets it to 0, and when item taps bring it
     * back down to 0 edit mode ends.
     */
    private int currentSelectNum;
    /**
     * Kept in a field so the shuffle task's onCancelled and onPostExecute can dismiss the dialog
     * shown in onPreExecute.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fav_article, container, false);
        mRandomPlay = (TextView) view.findViewById(R.id.random_play);
        mEditList = (TextView) view.findViewById(R.id.edit_list);

        mRefresh = (RecyclerRefreshLayout) view.findViewById(R.id.refresh);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mNoArticle = (TextView) view.findViewById(R.id.no_article);

        mToolbar = view.findViewById(R.id.toolbar);

        mSelectCheckBox = (CheckBox) view.findViewById(R.id.select_checkBox);
        mPwSelectAll = (RelativeLayout) view.findViewById(R.id.pw_select_all);
        mPwDelete = (TextView) view.findViewById(R.id.pw_delete);
        mBottomBtn = (LinearLayout) view.findViewById(R.id.bottom_btn);
        // initView needs the views above bound first, because it attaches the adapter and click
        // listeners to them.
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so Channel events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        initData(1);
    }

    /**
     * POSTING runs on the poster's thread, and each case changes the adapter's list directly. ADD
     * puts the channel at the top. DEL and UPDATE find it with indexOf, which relies on Channel's
     * equals, and do nothing when it is not loaded (index -1).
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Channel channel) {
        switch (channel.getEventAction()) {
            case ACTION_ADD:
                adapter.getItems().add(0, channel);
                adapter.notifyDataSetChanged();
                break;
            case ACTION_DEL:
                List<Channel> items = adapter.getItems();
                int index = items.indexOf(channel);
                if (index >= 0 && index < items.size()) {
                    items.remove(index);
                    adapter.notifyDataSetChanged();
                }
                break;
            case ACTION_UPDATE:
                items = adapter.getItems();
                index = items.indexOf(channel);
                if (index >= 0 && index < items.size()) {
                    items.set(index, channel);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void initView() {
        //初始化RecyclerView适配器
        adapter = new ArticleCollectRvAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        mRefresh.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // 下拉刷新数据
                pageIndex = 1;
                initData(pageIndex);
            }

            @Override
            public void onLoadMore() {
                // 上拉加载更多数据
                pageIndex++;
                initData(pageIndex);
            }
        });
        // In edit mode a tap flips the row's checkbox and adjusts the selection count, and a count
        // of 0 ends edit mode. Otherwise the whole loaded list becomes the player's queue before
        // the tapped article opens.
        adapter.setOnItemClickListener((position, itemId) -> {
            Channel channel = adapter.getItem(position);
            if (channel == null) {
                showToast("channel == null , 请检查");
                return;
            }
            if (adapter.getEditStatus()) {
                // The checkbox is read from the row view laid out at this position, then copied
                // into the channel's isChecked flag.
                CheckBox checkBox = (CheckBox) mRecyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.checkBox);
                checkBox.setChecked(!checkBox.isChecked());
                channel.isChecked = checkBox.isChecked();
                if (channel.isChecked)
                    currentSelectNum++;
                else currentSelectNum--;
                if (currentSelectNum <= 0) cancelEdit();
                return;
            }
            app.player.getMediaQueue().update(adapter.getItems());
            ArticleManager.enterAD(getActivity(), channel);
        });
        //长按进入编辑模式并选中该项
        adapter.setOnItemLongClickListener(new OSCBaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onLongClick(int position, long itemId) {
                // Ignored while already in edit mode. enterEdit resets the count to 0, so after
                // this item is marked the count is 1.
                if (mBottomBtn.getVisibility() != View.GONE) return;
                enterEdit();
                adapter.getItem(position).isChecked = true;
                currentSelectNum++;
            }
        });

        mRandomPlay.setOnClickListener(this);
        mEditList.setOnClickListener(this);
        mPwDelete.setOnClickListener(this);
        mPwSelectAll.setOnClickListener(this);
    }

    private void initData(final int pageIndex) {
        JsonObject jsonObject = new JsonObject();
        // For example, a load-more after two pages sends PageIndex 3, PageSize "20" and Sort 1
        // when the activity's desc flag is set. The cast requires the host activity to be
        // MineCollectActivity.
        jsonObject.addProperty("PageIndex", pageIndex);
        jsonObject.addProperty("PageSize", "20");
        jsonObject.addProperty("Sort", ((MineCollectActivity) context).desc ? 1 : 0);
        JVolleyUtils.getInstance().send("favorites_getsyncnewslist", jsonObject, new RequestCallBack<List<Channel>>() {
            @Override
            public void onSuccess(ResponseInfo<List<Channel>> listResponseInfo) {
                try {
                    // Tests the requested page, not the field: page 1 replaces the list and later
                    // pages append to it.
                    if (pageIndex == 1) {
                        adapter.clear();
                    }
                    // A full page of exactly 20 means more may follow, and anything else ends
                    // paging. For example, 20 results keep load-more on, 13 results are appended
                    // and marked as no more, and a null result appends nothing.
                    if (listResponseInfo == null || listResponseInfo.result == null || listResponseInfo.result.size() != 20) {
                        if (listResponseInfo != null && listResponseInfo.result != null)
                            adapter.addAll(listResponseInfo.result);
                        mRefresh.mHasMore = false;
                        adapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                    } else {
                        adapter.addAll(listResponseInfo.result);
                        mRefresh.mHasMore = true;
                        adapter.setState(OSCBaseRecyclerAdapter.STATE_LOAD_MORE, true);
                    }
                    // With nothing loaded, the empty notice replaces the list and toolbar.
                    // INVISIBLE keeps the refresh layout's space in the layout.
                    if (adapter.getCount() == 0) {

                        mNoArticle.setVisibility(View.VISIBLE);
                        mToolbar.setVisibility(View.GONE);
                        mRefresh.setVisibility(View.INVISIBLE);

                    } else {
                        mNoArticle.setVisibility(View.GONE);
                        mToolbar.setVisibility(View.VISIBLE);
                        mRefresh.setVisibility(View.VISIBLE);

                    }
                    // Each successful load ends edit mode and hides the bottom bar.
                    cancelEdit();
                } catch (Exception e) {
                    // Errors in the success path are reported to Bugly instead of propagating out
                    // of the callback.
                    CrashReport.postCatchedException(e);
                }
            }

            @Override
            public void onFinish(boolean flag) {
                super.onFinish(flag);
                try {
                    // Runs after success or failure, so the refresh or load-more indicator stops
                    // either way.
                    mRefresh.onComplete();
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                }
            }
        });
    }

    /**
     * Resets the selection count and the select-all box, then switches the adapter to edit mode.
     * The bottom bar being VISIBLE is what the rest of the class reads as edit mode.
     */
    private void enterEdit() {
        currentSelectNum = 0;
        mEditList.setText("取消");
        mBottomBtn.setVisibility(View.VISIBLE);
        mSelectCheckBox.setChecked(false);
        adapter.changeEditStatus(true);
    }

    /**
     * Public hook that ends edit mode. It has no effect when edit mode is not active.
     */
    public void pageScrolled() {
        cancelEdit();
    }


    @Override
    public void onClick(View v) {
        // Select-all flips the box and copies its state to every loaded item. Checking sets the
        // count to the item total and redraws the list. Unchecking sets the count to 0 and ends
        // edit mode.
        if (v == mPwSelectAll) {
            mSelectCheckBox.setChecked(!mSelectCheckBox.isChecked());
            for (int i = 0; i < adapter.getCount(); i++) {
                adapter.getItem(i).isChecked = mSelectCheckBox.isChecked();
            }
            if (mSelectCheckBox.isChecked()) {
                currentSelectNum = adapter.getCount();
                adapter.notifyDataSetChanged();
            } else {
                currentSelectNum = 0;
                cancelEdit();
            }
        } else if (v == mPwDelete) {
            // deleteChecked only sends the request. Edit mode ends at once, and the list reloads
            // from page 1 when the server answers.
            deleteChecked();
            cancelEdit();
        } else if (v == mEditList) {
            //普通模式与编辑模式切换
            if (mBottomBtn.getVisibility() == View.VISIBLE) {
                cancelEdit();
            } else {
                enterEdit();
            }
        } else if (v == mRandomPlay) {
            shuffle();
        }
    }

    private void shuffle() {
        if (adapter.getCount() == 0) {
            showToast("没有文章");
            return;
        }
        // Copied on the main thread so doInBackground iterates its own list instead of the
        // adapter's.
        final List<Channel> snapshot = new ArrayList<>(adapter.getItems());
        new AsyncTask<Void, Void, ArrayList<Channel>>() {

            @Override
            protected void onPreExecute() {
                progressDialog = SkinDialogManager.getProgressDialog(getActivity());
                progressDialog.setMessage("正在加载中。。。");
                progressDialog.show();
            }

            @Override
            protected void onCancelled() {
                if (progressDialog != null) progressDialog.dismiss();
            }

            @Override
            protected ArrayList<Channel> doInBackground(Void... params) {
                ArrayList<Channel> list = new ArrayList<>();
                for (Channel channel : snapshot) {
                    // Only types 2, 3 and 4 are kept. The size check runs after each add, so the
                    // loop stops once 31 matches are collected, not 30.
                    if (channel.type == 4 || channel.type == 2 || channel.type == 3) {
                        list.add(channel);
                        if (list.size() > 30) {
                            break;
                        }
                    }
                }
                // The shuffle runs after the cap, so the result is the first matches in list
                // order, only reordered.
                Collections.shuffle(list);
                return list;
            }

            @Override
            protected void onPostExecute(ArrayList<Channel> list) {
                if (progressDialog != null) progressDialog.dismiss();
                // The list is empty when no loaded item had type 2, 3 or 4.
                if (list.size() == 0) {
                    showToast("您当前的收藏列表中没有音频");
                    return;
                }

                // The shuffled list replaces the player's queue, and its first entry opens.
                app.player.getMediaQueue().update(list);
                ArticleManager.enterAD(getActivity(), list.get(0));
            }
        }.execute();
    }

    /**
     * Callback for the static request helpers, invoked only from the request's onSuccess.
     */
    public interface CollectChangeRequestListener {
        public void requestSuccess();
    }

    /**
     * @param changeEntitys
     * @param status        1添加 2删除
     */
    public static void collectChangeRequest(List<Channel> changeEntitys, int
            status, final CollectChangeRequestListener collectChangeRequestListener) {
        // A null or empty list sends nothing and the listener is never called. Each entry carries
        // the same status plus the saved default collection id, which falls back to "0".
        try {
            if (changeEntitys == null || changeEntitys.size() == 0) {
                return;
            }
            JsonObject jsonObject = new JsonObject();
            JsonArray jsonArray = new JsonArray();
            for (Channel channel : changeEntitys) {
                JsonObject sub = new JsonObject();
                sub.addProperty("news_id", channel.news_id);
                sub.addProperty("status", status);
                sub.addProperty("cid", SPUtil.get("article_collection_default_cid", "0"));
                jsonArray.add(sub);
            }
            jsonObject.add("operation_logs", jsonArray);
            JVolleyUtils.getInstance().send("favorites_editsyncnewsinfo", jsonObject, new
                    RequestCallBack<JsonElement>() {
                        @Override
                        public void onSuccess(ResponseInfo<JsonElement> jsonElementResponseInfo) {
                            if (collectChangeRequestListener != null)
                                collectChangeRequestListener.requestSuccess();
                        }
                    });
        } catch (Exception e) {
            // Exceptions while building or sending are printed and swallowed, so callers see only
            // that the listener does not fire.
            e.printStackTrace();
        }
    }

    //移动到
    public static void collectMoveRequest(List<Channel> changeEntitys, String cid, final CollectChangeRequestListener collectChangeRequestListener) {
        // Same request shape as collectChangeRequest, but status is fixed at 1 and each entry uses
        // the given cid instead of the saved default.
        try {
            if (changeEntitys == null || changeEntitys.size() == 0) {
                return;
            }
            JsonObject jsonObject = new JsonObject();
            JsonArray jsonArray = new JsonArray();
            for (Channel channel : changeEntitys) {
                JsonObject sub = new JsonObject();
                sub.addProperty("news_id", channel.news_id);
                sub.addProperty("status", 1);
                sub.addProperty("cid", cid);
                jsonArray.add(sub);
            }
            jsonObject.add("operation_logs", jsonArray);
            JVolleyUtils.getInstance().send("favorites_editsyncnewsinfo", jsonObject, new
                    RequestCallBack<JsonElement>() {
                        @Override
                        public void onSuccess(ResponseInfo<JsonElement> jsonElementResponseInfo) {
                            if (collectChangeRequestListener != null)
                                collectChangeRequestListener.requestSuccess();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteChecked() {
        // Collects the checked items from the loaded list. With none checked, collectChangeRequest
        // returns early and no reload happens.
        List<Channel> findChecked = new ArrayList<>();
        for (Channel channel : adapter.getItems()) {
            if (channel.isChecked) {
                findChecked.add(channel);
            }
        }
        // Status 2 deletes, and the page-1 reload waits for the server's success.
        collectChangeRequest(findChecked, 2, new CollectChangeRequestListener() {
            @Override
            public void requestSuccess() {
                initData(1);
            }
        });
    }

    private void cancelEdit() {
        // Does nothing outside edit mode, so calling it after every load changes nothing when the
        // user is not editing.
        if (mBottomBtn.getVisibility() == View.VISIBLE) {
            mBottomBtn.setVisibility(View.GONE);
            if (adapter != null)
                adapter.changeEditStatus(false);
            mEditList.setText("编辑");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads from the first page. The Sort field is read from the activity's desc flag on each
     * request, so changing that flag before this call changes the order.
     */
    public void sort() {
        pageIndex = 1;
        initData(pageIndex);
    }
}
