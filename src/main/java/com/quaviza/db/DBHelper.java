/*
 * Opens the app's single SQLite file through an SQLiteOpenHelper subclass and hands it out through
 * a synchronized wrapper that reopens the handle before each data operation. The constructor
 * creates the wrapper and calls open(), which builds a DatabaseHelper on the application context
 * and installs its writable database, retrying once after a pause if that throws. DatabaseHelper
 * builds the schema on first creation and applies cumulative version-keyed steps on upgrade. On
 * downgrade, or when an upgrade step throws, it drops every table and rebuilds. Subclasses reach
 * the data through the protected db field and the insertData helpers.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.quaviza.BaseApplication;

import java.util.ArrayList;

public class DBHelper {

	private DatabaseHelper dbHelper;
	/**
	 * Wrapper shared with subclasses; its handle is swapped by open() and restored lazily by
	 * checkDBIsOpen.
	 */
	protected MySQLiteDatabase db;

	private static final String DATABASE_NAME = "base.db";

	/**
	 * SQLiteOpenHelper compares this with the version stored in the file; installs below it run
	 * onUpgrade, so a new schema step needs this raised for existing installs to reach it.
	 */
	private static final int DATABASE_VERSION = 31;

	/**
	 * Zero-length static array used only as a monitor, so open() calls from every DBHelper
	 * instance close and reinstall their handle one at a time.
	 */
	private static final byte[] mLocker = new byte[0];

	/**
	 * db is an instance field and starts null here, so a fresh wrapper is always made; it holds no
	 * handle, isOpen() is false and open() runs.
	 */
	DBHelper() {
		if (db == null) {

			db = new MySQLiteDatabase();
		}

		if (!db.isOpen()) {

			open();
		}
	}

	/**
	 * Each call replaces dbHelper, so later checkDBIsOpen calls reopen through the newest helper.
	 * getWritableDatabase is where onCreate, onUpgrade or onDowngrade run. Despite the throws
	 * clause, failures are caught: the first gets one retry, the second is only printed, and the
	 * wrapper is left without a usable handle until checkDBIsOpen succeeds.
	 */
	public void open() throws SQLException {

		dbHelper = new DatabaseHelper(BaseApplication.getInstance());


		synchronized (mLocker) {
			try {
				if (db != null && db.isOpen())
					db.close();
				if (db != null) {
					db.setDB(dbHelper.getWritableDatabase());
				}
			} catch (Exception e) {
				try {

					// Blocks the calling thread for 1.5 s while still holding mLocker, so other
					// open() calls wait too.
					Thread.sleep(1500);

					if (db != null && db.isOpen())
						db.close();
					if (db != null) {

						db.setDB(dbHelper.getWritableDatabase());
					}
				} catch (Exception localException1) {
					localException1.printStackTrace();
				}
			}
		}

	}

	/**
	 * Used by the upgrade step for stored versions below 9. It has no local catch, so a failure
	 * reaches onUpgrade's catch and the whole database is rebuilt.
	 */
	private void addColumnProgram(SQLiteDatabase db) {
		String sql = "ALTER TABLE %s ADD COLUMN %s BOOLEAN ";
		sql = String.format(sql, "T_PROGRAM_COLLECT", "col_program_is_book");
		db.execSQL(sql);
	}


	/**
	 * Non-static inner class, so its upgrade steps can call the outer addColumnProgram and read
	 * COL_USER_ID.
	 */
	private class DatabaseHelper extends SQLiteOpenHelper {
		
		Context thisContext;

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			this.thisContext = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			initDB(db);
		}
		/**
		 * Errors are printed and not rethrown, so the caller goes on with whatever tables exist at
		 * that point.
		 */
		private void reInitDb (SQLiteDatabase db) {
			try {
				clearDB(db);
				initDB(db);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		/**
		 * Runs only table-creating steps, not the ALTER TABLE or unique-index steps of onUpgrade,
		 * so a fresh database gets its columns from the CreateSQL statements alone.
		 */
		private void initDB (SQLiteDatabase db) {
			db.execSQL(CreateSQL.getAppDownloadInfoSQL());
			db.execSQL(CreateSQL.getMp3CategoryInfoSql());
			createNewTab2(db);
			createNewTab4(db);
			createNewTab5(db);
			createNewTab6(db);
			createNewTab8(db);
			createNewTab9(db);
			createNewTab10(db);
			createNewTab11(db);
			createNewTab13(db);
			createNewTab15(db);
			createNewTab16(db);
			createNewTab20(db);
		}

		/**
		 * The framework's default onDowngrade throws; this override instead discards all data and
		 * rebuilds the current schema.
		 */
		@Override
		public void onDowngrade(SQLiteDatabase db,int oldVersion, int newVersion) {
			reInitDb(db);
		}
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			try {



				// Steps are cumulative: every block whose bound exceeds oldVersion runs, in
				// ascending order. For example, stored version 9 skips the blocks up to < 9 and
				// runs each block from < 10 through < 31.
				if (newVersion > oldVersion) {

					if (oldVersion < 2) {
						createNewTab2(db);
					}

					if (oldVersion < 4) {
						createNewTab4(db);
					}

					if (oldVersion < 5) {
						createNewTab5(db);
					}

					if (oldVersion < 6) {
						createNewTab6(db);
						addNewWordColumn(db);
					}

					if (oldVersion < 8) {
						createNewTab8(db);
					}

					if (oldVersion < 9) {
						createNewTab9(db);
						addColumnProgram(db);
					}

					if (oldVersion < 10) {
						createNewTab10(db);
						addColumnTypeProgram(db);
						addColumnUsSpell(db);
					}

					if (oldVersion < 11) {
						createNewTab11(db);
					}

					if (oldVersion < 12) {
						addSyncColumn(db);
					}

					if (oldVersion < 13) {
						createNewTab13(db);
						addBdcColumn(db);
					}

					if (oldVersion < 14) {
						addNewWordTag(db);
					}

					if (oldVersion < 15) {
						createNewTab15(db);
					}
					if (oldVersion < 16) {
						createNewTab16(db);
					}
					if (oldVersion < 17) {
						createNewTab17(db);
					}
					if (oldVersion < 18) {
						addColumn18(db);
					}
					if (oldVersion < 19) {
						addColumn19(db);
					}
					if (oldVersion < 20) {
						createNewTab20(db);
					}
					if (oldVersion < 21) {
						addColumn21(db);
					}
					if (oldVersion < 22) {
						addColumn22(db);
					}
					if(oldVersion < 24){
						addColumn24(db);
					}
					// Bound 28 covers stored versions 24 to 27. A store at 25, for example, gets
					// the user-id columns here, then PLAY_COST below.
					if(oldVersion < 28){
						addColumn26(db);
						addColumnName27(db);
					}
					// Only stores at 28, 29 or 30 reach this block alone, adding just PLAY_COST.
					if(oldVersion < 31){
						addColumnName28(db);
					}

				} else if (oldVersion > newVersion) {
					reInitDb(db);
				}
			} catch (Exception e) {
				reInitDb(db);
			}
		}

		/**
		 * Catches its own failure, so a failed PLAY_COST addition does not trigger the rebuild in
		 * onUpgrade.
		 */
		private void addColumnName28(SQLiteDatabase db){
			try {
				String PLAY_COST = "ALTER TABLE %s ADD COLUMN %s TEXT ";
				PLAY_COST = String.format(PLAY_COST, "T_DOWNLOADAPPINFO", "PLAY_COST");
				db.execSQL(PLAY_COST);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Unlike addColumnName28 there is no local catch, so a failure here falls through to the
		 * rebuild.
		 */
		private void addColumnName27(SQLiteDatabase db){

			String COL_USER_ID = "ALTER TABLE %s ADD COLUMN %s TEXT ";
			COL_USER_ID = String.format(COL_USER_ID, "T_DOWNLOADAPPINFO", DBHelper.COL_USER_ID);
			db.execSQL(COL_USER_ID);
		}

		private void addColumn26(SQLiteDatabase db){
			String COL_USER_ID = "ALTER TABLE %s ADD COLUMN %s TEXT ";
			COL_USER_ID = String.format(COL_USER_ID, "T_CATEGORY_INFO", DBHelper.COL_USER_ID);
			db.execSQL(COL_USER_ID);
		}

		/**
		 * DEFAULT 0 makes rows that already exist read 0 in both new columns.
		 */
		private void addColumn24(SQLiteDatabase db){
			String COL_PROGRAM_VIP_TYPE = "ALTER TABLE %s ADD COLUMN %s INTEGER DEFAULT 0 ";
			COL_PROGRAM_VIP_TYPE = String.format(COL_PROGRAM_VIP_TYPE, "T_PROGRAM_COLLECT", "col_program_vip_type");
			db.execSQL(COL_PROGRAM_VIP_TYPE);

			String COL_PROGRAM_TYPE = "ALTER TABLE %s ADD COLUMN %s INTEGER DEFAULT 0 ";
			COL_PROGRAM_TYPE = String.format(COL_PROGRAM_TYPE, "T_PROGRAM_COLLECT", "col_program_vip_free");
			db.execSQL(COL_PROGRAM_TYPE);
		}

		private void addColumn22(SQLiteDatabase db) {
			String sql = "ALTER TABLE %s ADD COLUMN %s TEXT ";
			sql = String.format(sql, "table_sentence_collect",
					"col_lmpic");
			db.execSQL(sql);
		}
		
		private void addColumn21(SQLiteDatabase db) {
			String sql = "ALTER TABLE %s ADD COLUMN %s INTEGER DEFAULT 0 ";
			sql = String.format(sql, "table_dir_type", "COL_EXAM_TYPE");
			db.execSQL(sql);
		}
		
		private void createNewTab20(SQLiteDatabase db) {

			db.execSQL(CreateSQL.getDirTypeDb());

		}
		
		private void addColumn19(SQLiteDatabase db) {
			String sql = "ALTER TABLE %s ADD COLUMN %s INTEGER DEFAULT 0 ";
			sql = String.format(sql, "T_PROGRAM_COLLECT", "col_program_dir_type");
			db.execSQL(sql);
		}
		
		private void addColumn18(SQLiteDatabase db) {
			String sql = "ALTER TABLE %s ADD COLUMN %s INTEGER DEFAULT 0";
			sql = String.format(sql, "TABLE_LATEST_ARTICLES", "col_is_child");
			db.execSQL(sql);
		}

		private void addNewWordTag(SQLiteDatabase db) {
			// Rows that already exist read -1 in col_word_tag after this step.
			String sql = "ALTER TABLE %s ADD COLUMN %s INTEGER DEFAULT -1";
			sql = String.format(sql, "T_NEW_WORD",
					"col_word_tag");
			db.execSQL(sql);
		}

		private void addColumnUsSpell(SQLiteDatabase db) {
			String sql = "ALTER TABLE %s ADD COLUMN %s TEXT ";
			sql = String.format(sql, "T_NEW_WORD",
					"col_word_spell_us");
			db.execSQL(sql);
		}

		private void addColumnTypeProgram(SQLiteDatabase db) {
			String sql = "ALTER TABLE %s ADD COLUMN %s INTEGER DEFAULT 0 ";
			sql = String.format(sql, "T_PROGRAM_COLLECT", "col_program_type");
			db.execSQL(sql);
		}

		/**
		 * Catches SQLException itself, so failing to add this column leaves other data untouched.
		 */
		private void addBdcColumn(SQLiteDatabase db) {
			try {
				String sql = "ALTER TABLE %s ADD COLUMN %s TEXT ";
				sql = String.format(sql, "TABLE_VOCAB_LIST",
						"col_vocab_mp3_us_url");
				db.execSQL(sql);
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}

		private void addSyncColumn(SQLiteDatabase db) {
			String program = "ALTER TABLE %s ADD COLUMN %s INTEGER DEFAULT 0 ";
			program = String.format(program, "T_PROGRAM_COLLECT",
					"col_program_status");
			db.execSQL(program);
			String article = "ALTER TABLE %s ADD COLUMN %s INTEGER DEFAULT 0 ";
			article = String.format(article, "T_ARTICLE_COLLECT",
					"col_article_status");
			db.execSQL(article);
		}

		private void createNewTab13(SQLiteDatabase db) {

			db.execSQL(CreateSQL.getCourseCollectDb());

		}

		private void createNewTab11(SQLiteDatabase db) {

			db.execSQL(CreateSQL.getSentenceCategoryDb());
			db.execSQL(CreateSQL.getSentenceCollectDb());

		}

		private void createNewTab10(SQLiteDatabase db) {

			db.execSQL(CreateSQL.getDictDownloadDb());

		}

		private void createNewTab9(SQLiteDatabase db) {
			db.execSQL(CreateSQL.getReadCountDb());
			db.execSQL(CreateSQL.getDictationCountDb());
			db.execSQL(CreateSQL.getArticleReadDb());
			db.execSQL(CreateSQL.getReciteWordsDb());
		}

		private void createNewTab8(SQLiteDatabase db) {
			db.execSQL(CreateSQL.getWordSearchHistory());
			db.execSQL(CreateSQL.getLatestArticlesDb());
			db.execSQL(CreateSQL.getExaminationCategoryDb());
		}

		/**
		 * The four statements run in order; existing words then read sync status 0, study status
		 * 1, category 0 and change time 0.
		 */
		private void addNewWordColumn(SQLiteDatabase db) {
			String wordSyncStatus = String.format(
					"ALTER TABLE %s ADD COLUMN %s INTEGER DEFAULT 0",
					"T_NEW_WORD",
					"col_word_sync_status");
			String wordStudyStatus = String.format(
					"ALTER TABLE %s ADD COLUMN %s INTEGER DEFAULT 1",
					"T_NEW_WORD",
					"col_word_study_status");
			String wordCategoryId = String.format(
					"ALTER TABLE %s ADD COLUMN %s INTEGER DEFAULT 0",
					"T_NEW_WORD",
					"col_word_cat_id");
			String wordChangTime = String.format(
					"ALTER TABLE %s ADD COLUMN %s LONG DEFAULT 0",
					"T_NEW_WORD",
					"col_word_change_time");
			db.execSQL(wordSyncStatus);
			db.execSQL(wordStudyStatus);
			db.execSQL(wordCategoryId);
			db.execSQL(wordChangTime);
		}

		private void createNewTab6(SQLiteDatabase db) {
			db.execSQL(CreateSQL.getWordMp3());
			db.execSQL(CreateSQL.getWordCategoryDb());
		}

		private void createNewTab5(SQLiteDatabase db) {
			db.execSQL(CreateSQL.getVocabList());
			db.execSQL(CreateSQL.getBackWordHistory());
			db.execSQL(CreateSQL.getStudyProgramDb());
		}

		private void createNewTab4(SQLiteDatabase db) {

			db.execSQL(CreateSQL.getPlayMusicSql());

		}

		private void createNewTab2(SQLiteDatabase db) {
			db.execSQL(CreateSQL.getSearchHistorySql());
			db.execSQL(CreateSQL.getSearchHotSql());
			db.execSQL(CreateSQL.getArticleCollectDbAdapter());
			db.execSQL(CreateSQL.getProgramCollectDbAdapter());
			db.execSQL(CreateSQL.getRecommendNavigationDbAdapter());
			db.execSQL(CreateSQL.getNewWordDbSql());
			db.execSQL(CreateSQL.getReadHistory());
		}

		/**
		 * Makes (col_word_content, col_user_id) unique in T_NEW_WORD; creation fails if existing
		 * rows already repeat a pair, and that failure reaches onUpgrade's catch.
		 */
		private void createNewTab17(SQLiteDatabase db) {
			String sqlWord = "CREATE UNIQUE INDEX word_user on %s(%s, %s);";
			sqlWord = String.format(sqlWord, "T_NEW_WORD",
					"col_word_content", COL_USER_ID);
			db.execSQL(sqlWord);
		}

		private void createNewTab16(SQLiteDatabase db) {
			db.execSQL(CreateSQL.getUserShareDb());
		}

		private void createNewTab15(SQLiteDatabase db) {

			db.execSQL(CreateSQL.getBookDownloadDb());

		}

		/**
		 * Drops each table named in sqlite_master; a drop that throws is printed and the loop
		 * moves to the next name.
		 */
		private void clearDB(SQLiteDatabase db) {

			Cursor cursor = null;
			try {// 删除所有表
				cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
				if (cursor != null && cursor.moveToFirst()) {
					do {
						try {
							db.execSQL(String.format("DROP TABLE IF EXISTS %s", cursor.getString(0)));
						} catch (Exception e) {
							e.printStackTrace();
						}
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}

	}

	/**
	 * Every method is synchronized on the wrapper, and each data method first calls checkDBIsOpen,
	 * which reopens through the current dbHelper when the handle is null or closed.
	 */
	public class MySQLiteDatabase {
		private SQLiteDatabase myDb = null;

		/**
		 * If getWritableDatabase throws, the error is printed and myDb keeps its previous value.
		 */
		public synchronized void checkDBIsOpen() {
			try {

				if (myDb == null || (myDb != null && !myDb.isOpen())) {

					myDb = dbHelper.getWritableDatabase();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public synchronized void execSQL(String sql) throws SQLException {

			checkDBIsOpen();

			// Null or empty SQL is skipped; the bindArgs overload has no such check.
			if (!TextUtils.isEmpty(sql))
				myDb.execSQL(sql);

		}

		public synchronized Cursor rawQuery(String sql, String[] selectionArgs) {

			checkDBIsOpen();

			return myDb.rawQuery(sql, selectionArgs);
		}

		public synchronized void execSQL(String sql, Object[] bindArgs) throws SQLException {

			checkDBIsOpen();
			myDb.execSQL(sql, bindArgs);
		}

		public synchronized boolean isOpen() {

			return myDb != null && myDb.isOpen();
		}

		/**
		 * Calls myDb directly, so callers check isOpen() first, as open() does.
		 */
		public synchronized void close() {

			myDb.close();
		}

		/**
		 * Replaces the handle without closing the old one; open() closes first.
		 */
		public synchronized void setDB(SQLiteDatabase mdb) {

			myDb = mdb;
		}

		public synchronized SQLiteDatabase getDB() {

			return myDb;
		}

		public synchronized Cursor query(String table, String[] columns, String selection,
										 String[] selectionArgs, String groupBy, String having, String orderBy) {

			checkDBIsOpen();

			return myDb.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
		}

		public synchronized Cursor query(String table, String[] columns, String selection,
										 String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {

			checkDBIsOpen();

			return myDb.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
		}

		public synchronized Cursor query(boolean distinct, String table, String[] columns,
										 String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {

			checkDBIsOpen();

			return myDb.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
		}

		public synchronized int update(String table, ContentValues values, String whereClause, String[] whereArgs) {

			checkDBIsOpen();

			return myDb.update(table, values, whereClause, whereArgs);
		}

		public synchronized long insert(String table, String nullColumnHack, ContentValues values) {

			checkDBIsOpen();

			return myDb.insert(table, nullColumnHack, values);
		}

		public synchronized int delete(String table, String whereClause, String[] whereArgs) {

			checkDBIsOpen();

			return myDb.delete(table, whereClause, whereArgs);
		}

	}

	/**
	 * Wraps the values in a one-element list; the list overload clears them after insert, so the
	 * caller's object is empty afterwards.
	 */
	protected boolean insertData(String tableName, ContentValues values, SQLiteDatabase db) {
		try {
			ArrayList<ContentValues> datas = new ArrayList<>();
			datas.add(values);
			return insertData(tableName, datas, db);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing, so true
	 * means the loop finished, not that every row was stored.
	 */
	protected boolean insertData(String tableName,
								 ArrayList<ContentValues> values, SQLiteDatabase db) {
		try {
			for (ContentValues con : values) {
				db.insert(tableName, null, con);
				con.clear();
			}

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Column name shared by the user-id upgrade steps and the unique index on T_NEW_WORD.
	 */
	public static final String COL_USER_ID = "col_user_id";
}
