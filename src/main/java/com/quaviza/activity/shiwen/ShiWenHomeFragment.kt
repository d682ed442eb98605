/*
 * Shows a home page of topic cards and today's news for one difficulty level, loaded from the
 * server and drawn with Compose inside a fragment. The level id is read from ShiWenLevelStore in
 * onCreate and checked again on every resume. When it changes there, or the user confirms a new
 * level in the sheet, levelId is updated, isRefreshing is set and getIndex runs. getIndex's
 * callback replaces home and clears the refresh flag. All fields are Compose state, so any
 * assignment from a network callback or click handler recomposes ShiWenHomePage.
 */
package com.quaviza.activity.shiwen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.google.gson.JsonObject
import com.quaviza.activity.shiwen.entity.ShiWenHomeEntity
import com.quaviza.activity.shiwen.entity.ShiWenLevel
import com.quaviza.activity.shiwen.entity.ShiWenNews
import com.quaviza.activity.shiwen.entity.ShiWenTopic
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShiWenHomeFragment : BaseFragment() {

    /**
     * Starts at -1 but is overwritten from the store in onCreate before any request. It is sent as
     * level_id and passed to the sheet as its initial selection.
     */
    private var levelId by mutableIntStateOf(-1)
    /**
     * Stays null until the first successful response. Until then the page shows empty card
     * sections and the fallback level label.
     */
    private var home by mutableStateOf<ShiWenHomeEntity?>(null)
    /**
     * Holds the last fetched level list, so later chip taps open the sheet without another
     * request. If the list is still empty, the next tap fetches again.
     */
    private var levels by mutableStateOf<List<ShiWenLevel>>(emptyList())
    private var showLevelSheet by mutableStateOf(false)
    /**
     * Drives the pull-to-refresh indicator. Callers set it to true before getIndex, and only
     * onFinish sets it back to false. The first load from onViewCreated leaves it false, so no
     * indicator shows.
     */
    private var isRefreshing by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so the stored level is in place before onViewCreated sends the first request.
        levelId = ShiWenLevelStore.getLevelId()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the view's lifecycle rather than the fragment's. A fragment
        // whose view is destroyed on the back stack then disposes its UI, and onCreateView builds
        // a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { ShiWenHomePage() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial load. It does not set isRefreshing, so the page fills in without the indicator.
        getIndex()
    }

    override fun onResume() {
        super.onResume()
        // 全局保存的级别有变化时同步并重新拉取首页
        val current = ShiWenLevelStore.getLevelId()
        // The first resume after onCreate sees the same id and sends no duplicate request. For
        // example, if levelId is 3 and another screen stored 5, levelId becomes 5 and the page
        // reloads.
        if (current != levelId) {
            levelId = current
            isRefreshing = true
            getIndex()
        }
    }

    /**
     * Requests are not de-duplicated. If several overlap, each response assigns home as it
     * arrives, so the last one to return is what the page shows.
     */
    private fun getIndex() {
        val param = JsonObject()
        param.addProperty("level_id", levelId)
        JVolleyUtils.getInstance()
            .send("v9_news_getcurrentindex", param, object : RequestCallBack<ShiWenHomeEntity>() {
                override fun onSuccess(info: ResponseInfo<ShiWenHomeEntity>) {
                    // Replaces the whole page content. A null result clears the topics and news
                    // back to empty.
                    home = info.result
                }

                // Runs for both success and failure, so the indicator always stops even when the
                // request fails.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    isRefreshing = false
                }
            })
    }

    /** 拉取级别列表，列表非空时打开底部弹窗 */
    private fun getLevels(showSheet: () -> Unit) {
        // Unlike getIndex, no parameters are sent. The result is stored even when empty, and the
        // sheet opens only when the list is non-empty, so an empty answer leaves it closed.
        JVolleyUtils.getInstance().send(
            "v9_news_getcurrentlevellist",
            object : RequestCallBack<List<ShiWenLevel>>() {
                override fun onSuccess(info: ResponseInfo<List<ShiWenLevel>>) {
                    levels = info.result ?: emptyList()
                    if (levels.isNotEmpty()) {
                        showSheet()
                    }
                }
            }
        )
    }

    /**
     * The sheet closes first, so confirming the same level still dismisses it. In that case the
     * method returns without writing the store or sending a request.
     */
    private fun onLevelConfirm(newLevelId: Int) {
        showLevelSheet = false
        if (newLevelId == levelId) return
        levelId = newLevelId
        // Writing the store keeps the global value equal to levelId, so the next onResume finds no
        // change and does not reload a second time.
        ShiWenLevelStore.setLevelId(newLevelId)
        isRefreshing = true
        getIndex()
    }

    private fun onTopicClick(topic: ShiWenTopic) {
        // Passes an empty title when home has not loaded or has no level info.
        ShiWenAllAct.launch(requireContext(), topic.topic_id, home?.level_info?.level_title ?: "")
    }

    private fun onNewsClick(news: ShiWenNews) {
        ShiWenDetailAct.launch(requireContext(), news.news_id)
    }

    private fun onViewAllClick() {
        // No topic (-1): the all-news page lists every topic's news of the level.
        ShiWenAllAct.launch(requireContext(), -1, home?.level_info?.level_title ?: "")
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ShiWenHomePage() {
        // Formatted once and kept by remember for as long as this composition lives, with month
        // and day written without leading zeros. A page left open past midnight keeps showing the
        // earlier day.
        val today = remember {
            SimpleDateFormat("yyyy.M.d", Locale.getDefault()).format(Date())
        }
        // Pulling sets the flag itself before calling getIndex, so the indicator stays up until
        // onFinish clears it.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = {
                isRefreshing = true
                getIndex()
            },
            modifier = Modifier.fillMaxSize(),
            state = rememberPullToRefreshState()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.skin_background_inner))
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 20.dp)
            ) {
                // 标题行：分类时讯 + 难度按钮
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "分类时讯",
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // orEmpty plus ifBlank sends a null home, null level info, null title or blank
                    // title to the same "全部难度" fallback.
                    val levelText = home?.level_info?.level_title.orEmpty().ifBlank { "全部难度" }
                    LevelChip(
                        text = levelText,
                        onClick = {
                            if (levels.isEmpty()) {
                                // 级别列表为空时先拉取，再打开底部弹窗
                                getLevels { showLevelSheet = true }
                            } else {
                                showLevelSheet = true
                            }
                        }
                    )
                }

                // 顶部分类卡片：宽满屏均分，每行三个
                val topics = home?.topic_list ?: emptyList()
                // Splits topics into rows of three. For example, 7 topics give rows of 3, 3 and 1,
                // and the last row receives two weighted spacers.
                topics.chunked(3).forEach { row ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        row.forEach { topic ->
                            TopicCard(
                                topic = topic,
                                modifier = Modifier.weight(1f),
                                onClick = { onTopicClick(topic) }
                            )
                        }
                        // 补齐空位，保证每个卡片等宽
                        repeat(3 - row.size) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }

                // 今日更新标题 + 查看全部
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 18.dp, bottom = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "今日更新",
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = today,
                        modifier = Modifier.padding(top = 4.dp),
                        color = colorResource(R.color.skin_text_color_2),
                        fontSize = 12.sp
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "查看全部",
                        modifier = Modifier
                            .padding(vertical = 4.dp)
                            .clickable { onViewAllClick() },
                        color = colorResource(R.color.skin_text_color_2),
                        fontSize = 13.sp
                    )
                }

                // 时讯卡片：每行两个
                val newsList = home?.news_list ?: emptyList()
                // Same padding scheme with two columns. For example, 5 news give rows of 2, 2 and
                // 1, so the lone last card keeps half the width instead of stretching.
                newsList.chunked(2).forEach { row ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 6.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        row.forEach { news ->
                            ShiWenNewsCard(
                                news = news,
                                modifier = Modifier.weight(1f),
                                onClick = { onNewsClick(news) }
                            )
                        }
                        repeat(2 - row.size) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }

        // Composed after the refresh box and only while the flag is true. Dismissing or confirming
        // sets the flag to false, which removes the sheet on the next recomposition.
        if (showLevelSheet) {
            ShiWenLevelSheet(
                initialLevelId = levelId,
                levels = levels,
                onDismiss = { showLevelSheet = false },
                onConfirm = { newId -> onLevelConfirm(newId) }
            )
        }
    }

    /** 难度按钮：文字 + 箭头 */
    @Composable
    private fun LevelChip(text: String, onClick: () -> Unit) {
        // clickable comes before padding, so the touch area includes the padded space around the
        // text and arrow.
        Row(
            modifier = Modifier
                .clickable { onClick() }
                .padding(start = 10.dp)
                .padding(vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = colorResource(R.color.skin_text_color_2),
                fontSize = 13.sp
            )
            Spacer(modifier = Modifier.width(4.dp))
            Icon(
                painterResource(R.drawable.svg_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(9.dp),
                tint = colorResource(R.color.skin_text_color_2)
            )
        }
    }

    /** 顶部分类卡片：圆角裁剪，图片铺满 */
    @Composable
    private fun TopicCard(
        topic: ShiWenTopic,
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        // Height follows the weighted width at a ratio of 1.95, so a 195dp-wide card is 100dp
        // tall. Clipping comes before background and clickable, so both the fill and the ripple
        // get rounded corners.
        Box(
            modifier = modifier
                .aspectRatio(1.95f)
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(R.color.skin_background_outer))
                .clickable { onClick() }
        ) {

            // Crop fills the whole card and trims the overflow. The outer background color shows
            // while the image loads or if it fails.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(topic.url)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

        }
    }

    companion object {
        /**
         * Sets an empty argument Bundle. Nothing in this fragment reads from it.
         */
        fun newInstance(): ShiWenHomeFragment {
            val args = Bundle()
            val fragment = ShiWenHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
