/*
 * Renders a two-step level picker in Compose. Step 1 shows the categories from LevelRecUiState in
 * a two-column grid. Step 2 shows the chosen category's sub-items in a three-column grid, and
 * confirming there opens a dialog that shows state.recommendLevel. The selection indices live in
 * the state passed in and change only through onCategorySelected and onSubSelected, while the
 * current step and the dialog's visibility are local remembered state. Leaving step 2 returns to
 * step 1, but leaving step 1 or closing the dialog calls onBack.
 */
package com.quaviza.activity.course.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.window.Dialog
import com.velviria.R

/**
 * The caller owns the selection, so each tap only reports an index, and the highlight changes when
 * the caller supplies a new state with updated selectedCatIndex or selectedSubIndex.
 */
@Composable
fun LevelRecommendationScreen(
    state: LevelRecUiState,
    onBack: () -> Unit,
    onCategorySelected: (Int) -> Unit,
    onSubSelected: (Int) -> Unit,
) {
    // Holds 1 or 2. It is remembered before the early returns below, so a brief loading state does
    // not reset the step. It does reset to 1 if this composable leaves the composition.
    var step by remember { mutableStateOf(1) }
    // Only the bottom button on step 2 sets this to true. Nothing here sets it back, because
    // dismissing the dialog goes to onBack instead.
    var showResult by remember { mutableStateOf(false) }

    // These returns come before BackHandler, so the step-2 back handling is not registered while
    // loading or when there are no categories.
    if (state.loading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("加载中...", color = colorResource(R.color.skin_text_color_common))
        }
        return
    }
    if (state.categories.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("暂无数据")
        }
        return
    }

    // Enabled only on step 2. On step 1, system back is passed on to whatever handles it outside
    // this screen.
    BackHandler(enabled = step == 2) { step = 1 }

    // The dialog's dismiss callback is onBack, so closing it leaves the screen instead of
    // returning to the picker.
    if (showResult) {
        ResultDialog(recommendLevel = state.recommendLevel, onDismiss = onBack)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.skin_background_inner))
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 自定义 Toolbar
        Row(
            modifier = Modifier.fillMaxWidth().height(44.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.svg_back_btn),
                contentDescription = "",
                modifier = Modifier
                    .size(44.dp)
                    .clickable {
                        // Matches the BackHandler above, so the arrow and system back behave the
                        // same on step 2.
                        if (step == 2) step = 1 else onBack()
                    }
            )
            Text(
                "难度推荐",
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.skin_text_color_1),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            // The spacer matches the 44dp back icon, so the weighted title is centred across the
            // full row width.
            Spacer(Modifier.width(44.dp))
        }

        // weight(1f) gives the scroll area only the height left over, which keeps the bottom
        // button pinned below it and always visible.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(64.dp))
            Image(
                painter = painterResource(R.drawable.icon_steps_cliamb),
                contentDescription = "",
                modifier = Modifier.size(180.dp)
            )
            Spacer(Modifier.height(20.dp))
            Text(
                "为了更好的定位您现在所在的学习等级",
                color = colorResource(R.color.skin_text_color_common),
                fontSize = 14.sp
            )
            Spacer(Modifier.height(8.dp))
            Text(
                "请选择您所在学段或成绩",
                color = colorResource(R.color.skin_text_color_1),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(24.dp))

            if (step == 1) {
                // Splits the list into rows of two. For example, 5 categories give the rows [0,1],
                // [2,3] and [4].
                state.categories.chunked(2).forEach { rowItems ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(13.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // indexOf gives the item's position in the full category list, not in the
                        // chunk. If two items are equal, both get the position of the first match.
                        rowItems.forEach { item ->
                            val idx = state.categories.indexOf(item)
                            CatButton(
                                text = item.title,
                                selected = state.selectedCatIndex == idx,
                                onClick = { onCategorySelected(idx) },
                                modifier = Modifier.weight(1f)
                            )
                        }
                        // Pads a last row that has one item, so that button keeps half the width
                        // instead of stretching across the row.
                        if (rowItems.size < 2) Spacer(Modifier.weight(1f))
                    }
                    Spacer(Modifier.height(14.dp))
                }
            } else {
                // If selectedCatIndex is outside the list, getOrNull returns null. Step 2 then
                // shows only the header texts and the bottom button.
                val category = state.categories.getOrNull(state.selectedCatIndex)
                category?.let { cat ->
                    Text(
                        text = cat.title,
                        color = colorResource(R.color.orange_neutral),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(Modifier.height(16.dp))
                    // A null sub-list counts as empty, and then no grid is drawn.
                    val subItems = cat.list ?: emptyList()
                    if (subItems.isNotEmpty()) {
                        // Uses rows of three. For example, 7 sub-items give rows of 3, 3 and 1.
                        subItems.chunked(3).forEach { rowItems ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // As with categories, the index is the position in the whole
                                // sub-list. Equal items share the first match's index.
                                rowItems.forEach { item ->
                                    val idx = subItems.indexOf(item)
                                    SubButton(
                                        text = item.title,
                                        selected = state.selectedSubIndex == idx,
                                        onClick = { onSubSelected(idx) },
                                        modifier = Modifier.weight(1f)
                                    )
                                }
                                // Adds 3 minus the row size in spacers. A last row with one item
                                // gets two spacers, so every button stays a third of the width.
                                repeat(3 - rowItems.size) { Spacer(Modifier.weight(1f)) }
                            }
                            Spacer(Modifier.height(12.dp))
                        }
                    }
                }
            }
            // The extra space at the bottom lets the last rows scroll well above the pinned
            // button.
            Spacer(Modifier.height(200.dp))
        }

        // Bottom button
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(R.color.blue_neutral))
                .clickable {
                    // The button advances on step 1 and opens the result on step 2, without
                    // checking whether a category or sub-item is selected.
                    if (step == 1) step = 2 else showResult = true
                }
                .padding(vertical = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            // The label follows the step: 下一步 on step 1 and 确定 on step 2.
            Text(
                if (step == 1) "下一步" else "确定",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * Draws a 46dp pill. The 90dp corner radius is more than half the height, so the ends come out
 * fully round. When selected, the fill becomes blue_neutral and the text becomes white and
 * semibold.
 */
@Composable
fun CatButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .height(46.dp)
            .clip(RoundedCornerShape(90.dp))
            .background(if (selected) colorResource(R.color.blue_neutral) else colorResource(R.color.skin_background_outer))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text,
            color = if (selected) Color.White else colorResource(R.color.skin_text_color_1),
            fontSize = 16.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
        )
    }
}

