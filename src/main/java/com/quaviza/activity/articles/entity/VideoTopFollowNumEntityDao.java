/*
 * Maps VideoTopFollowNumEntity objects to a table of three int columns: id, v_num and hits.
 * Properties fixes each column's ordinal, which is the bind index minus one in bindValues and the
 * cursor offset in readEntity, so these three orders must match. There is no primary key (key type
 * Void); the unique index on ID keeps one row per id.
 */
package com.quaviza.activity.articles.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoTopFollowNumEntityDao extends AbstractDao<VideoTopFollowNumEntity, Void> {

    public static final String TABLENAME = "VIDEO_TOP_FOLLOW_NUM_ENTITY";

    public static class Properties {
        /**
         * None of the three is marked as primary key; ID is unique only through the index created
         * in createTable.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property V_num = new Property(1, int.class, "v_num", false, "V_NUM");
        public final static Property Hits = new Property(2, int.class, "hits", false, "HITS");
    }


    public VideoTopFollowNumEntityDao(DaoConfig config) {
        super(config);
    }

    public VideoTopFollowNumEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_TOP_FOLLOW_NUM_ENTITY\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"V_NUM\" INTEGER NOT NULL ," + // 1: v_num
                "\"HITS\" INTEGER NOT NULL );"); // 2: hits
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_VIDEO_TOP_FOLLOW_NUM_ENTITY_ID ON \"VIDEO_TOP_FOLLOW_NUM_ENTITY\"" +
                " (\"ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_TOP_FOLLOW_NUM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoTopFollowNumEntity entity) {
        // All three columns are NOT NULL ints, so every field is always bound and no null check is
        // needed. The SQLiteStatement overload below must stay identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getV_num());
        stmt.bindLong(3, entity.getHits());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoTopFollowNumEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getV_num());
        stmt.bindLong(3, entity.getHits());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public VideoTopFollowNumEntity readEntity(Cursor cursor, int offset) {
        // Plain getInt is used because these columns cannot hold NULL.
        VideoTopFollowNumEntity entity = new VideoTopFollowNumEntity( //
                cursor.getInt(offset + 0), // id
                cursor.getInt(offset + 1), // v_num
                cursor.getInt(offset + 2) // hits
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoTopFollowNumEntity entity, int offset) {
        // Refills an existing entity in place from the same columns.
        entity.setId(cursor.getInt(offset + 0));
        entity.setV_num(cursor.getInt(offset + 1));
        entity.setHits(cursor.getInt(offset + 2));
    }

    @Override
    protected final Void updateKeyAfterInsert(VideoTopFollowNumEntity entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(VideoTopFollowNumEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(VideoTopFollowNumEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
