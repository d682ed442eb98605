/*
 * Renders a two-column, pull-to-refresh grid of video or album cards from a VideoGridListUiState
 * and reports user actions through callbacks instead of changing that state itself.
 * VideoGridScreen draws a header with a back button and centered title, shows errors as toasts,
 * and asks for more items as the list nears its end. VideoGridCard draws one item as a thumbnail
 * with overlays and a title. The caller owns loading, refreshing, hasMore, error and videos, and
 * must update them in answer to onRefresh and onLoadMore. A tap opens one of two activities,
 * chosen by the GridType.
 */
package com.quaviza.activity.course.main

import android.widget.Toast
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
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
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.quaviza.activity.video.VideoTopListActivity
import com.quaviza.dubbing.AlbumDetailActivity
import com.velviria.R

/**
 * All list data arrives through state, and the three lambdas are the only way out. The lazy list
 * state and the pull-to-refresh state are remembered here, so they outlive each switch between the
 * loading text and the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoGridScreen(
    type: GridType,
    title: String,
    state: VideoGridListUiState,
    onBackClick: () -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit
) {
    val context = LocalContext.current

    // Keyed on the error value, so a toast shows each time error changes to a new non-null value.
    // Setting the same message again shows nothing new, and null shows nothing.
    LaunchedEffect(state.error) {
        state.error?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
    }

    val pullToRefreshState = rememberPullToRefreshState()
    val listState = rememberLazyListState()

    // True once the last visible row is within 4 rows of the end of the list
    val shouldLoadMore by remember {
        // Reading layoutInfo inside derivedStateOf means readers recompose only when the boolean
        // flips, not on every scroll frame. totalItemsCount counts rows of two cards, not videos,
        // so the threshold covers up to eight videos. With 20 rows, a last visible index of 16
        // gives 16 >= 16, which is true.
        derivedStateOf {
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            val total = listState.layoutInfo.totalItemsCount
            (last?.index ?: 0) >= total - 4
        }
    }

    // Runs when shouldLoadMore, loading or hasMore changes, so the check is repeated after each
    // load ends. shouldLoadMore is true for an empty list, so nothing follows a failed first page.
    LaunchedEffect(shouldLoadMore, state.loading, state.hasMore) {
        // All four conditions must hold at once: shouldLoadMore is true, no load is running, the
        // caller reports more pages, and at least one video is present.
        if (shouldLoadMore && !state.loading && state.hasMore && state.videos.isNotEmpty()) {
            onLoadMore()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.skin_background_inner))
            .statusBarsPadding()
    ) {
        // The header is a fixed 44dp high. The trailing 44dp spacer matches the back button's
        // width, so the weighted title is centered on the whole row rather than on the space after
        // the button.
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
                    .clickable { onBackClick() }
            )
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.skin_text_color_1),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.width(44.dp))
        }

        // Any load that sets loading without refreshing replaces the whole list, but not the
        // header, with centered text. During a pull refresh the list stays on screen and the
        // refresh indicator shows instead.
        if (state.loading && !state.refreshing) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "加载中...",
                    color = colorResource(R.color.skin_text_color_common)
                )
            }
        } else {
            // Pairs videos into rows: 5 videos give rows of 2, 2 and 1.
            val rows = state.videos.chunked(2)

            PullToRefreshBox(
                isRefreshing = state.refreshing,
                onRefresh = onRefresh,
                state = pullToRefreshState
            ) {
                LazyColumn(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    items(rows.size) { index ->
                        val row = rows[index]
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            row.forEach { item ->
                                VideoGridCard(
                                    item = item,
                                    modifier = Modifier
                                        .weight(1f)
                                        .clickable {
                                            // LISTENING items open the top-list screen and need
                                            // topEntity to be non-null, or the !! throws. Every
                                            // other type opens the album detail screen by albumId.
                                            if (type==GridType.LISTENING){
                                                VideoTopListActivity.launch(context,item.topEntity!!)
                                            }else{
                                                AlbumDetailActivity.launch(context,item.albumId)
                                            }
                                        }
                                )
                            }
                            // Pads a short last row with equal-weight spacers, so a single card
                            // keeps half the width instead of stretching across the row.
                            repeat(2 - row.size) {
                                Spacer(Modifier.weight(1f))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one card: a 166:93 media area with overlays, then the title. The outer clip rounds the
 * whole card, and the inner Box clips again so the image corners match.
 */
@Composable
fun VideoGridCard(
    item: GridDisplayItem,
    modifier: Modifier = Modifier
) {
    val context=LocalContext.current
    val cardShape = RoundedCornerShape(12.dp)
    Column(
        modifier = modifier
            .clip(cardShape)
            .background(colorResource(R.color.skin_background_inner))
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(cardShape)
        ) {
            // An empty thumb shows a tinted placeholder box instead. The placeholder drawable is
            // loaded through the same image loader.
            if (item.thumb.isNotEmpty()) {
                // FillBounds stretches the image to 166:93 whatever the source ratio, so every
                // card in a row has the same media height.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(item.thumb)
                        .crossfade(true)
                        .build(),
                    contentDescription = item.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(166f / 93f),
                    contentScale = ContentScale.FillBounds
                )
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(166f / 93f)
                        .background(colorResource(R.color.blue_percent_12)),
                    contentAlignment = androidx.compose.ui.Alignment.Center
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(R.drawable.svg_empty_data)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }

            // Drawn after the image with the same width and ratio, so it covers exactly the media
            // area. It stays clear over the top 40%, then darkens to 70% black at the bottom edge,
            // behind the count label.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(166f / 93f)
                    .background(
                        androidx.compose.ui.graphics.Brush.verticalGradient(
                            colorStops = arrayOf(
                                0.0f to Color.Transparent,
                                0.4f to Color.Transparent,
                                0.75f to Color.Black.copy(alpha = 0.5f),
                                1.0f to Color.Black.copy(alpha = 0.7f)
                            )
                        )
                    )
            )

            // The count label appears only for a positive count; zero or a negative count shows
            // nothing.
            if (item.count > 0) {
                Text(
                    text = "精选${item.count}期",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 6.dp, bottom = 6.dp),
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            // A badge in the top end corner, drawn only for a non-empty cefrMin. The padding
            // before the clip sets the outer margin, and the padding after the background sets the
            // inner spacing.
            if (item.cefrMin.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.Black.copy(alpha = 0.6f))
                        .padding(horizontal = 6.dp, vertical = 2.dp)
                ) {
                    Text(
                        text = item.cefrMin,
                        color = Color.White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }

        // The title sits below the media area, and text beyond two lines ends in an ellipsis.
        Text(
            text = item.title,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp),
            color = colorResource(R.color.skin_text_color_1),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
