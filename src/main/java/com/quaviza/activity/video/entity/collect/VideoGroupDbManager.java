/*
 * Keeps one SQLite database per user for collected video groups, and reads and writes its
 * VIDEO_TOP_ENTITY rows through greenDAO. Every operation goes through getDaoSession, which
 * reopens the database when the user id in JVolleyUtils no longer matches the one the file was
 * opened for. Rows carry a sync status: insert writes 0, delete only marks a row 2, and
 * updateTable replaces the whole table with rows marked 1 while keeping each id's local count.
 * queryList hides marked rows and adds follow numbers from EditContentDbManager, and
 * queryUnSyncList returns the rows whose status is not 1.
 */
package com.quaviza.activity.video.entity.collect;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.entity.EditContentDbManager;
import com.quaviza.activity.articles.entity.VideoTopEntity;
import com.quaviza.activity.articles.entity.VideoTopFollowNumEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoGroupDbManager {
    /**
     * Double-checked lazy singleton; volatile makes the fully built instance visible to other
     * threads.
     */
    private static volatile VideoGroupDbManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    /**
     * User id of the open database, compared on each access to detect a change of user.
     */
    private String currentUserId;

    public static VideoGroupDbManager getInstance() {
        if (instance == null) {
            synchronized (VideoGroupDbManager.class) {
                if (instance == null) {
                    instance = new VideoGroupDbManager();
                }
            }
        }

        return instance;
    }

    private VideoGroupDbManager() {
        getDaoSession();
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = JVolleyUtils.getInstance().userId;
            // One file per user, e.g. user id 42 opens video_group_collection_42.db.
            String dbName = String.format("video_group_collection_%s.db", currentUserId);

            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), dbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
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
     * Both fields are nulled only after the database closes, so the next access builds a fresh
     * master and session; errors are printed and swallowed.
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

    public void insert(VideoTopEntity topEntity) {
        try {
            // Status 0 marks a locally added row; insertOrReplace overwrites a stored row with the
            // same id because of the unique ID index.
            topEntity.syncStatus = 0;
            getDaoSession().insertOrReplace(topEntity);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void updateLocalCount(VideoTopEntity topEntity) {
        try {
            // Copies count into localCount on the object and, by a direct UPDATE, on the row with
            // the same id; e.g. count 7 sets LOCAL_COUNT to 7 and leaves the other columns as
            // stored.
            topEntity.localCount = topEntity.count;
            String sql = String.format(Locale.getDefault(), "update %s set %s=%d where %s=%d", VideoTopEntityDao.TABLENAME, VideoTopEntityDao.Properties.LocalCount.columnName, topEntity.localCount, VideoTopEntityDao.Properties.Id.columnName, topEntity.id);
            getDaoSession().getDatabase().execSQL(sql);

        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public void delete(int id) {
        try {
            // The row stays but its status becomes 2, which exitById and queryList skip and
            // queryUnSyncList still returns. The quoted '2' is stored as the integer 2 because the
            // column has INTEGER affinity.
            String sql = String.format(Locale.getDefault(), "update %s set %s='2' where %s=%d", VideoTopEntityDao.TABLENAME, VideoTopEntityDao.Properties.SyncStatus.columnName, VideoTopEntityDao.Properties.Id.columnName, id);
            getDaoSession().getDatabase().execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void clearDb() {
        // Removes every row at once, without the status marking that delete uses; exceptions reach
        // the caller.
        getDaoSession().deleteAll(VideoTopEntity.class);
    }

    /**
     * True only when a row with this id exists and is not marked 2; any query error yields false.
     */
    public boolean exitById(int id) {
        try {
            QueryBuilder<VideoTopEntity> queryBuilder = getDaoSession().getVideoTopEntityDao().queryBuilder();
            List<VideoTopEntity> topEntities = queryBuilder.where(VideoTopEntityDao.Properties.Id.eq(id), VideoTopEntityDao.Properties.SyncStatus.notEq(2)).build().list();
            return topEntities.size() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * synchronized keeps two refreshes on this instance from interleaving their delete and insert
     * steps.
     */
    public synchronized void updateTable(List<VideoTopEntity> list) {
        // Built before the transaction because each value set reads the stored LOCAL_COUNT for its
        // id, which the delete below would erase.
        ArrayList<ContentValues> newList = getInsertContentValues(list);
//        获取此刻的数据库对象
        Database db = getDaoSession().getDatabase();
//        通过数据库对象获取 SQLiteDatabase 对象 并开启事务
        SQLiteDatabase database = (SQLiteDatabase) db.getRawDatabase();
        database.beginTransaction();
        try {
            // The table is emptied and refilled inside one transaction; if anything throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back, leaving the old
            // rows.
            database.execSQL(String.format("delete from %s", VideoTopEntityDao.TABLENAME));
            if (newList != null && newList.size() != 0) {
                for (ContentValues cv : newList) {
                    database.insert(VideoTopEntityDao.TABLENAME, null, cv);
                    cv.clear();
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("------------事务失败！");
        } finally {
            //结束事务
            db.endTransaction();
        }

    }

    public ArrayList<ContentValues> getInsertContentValues(List<VideoTopEntity> list) {
        ArrayList<ContentValues> newList = new ArrayList<>();
        // Column names are taken by position, so indexes 0 to 7 must follow the Properties order
        // of VideoTopEntityDao.
        String[] allColumns = getDaoSession().getVideoTopEntityDao().getAllColumns();
        for (VideoTopEntity videoTopEntity : list) {
            //获取 ContentValues 对象，这个类似于hashmap
            ContentValues cv = new ContentValues();
            cv.put(allColumns[0], videoTopEntity.id);//字段和放的值
            cv.put(allColumns[1], videoTopEntity.catid);//字段和放的值
            cv.put(allColumns[2], videoTopEntity.title);//字段和放的值
            cv.put(allColumns[3], videoTopEntity.thumb);//字段和放的值
            cv.put(allColumns[4], videoTopEntity.isBook);//字段和放的值

            cv.put(allColumns[5], videoTopEntity.count);//字段和放的值

            // Keeps the count already stored locally for this id, or 0 for an id not yet in the
            // table, and also writes it back onto the passed entity.
            videoTopEntity.localCount = getLocalCountById(videoTopEntity.id);
            cv.put(allColumns[6], videoTopEntity.localCount);//字段和放的值

            // Every row written by a refresh gets sync status 1.
            cv.put(allColumns[7], 1);//共有以上这八个字段

            //插入一行记录到newList中,这个value ContentValues对象
            newList.add(cv);
        }
        return newList;
    }

    private int getLocalCountById(int id) {
        try {
            // The unique index on ID allows at most one match; with none, unique returns null, the
            // field read throws, and the catch yields 0.
            VideoTopEntity entity = getDaoSession().getVideoTopEntityDao().queryBuilder().where(VideoTopEntityDao.Properties.Id.eq(id)).unique();
            return entity.localCount;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Each subscription runs the query on the computation scheduler and delivers the single list
     * on the Android main thread.
     */
    public Observable<List<VideoTopEntity>> queryList() {
        return Observable
                .create(new Observable.OnSubscribe<List<VideoTopEntity>>() {
                    @Override
                    public void call(Subscriber<? super List<VideoTopEntity>> subscriber) {
                        // Leaves out rows marked 2 and orders by id, highest first.
                        List<VideoTopEntity> list = getDaoSession().getVideoTopEntityDao().queryBuilder().where(VideoTopEntityDao.Properties.SyncStatus.notEq(2)).orderDesc(VideoTopEntityDao.Properties.Id).list();
                        List<VideoTopFollowNumEntity> followNumEntities = EditContentDbManager.getInstance().getTopVideoFollowsList();
                        // Copies v_num and hits from the follow-number entry with the same id;
                        // rows without one keep their values, and if ids repeat the last entry
                        // wins.
                        for (VideoTopEntity topEntity : list) {
                            for (VideoTopFollowNumEntity numEntity : followNumEntities) {
                                if (topEntity.id == numEntity.id) {
                                    topEntity.v_num = numEntity.v_num;
                                    topEntity.hits = numEntity.hits;
                                }
                            }
                        }
                        subscriber.onNext(list);
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public List<VideoTopEntity> queryUnSyncList() {
        // Returns every row whose status is not 1, marked rows included, on the caller's thread.
        return getDaoSession().getVideoTopEntityDao().queryBuilder().where(VideoTopEntityDao.Properties.SyncStatus.notEq(1)).list();
    }
}
