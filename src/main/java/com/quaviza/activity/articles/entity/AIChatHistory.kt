/*
 * Holds a list of Talk entries, empty unless one is supplied.
 */
package com.quaviza.activity.articles.entity

data class AIChatHistory(

    var lists: List<Talk> = emptyList()

)
