/*
 * Maps SpellWord objects to rows of SPELL_WORD through greenDAO's AbstractDao. bindValues copies
 * fields into a prepared statement, and readEntity builds or refills an object from a cursor row;
 * both follow the column order of createTable and the Properties ordinals. There is no primary
 * key, so the key type is Void and the key hooks report none. A unique index over sentence id,
 * start and end keeps rows distinct. A lazily built query, cached and copied per thread, returns
 * all words of one sentence id.
 */
package com.quaviza.activity.video.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "SPELL_WORD".
*/
public class SpellWordDao extends AbstractDao<SpellWord, Void> {

    public static final String TABLENAME = "SPELL_WORD";

    /**
     * Properties of entity SpellWord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset in readEntity and, plus one, the bind index in
         * bindValues; for example Cn at ordinal 6 is read at offset + 6 and bound at index 7.
         */
        public final static Property SentenceId = new Property(0, long.class, "sentenceId", false, "SENTENCE_ID");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
        public final static Property Score = new Property(2, int.class, "score", false, "SCORE");
        public final static Property Start = new Property(3, int.class, "start", false, "START");
        public final static Property End = new Property(4, int.class, "end", false, "END");
        public final static Property En = new Property(5, String.class, "en", false, "EN");
        public final static Property Cn = new Property(6, String.class, "cn", false, "CN");
        public final static Property IsJoin = new Property(7, boolean.class, "isJoin", false, "IS_JOIN");
    }

    /**
     * Created on the first call to _querySentenceInfoEntity_SpellWordList and then shared, guarded
     * by this object's monitor.
     */
    private Query<SpellWord> sentenceInfoEntity_SpellWordListQuery;

    public SpellWordDao(DaoConfig config) {
        super(config);
    }
    
    public SpellWordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, creating the table and the index does nothing when they already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // VALUE, EN and CN are the only nullable columns; IS_JOIN holds the boolean as integer 0
        // or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"SPELL_WORD\" (" + //
                "\"SENTENCE_ID\" INTEGER NOT NULL ," + // 0: sentenceId
                "\"VALUE\" TEXT," + // 1: value
                "\"SCORE\" INTEGER NOT NULL ," + // 2: score
                "\"START\" INTEGER NOT NULL ," + // 3: start
                "\"END\" INTEGER NOT NULL ," + // 4: end
                "\"EN\" TEXT," + // 5: en
                "\"CN\" TEXT," + // 6: cn
                "\"IS_JOIN\" INTEGER NOT NULL );"); // 7: isJoin
        // A plain insert that repeats an existing sentence id, start and end triple fails against
        // this unique index.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SPELL_WORD_SENTENCE_ID_START_END" +
                " ON \"SPELL_WORD\"" +
                " (\"SENTENCE_ID\" ASC,\"START\" ASC,\"END\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPELL_WORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpellWord entity) {
        // Clearing is needed because the statement is reused: a null value, en or cn skips its
        // bind, and the cleared slot then becomes SQL NULL rather than the previous row's text.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSentenceId());
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
        stmt.bindLong(3, entity.getScore());
        stmt.bindLong(4, entity.getStart());
        stmt.bindLong(5, entity.getEnd());
 
        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(6, en);
        }
 
        String cn = entity.getCn();
        if (cn != null) {
            stmt.bindString(7, cn);
        }
        // Stores true as 1 and false as 0 to fit the NOT NULL integer column.
        stmt.bindLong(8, entity.getIsJoin() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SpellWord entity) {
        // Same sequence as the DatabaseStatement overload, for Android's own statement type; both
        // must change together and match the column order.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSentenceId());
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
        stmt.bindLong(3, entity.getScore());
        stmt.bindLong(4, entity.getStart());
        stmt.bindLong(5, entity.getEnd());
 
        String en = entity.getEn();
        if (en != null) {
            stmt.bindString(6, en);
        }
 
        String cn = entity.getCn();
        if (cn != null) {
            stmt.bindString(7, cn);
        }
        stmt.bindLong(8, entity.getIsJoin() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so no key is read; getKey and hasKey likewise report none.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SpellWord readEntity(Cursor cursor, int offset) {
        // The nullable text columns go through isNull so NULL becomes a Java null; IS_JOIN is read
        // as a short, and any nonzero value, not only 1, counts as true.
        SpellWord entity = new SpellWord( //
            cursor.getLong(offset + 0), // sentenceId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
            cursor.getInt(offset + 2), // score
            cursor.getInt(offset + 3), // start
            cursor.getInt(offset + 4), // end
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // en
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cn
            cursor.getShort(offset + 7) != 0 // isJoin
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SpellWord entity, int offset) {
        // Overwrites every stored field of an existing object in place, using the same offsets as
        // above; isCheck is left as it was.
        entity.setSentenceId(cursor.getLong(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScore(cursor.getInt(offset + 2));
        entity.setStart(cursor.getInt(offset + 3));
        entity.setEnd(cursor.getInt(offset + 4));
        entity.setEn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsJoin(cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SpellWord entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SpellWord entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SpellWord entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "spellWordList" to-many relationship of SentenceInfoEntity. */
    public List<SpellWord> _querySentenceInfoEntity_SpellWordList(long sentenceId) {
        synchronized (this) {
            // Checked inside the lock so that concurrent first callers build only one query.
            if (sentenceInfoEntity_SpellWordListQuery == null) {
                QueryBuilder<SpellWord> queryBuilder = queryBuilder();
                // eq(null) just reserves parameter slot 0, which each call fills with its sentence
                // id.
                queryBuilder.where(Properties.SentenceId.eq(null));
                sentenceInfoEntity_SpellWordListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so the parameter set here cannot leak
        // into another thread's call; the list holds every word whose SENTENCE_ID matches, in no
        // specified order, and is empty when none do.
        Query<SpellWord> query = sentenceInfoEntity_SpellWordListQuery.forCurrentThread();
        query.setParameter(0, sentenceId);
        return query.list();
    }

}
