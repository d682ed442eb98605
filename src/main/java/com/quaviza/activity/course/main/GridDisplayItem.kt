/*
 * Immutable display data for one grid cell, with empty or zero defaults for each field.
 */
package com.quaviza.activity.course.main

import com.quaviza.activity.articles.entity.VideoTopEntity

data class GridDisplayItem(
    val thumb: String = "",
    val title: String = "",
    val count: Int = 0,
    val cefrMin: String = "",
    val topEntity: VideoTopEntity? = null,
    val albumId: Int = 0,
)
