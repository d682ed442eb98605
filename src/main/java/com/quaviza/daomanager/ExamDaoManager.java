/*
 * Keeps a per-user local SQLite database of exam columns, the topic ids under each column with a
 * studied status, and cached topic content stored as JSON. One lazily created instance opens the
 * database on first use through getDaoMaster and keeps it open until close clears it, so the next
 * call reopens it. A column refresh first runs deleteContentUpdate, which drops cached content for
 * columns whose version rose. It then rewrites the topic and column rows under one parent in a
 * single transaction, keeping studied marks. Reads join columns with topic ids to count studied
 * and total topics per column, and several public methods wrap the blocking work in RxJava
 * Observables that run on the computation scheduler and deliver on the Android main thread.
 */
package com.quaviza.daomanager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dao.exam.DaoMaster;
import com.dao.exam.DaoSession;
import com.dao.exam.ExamColumnList;
import com.dao.exam.ExamColumnListDao;
import com.dao.exam.ExamTopicContent;
import com.dao.exam.ExamTopicContentDao;
import com.dao.exam.ExamTopicId;
import com.dao.exam.ExamTopicIdDao;
import com.quaviza.BaseApplication;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.http.JVolleyUtils;
import com.news.utils.JsonFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 考试栏目与题目的本地数据库
 */
