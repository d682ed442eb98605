/*
 * Turns horizontal swipes into question navigation. Each drag delta is added to a shared offset
 * state, and on release an offset beyond 100 pixels moves one question back for a rightward drag
 * or forward for a leftward one.
 */
package com.quaviza.activity.course.main

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ListeningComprehensionDragHandler(
    private val currentIndex: Int,
    private val onGoToQuestion: (Int) -> Unit,
    private val questions: List<ExamQuestion>,
    private val isAnswered: Boolean,
    dragOffset: MutableState<Float>
) : PointerInputEventHandler {
    /**
     * Reads and writes go straight to the caller's MutableState, so the caller sees the live
     * offset.
     */
    private var dragOffsetDelegate: Float by dragOffset

    override suspend fun PointerInputScope.invoke() {
        // The offset returns to zero after both drag end and cancel, so each gesture starts fresh.
        detectHorizontalDragGestures(
            onDragEnd = {
                // 上一题
                if (dragOffsetDelegate > 100 && currentIndex > 0) {
                    onGoToQuestion(currentIndex - 1)
                }
                // 下一题
                else if (dragOffsetDelegate < -100 && currentIndex < questions.size - 1 && isAnswered) {
                    // Moving forward needs an answered question that is not the last. For example,
                    // an offset of -150 at index 2 of 5 questions calls onGoToQuestion(3).
                    onGoToQuestion(currentIndex + 1)
                }
                dragOffsetDelegate = 0f
            },
            onDragCancel = {
                dragOffsetDelegate = 0f
            },
            onHorizontalDrag = { change, dragAmount ->
                change.consume()
                dragOffsetDelegate += dragAmount
            }
        )
    }
}
