/*
 * Holds the audio URLs for the match sounds, along with the scoring rule and the countdown
 * constant. Each property is a getter that returns a fixed value on every read.
 */
package com.quaviza.activity.reciteWords.wordpk

object PkStaticConfig {
    val pk_start: String
        get() = "https://upload.pk-audio.example/english/audio/pk/match_success.mp3"

    //背景音乐
    val pk_background: String
        get() = "https://upload.pk-audio.example/english/audio/pk/bgm_waiting.mp3"

    //失败
    val pk_error: String
        get() = "https://upload.pk-audio.example/english/audio/pk/answer_wrong.mp3"

    //正确
    val pk_right: String
        get() = "https://upload.pk-audio.example/english/audio/pk/answer_right.mp3"

    //胜利2
    val pk_win: String
        get() = "https://upload.pk-audio.example/english/audio/pk/show_result_win.mp3"

    //失败2
    val pk_lose: String
        get() = "https://upload.pk-audio.example/english/audio/pk/show_result_lose.mp3"

    //超时
     val pk_time_up: String
        get() = "https://upload.pk-audio.example/english/audio/pk/timeup.mp3"
    //题目
    val pk_question: String
        get() = "https://upload.pk-audio.example/english/audio/pk/question.mp3"

    /**
     * Points drop in steps by used time. Under 5000 gives 160, under 10000 gives 130, and anything
     * else gives 100. For example, 7200 gives 130 and exactly 10000 gives 100. A negative time
     * also gives 160.
     */
    fun getExamPoint(usedTime: Long): Int {
        var point = 100;
        if (usedTime < 5000) {
            point = 160;
        } else if (usedTime < 10000) {
            point = 130;
        }
        return point
    }
    val examTime: Int
        get() = 1500 //倒计时时间
}
