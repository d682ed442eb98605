/*
 * Toggles the English reveal for a sentence row, but only when that row's index is the current
 * sentence. Taps on other rows do nothing.
 */
package com.quaviza.activity.course.main

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class SentenceEnglishToggleAction(
    val index: Int,
    val currentSentenceIndexState: MutableIntState,
    val showCurrentEnglishState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (index == currentSentenceIndexState.intValue) {
            showCurrentEnglishState.value = !showCurrentEnglishState.value
        }
    }
}
