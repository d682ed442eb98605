/*
 * Stores and restores per-user exam state in SharedPreferences through SPUtils, as JSON strings.
 * There are three record kinds per chapter: the submitted result log, the in-progress
 * QuestionInfo, and the list of checked options. Each kind is keyed by searchType, eid and
 * lessonId, and each has a matching save and load pair; remove clears all three kinds at once.
 * Loads read the stored string synchronously and then parse it on a new thread, which is where the
 * callback runs.
 */
package com.quaviza.beikao

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.quaviza.BaseApplication
import com.quaviza.beikao.entity.BeikaoChapter
import com.quaviza.beikao.entity.BeikaoExamLog
import com.quaviza.beikao.entity.BeikaoOption
import com.quaviza.beikao.entity.QuestionInfo
import com.news.utils.JsonFactory
import java.lang.reflect.Type

class BeikaoArchiveManager {

    /**
     * Holds only key constants; all data lives in the preferences files.
     */
    object Instance {
        /**
         * Joined with the current user ID to name the preferences file, so each user's archives
         * are kept apart.
         */
        private const val sp_name_prefix = "sp_beikao_archive_"
        /**
         * Full keys append _searchType_eid_lessonId. For example, searchType 1, eid 6 and lessonId
         * 42 give chapter_1_6_42 and chapter_progress_1_6_42; the digit after chapter_ keeps the
         * two kinds apart.
         */
        private const val beikao_archive = "chapter"
        private const val beikao_progress = "chapter_progress"
        private const val beikao_option_checked_index =
            "beikao_option_checked_index" //记录不同题型提交内容

        /**
         * The callback runs on a background thread, so UI work inside it must switch threads. An
         * empty or absent value yields null. A value Gson cannot parse also yields null and is
         * deleted, so the next load starts clean.
         */
        fun loadExamResultArchive(
            searchType: Int,
            eid: Int,
            lessonId: Int,
            callback: (BeikaoExamLog?) -> Unit
        ) {
            // The user ID is read on every call, so after a user switch the next call uses the new
            // user's file.
            val sp_name = sp_name_prefix + BaseApplication.getInstance().userID
            val key = beikao_archive + "_" + searchType + "_" + eid + "_" + lessonId
            val value: String? = SPUtils.getInstance(sp_name).getString(key)
            Thread() {
                if (!TextUtils.isEmpty(value)) {
                    try {
                        callback.invoke(GsonUtils.fromJson(value, BeikaoExamLog::class.java))
                    } catch (e: Exception) {
                        callback.invoke(null)
                        SPUtils.getInstance(sp_name).remove(key)
                    }
                } else {
                    callback.invoke(null)
                }
            }.start()
        }

        /**
         * Builds the key from searchtype, eid and lessonid in the same order as
         * loadExamResultArchive. Saving again overwrites the earlier result.
         */
        fun saveExamResultArchive(chapter: BeikaoChapter, beikaoExamLog: BeikaoExamLog) {
            val sp_name = sp_name_prefix + BaseApplication.getInstance().userID
            val key = beikao_archive + "_" + chapter.searchtype + "_" +
                    chapter.eid + "_" + chapter.lessonid
            SPUtils.getInstance(sp_name)
                .put(key, JsonFactory.toJson(beikaoExamLog))
        }

        /**
         * Same read, parse and callback pattern as loadExamResultArchive, for the in-progress
         * QuestionInfo.
         */
        fun loadArchive(
            searchType: Int,
            eid: Int,
            lessonId: Int,
            callback: (QuestionInfo?) -> Unit
        ) {
            val sp_name = sp_name_prefix + BaseApplication.getInstance().userID
            val key = beikao_progress + "_" + searchType + "_" + eid + "_" + lessonId
            val value: String? = SPUtils.getInstance(sp_name).getString(key)
            Thread() {
                if (!TextUtils.isEmpty(value)) {
                    try {
                        callback.invoke(GsonUtils.fromJson(value, QuestionInfo::class.java))
                    } catch (e: Exception) {
                        callback.invoke(null)
                        SPUtils.getInstance(sp_name).remove(key)
                    }
                } else {
                    callback.invoke(null)
                }
            }.start()
        }

        /**
         * Overwrites the progress record for this chapter under the same key loadArchive reads.
         */
        fun saveArchive(chapter: BeikaoChapter, questionInfo: QuestionInfo) {
            val sp_name = sp_name_prefix + BaseApplication.getInstance().userID
            val key = beikao_progress + "_" + chapter.searchtype + "_" +
                    chapter.eid + "_" + chapter.lessonid
            SPUtils.getInstance(sp_name)
                .put(key, JsonFactory.toJson(questionInfo))
        }

        /**
         * Same pattern again, for the saved option list.
         */
        fun loadOptionCheckedIndexArchive(
            searchType: Int, eid: Int,
            lessonId: Int, callback: (MutableList<BeikaoOption>?) -> Unit
        ) {
            val sp_name = sp_name_prefix + BaseApplication.getInstance().userID
            val key = beikao_option_checked_index + "_" + searchType + "_" + eid + "_" + lessonId
            val value: String? = SPUtils.getInstance(sp_name).getString(key)
            Thread() {
                if (!TextUtils.isEmpty(value)) {
                    try {
                        // The TypeToken keeps the element type, so Gson builds BeikaoOption
                        // objects rather than generic maps.
                        val listType: Type =
                            object : TypeToken<ArrayList<BeikaoOption>>() {}.getType()
                        callback.invoke(GsonUtils.fromJson(value, listType))
                    } catch (e: Exception) {
                        callback.invoke(null)
                        SPUtils.getInstance(sp_name).remove(key)
                    }
                } else {
                    callback.invoke(null)
                }
            }.start()
        }

        /**
         * Stores the whole option list as one JSON array, replacing any earlier list for the
         * chapter.
         */
        fun saveOptionCheckedIndexArchive(
            chapter: BeikaoChapter,
            beikaoOptionList: MutableList<BeikaoOption>
        ) {
            val sp_name = sp_name_prefix + BaseApplication.getInstance().userID
            val key = beikao_option_checked_index + "_" + chapter.searchtype + "_" +
                    chapter.eid + "_" + chapter.lessonid
            SPUtils.getInstance(sp_name)
                .put(key, JsonFactory.toJson(beikaoOptionList))
        }

        /**
         * Deletes the result, progress and option records for one chapter in the current user's
         * file. A key that was never saved is skipped without error.
         */
        fun remove(searchType: Int, eid: Int, lessonId: Int) {
            val sp_name = sp_name_prefix + BaseApplication.getInstance().userID
            val key1 = beikao_archive + "_" + searchType + "_" + eid + "_" + lessonId
            val key2 = beikao_progress + "_" + searchType + "_" + eid + "_" + lessonId
            val key3 =
                beikao_option_checked_index + "_" + searchType + "_" + eid + "_" + lessonId
            SPUtils.getInstance(sp_name).remove(key1)
            SPUtils.getInstance(sp_name).remove(key2)
            SPUtils.getInstance(sp_name).remove(key3)
        }
    }
}
