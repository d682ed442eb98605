/*
 * Keeps per-user notice state in three lazily opened greenDAO databases, all keyed by the userID
 * from BaseApplication. cancelBadage and cancalNotification each build a "%s_%s" key, write a
 * NoticeState with state 2 on an io thread, and deliver the resulting row id to a receiver on the
 * main thread. Each chain is wrapped by relay, so one receiver can serve many chains. The
 * chat-item helpers read and write NoticeItem rows in a third database. onDestroy unsubscribes the
 * default receiver and closes each database that was opened.
 */
package com.quaviza.activity;

import com.dao.notice.DaoMaster;
import com.dao.notice.NoticeState;
import com.dao.noticecenter.DaoSession;
import com.dao.noticecenter.NoticeItem;
import com.dao.noticecenter.NoticeItemDao;
import com.quaviza.BaseApplication;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.observers.Subscribers;
import rx.schedulers.Schedulers;

public class BadageRevocableActivity extends BaseActivity{

    /**
     * Joins two values with an underscore into the string stored as a NoticeState nsid, e.g.
     * "news" and 12345 give "news_12345".
     */
    private static final String FORMAT_NSD = "%s_%s";
    private com.dao.notice.DaoSession noticeDaoSession;
    private com.dao.notice.DaoSession msgDetailsDaoSession;
    public DaoSession chatMsgSession;//消息对象的session

