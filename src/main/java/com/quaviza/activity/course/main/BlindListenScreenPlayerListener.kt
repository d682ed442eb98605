/*
 * Turns player callbacks into Compose state for the blind-listen screen. Preparing sets the
 * duration and speed. Each progress tick finds the sentence whose [millisecond, endMillisecond)
 * window holds the position, makes it current and scrolls the list to it. In single-loop mode,
 * reaching the current sentence's end sets isSeekingState and posts a jump back to that sentence's
 * start. Completion saves a flag for this newsId and opens the end dialog.
 */
package com.quaviza.activity.course.main

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.quaroria.kmedia.PlayerListener
import com.quaviza.entity.Content
import com.quaviza.media.LocalPlayer
import com.quaviza.utils.MMKVUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BlindListenScreenPlayerListener(
    private val player: LocalPlayer,
    private val isPlayingState: MutableState<Boolean>,
    private val isPlayerPreparedState: MutableState<Boolean>,
    private val durationState: MutableState<Long>,
    private val playbackSpeedState: MutableFloatState,
    private val sentences: List<Content>,
    private val coroutineScope: CoroutineScope,
    private val singleLoopState: MutableState<Boolean>,
    private val currentSentenceIndexState: MutableIntState,
    private val isSeekingState: MutableState<Boolean>,
    private val pendingSeekSentenceIndexState: MutableIntState,
    private val showCurrentEnglishState: MutableState<Boolean>,
    private val listState: LazyListState,
    private val lastUiUpdateTimeState: MutableLongState,
    private val currentPositionState: MutableState<Long>,
    val newsId: Int,
    private val hasCompletedOnceState: MutableState<Boolean>,
    private val showEndDialogState: MutableState<Boolean>
) : PlayerListener() {

    override fun onStateChanged(playbackState: Int) {
        isPlayingState.value = player.isPlaying
    }

    override fun onPrepared() {
        isPlayerPreparedState.value = true
        durationState.value = player.duration
        // Applies the speed held in state once the player is prepared.
        player.setPlaybackSpeed(playbackSpeedState.floatValue)
    }

    override fun onPlayProgress(position: Long, dur: Long): Boolean {
        durationState.value = dur

        if (sentences.isNotEmpty()) {
            // Gives -1 when the position is in no sentence window, such as a gap between
            // sentences, so the index update below is skipped.
            val currentIndex = sentences.indexOfFirst { content ->
                val start = content.millisecond
                val end = content.endMillisecond
                position >= start && position < end
            }

            // Single-sentence loop: once the current sentence ends, jump back to its start
            if (singleLoopState.value) {
                val sentencesSize = sentences.size
                if (currentSentenceIndexState.intValue in 0 until sentencesSize) {
                    // While a seek is pending, later ticks past the end do not post more seeks.
                    if (!isSeekingState.value) {
                        val endMillisecond = sentences[currentSentenceIndexState.intValue].endMillisecond
                        if (position >= endMillisecond) {
                            isSeekingState.value = true
                            pendingSeekSentenceIndexState.intValue = currentSentenceIndexState.intValue

                            // The seek is posted to the main looper. When it runs, it reads the
                            // target from pendingSeekSentenceIndexState and checks its bounds
                            // again.
                            val handler = Handler(Looper.getMainLooper())
                            handler.post {
                                val targetIndex = pendingSeekSentenceIndexState.intValue
                                if (targetIndex >= 0 && targetIndex < sentences.size) {
                                    player.seekTo(sentences[targetIndex].millisecond.toLong())
                                }
                            }
                            // Returning early keeps the current index, so the list does not move
                            // on to the following sentence while looping back.
                            return super.onPlayProgress(position, dur)
                        }
                    }
                }
            }

            // Clears the seek flag once playback is back inside the looped sentence.
            if (isSeekingState.value && currentIndex == currentSentenceIndexState.intValue) {
                isSeekingState.value = false
            }

            // A new sentence resets the English reveal and the seek flag. scrollToItem is a
            // suspending call, so it is launched in coroutineScope.
            if (currentIndex >= 0 && currentIndex != currentSentenceIndexState.intValue) {
                currentSentenceIndexState.intValue = currentIndex
                isSeekingState.value = false
                showCurrentEnglishState.value = false

                coroutineScope.launch {
                    listState.scrollToItem(currentIndex)
                }
            }
        }

        // Position updates are throttled to one per 300 ms. If the last update was at 1000, a tick
        // at 1200 is skipped and a tick at 1300 is written.
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastUiUpdateTimeState.longValue >= 300) {
            lastUiUpdateTimeState.longValue = currentTime
            currentPositionState.value = position
        }
        return super.onPlayProgress(position, dur)
    }

    override fun onCompletion(): Int {
        hasCompletedOnceState.value = true
        // The key includes newsId, for example blind_listen_completed_42, so each item keeps its
        // own completion flag.
        MMKVUtil.putBoolean("blind_listen_completed_$newsId", true)
        showEndDialogState.value = true
        isPlayingState.value = false
        return super.onCompletion()
    }
}
