/*
 * Shows one group's details and its paged thread list, fetched through the thread_threadlist call
 * for the group id carried by the launching intent. onCreate builds the views, then getData
 * requests a page; its success callback updates the paging counters and hands the JSON to
 * paraseData, which fills the header, builds the GroupEntity kept in group, and binds the threads
 * to the adapter. The join button calls joinGroup or exitGroup only once group exists, and both
 * post the updated group over EventBus on success. The activity is registered on EventBus from
 * initView until onDestroy, and it appends each posted thread to the list.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.DynamicSimpleListAdapter;
import com.quaviza.entity.GroupDetailsEntity;
import com.quaviza.entity.GroupEntity;
import com.quaviza.entity.GroupJoinRespEntity;
import com.quaviza.entity.ResponseExitGroupEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.lidroid.xutils.util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as click listener for the back, publish and join views, and as item click listener for
 * the thread list.
 */
public class GroupDetailsOldActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Intent extra key for the group id; every request and every launched screen reads it with a
     * default of 0.
     */
    private static final String GID_KEY = "gid";
    PullToRefreshListView ptrListView;
    DynamicSimpleListAdapter adapter;
    /**
     * Next page to request, starting at 1; each successful load increments it, so after the last
     * page it is one past pageCount.
     */
    int pageIndex = 1;
    /**
     * Total pages reported by the latest response; pull-up loading stops once pageIndex exceeds
     * it.
     */
    int pageCount = 1;
    LoadingDialog loadingDialog;
    RoundedImageView group_icon;
    TextView group_name;
    TextView group_mem_num;
    TextView group_dynamic_num;
    CheckedTextView group_join;
    TextView group_anouncement;
    View headerView;
    CheckedTextView bt_publish;
    ImageView title_goback;
    Activity context;
    /**
     * Null until the first successful parse; the join and exit requests use its tagid and post it
     * as an event.
     */
    GroupEntity group;

    /**
     * Starts the screen for group gid; SINGLE_TOP reuses an instance already at the top of the
     * stack instead of stacking a second one.
     */
    public static void launch(Context context, int gid) {
        Intent intent = new Intent(context, GroupDetailsOldActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(GID_KEY, gid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_group_details_old);
        initView();
        // The dialog stays up until the first request's callbacks dismiss it.
        loadingDialog.show();
        getData(true);
    }

    /**
     * Must run before getData, because the request callbacks use the dialog, list and header views
     * created here.
     */
    private void initView() {
        loadingDialog = new LoadingDialog(this);
        // Pairs with the unregister in onDestroy; without it onEventMainThread would receive no
        // posted threads.
        EventBus.getDefault().register(context);
        title_goback = (ImageView) findViewById(R.id.title_goback);
        title_goback.setOnClickListener(this);
        bt_publish = (CheckedTextView) findViewById(R.id.bt_publish);
        bt_publish.setOnClickListener(this);
        ptrListView = (PullToRefreshListView) findViewById(R.id.listView);
        headerView = View.inflate(context, R.layout.item_group_details_header_old, null);
        // Kept invisible so the empty header fields do not show before paraseData fills them and
        // reveals the header.
        headerView.setVisibility(View.INVISIBLE);
        // Passing false for isSelectable keeps the header from acting as a clickable list row.
        ptrListView.getRefreshableView().addHeaderView(headerView, null, false);
        group_icon = (RoundedImageView) headerView.findViewById(R.id.group_icon);
        group_name = (TextView) headerView.findViewById(R.id.group_name);
        group_mem_num = (TextView) headerView.findViewById(R.id.group_mem_num);
        group_dynamic_num = (TextView) headerView.findViewById(R.id.group_dynamic_num);
        group_join = (CheckedTextView) headerView.findViewById(R.id.group_join);
        group_join.setOnClickListener(this);
        group_anouncement = (TextView) headerView.findViewById(R.id.group_anouncement);
        adapter = new DynamicSimpleListAdapter(this);
        ptrListView.setAdapter(adapter);
        ptrListView.setOnItemClickListener(this);
        // BOTH allows pull-down refresh and pull-up paging; getData narrows this to pull-down only
        // on the last page.
        ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
        ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resets both counters so the next request asks for page 1 and the end-of-list
                // check starts fresh.
                pageCount = pageIndex = 1;
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with pageCount 3, once page 3 has loaded pageIndex is 4, so 4 > 3 shows
                // the no-more toast and ends the pull without sending a request.
                if (pageIndex > pageCount) {
                    ToastUtils.showShortToast("没有更多了");
                    ptrListView.onRefreshComplete();
                    return;
                }
                getData(false);
            }
        });
    }

    /**
     * isRefresh is passed through to paraseData so the adapter can tell a fresh first page from an
     * appended one.
     */
    private synchronized void getData(final boolean isRefresh) {
        final JsonObject params = new JsonObject();
        params.addProperty("PageIndex", pageIndex);
        // The group id defaults to 0 when the intent carries no gid extra.
        params.addProperty("tagid", getIntent().getIntExtra(GID_KEY, 0));
        JVolleyUtils.getInstance().send("thread_threadlist",
                params,
                new RequestCallBack<JsonElement>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        LogUtils.d("---->method:thread_threadlist");
                        LogUtils.d("---->params:"
                                + String.valueOf(params));
                    }

                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> info) {
                        try {
                            // A missing response entity returns before any paging state changes,
                            // and onFinish still closes the dialog.
                            if (info == null || info.responseEntity == null) {
                                return;
                            }
                            loadingDialog.dismissWithSuccess();
                            // pageCount comes from the response wrapper, not from the parsed
                            // details body.
                            pageCount = (int) info.responseEntity.pageCount;
                            // On the last page pull-up is switched off: pageCount 3 with pageIndex
                            // 3 gives PULL_FROM_START, while pageIndex 2 keeps BOTH.
                            PullToRefreshBase.Mode mode = pageCount == pageIndex ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                            ptrListView.setMode(mode);
                            // Advanced before parsing, so the next pull-up asks for the following
                            // page even if parsing then fails.
                            pageIndex++;
                            paraseData("" + String.valueOf(info.result), isRefresh);
                        } catch (Exception e) {
                            LogUtils.d("---->api desc eror:" + e);
                        }
                    }

                    @Override
                    public void onFailure(UltimateError UError) {
                        super.onFailure(UError);
                        loadingDialog.dismissWithFailure();
                    }

                    // Runs after either outcome, closing the dialog and ending any pull animation
                    // still in progress.
                    @Override
                    public void onFinish(boolean fromSuccess) {
                        super.onFinish(fromSuccess);
                        loadingDialog.dismiss();
                        ptrListView.onRefreshComplete();
                    }
                }
        );
    }

    /**
     * Fills the header and the group field from the details JSON and binds its threads; any
     * exception is logged and the header keeps its earlier state.
     */
    private void paraseData(String result, boolean isRefrsh) {
        try {
            GroupDetailsEntity entity = JsonUtils.GsonToBean(result, GroupDetailsEntity.class);
            if (entity == null) {
                return;
            }
            // Publishing is enabled only after a successful parse; isopen 0 checks the button, and
            // onClick treats that as a reply-only group.
            bt_publish.setEnabled(true);
            bt_publish.setChecked((entity.isopen == 0));
            Images.getInstance().display(entity.getPic(), group_icon);
            group_name.setText("" + entity.getTagname());
            group_mem_num.setText("" + entity.getMembernum());
            group_dynamic_num.setText("" + entity.getPostnum());
            // The announcement is rendered as HTML, prefixed with the R.string.empty resource
            // twice.
            group_anouncement.setText(Html.fromHtml(getString(R.string.empty) + getString(R.string.empty) + entity.getAnnouncement()));
            // The checked state mirrors isjoin == 1 and decides which request the join button
            // sends; the label follows it.
            group_join.setChecked(entity.getIsjoin() == 1);
            group_join.setText(group_join.isChecked() ? "已加入" : "加入小组");

            // A new instance per parse; isjoin is not copied here and is set only later by
            // joinGroup.
            group = new GroupEntity();
            group.setTagid(entity.getTagid());
            group.setTagname(entity.getTagname());
            group.setPic(entity.getPic());
            // The first thread supplies the latest subject and time; without one, the time falls
            // back to the current time in milliseconds divided by 1000, giving seconds.
            if (entity.getThread() != null && entity.getThread().size() > 0 && entity.getThread().get(0) != null) {
                group.setThreadsubject("" + entity.getThread().get(0).getSubject());
                group.setThreadtime((long) entity.getThread().get(0).getDateline());
            } else {
                group.setThreadtime(Calendar.getInstance().getTimeInMillis() / 1000);
            }
            // An empty or missing thread list leaves the adapter untouched, so a refresh that
            // returns no threads keeps the earlier rows.
            if (entity.getThread() != null && entity.getThread().size() > 0) {
                adapter.bindData(isRefrsh, entity.getThread());
            }
            // Reached only when every header field was set without an exception.
            headerView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LogUtils.d("---->api desc error:" + e);

        }

    }


    /**
     * Called on the main thread for each ThreadEntity posted on EventBus, adding it to the list
     * without a reload; ignored while the adapter is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupDetailsEntity.ThreadEntity entity) {
        if (entity != null && null != adapter) {
            adapter.addItem(entity);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Uses the adapter's row id, cast to int, as the thread id, together with the group id.
        TopicDetailsActivity2.launch(context, (int) id, getIntent().getIntExtra(GID_KEY, 0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_publish://发布
                // Checked means isopen was 0: the group takes replies only, so posting is refused
                // before membership is checked.
                if (bt_publish.isChecked()) {
                    showToast("本小组只支持回帖，您可以在交流区的小组里发帖。");
                    return;
                }
                // Posting requires membership, read from the join button's checked state.
                if (group_join.isChecked()) {
                    PublishTopicActivity.Launch(v.getContext(), getIntent().getIntExtra(GID_KEY, 0));
                } else {
                    showToast("请先加入小组");
                }

                break;
            case R.id.group_join://加入，退出小组
                // group stays null until the first details parse succeeds, so taps before then do
                // nothing.
                if (group != null) {
                    if (group_join.isChecked()) {
                        exitGroup(group.getTagid());
                    } else {
                        joinGroup(group.getTagid());
                    }
                }
                break;
            case R.id.title_goback:
                finish();
                break;
        }
    }

    /**
     * Sends the join request with the current user name; the state code in the reply picks the
     * toast and whether the UI switches to joined.
     */
    private void joinGroup(final int id) {
        final JsonObject params = new JsonObject();
        params.addProperty("username", "" + BaseApplication.getInstance().userName);
        params.addProperty("tagid", id);
        JVolleyUtils.getInstance().send("mtag_join",
                params,
                new RequestCallBack<JsonElement>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        LogUtils.d("---->method:mtag_join");
                        LogUtils.d("---->params:"
                                + String.valueOf(params));
                        loadingDialog.showLoading("加入中...");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> info) {
                        try {
                            if (info == null) {
                                return;
                            }
                            GroupJoinRespEntity entity = JsonUtils.GsonToBean("" + String.valueOf(info.result), GroupJoinRespEntity.class);
                            if (entity == null) {
                                return;
                            }
                            int state = entity.getState();
                            // State codes: 0 no such group, 1 joined, 2 group not public, 3
                            // already a member; any other value is left to onFinish's dismiss.
                            if (state == 0) {
                                showToast("小组不存在");
                                loadingDialog.dismissWithFailure();
                            } else if (state == 1) {
                                showToast("加入成功");
                                loadingDialog.dismissWithSuccess();
                                group_join.setText("已加入");
                                group_join.setChecked(true);
                                // Only state 1 posts the group, tagged GROUP_ADD and carrying the
                                // thread time and subject from the reply, so EventBus subscribers
                                // receive the new membership.
                                group.setIsjoin(1);
                                group.setThreadtime(entity.getThreadtime());
                                group.setThreadsubject(entity.getThreadsubject());
                                group.setAction(GroupEntity.GroupAction.GROUP_ADD);
                                EventBus.getDefault().post(group);
                            } else if (state == 2) {
                                showToast("该组不公开");
                                loadingDialog.dismissWithFailure();
                            } else if (state == 3) {
                                // Already a member: the UI and isjoin are brought in line, but no
                                // event is posted.
                                showToast("你已经加入了改组");
                                group.setIsjoin(1);
                                loadingDialog.dismissWithSuccess();
                                group_join.setText("已加入");
                                group_join.setChecked(true);
                            }
                        } catch (Exception e) {
                            LogUtils.d("---->api desc eror:" + e);
                            loadingDialog.dismissWithFailure();
                        }
                    }

                    @Override
                    public void onFailure(UltimateError UError) {
                        super.onFailure(UError);
                        loadingDialog.dismissWithFailure();
                    }

                    @Override
                    public void onFinish(boolean fromSuccess) {
                        super.onFinish(fromSuccess);
                        loadingDialog.dismiss();
                    }
                }
        );
    }

    /**
     * Leaves the group by tagid; on success the button reverts to its join label and the group is
     * posted with GROUP_REMOVE.
     */
    private void exitGroup(final int id) {
        if (group == null) {
            return;
        }
        final JsonObject params = new JsonObject();
        params.addProperty("tagid", id);
        JVolleyUtils.getInstance().send("mtag_quitmtag",
                params,
                new RequestCallBack<JsonElement>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Recreated when null so showLoading always has a dialog to show.
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(context);
                        }
                        LogUtils.d("---->method:mtag_quitmtag");
                        LogUtils.d("---->params:"
                                + String.valueOf(params));
                        loadingDialog.showLoading("退出中...");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> info) {
                        try {
                            if (info == null) {
                                return;
                            }
                            ResponseExitGroupEntity entity = JsonUtils.GsonToBean("" + String.valueOf(info.result), ResponseExitGroupEntity.class);
                            if (entity == null) {
                                return;
                            }
                            // status true means the exit succeeded; false keeps the joined state
                            // and asks the user to retry later.
                            if (entity.status) {
                                loadingDialog.dismissWithSuccess();
                                showToast("退出成功");
                                group_join.setText("加入小组");
                                group_join.setChecked(false);
                                group.setAction(GroupEntity.GroupAction.GROUP_REMOVE);
                                EventBus.getDefault().post(group);
                            } else {
                                loadingDialog.dismissWithFailure();
                                showToast("退出失败，请稍后重试");
                            }
                        } catch (Exception e) {
                            LogUtils.d("---->api desc eror:" + e);
                            loadingDialog.dismissWithFailure();
                        }
                    }

                    @Override
                    public void onFailure(UltimateError UError) {
                        super.onFailure(UError);
                        loadingDialog.dismissWithFailure();
                    }

                    @Override
                    public void onFinish(boolean fromSuccess) {
                        super.onFinish(fromSuccess);
                        loadingDialog.dismiss();
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down so no further events reach it.
        EventBus.getDefault().unregister(context);
        super.onDestroy();
    }
}
