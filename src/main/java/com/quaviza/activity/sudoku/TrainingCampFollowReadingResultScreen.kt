/*
 * Shows the follow-reading result: a sentence list and playback row synced to the caller's audio,
 * the overall score, three sub-score bars, a reward card and two buttons. The screen keeps no
 * playback state of its own. isPlaying, positionMs, durationMs and currentSentenceIndex come in
 * from the caller, and taps, seeks and button presses go back out through callbacks. Each change
 * of currentSentenceIndex scrolls the list to that sentence and restyles it. TaskRewardCard
 * applies the 80-point pass mark, and ScoreBar draws each sub-score. The file-wide opt-in covers
 * the experimental Material 3 calls used here, such as the Slider with a custom track.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.quaviza.activity.sudoku

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velviria.R

import java.util.Locale

/**
 * 跟读评测结果页面
 */
@Composable
fun FollowReadingResultScreen(
    data: FollowReadingResultData?,
    rewardState: Int,
    coins: Int = 0,
    title: String = "",
    subtitle: String = "...",
    isVisible: Boolean = true,
    isPlaying: Boolean,
    positionMs: Long,
    durationMs: Long,
    currentSentenceIndex: Int,
    onBack: () -> Unit,
    onShare: () -> Unit,
    onPlayClick: () -> Unit,
    onSeek: (Int) -> Unit,
    onLeftClick: () -> Unit,
    onRewardClick: () -> Unit,
    onRightClick: () -> Unit,
) {
    // With null data, every score falls back to 0 and the list is empty. The screen then shows 0
    // in red and the reward as not passed.
    val score = data?.score ?: 0
    val fluency = data?.fluency ?: 0
    val integrity = data?.integrity ?: 0
    val accuracy = data?.accuracy ?: 0
    val articleTitle = data?.articleTitle ?: ""
    // Each subtitle item supplies the text of one line, and its position in this list is the index
    // that currentSentenceIndex refers to.
    val subtitles = data?.subtitles ?: arrayListOf()

    // One remembered list state is shared by the scroll effect and the LazyColumn. The effect
    // therefore moves the list the user sees, and the position survives recomposition. The effect
    // is keyed on currentSentenceIndex and restarts on each change, which cancels a scroll
    // animation still running for the previous sentence.
    val listState = rememberLazyListState()
    // 当逐句高亮变化时自动滚动到对应位置
    LaunchedEffect(currentSentenceIndex) {
        // An index of -1 means no sentence is active, and an index past the end can arrive when
        // subtitles is shorter. Both are skipped here, so scrolling never targets a missing item.
        if (currentSentenceIndex >= 0 && currentSentenceIndex < subtitles.size) {
            // The -100 px offset keeps the active line from being pinned flush to the top of the
            // list.
            listState.animateScrollToItem(currentSentenceIndex, -100)
        }
    }

    // The same full-screen gradient as the camp result pages sits behind the system bars. The
    // padded column inside keeps the content clear of them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    listOf(Color(0xFF004C68), Color(0xFF321235))
                )
            )
    ) {
        // 顶部按钮（固定）
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween puts the back arrow at the start and the share icon at the end of the
            // 48 dp bar. Each icon is a 44 dp touch target.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Image(
                    painter = painterResource(R.drawable.svg_ic_back_white),
                    contentDescription = "返回",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .size(44.dp)
                        .clickable(onClick = onBack)
                )
                Image(
                    painter = painterResource(R.drawable.svg_share_white),
                    contentDescription = "分享",
                    contentScale = ContentScale.Inside,
                    modifier = Modifier
                        .size(44.dp)
                        .clickable(onClick = onShare)
                )
            }

            // 歌词区域 - 正常滚动
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // Weight lets the list take whatever part of the fixed 300 dp height the playback
                // row leaves. The controls therefore stay visible however many sentences there
                // are.
                LazyColumn(
                    state = listState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(vertical = 8.dp)
                ) {
                    // Only the item whose position equals currentSentenceIndex is drawn blue at 18
                    // sp; every other item is white at 16 sp. With an index of -1 or past the end,
                    // no line is highlighted. Items are not keyed, so they are matched by
                    // position.
                    itemsIndexed(subtitles) { index, item ->
                        val isActive = index == currentSentenceIndex
                        Text(
                            text = item.text,
                            color = if (isActive) colorResource(id = R.color.blue_neutral) else Color.White,
                            fontSize = if (isActive) 18.sp else 16.sp,
                            modifier = Modifier.padding(vertical = 8.dp)
                        )
                    }
                }

                // The row holds the play icon, the current time, the slider weighted to the
                // leftover width and the total time. The slider's value is positionMs, so it moves
                // only when the caller sends a new position, and its thumb draws nothing. A drag
                // reports a whole percentage, not milliseconds: 45000 of 180000 ms gives 45000 /
                // 180000 * 100 = 25, and 60000 of 180000 gives 33.3, truncated to 33.
                Row(verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    //播放控制
                    Image(
                        painter = painterResource(id = if (isPlaying) R.drawable.btn_player_big_play else R.drawable.btn_player_big_stop),
                        contentDescription = null,
                        contentScale = ContentScale.Inside,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable(onClick = onPlayClick)
                    )
                    //时间
                    Text(
                        text = formatTime(positionMs),
                        color = Color.White,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(start = 8.dp),
                    )
                    // 进度条
                    Slider(
                        value = positionMs.toFloat(),
                        onValueChange = { onSeek((it / durationMs * 100).toInt()) },
                        valueRange = 0f..durationMs.toFloat(),
                        thumb = {},
                        track = { sliderState ->
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(2.dp)
                                    .background(
                                        color = colorResource(R.color.gray),
                                        shape = CircleShape
                                    ),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                // Fills the track by the fraction of time played. 30000 ms of
                                // 120000 ms fills a quarter of its width.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth(sliderState.value / durationMs)
                                        .fillMaxHeight()
                                        .background(
                                            color = colorResource(id = R.color.blue_neutral),
                                            shape = CircleShape
                                        )
                                )
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .height(12.dp)
                    )

                    // The total time uses the same mm:ss form as the position, for example "00:45"
                    // against "03:00".
                    Text(
                        text = formatTime(durationMs),
                        fontSize = 12.sp,
                        color = Color.White,
                        modifier = Modifier.padding(end = 8.dp)
                    )
                }

            }

            // 内容卡片
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(8.dp))

                // 分数对应的颜色
                val scoreColor = when {
                    // These are the same bands as the camp result pages: 80 and up green, 60 to 79
                    // orange and below 60 red.
                    score >= 80 -> colorResource(id = R.color.green_neutral)
                    score >= 60 -> colorResource(id = R.color.orange_neutral)
                    else -> colorResource(id = R.color.red_neutral)
                }

                // 分数
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    // Baseline alignment keeps the 36 sp score and the 14 sp "分" on one text line
                    // despite their different sizes.
                    Text(
                        text = "$score",
                        color = scoreColor,
                        fontSize = 36.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.alignByBaseline()
                    )
                    Text(
                        text = "分",
                        color = Color.White,
                        fontSize = 14.sp,
                        modifier = Modifier.alignByBaseline()
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))

                // 文章标题
                Text(
                    text = "《${articleTitle}》",
                    color = Color.White,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(horizontal = 32.dp)
                )

                Spacer(modifier = Modifier.height(16.dp))
                // 分数条
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // Rows appear in the order integrity, fluency, accuracy, each with the same 12
                    // dp gap.
                    ScoreBar("完整度", integrity)
                    Spacer(modifier = Modifier.height(12.dp))

                    ScoreBar("流畅度", fluency)
                    Spacer(modifier = Modifier.height(12.dp))

                    ScoreBar("准确度", accuracy)
                }

                Spacer(modifier = Modifier.height(16.dp))


                // 任务奖励卡片
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                ) {
                    // A 4 by 10 dp blue bar with rounded ends marks the start of the "任务奖励"
                    // heading.
                    Box(
                        modifier = Modifier
                            .size(width = 4.dp, height = 10.dp)
                            .background(
                                color = colorResource(R.color.blue_neutral),
                                shape = RoundedCornerShape(4.dp)
                            )
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = "任务奖励",
                        color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.fillMaxWidth())
                }

                // coins is passed through as given. This card only decides whether to show it.
                TaskRewardCard(
                    score = score,
                    coins = coins,
                    state = rewardState,
                    title = title,
                    onClick = onRewardClick
                )

                // The weighted spacer takes the height left in this column once its other children
                // are measured. This pushes the button row to the bottom of the screen when the
                // content is short.
                Spacer(modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f))

                // 底部按钮
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // "再练一次" goes to onLeftClick and "换首文章" to onRightClick. The two buttons split
                    // the row evenly around a 12 dp gap.
                    Button(
                        onClick = onLeftClick,
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                        modifier = Modifier
                            .weight(1f)
                            .height(46.dp)
                    ) {
                        Text("再练一次", color = colorResource(R.color.skin_text_color_3), fontSize = 14.sp)
                    }

                    Button(
                        onClick = onRightClick,
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.blue_neutral)),
                        modifier = Modifier
                            .weight(1f)
                            .height(46.dp)
                    ) {
                        Text("换首文章", color = Color.White, fontSize = 14.sp)
                    }
                }
            }
        }
    }
}

