/*
 * Shows a paged list of program items for one course category, loaded through the
 * "course_getnewslist" request, and offers follow or unfollow, sharing, an intro notice and bulk
 * offline download from a "more" dialog. getData fills the adapter. checkDownloadStatus then marks
 * download and read state on an IO thread and refreshes the list on the main thread. A broadcast
 * receiver, registered in onCreate and unregistered in onDestroy, reruns that check when download
 * updates arrive. The response held in entity is set only by a successful load, and sharing, the
 * notice, item clicks and downloads read from it.
 */
package com.quaviza.activity.course.main;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dao.history.CourseReadHistory;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.constant.Address;
import com.quaviza.constant.ServerUrl;
import com.quaviza.daomanager.HistoryDaoManager;
import com.quaviza.db.CourseCollectDbAdapter;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.CourseMoreDialog;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.Category;
import com.quaviza.entity.CourseEntity;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.entity.SchoolCourseDetailsEntity;
import com.quaviza.fragment.CourseCkDownFrag;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.SyncDataUtils;
import com.quaviza.widget.design.PullToRecyclerView;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;
import com.news.utils.manager.CacheManager;
import com.news.utils.manager.DownLoadJsonManager;
import com.news.utils.manager.DownLoadManager;
import com.news.utils.manager.ItemsManager;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * A single onClick serves the title bar buttons and also the buttons inside CourseMoreDialog and
 * the notice view, because this activity is passed to them as their click listener.
 */
public class CourseListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {
    PullToRecyclerView mRecyclerView;
    /**
     * One-based page number. Pull-down resets it to 1, pull-up increments it, and onFinish steps
     * it back when a later page fails to load.
     */
    private int pageIndex = 1;
    private CourseListAdapter courseListAdapter;
    TextView mTitleContent;
    private CourseEntity courseEntity;
    /**
     * Last successful page response. It stays null until the first load succeeds, which is why the
     * share, notice and download code check it.
     */
    SchoolCourseDetailsEntity entity;
    ProgressDialog progressDialog;

