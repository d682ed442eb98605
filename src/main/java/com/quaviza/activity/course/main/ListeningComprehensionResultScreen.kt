/*
 * Draws the finished listening-comprehension report from a nullable result object plus separately
 * passed rank, submit and bean state. It changes no state itself: every tap goes back out through
 * the callbacks. A fixed top bar and a fixed bottom button row wrap a middle column that takes the
 * remaining height and scrolls. ResultStat lays out each figure in the score card, RewardCard
 * decides the claim button's text, colour and whether it can be tapped, and formatUsedTime turns
 * the elapsed seconds into text. When resultData is null every figure falls back to zero and no
 * question marks are drawn.
 */
package com.quaviza.activity.course.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velviria.R

/**
 * 听力理解结果页: score, time, correct count and rank; one numbered mark per question (tap one to
 * review from it); the task-reward card (beans can be claimed once at 60 points or more); and the
 * buttons to practise again or go on to the cloze puzzle (九宫格).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ListeningComprehensionResultScreen(
    resultData: ListeningComprehensionResultData?,
    rank: String,
    isSubmitting: Boolean,
    beanRes: Int,
    beanNum: Int,
    cardDescription: String,
    onFinish: () -> Unit,
    onRedo: (Int) -> Unit,
    onRestart: () -> Unit,
    onToSudoku: () -> Unit,
    onGetBean: () -> Unit,
    onGoToRank: () -> Unit,
) {
    // A missing result counts as 0 points, which colours the score red and leaves the reward below
    // its 60-point mark.
    val score = resultData?.score ?: 0
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.skin_background_inner))
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // Back icon on the left and ranking link on the right are both 44dp wide, and the title
        // takes all the width between them, so the title stays centred.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.svg_back_btn),
                contentDescription = "",
                modifier = Modifier
                    .size(44.dp)
                    .clickable { onFinish() }
            )
            Text(
                text = "练习报告",
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.skin_text_color_1),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Text(
                text = "排行榜",
                color = colorResource(R.color.blue_neutral),
                fontSize = 14.sp,
                modifier = Modifier
                    .width(44.dp)
                    .clickable { onGoToRank() },
                textAlign = TextAlign.End
            )
        }

        // weight(1f) gives this column the height left between the top bar and the button row, so
        // only the middle part scrolls while both bars stay put.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            // The material title shows only when a result exists and its title is not empty;
            // otherwise the score card starts at the top.
            if (resultData != null) {
                if (resultData.materialTitle.isNotEmpty()) {
                    Text(resultData.materialTitle, color = colorResource(R.color.skin_text_color_common), fontSize = 13.sp)
                    Spacer(Modifier.height(8.dp))
                }
            }
            // Score card
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(colorResource(R.color.skin_background_outer))
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Score bands are 80 and up green, 60 to 79 orange and below 60 red; e.g. 85 is
                // green, 72 orange and 59 red.
                val scoreColor = when {
                    score >= 80 -> R.color.green_neutral
                    score >= 60 -> R.color.orange_neutral
                    else -> R.color.red_neutral
                }
                Row(verticalAlignment = Alignment.Bottom) {
                    Text("$score", color = colorResource(scoreColor), fontSize = 40.sp, fontWeight = FontWeight.Bold)
                    Text("分", color = colorResource(R.color.skin_text_color_1), fontSize = 14.sp, modifier = Modifier.padding(bottom = 8.dp))
                }
                Spacer(Modifier.height(12.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    // A null result shows 0/0 correct and 0秒. The rank shows an ellipsis while the
                    // submission is still running and the passed rank text once it is not.
                    ResultStat("正确", "${resultData?.correctCount ?: 0}/${resultData?.totalQuestions ?: 0}")
                    ResultStat("用时", formatUsedTime(resultData?.usedTime ?: 0L))
                    ResultStat("排名", if (isSubmitting) "..." else rank)
                }
            }

            Spacer(Modifier.height(16.dp))
            Text("答题情况（点击题号查看解析）", color = colorResource(R.color.skin_text_color_1), fontSize = 15.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(10.dp))
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // One circle per entry in questionResults, green for right and red for wrong,
                // labelled with the entry's own 1-based questionIndex rather than its list
                // position.
                resultData?.questionResults.orEmpty().forEach { result ->
                    Box(
                        modifier = Modifier
                            .size(36.dp)
                            .clip(CircleShape)
                            .background(colorResource(if (result.isCorrect) R.color.green_neutral else R.color.red_neutral))
                            // Results count from 1, the exercise page from 0.
                            .clickable { onRedo(result.questionIndex - 1) },
                        contentAlignment = Alignment.Center
                    ) {
                        Text("${result.questionIndex}", color = colorResource(R.color.white), fontSize = 14.sp)
                    }
                }
            }

            Spacer(Modifier.height(16.dp))
            // The card gets the raw score, so the same 60-point mark that sets the score colour
            // also decides whether beans can be claimed.
            RewardCard(score, beanRes, beanNum, cardDescription, onGetBean)
            Spacer(Modifier.height(16.dp))
        }

        // The actions sit outside the scrolling column, so they stay visible however long the mark
        // list grows; weight(1f) on each button splits the width evenly.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Button(
                onClick = onRestart,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.skin_background_outer)),
                modifier = Modifier
                    .weight(1f)
                    .height(46.dp)
            ) {
                Text("重新练习", color = colorResource(R.color.skin_text_color_3), fontSize = 14.sp)
            }
            Button(
                onClick = onToSudoku,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.blue_neutral)),
                modifier = Modifier
                    .weight(1f)
                    .height(46.dp)
            ) {
                Text("下一步：九宫格", color = colorResource(R.color.white), fontSize = 14.sp)
            }
        }
    }
}

/**
 * Stacks one figure above its label, with the value in the larger text.
 */
