/*
 * Maps VideoEntity objects to rows of the VIDEO_ENTITY SQLite table and back, as a greenDAO DAO
 * whose key type is Void, so rows have no primary key that the DAO can read or assign. The column
 * order fixed by the Properties ordinals is the shared contract. createTable declares the columns
 * in that order, both bindValues overloads bind parameter ordinal + 1, and both readEntity
 * overloads read cursor column offset + ordinal. The two sentence lists are stored as text through
 * VideoSentenceConverter on write and parsed back on read. A column added or moved in one place
 * has to be changed in all five to keep data landing in the right fields.
 */
package com.quaviza.activity.video.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quaviza.dubbing.entity.VideoSentenceConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_ENTITY".
*/
public class VideoEntityDao extends AbstractDao<VideoEntity, Void> {

    /**
     * Must match the quoted table name used literally in createTable, dropTable and the index
     * statement; changing only this constant would leave the SQL pointing at the old table.
     */
    public static final String TABLENAME = "VIDEO_ENTITY";
    /**
     * Turns the test_result list into a single TEXT value on bind and back into a list on read. It
     * is held per DAO instance, so every bind and read through this DAO reuses the same converter
     * object.
     */
    private final VideoSentenceConverter test_resultConverter = new VideoSentenceConverter();
    /**
     * Separate converter instance for the sentence_list column, used the same way as the one
     * above. The two columns are encoded by the same converter type, so their stored text has the
     * same format.
     */
    private final VideoSentenceConverter sentence_listConverter = new VideoSentenceConverter();