public class ExamDaoManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread that skips the
     * lock still sees a fully constructed instance.
     */
    private static volatile ExamDaoManager instance;

    /**
     * Null until the first getDaoMaster call and again after close; every database access goes
     * through getDaoMaster, which reopens it when null.
     */
    private DaoMaster daoMaster;

    private ExamDaoManager() {
    }

    /**
     * The outer check avoids locking once the instance exists; the inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static ExamDaoManager getInstance() {
        if (null == instance) {
            synchronized (ExamDaoManager.class) {
                if (null == instance) {
                    instance = new ExamDaoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so callers on computation threads and the main thread cannot open two helpers
     * at once. The file name comes from the user id, e.g. user 42 gives exam_42.db. Once opened,
     * the same master is returned even if the user id changes, until close resets it.
     */
    protected synchronized DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            String dbname = String.format("exam_%s.db", JVolleyUtils.getInstance().userId);
            SQLiteDatabase db = new DaoMaster.DevOpenHelper(BaseApplication.getInstance(), dbname,
                    null).getWritableDatabase();
            daoMaster = new DaoMaster(db);
        }
        return daoMaster;
    }

    /**
     * Nulling the field lets the next getDaoMaster open the file for the current user id. If
     * closing throws, the exception is only printed and the field keeps the old master.
     */
    public void close() {
        try {
            if (daoMaster != null) {
                daoMaster.getDatabase().close();
                daoMaster = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Measures the file for the current user id without opening it; File.length gives 0 for a
     * missing file, and any exception also yields 0.
     */
    public long getDbSize() {
        try {
            String dbName = String.format("exam_%s.db", JVolleyUtils.getInstance().userId);
            File dir = BaseApplication.getInstance().getApplicationContext().getDatabasePath(dbName);
            return dir.length();
        } catch (Exception e) {
            return 0;
        }
    }

    /*
     每次更新栏目列表， 先插入topic, 再插columnlist列表
      */
    public Observable<Void> insertColumnList(final List<ExamColumnList> list,
                                             final int searchType, final int pColumnId) {
        // Nothing runs until subscription. The list is emitted once, the map does the blocking
        // insert on a computation thread, and the subscriber gets a single null on the main
        // thread, or onError if the insert threw.
        return Observable.just(list)
                .map(new Func1<List<ExamColumnList>, Void>() {
                    @Override
                    public Void call(List<ExamColumnList> list) {
                        insertColumnListSync(list, searchType, pColumnId);
                        return null;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void insertColumnListSync(final List<ExamColumnList> list,
                                      int searchType, int pColumnId) {
        // Must run before the column rows are deleted below, because it compares incoming versions
        // with the stored EXAM_COLUMN_LIST rows. It runs outside the transaction, so its deletions
        // stay even if the transaction rolls back.
        deleteContentUpdate(list);

        final SQLiteDatabase database = getDaoMaster().getDatabase();
        // Studied ids are read before the topic rows are deleted so that getInsertTopicIdSql can
        // carry status 1 into the reinserted rows; the result is null when nothing is studied.
        final ArrayList<Integer> allTopicId = getAlreadyTopicList(database);
        // Deletes and inserts commit together; an exception skips setTransactionSuccessful,
        // endTransaction rolls everything back, and the exception reaches the Observable.
        database.beginTransaction();
        try {
            //删除子章节
            String delColumnSql = String.format("delete from %s " +
                            "where %s=%s", "EXAM_COLUMN_LIST",
                    ExamColumnListDao.Properties.P_columnId.columnName,
                    pColumnId);
            // Removes topic rows only for the column ids present in the new list.
            database.execSQL(getDelTopicSql(list));
            // Removes every child row of pColumnId, so children missing from the new list
            // disappear while the new list is reinserted below.
            database.execSQL(delColumnSql);
            // Each statement holds at most 500 rows; the list is empty when no column carries
            // topics.
            for (String insertTopicSql : getInsertTopicIdSql(list, allTopicId)) {
                database.execSQL(insertTopicSql);
            }
            // With no columns the builder would end at the header, and the trailing-character
            // removal in getInsertColumnSql would cut into the header text.
            if (!list.isEmpty()) {
                database.execSQL(getInsertColumnSql(list, searchType, pColumnId));
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 获得已经学过的Id
     */
    private ArrayList<Integer> getAlreadyTopicList(SQLiteDatabase sqlDb) {
        Cursor c = null;
        // Stays null when the query returns no rows or fails, so callers must handle null, as
        // getInsertTopicIdSql does.
        ArrayList<Integer> allTopic = null;
        try {
            // Takes studied ids across all columns, so a topic marked studied under any column
            // counts as studied for every column that lists it.
            c = sqlDb.rawQuery(String.format("select %s from %s where %s=1",
                    ExamTopicIdDao.Properties.TopicId.columnName,
                    "EXAM_TOPIC_ID",
                    ExamTopicIdDao.Properties.Status.columnName), null);
            if (c != null && c.moveToFirst()) {
                allTopic = new ArrayList<>();

                do {
                    int id = c.getInt(0);
                    allTopic.add(id);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return allTopic;
    }

    /**
     * For columns 3 and 7 this builds "delete from EXAM_TOPIC_ID where <ColumnId> in(3,7);".
     */
    private String getDelTopicSql(List<ExamColumnList> list) {
        StringBuilder sb = new StringBuilder();
        sb.append("delete from ");
        sb.append("EXAM_TOPIC_ID");
        sb.append(" where ");
        sb.append(ExamTopicIdDao.Properties.ColumnId.columnName);
        sb.append(" in(");

        for (ExamColumnList columnList : list) {
            sb.append(columnList.getColumnId());
            sb.append(",");
        }

        // Only trims when an id was appended; on an empty list the last character is the opening
        // parenthesis, which must stay.
        if (!list.isEmpty()) {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append(");");

        return sb.toString();
    }

    /**
     * Builds multi-row inserts in batches of 500 rows; for example 1203 topics give three
     * statements of 500, 500 and 203 rows.
     */
    private ArrayList<String> getInsertTopicIdSql(final List<ExamColumnList> list,
                                                  final ArrayList<Integer> allTopicId) {
        final ArrayList<String> allSql = new ArrayList<>();
        int count = 0; // 每当count为500的时候，就append一个语句到语句集合中
        final StringBuilder sb = new StringBuilder();
        sbAddInsertSql(sb);

        for (ExamColumnList columnList : list) {
            // Columns without topics add no rows but are still rewritten by the column insert.
            if (columnList.topic_list == null || columnList.topic_list.isEmpty()) {
                continue;
            }
            for (ExamTopicId exam : columnList.topic_list) {
                if (allTopicId != null) {
                    // indexOf scans the whole studied list for each topic, so the cost grows with
                    // topics times studied ids.
                    if (allTopicId.indexOf(exam.getTopicId()) != -1) {
                        // Sets status on the caller's ExamTopicId object; a status is only raised
                        // to 1, never lowered.
                        exam.setStatus(1);
                    }
                }
                sb.append("(");
                sb.append(columnList.getColumnId());
                sb.append(",");
                sb.append(exam.getTopicId());
                sb.append(",");
                sb.append(exam.getStatus());
                sb.append(")");
                sb.append(",");

                count++;

                // The trailing comma becomes a semicolon, the statement is stored, and the builder
                // restarts with a fresh header for the next batch.
                if (count >= 500) {
                    count = 0;
                    sb.deleteCharAt(sb.length() - 1).append(";");
                    allSql.add(sb.toString());

                    //清空内容，加入新插入语句头部分
                    sb.delete(0, sb.length());
                    sbAddInsertSql(sb);
                }
            }
        }

        // When the row count is a multiple of 500 or zero, the builder holds only a header and is
        // dropped.
        if (count > 0) {
            sb.deleteCharAt(sb.length() - 1).append(";");
            allSql.add(sb.toString());
        }
        return allSql;
    }

    /**
     * Writes "insert into EXAM_TOPIC_ID(<ColumnId>,<TopicId>,<Status> ) values"; callers append
     * the "(a,b,c)," rows after it.
     */
    private void sbAddInsertSql(StringBuilder builder) {
        builder.append("insert into ");
        builder.append("EXAM_TOPIC_ID");
        builder.append("(");

        builder.append(ExamTopicIdDao.Properties.ColumnId.columnName);
        builder.append(",");
        builder.append(ExamTopicIdDao.Properties.TopicId.columnName);
        builder.append(",");
        builder.append(ExamTopicIdDao.Properties.Status.columnName);

        builder.append(" ) values");
    }

    /**
     * Builds one statement for all children; every row repeats searchType and pColumnId.
     * String.valueOf turns a null name into the text null, which is stored as is.
     */
    private String getInsertColumnSql(List<ExamColumnList> list,
                                      int searchType, int pColumnId) {
        StringBuilder sb = new StringBuilder();
        sb.append("insert into ");
        sb.append("EXAM_COLUMN_LIST");
        sb.append("(");

        sb.append(ExamColumnListDao.Properties.SearchType.columnName);
        sb.append(",");
        sb.append(ExamColumnListDao.Properties.P_columnId.columnName);
        sb.append(",");
        sb.append(ExamColumnListDao.Properties.Version.columnName);
        sb.append(",");
        sb.append(ExamColumnListDao.Properties.ColumnId.columnName);
        sb.append(",");
        sb.append(ExamColumnListDao.Properties.Type.columnName);
        sb.append(",");
        sb.append(ExamColumnListDao.Properties.Name.columnName);

        sb.append(" ) values");

        //插入
        for (ExamColumnList columnList : list) {
            sb.append("(");
            sb.append(searchType);
            sb.append(",");
            sb.append(pColumnId);
            sb.append(",");
            sb.append(columnList.getVersion());
            sb.append(",");
            sb.append(columnList.getColumnId());
            sb.append(",");
            sb.append(columnList.getType());
            sb.append(",");
            sb.append("\"");

            // 名称中的双引号需转义
            sb.append(String.valueOf(columnList.getName()).replace("\"", "\"\""));
            sb.append("\"");

            sb.append("),");
        }

        //去掉最后的","
        sb.deleteCharAt(sb.length() - 1).append(";");

        return sb.toString();
    }

    /**
     * 根据父栏目ID查子栏目列表
     *
     * @param parentColumnId 父栏目id
     */
    public Observable<List<ExamColumnList>> getColumnListByParentId(final int parentColumnId) {
        // Emits the child list on the main thread, or null when the parent has no children with
        // topics.
        return Observable.just(parentColumnId)
                .map(new Func1<Integer, List<ExamColumnList>>() {
                    @Override
                    public List<ExamColumnList> call(Integer parentColumnId) {
                        return getColumnListByParentIdSync(parentColumnId);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private List<ExamColumnList> getColumnListByParentIdSync(final int parentColumnId) {
        // The query inner-joins columns with topic rows on column id, filters by parent and groups
        // by column. sum(status) counts studied topics while statuses are 0 or 1. For topics with
        // statuses 1, 0 and 1 it gives FinishCount 2 and TotalCount 3. Columns with no topic rows
        // are left out.
        String columnIdn = ExamColumnListDao.Properties.P_columnId.columnName;
        String columnId = ExamColumnListDao.Properties.ColumnId.columnName;
        String name = ExamColumnListDao.Properties.Name.columnName;
        String type = ExamColumnListDao.Properties.Type.columnName;
        String finishCount = ExamColumnListDao.Properties.FinishCount.columnName;
        String totalCount = ExamColumnListDao.Properties.TotalCount.columnName;
        String topicStatus = ExamTopicIdDao.Properties.Status.columnName;

        // 统计每个栏目下已学题目数和题目总数
        String sql = String.format(
                "select %s.%s, %s.%s ,%s.%s,sum(%s.%s) as %s ,count(%s.%s) as %s from %s inner join %s on %s.%s = %s.%s where %s.%s=%s group by %s.%s",

                "EXAM_COLUMN_LIST", type,
                "EXAM_COLUMN_LIST", columnId,
                "EXAM_COLUMN_LIST", name,
                "EXAM_TOPIC_ID", topicStatus, finishCount,
                "EXAM_TOPIC_ID", topicStatus, totalCount,
                "EXAM_COLUMN_LIST",
                "EXAM_TOPIC_ID", "EXAM_COLUMN_LIST", columnId,
                "EXAM_TOPIC_ID", columnId, "EXAM_COLUMN_LIST", columnIdn, parentColumnId, "EXAM_COLUMN_LIST", columnId);

        // loadAndCloseCursor closes the cursor; the aliases in the query match the FinishCount and
        // TotalCount column names it looks up.
        return loadAndCloseCursor(getDaoMaster().getDatabase().rawQuery(sql, null));
    }

    /**
     * Column indexes are looked up once, by name. The result stays null for a null or empty
     * cursor. On an exception the rows read so far are returned. Version and other fields not
     * selected keep their defaults.
     */
    private static List<ExamColumnList> loadAndCloseCursor(Cursor cursor) {
        List<ExamColumnList> result = null;
        try {
            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    result = new ArrayList<>();

                    int columnIdTdx = cursor
                            .getColumnIndex(ExamColumnListDao.Properties.ColumnId.columnName);
                    int nameIdx = cursor.getColumnIndex(ExamColumnListDao.Properties.Name.columnName);
                    int typeIdx = cursor.getColumnIndex(ExamColumnListDao.Properties.Type.columnName);
                    int finishCount = cursor.getColumnIndex(ExamColumnListDao.Properties.FinishCount.columnName);
                    int totalCount = cursor.getColumnIndex(ExamColumnListDao.Properties.TotalCount.columnName);

                    do {
                        ExamColumnList entity = new ExamColumnList();
                        entity.setColumnId(cursor.getInt(columnIdTdx));
                        entity.setName(cursor.getString(nameIdx));
                        entity.setType(cursor.getInt(typeIdx));
                        entity.setFinishCount(cursor.getInt(finishCount));
                        entity.setTotalCount(cursor.getInt(totalCount));
                        result.add(entity);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * 逐个更新或插入题目id
     */
    public void updateTopicIds(final List<ExamTopicId> list, int columnId) {
        // No transaction wraps the loop; each id costs a query plus possibly one write, and writes
        // done before a failure stay.
        DaoSession navDaoSession = getDaoMaster().newSession();
        for (int i = 0; i < list.size(); i++) {
            // Looks up by topic id alone, in any column, and only the first match is checked.
            List<ExamTopicId> mDataList = navDaoSession.queryRaw(ExamTopicId.class,
                    String.format(Locale.getDefault(), "where %s=%d ", ExamTopicIdDao.Properties.TopicId.columnName, list.get(i).getTopicId()));
            //已存在时：本地已学过或传入状态为0则跳过，否则标记为已学；本地不存在则插入
            if (mDataList != null && !mDataList.isEmpty()) {
                if (mDataList.get(0).getStatus() == 1) {
                    continue;
                }
                if (list.get(i).getStatus() == 0) {
                    continue;
                }

                mDataList.get(0).setStatus(1);
                navDaoSession.update(mDataList.get(0));
            } else {
                // The new row takes the caller's object, with position set to its index in the
                // list (the third element gets 2) and the given columnId; its status is whatever
                // the caller set.
                ExamTopicId obj = list.get(i);
                obj.setPosition(i);
                obj.setColumnId(columnId);
                navDaoSession.insert(obj);
            }
        }
    }


    //获得所有没学习过的topicId;
    public List<ExamTopicId> queryUnStudyByColumnId(int columnId) {
        // In SQLite "==" compares like "=", so this returns the column's rows with status 0.
        DaoSession navDaoSession = getDaoMaster().newSession();
        List<ExamTopicId> mDataList = navDaoSession.queryRaw(ExamTopicId.class, String.format(Locale.getDefault(),
                "where %s=%d and %s==0", ExamTopicIdDao.Properties.ColumnId.columnName, columnId, ExamTopicIdDao.Properties.Status.columnName));
        return mDataList;
    }

    /**
     * Returns an empty list, never null, when there are no rows or the query fails; no order by is
     * given.
     */
    public List<Integer> queryAllTopicByColumnId(int columnId) {
        Cursor cursor = null;
        List<Integer> list = new ArrayList<>();

        DaoSession navDaoSession = getDaoMaster().newSession();
        String sql = String.format(Locale.getDefault(),
                "select %s from %s where %s=%d ",
                ExamTopicIdDao.Properties.TopicId.columnName,
                "EXAM_TOPIC_ID",
                ExamTopicIdDao.Properties.ColumnId.columnName,
                columnId);
        try {
            cursor = navDaoSession.getDatabase().rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    list.add(cursor.getInt(0));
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

    /**
     * @param columnIds 以逗号分隔的栏目id
     * @return 这些栏目下所有没有内容缓存的topicId
     */
    public List<Integer> queryAllUnDownloadTopicByColumnIds(String columnIds) {
        // columnIds is inserted verbatim into in(...), so it must already be integers joined by
        // commas such as "3,7". Topic ids returned by the subquery on EXAM_TOPIC_CONTENT are
        // excluded.
        Cursor cursor = null;
        List<Integer> list = new ArrayList<>();

        DaoSession navDaoSession = getDaoMaster().newSession();
        String sql = String.format(Locale.getDefault(),
                "select %s from %s where %s in(%s) and %s not in" +
                        "(select %s from %s " +
                        "where %s!=\"\")",
                ExamTopicIdDao.Properties.TopicId.columnName,
                "EXAM_TOPIC_ID",
                ExamTopicIdDao.Properties.ColumnId.columnName,
                columnIds,
                ExamTopicIdDao.Properties.TopicId.columnName,
                ExamTopicIdDao.Properties.TopicId.columnName,
                "EXAM_TOPIC_CONTENT",
                ExamTopicContentDao.Properties.Content.columnName);
        try {
            cursor = navDaoSession.getDatabase().rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    list.add(cursor.getInt(0));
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

    /**
     * @param columnId 栏目id
     * @return 该栏目下所有没有内容缓存的topicId
     */
    public List<Integer> queryAllUnDownloadTopicByColumnId(int columnId) {
        // The single-column form of the query above, with the same subquery exclusion and an empty
        // list on no rows or failure.
        Cursor cursor = null;
        List<Integer> list = new ArrayList<>();

        DaoSession navDaoSession = getDaoMaster().newSession();
        String sql = String.format(Locale.getDefault(),
                "select %s from %s where %s=%d and %s not in(select %s from %s " +
                        "where %s!=\"\")",
                ExamTopicIdDao.Properties.TopicId.columnName,
                "EXAM_TOPIC_ID",
                ExamTopicIdDao.Properties.ColumnId.columnName,
                columnId,
                ExamTopicIdDao.Properties.TopicId.columnName,
                ExamTopicIdDao.Properties.TopicId.columnName,
                "EXAM_TOPIC_CONTENT",
                ExamTopicContentDao.Properties.Content.columnName);
        try {
            cursor = navDaoSession.getDatabase().rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    list.add(cursor.getInt(0));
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

    /**
     * Updates every row with this topic id, across all columns, to the given status with no range
     * check.
     */
    public void updateStatusByTopicId(int topicId, int status) {
        DaoSession navDaoSession = getDaoMaster().newSession();
        String sql = String.format(Locale.getDefault(), "update %s set %s=%d where %s=%d",
                "EXAM_TOPIC_ID",
                ExamTopicIdDao.Properties.Status.columnName,
                status,
                ExamTopicIdDao.Properties.TopicId.columnName,
                topicId);
        navDaoSession.getExamTopicIdDao().getDatabase().execSQL(sql);
    }

    /**
     * Ids (4, 9) become "4,9" and both rows get status 1; the early return matters because
     * deleteCharAt on an empty builder would throw.
     */
    public void updateStatusByTopicIds(int... topicIds) {
        if (topicIds == null || topicIds.length == 0) {
            return;
        }
        StringBuilder topicIdBuilder = new StringBuilder();
        for (int topicId : topicIds) {
            topicIdBuilder.append(topicId).append(',');
        }
        topicIdBuilder.deleteCharAt(topicIdBuilder.length() - 1);
        DaoSession navDaoSession = getDaoMaster().newSession();
        String sql = String.format(Locale.getDefault(), "update %s set %s=%d where %s in (%s)",
                "EXAM_TOPIC_ID",
                ExamTopicIdDao.Properties.Status.columnName,
                1,
                ExamTopicIdDao.Properties.TopicId.columnName,
                topicIdBuilder.toString());
        navDaoSession.getExamTopicIdDao().getDatabase().execSQL(sql);
    }

    /**
     * Same as the varargs form; unboxing a null element throws NullPointerException before any SQL
     * runs.
     */
    public void updateStatusByTopicIds(ArrayList<Integer> topicIds) {
        if (topicIds == null || topicIds.size() == 0) {
            return;
        }
        StringBuilder topicIdBuilder = new StringBuilder();
        for (int topicId : topicIds) {
            topicIdBuilder.append(topicId).append(',');
        }
        topicIdBuilder.deleteCharAt(topicIdBuilder.length() - 1);
        DaoSession navDaoSession = getDaoMaster().newSession();
        String sql = String.format(Locale.getDefault(), "update %s set %s=%d where %s in (%s)",
                "EXAM_TOPIC_ID",
                ExamTopicIdDao.Properties.Status.columnName,
                1,
                ExamTopicIdDao.Properties.TopicId.columnName,
                topicIdBuilder.toString());
        navDaoSession.getExamTopicIdDao().getDatabase().execSQL(sql);
    }

    //************************************************************
    //EXAM_TOPIC_CONTENT 题目内容缓存
    //************************************************************
    public Observable<Boolean> insertContentAsync(final ArrayList<TopicQuestionEntity> topicQuestions) {
        // Emits the boolean from insertContent on the main thread.
        return Observable.just(topicQuestions)
                .map(new Func1<ArrayList<TopicQuestionEntity>, Boolean>() {
                    @Override
                    public Boolean call(ArrayList<TopicQuestionEntity> topicQuestions) {
                        return insertContent(topicQuestions);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Skips non-positive ids and entries whose JSON is empty. Returns false for null or empty
     * input or on any exception, yet rows written before the exception stay, as there is no
     * transaction. Returns true even if every entry was skipped.
     */
    public boolean insertContent(final ArrayList<TopicQuestionEntity> topicQuestions) {
        if (topicQuestions == null || topicQuestions.isEmpty()) {
            return false;
        }
        ExamTopicContent content;
        try {
            DaoSession mDaoSession = getDaoMaster().newSession();
            for (TopicQuestionEntity question : topicQuestions) {
                if (question.topicid <= 0) {
                    continue;
                }
                String json = JsonFactory.toJson(question);
                if (TextUtils.isEmpty(json)) {
                    continue;
                }
                content = new ExamTopicContent(null, question.topicid, json);
                mDaoSession.insertOrReplace(content);
            }
        } catch (Exception e) {
            return false;
        }
        return true;

    }

    /**
     * 把题目加入到缓存
     *
     * @param topicId topicId
     * @param content 题目内容
     */
    public void insertContent(int topicId, String content) {
        // Only an id of 0 is rejected, so negative ids are stored here, unlike the list form.
        if (topicId == 0 || TextUtils.isEmpty(content)) {
            return;
        }
        DaoSession mDaoSession = getDaoMaster().newSession();
        mDaoSession.getExamTopicContentDao().insertOrReplace(new ExamTopicContent(null, topicId, content));
    }

    /**
     * Runs only the version-based content cleanup, without rewriting column or topic rows.
     */
    public Observable<Void> deleteContentUpdateAsync(final List<ExamColumnList> list) {
        return Observable.just(list)
                .map(new Func1<List<ExamColumnList>, Void>() {
                    @Override
                    public Void call(List<ExamColumnList> list) {
                        deleteContentUpdate(list);
                        return null;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * For each incoming column with a stored row and a strictly higher version, the replace_list
     * ids are collected. For example, stored version 2, incoming version 3 and replace_list [11,
     * 12] give "11,12". New columns with no stored row are skipped. A failure for one column is
     * printed and the loop goes on.
     */
    private void deleteContentUpdate(List<ExamColumnList> list) {
        try {
            //版本更新的栏目，删除其replace_list中题目的内容缓存
            StringBuilder builder = new StringBuilder();
            DaoSession allDaoSession = getDaoMaster().newSession();
            for (ExamColumnList bean : list) {
                try {
                    ExamColumnList columnList = allDaoSession.queryBuilder(ExamColumnList.class).where(ExamColumnListDao.Properties.ColumnId.eq(bean.getColumnId())).unique();
                    if (columnList == null || bean.getVersion() <= columnList.getVersion()) {
                        continue;
                    }
                    if (bean.replace_list == null || bean.replace_list.isEmpty()) {
                        continue;
                    }

                    for (ExamTopicId id : bean.replace_list) {
                        builder.append(id.getTopicId());
                        builder.append(",");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //不能等于0
            if (builder.length() > 1) {
                builder.deleteCharAt(builder.length() - 1);
                deleteContent(builder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //bean.replace_list 要删除的id列表
    //删除topic内容缓存
    private void deleteContent(String ids) {
        // ids goes into in(...) verbatim and must be integers joined by commas.
        if (ids == null || TextUtils.isEmpty(ids)) {
            return;
        }
        String sql = String.format("DELETE FROM %s WHERE %s in(%s)",
                "EXAM_TOPIC_CONTENT", ExamTopicContentDao.Properties.TopicId.columnName, ids);
        getDaoMaster().getDatabase().execSQL(sql);
    }

    //内容查询
    public String queryContent(int topicId) {
        //处理id为0
        if (topicId == 0) {
            // An id of 0 returns an empty string without opening the database.
            return "";
        }

        ExamTopicContent content;
        String result;
        try {
            DaoSession mDaoSession = getDaoMaster().newSession();

            // uniqueOrThrow throws when no row matches, which the catch turns into an empty
            // string; a stored null content is returned as null.
            content = mDaoSession.queryBuilder(ExamTopicContent.class)
                    .where(ExamTopicContentDao.Properties.TopicId.eq(topicId))
                    .uniqueOrThrow();

            result = content.getContent();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }

        //处理返回空的情况，可能内容不存在
        return result;
    }

    //delete
    public void delAllContent() {
        // Clears only cached content; column and topic rows, including studied status, stay.
        try {
            DaoSession mDaoSession = getDaoMaster().newSession();

            mDaoSession.deleteAll(ExamTopicContent.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
