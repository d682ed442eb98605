/*
 * A greenDAO mapping of JiuYinEntity onto table JIU_YIN_ENTITY, with two integer columns, TYPE and
 * ID. The entity has no primary key: the key methods return null or false, so rows are found only
 * through queries. The unique index on (TYPE, ID) is what keeps the pairs distinct. The column
 * order in Properties, in the bindValues methods and in readEntity must agree, with type first and
 * id second.
 */
package com.quaviza.dubbing.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class JiuYinEntityDao extends AbstractDao<JiuYinEntity, Void> {

    public static final String TABLENAME = "JIU_YIN_ENTITY";

    /**
     * Properties of entity JiuYinEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the cursor offsets in readEntity and, plus one, the statement
         * bind indexes.
         */
        public final static Property Type = new Property(0, int.class, "type", false, "TYPE");
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
    }


    public JiuYinEntityDao(DaoConfig config) {
        super(config);
    }

    public JiuYinEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"JIU_YIN_ENTITY\" (" + //
                "\"TYPE\" INTEGER NOT NULL ," + // 0: type
                "\"ID\" INTEGER NOT NULL );"); // 1: id
        // The unique index makes insertOrReplace with an existing type and id pair replace that
        // row instead of adding a duplicate, which keeps per-type counts exact.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_JIU_YIN_ENTITY_TYPE_ID ON \"JIU_YIN_ENTITY\"" +
                " (\"TYPE\" ASC,\"ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JIU_YIN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JiuYinEntity entity) {
        stmt.clearBindings();
        // Statement bind indexes start at 1, so type goes to 1 and id goes to 2.
        stmt.bindLong(1, entity.getType());
        stmt.bindLong(2, entity.getId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JiuYinEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());
        stmt.bindLong(2, entity.getId());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public JiuYinEntity readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so this row can sit inside a wider cursor.
        JiuYinEntity entity = new JiuYinEntity( //
                cursor.getInt(offset), // type
                cursor.getLong(offset + 1) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JiuYinEntity entity, int offset) {
        entity.setType(cursor.getInt(offset));
        entity.setId(cursor.getLong(offset + 1));
    }

    @Override
    protected final Void updateKeyAfterInsert(JiuYinEntity entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(JiuYinEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(JiuYinEntity entity) {
        // No key column exists, so no entity ever reports a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
