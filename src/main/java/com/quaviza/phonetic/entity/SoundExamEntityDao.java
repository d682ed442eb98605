/*
 * Stores SoundExamEntity objects in the SOUND_EXAM_ENTITY table with greenDAO's AbstractDao.
 * Thirteen of the entity's fields map to columns. createTable defines them along with a unique
 * index on (ID, YID). The bindValues overloads copy an entity into statement parameters, and the
 * readEntity overloads rebuild or refresh an entity from a cursor row, all keeping one column
 * order. The result word list passes through a BookWordConverter as a single TEXT value, the
 * entity's question fields are not stored, and the key type is Void, so the key methods return
 * null or false.
 */
package com.quaviza.phonetic.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quaviza.activity.articles.exam.entity.BookWordConverter;
import com.quaviza.entity.WordEntity;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SOUND_EXAM_ENTITY".
*/
public class SoundExamEntityDao extends AbstractDao<SoundExamEntity, Void> {

    /**
     * createTable and dropTable write the table name into their SQL directly, so renaming requires
     * editing those strings as well.
     */
    public static final String TABLENAME = "SOUND_EXAM_ENTITY";

    /**
     * Properties of entity SoundExamEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal i is the cursor column at offset + i and the bind index i + 1; for example,
         * Result with ordinal 12 is read at offset + 12 and bound at index 13.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Yid = new Property(1, int.class, "yid", false, "YID");
        public final static Property Ymark = new Property(2, String.class, "ymark", false, "YMARK");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Enter_mp3 = new Property(4, String.class, "enter_mp3", false, "ENTER_MP3");
        public final static Property Enter_two_mp3 = new Property(5, String.class, "enter_two_mp3", false, "ENTER_TWO_MP3");
        public final static Property ReplyCount = new Property(6, int.class, "replyCount", false, "REPLY_COUNT");
        public final static Property Point = new Property(7, int.class, "point", false, "POINT");
        public final static Property Point2 = new Property(8, int.class, "point2", false, "POINT2");
        public final static Property IndicatorScore1 = new Property(9, int.class, "indicatorScore1", false, "INDICATOR_SCORE1");
        public final static Property IndicatorScore2 = new Property(10, int.class, "indicatorScore2", false, "INDICATOR_SCORE2");
        public final static Property UserSelect = new Property(11, int.class, "userSelect", false, "USER_SELECT");
        /**
         * Typed as String because the column holds the converter's text form, not the entity's
         * ArrayList.
         */
        public final static Property Result = new Property(12, String.class, "result", false, "RESULT");
    }

    /**
     * One converter instance does both directions, so RESULT text written by bindValues is parsed
     * back by the same class in readEntity.
     */
    private final BookWordConverter resultConverter = new BookWordConverter();

    public SoundExamEntityDao(DaoConfig config) {
        super(config);
    }

    public SoundExamEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix goes into both the CREATE TABLE and the CREATE UNIQUE INDEX, so
        // createTable(db, true) can be repeated on an existing database, while false fails if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SOUND_EXAM_ENTITY\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"YID\" INTEGER NOT NULL ," + // 1: yid
                "\"YMARK\" TEXT," + // 2: ymark
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"ENTER_MP3\" TEXT," + // 4: enter_mp3
                "\"ENTER_TWO_MP3\" TEXT," + // 5: enter_two_mp3
                "\"REPLY_COUNT\" INTEGER NOT NULL ," + // 6: replyCount
                "\"POINT\" INTEGER NOT NULL ," + // 7: point
                "\"POINT2\" INTEGER NOT NULL ," + // 8: point2
                "\"INDICATOR_SCORE1\" INTEGER NOT NULL ," + // 9: indicatorScore1
                "\"INDICATOR_SCORE2\" INTEGER NOT NULL ," + // 10: indicatorScore2
                "\"USER_SELECT\" INTEGER NOT NULL ," + // 11: userSelect
                "\"RESULT\" TEXT);"); // 12: result
        // Allows one row per (ID, YID) pair; a plain insert of a second entity with id 5 and yid 2
        // violates the index, whereas greenDAO's insertOrReplace replaces the first row.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SOUND_EXAM_ENTITY_ID_YID ON \"SOUND_EXAM_ENTITY\"" +
                " (\"ID\" ASC,\"YID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOUND_EXAM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SoundExamEntity entity) {
        // ymark, enter_mp3, enter_two_mp3 and result are skipped below when null, so clearing the
        // reused statement first makes them bind as SQL NULL instead of keeping values from the
        // previous entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getYid());
 
        // A null ymark leaves index 3 unbound, which is stored as NULL and mapped back to null by
        // readEntity.
        String ymark = entity.getYmark();
        if (ymark != null) {
            stmt.bindString(3, ymark);
        }
        stmt.bindLong(4, entity.getType());
 
        String enter_mp3 = entity.getEnter_mp3();
        if (enter_mp3 != null) {
            stmt.bindString(5, enter_mp3);
        }
 
        String enter_two_mp3 = entity.getEnter_two_mp3();
        if (enter_two_mp3 != null) {
            stmt.bindString(6, enter_two_mp3);
        }
        stmt.bindLong(7, entity.getReplyCount());
        // The entity's -1 defaults for point, point2 and userSelect are stored as -1, since these
        // columns are NOT NULL integers.
        stmt.bindLong(8, entity.getPoint());
        stmt.bindLong(9, entity.getPoint2());
        stmt.bindLong(10, entity.getIndicatorScore1());
        stmt.bindLong(11, entity.getIndicatorScore2());
        stmt.bindLong(12, entity.getUserSelect());
 
        // A null list gives a NULL RESULT column and is read back as null, not as an empty list;
        // only a non-null list reaches the converter.
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            stmt.bindString(13, resultConverter.convertToDatabaseValue(result));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SoundExamEntity entity) {
        // Same mapping as the DatabaseStatement overload for greenDAO paths that use an Android
        // SQLiteStatement; keep both in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getYid());
 
        String ymark = entity.getYmark();
        if (ymark != null) {
            stmt.bindString(3, ymark);
        }
        stmt.bindLong(4, entity.getType());
 
        String enter_mp3 = entity.getEnter_mp3();
        if (enter_mp3 != null) {
            stmt.bindString(5, enter_mp3);
        }
 
        String enter_two_mp3 = entity.getEnter_two_mp3();
        if (enter_two_mp3 != null) {
            stmt.bindString(6, enter_two_mp3);
        }
        stmt.bindLong(7, entity.getReplyCount());
        stmt.bindLong(8, entity.getPoint());
        stmt.bindLong(9, entity.getPoint2());
        stmt.bindLong(10, entity.getIndicatorScore1());
        stmt.bindLong(11, entity.getIndicatorScore2());
        stmt.bindLong(12, entity.getUserSelect());
 
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            stmt.bindString(13, resultConverter.convertToDatabaseValue(result));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public SoundExamEntity readEntity(Cursor cursor, int offset) {
        // Passes the thirteen column values straight to SoundExamEntity's long constructor, whose
        // parameter order matches the column order; question, option and the other JSON-only
        // fields stay null on the result.
        SoundExamEntity entity = new SoundExamEntity( //
            cursor.getInt(offset + 0), // id
            cursor.getInt(offset + 1), // yid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ymark
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // enter_mp3
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // enter_two_mp3
            cursor.getInt(offset + 6), // replyCount
            cursor.getInt(offset + 7), // point
            cursor.getInt(offset + 8), // point2
            cursor.getInt(offset + 9), // indicatorScore1
            cursor.getInt(offset + 10), // indicatorScore2
            cursor.getInt(offset + 11), // userSelect
            cursor.isNull(offset + 12) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 12)) // result
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SoundExamEntity entity, int offset) {
        // Refreshes an existing object in place, overwriting only the thirteen stored fields;
        // JSON-only fields such as question or option keep whatever they held before.
        entity.setId(cursor.getInt(offset + 0));
        entity.setYid(cursor.getInt(offset + 1));
        entity.setYmark(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setEnter_mp3(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEnter_two_mp3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReplyCount(cursor.getInt(offset + 6));
        entity.setPoint(cursor.getInt(offset + 7));
        entity.setPoint2(cursor.getInt(offset + 8));
        entity.setIndicatorScore1(cursor.getInt(offset + 9));
        entity.setIndicatorScore2(cursor.getInt(offset + 10));
        entity.setUserSelect(cursor.getInt(offset + 11));
        entity.setResult(cursor.isNull(offset + 12) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 12)));
     }
    
    /**
     * rowId is ignored because the entity has no key field to fill in.
     */
    @Override
    protected final Void updateKeyAfterInsert(SoundExamEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(SoundExamEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(SoundExamEntity entity) {
        // false for every entity, which tells greenDAO that no entity has a key value.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
