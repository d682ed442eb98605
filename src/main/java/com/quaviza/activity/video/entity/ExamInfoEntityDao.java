/*
 * Maps ExamInfoEntity objects to a SQLite table of question records, one row per question, keyed
 * by a text ID. Properties fixes each field's position: ordinal n is cursor offset n and statement
 * bind index n + 1. createTable, both bindValues methods and both readEntity methods follow that
 * same order. Inserts go through bindValues and queries through readKey and readEntity; the key
 * methods read the id the caller already set on the entity, since the database does not generate
 * it.
 */
package com.quaviza.activity.video.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * GreenDao 视频题目信息表
 *
 */
public class ExamInfoEntityDao extends AbstractDao<ExamInfoEntity, String> {

    public static final String TABLENAME = "EXAM_INFO_ENTITY";

    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks ID as the primary key, and the ordinals here must
         * match the column order in createTable.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Vid = new Property(1, String.class, "vid", false, "VID");
        /**
         * Start and End are int fields stored in NOT NULL columns, so they are bound and read
         * without null checks.
         */
        public final static Property Start = new Property(2, int.class, "start", false, "START");
        public final static Property End = new Property(3, int.class, "end", false, "END");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property Question = new Property(5, String.class, "question", false, "QUESTION");
        public final static Property Answer = new Property(6, String.class, "answer", false, "ANSWER");
        public final static Property Analyze = new Property(7, String.class, "analyze", false, "ANALYZE");
        public final static Property Statistics = new Property(8, String.class, "statistics", false, "STATISTICS");
        public final static Property Type = new Property(9, String.class, "type", false, "TYPE");
        public final static Property UserChoose = new Property(10, String.class, "userChoose", false, "USER_CHOOSE");
    }


    public ExamInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public ExamInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建表格
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Apart from the text primary key, only START and END are NOT NULL. All other text columns
        // accept NULL, which the bind methods rely on when a field is null.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_INFO_ENTITY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"VID\" TEXT," + // 1: vid
                "\"START\" INTEGER NOT NULL ," + // 2: start
                "\"END\" INTEGER NOT NULL ," + // 3: end
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"QUESTION\" TEXT," + // 5: question
                "\"ANSWER\" TEXT," + // 6: answer
                "\"ANALYZE\" TEXT," + // 7: analyze
                "\"STATISTICS\" TEXT," + // 8: statistics
                "\"TYPE\" TEXT," + // 9:type
                "\"USER_CHOOSE\" TEXT);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, this throws when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamInfoEntity entity) {
        // The statement is reused between inserts, so clearing it first makes every skipped null
        // field bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 as NULL, which the NOT NULL primary key column rejects on
            // insert.
            stmt.bindString(1, id);
        }

        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(2, vid);
        }
        // The ints are bound with bindLong, the integer binding this statement type offers.
        stmt.bindLong(3, entity.getStart());
        stmt.bindLong(4, entity.getEnd());

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(6, question);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(7, answer);
        }

        String analyze = entity.getAnalyze();
        if (analyze != null) {
            stmt.bindString(8, analyze);
        }

        String statistics = entity.getStatistics();
        if (statistics != null) {
            stmt.bindString(9, statistics);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }

        String userChoose = entity.getUserChoose();
        if (userChoose != null) {
            stmt.bindString(11, userChoose);
        }

    }

    /**
     * Makes the same bindings for Android's own SQLiteStatement. Both overloads must be changed
     * together, or rows written through one path would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamInfoEntity entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(2, vid);
        }
        stmt.bindLong(3, entity.getStart());
        stmt.bindLong(4, entity.getEnd());

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(6, question);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(7, answer);
        }

        String analyze = entity.getAnalyze();
        if (analyze != null) {
            stmt.bindString(8, analyze);
        }

        String statistics = entity.getStatistics();
        if (statistics != null) {
            stmt.bindString(9, statistics);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }

        String userChoose = entity.getUserChoose();
        if (userChoose != null) {
            stmt.bindString(11, userChoose);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the cursor. The offset lets the
        // same code read from a row that holds other tables' columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ExamInfoEntity readEntity(Cursor cursor, int offset) {
        // Each text column is checked with isNull, so SQL NULL becomes a Java null, while the two
        // NOT NULL int columns are read directly. For offset 3, the id is read from column 3 and
        // userChoose from column 13.
        ExamInfoEntity entity = new ExamInfoEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vid
                cursor.getInt(offset + 2), // start
                cursor.getInt(offset + 3), // end
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // question
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // answer
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // analyze
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // statistics
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // type
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // userChoose
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExamInfoEntity entity, int offset) {
        // Refreshes an existing entity in place, field by field, in the same column order as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStart(cursor.getInt(offset + 2));
        entity.setEnd(cursor.getInt(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuestion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAnswer(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAnalyze(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatistics(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserChoose(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final String updateKeyAfterInsert(ExamInfoEntity examInfoEntity, long rowId) {
        // The key is the text id the caller set before the insert, and the SQLite rowId is not
        // used.
        return examInfoEntity.getId();
    }

    @Override
    public String getKey(ExamInfoEntity entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExamInfoEntity entity) {
        // The entity must not be null. An entity counts as having a key as soon as its id is set,
        // even if no row with that id exists yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
