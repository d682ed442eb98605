/*
 * Keeps one lazily opened greenDAO database per user for word-spelling practice. Each
 * WordSpellRecord row holds a score and sync flag, and its WordInfo rows are linked by the
 * record's generated id. The file name is fixed on the first access after start-up or after close,
 * so close must run before the next access can open another user's file. Unsynced records are read
 * where sync status is 0, and updateRecordSyncStatus flags every row as 1.
 */
package com.quaviza.daomanager;

import android.database.sqlite.SQLiteDatabase;

import com.dao.book.DaoMaster;
import com.dao.book.DaoSession;
import com.dao.book.WordInfo;
import com.dao.book.WordSpellRecord;
import com.dao.book.WordSpellRecordDao;
import com.quaviza.BaseApplication;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.http.JVolleyUtils;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Des 控制greenDao
 */
public class BookDaoManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile BookDaoManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private BookDaoManager() {
    }

    public static BookDaoManager getInstance() {
        if (instance == null) {
            synchronized (BookDaoManager.class) {
                if (instance == null) {
                    instance = new BookDaoManager();
                }
            }
        }
        return instance;
    }

    protected DaoMaster getDaoMaster() {
        // JVolleyUtils userId is read only here, when no master exists, so a later change of user
        // is not seen until close() clears the cached master.
        if (daoMaster == null) {
            // 每个用户一个数据库文件
            String DB_NAME = String.format("book_%s.db",JVolleyUtils.getInstance().userId);
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), DB_NAME, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        }
        return daoMaster;
    }

    private DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        }
        return daoSession;
    }
    public void close(){
        try {
            if (daoMaster != null) {
                daoMaster.getDatabase().close();
                // Both fields are cleared so that the next getDaoSession opens a new helper and
                // database instead of reusing the closed one.
                daoSession = null;
                daoMaster = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * 插入拼写练习记录
     *
     * @param words   单词列表
     * @param book_id bookId
     * @param unit_id unitId
     * @param tag_id  tagId
     */
    public void insertSpellRecord(ArrayList<BackWordEntity> words, int book_id, int unit_id, int tag_id) {
        // serverTimeDiff is in seconds and is scaled to milliseconds to give a server-aligned
        // timestamp; a diff of 5 adds 5000 ms.
        long time = System.currentTimeMillis() + JVolleyUtils.getInstance().serverTimeDiff * 1000;
        WordSpellRecord spellRecord = new WordSpellRecord(null, book_id, unit_id, tag_id, time, getScore(words),0);
        // The record is inserted first because its generated id becomes the foreign key on every
        // WordInfo. The words are then inserted in one transaction.
        long spell_record_id = getDaoSession().insert(spellRecord);
        WordInfo wordInfo[] = new WordInfo[words.size()];
        for (int i = 0; i < words.size(); i++) {
            wordInfo[i] = words.get(i).toGreenWord(spell_record_id);
        }
        getDaoSession().getWordInfoDao().insertInTx(wordInfo);
    }

    private int getScore(ArrayList<BackWordEntity> words){
        if(words==null || words.size()==0)
            return 0;
        int size = 0;
        for(BackWordEntity word : words){
            if(word.isRight)
                size++;
        }
        // Integer percentage, truncated: 2 right out of 3 gives 200/3 = 66.
        return size*100/words.size();
    }

    public WordSpellRecord getLastSpellRecord(int bookId,int unitId){
        try {
            QueryBuilder<WordSpellRecord> recordQueryBuilder = getDaoSession().queryBuilder(WordSpellRecord.class);
            recordQueryBuilder.where(WordSpellRecordDao.Properties.BookId.eq(bookId),WordSpellRecordDao.Properties.UnitId.eq(unitId));
            recordQueryBuilder.orderDesc(WordSpellRecordDao.Properties.Time);
            // Sorted newest first. With no rows, get(0) throws, so the method returns null both
            // when there is no record and when the query fails.
            return recordQueryBuilder.list().get(0);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public long getLastSpellRecordCount(int bookId,int unitId){
        try {
            QueryBuilder<WordSpellRecord> recordQueryBuilder = getDaoSession().queryBuilder(WordSpellRecord.class);
            recordQueryBuilder.where(WordSpellRecordDao.Properties.BookId.eq(bookId),WordSpellRecordDao.Properties.UnitId.eq(unitId));
            return recordQueryBuilder.count();
        }catch (Exception e){
            // A failed count reads the same as having no records.
            return 0;
        }
    }

    /**
     * 获取未同步记录
     */
    public List<WordSpellRecord> getUnSyncSpellRecord(){
        try {
            QueryBuilder<WordSpellRecord> recordQueryBuilder = getDaoSession().queryBuilder(WordSpellRecord.class);
            recordQueryBuilder.where(WordSpellRecordDao.Properties.Sync_status.eq(0));
            return recordQueryBuilder.list();
        }catch (Exception e){
            e.printStackTrace();
        }
        // null means the query failed, while an empty list means every record is synced.
        return null;
    }

    public void updateRecordSyncStatus(){
        // No WHERE clause, so every row is flagged as synced, including rows inserted after
        // getUnSyncSpellRecord was read. The table name is written as a literal, while the column
        // name comes from the DAO.
        getDaoSession().getDatabase().execSQL(String.format("update %s set %s=1 ","WORD_SPELL_RECORD", WordSpellRecordDao.Properties.Sync_status
        .columnName));
    }
}
