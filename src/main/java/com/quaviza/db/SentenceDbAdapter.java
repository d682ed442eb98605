/*
 * Keeps the current user's collected sentences in one table keyed by user, article id and sentence
 * index, and serves the lists and counts that category and date views read. A sentence is removed
 * either by a hard delete or by a soft delete that sets status 2, and every read for display skips
 * status 2 rows. getUnSyncList instead returns every row whose status is not 1, soft-deleted ones
 * included. updateTable replaces the user's rows inside one transaction while raising the
 * isDeleting flag, which getUnSyncList polls so it does not read during the replacement.
 * Timestamps are Unix seconds, turned into day strings by SQLite strftime for grouping and
 * matching.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import com.quaviza.entity.SentenceCategory;
import com.quaviza.entity.SentenceEntity;
import com.quaviza.entity.WordCategoryDate;
import com.quaviza.utils.LogUtil;

import java.util.ArrayList;
import java.util.Locale;

public class SentenceDbAdapter extends BaseDbAdapter {

    public final static String TABLE_SENTENCE_COLLECT = "table_sentence_collect";

    public static final String COL_SENTENCE_ID = "col_sentence_id";
    public static final String COL_SENTENCE_CATEGORY_ID = "col_sentence_category_id";
    public static final String COL_SENTENCE_CN = "col_sentence_cn";
    public static final String COL_SENTENCE_EN = "col_sentence_en";
    public static final String COL_SENTENCE_ARTICLE_ID = "col_sentence_article_id";
    public static final String COL_SENTENCE_STATUS = "col_sentence_status";
    public static final String COL_SENTENCE_VOICE = "col_sentence_voice";
    public static final String COL_SENTENCE_INDEX = "col_sentence_index";
    public final static String COL_SENTENCE_VOICE_START = "col_sentence_voice_start";
    public final static String COL_SENTENCE_VOICE_END = "col_sentence_voice_end";
    public final static String COL_SENTENCE_TIME = "col_sentence_time";
    public static final String COL_SENTENCE_TIMESTAMP = "col_sentence_timestamp";
    public final static String COL_SENTENCE_ARTICLE_CAT_ID = "col_sentence_article_cat_id";
    public final static String COL_SENTENCE_ARTICLE_TITLE = "col_sentence_article_title";
    public static final String COL_LMPIC = "col_lmpic";

    /**
     * Written by updateTable for the length of its transaction and polled by getUnSyncList;
     * volatile so the polling thread sees the change made by another thread.
     */
    private volatile boolean isDeleting = false;
    private static SentenceDbAdapter instance = null;

    protected SentenceDbAdapter() {
    }

    public static SentenceDbAdapter getInstance() {
        if (instance == null) {
            synchronized (SentenceDbAdapter.class) {
                if (instance == null) {
                    instance = new SentenceDbAdapter();
                }
            }
        }
        // Runs on every call, so all statements below use the user id current at the time the
        // instance is fetched.
        instance.refreshUserId();
        return instance;
    }

    /**
     * Maps every sentence field to its column but leaves out the user id, which insertSentence
     * adds; getSentenceListBySelection reads the same columns back into an entity.
     */
    public static ContentValues getContentValuesByEntity(SentenceEntity sentenceEntity) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_SENTENCE_ID, sentenceEntity.sentence_id);
        contentValues.put(COL_SENTENCE_CATEGORY_ID, sentenceEntity.category_id);
        contentValues.put(COL_SENTENCE_CN, sentenceEntity.cn);
        contentValues.put(COL_SENTENCE_EN, sentenceEntity.en);
        contentValues.put(COL_SENTENCE_ARTICLE_ID, sentenceEntity.article_id);
        contentValues.put(COL_SENTENCE_STATUS, sentenceEntity.status);
        contentValues.put(COL_SENTENCE_VOICE, sentenceEntity.voice);
        contentValues.put(COL_SENTENCE_INDEX, sentenceEntity.article_index);
        contentValues.put(COL_SENTENCE_VOICE_START, sentenceEntity.voice_start);
        contentValues.put(COL_SENTENCE_VOICE_END, sentenceEntity.voice_end);
        contentValues.put(COL_SENTENCE_TIME, sentenceEntity.collect_time);
        contentValues.put(COL_SENTENCE_TIMESTAMP, sentenceEntity.timestamp);
        contentValues.put(COL_SENTENCE_ARTICLE_CAT_ID, sentenceEntity.catId);
        contentValues.put(COL_SENTENCE_ARTICLE_TITLE, sentenceEntity.title);
        contentValues.put(COL_LMPIC, sentenceEntity.lmpic);
        return contentValues;
    }

    /**
     * 插入收藏句子
     *
     * @param sentenceEntity 要收藏的句子
     */
    public void insertSentence(SentenceEntity sentenceEntity) {
        ContentValues contentValues = getContentValuesByEntity(sentenceEntity);
        contentValues.put("col_user_id", userId);

        Cursor cursor = null;
        try {
            // The user id is formatted unquoted here, and this same clause serves both the
            // existence check and the update.
            String where = String.format(Locale.getDefault(), "%s=%s and %s=%d and %s=%d", "col_user_id", userId,
                    COL_SENTENCE_ARTICLE_ID, sentenceEntity.article_id, COL_SENTENCE_INDEX, sentenceEntity.article_index);
            cursor = db.query(TABLE_SENTENCE_COLLECT, null, where, null, null, null, null);
            // A row with the same user, article and index has all its columns overwritten, status
            // included, so a soft-deleted sentence shows again unless the new entity's status is
            // 2.
            if (cursor != null && cursor.getCount() > 0) {
                updateData(TABLE_SENTENCE_COLLECT, contentValues, where, null);
            } else {
                insertData(TABLE_SENTENCE_COLLECT, contentValues);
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
     * 根据ID删除分句
     *
     * @param articleId 文章id
     * @param index     第几个分句
     */
    public void deleteSentence(int articleId, int index) {
        // Removes the row outright, unlike deleteSentenceFromArticleId, so it will not be returned
        // by getUnSyncList afterwards.
        String sql = String.format(Locale.getDefault(), "delete from %s where %s=%s and %s=%d and %s=%d",
                TABLE_SENTENCE_COLLECT, "col_user_id", userId,
                COL_SENTENCE_ARTICLE_ID, articleId, COL_SENTENCE_INDEX, index);
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteSentenceFromArticleId(int articleId, int index) {
        ContentValues contentValues = new ContentValues();
        // Seconds rather than milliseconds, matching the 'unixepoch' modifier used by the date
        // queries.
        contentValues.put(COL_SENTENCE_TIMESTAMP, System.currentTimeMillis() / 1000);

        // Status 2 marks the row as removed: display queries skip it, but getUnSyncList still
        // returns it because 2 is not 1.
        contentValues.put(COL_SENTENCE_STATUS, 2);
        Cursor cursor = null;
        try {
            String where = String.format(Locale.getDefault(), "%s=%s and %s=%d and %s=%d",
                    "col_user_id", userId, COL_SENTENCE_ARTICLE_ID, articleId, COL_SENTENCE_INDEX, index);
            // The empty projection means the query only tests whether a matching row exists;
            // nothing is updated when none does.
            cursor = db.query(TABLE_SENTENCE_COLLECT, new String[]{}, where, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                updateData(TABLE_SENTENCE_COLLECT, contentValues, where, null);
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
     * 通过文章id和index判断是否已经收藏句子
     *
     * @param articleId 文章id
     * @param index     句子index
     */
    public boolean isCollect(int articleId, int index) {
        boolean bln = false;
        Cursor cursor = null;
        try {
            // Counts only rows that are not soft-deleted, so a sentence with status 2 reports as
            // not collected.
            String sql = String.format(Locale.getDefault(),
                    "select count(*) from %s where %s=%s and %s=%d and %s=%d and %s!=2",
                    TABLE_SENTENCE_COLLECT,
                    "col_user_id", userId,
                    COL_SENTENCE_ARTICLE_ID, articleId,
                    COL_SENTENCE_INDEX, index, COL_SENTENCE_STATUS);

            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    bln = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bln;
    }

    /**
     * 获取某个分类的全部句子
     *
     * @param catId 分类ID
     */
    public ArrayList<SentenceEntity> getSentenceListByCatId(String catId) {
        // catId is inserted without quotes, so it is compared as written, e.g. "5" gives
        // col_sentence_category_id=5.
        String sql = String.format("select * from %s " +
                        "where %s=%s and %s=%s and %s!=2",
                TABLE_SENTENCE_COLLECT,
                COL_SENTENCE_CATEGORY_ID, catId,
                "col_user_id", userId,
                COL_SENTENCE_STATUS);

        return getSentenceListBySelection(sql);
    }

    /**
     * 根据收藏时间获取收藏句子
     *
     * @param timeStamp 时间
     */
    public ArrayList<SentenceEntity> getSentenceListByDate(String timeStamp) {
        // The doubled percent signs reach SQLite as single ones, so each row's seconds become a
        // zero-padded year, month and day string with Chinese separators, in UTC; timeStamp must
        // match that text exactly, as produced by getSentenceCategoryDateDesc.
        String sql = String.format("select * from %s where " +
                        "strftime('%%Y年%%m月%%d日',`%s`,'unixepoch')=='%s' and %s!=2 and %s=%s",
                TABLE_SENTENCE_COLLECT, COL_SENTENCE_TIMESTAMP, timeStamp,
                COL_SENTENCE_STATUS, "col_user_id", userId);

        return getSentenceListBySelection(sql);
    }

    /**
     * 根据sql查询收藏的句子
     *
     * @param selection sql
     */
    public ArrayList<SentenceEntity> getSentenceListBySelection(String selection) {
        // Result is null if the query throws before the list is made, an empty list when nothing
        // matches, and a partial list if a later row fails mid-read.
        ArrayList<SentenceEntity> list = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selection, null);
            if (cursor != null) {
                list = new ArrayList<>();
                // Each column read below must be in the result: getColumnIndex gives -1 for a
                // missing one and the read then throws, so selections should use select * or name
                // all these columns.
                while (cursor.moveToNext()) {
                    SentenceEntity sentenceEntity = new SentenceEntity();
                    sentenceEntity.sentence_id = cursor.getInt(cursor.getColumnIndex(COL_SENTENCE_ID));
                    sentenceEntity.category_id = cursor.getString(cursor.getColumnIndex(COL_SENTENCE_CATEGORY_ID));
                    sentenceEntity.article_id = cursor.getInt(cursor.getColumnIndex(COL_SENTENCE_ARTICLE_ID));
                    sentenceEntity.cn = cursor.getString(cursor.getColumnIndex(COL_SENTENCE_CN));
                    sentenceEntity.en = cursor.getString(cursor.getColumnIndex(COL_SENTENCE_EN));
                    sentenceEntity.voice = cursor.getString(cursor.getColumnIndex(COL_SENTENCE_VOICE));
                    sentenceEntity.article_index = cursor.getInt(cursor.getColumnIndex(COL_SENTENCE_INDEX));
                    sentenceEntity.voice_start = cursor.getLong(cursor.getColumnIndex(COL_SENTENCE_VOICE_START));
                    sentenceEntity.voice_end = cursor.getLong(cursor.getColumnIndex(COL_SENTENCE_VOICE_END));
                    sentenceEntity.collect_time = cursor.getString(cursor.getColumnIndex(COL_SENTENCE_TIME));
                    sentenceEntity.timestamp = cursor.getLong(cursor.getColumnIndex(COL_SENTENCE_TIMESTAMP));
                    sentenceEntity.status = cursor.getInt(cursor.getColumnIndex(COL_SENTENCE_STATUS));
                    sentenceEntity.catId = cursor.getInt(cursor.getColumnIndex(COL_SENTENCE_ARTICLE_CAT_ID));
                    sentenceEntity.title = cursor.getString(cursor.getColumnIndex(COL_SENTENCE_ARTICLE_TITLE));
                    sentenceEntity.lmpic = cursor.getString(cursor.getColumnIndex(COL_LMPIC));

                    list.add(sentenceEntity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public void setSentenceCount(ArrayList<SentenceCategory> categoryArrayList) {
        if (categoryArrayList == null || categoryArrayList.size() == 0) return;
        Cursor cursor = null;
        try {
            for (int i = 0; i < categoryArrayList.size(); i++) {
                SentenceCategory category = categoryArrayList.get(i);
                // This inner try lets a category whose query fails keep its previous count while
                // the others are still filled in.
                try {
                    String where = String.format(Locale.getDefault(),
                            "%s='%s' and %s='%s' and %s!=2",
                            "col_user_id", userId,
                            COL_SENTENCE_CATEGORY_ID, category.cid,
                            COL_SENTENCE_STATUS);
                    String sql = "select count(*) as count " +
                            " from " + TABLE_SENTENCE_COLLECT + " where " + where;

                    // Closes the previous iteration's cursor before the variable is reused; the
                    // outer finally only closes the last one.
                    if (cursor != null) {
                        cursor.close();
                        cursor = null;
                    }
                    cursor = db.rawQuery(sql, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        categoryArrayList.get(i).sentenceCount = cursor.getInt(0);
                    } else {
                        // No result row is counted as zero sentences.
                        categoryArrayList.get(i).sentenceCount = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public ArrayList<WordCategoryDate> getSentenceCategoryDateDesc() {
        ArrayList<WordCategoryDate> list = new ArrayList<>();
        // Groups the user's non-deleted rows by UTC day string; because year, month and day are
        // zero-padded, descending text order puts the newest day first, and each row gives the
        // day's count in wordNum and the day in both updateTime and showDate.
        String sql = String.format("select count(*) as count ," +
                "strftime('%%Y年%%m月%%d日',`%s`,'unixepoch') as time from %s " +
                "where col_user_id = %s and %s!=2 group by time order by time desc ", COL_SENTENCE_TIMESTAMP, TABLE_SENTENCE_COLLECT, userId,
                COL_SENTENCE_STATUS);
        // This query runs outside the try, so an exception from it reaches the caller instead of
        // producing an empty list.
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    WordCategoryDate wordCategoryDate = new WordCategoryDate();
                    wordCategoryDate.wordNum = cursor.getInt(cursor.getColumnIndex("count"));
                    wordCategoryDate.updateTime = cursor.getString(cursor.getColumnIndex("time"));
                    wordCategoryDate.showDate = wordCategoryDate.updateTime;
                    list.add(wordCategoryDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return list;
    }

    /**
     * 返回一个未同步的收藏句子列表
     * 已同步的状态为1
     */
    public ArrayList<SentenceEntity> getUnSyncList() {
        int count = 0;
        // Each pass sleeps one second and adds 1000 to count; after the seventh pass count is
        // 7000, which exceeds 6000, so null is returned and a caller waits about seven seconds at
        // most.
        while (isDeleting) {
            count += 1000;
            SystemClock.sleep(1000);
            if (count > 6000) return null;
        }
        // Status 1 marks synced rows; every other status, soft-deleted status 2 included, is
        // returned for syncing.
        return getSentenceListBySelection(String.format(Locale.getDefault(),
                "select * from %s where %s='%s' and %s!='%d'",
                TABLE_SENTENCE_COLLECT,
                "col_user_id", userId,
                COL_SENTENCE_STATUS, 1));
    }

    public void updateTable(ArrayList<ContentValues> list) {
        SQLiteDatabase db2 = db.getDB();
        // Raised before the transaction starts and cleared in the finally block, so it is never
        // left set after a failure.
        isDeleting = true;
        db2.beginTransaction();
        try {
            // Only the current user's rows are removed here, and the bound argument passes the
            // user id without string formatting.
            db2.execSQL("delete from " + TABLE_SENTENCE_COLLECT + " where col_user_id = ?", new Object[]{userId});
            if (list != null && list.size() != 0) {
                // A null or empty list leaves the user with no collected sentences once the
                // transaction commits.
                insertData(TABLE_SENTENCE_COLLECT, list);
            }
            // Without this call endTransaction rolls back, so any exception before it keeps the
            // previous rows.
            db2.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("------------事务失败！");
        } finally {
            db2.endTransaction();
            isDeleting = false;
        }
    }
}
