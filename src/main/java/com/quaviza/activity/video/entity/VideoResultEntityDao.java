/*
 * Maps VideoResultEntity objects to and from rows of the VIDEO_RESULT_ENTITY SQLite table through
 * greenDAO's AbstractDao, keyed by the video id stored in the _id column. createTable and
 * dropTable manage the schema. The two bindValues methods copy an entity's fields into a prepared
 * statement's parameters for writes, and the two readEntity methods copy a cursor row back into an
 * entity. These paths and the Properties ordinals all follow one column order, 0 to 10, so adding
 * or moving a column means changing every one of them together.
 */
package com.quaviza.activity.video.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_RESULT_ENTITY".
 */
public class VideoResultEntityDao extends AbstractDao<VideoResultEntity, Long> {

    /**
     * Unquoted table name; createTable and dropTable write the same name out in quoted form.
     */
    public static final String TABLENAME = "VIDEO_RESULT_ENTITY";

    /**
     * Properties of entity VideoResultEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable, the bind index minus one and the
         * cursor offset used when reading. The true flag marks video_id as the primary key, stored
         * in the _id column.
         */
        public final static Property Video_id = new Property(0, long.class, "video_id", true, "_id");
        public final static Property CatId = new Property(1, int.class, "catId", false, "CAT_ID");
        public final static Property Test_score = new Property(2, int.class, "test_score", false, "TEST_SCORE");
        public final static Property Dictate_score = new Property(3, int.class, "dictate_score", false, "DICTATE_SCORE");
        public final static Property Point = new Property(4, int.class, "point", false, "POINT");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property Used_time = new Property(6, int.class, "used_time", false, "USED_TIME");
        public final static Property Repeat_num = new Property(7, int.class, "repeat_num", false, "REPEAT_NUM");
        /**
         * Declared boolean here, but the column is an INTEGER holding 1 or 0.
         */
        public final static Property IsSync = new Property(8, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property Test_result = new Property(9, String.class, "test_result", false, "TEST_RESULT");
        public final static Property Dictate_result = new Property(10, String.class, "dictate_result", false, "DICTATE_RESULT");
    }

    public VideoResultEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VideoResultEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists, instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid itself. The two TEXT columns
        // are the only ones allowed to hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_RESULT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: video_id
                "\"CAT_ID\" INTEGER NOT NULL ," + // 1: catId
                "\"TEST_SCORE\" INTEGER NOT NULL ," + // 2: test_score
                "\"DICTATE_SCORE\" INTEGER NOT NULL ," + // 3: dictate_score
                "\"POINT\" INTEGER NOT NULL ," + // 4: point
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"USED_TIME\" INTEGER NOT NULL ," + // 6: used_time
                "\"REPEAT_NUM\" INTEGER NOT NULL ," + // 7: repeat_num
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 8: isSync
                "\"TEST_RESULT\" TEXT," + // 9: test_result
                "\"DICTATE_RESULT\" TEXT);"); // 10: dictate_result
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_RESULT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoResultEntity entity) {
        // Clearing first matters if the statement is reused. A null string below is simply not
        // bound, and only the cleared slot makes it store NULL rather than the previous entity's
        // text.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getVideo_id());
        stmt.bindLong(2, entity.getCatId());
        stmt.bindLong(3, entity.getTest_score());
        stmt.bindLong(4, entity.getDictate_score());
        stmt.bindLong(5, entity.getPoint());
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getUsed_time());
        stmt.bindLong(8, entity.getRepeat_num());
        // Example: isSync true binds 1 and false binds 0. readEntity turns any nonzero value back
        // into true.
        stmt.bindLong(9, entity.getIsSync() ? 1L: 0L);
 
        String test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(10, test_result);
        }
 
        String dictate_result = entity.getDictate_result();
        if (dictate_result != null) {
            stmt.bindString(11, dictate_result);
        }
    }

    /**
     * Same binding as the method above, but for the platform SQLiteStatement type; the two must be
     * kept in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoResultEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getVideo_id());
        stmt.bindLong(2, entity.getCatId());
        stmt.bindLong(3, entity.getTest_score());
        stmt.bindLong(4, entity.getDictate_score());
        stmt.bindLong(5, entity.getPoint());
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getUsed_time());
        stmt.bindLong(8, entity.getRepeat_num());
        stmt.bindLong(9, entity.getIsSync() ? 1L: 0L);
 
        String test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(10, test_result);
        }
 
        String dictate_result = entity.getDictate_result();
        if (dictate_result != null) {
            stmt.bindString(11, dictate_result);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so it is read at the offset itself.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public VideoResultEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's eleven columns begin in the cursor row. With offset 3,
        // video_id is read from column 3 and dictate_result from column 13. The two TEXT columns
        // are checked with isNull and give null, which mirrors bindValues leaving a null string
        // unbound.
        VideoResultEntity entity = new VideoResultEntity(
            cursor.getLong(offset + 0), // video_id
            cursor.getInt(offset + 1), // catId
            cursor.getInt(offset + 2), // test_score
            cursor.getInt(offset + 3), // dictate_score
            cursor.getInt(offset + 4), // point
            cursor.getLong(offset + 5), // time
            cursor.getInt(offset + 6), // used_time
            cursor.getInt(offset + 7), // repeat_num
            cursor.getShort(offset + 8) != 0, // isSync
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // test_result
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // dictate_result
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoResultEntity entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor path
        // above, overwriting every field.
        entity.setVideo_id(cursor.getLong(offset + 0));
        entity.setCatId(cursor.getInt(offset + 1));
        entity.setTest_score(cursor.getInt(offset + 2));
        entity.setDictate_score(cursor.getInt(offset + 3));
        entity.setPoint(cursor.getInt(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setUsed_time(cursor.getInt(offset + 6));
        entity.setRepeat_num(cursor.getInt(offset + 7));
        entity.setIsSync(cursor.getShort(offset + 8) != 0);
        entity.setTest_result(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDictate_result(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /**
     * Writes the row id returned by the insert into video_id. Because _id is the rowid and is
     * always bound, this equals the id that was inserted.
     */
    @Override
    protected final Long updateKeyAfterInsert(VideoResultEntity entity, long rowId) {
        entity.setVideo_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoResultEntity entity) {
        // Returns null only for a null entity. Otherwise the primitive id is boxed, so 0 comes
        // back as a key like any other value.
        if(entity != null) {
            return entity.getVideo_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoResultEntity entity) {
        // Always throws: video_id is a primitive long, so there is no unset key to test for.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO update existing rows of this table.
        return true;
    }
    
}
