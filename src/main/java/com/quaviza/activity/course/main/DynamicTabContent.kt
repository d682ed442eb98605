/*
 * Renders a pull-to-refresh, endlessly scrolling feed of user activity entries from the state of a
 * DynamicTabViewModel, with a two-tab switcher, an empty view and paging footers.
 * DynamicTabContent collects the model's state, lays out the list and calls loadMore once the user
 * scrolls near the end. Each entry is drawn by DynamicItemCard, which styles its title through
 * parseDynamicTitle by turning paired [NA] and [HL] markers into bold and blue spans. Tapping 去学习
 * on a card sends the entry to dynamicClickDo, which picks a destination screen from the entry's
 * mode.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.quaviza.activity.course.main

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.quaviza.MainActivity
import com.velviria.R
import com.quaviza.activity.ReadArticleActivity
import com.quaviza.activity.UserHomeActivity
import com.quaviza.activity.articles.T34Activity
import com.quaviza.activity.articles.T7Activity
import com.quaviza.activity.reciteWords.MemorizingWordHomeActivity
import com.quaviza.activity.video.AllVideosActivity
import com.quaviza.activity.zone.ZoneDynamicEntity
import com.quaviza.dubbing.OtherDubbingHomeActivity
import com.quaviza.entity.Channel
import com.quaviza.manager.AppManager
import com.quaviza.manager.ArticleManager
import com.quaviza.phonetic.PhoneticHomeListActivity
import com.quaviza.utils.TimeUtils

@Composable
fun DynamicTabContent(model: DynamicTabViewModel) {
    // Each new state emitted by the model recomposes the whole list, so every branch below reads
    // one consistent snapshot.
    val state by model.state.collectAsState()
    val context = LocalContext.current
    // The list state is shared by the LazyColumn and by the load-more check below, which reads its
    // layout info.
    val listState = rememberLazyListState()

    // True once the last visible item is within 3 items of the end of the list
    val shouldLoadMore by remember {
        // derivedStateOf makes readers recompose only when the true/false result flips, not on
        // every scroll frame.
        derivedStateOf {
            val visibleItems = listState.layoutInfo.visibleItemsInfo
            val lastVisibleIndex = visibleItems.lastOrNull()?.index ?: 0
            // totalItemsCount includes the tab bar and footer rows. With 20 items, a last visible
            // index of 17 gives 17 >= 17, which is true. With an empty list the fallback index 0
            // is at least the negative threshold, so this is true; the check at the bottom
            // therefore also requires a non-empty list.
            lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 3
        }
    }

    // Pulling down calls model.refresh, and the indicator shows while state.isRefreshing is true.
    PullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = { model.refresh() },
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(colorResource(R.color.skin_background_inner))
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // The tab bar is the first list item, so it scrolls away with the content and is
            // counted in totalItemsCount.
            item {
                DynamicSubTabBar(
                    tabs = listOf("我的动态", "动态广场"),
                    selectedIndex = state.currentTab,
                    onTabSelected = { model.selectTab(it) }
                )
            }
            // The empty view is held back while loading, so it does not flash before the first
            // page arrives.
            if (state.isEmpty && !state.isLoading) {
                item {
                    NoDateView()
                }
            }
            // Items carry no key, so Compose tracks them by position.
            items(state.dynamics) { item ->
                DynamicItemCard(
                    item = item,
                    onStudyClick = { dynamicClickDo(context, item) },
                    onAvatarClick = {
                        UserHomeActivity.launch(context, item.uid.toLong())
                    }
                )
            }

            // The spinner footer appears only while a further page loads under existing items; a
            // first load with an empty list shows no footer.
            if (state.isLoading && state.dynamics.isNotEmpty()) {
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            strokeWidth = 2.dp
                        )
                    }
                }
            }
            // The end-of-list notice needs at least one item, so an empty feed shows only the
            // empty view.
            if (!state.hasMore && state.dynamics.isNotEmpty()) {
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("没有更多数据啦~", fontSize = 12.sp,
                            color = colorResource(id = R.color.skin_text_color_common))
                    }
                }
            }
        }
    }
    // This runs during composition, and only the model's hasMore and isLoading flags keep repeated
    // recompositions from calling loadMore again.
    if (shouldLoadMore && state.hasMore && !state.isLoading && state.dynamics.isNotEmpty()) {
        model.loadMore()
    }


}

/**
 * Draws the tabs as equal-width pills and reports the tapped position through onTabSelected. The
 * selected tab is chosen only by matching its index to selectedIndex.
 */
