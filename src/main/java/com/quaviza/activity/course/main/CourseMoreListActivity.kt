/*
 * Shows a two-column grid of course cards that can be refreshed by pulling down, and opens a
 * course's video screen when a card is tapped. The launch helper puts a source type and a title
 * into the intent, and onCreate reads them back. onCreate then gets the view model, asks it to
 * load for that source type, and hosts a Compose tree that redraws from the view model's uiState.
 * The screen function only reads that state and reports back and refresh events through callbacks.
 * The card function draws each course from its ProgramMenu fields.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.quaviza.activity.course.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.boutique.ProgramHomeVideoActivity
import com.quaviza.entity.ProgramMenu
import com.velviria.R

/**
 * 课程更多列表页：按 fromType 加载课程，以两列网格展示，支持下拉刷新。
 */
class CourseMoreListActivity : BaseActivity() {

    /**
     * Stays 0 when the intent has no from_type extra, and that 0 is then passed to load.
     */
    private var fromType: Int = 0
    /**
     * Assigned in onCreate before setContent, so the composition never reads it uninitialised.
     */
    private lateinit var viewModel: CourseMoreListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromType = intent.getIntExtra(EXTRA_FROM_TYPE, 0)
        // launch always writes a title, so this default only applies when the activity is started
        // by some other intent.
        val title = intent.getStringExtra(EXTRA_TITLE) ?: "课程推荐"

        // Scoped to this activity, so the same instance outlives configuration changes while
        // onCreate, and the load call below, run again.
        viewModel = ViewModelProvider(this)[CourseMoreListViewModel::class.java]
        // Called before the content is set, so the first frame may already show the loading state.
        viewModel.load(fromType)

