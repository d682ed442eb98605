/*
 * Screen state snapshot, whose defaults mean loading with no programs and no error.
 */
package com.quaviza.activity.course.main

import com.quaviza.entity.ProgramMenu

data class ProgramListUiState(
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val programs: List<ProgramMenu> = emptyList(),
    val error: String? = null
)
