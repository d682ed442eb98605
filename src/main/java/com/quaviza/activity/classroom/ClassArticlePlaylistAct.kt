/*
 * Shows one play list's articles on a Compose screen backed by PlayListArticleViewModel. onCreate
 * reads the list id and title from the launch intent, sets the content and, for a non-empty id,
 * asks the view model for the first load. The screen collects the view model's uiState and shows a
 * spinner, an error, an empty message or the list. It asks for more items as the user nears the
 * end, and reloads on pull to refresh. A tap goes back to the activity, which turns the loaded
 * articles into Channel objects and hands them to ArticleManager.
 */
package com.quaviza.activity.classroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.quaviza.activity.BaseActivity
import com.quaviza.entity.Channel
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.manager.ArticleManager
import com.velviria.R

/**
 * The articles of one class play list, 20 a page, loading more near the end of the list. A tap
 * puts the loaded articles into the player's queue and opens the tapped one.
 */
class ClassArticlePlaylistAct : BaseActivity() {

    /**
     * viewModels() keeps this view model across configuration changes, so the loaded pages survive
     * a rotation.
     */
    private val viewModel: PlayListArticleViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id becomes "", which skips the load below, so no request is sent at all.
        val playListId = intent.getStringExtra(KEY_PLAY_LIST_ID) ?: ""
        // May be null; the screen then falls back to the title the view model reports, then to a
        // default label.
        val playListTitle = intent.getStringExtra(KEY_PLAY_LIST_TITLE)

        setContent {
            ArticlePlayListScreen(
                title = playListTitle,
                onBack = { finish() },
                onArticleClick = { articles, index -> openArticle(articles, index) },
                viewModel = viewModel
            )
        }
        if (playListId.isNotEmpty()) {
            viewModel.loadArticles(playListId)
        }
    }

    private fun openArticle(articles: List<ProgramDetailItem>, index: Int) {
        // An index outside the list does nothing, which keeps channels[index] below from throwing.
        if (index !in articles.indices) return
        // map keeps the order and size, so the tapped article sits at the same index in channels.
        // The whole loaded list becomes the queue, not just the tapped item.
        val channels: List<Channel> = articles.map { it.toChannel() }
        ArticleManager.updatePlayingList(channels[index], channels)
    }

    companion object {
        private const val KEY_PLAY_LIST_ID = "play_list_id"
        private const val KEY_PLAY_LIST_TITLE = "play_list_title"

        /**
         * Passing a null title lets the screen take its title from the loaded data instead.
         */
        fun launch(context: Context, playListId: String, playListTitle: String?) {
            val intent = Intent(context, ClassArticlePlaylistAct::class.java)
            intent.putExtra(KEY_PLAY_LIST_ID, playListId)
            intent.putExtra(KEY_PLAY_LIST_TITLE, playListTitle)
            context.startActivity(intent)
        }
    }
}

/**
 * Draws the play list screen from the view model's state and reports back and article taps to its
 * caller. It only reads state and calls loadMore and refresh, leaving the first load to the
 * caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticlePlayListScreen(
    title: String?,
    onBack: () -> Unit,
    onArticleClick: (List<ProgramDetailItem>, Int) -> Unit,
    viewModel: PlayListArticleViewModel
) {
    // collectAsState recomposes the screen each time the view model publishes a new state.
    val uiState by viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    // Asks for the next page once the third item from the end is visible.
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the last visible index changes. Example: with 20 items laid
        // out, reaching index 17 gives 17 >= 20 - 3 and triggers loadMore. The check total > 0
        // stops a list that is empty or not yet laid out from triggering a load.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { last ->
                val total = listState.layoutInfo.totalItemsCount
                if (total > 0 && last != null && last >= total - 3) viewModel.loadMore()
            }
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(R.color.skin_background_inner)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The end padding offsets the back button on the left, so the full-width centred title
            // sits close to the middle of the bar.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(44.dp)
                    .padding(end = 44.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBack) {
                    Icon(
                        painter = painterResource(R.mipmap.themeskin_ic_back),
                        contentDescription = "返回",
                        modifier = Modifier.size(24.dp)
                    )
                }
                Text(
                    text = title ?: uiState.title.ifEmpty { "播单" },
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.skin_text_color_1),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // The refresh indicator follows isLoading, so it also shows during the first load
            // started from onCreate.
            PullToRefreshBox(
                isRefreshing = uiState.isLoading,
                onRefresh = { viewModel.refresh() },
                modifier = Modifier.fillMaxSize()
            ) {
                // The first matching branch wins. The spinner, error and empty branches all need
                // an empty list, so articles already on screen stay visible during a reload or
                // after a later error.
                when {
                    uiState.isLoading && uiState.articles.isEmpty() -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }

                    uiState.error != null && uiState.articles.isEmpty() -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text(
                                text = uiState.error ?: "加载失败",
                                color = colorResource(R.color.skin_text_color_common)
                            )
                        }
                    }

                    uiState.articles.isEmpty() -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text(
                                text = "暂无文章",
                                color = colorResource(R.color.skin_text_color_common),
                                fontSize = 14.sp
                            )
                        }
                    }

                    else -> {
                        LazyColumn(
                            state = listState,
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // The click passes the list from this composition, so the queue built
                            // in openArticle matches what the user sees.
                            itemsIndexed(uiState.articles, key = { _, item -> item.id ?: "" }) { index, article ->
                                ArticleListItem(
                                    article = article,
                                    onClick = { onArticleClick(uiState.articles, index) }
                                )
                            }
                            // This footer adds one item to totalItemsCount, which the end-of-list
                            // check above counts as well.
                            if (uiState.isLoadingMore) {
                                item {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(8.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        CircularProgressIndicator(modifier = Modifier.size(24.dp))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * One article row of a play list: thumbnail, title and its programme name.
 */
@Composable
fun ArticleListItem(article: ProgramDetailItem, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.skin_background_outer))
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(R.color.blue_percent_12)),
            contentAlignment = Alignment.Center
        ) {
            // Without a thumbnail, a text placeholder sits on the tinted 60dp box instead of an
            // image.
            if (!article.thumb.isNullOrEmpty()) {
                AsyncImage(
                    model = article.thumb,
                    contentDescription = article.title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Text(text = "文章", color = colorResource(R.color.skin_text_color_common), fontSize = 12.sp)
            }
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp)
        ) {
            Text(
                text = article.title ?: "",
                color = colorResource(R.color.skin_text_color_1),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // The programme line is left out entirely when the name is null or empty, so the title
            // stands alone.
            if (!article.catname.isNullOrEmpty()) {
                Text(
                    text = article.catname,
                    modifier = Modifier.padding(top = 4.dp),
                    color = colorResource(R.color.skin_text_color_common),
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
