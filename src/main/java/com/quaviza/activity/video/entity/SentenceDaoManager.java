/*
 * Keeps one process-wide greenDAO session over a per-user SQLite file and offers the reads and
 * writes the video exercises need on sentences, spelled words, speech scores, exam rows and
 * per-video results. getInstance builds the singleton, and its constructor opens the database at
 * once through getDaoSession. Every later method goes through getDaoSession, which compares the
 * current user id from JVolleyUtils with the one the database was opened for and, on a mismatch,
 * closes and reopens under the new name. Saves use insertOrReplace, the partial reads copy chosen
 * stored columns back into a caller's entity, and the clear methods run raw SQL inside one
 * transaction.
 */
package com.quaviza.activity.video.entity;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.quaviza.BaseApplication;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.http.InitConfig;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.time.entity.UseTimeDbManager;
import com.quaviza.utils.DateTools;

import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.database.Database;

/**
 * 存放单例的daosession类
 * 每个用户使用各自的数据库，切换用户时关闭并重新打开
 */

public class SentenceDaoManager {

    /**
     * Format pattern filled with the user id, so user id 42 gives video_exam_42.db and each
     * account gets its own file.
     */
    private final static String DB_NAME = "video_exam_%s.db"; //数据库名

    /**
     * 定义使用的数据库帮助对象
     */
    private DaoMaster daoMaster;

    /**
     * 定义使用的数据库会话对象
     */
    private DaoSession daoSession;

    /**
     * 获取设置当前的uid,用以判断是否变更账号,需要关闭当前数据库
     */
    private String currentUserId;

    /**
     * 获取daoMaster
     */
    private DaoMaster getDaoMaster() {
        // Lazily opens the database: the user id is captured first so later calls can detect an
        // account switch, then the helper opens the file named after that id and DaoMaster wraps
        // the writable handle.
        if (daoMaster == null) {
            currentUserId = JVolleyUtils.getInstance().userId;
            String dbName = String.format(DB_NAME, currentUserId);
            MigrationHelper.DEBUG = true;
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(BaseApplication.getInstance(), dbName, null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        } else if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
            // 切换了用户，关闭当前数据库后重新创建
            close();
            // close() has nulled daoMaster, so this recursive call takes the first branch and
            // opens the file for the new user id; the recursion goes one level deep.
            return getDaoMaster();
        }
        return daoMaster;
    }

    /**
     * 获取{@link SentenceDaoManager}实例
     */
    private static SentenceDaoManager mSentenceInstance;

    /**
     * 获取{@link SentenceDaoManager}实例 ,单例模式
     */
    public static SentenceDaoManager getInstance() {
        // Double-checked locking: the unsynchronized test skips the lock once the instance exists,
        // and the inner test stops two threads that both passed the outer test from creating two
        // instances.
        if (mSentenceInstance == null) {
            synchronized (SentenceDaoManager.class) {
                if (mSentenceInstance == null) {
                    mSentenceInstance = new SentenceDaoManager();
                }
                // planTime is read from config only on calls that found the instance missing, so
                // it keeps the value from first creation and later config changes do not reach
                // getTodaySignable.
                planTime = BigJsonConfig.getInstance().getInt(InitConfig.KEY_PLAN_TIME);
            }
        }
        return mSentenceInstance;
    }

    /**
     * 取得DaoMaster
     */
    private SentenceDaoManager() {
        // 在获得daosession的时候创建daomaster
        this.getDaoSession();
    }

