/*
 * Draws an audio-playing icon that cycles through three drawable frames every 300 ms while
 * isPlaying is true and rests on the first frame otherwise. The frame index lives in remembered
 * state, and a LaunchedEffect keyed on isPlaying runs the loop. Flipping the flag cancels the
 * running loop and starts a fresh effect. An optional color tints the frames, and with null no
 * filter is applied.
 */
package com.quaviza.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velviria.R
import kotlinx.coroutines.delay

/**
 * 动画音频播放器图标
 *
 * @param isPlaying  是否正在播放
 * @param modifier   布局修饰符
 * @param color      图标色值
 */
@Composable
fun WordPlayingImage(isPlaying: Boolean,color: Color? = null,modifier: Modifier = Modifier.size(20.dp)) {
    val voicePlayingFrameList = listOf(
        R.drawable.svg_voice_white1,
        R.drawable.svg_voice_white2,
        R.drawable.svg_voice_white3,
    )

    // remember keeps the index across recompositions, and each write to it redraws the icon with
    // the new frame.
    var currentFrameIndex by remember { mutableStateOf(0) }

    LaunchedEffect(isPlaying) {
        if (!isPlaying) {
            // Resetting here means a stopped icon always shows the first frame, whatever frame the
            // loop had reached.
            currentFrameIndex = 0
            return@LaunchedEffect
        }

        // The current frame stays up for 300 ms before advancing. The loop ends only when the
        // effect is cancelled by a new isPlaying value or by the icon leaving composition.
        delay(300)
        while (true) {
            // Modulo wraps the index: from 2 it goes to (2 + 1) % 3 = 0, giving the sequence 0, 1,
            // 2, 0, and so on.
            currentFrameIndex = (currentFrameIndex + 1) % voicePlayingFrameList.size
            delay(300)
        }
    }

    // 渲染图标
    Image(
        painter = painterResource(id = voicePlayingFrameList[currentFrameIndex]),
        contentDescription = "可控制帧动画",
        modifier = modifier,
        colorFilter = color?.let { ColorFilter.tint(it) }
    )
}
