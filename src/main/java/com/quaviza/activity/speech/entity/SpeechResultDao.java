/*
 * Maps SpeechResult objects to rows of the SPEECH_RESULT table through greenDAO. createTable
 * builds seventeen columns plus a unique index on NEWS_ID, the two bindValues methods write an
 * entity's fields into insert and update statements, and the two readEntity methods rebuild an
 * entity from a cursor row. The Properties ordinals, the column order in createTable, the 1-based
 * bind positions and the 0-based cursor offsets all describe one order, so adding or moving a
 * column means changing all four together. The sentences list is stored in a single TEXT column
 * through SpeechSentenceConverter. The key type is Void, so every key method returns null or false
 * and rows have no primary key.
 */
package com.quaviza.activity.speech.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPEECH_RESULT".
*/
public class SpeechResultDao extends AbstractDao<SpeechResult, Void> {

    public static final String TABLENAME = "SPEECH_RESULT";

    /**
     * Properties of entity SpeechResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position: it equals the cursor index read
         * at offset 0 and is one less than its bind position. The last argument is the column name
         * used in createTable, so both must stay in step with the table.
         */
        public final static Property Title = new Property(0, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property News_id = new Property(2, String.class, "news_id", false, "NEWS_ID");
        public final static Property Catid = new Property(3, int.class, "catid", false, "CATID");
        public final static Property PlayUrl = new Property(4, String.class, "playUrl", false, "PLAY_URL");
        public final static Property Point = new Property(5, int.class, "point", false, "POINT");
        public final static Property Fluency = new Property(6, int.class, "fluency", false, "FLUENCY");
        public final static Property Integrity = new Property(7, int.class, "integrity", false, "INTEGRITY");
        public final static Property Accuracy = new Property(8, int.class, "accuracy", false, "ACCURACY");
        public final static Property Used_time = new Property(9, int.class, "used_time", false, "USED_TIME");
        public final static Property Audio_url = new Property(10, String.class, "audio_url", false, "AUDIO_URL");
        public final static Property File_code = new Property(11, String.class, "file_code", false, "FILE_CODE");
        public final static Property RecordId = new Property(12, String.class, "recordId", false, "RECORD_ID");
        public final static Property Sentences = new Property(13, String.class, "sentences", false, "SENTENCES");
        public final static Property CommitCount = new Property(14, int.class, "commitCount", false, "COMMIT_COUNT");
        public final static Property IsChange = new Property(15, int.class, "isChange", false, "IS_CHANGE");
        public final static Property SyncStatus = new Property(16, int.class, "syncStatus", false, "SYNC_STATUS");
    }

    /**
     * One converter instance is shared by both bindValues methods and both readEntity methods,
     * turning the sentences list to and from JSON text.
     */
    private final SpeechSentenceConverter sentencesConverter = new SpeechSentenceConverter();


