/*
 * Shows a paged list of notification messages of one kind, chosen by the string extra stored under
 * PARAM_KEY and sent as "type" in the "notification_searchmsg" request. Each message's read state
 * is kept in a per-user local database, keyed by author id and dateline. A TOP refresh resets
 * paging and reloads, and a BOTTOM refresh requests the next page while pages remain. Each
 * response passes through filterItem, which reads the stored state for each item on a worker
 * thread, then binds the list on the main thread. A tap opens a screen picked by list type and
 * item type and, for an unread item, stores state 2 and redraws that row.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringDef;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dao.notice.DaoMaster;
import com.dao.notice.DaoSession;
import com.dao.notice.NoticeState;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.MessageDetailsAdapter;
import com.quaviza.entity.MessageDetailsEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MessageDetailsActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Builds the read-state key as "<authorid>_<dateline>"; for example, author 42 and dateline
     * 1500 give "42_1500".
     */
    private static final String FORMAT_NSD = "%s_%s";
    /**
     * Intent extra key for the list type; onItemClick, initView and getData all read it back from
     * getIntent().
     */
    public static final String PARAM_KEY = "params";

    /**
     * The four type values are sent as the request "type" and select both the screen title and
     * what a tap opens.
     */
    public static final String TYPE_SYSTEM = "notification";
    public static final String TYPE_WEIBO = "doing";
    public static final String TYPE_GROUP = "post";
    public static final String TYPE_PRAISED = "clickpost";

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Looks the item up in this activity's own adapter field rather than in the adapter
        // argument.
        MessageDetailsEntity entity = this.adapter.getData(position);
        if (entity != null) {
            String type = getIntent().getStringExtra(PARAM_KEY);
            // Precondition: the extra must be present, because a switch on a null String throws
            // NullPointerException.
            switch (type) {
                case TYPE_GROUP:
                    // In the group list, the item's own type picks the target: post and moderation
                    // events open topic details, a creation notice opens the verify list, an audit
                    // notice opens the user's group page, and tag or admin-audit notices open
                    // group info.
                    if (TextUtils.equals(entity.type, TYPE_GROUP))
                        TopicDetailsActivity2.launch(this.context,(int) entity.tid, (int) entity.tagid);
                    else if (TextUtils.equals(entity.type, "post_create_mta")) {
                        GroupVerifyListActivity.launch(this.context);
                    } else if (TextUtils.equals(entity.type, "post_audit_mta")) {
                        UserGroupActivity.launch(this.context, Long.valueOf(BaseApplication.getInstance().userID), BaseApplication.getInstance().userName);
                    } else if (TextUtils.equals(entity.type, "mtag") || TextUtils.equals(entity.type, "post_audit_admin_mta")) {
                        GroupInfoActivity.launch(context, (int) entity.tagid);
                    } else if (TextUtils.equals(entity.type, "post_set_essence") || TextUtils.equals(entity.type, "post_cancel_essence") || TextUtils.equals(entity.type, "post_set_top") || TextUtils.equals(entity.type, "post_cancel_top") || TextUtils.equals(entity.type, "post_delete_thread")) {
                        TopicDetailsActivity2.launch(this.context,(int) entity.tid, (int) entity.tagid);
                    }
                    break;
                case TYPE_SYSTEM:
                    // For system messages, the tapped entity is not used; the fans list for userId
                    // is always opened.
                    UserFansListActivity.launch(this.context, Integer.valueOf(userId));
                    break;
                case TYPE_WEIBO:
                    WeiboDetailsActivity.launch(this.context, entity.doid);
                    break;
                case TYPE_PRAISED:
                    TopicDetailsActivity2.launch(this.context, (int)entity.tid, (int)entity.tagid);
                    break;
            }

            // 只从未查看的预览进入，才会更新状态
            if (entity.lookstate == 0) {
                try {
                    // Must build the same key as filterItem so that the state written here is
                    // found on the next load.
                    String nsid = getMsgPrimaryKey(entity.authorid, entity.dateline);
                    // The database write comes before the in-memory change, so if it throws, the
                    // row stays shown as unread.
                    updateState(nsid, 2);
                    entity.lookstate = 2;
                    this.adapter.updateItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Source-retained StringDef that lets lint limit MessageType parameters to the four type
     * constants.
     */
    @StringDef({TYPE_SYSTEM, TYPE_WEIBO, TYPE_GROUP, TYPE_PRAISED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageType {
    }


    /**
     * Forwards only the four known types; any other string, including null, starts nothing.
     */
    public static void launchCheck(Context context, @MessageType String type) {
        if (TextUtils.equals(type, TYPE_GROUP))
            MessageDetailsActivity.launch(context, TYPE_GROUP);
        else if (TextUtils.equals(type, TYPE_PRAISED))
            MessageDetailsActivity.launch(context, TYPE_PRAISED);
        else if (TextUtils.equals(type, TYPE_SYSTEM))
            MessageDetailsActivity.launch(context, TYPE_SYSTEM);
        else if (TextUtils.equals(type, TYPE_WEIBO))
            MessageDetailsActivity.launch(context, TYPE_WEIBO);
    }

    /**
     * Returns silently on a null context; FLAG_ACTIVITY_SINGLE_TOP reuses the instance if it is
     * already on top of the task.
     */
    public static void launch(Context context, String type) {
        if (context == null) return;
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(PARAM_KEY, type);
        context.startActivity(intent);
    }


    private Activity context;
    ImageView titlegoback;
    TextView titlecontent;
    Button btsetting;
    RelativeLayout title;
    RecyclerView recyclerview;
    SwipyRefreshLayout srllayout;
    private MessageDetailsAdapter adapter;
    /**
     * pageIndex is the next 1-based page to request, and pageCount is the total from the last
     * response; a refresh resets both to 1.
     */
    private int pageIndex = 1;
    private int pageCount = 1;


    /**
     * Sent as "new" in every request; it is public, static and mutable.
     */
    public static int IS_THE_LATEST = 1;
    private DaoSession daoSession;
    private DaoMaster.DevOpenHelper dbHelper;

    /**
     * Synchronized so that the worker thread in filterItem and main-thread taps share one lazily
     * opened session; for example, userID "7" opens "MessageDetails_7.db".
     */
    public synchronized DaoSession getDbSession() {
        if (daoSession == null) {
            String dbName = String.format("MessageDetails_%s.db", BaseApplication.getInstance().userID);//按userID区分数据库
            dbHelper = new DaoMaster.DevOpenHelper(this, dbName, null);
            daoSession = new DaoMaster(dbHelper.getWritableDatabase()).newSession();
        }
        return daoSession;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_message_details);
        initView();
        // Runs after initView, so the refresh listener and the adapter already exist.
        srllayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Takes the same lock as getDbSession, so the helper is not closed while a session is
        // being opened.
        synchronized (this) {
            if (dbHelper != null) {
                dbHelper.close();
            }
        }
        super.onDestroy();
    }


    private void initView() {
        titlegoback = (ImageView) findViewById(R.id.title_goback);
        titlecontent = (TextView) findViewById(R.id.title_content);
        btsetting = (Button) findViewById(R.id.bt_setting);
        title = (RelativeLayout) findViewById(cn.smssdk.R.id.title);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        srllayout = findViewById(R.id.srl_layout);
        srllayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP reloads from page 1; BOTTOM stops at the end, for example after page 3 of 3,
                // pageIndex is 4 > 3, so only the spinner is stopped.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageCount = 1;
                    pageIndex = 1;
                    getData(true);
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    if (pageIndex > pageCount) {
                        srllayout.setRefreshing(false);
                    } else {
                        getData(false);//加载下一页
                    }
                }
            }
        });

        // The default title is kept when the type matches none of the cases.
        String title = getString(R.string.message_default_title);
        String type = getIntent().getStringExtra(PARAM_KEY);
        switch (type) {
            case TYPE_GROUP:
                title = getString(R.string.message_group_title);
                break;
            case TYPE_PRAISED:
                title = getString(R.string.message_praised_title);
                break;
            case TYPE_SYSTEM:
                title = getString(R.string.message_system_title);
                break;
            case TYPE_WEIBO:
                title = getString(R.string.message_weibo_title);
                break;
        }
        titlecontent.setText(title + "");
        titlegoback.setOnClickListener(this);
        adapter = new MessageDetailsAdapter();
        adapter.setOnItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(context, true));
        recyclerview.setAdapter(adapter);

    }

    /**
     * When isRefresh is true, paging is reset here too, so a direct call also starts from page 1.
     */
    private synchronized void getData(final boolean isRefresh) {
        if (isRefresh) {
            pageCount = 1;
            pageIndex = 1;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("new", IS_THE_LATEST);
        jsonObject.addProperty("PageIndex", pageIndex);
        jsonObject.addProperty("type", getIntent().getStringExtra(PARAM_KEY));
        // The first page uses CACHE_ON_LOAD_LOCAL_NET and later pages use CACHE_OFF.
        JVolleyUtils.getInstance().send("notification_searchmsg", jsonObject, new RequestCallBack<List<MessageDetailsEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<List<MessageDetailsEntity>> responseInfo) {
                // On an empty response, paging is left unchanged and onFinish still stops the
                // spinner.
                if (responseInfo == null || responseInfo.result == null) return;
                pageCount = responseInfo.responseEntity.pageCount;
                // Uses the page just requested, before pageIndex advances: page 2 of 2 allows TOP
                // only, which disables pull-up, while page 1 of 3 allows BOTH.
                srllayout.setDirection(pageIndex >= pageCount ? SwipyRefreshLayoutDirection.TOP : SwipyRefreshLayoutDirection.BOTH);
                // The next page follows the server's reported pageIndex, not the local counter.
                pageIndex = responseInfo.responseEntity.pageIndex + 1;
                filterItem(isRefresh, responseInfo.result);
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                srllayout.setRefreshing(false);
            }
        }, pageIndex <= 1 ? JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET : JVolleyUtils.CACHE_OFF);
    }

    /**
     * Runs the database lookups on a new thread and binds on the main thread, passing isRefresh
     * straight to bindData.
     */
    private void filterItem(final boolean isRefresh, List<MessageDetailsEntity> datas) {
        Observable.just(datas).filter(new Func1<List<MessageDetailsEntity>, Boolean>() {
            @Override
            public Boolean call(List<MessageDetailsEntity> messageDetailsEntities) {
                return messageDetailsEntities != null;
            }
        }).map(new Func1<List<MessageDetailsEntity>, List<MessageDetailsEntity>>() {
            @Override
            public List<MessageDetailsEntity> call(List<MessageDetailsEntity> messageDetailsEntities) {
                // Null entries are skipped but left in the list.
                for (int i = 0; i < messageDetailsEntities.size(); i++) {
                    MessageDetailsEntity entity = messageDetailsEntities.get(i);
                    if (entity != null) {
                        entity.lookstate = queryLookState(getMsgPrimaryKey(entity.authorid, entity.dateline));
                    }
                }
                return messageDetailsEntities;
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<MessageDetailsEntity>>() {
            @Override
            public void call(List<MessageDetailsEntity> messageDetailsEntities) {
                if (messageDetailsEntities != null) {
                    adapter.bindData(isRefresh, messageDetailsEntities);
                }
            }
        });
    }


    /**
     * Returns 0, meaning unread, when no row exists or the lookup throws.
     */
    private int queryLookState(String nsId) {
        try {
            NoticeState entity = getDbSession().load(NoticeState.class, nsId);
            if (entity != null) {
                return entity.getState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void updateState(String nsId, int state) {
        if (getDbSession() != null) {
            NoticeState entity = new NoticeState();
            entity.setNsid(nsId);
            entity.setState(state);
            // insertOrReplace overwrites the row with the same nsid, so repeated taps leave a
            // single row.
            getDbSession().insertOrReplace(entity);
        }
    }

    /**
     * Two messages from one author with the same dateline produce the same key and share one read
     * state.
     */
    private String getMsgPrimaryKey(long authorId, long timestamp) {
        return String.format(FORMAT_NSD, authorId, timestamp);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; other ids do nothing.
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            default:
                break;
        }
    }


}
