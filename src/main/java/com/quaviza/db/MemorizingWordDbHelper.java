/*
 * Gives per-vocabulary access to a bundled word database named dic_<vocabId>.db, keeping one
 * shared helper that is rebuilt whenever a different vocabulary id is requested. Each query first
 * confirms through checkDataBase that the file exists on disk. It then opens a connection, maps
 * rows from tbWord or tbSentence into BackWordEntity or WordSentence objects, and in a finally
 * block closes both the connection and the helper, so no connection stays open between calls. A
 * missing database or a query with no rows yields null, and exceptions are printed and swallowed.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.quaviza.BaseApplication;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.entity.WordSentence;

import java.io.File;
import java.util.ArrayList;

public class MemorizingWordDbHelper extends SQLiteOpenHelper {
	private static final String SENTENCE_TABLE_NAME = "tbSentence";//例句表
	private static final String WORD_TABLE_NAME = "tbWord";//单词表
	/**
	 * Vocabulary id this helper was built for; getInstance compares against it to decide whether
	 * the shared helper can be reused, and checkDataBase uses it to find the file.
	 */
	private final String vocabId;
	
	public static MemorizingWordDbHelper instance;

	private MemorizingWordDbHelper(String vocabId) {
		// Version 2 makes onUpgrade run for files recorded at version 1, which adds the iserror
		// column.
		super(BaseApplication.getInstance(), "dic_"+vocabId+".db", null, 2);
		this.vocabId = vocabId;
	}

	/**
	 * A null id is treated as the empty string. The test is repeated inside the lock so that two
	 * threads racing past the first check build only one helper for the same id. Asking for
	 * another id replaces the shared helper, while earlier callers keep the old one.
	 */
	public static MemorizingWordDbHelper getInstance(String vocabId) {
		if(vocabId == null){
			vocabId = "";
		}
		if (instance == null || !vocabId.equals(instance.vocabId)) {
			synchronized (MemorizingWordDbHelper.class) {
				if (instance == null || !vocabId.equals(instance.vocabId)) {
					instance = new MemorizingWordDbHelper(vocabId);
				}
			}
		}
		return instance;
	}
	
	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		sqLiteDatabase.execSQL("alter table " + WORD_TABLE_NAME
				+ " add column iserror INTEGER default 0");
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
		// Only files older than version 2 get the column, so a version 2 file never has it added
		// twice.
		if (oldVersion < 2) {
			sqLiteDatabase.execSQL("alter table " + WORD_TABLE_NAME
					+ " add column iserror INTEGER default 0");
		}
	}

	/**
	 * Tells callers whether tbWord's schema mentions a us column, that is, whether rows carry a
	 * separate US spelling.
	 */
	public boolean checkUsExist() {
		return checkDBColumnExist("us");
	}
	
	private boolean checkDBColumnExist(String column) {
		boolean isExist = false;
		Cursor cursor = null;
		SQLiteDatabase db = null;
		try {
			if (!checkDataBase()) {
				return false;
			}
			db = getReadableDatabase();
			// The like pattern matches the column name anywhere in tbWord's stored create
			// statement, and any matching row counts as present.
			cursor = db.rawQuery("select * from sqlite_master where name = ? and sql like ?", new String[]{"tbWord", "%" + column + "%"});
			if (null != cursor && cursor.moveToFirst()) {
				isExist = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != cursor) {
				cursor.close();
			}
			if (null != db) {
				db.close();
			}
			// Closing the helper as well drops its cached connection, so the next call reopens the
			// file.
			close();
		}
		return isExist;
	}

	/**
	 * 判断数据库是否存在
	 * @return 如果存在返回true, 不存在返回false
	 */
	public boolean checkDataBase() {
		SQLiteDatabase db = null;
		try {
			// The path is built from the app data directory instead of asking the helper, so the
			// file can be tested without creating it; getReadableDatabase would create an empty
			// database when none exists.
			String databaseFilename = BaseApplication.getInstance().getFilesDir().getParent()+"/databases/dic_"+vocabId+".db";
			File f = new File(databaseFilename);
			// Opening read-write and closing at once shows the file is a usable database, not
			// merely present; a failed open leaves db null, so the method returns false.
			if (f.isFile() && f.exists()) {
				db = SQLiteDatabase.openDatabase(databaseFilename, null,
						SQLiteDatabase.OPEN_READWRITE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (db != null) {
			try {
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return db != null;
	}
	
	/**
	 * 标记单词为删除
	 */
	public void deleteWord(String word) {
		SQLiteDatabase db = null;
		try {
			if (!checkDataBase()) {
				return;
			}
			db = getWritableDatabase();
			ContentValues values = new ContentValues();
			// Rows are flagged rather than removed, and every row with this word is flagged; the
			// read methods pass the flag on as isDelete.
			values.put("is_delete", 1);
			db.update(WORD_TABLE_NAME, values, "word =?", new String[]{String.valueOf(word)});
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != db) {
				db.close();
			}
			close();
		}

	}

	public ArrayList<BackWordEntity> findListInStart(int start, int num) {
		SQLiteDatabase db = null;
		Cursor cur = null;
		ArrayList<BackWordEntity> list = null;
		try {
			if (!checkDataBase()) {
				return null;
			}
			db = getReadableDatabase();
			// The order clause carries LIMIT offset,count: start 20 with num 10 returns the 21st
			// to 30th rows by ascending id.
			cur = db.query(
					WORD_TABLE_NAME,
					null,
					null,
					null,
					null,
					null,
					"id ASC LIMIT " + start + "," + num);
			if (null != cur) {
				if (cur.getCount() > 0) {
					list = new ArrayList<>();
					while (cur.moveToNext()) {
						BackWordEntity entity = new BackWordEntity();
						entity.word = cur.getString(cur.getColumnIndex("word"));
						entity.meaning = cur.getString(cur
								.getColumnIndex("meaning"));
						entity.spell = cur.getString(cur.getColumnIndex("spell"));
						entity.pronunciation = cur.getString(cur
								.getColumnIndex("pronunciation"));
						entity.root = cur.getString(cur.getColumnIndex("root"));
						entity.sentence_en = cur.getString(cur
								.getColumnIndex("sentence_en"));
						entity.sentence_cn = cur.getString(cur
								.getColumnIndex("sentence_cn"));
						// If is_delete cannot be read, the word counts as not deleted.
						try {
							entity.isDelete = cur.getInt(cur
									.getColumnIndex("is_delete")) == 1;
						} catch (Exception e) {
							entity.isDelete = false;
						}
						// When us and uk both read, spellUs takes us and spell is replaced by uk.
						// If either read throws, spellUs falls back to spell, even when us had
						// already been read.
						try {
							entity.spellUs = cur.getString(cur
									.getColumnIndex("us"));
							entity.spell = cur.getString(cur
									.getColumnIndex("uk"));
						} catch (Exception e) {
							entity.spellUs = entity.spell;

						}
						// Rows with an empty word are dropped, so the list may hold fewer than num
						// entries, or none at all, rather than being null.
						if (!TextUtils.isEmpty(entity.word))
							list.add(entity);
					}
				} else {
					list = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != cur) {
				cur.close();
			}
			if (null != db) {
				db.close();
			}
			close();
		}
		return list;
	}

	public ArrayList<BackWordEntity> findList(int pageIndex, int pageSize) {
		SQLiteDatabase db = null;
		Cursor cur = null;
		// Pages are keyed on id values, not on row positions: pageIndex 2 with pageSize 10 selects
		// up to 10 rows whose id is above 20.
		pageIndex = pageIndex * pageSize;
		ArrayList<BackWordEntity> list = null;
		try {
			if (!checkDataBase()) {
				return null;
			}
			db = getReadableDatabase();
			cur = db.query(
					WORD_TABLE_NAME,
					null,
					"id>" + pageIndex,
					null,
					null,
					null,
					"id ASC LIMIT " + pageSize);
			if (null != cur) {
				if (cur.getCount() > 0) {
					list = new ArrayList<>();
					while (cur.moveToNext()) {
						BackWordEntity entity = new BackWordEntity();
						entity.word = cur.getString(cur.getColumnIndex("word"));
						entity.meaning = cur.getString(cur
								.getColumnIndex("meaning"));
						entity.spell = cur.getString(cur.getColumnIndex("spell"));
						entity.pronunciation = cur.getString(cur
								.getColumnIndex("pronunciation"));
						entity.root = cur.getString(cur.getColumnIndex("root"));
						entity.sentence_en = cur.getString(cur
								.getColumnIndex("sentence_en"));
						entity.sentence_cn = cur.getString(cur
								.getColumnIndex("sentence_cn"));
						try {
							entity.isDelete = cur.getInt(cur
									.getColumnIndex("is_delete")) == 1;
						} catch (Exception e) {
							entity.isDelete = false;
						}
						try {
							entity.spellUs = cur.getString(cur
									.getColumnIndex("us"));
							entity.spell = cur.getString(cur
									.getColumnIndex("uk"));
						} catch (Exception e) {
							entity.spellUs = entity.spell;

						}
						// Unlike findListInStart, rows with an empty word are kept.
						list.add(entity);
					}
				} else {
					list = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != cur) {
				cur.close();
			}
			if (null != db) {
				db.close();
			}
			close();
		}
		return list;
	}

	public ArrayList<WordSentence> findSentence(String word) {
		// Public lookups return at most two sentences, ordered by id.
		return findSentence(word, 2);
	}

	private ArrayList<WordSentence> findSentence(String word, int limit) {
		ArrayList<WordSentence> list = null;
		SQLiteDatabase db = null;
		Cursor cur = null;
		try {
			if (!checkDataBase()) {
				return null;
			}
			db = getReadableDatabase();
			cur = db.query(SENTENCE_TABLE_NAME, null, "word=?", new String[]{String.valueOf(word)}, null, null, " id LIMIT " + limit);
			// When no sentence matches, list stays null.
			if (null != cur && cur.getCount() > 0) {
				list = new ArrayList<>();
				while (cur.moveToNext()) {
					WordSentence item = new WordSentence();
					item.en = cur.getString(cur.getColumnIndex("en"));
					item.cn = cur.getString(cur.getColumnIndex("cn"));
					item.voice = cur.getString(cur.getColumnIndex("voice"));
					list.add(item);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != cur) {
				cur.close();
			}
			if (null != db) {
				db.close();
			}
			close();
		}
		return list;
	}

	/**
	 * Each query method calls this in its finally block after closing its own connection.
	 */
	@Override
	public synchronized void close() {
		super.close();
	}
}
