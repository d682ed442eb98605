/*
 * Maps SyncTestEntity objects to rows of the SYNC_TEST_ENTITY SQLite table through greenDAO's
 * AbstractDao, which calls the bind and read methods here when it writes and loads rows. Writing
 * goes from the entity through bindValues into statement parameters, and reading goes from a
 * cursor through readEntity into a new or existing entity. The reply and result fields pass
 * through the two converter fields in both directions. The position of each column is fixed by the
 * Properties ordinals and must agree across createTable, both bindValues methods and both
 * readEntity methods. The entity has no key, so the key methods return null or false and rows are
 * told apart only by the unique index built in createTable.
 */
package com.quaviza.activity.articles.exam.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quaviza.entity.WordEntity;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYNC_TEST_ENTITY".
*/
public class SyncTestEntityDao extends AbstractDao<SyncTestEntity, Void> {

    /**
     * Table name, repeated as a quoted literal in createTable and dropTable; those SQL strings do
     * not use this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "SYNC_TEST_ENTITY";

    /**
     * Properties of entity SyncTestEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, a false primary-key flag and the
         * column name; the ordinal is the cursor column read in readEntity and, plus one, the
         * parameter bound in bindValues, so HID is column 0 and parameter 1.
         */
        public final static Property Hid = new Property(0, String.class, "hid", false, "HID");
        /**
         * Primitive types here (long, int) go to NOT NULL INTEGER columns, while String types go
         * to nullable TEXT columns.
         */
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property Sunitid = new Property(2, int.class, "sunitid", false, "SUNITID");
        public final static Property Listid = new Property(3, int.class, "listid", false, "LISTID");
        public final static Property More_id = new Property(4, int.class, "more_id", false, "MORE_ID");
        public final static Property Catid = new Property(5, int.class, "catid", false, "CATID");
        public final static Property Parent_qid = new Property(6, int.class, "parent_qid", false, "PARENT_QID");
        public final static Property Category_id = new Property(7, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property News_id = new Property(8, String.class, "news_id", false, "NEWS_ID");
        public final static Property Tapescript = new Property(9, String.class, "tapescript", false, "TAPESCRIPT");
        public final static Property Info = new Property(10, String.class, "info", false, "INFO");
        public final static Property Voiceid = new Property(11, String.class, "voiceid", false, "VOICEID");
        public final static Property Type = new Property(12, int.class, "type", false, "TYPE");
        public final static Property Relate_id = new Property(13, int.class, "relate_id", false, "RELATE_ID");
        public final static Property Flag = new Property(14, int.class, "flag", false, "FLAG");
        public final static Property Is_picture = new Property(15, int.class, "is_picture", false, "IS_PICTURE");
        public final static Property Ligature_type = new Property(16, int.class, "ligature_type", false, "LIGATURE_TYPE");
        public final static Property Sortname = new Property(17, String.class, "sortname", false, "SORTNAME");
        public final static Property KnowLedgeName = new Property(18, String.class, "knowLedgeName", false, "KNOW_LEDGE_NAME");
        public final static Property Grade = new Property(19, int.class, "grade", false, "GRADE");
        public final static Property Audioid = new Property(20, int.class, "audioid", false, "AUDIOID");
        public final static Property Start = new Property(21, int.class, "start", false, "START");
        public final static Property End = new Property(22, int.class, "end", false, "END");
        public final static Property Listen_voice = new Property(23, int.class, "listen_voice", false, "LISTEN_VOICE");
        public final static Property Is_listen = new Property(24, int.class, "is_listen", false, "IS_LISTEN");
        public final static Property Voice_url = new Property(25, String.class, "voice_url", false, "VOICE_URL");
        /**
         * Reply is a String[] on the entity but a single TEXT column; replyConverter turns the
         * array into one string when writing and back when reading.
         */
        public final static Property Reply = new Property(26, String.class, "reply", false, "REPLY");
        public final static Property ReplyCount = new Property(27, int.class, "replyCount", false, "REPLY_COUNT");
        /**
         * Result holds an ArrayList of WordEntity, stored as TEXT through resultConverter.
         */
        public final static Property Result = new Property(28, String.class, "result", false, "RESULT");
        public final static Property Used_time = new Property(29, int.class, "used_time", false, "USED_TIME");
        public final static Property Score = new Property(30, int.class, "score", false, "SCORE");
        /**
         * Id and Dateline are the only long properties and are read with getLong; every other
         * numeric column is read with getInt.
         */
        public final static Property Dateline = new Property(31, long.class, "dateline", false, "DATELINE");
        public final static Property Answer = new Property(32, String.class, "answer", false, "ANSWER");
        public final static Property Analyze = new Property(33, String.class, "analyze", false, "ANALYZE");
        /**
         * Translate has ordinal 34, the last of 35 columns, so a new property would take ordinal
         * 35, cursor column offset + 35 and parameter 36.
         */
        public final static Property Translate = new Property(34, String.class, "translate", false, "TRANSLATE");
    }

