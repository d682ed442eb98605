/*
 * Holds one reading-camp item; every parameter has a default, so an instance can be built with no
 * arguments.
 */
package com.quaviza.activity.morningreading.entity

/**
 * Nullable strings default to null and ints to 0; done, homeTopData, exam_type and view_type are
 * var, so they can be set after construction.
 */
data class ReadingCampEntity(val catid: Int = 0,
                             var done: Int = 0,
                             val download: String? = null,
                             val fileurl: String? = null,
                             val inputtime: String? = null,
                             val news_id: String? = null,
                             val title: String? = null,
                             val type: Int = 0,
                             val url: String? = null,
                             val video_thumb: String? = null,
                             var homeTopData: MorningReadingHomeEntity? = null,
                             var exam_type: Int = 0,
                             var view_type: Int = 0
)
