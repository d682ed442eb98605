/*
 * Stores word example-sentence records in one database per user, reached through a lazily created
 * singleton. Every read or write goes through getDaoSession. On first use it opens the current
 * user's database. Whenever the user id reported by JVolleyUtils differs from the one the database
 * was opened for, it closes that database and reopens the right one. close clears the master and
 * the session so that the next access reopens.
 */
package com.quaviza.search.entity

import com.quaviza.BaseApplication
import com.quaviza.http.JVolleyUtils

/**
 * 单词例句记录管理器.
 * 
 */
class WordSentenceRecordManager private constructor() {
    private var daoMaster: DaoMaster? = null
    private var daoSession: DaoSession? = null
    /**
     * User id that the open database belongs to; each access compares it with the live id to
     * detect a user switch.
     */
    private var currentUserId: String? = null

    // 数据库按用户区分，用户切换后关闭旧库并重新打开
    private fun getDaoMaster(): DaoMaster? {
        if (daoMaster == null) {
            currentUserId = JVolleyUtils.getInstance().userId
            // For user id u1 this gives word_sentence_record_u1.db; a null id formats as
            // word_sentence_record_null.db.
            val db = String.format("word_sentence_record_%s.db", currentUserId)
            val writableDatabase = DaoMaster.DevOpenHelper(BaseApplication.getInstance(), db, null)
                .writableDatabase
            daoMaster = DaoMaster(writableDatabase)
        } else if (JVolleyUtils.getInstance().userId != currentUserId) {
            close()
            // close nulls daoMaster, so the recursive call takes the first branch and recurses at
            // most once.
            return getDaoMaster()
        }
        return daoMaster
    }

    private fun getDaoSession(): DaoSession? {
        if (daoSession == null) {
            daoSession = getDaoMaster()?.newSession()
        } else if (JVolleyUtils.getInstance().userId != currentUserId) {
            close()
            return getDaoSession()
        }
        return daoSession
    }

    init {
        getDaoSession()
    }

    companion object {
        val instance by lazy {
            WordSentenceRecordManager()
        }
    }

    fun close() {
        try {
            if (daoMaster != null) {
                daoMaster?.database?.close()
                daoSession = null
                // Nulling both fields is what makes the two getters reopen the database on the
                // next access.
                daoMaster = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun insertRecord(record: WordSentenceRecordEntity?) {
        try {
            // insertOrReplace overwrites a row with the same key; any failure is dropped without
            // notice to the caller.
            getDaoSession()?.wordSentenceRecordEntityDao?.insertOrReplace(record)
        } catch (e: Exception) {
        }
    }

    /**
     * 根据sid和word查询单条记录.
     * 
     * @param sid  记录的sid
     * @param word 单词
     * @return 记录实体，查询不到或出错则返回null
     */
    fun searchRecord(sid: String?, word: String?): WordSentenceRecordEntity? {
        try {
            // limit(1) before unique() keeps duplicate sid and word pairs from making unique()
            // throw.
            return getDaoSession()?.wordSentenceRecordEntityDao?.queryBuilder()
                ?.where(
                    WordSentenceRecordEntityDao.Properties.Sid.eq(sid),
                    WordSentenceRecordEntityDao.Properties.Word.eq(word)
                )
                ?.limit(1)
                ?.unique()
        } catch (ignored: Exception) {
        }
        return null
    }
}
