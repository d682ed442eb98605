/*
 * Maps WordSentenceRecordEntity objects to a seven-column SQLite table and back for greenDAO.
 * createTable builds the table and a unique index on SID and WORD. The two bindValues overloads
 * write fields to statement slots 1 to 7, and the two readEntity overloads read columns offset to
 * offset+6 in the same order. So the Properties ordinals, the CREATE TABLE column order, the bind
 * indexes and the cursor offsets must all change together. The result list is stored as one TEXT
 * column through WordEntityConverter, and the entity has no key, so the key methods return null or
 * false.
 */
package com.quaviza.search.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quaviza.entity.WordEntity;
import com.quaviza.word.record.WordEntityConverter;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WORD_SENTENCE_RECORD_ENTITY".
*/
public class WordSentenceRecordEntityDao extends AbstractDao<WordSentenceRecordEntity, Void> {

    public static final String TABLENAME = "WORD_SENTENCE_RECORD_ENTITY";

    /**
     * Properties of entity WordSentenceRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 6 equal the cursor offsets used in readEntity, and the bind index is
         * always the ordinal plus one because statement bindings start at 1. The false argument
         * marks each property as not a primary key.
         */
        public final static Property Sid = new Property(0, String.class, "sid", false, "SID");
        public final static Property Word = new Property(1, String.class, "word", false, "WORD");
        public final static Property Score = new Property(2, int.class, "score", false, "SCORE");
        public final static Property Accuracy = new Property(3, int.class, "accuracy", false, "ACCURACY");
        public final static Property Fluency = new Property(4, int.class, "fluency", false, "FLUENCY");
        public final static Property Integrity = new Property(5, int.class, "integrity", false, "INTEGRITY");
        public final static Property Result = new Property(6, String.class, "result", false, "RESULT");
    }

    /**
     * This one converter is shared by both bindValues and both readEntity overloads to turn the
     * result list into TEXT and back.
     */
    private final WordEntityConverter resultConverter = new WordEntityConverter();

    public WordSentenceRecordEntityDao(DaoConfig config) {
        super(config);
    }
    
    public WordSentenceRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the same prefix goes on both the table and the index, so
        // running this again on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WORD_SENTENCE_RECORD_ENTITY\" (" + //
                "\"SID\" TEXT," + // 0: sid
                "\"WORD\" TEXT," + // 1: word
                "\"SCORE\" INTEGER NOT NULL ," + // 2: score
                "\"ACCURACY\" INTEGER NOT NULL ," + // 3: accuracy
                "\"FLUENCY\" INTEGER NOT NULL ," + // 4: fluency
                "\"INTEGRITY\" INTEGER NOT NULL ," + // 5: integrity
                "\"RESULT\" TEXT);"); // 6: result
        // Inserting a second row with the same sid and word pair fails. SQLite treats NULLs as
        // distinct in a unique index, so rows with a null SID or WORD escape this check.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_WORD_SENTENCE_RECORD_ENTITY_SID_WORD ON \"WORD_SENTENCE_RECORD_ENTITY\"" +
                " (\"SID\" ASC,\"WORD\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named here, because SQLite drops the table's indexes along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORD_SENTENCE_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WordSentenceRecordEntity entity) {
        // Clearing first matters because statements are reused. A null sid, word or result skips
        // its bind and so goes in as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(1, sid);
        }
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
        // The four int fields are primitives that cannot be null, so they always bind, which
        // satisfies the NOT NULL columns.
        stmt.bindLong(3, entity.getScore());
        stmt.bindLong(4, entity.getAccuracy());
        stmt.bindLong(5, entity.getFluency());
        stmt.bindLong(6, entity.getIntegrity());
 
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            stmt.bindString(7, resultConverter.convertToDatabaseValue(result));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WordSentenceRecordEntity entity) {
        // This overload repeats the DatabaseStatement version for a raw Android statement, and the
        // two must stay identical in slot order and null handling.
        stmt.clearBindings();
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(1, sid);
        }
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
        stmt.bindLong(3, entity.getScore());
        stmt.bindLong(4, entity.getAccuracy());
        stmt.bindLong(5, entity.getFluency());
        stmt.bindLong(6, entity.getIntegrity());
 
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            stmt.bindString(7, resultConverter.convertToDatabaseValue(result));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read, and this method, getKey and
        // updateKeyAfterInsert all return null.
        return null;
    }    

    @Override
    public WordSentenceRecordEntity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal. For example, with offset 3 the sid comes
        // from column 3 and the result from column 9. NULL text columns come back as null, and the
        // integer columns are read directly because they are NOT NULL.
        WordSentenceRecordEntity entity = new WordSentenceRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // sid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
            cursor.getInt(offset + 2), // score
            cursor.getInt(offset + 3), // accuracy
            cursor.getInt(offset + 4), // fluency
            cursor.getInt(offset + 5), // integrity
            cursor.isNull(offset + 6) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 6)) // result
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WordSentenceRecordEntity entity, int offset) {
        // This fills an existing entity in place instead of allocating a new one, and it must read
        // columns in the same order as the constructor-based overload above.
        entity.setSid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScore(cursor.getInt(offset + 2));
        entity.setAccuracy(cursor.getInt(offset + 3));
        entity.setFluency(cursor.getInt(offset + 4));
        entity.setIntegrity(cursor.getInt(offset + 5));
        entity.setResult(cursor.isNull(offset + 6) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 6)));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(WordSentenceRecordEntity entity, long rowId) {
        // The rowId is discarded because the entity has no key property to set.
        return null;
    }
    
    @Override
    public Void getKey(WordSentenceRecordEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(WordSentenceRecordEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
