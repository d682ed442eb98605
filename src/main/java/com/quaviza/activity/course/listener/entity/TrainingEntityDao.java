/*
 * Stores TrainingEntity objects in the SQLite table TRAINING_ENTITY through greenDAO, with 33
 * columns whose order is fixed by the ordinals in Properties. On insert or update, bindValues
 * writes each field to a 1-based statement index. The two readEntity methods read the same fields
 * back from cursor positions offset+0 to offset+32. Three converter fields turn the list and array
 * fields into one TEXT value on write and parse them back on read, so both directions must use the
 * same converter. The table has no primary key (the key type is Void, and every key method returns
 * null or false), and a unique index on five columns takes its place.
 */
package com.quaviza.activity.course.listener.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * With Void as the key type, rows cannot be loaded, updated or deleted by key through this DAO.
 * Rows are found only through queries on the Properties columns.
 */
public class TrainingEntityDao extends AbstractDao<TrainingEntity, Void> {

    /**
     * This must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TRAINING_ENTITY";

    /**
     * Properties of entity TrainingEntity.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, used both as the cursor offset and as bind
         * index minus one. For example, Hid has ordinal 4, so it is read at offset+4 and bound at
         * index 5. The false marks that no property is a primary key.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Term = new Property(1, int.class, "term", false, "TERM");
        public final static Property Unitid = new Property(2, int.class, "unitid", false, "UNITID");
        public final static Property Lessonid = new Property(3, int.class, "lessonid", false, "LESSONID");
        /**
         * Hid is the only text column in the unique index, and it may be NULL.
         */
        public final static Property Hid = new Property(4, String.class, "hid", false, "HID");
        public final static Property VoiceUrl = new Property(5, String.class, "voiceUrl", false, "VOICE_URL");
        public final static Property ParentQid = new Property(6, int.class, "parentQid", false, "PARENT_QID");
        public final static Property QuestionDesc = new Property(7, String.class, "questionDesc", false, "QUESTION_DESC");
        public final static Property QuestionRead = new Property(8, String.class, "questionRead", false, "QUESTION_READ");
        public final static Property Translate = new Property(9, String.class, "translate", false, "TRANSLATE");
        public final static Property Question = new Property(10, String.class, "question", false, "QUESTION");
        public final static Property Answer = new Property(11, String.class, "answer", false, "ANSWER");
        public final static Property Analyze = new Property(12, String.class, "analyze", false, "ANALYZE");
        public final static Property Type = new Property(13, int.class, "type", false, "TYPE");
        public final static Property Grade = new Property(14, int.class, "grade", false, "GRADE");
        public final static Property IsListen = new Property(15, int.class, "isListen", false, "IS_LISTEN");
        public final static Property Picture = new Property(16, String.class, "picture", false, "PICTURE");
        public final static Property Tapescript = new Property(17, String.class, "tapescript", false, "TAPESCRIPT");
        public final static Property IsPicture = new Property(18, int.class, "isPicture", false, "IS_PICTURE");
        public final static Property LigatureType = new Property(19, int.class, "ligatureType", false, "LIGATURE_TYPE");
        public final static Property Catid = new Property(20, int.class, "catid", false, "CATID");
        public final static Property KnowledgeName = new Property(21, String.class, "knowledgeName", false, "KNOWLEDGE_NAME");
        public final static Property Voiceid = new Property(22, String.class, "voiceid", false, "VOICEID");
        public final static Property Start = new Property(23, int.class, "start", false, "START");
        public final static Property End = new Property(24, int.class, "end", false, "END");
        /**
         * Declared as String because the column holds text, while the entity holds a List<String>.
         * optionConverter translates between the two.
         */
        public final static Property Option = new Property(25, String.class, "option", false, "OPTION");
        /**
         * The column holds the text form of an ArrayList of TableQuestionBean, produced and parsed
         * by table_questionConverter.
         */
        public final static Property Table_question = new Property(26, String.class, "table_question", false, "TABLE_QUESTION");
        public final static Property Info = new Property(27, String.class, "info", false, "INFO");
        /**
         * The column holds one string built from a String[] by replyConverter.
         */
        public final static Property Reply = new Property(28, String.class, "reply", false, "REPLY");
        public final static Property ReplyCount = new Property(29, int.class, "replyCount", false, "REPLY_COUNT");
        public final static Property Used_time = new Property(30, int.class, "used_time", false, "USED_TIME");
        public final static Property Point = new Property(31, int.class, "point", false, "POINT");
        /**
         * Dateline is the only long property, so it is bound with a long value and read with
         * getLong.
         */
        public final static Property Dateline = new Property(32, long.class, "dateline", false, "DATELINE");
    };

    /**
     * Each converter is used in both bindValues overloads and in both readEntity methods. Changing
     * the format one writes therefore also changes what it must be able to parse from rows already
     * stored.
     */
    private final StringToListString optionConverter = new StringToListString();
    /**
     * table_questionConverter handles column 26 in both directions.
     */
    private final StringToTableQuestionConverter table_questionConverter = new StringToTableQuestionConverter();
    /**
     * replyConverter handles column 28 in both directions.
     */
    private final StringArrayConverter replyConverter = new StringArrayConverter();


    /**
     * This constructor takes no session, for uses that do not go through a DaoSession.
     */
    public TrainingEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * This constructor also takes the DaoSession that creates the DAO.
     */
    public TrainingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both the table and the index statements, so passing true makes
        // a repeated call skip both instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive int and long fields map to INTEGER NOT NULL columns, and String or converted
        // fields map to nullable TEXT. The column order here must stay in line with the Properties
        // ordinals, the bind indexes and the cursor offsets.
        db.execSQL("CREATE TABLE " + constraint + "\"TRAINING_ENTITY\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"TERM\" INTEGER NOT NULL ," + // 1: term
                "\"UNITID\" INTEGER NOT NULL ," + // 2: unitid
                "\"LESSONID\" INTEGER NOT NULL ," + // 3: lessonid
                "\"HID\" TEXT," + // 4: hid
                "\"VOICE_URL\" TEXT," + // 5: voiceUrl
                "\"PARENT_QID\" INTEGER NOT NULL ," + // 6: parentQid
                "\"QUESTION_DESC\" TEXT," + // 7: questionDesc
                "\"QUESTION_READ\" TEXT," + // 8: questionRead
                "\"TRANSLATE\" TEXT," + // 9: translate
                "\"QUESTION\" TEXT," + // 10: question
                "\"ANSWER\" TEXT," + // 11: answer
                "\"ANALYZE\" TEXT," + // 12: analyze
                "\"TYPE\" INTEGER NOT NULL ," + // 13: type
                "\"GRADE\" INTEGER NOT NULL ," + // 14: grade
                "\"IS_LISTEN\" INTEGER NOT NULL ," + // 15: isListen
                "\"PICTURE\" TEXT," + // 16: picture
                "\"TAPESCRIPT\" TEXT," + // 17: tapescript
                "\"IS_PICTURE\" INTEGER NOT NULL ," + // 18: isPicture
                "\"LIGATURE_TYPE\" INTEGER NOT NULL ," + // 19: ligatureType
                "\"CATID\" INTEGER NOT NULL ," + // 20: catid
                "\"KNOWLEDGE_NAME\" TEXT," + // 21: knowledgeName
                "\"VOICEID\" TEXT," + // 22: voiceid
                "\"START\" INTEGER NOT NULL ," + // 23: start
                "\"END\" INTEGER NOT NULL ," + // 24: end
                "\"OPTION\" TEXT," + // 25: option
                "\"TABLE_QUESTION\" TEXT," + // 26: table_question
                "\"INFO\" TEXT," + // 27: info
                "\"REPLY\" TEXT," + // 28: reply
                "\"REPLY_COUNT\" INTEGER NOT NULL ," + // 29: replyCount
                "\"USED_TIME\" INTEGER NOT NULL ," + // 30: used_time
                "\"POINT\" INTEGER NOT NULL ," + // 31: point
                "\"DATELINE\" INTEGER NOT NULL );"); // 32: dateline
        // This unique index is the only row identity, because the table has no primary key. A
        // plain insert that repeats an existing (ID, TERM, UNITID, LESSONID, HID) combination
        // violates it. SQLite counts NULLs as distinct in unique indexes, so rows with a null HID
        // never conflict with each other.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TRAINING_ENTITY_ID_TERM_UNITID_LESSONID_HID " +
                "ON \"TRAINING_ENTITY\"" +
                " (\"ID\" ASC,\"TERM\" ASC,\"UNITID\" ASC,\"LESSONID\" ASC,\"HID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes the unique index created with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAINING_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainingEntity entity) {
        // Prepared statements are reused between rows. Null strings below are skipped rather than
        // bound, so clearing first makes those parameters NULL instead of keeping the previous
        // row's value.
        stmt.clearBindings();
        // Bind indexes are 1-based, which is the property ordinal plus one. For example, id has
        // ordinal 0 and index 1, and dateline has ordinal 32 and index 33.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTerm());
        stmt.bindLong(3, entity.getUnitid());
        stmt.bindLong(4, entity.getLessonid());

        // A null String is left unbound, which stores NULL in the nullable TEXT column.
        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(5, hid);
        }

        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(6, voiceUrl);
        }
        // Primitive fields are bound without a null check, which matches their NOT NULL columns.
        stmt.bindLong(7, entity.getParentQid());

        String questionDesc = entity.getQuestionDesc();
        if (questionDesc != null) {
            stmt.bindString(8, questionDesc);
        }

        String questionRead = entity.getQuestionRead();
        if (questionRead != null) {
            stmt.bindString(9, questionRead);
        }

        String translate = entity.getTranslate();
        if (translate != null) {
            stmt.bindString(10, translate);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(11, question);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(12, answer);
        }

        String analyze = entity.getAnalyze();
        if (analyze != null) {
            stmt.bindString(13, analyze);
        }
        stmt.bindLong(14, entity.getType());
        stmt.bindLong(15, entity.getGrade());
        stmt.bindLong(16, entity.getIsListen());

        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(17, picture);
        }

        String tapescript = entity.getTapescript();
        if (tapescript != null) {
            stmt.bindString(18, tapescript);
        }
        stmt.bindLong(19, entity.getIsPicture());
        stmt.bindLong(20, entity.getLigatureType());
        stmt.bindLong(21, entity.getCatid());

        String knowledgeName = entity.getKnowledgeName();
        if (knowledgeName != null) {
            stmt.bindString(22, knowledgeName);
        }

        String voiceid = entity.getVoiceid();
        if (voiceid != null) {
            stmt.bindString(23, voiceid);
        }
        stmt.bindLong(24, entity.getStart());
        stmt.bindLong(25, entity.getEnd());

        // A null list is stored as NULL. Otherwise the whole list is turned into one TEXT value by
        // optionConverter.
        List<String> option = entity.getOption();
        if (option != null) {
            stmt.bindString(26, optionConverter.convertToDatabaseValue(option));
        }

        // The list of TableQuestionBean is stored as one TEXT value and is NULL when absent.
        ArrayList<TrainingEntity.TableQuestionBean> table_question = entity.getTable_question();
        if (table_question != null) {
            stmt.bindString(27, table_questionConverter.convertToDatabaseValue(table_question));
        }

        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(28, info);
        }

        // The reply array becomes one string through replyConverter, and NULL when the array is
        // null.
        String[] reply = entity.getReply();
        if (reply != null) {
            stmt.bindString(29, replyConverter.convertToDatabaseValue(reply));
        }
        stmt.bindLong(30, entity.getReplyCount());
        stmt.bindLong(31, entity.getUsed_time());
        stmt.bindLong(32, entity.getPoint());
        // This last index, 33, must equal the column count in createTable.
        stmt.bindLong(33, entity.getDateline());
    }

    /**
     * This overload repeats the DatabaseStatement version for a raw SQLiteStatement, index for
     * index. A change to the columns has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TrainingEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTerm());
        stmt.bindLong(3, entity.getUnitid());
        stmt.bindLong(4, entity.getLessonid());

        String hid = entity.getHid();
        if (hid != null) {
            stmt.bindString(5, hid);
        }

        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(6, voiceUrl);
        }
        stmt.bindLong(7, entity.getParentQid());

        String questionDesc = entity.getQuestionDesc();
        if (questionDesc != null) {
            stmt.bindString(8, questionDesc);
        }

        String questionRead = entity.getQuestionRead();
        if (questionRead != null) {
            stmt.bindString(9, questionRead);
        }

        String translate = entity.getTranslate();
        if (translate != null) {
            stmt.bindString(10, translate);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(11, question);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(12, answer);
        }

        String analyze = entity.getAnalyze();
        if (analyze != null) {
            stmt.bindString(13, analyze);
        }
        stmt.bindLong(14, entity.getType());
        stmt.bindLong(15, entity.getGrade());
        stmt.bindLong(16, entity.getIsListen());

        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(17, picture);
        }

        String tapescript = entity.getTapescript();
        if (tapescript != null) {
            stmt.bindString(18, tapescript);
        }
        stmt.bindLong(19, entity.getIsPicture());
        stmt.bindLong(20, entity.getLigatureType());
        stmt.bindLong(21, entity.getCatid());

        String knowledgeName = entity.getKnowledgeName();
        if (knowledgeName != null) {
            stmt.bindString(22, knowledgeName);
        }

        String voiceid = entity.getVoiceid();
        if (voiceid != null) {
            stmt.bindString(23, voiceid);
        }
        stmt.bindLong(24, entity.getStart());
        stmt.bindLong(25, entity.getEnd());

        List<String> option = entity.getOption();
        if (option != null) {
            stmt.bindString(26, optionConverter.convertToDatabaseValue(option));
        }

        ArrayList<TrainingEntity.TableQuestionBean> table_question = entity.getTable_question();
        if (table_question != null) {
            stmt.bindString(27, table_questionConverter.convertToDatabaseValue(table_question));
        }

        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(28, info);
        }

        String[] reply = entity.getReply();
        if (reply != null) {
            stmt.bindString(29, replyConverter.convertToDatabaseValue(reply));
        }
        stmt.bindLong(30, entity.getReplyCount());
        stmt.bindLong(31, entity.getUsed_time());
        stmt.bindLong(32, entity.getPoint());
        stmt.bindLong(33, entity.getDateline());
    }

    /**
     * There is no key column to read, so null is returned whatever the cursor holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TrainingEntity readEntity(Cursor cursor, int offset) {
        // Every value comes from offset plus the property ordinal. The offset lets the entity's
        // columns start later in a row: with offset 5, hid is read from column 9. Nullable TEXT
        // columns are checked with isNull first, and converters run only on non-null text.
        TrainingEntity entity = new TrainingEntity( //
            cursor.getInt(offset + 0), // id
            cursor.getInt(offset + 1), // term
            cursor.getInt(offset + 2), // unitid
            cursor.getInt(offset + 3), // lessonid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // voiceUrl
            cursor.getInt(offset + 6), // parentQid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // questionDesc
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // questionRead
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // translate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // question
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // answer
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // analyze
            cursor.getInt(offset + 13), // type
            cursor.getInt(offset + 14), // grade
            cursor.getInt(offset + 15), // isListen
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // picture
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tapescript
            cursor.getInt(offset + 18), // isPicture
            cursor.getInt(offset + 19), // ligatureType
            cursor.getInt(offset + 20), // catid
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // knowledgeName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // voiceid
            cursor.getInt(offset + 23), // start
            cursor.getInt(offset + 24), // end
            cursor.isNull(offset + 25) ? null : optionConverter.convertToEntityProperty(cursor.getString(offset + 25)), // option
            cursor.isNull(offset + 26) ? null : table_questionConverter.convertToEntityProperty(cursor.getString(offset + 26)), // table_question
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // info
            cursor.isNull(offset + 28) ? null : replyConverter.convertToEntityProperty(cursor.getString(offset + 28)), // reply
            cursor.getInt(offset + 29), // replyCount
            cursor.getInt(offset + 30), // used_time
            cursor.getInt(offset + 31), // point
            cursor.getLong(offset + 32) // dateline
        );
        // The entity is newly built, not taken from an identity cache, because no key exists to
        // look one up.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrainingEntity entity, int offset) {
        // This overwrites every property of an existing instance from the same offsets that the
        // constructing readEntity uses. A NULL text column sets the field to null.
        entity.setId(cursor.getInt(offset + 0));
        entity.setTerm(cursor.getInt(offset + 1));
        entity.setUnitid(cursor.getInt(offset + 2));
        entity.setLessonid(cursor.getInt(offset + 3));
        entity.setHid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVoiceUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParentQid(cursor.getInt(offset + 6));
        entity.setQuestionDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQuestionRead(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTranslate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQuestion(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAnswer(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAnalyze(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setType(cursor.getInt(offset + 13));
        entity.setGrade(cursor.getInt(offset + 14));
        entity.setIsListen(cursor.getInt(offset + 15));
        entity.setPicture(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTapescript(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsPicture(cursor.getInt(offset + 18));
        entity.setLigatureType(cursor.getInt(offset + 19));
        entity.setCatid(cursor.getInt(offset + 20));
        entity.setKnowledgeName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVoiceid(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setStart(cursor.getInt(offset + 23));
        entity.setEnd(cursor.getInt(offset + 24));
        // When the column is NULL, the converter is not called and the list field is set to null.
        entity.setOption(cursor.isNull(offset + 25) ? null : optionConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setTable_question(cursor.isNull(offset + 26) ? null : table_questionConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setInfo(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // A NULL reply column leaves the array null instead of empty.
        entity.setReply(cursor.isNull(offset + 28) ? null : replyConverter.convertToEntityProperty(cursor.getString(offset + 28)));
        entity.setReplyCount(cursor.getInt(offset + 29));
        entity.setUsed_time(cursor.getInt(offset + 30));
        entity.setPoint(cursor.getInt(offset + 31));
        entity.setDateline(cursor.getLong(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(TrainingEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TrainingEntity entity) {
        // Every entity reports a null key, whatever its field values are.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TrainingEntity entity) {
        // greenDAO's save path checks hasKey, and false sends every save to insert rather than
        // update.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Although this reports the entity as updateable, updateKeyAfterInsert returns null
        // without touching the entity, so no row id is written back after an insert.
        return true;
    }
    
}
