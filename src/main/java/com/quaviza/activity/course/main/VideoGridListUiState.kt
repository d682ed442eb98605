/*
 * Immutable snapshot of the grid screen, starting in the loading state with more pages assumed
 * available.
 */
package com.quaviza.activity.course.main

data class VideoGridListUiState(
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val videos: List<GridDisplayItem> = emptyList(),
    val error: String? = null,
    val hasMore: Boolean = true
)
