/*
 * Lazily created singleton that opens a separate SQLite file per user, named from the current user
 * id. It reopens the file whenever that id changes. It wraps the use-time DAO with single-row
 * lookups, other-date listings and saves. Two bulk rewrites each empty the table and reinsert
 * either only the type-4 rows or every other type. Type 4 holds one row with the total time synced
 * today.
 */
package com.quaviza.time.entity;

import android.database.sqlite.SQLiteDatabase;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.time.UseTimeUtils;

import java.util.List;

public class UseTimeDbManager {
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully built
     * manager.
     */
    private static volatile UseTimeDbManager instance;
    private String currentUserId;

    /**
     * Opens the database as soon as the singleton is first built.
     */
    private UseTimeDbManager() {
        getDaoSession();
    }

    public static UseTimeDbManager getInstance() {
        if (instance == null) {
            synchronized (UseTimeDbManager.class) {
                if (instance == null) {
                    instance = new UseTimeDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * The first call records the user id and opens its file; for example, id 42 opens
     * use_time_42.db. If the id has changed since, the old database is closed and this method runs
     * again to open the new user's file.
     */
    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = JVolleyUtils.getInstance().userId;
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), String.format("use_time_%s.db", currentUserId), null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
            close();
            return getDaoMaster();
        }
        return daoMaster;
    }

    /**
     * Checks the user id on every access, so each DAO call below goes to the current user's file.
     */
    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else if (currentUserId != null && !currentUserId.equals(JVolleyUtils.getInstance().userId)) {
            close();
            return getDaoSession();
        }
        return daoSession;
    }

    /**
     * Closes the database and drops both references, so the next access reopens it. Exceptions are
     * only printed.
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

    /**
     * Because of the unique date and type index, this overwrites any stored row for the same day
     * and type.
     */
    public void saveUseTime(UseTimeDbEntity useTimeDbEntity) {
        getDaoSession().insertOrReplace(useTimeDbEntity);
    }

    /**
     * unique() throws when more than one row matches. Any exception is swallowed, and null is
     * returned then and when no row matches.
     */
    public UseTimeDbEntity getUseTimeEntity(String dateKey, int type) {
        UseTimeDbEntity useTime = null;
        try {
            useTime = getDaoSession().getUseTimeDbEntityDao().queryBuilder()
                    .where(UseTimeDbEntityDao.Properties.Date.eq(dateKey), UseTimeDbEntityDao.Properties.Type.eq(type))
                    .unique();
        } catch (Exception ignored) {
        }
        return useTime;
    }

    /**
     * Returns rows of every type whose date differs from the key, or null if the query fails.
     */
    public List<UseTimeDbEntity> getBeforeUseTime(String dateKey) {
        List<UseTimeDbEntity> useTimes = null;
        try {
            useTimes = getDaoSession().getUseTimeDbEntityDao().queryBuilder()
                    .where(UseTimeDbEntityDao.Properties.Date.notEq(dateKey))
                    .list();
        } catch (Exception ignored) {

        }
        return useTimes;
    }

    /**
     * Reads the type-4 rows, empties the whole table, then reinserts them, leaving only type-4
     * rows. Errors are printed and stop the remaining steps.
     */
    public void deleteAll() {
        try {
            List<UseTimeDbEntity> list = getDaoSession().getUseTimeDbEntityDao().queryBuilder()
                    .where(UseTimeDbEntityDao.Properties.Type.eq(4))
                    .list();
            getDaoSession().getUseTimeDbEntityDao().deleteAll();
            if(list != null){
                for (UseTimeDbEntity entity : list) {
                    getDaoSession().getUseTimeDbEntityDao().insertOrReplace(entity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The inverse of deleteAll: keeps every row whose type is not 4 and drops all type-4 rows.
     */
    public void deleteTotalTimeEntity() {
        try {
            List<UseTimeDbEntity> list = getDaoSession().getUseTimeDbEntityDao().queryBuilder()
                    .where(UseTimeDbEntityDao.Properties.Type.notEq(4))
                    .list();
            getDaoSession().getUseTimeDbEntityDao().deleteAll();
            if(list != null){
                for (UseTimeDbEntity entity : list) {
                    getDaoSession().getUseTimeDbEntityDao().insertOrReplace(entity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First removes every type-4 row, so afterwards exactly one row, dated today, holds the synced
     * total. Errors during the insert are ignored.
     */
    public void saveTodaySyncTime(int time) {
        deleteTotalTimeEntity();
        try {
            String dateKey = UseTimeUtils.getDateKey();
            UseTimeDbEntity dbEntity = new UseTimeDbEntity();
            dbEntity.useTime = time;
            dbEntity.type = 4;
            dbEntity.date = dateKey;
            getDaoSession().getUseTimeDbEntityDao().insertOrReplace(dbEntity);
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns 0 when today's type-4 row is missing or the query fails.
     */
    public int getTodaySyncTime() {
        int time = 0;
        try {
            String dateKey = UseTimeUtils.getDateKey();
            UseTimeDbEntity dbEntity;
            dbEntity = getDaoSession().getUseTimeDbEntityDao().queryBuilder()
                    .where(UseTimeDbEntityDao.Properties.Date.eq(dateKey))
                    .where(UseTimeDbEntityDao.Properties.Type.eq(4))
                    .unique();
            if (dbEntity != null) {
                time = dbEntity.useTime;
            }
        } catch (Exception ignored) {

        }
        return time;
    }
}
