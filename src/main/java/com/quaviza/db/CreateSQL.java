/*
 * Builds the CREATE TABLE statements for the app's local database as plain strings. Each static
 * method joins a fixed column list and returns it, with no fields, caching or shared state, so the
 * methods can be called in any order and as often as needed. Because every statement uses IF NOT
 * EXISTS, running it again leaves an existing table unchanged, even if the column list in its
 * method has since been edited. Most tables carry a col_user_id column, and several tie their
 * primary key or UNIQUE constraint to it so rows are kept apart per user.
 */
package com.quaviza.db;

/**
 * Holds only static methods and no state, so nothing needs an instance; methods without a modifier
 * can be reached only from code in the same package.
 */
public class CreateSQL {

    /**
     * 下载的app信息
     * appstatus="0"  app未下载
     * appstatus="1"  app待安装  下载鸟任务
     * appstatus="2"  app已安装
     * appflag="0" 默认状态
     * appflag="1" 下载鸟  下载任务
     */
    public static String getAppDownloadInfoSQL() {
        // Most columns here, including sizes and times such as totalBytes and downloadTime, are
        // declared TEXT. Only _id, appStatus, appflag and downloadProgress have other types, and
        // appStatus and appflag fall back to 0 when an insert leaves them out.
        String createSQL = "CREATE TABLE IF NOT EXISTS T_DOWNLOADAPPINFO ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "id TEXT ,"
                + "col_user_id TEXT ,"
                + "PLAY_COST TEXT ,"
                + "cid TEXT ,"
                + "description TEXT ,"
                + "icon TEXT ,"
                + "updateTime TEXT ,"
                + "totalBytes TEXT ,"
                + "downloadTime TEXT ,"
                + "appStatus INTEGER DEFAULT 0 ,"
                + "appflag INTEGER DEFAULT 0 ,"
                + "savedfilepath TEXT ,"
                + "mp3hits TEXT ,"
                + "mp3len TEXT ,"
                + "downUrl TEXT ,"
                + "downloadProgress REAL )";
        return createSQL;
    }


    public static String getMp3CategoryInfoSql() {
        // DOWN_COUNT starts at 0 when an insert omits it. No constraint stops the same C_ID from
        // being stored twice for one user.
        String createSql = "CREATE TABLE IF NOT EXISTS T_CATEGORY_INFO ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "C_ID TEXT ,"
                + "col_user_id TEXT ,"
                + "TITLE TEXT ,"
                + "DOWN_COUNT INTEGER DEFAULT 0 ,"
                + "ICON TEXT ,"
                + "mp3_type TEXT )";
        return createSql;
    }

