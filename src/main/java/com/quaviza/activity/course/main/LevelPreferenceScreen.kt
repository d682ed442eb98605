/*
 * Renders a stateless Compose screen for picking a CEFR difficulty level and listening and
 * speaking preference tags, reading everything from a LevelPreferenceUiState and reporting taps
 * through callbacks. LevelPreferenceScreen shows only a spinner while the state is loading.
 * Otherwise it stacks a top bar, a scrolling column with the level card and three selection grids,
 * and a save button that stays below the scroll area. Highlighting comes only from the ids held in
 * the state, so a tap shows no change until the caller updates the state and the screen
 * recomposes. The listening and speaking sections share one four-column tag grid and differ only
 * in their heading and hint text.
 */
package com.quaviza.activity.course.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quaviza.activity.course.entity.CefrLevelItem
import com.quaviza.activity.course.entity.TagItem
import com.velviria.R

/* ---------- 主 Screen ---------- */
@Composable
fun LevelPreferenceScreen(
    state: LevelPreferenceUiState,
    onBackClick: () -> Unit,
    onDifficultySelect: (Int) -> Unit,
    onListeningSelect: (Int) -> Unit,
    onSpeakingSelect: (Int) -> Unit,
    onSaveClick: () -> Unit,
    onRecommendClick: () -> Unit = {},
    onLevelInfoClick: () -> Unit = {},
    onTestClick: () -> Unit = {},
) {
    // The early return means nothing else is composed while loading, including the top bar and its
    // back icon.
    if (state.loading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
        return
    }

    // The background is applied before statusBarsPadding, so the colour also fills the area behind
    // the status bar while the content starts below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.skin_background_inner))
            .statusBarsPadding()
    ) {
        // ── 顶部导航栏 ──
        TopBar(onBackClick, onLevelInfoClick)

        // ── 滚动区 ──
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // The scrolling column above has weight(1f), so it takes only the height left after
            // TopBar and SaveButton. Only that middle part scrolls, and the save button stays
            // visible at the bottom.
            Spacer(Modifier.height(24.dp))

            // An empty selectedCefrLevelName is not shown blank, because LevelCard substitutes
            // "A1" for it.
            LevelCard(
                name = state.selectedCefrLevelName,
                onLevelClick = {},
                onRecommendClick = onRecommendClick,
                onTestClick = onTestClick
            )

            Spacer(Modifier.height(24.dp))

            // This is a single choice: exactly one chip is highlighted when its id equals
            // selectedCefrId, and none is highlighted if no id matches.
            DifficultyLevelSection(
                levels = state.cefrLevels,
                selectedId = state.selectedCefrId,
                onSelect = onDifficultySelect
            )

            Spacer(Modifier.height(24.dp))

            // This is a multiple choice: every tag whose id is in the set is highlighted, so
            // toggling a tag on or off is left to the onListeningSelect handler.
            ListeningPreferenceSection(
                tags = state.listeningTags,
                selectedIds = state.selectedListeningIds,
                onSelect = onListeningSelect
            )

            Spacer(Modifier.height(24.dp))

            SpeakingPreferenceSection(
                tags = state.speakingTags,
                selectedIds = state.selectedSpeakingIds,
                onSelect = onSpeakingSelect
            )

            Spacer(Modifier.height(24.dp))
        }

        // ── 底部保存按钮 ──
        SaveButton(saving = state.saving, onClick = onSaveClick)
    }
}

/* ---------- 顶部导航栏 ---------- */
@Composable
fun TopBar(onBackClick: () -> Unit, onLevelInfoClick: () -> Unit = {}) {
    // The title has weight(1f), so it is centred in the space between the 44dp back icon and the
    // right-hand link, not across the whole bar, whenever those two differ in width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.svg_back_btn),
            contentDescription = "",
            modifier = Modifier
                .size(44.dp)
                .clickable(onClick = onBackClick)
        )

        Text(
            text = "难度与偏好",
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.skin_text_color_1),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )

        // This link fires onLevelInfoClick, which is a no-op unless the caller passes a handler.
        Text(
            text = "等级说明",
            modifier = Modifier.clickable(onClick = onLevelInfoClick),
            color = colorResource(R.color.skin_text_color_common),
            fontSize = 14.sp,
        )
    }
}

