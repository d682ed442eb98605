/*
 * Plays a tapped sentence by seeking to its start and starting the player if it is paused. It then
 * makes the sentence's index current and hides the English reveal, so the new sentence starts
 * hidden.
 */
package com.quaviza.activity.course.main

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.quaviza.entity.Content
import com.quaviza.media.LocalPlayer

class SentencePlayAction(
    val sentence: Content,
    val player: LocalPlayer,
    val index: Int,
    val isPlayingState: MutableState<Boolean>,
    val currentSentenceIndexState: MutableIntState,
    val showCurrentEnglishState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Sentences with a negative millisecond are ignored: no seek and no state change.
        if (sentence.millisecond >= 0) {
            player.seekTo(sentence.millisecond.toLong())
            if (!isPlayingState.value) {
                player.start()
            }
            currentSentenceIndexState.intValue = index
            showCurrentEnglishState.value = false
        }

    }
}
