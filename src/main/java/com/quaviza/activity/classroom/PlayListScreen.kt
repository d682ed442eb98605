/*
 * Draws a class playlist screen in Jetpack Compose, with a header row holding a back button and a
 * title above a pull-to-refresh area. PlayListScreen collects the view model's uiState and, from
 * its loading flag, error and list, shows a spinner, an error message, an empty notice or a
 * LazyColumn of PlayListItemCard rows. A pull gesture calls model.refresh(), and the same
 * isLoading flag then drives the refresh indicator. Card taps send the entity's id and title out
 * through onItemClick, and the back button goes through onBackClick, so the caller handles
 * navigation.
 */
package com.quaviza.activity.classroom

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.quaviza.activity.classroom.entity.ClassPlayListEntity
import com.velviria.R

/**
 * Shows className as the header title, or a fixed label when it is null; pulling down to refresh
 * and tapping a card are reported through the model and the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayListScreen(
    reading3DType: String?,
    classId: String?,
    className: String?,
    onBackClick: () -> Unit,
    onItemClick: (String, String?) -> Unit,
    model: PlayListViewModel
) {
    // collectAsState recomposes the screen on every new state the view model emits, so each branch
    // below reads the latest snapshot.
    val uiState by model.uiState.collectAsState()

    // 创建 PullToRefresh 状态（Material3 API）
    val pullToRefreshState = androidx.compose.material3.pulltorefresh.rememberPullToRefreshState()

    // The Surface fills the screen with the inner skin background, so both the header and the list
    // area sit on the same color.
    Surface(
        modifier = androidx.compose.ui.Modifier.fillMaxSize(),
        color = colorResource(R.color.skin_background_inner)
    ) {
        Column(
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // statusBarsPadding is applied before the 44dp height, so the bar starts below the
            // status bar. The 44dp end padding keeps space on the right to roughly match the back
            // button on the left, so the centered title sits near the middle of the row.
            Row(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(44.dp)
                    .padding(end = 44.dp)
                    .background(colorResource(R.color.skin_background_inner)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBackClick) {
                    Icon(
                        painter = painterResource(R.mipmap.themeskin_ic_back),
                        contentDescription = "返回",
                        modifier = androidx.compose.ui.Modifier.size(24.dp)
                    )
                }
                // fillMaxWidth with centered text centers the title in the width left after the
                // back button and the end padding.
                Text(
                    text = className ?: "班级播单",
                    modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                    color = colorResource(R.color.skin_text_color_1),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center
                )
            }

            // 使用 Material3 的 PullToRefreshBox
            PullToRefreshBox(
                isRefreshing = uiState.isLoading,
                onRefresh = { model.refresh() },
                modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                state = pullToRefreshState
            ) {
                // The branches are checked in order and the first match wins. For example, a
                // refresh with five items already loaded (isLoading true, error null) matches no
                // earlier branch and falls through to the list, while PullToRefreshBox shows its
                // own indicator.
                when {
                    // The full-screen spinner appears only while loading with nothing to show,
                    // which is typically the first load.
                    uiState.isLoading && uiState.playList.isEmpty() -> {
                        Box(
                            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                    // An error replaces the content only when the list is empty. If earlier items
                    // exist, they stay on screen and the error text is not shown.
                    uiState.error != null && uiState.playList.isEmpty() -> {
                        Box(
                            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = uiState.error ?: "加载失败",
                                color = colorResource(R.color.skin_text_color_common)
                            )
                        }
                    }
                    // Reached only when the list is empty, not loading and without an error, which
                    // means the load finished with no playlists.
                    uiState.playList.isEmpty() -> {
                        Box(
                            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = "暂无播单",
                                    color = colorResource(R.color.skin_text_color_common),
                                    fontSize = 14.sp
                                )
                            }
                        }
                    }
                    else -> {
                        LazyColumn(
                            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // Keying items by id keeps each row's identity across refreshes. Ids
                            // must be unique within playList, because LazyColumn rejects duplicate
                            // keys.
                            items(
                                items = uiState.playList,
                                key = { it.id }
                            ) { entity ->
                                PlayListItemCard(
                                    entity = entity,
                                    onClick = {
                                        onItemClick(entity.id, entity.title)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * 播单列表项卡片
 */
@Composable
fun PlayListItemCard(
    entity: ClassPlayListEntity,
    onClick: () -> Unit
) {
    // clip comes before background and clickable, so the fill and the ripple stay inside the
    // rounded shape. padding comes after clickable, so the whole card, padding included, responds
    // to taps.
    Row(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.skin_background_outer))
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧图标
        Box(
            modifier = androidx.compose.ui.Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(R.color.blue_percent_12)),
            contentAlignment = Alignment.Center
        ) {
            // A null or empty image URL shows a text placeholder instead of starting an AsyncImage
            // load. Crop fills the 60dp square and trims any overflow.
            if (!entity.image.isNullOrEmpty()) {
                AsyncImage(
                    model = entity.image,
                    contentDescription = entity.title,
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = androidx.compose.ui.layout.ContentScale.Crop
                )
            } else {
                Text(
                    text = "播单",
                    color = colorResource(R.color.skin_text_color_common),
                    fontSize = 12.sp
                )
            }
        }

        // 中间信息
        Column(
            modifier = androidx.compose.ui.Modifier
                .height(60.dp)
                .weight(1f)
                .padding(start = 12.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Long titles wrap to at most two lines and then end in an ellipsis. The fixed 60dp
            // column height with SpaceBetween pins the count label to the bottom.
            Text(
                text = entity.title,
                color = colorResource(R.color.skin_text_color_1),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 2,
                overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
            )
            // The article count is placed inside the label template, so articleNum 7 renders as
            // "共7篇".
            Text(
                text = "共${entity.articleNum}篇",
                color = colorResource(R.color.skin_text_color_common),
                fontSize = 12.sp
            )
        }

        // 右侧状态标签
        val statusText = when (entity.status) {
            // Status codes 1, 2 and 3 map to start, continue and ended labels. Any other value
            // gives an empty string, but the pill below is still drawn.
            1 -> "开始播放"
            2 -> "继续播放"
            3 -> "已结束"
            else -> ""
        }
        // Only status 3 uses the hint color, so status 2, for example, is shown in blue, as is any
        // unmapped status.
        val statusColor = if (entity.status == 3) {
            colorResource(R.color.skin_text_color_hint)
        } else {
            colorResource(R.color.blue_neutral)
        }

        // With a 32dp corner radius on a 32dp height, the pill has fully rounded ends, and its
        // width follows the label plus 12dp on each side.
        Box(
            modifier = androidx.compose.ui.Modifier
                .height(32.dp)
                .clip(RoundedCornerShape(32.dp))
                .background(colorResource(R.color.skin_background_inner))
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = statusText,
                color = statusColor,
                fontSize = 14.sp
            )
        }
    }
}
