/*
 * Holds two lists of Newest items, each defaulting to an empty list.
 */
package com.quaviza.activity.course.entity

import kotlin.collections.emptyList

data class CourseReciteWordHomeData(
    var newest_list: List<Newest> = emptyList(),
    var study_list: List<Newest> = emptyList()
)
