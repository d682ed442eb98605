package com.quaviza.activity.articles.entity

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One exchange with the AI assistant as the server stores it (keke_ai_requestai answer, history and
 * collection lists), also used as a chat row: role 0 is an AI answer, 1 the user's question, 2 the
 * example placeholder of a question type. keke_ai_requestai also returns the stream address and the
 * quota counts (request_url, total_num, residue_num) in it.
 */
@Parcelize
data class Talk(
    var id: String = "",
    var newsid: String = "",
    var question: String = "",
    var answer: String = "",
    var reasoning: String = "",
    var role: Int = 0,
    var type: Int = 0,
    var link_id: Int = 0,
    var link_con: String = "",
    var dateline: Long = 0L,
    var praise: Int = 0,
    var collect: Int = 0,
    var request_url: String = "",
    var total_num: Int = 0,
    var residue_num: Int = 0,
) : Parcelable {
    /** The example questions shown by a role 2 placeholder. */
    @IgnoredOnParcel
    var example: List<Example> = emptyList()

    /** The question type the answer was asked under. */
    @IgnoredOnParcel
    var modelType: Int = 0

    /** Milliseconds from the answer's arrival to its first content; 0 until then. */
    @IgnoredOnParcel
    var thinkingTime: Long = 0L

    /** True while the answer is still being streamed. */
    @IgnoredOnParcel
    var loading: Boolean = false

    /** The same flag as [loading]. */
    var isLoading: Boolean
        get() = loading
        @JvmName("setIsLoading")
        set(value) {
            loading = value
        }
}
