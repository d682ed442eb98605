/*
 * Shows a paged list of one user's follow-reading records, fetched from the server 20 at a time,
 * with pull-to-refresh and load-more. When the viewed user id matches the logged-in user, an edit
 * toggle appears and switches the adapter to checkbox mode. The adapter reports the checked count
 * and check-all state back through the listener callbacks, which update the bottom bar. Deletes
 * come from a single swiped row or from the checked set and go through deleteLog, which on success
 * leaves edit mode and reloads from page one.
 */
package com.quaviza.activity.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.speech.adapter.SpeechHistoryListAdapter;
import com.quaviza.activity.speech.entity.SpeechResult;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.widget.SwipeMenuLayout;
import com.velviria.R;
import com.news.utils.JsonFactory;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

public class SpeechHistoryListActivity extends BaseActivity implements SpeechHistoryListAdapter.OnItemDeleteListener {

    RecyclerView mRecyclerView;
    RecyclerRefreshLayout mSwipeLayout;
    TextView mTitleContent;
    TextView mNoDataDesc;
    View mNoData;
    TextView btnCheckAll;
    TextView btnDelete;
    TextView tvRight;
    LinearLayout layoutEdit;

    private SpeechHistoryListAdapter historyListAdapter;
    /**
     * Mirrors the latest check-all state reported by onCheckAllChanged. The check-all button reads
     * it to decide which way to flip every item.
     */
    private boolean checkAll;
    /**
     * The 1-based page to request next. Load-more bumps it before the request, and a failed
     * load-more rolls it back.
     */
    private int pageIndex = 1;
    /**
     * The id of the user whose records are listed, read from the launch intent. It is sent with
     * every page request.
     */
    private String userId;
    private boolean isSelf;