    /**
     * Properties of entity VideoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which drives the bind index (ordinal + 1) and
         * the cursor column (offset + ordinal). The fourth argument, false, marks this column as
         * not a primary key even though it is named Id, which matches createTable, where ID has no
         * PRIMARY KEY clause.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Mp4url = new Property(1, String.class, "mp4url", false, "MP4URL");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Source = new Property(3, String.class, "source", false, "SOURCE");
        public final static Property Level = new Property(4, int.class, "level", false, "LEVEL");
        public final static Property Length = new Property(5, String.class, "length", false, "LENGTH");
        public final static Property Thumb = new Property(6, String.class, "thumb", false, "THUMB");
        public final static Property Point = new Property(7, int.class, "point", false, "POINT");
        public final static Property Dateline = new Property(8, String.class, "dateline", false, "DATELINE");
        public final static Property Num = new Property(9, int.class, "num", false, "NUM");
        public final static Property Log_id = new Property(10, String.class, "log_id", false, "LOG_ID");
        public final static Property Is_vip = new Property(11, int.class, "is_vip", false, "IS_VIP");
        public final static Property Catid = new Property(12, int.class, "catid", false, "CATID");
        public final static Property Font_color_main = new Property(13, String.class, "font_color_main", false, "FONT_COLOR_MAIN");
        public final static Property Font_color_sub = new Property(14, String.class, "font_color_sub", false, "FONT_COLOR_SUB");
        public final static Property Font_color_main_night = new Property(15, String.class, "font_color_main_night", false, "FONT_COLOR_MAIN_NIGHT");
        public final static Property Font_color_sub_night = new Property(16, String.class, "font_color_sub_night", false, "FONT_COLOR_SUB_NIGHT");
        public final static Property Desc = new Property(17, String.class, "desc", false, "DESC");
        public final static Property Img = new Property(18, String.class, "img", false, "IMG");
        public final static Property Url_type = new Property(19, int.class, "url_type", false, "URL_TYPE");
        /**
         * VID is the only column covered by an index, a unique one built in createTable. A plain
         * insert of a second row with an existing vid fails on that constraint, while SQLite's
         * INSERT OR REPLACE deletes the old row and keeps the new one.
         */
        public final static Property Vid = new Property(20, int.class, "vid", false, "VID");
        public final static Property Mp4jmurl = new Property(21, String.class, "mp4jmurl", false, "MP4JMURL");
        public final static Property Mp4url_nosrt = new Property(22, String.class, "mp4url_nosrt", false, "MP4URL_NOSRT");
        public final static Property Musicurl = new Property(23, String.class, "musicurl", false, "MUSICURL");
        public final static Property Star = new Property(24, int.class, "star", false, "STAR");
        public final static Property Album_id = new Property(25, int.class, "album_id", false, "ALBUM_ID");
        public final static Property Album_name = new Property(26, String.class, "album_name", false, "ALBUM_NAME");
        /**
         * Declared as long, unlike the int columns around it, so it is bound with the full long
         * value and read back with getLong. The same holds for User_id, Time and File_code.
         */
        public final static Property Updatetime = new Property(27, long.class, "updatetime", false, "UPDATETIME");
        public final static Property IsDubbing = new Property(28, int.class, "isDubbing", false, "IS_DUBBING");
        public final static Property Video_num = new Property(29, int.class, "video_num", false, "VIDEO_NUM");
        public final static Property Mp4 = new Property(30, String.class, "mp4", false, "MP4");
        public final static Property Play_num = new Property(31, int.class, "play_num", false, "PLAY_NUM");
        public final static Property Praise_num = new Property(32, int.class, "praise_num", false, "PRAISE_NUM");
        public final static Property User_id = new Property(33, long.class, "user_id", false, "USER_ID");
        public final static Property User_name = new Property(34, String.class, "user_name", false, "USER_NAME");
        public final static Property Icon = new Property(35, String.class, "icon", false, "ICON");
        public final static Property Book_id = new Property(36, int.class, "book_id", false, "BOOK_ID");
        public final static Property Unit_id = new Property(37, int.class, "unit_id", false, "UNIT_ID");
        public final static Property AbstractX = new Property(38, String.class, "abstractX", false, "ABSTRACT_X");
        public final static Property Complete_num = new Property(39, int.class, "complete_num", false, "COMPLETE_NUM");
        public final static Property Status = new Property(40, int.class, "status", false, "STATUS");
        public final static Property Catname = new Property(41, String.class, "catname", false, "CATNAME");
        public final static Property Integrity = new Property(42, int.class, "integrity", false, "INTEGRITY");
        public final static Property Accuracy = new Property(43, int.class, "accuracy", false, "ACCURACY");
        public final static Property Fluency = new Property(44, int.class, "fluency", false, "FLUENCY");
        public final static Property Time = new Property(45, long.class, "time", false, "TIME");
        public final static Property File_code = new Property(46, long.class, "file_code", false, "FILE_CODE");
        public final static Property FinishCount = new Property(47, int.class, "finishCount", false, "FINISH_COUNT");
        /**
         * The entity field is a List of VideoSentence, but the column type is String because the
         * converter stores the list as text. Query conditions on this property therefore compare
         * against that stored text, not against list contents.
         */
        public final static Property Test_result = new Property(48, String.class, "test_result", false, "TEST_RESULT");
        public final static Property Sentence_list = new Property(49, String.class, "sentence_list", false, "SENTENCE_LIST");
        public final static Property Used_time = new Property(50, int.class, "used_time", false, "USED_TIME");
        public final static Property Is_finish = new Property(51, int.class, "is_finish", false, "IS_FINISH");
    }


    /**
     * Creates a DAO that has no session attached; the table metadata and database come from the
     * given config.
     */
    public VideoEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed up to AbstractDao, which keeps it for session-level operations;
     * otherwise this behaves like the one-argument constructor.
     */
    public VideoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the table and for its index, so with ifNotExists true both
        // statements become no-ops when the objects already exist, instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each INTEGER column is declared NOT NULL and each TEXT column is left nullable. That
        // split is what lets readEntity call getInt or getLong without an isNull check, while
        // checking isNull before each getString. ID carries no PRIMARY KEY, so SQLite keeps its
        // own hidden rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_ENTITY\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"MP4URL\" TEXT," + // 1: mp4url
                "\"TITLE\" TEXT," + // 2: title
                "\"SOURCE\" TEXT," + // 3: source
                "\"LEVEL\" INTEGER NOT NULL ," + // 4: level
                "\"LENGTH\" TEXT," + // 5: length
                "\"THUMB\" TEXT," + // 6: thumb
                "\"POINT\" INTEGER NOT NULL ," + // 7: point
                "\"DATELINE\" TEXT," + // 8: dateline
                "\"NUM\" INTEGER NOT NULL ," + // 9: num
                "\"LOG_ID\" TEXT," + // 10: log_id
                "\"IS_VIP\" INTEGER NOT NULL ," + // 11: is_vip
                "\"CATID\" INTEGER NOT NULL ," + // 12: catid
                "\"FONT_COLOR_MAIN\" TEXT," + // 13: font_color_main
                "\"FONT_COLOR_SUB\" TEXT," + // 14: font_color_sub
                "\"FONT_COLOR_MAIN_NIGHT\" TEXT," + // 15: font_color_main_night
                "\"FONT_COLOR_SUB_NIGHT\" TEXT," + // 16: font_color_sub_night
                "\"DESC\" TEXT," + // 17: desc
                "\"IMG\" TEXT," + // 18: img
                "\"URL_TYPE\" INTEGER NOT NULL ," + // 19: url_type
                "\"VID\" INTEGER NOT NULL ," + // 20: vid
                "\"MP4JMURL\" TEXT," + // 21: mp4jmurl
                "\"MP4URL_NOSRT\" TEXT," + // 22: mp4url_nosrt
                "\"MUSICURL\" TEXT," + // 23: musicurl
                "\"STAR\" INTEGER NOT NULL ," + // 24: star
                "\"ALBUM_ID\" INTEGER NOT NULL ," + // 25: album_id
                "\"ALBUM_NAME\" TEXT," + // 26: album_name
                "\"UPDATETIME\" INTEGER NOT NULL ," + // 27: updatetime
                "\"IS_DUBBING\" INTEGER NOT NULL ," + // 28: isDubbing
                "\"VIDEO_NUM\" INTEGER NOT NULL ," + // 29: video_num
                "\"MP4\" TEXT," + // 30: mp4
                "\"PLAY_NUM\" INTEGER NOT NULL ," + // 31: play_num
                "\"PRAISE_NUM\" INTEGER NOT NULL ," + // 32: praise_num
                "\"USER_ID\" INTEGER NOT NULL ," + // 33: user_id
                "\"USER_NAME\" TEXT," + // 34: user_name
                "\"ICON\" TEXT," + // 35: icon
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 36: book_id
                "\"UNIT_ID\" INTEGER NOT NULL ," + // 37: unit_id
                "\"ABSTRACT_X\" TEXT," + // 38: abstractX
                "\"COMPLETE_NUM\" INTEGER NOT NULL ," + // 39: complete_num
                "\"STATUS\" INTEGER NOT NULL ," + // 40: status
                "\"CATNAME\" TEXT," + // 41: catname
                "\"INTEGRITY\" INTEGER NOT NULL ," + // 42: integrity
                "\"ACCURACY\" INTEGER NOT NULL ," + // 43: accuracy
                "\"FLUENCY\" INTEGER NOT NULL ," + // 44: fluency
                "\"TIME\" INTEGER NOT NULL ," + // 45: time
                "\"FILE_CODE\" INTEGER NOT NULL ," + // 46: file_code
                "\"FINISH_COUNT\" INTEGER NOT NULL ," + // 47: finishCount
                "\"TEST_RESULT\" TEXT," + // 48: test_result
                "\"SENTENCE_LIST\" TEXT," + // 49: sentence_list
                "\"USED_TIME\" INTEGER NOT NULL ," + // 50: used_time
                "\"IS_FINISH\" INTEGER NOT NULL );"); // 51: is_finish
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_VIDEO_ENTITY_VID ON \"VIDEO_ENTITY\"" +
                " (\"VID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws from execSQL. With true, the
        // statement does nothing in that case. The unique index on VID is removed by SQLite
        // together with its table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoEntity entity) {
        // Needed because the statement may be reused from one entity to the next. A null String or
        // list is skipped rather than bound, and an unbound parameter is NULL only after clearing.
        // For example, if one entity bound mp4url as "a" and the next has a null mp4url, parameter
        // 2 would still hold "a" without this call.
        stmt.clearBindings();
 
        // Parameter indices are 1-based while the Property ordinals start at 0, so each column
        // binds at ordinal + 1: id (ordinal 0) at 1, is_finish (ordinal 51) at 52.
        stmt.bindLong(1, entity.getId());
 
        // Each String is bound only when non-null. A null leaves the parameter cleared, which
        // SQLite stores as NULL in the nullable TEXT column, and readEntity turns it back into
        // null.
        String mp4url = entity.getMp4url();
        if (mp4url != null) {
            stmt.bindString(2, mp4url);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }
        stmt.bindLong(5, entity.getLevel());
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(6, length);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(7, thumb);
        }
        stmt.bindLong(8, entity.getPoint());
 
        String dateline = entity.getDateline();
        if (dateline != null) {
            stmt.bindString(9, dateline);
        }
        stmt.bindLong(10, entity.getNum());
 
        String log_id = entity.getLog_id();
        if (log_id != null) {
            stmt.bindString(11, log_id);
        }
        // Primitive fields are bound with no null check, since the getters return int or long
        // values. An int widens to long here, and readEntity reads it back with getInt.
        stmt.bindLong(12, entity.getIs_vip());
        stmt.bindLong(13, entity.getCatid());
 
        String font_color_main = entity.getFont_color_main();
        if (font_color_main != null) {
            stmt.bindString(14, font_color_main);
        }
 
        String font_color_sub = entity.getFont_color_sub();
        if (font_color_sub != null) {
            stmt.bindString(15, font_color_sub);
        }
 
        String font_color_main_night = entity.getFont_color_main_night();
        if (font_color_main_night != null) {
            stmt.bindString(16, font_color_main_night);
        }
 
        String font_color_sub_night = entity.getFont_color_sub_night();
        if (font_color_sub_night != null) {
            stmt.bindString(17, font_color_sub_night);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(18, desc);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(19, img);
        }
        stmt.bindLong(20, entity.getUrl_type());
        stmt.bindLong(21, entity.getVid());
 
        String mp4jmurl = entity.getMp4jmurl();
        if (mp4jmurl != null) {
            stmt.bindString(22, mp4jmurl);
        }
 
        String mp4url_nosrt = entity.getMp4url_nosrt();
        if (mp4url_nosrt != null) {
            stmt.bindString(23, mp4url_nosrt);
        }
 
        String musicurl = entity.getMusicurl();
        if (musicurl != null) {
            stmt.bindString(24, musicurl);
        }
        stmt.bindLong(25, entity.getStar());
        stmt.bindLong(26, entity.getAlbum_id());
 
        String album_name = entity.getAlbum_name();
        if (album_name != null) {
            stmt.bindString(27, album_name);
        }
        stmt.bindLong(28, entity.getUpdatetime());
        stmt.bindLong(29, entity.getIsDubbing());
        stmt.bindLong(30, entity.getVideo_num());
 
        String mp4 = entity.getMp4();
        if (mp4 != null) {
            stmt.bindString(31, mp4);
        }
        stmt.bindLong(32, entity.getPlay_num());
        stmt.bindLong(33, entity.getPraise_num());
        stmt.bindLong(34, entity.getUser_id());
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(35, user_name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(36, icon);
        }
        stmt.bindLong(37, entity.getBook_id());
        stmt.bindLong(38, entity.getUnit_id());
 
        String abstractX = entity.getAbstractX();
        if (abstractX != null) {
            stmt.bindString(39, abstractX);
        }
        stmt.bindLong(40, entity.getComplete_num());
        stmt.bindLong(41, entity.getStatus());
 
        String catname = entity.getCatname();
        if (catname != null) {
            stmt.bindString(42, catname);
        }
        stmt.bindLong(43, entity.getIntegrity());
        stmt.bindLong(44, entity.getAccuracy());
        stmt.bindLong(45, entity.getFluency());
        stmt.bindLong(46, entity.getTime());
        stmt.bindLong(47, entity.getFile_code());
        stmt.bindLong(48, entity.getFinishCount());
 
        // A null list is left unbound and stored as NULL. A non-null list, even an empty one, goes
        // through the converter and is stored as whatever text it returns, so empty and null can
        // come back differently.
        List<VideoSentence> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(49, test_resultConverter.convertToDatabaseValue(test_result));
        }
 
        List<VideoSentence> sentence_list = entity.getSentence_list();
        if (sentence_list != null) {
            stmt.bindString(50, sentence_listConverter.convertToDatabaseValue(sentence_list));
        }
        // The last two parameters, 51 and 52, must stay last to match USED_TIME and IS_FINISH at
        // the end of the CREATE TABLE column list.
        stmt.bindLong(51, entity.getUsed_time());
        stmt.bindLong(52, entity.getIs_finish());
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type. The
     * two bodies have to be kept identical, otherwise rows written through one path would differ
     * from those written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoEntity entity) {
        // Cleared for the same reason as in the other overload, so a skipped null value does not
        // inherit the previous entity's binding.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String mp4url = entity.getMp4url();
        if (mp4url != null) {
            stmt.bindString(2, mp4url);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }
        stmt.bindLong(5, entity.getLevel());
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(6, length);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(7, thumb);
        }
        stmt.bindLong(8, entity.getPoint());
 
        String dateline = entity.getDateline();
        if (dateline != null) {
            stmt.bindString(9, dateline);
        }
        stmt.bindLong(10, entity.getNum());
 
        String log_id = entity.getLog_id();
        if (log_id != null) {
            stmt.bindString(11, log_id);
        }
        stmt.bindLong(12, entity.getIs_vip());
        stmt.bindLong(13, entity.getCatid());
 
        String font_color_main = entity.getFont_color_main();
        if (font_color_main != null) {
            stmt.bindString(14, font_color_main);
        }
 
        String font_color_sub = entity.getFont_color_sub();
        if (font_color_sub != null) {
            stmt.bindString(15, font_color_sub);
        }
 
        String font_color_main_night = entity.getFont_color_main_night();
        if (font_color_main_night != null) {
            stmt.bindString(16, font_color_main_night);
        }
 
        String font_color_sub_night = entity.getFont_color_sub_night();
        if (font_color_sub_night != null) {
            stmt.bindString(17, font_color_sub_night);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(18, desc);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(19, img);
        }
        stmt.bindLong(20, entity.getUrl_type());
        stmt.bindLong(21, entity.getVid());
 
        String mp4jmurl = entity.getMp4jmurl();
        if (mp4jmurl != null) {
            stmt.bindString(22, mp4jmurl);
        }
 
        String mp4url_nosrt = entity.getMp4url_nosrt();
        if (mp4url_nosrt != null) {
            stmt.bindString(23, mp4url_nosrt);
        }
 
        String musicurl = entity.getMusicurl();
        if (musicurl != null) {
            stmt.bindString(24, musicurl);
        }
        stmt.bindLong(25, entity.getStar());
        stmt.bindLong(26, entity.getAlbum_id());
 
        String album_name = entity.getAlbum_name();
        if (album_name != null) {
            stmt.bindString(27, album_name);
        }
        stmt.bindLong(28, entity.getUpdatetime());
        stmt.bindLong(29, entity.getIsDubbing());
        stmt.bindLong(30, entity.getVideo_num());
 
        String mp4 = entity.getMp4();
        if (mp4 != null) {
            stmt.bindString(31, mp4);
        }
        stmt.bindLong(32, entity.getPlay_num());
        stmt.bindLong(33, entity.getPraise_num());
        stmt.bindLong(34, entity.getUser_id());
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(35, user_name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(36, icon);
        }
        stmt.bindLong(37, entity.getBook_id());
        stmt.bindLong(38, entity.getUnit_id());
 
        String abstractX = entity.getAbstractX();
        if (abstractX != null) {
            stmt.bindString(39, abstractX);
        }
        stmt.bindLong(40, entity.getComplete_num());
        stmt.bindLong(41, entity.getStatus());
 
        String catname = entity.getCatname();
        if (catname != null) {
            stmt.bindString(42, catname);
        }
        stmt.bindLong(43, entity.getIntegrity());
        stmt.bindLong(44, entity.getAccuracy());
        stmt.bindLong(45, entity.getFluency());
        stmt.bindLong(46, entity.getTime());
        stmt.bindLong(47, entity.getFile_code());
        stmt.bindLong(48, entity.getFinishCount());
 
        // Encoded through the same converter instance as in the other overload, so both write
        // paths store identical text for the same list.
        List<VideoSentence> test_result = entity.getTest_result();
        if (test_result != null) {
            stmt.bindString(49, test_resultConverter.convertToDatabaseValue(test_result));
        }
 
        List<VideoSentence> sentence_list = entity.getSentence_list();
        if (sentence_list != null) {
            stmt.bindString(50, sentence_listConverter.convertToDatabaseValue(sentence_list));
        }
        stmt.bindLong(51, entity.getUsed_time());
        stmt.bindLong(52, entity.getIs_finish());
    }

    /**
     * Rows have no key column, so there is nothing to read from the cursor. Callers of the base
     * class always receive null as the key here.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity through the all-fields constructor, with arguments in column order. The
     * offset lets the row start at a column other than 0: with offset 0, test_result is read from
     * column 48, and with offset 10 it is read from column 58.
     */
    @Override
    public VideoEntity readEntity(Cursor cursor, int offset) {
        // String columns are read as null when the cursor reports NULL, and the two list columns
        // skip the converter in that case. Integer columns are read directly because createTable
        // makes them NOT NULL.
        VideoEntity entity = new VideoEntity( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mp4url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // source
            cursor.getInt(offset + 4), // level
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // length
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // thumb
            cursor.getInt(offset + 7), // point
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dateline
            cursor.getInt(offset + 9), // num
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // log_id
            cursor.getInt(offset + 11), // is_vip
            cursor.getInt(offset + 12), // catid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // font_color_main
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // font_color_sub
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // font_color_main_night
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // font_color_sub_night
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // desc
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // img
            cursor.getInt(offset + 19), // url_type
            cursor.getInt(offset + 20), // vid
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // mp4jmurl
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // mp4url_nosrt
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // musicurl
            cursor.getInt(offset + 24), // star
            cursor.getInt(offset + 25), // album_id
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // album_name
            cursor.getLong(offset + 27), // updatetime
            cursor.getInt(offset + 28), // isDubbing
            cursor.getInt(offset + 29), // video_num
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // mp4
            cursor.getInt(offset + 31), // play_num
            cursor.getInt(offset + 32), // praise_num
            cursor.getLong(offset + 33), // user_id
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // user_name
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // icon
            cursor.getInt(offset + 36), // book_id
            cursor.getInt(offset + 37), // unit_id
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // abstractX
            cursor.getInt(offset + 39), // complete_num
            cursor.getInt(offset + 40), // status
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // catname
            cursor.getInt(offset + 42), // integrity
            cursor.getInt(offset + 43), // accuracy
            cursor.getInt(offset + 44), // fluency
            cursor.getLong(offset + 45), // time
            cursor.getLong(offset + 46), // file_code
            cursor.getInt(offset + 47), // finishCount
            cursor.isNull(offset + 48) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 48)), // test_result
            cursor.isNull(offset + 49) ? null : sentence_listConverter.convertToEntityProperty(cursor.getString(offset + 49)), // sentence_list
            cursor.getInt(offset + 50), // used_time
            cursor.getInt(offset + 51) // is_finish
        );
        // A fresh instance on every call. Without a key, the base class cannot match it to an
        // already loaded object for the same row.
        return entity;
    }
     
    /**
     * Overwrites the fields of an existing entity in place from the current cursor row, using the
     * same offset rule and null handling as the constructing overload. Each field is replaced,
     * including a list that is set back to null when its column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, VideoEntity entity, int offset) {
        // The offset plus ordinal must agree with the constructor-based readEntity above. A
        // shifted index in only one of the two would make refreshes and fresh loads disagree.
        entity.setId(cursor.getInt(offset + 0));
        entity.setMp4url(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevel(cursor.getInt(offset + 4));
        entity.setLength(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setThumb(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPoint(cursor.getInt(offset + 7));
        entity.setDateline(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNum(cursor.getInt(offset + 9));
        entity.setLog_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIs_vip(cursor.getInt(offset + 11));
        entity.setCatid(cursor.getInt(offset + 12));
        entity.setFont_color_main(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFont_color_sub(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFont_color_main_night(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFont_color_sub_night(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDesc(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setImg(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUrl_type(cursor.getInt(offset + 19));
        entity.setVid(cursor.getInt(offset + 20));
        entity.setMp4jmurl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setMp4url_nosrt(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMusicurl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStar(cursor.getInt(offset + 24));
        entity.setAlbum_id(cursor.getInt(offset + 25));
        entity.setAlbum_name(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setUpdatetime(cursor.getLong(offset + 27));
        entity.setIsDubbing(cursor.getInt(offset + 28));
        entity.setVideo_num(cursor.getInt(offset + 29));
        entity.setMp4(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setPlay_num(cursor.getInt(offset + 31));
        entity.setPraise_num(cursor.getInt(offset + 32));
        entity.setUser_id(cursor.getLong(offset + 33));
        entity.setUser_name(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setIcon(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setBook_id(cursor.getInt(offset + 36));
        entity.setUnit_id(cursor.getInt(offset + 37));
        entity.setAbstractX(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setComplete_num(cursor.getInt(offset + 39));
        entity.setStatus(cursor.getInt(offset + 40));
        entity.setCatname(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setIntegrity(cursor.getInt(offset + 42));
        entity.setAccuracy(cursor.getInt(offset + 43));
        entity.setFluency(cursor.getInt(offset + 44));
        entity.setTime(cursor.getLong(offset + 45));
        entity.setFile_code(cursor.getLong(offset + 46));
        entity.setFinishCount(cursor.getInt(offset + 47));
        // Each list is decoded again from its stored text, so the entity receives new list objects
        // rather than keeping the ones it held before the refresh.
        entity.setTest_result(cursor.isNull(offset + 48) ? null : test_resultConverter.convertToEntityProperty(cursor.getString(offset + 48)));
        entity.setSentence_list(cursor.isNull(offset + 49) ? null : sentence_listConverter.convertToEntityProperty(cursor.getString(offset + 49)));
        entity.setUsed_time(cursor.getInt(offset + 50));
        entity.setIs_finish(cursor.getInt(offset + 51));
     }
    
    /**
     * The SQLite rowid returned by an insert is ignored, because the entity has no key field to
     * store it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(VideoEntity entity, long rowId) {
        return null;
    }
    
    /**
     * Always null, because the entity has no key. The base class therefore has no key value to use
     * when identifying this entity's row.
     */
    @Override
    public Void getKey(VideoEntity entity) {
        return null;
    }

    /**
     * Always false, matching getKey: no entity, whether inserted or new, is reported as having a
     * key.
     */
    @Override
    public boolean hasKey(VideoEntity entity) {
        return false;
    }

    /**
     * Returning true lets the base class run update operations for this entity type; the values
     * are bound through the bindValues overloads above.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
