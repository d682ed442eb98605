/*
 * Draws a score as an animated half-circle gauge with the number underneath. The score is turned
 * into a fraction of 100 and animated, and that fraction sets how far the coloured arc sweeps over
 * a faint full-width track. A two-layer dot marks the arc's current end. Text showing the raw
 * score sits at the bottom centre, where the half circle's centre lies.
 */
package com.quaviza.widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velviria.R

@Composable
fun SemiCircleProgressBar(score: Int, modifier: Modifier = Modifier) {
    // Eases from the previous fraction to the new one over 1000 ms, so a score of 60 settles at
    // 0.6 and every redraw reads the in-between value.
    val animatedScore by animateFloatAsState(
        targetValue = score / 100f,
        animationSpec = tween(durationMillis = 1000), label = "score_animation"
    )

    // A score of 60 or more picks the green resource, 59 or less the red one.
    val progressColor = if (score >= 60) colorResource(R.color.green_neutral) else colorResource(R.color.red_neutral)
    
    // 定义尺寸变量
    val circleSize = 100.dp
    // The two strokes differ in width, and each arc is inset by half its own stroke, so both outer
    // edges touch the canvas edge.
    val backgroundStrokeWidth = 12.dp
    val progressStrokeWidth = 14.dp
    val indicatorOuterRadius = 9.dp
    val indicatorInnerRadius = 5.dp

    // At 200dp by 100dp, the box holds exactly the upper half of a 200dp circle whose centre is at
    // its bottom middle.
    Box(
        modifier = modifier
            .width(circleSize * 2)
            .height(circleSize),
        contentAlignment = Alignment.BottomCenter
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val sizePx = circleSize.toPx()
            val bgStrokePx = backgroundStrokeWidth.toPx()
            val progressStrokePx = progressStrokeWidth.toPx()
            val outerRadiusPx = indicatorOuterRadius.toPx()
            val innerRadiusPx = indicatorInnerRadius.toPx()

            val backgroundArcColor = Color.White.copy(alpha = 0.2f)

            // Draw background track (180 degrees)
            drawArc(
                color = backgroundArcColor,
                startAngle = 180f,
                sweepAngle = 180f,
                useCenter = false,
                topLeft = Offset(bgStrokePx / 2, bgStrokePx / 2),
                size = Size(sizePx * 2 - bgStrokePx, sizePx * 2 - bgStrokePx),
                style = Stroke(width = bgStrokePx, cap = StrokeCap.Round)
            )

            // Draw progress
            val sweepAngle = animatedScore * 180f
            // Starts at the left end (180°) and sweeps clockwise over the top, so 0.6 gives 108°.
            drawArc(
                color = progressColor,
                startAngle = 180f,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = Offset(progressStrokePx / 2, progressStrokePx / 2),
                size = Size(sizePx * 2 - progressStrokePx, sizePx * 2 - progressStrokePx),
                style = Stroke(width = progressStrokePx, cap = StrokeCap.Round)
            )

            // Calculate and draw the position dot
            if (animatedScore > 0) {
                // 计算圆心坐标
                val centerX = size.width / 2
                // The arc's square is 2 × sizePx on a canvas sizePx tall, so its centre is the
                // canvas's bottom middle.
                val centerY = size.height
                
                // 计算小圆点的位置
                val offsetRadius = sizePx - progressStrokePx / 2
                // This uses the same clockwise angle as drawArc, because screen y grows downward;
                // a score of 50 gives 180 + 90 = 270°.
                val angle = Math.toRadians((180 + sweepAngle).toDouble())
                
                val dotX = centerX + kotlin.math.cos(angle).toFloat() * offsetRadius
                // At 270°, cos is 0 and sin is −1, which puts the dot at (centerX, centerY −
                // offsetRadius), the top of the progress stroke's centreline.
                val dotY = centerY + offsetRadius * kotlin.math.sin(angle).toFloat()
                
                // The white 9dp disc is drawn first so that the 5dp coloured disc on top leaves a
                // white ring.
                drawCircle(
                    color = Color.White,
                    radius = outerRadiusPx,
                    center = Offset(dotX, dotY)
                )
                drawCircle(
                    color = progressColor,
                    radius = innerRadiusPx,
                    center = Offset(dotX, dotY)
                )
            }
        }

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This shows the integer passed in, not the animated value, so the number jumps at
            // once while the arc catches up.
            Text(
                text = "$score",
                color = Color.White,
                fontSize = 44.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.width(4.dp))
            // This smaller label sits 4dp after the number.
            Text(
                text = "分",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
