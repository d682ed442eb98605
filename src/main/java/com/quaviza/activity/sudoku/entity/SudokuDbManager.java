/*
 * Keeps one greenDAO master and session open on a database file named per user, and switches files
 * when the user id in JVolleyUtils changes. All access goes through getDaoSession, which compares
 * the current user id with the one the database was opened for. On a mismatch it closes the
 * database and calls itself again to open the new user's file. On top of this the class saves
 * sudoku rows, copies a stored row's results onto a Content item, and deletes every row of an
 * article.
 */
package com.quaviza.activity.sudoku.entity;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.quaviza.BaseApplication;
import com.quaviza.entity.Content;
import com.quaviza.http.JVolleyUtils;

import java.util.Locale;

import org.greenrobot.greendao.database.Database;

public class SudokuDbManager {
    /**
     * Id of the user whose database is open; set only when daoMaster is created.
     */
    private String currentUserId;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    /**
     * Base of the file name, which becomes "<name>_<userId>.db", for example "sudoku_42.db". It is
     * protected, so a subclass can point to a different file.
     */
    protected String getDbName() {
        return "sudoku";
    }

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile SudokuDbManager instance;

    public static SudokuDbManager getInstance() {
        if (instance == null) {
            synchronized (SudokuDbManager.class) {
                if (instance == null) {
                    instance = new SudokuDbManager();
                }
            }
        }
        return instance;
    }

    protected SudokuDbManager() {
        // Opens the database as soon as the instance is created, not on first use.
        getDaoSession();
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = JVolleyUtils.getInstance().userId;
            String file = String.format(getDbName() + "_%s.db", currentUserId);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), file, null);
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
     * Both fields are cleared only after db.close() returns; if closing throws, the exception is
     * printed and the fields keep their old values.
     */
    public void close() {
        try {
            if (daoMaster != null) {
                Database db = daoMaster.getDatabase();
                db.close();
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Because of the unique index on category, article and position, saving the same three values
     * again replaces the old row instead of adding a second one.
     */
    public void saveSentence(SudokuEntity entity) {
        getDaoSession().insertOrReplace(entity);
    }


    /**
     * Fills entity in place from the row matching category, article and position. If there is no
     * row, or any exception is thrown, including from unique() or the database, the result is
     * cleared and the three counts are reset to 0.
     */
    public void updateSentence(Content entity, String catId, String articleId, int position) {
        try {
            SudokuEntity querySudoku = getDaoSession().getSudokuEntityDao().queryBuilder()
                    .where(SudokuEntityDao.Properties.CatId.eq(catId),
                            SudokuEntityDao.Properties.ArticleId.eq(articleId),
                            SudokuEntityDao.Properties.Position.eq(position))
                    .unique();
            if (querySudoku != null) {
                entity.setResult(querySudoku.getResult());
                entity.setCorrect(querySudoku.getCorrect());
                entity.setWordNum(querySudoku.getWordNum());
                entity.difficulty = querySudoku.getDifficulty();
            } else {
                entity.setResult(null);
                entity.setCorrect(0);
                entity.setWordNum(0);
                entity.difficulty = 0;
            }
        } catch (Exception e) {
            entity.setResult(null);
            entity.setCorrect(0);
            entity.setWordNum(0);
            entity.difficulty = 0;
        }
    }

    /**
     * Deletes every position of the article in one statement, with both ids passed as bound
     * parameters. An SQLException is printed and not rethrown.
     */
    public void clearRecord(String catId, String articleId) {
        String sql = String.format(Locale.getDefault(), "delete from %s where %s=? and %s=?", SudokuEntityDao.TABLENAME,
                SudokuEntityDao.Properties.CatId.columnName, SudokuEntityDao.Properties.ArticleId.columnName);
        Database database = getDaoSession().getDatabase();
        try {
            database.execSQL(sql, new Object[]{catId, articleId});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
