/*
 * Keeps one process-wide handle on a per-user greenDAO database of training items and results, and
 * wraps the queries and writes the listening exercises use. Every public call goes through
 * getDaoSession. It opens listen_training_<userId>.db on first use, and closes and reopens the
 * file whenever the user id in RetrofitService no longer matches the one the file was opened for.
 * Multi-statement writes run in a transaction, so a failure leaves the old rows in place.
 * saveResultList does its work on a background thread.
 */
package com.quaviza.activity.course.listener.entity;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.quaviza.BaseApplication;
import com.quaviza.activity.course.entity.ListenerTrainEntity;
import com.quaviza.http.restapi.RetrofitService;

import java.util.List;

import org.greenrobot.greendao.database.Database;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TrainingDbManager  {

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    /**
     * User id the open database belongs to; every getDaoMaster and getDaoSession call compares it
     * with the current id to spot a user switch.
     */
    private String currentUserId;//数据库名称随userid变化

    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully built instance.
     */
    private static volatile TrainingDbManager instance= null;
    public static TrainingDbManager getInstance(){
        if(instance==null){
            synchronized (TrainingDbManager.class){
                if(instance==null){
                    instance=new TrainingDbManager();
                }
            }
        }
        return instance;
    }

    private TrainingDbManager (){
        // Opens the current user's database right away, so the first getInstance caller pays the
        // open cost.
        getDaoSession();
    }

    /**
     *取得DaoMaster
     * @return DaoMaster
     */
    private synchronized DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = RetrofitService.getInstance().userId;
            // Each user gets a separate file, e.g. user id 42 opens listen_training_42.db.
            String DB_NAME = String.format("listen_training_%s.db", currentUserId);
            SQLiteDatabase db = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), DB_NAME,
                    null).getWritableDatabase();
            daoMaster= new DaoMaster(db);
        }else if(!RetrofitService.getInstance().userId.equals(currentUserId)){
            //防止用户切换
            close();
            // Once close has nulled both fields, the recursive call takes the first branch and
            // opens the new user's file.
            return getDaoMaster();
        }
        return daoMaster;
    }

    /**
     * 取得DaoSession
     *
     * @return DaoSession
     */
    protected synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            // Builds the session through getDaoMaster, which handles a user switch itself before
            // any session exists.
            daoSession = getDaoMaster().newSession();
        }else if(!RetrofitService.getInstance().userId.equals(currentUserId)){
            //防止用户切换
            close();
            return getDaoSession();
        }
        return daoSession;
    }

    /**
     * Closes the database and drops master and session so the next getDaoSession opens a fresh
     * one; it does nothing when no database is open.
     */
    public synchronized void close(){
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

    public void saveTrainingEntity(TrainingEntity entity) {
        // Inserts the row, or replaces the stored row with the same primary key.
        getDaoSession().getTrainingEntityDao().insertOrReplace(entity);
    }

    public List<TrainingEntity> getAllTrainLists(ListenerTrainEntity.UnitInfoBean.ChildBean childBean) {
        // Items of one lesson, matched on term, unit and lesson, in ascending id order.
        List<TrainingEntity> entities = getDaoSession().getTrainingEntityDao().queryBuilder()
                .where(TrainingEntityDao.Properties.Term.eq(childBean.term),
                        TrainingEntityDao.Properties.Unitid.eq(childBean.unitid),
                        TrainingEntityDao.Properties.Lessonid.eq(childBean.lessonid))
                .orderAsc(TrainingEntityDao.Properties.Id)
                .list();
        return entities;
    }

    /**
     * Writes nothing. It copies the stored score and reply fields onto the passed entity, so
     * freshly loaded data keeps the user's earlier progress. The entity stays unchanged when no
     * row matches or the query fails.
     */
    public void updateTrainingEntity(TrainingEntity entity) {
        TrainingEntity local;
        try {
            // Without hid, the match uses id, lesson and term and takes the first row. With hid,
            // the hid must also match, and unique expects at most one row.
            if (TextUtils.isEmpty(entity.hid)) {
                local = getDaoSession().getTrainingEntityDao().queryBuilder()
                        .where(TrainingEntityDao.Properties.Id.eq(entity.id),
                                TrainingEntityDao.Properties.Lessonid.eq(entity.lessonid),
                                TrainingEntityDao.Properties.Term.eq(entity.term))
                        .limit(1)
                        .unique();
            } else {
                local = getDaoSession().getTrainingEntityDao().queryBuilder()
                        .where(TrainingEntityDao.Properties.Id.eq(entity.id),
                                TrainingEntityDao.Properties.Lessonid.eq(entity.lessonid),
                                TrainingEntityDao.Properties.Term.eq(entity.term),
                                TrainingEntityDao.Properties.Hid.eq(entity.hid))
                        .unique();
            }
            if (local != null) {
                entity.point = local.point;
                entity.reply = local.reply;
                entity.replyCount = local.replyCount;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveResult(TrainingResult trainingResult) {
        // Deletes any result with the same term, unit and lesson before inserting, so at most one
        // result is kept per lesson, which getResult's unique query relies on.
        String forMatSql = String.format("delete from %s where %s=? and %s=? and %s=?", "TRAINING_RESULT",
                TrainingResultDao.Properties.Term.columnName, TrainingResultDao.Properties.Unitid.columnName,
                TrainingResultDao.Properties.Lessonid.columnName);
        final Database database = getDaoSession().getDatabase();
        database.beginTransaction();
        // If either statement throws, setTransactionSuccessful is skipped and endTransaction rolls
        // back, so the old result stays.
        try {
            database.execSQL(forMatSql, new Object[]{trainingResult.term, trainingResult.unitid,
                    trainingResult.lessonid});
            getDaoSession().getTrainingResultDao().insertOrReplace(trainingResult);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public void saveResultList(List<TrainingResult> syncTestResult) {
        // Returns at once; the work runs on the computation scheduler, and the caller gets no
        // completion or error signal.
        Observable.just(syncTestResult)
                .map(new Func1<List<TrainingResult>, Object>() {
                    @Override
                    public Object call(List<TrainingResult> trainingStates) {
                      // Locking on the manager keeps close or a user switch from swapping the
                      // database mid-transaction, because those methods are synchronized on the
                      // same object.
                      synchronized (TrainingDbManager.this) {
                        final Database database = getDaoSession().getDatabase();
                        database.beginTransaction();
                        String forMatSql = String.format("delete from %s where %s=? and %s=? and %s=?", "TRAINING_RESULT",
                                TrainingResultDao.Properties.Term.columnName, TrainingResultDao.Properties.Unitid.columnName,
                                TrainingResultDao.Properties.Lessonid.columnName);
                        try {
                            for (TrainingResult trainingResult : trainingStates) {
                                database.execSQL(forMatSql, new Object[]{trainingResult.term, trainingResult.unitid,
                                        trainingResult.lessonid});
                                // Goes through the session's generic insertOrReplace, which finds
                                // TrainingResultDao through the registration in DaoSession.
                                getDaoSession().insertOrReplace(trainingResult);
                            }
                            database.setTransactionSuccessful();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            database.endTransaction();
                        }
                        return null;
                      }
                    }
                })
                .subscribeOn(Schedulers.computation())
                .subscribe();
    }

    public TrainingResult getResult(int term, int unitId, int lessonId) {
        try {
            // Returns null both when no result exists and when the query throws.
            return getDaoSession().getTrainingResultDao().queryBuilder()
                    .where(TrainingResultDao.Properties.Term.eq(term),
                            TrainingResultDao.Properties.Unitid.eq(unitId),
                            TrainingResultDao.Properties.Lessonid.eq(lessonId))
                    .unique();
        } catch (Exception e) {
        }
        return null;
    }

    public void deleteAllResult() {
        try {
            getDaoSession().getTrainingResultDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<TrainingResult> getUnCommitResult() {
        try {
            // Results still waiting to be sent, marked by IsSync equal to 0; null means the query
            // failed, while an empty list means nothing is pending.
            return getDaoSession().getTrainingResultDao().queryBuilder()
                    .where(TrainingResultDao.Properties.IsSync.eq(0))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removes a lesson's items and results for every unit of the term, in one transaction so
     * neither table is cleared alone.
     */
    public void clearExam(int term, int lessonid) {
        String forMatSql = String.format("delete from %s where %s=? and %s=?", "TRAINING_ENTITY",
                TrainingEntityDao.Properties.Term.columnName, TrainingEntityDao.Properties.Lessonid.columnName);
        String forMatSqlResult = String.format("delete from %s where %s=? and %s=?", "TRAINING_RESULT",
                TrainingResultDao.Properties.Term.columnName, TrainingResultDao.Properties.Lessonid.columnName);
        final Database database = getDaoSession().getDatabase();
        database.beginTransaction();
        try {
            database.execSQL(forMatSql, new Object[]{term, lessonid});
            database.execSQL(forMatSqlResult, new Object[]{term, lessonid});
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }
}