    static String getSearchHistorySql() {
        // Stores only a key string. With no UNIQUE constraint the same key can appear in several
        // rows, and the autoincrement _id keeps the order in which they were inserted.
        String createSql = "CREATE TABLE IF NOT EXISTS T_SEARCH_HISTORY ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "C_KEY TEXT )";
        return createSql;
    }

    /**
     * 听课时间
     */
    static String getPlayMusicSql() {
        // The date, length and status columns all default to 0, so a row inserted with only
        // col_user_id still has numeric values in every other column.
        String createSql = "CREATE TABLE IF NOT EXISTS T_PLAY_TIME ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "col_user_id TEXT ,"
                + "col_date INTEGER DEFAULT 0 ,"
                + "col_time_len INTEGER DEFAULT 0 ,"
                + "col_status INTEGER DEFAULT 0 )";
        return createSql;
    }

    static String getSearchHotSql() {
        // Has the same one-column shape as T_SEARCH_HISTORY but is a separate table, so the rows
        // of the two never mix.
        String createSql = "CREATE TABLE IF NOT EXISTS T_SEARCH_HOT ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "C_KEY TEXT )";
        return createSql;
    }

    /**
     * 创建文章收藏表
     */
    static String getArticleCollectDbAdapter() {
        // Status and type default to 0. No uniqueness is declared on the user and article pair, so
        // duplicate rows for one article are possible unless callers check first.
        String createSql = "CREATE TABLE IF NOT EXISTS T_ARTICLE_COLLECT ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "col_user_id TEXT ,"
                + "col_article_id TEXT ,"
                + "col_article_title TEXT ,"
                + "col_article_catid TEXT ,"
                + "col_article_icon TEXT ,"
                + "col_article_download TEXT ,"
                + "col_article_lmpic TEXT ,"
                + "col_article_rank TEXT ,"
                + "col_article_updatetime TEXT ,"
                + "col_article_catname TEXT ,"
                + "col_article_status INTEGER DEFAULT 0 ,"
                + "col_article_type INTEGER DEFAULT 0 )";
        return createSql;
    }

    /**
     * 创建节目收藏表
     */
    static String getProgramCollectDbAdapter() {
        // col_program_is_book is declared BOOLEAN, unlike the other flags here, which are INTEGER
        // columns defaulting to 0.
        String createSql = "CREATE TABLE IF NOT EXISTS T_PROGRAM_COLLECT ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "col_user_id TEXT ,"
                + "col_program_id TEXT ,"
                + "col_program_icon TEXT ,"
                + "col_program_cat_name TEXT ,"
                + "col_program_index INTEGER DEFAULT 0 ,"
                + "col_program_vip_type INTEGER DEFAULT 0 ,"
                + "col_program_vip_free INTEGER DEFAULT 0 ,"
                + "col_program_is_book BOOLEAN ,"
                + "col_program_type INTEGER DEFAULT 0 ,"
                + "col_program_dir_type INTEGER DEFAULT 0 ,"
                + "col_program_status INTEGER DEFAULT 0 ,"
                + "col_program_num TEXT )";
        return createSql;
    }

    /**
     * 推荐节目导航
     */
    static String getRecommendNavigationDbAdapter() {
        // Holds one row per stored category for a user, keyed only by the autoincrement _id, with
        // nothing declared to prevent repeats.
        String createSql = "CREATE TABLE IF NOT EXISTS T_RECOMMEND_NAVIGATION ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "col_user_id TEXT ,"
                + "col_recommend_catid TEXT ,"
                + "col_recommend_catname TEXT ,"
                + "col_recommend_ TEXT )";
        return createSql;

    }

    static String getNewWordDbSql() {
        // String.format produces "CONSTRAINT word_user UNIQUE (col_word_content,col_user_id)". For
        // example, user u1 can store the word "apple" only once, while user u2 can still store
        // "apple". col_word_tag defaults to -1 and col_word_study_status to 1, so a newly inserted
        // word starts out untagged and marked for study.
        String createSql = "CREATE TABLE IF NOT EXISTS T_NEW_WORD ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "col_user_id TEXT ,"
                + "col_word_id TEXT ,"
                + "col_word_content TEXT ,"
                + "col_word_spell TEXT ,"
                + "col_word_spell_us TEXT ,"
                + "col_word_first TEXT ,"
                + "col_word_pronounciation TEXT ,"
                + "col_word_meaning TEXT ,"
                + "col_word_root TEXT ,"
                + "col_word_updatetime TEXT ,"
                + "col_word_cat_id INTEGER DEFAULT 0 ,"
                + "col_word_sync_status INTEGER DEFAULT 0 ,"
                + "col_word_study_status INTEGER DEFAULT 1 ," //单词学习状态 是否需要学习  1:需要学习  0:不需要学习
                + "col_word_change_time LONG DEFAULT 0 ," //本地上次修改的时间
                + "col_word_tag INTEGER DEFAULT -1 ," //单词的标签属性
                + "col_word_time_millis LONG DEFAULT 0 ," //添加时间
                + String.format("CONSTRAINT word_user UNIQUE (%s,%s)", "col_word_content", "col_user_id") + ")";
        return createSql;
    }

    static String getReadHistory() {
        // Records each history id per user. Nothing is declared to prevent the same id from being
        // stored repeatedly.
        String createSql = "CREATE TABLE IF NOT EXISTS T_READ_HISTORY ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "col_user_id TEXT ,"
                + "col_history_id TEXT )";
        return createSql;
    }

    /**
     * 词汇列表
     */
    static String getVocabList() {
        // col_one_day_task_num defaults to 1 and col_study_progress to 0. col_vocab_pass_count and
        // col_vocab_count have no default and stay null when left out of an insert.
        String createSql = "CREATE TABLE IF NOT EXISTS TABLE_VOCAB_LIST ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "col_user_id TEXT ,"
                + "col_vocab_id TEXT ,"//表ID
                + "col_vocab_title TEXT ,"//表名称
                + "col_vocab_pass_count INTEGER ,"
                + "col_vocab_count INTEGER ," //单词总数
                + "col_one_day_task_num INTEGER DEFAULT 1 ,"//每天学习的单词数量
                + "col_study_progress INTEGER DEFAULT 0 ,"//学习的进度
                + "col_is_select INTEGER DEFAULT 0 ,"//是否选择了
                + "col_vocab_db_url TEXT ,"//该typeID下的DB下载地址
                + "col_vocab_mp3_url TEXT ,"//该typeID下的DB对应的mp3下载地址
                + "col_vocab_mp3_us_url TEXT ,"//该typeID下的DB对应的mp3美音下载地址
                + "col_vocab_cat_name TEXT ,"//分组别名
                + "col_vocab_cat_id TEXT )";//分组ID
        return createSql;
    }

    //反背单词历史记录
    public static String getBackWordHistory() {
        // Holds one row per stored study session, keyed by the autoincrement _id. The time index,
        // study time and counts have no defaults.
        String createSql = "CREATE TABLE IF NOT EXISTS TABLE_BACK_WORD_HISTORY ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "col_user_id TEXT ,"
                + "col_back_word_time_index LONG ,"
                + "col_back_word_study_time INTEGER ,"
                + "col_back_word_num INTEGER ," //单词的总数
                + "col_back_word_level_num INTEGER )"; //单元的总数
        return createSql;
    }

    //反背单词记录 用来记录该表的背到哪一个单元了
    public static String getStudyProgramDb() {
        // This table has no _id column; its autoincrement key is col_study_progress_index. Several
        // progress rows can exist for the same user and vocab id, because that pair is not
        // constrained.
        String createSql = "CREATE TABLE IF NOT EXISTS TABLE_BACK_WORD_PROGRAM ("
                + "col_study_progress_index INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "col_user_id TEXT ,"
                + "col_study_time_index LONG ,"
                + "col_vocab_id TEXT ,"
                + "col_study_level_num INTEGER ," //记录背到哪一级
                + "col_study_level_index INTEGER )"; //记录背到第几个
        return createSql;
    }

    public static String getWordMp3() {
        // col_vocab_id is the primary key and there is no user column, so at most one download
        // flag is kept per vocab id, shared by all users.
        String createSql = "CREATE TABLE IF NOT EXISTS TABLE_WORD_MP3 ("
                + "col_vocab_id TEXT PRIMARY KEY,"
                + "IS_DOWNLOAD INTEGER )";
        return createSql;
    }


    /**
     * 单词分类
     */
    public static String getWordCategoryDb() {
        // There is no generated key, so col_word_category_id must be supplied by the caller. The
        // UNIQUE constraint built by String.format lets each user hold a given category id only
        // once; another user may reuse the same id.
        String createSql = "CREATE TABLE IF NOT EXISTS TABLE_NEW_WORD_CATEGORY ("
                + "col_word_category_id INTEGER ,"
                + "col_user_id TEXT ,"
                + "col_word_category_name TEXT ,"
                + "col_word_category_status INTEGER ,"//1:默认分类  0:自定义分类  3其他分类
                + "col_word_category_num INTEGER ,"//该分类的总数
                + "col_word_category_update_time LONG ,"//更新时间
                + String.format("CONSTRAINT NAME_USERID UNIQUE (%s,%s)", "col_word_category_id", "col_user_id") + ")";
        return createSql;
    }


    /**
     * 单词搜索历史记录
     */
    public static String getWordSearchHistory() {
        // Each search becomes a new row, with COL_WORD_UPDATE_TIME kept as an INTEGER.
        String createSql = "CREATE TABLE IF NOT EXISTS TABLE_WORD_SEARCH_HISTORY ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "col_user_id TEXT ,"
                + "COL_WORD_TEXT TEXT ,"
                + "COL_WORD_UPDATE_TIME INTEGER ," //字符串中表中最后添加的字符串的时间戳
                + "COL_WORD_DESC TEXT )";
        return createSql;
    }

    /**
     * 最新文章
     */
    public static String getLatestArticlesDb() {
        // Every column apart from _id is nullable and has no default, so an insert must supply
        // every value it later reads.
        String createSql = "CREATE TABLE IF NOT EXISTS TABLE_LATEST_ARTICLES ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "col_user_id TEXT ,"
                + "COL_CAT_ID TEXT ,"
                + "COL_CAT_NAME TEXT ,"
                + "COL_PUSH_COUNT INTEGER ,"
                + "col_is_child INTEGER ,"
                + "COL_IS_SELECT INTEGER ,"
                + "COL_STUDY_LEVEL INTEGER )";
        return createSql;
    }

    /**
     * 考试分类表
     */
    public static String getExaminationCategoryDb() {
        // The table and column names come from constants on ExaminationCategoryDbAdapter, so the
        // generated text follows those constants. An existing table is not altered if a constant
        // changes, because IF NOT EXISTS skips creation.
        String createSql = "CREATE TABLE IF NOT EXISTS " + ExaminationCategoryDbAdapter.TABLE_EXAMINATION_CATEGORY + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + ExaminationCategoryDbAdapter.COL_EXAMINATION_SEARCH_TYPE + " INTEGER ,"
                + ExaminationCategoryDbAdapter.COL_EXAMINATION_TITLE + " TEXT ,"
                + ExaminationCategoryDbAdapter.COL_EXAMINATION_COUNT + " INTEGER ,"
                + ExaminationCategoryDbAdapter.COL_EXAMINATION_ICON + " TEXT ,"
                + ExaminationCategoryDbAdapter.COL_EXAMINATION_IS_ENABLE + " INTEGER ,"
                + ExaminationCategoryDbAdapter.COL_EXAMINATION_IS_OPEN + " INTEGER ,"
                + ExaminationCategoryDbAdapter.COL_EXAMINATION_DESC + " TEXT )";
        return createSql;
    }


    /**
     * 每日阅读统计
     */
    public static String getReadCountDb() {
        // The primary key (COL_DATE, col_user_id) allows one row per user per date. COL_DATE takes
        // CURRENT_DATE when omitted, so two inserts for the same user on the same day that leave
        // out the date collide on the key.
        String createSql = "CREATE TABLE IF NOT EXISTS T_READ_INFO ("
                + "COL_DATE DATE DEFAULT CURRENT_DATE,"
                + "col_user_id TEXT ,"
                + "COL_READ_ARTICLE_COUNT INTEGER ,"
                + "COL_READ_SECONDS INTEGER ,"
                + "COL_READ_WORD_COUNT INTEGER ,"
                + "CONSTRAINT [] PRIMARY KEY ([COL_DATE], [col_user_id]))";
        return createSql;
    }

    /**
     * 听写/默写记录
     */
    public static String getDictationCountDb() {
        // Uses the same date-and-user primary key as T_READ_INFO, so dictation totals are held in
        // one row per user per day rather than one row per session.
        String createSql = "CREATE TABLE IF NOT EXISTS T_DICTATION_INFO ("
                + "COL_DATE DATE DEFAULT CURRENT_DATE,"
                + "col_user_id TEXT ,"
                + "COL_DICTATION_SECONDS INTEGER ,"
                + "COL_DICTATION_WORD_COUNT INTEGER ,"
                + "COL_DICTATION_WORD_RIGHT INTEGER ,"
                + "CONSTRAINT [] PRIMARY KEY ([COL_DATE], [col_user_id]))";
        return createSql;
    }

    /**
     * 文章阅读记录
     */
    static String getArticleReadDb() {
        // The primary key (COL_ARTICLE_ID, col_user_id) allows one row per article per user.
        // COL_IS_SYNC starts FALSE, so a newly inserted row is marked as not yet synced.
        String createSql = "CREATE TABLE IF NOT EXISTS T_ARTICLE_READ_INFO ("
                + "COL_ARTICLE_ID TEXT,"
                + "col_user_id TEXT ,"
                + "COL_ARTICLE_CAT_ID TEXT ,"
                + "COL_READ_SECONDS INTEGER ,"
                + "COL_TIMESTAMP INTEGER ,"
                + "COL_READ_WORD_COUNT INTEGER ,"
                + "COL_IS_SYNC BOOLEAN DEFAULT FALSE,"
                + "CONSTRAINT [] PRIMARY KEY ([COL_ARTICLE_ID], [col_user_id]))";
        return createSql;
    }

    /**
     * 背单词记录
     */
    static String getReciteWordsDb() {
        // The composite key (col_user_id, col_cid, col_coid) allows one row per unit of a list per
        // user. For example, user u1, list "7", unit 3 is a single row. col_word_num falls back to
        // 15 and col_isSync to FALSE.
        String createSql = "CREATE TABLE IF NOT EXISTS table_recite_words_record ("
                + "col_user_id TEXT ," //用户ID
                + "col_cid TEXT ," //表ID
                + "col_coid INTEGER ," //第几单元
                + "col_update_time INTEGER ," //更新时间
                + "col_word_num INTEGER DEFAULT 15," //该单元单词的总个数
                + "col_use_time INTEGER ," //该单元消耗的总时间
                + "col_credit INTEGER ," //该单元单词的总分
                + "col_isSync BOOLEAN DEFAULT FALSE ,"
                + "CONSTRAINT [] PRIMARY KEY ([col_user_id],"
                + " [col_cid],"
                + "[col_coid]))";
        return createSql;
    }


    /**
     * 字典下载表
     */
    static String getDictDownloadDb() {
        // col_dict_id is the primary key and there is no user column, so each dictionary has one
        // download record shared across users. downloadProgress starts at 0.
        String createSql = "CREATE TABLE IF NOT EXISTS table_dict_download ("
                + "col_dict_id INTEGER PRIMARY KEY,"//字典ID
                + "icon TEXT ,"
                + "savedFilePath TEXT ,"
                + "savedFileOutPath TEXT ,"
                + "totalBytes LONG ,"
                + "dictStatus TEXT ,"
                + "dictVersion TEXT ,"
                + "downloadProgress INTEGER DEFAULT 0 ,"
                + "downUrl TEXT ,"
                + "dictTitle TEXT ,"
                + "downloadType INTEGER )";
        return createSql;
    }

    /**
     * 句子的分类
     */
    static String getSentenceCategoryDb() {
        // Follows the same per-user UNIQUE pattern as TABLE_NEW_WORD_CATEGORY, but the category id
        // here is declared TEXT rather than INTEGER.
        String createSql = "CREATE TABLE IF NOT EXISTS table_sentence_category ("
                + "col_sentence_category_id TEXT ,"
                + "col_user_id TEXT ,"
                + "col_sentence_category_name TEXT ,"
                + "col_sentence_category_status INTEGER ,"//1:默认分类  0:自定义分类  3其他分类
                + "col_sentence_category_num INTEGER ,"//该分类的总数
                + "col_sentence_category_update_time LONG ,"//最后一个插入的时间
                + "col_sentence_category_is_default INTEGER ,"//分组类型
                + String.format("CONSTRAINT NAME_USERID UNIQUE (%s,%s)", "col_sentence_category_id", "col_user_id") + ")";
        return createSql;
    }

    /**
     * 句子的收藏
     */
    static String getSentenceCollectDb() {
        // Rows are keyed by the autoincrement _id with no uniqueness on user and sentence, so the
        // same sentence can be collected into several rows, for example under different
        // categories.
        String createSql = "CREATE TABLE IF NOT EXISTS table_sentence_collect ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "col_user_id TEXT ,"
                + "col_sentence_id INTEGER ,"//句子的收藏ID
                + "col_sentence_category_id TEXT ,"//句子的分组id
                + "col_sentence_article_cat_id INTEGER ,"//句子所在文章的catid
                + "col_sentence_article_title TEXT ,"//句子所在文章的标题
                + "col_sentence_cn TEXT ,"//句子中文
                + "col_sentence_en TEXT ,"//句子英文
                + "col_sentence_voice TEXT ,"//句子的音频地址
                + "col_sentence_status INTEGER ,"//0未收藏  1已收藏
                + "col_sentence_article_id TEXT ,"//句子所在文章的ID
                + "col_sentence_index INTEGER ,"//该句子所在文章的第几段
                + "col_sentence_voice_start LONG ,"//音频开始时间
                + "col_sentence_voice_end LONG ,"//音频结束时间
                + "col_sentence_timestamp LONG ,"//时间戳
                + "col_sentence_time TEXT )";//时间
        return createSql;
    }

    /**
     * 课程的收藏
     */
    static String getCourseCollectDb() {
        // col_is_book, col_close and col_ting are declared TEXT, while col_type, col_class_type
        // and col_course_status are INTEGER. None of them has a default.
        String createSql = "CREATE TABLE IF NOT EXISTS TABLE_COURSE_COLLECT ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "col_user_id TEXT ,"
                + "col_cat_id INTEGER ,"//课程的id
                + "col_cat_name TEXT ,"//课程的名称
                + "col_is_book TEXT ,"//是否是书籍
                + "col_rank INTEGER ,"
                + "col_guanzhu INTEGER ,"
                + "col_lmpic TEXT ,"
                + "col_num INTEGER ,"
                + "col_update_time TEXT ,"
                + "col_close TEXT ,"
                + "col_ting TEXT ,"
                + "col_type INTEGER ,"//课程的类型
                + "col_top_id TEXT ,"//所属子分类
                + "col_top_name TEXT ,"//所属子分类名称
                + "col_finish_count INTEGER ,"//完课的个数
                + "col_class_type INTEGER ,"//大分类的id
                + "col_course_status INTEGER )";
        return createSql;
    }

    /**
     * 书籍下载表
     */
    static String getBookDownloadDb() {
        // UNIQUE (col_user_id, col_book_id) keeps one download row per book per user.
        // col_book_sort_num defaults to 1, and col_book_sync_status and downloadProgress default
        // to 0.
        String createSql = "CREATE TABLE IF NOT EXISTS table_download_book("
                + "col_user_id TEXT ,"
                + "col_book_id INTEGER ,"//书籍ID
                + "col_course_name TEXT ,"//书籍名称
                + "col_book_icon TEXT ,"
                + "savedFilePath TEXT ,"
                + "savedFileOutPath TEXT ,"
                + "totalBytes LONG ,"
                + "dictStatus TEXT ,"
                + "downloadProgress INTEGER DEFAULT 0 ,"
                + "col_book_sort_num INTEGER DEFAULT 1 ,"
                + "col_book_sync_status INTEGER DEFAULT 0 ,"
                + "downUrl TEXT ,"
                + String.format("CONSTRAINT NAME_USERID UNIQUE (%s,%s)", "col_user_id", "col_book_id") + ")";
        return createSql;
    }

    /**
     * 书籍分享下载表
     */
    static String getUserShareDb() {
        // Holds only user and category pairs. The UNIQUE constraint makes storing the same pair a
        // second time fail rather than add a row.
        String createSql = "CREATE TABLE IF NOT EXISTS table_share_download("
                + "col_user_id TEXT ,"
                + "col_cat_id TEXT ,"
                + String.format("CONSTRAINT NAME_USERID UNIQUE (%s,%s)", "col_user_id", "col_cat_id") + ")";
        return createSql;
    }

    static String getDirTypeDb() {
        // COL_CAT_ID is NOT NULL and UNIQUE with no user column, so each category id has exactly
        // one row for the whole database. Both type columns default to 0.
        String createSql = "CREATE TABLE IF NOT EXISTS table_dir_type("
                + "COL_CAT_ID TEXT NOT NULL UNIQUE ,"
                + "COL_DIR_TYPE INTEGER default 0 ,"
                +"COL_EXAM_TYPE INTEGER default 0 )";
        return createSql;
    }

}
