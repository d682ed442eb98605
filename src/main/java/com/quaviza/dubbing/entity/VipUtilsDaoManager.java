/*
 * A per-user store, named vip_jiuyin_<userID>.db, of (type, id) pairs kept as JiuYinEntity rows.
 * getDaoSession reopens the database whenever BaseApplication's userID differs from the user the
 * file was opened for. insertId records a pair. isArrow allows an id when fewer than three ids are
 * stored for its type, or when the id is already among them. The count and list methods read the
 * entries back per type.
 */
package com.quaviza.dubbing.entity;

import android.database.sqlite.SQLiteDatabase;

import com.quaviza.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class VipUtilsDaoManager {

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    /**
     * The user whose file is open now; every session access compares against it.
     */
    private String currentUserId;

    private static class SingletonHolder {
        private static final VipUtilsDaoManager INSTANCE = new VipUtilsDaoManager();
    }

    public static VipUtilsDaoManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private VipUtilsDaoManager() {
        getDaoSession();
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = BaseApplication.getInstance().userID;
            String DBNAME = String.format("vip_jiuyin_%s.db", currentUserId);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), DBNAME, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else if (!BaseApplication.getInstance().userID.equals(currentUserId)) {
            // The user has changed, so the old file is closed and the call recurses to open the
            // current user's file.
            close();
            return getDaoMaster();
        }
        return daoMaster;
    }

    protected DaoSession getDaoSession() {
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
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertId(int type, long id) {
        JiuYinEntity entity = new JiuYinEntity(type, id);
        // Because of the unique (TYPE, ID) index, recording the same pair again replaces the row
        // instead of adding one.
        getDaoSession().insertOrReplace(entity);
    }

    public boolean isArrow(int type, long id) {
        try {
            List<JiuYinEntity> list = getDaoSession().queryBuilder(JiuYinEntity.class).where(JiuYinEntityDao.Properties.Type.eq(type)).list();
            // Example: with two ids stored for type 1, any id passes; once three are stored, only
            // those three pass.
            if (list == null || list.size() < 3) return true;
            for (JiuYinEntity entity : list) {
                // Compares the entity's id field with the requested id.
                if (entity.id == id) return true;
            }
            return false;
        } catch (Exception e) {
            // a failed lookup does not block access
        }
        // A query that throws ends here and returns true.
        return true;
    }

    public int getCountByType(int type) {
        try {
            // The long from count() is cast to int; a failure returns 0.
            return (int) getDaoSession().queryBuilder(JiuYinEntity.class).where(JiuYinEntityDao.Properties.Type.eq(type)).count();
        } catch (Exception e) {

        }
        return 0;
    }

    public List<JiuYinEntity> getListByType(int type) {
        try {
            return getDaoSession().queryBuilder(JiuYinEntity.class).where(JiuYinEntityDao.Properties.Type.eq(type)).list();
        } catch (Exception e) {

        }
        // A failure returns a new empty list, never null.
        return new ArrayList<>();
    }
}
