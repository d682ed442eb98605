/*
 * Shows a paged two-column grid of news cards filtered by one topic and one level, with topic tabs
 * above it and a sheet for picking the level. onCreate reads the stored level id and the intent
 * extras, then starts three independent requests for topics, levels and the first news page. All
 * UI data lives in Compose state fields, so each network callback only assigns fields and the page
 * recomposes. Refresh and append both go through getNews. Topic change, level confirm and
 * pull-to-refresh call it with refresh, and the scroll trigger calls it without.
 */
package com.quaviza.activity.shiwen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.shiwen.entity.ShiWenLevel
import com.quaviza.activity.shiwen.entity.ShiWenNews
import com.quaviza.activity.shiwen.entity.ShiWenTopic
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.R

/**
 * 全部时文页：两列卡片网格 + 顶部难度入口。
 */
class ShiWenAllAct : BaseActivity() {

    /**
     * Replaced in onCreate by the stored level before anything is requested, then sent as level_id
     * with every news page.
     */
    private var levelId by mutableIntStateOf(-1)
    /**
     * Starts from the intent extra and is overwritten once the level list contains an entry
     * matching levelId. When blank, TopBar shows the fallback label instead.
     */
    private var levelTitle by mutableStateOf("")
    /**
     * Stays -1 when the intent has no topic extra. Tabs compare against it to mark selection, so a
     * value matching no tab leaves every tab unselected.
     */
    private var topicId by mutableIntStateOf(-1)

    private var topics by mutableStateOf<List<ShiWenTopic>>(emptyList())
    private var newsList by mutableStateOf<List<ShiWenNews>>(emptyList())
    private var levels by mutableStateOf<List<ShiWenLevel>>(emptyList())

    /**
     * Next page to request, counted from 1. It is reset on refresh and advanced only by a response
     * that is still current.
     */
    private var pageIndex by mutableIntStateOf(1)
    private var hasMore by mutableStateOf(true)
    /**
     * Drives the pull indicator and is cleared in onFinish, whether the request succeeded or
     * failed.
     */
    private var isRefreshing by mutableStateOf(false)
    /**
     * Guards against a second append while one is in flight, because the scroll trigger may fire
     * again before the response arrives.
     */
    private var isLoadingMore by mutableStateOf(false)
    private var showLevelSheet by mutableStateOf(false)

    /**
     * Sent as PageSize, and also used to judge whether more pages exist when the response carries
     * no page count.
     */
    private val pageSize = 20

    /**
     * Bumped on every refresh; responses from an earlier generation are dropped.
     */
    private var newsRequestSeq = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        levelId = ShiWenLevelStore.getLevelId()
        topicId = intent.getIntExtra(KEY_TOPIC_ID, -1)
        levelTitle = intent.getStringExtra(KEY_LEVEL_TITLE) ?: ""

        setContent { ShiWenAllPage() }