/* ---------- 等级卡片 ---------- */
@Composable
fun LevelCard(
    name: String = "",
    onLevelClick: () -> Unit,
    onRecommendClick: () -> Unit = {},
    onTestClick: () -> Unit = {},
) {
    // Any non-empty name is shown unchanged, and "" is shown as "A1".
    val level = name.ifEmpty { "A1" }
    // The first 16dp horizontal padding acts as an outer margin. Clip and background then paint
    // the card, and the second padding insets its content by 16dp horizontally and 12dp
    // vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFF6D7F8E))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧：标题 + 等级按钮
        Column {
            Text(
                text = "我的英语水平",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(4.dp))
            // The star Image is declared after the pill, so it draws on top of the pill inside
            // this 36dp box. The pill's background starts after the 8dp start padding, and its
            // text starts 32dp further in, at 40dp, which is past the star's 36dp width so the
            // text stays uncovered.
            Box(
                modifier = Modifier
                    .height(36.dp)
                    .clickable(onClick = onLevelClick),
                contentAlignment = Alignment.CenterStart
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(90.dp))
                        .height(28.dp)
                        .padding(start = 8.dp)
                        .background(colorResource(R.color.orange_neutral)),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = level,
                        modifier = Modifier.padding(start = 32.dp, end = 14.dp),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium
                    )
                }

                // 星星图标叠在等级标签左侧
                Image(
                    painter = painterResource(R.drawable.ic_level_star),
                    contentDescription = "",
                    modifier = Modifier.size(36.dp)
                )
            }
        }

        // The weighted spacer takes all the free width, which pushes the two buttons to the card's
        // right edge.
        Spacer(Modifier.weight(1f))

        // 右侧：两个按钮
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // This button is outlined: it has a white border but no background, so the card colour
            // shows through.
            Box(
                modifier = Modifier
                    .height(36.dp)
                    .border(1.dp, Color.White, RoundedCornerShape(90.dp))
                    .clickable(onClick = onTestClick),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "能力测评",
                    modifier = Modifier.padding(horizontal = 14.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            // Clip comes before background and clickable, so both the white fill and the press
            // ripple follow the rounded shape. A 90dp radius on a 36dp-high box is clamped to half
            // the height, which gives fully round ends.
            Box(
                modifier = Modifier
                    .height(36.dp)
                    .clip(RoundedCornerShape(90.dp))
                    .background(Color.White)
                    .clickable(onClick = onRecommendClick),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "难度推荐",
                    modifier = Modifier.padding(horizontal = 14.dp),
                    color = colorResource(R.color.orange_neutral),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

/* ---------- 难度等级（单选）---------- */
@Composable
fun DifficultyLevelSection(
    levels: List<CefrLevelItem>,
    selectedId: Int,
    onSelect: (Int) -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            text = "难度等级",
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            color = colorResource(R.color.skin_text_color_1)
        )
        Spacer(Modifier.height(12.dp))

        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // chunked(3) lays the levels out three per row. For example, 7 levels give rows of 3,
            // 3 and 1. Each chip has weight(1f) and no spacer is added, so a row with fewer items
            // stretches its chips wider than those in full rows.
            levels.chunked(3).forEach { rowItems ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    rowItems.forEach { item ->
                        val selected = item.id == selectedId
                        // A tap always calls onSelect with this item's id, even when it is already
                        // selected, so the caller decides whether that changes anything.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(32.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(
                                    if (selected) colorResource(R.color.blue_neutral)
                                    else colorResource(R.color.skin_background_outer)
                                )
                                .clickable { onSelect(item.id) },
                            contentAlignment = Alignment.Center
                        ) {
                            // The level and tag strings are joined with no separator.
                            Text(
                                text = "${item.level}${item.tag}",
                                fontSize = 14.sp,
                                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                                color = if (selected) Color.White
                                else colorResource(R.color.skin_text_color_1)
                            )
                        }
                    }
                }
            }
        }
    }
}

