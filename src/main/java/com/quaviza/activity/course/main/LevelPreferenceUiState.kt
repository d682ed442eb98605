/*
 * Holds one immutable snapshot of the level preference screen, covering loaded choices, current
 * selections, evaluation details and save progress.
 */
package com.quaviza.activity.course.main

import com.quaviza.activity.course.entity.CefrLevelItem
import com.quaviza.activity.course.entity.TagItem

/**
 * Defaults start in loading, with empty lists and no error; tag selections are sets, so repeated
 * ids collapse.
 */
data class LevelPreferenceUiState(
    val loading: Boolean = true,
    val saving: Boolean = false,
    val cefrLevels: List<CefrLevelItem> = emptyList(),
    val listeningTags: List<TagItem> = emptyList(),
    val speakingTags: List<TagItem> = emptyList(),
    val selectedCefrId: Int = 0,
    val selectedCefrLevelName: String = "",
    val selectedListeningIds: Set<Int> = emptySet(),
    val selectedSpeakingIds: Set<Int> = emptySet(),
    val evalUrl: String = "",
    val evalNumRemain: Int = 0,
    val cefrLevelDes: String = "",
    val error: String? = null,
    val saveSuccess: Boolean = false
)
