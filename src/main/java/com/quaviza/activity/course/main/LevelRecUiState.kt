/*
 * Immutable state for the level-recommendation screen, which starts out loading with category
 * index 1 and sub index 0 selected.
 */
package com.quaviza.activity.course.main

import com.quaviza.activity.course.entity.CefrLevelRecItem

data class LevelRecUiState(
    val loading: Boolean = true,
    val categories: List<CefrLevelRecItem> = emptyList(),
    val selectedCatIndex: Int = 1,
    val selectedSubIndex: Int = 0, // default first sub
    val recommendLevel: String = "",
    val error: String? = null,
)
