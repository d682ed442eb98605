/*
 * Stores each user's vocabulary words in the T_NEW_WORD table and reads them back as NewWordEntity
 * objects, with date and category summaries. Callers get the single adapter from getInstance,
 * which refreshes userId before returning it. Nearly every query filters on that userId, and most
 * skip rows whose sync status marks them deleted. Reads build entities through fillingList, single
 * words are saved by a check-then-update-or-insert, and batches run inside transactions with the
 * upsert from getInsertSql. updateTable raises isDeletint for the length of its transaction, and
 * getWordList(whereCause, orderBy) waits for that flag to drop before querying.
 */
package com.quaviza.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.quaviza.entity.BackWordEntity;
import com.quaviza.entity.NewWordCategory;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.entity.WordCategoryDate;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Locale;

public class NewWordDbAdapter extends BaseDbAdapter {
    /**
     * Lazily created shared adapter; getInstance fills it in on first use.
     */
    private static NewWordDbAdapter instance;

    public static final String COL_WORD_ID = "col_word_id";// 单词ID
    public static final String COL_WORD_CAT_ID = "col_word_cat_id";// 类别ID
    public static final String COL_WORD_CONTENT = "col_word_content";// 单词内容
    public static final String COL_WORD_SPELL = "col_word_spell";// 英式音标
    public static final String COL_WORD_SPELL_US = "col_word_spell_us";// 美式音标
    public static final String COL_WORD_FIRST = "col_word_first";// 首字母
    public static final String COL_WORD_PRONOUNCIATION = "col_word_pronounciation";// 发音
    public static final String COL_WORD_MEANING = "col_word_meaning";// 词义
    public static final String COL_WORD_ROOT = "col_word_root";// 词根
    public static final String COL_WORD_UPDATETIME = "col_word_updatetime";// 更新时间
    public static final String COL_WORD_CHANGE_TIME = "col_word_change_time";// 记录修改时间，做数据同步时用
    public static final String COL_WORD_SYNC_STATUS = "col_word_sync_status";// 单词同步状态
    public static final String COL_WORD_TIME_MILLIS = "col_word_time_millis";// 添加单词的时间
    public static final String COL_WORD_STUDY_STATUS = "col_word_study_status";// 单词学习状态
    public static final String COL_WORD_TAG = "col_word_tag";// 单词tag
    public static final String TABLE_NEW_WORD = "T_NEW_WORD";