/**
 * Draws the same way as CatButton but as its own copy, so a style change to one does not reach the
 * other.
 */
@Composable
fun SubButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .height(46.dp)
            .clip(RoundedCornerShape(90.dp))
            .background(if (selected) colorResource(R.color.blue_neutral) else colorResource(R.color.skin_background_outer))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text,
            color = if (selected) Color.White else colorResource(R.color.skin_text_color_1),
            fontSize = 16.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
        )
    }
}

/**
 * Dialog calls onDismissRequest on system back or a tap outside, and the 返回 button uses the same
 * onDismiss. All three exits therefore run the same callback.
 */
@Composable
fun ResultDialog(recommendLevel: String, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        // The card has a fixed width of 315dp. The 275dp button inside it leaves 20dp on each
        // side.
        Box(
            modifier = Modifier
                .width(315.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.skin_background_inner))
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text("难度推荐", fontSize = 18.sp, fontWeight = FontWeight.SemiBold, color = colorResource(R.color.skin_text_color_1))
                Spacer(Modifier.height(8.dp))
                Image(
                    painter = painterResource(R.drawable.icon_steps_cliamb),
                    contentDescription = "",
                    modifier = Modifier.size(110.dp)
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    "根据您选择的学段和成绩，我们推荐您的学习等级为",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = colorResource(R.color.skin_text_color_1),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    recommendLevel,
                    color = colorResource(R.color.orange_neutral),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.height(16.dp))
                Box(
                    modifier = Modifier
                        .width(275.dp)
                        .height(46.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(colorResource(R.color.blue_neutral))
                        .clickable(onClick = onDismiss),
                    contentAlignment = Alignment.Center
                ) {
                    Text("返回", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}
