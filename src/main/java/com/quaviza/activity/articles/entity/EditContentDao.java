/*
 * Maps EditContent objects to the EDIT_CONTENT table of article id, host id and text content.
 * Properties gives each column an ordinal: bindValues uses ordinal+1 as the statement index and
 * readEntity reads cursor column offset+ordinal, so the three orders must stay in step. The DAO
 * has no primary key (key type Void), so uniqueness rests on the index created with the table.
 */
package com.quaviza.activity.articles.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class EditContentDao extends AbstractDao<EditContent, Void> {

    public static final String TABLENAME = "EDIT_CONTENT";

    /**
     * Ordinals 0 to 2 match the column order in createTable, and none is flagged as primary key.
     */
    public static class Properties {
        public final static Property ArticleId = new Property(0, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property HostId = new Property(1, int.class, "hostId", false, "HOST_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }


    public EditContentDao(DaoConfig config) {
        super(config);
    }

    public EditContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The flag applies to both the table and the index statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EDIT_CONTENT\" (" + //
                "\"ARTICLE_ID\" TEXT," + // 0: articleId
                "\"HOST_ID\" INTEGER NOT NULL ," + // 1: hostId
                "\"CONTENT\" TEXT);"); // 2: content
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EDIT_CONTENT_ARTICLE_ID_HOST_ID ON \"EDIT_CONTENT\"" +
                " (\"ARTICLE_ID\" ASC,\"HOST_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EDIT_CONTENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EditContent entity) {
        // Bindings are cleared first so that a null field left unbound goes in as NULL rather than
        // a value from an earlier use of the statement. The SQLiteStatement overload below must
        // keep the same indices.
        stmt.clearBindings();

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(1, articleId);
        }
        stmt.bindLong(2, entity.getHostId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EditContent entity) {
        stmt.clearBindings();

        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(1, articleId);
        }
        stmt.bindLong(2, entity.getHostId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public EditContent readEntity(Cursor cursor, int offset) {
        // Text columns are checked with isNull so that NULL becomes null; HOST_ID is NOT NULL and
        // is read straight as an int.
        EditContent entity = new EditContent( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // articleId
                cursor.getInt(offset + 1), // hostId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EditContent entity, int offset) {
        // Refills an existing entity in place from the same three columns.
        entity.setArticleId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setHostId(cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Void updateKeyAfterInsert(EditContent entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(EditContent entity) {
        return null;
    }

    @Override
    public boolean hasKey(EditContent entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
