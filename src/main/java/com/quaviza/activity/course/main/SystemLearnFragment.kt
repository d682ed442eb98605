/*
 * Builds the whole Course tab in Compose inside a fragment. SystemLearnViewModel holds a UI state
 * flow, which the screen collects and draws as loading, error or content, and every user choice
 * (tab, unit, course, category, guide switch, sign-in, refresh) goes back to the view model as a
 * call. The view models are made in onCreate, so checkPosition parks a tab in pendingTab until
 * then. Observers on the view's lifecycle reload data on each later resume and pulse the check-in
 * icon. Lessons, lists and detail pages open as separate activities, and a membership check runs
 * before any guide lesson.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.quaviza.activity.course.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.quaviza.BaseApplication
import com.quaviza.USTV.ChangxueVipDialog
import com.quaviza.activity.BaseWebActivity
import com.quaviza.activity.articles.entity.VideoTopEntity
import com.quaviza.activity.boutique.ProgramHomeActivity
import com.quaviza.activity.boutique.ProgramHomeVideoActivity
import com.quaviza.activity.course.entity.GuideExamItem
import com.quaviza.activity.course.entity.GuideNewsItem
import com.quaviza.activity.course.entity.SpecialItem
import com.quaviza.activity.course.entity.StudyGuideItem
import com.quaviza.activity.course.entity.SystemLearnUiState
import com.quaviza.activity.sudoku.TrainingCampFollowReadingActivity
import com.quaviza.activity.sudoku.TrainingCampKeyExpressionActivity
import com.quaviza.activity.sudoku.TrainingCampSudokuActivity
import com.quaviza.activity.video.VideoTopListActivity
import com.quaviza.constant.BigJsonConfig
import com.quaviza.dialog.SignShareDialog
import com.quaviza.dubbing.AlbumDetailActivity
import com.quaviza.dubbing.entity.DubbingAlbumEntity
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.entity.ProgramMenu
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.InitConfig
import com.quaviza.manager.ArticleManager
import com.news.utils.JsonFactory
import com.velviria.R

/**
 * The main screen's Course tab (课程). Three tabs: 学习指南 (the chosen study guide: its units and
 * the training-camp courses of each unit, with their steps from handout to key expressions),
 * 系统学习 (listening / speaking / reading recommendations with their "more" lists) and 学习动态
 * (the learning feed). A check-in header on top shows the CEFR level, check-in days and today's
 * study time. MainActivity switches the inner tab through checkPosition.
 */
class SystemLearnFragment : BaseFragment() {

    /**
     * Set in onCreate and read by the composables and click handlers. Any use before onCreate
     * throws, which is why checkPosition tests isInitialized first.
     */
    private lateinit var viewModel: SystemLearnViewModel
    /**
     * Feeds the 学习动态 tab. It is built with the default factory and scoped to this fragment.
     */
    private lateinit var dynamicTabViewModel: DynamicTabViewModel

    /** A tab asked for before the view model exists; applied in onCreate. */
    private var pendingTab = -1

    /**
     * Both view models are scoped to this fragment, so they outlive a view rebuilt after a
     * configuration change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, SystemLearnViewModelFactory())[SystemLearnViewModel::class.java]
        dynamicTabViewModel = ViewModelProvider(this)[DynamicTabViewModel::class.java]
        // -1 means nothing is waiting. For example, checkPosition(2) before onCreate makes this
        // select 学习动态 here, and the value is then reset so it is applied only once.
        if (pendingTab >= 0) {
            viewModel.selectTab(pendingTab)
            pendingTab = -1
        }
    }

    /**
     * onCreateView runs after onCreate, so viewModel is already set when SystemLearnScreen reads
     * it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The fragment is hidden and shown by MainActivity, so the composition follows the
            // view's lifecycle, not the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { SystemLearnScreen() }
        }

    /**
     * Shows the inner tab at position (0 学习指南, 1 系统学习, 2 学习动态).
     */
    fun checkPosition(position: Int) {
        // After onCreate the tab switches at once through the state flow. Before it, only the last
        // requested position is kept, because each call overwrites pendingTab.
        if (::viewModel.isInitialized) {
            viewModel.selectTab(position)
        } else {
            pendingTab = position
        }
    }

