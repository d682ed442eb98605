/*
 * Keeps one process-wide manager for a per-user SQLite database opened through greenDAO, with
 * save, read and delete calls for SoundExamEntity and PhoneticExamResult rows. Every call reaches
 * the database through getDaoSession or getDaoMaster. These compare the current userId from
 * JVolleyUtils with the id the open file was named after; on a mismatch they close it and open the
 * new user's file. The three fields are shared by all callers, and only instance creation is
 * synchronized. Most calls catch and print exceptions, so a failure shows up only as a null result
 * or unchanged rows.
 */
package com.quaviza.phonetic.entity;

import android.database.sqlite.SQLiteDatabase;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;

import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.database.Database;

/***
 * 音标测试数据管理
 *
 */
public class PhoneticExamDbManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed manager
     * to other threads.
     */
    private static volatile PhoneticExamDbManager instance;
    private String currentUserId;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    /**
     * Opens the current user's database as soon as the singleton is first requested.
     */
    private PhoneticExamDbManager() {
        //构造方法中可进行初始化操作
        getDaoSession();
    }

    public static PhoneticExamDbManager getInstance() {
        if (instance == null) {
            synchronized (PhoneticExamDbManager.class) {
                if (instance == null) {
                    instance = new PhoneticExamDbManager();
                }
            }
        }
        return instance;
    }


    protected String getDbName() {
        return "common";
    }

    /***
     * 封装的一个判断组装数据库文件名的方法
     * @return
     */
    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = JVolleyUtils.getInstance().userId;
            // getDbName is joined into the format pattern and the user id fills %s: with userId 42
            // the file is commonphonetic_exam_test_42.db, and a null userId gives
            // commonphonetic_exam_test_null.db.
            String dbName = String.format(getDbName() + "phonetic_exam_test_%s.db", currentUserId);
            // greenDAO's DevOpenHelper creates the tables on first open and drops and recreates
            // them when the schema version changes, which loses stored rows.
            SQLiteDatabase db = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), dbName, null).getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else {
            // userId must be non-null once a database is open, or equals throws here. close clears
            // daoMaster, so the recursive call takes the first branch and opens the new user's
            // file.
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
            // Same user check as getDaoMaster; after close, the recursive call builds a session on
            // a freshly opened master.
            if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
                close();
                return getDaoSession();
            }
        }
        return daoSession;
    }

    /**
     * Both references are cleared only when a master exists, so the next getDaoSession call
     * reopens the database; errors from closing are printed and swallowed.
     */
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


    /***
     * 保存考试记录
     * @param entity
     */
    public void saveSyncTestEntity(SoundExamEntity entity) {
        // insertOrReplace is routed by entity class to SoundExamEntityDao and replaces any row
        // with the same primary key.
        getDaoSession().insertOrReplace(entity);
    }

    public void updateReplyCount(final SoundExamEntity entity, int replyCount) {
        try {
            // Values are inlined into the SQL text rather than bound, and Locale.CHINA fixes how
            // %d renders them. On error the message is printed and the row stays as it was.
            String sql = String.format(Locale.CHINA, "update %s set %s=%d where %s=%d and %s=%s ",
                    "SOUND_EXAM_ENTITY", SoundExamEntityDao.Properties.ReplyCount.columnName, replyCount,
                    SoundExamEntityDao.Properties.Id.columnName, entity.id,
                    SoundExamEntityDao.Properties.Yid.columnName, entity.yid);
            getDaoMaster().getDatabase().execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void updateSyncTest(SoundExamEntity entity) {
        try {
            // Finds the stored row with the same id and yid; limit(1) keeps unique from throwing
            // when several rows match.
            SoundExamEntity lastEntity = getDaoSession().getSoundExamEntityDao()
                    .queryBuilder()
                    .where(SoundExamEntityDao.Properties.Id.eq(entity.id), SoundExamEntityDao.Properties.Yid.eq(entity.yid))
                    .limit(1).unique();
            // Copies stored progress onto the caller's entity in memory only, and nothing is
            // written back. When no row exists, the entity is left unchanged.
            if (lastEntity != null) {
                entity.point = lastEntity.point;
                entity.userSelect = lastEntity.userSelect;
                entity.result = lastEntity.result;
                entity.replyCount = lastEntity.replyCount;
                // Only type 35 entities also copy point2 and the two indicator scores.
                if (entity.type == 35) {
                    entity.point2 = lastEntity.point2;
                    entity.indicatorScore1 = lastEntity.indicatorScore1;
                    entity.indicatorScore2 = lastEntity.indicatorScore2;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes any result with the same yid and catid, then inserts the new one, in one
     * transaction. If either step throws, setTransactionSuccessful is skipped, endTransaction
     * rolls both back, and the earlier result stays.
     */
    public void saveResult(PhoneticExamResult phoneticExamResult) {
        String sql = String.format("delete from %s where %s=? and %s=? ",
                "PHONETIC_EXAM_RESULT",
                PhoneticExamResultDao.Properties.Yid.columnName,
                PhoneticExamResultDao.Properties.Catid.columnName);
        Database db = getDaoSession().getDatabase();
        db.beginTransaction();
        try {
            db.execSQL(sql, new Object[]{phoneticExamResult.yid, phoneticExamResult.catid});
            getDaoSession().insertOrReplace(phoneticExamResult);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Arguments come in the order catid, yid. unique throws when more than one row matches; that
     * exception is swallowed, so the caller gets null, the same as when no row exists.
     */
    public PhoneticExamResult getResult(int catid, int yid) {
        try {
            return getDaoSession().getPhoneticExamResultDao()
                    .queryBuilder()
                    .where(PhoneticExamResultDao.Properties.Catid.eq(catid), PhoneticExamResultDao.Properties.Yid.eq(yid))
                    .unique();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns rows with sync_status 0, an empty list when there are none, and null when the query
     * fails.
     */
    public List<PhoneticExamResult> getUnCommitResult() {
        try {
            return getDaoSession().getPhoneticExamResultDao()
                    .queryBuilder()
                    .where(PhoneticExamResultDao.Properties.Sync_status.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void deleteAllResult() {
        try {
            getDaoSession().getPhoneticExamResultDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes these results, matched on yid, catid and time, so a result saved after they were
     * read stays.
     */
    public void deleteResult(List<PhoneticExamResult> results) {
        // Each result is deleted by its own statement outside any transaction, so an exception
        // partway leaves the earlier deletions done. executeDeleteWithoutDetachingEntities leaves
        // cached instances in the session's identity scope.
        try {
            for (PhoneticExamResult result : results) {
                getDaoSession().getPhoneticExamResultDao()
                        .queryBuilder()
                        .where(PhoneticExamResultDao.Properties.Yid.eq(result.yid), PhoneticExamResultDao.Properties.Catid.eq(result.catid),
                                PhoneticExamResultDao.Properties.Time.eq(result.time))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 删除测试数据
     * @param yid
     */
    public void clearExam(int yid) {
        // yid is concatenated into the pattern; with yid 7, the statement deletes every
        // SOUND_EXAM_ENTITY row whose yid column equals 7.
        String sql = String.format("delete from %s where %s=" + yid,
                "SOUND_EXAM_ENTITY", SoundExamEntityDao.Properties.Yid.columnName);
        Database db = getDaoSession().getDatabase();
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 删除测试数据
     * @param yid
     */
    public void clearExam(final int catid, final int yid) {
        // Exam rows are removed by yid alone, whatever the catid, while results are removed only
        // for this catid and yid pair. args are ordered catid then yid to match sql2's
        // placeholders, and both deletes commit or roll back together.
        String sql = String.format("delete from %s where %s=" + yid,
                "SOUND_EXAM_ENTITY", SoundExamEntityDao.Properties.Yid.columnName);
        String sql2 = String.format("delete from %s where %s=? and %s=?",
                "PHONETIC_EXAM_RESULT",
                PhoneticExamResultDao.Properties.Catid.columnName,
                PhoneticExamResultDao.Properties.Yid.columnName);
        Database db = getDaoSession().getDatabase();
        db.beginTransaction();
        try {
            Object[] args = new Object[]{catid, yid};
            db.execSQL(sql);
            db.execSQL(sql2, args);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }
}
