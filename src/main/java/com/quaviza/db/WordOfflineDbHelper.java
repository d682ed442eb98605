/*
 * Reads words from a dictionary file, WORD.db, in the app's databases directory, looking each one
 * up in a table named after the word's first character. onCreate and onUpgrade do nothing, so the
 * tables must already be in the file. queryWord first checks the file with isDatabaseFilePresent,
 * then reads through the helper's own database. It closes everything afterwards, so each lookup
 * opens the file again.
 */
package com.quaviza.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.quaviza.entity.NewWordEntity;

import java.io.File;

public class WordOfflineDbHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "WORD.db";
	private static final int DATABASE_VERSION = 1;

	private Context context;

	public WordOfflineDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Checks by actually opening the file read-write and closing it again, so a file that exists
	 * but fails to open counts as absent.
	 */
	public boolean isDatabaseFilePresent() {
		SQLiteDatabase sqliteDatabase = null;
		try {
			String path = context.getFilesDir().getParent() + "/databases/"
					+ WordOfflineDbHelper.DATABASE_NAME;
			File databaseFile = new File(path);
			if (databaseFile.isFile() && databaseFile.exists()) {
				sqliteDatabase = SQLiteDatabase.openDatabase(path, null,
						SQLiteDatabase.OPEN_READWRITE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (sqliteDatabase != null) {
			try {
				sqliteDatabase.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return (sqliteDatabase != null);
	}

	/**
	 * Looks the word up in the per-letter table of the offline dictionary.
	 *
	 * @param word word to look up
	 * @return the entry, or null if there is none
	 */
	public NewWordEntity queryWord(String word) {
		if (TextUtils.isEmpty(word)) {
			return null;
		}
		char c = word.charAt(0);
		// Only first characters from 'A' to 'z' inclusive get through; the table name is that
		// character plus "_table", so "apple" is read from "a_table".
		if (c > 'z' || c < 'A') {
			return null;
		}
		NewWordEntity newWordEntity = null;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			if (isDatabaseFilePresent()) {
				db = getReadableDatabase();
				cursor = db.query(c + "_table", null,
						"word=?", new String[] { word }, null, null,
						null);
				if (cursor != null && cursor.getCount() > 0) {
					// Only the first matching row is read; the break stops at it.
					while (cursor.moveToNext()) {
						newWordEntity = new NewWordEntity();
						newWordEntity.word = cursor.getString(cursor
								.getColumnIndex("word"));
						newWordEntity.meaning = cursor.getString(cursor
								.getColumnIndex("meaning"));
						newWordEntity.spell = cursor.getString(cursor
								.getColumnIndex("spell"));
						newWordEntity.pronunciation = cursor.getString(cursor
								.getColumnIndex("pronunciation"));
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
			// Closing the helper too drops its cached database, so the next call reopens the file.
			close();
		}
		return newWordEntity;
	}

	@Override
	public synchronized void close() {
		super.close();
	}
}
