/*
 * Maps VideoCompletion objects to a one-column SQLite table of integer video ids that has no
 * primary key. createTable adds a unique index on that column, so an insert-or-replace of an id
 * already stored replaces the old row instead of adding a second one. The bind methods write the
 * id for inserts, the read methods build or refresh an entity from a cursor, and the key methods
 * report that no key exists.
 */
package com.quaviza.activity.video.config;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * GreenDao 已完成视频记录表
 */
public class VideoCompletionDao extends AbstractDao<VideoCompletion, Void> {

    public static final String TABLENAME = "VIDEO_COMPLETION";

    public static class Properties {
        /**
         * Ordinal 0 matches bind index 1 and cursor offset 0, and the false flag marks the column
         * as not a primary key.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
    }


    public VideoCompletionDao(DaoConfig config) {
        super(config);
    }

    public VideoCompletionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表格
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_COMPLETION\" (" + //
                "\"ID\" INTEGER NOT NULL );"); // 0: id

        // With ifNotExists false, each statement fails if its table or index already exists.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_VIDEO_COMPLETION_ID"
                + " ON \"VIDEO_COMPLETION\""
                + " (\"ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_COMPLETION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoCompletion entity) {
        // Clears what the reused statement held for the previous entity before binding this
        // entity's id.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoCompletion entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With the Void key type there is no key column, so this returns null for every row.
        return null;
    }

    @Override
    public VideoCompletion readEntity(Cursor cursor, int offset) {
        VideoCompletion entity = new VideoCompletion( //
                cursor.getInt(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoCompletion entity, int offset) {
        entity.setId(cursor.getInt(offset + 0));
    }

    @Override
    protected final Void updateKeyAfterInsert(VideoCompletion videoCompletion, long rowId) {
        // 该表无主键
        return null;
    }

    @Override
    public Void getKey(VideoCompletion entity) {
        return null;
    }

    @Override
    public boolean hasKey(VideoCompletion entity) {
        // 无主键
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
