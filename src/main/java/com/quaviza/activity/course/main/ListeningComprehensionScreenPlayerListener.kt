/*
 * Bridges player callbacks into Compose state. It mirrors the player's playing flag, sets the
 * playback speed once prepared, and stops original-audio playback at a cut-off position. The
 * MutableStates are shared with the caller through property delegates, so writes made here reach
 * whatever UI reads them.
 */
package com.quaviza.activity.course.main

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.quaroria.kmedia.PlayerListener
import com.quaviza.media.LocalPlayer

class ListeningComprehensionScreenPlayerListener internal constructor(
    private val audioPlayer: LocalPlayer,
    isPlaying: MutableState<Boolean>,
    isSlowMode: MutableState<Boolean>,
    isPlayingOriginal: MutableState<Boolean>,
    endPosition: MutableIntState,
    audioPlayCount: MutableIntState,
) : PlayerListener() {
    private var isPlayingDelegate: Boolean by isPlaying
    private var isSlowModeDelegate: Boolean by isSlowMode
    private var isPlayingOriginalDelegate: Boolean by isPlayingOriginal
    private var endPositionDelegate: Int by endPosition
    private var audioPlayCountDelegate: Int by audioPlayCount

    override fun onStateChanged(playbackState: Int) {
        isPlayingDelegate = audioPlayer.isPlaying
    }

    override fun onPrepared() {
        // 根据是原音还是慢速，设置不同的播放速度
        audioPlayer.setPlaybackSpeed(
            if (isSlowModeDelegate && isPlayingOriginalDelegate)
                0.8f
            else
                1.0f
        )
    }

    override fun onPlayProgress(position: Long, duration: Long): Boolean {
        // An endPosition of zero or less means no cut-off. For example, with an end of 5000, a
        // progress of 5000 pauses the player, clears the playing flag and adds one to the play
        // count.
        if (isPlayingOriginalDelegate && endPositionDelegate > 0 && position >= endPositionDelegate) {
            // 达到播放结束时间，暂停播放
            audioPlayCountDelegate++
            audioPlayer.pause()
            isPlayingDelegate = false
        }
        return super.onPlayProgress(position, duration)
    }

    override fun onCompletion(): Int {
        isPlayingDelegate = false
        return super.onCompletion()
    }
}
