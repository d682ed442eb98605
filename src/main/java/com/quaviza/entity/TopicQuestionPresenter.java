/*
 * Keeps per-user local caches of exercise data in four xUtils databases, each named from a prefix
 * plus the current user's ID and opened at the shared db_version: passages (TopicQuestionEntity),
 * choice questions (QuestionEntity), per-column page progress (QuesionPage) and column-to-topic ID
 * lists (QuesionsIds). Each static method opens its database through the matching getter and runs
 * one save or query, so the user ID is read afresh on every call. Database failures reach the
 * caller as exceptions.
 */
package com.quaviza.entity;

import com.quaviza.BaseApplication;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.io.Serializable;
import java.util.List;

/**
 * 题目数据库缓存
 */
public class TopicQuestionPresenter implements Serializable {

    /**
     * One version number shared by all four databases, so changing it affects each of them.
     */
    public final static int db_version = 9;
    public final static String db_prefix = "QuestionTopicsDb";
    public final static String db_prefix2 = "QuestionChoicesDb";

    /**
     * The file name ends with the user ID, so each signed-in user gets a separate cache; user 42
     * opens QuestionTopicsDb_42.
     */
    public static DbUtils getDb() {
        return DbUtils.create(BaseApplication.getInstance(),
                db_prefix + "_" + BaseApplication.getInstance().userID, db_version, null);
    }

    public static DbUtils getDb2() {
        return DbUtils.create(BaseApplication.getInstance(),
                db_prefix2 + "_" + BaseApplication.getInstance().userID, db_version, null);
    }

    public final static String db_colun = "QuestionColumDb";
    public final static String db_column_ids = "QuestionTopicIdsDb";

    /**
     * Unlike the topic and choice databases, the two column databases turn on xUtils debug output.
     */
    public static DbUtils getDbColumn() {
        return DbUtils.create(BaseApplication.getInstance(),
                db_colun + "_" + BaseApplication.getInstance().userID, db_version, null).configDebug(true);
    }

    public static DbUtils getDbCloumnIds() {
        return DbUtils.create(BaseApplication.getInstance(),
                db_column_ids + "_" + BaseApplication.getInstance().userID, db_version, null).configDebug(true);
    }

    //=======================topic start=============================

    public static void saveQuestionTopic(TopicQuestionEntity tbs) throws Exception {
        // getLastTopic sorts on this stamp, so the passage saved most recently here is the one it
        // returns; saveQuestionTopics skips the stamp and keeps whatever finishTime the entities
        // already carry.
        tbs.finishTime = System.currentTimeMillis();
        getDb().saveOrUpdate(tbs);
    }

    public static void saveQuestionTopics(List<TopicQuestionEntity> tbs) throws Exception {
        getDb().saveOrUpdateAll(tbs);
    }

    public static TopicQuestionEntity getQuestionTopic(int topicid) throws Exception {
        return getDb().findById(TopicQuestionEntity.class, topicid);
    }

    @Deprecated
    public static TopicQuestionEntity getLastTopic() throws Exception {
        // orderBy with true sorts descending, so findFirst yields the row with the largest
        // finishTime across every column.
        return getDb().findFirst(Selector.from(TopicQuestionEntity.class).orderBy("finishTime", true));
    }

    /**
     * Same newest-by-finishTime lookup, narrowed to rows whose columnid matches.
     */
    public static TopicQuestionEntity getLastTopic(int columnid) throws Exception {
        return getDb().findFirst(Selector.from(TopicQuestionEntity.class).where("columnid", "=", columnid).orderBy("finishTime", true));
    }
    //======================topic end============================


    //======================选择题start===============================

    public static List<QuestionEntity> getQuestionChoice(int topicid) throws Exception {
        // Questions live in a separate database from passages and are linked only by their topicid
        // column, so only those saved through saveQuestions are found here.
        return getDb2().findAll(Selector.from(QuestionEntity.class).where("topicid", "=", topicid));
    }

    public static QuestionEntity getQuestionOption(int qid) throws Exception {
        return getDb2().findById(QuestionEntity.class, qid);
    }

