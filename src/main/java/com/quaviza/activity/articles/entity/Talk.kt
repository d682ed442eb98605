package com.quaviza.activity.articles.entity

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One message of an AI chat: role 1 is the user's question, role 0 the AI answer (streamed into
 * answer/reasoning while loading), role 2 a placeholder showing the examples of a question type.
 * A collected or history entry also carries what it was asked about (type, link_id, link_con).
 */
@Parcelize
data class Talk(
    var id: String = "",
    var type: Int = 0,
    var link_id: Int = 0,
    var link_con: String = "",
    var role: Int = 0,
    var question: String = "",
    var answer: String = "",
    var reasoning: String = "",
    var dateline: Long = 0,
    var praise: Int = 0,
    var collect: Int = 0,
    var total_num: Int = 0,
    var residue_num: Int = 0,
    var request_url: String = "",
    var thinkingTime: Long = 0,
    var modelType: Int = 0,
    var loading: Boolean = false,
) : Parcelable {

    /** The examples a role 2 placeholder shows; they are not sent along with the message. */
    @IgnoredOnParcel
    var example: List<Example> = emptyList()

    /** Same flag as loading: the answer is still being generated. */
    @set:JvmName("setIsLoading")
    var isLoading: Boolean
        get() = loading
        set(value) {
            loading = value
        }
}
