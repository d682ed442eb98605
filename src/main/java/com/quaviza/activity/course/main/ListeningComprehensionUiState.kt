package com.quaviza.activity.course.main

/**
 * 听力综合训练界面状态 — sealed class
 */
sealed class ListeningComprehensionUiState {
    /** 加载中 */
    data object Loading : ListeningComprehensionUiState()

    /** 加载失败 */
    data class Error(val message: String) : ListeningComprehensionUiState()

    /** 加载成功 */
    data class Content(
        val data: ListeningComprehensionData,
        val questions: List<ExamQuestion>,
        val currentIndex: Int,
        val userAnswers: Map<Int, String>,
    ) : ListeningComprehensionUiState()
}
