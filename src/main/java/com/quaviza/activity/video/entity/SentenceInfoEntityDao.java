/*
 * Maps SentenceInfoEntity objects to rows of the SENTENCE_INFO_ENTITY table for greenDAO: it
 * creates and drops the table, binds an entity's ten fields into statements and rebuilds entities
 * from cursor rows. One column order runs through the Properties ordinals, the CREATE TABLE text,
 * the bind positions (ordinal plus one) and the cursor offsets, so adding or moving a column means
 * changing all four together. After an insert the new row id is written back into the entity, and
 * attached entities receive the session held here.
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
 * DAO for table "SENTENCE_INFO_ENTITY".
 */
public class SentenceInfoEntityDao extends AbstractDao<SentenceInfoEntity, Long> {

    public static final String TABLENAME = "SENTENCE_INFO_ENTITY";
    private DaoSession daoSession;

    /**
     * Properties of entity SentenceInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 must match the cursor offsets in readEntity and the bind positions in
         * bindValues; the key column is named _id while the others use upper-case names.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Vid = new Property(1, int.class, "vid", false, "VID");
        public final static Property StartTime = new Property(2, int.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(3, int.class, "endTime", false, "END_TIME");
        public final static Property En = new Property(4, String.class, "en", false, "EN");
        public final static Property Cn = new Property(5, String.class, "cn", false, "CN");
        public final static Property Score = new Property(6, int.class, "score", false, "SCORE");
        public final static Property UseTime = new Property(7, int.class, "useTime", false, "USE_TIME");
        public final static Property ReCommit = new Property(8, int.class, "reCommit", false, "RE_COMMIT");
        public final static Property SpeechScore = new Property(9, int.class, "speechScore", false, "SPEECH_SCORE");
    }


    public SentenceInfoEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Only this constructor keeps the session that attachEntity later hands to entities; with the
     * one-argument constructor that field stays null.
     */
    public SentenceInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS so the call is harmless when the table already exists; EN
        // and CN are the only nullable columns.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SENTENCE_INFO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"VID\" INTEGER NOT NULL ," + // 1: vid
                "\"START_TIME\" INTEGER NOT NULL ," + // 2: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 3: endTime
                "\"EN\" TEXT," + // 4: en
                "\"CN\" TEXT," + // 5: cn
                "\"SCORE\" INTEGER NOT NULL ," + // 6: score
                "\"USE_TIME\" INTEGER NOT NULL ," + // 7: useTime
                "\"RE_COMMIT\" INTEGER NOT NULL ," + // 8: reCommit
                "\"SPEECH_SCORE\" INTEGER NOT NULL );"); // 9: speechScore
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SENTENCE_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SentenceInfoEntity entity) {
        // Clearing first matters because the statement is reused: a null en or cn is not bound at
        // all, and after clearBindings that parameter is inserted as NULL rather than the previous
        // entity's text.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getVid());
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getEndTime());

        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(5, en);
        }

        String cn = entity.getCn();
        if (cn != null) {
            stmt.bindString(6, cn);
        }
        stmt.bindLong(7, entity.getScore());
        stmt.bindLong(8, entity.getUseTime());
        stmt.bindLong(9, entity.getReCommit());
        stmt.bindLong(10, entity.getSpeechScore());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SentenceInfoEntity entity) {
        // Same binding as the DatabaseStatement overload, for a raw platform statement; the two
        // must stay identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getVid());
        stmt.bindLong(3, entity.getStartTime());
        stmt.bindLong(4, entity.getEndTime());

        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(5, en);
        }

        String cn = entity.getCn();
        if (cn != null) {
            stmt.bindString(6, cn);
        }
        stmt.bindLong(7, entity.getScore());
        stmt.bindLong(8, entity.getUseTime());
        stmt.bindLong(9, entity.getReCommit());
        stmt.bindLong(10, entity.getSpeechScore());
    }

    @Override
    protected final void attachEntity(SentenceInfoEntity entity) {
        super.attachEntity(entity);
        // Hands the entity this DAO's session, which SentenceDaoManager.updateSentence relies on
        // when it attaches an entity.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SentenceInfoEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row: with offset 0, id is
        // column 0 and speechScore column 9. The isNull checks keep NULL text as null.
        SentenceInfoEntity entity = new SentenceInfoEntity( //
                cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // vid
                cursor.getInt(offset + 2), // startTime
                cursor.getInt(offset + 3), // endTime
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // en
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cn
                cursor.getInt(offset + 6), // score
                cursor.getInt(offset + 7), // useTime
                cursor.getInt(offset + 8), // reCommit
                cursor.getInt(offset + 9) // speechScore
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SentenceInfoEntity entity, int offset) {
        // Fills an existing entity in place, using the same offsets as the constructing
        // readEntity.
        entity.setId(cursor.getLong(offset + 0));
        entity.setVid(cursor.getInt(offset + 1));
        entity.setStartTime(cursor.getInt(offset + 2));
        entity.setEndTime(cursor.getInt(offset + 3));
        entity.setEn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setScore(cursor.getInt(offset + 6));
        entity.setUseTime(cursor.getInt(offset + 7));
        entity.setReCommit(cursor.getInt(offset + 8));
        entity.setSpeechScore(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(SentenceInfoEntity entity, long rowId) {
        // Copies the new row id into the entity, which is how callers of insert or insertOrReplace
        // see the assigned id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SentenceInfoEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SentenceInfoEntity entity) {
        // Always throws; the message ties this to the entity's non-null key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
