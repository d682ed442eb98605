/*
 * Shows the signed-in user's message center: one request returns notifications and private-letter
 * conversations, each item's read state is looked up in a per-user local database, and the results
 * are bound to the adapter as a header section and a list. Notification items are keyed
 * "type_dateline" and conversations "uid_dateline", so the same key must be built wherever a state
 * is read or written. Opening an item stores state 2, tapping its icon stores state 1, and
 * deleting a conversation stores state 3. A reload reads those states back, so each choice lasts
 * across reloads.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dao.notice.DaoMaster;
import com.dao.notice.DaoSession;
import com.dao.notice.NoticeState;
import com.dao.noticecenter.NoticeItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.NoticeAdapter;
import com.quaviza.entity.MessageCenterEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.design.swipemenurecyclerview.SwipeMenuRecyclerView;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Holds the views, the adapter and a lazily opened database session; the adapter's positions are
 * the shared index used by the click handlers and the update helpers.
 */
public class MessageCenterActivity extends BadageRevocableActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {
    ImageView title_goback;
    CheckedTextView titleContent;
    SwipyRefreshLayout srlLayout;
    SwipeMenuRecyclerView recyclerView;
    NoticeAdapter noticeAdapter;
    /**
     * Two-part key pattern, for example uid 7 and dateline 1500 give "7_1500", and type "system"
     * with the same dateline gives "system_1500".
     */
    private static final String FORMAT_NSD = "%s_%s";
    private Activity context;

    public static void launch(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, MessageCenterActivity.class);
        // With SINGLE_TOP, launching while this screen is already on top reuses that instance
        // instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    private DaoSession daoSession;

