/*
 * Maps UseTimeDbEntity to the USE_TIME_DB_ENTITY table, which has four columns and no primary key.
 * A unique index on date and type is what makes insertOrReplace overwrite the existing row for the
 * same day and type. Binding writes the fields to statement slots 1 to 4, and reading takes them
 * back from the cursor in the same order. The key methods report that no key exists.
 */
package com.quaviza.time.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UseTimeDbEntityDao extends AbstractDao<UseTimeDbEntity, Void> {

    public static final String TABLENAME = "USE_TIME_DB_ENTITY";

    /**
     * Properties of entity UseTimeDbEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the column order in createTable and the cursor offsets used in
         * readEntity.
         */
        public final static Property Date = new Property(0, String.class, "date", false, "DATE");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property UseTime = new Property(2, int.class, "useTime", false, "USE_TIME");
        public final static Property Num = new Property(3, int.class, "num", false, "NUM");
    }


    public UseTimeDbEntityDao(DaoConfig config) {
        super(config);
    }
    
    public UseTimeDbEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is applied to both the table and the index statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DATE is the only nullable column. The unique DATE and TYPE index allows at most one row
        // per day and type, so an INSERT OR REPLACE with an existing pair replaces that row.
        db.execSQL("CREATE TABLE " + constraint + "\"USE_TIME_DB_ENTITY\" (" + //
                "\"DATE\" TEXT," + // 0: date
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"USE_TIME\" INTEGER NOT NULL ," + // 2: useTime
                "\"NUM\" INTEGER NOT NULL );"); // 3: num
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_USE_TIME_DB_ENTITY_DATE_TYPE ON \"USE_TIME_DB_ENTITY\"" +
                " (\"DATE\" ASC,\"TYPE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USE_TIME_DB_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UseTimeDbEntity entity) {
        // Statements are reused, so clearing the bindings resets every slot to NULL. A null date
        // is then simply left unbound and stored as NULL.
        stmt.clearBindings();
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(1, date);
        }
        // Slots are 1-based: 1 is date, 2 type, 3 useTime, 4 num.
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getUseTime());
        stmt.bindLong(4, entity.getNum());
    }

    /**
     * Same binding as above, for the platform SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UseTimeDbEntity entity) {
        stmt.clearBindings();
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(1, date);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getUseTime());
        stmt.bindLong(4, entity.getNum());
    }

    /**
     * The table has no key column, so no key is ever read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UseTimeDbEntity readEntity(Cursor cursor, int offset) {
        // A NULL date reads back as null. The three integer columns are NOT NULL.
        UseTimeDbEntity entity = new UseTimeDbEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // date
            cursor.getInt(offset + 1), // type
            cursor.getInt(offset + 2), // useTime
            cursor.getInt(offset + 3) // num
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UseTimeDbEntity entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructing
        // overload.
        entity.setDate(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setUseTime(cursor.getInt(offset + 2));
        entity.setNum(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(UseTimeDbEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(UseTimeDbEntity entity) {
        // No key is tracked for entities of this table, so every entity reports as having none.
        return null;
    }

    @Override
    public boolean hasKey(UseTimeDbEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities can be updated.
        return true;
    }
    
}