        loadTopics()
        loadLevels()
        getNews(true)
    }

    private fun loadTopics() {
        JVolleyUtils.getInstance().send("v9_news_getcurrenttopiclist", object : RequestCallBack<List<ShiWenTopic>>() {
            override fun onSuccess(responseInfo: ResponseInfo<List<ShiWenTopic>>) {
                topics = (responseInfo.result as List<ShiWenTopic>?) ?: emptyList()
            }
        })
    }

    private fun loadLevels() {
        JVolleyUtils.getInstance().send("v9_news_getcurrentlevellist", object : RequestCallBack<List<ShiWenLevel>>() {
            override fun onSuccess(responseInfo: ResponseInfo<List<ShiWenLevel>>) {
                levels = (responseInfo.result as List<ShiWenLevel>?) ?: emptyList()
                levels.firstOrNull { it.level_id == levelId }?.let { levelTitle = it.level_title }
            }
        })
    }

    private fun getNews(refresh: Boolean) {
        if (refresh) {
            pageIndex = 1
            hasMore = true
            isRefreshing = true
            // Clearing isLoadingMore here is needed because an in-flight append now belongs to an
            // old sequence. Its onFinish will return early, so without this the flag would stay
            // true and block every later append.
            newsRequestSeq++
            isLoadingMore = false
        } else {
            // Appends are skipped when the last page has been reached or one is already loading.
            if (!hasMore || isLoadingMore) return
            isLoadingMore = true
        }

        val params = JsonObject().apply {
            addProperty("level_id", levelId)
            addProperty("topic_id", topicId)
            addProperty("PageIndex", pageIndex)
            addProperty("PageSize", pageSize)
        }
        // Captures the sequence at send time so both callbacks can tell whether a newer refresh
        // has started since.
        val requestSeq = newsRequestSeq
        JVolleyUtils.getInstance().send("v9_news_getcurrentnewslist", params, object : RequestCallBack<List<ShiWenNews>>() {
            override fun onSuccess(responseInfo: ResponseInfo<List<ShiWenNews>>) {
                if (requestSeq != newsRequestSeq) return
                val result: List<ShiWenNews> = responseInfo.result as List<ShiWenNews>? ?: emptyList()
                // A refresh replaces the list and an append concatenates onto it.
                newsList = if (refresh) result else newsList + result
                val pageCount = responseInfo.responseEntity?.pageCount ?: 0
                // The server page count wins when present. For example, with pageCount 3 and
                // pageIndex 3, hasMore becomes false. Without a page count, a full page of 20
                // items means more may follow, while 12 items ends paging.
                hasMore = if (pageCount > 0) pageIndex < pageCount else result.size >= pageSize
                // Incremented after hasMore is computed, so the comparison above uses the page
                // that just loaded.
                pageIndex++
            }

            override fun onFinish(isSuccess: Boolean) {
                super.onFinish(isSuccess)
                // Stale requests must not clear the flags, since those now describe the newer
                // request.
                if (requestSeq != newsRequestSeq) return
                isRefreshing = false
                isLoadingMore = false
            }
        })
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ShiWenAllPage() {
        val pullState = rememberPullToRefreshState()
        val gridState = rememberLazyGridState()

        // Re-evaluated only when the grid layout or newsList changes. It becomes true once the
        // last visible index is within three of the end. For example, with 20 items, a last
        // visible index of 17 triggers it.
        val shouldLoadMore by remember {
            derivedStateOf {
                val lastVisible = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
                newsList.isNotEmpty() && lastVisible >= newsList.size - 3
            }
        }
        // Keyed on the boolean, so the effect runs each time it flips to true. After an append
        // grows the list, it drops back to false until the user scrolls near the new end.
        LaunchedEffect(shouldLoadMore) { if (shouldLoadMore) getNews(false) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.skin_background_inner)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBar()
            TopicTabs()

            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = { getNews(true) },
                state = pullState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    state = gridState,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // news_id is the lazy key, so ids must be unique across all appended pages.
                    items(newsList, key = { it.news_id }) { news ->
                        ShiWenNewsCard(news = news, onClick = { onNewsClick(news) })
                    }
                }
            }
        }

        // The sheet exists only while the flag is set. It opens with the current level preselected
        // and reports the pick to onLevelConfirm.
        if (showLevelSheet) {
            ShiWenLevelSheet(
                initialLevelId = levelId,
                levels = levels,
                onDismiss = { showLevelSheet = false },
                onConfirm = { pickedId -> onLevelConfirm(pickedId) }
            )
        }
    }

    @Composable
    private fun TopBar() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .height(48.dp)
                .padding(horizontal = 4.dp)
        ) {
            val backIcon = painterResource(R.drawable.svg_back_btn)
            Image(
                painter = backIcon,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(36.dp)
                    .clickable { finish() }
            )
            Text(
                text = "全部时文",
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.skin_text_color_1),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // Tapping the level label opens the level sheet.
            Text(
                text = levelTitle.ifBlank { "全部难度" },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 12.dp)
                    .clickable { showLevelSheet = true },
                color = colorResource(R.color.skin_text_color_2),
                fontSize = 14.sp
            )
        }
    }

    @Composable
    private fun TopicTabs() {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Each tab is keyed by topic_id, and only the tab matching topicId gets the colored
            // text and underline.
            items(topics, key = { it.topic_id }) { topic ->
                val selected = topic.topic_id == topicId
                Column(
                    modifier = Modifier.clickable { onTopicSelected(topic.topic_id) },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = topic.topic_title,
                        color = if (selected) colorResource(R.color.blue_neutral) else colorResource(R.color.skin_text_color_1),
                        fontSize = 15.sp,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                    )
                    Spacer(Modifier.height(6.dp))
                    // Underline bar that is always laid out but transparent when unselected, so
                    // tab heights stay equal.
                    Box(
                        modifier = Modifier
                            .width(22.dp)
                            .height(2.5.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(if (selected) colorResource(R.color.blue_neutral) else Color.Transparent)
                    )
                }
            }
        }
    }

    private fun onTopicSelected(newTopicId: Int) {
        // Tapping the current tab does nothing, which avoids a needless reload.
        if (newTopicId == topicId) return
        topicId = newTopicId
        getNews(true)
    }

    private fun onLevelConfirm(newLevelId: Int) {
        // The sheet is closed first so that confirming the unchanged level still dismisses it.
        showLevelSheet = false
        if (newLevelId == levelId) return
        levelId = newLevelId
        // The new level is persisted so the next opening of this screen starts from it.
        ShiWenLevelStore.setLevelId(newLevelId)
        // The title changes only if the level list has already loaded and contains the id.
        // Otherwise the previous title stays.
        levels.firstOrNull { it.level_id == newLevelId }?.let { levelTitle = it.level_title }
        getNews(true)
    }

    private fun onNewsClick(news: ShiWenNews) {
        ShiWenDetailAct.launch(this, news.news_id)
    }

    companion object {
        private const val KEY_TOPIC_ID = "topic_id"
        private const val KEY_LEVEL_TITLE = "level_title"

        /**
         * levelTitle defaults to empty, which shows the fallback label until loadLevels finds the
         * stored level.
         */
        fun launch(context: Context, topicId: Int, levelTitle: String = "") {
            val intent = Intent(context, ShiWenAllAct::class.java).apply {
                putExtra(KEY_TOPIC_ID, topicId)
                putExtra(KEY_LEVEL_TITLE, levelTitle)
            }
            context.startActivity(intent)
        }
    }
}
