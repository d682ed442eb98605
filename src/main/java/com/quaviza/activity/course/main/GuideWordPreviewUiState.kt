/*
 * Models the guide-word preview screen as one of three states: loading, loaded content, or an
 * error with a message.
 */
package com.quaviza.activity.course.main

import com.quaviza.activity.course.entity.GuideWordItem

sealed class GuideWordPreviewUiState {
    data object Loading : GuideWordPreviewUiState()
    /**
     * Every field has a default, so Content() alone is a valid empty page.
     */
    data class Content(
        val title: String = "",
        val material: String = "",
        val lang: String = "",
        val type: Int = 0,
        val playurl: String = "",
        val wordList: List<GuideWordItem> = emptyList(),
        val catid: Int = 0,
        val newsId: Int = 0
    ) : GuideWordPreviewUiState()

    data class Error(val message: String = "") : GuideWordPreviewUiState()
}
