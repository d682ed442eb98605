/*
 * Maps VideoSpeechResultEntity objects to and from rows of VIDEO_SPEECH_RESULT_ENTITY through
 * greenDAO's AbstractDao, keyed by the video id in _id. createTable and dropTable handle the
 * schema. bindValues copies fields into statement parameters 1 to 9 for writes, and readEntity
 * copies cursor columns offset to offset plus 8 back. Every path uses the same nine-column order
 * as the Properties ordinals and the entity constructor, so a change to one column has to be made
 * in all of them.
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
 * DAO for table "VIDEO_SPEECH_RESULT_ENTITY".
 */
public class VideoSpeechResultEntityDao extends AbstractDao<VideoSpeechResultEntity, Long> {

    /**
     * Unquoted table name; the schema methods write the same name out in quoted form.
     */
    public static final String TABLENAME = "VIDEO_SPEECH_RESULT_ENTITY";

    /**
     * Properties of entity VideoSpeechResultEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are column positions shared with createTable, bindValues (index minus one) and
         * readEntity offsets. The true flag makes video_id the primary key in _id.
         */
        public final static Property Video_id = new Property(0, long.class, "video_id", true, "_id");
        public final static Property CatId = new Property(1, int.class, "catId", false, "CAT_ID");
        public final static Property Ave_point = new Property(2, int.class, "ave_point", false, "AVE_POINT");
        public final static Property Complate = new Property(3, int.class, "complate", false, "COMPLATE");
        public final static Property Total = new Property(4, int.class, "total", false, "TOTAL");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property Used_time = new Property(6, int.class, "used_time", false, "USED_TIME");
        /**
         * A boolean property stored in an INTEGER column as 1 or 0.
         */
        public final static Property IsSync = new Property(7, boolean.class, "isSync", false, "IS_SYNC");
        public final static Property Test_result = new Property(8, String.class, "test_result", false, "TEST_RESULT");
    }

    public VideoSpeechResultEntityDao(DaoConfig config) {
        super(config);
    }

    public VideoSpeechResultEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table exists, instead of raising an
        // SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY and so is the rowid. TEST_RESULT is the only column that may
        // hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_SPEECH_RESULT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: video_id
                "\"CAT_ID\" INTEGER NOT NULL ," + // 1: catId
                "\"AVE_POINT\" INTEGER NOT NULL ," + // 2: ave_point
                "\"COMPLATE\" INTEGER NOT NULL ," + // 3: complate
                "\"TOTAL\" INTEGER NOT NULL ," + // 4: total
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"USED_TIME\" INTEGER NOT NULL ," + // 6: used_time
                "\"IS_SYNC\" INTEGER NOT NULL ," + // 7: isSync
                "\"TEST_RESULT\" TEXT);"); // 8: test_result
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_SPEECH_RESULT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoSpeechResultEntity entity) {
        // Clearing first ensures that a null test_result, which is left unbound below, is stored
        // as NULL rather than a value left from an earlier bind.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getVideo_id());
        stmt.bindLong(2, entity.getCatId());
        stmt.bindLong(3, entity.getAve_point());
        stmt.bindLong(4, entity.getComplate());
        stmt.bindLong(5, entity.getTotal());
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getUsed_time());
        // Example: true binds 1 and false binds 0; reading treats any nonzero value as true.
        stmt.bindLong(8, entity.getIsSync() ? 1L : 0L);

        String test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(9, test_result);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement type; keep it identical to the method above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoSpeechResultEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getVideo_id());
        stmt.bindLong(2, entity.getCatId());
        stmt.bindLong(3, entity.getAve_point());
        stmt.bindLong(4, entity.getComplate());
        stmt.bindLong(5, entity.getTotal());
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getUsed_time());
        stmt.bindLong(8, entity.getIsSync() ? 1L : 0L);

        String test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(9, test_result);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block.
        return cursor.getLong(offset + 0);
    }

    @Override
    public VideoSpeechResultEntity readEntity(Cursor cursor, int offset) {
        // offset is where the nine columns start in the cursor row; with offset 2, video_id comes
        // from column 2 and test_result from column 10. A NULL test_result becomes null, matching
        // bindValues.
        VideoSpeechResultEntity entity = new VideoSpeechResultEntity(
                cursor.getLong(offset + 0), // video_id
                cursor.getInt(offset + 1), // catId
                cursor.getInt(offset + 2), // ave_point
                cursor.getInt(offset + 3), // complate
                cursor.getInt(offset + 4), // total
                cursor.getLong(offset + 5), // time
                cursor.getInt(offset + 6), // used_time
                cursor.getShort(offset + 7) != 0, // isSync
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // test_result
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoSpeechResultEntity entity, int offset) {
        // Overwrites every field of an existing entity using the same column mapping as the
        // constructor path.
        entity.setVideo_id(cursor.getLong(offset + 0));
        entity.setCatId(cursor.getInt(offset + 1));
        entity.setAve_point(cursor.getInt(offset + 2));
        entity.setComplate(cursor.getInt(offset + 3));
        entity.setTotal(cursor.getInt(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setUsed_time(cursor.getInt(offset + 6));
        entity.setIsSync(cursor.getShort(offset + 7) != 0);
        entity.setTest_result(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoSpeechResultEntity entity, long rowId) {
        // Stores the insert's row id back into video_id. _id is the rowid and is always bound, so
        // this equals the inserted id.
        entity.setVideo_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoSpeechResultEntity entity) {
        // null only for a null entity; otherwise the primitive id is boxed, including 0.
        if (entity != null) {
            return entity.getVideo_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoSpeechResultEntity entity) {
        // Always throws, because the primitive long key can never be unset.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base DAO update existing rows of this table.
        return true;
    }

}