    /**
     * Opens the database once and caches the session, so later calls reuse it; the file is chosen
     * by the current user ID, for example userID 42 opens "notice_42.db", which keeps each user's
     * states apart.
     */
    @Override
    public DaoSession getDbSession() {
        if (daoSession == null) {
            String dbName = String.format("notice_%s.db", BaseApplication.getInstance().userID);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, dbName, null);
            DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_message_center);
        // initView must run before srlLayout is used on the next line, because that is where the
        // field is assigned.
        initView();
        srlLayout.autoRefresh();
    }

    private void initView() {
        title_goback = (ImageView) findViewById(R.id.title_goback);
        title_goback.setOnClickListener(this);
        titleContent = (CheckedTextView) findViewById(R.id.title_content);
        titleContent.setText("消息中心");

        srlLayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                getData();
            }
        });
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager llManager = new LinearLayoutManager(context);
        // Each pull on the refresh layout, from either direction, runs a full reload through
        // getData.
        llManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(llManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(context, true));
        noticeAdapter = new NoticeAdapter();
        noticeAdapter.setOnItemClickListener(this);
        noticeAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(noticeAdapter);
    }

    /**
     * Sends the fetch request and passes the returned notification and conversation lists to
     * filterAll; a null response or null result leaves the list as it was.
     */
    public void getData() {
        JVolleyUtils.getInstance().send("customer_getmessages",
                null,
                new RequestCallBack<MessageCenterEntity>() {
                    @Override
                    public void onSuccess(ResponseInfo<MessageCenterEntity> responseInfo) {
                        if (responseInfo == null) return;
                        MessageCenterEntity entity = responseInfo.result;
                        if (entity != null) {
                            filterAll(entity.notification_list, entity.msg_list.list);
                        }
                    }

                    @Override
                    public void onFinish(boolean result) {
                        super.onFinish(result);
                        // Runs whatever the outcome, so the refresh spinner always stops, even
                        // when no data is bound.
                        srlLayout.setRefreshing(false);
                    }
                }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    /**
     * Runs both lookups and joins them with zip, which emits only once both sources have emitted.
     * If the notification list is null, its source emits nothing, so nothing is bound at all,
     * including the conversations.
     */
    private void filterAll(List<MessageCenterEntity.ItemEntity> headerDatas, final List<NoticeItem> listEntity) {
        final Observable<List<MessageCenterEntity.ItemEntity>> muiltFollow = filterNotify(headerDatas);
        Observable<List<NoticeItem>> muiltlistEntity = filteChat(listEntity);
        Observable.zip(muiltFollow, muiltlistEntity, new Func2<List<MessageCenterEntity.ItemEntity>, List<NoticeItem>, ConvertMessageEntity>() {
            @Override
            public ConvertMessageEntity call(List<MessageCenterEntity.ItemEntity> filtertItemEntities,
                                             List<NoticeItem> filtertListEntities) {
                // Pairs the two looked-up lists so that one emission can update the header and the
                // list together.
                return new ConvertMessageEntity(filtertItemEntities, filtertListEntities);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ConvertMessageEntity>() {
                    @Override
                    public void call(ConvertMessageEntity convertMessageEntity) {
                        if (convertMessageEntity == null) return;
                        // The header is bound before the list data; the flags passed here are
                        // handed to the adapter unchanged.
                        noticeAdapter.bindHeader(convertMessageEntity.notifications, false);
                        noticeAdapter.bindData(true, convertMessageEntity.privateLetters);
                    }
                });
    }


    private Observable<List<MessageCenterEntity.ItemEntity>> filterNotify(List<MessageCenterEntity.ItemEntity> itemEntities) {
        // A null list is dropped here rather than mapped, so the map step below never receives
        // null.
        return Observable.just(itemEntities).filter(new Func1<List<MessageCenterEntity.ItemEntity>, Boolean>() {
            @Override
            public Boolean call(List<MessageCenterEntity.ItemEntity> itemEntities) {
                return itemEntities != null;
            }
        })
                .map(new Func1<List<MessageCenterEntity.ItemEntity>, List<MessageCenterEntity.ItemEntity>>() {
                    @Override
                    public List<MessageCenterEntity.ItemEntity> call(List<MessageCenterEntity.ItemEntity> itemEntities) {
                        // Updates each notification in place and returns the same list. A missing
                        // stored row yields state 0, so a notification that was never touched
                        // shows as state 0.
                        for (int i = 0; i < itemEntities.size(); i++) {
                            MessageCenterEntity.ItemEntity itemEntity = itemEntities.get(i);
                            if (itemEntity == null) continue;
                            if (itemEntity != null && itemEntity.content != null) {
                                itemEntity.content.lookstate = queryLookState(getNotificationPrimaryKey(itemEntity.type, itemEntity.content.dateline));
                            }
                        }
                        return itemEntities;
                    }
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Passes the received conversations to addChatMsg, then reads the list back with
     * getChatMsgItems2 and attaches a stored state to each item. This happens on a new thread, so
     * the database reads stay off the main thread, and results are delivered on the main thread.
     */
    private Observable<List<NoticeItem>> filteChat(List<NoticeItem> entities) {
        return Observable.just(entities).filter(new Func1<List<NoticeItem>, Boolean>() {
            @Override
            public Boolean call(List<NoticeItem> listEntities) {
                return listEntities != null;
            }
        })
                .map(new Func1<List<NoticeItem>, List<NoticeItem>>() {
                    @Override
                    public List<NoticeItem> call(List<NoticeItem> listEntities) {
                        List<NoticeItem> items = new ArrayList<>();
                        try {
                            addChatMsg(listEntities);
                            List<NoticeItem> noticeItems = getChatMsgItems2();
                            for (int i = 0; i < noticeItems.size(); i++) {
                                NoticeItem item = noticeItems.get(i);
                                if (item == null) continue;
                                // The key uses the uid and dateline of each item, so a newer
                                // message in the same conversation has a new key and starts again
                                // at state 0.
                                item.setLookstate(queryLookState(getMsgPrimaryKey(item.getUid(), item.getDateline())));
                                // state 3 marks a deleted conversation, which is not shown
                                if (item.getLookstate() != 3) items.add(item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If anything above throws, the items gathered before the failure are
                        // still returned; this may be an empty list, never null.
                        return items;
                    }
                }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Changes only the in-memory copy at the given adapter position and refreshes that row.
     * Callers write the database separately through updateState.
     */
    private void updateItem(int index, int state) {
        if (noticeAdapter.isHeader(index)) {
            MessageCenterEntity.ItemEntity item = noticeAdapter.getHeaderItem(index);
            if (item != null && item.content != null) item.content.lookstate = state;
        } else {
            NoticeItem item = noticeAdapter.getItem(index);
            if (item != null) item.setLookstate(state);
        }
        noticeAdapter.updateItem(index);
    }

    /**
     * Stores state 1 for the item at this position; if getPk cannot build a key, any exception is
     * caught here, so the click handler keeps going.
     */
    private void ignoreBadage(final int index) {
        try {
            updateState(getPk(index), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same as updateItem with the state fixed to 1, so the row matches what ignoreBadage
     * just stored.
     */
    private void updateIgnoreItem(final int index) {
        if (noticeAdapter.isHeader(index)) {
            MessageCenterEntity.ItemEntity item = noticeAdapter.getHeaderItem(index);
            if (item != null && item.content != null) item.content.lookstate = 1;
        } else {
            NoticeItem item = noticeAdapter.getItem(index);
            if (item != null) item.setLookstate(1);
        }
        noticeAdapter.updateItem(index);
    }

    /**
     * Builds the key the same way as the lookups in filterNotify and filteChat, so a write here
     * matches a later read; it returns null when the position holds no item or the notification
     * has no content.
     */
    private String getPk(int index) {
        if (noticeAdapter.isHeader(index)) {
            MessageCenterEntity.ItemEntity item = noticeAdapter.getHeaderItem(index);
            if (item != null && item.content != null)
                return getNotificationPrimaryKey(item.type, item.content.dateline);
        } else {
            NoticeItem item = noticeAdapter.getItem(index);
            if (item != null) return getMsgPrimaryKey(item.getUid(), item.getDateline());
        }
        return null;
    }


    private String getMsgPrimaryKey(long uid, long createTime) {
        return String.format(FORMAT_NSD, uid, createTime);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.title_goback:
                finish();
                break;
        }
    }

    /**
     * Header clicks open the detail screen for that notification type; row clicks open the chat
     * with that user.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View v, int position) {
        if (noticeAdapter.isHeader(position)) {
            MessageCenterEntity.ItemEntity itemEntity = noticeAdapter.getHeaderItem(position);
            if (itemEntity == null) return;
            MessageDetailsActivity.launchCheck(context, itemEntity.type);
            // A notification is marked opened only while its state is still 0, so a state of 1 or
            // 2 is never overwritten by opening it.
            if (itemEntity.content != null && itemEntity.content.lookstate == 0) {
                updateItem(position, 2);
                try {
                    updateState(getNotificationPrimaryKey(itemEntity.type, itemEntity.content.dateline), 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            NoticeItem item = noticeAdapter.getItem(position);
            if (item == null) return;
            ChatActivity.launch(context, item.getUid().intValue() + "", item.getUsername());
            // A conversation is set to 2 on every click, whatever its state was before; the screen
            // and the database are updated in the same way as for headers.
            updateItem(position, 2);
            try {
                updateState(getMsgPrimaryKey(item.getUid(), item.getDateline()), 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The delete button removes the conversation, and the notice icon stores state 1 and then
     * refreshes the row to match.
     */
    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View v, int position) {
        switch (v.getId()) {
            default:
                break;
            case R.id.iv_del:
                delMsg(position);
                break;
            case R.id.notice_icon:
                ignoreBadage(position);
                updateIgnoreItem(position);
                break;
        }
    }


    /**
     * Notifications use their type string where conversations use a uid, so the two kinds of key
     * share one table and one format.
     */
    private String getNotificationPrimaryKey(String type, long dateline) {
        return String.format(FORMAT_NSD, type, dateline);
    }

    /**
     * Serializable holder that zip emits; it carries the two lists that were produced from the
     * same response.
     */
    class ConvertMessageEntity implements Serializable {
        public List<NoticeItem> privateLetters;
        public List<MessageCenterEntity.ItemEntity> notifications;

        public ConvertMessageEntity(List<MessageCenterEntity.ItemEntity> notifications, List<NoticeItem> privateLetters) {
            this.privateLetters = privateLetters;
            this.notifications = notifications;
        }
    }

    /**
     * The key and position are captured before sending, and the onStart callback uses them to
     * store state 3 and remove the row. Because filteChat skips state 3, the conversation stays
     * hidden on later reloads.
     */
    public void delMsg(final int position) {
        NoticeItem info = noticeAdapter.getItem(position);
        if (info == null) return;
        final String nsId = getMsgPrimaryKey(info.getUid(), info.getDateline());
        JsonObject object = new JsonObject();
        // The server is told which conversation to drop by the other user's uid.
        object.addProperty("touid", info.getUid());
        JVolleyUtils.getInstance().send("msg_overlookmsg",
                object,
                new RequestCallBack<JsonElement>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // the item is marked deleted and removed locally before the request completes
                        try {
                            updateState(nsId, 3);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Because it sits in finally, the row is removed from the adapter even
                            // when the database write throws.
                            noticeAdapter.removeItem(position);
                        }
                    }

                    @Override
                    public void onFailure(UltimateError error) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> responseInfo) {

                    }
                });
    }

    /**
     * Returns the stored state for the key, or 0 when there is no row or the load throws, so
     * callers can treat 0 as the default.
     */
    private int queryLookState(String nsId) {
        try {
            NoticeState state = getDbSession().load(NoticeState.class, nsId);
            if (state != null) return state.getState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Writes the state for the key, with no check on what was stored before.
     */
    private void updateState(String nsId, int state) {
        if (getDbSession() == null) return;

        NoticeState enty = new NoticeState();
        enty.setNsid(nsId);
        enty.setState(state);
        // insertOrReplace overwrites any existing row with the same key, so the last state written
        // wins, for example 2 after a click can later become 3 after a delete.
        getDbSession().insertOrReplace(enty);
    }
}
