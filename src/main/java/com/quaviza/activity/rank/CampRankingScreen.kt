/*
 * Shows a ranking screen for one ranking type, built from its params. CampRankingContent sends one
 * network request through JVolleyUtils inside a LaunchedEffect keyed on a retry counter. It passes
 * its loading, error and response states to CampRankingCallBack, so results reach the UI only
 * through those three states. The body then shows a spinner, an error view with a retry link, or
 * RankingContent. RankingContent stacks a stats card and ranked rows in a LazyColumn, with a fixed
 * footer for the user's own rank. Titles, averages and score suffixes all come from
 * CampRankingType.
 */
package com.quaviza.activity.rank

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.google.gson.JsonObject
import com.quaviza.activity.UserHomeActivity
import com.quaviza.http.JVolleyUtils
import com.velviria.R

/**
 * 排行内容页。
 * 排行类型与文案映射见 [CampRankingType]。
 */
@Composable
fun CampRankingContent(
    params: CampRankingParams,
    onBack: () -> Unit,
) {
    // remember has no key here, so the ranking type is fixed for as long as this composable stays
    // in the composition, even if params later change.
    val type = remember { params.toRankingType() }
    val isLoading = remember { mutableStateOf(true) }
    val errorMsg = remember { mutableStateOf<String?>(null) }
    val responseState = remember { mutableStateOf<CampRankingResponse?>(null) }
    // The retry counter is the only key of the LaunchedEffect below. Bumping it cancels and
    // restarts the effect, which sends the request again.
    val retryCount = remember { mutableIntStateOf(0) }
    // Reading intValue during composition subscribes this composable to the counter, so a change
    // recomposes it and hands the new key to LaunchedEffect.
    val retry = retryCount.intValue

    // Runs once on first composition and again on every retry. Loading and error are reset first
    // so a retry after a failure shows the spinner rather than the old error.
    LaunchedEffect(retry) {
        isLoading.value = true
        errorMsg.value = null

        val requestData = JsonObject().apply {
            addProperty("guide_id", params.guideId)
            addProperty("sub_id", params.subId)
            addProperty("news_id", params.newsId)
            // catid is only added when catId is non-empty; otherwise the key is left out of the
            // request entirely.
            if (params.catId.isNotEmpty()) {
                addProperty("catid", params.catId)
            }
        }

        // The request method name comes from the ranking type. The callback gets the mutable
        // states themselves, so any update it makes to them recomposes this screen.
        JVolleyUtils.getInstance().send(
            type.apiMethod,
            requestData,
            CampRankingCallBack(responseState, isLoading, errorMsg),
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.skin_background_inner)),
    ) {
        CampRankingTopBar(title = type.displayName, onBack = onBack)

        // Branch order matters. While loading is true the spinner wins even if an error is set, so
        // the error view appears only once loading has been cleared.
        when {
            isLoading.value -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
            errorMsg.value != null -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // State.value cannot be smart-cast after the null check above, so the
                        // elvis supplies a non-null String for Text.
                        Text(errorMsg.value ?: "加载失败", color = Color.Gray, fontSize = 14.sp)
                        Spacer(modifier = Modifier.height(12.dp))
                        // Tapping this link increments the retry counter, which restarts the
                        // LaunchedEffect and resends the request with the same parameters.
                        Text(
                            text = "重试",
                            color = colorResource(R.color.blue_neutral),
                            fontSize = 14.sp,
                            modifier = Modifier.clickable { retryCount.intValue += 1 },
                        )
                    }
                }
            }
            else -> {
                // When loading is done, no error is set and there is still no response, nothing is
                // drawn below the top bar. return@Column leaves only the Column's content lambda.
                val response = responseState.value ?: return@Column
                RankingContent(response, type)
            }
        }
    }
}

/**
 * Top bar with a back icon and a centred title. statusBarsPadding sits after background, so the
 * blue colour also fills the area behind the status bar.
 */
@Composable
private fun CampRankingTopBar(title: String, onBack: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.blue_neutral))
            .statusBarsPadding(),
    ) {
        Row(
            modifier = Modifier
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.svg_ic_back_white),
                contentDescription = "返回",
                modifier = Modifier.size(44.dp).clickable { onBack() },
            )
            Text(
                text = title,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1f),
            )
            // This empty 44dp box matches the back icon's width, so the weighted title is centred
            // on the full bar rather than on the space to the right of the icon.
            Spacer(modifier = Modifier.size(44.dp))
        }
    }
}

