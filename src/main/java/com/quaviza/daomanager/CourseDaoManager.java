/*
 * Stores per-article course progress for the current user in a greenDAO SQLite database. It keeps
 * four tables: serialized lesson results, a record value, a pass value and a time in seconds.
 * Every row is keyed by an article id plus a local course type, and each table gets the same
 * upsert, query and delete operations built on raw where-clauses. All operations share one lazily
 * opened DaoMaster held by the singleton, and close releases it so that the next call reopens the
 * database. Two static helpers translate between the server's course type numbers and the local
 * type constants stored in the type column.
 */
package com.quaviza.daomanager;

import android.database.sqlite.SQLiteDatabase;

import com.dao.course.ArticleResult;
import com.dao.course.ArticleResultDao;
import com.dao.course.CoursePassRecord;
import com.dao.course.CoursePassRecordDao;
import com.dao.course.CourseRecord;
import com.dao.course.CourseRecordDao;
import com.dao.course.CourseTimeRecord;
import com.dao.course.CourseTimeRecordDao;
import com.dao.course.DaoMaster;
import com.dao.course.DaoSession;
import com.quaviza.BaseApplication;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.http.JVolleyUtils;
import com.news.utils.JsonFactory;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CourseDaoManager {
    /**
     * Local course types written into the type column of every table; the server numbers these
     * first four one higher, as getLocalType and getServerType show.
     */
    public static final int COURSE_TYPE_WORD = 0;
    public static final int COURSE_TYPE_NINE_GRID = 1;
    public static final int COURSE_TYPE_LISTENER = 2;
    public static final int COURSE_TYPE_REPEAT = 3;
    /**
     * SESSION_REPEAT_FIRST has no case in either converter, so getServerType returns -1 for it,
     * while SESSION_REPEAT_SECOND round-trips with server type 5.
     */
    public static final int SESSION_REPEAT_FIRST = 4;
    public static final int SESSION_REPEAT_SECOND = 5;

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile CourseDaoManager instance;
    /**
     * Created lazily by getDaoMaster and cleared by close; every query, upsert and delete goes
     * through it.
     */
    private DaoMaster daoMaster;

    private CourseDaoManager() {
    }

    public static CourseDaoManager getInstance() {
        // The outer check avoids locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (CourseDaoManager.class) {
                if (instance == null) {
                    instance = new CourseDaoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so that concurrent first calls, such as the background insert and a caller
     * thread, open the database only once.
     */
    protected synchronized DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // The file name embeds the user id read at first open, so user id 42 gives
            // course_42.db. It stays fixed until close clears daoMaster, and a changed user id
            // only takes effect after that.
            String dbName = String.format("course_%s.db", JVolleyUtils.getInstance().userId);
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), dbName,
                    null);
            // Opening here may create the database file, so the first call does disk I/O on
            // whatever thread calls it.
            SQLiteDatabase db = devOpenHelper.getWritableDatabase();
            daoMaster = new DaoMaster(db);

        }
        return daoMaster;
    }

    public void close() {
        try {
            if (daoMaster != null) {
                // Clearing the field after closing makes the next getDaoMaster call reopen the
                // file. Any exception is only printed, so close never throws to its caller.
                daoMaster.getDatabase().close();
                daoMaster = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 插入做课结果
     */
    public void insertArticleResult(final String articleId, final int type, final ArticleDetailsT34 result) {

        // The chain runs on a computation thread and this method returns at once. Callers cannot
        // learn when the row is written or what its id is, and failures only reach the error
        // action's stack trace.
        Observable.just(result).map(new Func1<ArticleDetailsT34, String>() {
            @Override
            public String call(ArticleDetailsT34 articleDetailsT34) {
                return JsonFactory.toJson(articleDetailsT34);
            }
        }).map(new Func1<String, Object>() {
            @Override
            public Object call(String json) {
                DaoSession daoSession = getDaoMaster().newSession();
                // articleId is bound as a query argument, while type is formatted into the SQL as
                // an integer literal; when several rows match, only the first is updated.
                List<ArticleResult> list = daoSession.queryRaw(ArticleResult.class,
                        String.format(Locale.getDefault(), "where %s=? and %s=%d",
                                ArticleResultDao.Properties.ArticleId.columnName,
                                ArticleResultDao.Properties.Type.columnName,
                                type),
                        String.valueOf(articleId));
                long insert = 0;
                if (list != null && !list.isEmpty()) {
                    ArticleResult articleResult = list.get(0);
                    articleResult.setJsonContent(json);
                    daoSession.update(articleResult);
                    // The emitted value is the existing row id on update or the id returned by
                    // insert otherwise, but the subscriber ignores it.
                    insert = articleResult.getId();
                } else {
                    ArticleResult articleResult = new ArticleResult(null, articleId, type, json);
                    insert = daoSession.insert(articleResult);
                }
                return insert;
            }
        }).subscribeOn(Schedulers.computation()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });

    }

    /**
     * 查询做课结果
     * 耗时操作，注意不要放在主线程中
     */
    public ArticleDetailsT34 queryArticleResult(String articleId, int type) {
        // Runs synchronously on the caller's thread. Returns null when no row matches; otherwise
        // it parses the first matching row's JSON back into the result object.
        DaoSession daoSession = getDaoMaster().newSession();
        List<ArticleResult> list = daoSession.queryRaw(ArticleResult.class, String.format(Locale.getDefault(),
                "where %s=? and %s=%d",
                ArticleResultDao.Properties.ArticleId.columnName,
                ArticleResultDao.Properties.Type.columnName,
                type),
                String.valueOf(articleId));
        if (list != null && !list.isEmpty()) {
            ArticleResult articleResult = list.get(0);
            return JsonFactory.fromJson(articleResult.getJsonContent(), ArticleDetailsT34.class);
        }

        return null;
    }

    /**
     * 删除做课结果
     */
    public void deleteArticleResult(String articleId, int type) {
        DaoSession daoSession = getDaoMaster().newSession();
        // The table name is written out literally while the column names come from the DAO
        // properties. Every matching row is deleted, not only the first one that the query methods
        // read.
        String sql = String.format(Locale.getDefault(), "delete from %s where %s=? and %s=%d",
                "ARTICLE_RESULT",
                ArticleResultDao.Properties.ArticleId.columnName,
                ArticleResultDao.Properties.Type.columnName,
                type);
        // Only articleId goes through the bind array; type is already part of the formatted SQL.
        daoSession.getDatabase().execSQL(sql, new Object[]{articleId});
    }


    /**
     * 插入记录
     */
    public long insertCourseRecord(String articleId, int type, int record) {
        // Synchronous version of the same upsert: it updates the first row matching articleId and
        // type, or inserts a new one, and returns that row's id.
        DaoSession daoSession = getDaoMaster().newSession();
        List<CourseRecord> list = daoSession.queryRaw(CourseRecord.class, String.format(Locale.getDefault(),
                "where %s=? and %s=%d",
                CourseRecordDao.Properties.ArticleId.columnName,
                CourseRecordDao.Properties.Type.columnName,
                type),
                String.valueOf(articleId));
        long insert = 0;
        if (list != null && !list.isEmpty()) {
            CourseRecord courseRecord = list.get(0);
            courseRecord.setRecord(record);
            daoSession.update(courseRecord);
            insert = courseRecord.getId();
        } else {
            CourseRecord courseRecord = new CourseRecord(null, articleId, type, record);
            insert = daoSession.insert(courseRecord);
        }
        return insert;
    }

    /**
     * 删除课程记录
     */
    public void deleteCourseRecord(String articleId, int type) {
        // Runs on the caller's thread, like the other delete operations.
        DaoSession daoSession = getDaoMaster().newSession();
        String sql = String.format(Locale.getDefault(), "delete from %s where %s=? and %s=%d",
                "COURSE_RECORD",
                CourseRecordDao.Properties.ArticleId.columnName,
                CourseRecordDao.Properties.Type.columnName,
                type
        );
        daoSession.getDatabase().execSQL(sql, new Object[]{articleId});
    }

    /**
     * 查询课程记录
     */
    public int queryCourseRecord(String articleId, int type) {
        // Reads only the first matching row, mirroring how insertCourseRecord updates only the
        // first.
        DaoSession daoSession = getDaoMaster().newSession();
        List<CourseRecord> list = daoSession.queryRaw(CourseRecord.class, String.format(Locale.getDefault(),
                "where %s=? and %s=%d",
                CourseRecordDao.Properties.ArticleId.columnName,
                CourseRecordDao.Properties.Type.columnName,
                type),
                String.valueOf(articleId));
        if (list != null && !list.isEmpty()) {
            CourseRecord courseRecord = list.get(0);
            return courseRecord.getRecord();
        }
        // A missing row yields 0, which callers cannot tell apart from a stored record of 0.
        return 0;
    }

    /**
     * 插入过课记录
     */
    public long insertCoursePass(String articleId, int type, int pass) {
        // The same upsert pattern applied to the pass table; the returned id is the existing row's
        // id on update or the new row's id on insert.
        DaoSession daoSession = getDaoMaster().newSession();
        List<CoursePassRecord> list = daoSession.queryRaw(CoursePassRecord.class, String.format(Locale.getDefault(),
                "where %s=? and %s=%d",
                CoursePassRecordDao.Properties.ArticleId.columnName,
                CoursePassRecordDao.Properties.Type.columnName,
                type),
                String.valueOf(articleId));
        long insert = 0;
        if (list != null && !list.isEmpty()) {
            CoursePassRecord coursePassRecord = list.get(0);
            coursePassRecord.setPass(pass);
            daoSession.update(coursePassRecord);
            insert = coursePassRecord.getId();
        } else {
            CoursePassRecord coursePassRecord = new CoursePassRecord(null, articleId, type, pass);
            insert = daoSession.insert(coursePassRecord);
        }
        return insert;
    }

    /**
     * 删除过课记录
     */
    public void deleteCoursePass(String articleId, int type) {
        DaoSession daoSession = getDaoMaster().newSession();
        String sql = String.format(Locale.getDefault(), "delete from %s where %s=? and %s=%d",
                "COURSE_PASS_RECORD",
                CoursePassRecordDao.Properties.ArticleId.columnName,
                CoursePassRecordDao.Properties.Type.columnName,
                type);
        daoSession.getDatabase().execSQL(sql, new Object[]{articleId});
    }

    /**
     * 查询过课记录
     */
    public int queryCoursePass(String articleId, int type) {
        // Reads the pass value from the first row matching articleId and type.
        DaoSession daoSession = getDaoMaster().newSession();
        List<CoursePassRecord> list = daoSession.queryRaw(CoursePassRecord.class, String.format(Locale.getDefault(),
                "where %s=? and %s=%d",
                CoursePassRecordDao.Properties.ArticleId.columnName,
                CoursePassRecordDao.Properties.Type.columnName,
                type),
                String.valueOf(articleId));
        if (list != null && !list.isEmpty()) {
            CoursePassRecord coursePassRecord = list.get(0);
            return coursePassRecord.getPass();
        }
        // A missing row yields -1, so callers can tell "never stored" apart from a stored pass
        // value such as 0.
        return -1;
    }

    /**
     * 插入课程时长
     */
    public long insertCourseTime(String articleId, int type, int second) {
        // Overwrites rather than adds: a second call with 30 seconds after one with 20 leaves 30
        // stored, not 50.
        DaoSession daoSession = getDaoMaster().newSession();
        List<CourseTimeRecord> list = daoSession.queryRaw(CourseTimeRecord.class, String.format(Locale.getDefault(),
                "where %s=? and %s=%d",
                CourseTimeRecordDao.Properties.ArticleId.columnName,
                CourseTimeRecordDao.Properties.Type.columnName,
                type),
                String.valueOf(articleId));
        long insert = 0;
        if (list != null && !list.isEmpty()) {
            CourseTimeRecord courseTimeRecord = list.get(0);
            courseTimeRecord.setSecond(second);
            daoSession.update(courseTimeRecord);
            insert = courseTimeRecord.getId();
        } else {
            CourseTimeRecord courseTimeRecord = new CourseTimeRecord(null, articleId, type, second);
            insert = daoSession.insert(courseTimeRecord);
        }
        return insert;
    }

    /**
     * 删除课程时长
     */
    public void deleteCourseTime(String articleId, int type) {
        // Deletes every time row for this article and type.
        DaoSession daoSession = getDaoMaster().newSession();
        String sql = String.format(Locale.getDefault(), "delete from %s where %s=? and %s=%d",
                "COURSE_TIME_RECORD",
                CourseTimeRecordDao.Properties.ArticleId.columnName,
                CourseTimeRecordDao.Properties.Type.columnName,
                type);
        daoSession.getDatabase().execSQL(sql, new Object[]{articleId});
    }


    /**
     * 查询课程时长
     */
    public int queryCourseTime(String articleId, int type) {
        // Runs synchronously and reads the first matching row's seconds.
        DaoSession daoSession = getDaoMaster().newSession();
        List<CourseTimeRecord> list = daoSession.queryRaw(CourseTimeRecord.class, String.format(Locale.getDefault(),
                "where %s=? and %s=%d",
                CourseTimeRecordDao.Properties.ArticleId.columnName,
                CourseTimeRecordDao.Properties.Type.columnName,
                type),
                String.valueOf(articleId));
        if (list != null && !list.isEmpty()) {
            CourseTimeRecord courseTimeRecord = list.get(0);
            return courseTimeRecord.getSecond();
        }
        // A missing row yields 0 seconds, the same value as a stored zero time.
        return 0;
    }


    /**
     * 服务器端做课类型转换成本地type
     */
    public static int getLocalType(int type) {
        // Server types 1 to 4 map to local 0 to 3, and server 5 maps to SESSION_REPEAT_SECOND (5).
        // Any other value, for example 0 or 6, falls through to -1.
        switch (type) {
            case 1:
                return COURSE_TYPE_WORD;
            case 2:
                return COURSE_TYPE_NINE_GRID;
            case 3:
                return COURSE_TYPE_LISTENER;
            case 4:
                return COURSE_TYPE_REPEAT;
            case 5:
                return SESSION_REPEAT_SECOND;
        }
        return -1;
    }

    /**
     * 转化成服务器端做课类型
     */
    public static int getServerType(int type) {
        // Inverse of getLocalType: local 3 gives server 4, and getLocalType(4) gives 3 back. Local
        // 4 (SESSION_REPEAT_FIRST) and any unknown value return -1.
        switch (type) {
            case COURSE_TYPE_WORD:
                return 1;
            case COURSE_TYPE_NINE_GRID:
                return 2;
            case COURSE_TYPE_LISTENER:
                return 3;
            case COURSE_TYPE_REPEAT:
                return 4;
            case SESSION_REPEAT_SECOND:
                return 5;
        }
        return -1;
    }


}