    /**
     * 获取daoSession
     */
    protected DaoSession getDaoSession() {
        // A new session comes from getDaoMaster, which may itself reopen the database; once a
        // session exists, a changed user id closes both and the recursive call rebuilds them for
        // the new account.
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        } else if (!JVolleyUtils.getInstance().userId.equals(currentUserId)) {
            close();
            return getDaoSession();
        }
        return daoSession;
    }

    /**
     * 关闭数据库
     */
    public void close() {
        // Closing the database and nulling both references makes the next getDaoSession call
        // reopen it; an exception from close is logged and swallowed, leaving both references as
        // they were.
        try {
            if (daoMaster != null) {
                daoMaster.getDatabase().close();
                daoSession = null;
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加句子及其拼写单词数据
     */
    public void saveSentence(SentenceInfoEntity sentenceInfoEntity) {
        // insertOrReplace returns the row id, and the DAO also writes it back into the entity's
        // id; each spelled word then gets that id as its sentenceId so the words link to this
        // sentence.
        long id = getDaoSession().insertOrReplace(sentenceInfoEntity);
        for (int i = 0; i < sentenceInfoEntity.spellWordList.size(); i++) {
            sentenceInfoEntity.spellWordList.get(i).setSentenceId(id);
        }
        // The words are written in one transaction, after the parent row, so every sentenceId is
        // already set.
        getDaoSession().getSpellWordDao().insertOrReplaceInTx(sentenceInfoEntity.spellWordList);
    }

    /**
     * 添加句子及其口语结果数据
     */
    public void saveSentenceSpeech(SentenceInfoEntity sentenceInfoEntity) {
        long id = getDaoSession().insertOrReplace(sentenceInfoEntity);
        // The sentence row is written before this check, so a sentence with no speech results is
        // still saved, only without child rows.
        if (sentenceInfoEntity.result == null || sentenceInfoEntity.result.size() == 0)
            return;
        for (int i = 0; i < sentenceInfoEntity.result.size(); i++) {
            sentenceInfoEntity.result.get(i).setSentenceId(id);
        }
        getDaoSession().getSpeechEntityDao().insertOrReplaceInTx(sentenceInfoEntity.result);
    }

    /**
     * 保存到数据库
     */
    public void saveExam(ExamInfoEntity dataInfo) {
        getDaoSession().insertOrReplace(dataInfo);
    }

    /**
     * 更新考试表---部分更新
     */
    public void updateExam(ExamInfoEntity examInfoEntity) {
        // Writes nothing: the stored USER_CHOOSE value for this exam id is read and copied into
        // examInfoEntity.userChoose, replacing what the caller held. If no row matches or the
        // query fails, the field stays unchanged.
        Database database = getDaoSession().getDatabase();
        String str = String.format("select %s from %s where %s=?",
                ExamInfoEntityDao.Properties.UserChoose.columnName,
                "EXAM_INFO_ENTITY",
                ExamInfoEntityDao.Properties.Id.columnName);
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(str, new String[]{String.valueOf(examInfoEntity.id)});
            if (cursor != null && cursor.moveToFirst()) {
                examInfoEntity.userChoose = cursor.getString(0);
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
     * 更新句子表---部分更新
     */
    public void updateSentence(SentenceInfoEntity sentenceInfoEntity) {
        // Binds the entity to this DAO's session, through SentenceInfoEntityDao.attachEntity,
        // before its fields are refreshed.
        getDaoSession().getSentenceInfoEntityDao().attachEntity(sentenceInfoEntity);

        Database database = getDaoSession().getDatabase();
        String str = String.format("select %s,%s,%s from %s where %s=?", SentenceInfoEntityDao.Properties.Score.columnName,
                SentenceInfoEntityDao.Properties.ReCommit.columnName,
                SentenceInfoEntityDao.Properties.SpeechScore.columnName,
                SentenceInfoEntityDao.TABLENAME,
                SentenceInfoEntityDao.Properties.Id.columnName);
        Cursor cursor = null;
        try {
            // The stored score, reCommit and speechScore overwrite the entity's in-memory values
            // while its other fields keep what the caller set; a missing row or a query error
            // leaves all three untouched.
            cursor = database.rawQuery(str, new String[]{String.valueOf(sentenceInfoEntity.id)});
            if (cursor != null && cursor.moveToFirst()) {
                sentenceInfoEntity.score = cursor.getInt(0);
                sentenceInfoEntity.reCommit = cursor.getInt(1);
                sentenceInfoEntity.speechScore = cursor.getInt(2);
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
     * Blanks VALUE for each spelled word of the given sentence whose SCORE is not 100, so
     * full-score words keep their answer: for sentence 7 with words scored 100 and 60, the first
     * stays and the second is emptied. The id is formatted into the SQL as a number.
     */
    public void deleteSpellById(long sentenceId) {
        Database database = getDaoSession().getDatabase();
        String sql = String.format(Locale.getDefault(), "update %s set %s ='' WHERE %s=%d and %s!=100"
                , "SPELL_WORD", SpellWordDao.Properties.Value.columnName,
                SpellWordDao.Properties.SentenceId.columnName, sentenceId,
                SpellWordDao.Properties.Score.columnName);
        database.execSQL(sql);
    }

    public void putVideoResult(VideoResultEntity resultEntity) {
        getDaoSession().getVideoResultEntityDao().insertOrReplace(resultEntity);
    }

    public TodayExamInfo getTodayResultInfo() {
        TodayExamInfo resultEntity = new TodayExamInfo();
        // The count and the query below share this one start-of-day instant, so both figures cover
        // the same window.
        long todayZero = DateTools.getTodayZero();
        resultEntity.todayCount = getTodayCount(todayZero);
        try {
            List<VideoResultEntity> todayPoints = getDaoSession().getVideoResultEntityDao()
                    .queryBuilder()
                    .where(VideoResultEntityDao.Properties.Time.ge(todayZero))
                    .orderAsc(VideoResultEntityDao.Properties.Point)
                    .list();
            // An empty list throws here; the catch leaves todayMinPoint at its default. The list
            // is sorted by point, lowest first, and this reads its first element.
            VideoResultEntity result = todayPoints.get(0);
            resultEntity.todayMinPoint = result.getPoint();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultEntity;
    }

    private static int planTime;

    public boolean getTodaySignable() {//今日签到
        // Signable only when today's synced use time is strictly greater than planTime; equal time
        // does not count, and planTime is whatever getInstance loaded.
        return UseTimeDbManager.getInstance().getTodaySyncTime() > planTime;
    }

    /**
     * 获取今天已考试数量
     */
    public int getTodayCount(long todayZero) {
        // Zero means the caller passed no start-of-day value, so it is computed here; a query
        // failure reports zero exams.
        if (todayZero == 0)
            todayZero = DateTools.getTodayZero();
        try {
            return (int) getDaoSession().getVideoResultEntityDao().queryBuilder()
                    .where(VideoResultEntityDao.Properties.Time.ge(todayZero)).count();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 根据id查询结果
     */
    public VideoResultEntity getVideoResultById(int vid) {
        try {
            // unique() gives null when no result has this video id and throws when several do; the
            // catch turns that and any other failure into null as well.
            return getDaoSession().getVideoResultEntityDao().queryBuilder()
                    .where(VideoResultEntityDao.Properties.Video_id.eq(vid)).unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 查询出需要同步的结果列表
     */
    public List<VideoResultEntity> getUnSyncResult() {
        try {
            // Returns null rather than an empty list when the query fails, so callers have to
            // check for null.
            return getDaoSession().getVideoResultEntityDao().queryBuilder()
                    .where(VideoResultEntityDao.Properties.IsSync.eq(false))
                    .build()
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 更新结果为已同步
     */
    public void updateUnSyncResult() {
        try {
            Database database = getDaoSession().getDatabase();
            // No WHERE clause: IS_SYNC becomes 1 on every result row, including rows saved after
            // getUnSyncResult ran.
            String sql = String.format("update %s set %s=1",
                    "VIDEO_RESULT_ENTITY",
                    VideoResultEntityDao.Properties.IsSync.columnName);
            database.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void putVideoSpeechResult(VideoSpeechResultEntity resultEntity) {
        getDaoSession().getVideoSpeechResultEntityDao().insertOrReplace(resultEntity);
    }

    /**
     * 根据id查询结果
     */
    public VideoSpeechResultEntity getVideoSpeechResultById(int vid) {
        try {
            return getDaoSession().getVideoSpeechResultEntityDao().queryBuilder()
                    .where(VideoSpeechResultEntityDao.Properties.Video_id.eq(vid)).unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 查询出需要同步的结果列表
     */
    public List<VideoSpeechResultEntity> getSpeechUnSyncResult() {
        try {
            // Same null-on-failure rule as getUnSyncResult.
            return getDaoSession().getVideoSpeechResultEntityDao().queryBuilder()
                    .where(VideoSpeechResultEntityDao.Properties.IsSync.eq(false))
                    .build()
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 更新结果为已同步
     */
    public void updateSpeechUnSyncResult() {
        try {
            Database database = getDaoSession().getDatabase();
            // Like updateUnSyncResult, this flags every speech result row, with no filter.
            String sql = String.format("update %s set %s=1",
                    "VIDEO_SPEECH_RESULT_ENTITY",
                    VideoSpeechResultEntityDao.Properties.IsSync.columnName);
            database.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除测试记录
     */
    public void clearRecord(int vid) {
        // Spelled words are found through the sentence table: each word whose sentenceId belongs
        // to a sentence of this video is deleted.
        String deleteSpell = String.format(Locale.getDefault(), "delete from %s where %s in(select %s from %s where %s=%d)",
                "SPELL_WORD", SpellWordDao.Properties.SentenceId.columnName,
                SentenceInfoEntityDao.Properties.Id.columnName, SentenceInfoEntityDao.TABLENAME,
                SentenceInfoEntityDao.Properties.Vid.columnName, vid);
        // Sentence rows are kept, but all their columns except id, vid and speech score are set to
        // an empty string; getClearColumns ends with a space, which separates its last assignment
        // from WHERE.
        String updateSentence = String.format(Locale.getDefault(), "update %s SET %sWHERE %s=%d",
                SentenceInfoEntityDao.TABLENAME, getClearColumns(),
                SentenceInfoEntityDao.Properties.Vid.columnName, vid);
        String deleteExam = String.format(Locale.getDefault(), "delete from %s where %s=%d",
                "EXAM_INFO_ENTITY", ExamInfoEntityDao.Properties.Vid.columnName, vid);
        String deleteResult = String.format(Locale.getDefault(), "delete from %s where %s=%d",
                "VIDEO_RESULT_ENTITY", VideoResultEntityDao.Properties.Video_id.columnName, vid);

        Database database = getDaoSession().getDatabase();
        // All four statements share one transaction: an SQLException skips
        // setTransactionSuccessful, so endTransaction rolls back every statement and the error is
        // only logged.
        database.beginTransaction();
        try {
            database.execSQL(deleteSpell);
            database.execSQL(updateSentence);
            database.execSQL(deleteExam);
            database.execSQL(deleteResult);
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 生成清空句子表字段的SET子句（保留id、vid和口语分数）
     */
    private String getClearColumns() {
        SentenceInfoEntityDao sentenceInfoEntityDao = getDaoSession().getSentenceInfoEntityDao();
        String[] columns = sentenceInfoEntityDao.getAllColumns();
        StringBuilder stringBuilder = new StringBuilder();
        // Builds a column='' , pair for each column except id, vid and speech score.
        for (String column : columns) {
            if (SentenceInfoEntityDao.Properties.Id.columnName.equals(column)
                    || SentenceInfoEntityDao.Properties.Vid.columnName.equals(column)
                    || SentenceInfoEntityDao.Properties.SpeechScore.columnName.equals(column))
                continue;
            stringBuilder.append(column);
            stringBuilder.append("='' ,");
        }
        // Drops only the final comma: with columns START_TIME and EN the result is START_TIME=''
        // ,EN='' plus a trailing space, ready to be followed directly by WHERE.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    /**
     * 清除口语测试记录
     */
    public void clearSpeechRecord(int vid) {
        // Removes only speech data: SpeechEntity rows linked to this video's sentences and the
        // video's speech result. Sentences, their speech scores, spelled words and exam rows stay
        // as they are, and a failure rolls both deletes back as in clearRecord.
        String deleteSpell = String.format(Locale.getDefault(), "delete from %s where %s in(select %s from %s where %s=%d)",
                "SPEECH_ENTITY", SpeechEntityDao.Properties.SentenceId.columnName,
                SentenceInfoEntityDao.Properties.Id.columnName, SentenceInfoEntityDao.TABLENAME,
                SentenceInfoEntityDao.Properties.Vid.columnName, vid);
        String deleteResult = String.format(Locale.getDefault(), "delete from %s where %s=%d",
                "VIDEO_SPEECH_RESULT_ENTITY", VideoSpeechResultEntityDao.Properties.Video_id.columnName, vid);

        Database database = getDaoSession().getDatabase();
        database.beginTransaction();
        try {
            database.execSQL(deleteSpell);
            database.execSQL(deleteResult);
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

}