@Composable
private fun RankingContent(response: CampRankingResponse, type: CampRankingType) {
    Column(modifier = Modifier.fillMaxSize()) {
        // An empty list shows only a placeholder and skips the stats card, but the own-rank footer
        // below is still drawn if mySort is present.
        if (response.list.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                Text("暂无排行数据", color = Color.Gray, fontSize = 14.sp)
            }
        } else {
            // weight(1f) gives the list whatever height is left, which keeps the footer pinned to
            // the bottom instead of scrolling with the rows.
            LazyColumn(modifier = Modifier.weight(1f)) {
                item {
                    CampRankingStatsCard(response = response, type = type)
                }
                // The displayed rank comes from list position, not from a field on the item: index
                // 0 becomes rank 1. The order of the response list therefore decides every row's
                // number.
                itemsIndexed(response.list) { index, item ->
                    RankingItemRow(
                        rank = index + 1,
                        item = item,
                        scoreSuffix = type.scoreSuffix,
                    )
                }
            }
        }
        // The footer sits outside the LazyColumn, so it stays visible while the list scrolls.
        response.mySort?.let { my ->
            MyRankFooter(item = my, type = type)
        }
    }
}

@Composable
private fun CampRankingStatsCard(response: CampRankingResponse, type: CampRankingType) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.skin_background_inner)),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Column {
            Text(
                text = response.title,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.blue_neutral))
                    .padding(15.dp),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "${response.peopleNum}人",
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 16.sp,
                    )
                    Text(
                        text = "全国跟读人数",
                        color = colorResource(R.color.skin_text_color_common),
                        fontSize = 14.sp,
                        modifier = Modifier.padding(top = 3.dp),
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // usesAvgPoint picks which figure the second column shows: the average score,
                    // or the average time split into minutes and seconds. For an integer value of
                    // 125, mins is 2 and secs is 5.
                    Text(
                        text = if (type.usesAvgPoint) {
                            "${response.avgPoint}分"
                        } else {
                            val mins = response.avgUsedTime / 60
                            val secs = response.avgUsedTime % 60
                            "${mins}分${secs}秒"
                        },
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 16.sp,
                    )
                    Text(
                        text = type.avgLabel,
                        color = colorResource(R.color.skin_text_color_common),
                        fontSize = 14.sp,
                        modifier = Modifier.padding(top = 3.dp),
                    )
                }
            }
        }
    }
}

/**
 * One ranked row: a medal or number, avatar, name and score. Tapping anywhere on the row opens
 * UserHomeActivity for that user, with userId converted to Long.
 */
@Composable
fun RankingItemRow(rank: Int, item: CampRankingItem, scoreSuffix: String) {
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(58.dp)
            .clickable { UserHomeActivity.launch(context, item.userId.toLong()) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.height(40.dp).width(50.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Ranks 1 to 3 get a medal image. Rows always pass index + 1, so rank is at least 1,
            // and the else branch of the inner when is reached only for rank 3.
            if (rank <= 3) {
                Image(
                    painter = painterResource(
                        when (rank) {
                            1 -> R.drawable.rank_1
                            2 -> R.drawable.rank_2
                            else -> R.drawable.rank_3
                        },
                    ),
                    contentDescription = "排名$rank",
                    modifier = Modifier.size(25.dp),
                )
            } else {
                Text(rank.toString(), color = colorResource(R.color.skin_text_color_common), fontSize = 18.sp)
            }
        }

        // The avatar loads from item.icon. default_head is shown while the image loads and again
        // if loading fails, and the circular clip crops the image to a round shape.
        AsyncImage(
            model = item.icon,
            contentDescription = "头像",
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape),
            placeholder = painterResource(R.drawable.default_head),
            error = painterResource(R.drawable.default_head),
            contentScale = ContentScale.Crop,
        )

        // The name takes all space left between the avatar and the score, and long names are cut
        // to one line with an ellipsis.
        Text(
            text = item.userName,
            color = colorResource(R.color.skin_text_color_1),
            fontSize = 16.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f).padding(start = 10.dp, end = 10.dp),
        )

        // Score text is the item's point followed by the type's scoreSuffix, with fixed horizontal
        // padding that keeps it clear of the name.
        Text(
            text = "${item.point}$scoreSuffix",
            color = colorResource(R.color.orange_neutral),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(start = 23.dp, end = 23.dp),
        )
    }
}

@Composable
private fun MyRankFooter(item: CampRankingItem, type: CampRankingType) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.blue_neutral))
            .height(58.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.height(30.dp).width(50.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The footer uses item.rank from the response rather than a list position. The range
            // check sends zero, negative or larger ranks to the plain-number branch.
            if (item.rank in 1..3) {
                Image(
                    painter = painterResource(
                        when (item.rank) {
                            1 -> R.drawable.rank_1
                            2 -> R.drawable.rank_2
                            else -> R.drawable.rank_3
                        },
                    ),
                    contentDescription = "排名${item.rank}",
                    modifier = Modifier.size(25.dp),
                )
            } else {
                // White text because this footer sits on the blue background rather than the inner
                // skin background used by the list rows.
                Text(item.rank.toString(), color = Color.White, fontSize = 18.sp)
            }
        }
        Text(
            text = item.userName,
            color = Color.White,
            fontSize = 16.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f).padding(start = 10.dp),
        )
        // Uses the same score format as RankingItemRow, so the footer score matches the list rows.
        Text(
            text = "${item.point}${type.scoreSuffix}",
            color = Color.White,
            fontSize = 14.sp,
            modifier = Modifier.padding(start = 23.dp, end = 23.dp),
        )
    }
}