    /**
     * Does nothing if either argument is null. The entity travels as a Parcelable under the
     * "courseEntity" key that onCreate reads back, and SINGLE_TOP reuses the instance if it is
     * already on top.
     */
    public static void launch(Context context, CourseEntity courseEntity) {
        if (context != null && courseEntity != null) {
            Intent intent = new Intent(context, CourseListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("courseEntity", courseEntity);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        mTitleContent = findViewById(R.id.title_content);
        mRecyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.title_goback).setOnClickListener(this);
        findViewById(R.id.menu_more).setOnClickListener(this);
        courseEntity = getIntent().getParcelableExtra("courseEntity");
        if (courseEntity == null) {
            finish();
        }
        // Download update broadcasts refresh the badges through checkDownloadStatus. The matching
        // unregister is in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.update.action.broadcast");
        registerReceiver(upDateDownloadBroadcast, intentFilter);
        // The progress dialog is closed in getData's onFinish, which runs whether the request
        // succeeds or fails.
        showProgressDialog();
        initView();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (upDateDownloadBroadcast != null) {
            unregisterReceiver(upDateDownloadBroadcast);
        }
    }

    private void initView() {
        mTitleContent.setText(courseEntity.catname);
        // The pull-to-refresh widget wraps a RecyclerView, so the layout manager, divider and
        // adapter are set on the inner view.
        mRecyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.getRefreshableView().addItemDecoration(ItemDecorationUtils.getCommFullDivider(this, true));
        courseListAdapter = new CourseListAdapter();
        courseListAdapter.setOnItemClickListener(this);
        initAd();
        mRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pageIndex = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pageIndex += 1;
                getData();
            }
        });
    }

    /**
     * Request body is catid, PageIndex and a fixed PageSize of 20. Page 1 uses
     * CACHE_ON_LOAD_LOCAL_NET while later pages use CACHE_OFF, so only the first page can come
     * from the local cache.
     */
    synchronized private void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("catid", courseEntity.catid);
        jsonObject.addProperty("PageIndex", pageIndex);
        jsonObject.addProperty("PageSize", 20);
        JVolleyUtils.getInstance().send("course_getnewslist", jsonObject, new RequestCallBack<SchoolCourseDetailsEntity>() {
            // Per-request flag, set only once a result has been bound, so onFinish can tell that
            // this request produced no data.
            private boolean loaded;

            @Override
            public void onSuccess(ResponseInfo<SchoolCourseDetailsEntity> responseInfo) {
                if (responseInfo != null && responseInfo.result != null) {
                    // Pull-up is turned off on the last page. For example, page 3 of pageCount 3
                    // gives PULL_FROM_START, while page 2 of 3 gives BOTH.
                    PullToRefreshBase.Mode model = pageIndex >= responseInfo.responseEntity.pageCount ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                    mRecyclerView.setMode(model);
                    try {
                        if (responseInfo.result != null) {
                            entity = responseInfo.result;
                            loaded = true;
                            // The first argument is true only for page 1. Download and read badges
                            // are then computed just for the newly received items.
                            courseListAdapter.bindData(pageIndex == 1, responseInfo.result.getList());
                            checkDownloadStatus(responseInfo.result.getList());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinish(boolean ret) {
                super.onFinish(ret);
                // If a request for page 3 yields nothing, pageIndex returns to 2, so the next
                // pull-up asks for page 3 again. Page 1 is never decremented.
                if (!loaded && pageIndex > 1) {
                    pageIndex -= 1;
                }
                mRecyclerView.onRefreshComplete();
                closeProgressDialog();
            }
        }, pageIndex <= 1 ? JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET : JVolleyUtils.CACHE_OFF);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.menu_more:
                // The more dialog is built once and reused. Its follow state is refreshed from
                // courseEntity on every show.
                if (courseMoreDialog == null) {
                    courseMoreDialog = new CourseMoreDialog(this, this);

                }
                courseMoreDialog.setIsAttention(courseEntity.isattention);
                courseMoreDialog.show();
                break;
            case R.id.course_msg:
                showNotice();
                if (courseMoreDialog != null) {
                    courseMoreDialog.onClick(null);
                }
                break;
            case R.id.explain_close:
                if (noticeBuilder != null) {
                    noticeBuilder.dismiss();
                }
                break;
            case R.id.share:
                shareProgram();
                if (courseMoreDialog != null) {
                    courseMoreDialog.onClick(null);
                }
                break;
            case R.id.download_all:
                downItem(courseListAdapter.getData());
                if (courseMoreDialog != null) {
                    courseMoreDialog.onClick(null);
                }
                break;
            case R.id.unConnection:
                // Sends 0 when the course is followed and 1 when it is not. Both values are below
                // 2, so a toast appears.
                attendCourse(courseEntity.isattention == 1 ? 0 : 1);
                if (courseMoreDialog != null) {
                    courseMoreDialog.onClick(null);
                }
                break;
        }
    }

    // Odd values follow the course, even values unfollow it; values of 2 and above show no toast.
    public void attendCourse(int i) {
        try {
            if (i % 2 == 1) {
                courseEntity.isattention = 1;
                // The follower count is adjusted locally together with the database record, so it
                // moves by one per call.
                courseEntity.guanzhu += 1;
                CourseCollectDbAdapter.getInstance().saveCourseCollect(courseEntity);
                if (i < 2) {
                    showToast("关注成功");
                }
                courseEntity.setEventAction(BaseEntity.EventAction.ACTION_ADD);
            } else {
                courseEntity.isattention = 0;
                courseEntity.guanzhu -= 1;
                CourseCollectDbAdapter.getInstance().deleteCourseCollectInfo(courseEntity.catid);
                if (i < 2) {
                    showToast("取消关注成功");
                }
                courseEntity.setEventAction(BaseEntity.EventAction.ACTION_DEL);
            }
            // After the local database change, a silent sync runs and the updated entity is posted
            // on EventBus. Its event action, ADD or DEL, tells subscribers which way it changed.
            SyncDataUtils.syncCourseSilent();
            EventBus.getDefault().post(courseEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareProgram() {
        // Without a loaded response there is no channel name or url, so nothing is shared.
        if (entity == null) return;
        String[] desc = {String.format("我觉得《%s》这个英语节目很不错，你来听听看？", entity.getChannel())};
        AppShareEntity appShareEntity = new AppShareEntity();
        appShareEntity.description = desc;
        appShareEntity.url = entity.url;
        new ShareDialog(this).setShareType(2).setAppShareEntity(appShareEntity).show();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseRecyclerAdapter.ViewHolder viewHolder, View root, int position) {
        // Opening an item requires login. If isLoginAndGoLogin returns false, the handler stops
        // before saving anything.
        ProgramDetailItem programDetailItem = courseListAdapter.getData(position);
        if (programDetailItem != null) {
            if (!BaseApplication.getInstance().isLoginAndGoLogin())
                return;
            Category category = new Category();
            // The "+ \"\"" concatenations turn a null id, channel or icon into the text "null"
            // rather than storing null.
            category.id = programDetailItem.catid + "";
            category.title = entity.getChannel() + "";
            category.icon = entity.getLmpic() + "";
            category.downloadCount = 0;
            category.type = programDetailItem.type;
            DownloadDbAdapter.getInstance().saveDownloadCategory(category);
            LogUtils.d("----->save category:" + category);
            CourseCkDownFrag.launch(context, courseEntity.classtype, programDetailItem);
            if (courseEntity.isattention == 0) {
                // 3 is odd and at least 2, so opening an item of an unfollowed course follows it
                // without a toast.
                attendCourse(3);
            }
            // Stores read history and recolors the title at once, so the row looks read before
            // checkIsRead runs again.
            HistoryDaoManager.getInstance().insertCourseHistory(programDetailItem.id);
            ((TextView) viewHolder.obtainView(R.id.chapter_title)).setTextColor(courseListAdapter.textColor2);
        }
    }

    private CourseMoreDialog courseMoreDialog;
    private NiftyDialogBuilder noticeBuilder;

    /**
     * Returns without a prompt when there is no network. Any network other than Wi-Fi asks for
     * confirmation before startDownload.
     */
    private void downItem(final List<ProgramDetailItem> detailItems) {
        if (!isNetworkAvailable()) return;
        if (getNetworkType(context) != ConnectivityManager.TYPE_WIFI) {

            new AlertDialog(context).builder().setTitle("提示").setMsg("现在是非WIFI网络,确定要下载吗?").setNegativeButton("取消下载", null).setPositiveButton("确定下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startDownload(detailItems);
                }
            }).show();
        } else {
            startDownload(detailItems);
        }
    }

    private void startDownload(List<ProgramDetailItem> detailItems) {
        if (detailItems == null || detailItems.isEmpty()) return;
        // Queuing downloads also follows the course, without a toast, unless already followed.
        if (courseEntity.isattention == 0)
            attendCourse(3);
        addDownloadTask(detailItems);
    }

    private void addDownloadTask(List<ProgramDetailItem> detailItems) {
        // Runs on an IO thread. One download category is saved from the course fields and the
        // first item's type, which relies on startDownload having rejected an empty list.
        Observable.just(detailItems).map(new Func1<List<ProgramDetailItem>, Void>() {
                    @Override
                    public Void call(final List<ProgramDetailItem> detailItems) {
                        Category category = new Category();
                        category.id = courseEntity.catid + "";
                        category.title = courseEntity.catname;
                        category.icon = entity == null ? "" : entity.getLmpic();
                        category.downloadCount = 0;
                        category.type = detailItems.get(0).type;
                        DownloadDbAdapter.getInstance().saveDownloadCategory(category);
                        for (ProgramDetailItem detailItem : detailItems) {
                            String json = CacheManager.getRootPath(context, false) + File.separator + getResources().getString(R.string.CachePath) + getResources().getString(R.string.jsonPath) + File.separator + detailItem.id + ".json";
                            LogUtils.d("------>json path:" + json);
                            // Items with an empty download field are skipped entirely, so no
                            // status, path or json task is set for them.
                            if (!TextUtils.isEmpty(detailItem.download)) {
                                // Relative download paths are prefixed with Address.downLoadUrl,
                                // while full http links are kept as they are.
                                if (!JVolleyUtils.isHttp(detailItem.download)) {
                                    detailItem.download = Address.downLoadUrl + detailItem.download;
                                }
                                detailItem.catId = courseEntity.catid + "";
                                // Type "1" items are marked SUCCESS at once, and only their json
                                // is fetched. The category download count is updated when that
                                // json task succeeds.
                                if ("1".equals(detailItem.type)) {
                                    detailItem.setAppStatus(ProgramDetailItem.SUCCESS);
                                    DownloadDbAdapter.getInstance().saveDownloadItems(detailItem);
                                    LogUtils.d("----->down:" + String.format("http://mob.example/app/content/%s/%s.json", ServerUrl.cutID(detailItem.id), detailItem.id));
                                    DownLoadJsonManager.getInstance().addDownloadTask(detailItem.id, detailItem.catId, new DownLoadJsonManager.DownLoadListener() {
                                        @Override
                                        public void onSuccess(String categoryId) {
                                            DownloadDbAdapter.getInstance().updateCategoryDownCount(categoryId);
                                        }
                                    });
                                } else {
                                    // Items already downloaded only get their json task queued again
                                    if (detailItem.getAppStatus() != ProgramDetailItem.SUCCESS) {
                                        detailItem.setAppStatus(ProgramDetailItem.WAITING);
                                        // Files are saved under the DownLoadManager save path and
                                        // named by item id: type "5" becomes .mp4 and every other
                                        // type .mp3.
                                        if ("5".equals(detailItem.type)) {
                                            detailItem.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + detailItem.id + ".mp4");
                                        } else {
                                            String path = DownLoadManager.getInstance().getSavePath() + File.separator + detailItem.id + ".mp3";
                                            LogUtils.d("----->path:" + path);
                                            detailItem.setSavedFilePath(path);
                                        }
                                        // The status and path are set before the download starts,
                                        // and the item is saved with them.
                                        DownLoadManager.getInstance().startDownload(detailItem);
                                        DownloadDbAdapter.getInstance().saveDownloadItems(detailItem);
                                    }
                                    LogUtils.d("----->jsonDownload：" + String.format("http://mob.example/app/content/%s/%s.json", ServerUrl.cutID(detailItem.id), detailItem.id));
                                    // For non-"1" items the json task is queued with no category
                                    // and no listener, so it does not update the category count.
                                    DownLoadJsonManager.getInstance().addDownloadTask(detailItem.id, null, null);
                                }
                            }
                        }
                        // map emits one null value, so onNext runs once and shows the toast after
                        // all items have been processed.
                        return null;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Void>() {
            @Override
            public void onStart() {
                // The processing dialog is created once, cannot be cancelled, and is shown while
                // the IO work runs.
                if (progressDialog == null) {
                    progressDialog = SkinDialogManager.getProgressDialog(getThis());
                    progressDialog.setMessage("正在处理中,请稍后....");
                    progressDialog.setCancelable(false);
                }
                progressDialog.show();
            }

            @Override
            public void onCompleted() {
                dismissProgress();
            }

            @Override
            public void onError(Throwable e) {
                // Errors only close the dialog, so the "added to offline downloads" toast appears
                // only when the mapping finished.
                dismissProgress();
            }

            @Override
            public void onNext(Void aVoid) {
                showToast("已加入到离线下载专区");
            }
        });
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showNotice() {
        // The notice dialog is built once with the course intro, or empty text if no response has
        // loaded yet, and later calls just show it again.
        if (noticeBuilder == null) {
            noticeBuilder = NiftyDialogBuilder.getInstance(context);
            View root = View.inflate(context, R.layout.dialog_course_explain, null);
            TextView textView = root.findViewById(R.id.explain_desc);
            textView.setText(entity != null ? entity.getIntro() + "" : "");
            root.findViewById(R.id.explain_close).setOnClickListener(this);
            Window window = noticeBuilder.getWindow();
            if (window == null) return;
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // Full opacity and zero dim keep the screen behind the bottom-sliding notice undimmed.
            windowParams.alpha = 1.0f;
            windowParams.dimAmount = 0.0f;
            window.setAttributes(windowParams);
            noticeBuilder.withTitle(null).
                    withMessage(null)
                    .isCancelableOnTouchOutside(true)
                    .withDuration(500)
                    .withEffect(Effectstype.SlideBottom)
                    .setCustomView(root, context)
                    .show();
        } else {
            noticeBuilder.show();
        }
    }

    public BroadcastReceiver upDateDownloadBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.update.action.broadcast")) {
                // Rechecks every item currently in the adapter, not just the last page loaded.
                checkDownloadStatus(courseListAdapter.getData());
            }
        }
    };

    public void checkDownloadStatus(List<ProgramDetailItem> entityList) {
        // ItemsManager and checkIsRead update the items in place on an IO thread. The adapter is
        // then refreshed on the main thread to show the new state.
        Observable.just(entityList).map(new Func1<List<ProgramDetailItem>, Void>() {
                    @Override
                    public Void call(List<ProgramDetailItem> list) {
                        ItemsManager.getInstance().simpleCheckDownloadStatus(list);
                        checkIsRead(list);
                        return null;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                courseListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Compares every item against every stored history entry by id. It only ever sets isRead to
     * true, so a flag already set stays set.
     */
    private void checkIsRead(List<ProgramDetailItem> detailItems) {
        List<CourseReadHistory> readHistories = HistoryDaoManager.getInstance().queryCourseHistoryList();
        for (ProgramDetailItem detailItem : detailItems) {
            for (CourseReadHistory historyEntity : readHistories) {
                if (TextUtils.equals(detailItem.id, historyEntity.getArticleId())) {
                    detailItem.isRead = true;
                    break;
                }
            }
        }
    }

    private void initAd() {
        // Only attaches the adapter, so it must run after initView has created courseListAdapter.
        mRecyclerView.getRefreshableView().setAdapter(courseListAdapter);
    }

}
