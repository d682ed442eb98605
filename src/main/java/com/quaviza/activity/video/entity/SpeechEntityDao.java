/*
 * Maps SpeechEntity objects to rows of the SPEECH_ENTITY table through greenDAO's AbstractDao.
 * AbstractDao calls bindValues to copy an object into a prepared statement and readEntity to
 * rebuild one from a cursor row, and both follow the column order fixed in createTable. The table
 * has no primary key, so the key type is Void and the key hooks report none. A unique index over
 * sentence id, start and end keeps rows distinct instead. Rows for one sentence come from a lazily
 * built query that is cached and copied for each calling thread.
 */
package com.quaviza.activity.video.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "SPEECH_ENTITY".
*/
public class SpeechEntityDao extends AbstractDao<SpeechEntity, Void> {

    public static final String TABLENAME = "SPEECH_ENTITY";

    /**
     * Properties of entity SpeechEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset used by readEntity and, plus one, the bind index used
         * by bindValues; for example Score at ordinal 1 is read at offset + 1 and bound at index
         * 2.
         */
        public final static Property SentenceId = new Property(0, long.class, "sentenceId", false, "SENTENCE_ID");
        public final static Property Score = new Property(1, int.class, "score", false, "SCORE");
        public final static Property Start = new Property(2, int.class, "start", false, "START");
        public final static Property End = new Property(3, int.class, "end", false, "END");
        public final static Property En = new Property(4, String.class, "en", false, "EN");
    }

    /**
     * Built on the first call to _querySentenceInfoEntity_Result and then shared by every thread,
     * guarded by this object's monitor.
     */
    private Query<SpeechEntity> sentenceInfoEntity_ResultQuery;

    public SpeechEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SpeechEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, both statements do nothing when the table or index already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPEECH_ENTITY\" (" + //
                "\"SENTENCE_ID\" INTEGER NOT NULL ," + // 0: sentenceId
                "\"SCORE\" INTEGER NOT NULL ," + // 1: score
                "\"START\" INTEGER NOT NULL ," + // 2: start
                "\"END\" INTEGER NOT NULL ," + // 3: end
                "\"EN\" TEXT);"); // 4: en
        // A plain insert that repeats an existing sentence id, start and end triple fails against
        // this unique index.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SPEECH_ENTITY_SENTENCE_ID_START_END" +
                " ON \"SPEECH_ENTITY\"" +
                " (\"SENTENCE_ID\" ASC,\"START\" ASC,\"END\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPEECH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpeechEntity entity) {
        // Clearing matters because the statement is reused: a null en skips bindString, and the
        // cleared slot then stores SQL NULL rather than the previous entity's text.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSentenceId());
        stmt.bindLong(2, entity.getScore());
        stmt.bindLong(3, entity.getStart());
        stmt.bindLong(4, entity.getEnd());
 
        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(5, en);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SpeechEntity entity) {
        // Same binding sequence as the DatabaseStatement overload, for Android's own statement
        // type; the two must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSentenceId());
        stmt.bindLong(2, entity.getScore());
        stmt.bindLong(3, entity.getStart());
        stmt.bindLong(4, entity.getEnd());
 
        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(5, en);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read; getKey and hasKey likewise report no key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SpeechEntity readEntity(Cursor cursor, int offset) {
        // Offsets are relative to the given offset so the entity can sit anywhere in a wider row;
        // en goes through isNull so a NULL column becomes a Java null.
        SpeechEntity entity = new SpeechEntity( //
            cursor.getLong(offset + 0), // sentenceId
            cursor.getInt(offset + 1), // score
            cursor.getInt(offset + 2), // start
            cursor.getInt(offset + 3), // end
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // en
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SpeechEntity entity, int offset) {
        entity.setSentenceId(cursor.getLong(offset + 0));
        entity.setScore(cursor.getInt(offset + 1));
        entity.setStart(cursor.getInt(offset + 2));
        entity.setEnd(cursor.getInt(offset + 3));
        entity.setEn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SpeechEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SpeechEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SpeechEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "result" to-many relationship of SentenceInfoEntity. */
    public List<SpeechEntity> _querySentenceInfoEntity_Result(long sentenceId) {
        synchronized (this) {
            // Checked inside the lock so that threads racing on the first call build only one
            // query.
            if (sentenceInfoEntity_ResultQuery == null) {
                QueryBuilder<SpeechEntity> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0, which each call fills with its sentence
                // id.
                queryBuilder.where(Properties.SentenceId.eq(null));
                sentenceInfoEntity_ResultQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so setting the parameter cannot disturb
        // another thread's call; for sentence id 42 the list holds every row whose SENTENCE_ID is
        // 42, in no specified order, or is empty when none match.
        Query<SpeechEntity> query = sentenceInfoEntity_ResultQuery.forCurrentThread();
        query.setParameter(0, sentenceId);
        return query.list();
    }

}
