/*
 * Hosts a Compose screen that shows listening programs loaded by ListeningProgramListViewModel,
 * either as a two-column grid of square cards or as a single-column list of rows. The activity
 * reads its launch extras, starts the view model's load, and collects uiState so each new
 * ProgramListUiState recomposes ProgramListScreen. The state chooses between a centered loading
 * text and a pull-to-refresh container, and a pull calls the view model's refresh. Tapping a card
 * or row opens ProgramHomeActivity or PeriodicalProgramActivity with fields copied from the tapped
 * ProgramMenu. The opt-in covers the experimental Material 3 pull-to-refresh API used below.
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.transformations
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.boutique.ProgramHomeActivity
import com.quaviza.activity.course.periodical.PeriodicalProgramActivity
import com.quaviza.entity.ProgramMenu
import com.quaviza.widget.BlurTransform
import com.velviria.R

/**
 * The fromType extra picks the layout, where 3 gives the grid. For list rows it also picks which
 * activity a tap opens.
 */
class ListeningProgramListActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setContent, so the lateinit is set before any composable reads
     * uiState.
     */
    private lateinit var viewModel: ListeningProgramListViewModel
    /**
     * Copied from the intent in onCreate. ProgramListItem reads this field directly rather than a
     * parameter.
     */
    private var fromType: Int = 0

    companion object {
        /**
         * Keys shared by launch and onCreate. Changing a key on only one side makes onCreate fall
         * back to its defaults.
         */
        private const val EXTRA_FROM_TYPE = "from_type"
        private const val EXTRA_TITLE = "title"

        /**
         * Builds the intent with both extras and starts the activity from the caller's context.
         * Callers that omit arguments get fromType 0 and the same default title that onCreate uses
         * when the extra is missing.
         */
        fun launch(context: Context, fromType: Int = 0, title: String = "听力节目推荐") {
            context.startActivity(
                Intent(context, ListeningProgramListActivity::class.java)
                    .putExtra(EXTRA_FROM_TYPE, fromType)
                    .putExtra(EXTRA_TITLE, title)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields 0, the same default as launch, which selects the list layout.
        fromType = intent.getIntExtra(EXTRA_FROM_TYPE, 0)
        val title = intent.getStringExtra(EXTRA_TITLE) ?: "听力节目推荐"

        // The provider keeps one view model per activity across recreation, so load runs again on
        // every onCreate against the retained instance.
        viewModel = ViewModelProvider(this)[ListeningProgramListViewModel::class.java]
        viewModel.load(fromType)

        // The composition is disposed when the activity's lifecycle is destroyed, which ties the
        // UI's lifetime to the activity rather than to window attachment.
        val composeView = ComposeView(this).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each value emitted by uiState triggers recomposition of ProgramListScreen with
                // the new state.
                val state by viewModel.uiState.collectAsState()
                ProgramListScreen(
                    title = title,
                    fromType = fromType,
                    state = state,
                    onBack = { finish() },
                    onRefresh = { viewModel.refresh() }
                )
            }
        }
        setContentView(composeView)
    }

    /**
     * All input comes from state and the two callbacks. The fromType parameter shadows the
     * activity field of the same name, and the grid-or-list choice uses the parameter.
     */
    @Composable
    fun ProgramListScreen(
        title: String = "听力节目推荐",
        fromType: Int = 0,
        state: ProgramListUiState,
        onBack: () -> Unit,
        onRefresh: () -> Unit
    ) {
        val context = LocalContext.current
        // Keyed on the error value, so a toast shows once per distinct non-null error. The same
        // message set twice in a row does not restart the effect, and a null error shows nothing.
        LaunchedEffect(state.error) {
            state.error?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
        }

        // Remembered so the pull indicator keeps its position across recompositions.
        val pullToRefreshState = rememberPullToRefreshState()

        // statusBarsPadding comes after background, so the colour fills behind the status bar
        // while the content starts below it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.skin_background_inner))
                .statusBarsPadding()
        ) {
            // Top bar
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back icon is 44dp wide, the same as the trailing Spacer, so the weighted
                // title sits centered in the bar.
                Image(
                    painter = painterResource(R.drawable.svg_back_btn),
                    contentDescription = "",
                    modifier = Modifier
                        .size(44.dp)
                        .clickable { onBack() }
                )
                // weight(1f) gives the title all the width left after the two 44dp ends. No
                // maxLines is set here.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colorResource(R.color.skin_text_color_1),
                )
                // Spacer to center the title
                Spacer(Modifier.width(44.dp))
            }

            // Content
            if (state.loading && !state.refreshing) {
                // Shown only for a first load. When refreshing is also true, the branch below runs
                // instead, so existing items stay visible under the pull indicator. Example:
                // loading=true with refreshing=false shows this text, while loading=true with
                // refreshing=true shows the list.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "加载中...",
                        color = colorResource(R.color.skin_text_color_common),
                    )
                }
            } else {
                // isRefreshing follows state.refreshing, so the indicator stays until the view
                // model clears that flag. A pull is forwarded straight to the onRefresh callback.
                PullToRefreshBox(
                    isRefreshing = state.refreshing,
                    onRefresh = onRefresh,
                    state = pullToRefreshState
                ) {
                    // Only the value 3 selects the grid; every other value falls through to the
                    // single-column list.
                    if (fromType == 3) {
                        // Two-column grid layout for dramas
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier.fillMaxSize()
                        ) {
                            // catid serves as the item key, so it must be unique within programs,
                            // because lazy layouts reject duplicate keys.
                            items(
                                count = state.programs.size,
                                key = { state.programs[it].catid }
                            ) { index ->
                                GridDramaCard(menu = state.programs[index])
                            }
                        }
                    } else {
                        // Single-column list layout
                        LazyColumn {
                            // No key is given, so rows are identified by position and a reordered
                            // list reuses item state by index.
                            items(state.programs.size) { index ->
                                ProgramListItem(menu = state.programs[index])
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Square card used by the grid. A tap always opens PeriodicalProgramActivity, whatever
     * fromType is.
     */
    @Composable
    fun GridDramaCard(menu: ProgramMenu) {
        val context = LocalContext.current
        // padding comes before clip and clickable, so the 8dp gap around each card lies outside
        // the rounded clip and does not respond to taps.
        Column(
            modifier = Modifier
                .padding(8.dp)
                .clip(RoundedCornerShape(12.dp))
                .clickable {
                    // catid is passed as a string, and is_book becomes a Boolean that is true only
                    // when it equals "0". The other fields pass through unchanged.
                    PeriodicalProgramActivity.launch(
                        context,
                        menu.catid.toString(),
                        menu.type,
                        menu.dir_type,
                        "0" == menu.is_book,
                        menu.vip_free,
                        menu.vip_type,
                        menu.skip_type
                    )
                }
        ) {
            // Image box — 1:1 square
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
            ) {
                // An empty lmpic selects a tinted placeholder with a 28dp icon instead of the
                // network image.
                if (menu.lmpic.isNotEmpty()) {
                    // When lmpic is present, show regular image without blur
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(menu.lmpic)
                            .crossfade(true)
                            .build(),
                        contentDescription = menu.catname,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // Otherwise show the empty-data placeholder
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.blue_percent_12)),
                        contentAlignment = Alignment.Center
                    ) {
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

                // Bottom area: name and intro overlay with blurred background
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                ) {
                    // Blurred lmpic as background
                    if (menu.lmpic.isNotEmpty()) {
                        // matchParentSize makes this layer the size of the overlay box, which is
                        // set by the text column. The blurred image therefore covers only the
                        // strip behind the name and intro.
                        Box(modifier = Modifier.matchParentSize()) {
                            // The same lmpic is loaded a second time with BlurTransform(20f) and
                            // no crossfade, cropped to the strip. Without lmpic, the white text
                            // sits directly on the placeholder.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(menu.lmpic)
                                    .transformations(BlurTransform(20f))
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier.matchParentSize(),
                                contentScale = ContentScale.Crop
                            )
                            // Dark overlay for text legibility
                            Box(
                                modifier = Modifier
                                    .matchParentSize()
                                    .background(Color.Black.copy(alpha = 0.35f))
                            )
                        }
                    }

                    // Text content on top of blurred background
                    Column(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        // The name is kept to one line with ellipsis so the overlay stays short.
                        // The intro below adds up to two more lines, and only when it is
                        // non-empty.
                        Text(
                            text = menu.catname,
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis
                        )
                        if (menu.intro.isNotEmpty()) {
                            Text(
                                text = menu.intro,
                                color = Color.White,
                                fontSize = 10.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                        }
                    }
                }

                // CEFR tag in top-right
                if (menu.cefr_min.isNotEmpty()) {
                    // Declared after the overlay, so it draws on top of the image at the top-right
                    // corner. It is hidden when cefr_min is empty.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(4.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color.Black.copy(0.6f))
                            .padding(horizontal = 4.dp, vertical = 1.dp)
                    ) {
                        Text(
                            text = menu.cefr_min,
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 10.sp
                        )
                    }
                }
            }
        }
    }

    /**
     * Each list row has a 106dp cover with optional tags on the left and text details on the
     * right.
     */
    @Composable
    fun ProgramListItem(menu: ProgramMenu) {
        val context = LocalContext.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .clickable {
                    // Reads the activity's fromType field. Values 0, 1 and 2 open
                    // ProgramHomeActivity, 3 opens PeriodicalProgramActivity, and any other value
                    // leaves the tap without an action.
                    when (fromType) {
                        // This branch passes dirType and isReverse. The other branch passes
                        // dir_type and derives its Boolean from is_book.
                        0, 1, 2 -> ProgramHomeActivity.launch(
                            context,
                            menu.catid.toString(), menu.type, menu.dirType, menu.isReverse, menu.skip_type
                        )
                        3 -> PeriodicalProgramActivity.launch(
                            context,
                            menu.catid.toString(),
                            menu.type,
                            menu.dir_type,
                            "0" == menu.is_book,
                            menu.vip_free,
                            menu.vip_type,
                            menu.skip_type
                        )
                    }
                },
            verticalAlignment = Alignment.Top
        ) {
            // Cover image 106x106
            Box(
                modifier = Modifier
                    .size(106.dp)
                    .clip(RoundedCornerShape(8.dp))
            ) {
                // Without lmpic the cover is a plain box in the outer skin background colour,
                // unlike the grid's icon placeholder.
                if (menu.lmpic.isNotEmpty()) {
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(menu.lmpic)
                            .crossfade(true)
                            .build(),
                        contentDescription = menu.catname,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.skin_background_outer))
                    )
                }
                // CEFR tag bottom-left
                if (menu.cefr_min.isNotEmpty()) {
                    // The cefr_min tag sits at the bottom-left and the speed label at the
                    // top-left. Each shows only when its string is non-empty, so both can appear
                    // on one cover.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(4.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color.Black.copy(0.6f))
                            .padding(horizontal = 4.dp, vertical = 1.dp)
                    ) {
                        Text(
                            text = menu.cefr_min,
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 10.sp
                        )
                    }
                }
                // Speed label top-left
                if (menu.speed.isNotEmpty()) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(4.dp)
                    ) {
                        // White text with a half-transparent black shadow, offset 4px right and
                        // down and blurred 8px, keeps the label readable over light covers.
                        Text(
                            text = menu.speed,
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 12.sp,
                            style = TextStyle(
                                shadow = Shadow(
                                    color = Color.Black.copy(alpha = 0.5f),
                                    offset = Offset(4f, 4f),
                                    blurRadius = 8f
                                )
                            )
                        )
                    }
                }
            }

            // 10dp gap between the cover and the text column.
            Spacer(Modifier.width(10.dp))

            // Text info
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = menu.catname,
                    color = colorResource(R.color.skin_text_color_1),
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(4.dp))
                // With an intro there is 4dp above it and 4dp plus 4dp, so 8dp, below it. Without
                // an intro, the spacer above and the one after this block together give 8dp
                // between the name and the count row.
                if (menu.intro.isNotEmpty()) {
                    Text(
                        text = menu.intro,
                        color = colorResource(R.color.skin_text_color_common),
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    Spacer(Modifier.height(4.dp))
                }
                Spacer(Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = "期数：${menu.num}",
                        color = colorResource(R.color.skin_text_color_common),
                        fontSize = 12.sp
                    )
                    // Only an is_finish of exactly 1 counts as finished. Every other value, 0
                    // included, shows the updating label in orange.
                    val isFinished = menu.is_finish == 1
                    Text(
                        text = if (isFinished) "（已完结）" else "（更新中）",
                        color = colorResource(
                            if (isFinished) R.color.skin_text_green else R.color.skin_text_orange
                        ),
                        fontSize = 12.sp
                    )
                }
                // guanzhu is shown as given, with no formatting.
                Text(
                    text = "订阅：${menu.guanzhu}",
                    color = colorResource(R.color.skin_text_color_common),
                    fontSize = 12.sp
                )
                // updatetime is inserted as given, with no date formatting.
                Text(
                    text = "更新时间：${menu.updatetime}",
                    color = colorResource(R.color.skin_text_color_common),
                    fontSize = 12.sp
                )
            }
        }
    }
}
