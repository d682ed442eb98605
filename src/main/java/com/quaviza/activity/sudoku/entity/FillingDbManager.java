/*
 * Lazily created singleton over the database named "filling". It saves, reads and deletes
 * FillingResult rows through the session it inherits from SudokuDbManager. Saving replaces any row
 * with the same category and article pair, reading matches on article id alone, and deleting
 * matches both ids with raw SQL.
 */
package com.quaviza.activity.sudoku.entity;

import android.database.SQLException;

import java.util.Locale;

import org.greenrobot.greendao.database.Database;

public class FillingDbManager extends SudokuDbManager {
    private static volatile FillingDbManager instance;

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads, and the second null check inside the lock stops two threads creating two instances.
     */
    public static FillingDbManager getInstance() {
        if (instance == null) {
            synchronized (SudokuDbManager.class) {
                if (instance == null) {
                    instance = new FillingDbManager();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getDbName() {
        return "filling";
    }

    public void saveFillingResult(FillingResult mode) {
        // The table has a unique index on (CATID, ARTICLE_ID), so an insert for an existing pair
        // replaces that row instead of adding a second one.
        getDaoSession().insertOrReplace(mode);
    }

    /**
     * Filters on article id only, so if one article is stored under several catids, limit(1)
     * returns just one of them; no match or any exception yields null.
     */
    public FillingResult getFillingResult(String sentenceId) {
        try {
            return getDaoSession().getFillingResultDao().queryBuilder()
                    .where(FillingResultDao.Properties.Article_id.eq(sentenceId))
                    .limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 清除之前的填充结果
     */
    public void clearFillResult(String catId, String sentenceId) {
        // Table and column names come from the generated DAO so the SQL follows the schema; the
        // two ids are bound as parameters rather than formatted into the string.
        String format = String.format(Locale.getDefault(), "delete from %s where %s=? and %s=?",
                FillingResultDao.TABLENAME, FillingResultDao.Properties.Catid.columnName,
                FillingResultDao.Properties.Article_id.columnName);
        Database database = getDaoSession().getDatabase();
        try {
            // A failed delete is printed and swallowed, so callers cannot tell whether any row was
            // removed.
            database.execSQL(format, new Object[]{catId, sentenceId});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