@Composable
fun DynamicSubTabBar(
    tabs: List<String>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        tabs.forEachIndexed { index, title ->
            val selected = index == selectedIndex
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        if (selected)
                            colorResource(R.color.blue_neutral)
                        else
                            colorResource(R.color.skin_background_outer)
                    )
                    .clickable { onTabSelected(index) }
                    .padding(vertical = 6.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = title,
                    color = if (selected) Color.White else colorResource(R.color.skin_text_color_common),
                    fontSize = 14.sp,
                )
            }
        }
    }
}

/**
 * Draws one feed entry: an avatar with an optional membership badge, then the name, styled title,
 * optional picture, time and a study link, ending in a divider.
 */
@Composable
fun DynamicItemCard(
    item:ZoneDynamicEntity,
    onStudyClick: () -> Unit,
    onAvatarClick: () -> Unit
) {
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier.size(44.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The same default head image is used while loading and when loading fails, and
            // tapping the avatar runs onAvatarClick.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(item.icon)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onAvatarClick),
                placeholder = painterResource(R.drawable.default_head_keke),
                error = painterResource(R.drawable.default_head_keke),
                contentScale = ContentScale.Crop
            )
            // Only one badge is shown, picked in order: changxue, then platinum, then vip. A user
            // with is_platinum == 1 and is_vip == 1 gets the platinum badge. Each flag must equal
            // 1 exactly.
            val vipIcon = when {
                item.is_changxue == 1 -> R.drawable.ic_vip_changxue
                item.is_platinum == 1 -> R.drawable.ic_baijin
                item.is_vip == 1 -> R.drawable.svg_mine_vip
                else -> null
            }
            if (vipIcon != null) {
                // The badge is as wide as the avatar and sits on its bottom edge.
                Image(
                    painter = painterResource(vipIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .width(44.dp)
                        .align(Alignment.BottomCenter)
                )
            }
        }
        
        Spacer(modifier = Modifier.width(8.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.user_name,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(id = R.color.skin_text_color_1)
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Marker tags are removed here, and long titles are cut to three lines with an
            // ellipsis.
            Text(
                text = parseDynamicTitle(item.title),
                color = colorResource(id = R.color.skin_text_color_1),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )

            // An empty img string skips both the spacer and the picture, so the card stays
            // compact.
            if (item.img.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(item.img)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .width(125.dp)
                        .aspectRatio(16f / 9f)  // 16:9 比例
                        .clip(RoundedCornerShape(6.dp)),
                    contentScale = ContentScale.Crop
                )
            }

            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = TimeUtils.getYMDHM(item.dateline),
                    fontSize = 12.sp,
                    color = colorResource(id = R.color.skin_text_color_common)
                )

                // This weighted spacer takes the leftover width and pushes the study link and
                // arrow to the right edge.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f))

                // Only this text is clickable for onStudyClick; the rest of the card does not
                // react to taps.
                Text(
                    text = "去学习",
                    modifier = Modifier.clickable(onClick = onStudyClick),
                    color = colorResource(R.color.skin_text_color_common),
                    fontSize = 14.sp,
                )
                Spacer(modifier = Modifier.width(3.dp))
                Image(
                    painterResource(R.drawable.svg_arrow_right), "",
                    modifier = Modifier.size(6.dp, 10.dp)
                )

            }
            Spacer(modifier = Modifier.height(12.dp))
            // A half-dp line drawn as the last child serves as the separator between cards.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(colorResource(id = R.color.skin_divide_1))
            )
        }


    }
}

/**
 * 解析标题
 * [NA] - 以此标记的内容就是加粗
 * [HL] - 以此标记的内容就是蓝色
 */
