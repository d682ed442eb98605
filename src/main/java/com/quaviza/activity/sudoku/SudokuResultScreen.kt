/*
 * Renders the training-camp result pages. SudokuResultScreen maps a nullable SudokuResultData into
 * CampResultFrame, which the key-expression screen in this package also uses. CampResultFrame
 * stacks a fixed back bar, a scrolling middle and a bottom slot for the caller's buttons that
 * stays outside the scroll. The middle holds the score, titles, one equal-width cell per stat, the
 * ranking row and a CampRewardCard. Callers decide canClaim, the rank text, the reward state and
 * the coin count; the frame and card only display them and forward clicks. formatUsedTime turns a
 * second count into the mm:ss text both screens show in their first stat.
 */
package com.quaviza.activity.sudoku

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
 * 九宫格结果页面: score, time, sentences and words of a finished training-camp sudoku, the
 * ranking, the coin reward and the next steps (retry, review recordings, follow reading).
 */
@Composable
fun SudokuResultScreen(
    data: SudokuResultData?,
    bean_res: Int,
    bean_num: Int,
    desc: String,
    rankInfo: String,
    isSubmitting: Boolean,
    onBackClick: () -> Unit,
    onResetClick: () -> Unit,
    onSpeechClick: () -> Unit,
    onNextFollowReadingClick: () -> Unit,
    onGetReward: () -> Unit,
    onRankingClick: () -> Unit,
) {
    // Every null field below falls back to 0, so missing data shows a red 0, "00:00", "0/0" cells,
    // "0.0%" and an unpassed reward.
    val score = data?.score ?: 0
    // The stats list order is the left-to-right order of the cells. Accuracy is printed with one
    // decimal in the default locale, so 87.46 gives "87.5%", and some locales use a comma instead
    // of the point. canClaim reads the score, not the accuracy cell.
    CampResultFrame(
        title = data?.materialTitle ?: "",
        subtitle = data?.categoryTitle ?: "",
        score = score,
        rankInfo = rankInfo,
        isSubmitting = isSubmitting,
        onBackClick = onBackClick,
        onRankingClick = onRankingClick,
        stats = listOf(
            "用时" to formatUsedTime(data?.usedTime ?: 0),
            "完成句子" to "${data?.completedSentences ?: 0}/${data?.totalSentences ?: 0}",
            "正确单词" to "${data?.correctWords ?: 0}/${data?.totalWords ?: 0}",
            "正确率" to String.format(Locale.getDefault(), "%.1f%%", data?.accuracy ?: 0f),
        ),
        rewardTitle = "听力·九宫格",
        rewardDesc = if (desc.isNotEmpty()) desc else "完成九宫格正确率达到80%",
        canClaim = score >= 80,
        rewardState = bean_res,
        coins = bean_num,
        onGetReward = onGetReward,
    ) {
        // Recordings open from plain clickable text rather than a Button. Because padding comes
        // before clickable, the 12 dp gap below the text is not part of its touch area.
        Text(
            text = "查看录音",
            color = Color.White,
            fontSize = 14.sp,
            modifier = Modifier
                .padding(bottom = 12.dp)
                .clickable(onClick = onSpeechClick)
        )
        // Equal weights give each button half the width minus the 12 dp gap. Their labels come
        // from retryText and followReadingText rather than inline Text.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Button(
                onClick = onResetClick,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                modifier = Modifier
                    .weight(1f)
                    .height(46.dp),
                content = ComposableSingletonsSudokuResultActivity.retryText
            )
            Button(
                onClick = onNextFollowReadingClick,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.blue_neutral)),
                modifier = Modifier
                    .weight(1f)
                    .height(46.dp),
                content = ComposableSingletonsSudokuResultActivity.followReadingText
            )
        }
    }
}

/**
 * The common frame of the training-camp result pages: back button, score, titles, statistic
 * cells, ranking row, reward card, and the page's own buttons at the bottom.
 */
