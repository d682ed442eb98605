/*
 * Maps ProgramOralResultEntity objects to rows of a SQLite table managed by greenDAO. The table
 * has thirteen columns and no primary key, and a unique index covers the category and news ids.
 * createTable and dropTable manage the schema. The two bindValues overloads write an entity's
 * fields into a reused statement, and the two readEntity overloads build or refill an entity from
 * a cursor. Column order is shared by four things: the Properties ordinals, the CREATE TABLE
 * column list, the 1-based bind indexes and the 0-based cursor offsets, so a column added or moved
 * must change in all four places.
 */
package com.quaviza.activity.articles.oral.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROGRAM_ORAL_RESULT_ENTITY".
 */
public class ProgramOralResultEntityDao extends AbstractDao<ProgramOralResultEntity, Void> {

    public static final String TABLENAME = "PROGRAM_ORAL_RESULT_ENTITY";
    /**
     * One converter instance serves every bind and read on this DAO; it turns the sentence list
     * into the single TEXT value stored in TEST_RESULT and back again.
     */
    private final ProgramOralResultEntity.SentenceConverter test_resultConverter = new ProgramOralResultEntity.SentenceConverter();

    public ProgramOralResultEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Constructor for a DAO that belongs to a session; the session is passed straight to
     * AbstractDao.
     */
    public ProgramOralResultEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    /**
     * Properties of entity ProgramOralResultEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's 0-based position, matching cursor offset + ordinal in
         * readEntity and bind index ordinal + 1 in bindValues. The false flag marks the property
         * as not a primary key, and it is false for all thirteen, so no key column exists.
         */
        public final static Property Category_id = new Property(0, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property News_id = new Property(1, String.class, "news_id", false, "NEWS_ID");
        public final static Property UsedTime = new Property(2, int.class, "usedTime", false, "USED_TIME");
        public final static Property Point = new Property(3, int.class, "point", false, "POINT");
        public final static Property Hid = new Property(4, String.class, "hid", false, "HID");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property Log_id = new Property(6, String.class, "log_id", false, "LOG_ID");
        public final static Property Kouyu_sign = new Property(7, int.class, "kouyu_sign", false, "KOUYU_SIGN");
        public final static Property Kouyu_share = new Property(8, int.class, "kouyu_share", false, "KOUYU_SHARE");
        public final static Property Kouyu_sign_gold = new Property(9, int.class, "kouyu_sign_gold", false, "KOUYU_SIGN_GOLD");
        public final static Property Kouyu_share_gold = new Property(10, int.class, "kouyu_share_gold", false, "KOUYU_SHARE_GOLD");
        public final static Property Sync_status = new Property(11, int.class, "sync_status", false, "SYNC_STATUS");
        public final static Property Test_result = new Property(12, String.class, "test_result", false, "TEST_RESULT");
    }


    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the same prefix guards both the table and the index, so
        // createTable(db, true) on an existing schema runs both statements without error; with
        // false, either statement fails if its object already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROGRAM_ORAL_RESULT_ENTITY\" (" + //
                "\"CATEGORY_ID\" TEXT," + // 0: category_id
                "\"NEWS_ID\" TEXT," + // 1: news_id
                "\"USED_TIME\" INTEGER NOT NULL ," + // 2: usedTime
                "\"POINT\" INTEGER NOT NULL ," + // 3: point
                "\"HID\" TEXT," + // 4: hid
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"LOG_ID\" TEXT," + // 6: log_id
                "\"KOUYU_SIGN\" INTEGER NOT NULL ," + // 7: kouyu_sign
                "\"KOUYU_SHARE\" INTEGER NOT NULL ," + // 8: kouyu_share
                "\"KOUYU_SIGN_GOLD\" INTEGER NOT NULL ," + // 9: kouyu_sign_gold
                "\"KOUYU_SHARE_GOLD\" INTEGER NOT NULL ," + // 10: kouyu_share_gold
                "\"SYNC_STATUS\" INTEGER NOT NULL ," + // 11: sync_status
                "\"TEST_RESULT\" TEXT);"); // 12: test_result
        // The unique index stops two rows from sharing one category_id and news_id pair, so a
        // plain insert of a second row for the same pair fails with a constraint error. SQLite
        // treats NULLs as distinct in unique indexes, so rows with a null id in either column are
        // not deduplicated.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PROGRAM_ORAL_RESULT_ENTITY_CATEGORY_ID_NEWS_ID ON \"PROGRAM_ORAL_RESULT_ENTITY\"" +
                " (\"CATEGORY_ID\" ASC,\"NEWS_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes a table's indexes along with the table, so the unique index needs no
        // separate drop; with ifExists false, dropping an absent table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROGRAM_ORAL_RESULT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProgramOralResultEntity entity) {
        // Bindings on a reused statement persist between executions. Clearing first means every
        // null String or list below stays unbound and is stored as NULL, instead of keeping the
        // previous entity's value.
        stmt.clearBindings();

        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(1, category_id);
        }

        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(2, news_id);
        }
        // Bind indexes are 1-based, one above the Property ordinal; bindLong widens the int fields
        // to long.
        stmt.bindLong(3, entity.getUsedTime());
        stmt.bindLong(4, entity.getPoint());

        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(5, hid);
        }
        stmt.bindLong(6, entity.getTime());

        String log_id = entity.getLog_id();
        if (log_id != null) {
            stmt.bindString(7, log_id);
        }
        stmt.bindLong(8, entity.getKouyu_sign());
        stmt.bindLong(9, entity.getKouyu_share());
        stmt.bindLong(10, entity.getKouyu_sign_gold());
        stmt.bindLong(11, entity.getKouyu_share_gold());
        stmt.bindLong(12, entity.getSync_status());

        ArrayList<ProgramOralSentence> test_result = entity.getTest_result();
        if (test_result != null) {
            // A null list leaves TEST_RESULT as NULL, which readEntity turns back into a null list
            // without calling the converter.
            stmt.bindString(13, test_resultConverter.convertToDatabaseValue(test_result));
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, for the raw Android statement type;
     * the two must stay identical or a row's stored values would depend on which path greenDAO
     * takes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProgramOralResultEntity entity) {
        stmt.clearBindings();

        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(1, category_id);
        }

        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(2, news_id);
        }
        stmt.bindLong(3, entity.getUsedTime());
        stmt.bindLong(4, entity.getPoint());

        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(5, hid);
        }
        stmt.bindLong(6, entity.getTime());

        String log_id = entity.getLog_id();
        if (log_id != null) {
            stmt.bindString(7, log_id);
        }
        stmt.bindLong(8, entity.getKouyu_sign());
        stmt.bindLong(9, entity.getKouyu_share());
        stmt.bindLong(10, entity.getKouyu_sign_gold());
        stmt.bindLong(11, entity.getKouyu_share_gold());
        stmt.bindLong(12, entity.getSync_status());

        ArrayList<ProgramOralSentence> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(13, test_resultConverter.convertToDatabaseValue(test_result));
        }
    }

    /**
     * With a Void key type there is no key column; readKey, hasKey, getKey and
     * updateKeyAfterInsert all report that there is no key to read or hold.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public boolean hasKey(ProgramOralResultEntity entity) {
        return false;
    }

    /**
     * Builds a new entity with the all-argument constructor, whose parameter order must follow the
     * column order; offset lets this entity's columns start partway into a wider cursor row.
     * Nullable TEXT columns are checked with isNull so they come back as null, while NOT NULL
     * integer columns are read directly.
     */
    @Override
    public ProgramOralResultEntity readEntity(Cursor cursor, int offset) {
        ProgramOralResultEntity entity = new ProgramOralResultEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // category_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // news_id
                cursor.getInt(offset + 2), // usedTime
                cursor.getInt(offset + 3), // point
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hid
                cursor.getLong(offset + 5), // time
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // log_id
                cursor.getInt(offset + 7), // kouyu_sign
                cursor.getInt(offset + 8), // kouyu_share
                cursor.getInt(offset + 9), // kouyu_sign_gold
                cursor.getInt(offset + 10), // kouyu_share_gold
                cursor.getInt(offset + 11), // sync_status
                cursor.isNull(offset + 12) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 12)) // test_result
        );
        return entity;
    }

    /**
     * Refills an existing entity in place from the same column layout, overwriting all thirteen
     * fields; a NULL test_result sets the list to null.
     */
    @Override
    public void readEntity(Cursor cursor, ProgramOralResultEntity entity, int offset) {
        entity.setCategory_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNews_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsedTime(cursor.getInt(offset + 2));
        entity.setPoint(cursor.getInt(offset + 3));
        entity.setHid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setLog_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setKouyu_sign(cursor.getInt(offset + 7));
        entity.setKouyu_share(cursor.getInt(offset + 8));
        entity.setKouyu_sign_gold(cursor.getInt(offset + 9));
        entity.setKouyu_share_gold(cursor.getInt(offset + 10));
        entity.setSync_status(cursor.getInt(offset + 11));
        entity.setTest_result(cursor.isNull(offset + 12) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 12)));
    }

    /**
     * The entity has no key property to receive it, so the rowId that SQLite assigns on insert is
     * discarded here.
     */
    @Override
    protected final Void updateKeyAfterInsert(ProgramOralResultEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(ProgramOralResultEntity entity) {
        return null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