fun parseDynamicTitle(title: String): AnnotatedString {
    // The loop eats str from the front, appending plain runs and styled runs in order until
    // nothing is left.
    val builder = AnnotatedString.Builder()
    var str = title
    while (str.isNotEmpty()) {
        when {
            // 处理[NA]...[NA]字段 - 加粗
            str.startsWith("[NA]") -> {
                // The search starts at 4 so the opening marker itself is not taken as the closing
                // one; a found end is therefore always at least 4.
                val end = str.indexOf("[NA]", 4)
                // Trace "Hi [NA]Tom[NA] read [HL]x[HL]": "Hi " is plain, "Tom" is bold, " read "
                // is plain and "x" is blue. Markers do not nest: in "[NA]a[HL]b[HL][NA]" the inner
                // tags are appended literally inside bold text. On an unclosed marker the loop
                // stops, so that marker and all text after it are dropped.
                if (end > 0) {
                    // 找到了完整的[NA]字段
                    val content = str.substring(4, end)
                    // pushStyle returns the style's stack index, and pop with that index removes
                    // it and anything pushed above it. The finally block keeps the stack balanced
                    // even if append throws.
                    val pushStyleSize = builder.pushStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Bold
                        )
                    )
                    try {
                        builder.append(content)
                    } finally {
                        builder.pop(pushStyleSize)
                    }
                    // Skipping end + 4 removes the content together with the closing marker.
                    str = str.substring(end + 4) // 跳过[NA]标记
                } else {
                    // 未闭合的[NA]，停止解析
                    break
                }
            }
            // 处理[HL]...[HL]字段 - 蓝色
            str.startsWith("[HL]") -> {
                val end = str.indexOf("[HL]", 4)
                if (end > 0) {
                    // 找到了完整的[HL]字段
                    val content = str.substring(4, end)
                    val pushStyleSize = builder.pushStyle(
                        SpanStyle(
                            color = Color(0xFF0080FF) // 蓝色
                        )
                    )
                    try {
                        builder.append(content)
                    } finally {
                        builder.pop(pushStyleSize)
                    }
                    str = str.substring(end + 4) // 跳过[HL]标记
                } else {
                    // 未闭合的[HL]，停止解析
                    break
                }
            }
            // 处理普通文本
            else -> {
                // 找到下一个[NA]或[HL]开始的位置
                val nextNAIndex = str.indexOf("[NA]", 0).takeIf { it >= 0 } ?: str.length
                val nextHLIndex = str.indexOf("[HL]", 0).takeIf { it >= 0 } ?: str.length
                // In this branch str starts with neither marker, so nextTagIndex is above 0 and
                // every pass consumes text. A missing marker counts as str.length, so text with no
                // tags is appended in one step.
                val nextTagIndex = minOf(nextNAIndex, nextHLIndex)
                val plainText = str.substring(0, nextTagIndex)
                builder.append(plainText)
                str = str.substring(nextTagIndex)
            }
        }
    }
    return builder.toAnnotatedString()
}

/**
 * Routes a feed entry to the screen for its mode. Modes outside 1 to 9 do nothing.
 */
internal fun dynamicClickDo(context: Context, item: ZoneDynamicEntity) {
    val mode: Int = item.mode
    when (mode) {
        1 -> {
            // Mode 1 reaches an existing MainActivity through AppManager and switches its course
            // tab to 0; if none is found, nothing happens.
            val mainActivity = AppManager.getActivity(MainActivity::class.java)
            mainActivity?.switchCourseTap(0)
        }

        2 -> {
            ReadArticleActivity.launch(context)
        }

        3 -> {
            MemorizingWordHomeActivity.launch(context)
        }

        4 -> {
            AllVideosActivity.launch(context)
        }

        5 -> {
            PhoneticHomeListActivity.launch(context)
        }

        // Before the entry is handed on, any open T7Activity is finished when type is 7, or any
        // open T34Activity when type is 3 or 4. Other types finish nothing.
        6, 7, 8 -> {
            if (item.type == 7) {
                AppManager.getAppManager().finishActivity(T7Activity::class.java)
            } else if (item.type == 3 || item.type == 4) {
                AppManager.getAppManager().finishActivity(T34Activity::class.java)
            }
            // A Channel is filled from the entry's fields, and thumb is copied into both thumb and
            // lmpic.
            val channel = Channel()
            channel.catid = item.catid
            channel.news_id = item.news_id
            channel.title = item.news_title
            channel.playurl = item.playurl
            channel.thumb = item.thumb
            channel.type = item.type
            channel.read_type = item.read_type
            channel.lmpic = item.thumb
            ArticleManager.enterAD(context, channel)
        }

        9 -> {
            // Mode 9 passes the entry's log_id to the dubbing screen.
            OtherDubbingHomeActivity.launch(context, item.log_id)
        }
    }
}
