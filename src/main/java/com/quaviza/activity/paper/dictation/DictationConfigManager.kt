/*
 * Keeps each user's dictation preferences in SPUtil storage and exposes them as properties of the
 * nested Instance object. Every getter reads storage on each access and never returns its backing
 * field, so the initializer and the `field = value` lines in the setters only mirror what was
 * stored. Most keys join a fixed prefix with the user id read at the moment of access. The free
 * count instead uses the id captured when Instance is first initialized. The enums list the
 * offered choices, but the properties store only their raw Int or Float values.
 */
package com.quaviza.activity.paper.dictation

import com.quaviza.http.JVolleyUtils
import com.quaviza.utils.SPUtil

/**
 * 听写个人化设置
 */
class DictationConfigManager private constructor() {
    //每次听写句子数
    enum class SentenceCount(val count: Int) {
        /**
         * SENTENCE5.count (5) is what sentenceCount returns when nothing is stored under its key.
         */
        SENTENCE5(5),
        SENTENCE10(10),
        SENTENCE20(20),
        SENTENCE30(30),
        /**
         * Unlike the other entries, this count is negative, so it cannot be read as a literal
         * number of sentences.
         */
        CUSTOM(-1),
    }

    //句子播放速度
    enum class SentencePlaySpeed(val speed: Float) {
        SPEED05(0.5f),
        SPEED08(0.8f),
        /**
         * 1.0f is what playSpeed returns when nothing is stored; every other entry is a multiplier
         * above or below it.
         */
        SPEED10(1.0f),
        SPEED12(1.2f),
        SPEED15(1.5f),
        SPEED20(2.0f)
    }

    //句子播放次数
    enum class SentenceRecycleCount(val count: Int) {
        NO_RECYCLE(0),
        /**
         * COUNT1.count (1) is the default for recycleCount.
         */
        COUNT1(1),
        COUNT2(2),
        COUNT3(3),
        COUNT4(4),
        /**
         * This entry holds a negative value, apart from the non-negative counts of the other
         * entries.
         */
        INFINITE(-8),
    }

    //自动切割句子间隔（秒）
    enum class SentenceInterval(val interval: Int) {
        /**
         * SEC_5 (5 seconds) is the default for sentenceCutInterval.
         */
        SEC_5(5),
        SEC_10(10),
        SEC_20(20)
    }

    //句子切割模式：0：手动，1：自动
    enum class SentenceCutMode(val mode: Int) {
        MANUAL(0),
        /**
         * cutMode stores this mode number, and AUTO (1) is its default.
         */
        AUTO(1)
    }

    object Instance {
        /**
         * Serves as the key prefix for the free count; with a captured id of "42" the key becomes
         * "dictation_remain_free_count42".
         */
        const val DICTATION_REMAIN_FREE_COUNT = "dictation_remain_free_count"

        /**
         * This is read on every use, so it follows the current login. Every key below ends with
         * this value, and a null id becomes the text "null" in the key.
         */
        val userId: String?
            get() = JVolleyUtils.getInstance().userId

        // The free count keeps the id read when Instance is first used.
        private val freeCountUserId: String? = JVolleyUtils.getInstance().userId

        //剩余免费次数
        var remainFreeCount: Int = SPUtil.get("$DICTATION_REMAIN_FREE_COUNT$freeCountUserId", 10) as Int
            get() = SPUtil.get("$DICTATION_REMAIN_FREE_COUNT$freeCountUserId", 10) as Int
            set(value) {
                // Reads and writes both use freeCountUserId, and the count starts at 10 when
                // nothing is stored.
                field = value
                SPUtil.put("$DICTATION_REMAIN_FREE_COUNT$freeCountUserId", field)
            }

        //句子个数
        var sentenceCount: Int = SPUtil.get("dictation_sentence_num$userId", SentenceCount.SENTENCE5.count) as Int
            get() = SPUtil.get("dictation_sentence_num$userId", SentenceCount.SENTENCE5.count) as Int
            set(value) {
                // Memory and storage are written together. The getter reads storage on every
                // call.
                field = value
                SPUtil.put("dictation_sentence_num$userId", value)
            }

        //是否显示个性化设置
        var neverShow: Boolean = SPUtil.get("dictation_custom_setting_dialog_first_show$userId", true) as Boolean
            get() = SPUtil.get("dictation_custom_setting_dialog_first_show$userId", true) as Boolean
            set(value) {
                // A fresh key yields true until a value is written.
                field = value
                SPUtil.put("dictation_custom_setting_dialog_first_show$userId", value)
            }

        //回放次数
        var recycleCount: Int = SPUtil.get("dictation_recycle_count$userId", SentenceRecycleCount.COUNT1.count) as Int
            get() = SPUtil.get("dictation_recycle_count$userId", SentenceRecycleCount.COUNT1.count) as Int
            set(value) {
                field = value
                SPUtil.put("dictation_recycle_count$userId", value)
            }
        //播放速度
        var playSpeed: Float = SPUtil.get("dictation_play_speed$userId", SentencePlaySpeed.SPEED10.speed) as Float
            get() = SPUtil.get("dictation_play_speed$userId", SentencePlaySpeed.SPEED10.speed) as Float
            set(value) {
                // The `as Float` cast throws if SPUtil.get returns anything other than a Float for
                // this key.
                field = value
                SPUtil.put("dictation_play_speed$userId", value)
            }

        //切割模式
        var cutMode: Int = SPUtil.get("dictation_sentence_cut_mode$userId", SentenceCutMode.AUTO.mode) as Int
            get() = SPUtil.get("dictation_sentence_cut_mode$userId", SentenceCutMode.AUTO.mode) as Int
            set(value) {
                // The `as Int` cast throws if SPUtil.get returns a non-Int here.
                field = value
                SPUtil.put("dictation_sentence_cut_mode$userId", value)
            }
        //自动切割模式句子间隔
        var sentenceCutInterval: Int = SPUtil.get("dictation_sentence_cut_sentence_interval$userId", SentenceInterval.SEC_5.interval) as Int
            get() = SPUtil.get("dictation_sentence_cut_sentence_interval$userId", SentenceInterval.SEC_5.interval) as Int
            set(value) {
                field = value
                SPUtil.put("dictation_sentence_cut_sentence_interval$userId", value)
            }
    }


}
