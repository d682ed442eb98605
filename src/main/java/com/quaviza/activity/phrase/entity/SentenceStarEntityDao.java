/*
 * Maps SentenceStarEntity to the SENTENCE_STAR_ENTITY table for greenDAO: static methods create
 * and drop the table and its unique index, bindValues copies an entity's fields into insert and
 * update statements, and the readEntity methods build or refill an entity from a cursor row.
 * Column order is the same everywhere: _id, TYPE, CID, NEWS_ID, SID, IS_PRAISE, bound at positions
 * 1 to 6 and read at offset plus 0 to 5. The _id column is the key, written back into the entity
 * after an insert.
 */
package com.quaviza.activity.phrase.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SentenceStarEntityDao extends AbstractDao<SentenceStarEntity, Long> {

    public static final String TABLENAME = "SENTENCE_STAR_ENTITY";

    /**
     * Properties of entity SentenceStarEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal matches the column's cursor offset and is one less than its bind position,
         * so reordering here must be matched in createTable, bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Cid = new Property(2, String.class, "cid", false, "CID");
        public final static Property NewsId = new Property(3, String.class, "newsId", false, "NEWS_ID");
        public final static Property Sid = new Property(4, String.class, "sid", false, "SID");
        public final static Property IsPraise = new Property(5, int.class, "isPraise", false, "IS_PRAISE");
    }


    public SentenceStarEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SentenceStarEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists both statements do nothing for a table and index that already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SENTENCE_STAR_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"CID\" TEXT," + // 2: cid
                "\"NEWS_ID\" TEXT," + // 3: newsId
                "\"SID\" TEXT," + // 4: sid
                "\"IS_PRAISE\" INTEGER NOT NULL );"); // 5: isPraise
        // 创建联合约束 UNIQUE (\"TYPE\",\"CID\",\"NEWS_ID\",\"SID\")
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SENTENCE_STAR_ENTITY_TYPE_CID_NEWS_ID_SID ON \"SENTENCE_STAR_ENTITY\"" +
                " (\"TYPE\" ASC,\"CID\" ASC,\"NEWS_ID\" ASC,\"SID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes the table's indexes along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SENTENCE_STAR_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SentenceStarEntity entity) {
        // Statements are reused, so clearing first leaves skipped null fields bound as NULL
        // instead of the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays NULL, letting the AUTOINCREMENT column pick the key on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(3, cid);
        }
 
        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(4, newsId);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(5, sid);
        }
        stmt.bindLong(6, entity.getIsPraise());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SentenceStarEntity entity) {
        // Same binding order as the DatabaseStatement form, for a plain SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(3, cid);
        }
 
        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(4, newsId);
        }
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(5, sid);
        }
        stmt.bindLong(6, entity.getIsPraise());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SentenceStarEntity readEntity(Cursor cursor, int offset) {
        // Nullable id and text columns are checked with isNull, while TYPE and IS_PRAISE are read
        // directly since the table declares them NOT NULL.
        SentenceStarEntity entity = new SentenceStarEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // newsId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sid
            cursor.getInt(offset + 5) // isPraise
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SentenceStarEntity entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setCid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNewsId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsPraise(cursor.getInt(offset + 5));
    }
     
    @Override
    protected final Long updateKeyAfterInsert(SentenceStarEntity entity, long rowId) {
        // Copies the new row id into the entity, which later update and updateInTx calls use as
        // the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SentenceStarEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SentenceStarEntity entity) {
        // Unlike getKey, there is no null check here, so entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and updateInTx rewrite existing rows.
        return true;
    }
    
}
