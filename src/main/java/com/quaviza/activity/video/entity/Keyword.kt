package com.quaviza.activity.video.entity

/**
 * One hot search keyword, shown as a tag under a search box; the server's hot-search lists carry it
 * as {"name": ...}.
 */
data class Keyword(var name: String = "")
