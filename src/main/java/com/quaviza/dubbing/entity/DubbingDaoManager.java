/*
 * Gives one process-wide point of access to the per-user dubbing video database, named
 * dubbing_video_<userID>.db. Every query goes through getDaoSession. It compares BaseApplication's
 * current userID with the user the database was opened for, and on a mismatch closes the database
 * and reopens the file for the new user. The public methods look up, list, save and delete
 * VideoEntity rows by vid or by status.
 */
package com.quaviza.dubbing.entity;

import android.database.sqlite.SQLiteDatabase;

import com.quaviza.BaseApplication;
import com.quaviza.activity.video.entity.VideoEntity;
import com.quaviza.activity.video.entity.VideoEntityDao;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;

public class DubbingDaoManager {

    private com.quaviza.activity.video.entity.DaoMaster daoMaster;
    private com.quaviza.activity.video.entity.DaoSession daoSession;
    /**
     * The user whose database file is open now, checked on every session access.
     */
    private String currentUserId;

    private static class SingletonHolder {
        private static final DubbingDaoManager INSTANCE = new DubbingDaoManager();
    }

    public static DubbingDaoManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private DubbingDaoManager() {
        // Opens the database as soon as the singleton is first used.
        getDaoSession();
    }

    private com.quaviza.activity.video.entity.DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = BaseApplication.getInstance().userID;
            String DBNAME = String.format("dubbing_video_%s.db", currentUserId);
            DubbingSQLiteOpenHelper helper = new DubbingSQLiteOpenHelper(BaseApplication.getInstance(), DBNAME, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new com.quaviza.activity.video.entity.DaoMaster(db);
        } else if (!BaseApplication.getInstance().userID.equals(currentUserId)) {
            close();
            return getDaoMaster();
        }
        return daoMaster;
    }

    protected com.quaviza.activity.video.entity.DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else if (!BaseApplication.getInstance().userID.equals(currentUserId)) {
            close();
            return getDaoSession();
        }
        return daoSession;
    }

    public void close() {
        try {
            if (daoMaster != null) {
                daoMaster.getDatabase().close();
                // Clearing both fields makes the next access reopen. If closing throws, both
                // fields keep their old values.
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VideoEntity getVideoEntity(int vid) {
        // Returns the first row with this vid, or null when there is none.
        List<VideoEntity> videoDetailEntityList = getDaoSession().queryBuilder(VideoEntity.class).where(VideoEntityDao.Properties.Vid.eq(vid)).limit(1).list();
        if (videoDetailEntityList != null && videoDetailEntityList.size() > 0) {
            return videoDetailEntityList.get(0);
        }
        return null;
    }

    public List<VideoEntity> getVideoByStatus(int status) {
        List<VideoEntity> videoDetailEntityList = getDaoSession().queryBuilder(VideoEntity.class).where(VideoEntityDao.Properties.Status.eq(status)).list();
        if (videoDetailEntityList != null && videoDetailEntityList.size() > 0) {
            // Reverses the list in place, so rows come back in the opposite order to the query. No
            // match gives null, not an empty list.
            Collections.reverse(videoDetailEntityList);
            return videoDetailEntityList;
        }
        return null;
    }

    public void insertVideoDetailEntity(VideoEntity entity) {
        if (entity == null) {
            return;
        }
        getDaoSession().insertOrReplace(entity);
    }

    public void updateVideoDetail(VideoEntity entity) {
        if (entity == null) {
            return;
        }
        // insertOrReplace overwrites the row with the same key or inserts a new one, so update
        // works the same as insert.
        getDaoSession().insertOrReplace(entity);
    }

    public void deleteVideoDetail(int vid) {
        // vid is passed as a String so that MessageFormat adds no grouping separators; as a
        // number, 12345 would be written as "12,345" and break the SQL.
        getDaoSession().getDatabase().execSQL(MessageFormat.format("delete from {0} where {1}={2}", "VIDEO_ENTITY",
                VideoEntityDao.Properties.Vid.columnName, String.valueOf(vid)));
    }

    public void deleteDubbingRecords(List<Integer> needDeleteList) {
        try {
            // Example: a list [3, 7] becomes "(3, 7)" for the IN clause. A null list throws here,
            // and the catch below swallows it.
            String vids = needDeleteList.toString().replace("[", "(").replace("]", ")");
            getDaoSession().getDatabase().execSQL(MessageFormat.format("delete from {0} where {1} in {2}", "VIDEO_ENTITY",
                    VideoEntityDao.Properties.Vid.columnName, vids));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