    /**
     * 保存选择题组
     *
     * @param tbs
     * @throws DbException
     */
    public static void saveQuestions(List<QuestionEntity> tbs) throws DbException {
        getDb2().saveOrUpdateAll(tbs);
    }

    //======================选择题end==============================

    //=================题组start====================================

    /**
     * 更新完成的当前页数，哪一句完成
     *
     * @param quesionPage
     * @throws Exception
     */
    public static void savePageQuesionIds(QuesionPage quesionPage) throws Exception {
        // QuesionPage is keyed by columnid, so this replaces the single progress row for that
        // column.
        getDbColumn().saveOrUpdate(quesionPage);
    }

    /**
     * 检查当前查询页码是否是该章节已完成的页码
     *
     * @param columnid
     * @param page
     * @return
     * @throws Exception
     */
    public static boolean checkIsFinishPage(int columnid, int page) throws Exception {
        // Expects savePageQuesionIds to have stored a page for this column first; the result is
        // true only when page equals finishPageIndex exactly.
        QuesionPage quesionPage = getQuesionPage(columnid);
        return page == quesionPage.finishPageIndex;
    }

    public static QuesionPage getQuesionPage(int columnid) throws Exception {
        return getDbColumn().findFirst(Selector.from(QuesionPage.class).where("columnid", "=", columnid));
    }

    public static void saveCloumnIdList(List<QuesionsIds> quesionsIds) throws Exception {
        // Rows are keyed by topicid, so saving an id that is already present under another column
        // moves it to the new columnid rather than adding a row.
        getDbCloumnIds().saveOrUpdateAll(quesionsIds);
    }

    public static List<QuesionsIds> getColumPageIds(int columnid, int page) throws Exception {
        // Pages are 1-based with 10 ids each: page 1 reads from offset 0, and page 3 skips 20 rows
        // and returns up to the next 10.
        return getDbCloumnIds().findAll(Selector
                .from(QuesionsIds.class)
                .where("columnid", "=", columnid)
                .limit(10)
                .offset((page - 1) * 10));
    }

    public static QuesionsIds getFirstColumnTopicId(int columnid) throws Exception {
        // No ordering is applied, so which matching row comes first is left to SQLite.
        return getDbCloumnIds().findFirst(Selector.from(QuesionsIds.class).where("columnid", "=", columnid));
    }

    public static List<QuesionsIds> getALLColumnTopicId(int columnid) throws Exception {
        return getDbCloumnIds().findAll(Selector.from(QuesionsIds.class).where("columnid", "=", columnid));
    }
    //===============题组end======================================

    public static class QuesionsIds implements Serializable {
        /**
         * topicid is the primary key, so each topic id maps to at most one column.
         */
        @Id
        @NoAutoIncrement
        public int topicid;
        @Column(column = "columnid")
        public int columnid;

        public QuesionsIds() {
        }

        public QuesionsIds(int topicid, int columnid) {
            this.topicid = topicid;
            this.columnid = columnid;
        }

        @Override
        public String toString() {
            return "QuesionsIds{" +
                    "topicid=" + topicid +
                    ", columnid=" + columnid +
                    '}';
        }
    }

    /**
     * One progress row per column, keyed by columnid.
     */
    public static class QuesionPage implements Serializable {
        @Id
        @NoAutoIncrement
        public int columnid;
        @Column(column = "pageCount")
        public int pageCount;
        @Column(column = "finishPageIndex")
        public int finishPageIndex;//完成的页面索引

        /**
         * Arguments come in the order pageCount, finishPageIndex, columnid, which differs from the
         * field order above.
         */
        public QuesionPage(int pageCount, int finishPageIndex, int columnid) {
            this.pageCount = pageCount;
            this.finishPageIndex = finishPageIndex;
            this.columnid = columnid;
        }

        public QuesionPage() {
        }

        @Override
        public String toString() {
            return "QuesionPage{" +
                    "columnid=" + columnid +
                    ", pageCount=" + pageCount +
                    ", finishPageIndex=" + finishPageIndex +
                    '}';
        }
    }
}
