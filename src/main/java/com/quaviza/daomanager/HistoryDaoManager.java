/*
 * Keeps one process-wide greenDAO session on a per-user SQLite file of course read history, named
 * after the user id held by JVolleyUtils. getDaoSession and getDaoMaster compare that id with the
 * one the file was opened for. When the id has changed, they close the file and reopen the current
 * user's, so callers get a session for the logged-in user. The two public methods add and list
 * CourseReadHistory rows through that session.
 */
package com.quaviza.daomanager;

import android.database.sqlite.SQLiteDatabase;

import com.dao.history.CourseReadHistory;
import com.dao.history.DaoMaster;
import com.dao.history.DaoSession;
import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;

import java.util.List;

//用户已读课程管理
public class HistoryDaoManager {
    private static volatile HistoryDaoManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    /**
     * User id of the open database file; it is set only when getDaoMaster opens a file, and it is
     * compared on each later access.
     */
    private String currentUserId;
    private HistoryDaoManager(){
        //默认打开一次当前账号的数据库
        getDaoSession();
    }
    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the inner check stops two threads that both saw null from building two.
     */
    public static HistoryDaoManager getInstance() {
        if (instance == null) {
            synchronized (HistoryDaoManager.class) {
                if(instance == null){
                    instance = new HistoryDaoManager();
                }
            }
        }
        return instance;
    }
    /**
     * 取得DaoMaster
     *
     * @return DaoMaster
     */
    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            JVolleyUtils instance = JVolleyUtils.getInstance();
            currentUserId = instance.userId;
            // For user id 42 this opens history_42.db; a null id would give history_null.db.
            String userDbName = String.format("history_%s.db", currentUserId);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
                    BaseApplication.getInstance(), userDbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
            close();
            return getDaoMaster();
        }
        return daoMaster;
    }
    /**
     * 取得DaoSession
     *
     * @return DaoSession
     */
    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
            close();
            return getDaoSession();
        }
        return daoSession;
    }

    /**
     * Nulling the fields makes the next access reopen the database; if closing throws, the fields
     * are kept and the error is only printed.
     */
    public void close() {
        try {
            if(daoMaster!=null){
                daoMaster.getDatabase().close();
                daoSession=null;
                daoMaster=null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long insertCourseHistory(String mArticleId) {
        // Returns the row id greenDAO reports for the insert-or-replace.
        return getDaoSession().insertOrReplace(new CourseReadHistory(null,mArticleId));
    }

    public List<CourseReadHistory> queryCourseHistoryList() {
        return getDaoSession().loadAll(CourseReadHistory.class);
    }
}
