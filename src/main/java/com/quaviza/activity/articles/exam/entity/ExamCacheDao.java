/*
 * greenDAO mapping of ExamCache to the EXAM_CACHE table. The table has no primary key: the key
 * type is Void and rows are kept apart only by the unique index on NEWS_ID and CATEGORY_ID. Writes
 * bind six values in column order, turning the two lists into JSON text through ExamCache's
 * converters. Reads rebuild or refill an entity from the same six cursor positions. Bind indexes
 * 1–6, cursor offsets 0–5 and the Properties ordinals must stay aligned.
 */
package com.quaviza.activity.articles.exam.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ExamCacheDao extends AbstractDao<ExamCache, Void> {

    /**
     * Public constant exposing the table name; the SQL below spells the name out on its own.
     */
    public static final String TABLENAME = "EXAM_CACHE";

    public ExamCacheDao(DaoConfig config) {
        super(config);
    }

    public ExamCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists, both the table and the index statements get IF NOT EXISTS, so calling this
     * on an existing schema succeeds.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_CACHE\" (" + //
                "\"NEWS_ID\" TEXT," + // 0: newsId
                "\"CATEGORY_ID\" TEXT," + // 1: categoryId
                "\"EXAM_COUNT\" INTEGER NOT NULL ," + // 2: examCount
                "\"CURRENT_RANK\" INTEGER NOT NULL ," + // 3: currentRank
                "\"CURRENT_IDS\" TEXT," + // 4: currentIds
                "\"DETAILS\" TEXT);"); // 5: details
        // A second row with the same newsId and categoryId violates this index. SQLite treats
        // NULLs in a unique index as distinct, so rows with a null part do not collide.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EXAM_CACHE_NEWS_ID_CATEGORY_ID ON \"EXAM_CACHE\"" +
                " (\"NEWS_ID\" ASC,\"CATEGORY_ID\" ASC);");
    }

    /**
     * With ifExists, dropping a table that is not there is not an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_CACHE\"");
    }

    /**
     * Converter instances live as long as this DAO and are shared by every bind and read.
     */
    private final ExamCache.IntegerConverter currentIdsConverter = new ExamCache.IntegerConverter();
    private final ExamCache.ExamDetailArrayConverter detailsConverter = new ExamCache.ExamDetailArrayConverter();

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamCache entity) {
        // The statement is reused, so without clearing, a null field would keep the previous
        // entity's bound value instead of becoming NULL.
        stmt.clearBindings();

        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(1, newsId);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(2, categoryId);
        }
        // Int fields are always bound, matching their NOT NULL columns; a fresh ExamCache writes
        // zero.
        stmt.bindLong(3, entity.getExamCount());
        stmt.bindLong(4, entity.getCurrentRank());

        ArrayList<Integer> currentIds = entity.getCurrentIds();
        if (currentIds != null) {
            stmt.bindString(5, currentIdsConverter.convertToDatabaseValue(currentIds));
        }

        ArrayList<ExamDetail> details = entity.getDetails();
        if (details != null) {
            stmt.bindString(6, detailsConverter.convertToDatabaseValue(details));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamCache entity) {
        stmt.clearBindings();

        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(1, newsId);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(2, categoryId);
        }
        stmt.bindLong(3, entity.getExamCount());
        stmt.bindLong(4, entity.getCurrentRank());

        ArrayList<Integer> currentIds = entity.getCurrentIds();
        if (currentIds != null) {
            stmt.bindString(5, currentIdsConverter.convertToDatabaseValue(currentIds));
        }

        ArrayList<ExamDetail> details = entity.getDetails();
        if (details != null) {
            stmt.bindString(6, detailsConverter.convertToDatabaseValue(details));
        }
    }

    /**
     * There is no key column to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public ExamCache readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. For example, at offset 0
        // NEWS_ID is column 0 and DETAILS is column 5. Null text columns become null fields rather
        // than being parsed.
        ExamCache entity = new ExamCache( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // newsId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // categoryId
                cursor.getInt(offset + 2), // examCount
                cursor.getInt(offset + 3), // currentRank
                cursor.isNull(offset + 4) ? null : currentIdsConverter.convertToEntityProperty(cursor.getString(offset +
                        4)), // currentIds
                cursor.isNull(offset + 5) ? null : detailsConverter.convertToEntityProperty(cursor.getString(offset + 5)) // details
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExamCache entity, int offset) {
        entity.setNewsId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCategoryId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExamCount(cursor.getInt(offset + 2));
        entity.setCurrentRank(cursor.getInt(offset + 3));
        entity.setCurrentIds(cursor.isNull(offset + 4) ? null : currentIdsConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setDetails(cursor.isNull(offset + 5) ? null : detailsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
    }

    /**
     * The SQLite rowId is discarded because the entity has nowhere to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(ExamCache entity, long rowId) {
        // Unknown key: skip setting key on entity
        return null;
    }

    @Override
    public Void getKey(ExamCache entity) {
        return null;
    }

    /**
     * Always false, so the DAO cannot find an existing row by key for these entities.
     */
    @Override
    public boolean hasKey(ExamCache entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Ordinals equal the cursor offsets and are one less than the bind indexes. The two list
     * properties are typed String because the columns hold converted JSON text.
     */
    public static class Properties {
        public final static Property NewsId = new Property(0, String.class, "newsId", false, "NEWS_ID");
        public final static Property CategoryId = new Property(1, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property ExamCount = new Property(2, int.class, "examCount", false, "EXAM_COUNT");
        public final static Property CurrentRank = new Property(3, int.class, "currentRank", false, "CURRENT_RANK");
        public final static Property CurrentIds = new Property(4, String.class, "currentIds", false, "CURRENT_IDS");
        public final static Property Details = new Property(5, String.class, "details", false, "DETAILS");
    }

}
