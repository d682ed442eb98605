/*
 * Lists four ranking kinds, each carrying its request method string, title, average label, score
 * suffix and a flag naming which response average applies.
 */
package com.quaviza.activity.rank

enum class CampRankingType(
    val apiMethod: String,
    val displayName: String,
    val avgLabel: String,
    val scoreSuffix: String,
    /** 平均值用 avg_point，而非 avg_used_time */
    val usesAvgPoint: Boolean
) {
    LISTENING_COMPREHENSION(
        "v9_news_getguidelistensort",
        "听力理解排行榜",
        avgLabel = "平均用时", scoreSuffix = "分", usesAvgPoint = false
    ),
    SUDOKU(
        "text_read_sudokuexamsort",
        "九宫格排行榜",
        avgLabel = "平均用时", scoreSuffix = "分", usesAvgPoint = false
    ),
    /**
     * The only kind whose average is a score, so it pairs usesAvgPoint = true with its own
     * avgLabel.
     */
    FOLLOW_READING(
        "text_read_articlefollowsort",
        "文章跟读排行榜",
        avgLabel = "平均分", scoreSuffix = "分", usesAvgPoint = true
    ),
    KEY_EXPRESSION(
        "v9_news_getguideretellsort",
        "关键表达复述排行榜",
        avgLabel = "平均用时", scoreSuffix = "分", usesAvgPoint = false
    )
}
