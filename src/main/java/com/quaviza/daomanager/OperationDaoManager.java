/*
 * Stores homework and notice records in a per-user greenDAO database, operation_<userId>.db,
 * taking the user id from JVolleyUtils when the file is first opened. The open file stays in use
 * until close() is called, after which the next call opens the file for whatever user id is
 * current then. Records are looked up and added through the session, while deletion and the unread
 * count run raw SQL on the same database handle. The singleton is built lazily with double-checked
 * locking on a volatile field.
 */
package com.quaviza.daomanager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dao.operation.DaoMaster;
import com.dao.operation.DaoSession;
import com.dao.operation.OperationNotice;
import com.dao.operation.OperationNoticeDao;
import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;

import java.util.List;
import java.util.Locale;

//作业和公告管理类
public class OperationDaoManager {
    private static volatile OperationDaoManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private OperationDaoManager() {

    }
    public static OperationDaoManager getInstance() {
        if (instance == null) {
            synchronized (OperationDaoManager.class) {
                if(instance == null){
                    instance = new OperationDaoManager();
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
    protected DaoMaster getDaoMaster() {
        // Opened lazily on first use. A change of user does not reopen it, so close() must run
        // before another user's file is wanted.
        if (daoMaster == null) {
            // For user id 42 this names the file operation_42.db.
            String userDbName = String.format("operation_%s.db", JVolleyUtils.getInstance().userId);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
                    BaseApplication.getInstance(), userDbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        }
        return daoMaster;
    }

    /**
     * 取得DaoSession
     *
     * @return DaoSession
     */
    private DaoSession getDaoSession() {
        // Built from the master on first use and kept until close() clears it.
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        }
        return daoSession;
    }

    /**
     * Nulling both fields makes the next access reopen the database; if closing throws, the fields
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

    /**
     * Returns the first stored notice whose Homeword_id column equals operationId. When there is
     * none, it inserts and returns a new one, so repeated calls for the same id add only one row;
     * classNum is stored only on that first insert.
     */
    public OperationNotice insertCourseHistory(String operationId, String classNum) {
        String sql = String.format(Locale.getDefault(), "where %s=? ", OperationNoticeDao.Properties.Homeword_id.columnName);
        List<OperationNotice> notices = getDaoSession().queryRaw(OperationNotice.class, sql, operationId);
        if(notices==null||notices.isEmpty()){
            OperationNotice operationNotice = new OperationNotice(null, operationId, classNum, 1);
            // The field is non-null here because getDaoSession() ran in the query just above.
            daoSession.insert(operationNotice);
            return operationNotice;
        }
        return notices.get(0);
    }
    //删除
    public void deleteByOperationId(String operationId){
        DaoMaster daoMaster = getDaoMaster();
        // Removes every row with that id, bound as a parameter; an id with no rows changes
        // nothing.
        String sql = String.format("delete from %s where %s=?", OperationNoticeDao.TABLENAME,OperationNoticeDao.Properties.Homeword_id.columnName);
        daoMaster.getDatabase().execSQL(sql, new Object[]{operationId});
    }

    /**
     * True when any row with this Homeword_id exists, whatever its other columns hold.
     */
    public boolean isReadByOperationId(String operationId) {
        String sql = String.format(Locale.getDefault(), "where %s=? ", OperationNoticeDao.Properties.Homeword_id.columnName);
        List<OperationNotice> notices = getDaoSession().queryRaw(OperationNotice.class, sql, operationId);
        if (notices == null || notices.isEmpty())
            return false;
        else
            return true;
    }

    //查询
    public int findUnReadOperationCount(){
        DaoMaster daoMaster = getDaoMaster();
        int number = 0 ;
        // The value 1 is written into the SQL text itself, giving select count(*) from <table>
        // where <status column>=1.
        String sql = String.format("select count(*) from %s where %s=%s", OperationNoticeDao.TABLENAME,OperationNoticeDao.Properties.Status.columnName,1);
        Cursor cursor = null;
        try {
            cursor = daoMaster.getDatabase().rawQuery(sql, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    number = cursor.getInt(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any query failure yields 0, the same as an empty table; the finally block still
            // closes the cursor.
            return 0;
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return number;
    }

}
