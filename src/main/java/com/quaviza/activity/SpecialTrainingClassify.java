/*
 * Lists the sub-columns of a special-training item and opens the matching practice screen for a
 * tapped row. onCreate starts an auto-refresh, which calls getData to request "exam_getsubcolumn"
 * for the item's column id and bind the result to the adapter. A tap asks ExamTopicIdManager for
 * the next topic id of that column. If there is none, getTopicIdList fetches the id list, stores
 * it through ExamDaoManager and retries the tap once with getType 2, so a second miss ends in a
 * toast instead of another request. The download button offers to fetch exams for every listed
 * column.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dao.exam.ExamTopicId;
import com.google.gson.JsonObject;
import com.quaviza.activity.examination.TranslateActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.STrainingClassfyAdapter;
import com.quaviza.daomanager.ExamDaoManager;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.entity.STrainingClassEntity;
import com.quaviza.entity.SpecialTrainingItem;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.DownloadExaminationManager;
import com.quaviza.manager.ExamTopicIdManager;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

public class SpecialTrainingClassify extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    private static final String KEY_SEARCHTYPE = "searchtype";
    private static final String KEY_TRAININGITEM = "specialtrainingitem";

    public static void launch(Context context, SpecialTrainingItem item, int searchtype) {
        // A null context or item makes the call do nothing.
        if (context != null && item != null) {
            Intent intent = new Intent(context, SpecialTrainingClassify.class);
            intent.putExtra(KEY_TRAININGITEM, item);
            intent.putExtra(KEY_SEARCHTYPE, searchtype);
            context.startActivity(intent);
        }
    }
    ImageView title_goback;
    ImageView mDownload;
    CheckedTextView titleContent;
    SwipyRefreshLayout swipyRefreshLayout;
    RecyclerView recyclerView;

    STrainingClassfyAdapter adapter;

    SpecialTrainingItem specialTrainingItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_title_swipy_recyclerview);
        specialTrainingItem = getIntent().getParcelableExtra(KEY_TRAININGITEM);
        // Without the parcelable item the layout is shown but no view is wired and no data is
        // requested.
        if (specialTrainingItem == null) {
            return;
        }
        title_goback = (ImageView) findViewById(R.id.title_goback);
        mDownload = (ImageView) findViewById(R.id.download);
        mDownload.setVisibility(View.VISIBLE);
        titleContent = (CheckedTextView) findViewById(R.id.title_content);
        titleContent.setText(String.format("选择%s", specialTrainingItem.getName()));
        title_goback.setOnClickListener(this);
        mDownload.setOnClickListener(this);

        swipyRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        swipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Every refresh, from either direction, re-requests the whole sub-column list.
                getData();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(context, true));
        adapter = new STrainingClassfyAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        //获取数据列表
        swipyRefreshLayout.autoRefresh();
    }

    private void getData() {
        JsonObject jsonObject = new JsonObject();
        // The request is keyed by the parent's column id, so rows are children of that column.
        jsonObject.addProperty("parentcolumnid", specialTrainingItem.getColumnid());

        JVolleyUtils.getInstance().send(
                "exam_getsubcolumn",
                jsonObject,
                new RequestCallBack<List<STrainingClassEntity>>() {

                    @Override
                    public void onSuccess(ResponseInfo<List<STrainingClassEntity>> responseInfo) {
                        // The progress dialog is closed and the data bound only when the response
                        // object is non-null.
                        if (responseInfo != null) {
                            closeProgressDialog();
                            adapter.bindData(true, responseInfo.result);
                        }
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        super.onFinish(isSuccess);
                        // The refresh spinner stops here whether the request succeeded or not.
                        swipyRefreshLayout.setRefreshing(false);
                    }
                },
                JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.download:
                showDownloadDialog();
                break;
        }
    }

    private void showDownloadDialog() {
        new AlertDialog(context).builder().setMsg("下载所有栏目的考题，离线也能做题")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The download gets the adapter's current data, so it covers only the
                        // columns already loaded.
                        new DownloadExaminationManager().
                                startDownload(context,
                                        adapter.getData());
                    }
                }).show();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // A user tap uses getType 1, which allows one fetch of the topic id list on a miss.
        onItemClick(position, 1);
    }

    /**
     * getType decides what a missing topic id means: 1 fetches the id list; any other value
     * reports that every question in the column is done. Trace: first tap with nothing stored,
     * getType 1, then getTopicIdList, then onItemClick(position, 2); if there is still no id, the
     * toast shows.
     */
    private void onItemClick(int position, int getType) {
        // The adapter's item id, cast to int, is used as the column id both here and when
        // launching screens.
        ExamTopicId examTopicId = ExamTopicIdManager.getInstance().getNextTopicIdByColumnId((int) adapter.getItemId(position));
        if (examTopicId == null) {//获取列表
            if (getType == 1) {
                getTopicIdList(position);
            } else {
                showToast("试题已经做完，您可以在练习历史中复习试题");
            }
            return;
        }
        STrainingClassEntity trainingClassEntity = (STrainingClassEntity) adapter.getData(position);
        if (trainingClassEntity == null) {
            return;
        }
        // The entity type picks the practice screen; a type not listed here, such as 0, leads to
        // no action.
        switch (trainingClassEntity.getType()) {
            case 1:
            case 14:
                // This branch takes the column id from the entity, not from the adapter, and
                // passes no topic id.
                VocabularyRadioActivity.launchExam(context, trainingClassEntity.getColumnid(),
                        getIntent().getIntExtra(KEY_SEARCHTYPE, 0), trainingClassEntity.getType(),
                        1);
                break;
            case 2:
            case 4:
            case 7:
            case 11:
            case 12:
                ReadingComprehensionActivity.launchCheck(context,
                        trainingClassEntity.getType(),
                        (int) adapter.getItemId(position),
                        getIntent().getIntExtra(KEY_SEARCHTYPE, 0),
                        examTopicId.getTopicId());
                break;
            case 3:
            case 6:
                // Translation gets only the column id and type, with no search type or topic id.
                TranslateActivity.launch(context, (int) adapter.getItemId(position), trainingClassEntity.getType());
                break;
            case 5:
            case 8:
            case 13:
                ClozeWordActivity.launchCheck(context,
                        (int) adapter.getItemId(position),
                        examTopicId.getTopicId(),
                        getIntent().getIntExtra(KEY_SEARCHTYPE, 0));
                break;
            case 9:
                PassageDictationActivity.launchLast(context, trainingClassEntity.getType(), (int) adapter.getItemId(position), getIntent().getIntExtra(KEY_SEARCHTYPE, 0), examTopicId.getTopicId());
                break;
            case 10:
                PassageFillblanksActivity.launchLast(context, trainingClassEntity.getType(), (int) adapter.getItemId(position), getIntent().getIntExtra(KEY_SEARCHTYPE, 0), examTopicId.getTopicId());
                break;
        }
    }

    private void getTopicIdList(final int position) {
        JsonObject jsonObject = new JsonObject();
        // The column id is sent without the int cast used elsewhere.
        jsonObject.addProperty("columnid", adapter.getItemId(position));//栏目ID
        JVolleyUtils.getInstance().send("exam_getquestiontopicidlist", jsonObject, new RequestCallBack<ArrayList<ExamTopicId>>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<ArrayList<ExamTopicId>> responseInfo) {
                // A null or empty id list shows a toast and stops, with no retry.
                if (responseInfo.result == null || responseInfo.result.isEmpty()) {
                    showToast("获取id列表失败");
                    return;
                }
                ExamDaoManager.getInstance().updateTopicIds(responseInfo.result,(int) adapter.getItemId(position));
                // getType 2 keeps the retry from requesting the list again.
                onItemClick(position, 2);
            }

            @Override
            public void onFinish(boolean isClose) {
                // Closes the dialog opened in onStart, on every outcome.
                closeProgressDialog();
            }
        });
    }
}
