/*
 * Composable that shows either a still repeat icon or a looping four-frame sound animation,
 * depending on isPlaying. The remembered frame index drives which frame is drawn. A LaunchedEffect
 * keyed on isPlaying advances the index every 200 ms while playing, and resets it to 0 when
 * playback stops.
 */
package com.quaviza.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.velviria.R
import kotlinx.coroutines.delay

/**
 * 重复原句按钮: shows the repeat icon, and while the original sentence is playing again an
 * animated sound icon of the given size.
 */
@Composable
fun RepeatVoicePlayingAnimation(isPlaying: Boolean, modifier: Modifier, iconSize: Dp) {
    val frames = listOf(
        R.drawable.svg_audio_playing0,
        R.drawable.svg_audio_playing1,
        R.drawable.svg_audio_playing2,
        R.drawable.svg_audio_playing3,
    )
    // Remembered so the frame index survives recomposition; each change to it triggers a redraw.
    var currentIndex by remember { mutableStateOf(0) }
    // Keyed on isPlaying, so every change cancels the running loop and starts this block again.
    LaunchedEffect(isPlaying) {
        if (!isPlaying) {
            currentIndex = 0
            return@LaunchedEffect
        }
        // The loop ends only by cancellation, when isPlaying changes or the composable leaves the
        // screen.
        while (true) {
            delay(200)
            // Steps 0, 1, 2, 3 and back to 0, one full cycle every 800 ms.
            currentIndex = (currentIndex + 1) % frames.size
        }
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = if (isPlaying) frames[currentIndex] else R.drawable.svg_article_repeat_enable),
            contentDescription = "重复原句",
            modifier = Modifier.size(iconSize)
        )
    }
}
