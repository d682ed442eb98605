/*
 * Draws the class list screen from the view model's uiState flow, collected as Compose state, and
 * hands every user action to callbacks supplied by the caller. Paging hangs on reachedEnd, a flag
 * derived from the list's layout info: when it turns true, a LaunchedEffect calls
 * viewModel.loadMore. Pull-to-refresh calls viewModel.refresh. The body shows one of three states:
 * a spinner while loading with no classes yet, an empty-state text, or the LazyColumn of ClassCard
 * rows. Null class fields are passed to the callbacks as empty strings.
 */
package com.quaviza.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quaviza.entity.ClassEntity
import com.velviria.R

/**
 * The student's classes: a title bar (back, switch role), a "join a class" entry that opens the
 * class search, and a pull-to-refresh list of class cards that pages on when scrolled to the end.
 * A card reports its class number; its invite button shares the class.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyClassListScreen(
    onBackClick: () -> Unit,
    onClassClick: (String) -> Unit,
    onSearchClick: () -> Unit,
    onSwitchRoleClick: () -> Unit,
    onInviteClick: (String, String, String) -> Unit,
    viewModel: MyClassListViewModel
) {
    // Each new state emitted by the view model recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()
    // Remembered across recompositions. reachedEnd reads it, and the LazyColumn is given it below.
    val listState = rememberLazyListState()
    // Asks for the next page when the last card comes into view.
    val reachedEnd by remember {
        // derivedStateOf recomputes as the layout changes on scroll, but it notifies readers only
        // when the Boolean flips, so scrolling alone does not relaunch the effect.
        derivedStateOf {
            val info = listState.layoutInfo
            // For example, with 10 items and index 9 visible the flag is true, but with index 7 as
            // the last visible one it is false. With no items it is false, so the empty and
            // loading states never ask for more.
            info.totalItemsCount > 0 &&
                (info.visibleItemsInfo.lastOrNull()?.index ?: -1) >= info.totalItemsCount - 1
        }
    }
    // Keyed on reachedEnd, the effect runs again only when the flag changes, so loadMore is called
    // once per arrival at the end. New items push the end out of view, and scrolling down again
    // flips the flag once more.
    LaunchedEffect(reachedEnd) {
        if (reachedEnd) viewModel.loadMore()
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(R.color.skin_background_inner)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // statusBarsPadding comes before height, so the 44dp bar sits below the status bar
            // inset and is not squeezed by it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(44.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBackClick) {
                    Icon(
                        painter = painterResource(R.mipmap.themeskin_ic_back),
                        contentDescription = "返回",
                        modifier = Modifier.size(24.dp)
                    )
                }
                // Weight 1 fills the space between the back button and the switch text, so the
                // title is centred within that span.
                Text(
                    text = "我的班级",
                    modifier = Modifier.weight(1f),
                    color = colorResource(R.color.skin_text_color_1),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = "切换身份",
                    modifier = Modifier
                        .clickable(onClick = onSwitchRoleClick)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = colorResource(R.color.skin_text_color_common),
                    fontSize = 14.sp
                )
            }

            // The first padding acts as a margin outside the rounded, clickable area; the last
            // padding pads inside it, so the whole pill responds to taps.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(colorResource(R.color.skin_background_outer))
                    .clickable(onClick = onSearchClick)
                    .padding(vertical = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "输入班级号，加入班级",
                    color = colorResource(R.color.skin_text_color_common),
                    fontSize = 14.sp
                )
            }

            // The same isLoading flag drives the pull indicator and the first-load spinner branch
            // below.
            PullToRefreshBox(
                isRefreshing = uiState.isLoading,
                onRefresh = { viewModel.refresh() },
                modifier = Modifier.fillMaxSize()
            ) {
                when {
                    // This branch comes first so that the empty-state text does not appear while
                    // the first page is still loading.
                    uiState.isLoading && uiState.classes.isEmpty() -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }

                    // Reached only when not loading, so it means the loaded result really had no
                    // classes.
                    uiState.classes.isEmpty() -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text(
                                text = "你还没有加入班级",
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
                            // Each card's lambdas capture their own cls, so taps report that row's
                            // class.
                            items(uiState.classes) { cls ->
                                ClassCard(
                                    entity = cls,
                                    onClick = { onClassClick(cls.class_num ?: "") },
                                    onInvite = {
                                        onInviteClick(cls.class_name ?: "", cls.class_num ?: "", cls.share_url ?: "")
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

@Composable
private fun ClassCard(entity: ClassEntity, onClick: () -> Unit, onInvite: () -> Unit) {
    // The text column takes the remaining width by weight, which keeps the invite pill at the
    // right edge at its natural size.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.skin_background_outer))
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // A long class name stays on one line and ends in an ellipsis.
            Text(
                text = entity.class_name ?: "",
                color = colorResource(R.color.skin_text_color_1),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "班级号：${entity.class_num ?: ""}",
                color = colorResource(R.color.skin_text_color_common),
                fontSize = 12.sp
            )
            Text(
                text = "老师：${entity.teacher_name ?: ""}  ·  ${entity.student_count ?: "0"}名同学",
                color = colorResource(R.color.skin_text_color_common),
                fontSize = 12.sp
            )
        }
        // The pill has its own clickable, so a tap on it runs onInvite and not the card's onClick.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.blue_neutral))
                .clickable(onClick = onInvite)
                .padding(horizontal = 14.dp, vertical = 6.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "邀请同学",
                color = colorResource(R.color.skin_background_inner),
                fontSize = 13.sp
            )
        }
    }
}
