/*
 * Maps PraiseEntity objects to the three-column PRAISE_ENTITY table for greenDAO. It has no
 * primary key: the key type is Void, getKey and readKey return null, and hasKey is false. Rows are
 * therefore kept distinct only by the unique index on TYPE and FROM_ID. createTable and dropTable
 * run during schema setup. The bindValues methods fill insert statements in column order, and the
 * readEntity methods create or refill entities from a cursor starting at a given offset.
 */
package com.quaviza.activity.rank.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PraiseEntityDao extends AbstractDao<PraiseEntity, Void> {

    public static final String TABLENAME = "PRAISE_ENTITY";

    public static class Properties {
        /**
         * Each ordinal equals the column's cursor offset in readEntity and is one less than its
         * bind index in bindValues.
         */
        public final static Property Type = new Property(0, int.class, "type", false, "TYPE");
        public final static Property FromId = new Property(1, String.class, "fromId", false, "FROM_ID");
        public final static Property IsPraise = new Property(2, int.class, "isPraise", false, "IS_PRAISE");
    }

    public PraiseEntityDao(DaoConfig config) {
        super(config);
    }

    public PraiseEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same flag controls both the table and the index statement, so a repeated createTable
        // with true is harmless.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRAISE_ENTITY\" (" +//
                "\"TYPE\" INTEGER NOT NULL ," + // 0: type
                "\"FROM_ID\" TEXT," + // 1: fromId
                "\"IS_PRAISE\" INTEGER NOT NULL );"); // 2: isPraise
        // This index is what turns insertOrReplace into an upsert per (type, fromId); SQLite
        // treats NULLs as distinct here, so rows with a null FROM_ID never conflict.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PRAISE_ENTITY_TYPE_FROM_ID ON \"PRAISE_ENTITY\"" +
                " (\"TYPE\" ASC,\"FROM_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRAISE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PraiseEntity entity) {
        // The statement is reused, so clearing is required: when fromId is null, parameter 2 stays
        // NULL rather than carrying the previous entity's value.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getType());

        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(2, fromId);
        }
        stmt.bindLong(3, entity.getIsPraise());
    }

    /**
     * This is the same binding for the Android SQLiteStatement path; keep both versions in step
     * with the column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PraiseEntity entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getType());

        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(2, fromId);
        }
        stmt.bindLong(3, entity.getIsPraise());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public PraiseEntity readEntity(Cursor cursor, int offset) {
        // offset lets the columns start later in a wider cursor; with offset 0 they are read from
        // columns 0, 1 and 2.
        PraiseEntity entity = new PraiseEntity( //
                cursor.getInt(offset + 0), // type
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fromId
                cursor.getInt(offset + 2) // isPraise
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PraiseEntity entity, int offset) {
        // This refills an existing entity in place, for example a cached instance, using the same
        // column order as the constructor form.
        entity.setType(cursor.getInt(offset + 0));
        entity.setFromId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsPraise(cursor.getInt(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(PraiseEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(PraiseEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(PraiseEntity entity) {
        // Because no entity ever reports a key, greenDAO cannot find rows by key for this table.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
