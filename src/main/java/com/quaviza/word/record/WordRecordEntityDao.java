/*
 * Maps WordRecordEntity objects to the WORD_RECORD_ENTITY table, which has six columns at fixed
 * positions; the result list is stored as JSON text through WordEntityConverter. The table has no
 * primary key (the key type is Void), so every key method returns null or false. Rows are kept
 * apart only by the unique index on WORD, which lets insertOrReplace overwrite an earlier record
 * for the same word. Column order must agree across Properties, createTable, both bindValues
 * overloads and both readEntity overloads, because binding is 1-based and cursor reads are
 * offset-based.
 */
package com.quaviza.word.record;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quaviza.entity.WordEntity;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class WordRecordEntityDao extends AbstractDao<WordRecordEntity, Void> {

    public static final String TABLENAME = "WORD_RECORD_ENTITY";
    /**
     * Properties of entity WordRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, matching the cursor offsets in readEntity;
         * the last is the SQL column name.
         */
        public final static Property Word = new Property(0, String.class, "word", false, "WORD");
        public final static Property Score = new Property(1, int.class, "score", false, "SCORE");
        public final static Property Accuracy = new Property(2, int.class, "accuracy", false, "ACCURACY");
        public final static Property Fluency = new Property(3, int.class, "fluency", false, "FLUENCY");
        public final static Property Integrity = new Property(4, int.class, "integrity", false, "INTEGRITY");
        public final static Property Result = new Property(5, String.class, "result", false, "RESULT");
    }

    /**
     * A single converter instance is shared by the binding and reading paths.
     */
    private final WordEntityConverter resultConverter = new WordEntityConverter();

    public WordRecordEntityDao(DaoConfig config) {
        super(config);
    }

    public WordRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // WORD is nullable TEXT while the four scores are NOT NULL; under the unique index that
        // follows, SQLite still allows several rows whose WORD is null.
        db.execSQL("CREATE TABLE " + constraint + "\"WORD_RECORD_ENTITY\" (" + //
                "\"WORD\" TEXT," + // 0: word
                "\"SCORE\" INTEGER NOT NULL ," + // 1: score
                "\"ACCURACY\" INTEGER NOT NULL ," + // 2: accuracy
                "\"FLUENCY\" INTEGER NOT NULL ," + // 3: fluency
                "\"INTEGRITY\" INTEGER NOT NULL ," + // 4: integrity
                "\"RESULT\" TEXT);"); // 5: result
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_WORD_RECORD_ENTITY_WORD ON \"WORD_RECORD_ENTITY\"" +
                " (\"WORD\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORD_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WordRecordEntity entity) {
        // Null fields are skipped rather than bound, so clearing is what turns them into NULL
        // instead of values left over from earlier use of the statement.
        stmt.clearBindings();

        String word = entity.getWord();
        if (word != null) {
            // Statement parameters are 1-based, so the column at position 0 binds to index 1.
            stmt.bindString(1, word);
        }
        stmt.bindLong(2, entity.getScore());
        stmt.bindLong(3, entity.getAccuracy());
        stmt.bindLong(4, entity.getFluency());
        stmt.bindLong(5, entity.getIntegrity());
 
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            // The list is stored as JSON text.
            stmt.bindString(6, resultConverter.convertToDatabaseValue(result));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WordRecordEntity entity) {
        stmt.clearBindings();

        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(1, word);
        }
        stmt.bindLong(2, entity.getScore());
        stmt.bindLong(3, entity.getAccuracy());
        stmt.bindLong(4, entity.getFluency());
        stmt.bindLong(5, entity.getIntegrity());
 
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            stmt.bindString(6, resultConverter.convertToDatabaseValue(result));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Without a primary key there is nothing to read.
        return null;
    }

    /** @inheritdoc */
    @Override
    public WordRecordEntity readEntity(Cursor cursor, int offset) {
        // Column n is read at offset + n; only the two TEXT columns are null-checked, while the
        // NOT NULL integers are read directly.
        WordRecordEntity entity = new WordRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // word
            cursor.getInt(offset + 1), // score
            cursor.getInt(offset + 2), // accuracy
            cursor.getInt(offset + 3), // fluency
            cursor.getInt(offset + 4), // integrity
            cursor.isNull(offset + 5) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 5)) // result
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WordRecordEntity entity, int offset) {
        // Refills an existing instance instead of allocating a new one, using the same column
        // offsets.
        entity.setWord(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setScore(cursor.getInt(offset + 1));
        entity.setAccuracy(cursor.getInt(offset + 2));
        entity.setFluency(cursor.getInt(offset + 3));
        entity.setIntegrity(cursor.getInt(offset + 4));
        entity.setResult(cursor.isNull(offset + 5) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }

    @Override
    protected final Void updateKeyAfterInsert(WordRecordEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(WordRecordEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(WordRecordEntity entity) {
        // Every entity reports having no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