    public SpeechResultDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors only forward to AbstractDao; this one also hands it the session.
     */
    public SpeechResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index statement, so calling with ifNotExists true on
        // an existing schema skips both the table and the index instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // String and list columns are nullable TEXT, while every int field is INTEGER NOT NULL,
        // matching bindValues, which always binds ints and may leave only strings unbound. The
        // unique index rejects a second row with the same non-null news_id, but SQLite allows any
        // number of rows whose NEWS_ID is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SPEECH_RESULT\" (" +
                "\"TITLE\" TEXT," + // 0: title
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"NEWS_ID\" TEXT," + // 2: news_id
                "\"CATID\" INTEGER NOT NULL ," + // 3: catid
                "\"PLAY_URL\" TEXT," + // 4: playUrl
                "\"POINT\" INTEGER NOT NULL ," + // 5: point
                "\"FLUENCY\" INTEGER NOT NULL ," + // 6: fluency
                "\"INTEGRITY\" INTEGER NOT NULL ," + // 7: integrity
                "\"ACCURACY\" INTEGER NOT NULL ," + // 8: accuracy
                "\"USED_TIME\" INTEGER NOT NULL ," + // 9: used_time
                "\"AUDIO_URL\" TEXT," + // 10: audio_url
                "\"FILE_CODE\" TEXT," + // 11: file_code
                "\"RECORD_ID\" TEXT," + // 12: recordId
                "\"SENTENCES\" TEXT," + // 13: sentences
                "\"COMMIT_COUNT\" INTEGER NOT NULL ," + // 14: commitCount
                "\"IS_CHANGE\" INTEGER NOT NULL ," + // 15: isChange
                "\"SYNC_STATUS\" INTEGER NOT NULL );"); // 16: syncStatus
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SPEECH_RESULT_NEWS_ID ON \"SPEECH_RESULT\"" +
                " (\"NEWS_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite rejects the statement when the table is missing; with true,
        // dropping a missing table does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPEECH_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpeechResult entity) {
        // Clearing comes first because a null String field is skipped rather than bound, so on a
        // reused statement it would otherwise keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }
        // Int fields are bound unconditionally, and positions are 1-based, so column ordinal n
        // binds at n + 1: type has ordinal 1 and binds at 2, syncStatus has ordinal 16 and binds
        // at 17.
        stmt.bindLong(2, entity.getType());
 
        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(3, news_id);
        }
        stmt.bindLong(4, entity.getCatid());
 
        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(5, playUrl);
        }
        stmt.bindLong(6, entity.getPoint());
        stmt.bindLong(7, entity.getFluency());
        stmt.bindLong(8, entity.getIntegrity());
        stmt.bindLong(9, entity.getAccuracy());
        stmt.bindLong(10, entity.getUsed_time());
 
        String audio_url = entity.getAudio_url();
        if (audio_url != null) {
            stmt.bindString(11, audio_url);
        }
 
        String file_code = entity.getFile_code();
        if (file_code != null) {
            stmt.bindString(12, file_code);
        }
 
        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(13, recordId);
        }
 
        ArrayList<SpeechSentence> sentences = entity.getSentences();
        if (sentences != null) {
            // The list is written as JSON text. A null list leaves position 14 NULL, while an
            // empty list is still converted and stored as text.
            stmt.bindString(14, sentencesConverter.convertToDatabaseValue(sentences));
        }
        stmt.bindLong(15, entity.getCommitCount());
        stmt.bindLong(16, entity.getIsChange());
        stmt.bindLong(17, entity.getSyncStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SpeechResult entity) {
        // Same bindings as the DatabaseStatement overload, written for the Android statement type,
        // so any change to one must be copied to the other.
        stmt.clearBindings();
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }
        stmt.bindLong(2, entity.getType());
 
        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(3, news_id);
        }
        stmt.bindLong(4, entity.getCatid());
 
        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(5, playUrl);
        }
        stmt.bindLong(6, entity.getPoint());
        stmt.bindLong(7, entity.getFluency());
        stmt.bindLong(8, entity.getIntegrity());
        stmt.bindLong(9, entity.getAccuracy());
        stmt.bindLong(10, entity.getUsed_time());
 
        String audio_url = entity.getAudio_url();
        if (audio_url != null) {
            stmt.bindString(11, audio_url);
        }
 
        String file_code = entity.getFile_code();
        if (file_code != null) {
            stmt.bindString(12, file_code);
        }
 
        String recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindString(13, recordId);
        }
 
        ArrayList<SpeechSentence> sentences = entity.getSentences();
        if (sentences != null) {
            stmt.bindString(14, sentencesConverter.convertToDatabaseValue(sentences));
        }
        stmt.bindLong(15, entity.getCommitCount());
        stmt.bindLong(16, entity.getIsChange());
        stmt.bindLong(17, entity.getSyncStatus());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read from any row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SpeechResult readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so with offset 0 title comes from index
        // 0 and syncStatus from 16. Nullable TEXT columns are checked with isNull so a NULL stays
        // null and the converter never sees it, while the NOT NULL int columns are read directly.
        SpeechResult entity = new SpeechResult(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // title
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // news_id
            cursor.getInt(offset + 3), // catid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // playUrl
            cursor.getInt(offset + 5), // point
            cursor.getInt(offset + 6), // fluency
            cursor.getInt(offset + 7), // integrity
            cursor.getInt(offset + 8), // accuracy
            cursor.getInt(offset + 9), // used_time
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // audio_url
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // file_code
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // recordId
            cursor.isNull(offset + 13) ? null : sentencesConverter.convertToEntityProperty(cursor.getString(offset + 13)), // sentences
            cursor.getInt(offset + 14), // commitCount
            cursor.getInt(offset + 15), // isChange
            cursor.getInt(offset + 16) // syncStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SpeechResult entity, int offset) {
        // Fills an existing entity through its setters instead of building a new one, using the
        // same offsets and null checks as the constructor-based readEntity.
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setNews_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCatid(cursor.getInt(offset + 3));
        entity.setPlayUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPoint(cursor.getInt(offset + 5));
        entity.setFluency(cursor.getInt(offset + 6));
        entity.setIntegrity(cursor.getInt(offset + 7));
        entity.setAccuracy(cursor.getInt(offset + 8));
        entity.setUsed_time(cursor.getInt(offset + 9));
        entity.setAudio_url(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFile_code(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRecordId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSentences(cursor.isNull(offset + 13) ? null : sentencesConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setCommitCount(cursor.getInt(offset + 14));
        entity.setIsChange(cursor.getInt(offset + 15));
        entity.setSyncStatus(cursor.getInt(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SpeechResult entity, long rowId) {
        // The rowId produced by the insert is not written back, since the entity has no key field
        // to hold it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SpeechResult entity) {
        return null;
    }

    @Override
    public boolean hasKey(SpeechResult entity) {
        // Always false, so greenDAO treats every entity as having no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that update operations are allowed for this entity type.
        return true;
    }
    
}
