/*
 * Keeps each user's word-playback settings in memory and persists every change through SPUtil. The
 * enums provide the allowed values and the defaults. Instance stores their raw Boolean or Int
 * values, so callers read and assign those primitives rather than enum constants.
 */
package com.quaviza.dialog

import com.quaviza.http.JVolleyUtils
import com.quaviza.utils.SPUtil

/**
 * 单词播放配置管理类
 */
class WordPlayConfigManager private constructor() {
    enum class WordShowCn(val value: Boolean) {
        SHOW(true),
        HIDE(false)
    }

    enum class PlaySequence(val value: Boolean) {
        ORDER(true),
        RANDOM(false)
    }

    enum class PlayInterval(val interval: Int) {
        INTERVAL3(3),
        INTERVAL5(5),
        INTERVAL10(10)
    }

    enum class AutoPlay(val isAuto: Boolean) {
        MANUAL(false),
        AUTO(true)
    }

    enum class AutoPlayRound(val round: Int) {
        WORD(1),
        WORD_CN(2),
        WORD_SENTENCE(3),
        ALL(4)
    }

    enum class PlayCount(val count: Int) {
        COUNT1(1),
        COUNT3(3),
        COUNT10(10),
        /**
         * INFINITE is stored as -1, so playCount is not always a positive count.
         */
        INFINITE(-1)
    }

    object Instance {
        private const val className = "WordPlayConfigManager_"
        /**
         * Declared before the settings so it is already set when their initializers build keys. It
         * is read once, so every key uses the user id current at first access; user 42 gives
         * WordPlayConfigManager_word_show_cn_42.
         */
        val userId = "_" + JVolleyUtils.getInstance().userId

        // Values are read once on first access and written back on every change
        var wordShowCn: Boolean = SPUtil.get(className + "word_show_cn" + userId, WordShowCn.SHOW.value)
            set(value) {
                // The cache is updated before the write, and every assignment is persisted even
                // when the value is unchanged.
                field = value
                SPUtil.put(className + "word_show_cn" + userId, field)
            }

        /**
         * true means ORDER and false means RANDOM, matching PlaySequence.
         */
        var playSequence: Boolean = SPUtil.get(className + "word_play_sequence" + userId, PlaySequence.ORDER.value)
            set(value) {
                field = value
                SPUtil.put(className + "word_play_sequence" + userId, field)
            }
        /**
         * Any Int assigned is stored as given, not only 3, 5 or 10.
         */
        var playInterval: Int = SPUtil.get(className + "word_play_interval" + userId, PlayInterval.INTERVAL3.interval)
            set(value) {
                field = value
                SPUtil.put(className + "word_play_interval" + userId, field)
            }

        var autoPlay: Boolean = SPUtil.get(className + "word_auto_play" + userId, AutoPlay.AUTO.isAuto)
            set(value) {
                field = value
                SPUtil.put(className + "word_auto_play" + userId, field)
            }
        /**
         * Defaults to WORD_CN, stored as 2.
         */
        var autoPlayRound: Int = SPUtil.get(className + "word_auto_play_round" + userId, AutoPlayRound.WORD_CN.round)
            set(value) {
                field = value
                SPUtil.put(className + "word_auto_play_round" + userId, field)
            }

        var playCount: Int = SPUtil.get(className + "word_play_count" + userId, PlayCount.COUNT1.count)
            set(value) {
                field = value
                SPUtil.put(className + "word_play_count" + userId, field)
            }
    }
}
