/*
 * Records which words have had their pronunciation audio downloaded, one row per word and accent
 * in TABLE_WORD_MP3. Both addDownloadId and isDownload build the key by appending the accent check
 * to the word id, so each word has separate rows for US and non-US accent, and a read sees a write
 * only under the same accent setting. Rows are not scoped by user, and deleteAll clears the whole
 * table.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.quaviza.beidanci.config.ReciteWordSettingManager;

public class WordMp3DownloadDb extends BaseDbAdapter {
    /**
     * 整个考试单词
     */
    public static final String TABLE_WORD_MP3 = "TABLE_WORD_MP3";

    /**
     * 考试 id 加上是否美音
     */
    public static final String COL_MP3_VOCAB_ID = "col_vocab_id";
    /**
     * 是否下载
     */
    public static final String IS_DOWNLOAD = "IS_DOWNLOAD";

    private static WordMp3DownloadDb instance;

    protected WordMp3DownloadDb(Context context) {
        super(context);
    }

    public static WordMp3DownloadDb getInstance(Context context) {
        if (instance == null) {
            synchronized (WordMp3DownloadDb.class) {
                if (instance == null) {
                    instance = new WordMp3DownloadDb(context);
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }


    public void addDownloadId(String wordId) {
        // Java appends the boolean as text: word id 123 becomes 123true with the US accent
        // selected and 123false otherwise.
        boolean us = ReciteWordSettingManager.Instance.INSTANCE.getAccent() == ReciteWordSettingManager.Accent.US.getAccent();

        wordId = wordId + us;
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_MP3_VOCAB_ID, wordId);
        contentValues.put(IS_DOWNLOAD, 1);

        Cursor cursor = null;
        try {
            String where = COL_MP3_VOCAB_ID + "=?";
            String[] whereArgs = new String[]{wordId};
            cursor = db.query(TABLE_WORD_MP3, new String[]{COL_MP3_VOCAB_ID}, where, whereArgs, null, null, null);
            // Upsert on the composed key; an existing row is simply set to downloaded again.
            if (cursor != null && cursor.getCount() > 0) {
                updateData(TABLE_WORD_MP3, contentValues, where, whereArgs);
            } else {
                insertData(TABLE_WORD_MP3, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public boolean isDownload(String wordId) {
        // Returns false for an empty id, no row, a stored flag other than 1, or any query failure.
        if (TextUtils.isEmpty(wordId)) return false;
        boolean us = ReciteWordSettingManager.Instance.INSTANCE.getAccent() == ReciteWordSettingManager.Accent.US.getAccent();
        wordId = wordId + us;
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_WORD_MP3, null, COL_MP3_VOCAB_ID + "=?", new String[]{wordId}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int download = cursor.getInt(cursor.getColumnIndex(IS_DOWNLOAD));
                return download == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }


    public void deleteAll() {
        deleteData(TABLE_WORD_MP3, null, null);
    }


}
