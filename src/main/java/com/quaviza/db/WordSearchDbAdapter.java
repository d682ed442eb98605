/*
 * Keeps a per-user word search history in TABLE_WORD_SEARCH_HISTORY: one row per searched word
 * with its meaning text and last search time in seconds. saveSearchHistory cleans the meaning with
 * replaceMeaning and inserts or refreshes the row, getAllSearchHistory returns the six newest
 * entries, and deleteByWord removes one word. All three scope rows by the inherited userId, which
 * getInstance refreshes on each call.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.quaviza.entity.NewWordEntity;

import java.util.ArrayList;

public class WordSearchDbAdapter extends BaseDbAdapter {

    public static final String TABLE_WORD_SEARCH_HISTORY = "TABLE_WORD_SEARCH_HISTORY";

    public static final String COL_WORD_TEXT = "COL_WORD_TEXT";
    public static final String COL_WORD_DESC = "COL_WORD_DESC";

    public static final String COL_WORD_UPDATE_TIME = "COL_WORD_UPDATE_TIME";

    private static WordSearchDbAdapter instance;

    protected WordSearchDbAdapter(Context context) {
        super(context);
    }

    public static WordSearchDbAdapter getInstance(Context context) {
        if (instance == null) {
            synchronized (WordSearchDbAdapter.class) {
                if (instance == null) {
                    instance = new WordSearchDbAdapter(context);
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }


    /**
     * Turns HTML line breaks into newlines: one trailing <br> is dropped, then one trailing
     * newline, then every remaining <br> becomes a newline. Example: "a<br>b\n<br>" loses the
     * <br>, then the newline, giving "a<br>b", and ends as "a\nb". Null or empty input gives an
     * empty string.
     */
    private String replaceMeaning(String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                return "";
            }
            if (text.endsWith("<br>")) {
                text = text.substring(0, text.length() - 4);
            }
            if (text.endsWith("\n")) {
                text = text.substring(0, text.length() - 1);
            }
            text = text.replaceAll("<br>", "\n");
        } catch (Exception e) {
            /**no op**/
        }
        return text;
    }

    public void saveSearchHistory(String text, String desc) {
        // Empty or null words are not recorded.
        if (TextUtils.isEmpty(text)) return;
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_USER_ID, userId);
        contentValues.put(COL_WORD_TEXT, text);
        contentValues.put(COL_WORD_DESC, replaceMeaning(desc));
        // Seconds since the epoch cast to int; getAllSearchHistory sorts on this value.
        contentValues.put(COL_WORD_UPDATE_TIME, (int) (System.currentTimeMillis() / 1000));
        Cursor cursor = null;
        try {
            String where = String.format("%s=? and %s=?", COL_WORD_TEXT, COL_USER_ID);
            String[] whereArgs = new String[]{text, String.valueOf(userId)};
            cursor = db.query(TABLE_WORD_SEARCH_HISTORY, null, where, whereArgs, null, null, null);
            // Searching a word again updates its meaning and time instead of adding a second row,
            // which moves it to the top of the history.
            if (cursor != null && cursor.getCount() > 0) {
                updateData(TABLE_WORD_SEARCH_HISTORY, contentValues, where, whereArgs);
            } else {
                insertData(TABLE_WORD_SEARCH_HISTORY, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 获取所有的搜索历史
     *
     * @return
     */
    public ArrayList<NewWordEntity> getAllSearchHistory() {
        Cursor cursor = null;
        ArrayList<NewWordEntity> allHistory = null;
        try {
            // "limit 0,6" means offset 0 and at most 6 rows, newest first by update time.
            String sql = String.format("select * from %s where %s=? order by %s desc limit 0,6",
                    TABLE_WORD_SEARCH_HISTORY, COL_USER_ID, COL_WORD_UPDATE_TIME);

            cursor = db.rawQuery(sql, new String[]{String.valueOf(userId)});
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getCount();
                allHistory = new ArrayList<NewWordEntity>();
                for (int i = 0; i < count; i++) {
                    NewWordEntity newWordEntity = new NewWordEntity();
                    newWordEntity.word = cursor.getString(cursor.getColumnIndex(COL_WORD_TEXT));
                    newWordEntity.meaning = cursor.getString(cursor.getColumnIndex(COL_WORD_DESC));
                    allHistory.add(newWordEntity);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Null when the user has no history or the query fails.
        return allHistory;
    }

    public void deleteByWord(String text) {
        String where = String.format("%s=? and %s=?", COL_WORD_TEXT, COL_USER_ID);
        // String.valueOf turns a null word into the text "null", so that call matches only a word
        // stored as that text.
        deleteData(TABLE_WORD_SEARCH_HISTORY, where, new String[]{String.valueOf(text), String.valueOf(userId)});
    }


}
