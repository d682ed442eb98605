/*
 * Maps SyncTestResult objects to rows of the SQLite table SYNC_TEST_RESULT for greenDAO. It
 * creates and drops the table, binds an entity's fields into statements, and builds or refreshes
 * entities from cursor rows. Every path uses one column order, from ordinal 0 (_id) to ordinal 15
 * (TEST_RESULT). Statement slots are one higher than the ordinal, and cursor columns are counted
 * from a caller's offset. The answer list becomes text through a single SyncTestEntityConverter on
 * write and is parsed back on read.
 */
package com.quaviza.activity.articles.exam.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYNC_TEST_RESULT".
*/
public class SyncTestResultDao extends AbstractDao<SyncTestResult, Long> {

    /**
     * greenDAO's DaoConfig reads this field and the Properties class reflectively by name, so both
     * names must stay as they are.
     */
    public static final String TABLENAME = "SYNC_TEST_RESULT";

    /**
     * Properties of entity SyncTestResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the column order in createTable and the cursor positions in
         * readEntity; id is the only primary-key property and maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property News_id = new Property(1, String.class, "news_id", false, "NEWS_ID");
        public final static Property Category_id = new Property(2, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property Used_time = new Property(3, int.class, "used_time", false, "USED_TIME");
        public final static Property Exam_type = new Property(4, int.class, "exam_type", false, "EXAM_TYPE");
        public final static Property Point = new Property(5, int.class, "point", false, "POINT");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        public final static Property Log_id = new Property(7, String.class, "log_id", false, "LOG_ID");
        public final static Property Rank = new Property(8, int.class, "rank", false, "RANK");
        public final static Property IsLocal = new Property(9, int.class, "isLocal", false, "IS_LOCAL");
        public final static Property IsSync = new Property(10, int.class, "isSync", false, "IS_SYNC");
        public final static Property Syn_sign = new Property(11, int.class, "syn_sign", false, "SYN_SIGN");
        public final static Property Syn_share = new Property(12, int.class, "syn_share", false, "SYN_SHARE");
        public final static Property Syn_sign_gold = new Property(13, int.class, "syn_sign_gold", false, "SYN_SIGN_GOLD");
        public final static Property Syn_share_gold = new Property(14, int.class, "syn_share_gold", false, "SYN_SHARE_GOLD");
        /**
         * Declared as String because the list is stored as converted text, so queries on this
         * property compare that text.
         */
        public final static Property Test_result = new Property(15, String.class, "test_result", false, "TEST_RESULT");
    }

    /**
     * One converter is used both when binding and when reading, which keeps the stored text and
     * the parsing in the same format.
     */
    private final SyncTestEntityConverter test_resultConverter = new SyncTestEntityConverter();

    public SyncTestResultDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also passes a DaoSession to greenDAO's base class.
     */
    public SyncTestResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both statements, so ifNotExists covers the index as well as
        // the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns since they always have a value, while id, the
        // strings and the list may be NULL; _id is INTEGER PRIMARY KEY, so it is SQLite's rowid
        // and gets a fresh value when inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SYNC_TEST_RESULT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NEWS_ID\" TEXT," + // 1: news_id
                "\"CATEGORY_ID\" TEXT," + // 2: category_id
                "\"USED_TIME\" INTEGER NOT NULL ," + // 3: used_time
                "\"EXAM_TYPE\" INTEGER NOT NULL ," + // 4: exam_type
                "\"POINT\" INTEGER NOT NULL ," + // 5: point
                "\"TIME\" INTEGER NOT NULL ," + // 6: time
                "\"LOG_ID\" TEXT," + // 7: log_id
                "\"RANK\" INTEGER NOT NULL ," + // 8: rank
                "\"IS_LOCAL\" INTEGER NOT NULL ," + // 9: isLocal
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 10: isSync
                "\"SYN_SIGN\" INTEGER NOT NULL ," + // 11: syn_sign
                "\"SYN_SHARE\" INTEGER NOT NULL ," + // 12: syn_share
                "\"SYN_SIGN_GOLD\" INTEGER NOT NULL ," + // 13: syn_sign_gold
                "\"SYN_SHARE_GOLD\" INTEGER NOT NULL ," + // 14: syn_share_gold
                "\"TEST_RESULT\" TEXT);"); // 15: test_result
        // A second row with the same CATEGORY_ID, NEWS_ID and LOG_ID violates this index; for
        // example, inserting (c1, n1, h1) twice fails the second time. Rows with NULL in any of
        // the three never clash, because SQLite treats NULLs as distinct in unique indexes.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SYNC_TEST_RESULT_CATEGORY_ID_NEWS_ID_LOG_ID ON \"SYNC_TEST_RESULT\"" +
                " (\"CATEGORY_ID\" ASC,\"NEWS_ID\" ASC,\"LOG_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's indexes with it, including the unique index made in
        // createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYNC_TEST_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SyncTestResult entity) {
        // Needed when a statement is reused: a null field is skipped below, and without clearing
        // it would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, that is NULL, so an insert receives a new rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(2, news_id);
        }
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(3, category_id);
        }
        // Bind slots are 1-based, one higher than the Property ordinal, and int values widen to
        // long for binding.
        stmt.bindLong(4, entity.getUsed_time());
        stmt.bindLong(5, entity.getExam_type());
        stmt.bindLong(6, entity.getPoint());
        stmt.bindLong(7, entity.getTime());
 
        String log_id = entity.getLog_id();
        if (log_id != null) {
            stmt.bindString(8, log_id);
        }
        stmt.bindLong(9, entity.getRank());
        stmt.bindLong(10, entity.getIsLocal());
        stmt.bindLong(11, entity.getIsSync());
        stmt.bindLong(12, entity.getSyn_sign());
        stmt.bindLong(13, entity.getSyn_share());
        stmt.bindLong(14, entity.getSyn_sign_gold());
        stmt.bindLong(15, entity.getSyn_share_gold());
 
        // A null list is left NULL; any other list is stored as the converter's text.
        ArrayList<SyncTestEntity> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(16, test_resultConverter.convertToDatabaseValue(test_result));
        }
    }

    /**
     * Same bindings for the platform SQLiteStatement; the two overloads must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SyncTestResult entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(2, news_id);
        }
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(3, category_id);
        }
        stmt.bindLong(4, entity.getUsed_time());
        stmt.bindLong(5, entity.getExam_type());
        stmt.bindLong(6, entity.getPoint());
        stmt.bindLong(7, entity.getTime());
 
        String log_id = entity.getLog_id();
        if (log_id != null) {
            stmt.bindString(8, log_id);
        }
        stmt.bindLong(9, entity.getRank());
        stmt.bindLong(10, entity.getIsLocal());
        stmt.bindLong(11, entity.getIsSync());
        stmt.bindLong(12, entity.getSyn_sign());
        stmt.bindLong(13, entity.getSyn_share());
        stmt.bindLong(14, entity.getSyn_sign_gold());
        stmt.bindLong(15, entity.getSyn_share_gold());
 
        ArrayList<SyncTestEntity> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(16, test_resultConverter.convertToDatabaseValue(test_result));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start anywhere in the cursor row, and a NULL _id
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SyncTestResult readEntity(Cursor cursor, int offset) {
        // Arguments go by position into the all-field constructor, so their order must follow both
        // its parameters and the column ordinals. Nullable columns become null when NULL, and NOT
        // NULL integer columns are read directly.
        SyncTestResult entity = new SyncTestResult( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // news_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // category_id
            cursor.getInt(offset + 3), // used_time
            cursor.getInt(offset + 4), // exam_type
            cursor.getInt(offset + 5), // point
            cursor.getLong(offset + 6), // time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // log_id
            cursor.getInt(offset + 8), // rank
            cursor.getInt(offset + 9), // isLocal
            cursor.getInt(offset + 10), // isSync
            cursor.getInt(offset + 11), // syn_sign
            cursor.getInt(offset + 12), // syn_share
            cursor.getInt(offset + 13), // syn_sign_gold
            cursor.getInt(offset + 14), // syn_share_gold
            cursor.isNull(offset + 15) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 15)) // test_result
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SyncTestResult entity, int offset) {
        // Refreshes an existing object in place, using the same column mapping as the method
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNews_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategory_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsed_time(cursor.getInt(offset + 3));
        entity.setExam_type(cursor.getInt(offset + 4));
        entity.setPoint(cursor.getInt(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
        entity.setLog_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRank(cursor.getInt(offset + 8));
        entity.setIsLocal(cursor.getInt(offset + 9));
        entity.setIsSync(cursor.getInt(offset + 10));
        entity.setSyn_sign(cursor.getInt(offset + 11));
        entity.setSyn_share(cursor.getInt(offset + 12));
        entity.setSyn_sign_gold(cursor.getInt(offset + 13));
        entity.setSyn_share_gold(cursor.getInt(offset + 14));
        entity.setTest_result(cursor.isNull(offset + 15) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 15)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SyncTestResult entity, long rowId) {
        // The rowid from the insert equals _id, so writing it back gives the caller the new key; a
        // first insert into a table that has never held rows sets id to 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SyncTestResult entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SyncTestResult entity) {
        // True once id is set, as updateKeyAfterInsert and readEntity do.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows updates, which match rows by the _id key.
        return true;
    }
    
}