    @Composable
    private fun SystemLearnScreen() {
        // collectAsState recomposes the screen each time the view model emits a new state.
        val uiState by viewModel.uiState.collectAsState()
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Both dialog flags live in the composition, so they start again as false when the view's
        // composition is disposed and rebuilt.
        val showGuideDialog = remember { mutableStateOf(false) }
        val showSwitchGuide = remember { mutableStateOf(false) }

        // Data loaded in the view model's init; later resumes (back from a lesson, a level change
        // or a login) reload it so progress and level stay current.
        DisposableEffect(lifecycleOwner) {
            // Adding an observer to a lifecycle that is already resumed replays events up to the
            // current state, so the first ON_RESUME arrives straight away. It is skipped because
            // the view model has only just loaded.
            var firstResume = true
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    if (firstResume) firstResume = false else viewModel.refresh()
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // DisposableEffect runs the returned result when the effect leaves the composition or
            // lifecycleOwner changes, and here that result is handed the owner and the observer.
            SystemLearnScreenObserverDisposable(lifecycleOwner, observer)
        }

        // Keyed on Unit, this runs once per composition, not on every recomposition.
        // showGuideOnFirstVisit gets the flag behind the 学习指南 dialog below.
        LaunchedEffect(Unit) { showGuideOnFirstVisit(showGuideDialog) }

        // Null while loading or after an error, which keeps the level check and the switch dialog
        // below inactive.
        val content = uiState as? SystemLearnUiState.Content
        // A user who has never set a level is sent to the level set-up once per load.
        LaunchedEffect(content?.isFirst) {
            // The key goes from null to the loaded value when content first arrives, and it
            // changes again whenever isFirst flips, restarting this effect each time.
            if (content != null) launchLevelPreferenceIfFirst(content.isFirst, context)
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.skin_background_outer))
                .statusBarsPadding()
        ) {
            // Only Content draws the header and tabs. In Loading or Error a spinner or a message
            // fills the rest of the column.
            when (val state = uiState) {
                is SystemLearnUiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }

                is SystemLearnUiState.Error -> Box(
                    Modifier
                        .fillMaxSize()
                        .clickable { viewModel.refresh() },
                    contentAlignment = Alignment.Center
                ) {
                    // The whole area is the retry target. An empty message falls back to the
                    // default text.
                    Text(state.message.ifEmpty { "加载失败，点击重试" }, color = colorResource(R.color.skin_text_color_common))
                }

                is SystemLearnUiState.Content -> {
                    CheckInHeader(state)
                    // Remembered with viewModel as key, so the same callback object goes to
                    // TopTabRow on each recomposition.
                    val onTabSelected = remember(viewModel) { SystemLearnTabSelector(viewModel) }
                    TopTabRow(
                        tabs = listOf("学习指南", "系统学习", "学习动态"),
                        selected = state.selectedTab,
                        onSelect = onTabSelected
                    )
                    // Any selectedTab other than 0 or 1 falls through to the 学习动态 feed.
                    when (state.selectedTab) {
                        0 -> GuideTab(state, onSwitchGuide = { showSwitchGuide.value = true })
                        1 -> SystemTab(state)
                        else -> DynamicTabContent(dynamicTabViewModel)
                    }
                }
            }
        }

        // Confirming closes the dialog first and then opens the intro page. Dismissing or pressing
        // 知道了 only closes it.
        if (showGuideDialog.value) {
            AlertDialog(
                onDismissRequest = { showGuideDialog.value = false },
                title = { Text("学习指南") },
                text = { Text("按照学习指南的单元一课一课学：讲义、核心词、盲听、听力理解、九宫格、跟读、关键表达复述，完成任务还能领可可豆。") },
                confirmButton = {
                    TextButton(onClick = {
                        showGuideDialog.value = false
                        openGuideIntro(context)
                    }) { Text("查看介绍") }
                },
                dismissButton = {
                    TextButton(onClick = { showGuideDialog.value = false }) { Text("知道了") }
                }
            )
        }

        // The dialog needs Content for the guide list. The flag is not cleared when the state
        // leaves Content, so the dialog shows again when Content returns.
        if (showSwitchGuide.value && content != null) {
            SwitchGuideDialog(content, onDismiss = { showSwitchGuide.value = false })
        }
    }

    /** Opens the guide introduction with the pictures of the start-up config. */
    private fun openGuideIntro(context: Context) {
        // A missing key, an empty string and JSON that parses to null all end in an empty list. In
        // each case the intro page still opens, with no pictures.
        val json = BigJsonConfig.getInstance().getString(InitConfig.STUDY_GUIDE_INTRO)
        val images: List<InitConfig.Image> = if (!json.isNullOrEmpty()) {
            // The type token carries the List element type, which a plain class literal loses to
            // erasure.
            JsonFactory.fromJson<List<InitConfig.Image>>(json, ImageListTypeToken().type) ?: emptyList()
        } else emptyList()
        StudyGuideIntroActivity.launch(context, images)
    }

    // ---------------------------------------------------------------- header

    @Composable
    private fun CheckInHeader(state: SystemLearnUiState.Content) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Starts at normal size. The icon reads iconScale.value in its scale modifier, so every
        // animation frame recomposes the header.
        val iconScale = remember { Animatable(1f) }
        // Bumped on each ON_RESUME, including the one replayed when the observer is added, so the
        // pulse also runs when the tab is first shown.
        var resumeCount by remember { mutableIntStateOf(0) }

        // Each return to the tab pulses the check-in icon while today is not checked in yet.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) resumeCount++
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            CheckInHeaderObserverDisposable(lifecycleOwner, observer)
        }
        // Restarts whenever resumeCount or isSigned changes, cancelling any pulse still running.
        // Once isSigned is true, each new run does nothing.
        LaunchedEffect(resumeCount, state.isSigned) {
            if (!state.isSigned) animateIconScale(iconScale)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Level chip: opens the level and preference set-up.
            val level = state.cefrLevelName.ifEmpty { state.userLevel }
            // Clip comes before background and clickable, so both the fill and the ripple follow
            // the 8 dp corners.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.blue_percent_12))
                    .clickable { LevelPreferenceActivity.launch(context) }
                    .padding(horizontal = 10.dp, vertical = 6.dp)
            ) {
                // level prefers cefrLevelName and falls back to userLevel only when the name is
                // empty. For example, name "" with userLevel "B1" shows 我的级别 B1.
                Text("我的级别 $level", color = colorResource(R.color.blue_neutral), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                // The tag line shows only when it holds text and is cut to one line.
                if (state.tag.isNotEmpty()) {
                    Text(state.tag, color = colorResource(R.color.skin_text_color_common), fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            Spacer(Modifier.weight(1f))
            // Tapping the counts opens the check-in record page, the same page the icon opens
            // after signing.
            Column(
                horizontalAlignment = Alignment.End,
                modifier = Modifier.clickable { HearSignActivity.launch(context) }
            ) {
                Text("已打卡${state.checkinDays}天", color = colorResource(R.color.skin_text_color_1), fontSize = 13.sp)
                Text("今日学习${state.todayMinutes}分钟", color = colorResource(R.color.skin_text_color_common), fontSize = 11.sp)
            }
            Spacer(Modifier.width(10.dp))
            // The fire is coloured once signed and grey before. Taps go through onCheckInClick,
            // which either signs or opens the record.
            Image(
                painter = painterResource(if (state.isSigned) R.drawable.svg_ic_fire else R.drawable.svg_ic_fire_gray),
                contentDescription = if (state.isSigned) "已打卡" else "打卡",
                modifier = Modifier
                    .size(32.dp)
                    .scale(iconScale.value)
                    .clickable { onCheckInClick() }
            )
        }
    }

    private fun onCheckInClick() {
        // context is null when the fragment is detached, so a late tap does nothing.
        val context = context ?: return
        // Signing needs an account; isLoginAndGoLogin opens the login page otherwise.
        if (!BaseApplication.getInstance().isLoginAndGoLogin) return
        // Reads the current state straight from the flow, since this handler runs outside
        // composition.
        val state = viewModel.uiState.value as? SystemLearnUiState.Content
        // Already signed today: show the record instead of signing again.
        if (state?.isSigned == true) {
            HearSignActivity.launch(context)
            return
        }
        // On success the share dialog is built on the hosting activity, and it is skipped if the
        // fragment has lost that activity meanwhile. Failure is ignored here.
        viewModel.signIn(
            signSucceed = { entity ->
                activity?.let { SignShareDialog(it, entity).build().show() }
            },
            signFailed = {}
        )
    }

    @Composable
    private fun TopTabRow(tabs: List<String>, selected: Int, onSelect: (Int) -> Unit) {
        // Bottom alignment lines up the 18 sp selected title and the 15 sp others on their
        // indicator bars.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            tabs.forEachIndexed { index, title ->
                val isSelected = index == selected
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.clickable { onSelect(index) }
                ) {
                    Text(
                        title,
                        color = colorResource(if (isSelected) R.color.skin_text_color_1 else R.color.skin_text_color_common),
                        fontSize = if (isSelected) 18.sp else 15.sp,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                    )
                    Spacer(Modifier.height(4.dp))
                    // Unselected tabs still draw the bar, in the outer background colour. Every
                    // tab therefore keeps the same height, and the row does not shift when the
                    // selection moves.
                    Box(
                        Modifier
                            .size(width = 16.dp, height = 3.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(colorResource(if (isSelected) R.color.blue_neutral else R.color.skin_background_outer))
                    )
                }
            }
        }
        // This spacer is outside the Row, so it lands in the caller's Column under the tabs.
        Spacer(Modifier.height(8.dp))
    }

    // ---------------------------------------------------------------- 学习指南

    @Composable
    private fun GuideTab(state: SystemLearnUiState.Content, onSwitchGuide: () -> Unit) {
        val context = LocalContext.current
        // Pull-to-refresh calls the same reload as a resume. The remembered action stays the same
        // object across recompositions.
        val onRefresh = remember(viewModel) { RefreshAction(viewModel) }
        PullToRefreshBox(
            isRefreshing = false,
            onRefresh = onRefresh,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .background(colorResource(R.color.skin_background_inner))
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                item(content = ComposableSingletonsSystemLearnFragment.guideTopSpacer)
                item { GuideHeaderCard(state, onSwitchGuide, onIntro = { openGuideIntro(context) }) }
                when {
                    // Order matters here. The loading case is tested first, so an empty list reads
                    // as loading while the guide list is on its way and as empty only after that.
                    // Units already loaded stay visible during a reload.
                    state.guideUnits.isEmpty() && state.guideListLoading ->
                        item(content = ComposableSingletonsSystemLearnFragment.guideLoadingPlaceholder)

                    state.guideUnits.isEmpty() ->
                        item(content = ComposableSingletonsSystemLearnFragment.guideEmptyPlaceholder)

                    else -> guideUnitItems(state)
                }
                item(content = ComposableSingletonsSystemLearnFragment.guideBottomSpacer)
            }
        }
    }

    @Composable
    private fun GuideHeaderCard(state: SystemLearnUiState.Content, onSwitchGuide: () -> Unit, onIntro: () -> Unit) {
        // The guide header: the title with a choose or change button, the level-test count with a
        // link to the intro, and a progress bar when there is a total.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(R.color.blue_percent_12))
                .padding(14.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = state.guideTitle.ifEmpty { "还没有选择学习指南" },
                    color = colorResource(R.color.skin_text_color_1),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // A guideId above 0 counts as a guide chosen and gives 更换; 0 or below gives 选择.
                // Both open the switch dialog.
                Text(
                    text = if (state.guideId > 0) "更换" else "选择",
                    color = colorResource(R.color.white),
                    fontSize = 13.sp,
                    modifier = Modifier
                        .clip(RoundedCornerShape(14.dp))
                        .background(colorResource(R.color.blue_neutral))
                        .clickable { onSwitchGuide() }
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "等级测试 ${state.examCompleted}/${state.examTotal}",
                    color = colorResource(R.color.skin_text_color_common),
                    fontSize = 12.sp,
                    modifier = Modifier.weight(1f)
                )
                Text(
                    text = "指南介绍 >",
                    color = colorResource(R.color.blue_neutral),
                    fontSize = 12.sp,
                    modifier = Modifier.clickable { onIntro() }
                )
            }
            // Without a total there is nothing to divide by, so the bar is left out.
            if (state.examTotal > 0) {
                Spacer(Modifier.height(6.dp))
                // For example, 3 of 4 fills 0.75 of the width. A count above the total, such as 5
                // of 4, is held at 1 so the bar never spills past the track.
                val fraction = (state.examCompleted.toFloat() / state.examTotal).coerceIn(0f, 1f)
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(colorResource(R.color.skin_background_inner))
                ) {
                    // The inner box is the filled part. The outer box is the track, and its clip
                    // also rounds the fill.
                    Box(
                        Modifier
                            .fillMaxWidth(fraction)
                            .height(4.dp)
                            .background(colorResource(R.color.blue_neutral))
                    )
                }
            }
        }
    }

    /**
     * Callers reach this only with at least one unit: with an empty list the upper bound becomes
     * -1 and coerceIn throws. The clamp keeps an out-of-range selection on a real unit, so index 5
     * with 3 units becomes 2.
     */
    private fun LazyListScope.guideUnitItems(state: SystemLearnUiState.Content) {
        val unitIndex = state.selectedUnitIndex.coerceIn(0, state.guideUnits.size - 1)
        val unit = state.guideUnits[unitIndex]
        // The unit chips and the unit's description share one item, so they scroll as one block
        // above the courses.
        item {
            Spacer(Modifier.height(14.dp))
            LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Tapping a chip passes its position, not an id, to selectUnit.
                items(state.guideUnits.size) { index ->
                    val selected = index == unitIndex
                    Text(
                        text = state.guideUnits[index].subTitle,
                        color = colorResource(if (selected) R.color.white else R.color.skin_text_color_1),
                        fontSize = 13.sp,
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .background(colorResource(if (selected) R.color.blue_neutral else R.color.skin_background_outer))
                            .clickable { viewModel.selectUnit(index) }
                            .padding(horizontal = 14.dp, vertical = 6.dp)
                    )
                }
            }
            if (unit.sub_desc.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                Text(unit.sub_desc, color = colorResource(R.color.skin_text_color_common), fontSize = 12.sp)
            }
            Spacer(Modifier.height(12.dp))
        }
        // A null list counts as empty, giving the 本单元暂无课程 placeholder and no course items.
        val courses = unit.list.orEmpty()
        if (courses.isEmpty()) {
            item { NoDateView("本单元暂无课程") }
        }
        // Each course is its own lazy item. selectedCourseIndex is a position within this unit,
        // and a tap passes the clamped unitIndex together with the course position.
        items(courses.size) { courseIndex ->
            GuideCourseCard(
                guideId = state.guideId,
                subId = unit.subId,
                course = courses[courseIndex],
                expanded = courseIndex == state.selectedCourseIndex,
                onExpand = { viewModel.selectCourse(unitIndex, courseIndex) }
            )
            Spacer(Modifier.height(12.dp))
        }
    }

    @Composable
    private fun GuideCourseCard(guideId: Int, subId: Int, course: GuideNewsItem, expanded: Boolean, onExpand: () -> Unit) {
        val context = LocalContext.current
        // The whole card is clickable to expand it. The buttons and step rows inside take their
        // own clicks first.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(R.color.skin_background_outer))
                .clickable { onExpand() }
                .padding(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(
                    model = ImageRequest.Builder(context).data(course.thumb).crossfade(true).build(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(width = 96.dp, height = 60.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(colorResource(R.color.blue_percent_12))
                )
                Spacer(Modifier.width(10.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(course.title, color = colorResource(R.color.skin_text_color_1), fontSize = 15.sp, fontWeight = FontWeight.Medium, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    Spacer(Modifier.height(4.dp))
                    // Theme and length drop out when empty. For example, theme "", length "05:30"
                    // and 2 of 7 beans give 05:30 · 可可豆 2/7.
                    Text(
                        text = listOfNotNull(
                            course.theme.takeIf { it.isNotEmpty() },
                            course.mp3len.takeIf { it.isNotEmpty() },
                            "可可豆 ${course.beanEarned}/${course.beanTotal}"
                        ).joinToString(" · "),
                        color = colorResource(R.color.skin_text_color_common),
                        fontSize = 11.sp
                    )
                }
                // Only finish equal to 1 marks the course as done.
                if (course.finish == 1) {
                    Text("已完成", color = colorResource(R.color.green_neutral), fontSize = 12.sp)
                }
            }
            // The expanded card shows the handout and start buttons, then one row per exam step.
            // Every entry goes through checkCourseVip before anything opens.
            if (expanded) {
                Spacer(Modifier.height(10.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    CourseButton("讲义", filled = false, modifier = Modifier.weight(1f)) {
                        if (checkCourseVip(course)) GuideHandoutActivity.launch(context, guideId, subId, course.newsId, course.title)
                    }
                    CourseButton("开始学习", filled = true, modifier = Modifier.weight(1f)) {
                        if (checkCourseVip(course)) GuideWordPreviewActivity.launch(context, guideId, subId, course.newsId, course.thumb, course.title)
                    }
                }
                // A null examList shows no step rows.
                course.examList.orEmpty().forEach { exam ->
                    Spacer(Modifier.height(8.dp))
                    GuideStepRow(exam) {
                        if (checkCourseVip(course)) openGuideStep(context, exam, guideId, subId, course)
                    }
                }
            }
        }
    }

    /**
     * Courses of a 畅学 guide (vip_type 2) that are not free need the platinum membership; others
     * see the membership dialog instead of the lesson.
     */
    private fun checkCourseVip(course: GuideNewsItem): Boolean {
        // All three conditions must hold to block. For example, vipType 2 with vipFree 0 for a
        // user whose is_platinum is 0 shows the dialog and returns false, while vipFree 1 or
        // is_platinum 1 lets the lesson open.
        if (course.vipType == 2 && course.vipFree == 0 && BaseApplication.getInstance().is_platinum != 1) {
            ChangxueVipDialog(requireContext(), 3).show()
            return false
        }
        return true
    }

    /**
     * Opens the exercise of one step. Step types follow the camp order: 1 讲义, 2 核心词预习,
     * 3 盲听, 4 听力理解, 5 九宫格, 6 文章跟读, 7 关键表达复述.
     */
    private fun openGuideStep(context: Context, exam: GuideExamItem, guideId: Int, subId: Int, course: GuideNewsItem) {
        // A type outside 1 to 7 matches nothing, so the tap does nothing. Types 5 to 7 take their
        // ids as strings and the others as numbers; only 3 and 4 also get the course's catid.
        when (exam.type) {
            1 -> GuideHandoutActivity.launch(context, guideId, subId, course.newsId, course.title)
            2 -> GuideWordPreviewActivity.launch(context, guideId, subId, course.newsId, course.thumb, course.title)
            3 -> BlindListenActivity.launch(context, course.newsId, course.catid, guideId, subId, course.title)
            4 -> ListeningComprehensionActivity.launch(context, course.newsId, course.catid, guideId, subId)
            5 -> TrainingCampSudokuActivity.launch(context, course.newsId.toString(), guideId.toString(), subId.toString())
            6 -> TrainingCampFollowReadingActivity.launch(context, course.newsId.toString(), guideId.toString(), subId.toString())
            7 -> TrainingCampKeyExpressionActivity.launch(context, course.newsId.toString(), guideId.toString(), subId.toString())
        }
    }

    @Composable
    private fun GuideStepRow(exam: GuideExamItem, onClick: () -> Unit) {
        // Clip comes before background and clickable so the fill and ripple keep the 8 dp corners.
        // Padding comes last so the padded area is clickable too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(R.color.skin_background_inner))
                .clickable { onClick() }
                .padding(horizontal = 10.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // point stays -1 until the step has been done.
            val done = exam.point >= 0
            Box(
                Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(colorResource(if (done) R.color.green_neutral else R.color.gray))
            )
            Spacer(Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(exam.name, color = colorResource(R.color.skin_text_color_1), fontSize = 14.sp)
                // Description and planned time are joined with a dot, and either is left out when
                // empty. When both are empty, the second line is not drawn at all.
                val sub = listOfNotNull(exam.desc.takeIf { it.isNotEmpty() }, exam.planTime.takeIf { it.isNotEmpty() }).joinToString(" · ")
                if (sub.isNotEmpty()) {
                    Text(sub, color = colorResource(R.color.skin_text_color_common), fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            Text(
                text = when {
                    // The first matching case wins. A done step shows its score even when that
                    // score is 0, so point 0 gives 0分. An undone step shows its bean reward when
                    // above 0, otherwise 去完成.
                    done -> "${exam.point}分"
                    exam.beanNum > 0 -> "可可豆+${exam.beanNum}"
                    else -> "去完成"
                },
                color = colorResource(if (done) R.color.green_neutral else R.color.blue_neutral),
                fontSize = 12.sp
            )
            Spacer(Modifier.width(4.dp))
            Image(painterResource(R.drawable.svg_arrow_right), null, Modifier.size(12.dp))
        }
    }

    @Composable
    private fun CourseButton(text: String, filled: Boolean, modifier: Modifier, onClick: () -> Unit) {
        // Modifier order matters here. Clip comes first so the fill and ripple follow the 18 dp
        // pill, and padding comes last so the whole pill is the click target. The border gets the
        // shape again so its outline is drawn rounded.
        Text(
            text = text,
            color = colorResource(if (filled) R.color.white else R.color.blue_neutral),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = modifier
                .clip(RoundedCornerShape(18.dp))
                .then(
                    if (filled) Modifier.background(colorResource(R.color.blue_neutral))
                    else Modifier.border(1.dp, colorResource(R.color.blue_neutral), RoundedCornerShape(18.dp))
                )
                .clickable { onClick() }
                .padding(vertical = 8.dp)
        )
    }

    @Composable
    private fun SwitchGuideDialog(state: SystemLearnUiState.Content, onDismiss: () -> Unit) {
        val guides = state.studyGuideList
        // Read from the application on each composition but not observed, so a membership change
        // shows only after the next recomposition.
        val isBaijin = BaseApplication.getInstance().is_platinum == 1
        // Remembered per view model, so the same selection callback goes into the item content
        // each time.
        val onGuideSelected: (Int) -> Unit = remember(viewModel) { { guideId -> viewModel.switchGuide(guideId) } }
        // The item content is rebuilt only when one of its keys changes: the guide list, the
        // state, the membership flag or the dismiss callback.
        val guideContent = remember(guides, state, isBaijin, onDismiss) {
            GuideItemContent(guides, this@SystemLearnFragment, state, isBaijin, onGuideSelected, onDismiss)
        }
        // Keys come from guideId. LazyColumn needs unique keys, so the list must not repeat a
        // guideId.
        val guideKey = remember(guides) { GuideItemKey({ (it as StudyGuideItem).guideId }, guides) }
        Dialog(onDismissRequest = onDismiss) {
            // The 520 dp height cap keeps the dialog on screen, and longer lists scroll inside the
            // LazyColumn.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 520.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(colorResource(R.color.skin_background_inner))
                    .padding(16.dp)
            ) {
                Text("选择学习指南", color = colorResource(R.color.skin_text_color_1), fontSize = 17.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(12.dp))
                if (guides.isEmpty()) {
                    NoDateView("暂无学习指南")
                } else {
                    LazyColumn {
                        // Where guideKey gives null, the item's position is used as its key
                        // instead.
                        items(
                            count = guides.size,
                            key = { index -> guideKey(index) ?: index },
                            contentType = GuideItemContentType(GuideNoKey, guides)
                        ) { index ->
                            guideContent(this, index)
                        }
                    }
                }
            }
        }
    }

    /**
     * One study guide of the switch dialog; fromGuide marks the guide in use.
     */
    @Composable
    fun GuideCard(guide: StudyGuideItem, fromGuide: Boolean, onSelect: () -> Unit) {
        val context = LocalContext.current
        // The guide in use gets a 2 dp blue border and the others get 1 dp grey. Clip and click
        // share the same 10 dp shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .border(
                    if (fromGuide) 2.dp else 1.dp,
                    colorResource(if (fromGuide) R.color.blue_neutral else R.color.gray),
                    RoundedCornerShape(10.dp)
                )
                .clickable { onSelect() }
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context).data(guide.cover).crossfade(true).build(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.blue_percent_12))
            )
            Spacer(Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight with fill = false lets a long title shrink and ellipsize to leave
                    // room for the lock, without stretching a short title.
                    Text(guide.guideTitle, color = colorResource(R.color.skin_text_color_1), fontSize = 15.sp, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f, fill = false))
                    // vipType 2 adds the lock icon after the title.
                    if (guide.vipType == 2) {
                        Spacer(Modifier.width(6.dp))
                        Image(painterResource(R.drawable.svg_lock), null, Modifier.size(14.dp))
                    }
                }
                if (guide.description.isNotEmpty()) {
                    Text(guide.description, color = colorResource(R.color.skin_text_color_common), fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                }
                // The level drops out when empty, while tests and beans always show, for example
                // B1 · 测试 1/3 · 可可豆 10/40.
                Text(
                    text = listOfNotNull(
                        guide.studyLevel.takeIf { it.isNotEmpty() },
                        "测试 ${guide.examCompleted}/${guide.examTotal}",
                        "可可豆 ${guide.beanEarned}/${guide.beanTotal}"
                    ).joinToString(" · "),
                    color = colorResource(R.color.skin_text_color_common),
                    fontSize = 11.sp
                )
            }
            if (fromGuide) {
                Text("当前", color = colorResource(R.color.blue_neutral), fontSize = 12.sp)
            }
        }
    }

    // ---------------------------------------------------------------- 系统学习

    @Composable
    private fun SystemTab(state: SystemLearnUiState.Content) {
        // Both actions are remembered per view model, so the same objects go down on each
        // recomposition.
        val onSelectCategory = remember(viewModel) { SelectCategoryAction(viewModel) }
        val onRefresh = remember(viewModel) { RefreshAction(viewModel) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .background(colorResource(R.color.skin_background_inner))
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // A chip's position is the category index sent to the view model: 0 listening, 1
                // speaking, 2 reading.
                listOf("听力", "口语", "阅读").forEachIndexed { index, title ->
                    val selected = index == state.selectedCategory
                    Text(
                        title,
                        color = colorResource(if (selected) R.color.white else R.color.skin_text_color_1),
                        fontSize = 14.sp,
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .background(colorResource(if (selected) R.color.blue_neutral else R.color.skin_background_outer))
                            .clickable { onSelectCategory(index) }
                            .padding(horizontal = 16.dp, vertical = 6.dp)
                    )
                }
            }
            // Only the list below the chips is pulled to refresh; the chips stay fixed above it.
            PullToRefreshBox(isRefreshing = false, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
                LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = 16.dp)) {
                    item(content = ComposableSingletonsSystemLearnFragment.systemTopSpacer)
                    // Any category other than 0 or 1 shows the reading sections.
                    when (state.selectedCategory) {
                        0 -> listeningItems(state)
                        1 -> speakingItems(state)
                        else -> readingItems(state)
                    }
                    item(content = ComposableSingletonsSystemLearnFragment.systemBottomSpacer)
                }
            }
        }
    }

    private fun LazyListScope.listeningItems(state: SystemLearnUiState.Content) {
        // Each section is left out entirely when its data is empty.
        if (state.videoCourses.isNotEmpty()) {
            item {
                val context = LocalContext.current
                SectionTitle("视频精听") { VideoGridListActivity.launchListening(context) }
                // At most four videos show, two per row; the 更多 link opens the full list.
                VideoTopGrid(state.videoCourses.take(4))
            }
        }
        programSection("听力节目推荐", state.listeningPrograms) { ListeningProgramListActivity.launch(it, 0, "听力节目推荐") }
        courseSection("听力课程", state.listeningCourses) { CourseMoreListActivity.launch(it, 0, "听力课程") }
    }

    private fun LazyListScope.speakingItems(state: SystemLearnUiState.Content) {
        if (state.trainingItems.isNotEmpty()) {
            item {
                // No 更多 link here. Every training item is listed, all inside this one lazy item.
                SectionTitle("专项训练", null)
                state.trainingItems.forEach { special ->
                    SpecialRow(special)
                    Spacer(Modifier.height(10.dp))
                }
            }
        }
        programSection("口语节目推荐", state.speakingPrograms) { ListeningProgramListActivity.launch(it, 1, "口语节目推荐") }
        if (state.dramaDubbings.isNotEmpty()) {
            item {
                val context = LocalContext.current
                val dramas = state.dramaDubbings
                // The content and key helpers are remembered per drama list, so they are rebuilt
                // only when that list changes.
                val dramaContent = remember(dramas) { SpeakingItemContent(dramas, this@SystemLearnFragment) }
                val dramaKey = remember(dramas) { SpeakingItemKey({ (it as ProgramMenu).catid }, dramas) }
                SectionTitle("美剧口语") { ListeningProgramListActivity.launch(context, 3, "美剧口语") }
                // A horizontal list inside a vertical list's item is allowed because the two
                // scroll in different directions.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Keys come from catid, with the position used whenever the key helper gives
                    // null, so catids must not repeat.
                    items(
                        count = dramas.size,
                        key = { index -> dramaKey(index) ?: index },
                        contentType = SpeakingItemContentType(SpeakingNoKey, dramas)
                    ) { index ->
                        dramaContent(this, index)
                    }
                }
                Spacer(Modifier.height(16.dp))
            }
        }
        if (state.hotDubbings.isNotEmpty()) {
            item {
                val context = LocalContext.current
                SectionTitle("热门配音") { VideoGridListActivity.launchDubbing(context) }
                DubbingGrid(state.hotDubbings.take(4))
            }
        }
        courseSection("口语课程", state.speakingCourses) { CourseMoreListActivity.launch(it, 1, "口语课程") }
    }

    private fun LazyListScope.readingItems(state: SystemLearnUiState.Content) {
        programSection("阅读推荐", state.readingRecommendations) { ListeningProgramListActivity.launch(it, 2, "阅读推荐") }
        // Classic books pass no more action, so that section has no 更多 link.
        programSection("经典名著", state.classicBooks, null)
        if (state.magazineArticles.isNotEmpty()) {
            item {
                SectionTitle("外刊精读", null)
                state.magazineArticles.forEach { article ->
                    MagazineRow(article)
                    Spacer(Modifier.height(10.dp))
                }
            }
        }
        courseSection("阅读课程", state.readingCourses) { CourseMoreListActivity.launch(it, 2, "阅读课程") }
    }

    private fun LazyListScope.programSection(title: String, programs: List<ProgramMenu>, onMore: ((Context) -> Unit)?) {
        // An empty list adds no item at all, neither the title nor any rows.
        if (programs.isEmpty()) return
        item {
            val context = LocalContext.current
            // Binding onMore to this item's context turns it into the no-argument action
            // SectionTitle expects. A null onMore stays null, so no link is drawn.
            SectionTitle(title, onMore?.let { more -> { more(context) } })
            // Only the first four programs show, all composed inside this single item.
            programs.take(4).forEach { menu ->
                ProgramRow(menu) {
                    // Program rows open the program home. Course rows in courseSection open the
                    // video page instead.
                    ProgramHomeActivity.launch(context, menu.catid.toString(), menu.type, menu.dirType, menu.isReverse, menu.skip_type)
                }
                Spacer(Modifier.height(10.dp))
            }
        }
    }

    private fun LazyListScope.courseSection(title: String, courses: List<ProgramMenu>, onMore: (Context) -> Unit) {
        // Works like programSection, except that the 更多 link is always present.
        if (courses.isEmpty()) return
        item {
            val context = LocalContext.current
            SectionTitle(title) { onMore(context) }
            courses.take(4).forEach { menu ->
                ProgramRow(menu) {
                    // The arguments after isReverse are fixed: null, false and an empty string,
                    // then skip_type.
                    ProgramHomeVideoActivity.launch(
                        context, menu.catid.toString(), menu.type, menu.dirType, menu.isReverse, null, false, "", menu.skip_type
                    )
                }
                Spacer(Modifier.height(10.dp))
            }
        }
    }

    /**
     * A section heading with the title on the left and, when an action is given, a 更多 > link on
     * the right.
     */
    @Composable
    private fun SectionTitle(title: String, onMore: (() -> Unit)?) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(title, color = colorResource(R.color.skin_text_color_1), fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            if (onMore != null) {
                Text("更多 >", color = colorResource(R.color.skin_text_color_common), fontSize = 12.sp, modifier = Modifier.clickable { onMore() })
            }
        }
    }

    @Composable
    private fun ProgramRow(menu: ProgramMenu, onClick: () -> Unit) {
        val context = LocalContext.current
        // The whole row is the click target, and the clip keeps its ripple on 8 dp corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context).data(menu.lmpic).crossfade(true).build(),
                contentDescription = menu.catname,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(72.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.blue_percent_12))
            )
            Spacer(Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                // A null catname shows as empty text. The subhead and cefr_min lines are drawn
                // only when they hold text.
                Text(menu.catname ?: "", color = colorResource(R.color.skin_text_color_1), fontSize = 15.sp, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (!menu.subhead.isNullOrEmpty()) {
                    Text(menu.subhead, color = colorResource(R.color.skin_text_color_common), fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                }
                if (!menu.cefr_min.isNullOrEmpty()) {
                    Text(menu.cefr_min, color = colorResource(R.color.blue_neutral), fontSize = 11.sp)
                }
            }
        }
    }

    /**
     * One 美剧口语 card: cover, the drama's name and the section label.
     */
    @Composable
    fun DramaCard(title: String, menu: ProgramMenu, modifier: Modifier) {
        val context = LocalContext.current
        Column(modifier = modifier) {
            // indexLmpic is used whenever it is not null, even when empty; lmpic is used only when
            // indexLmpic is null. The caller's modifier sets the width, and the 3:4 box follows
            // from it.
            AsyncImage(
                model = ImageRequest.Builder(context).data(menu.indexLmpic ?: menu.lmpic).crossfade(true).build(),
                contentDescription = menu.catname,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(3f / 4f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.blue_percent_12))
            )
            Spacer(Modifier.height(6.dp))
            Text(menu.catname ?: "", color = colorResource(R.color.skin_text_color_1), fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(title, color = colorResource(R.color.skin_text_color_common), fontSize = 11.sp)
        }
    }

    @Composable
    private fun VideoTopGrid(videos: List<VideoTopEntity>) {
        val context = LocalContext.current
        // Each card shows the video count, so v_num 12 gives 12个视频, and opens that video's own
        // list.
        GridOfTwo(videos) { video, modifier ->
            GridCard(video.thumb, video.title, "${video.v_num}个视频", modifier) { VideoTopListActivity.launch(context, video) }
        }
    }

    @Composable
    private fun DubbingGrid(albums: List<DubbingAlbumEntity>) {
        val context = LocalContext.current
        // Each card opens its album by album_id.
        GridOfTwo(albums) { album, modifier ->
            GridCard(album.thumb, album.album_name, "${album.video_num}个视频", modifier) { AlbumDetailActivity.launch(context, album.album_id) }
        }
    }

    @Composable
    private fun <T> GridOfTwo(list: List<T>, cell: @Composable (T, Modifier) -> Unit) {
        // chunked(2) pairs the items, so five items give rows of 2, 2 and 1. Each cell gets half
        // the width by weight, and a spacer follows every row, the last one included.
        list.chunked(2).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                row.forEach { cell(it, Modifier.weight(1f)) }
                // A lone last card keeps half the width.
                if (row.size == 1) Spacer(Modifier.weight(1f))
            }
            Spacer(Modifier.height(12.dp))
        }
    }

    @Composable
    private fun GridCard(thumb: String?, title: String?, info: String, modifier: Modifier, onClick: () -> Unit) {
        val context = LocalContext.current
        // Clip comes before clickable, so the ripple stays inside the rounded corners.
        Column(modifier = modifier.clip(RoundedCornerShape(8.dp)).clickable { onClick() }) {
            AsyncImage(
                model = ImageRequest.Builder(context).data(thumb).crossfade(true).build(),
                contentDescription = title,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.blue_percent_12))
            )
            Spacer(Modifier.height(6.dp))
            Text(title ?: "", color = colorResource(R.color.skin_text_color_1), fontSize = 13.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(info, color = colorResource(R.color.skin_text_color_common), fontSize = 11.sp)
        }
    }

    @Composable
    private fun SpecialRow(special: SpecialItem) {
        val context = LocalContext.current
        val detail = special.detail
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(R.color.skin_background_outer))
                .clickable {
                    // A web special opens its page; the others open their program.
                    if (detail != null && detail.is_web == 1 && detail.url.isNotEmpty()) {
                        BaseWebActivity.launch(context, detail.url)
                    } else {
                        // In this branch the detail's catid wins over the special's own. Missing
                        // detail fields fall back to 0 for dir_type and skip_type, and the reverse
                        // flag is always false.
                        val catid = detail?.catid ?: special.catid
                        ProgramHomeActivity.launch(context, catid.toString(), special.type, detail?.dir_type ?: 0, false, detail?.skip_type ?: 0)
                    }
                }
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The cover tries a non-empty index_lmpic, then lmpic, then the special's own url. An
            // empty lmpic is still used as it stands.
            val cover = detail?.index_lmpic?.takeIf { it.isNotEmpty() } ?: detail?.lmpic ?: special.url
            AsyncImage(
                model = ImageRequest.Builder(context).data(cover).crossfade(true).build(),
                contentDescription = special.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(8.dp))
            )
            Spacer(Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                // The title prefers a non-empty detail catname over the special's name.
                Text(detail?.catname?.takeIf { it.isNotEmpty() } ?: special.name, color = colorResource(R.color.skin_text_color_1), fontSize = 14.sp, fontWeight = FontWeight.Medium)
                // The subtitle appears only when the detail has a non-empty subhead.
                if (!detail?.subhead.isNullOrEmpty()) {
                    Text(detail?.subhead ?: "", color = colorResource(R.color.skin_text_color_common), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            Image(painterResource(R.drawable.svg_arrow_right), null, Modifier.size(12.dp))
        }
    }

    @Composable
    private fun MagazineRow(article: ProgramDetailItem) {
        val context = LocalContext.current
        // A tap converts the article with toChannel and hands it to ArticleManager.enterAD.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .clickable { ArticleManager.enterAD(context, article.toChannel()) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = ImageRequest.Builder(context).data(article.thumb).crossfade(true).build(),
                contentDescription = article.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(width = 96.dp, height = 64.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.blue_percent_12))
            )
            Spacer(Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                // A null title or catname shows as empty text.
                Text(article.title ?: "", color = colorResource(R.color.skin_text_color_1), fontSize = 14.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Text(article.catname ?: "", color = colorResource(R.color.skin_text_color_common), fontSize = 11.sp, maxLines = 1)
            }
        }
    }
}