    /**
     * One converter instance per DAO, shared by both bindValues methods and both readEntity
     * methods for the REPLY column; it is only called with non-null values.
     */
    private final StringArrayConverter replyConverter = new StringArrayConverter();
    /**
     * Converts the result list to and from the RESULT column text; like replyConverter it never
     * receives null, since a null list is left unbound and a NULL column becomes null without a
     * call.
     */
    private final BookWordConverter resultConverter = new BookWordConverter();

    /**
     * Builds the DAO from the config alone, without a session.
     */
    public SyncTestEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the constructor above, but also hands the session to the base class.
     */
    public SyncTestEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the table and the index, so with ifNotExists true a
        // repeated call leaves both in place instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for primitive fields are NOT NULL because bindValues binds them for every
        // entity; TEXT columns accept NULL because null strings are left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"SYNC_TEST_ENTITY\" (" +
                "\"HID\" TEXT," + // 0: hid
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"SUNITID\" INTEGER NOT NULL ," + // 2: sunitid
                "\"LISTID\" INTEGER NOT NULL ," + // 3: listid
                "\"MORE_ID\" INTEGER NOT NULL ," + // 4: more_id
                "\"CATID\" INTEGER NOT NULL ," + // 5: catid
                "\"PARENT_QID\" INTEGER NOT NULL ," + // 6: parent_qid
                "\"CATEGORY_ID\" TEXT," + // 7: category_id
                "\"NEWS_ID\" TEXT," + // 8: news_id
                "\"TAPESCRIPT\" TEXT," + // 9: tapescript
                "\"INFO\" TEXT," + // 10: info
                "\"VOICEID\" TEXT," + // 11: voiceid
                "\"TYPE\" INTEGER NOT NULL ," + // 12: type
                "\"RELATE_ID\" INTEGER NOT NULL ," + // 13: relate_id
                "\"FLAG\" INTEGER NOT NULL ," + // 14: flag
                "\"IS_PICTURE\" INTEGER NOT NULL ," + // 15: is_picture
                "\"LIGATURE_TYPE\" INTEGER NOT NULL ," + // 16: ligature_type
                "\"SORTNAME\" TEXT," + // 17: sortname
                "\"KNOW_LEDGE_NAME\" TEXT," + // 18: knowLedgeName
                "\"GRADE\" INTEGER NOT NULL ," + // 19: grade
                "\"AUDIOID\" INTEGER NOT NULL ," + // 20: audioid
                "\"START\" INTEGER NOT NULL ," + // 21: start
                "\"END\" INTEGER NOT NULL ," + // 22: end
                "\"LISTEN_VOICE\" INTEGER NOT NULL ," + // 23: listen_voice
                "\"IS_LISTEN\" INTEGER NOT NULL ," + // 24: is_listen
                "\"VOICE_URL\" TEXT," + // 25: voice_url
                "\"REPLY\" TEXT," + // 26: reply
                "\"REPLY_COUNT\" INTEGER NOT NULL ," + // 27: replyCount
                "\"RESULT\" TEXT," + // 28: result
                "\"USED_TIME\" INTEGER NOT NULL ," + // 29: used_time
                "\"SCORE\" INTEGER NOT NULL ," + // 30: score
                "\"DATELINE\" INTEGER NOT NULL ," + // 31: dateline
                "\"ANSWER\" TEXT," + // 32: answer
                "\"ANALYZE\" TEXT," + // 33: analyze
                "\"TRANSLATE\" TEXT);"); // 34: translate
        // Unique over six columns, so inserting a second row with equal id, listid, more_id, hid,
        // category_id and news_id fails the constraint; SQLite treats NULLs as distinct in a
        // unique index, so a row with NULL in HID, CATEGORY_ID or NEWS_ID never clashes with
        // another row.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SYNC_TEST_ENTITY_ID_LISTID_MORE_ID_HID_CATEGORY_ID_NEWS_ID ON \"SYNC_TEST_ENTITY\"" +
                " (\"ID\" ASC,\"LISTID\" ASC,\"MORE_ID\" ASC,\"HID\" ASC,\"CATEGORY_ID\" ASC,\"NEWS_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error; SQLite
        // removes the unique index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYNC_TEST_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into the 35 parameters of a write statement; parameter n holds the
     * property with ordinal n - 1, so getType(), ordinal 12, goes to parameter 13.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SyncTestEntity entity) {
        // Statements are reused across entities, so without clearing, a null string field would
        // keep the previous entity's value; after clearing, each skipped parameter is NULL.
        stmt.clearBindings();
 
        String hid = entity.getHid();
        // A null string is skipped rather than bound, which leaves its parameter NULL after
        // clearBindings.
        if (hid != null) {
            stmt.bindString(1, hid);
        }
        // int and long getters are both bound with bindLong; an int widens to long without change,
        // so -1 is stored as -1.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getSunitid());
        stmt.bindLong(4, entity.getListid());
        stmt.bindLong(5, entity.getMore_id());
        stmt.bindLong(6, entity.getCatid());
        stmt.bindLong(7, entity.getParent_qid());
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(8, category_id);
        }
 
        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(9, news_id);
        }
 
        String tapescript = entity.getTapescript();
        if (tapescript != null) {
            stmt.bindString(10, tapescript);
        }
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(11, info);
        }
 
        String voiceid = entity.getVoiceid();
        if (voiceid != null) {
            stmt.bindString(12, voiceid);
        }
        stmt.bindLong(13, entity.getType());
        stmt.bindLong(14, entity.getRelate_id());
        stmt.bindLong(15, entity.getFlag());
        stmt.bindLong(16, entity.getIs_picture());
        stmt.bindLong(17, entity.getLigature_type());
 
        String sortname = entity.getSortname();
        if (sortname != null) {
            stmt.bindString(18, sortname);
        }
 
        String knowLedgeName = entity.getKnowLedgeName();
        if (knowLedgeName != null) {
            stmt.bindString(19, knowLedgeName);
        }
        stmt.bindLong(20, entity.getGrade());
        stmt.bindLong(21, entity.getAudioid());
        stmt.bindLong(22, entity.getStart());
        stmt.bindLong(23, entity.getEnd());
        stmt.bindLong(24, entity.getListen_voice());
        stmt.bindLong(25, entity.getIs_listen());
 
        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(26, voice_url);
        }
 
        // The array is converted only when non-null; a null array leaves REPLY NULL, while an
        // empty array is still handed to the converter.
        String[] reply = entity.getReply();
        if (reply != null) {
            stmt.bindString(27, replyConverter.convertToDatabaseValue(reply));
        }
        stmt.bindLong(28, entity.getReplyCount());
 
        // A null list leaves RESULT NULL; any non-null list, even an empty one, goes through
        // resultConverter.
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            stmt.bindString(29, resultConverter.convertToDatabaseValue(result));
        }
        stmt.bindLong(30, entity.getUsed_time());
        stmt.bindLong(31, entity.getScore());
        // dateline is already a long and is bound unchanged, unlike the int fields around it.
        stmt.bindLong(32, entity.getDateline());
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(33, answer);
        }
 
        String analyze = entity.getAnalyze();
        if (analyze != null) {
            stmt.bindString(34, analyze);
        }
 
        String translate = entity.getTranslate();
        if (translate != null) {
            stmt.bindString(35, translate);
        }
    }

    /**
     * Same binding as the DatabaseStatement version above, for Android's SQLiteStatement; the two
     * must be edited together, or rows written through one path would differ from rows written
     * through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SyncTestEntity entity) {
        stmt.clearBindings();
 
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(1, hid);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getSunitid());
        stmt.bindLong(4, entity.getListid());
        stmt.bindLong(5, entity.getMore_id());
        stmt.bindLong(6, entity.getCatid());
        stmt.bindLong(7, entity.getParent_qid());
 
        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(8, category_id);
        }
 
        String news_id = entity.getNews_id();
        if (news_id != null) {
            stmt.bindString(9, news_id);
        }
 
        String tapescript = entity.getTapescript();
        if (tapescript != null) {
            stmt.bindString(10, tapescript);
        }
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(11, info);
        }
 
        String voiceid = entity.getVoiceid();
        if (voiceid != null) {
            stmt.bindString(12, voiceid);
        }
        stmt.bindLong(13, entity.getType());
        stmt.bindLong(14, entity.getRelate_id());
        stmt.bindLong(15, entity.getFlag());
        stmt.bindLong(16, entity.getIs_picture());
        stmt.bindLong(17, entity.getLigature_type());
 
        String sortname = entity.getSortname();
        if (sortname != null) {
            stmt.bindString(18, sortname);
        }
 
        String knowLedgeName = entity.getKnowLedgeName();
        if (knowLedgeName != null) {
            stmt.bindString(19, knowLedgeName);
        }
        stmt.bindLong(20, entity.getGrade());
        stmt.bindLong(21, entity.getAudioid());
        stmt.bindLong(22, entity.getStart());
        stmt.bindLong(23, entity.getEnd());
        stmt.bindLong(24, entity.getListen_voice());
        stmt.bindLong(25, entity.getIs_listen());
 
        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(26, voice_url);
        }
 
        String[] reply = entity.getReply();
        if (reply != null) {
            stmt.bindString(27, replyConverter.convertToDatabaseValue(reply));
        }
        stmt.bindLong(28, entity.getReplyCount());
 
        ArrayList<WordEntity> result = entity.getResult();
        if (result != null) {
            stmt.bindString(29, resultConverter.convertToDatabaseValue(result));
        }
        stmt.bindLong(30, entity.getUsed_time());
        stmt.bindLong(31, entity.getScore());
        stmt.bindLong(32, entity.getDateline());
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(33, answer);
        }
 
        String analyze = entity.getAnalyze();
        if (analyze != null) {
            stmt.bindString(34, analyze);
        }
 
        String translate = entity.getTranslate();
        if (translate != null) {
            stmt.bindString(35, translate);
        }
    }

    /**
     * There is no key column, so nothing is read and the key returned is null for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the row whose first column for this entity sits at offset; with
     * offset 0 HID is column 0 and TRANSLATE column 34, and with offset 10 they move to 10 and 44.
     * Arguments follow the constructor's order, which must match the ordinals.
     */
    @Override
    public SyncTestEntity readEntity(Cursor cursor, int offset) {
        // The isNull checks turn NULL text columns into null instead of passing them to getString
        // or the converters; integer columns are read without a check, which relies on their NOT
        // NULL constraints.
        SyncTestEntity entity = new SyncTestEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // hid
            cursor.getLong(offset + 1), // id
            cursor.getInt(offset + 2), // sunitid
            cursor.getInt(offset + 3), // listid
            cursor.getInt(offset + 4), // more_id
            cursor.getInt(offset + 5), // catid
            cursor.getInt(offset + 6), // parent_qid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // category_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // news_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tapescript
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // info
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // voiceid
            cursor.getInt(offset + 12), // type
            cursor.getInt(offset + 13), // relate_id
            cursor.getInt(offset + 14), // flag
            cursor.getInt(offset + 15), // is_picture
            cursor.getInt(offset + 16), // ligature_type
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // sortname
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // knowLedgeName
            cursor.getInt(offset + 19), // grade
            cursor.getInt(offset + 20), // audioid
            cursor.getInt(offset + 21), // start
            cursor.getInt(offset + 22), // end
            cursor.getInt(offset + 23), // listen_voice
            cursor.getInt(offset + 24), // is_listen
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // voice_url
            cursor.isNull(offset + 26) ? null : replyConverter.convertToEntityProperty(cursor.getString(offset + 26)), // reply
            cursor.getInt(offset + 27), // replyCount
            cursor.isNull(offset + 28) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 28)), // result
            cursor.getInt(offset + 29), // used_time
            cursor.getInt(offset + 30), // score
            cursor.getLong(offset + 31), // dateline
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // answer
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // analyze
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34) // translate
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset; strings and the two
     * converted fields become null when their columns are NULL, so no field keeps its old value.
     */
    @Override
    public void readEntity(Cursor cursor, SyncTestEntity entity, int offset) {
        entity.setHid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setSunitid(cursor.getInt(offset + 2));
        entity.setListid(cursor.getInt(offset + 3));
        entity.setMore_id(cursor.getInt(offset + 4));
        entity.setCatid(cursor.getInt(offset + 5));
        entity.setParent_qid(cursor.getInt(offset + 6));
        entity.setCategory_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNews_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTapescript(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setInfo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVoiceid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.getInt(offset + 12));
        entity.setRelate_id(cursor.getInt(offset + 13));
        entity.setFlag(cursor.getInt(offset + 14));
        entity.setIs_picture(cursor.getInt(offset + 15));
        entity.setLigature_type(cursor.getInt(offset + 16));
        entity.setSortname(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setKnowLedgeName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setGrade(cursor.getInt(offset + 19));
        entity.setAudioid(cursor.getInt(offset + 20));
        entity.setStart(cursor.getInt(offset + 21));
        entity.setEnd(cursor.getInt(offset + 22));
        entity.setListen_voice(cursor.getInt(offset + 23));
        entity.setIs_listen(cursor.getInt(offset + 24));
        entity.setVoice_url(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Same null guard as in the constructor path, so the converter only parses non-null text.
        entity.setReply(cursor.isNull(offset + 26) ? null : replyConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setReplyCount(cursor.getInt(offset + 27));
        entity.setResult(cursor.isNull(offset + 28) ? null : resultConverter.convertToEntityProperty(cursor.getString(offset + 28)));
        entity.setUsed_time(cursor.getInt(offset + 29));
        entity.setScore(cursor.getInt(offset + 30));
        entity.setDateline(cursor.getLong(offset + 31));
        entity.setAnswer(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setAnalyze(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setTranslate(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
     }
    
    /**
     * With no key column, the new row id is not stored on the entity and null is returned as the
     * key.
     */
    @Override
    protected final Void updateKeyAfterInsert(SyncTestEntity entity, long rowId) {
        // Unknown key: skip setting key on entity
        return null;
    }
    
    /**
     * Always null, because no field of the entity serves as its key.
     */
    @Override
    public Void getKey(SyncTestEntity entity) {
        return null;
    }

    /**
     * Always false, so the base class never sees an entity of this type as having a key.
     */
    @Override
    public boolean hasKey(SyncTestEntity entity) {
        return false;
    }

    /**
     * Returns true, telling the base class that entities of this DAO may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
