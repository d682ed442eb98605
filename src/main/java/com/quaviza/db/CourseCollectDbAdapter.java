/*
 * Keeps the current user's course collection in a local SQLite table, one row per course id and
 * user id, with a status column marking each row as locally added, synced or logically deleted.
 * getInstance refreshes the inherited userId on every call, so each query is limited to the user
 * current when the adapter was fetched. saveCourseCollect upserts rows as STATUS_ADD and
 * deleteCourseCollectInfo only flips them to STATUS_DEL. getUnSyncList gathers both kinds for
 * upload, while the read methods hide deleted rows and updateTable swaps in server data inside one
 * transaction.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.entity.CourseEntity;
import com.quaviza.utils.LogUtil;

import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseCollectDbAdapter extends BaseDbAdapter {

  // 表名
  final static String TABLE_COURSE_COLLECT = "TABLE_COURSE_COLLECT";

  // id
  public final static String COL_CAT_ID = "col_cat_id";
  // 课程名
  public final static String COL_CAT_NAME = "col_cat_name";
  public final static String COL_IS_BOOK = "col_is_book";
  public final static String COL_RANK = "col_rank";
  // 关注数
  public final static String COL_GUANZHU = "col_guanzhu";
  //  小图标
  public final static String COL_LMPIC = "col_lmpic";
  // 节数
  public final static String COL_NUM = "col_num";
  // 最后更新时间
  public final static String COL_UPDATE_TIME = "col_update_time";
  //  是否关闭
  public final static String COL_CLOSE = "col_close";
  public final static String COL_TING = "col_ting";
  public final static String COL_TYPE = "col_type";

  //  所属父级课程
  public final static String COL_TOP_ID = "col_top_id";
  //  所属父级课程名称
  public final static String COL_TOP_NAME = "col_top_name";

  //  已观看节数
  public final static String COL_FINISH_COUNT = "col_finish_count";
  //  类型
  public static final String COL_CLASS_TYPE = "col_class_type";

  // 状态
  public static final String COL_COURSE_STATUS = "col_course_status";
  /**
   * Row states: 0 means changed locally and not yet uploaded, 1 means matches the server, and 2
   * means removed locally but kept so the removal can still be uploaded.
   */
  public static final int STATUS_ADD = 0;
  public static final int STATUS_SYNC = 1;
  public static final int STATUS_DEL = 2;

  private CourseCollectDbAdapter() {
  }

  private static CourseCollectDbAdapter instance;

  /**
   * The user id is refreshed even when the instance already exists, so callers should fetch the
   * adapter again after the user changes instead of holding on to it.
   */
  public static CourseCollectDbAdapter getInstance() {
    if (instance == null) {
      synchronized (CourseCollectDbAdapter.class) {
        if (instance == null) {
          instance = new CourseCollectDbAdapter();
        }
      }
    }
    instance.refreshUserId();
    return instance;
  }


  /**
   * 保存用户课程收藏信息
   */
  public void saveCourseCollect(CourseEntity items) {
    ContentValues cv = new ContentValues();
    cv.put(COL_USER_ID, userId);
    cv.put(COL_CAT_ID, items.catid);
    cv.put(COL_CAT_NAME, items.catname);
    cv.put(COL_IS_BOOK, items.isBook);
    cv.put(COL_RANK, items.rank);
    cv.put(COL_GUANZHU, items.guanzhu);
    cv.put(COL_LMPIC, items.lmpic);
    cv.put(COL_NUM, items.num);
    cv.put(COL_UPDATE_TIME, items.updatetime);
    cv.put(COL_CLOSE, items.close);
    cv.put(COL_TING, items.ting);
    cv.put(COL_TYPE, items.type);
    cv.put(COL_TOP_ID, items.topid);
    cv.put(COL_TOP_NAME, items.topname);
    cv.put(COL_FINISH_COUNT, items.finishcount);
    cv.put(COL_CLASS_TYPE, items.classtype);
    // Status is reset to STATUS_ADD on update too, so a synced or deleted course that is saved
    // again becomes pending upload and visible again.
    cv.put(COL_COURSE_STATUS, STATUS_ADD);
    Cursor c = null;
    try {
      // The same clause serves as the existence check and as the where clause of the update, so
      // only this user's row for this course is touched.
      String selection = String.format("%s='%s' and %s='%s'"
          , COL_CAT_ID, items.catid
          , COL_USER_ID, userId);
      c = db.query(TABLE_COURSE_COLLECT, new String[]{COL_CAT_ID}, selection, null, null, null, null);
      if (c != null && c.getCount() > 0) {
        updateData(TABLE_COURSE_COLLECT, cv, selection, null);
      } else {
        insertData(TABLE_COURSE_COLLECT, cv);
      }
    } catch (Exception e) {
      // Failures are only printed, so the caller cannot tell whether the row was written.
      e.printStackTrace();
    } finally {
      if (c != null) {
        c.close();
      }
    }
  }

  /**
   * 获取需要同步的数据
   */
  public JsonArray getUnSyncList() {
    JsonArray unupload = new JsonArray();
    Cursor c = null;
    try {
      // Rows in either STATUS_ADD or STATUS_DEL are selected, which lets logical deletes reach the
      // server along with additions.
      String sql = String.format(Locale.getDefault(), "select %s,%s from %s where %s=%s and %s!=%d"
          , COL_CAT_ID, COL_COURSE_STATUS
          , TABLE_COURSE_COLLECT
          , COL_USER_ID, userId
          , COL_COURSE_STATUS, STATUS_SYNC);
      c = db.rawQuery(sql, null);
      if (c != null && c.moveToFirst()) {
        do {
          JsonObject j = new JsonObject();
          j.addProperty("catid", c.getString(0));
          // 与本地数据不一样，即0是1，非0为0
          int status = c.getInt(1) == 0 ? 1 : 0;
          // For example, a row stored as STATUS_ADD (0) is sent with status 1, and a STATUS_DEL
          // (2) row is sent with status 0.
          j.addProperty("status", status);
          unupload.add(j);
        } while (c.moveToNext());
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (c != null) {
        c.close();
      }
    }
    // The result is empty, never null, when there are no pending rows or the query fails.
    return unupload;
  }

  /**
   * Returns null, not an empty list, when no row matches or the query throws before the first row
   * is read. A negative limit makes SQLite return every row.
   */
  private ArrayList<CourseEntity> getCourseCollect(int limit) {
    ArrayList<CourseEntity> result = null;
    Cursor c = null;
    try {
      String sql = String.format(Locale.getDefault(), "select * from %s where %s=%s and %s!=%d limit 0,%d"
          , TABLE_COURSE_COLLECT
          , COL_USER_ID, userId
          , COL_COURSE_STATUS, STATUS_DEL
          , limit);
      c = db.rawQuery(sql, null);
      if (c != null && c.moveToFirst()) {
        result = new ArrayList<>();
        // Column indexes are looked up once before the loop rather than once per row.
        int idColumn = c.getColumnIndex(COL_CAT_ID);
        int catnameColumn = c.getColumnIndex(COL_CAT_NAME);
        int isbookColumn = c.getColumnIndex(COL_IS_BOOK);
        int rankColumn = c.getColumnIndex(COL_RANK);
        int guanzhuColumn = c.getColumnIndex(COL_GUANZHU);
        int lmpicColumn = c.getColumnIndex(COL_LMPIC);
        int numColumn = c.getColumnIndex(COL_NUM);
        int updatatimeColumn = c.getColumnIndex(COL_UPDATE_TIME);
        int closeColumn = c.getColumnIndex(COL_CLOSE);
        int tingColumn = c.getColumnIndex(COL_TING);
        int typeColumn = c.getColumnIndex(COL_TYPE);
        int topIdColumn = c.getColumnIndex(COL_TOP_ID);
        int topNameColumn = c.getColumnIndex(COL_TOP_NAME);
        int finishColumn = c.getColumnIndex(COL_FINISH_COUNT);
        int classTypeColumn = c.getColumnIndex(COL_CLASS_TYPE);

        do {
          CourseEntity item = new CourseEntity();
          item.catid = c.getInt(idColumn);
          item.catname = c.getString(catnameColumn);
          item.isBook = c.getString(isbookColumn);
          item.rank = c.getInt(rankColumn);
          item.guanzhu = c.getInt(guanzhuColumn);
          item.lmpic = c.getString(lmpicColumn);
          item.num = c.getInt(numColumn);
          item.updatetime = c.getString(updatatimeColumn);
          item.close = c.getString(closeColumn);
          item.ting = c.getString(tingColumn);
          item.type = c.getInt(typeColumn);
          item.topid = c.getString(topIdColumn);
          item.topname = c.getString(topNameColumn);
          item.finishcount = c.getInt(finishColumn);
          item.classtype = c.getInt(classTypeColumn);
          // Rows whose course id reads as 0 are skipped, so the list can be empty even though the
          // cursor had rows.
          if (item.catid != 0) {
            result.add(item);
          }
        } while (c.moveToNext());
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return result;
  }

  /**
   * 获得全部的用户课程收藏信息
   */
  private ArrayList<CourseEntity> getAllCourseCollect() {
    // With -1 the clause becomes "limit 0,-1", which gives all of this user's non-deleted rows.
    return getCourseCollect(-1);
  }


  /**
   * 获取需要同步的课程
   */
  public Observable<ArrayList<CourseEntity>> getCourseListUnSync() {
    // Each subscription runs the query on a new thread and delivers on the Android main thread. It
    // emits every non-deleted row whatever its sync state, and swaps null for an empty list so
    // subscribers always get a list.
    return Observable.create(new Observable.OnSubscribe<ArrayList<CourseEntity>>() {
      @Override
      public void call(Subscriber<? super ArrayList<CourseEntity>> subscriber) {
        ArrayList<CourseEntity> data = getAllCourseCollect();
        subscriber.onNext(data != null ? data : new ArrayList<CourseEntity>());
        subscriber.onCompleted();
      }
    }).subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 逻辑删除该收藏
   *
   * @param id 课程id
   */
  public void deleteCourseCollectInfo(int id) {
    // Marks the row rather than removing it so getUnSyncList still reports it, with status 0. If
    // no row matches, nothing changes.
    String sql = String.format(Locale.getDefault(), "update %s set %s=%d where %s=%d and %s=%s"
        , TABLE_COURSE_COLLECT
        , COL_COURSE_STATUS, STATUS_DEL
        , COL_CAT_ID, id
        , COL_USER_ID, userId);
    db.execSQL(sql);
  }

  /**
   * @param list 要插入的数据
   * @param type 为2时删除该类型的记录，否则删除类型不为2的记录
   */
  public synchronized void updateTable(ArrayList<ContentValues> list, int type) {
    // The raw SQLiteDatabase is taken from the wrapper to control the transaction, and the method
    // lock keeps two replacements from interleaving.
    SQLiteDatabase db = this.db.getDB();
    db.beginTransaction(); // 手动设置开始事务
    try {
      // The class-type column is compared with STATUS_DEL's value 2. For example, type 2 clears
      // only class-type-2 rows, while type 0 or 1 clears every other class type and keeps
      // class-type-2 rows.
      if (type == STATUS_DEL) {
        db.execSQL(String.format("delete from %s where %s=%s and %s=%s"
            , TABLE_COURSE_COLLECT
            , COL_USER_ID, userId
            , COL_CLASS_TYPE, type), new Object[]{});
      } else {
        db.execSQL(String.format("delete from %s where %s=%s and %s!=%s"
            , TABLE_COURSE_COLLECT
            , COL_USER_ID, userId
            , COL_CLASS_TYPE, STATUS_DEL), new Object[]{});
      }
      // With a null or empty list the method only clears the selected rows.
      if (list != null && list.size() != 0) {
        insertData(TABLE_COURSE_COLLECT, list);
      }
      // If anything above throws, this is skipped and endTransaction rolls back the delete and the
      // inserts together.
      db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
    } catch (Exception e) {
      e.printStackTrace();
      LogUtil.e("------------事务失败！");
    } finally {
      db.endTransaction(); //处理完成
    }
  }

  /**
   * Returns true only when the count of non-deleted rows for this course and user is exactly 1. A
   * count of 0 or more than 1, or any query error, gives false.
   */
  public boolean isCollectById(int catid) {
    Cursor c = null;
    try {
      String sql = String.format(Locale.getDefault(), "select count(%s) from %s where %s=%d and %s=%s and %s!=%d"
          , COL_CAT_ID
          , TABLE_COURSE_COLLECT
          , COL_CAT_ID, catid
          , COL_USER_ID, userId
          , COL_COURSE_STATUS, STATUS_DEL);
      c = db.rawQuery(sql, null);
      if (c != null && c.moveToFirst() && c.getInt(0) == 1) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return false;
  }
}
