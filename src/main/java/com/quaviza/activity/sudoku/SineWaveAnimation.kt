/*
 * Draws five overlapping wave lines on a Canvas whose height follows an input level from 0 to 100.
 * The level is mapped to a target scale. An Animatable eases toward that scale, quickly when it
 * rises and slowly when it falls. An infinite transition meanwhile scrolls the phase so the waves
 * travel sideways. On every frame each line is rebuilt point by point and pinched to the midline
 * at both edges.
 */
package com.quaviza.activity.sudoku

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.velviria.R
import kotlin.math.PI
import kotlin.math.sin

@Composable
fun SineWaveAnimation(
    amplitude: Int = 0,
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.colorPrimary)
) {
    val density = LocalDensity.current
    // All three arrays are indexed by the drawing loop's i from 0 to 4, so each must keep exactly
    // five entries; stroke widths are in dp and offsets shift each line's phase in pixels.
    val strokeWidths = floatArrayOf(2f, 1f, 1f, 1f, 1f)
    val alphas = floatArrayOf(1f, 1f, 1f, 1f, 1f)
    val offsets = intArrayOf(0, 6, -9, 15, -21)

    // Animate amplitude changes
    val animatedAmplitude = remember { Animatable(0.15f) }
    // Recomputed only when amplitude changes; the curve 2 - 1/(n + 0.5) climbs fast at low levels:
    // 0 gives 0 and clamps to 0.15, 50 gives 0.75, 100 gives 1.333 times 0.75 = 1.0.
    val targetAmplitude = remember(amplitude) {
        val coercedValue = amplitude.coerceIn(0, 100)
        val normalizedValue = coercedValue.toFloat() / 100f
        val amplitudeValue = 2 - 1 / (normalizedValue + 0.5f)
        (amplitudeValue * 0.75f).coerceIn(0.15f, 1.0f)
    }

    // Restarts on each new target and cancels any animation in flight, so peaks jump up within 100
    // ms and decay over 400 ms.
    LaunchedEffect(targetAmplitude) {
        if (targetAmplitude > animatedAmplitude.value) {
            animatedAmplitude.animateTo(
                targetValue = targetAmplitude,
                animationSpec = tween(100, easing = LinearEasing)
            )
        } else {
            animatedAmplitude.animateTo(
                targetValue = targetAmplitude,
                animationSpec = tween(400, easing = LinearEasing)
            )
        }
    }

    val infiniteTransition = rememberInfiniteTransition()
    val offsetX = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = -1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(3000, easing = LinearEasing)
        )
    )

    Canvas(modifier = modifier) {
        val width = size.width
        val height = size.height
        val halfWidth = width / 2
        val halfHeight = height / 2

        // 1.5 full sine periods across the width
        val randomness = 1.5f * 2 * PI
        // Map the 0..-1000 phase onto a whole number of sine periods so each restart is seamless.
        val period = width / 1.5f
        // Scaling by the whole number of periods that fit in 1000 px ends the cycle on a period
        // boundary: width 300 gives period 200, factor 5, shift 0 to -1000; width 900 gives factor
        // 1, shift 0 to -600.
        val shift = offsetX.value / 1000f * period * (1000f / period).toInt().coerceAtLeast(1)

        // Draw each line
        for (i in 0..4) {
            // Gives 1.0, 0.7, 0.4, 0.1 and -0.2 for i from 0 to 4, so the last line is drawn
            // inverted.
            val amplitude = (1f - i.toFloat() / 5) * 1.5f - 0.5f
            val strokeWidth = with(density) { strokeWidths[i].dp.toPx() }

            // Create path for this line
            val path = Path()
            path.moveTo(0f, halfHeight)

            // One sample per pixel, including x = width.
            for (x in 0..width.toInt()) {
                // A parabola that is 0 at both edges and 1 at the centre, so every line meets the
                // midline where it starts and ends.
                val scaling = 1 - (x.toFloat() / halfWidth - 1) * (x.toFloat() / halfWidth - 1)
                val normalizedX = x + shift + offsets[i]
                val scalingOffset = (normalizedX / width) * randomness
                val y = scalingOffset
                val sine = sin(y).toFloat()
                val yPos = halfHeight + scaling * halfHeight * amplitude * (animatedAmplitude.value) * sine
                path.lineTo(x.toFloat(), yPos)
            }

            // Draw the path with alpha
            drawPath(
                path = path,
                color = color.copy(alpha = alphas[i]),
                style = Stroke(width = strokeWidth)
            )
        }
    }
}
