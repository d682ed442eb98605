/*
 * Immutable snapshot of the more-courses list screen; the defaults describe the first load before
 * any response.
 */
package com.quaviza.activity.course.main

import com.quaviza.entity.ProgramMenu

data class CourseMoreListUiState(
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val courses: List<ProgramMenu> = emptyList(),
    val error: String? = null,
    val hasMore: Boolean = true
)
