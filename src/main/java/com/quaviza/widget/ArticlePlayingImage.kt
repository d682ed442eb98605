/*
 * Plays a looping eight-frame drawable animation while isPlaying is true, and rests on frame 0
 * otherwise. currentIndex is remembered state, so it survives recomposition. The LaunchedEffect is
 * keyed on isPlaying, so a change cancels the running loop and starts a new coroutine. Every index
 * write triggers a recomposition that picks the matching painter.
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

// 图片序列 Composable
@Composable
fun ArticlePlayingImage(isPlaying: Boolean, color: Color? = null, modifier: Modifier = Modifier.size(36.dp),) {
    val frames = listOf(
        R.drawable.svg_article_playing0,
        R.drawable.svg_article_playing1,
        R.drawable.svg_article_playing2,
        R.drawable.svg_article_playing3,
        R.drawable.svg_article_playing4,
        R.drawable.svg_article_playing5,
        R.drawable.svg_article_playing6,
        R.drawable.svg_article_playing7
    )

    var currentIndex by remember { mutableStateOf(0) }
    // 控制动画逻辑
    LaunchedEffect(isPlaying) {
        if (!isPlaying) {
            // Stopping resets the animation to the first frame.
            currentIndex = 0
            return@LaunchedEffect
        }
        // The current frame stays on screen for 100 ms before the first advance.
        delay(100)
        // This loop ends only when the coroutine is cancelled, either because isPlaying changes or
        // because the composable leaves the composition.
        while (true) {
            // The modulo wraps the last frame back to the first: (7+1)%8=0.
            currentIndex = (currentIndex + 1) % frames.size
            delay(100)
        }
    }
    val painter = painterResource(id = frames[currentIndex])
    // A null color applies no tint, so the drawable keeps its own colours.
    val colorFilter = color?.let { ColorFilter.tint(color) }
    Image(
        painter = painter,
        contentDescription = "可控制帧动画",
        modifier = modifier,
        colorFilter = colorFilter
    )
}