/* ---------- 听力偏好（>= 3 个）---------- */
@Composable
fun ListeningPreferenceSection(
    tags: List<TagItem>,
    selectedIds: Set<Int>,
    onSelect: (Int) -> Unit,
) {
    // The minimum of three appears only as hint text, and this composable does not check the
    // selected count.
    PreferenceSection(
        title = "设置听力偏好",
        subtitle = "最少选择3个类别",
        tags = tags,
        selectedIds = selectedIds,
        onSelect = onSelect
    )
}

/* ---------- 口语偏好（>= 2 个）---------- */
@Composable
fun SpeakingPreferenceSection(
    tags: List<TagItem>,
    selectedIds: Set<Int>,
    onSelect: (Int) -> Unit,
) {
    // As with listening, the minimum of two appears only in the subtitle, and checking the count
    // is left to the caller.
    PreferenceSection(
        title = "设置口语偏好",
        subtitle = "最少选择2个类别",
        tags = tags,
        selectedIds = selectedIds,
        onSelect = onSelect
    )
}

/* ---------- 通用偏好标签 ---------- */
@Composable
fun PreferenceSection(
    title: String,
    subtitle: String,
    tags: List<TagItem>,
    selectedIds: Set<Int>,
    onSelect: (Int) -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted title takes the remaining width, so the hint text sits at the right end
            // of the header row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.skin_text_color_1),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )

            Text(
                text = subtitle,
                color = colorResource(R.color.skin_text_color_common),
                fontSize = 12.sp,
            )
        }
        Spacer(Modifier.height(12.dp))

        // 每行 4 个标签
        val rows = (tags.size + 3) / 4
        // rows is the ceiling of tags.size / 4. For example, 10 tags give (10 + 3) / 4 = 3 rows,
        // and an empty list gives 0 rows, so only the header is shown.
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            for (row in 0 until rows) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Every row always lays out four cells, whether or not enough tags remain.
                    for (col in 0 until 4) {
                        // Tags fill the grid row by row. For example, row 2, column 1 maps to
                        // index 9.
                        val index = row * 4 + col
                        if (index < tags.size) {
                            val tag = tags[index]
                            // Membership in the set decides the highlight. onSelect only reports
                            // the tapped id, so adding or removing it is up to the caller.
                            val isSelected = tag.id in selectedIds
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(32.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(
                                        if (isSelected) colorResource(R.color.blue_neutral)
                                        else colorResource(R.color.skin_background_outer)
                                    )
                                    .clickable { onSelect(tag.id) },
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = tag.tag,
                                    fontSize = 14.sp,
                                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                                    color = if (isSelected) Color.White
                                    else colorResource(R.color.skin_text_color_1)
                                )
                            }
                        } else {
                            // An empty cell gets a weighted Spacer, so the tags in a partial last
                            // row keep the same quarter width as the full rows. With 10 tags, the
                            // last row holds 2 tags and 2 spacers.
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }
}

/* ---------- 底部保存按钮 ---------- */
@Composable
fun SaveButton(saving: Boolean, onClick: () -> Unit) {
    // The outer padding is a margin around the button. Clip and background paint the rounded blue
    // bar, and the inner 12dp vertical padding sets its height around the content. Clicks are
    // disabled while saving, so further taps do not call onClick again until saving becomes false.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.blue_neutral))
            .clickable(enabled = !saving, onClick = onClick)
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        // While saving, a small white spinner replaces the label inside the same blue bar.
        if (saving) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = "保存设置",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
