/*
 * Maps ProgramOralSentence objects to rows of the PROGRAM_ORAL_SENTENCE table through greenDAO,
 * and back again. createTable builds 22 columns plus a unique index over CATEGORY_ID, NEWS_ID and
 * ID. The two bindValues methods write an entity's fields into an insert or update statement. The
 * two readEntity methods build or refill an entity from a cursor row. Column position is the
 * contract shared by Properties ordinals, the CREATE TABLE column order, the bind indexes (ordinal
 * + 1) and the cursor offsets (offset + ordinal), so a change to one must be made to all four. The
 * result list is stored as a single TEXT column through resultConverter, and the table has no
 * primary key, so every key method returns null or false.
 */
package com.quaviza.activity.articles.oral.entity;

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
 * DAO for table "PROGRAM_ORAL_SENTENCE".
*/
public class ProgramOralSentenceDao extends AbstractDao<ProgramOralSentence, Void> {

    /**
     * Table name that greenDAO query builders and the hard-coded SQL below refer to; the quoted
     * name in createTable and dropTable must stay equal to it.
     */
    public static final String TABLENAME = "PROGRAM_ORAL_SENTENCE";

    /**
     * Properties of entity ProgramOralSentence.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal. Bind index is ordinal + 1 and cursor
         * position is offset + ordinal; for example Result, ordinal 21, binds at 22 and is read at
         * offset + 21. The false argument marks a column as not a primary key, and it is false for
         * all 22.
         */
        public final static Property Category_id = new Property(0, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property News_id = new Property(1, String.class, "news_id", false, "NEWS_ID");
        /**
         * Despite its name this is an ordinary NOT NULL int column, not a row key; it is unique
         * only together with CATEGORY_ID and NEWS_ID through the index built in createTable.
         */
        public final static Property Id = new Property(2, int.class, "id", false, "ID");
        public final static Property Hid = new Property(3, String.class, "hid", false, "HID");
        public final static Property Start = new Property(4, int.class, "start", false, "START");
        public final static Property En = new Property(5, String.class, "en", false, "EN");
        public final static Property Cn = new Property(6, String.class, "cn", false, "CN");
        public final static Property Filling_one = new Property(7, String.class, "filling_one", false, "FILLING_ONE");
        public final static Property Filling_two = new Property(8, String.class, "filling_two", false, "FILLING_TWO");
        public final static Property End = new Property(9, int.class, "end", false, "END");
        public final static Property Voice_url = new Property(10, String.class, "voice_url", false, "VOICE_URL");
        public final static Property Roleiconv = new Property(11, String.class, "roleiconv", false, "ROLEICONV");
        public final static Property Rolename = new Property(12, String.class, "rolename", false, "ROLENAME");
        public final static Property Is_heavy = new Property(13, int.class, "is_heavy", false, "IS_HEAVY");
        public final static Property Contact_words = new Property(14, String.class, "contact_words", false, "CONTACT_WORDS");
        public final static Property Score = new Property(15, int.class, "score", false, "SCORE");
        public final static Property Fluency = new Property(16, double.class, "fluency", false, "FLUENCY");
        public final static Property Pronunciation = new Property(17, double.class, "pronunciation", false, "PRONUNCIATION");
        public final static Property Integrity = new Property(18, double.class, "integrity", false, "INTEGRITY");
        public final static Property UserDuration = new Property(19, double.class, "userDuration", false, "USER_DURATION");
        public final static Property SpeechReplyCount1 = new Property(20, int.class, "speechReplyCount1", false, "SPEECH_REPLY_COUNT1");
        /**
         * Declared as String because the column holds text; in the entity it is an ArrayList of
         * WordEntity converted by resultConverter.
         */
        public final static Property Result = new Property(21, String.class, "result", false, "RESULT");
    }

    /**
     * One converter instance per DAO, shared by both bindValues methods (list to text) and both
     * readEntity methods (text to list), so the two directions must agree on the text format.
     */
    private final WordEntityConverter resultConverter = new WordEntityConverter();


