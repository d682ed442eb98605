/*
 * Renders a listening-and-speaking check-in screen entirely from a HearSignUiState: a loading
 * placeholder, or a top bar, today's minutes against the plan, cumulative stats, a weekly line
 * chart and a fixed sign button. The caller owns the state and gets user actions back through
 * onBack and onSign; the only state kept here is whether the rules dialog is open.
 * StudyCalendarChart draws state.studyCalendar on a Canvas and shows each studyTime divided by 60,
 * rounded up, as minutes. RulesDialog shows state.signRule until it is dismissed. Other screens
 * are opened directly with the composition's context.
 */
package com.quaviza.activity.course.main

import android.graphics.Paint
import android.widget.Toast
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.quaviza.activity.SignSortActivity
import com.quaviza.activity.course.entity.StudyCalendarItem
import com.quaviza.activity.data.UseTimeActivity
import com.velviria.R

/**
 * Stateless apart from showRules: each change to the screen comes from the caller passing a new
 * HearSignUiState. The bottom button calls onSign on every tap, whatever the values of signed or
 * signing; those flags only change its colour and label.
 */
@Composable
fun HearSignScreen(
    state: HearSignUiState,
    onBack: () -> Unit,
    onSign: () -> Unit,
) {
    // Declared above the loading return, so this remember call runs on every composition. The flag
    // therefore survives a switch into and out of the loading state while this composable stays
    // composed.
    var showRules by remember { mutableStateOf(false) }
    // The early return skips the dialog, the toast effect and all content. An error set during
    // loading is toasted only once loading turns false and the LaunchedEffect below first enters
    // composition.
    if (state.loading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "加载中...",
                color = colorResource(R.color.skin_text_color_common),
            )
        }
        return
    }

    // The dialog is composed only while showRules is true. The "打卡说明" text in the top bar sets it,
    // and both ways of dismissing RulesDialog reset it.
    if (showRules) {
        RulesDialog(rule = state.signRule, onDismiss = { showRules = false })
    }
    val context = LocalContext.current

    // Keyed on state.error. The toast shows when the effect enters composition with a non-null
    // error, and again each time error changes to a different value. Setting the same message
    // twice in a row does not show it again, and null shows nothing.
    LaunchedEffect(state.error) {
        state.error?.let { msg ->
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    // Children of a Box stack in order, so the 274dp illustration is drawn first and the full-size
    // Column is drawn over it. The top bar and the upper content therefore sit on top of the
    // illustration.
    Box(modifier = Modifier.background(colorResource(R.color.skin_background_outer))) {
        // 日历背景插画（最外层背景上方）
        Box(
            modifier = Modifier
                .height(274.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.BottomEnd,
        ) {
            Image(
                painter = painterResource(R.drawable.bg_daka_top),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
            // Aligned to the bottom-end of the illustration box. Padding comes after size, so the
            // 12dp end inset is taken from inside the 170×193dp bounds and does not add to them.
            Image(
                painter = painterResource(R.drawable.icon_calendar),
                contentDescription = "",
                modifier = Modifier.size(170.dp, 193.dp).padding(end = 12.dp),
            )
        }

        // Holds three parts: the top bar, a weighted scroll area and the sign button. Because the
        // middle area takes weight(1f), it fills the height left between the other two, so the
        // button stays fixed at the bottom and does not scroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
        ) {
            // 自定义 TopBar
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.svg_back_btn),
                    contentDescription = "",
                    modifier = Modifier
                        .size(44.dp)
                        .clickable { onBack() },
                )
                // weight(1f) lets the title take whatever row width the back icon and the rules
                // text leave. It is centred within that space, not across the whole screen.
                Text(
                    text = "听说打卡",
                    modifier = Modifier.weight(1f),
                    color = colorResource(R.color.text_color_1),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = "打卡说明",
                    modifier = Modifier.clickable { showRules = true },
                    color = colorResource(R.color.text_color_common),
                    fontSize = 14.sp,
                )
            }

            // 可滚动内容区
            Column(
                modifier = Modifier.weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // 今日时长
                Column(modifier = Modifier.padding(start = 20.dp, top = 12.dp)) {
                    Text(
                        text = "今日听说时长",
                        color = colorResource(R.color.text_color_1),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(verticalAlignment = Alignment.Bottom) {
                        // todayMinutes and planMinutes are shown exactly as given. No unit
                        // conversion happens here, unlike the chart values.
                        Text(
                            text = state.todayMinutes.toString(),
                            color = colorResource(R.color.text_color_1),
                            fontSize = 32.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Text(
                            text = " /${state.planMinutes} min",
                            modifier = Modifier.padding(bottom = 4.dp),
                            color = colorResource(R.color.text_color_1),
                            fontSize = 14.sp,
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    // The whole row, text and arrow together, is one tap target that opens
                    // SignSortActivity.
                    Row(
                        modifier = Modifier.clickable {
                            SignSortActivity.launch(context)
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "今日已有${state.totalPeople}人打卡",
                            color = colorResource(R.color.text_color_common),
                            fontSize = 12.sp,
                        )
                        Image(
                            painter = painterResource(R.drawable.svg_btn_more),
                            contentDescription = "",
                        )
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                // 我的听说 card
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(colorResource(R.color.skin_background_inner))
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Row(verticalAlignment = Alignment.Bottom) {
                            // totalSign is shown unchanged with the "天" suffix. monthMinutes below
                            // is also shown unchanged with "min".
                            Text(
                                text = state.totalSign.toString(),
                                color = colorResource(R.color.skin_text_color_1),
                                fontSize = 32.sp,
                                fontWeight = FontWeight.Medium,
                            )
                            Text(
                                text = "天",
                                modifier = Modifier.padding(bottom = 4.dp),
                                color = colorResource(R.color.skin_text_color_1),
                                fontSize = 14.sp,
                            )
                        }
                        Text(
                            text = "累计打卡",
                            color = colorResource(R.color.skin_text_color_common),
                            fontSize = 12.sp,
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Row(verticalAlignment = Alignment.Bottom) {
                            Text(
                                text = state.monthMinutes.toString(),
                                color = colorResource(R.color.skin_text_color_1),
                                fontSize = 32.sp,
                                fontWeight = FontWeight.Medium,
                            )
                            Text(
                                text = "min",
                                modifier = Modifier.padding(bottom = 4.dp),
                                color = colorResource(R.color.skin_text_color_1),
                                fontSize = 14.sp,
                            )
                        }
                        Text(
                            text = "本月学习",
                            color = colorResource(R.color.skin_text_color_common),
                            fontSize = 12.sp,
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // Modifier order matters here. The border and clip use the full 32dp pill.
                    // Because clickable comes after padding, the tap area is only the region
                    // inside the 12dp horizontal padding.
                    Box(
                        modifier = Modifier
                            .height(32.dp)
                            .border(1.dp, colorResource(R.color.blue_neutral), RoundedCornerShape(90.dp))
                            .clip(RoundedCornerShape(90.dp))
                            .padding(horizontal = 12.dp)
                            .clickable { UseTimeActivity.launch(context, 0, 0) },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "数据中心",
                            color = colorResource(R.color.blue_neutral),
                            fontSize = 14.sp,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                // 本周听说学习时长 card（折线图）
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(colorResource(R.color.skin_background_inner))
                        .padding(16.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "本周听说学习时长",
                            color = colorResource(R.color.skin_text_color_1),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = "总计",
                            color = colorResource(R.color.skin_text_color_common),
                            fontSize = 12.sp,
                        )
                        // Each day is rounded up to whole minutes before summing, so the total
                        // matches the per-point labels rather than the rounded raw sum. For
                        // example, studyTime values of 30 and 30 give 1 + 1 = 2, not 1.
                        val totalMin = state.studyCalendar.sumOf { (it.studyTime + 59) / 60 }
                        Text(
                            text = "${totalMin}",
                            color = Color(0xFFFF6B00),
                            fontSize = 12.sp,
                        )
                        Text(
                            text = "分钟",
                            color = colorResource(R.color.skin_text_color_common),
                            fontSize = 12.sp,
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "单位：分钟",
                        color = colorResource(R.color.skin_text_color_common),
                        fontSize = 10.sp,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // An empty studyCalendar returns before the Canvas is created, so the chart
                    // takes no space and the 160dp height has no effect.
                    StudyCalendarChart(
                        studyCalendar = state.studyCalendar,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(160.dp),
                    )
                }

                Spacer(modifier = Modifier.height(100.dp))
            }

            // 底部打卡按钮（固定，不随滚动）
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 12.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        if (state.signed) Color(0xFFCCCCCC)
                        else colorResource(R.color.blue_neutral),
                    )
                    .clickable { onSign() }
                    .padding(vertical = 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                // signing takes priority over signed for the label. The background checks only
                // signed, so while signing on an unsigned day the button stays blue with "打卡中...".
                Text(
                    text = if (state.signing) "打卡中..."
                    else if (state.signed) "已打卡"
                    else "打卡",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}

/** 折线图：按列表顺序展示，每个点上方显示时长（分钟） */
@Composable
fun StudyCalendarChart(
    studyCalendar: List<StudyCalendarItem>,
    modifier: Modifier = Modifier,
) {
    // Nothing is composed for an empty list. This also keeps the maxOf call below from failing on
    // an empty collection.
    if (studyCalendar.isEmpty()) return

    // The scale uses raw studyTime, not minutes. It is floored at 1 so an all-zero week avoids
    // dividing by zero, and every point then sits on the baseline.
    val maxValue = studyCalendar.maxOf { it.studyTime }.coerceAtLeast(1)
    val lineColor = colorResource(R.color.orange_neutral)
    val pointColor = colorResource(R.color.orange_neutral)
    val specialPointColor = colorResource(R.color.skin_text_color_1)
    val labelColor = colorResource(R.color.skin_text_color_common)
    val gridColor = labelColor.copy(alpha = 0.15f)
    val baseLineColor = labelColor.copy(alpha = 0.3f)

    Canvas(modifier = modifier) {
        val w = size.width
        val h = size.height
        // These margins are raw pixels, not dp, so they stay the same pixel size on every density.
        // For example, h = 480px gives chartH = 480 - 20 - 40 = 420px.
        val paddingTop = 20f
        val paddingBottom = 40f
        val chartH = h - paddingTop - paddingBottom
        // Dividing by size - 1 puts the first point at x = 0 and the last at x = w. For example, 7
        // items on a 600px width give stepX = 100 and x values 0, 100, … 600. With a single item
        // the divisor is coerced to 1, and the one point sits at x = 0.
        val stepX = w / (studyCalendar.size - 1).coerceAtLeast(1)

        // 网格虚线
        val dashPathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 4f), 0f)
        // Five dashed lines at 0, ¼, ½, ¾ and all of chartH. The last one lies under the solid
        // baseline drawn next.
        for (i in 0..4) {
            val y = paddingTop + chartH * i / 4f
            drawLine(gridColor, Offset(0f, y), Offset(w, y), 1.dp.toPx(), pathEffect = dashPathEffect)
        }

        // 底部基准线（实线）
        drawLine(baseLineColor, Offset(0f, paddingTop + chartH), Offset(w, paddingTop + chartH), 1.dp.toPx())

        // Each point keeps its list index, so the value and weekday loops below can read
        // studyCalendar[index] for the same point.
        val points = studyCalendar.mapIndexed { index, item ->
            val x = index * stepX
            // The y value is inverted, so larger values sit higher. studyTime equal to maxValue
            // lands at paddingTop, and 0 lands on the baseline. For example, with maxValue 600,
            // studyTime 300 and chartH 420, y = 20 + 420 × 0.5 = 230.
            val y = paddingTop + chartH * (1f - item.studyTime.toFloat() / maxValue)
            Offset(x, y)
        }

        // 折线
        if (points.size > 1) {
            val path = Path().apply {
                moveTo(points[0].x, points[0].y)
                for (i in 1 until points.size) {
                    lineTo(points[i].x, points[i].y)
                }
            }
            // Round caps and joins smooth the corners where segments with different slopes meet.
            drawPath(path, lineColor, style = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round))
        }

        // 数据点 + 数值标签
        val labelPaint = Paint().apply {
            color = specialPointColor.toArgb()
            textAlign = Paint.Align.CENTER
            textSize = 12.dp.toPx()
            isFakeBoldText = true
        }
        // Each dot is a 4dp white circle under a 2dp coloured one, which gives a white ring that
        // separates the point from the line.
        points.forEachIndexed { index, pt ->
            drawCircle(Color.White, 4.dp.toPx(), pt)
            drawCircle(pointColor, 2.dp.toPx(), pt)

            // Rounds up to whole minutes: studyTime 1 to 60 gives 1, and 61 gives 2. A studyTime
            // of 0 gives 0, so that point keeps its dot but gets no label.
            val minutes = (studyCalendar[index].studyTime + 59) / 60
            if (minutes <= 0) return@forEachIndexed
            // The text baseline is centred on the point's x and sits 10dp above the dot.
            drawContext.canvas.nativeCanvas.drawText(
                "$minutes",
                pt.x,
                pt.y - 10.dp.toPx(),
                labelPaint,
            )
        }

        // X轴标签
        val xLabelPaint = Paint().apply {
            color = labelColor.toArgb()
            textAlign = Paint.Align.CENTER
            textSize = 12.dp.toPx()
        }
        points.forEachIndexed { index, pt ->
            val weekday = studyCalendar[index].weekday
            // Known weekday strings become single characters. Any other string falls back to its
            // first character, and an empty weekday draws an empty label.
            val label = when (weekday) {
                "今日" -> "今"
                "周一" -> "一"
                "周二" -> "二"
                "周三" -> "三"
                "周四" -> "四"
                "周五" -> "五"
                "周六" -> "六"
                "周日" -> "日"
                else -> weekday.take(1)
            }
            // The baseline is at h + 4dp, below the Canvas's bottom edge. The weekday labels are
            // therefore drawn outside the canvas bounds, not inside the 40px bottom margin.
            drawContext.canvas.nativeCanvas.drawText(
                label,
                pt.x,
                h + 4.dp.toPx(),
                xLabelPaint,
            )
        }
    }
}

/**
 * Shows rule as plain text in a 315dp panel. A tap outside the panel, the back press, and the
 * "我知道了" button all call the same onDismiss. The dialog closes only when the caller stops
 * composing it.
 */
@Composable
fun RulesDialog(rule: String, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Box(
            modifier = Modifier
                .width(315.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.skin_background_inner))
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = "打卡说明",
                    color = colorResource(R.color.skin_text_color_1),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = rule,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colorResource(R.color.skin_text_color_1),
                    fontSize = 14.sp,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Box(
                    modifier = Modifier
                        .width(275.dp)
                        .height(46.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(colorResource(R.color.blue_neutral))
                        .clickable { onDismiss() },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "我知道了",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }
}
