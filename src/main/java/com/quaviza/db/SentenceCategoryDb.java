/*
 * Stores the current user's sentence categories in one table, one row per category id, with a flag
 * that marks the default category. Callers get the shared instance through getInstance, which
 * refreshes the user id that every statement filters on or writes. Rows are added one at a time or
 * replaced all at once by addCategoryList, then renamed, deleted, read back as a full list or as
 * the default id, and changeDefaultCat moves the default flag. Most methods print and swallow
 * exceptions, so callers get no failure signal.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quaviza.entity.SentenceCategory;
import com.quaviza.utils.LogUtil;

import java.util.ArrayList;
import java.util.Locale;

public class SentenceCategoryDb extends BaseDbAdapter {
	public final static String TABLE_SENTENCE_CATEGORY = "table_sentence_category";

	public final static String COL_SENTENCE_CATEGORY_ID = "col_sentence_category_id";
	public final static String COL_SENTENCE_CATEGORY_NAME = "col_sentence_category_name";
	public final static String COL_SENTENCE_CATEGORY_STATUS = "col_sentence_category_status";
	public final static String COL_SENTENCE_CATEGORY_NUM = "col_sentence_category_num";
	public static final String COL_SENTENCE_CATEGORY_IS_DEFAULT = "col_sentence_category_is_default";
	public static final String COL_SENTENCE_CATEGORY_UPDATE_TIME = "col_sentence_category_update_time";

    /**
     * Shared instance, created lazily by getInstance; the private constructor forces all access
     * through that method.
     */
    private static SentenceCategoryDb instance =null;
	private SentenceCategoryDb(){
	}
	public static SentenceCategoryDb getInstance(){
		if(instance ==null){
			synchronized (SentenceCategoryDb.class){
				if(instance==null){
					instance=new SentenceCategoryDb();
				}
			}
		}
		// Runs on every call, not only at creation, so the returned adapter works with whichever
		// user is current at the moment of the call.
		instance.refreshUserId();
		return instance;
	}

	public void addCategory(SentenceCategory category) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("col_user_id", userId);

		contentValues.put(COL_SENTENCE_CATEGORY_ID, category.cid);

		contentValues.put(COL_SENTENCE_CATEGORY_NAME, category.catname);
		// New categories always start with status 1 and a count of 0; only the id, name and
		// default flag are taken from the entity.
		contentValues.put(COL_SENTENCE_CATEGORY_STATUS, 1);
		contentValues.put(COL_SENTENCE_CATEGORY_NUM, 0);
		contentValues.put(COL_SENTENCE_CATEGORY_IS_DEFAULT, category.defaultflag);

		try {
			insertData(TABLE_SENTENCE_CATEGORY, contentValues);
        } catch (Exception e) {
        	e.printStackTrace();
        }
	}
	
	/**
	 * 修改分类名
	 * @param categoryId 分类id
	 * @param categoryNewName 分类要修改的新名称
	 */
	public void changeCategoryName(int categoryId, String categoryNewName) {
		try {
			// 转义单引号，避免名称破坏SQL语句
			String escapedName = categoryNewName == null ? null : categoryNewName.replace("'", "''");
			String sql = String.format(Locale.getDefault(), "update %s set %s='%s' where %s=%d and %s='%s'", TABLE_SENTENCE_CATEGORY, COL_SENTENCE_CATEGORY_NAME, escapedName, COL_SENTENCE_CATEGORY_ID, categoryId, "col_user_id", userId);
			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 删除分类
	 * @param cid 分类id
	 */
	public void deleteCategory(int cid) {
		deleteData(TABLE_SENTENCE_CATEGORY, String.format("%s='%s' and %s='%s'", "col_user_id", userId, COL_SENTENCE_CATEGORY_ID, cid), null);
	}
	
	public String getDefaultCategoryId(){
		Cursor cursor = null;
		// Stays "0" when no row for this user has the default flag set, and is reset to "0" if the
		// query throws.
		String str="0";
		try {
			String sql = String.format("select %s from %s where %s=%s and %s=1"
					, COL_SENTENCE_CATEGORY_ID, TABLE_SENTENCE_CATEGORY
					, "col_user_id", userId
					, COL_SENTENCE_CATEGORY_IS_DEFAULT);
			cursor = db.rawQuery(sql, null);
			if (cursor != null && cursor.moveToFirst()) {
				str = cursor.getString(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			str="0";
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return str;
	}
	
	public ArrayList<SentenceCategory> getAllCategory() {
		// Stays null when the user has no categories, so callers must check for null rather than
		// an empty list.
		ArrayList<SentenceCategory> list = null;
		Cursor cursor = null;
		try {
			String where = String.format("%s='%s'", "col_user_id", userId);

			cursor = db.query(TABLE_SENTENCE_CATEGORY, null, where, null, null, null, null);

			if (cursor != null && cursor.moveToFirst()) {
				list = new ArrayList<>();
				do {
					SentenceCategory category = new SentenceCategory();
					category.cid  = cursor.getInt(cursor.getColumnIndex(COL_SENTENCE_CATEGORY_ID));
					category.catname = cursor.getString(cursor.getColumnIndex(COL_SENTENCE_CATEGORY_NAME));
					category.defaultflag = cursor.getInt(cursor.getColumnIndex(COL_SENTENCE_CATEGORY_IS_DEFAULT));
					list.add(category);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	public void addCategoryList(ArrayList<SentenceCategory> resultList) {
		SQLiteDatabase db2 = db.getDB();
		db2.beginTransaction();
		try {
			// Removes every row of the table, not only the current user's, before the new list is
			// inserted.
			db2.execSQL("delete from " + TABLE_SENTENCE_CATEGORY);
			for (SentenceCategory category : resultList) {
				// addCategory catches its own exceptions, so one failed insert neither stops the
				// loop nor keeps the transaction from being marked successful.
				addCategory(category);
			}
			db2.setTransactionSuccessful();
        } catch (Exception e) {
        	e.printStackTrace();
        	LogUtil.e("------------事务失败！");
        } finally {
			db2.endTransaction();
        }
		
	}
	
	/**
	 * 修改默认分类
	 * @param cid 更改后的分类id
	 */
	public void changeDefaultCat(int cid){
		try {
			String updata="update %s set %s=0 where %s='%s' and %s=1";
			// Clearing the current user's old flag first and setting the new one second leaves
			// only the cid row flagged; if cid has no row, the user ends up with no default and
			// getDefaultCategoryId returns "0".
			String updataSql = String.format(updata,TABLE_SENTENCE_CATEGORY,COL_SENTENCE_CATEGORY_IS_DEFAULT,"col_user_id",userId,COL_SENTENCE_CATEGORY_IS_DEFAULT);
			String sql = String.format("update %s set %s=1 where %s='%s' and %s='%s'", TABLE_SENTENCE_CATEGORY, COL_SENTENCE_CATEGORY_IS_DEFAULT,"col_user_id",userId, COL_SENTENCE_CATEGORY_ID, cid);
			db.execSQL(updataSql);
			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
