/*
 * Maps PhoneticExamResult objects to rows of the PHONETIC_EXAM_RESULT table through greenDAO's
 * AbstractDao. createTable defines seven columns and a unique index on (CATID, YID). The
 * bindValues overloads turn an entity into statement parameters for writes, and the readEntity
 * overloads turn cursor columns back into an entity. For that reason the column order in
 * createTable, Properties, binding and reading must stay the same. The exam item list is stored as
 * one TEXT value through a single ExamItemConverter. The key type is Void, and every key method
 * returns null or false.
 */
package com.quaviza.phonetic.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PHONETIC_EXAM_RESULT".
*/
public class PhoneticExamResultDao extends AbstractDao<PhoneticExamResult, Void> {

    /**
     * The SQL strings in createTable and dropTable spell the table name themselves rather than
     * using this constant, so a rename must touch all of them.
     */
    public static final String TABLENAME = "PHONETIC_EXAM_RESULT";

    /**
     * Properties of entity PhoneticExamResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * A Property ordinal is its cursor position (read at offset + ordinal) and its bind index
         * minus one; Test_result, ordinal 0, is read at offset + 0 and bound at index 1. The false
         * argument marks that none of these columns is a primary key.
         */
        public final static Property Test_result = new Property(0, String.class, "test_result", false, "TEST_RESULT");
        public final static Property Used_time = new Property(1, int.class, "used_time", false, "USED_TIME");
        public final static Property Yid = new Property(2, int.class, "yid", false, "YID");
        public final static Property Catid = new Property(3, int.class, "catid", false, "CATID");
        public final static Property Point = new Property(4, int.class, "point", false, "POINT");
        /**
         * Time is the only long property; it is bound with bindLong and read with getLong, so it
         * keeps its full 64-bit range, while the other numeric columns are read with getInt.
         */
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property Sync_status = new Property(6, int.class, "sync_status", false, "SYNC_STATUS");
    }

    /**
     * One converter instance serves both binding and reading, so the text written to TEST_RESULT
     * is parsed back by the same class.
     */
    private final PhoneticExamResult.ExamItemConverter test_resultConverter = new PhoneticExamResult.ExamItemConverter();

    public PhoneticExamResultDao(DaoConfig config) {
        super(config);
    }

    public PhoneticExamResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for both statements, so createTable(db, true) emits CREATE TABLE
        // IF NOT EXISTS and CREATE UNIQUE INDEX IF NOT EXISTS and can run against a database that
        // already has them; with false, a second call fails on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PHONETIC_EXAM_RESULT\" (" + //
                "\"TEST_RESULT\" TEXT," + // 0: test_result
                "\"USED_TIME\" INTEGER NOT NULL ," + // 1: used_time
                "\"YID\" INTEGER NOT NULL ," + // 2: yid
                "\"CATID\" INTEGER NOT NULL ," + // 3: catid
                "\"POINT\" INTEGER NOT NULL ," + // 4: point
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"SYNC_STATUS\" INTEGER NOT NULL );"); // 6: sync_status
        // Allows at most one row per (CATID, YID) pair; a plain insert of a second result for,
        // say, catid 3 and yid 12 violates the index, while greenDAO's insertOrReplace replaces
        // the earlier row.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PHONETIC_EXAM_RESULT_CATID_YID ON \"PHONETIC_EXAM_RESULT\"" +
                " (\"CATID\" ASC,\"YID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL throws when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHONETIC_EXAM_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhoneticExamResult entity) {
        // The statement is reused across entities, so clearing first makes a skipped parameter
        // such as a null test_result bind as SQL NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        ArrayList<ExamItem> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(1, test_resultConverter.convertToDatabaseValue(test_result));
        }
        stmt.bindLong(2, entity.getUsed_time());
        stmt.bindLong(3, entity.getYid());
        stmt.bindLong(4, entity.getCatid());
        stmt.bindLong(5, entity.getPoint());
        // Bind indices 2 to 7 follow Property ordinals 1 to 6 in the same order as the CREATE
        // TABLE columns.
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getSync_status());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhoneticExamResult entity) {
        // Same mapping as the DatabaseStatement overload, for greenDAO paths that hand over an
        // Android SQLiteStatement; any change to one overload has to be mirrored in the other.
        stmt.clearBindings();
 
        ArrayList<ExamItem> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(1, test_resultConverter.convertToDatabaseValue(test_result));
        }
        stmt.bindLong(2, entity.getUsed_time());
        stmt.bindLong(3, entity.getYid());
        stmt.bindLong(4, entity.getCatid());
        stmt.bindLong(5, entity.getPoint());
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getSync_status());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public PhoneticExamResult readEntity(Cursor cursor, int offset) {
        // Reads seven consecutive columns starting at offset, which lets the same code work when
        // these columns are not first in the cursor; a NULL TEST_RESULT gives a null list without
        // calling the converter.
        PhoneticExamResult entity = new PhoneticExamResult( //
            cursor.isNull(offset + 0) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 0)), // test_result
            cursor.getInt(offset + 1), // used_time
            cursor.getInt(offset + 2), // yid
            cursor.getInt(offset + 3), // catid
            cursor.getInt(offset + 4), // point
            cursor.getLong(offset + 5), // time
            cursor.getInt(offset + 6) // sync_status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PhoneticExamResult entity, int offset) {
        // Refreshes an existing object in place, using the same column positions and NULL handling
        // as the constructor path above.
        entity.setTest_result(cursor.isNull(offset + 0) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setUsed_time(cursor.getInt(offset + 1));
        entity.setYid(cursor.getInt(offset + 2));
        entity.setCatid(cursor.getInt(offset + 3));
        entity.setPoint(cursor.getInt(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setSync_status(cursor.getInt(offset + 6));
     }
    
    /**
     * rowId is ignored because the entity has no key field to fill in.
     */
    @Override
    protected final Void updateKeyAfterInsert(PhoneticExamResult entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(PhoneticExamResult entity) {
        return null;
    }

    @Override
    public boolean hasKey(PhoneticExamResult entity) {
        // Returning false for every entity tells greenDAO that none of them carries a key value.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
