/*
 * Maps VideoTopEntity objects to the VIDEO_TOP_ENTITY table for greenDAO. Properties fixes each
 * field's ordinal and column name. That ordinal order is shared by the CREATE TABLE statement, the
 * 1-based statement bindings and the cursor offsets used to read rows back. The table has no
 * primary key in greenDAO's sense: the key type is Void and the key methods return null or false,
 * while a unique index on ID keeps one row per id.
 */
package com.quaviza.activity.video.entity.collect;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quaviza.activity.articles.entity.VideoTopEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoTopEntityDao extends AbstractDao<VideoTopEntity, Void> {

    public static final String TABLENAME = "VIDEO_TOP_ENTITY";

    /**
     * The first argument is the column position; the false argument means no field is the primary
     * key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Catid = new Property(1, int.class, "catid", false, "CATID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Thumb = new Property(3, String.class, "thumb", false, "THUMB");
        public final static Property IsBook = new Property(4, int.class, "isBook", false, "IS_BOOK");
        public final static Property Count = new Property(5, int.class, "count", false, "COUNT");
        public final static Property LocalCount = new Property(6, int.class, "localCount", false, "LOCAL_COUNT");
        public final static Property SyncStatus = new Property(7, int.class, "syncStatus", false, "SYNC_STATUS");
    }


    public VideoTopEntityDao(DaoConfig config) {
        super(config);
    }

    public VideoTopEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, both the table and the index statements do nothing on a database
        // that already has them.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_TOP_ENTITY\" (" +
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"CATID\" INTEGER NOT NULL ," + // 1: catid
                "\"TITLE\" TEXT," + // 2: title
                "\"THUMB\" TEXT," + // 3: thumb
                "\"IS_BOOK\" INTEGER NOT NULL ," + // 4: isBook
                "\"COUNT\" INTEGER NOT NULL ," + // 5: count
                "\"LOCAL_COUNT\" INTEGER NOT NULL ," + // 6: localCount
                "\"SYNC_STATUS\" INTEGER NOT NULL );"); // 7: syncStatus
        // Besides rejecting a second row with the same ID, the index lets insertOrReplace
        // overwrite the existing row and keeps queries by id to at most one result.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_VIDEO_TOP_ENTITY_ID ON \"VIDEO_TOP_ENTITY\"" +
                " (\"ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_TOP_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoTopEntity entity) {
        // Bindings are cleared first because greenDAO reuses the statement; a null title or thumb
        // then stays SQL NULL instead of taking the previous entity's value. Each slot number is
        // the property ordinal plus one.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCatid());

        String title = entity.title;
        if (title != null) {
            stmt.bindString(3, title);
        }

        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(4, thumb);
        }
        stmt.bindLong(5, entity.getIsBook());
        stmt.bindLong(6, entity.getCount());
        stmt.bindLong(7, entity.getLocalCount());
        stmt.bindLong(8, entity.getSyncStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoTopEntity entity) {
        // Same binding as above, for the platform SQLiteStatement; both methods must change
        // together if a column is added.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCatid());

        String title = entity.title;
        if (title != null) {
            stmt.bindString(3, title);
        }

        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(4, thumb);
        }
        stmt.bindLong(5, entity.getIsBook());
        stmt.bindLong(6, entity.getCount());
        stmt.bindLong(7, entity.getLocalCount());
        stmt.bindLong(8, entity.getSyncStatus());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read.
        return null;
    }

    @Override
    public VideoTopEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the same code can read
        // from a wider joined cursor; text columns are null-checked so SQL NULL stays null.
        VideoTopEntity entity = new VideoTopEntity( //
                cursor.getInt(offset + 0), // id
                cursor.getInt(offset + 1), // catid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thumb
                cursor.getInt(offset + 4), // isBook
                cursor.getInt(offset + 5), // count
                cursor.getInt(offset + 6), // localCount
                cursor.getInt(offset + 7) // syncStatus
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoTopEntity entity, int offset) {
        // Fills an existing instance in place, in the same column order as the constructor call
        // above.
        entity.setId(cursor.getInt(offset + 0));
        entity.setCatid(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumb(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsBook(cursor.getInt(offset + 4));
        entity.setCount(cursor.getInt(offset + 5));
        entity.setLocalCount(cursor.getInt(offset + 6));
        entity.setSyncStatus(cursor.getInt(offset + 7));
    }

    @Override
    protected final Void updateKeyAfterInsert(VideoTopEntity entity, long rowId) {

        // No key property exists to assign, so the SQLite rowId is ignored.
        return null;
    }

    @Override
    public Void getKey(VideoTopEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(VideoTopEntity entity) {
        // Always false, so greenDAO treats every entity as having no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
