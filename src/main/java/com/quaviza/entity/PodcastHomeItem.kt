/*
 * Home section with a title, params and a menu list that may be null and defaults to null.
 */
package com.quaviza.entity

data class PodcastHomeItem(
        var list: List<ProgramMenu>?=null,
        var params: Params = Params(),
        var title: String = ""
)
