/*
 * Lists the sub-columns of one parent exam column from the local database and opens the practice
 * screen for a tapped column. The server list is re-synced when the stored sync time is older than
 * the update cycle; the result is written to the database and the list is then reloaded from it.
 * Tapping a column first looks for topics that are not downloaded yet. If there are any, it asks
 * for confirmation, fetches and stores their content, and only then opens the screen.
 * `currentPosition` carries the tapped row across that asynchronous download.
 */
package com.quaviza.activity.examination;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dao.exam.ExamColumnList;
import com.dao.exam.ExamTopicId;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.ClozeWordActivity;
import com.quaviza.activity.ExaminationBaseActivity;
import com.quaviza.activity.PassageDictationActivity;
import com.quaviza.activity.PassageFillblanksActivity;
import com.quaviza.activity.VocabularyRadioActivity;
import com.quaviza.activity.examination.adapter.ColumnListAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.daomanager.ExamDaoManager;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.DownloadExamManager;
import com.quaviza.manager.ExamTopicIdManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.velviria.R;
import com.news.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

public class ColumnListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    RecyclerView recyclerView;
    SwipyRefreshLayout srlLayout;
    CheckedTextView titleContent;
    private static final String SEARCH_TYPE = "search_type";
    private static final String PARENT_COLUMN_ID = "parent_column_id";
    private static final String TITLE_NAME = "title_name";
    /**
     * Both come from the launch extras, defaulting to 0. `pColumnId` scopes every database query
     * and sync request.
     */
    private int searchType, pColumnId;
    private ExamDaoManager examDaoManager;
    private ColumnListAdapter columnListAdapter;
    private ProgressDialog progressDialog;
    /**
     * Remembers the tapped row so the download callback can open it after storing content.
     */
    int currentPosition;

    public static void launch(Context context, int searchType, int pColumnId, String title) {
        Intent intent = new Intent(context, ColumnListActivity.class);
        intent.putExtra(SEARCH_TYPE, searchType);
        intent.putExtra(PARENT_COLUMN_ID, pColumnId);
        intent.putExtra(TITLE_NAME, title);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_title_swipy_recyclerview);
        titleContent = findViewById(R.id.title_content);
        recyclerView = findViewById(R.id.recyclerview);
        srlLayout = findViewById(R.id.srl_layout);
        // Both buttons route to `onClick(View)`, which dispatches on the view id.
        findViewById(R.id.download).setOnClickListener(this::onClick);
        findViewById(R.id.title_goback).setOnClickListener(this::onClick);
        final Intent intent = getIntent();
        searchType = intent.getIntExtra(SEARCH_TYPE, 0);
        pColumnId = intent.getIntExtra(PARENT_COLUMN_ID, 0);
        titleContent.setText("选择" + intent.getStringExtra(TITLE_NAME));
        examDaoManager = ExamDaoManager.getInstance();
        // A pull refresh, in either direction, only re-reads the local database; server sync
        // happens only through `checkSync`.
        srlLayout.setOnRefreshListener(direction -> getLocalData());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(context, true));
        columnListAdapter = new ColumnListAdapter();
        columnListAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(columnListAdapter);
        srlLayout.autoRefresh();
        // Runs after the list is set up, because a completed sync calls `getLocalData`, which
        // binds into `columnListAdapter`.
        checkSync();
    }

    private void checkSync() {
        // The key is per user and per parent column and holds epoch seconds. The default of 0
        // makes the first visit always sync.
        final int sync_exam_time = SPUtil.get("sync_exam_time" + userId + "_" + pColumnId, 0);
        // The cycle defaults to 86400 seconds (24 hours). For example, a sync 3600 seconds ago
        // gives 3600 > 86400, which is false, so no request is sent.
        final int cycle = SPUtil.get("EXAM_UPDATE_CYCLE", 24 * 3600);
        if (System.currentTimeMillis() / 1000 - sync_exam_time > cycle) {
            syncExamData();
        }
    }

    private void syncExamData() {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("parentcolumnid", pColumnId);
        JVolleyUtils.getInstance().send("exam_synsubcolumn", jsonObject, new RequestCallBack<List<ExamColumnList>>() {
            @Override
            public void onSuccess(ResponseInfo<List<ExamColumnList>> responseInfo) {
                // The timestamp is saved on any success, even an empty result, so an empty reply
                // still postpones the next sync by a full cycle.
                SPUtil.put("sync_exam_time" + userId + "_" + pColumnId, (int) (System.currentTimeMillis() / 1000));
                if (responseInfo.result != null && !responseInfo.result.isEmpty()) {
                    // The list is reloaded from the database after the insert, so the screen shows
                    // stored rows rather than the raw response.
                    examDaoManager.insertColumnList(responseInfo.result, searchType, pColumnId).subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            getLocalData();
                        }
                    });
                } else srlLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(UltimateError error) {
                closeProgressDialog();
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish(boolean isSuccess) {
                closeProgressDialog();
            }
        });
    }

    private void getLocalData() {
        // `onStart` turns the spinner on when the call did not come from a pull refresh. A null
        // list leaves the current rows in place, and `onCompleted` turns the spinner off.
        examDaoManager.getColumnListByParentId(pColumnId).subscribe(new SimpleSubscriber<List<ExamColumnList>>() {
            @Override
            public void onStart() {
                if (!srlLayout.isRefreshing()) {
                    srlLayout.setRefreshing(true);
                }
            }

            @Override
            public void onNext(List<ExamColumnList> examColumnLists) {
                if (examColumnLists != null) {
                    columnListAdapter.bindData(true, examColumnLists);
                }
            }

            @Override
            public void onCompleted() {
                srlLayout.setRefreshing(false);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.download:
                // With no rows there is nothing to download, so the dialog is never shown.
                if (columnListAdapter.getItemCount() == 0) {
                    showToast("当前无试题");
                    return;
                }
                showDownloadDialog();
                break;
            case R.id.title_goback:
                finish();
                break;
        }
    }


    private void showDownloadDialog() {
        new AlertDialog(context).builder().
                setMsg("下载所有栏目的考题，离线也能做题")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Joins the column ids with commas and drops the trailing comma; for
                        // example, ids 5 and 9 become "5,9".
                        final StringBuilder builder = new StringBuilder();
                        for (ExamColumnList it : columnListAdapter.getData()) {
                            builder.append(it.getColumnId());
                            builder.append(",");
                        }
                        builder.deleteCharAt(builder.length() - 1);
                        // A null or empty result means every topic in these columns is already
                        // stored, so no download starts.
                        List<Integer> ids = examDaoManager.queryAllUnDownloadTopicByColumnIds(builder.toString());
                        if (ids == null || ids.isEmpty()) {
                            showToast("所有试题均已下载完毕");
                            return;
                        }
                        new DownloadExamManager().startDownload(getThis(), ids);
                    }
                })
                .show();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, final int position) {
        // The check is per tapped row. With nothing pending, the column opens at once; otherwise
        // the user is asked to download that many topics first.
        final List<Integer> integers = examDaoManager.queryAllUnDownloadTopicByColumnId(columnListAdapter.getItem(position).getColumnId());
        if (integers == null || integers.isEmpty()) {
            onItemClick(position);
        } else {
            // Saved before the asynchronous download, because the confirm callback and `onNext`
            // only know the position through this field.
            currentPosition = position;
            new AlertDialog(context).builder()
                    .setMsg("为答题更流畅，需下载当前分类的" + integers.size() + "道题")
                    .setNegativeButton("", null)
                    .setPositiveButton("", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getTopicContent(integers);
                        }
                    })
                    .show();
        }
    }

    /**
     * Posts the topic ids as a JSON array under "topic_ids" and stores the returned question
     * content.
     */
    private void getTopicContent(List<Integer> integers) {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.add("topic_ids", JsonFactory.toJsonTree(integers));
        JVolleyUtils.getInstance().send("exam_getquestionmsg", jsonObject, new RequestCallBack<ArrayList<TopicQuestionEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<TopicQuestionEntity>> responseInfo) {
                if (responseInfo.result != null && !responseInfo.result.isEmpty()) {
                    // On true the saved row is opened; on false or an error a retry toast is
                    // shown. The progress dialog is dismissed on every path, including an empty
                    // result and a request failure.
                    ExamDaoManager.getInstance().insertContentAsync(responseInfo.result).subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                onItemClick(currentPosition);
                            } else showToast("下载题库失败，请重试");
                            dismissProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            showToast("下载题库失败，请重试");
                            dismissProgress();
                        }
                    });
                } else dismissProgress();
            }

            @Override
            public void onStart() {
                // A new dialog is created for each download and kept in the field so
                // `dismissProgress` can close it.
                progressDialog = SkinDialogManager.getProgressDialog(getThis());
                progressDialog.setMessage("题库下载中，请稍候...");
                progressDialog.show();
            }

            @Override
            public void onFailure(UltimateError error) {
                super.onFailure(error);
                dismissProgress();
            }
        });
    }

    /**
     * The null check covers a dismiss call made before any download has created the dialog.
     */
    private void dismissProgress() {
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
    }

    /**
     * Opens the next unanswered topic of the column at `position`. A null next topic means the
     * column is finished, and only a toast is shown. The column's type value then picks the
     * screen; types not listed open nothing.
     */
    private void onItemClick(int position) {
        final ExamTopicId topicId = ExamTopicIdManager.getInstance().getNextTopicIdByColumnId(columnListAdapter.getItem(position).getColumnId());
        if (topicId == null) {
            showToast("试题已经做完，您可以在练习历史中复习试题");
            return;
        }
        // A null entry from `getData` opens nothing.
        final ExamColumnList list = columnListAdapter.getData(position);
        if (list != null) {
            switch (list.getType()) {
                case 1:
                case 14:
                    // Most branches read the search type from the launch intent again; this is the
                    // same extra, with the same default, that `searchType` holds.
                    VocabularyRadioActivity.launchExam(context, list.getColumnId(), getIntent().getIntExtra(SEARCH_TYPE, 0), list.getType(), 1);
                    break;
                case 2:
                case 12:
                    // The fully qualified name selects
                    // `com.quaviza.activity.ReadingComprehensionActivity`. The unqualified one in
                    // the 4/7/11 branch resolves to the class in this package.
                    com.quaviza.activity.ReadingComprehensionActivity.launchCheck(context, list.getType(), (int) columnListAdapter.getItemId(position), getIntent().getIntExtra(SEARCH_TYPE, 0), topicId.getTopicId());
                    break;
                case 3:
                case 6:
                    // Only this branch opens a screen without passing a topic id.
                    TranslateActivity.launch(context, (int) columnListAdapter.getItemId(position), list.getType());
                    break;
                case 4:
                case 7:
                case 11:
                    ReadingComprehensionActivity.launch(context, list.getType(), searchType, (int) columnListAdapter.getItemId(position), topicId.getTopicId(), ExaminationBaseActivity.MODE.MODE_EXAM);
                    break;
                case 5:
                case 8:
                case 13:
                    ClozeWordActivity.launchCheck(context, (int) columnListAdapter.getItemId(position), topicId.getTopicId(), getIntent().getIntExtra(SEARCH_TYPE, 0));
                    break;
                case 9:
                    PassageDictationActivity.launchLast(context, list.getType(), (int) columnListAdapter.getItemId(position), getIntent().getIntExtra(SEARCH_TYPE, 0), topicId.getTopicId());
                    break;
                case 10:
                    PassageFillblanksActivity.launchLast(context, list.getType(), (int) columnListAdapter.getItemId(position), getIntent().getIntExtra(SEARCH_TYPE, 0), topicId.getTopicId());
                    break;
            }
        }
    }
}
