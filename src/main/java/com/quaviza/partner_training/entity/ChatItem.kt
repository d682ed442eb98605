/*
 * Holds one chat turn: the AI reply and sample answer with translations, the user's recording,
 * recognition result and scores, and flags for playback, loading and translation display. Each
 * property is a mutable var with a default, so an item can start empty and be filled in later.
 */
package com.quaviza.partner_training.entity

import com.quaviza.entity.WordEntity
import com.quaviza.oral.utils.OralScore

/**
 * Equality, hashCode and copy cover every property, UI flags included. A fresh item has loading
 * true, all other flags false, and grammar at -1.
 */
data class ChatItem(
    var end: Int = 0,
    var type: Int = 0,
    /**
     * AI回复文本
     */
    var result: String = "",
    /**
     * AI回复范例
     */
    var exampleResult: String = "",
    /**
     * AI回复中文
     */
    var cn: String = "",
    /**
     * AI回复范例中文
     */
    var exampleCn: String = "",
    /**
     * 头像
     */
    var avatar: String = "",
    var grammar: Int = -1,
    var batterResult: String = "",
    /**
     * 语法纠错
     */
    var grammarCorrectInfo: String = "",
    /**
     * 录音文件
     */
    var voice: String = "",
    /**
     * 语法评分
     */
    var grammarScore: Int = 0,
    /**
     * 识别结果
     */
    var resultEntities: ArrayList<WordEntity>? = null,
    /**
     * 评分
     */
    var oralScore: OralScore? = null,
    /**
     * AI回复是否播放中
     */
    var aiPlaying: Boolean = false,
    /**
     * AI回复范例是否播放中
     */
    var aiExamplePlaying: Boolean = false,
    /**
     * 用户回复是否播放中
     */
    var userPlaying: Boolean = false,
    /**
     * AI回复是否加载时
     */
    var loading: Boolean = true,
    /**
     * AI回复范例是否加载时
     */
    var sampleAnswerLoading: Boolean = false,
    /**
     * AI回复翻译是否加载中
     */
    var translateLoading: Boolean = false,
    /**
     * AI回复范例翻译是否加载中
     */
    var exampleTranslateLoading: Boolean = false,
    /**
     * AI回复翻译是否展示
     */
    var showTranslation: Boolean = false,
    /**
     * AI回复范例翻译是否展示
     */
    var showExampleTranslation: Boolean = false,
    /**
     * 用户回复是否警告颜色
     */
    var warning: Boolean = false,
    var speakChinese: Boolean = false,
)
