/*
 * Builds the key-expression result page by filling CampResultFrame from a nullable
 * KeyExpressionResultData and supplying its bottom buttons. Missing data falls back to zeros and
 * empty titles. The reward can be claimed once the average score reaches 80. The rank text, reward
 * state and coin count are passed through from the caller untouched. A challenge button appears
 * above retry and back only while some sentence is unpassed, and it reports that sentence's index
 * through onChallengeClick.
 */
package com.quaviza.activity.sudoku

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velviria.R

/**
 * 重点表达结果页面: average score, time and passed sentences of a key-expression round, the
 * ranking and coin reward; sentences not yet passed can be challenged again from the first one.
 */
@Composable
fun KeyExpressionResultScreen(
    resultData: KeyExpressionResultData?,
    rawRank: String,
    isSubmitting: Boolean,
    beanRes: Int,
    beanNum: Int,
    rankDesc: String,
    onExit: () -> Unit,
    onChallengeClick: (Int) -> Unit,
    onRetry: () -> Unit,
    onClaimReward: () -> Unit,
    onRankingClick: () -> Unit,
) {
    // With null resultData the stats read "00:00" and "0/0", the score shows a red 0 and the
    // reward reads as not passed.
    val score = resultData?.score ?: 0
    val total = resultData?.totalSentences ?: 0
    val passed = resultData?.passedCount ?: 0
    // The first sentence not yet passed, or -1 when every sentence passed.
    val nextLevel = resultData?.sentenceResults?.firstOrNull { !it.isPassed }?.sentenceIndex ?: -1
    // onExit is wired both to the frame's back arrow and to the right-hand button below, so both
    // leave the page the same way.
    CampResultFrame(
        title = resultData?.materialTitle ?: "",
        subtitle = resultData?.categoryTitle ?: "",
        score = score,
        rankInfo = rawRank,
        isSubmitting = isSubmitting,
        onBackClick = onExit,
        onRankingClick = onRankingClick,
        stats = listOf(
            "用时" to formatUsedTime(resultData?.usedTime ?: 0),
            "通过句子" to "$passed/$total",
        ),
        rewardTitle = "口语·重点表达",
        rewardDesc = if (rankDesc.isNotEmpty()) rankDesc else "完成重点表达平均分达到80分",
        canClaim = score >= 80,
        rewardState = beanRes,
        coins = beanNum,
        onGetReward = onClaimReward,
    ) {
        // nextLevel follows the list order of sentenceResults. With results for indices 0, 1 and 2
        // where only 1 and 2 failed, the button challenges 1. When it is -1, the button and its
        // spacer take no space at all.
        if (nextLevel >= 0) {
            Button(
                onClick = { onChallengeClick(nextLevel) },
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.orange_neutral)),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp)
            ) {
                Text("挑战未通过的句子", color = Color.White, fontSize = 14.sp)
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The two buttons share the row with equal weights, each taking half the width minus
            // the 12 dp gap. Their labels come from retryText and backText rather than inline
            // Text.
            Button(
                onClick = onRetry,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                modifier = Modifier
                    .weight(1f)
                    .height(46.dp),
                content = ComposableSingletonsKeyExpressionResultActivity.retryText
            )
            Button(
                onClick = onExit,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.blue_neutral)),
                modifier = Modifier
                    .weight(1f)
                    .height(46.dp),
                content = ComposableSingletonsKeyExpressionResultActivity.backText
            )
        }
    }
}