        setContentView(ComposeView(this).apply {
            // Disposes the composition when the activity's lifecycle is destroyed, not when the
            // view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collected without an initial value, so uiState is a StateFlow, and each new
                // value recomposes the screen.
                val uiState by viewModel.uiState.collectAsState()
                CourseListScreen(
                    title = title,
                    fromType = fromType,
                    state = uiState,
                    onBackClick = { finish() },
                    onRefresh = { viewModel.refresh() },
                )
            }
        })
    }

    /**
     * Holds no state of its own: all data comes from state, and back and refresh are passed up to
     * the activity.
     */
    @Composable
    fun CourseListScreen(
        title: String = "课程推荐",
        fromType: Int = 0,
        state: CourseMoreListUiState,
        onBackClick: () -> Unit,
        onRefresh: () -> Unit,
    ) {
        // Captured during composition because the Toast inside LaunchedEffect cannot read
        // composition locals.
        val context = LocalContext.current

        // Keyed on the error value, so a toast appears only when the message changes; a null error
        // or the same message again shows nothing.
        LaunchedEffect(state.error) {
            state.error?.let { msg ->
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
        }

        // statusBarsPadding keeps the title bar below the system status bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.skin_background_inner))
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // ── Page title bar ──
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 44dp tap target fills the bar's height.
                Image(
                    painter = painterResource(R.drawable.svg_back_btn),
                    contentDescription = "",
                    modifier = Modifier
                        .size(44.dp)
                        .clickable { onBackClick() }
                )
                // weight(1f) takes the width left between the 44dp back button and the 44dp
                // spacer, so the centred text sits at the bar's true centre.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = colorResource(R.color.skin_text_color_1),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                // 占位，保持居中
                Spacer(modifier = Modifier.width(44.dp))
            }

            // ── Content ──
            if (state.loading && !state.refreshing) {
                // The full-screen loading text replaces the grid only for a non-pull load: with
                // loading=true and refreshing=true the grid stays and the pull indicator spins
                // instead.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Plain text is used as the loading indicator, with no progress widget.
                    Text(
                        text = "加载中...",
                        color = colorResource(R.color.skin_text_color_common)
                    )
                }
            } else {
                // Remembered inside this branch, so it is rebuilt each time the screen comes back
                // from the full-screen loading state.
                val pullState = rememberPullToRefreshState()
                // isRefreshing drives the spinner, and a pull calls onRefresh, which the activity
                // sends to viewModel.refresh.
                PullToRefreshBox(
                    isRefreshing = state.refreshing,
                    onRefresh = onRefresh,
                    state = pullState
                ) {
                    // Each column is (width − 32dp padding − 12dp gap) / 2; on a 360dp screen that
                    // is 158dp.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // catid is the item key, so it must be unique within courses; stable keys
                        // keep item state when the list changes.
                        items(
                            items = state.courses,
                            key = { it.catid }
                        ) { menu ->
                            CourseCardItem(menu = menu)
                        }
                    }
                }
            }
        }
    }

    /**
     * 课程卡片：封面图 + 等级 badge + 标题（最多2行，超出省略）
     */
    @Composable
    fun CourseCardItem(menu: ProgramMenu) {
        // Needed as the start context for the image requests and for the click that launches the
        // next screen.
        val context = LocalContext.current

        // clip comes before clickable, so the tap ripple follows the 8dp rounded corners, and the
        // whole card, badge and title included, is the tap target.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable {
                    // Opens the video screen for this course, passing catid as a string along with
                    // the menu's type, dir type, reverse flag and skip_type.
                    ProgramHomeVideoActivity.launch(
                        context,
                        menu.catid.toString(),
                        menu.type,
                        menu.getDirType(),
                        menu.getIsReverse(),
                        null,
                        false,
                        "",
                        menu.skip_type
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 封面图 + 等级badge (左下角)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(166f / 93f),
                contentAlignment = Alignment.TopStart
            ) {
                // The branch depends on lmpic, while the image request loads indexLmpic; the box
                // height is width × 93/166, about 88dp for a 158dp column.
                if (menu.lmpic.isNotEmpty()) {
                    // FillBounds stretches the image to the box's exact size without keeping its
                    // own aspect ratio.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(menu.indexLmpic)
                            .crossfade(true)
                            .build(),
                        contentDescription = menu.catname,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier.fillMaxSize()
                    )
                } else {
                    // 占位
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.blue_percent_12)),
                        contentAlignment = Alignment.Center
                    ) {
                        // When there is no cover, a 28dp empty-data drawable is shown, centred on
                        // a tinted background and loaded through the same image loader.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(R.drawable.svg_empty_data)
                                .crossfade(true)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp)
                        )
                    }
                }

                // 等级 badge (左下角)
                if (menu.cefr_min.isNotEmpty()) {
                    // Modifier order matters: the first padding offsets the badge 6dp from the
                    // corner, then clip and background shape it, then the inner padding insets the
                    // text.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(6.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color.Black.copy(alpha = 0.6f))
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Shown only when cefr_min is non-empty, drawn over the image's
                        // bottom-left corner.
                        Text(
                            text = menu.cefr_min,
                            color = Color.White,
                            fontSize = 10.sp
                        )
                    }
                }
            }
            // 标题 (2行 ellipsize)
            Text(
                text = menu.catname,
                modifier = Modifier
                    .padding(top = 8.dp, end = 8.dp, bottom = 8.dp),
                color = colorResource(R.color.skin_text_color_1),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }

    /**
     * The keys are private, so in this file launch is the only code that builds this activity's
     * intent.
     */
    companion object {
        /**
         * Read back with getIntExtra in onCreate, where a missing value becomes 0.
         */
        private const val EXTRA_FROM_TYPE = "from_type"
        private const val EXTRA_TITLE    = "title"

        /**
         * 启动课程列表页
         * @param context  Context
         * @param fromType 来源类型标识
         * @param title    页面标题
         */
        fun launch(context: Context, fromType: Int = 0, title: String = "课程推荐") {
            // Both extras are always written, so onCreate falls back to its defaults only when
            // another intent starts the activity.
            context.startActivity(
                Intent(context, CourseMoreListActivity::class.java)
                    .putExtra(EXTRA_FROM_TYPE, fromType)
                    .putExtra(EXTRA_TITLE, title)
            )
        }
    }
}