    /**
     * Default no-op receiver that subclasses can pass to the cancel methods; onDestroy
     * unsubscribes it, which through relay also stops every chain still feeding it.
     */
    protected Subscriber<Long> badageActionsubscriber = new Subscriber<Long>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Long aLong) {

        }
    };

    /**
     * Both parts of the key come from id, so id 42 writes nsid "42_42". An id of 0 or less is
     * dropped by the filter, and the receiver then gets only onCompleted. The database write runs
     * on an io thread. The row id, or any exception it throws, is delivered on the main thread.
     */
    protected void cancelBadage(final long id, Subscriber<Long> badageActionsubscriber) {
        Observable.just(id)
                .filter(longd -> longd > 0).map(longd -> getMsgPrimaryKey(longd, id))
                .flatMap(s -> Observable.create((Observable.OnSubscribe<Long>) sub -> {
                    // Skips the database write when the receiver has already unsubscribed, for
                    // example after onDestroy.
                    if (sub.isUnsubscribed()) {
                        return;
                    }
                    try {
                        sub.onNext(updateState(s, 2));
                        sub.onCompleted();
                    } catch (Exception e) {
                        sub.onError(e);
                    }
                })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(relay(badageActionsubscriber));
    }

    /**
     * Gives each chain its own subscriber, so completing one chain leaves the receiver usable,
     * while unsubscribing the receiver still cuts off every chain fed to it.
     */
    private Subscriber<Long> relay(Subscriber<Long> target) {
        Subscriber<Long> relay = Subscribers.from(target);
        // If target is already unsubscribed, add unsubscribes relay at once, so a chain started
        // after onDestroy delivers nothing.
        target.add(relay);
        return relay;
    }

    /**
     * 获取数据库操作对象
     *
     * @return
     */
    public synchronized com.dao.notice.DaoSession getDbSession() {
        // Synchronized because updateState calls it from io threads. The first call opens
        // MessageDetails_<userID>.db, and later calls reuse that session.
        if (msgDetailsDaoSession == null) {
            String dbName = String.format("MessageDetails_%s.db", BaseApplication.getInstance().userID);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, dbName, null);
            DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
            msgDetailsDaoSession = daoMaster.newSession();
        }
        return msgDetailsDaoSession;
    }

    private String getMsgPrimaryKey(long id, long dateline) {
        return String.format(FORMAT_NSD, id, dateline);
    }

    /**
     * 更新状态
     *
     * @param nsid
     * @param State
     * @return
     */
    private long updateState(String nsid, int State) {
        if (getDbSession() != null) {
            NoticeState Noticestate = new NoticeState();
            Noticestate.setNsid(nsid);
            Noticestate.setState(State);
            // insertOrReplace returns the row id of the written entity, and that id is the value
            // the cancel chain emits.
            return getDbSession().insertOrReplace(Noticestate);

        } else {
            return -1;
        }
    }

    /**
     * 获取数据库操作对象
     *
     * @return
     */
    public synchronized com.dao.notice.DaoSession getNoticeDaoSession() {
        // Opens notice_<userID>.db, a separate file built with the same com.dao.notice classes as
        // getDbSession; it is created once and reused.
        if (noticeDaoSession == null) {
            String dbName = String.format("notice_%s.db", BaseApplication.getInstance().userID);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, dbName, null);
            DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
            noticeDaoSession = daoMaster.newSession();
        }
        return noticeDaoSession;
    }

    /**
     * 更新状态
     *
     * @param nsid 类型+推送时间
     * @param State 状态
     * @return
     */
    private long updateNoticeState(String nsid, int State) {
        if (getNoticeDaoSession() != null) {
            NoticeState Noticestate = new NoticeState();
            Noticestate.setNsid(nsid);
            Noticestate.setState(State);
            return getNoticeDaoSession().insertOrReplace(Noticestate);

        } else {
            return -1;
        }
    }

    /**
     * 获取每个推送消息,通过id和发送时间来区分数据表中的数据
     * @param pid 推送的id
     * @param dateline 发送时间
     * @return
     */
    private String getNotificationPrimaryKey(String pid, long dateline) {
        return String.format(FORMAT_NSD, pid, dateline);
    }

    protected void cancalNotification(final String id, final long dateline, Subscriber<Long> badageActionsubscriber) {
        Observable.just(dateline)
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long longd) {
                        // Tests the captured dateline, which is the same value that just emitted,
                        // so a dateline of 0 or less ends the chain with no write.
                        return dateline > 0;
                    }
                }).map(new Func1<Long, String>() {
            @Override
            public String call(Long dateline) {
                // For pid "news" and dateline 12345 this gives the key "news_12345".
                return getNotificationPrimaryKey(id, dateline);
            }
        }).flatMap(new Func1<String, Observable<Long>>() {
            @Override
            public Observable<Long> call(final String comPk) {
                return Observable.create(new Observable.OnSubscribe<Long>() {
                    @Override
                    public void call(Subscriber<? super Long> sub) {
                        if (sub.isUnsubscribed()) {
                            return;
                        }
                        try {
                            sub.onNext(updateNoticeState(comPk, 2));
                            sub.onCompleted();
                        } catch (Exception e) {
                            sub.onError(e);
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(relay(badageActionsubscriber));
    }

    public DaoSession getChatMsgSession() {
        if (chatMsgSession == null) {
            // Uses the noticecenter DAO classes, so this file holds NoticeItem rows rather than
            // NoticeState rows.
            String dbName = String.format("noticeitem_%s.db", BaseApplication.getInstance().userID);
            com.dao.noticecenter.DaoMaster.DevOpenHelper helper = new com.dao.noticecenter.DaoMaster.DevOpenHelper(this, dbName, null);
            com.dao.noticecenter.DaoMaster daoMaster = new com.dao.noticecenter.DaoMaster(helper.getWritableDatabase());
            chatMsgSession = daoMaster.newSession();
        }
        return chatMsgSession;
    }

    /**
     * 通过此方法获取的消息内容不能进行倒序
     *
     * @return
     */
    @Deprecated
    public List<NoticeItem> getChatMsgItems() {
        if (getChatMsgSession() != null) {
            // loadAll applies no ORDER BY, so rows come back in whatever order the database
            // returns them.
            return getChatMsgSession().loadAll(NoticeItem.class);
        }
        return null;
    }

    /**
     * 获取最新的消息记录，按时间倒序
     *
     * @return
     */
    public List<NoticeItem> getChatMsgItems2() {
        if (getChatMsgSession() != null) {
            // Sorts descending on Dateline, so the newest item is first.
            return getChatMsgSession().queryBuilder(NoticeItem.class)
                    .orderDesc(NoticeItemDao.Properties.Dateline).list();
        }

        return null;
    }

    /**
     * 数据库添加消息
     *
     * @param notices
     */
    public void addChatMsg(List<NoticeItem> notices) {
        if (getChatMsgSession() != null) {
            // The InTx variant writes the whole list in one transaction; if any row fails, the
            // batch rolls back.
            getChatMsgSession().getNoticeItemDao().insertOrReplaceInTx(notices);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here also unsubscribes every relay added to this receiver, so no callback
        // reaches the destroyed screen.
        if (badageActionsubscriber != null && !badageActionsubscriber.isUnsubscribed()) {
            badageActionsubscriber.unsubscribe();
        }
        // Only sessions that were actually opened are non-null, because each one is created lazily
        // on first use.
        if (msgDetailsDaoSession != null) {
            msgDetailsDaoSession.getDatabase().close();
        }
        if (noticeDaoSession != null) {
            noticeDaoSession.getDatabase().close();
        }
        if (chatMsgSession != null) {
            chatMsgSession.getDatabase().close();
        }
    }

}
