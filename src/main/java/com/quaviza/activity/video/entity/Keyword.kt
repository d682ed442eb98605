package com.quaviza.activity.video.entity

/**
 * A hot search keyword shown as a tag on the search screens.
 */
data class Keyword(val name: String)
