/*
 * Maps FillingResult to the FILLING_RESULT table for greenDAO. The table has no primary key, so
 * the key type is Void and every key method returns null or false. createTable and dropTable
 * manage the schema, including a unique index on (CATID, ARTICLE_ID). bindValues writes the
 * thirteen columns in Properties order, and the readEntity overloads read them back from a cursor
 * offset, passing the article column through ArticleConverter in both directions.
 */
package com.quaviza.activity.sudoku.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quaviza.entity.ArticleDetailsT34;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILLING_RESULT".
 */
public class FillingResultDao extends AbstractDao<FillingResult, Void> {

    /**
     * Also used by FillingDbManager to build its raw delete statement.
     */
    public static final String TABLENAME = "FILLING_RESULT";

    /**
     * Properties of entity FillingResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal: readEntity reads cursor column
         * offset + ordinal, and bindValues binds parameter ordinal + 1.
         */
        public final static Property Catid = new Property(0, String.class, "catid", false, "CATID");
        public final static Property Article_id = new Property(1, String.class, "article_id", false, "ARTICLE_ID");
        public final static Property Score = new Property(2, int.class, "score", false, "SCORE");
        public final static Property Used_time = new Property(3, int.class, "used_time", false, "USED_TIME");
        public final static Property Sent_count = new Property(4, int.class, "sent_count", false, "SENT_COUNT");
        public final static Property Sent_complete = new Property(5, int.class, "sent_complete", false, "SENT_COMPLETE");
        public final static Property Words_true = new Property(6, int.class, "words_true", false, "WORDS_TRUE");
        public final static Property Words_false = new Property(7, int.class, "words_false", false, "WORDS_FALSE");
        public final static Property Words_count = new Property(8, int.class, "words_count", false, "WORDS_COUNT");
        public final static Property Accuracy = new Property(9, float.class, "accuracy", false, "ACCURACY");
        public final static Property Rank = new Property(10, int.class, "rank", false, "RANK");
        public final static Property SyncStatus = new Property(11, int.class, "syncStatus", false, "SYNC_STATUS");
        /**
         * Declared as String because the column holds the converter's JSON text, not the object
         * itself.
         */
        public final static Property ArticleDetailsT34 = new Property(12, String.class, "articleDetailsT34", false, "ARTICLE_DETAILS_T34");
    }

    /**
     * One converter per DAO, shared by every bind and read.
     */
    private final FillingResult.ArticleConverter articleDetailsT34Converter = new FillingResult.ArticleConverter();


    /**
     * Builds the DAO without a session; the two-argument constructor is the one DaoSession uses.
     */
    public FillingResultDao(DaoConfig config) {
        super(config);
    }
    
    public FillingResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, both the table and its unique index on (CATID, ARTICLE_ID) are skipped
        // when they already exist, so calling this again is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The text columns are nullable, while every numeric column is NOT NULL to match its
        // primitive field.
        db.execSQL("CREATE TABLE " + constraint + "\"FILLING_RESULT\" (" + //
                "\"CATID\" TEXT," + // 0: catid
                "\"ARTICLE_ID\" TEXT," + // 1: article_id
                "\"SCORE\" INTEGER NOT NULL ," + // 2: score
                "\"USED_TIME\" INTEGER NOT NULL ," + // 3: used_time
                "\"SENT_COUNT\" INTEGER NOT NULL ," + // 4: sent_count
                "\"SENT_COMPLETE\" INTEGER NOT NULL ," + // 5: sent_complete
                "\"WORDS_TRUE\" INTEGER NOT NULL ," + // 6: words_true
                "\"WORDS_FALSE\" INTEGER NOT NULL ," + // 7: words_false
                "\"WORDS_COUNT\" INTEGER NOT NULL ," + // 8: words_count
                "\"ACCURACY\" REAL NOT NULL ," + // 9: accuracy
                "\"RANK\" INTEGER NOT NULL ," + // 10: rank
                "\"SYNC_STATUS\" INTEGER NOT NULL ," + // 11: syncStatus
                "\"ARTICLE_DETAILS_T34\" TEXT);"); // 12: articleDetailsT34
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FILLING_RESULT_CATID_ARTICLE_ID ON \"FILLING_RESULT\"" +
                " (\"CATID\" ASC,\"ARTICLE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILLING_RESULT\"";
        db.execSQL(sql);
    }

    /**
     * Serves greenDAO's Database wrapper; the SQLiteStatement overload below must bind the same
     * indices.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FillingResult entity) {
        // Clearing first matters because statements are reused: an unbound parameter is NULL, so a
        // null field must not inherit the previous entity's value.
        stmt.clearBindings();
 
        String catid = entity.getCatid();
        if (catid != null) {
            // Parameter indices start at 1, one above the column ordinal in Properties.
            stmt.bindString(1, catid);
        }
 
        String article_id = entity.getArticle_id();
        if (article_id != null) {
            stmt.bindString(2, article_id);
        }
        stmt.bindLong(3, entity.getScore());
        stmt.bindLong(4, entity.getUsed_time());
        stmt.bindLong(5, entity.getSent_count());
        stmt.bindLong(6, entity.getSent_complete());
        stmt.bindLong(7, entity.getWords_true());
        stmt.bindLong(8, entity.getWords_false());
        stmt.bindLong(9, entity.getWords_count());
        // The float accuracy is widened to double, the type bindDouble takes.
        stmt.bindDouble(10, entity.getAccuracy());
        stmt.bindLong(11, entity.getRank());
        stmt.bindLong(12, entity.getSyncStatus());
 
        ArticleDetailsT34 articleDetailsT34 = entity.getArticleDetailsT34();
        if (articleDetailsT34 != null) {
            // Bound only when present; otherwise the column stays NULL after clearBindings.
            stmt.bindString(13, articleDetailsT34Converter.convertToDatabaseValue(articleDetailsT34));
        }
    }

    /**
     * Same bindings as above, for a raw Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FillingResult entity) {
        stmt.clearBindings();
 
        String catid = entity.getCatid();
        if (catid != null) {
            stmt.bindString(1, catid);
        }
 
        String article_id = entity.getArticle_id();
        if (article_id != null) {
            stmt.bindString(2, article_id);
        }
        stmt.bindLong(3, entity.getScore());
        stmt.bindLong(4, entity.getUsed_time());
        stmt.bindLong(5, entity.getSent_count());
        stmt.bindLong(6, entity.getSent_complete());
        stmt.bindLong(7, entity.getWords_true());
        stmt.bindLong(8, entity.getWords_false());
        stmt.bindLong(9, entity.getWords_count());
        stmt.bindDouble(10, entity.getAccuracy());
        stmt.bindLong(11, entity.getRank());
        stmt.bindLong(12, entity.getSyncStatus());
 
        ArticleDetailsT34 articleDetailsT34 = entity.getArticleDetailsT34();
        if (articleDetailsT34 != null) {
            stmt.bindString(13, articleDetailsT34Converter.convertToDatabaseValue(articleDetailsT34));
        }
    }

    /**
     * No key column exists, so no key is read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Columns are read relative to offset, so with offset 0 catid comes from column 0 and the
     * article JSON from column 12.
     */
    @Override
    public FillingResult readEntity(Cursor cursor, int offset) {
        FillingResult entity = new FillingResult( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // catid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // article_id
            cursor.getInt(offset + 2), // score
            cursor.getInt(offset + 3), // used_time
            cursor.getInt(offset + 4), // sent_count
            cursor.getInt(offset + 5), // sent_complete
            cursor.getInt(offset + 6), // words_true
            cursor.getInt(offset + 7), // words_false
            cursor.getInt(offset + 8), // words_count
            cursor.getFloat(offset + 9), // accuracy
            cursor.getInt(offset + 10), // rank
            cursor.getInt(offset + 11), // syncStatus
            cursor.isNull(offset + 12) ? null : articleDetailsT34Converter.convertToEntityProperty(cursor.getString(offset + 12)) // articleDetailsT34
        );
        return entity;
    }
     
    /**
     * Refills an existing entity instead of creating one; nullable columns are checked with isNull
     * before reading.
     */
    @Override
    public void readEntity(Cursor cursor, FillingResult entity, int offset) {
        entity.setCatid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setArticle_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScore(cursor.getInt(offset + 2));
        entity.setUsed_time(cursor.getInt(offset + 3));
        entity.setSent_count(cursor.getInt(offset + 4));
        entity.setSent_complete(cursor.getInt(offset + 5));
        entity.setWords_true(cursor.getInt(offset + 6));
        entity.setWords_false(cursor.getInt(offset + 7));
        entity.setWords_count(cursor.getInt(offset + 8));
        entity.setAccuracy(cursor.getFloat(offset + 9));
        entity.setRank(cursor.getInt(offset + 10));
        entity.setSyncStatus(cursor.getInt(offset + 11));
        entity.setArticleDetailsT34(cursor.isNull(offset + 12) ? null : articleDetailsT34Converter.convertToEntityProperty(cursor.getString(offset + 12)));
     }
    
    /**
     * The table has no key field, so the row id from the insert is dropped.
     */
    @Override
    protected final Void updateKeyAfterInsert(FillingResult entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Every entity reports no key, so these rows are matched by query or by the unique index
     * rather than by key.
     */
    @Override
    public Void getKey(FillingResult entity) {
        return null;
    }

    @Override
    public boolean hasKey(FillingResult entity) {
        return false;
    }

    /**
     * Refilling in place is allowed because the readEntity overload above can overwrite every
     * field.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