    protected NewWordDbAdapter() {

    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls build only one
     * adapter. refreshUserId runs on every call, not only the first, so callers always get the
     * adapter after it has refreshed the userId that the queries filter on.
     */
    public static NewWordDbAdapter getInstance() {
        if (instance == null) {
            synchronized (NewWordDbAdapter.class) {
                if (instance == null) {
                    instance = new NewWordDbAdapter();
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    /**
     * Upserts one word for the current user, keyed on word text plus user id. If such a row
     * exists, even one marked deleted, it is updated in place; otherwise a new row is inserted.
     * Exceptions are printed and swallowed, so a failed save is silent to the caller.
     */
    public void saveNewWord(NewWordEntity newWord) {
        ContentValues newValues = new ContentValues();
        newValues.put("col_user_id", userId);
        newValues.put(COL_WORD_ID, newWord.id);
        newValues.put(COL_WORD_CONTENT, newWord.word);
        newValues.put(COL_WORD_SPELL, newWord.spell);
        newValues.put(COL_WORD_SPELL_US, newWord.americanSpell);
        newValues.put(COL_WORD_CAT_ID, newWord.cid);
        newValues.put(COL_WORD_FIRST, newWord.firstChar);
        newValues.put(COL_WORD_PRONOUNCIATION, newWord.pronunciation);
        newValues.put(COL_WORD_MEANING, newWord.meaning);
        newValues.put(COL_WORD_ROOT, newWord.root);
        newValues.put(COL_WORD_UPDATETIME, newWord.updatetime);
        newValues.put(COL_WORD_TIME_MILLIS, newWord.created_time);
        newValues.put(COL_WORD_TAG, newWord.wordTag);
        newValues.put(COL_WORD_SYNC_STATUS, newWord.syncStatus);
        newValues.put(COL_WORD_STUDY_STATUS, newWord.level);
        Cursor cursor = null;
        try {
            // The same selection and args serve both the existence check and the update, so the
            // row found is exactly the row overwritten.
            String[] selectionArgs = new String[]{newWord.word, String.valueOf(userId)};
            cursor = db.query(TABLE_NEW_WORD, null, COL_WORD_CONTENT + " = ? AND col_user_id = ?", selectionArgs, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                updateData(TABLE_NEW_WORD, newValues, COL_WORD_CONTENT + " = ? AND col_user_id = ?", selectionArgs);
            } else {
                insertData(TABLE_NEW_WORD, newValues);
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * 根据单词获取完整的单词信息
     *
     * @param word 单词
     */
    public NewWordEntity getWordInfo(String word) {
        Cursor cursor = null;
        NewWordEntity ret = null;
        try {
            // The literal "2" excludes rows with sync status 2, so a word that is only marked
            // deleted reads as absent.
            String[] whereArgs = new String[]{word, String.valueOf(userId), "2"};
            cursor = db.query(TABLE_NEW_WORD, null, COL_WORD_CONTENT + "=? AND col_user_id = ? AND " + COL_WORD_SYNC_STATUS + " != ?", whereArgs, null, null, null);
            // Only the first matching row is read; the result is null when nothing matches or the
            // query throws.
            if (cursor != null && cursor.moveToFirst()) {
                ret = new NewWordEntity();
                ret.id = cursor.getString(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_ID));
                // Doubled single quotes in stored text are collapsed, e.g. "don''t" comes back as
                // "don't".
                ret.word = cursor.getString(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_CONTENT)).replaceAll("''", "'");
                ret.spell = cursor.getString(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_SPELL));
                ret.americanSpell = cursor.getString(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_SPELL_US));
                ret.firstChar = cursor.getString(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_FIRST));
                ret.pronunciation = cursor.getString(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_PRONOUNCIATION));
                ret.meaning = cursor.getString(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_MEANING));
                ret.root = cursor.getString(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_ROOT));
                ret.updatetime = cursor.getString(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_UPDATETIME));
                ret.created_time = cursor.getLong(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_TIME_MILLIS));
                ret.wordTag = cursor.getInt(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_TAG));
                // A stored time above Integer.MAX_VALUE (2147483647) is taken as milliseconds and
                // divided down, e.g. 3000000000 becomes 3000000; smaller values are kept as
                // seconds.
                if (ret.created_time > Integer.MAX_VALUE) {
                    ret.created_time = ret.created_time / 1000;
                }
                ret.syncStatus = cursor.getInt(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_SYNC_STATUS));
                ret.level = cursor.getInt(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_STUDY_STATUS));
                ret.setUpdateTime();
                ret.setFirstChar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return ret;
    }

    /**
     * 查询所有单词
     */
    public ArrayList<NewWordEntity> getAllNewWord() {
        // Builds "col_user_id='<userId>' and col_word_sync_status!='<SYNC_STATUS_DELETE>'" and
        // delegates to getWordList(whereCause), which sorts by word text ascending.
        String whereCause = String.format("%s and %s!='%s'", String.format("%s='%s'", "col_user_id", userId)
                , COL_WORD_SYNC_STATUS, NewWordEntity.SYNC_STATUS_DELETE);
        return getWordList(whereCause);
    }

    /**
     * 根据日期和学习程度搜索所有单词
     */
    public ArrayList<NewWordEntity> getWordListByDateAndLevel(String date, int level) {
        // The date must match the stored col_word_updatetime text exactly; level is inserted as
        // text via %s, which SQLite compares against the stored column value.
        String whereCause = String.format("%s and %s!='%s'", String.format(Locale.getDefault(), "%s='%s' and %s='%s' and %s='%s'", "col_user_id", userId, COL_WORD_UPDATETIME, date, COL_WORD_STUDY_STATUS, level)
                , COL_WORD_SYNC_STATUS, NewWordEntity.SYNC_STATUS_DELETE);
        return getWordList(whereCause);
    }

    /**
     * 根据日期搜索所有单词
     */
    public ArrayList<NewWordEntity> getWordListByDate(String date) {
        String whereCause = String.format("%s and %s!='%s'", String.format("%s='%s' and %s='%s'", "col_user_id", userId, COL_WORD_UPDATETIME, date)
                , COL_WORD_SYNC_STATUS, NewWordEntity.SYNC_STATUS_DELETE);
        return getWordList(whereCause);
    }

    /**
     * 根据类别和学习程度搜索单词
     */
    public ArrayList<NewWordEntity> getWordListByCatIdAndLevel(String cidLevel, int level) {
        // An empty or null category id falls back to "0", so such callers get words from category
        // 0 rather than a malformed filter.
        if (TextUtils.isEmpty(cidLevel)) cidLevel = "0";
        String whereCause = String.format("%s and %s!='%s'", String.format(Locale.getDefault(), "%s='%s' and %s='%s' and %s='%d'", "col_user_id", userId, COL_WORD_CAT_ID, cidLevel, COL_WORD_STUDY_STATUS, level),
                COL_WORD_SYNC_STATUS, NewWordEntity.SYNC_STATUS_DELETE);
        return getWordList(whereCause);
    }

    /**
     * 随机获取某一level的单词
     */
    public ArrayList<NewWordEntity> getRandomListByCatId(int type, String cidLevel, int level) {
        // type 1 filters on category id (empty id becomes "0"); any other type reuses cidLevel as
        // a col_word_updatetime value with no default. Up to 15 rows come back in random order;
        // the result is null when none match or the query fails.
        if (type == 1 && TextUtils.isEmpty(cidLevel)) cidLevel = "0";
        Cursor cursor = null;
        ArrayList<NewWordEntity> ret = null;
        try {
            String sql = String.format(Locale.getDefault(), "select * from %s where %s='%s' and %s='%s' and %s=%d and %s!=%d ORDER BY RANDOM() limit 15"
                    , TABLE_NEW_WORD, "col_user_id", userId, type == 1 ? COL_WORD_CAT_ID : COL_WORD_UPDATETIME, cidLevel, COL_WORD_STUDY_STATUS, level, COL_WORD_SYNC_STATUS, NewWordEntity.SYNC_STATUS_DELETE);
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                ret = new ArrayList<>();
                fillingList(ret, cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return ret;
    }

    /**
     * 根据类别搜索单词
     */
    public ArrayList<NewWordEntity> getWordListByCatId(String cidLevel) {
        // Same empty-to-"0" fallback as the level variant, without the level filter.
        if (TextUtils.isEmpty(cidLevel)) cidLevel = "0";
        String whereCause = String.format("%s and %s!='%s'", String.format("%s='%s' and %s='%s'", "col_user_id", userId, COL_WORD_CAT_ID, cidLevel),
                COL_WORD_SYNC_STATUS, NewWordEntity.SYNC_STATUS_DELETE);
        return getWordList(whereCause);
    }

    /**
     * 获取所有生词
     */
    public ArrayList<NewWordEntity> getWordList(String whereCause) {
        // Default ordering for string-filtered lists: alphabetical by word text.
        return getWordList(whereCause, String.format(" %s asc", COL_WORD_CONTENT));
    }

    /**
     * 根据不同时间和训练方式获取单词列表
     */
    public ArrayList<NewWordEntity> getWordListByTimeAndSkill() {
        // Both settings hold view ids chosen in a UI; -1 is the default when nothing is saved.
        int timesPlaying = SPUtil.get("select_time", -1);//全部时间，一周，一月，三个月，一年
        int timesSkilling = SPUtil.get("select_skill", -1);
        // Skill ids map to study levels 1, 3 and 5; skill_all maps to 6, which below means no
        // level filter. An unknown id leaves level at -1, which still adds the filter "== -1".
        int level = -1;
        if (timesSkilling == R.id.skill_1) {
            level = 1;
        } else if (timesSkilling == R.id.skill_2) {
            level = 3;
        } else if (timesSkilling == R.id.skill_3) {
            level = 5;
        } else if (timesSkilling == R.id.skill_all) {
            level = 6;
        }

        // Times are in seconds. The windows are 604800 s (7 days), 2592000 s (30 days), 7776000 s
        // (90 days) and 31104000 s (360 days) before now.
        long currentTime = System.currentTimeMillis() / 1000;
        // -1 表示不加时间限制
        long beginTime = -1;
        if (timesPlaying == R.id.time_one_week) {
            beginTime = currentTime - 60 * 60 * 24 * 7;
        } else if (timesPlaying == R.id.time_one_month) {
            beginTime = currentTime - 60 * 60 * 24 * 30;
        } else if (timesPlaying == R.id.time_three_month) {
            beginTime = currentTime - 60 * 60 * 24 * 90;
        } else if (timesPlaying == R.id.time_year) {
            beginTime = currentTime - 60 * 60 * 24 * 360;
        } else if (timesPlaying == R.id.time_all) {
            // time_all uses 0, so it still adds "col_word_time_millis >= 0"; only an unknown id
            // (left at -1) drops the time filter.
            beginTime = 0;
        }
        // Unlike getWordList(whereCause, orderBy), this returns an empty list rather than null
        // when nothing matches.
        ArrayList<NewWordEntity> ret = new ArrayList<NewWordEntity>();
        Cursor cursor = null;
        try {
            String sql = "select * from " + TABLE_NEW_WORD + " where " + COL_WORD_SYNC_STATUS + "!=2 and col_user_id=? ";
            if (level != 6) sql += " and " + COL_WORD_STUDY_STATUS + "==" + level;
            if (beginTime != -1)
                sql += " and " + COL_WORD_TIME_MILLIS + ">=" + beginTime;
            // userId is bound as a parameter; level and beginTime are numbers built in this method
            // and concatenated directly.
            cursor = db.rawQuery(sql, new String[]{userId});

            if (cursor != null && cursor.moveToFirst()) {
                fillingList(ret, cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return ret;
    }

    /**
     * 获取所有生词
     */
    public ArrayList<NewWordEntity> getWordList() {
        // Returns every row whose sync status is not 2, across every user id and in no set order;
        // empty list when there are none.
        ArrayList<NewWordEntity> ret = new ArrayList<NewWordEntity>();
        Cursor cursor = null;
        try {
            String sql = "select * from " + TABLE_NEW_WORD + " where " + COL_WORD_SYNC_STATUS + "!=2 ";
            cursor = db.rawQuery(sql, null);

            if (cursor != null && cursor.moveToFirst()) {
                fillingList(ret, cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return ret;
    }

    /**
     * 获取所有生词
     */
    public ArrayList<NewWordEntity> getWordListByAllTimeAndAllSkill() {
        // Same as getWordList() plus a non-negative time filter; this also spans every user id.
        ArrayList<NewWordEntity> ret = new ArrayList<NewWordEntity>();
        Cursor cursor = null;
        try {
            String sql = "select * from " + TABLE_NEW_WORD + " where " + COL_WORD_SYNC_STATUS + "!=2 ";
            sql += " and " + COL_WORD_TIME_MILLIS + ">=0";
            cursor = db.rawQuery(sql, null);

            if (cursor != null && cursor.moveToFirst()) {
                fillingList(ret, cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return ret;
    }

    /**
     * 通过日期查询所有分组，以日期降序
     */
    public ArrayList<WordCategoryDate> getWordCategoryDateDesc() {
        // One entry per distinct col_word_updatetime value, with its word count, newest first.
        // SQLite column names are case-insensitive, so COL_WORD_SYNC_STATUS in the SQL matches
        // col_word_sync_status.
        ArrayList<WordCategoryDate> ret = new ArrayList<WordCategoryDate>();
        // The query runs outside the try, so an exception from rawQuery reaches the caller instead
        // of being printed.
        Cursor cursor = db.rawQuery("select count(*) as count ,col_word_updatetime from T_NEW_WORD where col_user_id = " + userId + " and COL_WORD_SYNC_STATUS != 2 group by col_word_updatetime order by col_word_updatetime desc", null);
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    WordCategoryDate wordCategoryDate = new WordCategoryDate();
                    wordCategoryDate.wordNum = cursor.getInt(cursor.getColumnIndex("count"));
                    wordCategoryDate.updateTime = cursor.getString(cursor.getColumnIndex(COL_WORD_UPDATETIME));
                    // The display date is the raw stored text, copied unchanged.
                    wordCategoryDate.showDate = wordCategoryDate.updateTime;
                    ret.add(wordCategoryDate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return ret;
    }

    /**
     * 根据whereCause 查询所有生词以时间降序
     */
    public ArrayList<NewWordEntity> getWordListOrderByDate(String whereCause) {
        // whereCause must be a complete condition; the deleted-status filter is appended with
        // "and", and rows come out newest first by col_word_time_millis.
        String orderBy = String.format(" %s desc", COL_WORD_TIME_MILLIS);
        whereCause = String.format("%s and %s!='%s'", whereCause, COL_WORD_SYNC_STATUS, NewWordEntity.SYNC_STATUS_DELETE);
        return getWordList(whereCause, orderBy);
    }

    /**
     * 获取所有生词
     */
    public ArrayList<NewWordEntity> getWordList(String whereCause, String orderBy) {
        // Shared query path for the string-filtered lists. It returns null both when no row
        // matches and when it gives up waiting, so callers must check for null rather than an
        // empty list.
        ArrayList<NewWordEntity> ret = null;
        Cursor cursor = null;
        try {
            int waitTime = 0;
            // Polls every second while updateTable holds isDeletint. The check comes after each
            // sleep, so the seventh sleep lifts waitTime to 7000, over the 6000 limit, and the
            // method returns null after about seven seconds.
            while (true) {
                if (isDeletint) {
                    waitTime += 1000;
                    Thread.sleep(1000);
                    if (waitTime > 6000) return null;
                } else {
                    break;
                }
            }
            // whereCause is passed as raw SQL with no bind args, so any quotes in its values must
            // already be escaped by the caller.
            cursor = db.query(TABLE_NEW_WORD, null, whereCause, null, null, null, orderBy);
            if (cursor != null && cursor.moveToFirst()) {
                ret = new ArrayList<NewWordEntity>();
                fillingList(ret, cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return ret;
    }

    /**
     * Precondition: the cursor is already on its first row; the do-while reads that row before
     * advancing, so calling it on an empty cursor would fail. Every caller checks moveToFirst
     * first.
     */
    private void fillingList(ArrayList<NewWordEntity> ret, Cursor cursor) {
        do {
            NewWordEntity word = new NewWordEntity();
            word.id = cursor.getString(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_ID));
            word.cid = cursor.getInt(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_CAT_ID));
            word.word = cursor.getString(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_CONTENT)).replaceAll("''", "'");
            word.spell = cursor.getString(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_SPELL));
            word.americanSpell = cursor.getString(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_SPELL_US));
            word.firstChar = cursor.getString(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_FIRST));
            word.pronunciation = cursor.getString(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_PRONOUNCIATION));
            word.meaning = cursor.getString(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_MEANING));
            word.root = cursor.getString(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_ROOT));
            word.updatetime = cursor.getString(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_UPDATETIME));
            word.created_time = cursor.getLong(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_TIME_MILLIS));
            word.wordTag = cursor.getInt(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_TAG));
            // Same millisecond-to-second rule as getWordInfo: values above Integer.MAX_VALUE are
            // divided by 1000.
            if (word.created_time > Integer.MAX_VALUE) {
                word.created_time = word.created_time / 1000;
            }
            word.syncStatus = cursor.getInt(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_SYNC_STATUS));
            word.level = cursor.getInt(cursor.getColumnIndex(NewWordDbAdapter.COL_WORD_STUDY_STATUS));
            // The derived setters run last, after every raw column has been copied into the
            // entity.
            word.setUpdateTime();
            word.setFirstChar();
            ret.add(word);
        } while (cursor.moveToNext());
    }

    /**
     * 查询分类包含单词数量
     */
    public void setWordCount(ArrayList<NewWordCategory> cats) {
        // Fills wordNum on each category in place; a null or empty list is a no-op.
        if (cats == null || cats.size() == 0) return;
        Cursor cursor = null;

        String whereCause = null;
        try {
            for (int i = 0; i < cats.size(); i++) {
                NewWordCategory cat = cats.get(i);
                // 关闭上一个分类的游标
                if (cursor != null)
                    cursor.close();
                // The inner catch lets one failing category be skipped, leaving its wordNum
                // unchanged, while the remaining categories are still counted.
                try {
                    whereCause = String.format(Locale.getDefault(), "%s='%s' and %s='%d' and %s!='2'", "col_user_id", userId, COL_WORD_CAT_ID, cat.id, COL_WORD_SYNC_STATUS);
                    cursor = db.rawQuery("select count(*) as count  from " + TABLE_NEW_WORD + " where " + whereCause, null);
                    // count(*) yields one row even for zero matches, so the else branch only runs
                    // if the cursor is null or has no row.
                    if (cursor != null && cursor.moveToFirst()) {
                        cats.get(i).wordNum = cursor.getInt(cursor.getColumnIndex("count"));
                    } else {
                        cats.get(i).wordNum = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * 查询单词总数
     */
    public int getWordCount() {
        // Counts the current user's non-deleted rows by loading every row and reading getCount; 0
        // on no rows or on error.
        int ret = 0;
        Cursor cursor = null;
        String whereCause;
        try {
            whereCause = String.format("%s='%s' and %s!='%s'", "col_user_id", userId, COL_WORD_SYNC_STATUS, NewWordEntity.SYNC_STATUS_DELETE);
            cursor = db.query(TABLE_NEW_WORD, null, whereCause, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                ret = cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return ret;
    }

    /**
     * 检查单词是否已存在
     *
     * @param word 单词
     */
    public boolean wordExist(String word) {
        // True only when the current user has this exact word with a sync status other than 2;
        // false on no match or on error.
        boolean ret = false;
        Cursor cursor = null;
        try {
            String[] selectionArgs = new String[]{userId, word, "2"};
            cursor = db.query(TABLE_NEW_WORD, null, "col_user_id = ? AND " + COL_WORD_CONTENT + " = ? AND " + COL_WORD_SYNC_STATUS + " != ?", selectionArgs, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getCount() > 0) ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return ret;
    }

    /**
     * 将单词标记为删除状态
     *
     * @param word 单词
     */
    public void deleteWord(String word) {
        // Soft delete: the row stays but is stamped with the current time in seconds and set to
        // SYNC_STATUS_DELETE, so the read queries that filter on that status skip it.
        ContentValues newValues = new ContentValues();
        newValues.put(COL_WORD_CONTENT, word);
        newValues.put("col_user_id", userId);
        newValues.put(COL_WORD_TIME_MILLIS, System.currentTimeMillis() / 1000);
        newValues.put(COL_WORD_SYNC_STATUS, NewWordEntity.SYNC_STATUS_DELETE);
        Cursor cursor = null;
        try {
            String whereCause = String.format("%s = ? AND %s = ?", "col_user_id", COL_WORD_CONTENT);
            String[] whereArgs = new String[]{userId, word};
            // Nothing is inserted when the word is missing; the update runs only if a row for this
            // user and word already exists.
            cursor = db.query(TABLE_NEW_WORD, new String[]{COL_WORD_CONTENT}, whereCause, whereArgs, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                updateData(TABLE_NEW_WORD, newValues, whereCause, whereArgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * 更改该单词的分类ID
     */
    public void changeWordCategoryByCatId(int oldCatId, int newCatId) {

        // Moves every word of the current user from oldCatId to newCatId, stamps the time in
        // seconds and resets sync status to 0. Failures are printed, not thrown.
        try {
            ContentValues newValues = new ContentValues();
            newValues.put(COL_WORD_CAT_ID, newCatId);
            newValues.put(COL_WORD_TIME_MILLIS, System.currentTimeMillis() / 1000);
            newValues.put(COL_WORD_SYNC_STATUS, 0);
            String whereCause = String.format(Locale.getDefault(), "%s='%s' and %s='%d'", "col_user_id", userId, COL_WORD_CAT_ID, oldCatId);
            db.update(TABLE_NEW_WORD, newValues, whereCause, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除该分组下的所有单词
     */
    public void deleteWordByCatId(int cid) {
        // Hard delete of every row in this category for the current user, unlike the status change
        // in deleteWord; exceptions propagate to the caller.
        String whereCause = String.format(Locale.getDefault(), "%s='%s' and %s='%d'", "col_user_id", userId, COL_WORD_CAT_ID, cid);
        db.delete(TABLE_NEW_WORD, whereCause, null);
    }

    /**
     * 取数据库中映射更改的单词
     */
    public ArrayList<NewWordEntity> getUnSyncList() {
        // Selects rows whose sync status is not 1 and adds no deleted-status filter, so rows
        // marked deleted are included too; ordering is by word text via getWordList(whereCause).
        String whereCause = String.format(Locale.getDefault(), "%s='%s' and %s!='%d'", "col_user_id", userId, COL_WORD_SYNC_STATUS, 1);
        return getWordList(whereCause);
    }

    /**
     * Set only by updateTable while its transaction runs and polled by getWordList(whereCause,
     * orderBy); volatile so the reading thread sees the change.
     */
    private volatile boolean isDeletint = false;

    /**
     * 事务处理，批量添加
     */
    public synchronized void updateTable(ArrayList<ContentValues> values) {
        // synchronized keeps two batch writes on this adapter from interleaving. If insertData
        // throws, setTransactionSuccessful is skipped and endTransaction rolls the whole batch
        // back.
        SQLiteDatabase dataBase = db.getDB();
        isDeletint = true;
        dataBase.beginTransaction();  //手动设置开始事务
        try {
            if (values != null && values.size() != 0) {
                insertData(TABLE_NEW_WORD, values);
            }
            dataBase.setTransactionSuccessful();  //设置事务处理成功，不设置会自动回滚不提交
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("------------事务失败！");
        } finally {
            dataBase.endTransaction();
            // Cleared in finally so readers are never left waiting on a flag after a failed
            // transaction.
            isDeletint = false;
        }
    }

    /**
     * Converts each BackWordEntity to a word at level 1 and upserts it with sync status 1 in one
     * transaction. Because the loop sits inside the try, one bad row aborts and rolls back the
     * whole batch.
     */
    public void insertSql(ArrayList<BackWordEntity> values) {
        if (values == null || values.size() == 0) return;
        SQLiteDatabase dataBase = db.getDB();
        dataBase.beginTransaction();  //手动设置开始事务
        try {
            for (BackWordEntity bk : values) {
                NewWordEntity word = bk.toNewWord();
                word.level = 1;
                word.updateTime();
                String sql = getInsertSql();
                // Argument order must match getInsertSql: ten column values, then word and userId
                // for the tag subselect.
                dataBase.execSQL(sql, new Object[]{userId, word.word, word.created_time, word.level,
                        word.cid, word.spell, word.americanSpell, word.meaning, word.updatetime, 1, word.word, userId});
            }
            dataBase.setTransactionSuccessful();  //设置事务处理成功，不设置会自动回滚不提交
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("------------事务失败！");
        } finally {
            dataBase.endTransaction();
        }
    }

    /**
     * Same batch upsert as insertSql, but keeps each entity's own level and prefers meaning_bdc
     * over meaning when it is non-empty.
     */
    public void updateTableSql(ArrayList<NewWordEntity> values) {
        if (values == null || values.size() == 0) return;
        SQLiteDatabase dataBase = db.getDB();
        dataBase.beginTransaction();  //手动设置开始事务
        try {
            for (NewWordEntity word : values) {
                word.updateTime();
                String sql = getInsertSql();
                dataBase.execSQL(sql, new Object[]{userId, word.word, word.created_time, word.level,
                        word.cid, word.spell, word.americanSpell, !TextUtils.isEmpty(word.meaning_bdc) ? word.meaning_bdc : word.meaning, word.updatetime, 1, word.word, userId});
            }
            dataBase.setTransactionSuccessful();  //设置事务处理成功，不设置会自动回滚不提交
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("------------事务失败！");
        } finally {
            dataBase.endTransaction();
        }
    }

    /**
     * The statement names 11 columns; the first 10 take placeholders and col_word_tag comes from a
     * subselect with two more, for 12 bind args in total. For a word the user never had, the
     * subselect finds no row and the tag is NULL.
     */
    private String getInsertSql() {
        //INSERT OR REPLACE INTO：没有重复数据时执行添加，有重复数据时删除旧记录后重新添加
        //col_word_tag 沿用同一用户同一单词原记录的值
        return String.format("INSERT or replace into %s (`%s`, `%s`, `%s`, `%s`, `%s`, `%s`, `%s`, `%s`, `%s`, `%s`, `%s` ) VALUES(?,?,?,?,?,?,?,?,?,?,(SELECT %s FROM %s WHERE %s=? and %s=?));",
                TABLE_NEW_WORD, "col_user_id", NewWordDbAdapter.COL_WORD_CONTENT, NewWordDbAdapter.COL_WORD_TIME_MILLIS, COL_WORD_STUDY_STATUS,
                COL_WORD_CAT_ID, NewWordDbAdapter.COL_WORD_SPELL, NewWordDbAdapter.COL_WORD_SPELL_US, NewWordDbAdapter.COL_WORD_MEANING,
                NewWordDbAdapter.COL_WORD_UPDATETIME, NewWordDbAdapter.COL_WORD_SYNC_STATUS, NewWordDbAdapter.COL_WORD_TAG,
                NewWordDbAdapter.COL_WORD_TAG, NewWordDbAdapter.TABLE_NEW_WORD, NewWordDbAdapter.COL_WORD_CONTENT, "col_user_id");

    }

    /**
     * Resets sync status to 0 on every row of the current user; SQL errors are printed and
     * swallowed.
     */
    public void updateStatus() {
        try {
            String sql = String.format(Locale.getDefault(), "update %s set %s=%d where %s=%s", TABLE_NEW_WORD, COL_WORD_SYNC_STATUS, 0, "col_user_id", userId);
            db.execSQL(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    // 查询单词 guarantee 的内容
    public String in() {
        // Returns the stored text of the first row whose word is exactly 'guarantee', searching
        // every user id, or null when there is none.
        String sql = String.format("select %s from %s where %s in('guarantee')", COL_WORD_CONTENT, TABLE_NEW_WORD, COL_WORD_CONTENT);
        Cursor cursor = db.rawQuery(sql, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * wordDel and wordAdd are pasted into IN(...) as raw SQL, so each must already be a quoted,
     * comma-separated list such as "'apple','pear'". Rows in wordDel are removed only if their
     * sync status is 2; rows in wordAdd are set to status 1. The two steps run separately, so a
     * failure in the first does not stop the second, and null skips a step.
     */
    public void updateStatus(String wordDel, String wordAdd) {
        if (wordDel != null) {
            try {
                String sql = String.format(Locale.getDefault(), "delete from %s where %s=%d and %s=%s and %s in(%s)", TABLE_NEW_WORD, COL_WORD_SYNC_STATUS, 2, "col_user_id", userId, COL_WORD_CONTENT, wordDel);
                db.execSQL(sql);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (wordAdd != null) {
            try {
                String sql = String.format(Locale.getDefault(), "update %s set %s=%d where %s=%s and %s in(%s)", TABLE_NEW_WORD, COL_WORD_SYNC_STATUS, 1, "col_user_id", userId, COL_WORD_CONTENT, wordAdd);
                db.execSQL(sql);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
