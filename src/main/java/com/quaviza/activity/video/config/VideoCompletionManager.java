/*
 * Keeps a local database of the video ids the logged-in user has finished, behind a lazily created
 * singleton. The database file name includes the user id. getDaoMaster and getDaoSession compare
 * the current user id with the one the file was opened for; on a change they close the file and
 * reopen one for the new user. putId writes an id with insert-or-replace, and idExits counts
 * matching rows.
 */
package com.quaviza.activity.video.config;

import android.database.sqlite.SQLiteDatabase;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;

/**
 * 已经完成看视频的id集合
 */
public class VideoCompletionManager {

    private static volatile VideoCompletionManager instance;

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private String currentUserId;

    public static VideoCompletionManager getInstance() {
        if (instance == null) {
            synchronized (VideoCompletionManager.class) {
                if (instance == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from building two managers, and volatile makes the finished instance visible
                    // to other threads.
                    instance = new VideoCompletionManager();
                }
            }
        }
        return instance;
    }

    private VideoCompletionManager() {
        getDaoSession();
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            this.currentUserId = JVolleyUtils.getInstance().userId;
            // For user id 42 the file is video_completion_42.db, so each user gets a separate
            // store.
            String dbName = String.format("video_completion_%s.db", this.currentUserId);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), dbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
            // close sets daoMaster to null, so the recursive call takes the first branch and opens
            // the new user's file.
            close();
            return getDaoMaster();
        }
        return daoMaster;
    }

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
     * 数据库的关闭操作
     * <p>
     * 可选地，调用该方法以释放与数据库相关联的所有资源。
     */
    public void close() {
        try {
            if (daoMaster != null) {
                daoMaster.getDatabase().close();
                // Both fields are reset only after the database closes; an exception from close
                // leaves them set and is only printed.
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 增
     */
    public void putId(int id) {
        VideoCompletion entity = new VideoCompletion(id);
        getDaoSession().insertOrReplace(entity);
    }

    /**
     * 增
     */
    public void putId(String id) {
        try {
            // A string that is not a decimal int throws here, and the catch only logs it, so
            // nothing is stored.
            int i = Integer.parseInt(id);
            VideoCompletion entity = new VideoCompletion(i);
            getDaoSession().insertOrReplace(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查
     */
    public boolean idExits(int id) {
        return getDaoSession().getVideoCompletionDao().queryBuilder()
                .where(VideoCompletionDao.Properties.Id.eq(id)).count() > 0;
    }

    /**
     * 查
     */
    public boolean idExits(String id) {
        return getDaoSession().getVideoCompletionDao().queryBuilder()
                .where(VideoCompletionDao.Properties.Id.eq(id)).count() > 0;
    }

}