    /**
     * onCreate calls equals on this extra, so callers must pass a non-null userId.
     */
    public static void launch(Context context, String userId) {
        Intent intent = new Intent(context, SpeechHistoryListActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_history_list);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mSwipeLayout = (RecyclerRefreshLayout) findViewById(R.id.sr_layout);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        mNoDataDesc = (TextView) findViewById(R.id.no_data_desc);
        mNoData = findViewById(R.id.no_data);
        btnCheckAll = (TextView) findViewById(R.id.btn_check_all);
        btnDelete = (TextView) findViewById(R.id.btn_delete);
        tvRight = (TextView) findViewById(cn.smssdk.gui.R.id.tv_right);
        layoutEdit = (LinearLayout) findViewById(R.id.layout_edit);
        userId = getIntent().getStringExtra("userId");
        mTitleContent.setText("跟读记录");
        mNoDataDesc.setText("该用户还没有完成跟读训练");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyListAdapter = new SpeechHistoryListAdapter(this);
        historyListAdapter.setOnItemDeleteListener(this);
        mRecyclerView.setAdapter(historyListAdapter);
        mSwipeLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                // The increment happens before the request so getData asks for the next page.
                // onFailure undoes it.
                pageIndex++;
                getData(false);
            }
        });
        getData(true);
        // Edit controls appear only when the list belongs to the logged-in user. The adapter gets
        // the same flag through setSelf.
        isSelf = userId.equals(BaseApplication.getInstance().userID);
        tvRight.setVisibility(isSelf ? View.VISIBLE : View.GONE);

        historyListAdapter.setSelf(isSelf);

        findViewById(R.id.back_btn).setOnClickListener(v -> {
            finish();
        });

        // Leaving edit mode clears every check mark and rebinds before the adapter flips state.
        // Entering edit mode only changes the label.
        tvRight.setOnClickListener(v -> {
            boolean isEdit = historyListAdapter.isInEdit;
            if (isEdit) {
                tvRight.setText("编辑");
                for (SpeechResult item : historyListAdapter.getItems()) {
                    item.checked = false;
                }
                historyListAdapter.notifyDataSetChanged();
            } else {
                tvRight.setText("取消");
            }
            historyListAdapter.setInEdit(!isEdit);
            // The edit bar shows only while the user views their own list and the adapter is in
            // edit mode.
            layoutEdit.setVisibility(isSelf && historyListAdapter.isInEdit ? View.VISIBLE : View.GONE);
        });

        btnCheckAll.setOnClickListener(v -> {
            // Every item gets the opposite of checkAll, which holds the last value reported
            // through onCheckAllChanged.
            for (SpeechResult item : historyListAdapter.getItems()) {
                item.checked = !checkAll;
            }
            historyListAdapter.notifyDataSetChanged();
        });

        btnDelete.setOnClickListener(v -> {
            // An empty selection stops here with a toast, so this button never sends an empty id
            // list to deleteLog.
            if (historyListAdapter.getCheckedIds().isEmpty()) {
                showToast("未选中任何项目");
                return;
            }
            deleteLog(historyListAdapter.getCheckedIds());

        });
    }


    /**
     * Requests one page of history. A refresh resets to page 1 and replaces the adapter contents,
     * while load-more appends to them.
     */
    private void getData(final boolean isRefresh) {
        if (mSwipeLayout == null) return;
        if (isRefresh) pageIndex = 1;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PageIndex", pageIndex);
        jsonObject.addProperty("PageSize", 20);
        jsonObject.addProperty("userid", userId);

        JVolleyUtils.getInstance().send("text_read_articlefollowhistory", jsonObject, new RequestCallBack<ArrayList<SpeechResult>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<SpeechResult>> responseInfo) {
                if (mSwipeLayout == null) return;
                mSwipeLayout.onComplete();
                if (isRefresh) {
                    historyListAdapter.clear();
                    // On refresh, a null or empty page hides the whole refresh layout. The no-data
                    // view is set separately below from the adapter's total item count.
                    if (responseInfo.result == null || responseInfo.result.size() == 0) {
                        mSwipeLayout.setVisibility(View.GONE);
                    } else {
                        mSwipeLayout.setVisibility(View.VISIBLE);
                    }
                }
                historyListAdapter.addAll(responseInfo.result);
                // A full page of 20 means more pages may exist. For example, 20 items keep
                // load-more on, while 7 items or a null result turn it off.
                mSwipeLayout.mHasMore = responseInfo.result != null && responseInfo.result.size() >= 20;
                // The footer state passed to the adapter is 2 when more pages may follow and 1
                // otherwise.
                historyListAdapter.setState(mSwipeLayout.mHasMore ? 2 : 1, true);
                mNoData.setVisibility(historyListAdapter.getItems().isEmpty() ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onFailure(UltimateError uError) {
                if (mSwipeLayout == null) return;
                super.onFailure(uError);
                mSwipeLayout.onComplete();
                // A failed load-more gives back the page number taken in onLoadMore, so the next
                // attempt asks for the same page. A failed refresh leaves the page at 1.
                if (!isRefresh) pageIndex--;
            }
        });

    }

    @Override
    public void onItemDelete(int position, View view, SpeechResult item) {
        // Closes the swipe menu that holds the row's delete button, when the button's parent is
        // one, before the delete request goes out.
        Object parent = view.getParent();
        if (parent instanceof SwipeMenuLayout) {
            ((SwipeMenuLayout) parent).smoothClose();
        }
        // A single-row delete reuses the batch request with a one-element id list.
        ArrayList<String> ids = new ArrayList<>();
        ids.add(item.recordId);
        deleteLog(ids);
    }

    @Override
    public void onItemCheckedCount(int count) {
        btnDelete.setText("删除(" + count + ")");
    }

    @Override
    public void onCheckAllChanged(boolean checkAll) {
        btnCheckAll.setText(checkAll ? "取消全选" : "全选");
        this.checkAll = checkAll;
    }

    /**
     * Sends the record ids as a JSON array under log_ids. The progress dialog opens here and
     * closes in onFinish whether the request succeeds or fails.
     */
    private void deleteLog(ArrayList<String> ids) {
        showProgressDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("log_ids", JsonFactory.toJsonTree(ids));
        JVolleyUtils.getInstance().send("text_read_delarticlefollowlog", jsonObject, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                showToast("删除成功");
                // On success every check mark is cleared, edit mode ends and the label resets,
                // then the list reloads from page one so the deleted rows drop out.
                for (SpeechResult item : historyListAdapter.getItems()) {
                    item.checked = false;
                }
                historyListAdapter.setInEdit(false);
                tvRight.setText("编辑");
                layoutEdit.setVisibility(historyListAdapter.isInEdit ? View.VISIBLE : View.GONE);
                getData(true);
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                closeProgressDialog();
            }
        });
    }
}
