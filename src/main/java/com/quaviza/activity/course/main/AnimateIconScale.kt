/*
 * Pulses an Animatable scale up to 1.3 over 400 ms and then back to 1 over another 400 ms. The
 * shrink starts only after the grow returns.
 */
package com.quaviza.activity.course.main

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateIconScale(iconScale: Animatable<Float, AnimationVector1D>) {
        // 放大动画
        iconScale.animateTo(
            targetValue = 1.3f,
            animationSpec = tween(durationMillis = 400)
        )
        // 缩小动画
        iconScale.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 400)
        )
}
