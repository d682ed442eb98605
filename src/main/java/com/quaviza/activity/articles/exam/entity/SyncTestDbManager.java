/*
 * Keeps one greenDAO database per logged-in user and provides the reads and writes for exam
 * question rows, exam result rows and exam cache rows. A lazily built singleton holds a DaoMaster
 * and a DaoSession. Every accessor goes through getDaoSession or getDaoMaster, which compare the
 * stored user id with JVolleyUtils' current userId; on a change they close the old database and
 * open the new user's file. Many writes use raw SQL through the session's Database, and multi-step
 * deletes and inserts are wrapped in a transaction so they commit together or not at all. The
 * query helpers catch exceptions and return null or false instead.
 */
package com.quaviza.activity.articles.exam.entity;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;

import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.database.Database;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SyncTestDbManager {
    /**
     * Session for currentUserId, built from daoMaster; close() sets it to null so the next access
     * rebuilds it.
     */
    private DaoSession daoSession;
    /**
     * User id the open database file was created for, set only when getDaoMaster opens a file;
     * both accessors compare it with the current userId to detect a user switch.
     */
    private String currentUserId;
    private DaoMaster daoMaster;
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed manager.
     */
    private static volatile SyncTestDbManager instance;

    /**
     * Opens the database eagerly, so the file is chosen by whatever userId is current when
     * getInstance first runs.
     */
    private SyncTestDbManager() {
        getDaoSession();
    }

    /**
     * The unsynchronized null check keeps later calls lock-free; the second check inside the lock
     * stops two racing threads from both constructing an instance.
     */
    public static SyncTestDbManager getInstance() {
        if (instance == null) {
            synchronized (SyncTestDbManager.class) {
                if (instance == null) {
                    instance = new SyncTestDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Prefix of the database file name; getDaoMaster places it in front of the per-user part.
     */
    protected String getDbName() {
        return "common";
    }

    /**
     * Example: prefix "common" and userId "42" give the file "commonprogram_sync_test_42.db".
     * DevOpenHelper creates the file if it is missing, and greenDAO's DevOpenHelper drops and
     * recreates all tables when the schema version changes. When the user has changed, close()
     * clears both fields and the recursive call then opens the new user's file.
     */
    private synchronized DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = JVolleyUtils.getInstance().userId;
            String programDbName = String.format(getDbName() + "program_sync_test_%s.db", currentUserId);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), programDbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
            close();
            return getDaoMaster();
        }
        return daoMaster;
    }

    /**
     * Builds the session from getDaoMaster, which also records currentUserId. Both methods lock
     * the same instance, and Java monitors are reentrant, so the nested and recursive calls here
     * and in getDaoMaster do not deadlock.
     */
    protected synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
            close();
            return getDaoSession();
        }
        return daoSession;
    }

    /**
     * Releases the current user's database; the next access reopens a file for whatever userId is
     * current then. Does nothing if no database has been opened.
     */
    public synchronized void close() {
        try {
            if (daoMaster == null) return;
            daoMaster.getDatabase().close();
            // The fields are cleared only after a successful close; if close throws, the exception
            // is printed and the old master and session are kept.
            daoSession = null;
            daoMaster = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveSyncTestEntity(SyncTestEntity syncTestEntity) {
        DaoSession daoSession = getDaoSession();
        daoSession.insertOrReplace(syncTestEntity);
    }

    /**
     * Sets the replyCount column of one question row. With an empty hid the row is matched by id,
     * category_id, news_id and listid; with a hid set it must also match hid. Numbers are
     * formatted straight into the SQL and the string keys are bound as arguments. Errors are
     * printed, not thrown, so callers cannot tell whether a row changed.
     */
    public void updateReplyCount(SyncTestEntity syncTestEntity, int replyCount) {
        try {
            String sql;
            Object[] args;
            if (TextUtils.isEmpty(syncTestEntity.hid)) {
                // Example: replyCount 1, id 7 and listid 3 give "set <ReplyCount>=1 where <Id>=7
                // and <Category_id>=? and <News_id>=? and <Listid>=3"; Locale.CHINA formats %d in
                // ASCII digits.
                sql = String.format(Locale.CHINA, "update %s set %s=%d where %s=%d and %s=? and %s=? and %s=%d ",
                        "SYNC_TEST_ENTITY", SyncTestEntityDao.Properties.ReplyCount.columnName, replyCount,
                        SyncTestEntityDao.Properties.Id.columnName, syncTestEntity.id,
                        SyncTestEntityDao.Properties.Category_id.columnName,
                        SyncTestEntityDao.Properties.News_id.columnName,
                        SyncTestEntityDao.Properties.Listid.columnName, syncTestEntity.listid);
                args = new Object[]{syncTestEntity.category_id, syncTestEntity.news_id};
            } else {
                sql = String.format(Locale.CHINA, "update %s set %s=%d where %s=%d and %s=? and %s=? and %s=%d and %s=?",
                        "SYNC_TEST_ENTITY", SyncTestEntityDao.Properties.ReplyCount.columnName, replyCount,
                        SyncTestEntityDao.Properties.Id.columnName, syncTestEntity.id,
                        SyncTestEntityDao.Properties.Category_id.columnName,
                        SyncTestEntityDao.Properties.News_id.columnName,
                        SyncTestEntityDao.Properties.Listid.columnName, syncTestEntity.listid,
                        SyncTestEntityDao.Properties.Hid.columnName);
                args = new Object[]{syncTestEntity.category_id, syncTestEntity.news_id, syncTestEntity.hid};
            }
            // execSQL goes around greenDAO, so entities already cached in the session keep their
            // old replyCount.
            getDaoMaster().getDatabase().execSQL(sql, args);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the stored progress (score, used_time, reply, result, replyCount) of the matching row
     * into exists and leaves the question content as passed. If no row matches or the query
     * throws, exists is left unchanged.
     */
    public void updateSyncTest(SyncTestEntity exists) {
        try {
            SyncTestEntity entity;
            if (TextUtils.isEmpty(exists.hid)) {
                entity = getDaoSession().getSyncTestEntityDao().queryBuilder()
                        .where(SyncTestEntityDao.Properties.Id.eq(exists.id),
                                SyncTestEntityDao.Properties.News_id.eq(exists.news_id))
                        .limit(1)
                        .unique();
            } else {
                // With no limit(1), unique() throws if several rows match; the catch below then
                // leaves exists unchanged.
                entity = getDaoSession().getSyncTestEntityDao().queryBuilder()
                        .where(SyncTestEntityDao.Properties.Id.eq(exists.id),
                                SyncTestEntityDao.Properties.News_id.eq(exists.news_id),
                                SyncTestEntityDao.Properties.Hid.eq(exists.hid))
                        .unique();
            }
            if (entity != null) {
                exists.score = entity.score;
                exists.used_time = entity.used_time;
                exists.reply = entity.reply;
                exists.result = entity.result;
                exists.replyCount = entity.replyCount;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the stored result for one category_id/news_id pair. The delete removes any earlier
     * row for the pair, so a new result never sits beside an older one. Both steps share a
     * transaction; if either throws, setTransactionSuccessful is skipped and endTransaction rolls
     * both back.
     */
    public void saveResult(SyncTestResult syncTestResult) {
        String sql = String.format("delete from %s where %s=? and %s=? ", "SYNC_TEST_RESULT", SyncTestResultDao.Properties.Category_id.columnName,
                SyncTestResultDao.Properties.News_id.columnName);
        Database database = getDaoSession().getDatabase();
        database.beginTransaction();
        try {
            database.execSQL(sql, new Object[]{syncTestResult.category_id, syncTestResult.news_id});
            DaoSession daoSession = getDaoSession();
            daoSession.insertOrReplace(syncTestResult);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Does the same replace-by-pair as saveResult for a whole list, in one transaction, on
     * RxJava's computation scheduler. The method returns before the work finishes, so a read made
     * right after it may not see the rows yet. A failure on any element is printed and rolls back
     * the whole list. An empty list commits an empty transaction.
     */
    public void saveResultList(final List<SyncTestResult> syncTestResult) {
        Observable.just(syncTestResult).map(new Func1<List<SyncTestResult>, Object>() {
            @Override
            public Object call(List<SyncTestResult> syncTestResults) {
                Database database = getDaoSession().getDatabase();
                database.beginTransaction();
                String sql = String.format("delete from %s where %s=? and %s=?", "SYNC_TEST_RESULT",
                        SyncTestResultDao.Properties.Category_id.columnName, SyncTestResultDao.Properties.News_id.columnName);
                try {
                    for (SyncTestResult result : syncTestResults) {
                        database.execSQL(sql, new Object[]{result.category_id, result.news_id});
                        getDaoSession().insertOrReplace(result);
                    }
                    // Runs in the same transaction, after the rows have been reinserted.
                    getDaoSession().getSyncTestResultDao().updateInTx(syncTestResults);
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        }).subscribeOn(Schedulers.computation()).subscribe();
    }

    /**
     * Returns null when no row matches, and also when unique() throws, for example because several
     * rows share the pair.
     */
    public SyncTestResult getResult(String category_id, String news_id) {
        try {
            return getDaoSession().getSyncTestResultDao().queryBuilder()
                    .where(SyncTestResultDao.Properties.Category_id.eq(category_id),
                            SyncTestResultDao.Properties.News_id.eq(news_id))
                    .unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True when at least one result row exists for the pair; false when none does or the query
     * fails.
     */
    public boolean getResultIsEmpty(String category_id, String news_id) {
        try {
            long i = getDaoSession().getSyncTestResultDao().queryBuilder()
                    .where(SyncTestResultDao.Properties.Category_id.eq(category_id),
                            SyncTestResultDao.Properties.News_id.eq(news_id))
                    .count();
            return i > 0;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Finds a result by the log id that updateSyncResult stores; null on no match or on error.
     */
    public SyncTestResult getResultByLogId(String logId) {
        try {
            return getDaoSession().getSyncTestResultDao().queryBuilder()
                    .where(SyncTestResultDao.Properties.Log_id.eq(logId)).unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Selects results stored locally that have not been synced (IsSync 0, IsLocal 1). Returns
     * null, not an empty list, when the query fails, so callers must check for null.
     */
    public List<SyncTestResult> getUnCommitResult() {
        try {
            return getDaoSession().getSyncTestResultDao().queryBuilder()
                    .where(SyncTestResultDao.Properties.IsSync.eq(0),
                            SyncTestResultDao.Properties.IsLocal.eq(1)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Marks the pair's result as synced and stores the given log id. The raw update goes around
     * greenDAO's identity scope, so detachAll drops the cached SyncTestResult objects and later
     * queries read the new IsSync and Log_id values from the table.
     */
    public void updateSyncResult(String category_id, String news_id, String log_id) {
        String sql = String.format(Locale.CHINA, "update %s set %s=?,%s=? where %s=? and %s=?",
                "SYNC_TEST_RESULT", SyncTestResultDao.Properties.IsSync.columnName,
                SyncTestResultDao.Properties.Log_id.columnName, SyncTestResultDao.Properties.Category_id.columnName,
                SyncTestResultDao.Properties.News_id.columnName);
        getDaoSession().getDatabase().execSQL(sql, new Object[]{1, log_id, category_id, news_id});
        getDaoSession().getSyncTestResultDao().detachAll();
    }

    /**
     * Deletes every question row and result row for the pair in one transaction, so either both
     * tables lose the pair or neither does.
     */
    public void clearExam(String category_id, String news_id) {
        String sql = String.format("delete from %s where %s=? and %s=?", "SYNC_TEST_ENTITY", SyncTestEntityDao.Properties.Category_id.columnName,
                SyncTestEntityDao.Properties.News_id.columnName);
        String sql1 = String.format("delete from %s where %s=? and %s=?", "SYNC_TEST_RESULT", SyncTestResultDao.Properties.Category_id.columnName,
                SyncTestResultDao.Properties.News_id.columnName);

        Database database = getDaoSession().getDatabase();
        database.beginTransaction();
        try {
            database.execSQL(sql, new Object[]{category_id, news_id});
            database.execSQL(sql1, new Object[]{category_id, news_id});
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts or replaces one cache row through greenDAO, keyed as ExamCacheDao defines.
     */
    public void saveExamDetails(ExamCache details) {
        getDaoSession().getExamCacheDao().insertOrReplace(details);
    }

    /**
     * Sets CurrentIds to an empty string, not null, for the pair; the rest of the cache row is
     * kept.
     */
    public void clearCurrentId(String category_id, String news_id) {
        String sql = String.format("update %s set %s='' where %s=? and %s=?", "EXAM_CACHE", ExamCacheDao.Properties.CurrentIds.columnName,
                ExamCacheDao.Properties.CategoryId.columnName, ExamCacheDao.Properties.NewsId.columnName);
        getDaoSession().getDatabase().execSQL(sql, new Object[]{category_id, news_id});
    }

    /**
     * limit(1) keeps unique() from throwing when several cache rows share the pair; returns null
     * when none matches or the query fails.
     */
    public ExamCache getExamDetails(String category_id, String news_id) {
        try {
            return getDaoSession().getExamCacheDao().queryBuilder()
                    .where(ExamCacheDao.Properties.CategoryId.eq(category_id), ExamCacheDao.Properties.NewsId.eq(news_id)).limit(1)
                    .unique();
        } catch (Exception e) {
        }
        return null;
    }
}