@Composable
internal fun CampResultFrame(
    title: String,
    subtitle: String,
    score: Int,
    rankInfo: String,
    isSubmitting: Boolean,
    onBackClick: () -> Unit,
    onRankingClick: () -> Unit,
    stats: List<Pair<String, String>>,
    rewardTitle: String,
    rewardDesc: String,
    canClaim: Boolean,
    rewardState: Int,
    coins: Int,
    onGetReward: () -> Unit,
    buttons: @Composable () -> Unit,
) {
    // The gradient box fills the whole screen, behind the system bars too. The inner column's
    // statusBarsPadding and navigationBarsPadding keep the content clear of them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = Brush.verticalGradient(listOf(Color(0xFF004C68), Color(0xFF321235))))
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.svg_ic_back_white),
                    contentDescription = "返回",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .size(44.dp)
                        .clickable(onClick = onBackClick)
                )
            }
            // weight(1f) makes this column take only the height the back bar and the button column
            // leave, because weighted children are measured after the others. verticalScroll then
            // scrolls within that height, so a long stats or reward section never pushes the
            // buttons off screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Score bands are 80 and above green, 60 to 79 orange and below 60 red, so 79
                // shows orange and 59 red. The 80 mark matches the canClaim check both screens
                // pass in.
                val scoreColor = when {
                    score >= 80 -> colorResource(id = R.color.green_neutral)
                    score >= 60 -> colorResource(id = R.color.orange_neutral)
                    else -> colorResource(id = R.color.red_neutral)
                }
                // alignByBaseline puts the 36 sp number and the 14 sp "分" on one text baseline.
                // The Row's top alignment applies only to children without it.
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = "$score",
                        color = scoreColor,
                        fontSize = 36.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.alignByBaseline()
                    )
                    Text(text = "分", color = Color.White, fontSize = 14.sp, modifier = Modifier.alignByBaseline())
                }
                Spacer(modifier = Modifier.height(4.dp))
                // The brackets are always drawn, so an empty title shows as "《》". A long title
                // wraps to two lines and then ends in an ellipsis.
                Text(
                    text = "《$title》",
                    color = Color.White,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(horizontal = 32.dp)
                )
                // Callers pass "" for a missing category title, and then the subtitle line takes
                // no space.
                if (subtitle.isNotEmpty()) {
                    Text(
                        text = subtitle,
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.padding(horizontal = 32.dp)
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Each pair becomes a weight-1 column with the value above its label, so four
                // stats split the width into quarters and two stats into halves.
                Row(modifier = Modifier.fillMaxWidth()) {
                    stats.forEach { (label, value) ->
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(text = value, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                            Text(text = label, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Modifier order matters here. clip comes before background and clickable, so the
                // tint and the ripple keep the rounded corners. padding comes after clickable, so
                // the padded area is touchable too.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color.White.copy(alpha = 0.1f))
                        .clickable(onClick = onRankingClick)
                        .padding(horizontal = 12.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "当前排名", color = Color.White, fontSize = 14.sp, modifier = Modifier.weight(1f))
                    // While isSubmitting is true, rankInfo is not shown. Otherwise it is inserted
                    // as given: "12" reads "第12名" and an empty string reads "第名".
                    Text(
                        text = if (isSubmitting) "提交中..." else "第${rankInfo}名",
                        color = colorResource(R.color.orange_neutral),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(text = "查看排行榜 >", color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The card receives the caller's values as they are; the frame adds no reward rule
                // of its own.
                CampRewardCard(rewardTitle, rewardDesc, canClaim, rewardState, coins, onGetReward)
            }
            // This column sits below the weighted scroll column, so the buttons stay at the bottom
            // of the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Whatever the caller emits is stacked in order here and centred horizontally.
                buttons()
            }
        }
    }
}

/**
 * Reward card: grey "未通过" below the pass mark, grey "已领取" once claimed (state 1), otherwise an
 * orange "领取奖励" button.
 */
@Composable
private fun CampRewardCard(
    title: String,
    desc: String,
    canClaim: Boolean,
    state: Int,
    coins: Int,
    onClick: () -> Unit,
) {
    // Only state 1 counts as claimed; any other value, such as 0, leaves a passing reward
    // claimable.
    val claimed = state == 1
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.skin_background_inner), RoundedCornerShape(12.dp))
            .padding(12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                color = colorResource(id = R.color.skin_text_color_1),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.weight(1f)
            )
            // Colour and clickability follow the same two flags, so the pill is grey exactly when
            // it cannot be tapped. Only a passed, unclaimed reward is orange and fires onClick.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(30.dp))
                    .background(if (!canClaim || claimed) Color.Gray else colorResource(R.color.orange_neutral))
                    .clickable(enabled = canClaim && !claimed, onClick = onClick)
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = when {
                        // The pass check comes first, so a score below the mark reads "未通过" even
                        // when state is 1.
                        !canClaim -> "未通过"
                        claimed -> "已领取"
                        else -> "领取奖励"
                    },
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = desc,
                color = colorResource(id = R.color.skin_text_color_common),
                fontSize = 12.sp,
                modifier = Modifier.weight(1f)
            )
            // The coin amount shows for every passing score, before and after claiming, and is
            // hidden for a failed one.
            if (canClaim) {
                Image(
                    painter = painterResource(R.drawable.ic_keke_money),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.width(2.dp))
                Text(text = "可可豆+$coins", color = colorResource(id = R.color.orange_neutral), fontSize = 12.sp)
            }
        }
    }
}

/** Seconds as mm:ss, e.g. 125 gives "02:05". */
internal fun formatUsedTime(seconds: Long): String {
    // Minutes are not folded into hours, so 3725 seconds gives "62:05". Both parts come from the
    // integer division and remainder of the same Long.
    return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
}
