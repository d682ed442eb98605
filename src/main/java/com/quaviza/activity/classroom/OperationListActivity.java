/*
 * Shows the course items of one homework assignment, whose id and title come from the launching
 * intent. On create it deletes the records OperationDaoManager holds for that id, posts an
 * OperationNoticeAction, and requests the item list from the "teacher_gethomeworkmsg" endpoint;
 * pull-to-refresh sends the same request again. Each successful response is bound to the adapter.
 * Download and read state are then filled into those same item objects on an IO thread, and the
 * list is redrawn on the main thread. Tapping an item opens it, records its id in read history and
 * recolours its title in place.
 */
package com.quaviza.activity.classroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dao.history.CourseReadHistory;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.classroom.entity.OperationNoticeAction;
import com.quaviza.activity.course.main.CourseListAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.daomanager.HistoryDaoManager;
import com.quaviza.daomanager.OperationDaoManager;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.fragment.CourseCkDownFrag;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.widget.design.PullToRecyclerView;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;
import com.news.utils.manager.ItemsManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OperationListActivity extends BaseActivity {
    TextView mTitleContent;
    PullToRecyclerView mRecyclerView;
    View menuMore;
    private CourseListAdapter courseListAdapter;
    private String operationId;
    private String title;

    /**
     * Does nothing when operationId is null or empty. FLAG_ACTIVITY_SINGLE_TOP reuses an instance
     * already at the top of the task instead of stacking a second one.
     */
    public static void launch(Context context, String title, String operationId) {
        if (TextUtils.isEmpty(operationId))
            return;
        Intent intent = new Intent(context, OperationListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("operationId", operationId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);

    }

    /**
     * Unlike launch, this neither checks operationId nor starts anything; the caller decides how
     * to use the returned intent.
     */
    public static Intent generateIntent(Context context, String title, String operationId) {
        Intent intent = new Intent(context, OperationListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("operationId", operationId);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        mTitleContent = findViewById(R.id.title_content);
        menuMore = findViewById(R.id.menu_more);
        mRecyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.title_goback).setOnClickListener(v -> finish());
        menuMore.setVisibility(View.GONE);
        title = getIntent().getStringExtra("title");
        operationId = getIntent().getStringExtra("operationId");
        // Stored records for this id are deleted before the list loads, and an
        // OperationNoticeAction with -1 is then posted to EventBus subscribers.
        OperationDaoManager.getInstance().deleteByOperationId(operationId);
        EventBus.getDefault().post(new OperationNoticeAction(-1));
        // The dialog is closed in the request's onFinish callback, not here.
        showProgressDialog();
        initView();
        getData();

    }

    private void initView() {
        mTitleContent.setText(title);
        mRecyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.getRefreshableView().addItemDecoration(ItemDecorationUtils.getCommFullDivider(this, true));
        courseListAdapter = new CourseListAdapter();
        // A position with no item is ignored. The title colour is set directly on the clicked
        // holder, so the row looks read at once without rebinding the adapter.
        courseListAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) (adapter, holder, view, position) -> {
            ProgramDetailItem data = courseListAdapter.getData(position);
            if (data == null) return;
            CourseCkDownFrag.launch(OperationListActivity.this, 1, data);
            HistoryDaoManager.getInstance().insertCourseHistory(data.id);
            ((TextView) holder.obtainView(R.id.chapter_title)).setTextColor(courseListAdapter.textColor2);
        });
        mRecyclerView.getRefreshableView().setAdapter(courseListAdapter);
        // Only pull-down is enabled in this mode, but both refresh callbacks reload the same list.
        mRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getData();
            }
        });
    }

    /**
     * synchronized only covers building and sending the request; the callbacks run later, outside
     * this lock.
     */
    private synchronized void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("homework_id", operationId);
        JVolleyUtils.getInstance().send(
                "teacher_gethomeworkmsg",
                jsonObject,
                new RequestCallBack<ArrayList<ProgramDetailItem>>() {
                    @Override
                    public void onSuccess(ResponseInfo<ArrayList<ProgramDetailItem>> responseInfo) {
                        // A missing response or result leaves the current list unchanged. onFinish
                        // still ends the refresh and closes the dialog.
                        if (responseInfo == null || responseInfo.result == null) {
                            return;
                        }
                        try {
                            // checkDownloadStatus receives the same list the adapter now holds and
                            // changes those items in place. An exception from either call is
                            // printed and swallowed, so onFinish still runs.
                            courseListAdapter.bindData(true, responseInfo.result);
                            checkDownloadStatus(responseInfo.result);
                        } catch (Exception w) {
                            w.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish(boolean fromSuccess) {
                        super.onFinish(fromSuccess);
                        mRecyclerView.onRefreshComplete();
                        closeProgressDialog();
                    }
                }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    public void checkDownloadStatus(final List<ProgramDetailItem> entityList) {
        // Download and read state are checked off the main thread, then the list is refreshed
        Observable.just(entityList).map((Func1<List<ProgramDetailItem>, Void>) arrayList -> {
            ItemsManager.getInstance()
                    .simpleCheckDownloadStatus(entityList);
            checkIsRead(entityList);
            return null;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aBool) {
                        courseListAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Matches item ids against history article ids with a nested loop and only ever sets isRead to
     * true. Example: items "a" and "b" with history holding "b" marks only "b", and an item
     * already true stays true.
     */
    private void checkIsRead(List<ProgramDetailItem> entityList) {
        List<CourseReadHistory> courseHistoryList = HistoryDaoManager.getInstance().queryCourseHistoryList();
        for (ProgramDetailItem entity : entityList) {
            for (CourseReadHistory history : courseHistoryList) {
                if (TextUtils.equals(entity.id, history.getArticleId())) {
                    entity.isRead = true;
                    break;
                }
            }
        }
    }
}
