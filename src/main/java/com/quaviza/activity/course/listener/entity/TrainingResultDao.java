/*
 * Maps TrainingResult objects to the TRAINING_RESULT SQLite table through greenDAO. greenDAO calls
 * these overrides to write an entity into a prepared insert or update statement and to rebuild one
 * from a cursor row. The table has no primary key, so the key type is Void and every key method
 * reports none; a unique index over TERM, UNITID, LESSONID and HID keeps one row per combination
 * of those values. Column positions are shared by the Properties ordinals, the bind indexes
 * (ordinal plus one) and the cursor offsets (ordinal), and all three must stay in step.
 */
package com.quaviza.activity.course.listener.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRAINING_RESULT".
*/
public class TrainingResultDao extends AbstractDao<TrainingResult, Void> {

    public static final String TABLENAME = "TRAINING_RESULT";

    /**
     * Properties of entity TrainingResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and in the cursor, and the false flag
         * marks that none of these columns is a primary key. Term, Unitid, Lessonid and Hid
         * together form the unique index built in createTable.
         */
        public final static Property Term = new Property(0, int.class, "term", false, "TERM");
        public final static Property Unitid = new Property(1, int.class, "unitid", false, "UNITID");
        public final static Property Lessonid = new Property(2, int.class, "lessonid", false, "LESSONID");
        public final static Property Hid = new Property(3, String.class, "hid", false, "HID");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
        public final static Property Point = new Property(5, int.class, "point", false, "POINT");
        public final static Property Used_time = new Property(6, int.class, "used_time", false, "USED_TIME");
        public final static Property IsSync = new Property(7, int.class, "isSync", false, "IS_SYNC");
        public final static Property Test_result = new Property(8, String.class, "test_result", false, "TEST_RESULT");
    }

    /**
     * One converter per DAO serves both directions: it turns the list into a string when binding
     * and the string back into a list when reading, so the DAO never inspects the stored text
     * itself.
     */
    private final TrainingArrayConverter test_resultConverter = new TrainingArrayConverter();

    public TrainingResultDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when a DaoSession creates the DAO, which gives the base class access to the session;
     * the config-only constructor leaves it out.
     */
    public TrainingResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same guard text goes into both statements, so with ifNotExists true neither the
        // table nor the index creation fails on an existing schema.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // HID and TEST_RESULT are the only nullable columns, and the NOT NULL ones receive
        // primitive fields. In the unique index that follows, SQLite treats rows with a NULL HID
        // as distinct, so repeated term, unit and lesson values are rejected only when HID is set.
        db.execSQL("CREATE TABLE " + constraint + "\"TRAINING_RESULT\" (" + //
                "\"TERM\" INTEGER NOT NULL ," + // 0: term
                "\"UNITID\" INTEGER NOT NULL ," + // 1: unitid
                "\"LESSONID\" INTEGER NOT NULL ," + // 2: lessonid
                "\"HID\" TEXT," + // 3: hid
                "\"TIME\" INTEGER NOT NULL ," + // 4: time
                "\"POINT\" INTEGER NOT NULL ," + // 5: point
                "\"USED_TIME\" INTEGER NOT NULL ," + // 6: used_time
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 7: isSync
                "\"TEST_RESULT\" TEXT);"); // 8: test_result
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TRAINING_RESULT_TERM_UNITID_LESSONID_HID " +
                "ON \"TRAINING_RESULT\"" +
                " (\"TERM\" ASC,\"UNITID\" ASC,\"LESSONID\" ASC,\"HID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is dropped explicitly; SQLite removes its indexes along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAINING_RESULT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainingResult entity) {
        // Statements are reused across entities, so clearing first makes every skipped null column
        // end up NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTerm());
        stmt.bindLong(2, entity.getUnitid());
        stmt.bindLong(3, entity.getLessonid());
 
        // SQL parameters start at 1, so the bind index is the Properties ordinal plus one. A null
        // hid stays unbound and is therefore stored as NULL.
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(4, hid);
        }
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getPoint());
        stmt.bindLong(7, entity.getUsed_time());
        stmt.bindLong(8, entity.getIsSync());
 
        // A null list stays NULL. An empty list is still passed to the converter and stored as
        // whatever string it returns.
        ArrayList<TrainingEntity> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(9, test_resultConverter.convertToDatabaseValue(test_result));
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TrainingResult entity) {
        // Mirrors the DatabaseStatement overload for the raw Android statement type; greenDAO may
        // use either, so any column change has to be made in both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTerm());
        stmt.bindLong(2, entity.getUnitid());
        stmt.bindLong(3, entity.getLessonid());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(4, hid);
        }
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getPoint());
        stmt.bindLong(7, entity.getUsed_time());
        stmt.bindLong(8, entity.getIsSync());
 
        ArrayList<TrainingEntity> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(9, test_resultConverter.convertToDatabaseValue(test_result));
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is no key to read, whatever the offset.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TrainingResult readEntity(Cursor cursor, int offset) {
        // Offset is the index of this entity's first column in the cursor, which is non-zero when
        // other columns come before it in the row. With offset 0, term comes from column 0 and
        // test_result from column 8. Nullable columns are checked with isNull so that a NULL
        // becomes null rather than going through getString or the converter.
        TrainingResult entity = new TrainingResult( //
            cursor.getInt(offset + 0), // term
            cursor.getInt(offset + 1), // unitid
            cursor.getInt(offset + 2), // lessonid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // hid
            cursor.getLong(offset + 4), // time
            cursor.getInt(offset + 5), // point
            cursor.getInt(offset + 6), // used_time
            cursor.getInt(offset + 7), // isSync
            cursor.isNull(offset + 8) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 8)) // test_result
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrainingResult entity, int offset) {
        // Refreshes an existing instance in place, using the same column layout and null handling
        // as the overload that builds a new object.
        entity.setTerm(cursor.getInt(offset + 0));
        entity.setUnitid(cursor.getInt(offset + 1));
        entity.setLessonid(cursor.getInt(offset + 2));
        entity.setHid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
        entity.setPoint(cursor.getInt(offset + 5));
        entity.setUsed_time(cursor.getInt(offset + 6));
        entity.setIsSync(cursor.getInt(offset + 7));
        entity.setTest_result(cursor.isNull(offset + 8) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 8)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(TrainingResult entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TrainingResult entity) {
        // No key column exists, so an entity never has a key value to report, and hasKey answers
        // false for the same reason.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TrainingResult entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