@Composable
private fun ResultStat(label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = colorResource(R.color.skin_text_color_1), fontSize = 16.sp, fontWeight = FontWeight.Medium)
        Spacer(Modifier.height(4.dp))
        Text(label, color = colorResource(R.color.skin_text_color_common), fontSize = 12.sp)
    }
}

@Composable
private fun RewardCard(score: Int, beanRes: Int, beanNum: Int, description: String, onGetBean: () -> Unit) {
    // The reward is open from 60 points on, the same mark calculateResult uses for coins.
    val canClaim = score >= 60
    // beanRes 1 means the beans were already claimed; any other value counts as not yet claimed.
    val claimed = beanRes == 1
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.skin_background_outer))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text("听力·听力理解", color = colorResource(R.color.skin_text_color_1), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(4.dp))
            // An empty description falls back to the built-in 60-point hint.
            Text(
                text = description.ifEmpty { "得分达到60分即可领取可可豆" },
                color = colorResource(R.color.skin_text_color_common),
                fontSize = 12.sp
            )
        }
        Spacer(Modifier.width(8.dp))
        // Label order matters: claimed wins over everything, so a claimed reward reads 已领取 even
        // with a score under 60. E.g. score 72, beanRes 0 and beanNum 5 give 领取可可豆+5 on blue with
        // a live tap, while score 40 gives 未达标 in the muted colours with taps disabled.
        Text(
            text = when {
                claimed -> "已领取"
                canClaim -> "领取可可豆+$beanNum"
                else -> "未达标"
            },
            color = colorResource(if (canClaim && !claimed) R.color.white else R.color.skin_text_color_common),
            fontSize = 13.sp,
            modifier = Modifier
                .clip(RoundedCornerShape(14.dp))
                .background(colorResource(if (canClaim && !claimed) R.color.blue_neutral else R.color.skin_background_inner))
                .clickable(enabled = canClaim && !claimed) { onGetBean() }
                .padding(horizontal = 12.dp, vertical = 6.dp)
        )
    }
}

/** Seconds as m分s秒, e.g. 95 gives 1分35秒. */
private fun formatUsedTime(seconds: Long): String {
    // Negative input is clamped to 0 and shown as 0秒. Under a minute only seconds show (45 gives
    // 45秒), and there is no hour unit, so 3600 gives 60分0秒.
    val s = seconds.coerceAtLeast(0)
    return if (s >= 60) "${s / 60}分${s % 60}秒" else "${s}秒"
}