    /**
     * Form used without a session; config carries the table metadata that AbstractDao uses for its
     * generated statements.
     */
    public ProgramOralSentenceDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Form used when the DAO is created by a DaoSession, which is passed on to AbstractDao.
     */
    public ProgramOralSentenceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index statement. createTable(db, true) issues CREATE
        // TABLE IF NOT EXISTS and CREATE UNIQUE INDEX IF NOT EXISTS, so it can run against an
        // existing schema; with false, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals and the bind and cursor positions.
        // Primitive fields get NOT NULL columns; String fields and RESULT may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PROGRAM_ORAL_SENTENCE\" (" + //
                "\"CATEGORY_ID\" TEXT," + // 0: category_id
                "\"NEWS_ID\" TEXT," + // 1: news_id
                "\"ID\" INTEGER NOT NULL ," + // 2: id
                "\"HID\" TEXT," + // 3: hid
                "\"START\" INTEGER NOT NULL ," + // 4: start
                "\"EN\" TEXT," + // 5: en
                "\"CN\" TEXT," + // 6: cn
                "\"FILLING_ONE\" TEXT," + // 7: filling_one
                "\"FILLING_TWO\" TEXT," + // 8: filling_two
                "\"END\" INTEGER NOT NULL ," + // 9: end
                "\"VOICE_URL\" TEXT," + // 10: voice_url
                "\"ROLEICONV\" TEXT," + // 11: roleiconv
                "\"ROLENAME\" TEXT," + // 12: rolename
                "\"IS_HEAVY\" INTEGER NOT NULL ," + // 13: is_heavy
                "\"CONTACT_WORDS\" TEXT," + // 14: contact_words
                "\"SCORE\" INTEGER NOT NULL ," + // 15: score
                "\"FLUENCY\" REAL NOT NULL ," + // 16: fluency
                "\"PRONUNCIATION\" REAL NOT NULL ," + // 17: pronunciation
                "\"INTEGRITY\" REAL NOT NULL ," + // 18: integrity
                "\"USER_DURATION\" REAL NOT NULL ," + // 19: userDuration
                "\"SPEECH_REPLY_COUNT1\" INTEGER NOT NULL ," + // 20: speechReplyCount1
                "\"RESULT\" TEXT);"); // 21: result
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PROGRAM_ORAL_SENTENCE_CATEGORY_ID_NEWS_ID_ID " +
                "ON \"PROGRAM_ORAL_SENTENCE\"" +
                " (\"CATEGORY_ID\" ASC,\"NEWS_ID\" ASC,\"ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes the table's indexes along with it, so the unique index needs no separate
        // drop.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROGRAM_ORAL_SENTENCE\"";
        db.execSQL(sql);
    }

    /**
     * Fills the 22 parameters of a statement built from this table's columns, in ordinal order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProgramOralSentence entity) {
        // Clearing first is what makes a skipped bind mean SQL NULL; without it a null field would
        // keep the value bound for the previous entity when the statement is reused.
        stmt.clearBindings();
 
        // Nullable String fields are bound only when set, so a null stays NULL in the row. In
        // SQLite a unique index treats NULLs as distinct, so rows with a null category_id or
        // news_id can share the same other key values.
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(1, category_id);
        }
 
        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(2, news_id);
        }
        // Primitive fields are always bound, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getId());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(4, hid);
        }
        stmt.bindLong(5, entity.getStart());
 
        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(6, en);
        }
 
        String cn = entity.getCn();
        if (cn != null) {
            stmt.bindString(7, cn);
        }
 
        String filling_one = entity.getFilling_one();
        if (filling_one != null) {
            stmt.bindString(8, filling_one);
        }
 
        String filling_two = entity.getFilling_two();
        if (filling_two != null) {
            stmt.bindString(9, filling_two);
        }
        stmt.bindLong(10, entity.getEnd());
 
        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(11, voice_url);
        }
 
        String roleiconv = entity.getRoleiconv();
        if (roleiconv != null) {
            stmt.bindString(12, roleiconv);
        }
 
        String rolename = entity.getRolename();
        if (rolename != null) {
            stmt.bindString(13, rolename);
        }
        stmt.bindLong(14, entity.getIs_heavy());
 
        String contact_words = entity.getContact_words();
        if (contact_words != null) {
            stmt.bindString(15, contact_words);
        }
        stmt.bindLong(16, entity.getScore());
        // Scores such as fluency, pronunciation and integrity are doubles bound as REAL; an entity
        // that never set them stores 0.0.
        stmt.bindDouble(17, entity.getFluency());
        stmt.bindDouble(18, entity.getPronunciation());
        stmt.bindDouble(19, entity.getIntegrity());
        stmt.bindDouble(20, entity.getUserDuration());
        stmt.bindLong(21, entity.getSpeechReplyCount1());
 
        // A null list leaves RESULT as NULL; a non-null list, including an empty one, is turned
        // into text by the converter and always binds a value.
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            stmt.bindString(22, resultConverter.convertToDatabaseValue(result));
        }
    }

    /**
     * Same binding as the DatabaseStatement version, but for a raw Android SQLiteStatement; the
     * two bodies must change together or rows written by the two paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProgramOralSentence entity) {
        stmt.clearBindings();
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(1, category_id);
        }
 
        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(2, news_id);
        }
        stmt.bindLong(3, entity.getId());
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(4, hid);
        }
        stmt.bindLong(5, entity.getStart());
 
        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(6, en);
        }
 
        String cn = entity.getCn();
        if (cn != null) {
            stmt.bindString(7, cn);
        }
 
        String filling_one = entity.getFilling_one();
        if (filling_one != null) {
            stmt.bindString(8, filling_one);
        }
 
        String filling_two = entity.getFilling_two();
        if (filling_two != null) {
            stmt.bindString(9, filling_two);
        }
        stmt.bindLong(10, entity.getEnd());
 
        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(11, voice_url);
        }
 
        String roleiconv = entity.getRoleiconv();
        if (roleiconv != null) {
            stmt.bindString(12, roleiconv);
        }
 
        String rolename = entity.getRolename();
        if (rolename != null) {
            stmt.bindString(13, rolename);
        }
        stmt.bindLong(14, entity.getIs_heavy());
 
        String contact_words = entity.getContact_words();
        if (contact_words != null) {
            stmt.bindString(15, contact_words);
        }
        stmt.bindLong(16, entity.getScore());
        stmt.bindDouble(17, entity.getFluency());
        stmt.bindDouble(18, entity.getPronunciation());
        stmt.bindDouble(19, entity.getIntegrity());
        stmt.bindDouble(20, entity.getUserDuration());
        stmt.bindLong(21, entity.getSpeechReplyCount1());
 
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            stmt.bindString(22, resultConverter.convertToDatabaseValue(result));
        }
    }

    /**
     * The entity has no primary key, so no key can be read from a row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the row whose first column of this table sits at offset; a plain
     * select passes 0, while with offset 3 category_id comes from column 3 and result from column
     * 24. Nullable text columns become null when the cursor reports SQL NULL, and RESULT text is
     * turned back into a list only when present.
     */
    @Override
    public ProgramOralSentence readEntity(Cursor cursor, int offset) {
        ProgramOralSentence entity = new ProgramOralSentence( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // category_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // news_id
            cursor.getInt(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // hid
            cursor.getInt(offset + 4), // start
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // en
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cn
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // filling_one
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // filling_two
            cursor.getInt(offset + 9), // end
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // voice_url
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // roleiconv
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // rolename
            cursor.getInt(offset + 13), // is_heavy
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // contact_words
            cursor.getInt(offset + 15), // score
            cursor.getDouble(offset + 16), // fluency
            cursor.getDouble(offset + 17), // pronunciation
            cursor.getDouble(offset + 18), // integrity
            cursor.getDouble(offset + 19), // userDuration
            cursor.getInt(offset + 20), // speechReplyCount1
            cursor.isNull(offset + 21) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 21)) // result
        );
        // The constructor argument order must match the entity's all-fields constructor exactly; a
        // swapped pair of same-typed arguments, such as en and cn, would compile and silently
        // misplace data.
        return entity;
    }
     
    /**
     * Refills an existing entity in place from the row, using the same offsets and null rules as
     * the constructing version; every field is overwritten, so no value from the previous contents
     * survives.
     */
    @Override
    public void readEntity(Cursor cursor, ProgramOralSentence entity, int offset) {
        entity.setCategory_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNews_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.getInt(offset + 2));
        entity.setHid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStart(cursor.getInt(offset + 4));
        entity.setEn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilling_one(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFilling_two(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEnd(cursor.getInt(offset + 9));
        entity.setVoice_url(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRoleiconv(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRolename(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIs_heavy(cursor.getInt(offset + 13));
        entity.setContact_words(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setScore(cursor.getInt(offset + 15));
        entity.setFluency(cursor.getDouble(offset + 16));
        entity.setPronunciation(cursor.getDouble(offset + 17));
        entity.setIntegrity(cursor.getDouble(offset + 18));
        entity.setUserDuration(cursor.getDouble(offset + 19));
        entity.setSpeechReplyCount1(cursor.getInt(offset + 20));
        // A NULL RESULT sets the list to null rather than to an empty list, mirroring the null
        // case in bindValues.
        entity.setResult(cursor.isNull(offset + 21) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 21)));
     }
    
    /**
     * greenDAO calls this after an insert to copy the new rowid into the entity's key; with no key
     * there is nothing to set and the rowid is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(ProgramOralSentence entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * With no primary key there is no key value to return for any entity.
     */
    @Override
    public Void getKey(ProgramOralSentence entity) {
       return null;
    }

    /**
     * Always reports that the entity has no key, for every instance.
     */
    @Override
    public boolean hasKey(ProgramOralSentence entity) {
        return false;
    }

    /**
     * Tells greenDAO that entities of this type may be passed to its update calls, which use the
     * bindValues methods above.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
