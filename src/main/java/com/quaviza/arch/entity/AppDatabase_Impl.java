/*
 * Room's generated database for AppDatabase: createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, opens and checks the five tables, then hands that callback to the configured
 * SQLite helper factory. Once the database is open, onOpen stores it and starts the invalidation
 * tracker, whose table list createInvalidationTracker fixes to the same five names. Each DAO
 * accessor builds its implementation on first call with double-checked locking and then returns
 * that one instance, passing this database into it. clearAllTables empties every table in one
 * transaction and then checkpoints and compacts the file.
 */
package com.quaviza.arch.entity;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quaviza.arch.dao.SentenceDao;
import com.quaviza.arch.dao.SentenceDao_Impl;
import com.quaviza.arch.dao.CategoryDao;
import com.quaviza.arch.dao.CategoryDao_Impl;
import com.quaviza.arch.dao.SpeechDao;
import com.quaviza.arch.dao.SpeechDao_Impl;
import com.quaviza.arch.dao.SudokuDao;
import com.quaviza.arch.dao.SudokuDao_Impl;
import com.quaviza.arch.dao.SpeechFreeDao;
import com.quaviza.arch.dao.SpeechFreeDao_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase (schema version 6): creates and validates the five tables and hands out
 * the DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO published inside the synchronized block of its accessor is seen fully
  // built by the unsynchronized null check on other threads; the same holds for the four fields
  // below.
  private volatile SentenceDao _sentenceDao;

  private volatile CategoryDao _categoryDao;

  private volatile SpeechDao _speechDao;

  private volatile SudokuDao _sudokuDao;

  private volatile SpeechFreeDao _speechFreeDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 6 is the schema version; Room compares it with the version stored in the file to choose
    // between creating the tables and running migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes a rerun harmless on a file that already has the table; the TEXT
        // columns without NOT NULL here are the ones marked notNull false in onValidateSchema, so
        // the two must be changed together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_sentence` (`id` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `vid` INTEGER NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `en` TEXT, `cn` TEXT, `dateline` INTEGER NOT NULL, `title` TEXT, `catid` INTEGER NOT NULL, `catname` TEXT, `topicid` INTEGER NOT NULL, `topicname` TEXT, `mp4url` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_category` (`cid` INTEGER NOT NULL, `catname` TEXT, `defaultflag` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SpeechResult` (`article_id` TEXT NOT NULL, `catid` INTEGER NOT NULL, `score` INTEGER NOT NULL, `fluency` INTEGER NOT NULL, `integrity` INTEGER NOT NULL, `pronunciation` INTEGER NOT NULL, `used_time` INTEGER NOT NULL, `result` TEXT, `syncStatus` INTEGER NOT NULL, PRIMARY KEY(`article_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SudokuResult` (`article_id` TEXT NOT NULL, `catid` INTEGER NOT NULL, `score` INTEGER NOT NULL, `used_time` INTEGER NOT NULL, `sent_count` INTEGER NOT NULL, `sent_complete` INTEGER NOT NULL, `words_true` INTEGER NOT NULL, `words_false` INTEGER NOT NULL, `words_count` INTEGER NOT NULL, `accuracy` REAL NOT NULL, `result` TEXT, `syncStatus` INTEGER NOT NULL, `rank` INTEGER NOT NULL, PRIMARY KEY(`article_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SpeechFreeId` (`articleId` TEXT NOT NULL, PRIMARY KEY(`articleId`))");
        // Room records the schema identity hash in this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // On a later open the stored value is compared with the first hash passed to
        // RoomOpenHelper below, so this literal and that argument must stay the same.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a34287eaa2a7a78cb126d09d701cab2')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // room_master_table is not dropped; its row is overwritten by the INSERT OR REPLACE when
        // the tables are created again.
        db.execSQL("DROP TABLE IF EXISTS `video_sentence`");
        db.execSQL("DROP TABLE IF EXISTS `video_category`");
        db.execSQL("DROP TABLE IF EXISTS `SpeechResult`");
        db.execSQL("DROP TABLE IF EXISTS `SudokuResult`");
        db.execSQL("DROP TABLE IF EXISTS `SpeechFreeId`");
        // Reads the callback list into a local so the null check and the loop see the same list;
        // each registered callback hears of the destructive migration only after all five drops.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Called after createAllTables on a new file; forwards the event to each registered
        // RoomDatabase.Callback.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored before the tracker starts and before app callbacks run, so code in those
        // callbacks already sees an open database and a live tracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers, if the file has any, before migrations change
        // the tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: after migrations RoomOpenHelper checks the result with onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file, table by table in creation order; the first mismatch returns an invalid
        // result, so later tables are not checked. Column arguments are name, SQLite type,
        // notNull, primary-key position (1 for the key, 0 otherwise) and default value; the map
        // capacity equals the column count, 15 here.
        final HashMap<String, TableInfo.Column> _columnsVideoSentence = new HashMap<String, TableInfo.Column>(15);
        _columnsVideoSentence.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSentence.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSentence.put("vid", new TableInfo.Column("vid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSentence.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSentence.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT columns declared without NOT NULL in createAllTables are notNull false here; a
        // difference in this flag alone makes the comparison fail.
        _columnsVideoSentence.put("en", new TableInfo.Column("en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSentence.put("cn", new TableInfo.Column("cn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSentence.put("dateline", new TableInfo.Column("dateline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSentence.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSentence.put("catid", new TableInfo.Column("catid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSentence.put("catname", new TableInfo.Column("catname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSentence.put("topicid", new TableInfo.Column("topicid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSentence.put("topicname", new TableInfo.Column("topicname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSentence.put("mp4url", new TableInfo.Column("mp4url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoSentence.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoSentence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoSentence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoSentence = new TableInfo("video_sentence", _columnsVideoSentence, _foreignKeysVideoSentence, _indicesVideoSentence);
        // Queries the file for the table's real columns, foreign keys and indices by name.
        final TableInfo _existingVideoSentence = TableInfo.read(db, "video_sentence");
        // A table missing from the file reads back with no columns and fails here too; the message
        // names the table and entity class and prints both the expected and the found shape.
        if (!_infoVideoSentence.equals(_existingVideoSentence)) {
          return new RoomOpenHelper.ValidationResult(false, "video_sentence(com.quaviza.arch.entity.VideoSentence).\n"
                  + " Expected:\n" + _infoVideoSentence + "\n"
                  + " Found:\n" + _existingVideoSentence);
        }
        // Same check for video_category: cid is the primary key at position 1, and the capacity 3
        // matches its three columns.
        final HashMap<String, TableInfo.Column> _columnsVideoCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsVideoCategory.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCategory.put("catname", new TableInfo.Column("catname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCategory.put("defaultflag", new TableInfo.Column("defaultflag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoCategory = new TableInfo("video_category", _columnsVideoCategory, _foreignKeysVideoCategory, _indicesVideoCategory);
        final TableInfo _existingVideoCategory = TableInfo.read(db, "video_category");
        if (!_infoVideoCategory.equals(_existingVideoCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "video_category(com.quaviza.entity.SentenceCategory).\n"
                  + " Expected:\n" + _infoVideoCategory + "\n"
                  + " Found:\n" + _existingVideoCategory);
        }
        // SpeechResult is keyed by the TEXT column article_id, so this key is notNull true even
        // though it is text, matching its NOT NULL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsSpeechResult = new HashMap<String, TableInfo.Column>(9);
        _columnsSpeechResult.put("article_id", new TableInfo.Column("article_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechResult.put("catid", new TableInfo.Column("catid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechResult.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechResult.put("fluency", new TableInfo.Column("fluency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechResult.put("integrity", new TableInfo.Column("integrity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechResult.put("pronunciation", new TableInfo.Column("pronunciation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechResult.put("used_time", new TableInfo.Column("used_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechResult.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeechResult.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpeechResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpeechResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpeechResult = new TableInfo("SpeechResult", _columnsSpeechResult, _foreignKeysSpeechResult, _indicesSpeechResult);
        final TableInfo _existingSpeechResult = TableInfo.read(db, "SpeechResult");
        if (!_infoSpeechResult.equals(_existingSpeechResult)) {
          return new RoomOpenHelper.ValidationResult(false, "SpeechResult(com.quaviza.arch.entity.SpeechResult).\n"
                  + " Expected:\n" + _infoSpeechResult + "\n"
                  + " Found:\n" + _existingSpeechResult);
        }
        // Thirteen columns; accuracy is the only REAL column among all five tables.
        final HashMap<String, TableInfo.Column> _columnsSudokuResult = new HashMap<String, TableInfo.Column>(13);
        _columnsSudokuResult.put("article_id", new TableInfo.Column("article_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSudokuResult.put("catid", new TableInfo.Column("catid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSudokuResult.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSudokuResult.put("used_time", new TableInfo.Column("used_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSudokuResult.put("sent_count", new TableInfo.Column("sent_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSudokuResult.put("sent_complete", new TableInfo.Column("sent_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSudokuResult.put("words_true", new TableInfo.Column("words_true", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSudokuResult.put("words_false", new TableInfo.Column("words_false", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSudokuResult.put("words_count", new TableInfo.Column("words_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSudokuResult.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSudokuResult.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSudokuResult.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSudokuResult.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSudokuResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSudokuResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSudokuResult = new TableInfo("SudokuResult", _columnsSudokuResult, _foreignKeysSudokuResult, _indicesSudokuResult);
        final TableInfo _existingSudokuResult = TableInfo.read(db, "SudokuResult");
        if (!_infoSudokuResult.equals(_existingSudokuResult)) {
          return new RoomOpenHelper.ValidationResult(false, "SudokuResult(com.quaviza.arch.entity.SudokuResult).\n"
                  + " Expected:\n" + _infoSudokuResult + "\n"
                  + " Found:\n" + _existingSudokuResult);
        }
        // The one-column table: its single TEXT key articleId is the whole row.
        final HashMap<String, TableInfo.Column> _columnsSpeechFreeId = new HashMap<String, TableInfo.Column>(1);
        _columnsSpeechFreeId.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpeechFreeId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpeechFreeId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpeechFreeId = new TableInfo("SpeechFreeId", _columnsSpeechFreeId, _foreignKeysSpeechFreeId, _indicesSpeechFreeId);
        final TableInfo _existingSpeechFreeId = TableInfo.read(db, "SpeechFreeId");
        if (!_infoSpeechFreeId.equals(_existingSpeechFreeId)) {
          return new RoomOpenHelper.ValidationResult(false, "SpeechFreeId(com.quaviza.arch.entity.SpeechFreeId).\n"
                  + " Expected:\n" + _infoSpeechFreeId + "\n"
                  + " Found:\n" + _existingSpeechFreeId);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5a34287eaa2a7a78cb126d09d701cab2", "43834be14039c0be1bee4db9ab263cd4");
    // Passes the database name and the RoomOpenHelper callback to whatever helper factory the
    // builder configured; the file is not opened here but on first use of the writable or readable
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // RoomDatabase keeps this helper and hands it out through getOpenHelper, as clearAllTables
    // uses it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist here, so both maps are empty and the tracker
    // observes just the five named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must match the CREATE TABLE names exactly; a table left out of this list would never
    // notify observers when written.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_sentence","video_category","SpeechResult","SudokuResult","SpeechFreeId");
  }

  @Override
  public void clearAllTables() {
    // Rejects a main-thread call unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opening the writable database here may itself run creation or migration through the callback
    // above before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes commit together: an exception before setTransactionSuccessful makes
      // endTransaction roll every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video_sentence`");
      _db.execSQL("DELETE FROM `video_category`");
      _db.execSQL("DELETE FROM `SpeechResult`");
      _db.execSQL("DELETE FROM `SudokuResult`");
      _db.execSQL("DELETE FROM `SpeechFreeId`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Moves the write-ahead log into the main file before VACUUM; the cursor is closed at once
      // because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when this call was not nested
      // in an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation declares, letting Room
    // match them against converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SentenceDao.class, SentenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpeechDao.class, SpeechDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SudokuDao.class, SudokuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpeechFreeDao.class, SpeechFreeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so Room gets an empty set.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty: this database defines no auto-migrations.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SentenceDao sentenceDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two first callers from each building an instance.
    if (_sentenceDao != null) {
      return _sentenceDao;
    } else {
      synchronized(this) {
        if(_sentenceDao == null) {
          // The DAO receives this database, so every query it runs goes through the same open
          // helper and transaction state.
          _sentenceDao = new SentenceDao_Impl(this);
        }
        return _sentenceDao;
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    // Same pattern as sentenceDao; this accessor and the three below each keep one instance for
    // the life of the database.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public SpeechDao speechDao() {
    if (_speechDao != null) {
      return _speechDao;
    } else {
      synchronized(this) {
        if(_speechDao == null) {
          _speechDao = new SpeechDao_Impl(this);
        }
        return _speechDao;
      }
    }
  }

  @Override
  public SudokuDao sudokuDao() {
    if (_sudokuDao != null) {
      return _sudokuDao;
    } else {
      synchronized(this) {
        if(_sudokuDao == null) {
          _sudokuDao = new SudokuDao_Impl(this);
        }
        return _sudokuDao;
      }
    }
  }

  @Override
  public SpeechFreeDao speechFreeDao() {
    if (_speechFreeDao != null) {
      return _speechFreeDao;
    } else {
      synchronized(this) {
        if(_speechFreeDao == null) {
          _speechFreeDao = new SpeechFreeDao_Impl(this);
        }
        return _speechFreeDao;
      }
    }
  }

}
