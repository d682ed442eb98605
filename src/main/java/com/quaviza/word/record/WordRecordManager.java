/*
 * Lazily created singleton giving access to a per-user database file named after the user id from
 * JVolleyUtils. Each DAO access compares that id with the one the database was opened for; on a
 * mismatch it closes the old database and reopens for the new user. saveWord inserts or replaces
 * by the unique word column. getWord returns the first match, or null when nothing matches or the
 * query throws.
 */
package com.quaviza.word.record;

import android.database.sqlite.SQLiteDatabase;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;

import java.util.List;

public class WordRecordManager {


    private DaoMaster daoMaster;
    private DaoSession daoSession;
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile WordRecordManager instance;
    private String currentUserId;

    public static WordRecordManager getInstance() {
        if (instance == null) {
            synchronized (WordRecordManager.class) {
                if (instance == null) {
                    instance = new WordRecordManager();
                }
            }
        }
        return instance;
    }

    private WordRecordManager() {
        // Opens the database for the current user as soon as the singleton is created.
        getDaoSession();
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            currentUserId = JVolleyUtils.getInstance().userId;
            String name = String.format("word_record_%s.db", currentUserId);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), name, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else if (!JVolleyUtils.getInstance().userId.equals(currentUserId)){//用户发生切换了
            // close nulls daoMaster, so the recursive call takes the first branch and opens the
            // new user's file.
            close();
            return getDaoMaster();
        }
        return daoMaster;
    }

    protected DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else if (!JVolleyUtils.getInstance().userId.equals(currentUserId)){//用户发生切换了
            // close nulls both fields, so the recursive call builds a fresh master and session.
            close();
            return getDaoSession();
        }
        return daoSession;
    }

    public void close() {
        try {
            if (daoMaster != null) {
                daoMaster.getDatabase().close();
                // The fields are cleared only after the close succeeds; if it throws, they stay
                // set and the error is just printed.
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveWord(WordRecordEntity wordRecordEntity) { 
        WordRecordEntityDao wordRecordEntityDao = getDaoSession().getWordRecordEntityDao();  
        // Goes through getDaoSession, so a user switch is detected first; the unique WORD index
        // makes this replace any earlier record for the same word.
        wordRecordEntityDao.insertOrReplace(wordRecordEntity);
    }

    public WordRecordEntity getWord(String word) {
        List<WordRecordEntity> wordRecordEntities = null;
        try {
            // Limited to one row, since WORD is unique anyway.
            wordRecordEntities = getDaoSession().getWordRecordEntityDao().queryBuilder()
                    .where(WordRecordEntityDao.Properties.Word.eq(word))
                    .limit(1).list();
        } catch (Exception e) {
            e.printStackTrace();
            // Errors are printed and reported as null, exactly like a missing word.
            return null;
        }

        if (wordRecordEntities != null && wordRecordEntities.size() > 0) {
            return wordRecordEntities.get(0);
        } else {
            return null;
        }
    }
}
