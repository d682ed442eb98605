/*
 * Keeps one SQLite database per logged-in user for oral-practice sentences and result records, and
 * offers lookups, saves, deletes and sync-status updates on it. Every method reaches the database
 * through getDaoSession. That call compares the current login user id with the one the open
 * database was made for. On a mismatch it closes that database and opens the file named after the
 * new user, so callers never hold a session themselves. Rows are keyed by category id, news id
 * and, where given, hid. Result rows keep a sync_status of 0 until they are marked as synced.
 */
package com.quaviza.activity.articles.oral.entity;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 数据库管理
 */
public class OralProgramDaoManager {

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile OralProgramDaoManager instance;
    private DaoSession daoSession;
    private DaoMaster daoMaster;
    /**
     * The user id the open database was created for; it is compared with the live login id on
     * every access to catch a user switch.
     */
    private String currentUserId;

    public static OralProgramDaoManager getInstance() {
        if (instance == null) {
            synchronized (OralProgramDaoManager.class) {
                if (instance == null) {
                    instance = new OralProgramDaoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the database at once, so the first getInstance call already creates the file for
     * whoever is logged in at that moment.
     */
    private OralProgramDaoManager() {
        getDaoSession();
    }


    /**
     * Lazily opens the writable database named after the user; for example, user 42 gets
     * oral_program_speech_42.db. If a database is open for another user, close drops both master
     * and session, and the recursive call opens the new user's file.
     */
    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = JVolleyUtils.getInstance().userId;
            String dbName = String.format("oral_program_speech_%s.db", currentUserId);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), dbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else {
            if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoMaster();
            }
        }
        return daoMaster;
    }

    /**
     * Runs the same user check as getDaoMaster. After close, the recursion rebuilds the master
     * through getDaoMaster before asking it for a new session, so a session never outlives a user
     * switch.
     */
    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else {
            if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoSession();
            }
        }
        return daoSession;
    }

    /*
     * close all the open Database-connections
     * */
    public void close() {
        try {
            // The fields are nulled only after the database closes. If closing throws, both stay
            // set and the next access reuses them.
            if (daoMaster != null) {
                daoMaster.getDatabase().close();
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存试听文件地址
     *
     * @param sentence
     */
    public void saveSentencePreviews(ProgramOralSentence sentence) {
        // The session routes the sentence by its class to the registered ProgramOralSentenceDao,
        // replacing any row with the same key.
        getDaoSession().insertOrReplace(sentence);
    }

    /**
     * 刷新句子状态
     *
     * @param sentence
     */
    public void updateSentenceScore(ProgramOralSentence sentence) {
        try {
            // An empty or null hid is matched against a NULL hid column instead of with an
            // equality test.
            WhereCondition hidCondition = TextUtils.isEmpty(sentence.hid) ? ProgramOralSentenceDao.Properties.Hid.isNull() : ProgramOralSentenceDao.Properties.Hid.eq(sentence.hid);
            ProgramOralSentence cache = getDaoSession().getProgramOralSentenceDao().queryBuilder()
                    .where(ProgramOralSentenceDao.Properties.News_id.eq(sentence.news_id),
                            ProgramOralSentenceDao.Properties.Category_id.eq(sentence.category_id),
                            ProgramOralSentenceDao.Properties.Id.eq(sentence.id), hidCondition)
                    .limit(1)
                    .unique();
            // With no stored row, the sentence keeps its own result. Only result is restored here,
            // while updateSentenceScoreLevel2 also restores the reply count and score.
            if (cache != null) {
                sentence.result = cache.result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //不按hid查询，同时恢复回复次数、分数和结果
    public void updateSentenceScoreLevel2(ProgramOralSentence sentence) {
        try {
            ProgramOralSentence cache = getDaoSession().getProgramOralSentenceDao().queryBuilder()
                    .where(ProgramOralSentenceDao.Properties.News_id.eq(sentence.news_id),
                            ProgramOralSentenceDao.Properties.Category_id.eq(sentence.category_id),
                            ProgramOralSentenceDao.Properties.Id.eq(sentence.id))
                    .limit(1)
                    .unique();
            // On no match or a query error, the sentence is left unchanged, because the exception
            // is only logged.
            if (cache != null) {
                sentence.speechReplyCount1 = cache.speechReplyCount1;
                sentence.score = cache.score;
                sentence.result = cache.result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据句子id获取数据库中存储的文件记录
     *
     * @param id
     * @return
     */
    public ProgramOralSentence getSentence(int id) {
        // Matches on sentence id alone with no limit. If several rows share the id, unique throws,
        // and the catch returns null, the same as when no row exists.
        try {
            ProgramOralSentence entity = getDaoSession().getProgramOralSentenceDao()
                    .queryBuilder()
                    .where(ProgramOralSentenceDao.Properties.Id.eq(id))
                    .unique();
            return entity;
        } catch (Exception ignored) {
        }
        return null;
    }

    public void saveResult(ProgramOralResultEntity entity) {
        getDaoSession().getProgramOralResultEntityDao().insertOrReplace(entity);
    }

    /**
     * 获取结果
     *
     * @param category_id
     * @param news_id
     * @return
     */
    public ProgramOralResultEntity getResultEntity(String category_id, String news_id) {
        // Returns the first result row for the category and news pair whatever its hid. Any query
        // error also yields null.
        try {
            return getDaoSession().getProgramOralResultEntityDao()
                    .queryBuilder()
                    .where(ProgramOralResultEntityDao.Properties.Category_id.eq(category_id), ProgramOralResultEntityDao.Properties.News_id.eq(news_id))
                    .limit(1)
                    .unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取未提交的记录
     *
     * @return
     */
    public List<ProgramOralResultEntity> getUnCommitList() {
        // Selects result rows not yet synced that carry a test result. Unlike the lookups above,
        // query errors are not caught here and reach the caller.
        return getDaoSession().getProgramOralResultEntityDao()
                .queryBuilder()
                .where(ProgramOralResultEntityDao.Properties.Sync_status.eq(0),
                        ProgramOralResultEntityDao.Properties.Test_result.isNotNull())
                .list();
    }

    /**
     * 更新同步状态
     */
    public void updateSyncStatus() {

        // Marks every unsynced result row as synced in one statement, whatever its category, news
        // or hid. The statement has the form update PROGRAM_ORAL_RESULT_ENTITY set col=1 where
        // col=0, with col being the sync column name.
        String sql = MessageFormat.format("update {0} set {1}=1 where {2}=0", "PROGRAM_ORAL_RESULT_ENTITY", ProgramOralResultEntityDao.Properties.Sync_status.columnName, ProgramOralResultEntityDao.Properties.Sync_status.columnName);
        getDaoSession().getDatabase().execSQL(sql);
    }

    /**
     * 清除记录
     *
     * @param category_id
     * @param news_id
     */
    public void clearRecord(String category_id, String news_id) {
        // An empty hid takes the branch that deletes only rows whose hid is NULL.
        clearRecord(category_id, news_id, "");
    }

    /**
     * 清除记录
     *
     * @param category_id
     * @param news_id
     * @param hid
     */
    public void clearRecord(String category_id, String news_id, String hid) {
        String deleteSentenceSql, deleteResultSql;
        Object[] args;
        // Uses the same null-versus-value split as updateSentenceScore. There are two bind args
        // when hid is empty and three otherwise, matching the placeholder count in the chosen SQL.
        if (TextUtils.isEmpty(hid)) {
            deleteSentenceSql = String.format("delete from %s where %s=? and %s=? and %s is null", "PROGRAM_ORAL_SENTENCE", ProgramOralSentenceDao.Properties.Category_id.columnName, ProgramOralSentenceDao.Properties.News_id.columnName, ProgramOralSentenceDao.Properties.Hid.columnName);
            deleteResultSql = String.format("delete from %s where %s=? and %s=? and %s is null ", "PROGRAM_ORAL_RESULT_ENTITY", ProgramOralResultEntityDao.Properties.Category_id.columnName, ProgramOralResultEntityDao.Properties.News_id.columnName, ProgramOralResultEntityDao.Properties.Hid.columnName);
            args = new Object[]{category_id, news_id};
        } else {
            deleteSentenceSql = String.format("delete from %s where %s=? and %s=? and %s=?", "PROGRAM_ORAL_SENTENCE", ProgramOralSentenceDao.Properties.Category_id.columnName, ProgramOralSentenceDao.Properties.News_id.columnName, ProgramOralSentenceDao.Properties.Hid.columnName);
            deleteResultSql = String.format("delete from %s where %s=? and %s=? and %s=? ", "PROGRAM_ORAL_RESULT_ENTITY", ProgramOralResultEntityDao.Properties.Category_id.columnName, ProgramOralResultEntityDao.Properties.News_id.columnName, ProgramOralResultEntityDao.Properties.Hid.columnName);
            args = new Object[]{category_id, news_id, hid};
        }
        Database database = getDaoSession().getDatabase();
        // Both deletes run in one transaction. If either throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back both, so the sentences and their result go
        // together or not at all. The error is only logged.
        database.beginTransaction();
        try {
            database.execSQL(deleteSentenceSql, args);
            database.execSQL(deleteResultSql, args);
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 更新同步状态
     *
     * @param category_id
     * @param news_id
     * @param hid
     * @param sync_status
     */
    public void updateResultStatus(String category_id, String news_id, String hid, int sync_status) {
        Database database = getDaoSession().getDatabase();
        Object[] args;
        String sql;
        // sync_status comes first in args because the SET placeholder comes before the WHERE ones.
        // With an empty hid, the hid test becomes is null. Unlike clearRecord, SQL errors here are
        // not caught.
        if (TextUtils.isEmpty(hid)) {
            args = new Object[]{sync_status, category_id, news_id};
            sql = String.format("update %s set %s=? where %s=? and %s=? and %s is null", "PROGRAM_ORAL_RESULT_ENTITY", ProgramOralResultEntityDao.Properties.Sync_status.columnName, ProgramOralResultEntityDao.Properties.Category_id.columnName, ProgramOralResultEntityDao.Properties.News_id.columnName, ProgramOralResultEntityDao.Properties.Hid.columnName);
        } else {
            args = new Object[]{sync_status, category_id, news_id, hid};
            sql = String.format("update %s set %s=? where %s=? and %s=? and %s=?", "PROGRAM_ORAL_RESULT_ENTITY", ProgramOralResultEntityDao.Properties.Sync_status.columnName, ProgramOralResultEntityDao.Properties.Category_id.columnName, ProgramOralResultEntityDao.Properties.News_id.columnName, ProgramOralResultEntityDao.Properties.Hid.columnName);
        }
        database.execSQL(sql, args);
    }
}
