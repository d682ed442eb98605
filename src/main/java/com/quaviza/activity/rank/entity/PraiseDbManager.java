/*
 * Stores per-user like flags in SQLite, keyed by a type code and a source id, in a database file
 * named after the current user id. A lazily created singleton opens the DaoMaster and DaoSession.
 * Every getDaoSession call compares the user id held by JVolleyUtils with the id the file was
 * opened for; on a mismatch it closes and reopens, so each user reads and writes only their own
 * file. setPraise upserts a flag, and isPraise reads it back with 0 as the fallback.
 */
package com.quaviza.activity.rank.entity;

import android.database.sqlite.SQLiteDatabase;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;

public class PraiseDbManager {

    /**
     * The type codes act as namespaces for fromId: the same fromId under two types is stored as
     * two separate rows.
     */
    public static final int TYPE_SPEECH_RANK = 1;
    public static final int TYPE_FOLLOW_READ = 2;
    public static final int TYPE_VIDEO_RANK = 3;
    public static final int TYPE_MORNING_READING_DAYS_RANK = 4;
    public static final int TYPE_MORNING_READING__POINT_RANK = 5;
    public static final int TYPE_TRAINING_VIDEO_ID = 6;
    public static final int TYPE_PERIODICAL_RANK_HOME = 7;
    public static final int TYPE_WAIKAN_PERIODICAL_RANK = 8;
    public static final int TYPE_WAIKAN_PRAISE_SPEAKER = 9;
    public static final int TYPE_AI_SENTENCE_ANALYSIS_PRAISE = 10;

    private static volatile PraiseDbManager instance;

    /**
     * Double-checked locking on a volatile field creates the instance once across threads, and the
     * constructor opens the database eagerly.
     */
    public static PraiseDbManager getInstance() {
        if (instance == null) {
            synchronized (PraiseDbManager.class) {
                if (instance == null) {
                    instance = new PraiseDbManager();
                }
            }
        }
        return instance;
    }

    private PraiseDbManager() {
        getDaoSession();
    }

    private String currentUserId;

    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = JVolleyUtils.getInstance().userId;
            // For user id "42" the file is rank_praise_42.db.
            String name = String.format("rank_praise_%s.db", currentUserId);
            SQLiteDatabase db = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), name, null).getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else {
            // close nulls both fields, so the recursive call takes the first branch and opens the
            // new user's file after a single step.
            if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoMaster();
            }
        }
        return daoMaster;
    }

    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else {
            // This repeats the user check on the session path, because an existing session could
            // otherwise keep writing to the previous user's file.
            if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoSession();
            }
        }
        return daoSession;
    }

    public void close() {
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

    public void setPraise(int type, String fromId, int isPraise) {
        PraiseEntity entity = new PraiseEntity(type, fromId, isPraise);
        // The unique (TYPE, FROM_ID) index makes this replace earlier rows: setPraise(3, "a", 1)
        // and then setPraise(3, "a", 0) leaves one row, and isPraise(3, "a") returns 0.
        getDaoSession().insertOrReplace(entity);
    }

    /**
     * unique() yields null when no row matches, so reading isPraise throws; the catch turns that,
     * and any other exception, into 0.
     */
    public int isPraise(int type, String fromId) {
        try {
            return getDaoSession().getPraiseEntityDao().queryBuilder()
                    .where(PraiseEntityDao.Properties.Type.eq(type), PraiseEntityDao.Properties.FromId.eq(fromId))
                    .limit(1)
                    .unique().isPraise;
        } catch (Exception e) {
            return 0;
        }
    }
}
