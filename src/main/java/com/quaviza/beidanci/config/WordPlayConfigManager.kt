/*
 * Persists per-user word-playback settings, such as whether Chinese is shown, play order,
 * interval, auto-play rounds and repeat count, plus a last-played index for each cid. Every key is
 * className, then a setting name, then an underscore and the user ID, so different user IDs never
 * share an entry. Properties load from SPUtil when Instance is first accessed and fall back to the
 * matching enum value. Setters write the field and then persist it. The index helpers go to
 * storage on every call instead of caching.
 */
package com.quaviza.beidanci.config

import com.quaviza.BaseApplication
import com.quaviza.utils.SPUtil

class WordPlayConfigManager private constructor() {
    object Instance {
        private const val className = "WordPlayConfigManager_"
        /**
         * Computed once when the object initializes; for user ID 42 this is _42, which gives keys
         * like WordPlayConfigManager_word_show_cn_42.
         */
        val userId = "_" + BaseApplication.getInstance().userID

        /**
         * 是否显示中文
         */
        var wordShowCn: Boolean = SPUtil.get(className + "word_show_cn" + userId, WordShowCn.SHOW.value) as Boolean
            set(value) {
                field = value
                SPUtil.put(className + "word_show_cn" + userId, field)
            }

        /**
         * 播放顺序 true是顺序，false是乱序
         */
        var playSequence: Boolean = SPUtil.get(className + "word_play_sequence" + userId, PlaySequence.ORDER.value) as Boolean
            set(value) {
                field = value
                SPUtil.put(className + "word_play_sequence" + userId, field)
            }

        /**
         * 播放间隔
         */
        var playInterval: Int = SPUtil.get(className + "word_play_interval" + userId, PlayInterval.INTERVAL3.interval) as Int
            set(value) {
                field = value
                SPUtil.put(className + "word_play_interval" + userId, field)
            }

        /**
         * 自动播放
         */
        var autoPlay: Boolean = SPUtil.get(className + "word_auto_play" + userId, AutoPlay.AUTO.isAuto) as Boolean
            set(value) {
                field = value
                SPUtil.put(className + "word_auto_play" + userId, field)
            }

        /**
         * 自动播放轮数 1-单词，2-单词中文,3-单词句子,4-全部
         */
        var autoPlayRound: Int = SPUtil.get(className + "word_auto_play_round" + userId, AutoPlayRound.WORD_CN.round) as Int
            set(value) {
                field = value
                SPUtil.put(className + "word_auto_play_round" + userId, field)
            }

        /**
         * 播放次数，全部播完为1次，1，3，10，无限循环
         */
        var playCount: Int = SPUtil.get(className + "word_play_count" + userId, PlayCount.COUNT1.count) as Int
            set(value) {
                field = value
                SPUtil.put(className + "word_play_count" + userId, field)
            }

        /**
         * Returns 0 when nothing has been saved for this cid; for cid 7 and user 42 the key is
         * WordPlayConfigManager_word_play_last_index_7_42.
         */
        fun getLastPlayIndex(cid: Int): Int {
            return SPUtil.get(className + "word_play_last_index_" + cid + userId, 0) as Int
        }

        fun saveLastPlayIndex(cid: Int, index: Int) {
            SPUtil.put(className + "word_play_last_index_" + cid + userId, index)
        }

        /**
         * Deletes the entry, so a later getLastPlayIndex for the same cid returns 0 again.
         */
        fun removeLastPlayIndex(cid: Int) {
            SPUtil.del(className + "word_play_last_index_" + cid + userId)
        }
    }

    enum class WordShowCn(val value: Boolean) {
        SHOW(true),
        HIDE(false);
    }

    enum class PlaySequence(val value: Boolean) {
        ORDER(true),
        RANDOM(false);
    }

    enum class PlayInterval(val interval: Int) {
        INTERVAL1(1),
        INTERVAL3(3),
        INTERVAL5(5),
        INTERVAL10(10);
    }

    enum class AutoPlay(val isAuto: Boolean) {
        MANUAL(false),  //手动播放
        AUTO(true);     //自动播放
    }

    enum class AutoPlayRound(val round: Int) {
        WORD(1),
        WORD_CN(2),
        WORD_SENTENCE(3),
        ALL(4);
    }

    enum class PlayCount(val count: Int) {
        COUNT1(1),
        COUNT3(3),
        COUNT10(10),
        /**
         * Uses -1, outside the positive counts of the other constants, as the stored value for
         * INFINITE.
         */
        INFINITE(-1);
    }
}
