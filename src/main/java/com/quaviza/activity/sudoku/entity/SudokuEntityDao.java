/*
 * Maps SudokuEntity objects to the SUDOKU_ENTITY table for greenDAO: it creates and drops the
 * table, binds entity fields to statement parameters, and builds entities back from cursor rows.
 * The entity has no primary key (the key type is Void), so the key methods return null or false,
 * and rows are kept distinct only by the unique index on category, article and position. The
 * result word list is stored in one TEXT column, converted both ways by WordEntityConverter.
 * Property ordinals, the column order in createTable, the bind indexes and the cursor offsets all
 * have to stay aligned.
 */
package com.quaviza.activity.sudoku.entity;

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
 * DAO for table "SUDOKU_ENTITY".
 */
public class SudokuEntityDao extends AbstractDao<SudokuEntity, Void> {

    /**
     * Also used by SudokuDbManager.clearRecord to build its raw DELETE statement.
     */
    public static final String TABLENAME = "SUDOKU_ENTITY";
    /**
     * Converts the ArrayList<WordEntity> result to and from the single RESULT string.
     */
    private final WordEntityConverter resultConverter = new WordEntityConverter();

    /**
     * Properties of entity SudokuEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's offset in readEntity; the bind index in bindValues is the
         * ordinal plus 1.
         */
        public final static Property CatId = new Property(0, String.class, "catId", false, "CAT_ID");
        public final static Property ArticleId = new Property(1, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property Position = new Property(2, int.class, "position", false, "POSITION");
        public final static Property Difficulty = new Property(3, int.class, "difficulty", false, "DIFFICULTY");
        public final static Property WordNum = new Property(4, int.class, "wordNum", false, "WORD_NUM");
        public final static Property Correct = new Property(5, int.class, "correct", false, "CORRECT");
        public final static Property Result = new Property(6, String.class, "result", false, "RESULT");
    }


    public SudokuEntityDao(DaoConfig config) {
        super(config);
    }

    public SudokuEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The flag adds the same IF NOT EXISTS guard to both the table and the index statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUDOKU_ENTITY\" (" + //
                "\"CAT_ID\" TEXT," + // 0: catId
                "\"ARTICLE_ID\" TEXT," + // 1: articleId
                "\"POSITION\" INTEGER NOT NULL ," + // 2: position
                "\"DIFFICULTY\" INTEGER NOT NULL ," + // 3: difficulty
                "\"WORD_NUM\" INTEGER NOT NULL ," + // 4: wordNum
                "\"CORRECT\" INTEGER NOT NULL ," + // 5: correct
                "\"RESULT\" TEXT);"); // 6: result
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SUDOKU_ENTITY_CAT_ID_ARTICLE_ID_POSITION ON \"SUDOKU_ENTITY\"" +
                " (\"CAT_ID\" ASC,\"ARTICLE_ID\" ASC,\"POSITION\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's index along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUDOKU_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SudokuEntity entity) {
        // Statements are reused between rows; clearing first means a field skipped below because
        // it is null is written as NULL, not as the previous row's value.
        stmt.clearBindings();

        String catId = entity.getCatId();
        if (catId != null) {
            stmt.bindString(1, catId);
        }

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(2, articleId);
        }
        // Bind indexes start at 1 and follow the column order. These int fields are widened to
        // long, and their columns are NOT NULL, so they are always bound.
        stmt.bindLong(3, entity.getPosition());
        stmt.bindLong(4, entity.getDifficulty());
        stmt.bindLong(5, entity.getWordNum());
        stmt.bindLong(6, entity.getCorrect());

        // A null list leaves RESULT as NULL, and readEntity turns NULL back into null.
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            stmt.bindString(7, resultConverter.convertToDatabaseValue(result));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SudokuEntity entity) {
        // Same binding as the DatabaseStatement variant above, for a plain Android
        // SQLiteStatement.
        stmt.clearBindings();

        String catId = entity.getCatId();
        if (catId != null) {
            stmt.bindString(1, catId);
        }

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(2, articleId);
        }
        stmt.bindLong(3, entity.getPosition());
        stmt.bindLong(4, entity.getDifficulty());
        stmt.bindLong(5, entity.getWordNum());
        stmt.bindLong(6, entity.getCorrect());

        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            stmt.bindString(7, resultConverter.convertToDatabaseValue(result));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is never a key to read.
        return null;
    }

    /** @inheritdoc */
    @Override
    public SudokuEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 through offset+6 in Properties order. Nullable TEXT columns are
        // checked with isNull, and the NOT NULL integers are read directly.
        SudokuEntity entity = new SudokuEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // catId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // articleId
                cursor.getInt(offset + 2), // position
                cursor.getInt(offset + 3), // difficulty
                cursor.getInt(offset + 4), // wordNum
                cursor.getInt(offset + 5), // correct
                cursor.isNull(offset + 6) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 6)) // result
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SudokuEntity entity, int offset) {
        // Fills an existing entity in place, using the same offsets and null handling as the
        // constructor-based variant.
        entity.setCatId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setArticleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPosition(cursor.getInt(offset + 2));
        entity.setDifficulty(cursor.getInt(offset + 3));
        entity.setWordNum(cursor.getInt(offset + 4));
        entity.setCorrect(cursor.getInt(offset + 5));
        entity.setResult(cursor.isNull(offset + 6) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 6)));
    }

    @Override
    protected final Void updateKeyAfterInsert(SudokuEntity entity, long rowId) {
        // rowId is ignored because there is no key property to write it into.
        return null;
    }

    @Override
    public Void getKey(SudokuEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(SudokuEntity entity) {
        // Returns false for every entity, since there is no key value to check.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities can be updated after they are loaded.
        return true;
    }

}