/**
 * 任务奖励卡片
 */
@Composable
fun TaskRewardCard(
    score: Int,
    coins: Int,
    state: Int, //状态 1已领取 0未领取
    title: String = "",
    onClick: () -> Unit = {}
) {
    // The 80-point pass mark here must match the text below and the green band in scoreColor and
    // ScoreBar.
    val canClaim = score >= 80
    // Only state 1 counts as claimed. Any other value is treated as not yet claimed.
    val alreadyTriggered = state == 1

    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.skin_background_inner), RoundedCornerShape(12.dp))
            .padding(12.dp)
    ) {
        // 任务标题行
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title take the space left after the status pill, so the pill
            // keeps its own size at the end of the row.
            Text(
                text = "口语·跟读评测",
                color = colorResource(id = R.color.skin_text_color_1),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.fillMaxWidth().weight(1f)
            )

            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(30.dp))
                    .background(
                        when {
                            // The pass check comes before the claimed check, so a score below 80
                            // shows "未通过" even when state is 1.
                            !canClaim -> Color.Gray          //未通过就是灰的
                            alreadyTriggered -> Color.Gray   //领取后也是灰的
                            else -> colorResource(R.color.orange_neutral)
                        },
                    )
                    .clickable(enabled = canClaim && !alreadyTriggered, onClick = onClick)
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                contentAlignment = Alignment.Center
            ) {
                // The label follows the same order as the background: "未通过" under 80, then "已领取"
                // for state 1, otherwise "领取奖励". Only the last case is clickable.
                Text(
                    text = when {
                        !canClaim -> "未通过"
                        alreadyTriggered -> "已领取"
                        else -> "领取奖励"
                    },
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // 任务详情行
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
            ) {
            Text(
                text = "完成跟口语评测达到80分",
                color = colorResource(id = R.color.skin_text_color_common),
                fontSize = 12.sp,
                modifier = Modifier.weight(1f)
            )

            // 达标后显示奖励
            if (canClaim) {
                // The coin line appears for every passing score, claimed or not, and shows coins
                // exactly as the caller passed them.
                Image(
                    painter = painterResource(R.drawable.ic_keke_money),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.width(2.dp))
                Text(
                    text = "可可豆+${coins}",
                    color = colorResource(id = R.color.orange_neutral),
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * 分数条
 */
@Composable
fun ScoreBar(
    label: String,
    value: Int
) {
    // 根据分数设置颜色
    val barColor = when {
        // These thresholds match scoreColor, but they use fixed hex colours instead of the colour
        // resources of the overall score, so the two greens can differ.
        value >= 80 -> Color(0xFF4CAF50) // 绿色
        value >= 60 -> Color(0xFFFF9800) // 橙色
        else -> Color(0xFFF44336)        // 红色
    }

    // The 16 dp horizontal padding insets all three bars equally from the card column's edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // Fixed label and value widths line up the three bars' starting and ending edges across
        // rows.
        Text(
            text = label,
            color = Color.White,
            fontSize = 14.sp,
            modifier = Modifier.width(60.dp)
        )

        // The track takes the width left after the 60 dp label and the 50 dp value. clip gives
        // both the grey track and the coloured fill their rounded ends.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(8.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(Color.White.copy(alpha = 0.2f))
        ) {
            // The fill fraction is value / 100f, so 72 covers 72% of the track and 0 draws no
            // fill.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(value / 100f)
                    .fillMaxHeight()
                    .background(barColor)
            )
        }

        // The number repeats the bar colour and is right-aligned in its 50 dp box, so values of
        // different lengths end at the same edge.
        Text(
            text = "${value}分",
            color = barColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End,
            modifier = Modifier.width(50.dp)
        )
    }
}

private fun formatTime(ms: Long): String {
    // Integer division truncates, and minutes are never wrapped into hours. 125000 ms gives
    // "02:05" and 3725000 ms gives "62:05".
    val totalSeconds = ms / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    // This uses the same mm:ss pattern as formatUsedTime but takes milliseconds, which is why
    // positionMs and durationMs are passed to it directly.
    return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
}

private const val COIN_SOUND_URL = "http://upload.media-host.example/english/audio/cn/jinbi.mp3"
