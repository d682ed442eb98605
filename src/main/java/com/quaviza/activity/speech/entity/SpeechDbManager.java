/*
 * Keeps one process-wide database manager for speech results, with a separate SQLite file per
 * logged-in user. Every access goes through getDaoMaster or getDaoSession. These compare the
 * current user id with the id the database was opened for, and close and reopen it when the two
 * differ, so after a user switch later reads and writes go to that user's file. Public methods are
 * synchronized on the instance. getSpeechResult runs its lookup on a new thread and delivers the
 * result on the main thread.
 */
package com.quaviza.activity.speech.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpeechDbManager {
    /**
     * volatile pairs with the double check in getInstance so that no thread sees a half-built
     * instance.
     */
    private static volatile SpeechDbManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private String currentUserId;

    protected SpeechDbManager() {
        getDaoSession();
    }

    public static SpeechDbManager getInstance() {
        if (instance == null) {
            synchronized (SpeechDbManager.class) {
                if (instance == null)
                    instance = new SpeechDbManager();
            }
        }
        return instance;
    }

    private synchronized DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = JVolleyUtils.getInstance().userId;
            // A user id of 42, for example, opens "article_speech_42.db".
            String dbName = String.format("article_speech_%s.db", currentUserId);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), dbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
            close();
            // Once close has cleared the fields, the recursive call takes the null branch and
            // opens the new user's file.
            return getDaoMaster();
        }
        return daoMaster;
    }

    protected synchronized DaoSession getDaoSession() {
        if (daoSession == null)
            daoSession = getDaoMaster().newSession();
        else if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
            close();
            return getDaoSession();
        }
        return daoSession;
    }

    public synchronized void close() {
        try {
            if (daoMaster != null) {
                daoMaster.getDatabase().close();
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getSpeechResult(String id, Subscriber<SpeechResult> subscriber) {
        Observable.just(id)
                .map(this::getArticleResult)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public synchronized int getSpeechIsFinish(String id) {
        Cursor cursor = null;
        try {
            // Counts rows for the news id whose point is zero or higher, so rows with a negative
            // point are left out. With points 80 and -1 stored for one id, the result is 1. Errors
            // or an empty cursor give 0.
            cursor = getDaoMaster().getDatabase().rawQuery(String.format("SELECT count(%s) from %s where %s=? and %s >= 0",
                    SpeechResultDao.Properties.News_id.columnName, "SPEECH_RESULT", SpeechResultDao.Properties.News_id.columnName, SpeechResultDao.Properties.Point.columnName), new String[]
                    {id});
            if (cursor != null && cursor.moveToFirst())
                return cursor.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return 0;
    }

    public synchronized void clearSpeechResult(String id) {
        if (TextUtils.isEmpty(id))
            return;
        getDaoMaster().getDatabase().execSQL(String.format("Delete from %s where %s=?", "SPEECH_RESULT", SpeechResultDao.Properties.News_id.columnName), new String[]{id});
    }

    /**
     * unique() fails when several rows share the id. That failure, any other failure and a missing
     * match all return null.
     */
    private synchronized SpeechResult getArticleResult(String id) {
        try {
            return getDaoSession().getSpeechResultDao().queryBuilder()
                    .where(SpeechResultDao.Properties.News_id.eq(id)).unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * insertOrReplace overwrites an existing row with the same key instead of failing.
     */
    public synchronized void updateResult(SpeechResult bean) {
        getDaoSession().getSpeechResultDao().insertOrReplace(bean);
    }

}
