/*
 * Hot entry with sizes, portrait and landscape image URLs and dimensions, and two ProgramMenu
 * lists.
 */
package com.quaviza.home.entity

import com.quaviza.entity.ProgramMenu

/**
 * hot and new have no defaults, so every construction must supply both lists.
 */
data class Hot(
        var catid: Int = 0,
        var h: Int = 0,
        var is_child: Int = 0,
        var length: Int = 0,
        var name: String = "",
        var type: Int = 0,
        var url: String = "",
        var landscape_url: String = "",
        var w: Int = 0,
        var landscape_Width: Int = 0,
        var landscape_height: Int = 0,
        var hot: List<ProgramMenu>,
        var new: List<ProgramMenu>
)
