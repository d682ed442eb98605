/*
 * Represents the blind-listen screen as loading, loaded content (title, type, play URL, sentences)
 * or an error with a message.
 */
package com.quaviza.activity.course.main

// UI状态
sealed class BlindListenUiState {
    data object Loading : BlindListenUiState()
    data class Content(
        val title: String = "",
        val type: Int = 0,
        val playurl: String = "",
        val sentences: List<com.quaviza.entity.Content> = emptyList()
    ) : BlindListenUiState()
    data class Error(val message: String) : BlindListenUiState()
}
