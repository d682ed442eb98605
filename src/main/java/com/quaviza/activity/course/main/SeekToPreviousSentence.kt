/*
 * Suspends while the list scrolls to targetIndex, then seeks the player to prev's start. It starts
 * playback if isPlayingState shows it paused. isSeekingState is cleared only after these steps.
 */
package com.quaviza.activity.course.main

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.quaviza.entity.Content
import com.quaviza.media.LocalPlayer

suspend fun seekToPreviousSentence(
    listState: LazyListState,
    targetIndex: Int,
    player: LocalPlayer,
    prev: Content,
    isPlayingState: MutableState<Boolean>,
    isSeekingState: MutableState<Boolean>
) {
    listState.scrollToItem(targetIndex)
    player.seekTo(prev.millisecond.toLong())
    if (!isPlayingState.value) {
        player.start()
    }
    isSeekingState.value = false
}
