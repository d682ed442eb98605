/*
 * Room database that exposes five DAOs and adds helper methods running raw SQL on the protected
 * mDatabase field of RoomDatabase. Each helper first calls checkDatabase, which opens the writable
 * database through the open helper if mDatabase is still null. The helpers work on video_category,
 * video_sentence, SpeechFreeId, SpeechResult and SudokuResult. Most catch exceptions, print the
 * stack trace and return a default: 0, false, null or the list built so far. The two replace
 * methods delete all rows and reinsert them in one transaction, and the result getters load a row
 * through a DAO and then parse its result JSON.
 */
package com.quaviza.arch.entity;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.quaviza.arch.dao.CategoryDao;
import com.quaviza.arch.dao.SentenceDao;
import com.quaviza.arch.dao.SpeechDao;
import com.quaviza.arch.dao.SpeechFreeDao;
import com.quaviza.arch.dao.SudokuDao;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.SentenceCategory;
import com.quaviza.entity.WordCategoryDate;
import com.quaviza.utils.LogUtil;
import com.news.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class AppDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "basic_";


    public abstract SentenceDao sentenceDao();

    public abstract CategoryDao categoryDao();

    public abstract SpeechDao speechDao();

    public abstract SudokuDao sudokuDao();

    public abstract SpeechFreeDao speechFreeDao();

    /**
     * 根据分类ID删除分类
     *
     * @param cid 分类ID
     */
    public void deleteCategory(int cid) {
        // cid is an int, so it is written straight into the SQL text. A failure is printed and not
        // rethrown, so callers cannot tell whether a row was removed.
        checkDatabase();
        try {
            String sql = "delete from video_category " + "where cid=" + cid;
            mDatabase.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置默认分类
     *
     * @param cid 分类ID
     */
    public void changeDefaultCat(int cid) {
        checkDatabase();
        try {
            String sql = "update video_category set defaultflag=1 where cid=" + cid;
            // The old default is cleared before the new one is set. For example, moving the
            // default from cid 5 to cid 7 first sets row 5 to 0 and then row 7 to 1. In the
            // reverse order, the clearing statement would also undo the new default.
            mDatabase.execSQL("update video_category set defaultflag=0 where defaultflag=1");
            mDatabase.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 替换分类表数据
     *
     * @param list 分类列表
     */
    public void addCategoryList(ArrayList<SentenceCategory> list) {
        checkDatabase();
        if (mDatabase == null) {
            return;
        }
        // The delete and every insert share one transaction. An exception, including one from a
        // null list, skips setTransactionSuccessful, so endTransaction rolls back and the previous
        // categories stay in place.
        mDatabase.beginTransaction();
        try {
            mDatabase.execSQL("delete from video_category");
            for (SentenceCategory category : list) {
                mDatabase.execSQL("INSERT INTO `video_category`(`cid`,`catname`,`defaultflag`) VALUES (?,?,?)", new Object[]{category.cid, category.catname, category.defaultflag});
            }
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("------------事务失败！");
        } finally {
            mDatabase.endTransaction();
        }

    }

    /**
     * 根据分类ID修改分类名称
     *
     * @param categoryId         分类id
     * @param categoryNewName 分类名称
     */

    public void changeCategoryName(int categoryId, String categoryNewName) {
        checkDatabase();
        try {
            // Binding the name as an argument keeps quotes in it from altering the SQL.
            String sql = "update video_category set catname=? where cid=?";
            mDatabase.execSQL(sql, new Object[]{categoryNewName, categoryId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计各分类数量
     *
     * @param allCategory 分类列表
     */
    public void setSentenceCount(List<SentenceCategory> allCategory) {
        checkDatabase();
        // A null or empty list returns at once without touching the database.
        if (allCategory == null || allCategory.size() == 0) {
            return;
        }
        Cursor cursor = null;
        try {
            for (int i = 0; i < allCategory.size(); i++) {
                SentenceCategory category = allCategory.get(i);
                try {
                    // 关闭上一次查询的游标
                    if (cursor != null) {
                        cursor.close();
                        cursor = null;
                    }
                    // Runs one count query per category and excludes sentences with status 2. A
                    // failure for one category is printed and leaves its sentenceCount unchanged,
                    // and the loop goes on with the next category.
                    cursor = mDatabase.query("select count(*) as count from video_sentence where cid=? and " + "status!=2", new Object[]{category.cid});
                    if (cursor != null && cursor.moveToFirst()) {
                        allCategory.get(i).sentenceCount = cursor.getInt(0);
                    } else {
                        allCategory.get(i).sentenceCount = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            // Closes the cursor from the last iteration. Earlier cursors are closed at the start
            // of the following iteration.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 获取句子添加日期倒序
     *
     * @return 结果
     */

    public List<WordCategoryDate> getSentenceCategoryDateDesc() {
        checkDatabase();
        List<WordCategoryDate> categoryDates = new ArrayList<>();
        // Groups sentences by the UTC day of dateline, read as Unix seconds and formatted as
        // zero-padded year, month and day text. The zero padding makes descending text order match
        // newest-first order. The query runs outside the try, so an error from it reaches the
        // caller.
        Cursor cursor = mDatabase.query("select count(*) as wordNum ," + "strftime('%Y年%m月%d日',`dateline`,'unixepoch') as time from video_sentence group by time" + " order " + "by time desc");
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    WordCategoryDate wordCategoryDate = new WordCategoryDate();
                    wordCategoryDate.wordNum = cursor.getInt(cursor.getColumnIndex("wordNum"));
                    wordCategoryDate.updateTime = cursor.getString(cursor.getColumnIndex("time"));
                    // The display date is the same formatted day string, not a separate value.
                    wordCategoryDate.showDate = wordCategoryDate.updateTime;
                    categoryDates.add(wordCategoryDate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return categoryDates;
    }

    /**
     * 替换视频句子
     */
    public void replaceSentence(List<VideoSentence> categoryList) {
        checkDatabase();
        if (mDatabase == null) {
            return;
        }
        mDatabase.beginTransaction();
        try {
            // A null or empty list still clears the table, so the result is an empty
            // video_sentence table.
            mDatabase.execSQL("delete from video_sentence");
            if (categoryList != null && categoryList.size() > 0) {
                for (VideoSentence category : categoryList) {
                    // Sets status to 1 on the caller's objects before they are stored, so every
                    // reinserted sentence is counted by setSentenceCount (which skips status 2).
                    category.status = 1;
                    mDatabase.execSQL("INSERT INTO `video_sentence`(`id`,`cid`,`vid`,`start`,`end`,`en`," + "`cn`,`dateline`,`title`,`catid`,`catname`,`topicid`,`topicname`,`mp4url`," + "`status`) VALUES (?,?,?,?,?,?," +
                                    "?,?,?,?,?,?,?,?," + "?)",
                            new Object[]{category.id, category.cid, category.vid, category.start, category.end, category.en, category.cn, category.dateline, category.title, category.catid, category.catname, category.topicid, category.topicname, category.mp4url, category.status});

                }
            }
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("------------事务失败！");
        } finally {
            mDatabase.endTransaction();
        }
    }

    /**
     * 查询测试Article数量
     *
     * @return 结果
     */

    public int getSpeechFreeIdCount() {
        checkDatabase();
        if (mDatabase == null) {
            return 0;
        }
        Cursor cursor=null;
        try {
            // Returns the number of rows in SpeechFreeId, or 0 when the query fails.
            cursor = mDatabase.query("select count(*) from SpeechFreeId");
            if (cursor != null && cursor.moveToFirst()) {
               return cursor.getInt(0);
            }else {
               return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
       // Reached only after an exception, because both branches in the try return.
       return 0;
    }
    /**
     * Opens the writable database if mDatabase is still null. Every helper calls it first, so
     * helpers can run even before Room has opened the database through a DAO.
     */
    private void checkDatabase(){
        if(mDatabase==null){
            mDatabase = getOpenHelper().getWritableDatabase();
        }
    }
    /**
     * 查询SpeechFreeId表中是否存在该Article
     *
     * @param articleId 文章ID
     * @return 结果
     */
    public boolean getSpeechFreeIdExit(String articleId) {
        checkDatabase();
        if (mDatabase == null) {
            return false;
        }
        Cursor cursor=null;
        try {
            // An article counts as present when at least one SpeechFreeId row has this articleId.
            cursor = mDatabase.query("select count(*) from SpeechFreeId where articleId=?", new Object[]{articleId});
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                return count > 0;
            }else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();//关闭cursor游标
            }
        }
       return false;
    }

    /**
     * 根据ID检查测试过的Article
     *
     * @param articleId 文章ID
     * @return 结果
     */
    public SpeechResult getArticleResult(String articleId) {
        checkDatabase();
        if (mDatabase == null) {
            return null;
        }
        // articleDetailsT34 is not stored, so it is rebuilt here from the stored result JSON each
        // time a row is found. A missing row returns null.
        SpeechResult speechResult = speechDao().loadSpeechResultById(articleId);
        if(speechResult==null){
            return null;
        }else {
            speechResult.articleDetailsT34 = JsonFactory.fromJson(speechResult.result, ArticleDetailsT34.class);
            return speechResult;
        }
    }

    /**
     * 检查article是否已经检查
     */
    public int getSpeechIsFinish(String articleId) {
        checkDatabase();
        if (mDatabase == null) {
            return 0;
        }
        Cursor cursor=null;
        try {
            // Because article_id is the primary key, the count is 0 or 1. A row with a negative
            // score counts as not finished.
            cursor = mDatabase.query("SELECT count(article_id) from SpeechResult where article_id=? and score >= 0", new Object[]{articleId});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();//关闭cursor游标
            }
        }
        return 0;
    }
    public SudokuResult getSudokuArticleResult(String articleId) {
        checkDatabase();
        if (mDatabase == null) {
            return null;
        }
        SudokuResult speechResult = sudokuDao().loadSpeechResultById(articleId);
        if(speechResult==null){
            return null;
        }else {
            // Works like getArticleResult, but reads the SudokuResult table through sudokuDao.
            speechResult.articleDetailsT34 = JsonFactory.fromJson(speechResult.result, ArticleDetailsT34.class);
            return speechResult;
        }
    }
    public boolean checkIsExits(String articleId) {
        checkDatabase();
        if (mDatabase == null) {
            return false;
        }
        // True for any stored row, whatever its score, unlike getSudokuIsFinish, which also
        // requires score >= 0.
        return sudokuDao().loadSpeechResultById(articleId)!=null;
    }
    /**
     * 检查article是否已经检查
     */
    public int getSudokuIsFinish(String articleId) {
        checkDatabase();
        if (mDatabase == null) {
            return 0;
        }
        Cursor cursor=null;
        try {
            // Returns 1 only when the article has a SudokuResult row with score >= 0, and 0
            // otherwise or on error.
            cursor = mDatabase.query("SELECT count(article_id) from SudokuResult where article_id=? and score >= 0", new Object[]{articleId});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();//关闭cursor游标
            }
        }
        return 0;
    }
}
