/*
 * Immutable snapshot of a paged dynamics list and its loading flags, replaced as a whole by copy.
 */
package com.quaviza.activity.course.main

import com.quaviza.activity.zone.ZoneDynamicEntity

data class DynamicTabState(
    val dynamics: List<ZoneDynamicEntity> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = true,
    val currentTab: Int = 1
)
