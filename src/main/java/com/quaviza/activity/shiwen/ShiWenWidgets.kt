/*
 * Draws Compose UI for a reading section: a bottom sheet where the user picks one difficulty level
 * from a grid, a news card that shows a cover image with overlaid badges above two one-line
 * titles, and the small translucent badge that the card uses. The sheet keeps its pending choice
 * in local state and hands it out only through onConfirm. The card reads fields of a ShiWenNews
 * and hides each overlay whose text is blank or whose count is not positive. Colors come from skin
 * color resources, so both widgets follow the current theme resources.
 */
package com.quaviza.activity.shiwen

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.quaviza.activity.shiwen.entity.ShiWenLevel
import com.quaviza.activity.shiwen.entity.ShiWenNews
import com.velviria.R

/**
 * Shows the levels in a three-column grid inside a modal sheet. Tapping a cell only changes the
 * local selection, and the choice leaves the sheet only when the confirm text is tapped. Neither
 * tap closes the sheet: it stays until the caller stops composing it. onDismiss fires on a swipe
 * or an outside tap and carries no selection.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShiWenLevelSheet(
    initialLevelId: Int,
    levels: List<ShiWenLevel>,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping at a
    // half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // remember has no key, so the selection starts from initialLevelId once and ignores later
    // changes to that argument while the sheet stays composed. If the id matches no level, no cell
    // is highlighted, yet confirming still returns that id.
    var selectedLevelId by remember { mutableIntStateOf(initialLevelId) }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = colorResource(R.color.skin_background_inner),
    ) {
        Column(Modifier.fillMaxWidth().padding(bottom = 28.dp)) {
            Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                Text(
                    "难度设置",
                    Modifier.align(Alignment.Center),
                    color = colorResource(R.color.skin_text_color_1),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The clickable comes before the padding, so the 4dp padding is part of the tap
                // area, and a tap passes whichever level is currently selected.
                Text(
                    "确定",
                    Modifier
                        .align(Alignment.CenterEnd)
                        .clickable { onConfirm(selectedLevelId) }
                        .padding(4.dp),
                    color = colorResource(R.color.blue_neutral),
                    fontSize = 15.sp,
                )
            }
            Row(
                Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                Text(
                    "难度选择",
                    color = colorResource(R.color.skin_text_color_1),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    "（欧洲CEFR标准）",
                    Modifier.padding(bottom = 2.dp),
                    color = colorResource(R.color.skin_text_color_2),
                    fontSize = 12.sp,
                )
            }
            // chunked(3) splits the levels into rows of at most three: seven levels give rows of
            // 3, 3 and 1, and the last row then gets two spacers. An empty list draws no rows at
            // all.
            levels.chunked(3).forEach { row ->
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 5.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    row.forEach { item ->
                        val selected = item.level_id == selectedLevelId
                        // weight(1f) gives each cell an equal share of the row after the 10dp
                        // gaps. clip comes before background so the fill takes the rounded
                        // corners.
                        Box(
                            Modifier
                                .weight(1f)
                                .height(42.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(
                                    if (selected) {
                                        colorResource(R.color.blue_neutral)
                                    } else {
                                        colorResource(R.color.skin_background_outer)
                                    },
                                )
                                .clickable { selectedLevelId = item.level_id },
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                item.level_title,
                                color = if (selected) {
                                    Color.White
                                } else {
                                    colorResource(R.color.skin_text_color_1)
                                },
                                fontSize = 14.sp,
                                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                            )
                        }
                    }
                    // Fill short rows so every cell keeps the same width
                    repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }
}

/**
 * The caller's modifier is applied before clickable, so the whole column, image and both titles,
 * forms one tap target.
 */
@Composable
fun ShiWenNewsCard(
    news: ShiWenNews,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Column(modifier.clickable(onClick = onClick)) {
        // aspectRatio 1.7 sets the height from the width: a 170dp-wide card gets a 100dp-tall
        // image box. Clipping here rounds the cropped image, and the background color shows while
        // the image loads or if it fails.
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1.7f)
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(R.color.skin_background_outer)),
        ) {
            // Crop fills the box and trims any overflow instead of letterboxing. The null content
            // description leaves the image unannounced to accessibility services.
            AsyncImage(
                ImageRequest.Builder(LocalContext.current)
                    .data(news.thumb)
                    .crossfade(true)
                    .build(),
                null,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Each text overlay is drawn only when its text is not blank. The getter is called
            // twice, once for the check and once for display.
            if (news.getMp3lenText().isNotBlank()) {
                Text(
                    news.getMp3lenText(),
                    Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            if (news.getCefrText().isNotBlank()) {
                ShiWenImageBadge(news.getCefrText(), Modifier.align(Alignment.BottomStart))
            }
            // A word count of zero or below hides the bottom-right badge.
            if (news.word_num > 0) {
                ShiWenImageBadge("${news.word_num}词", Modifier.align(Alignment.BottomEnd))
            }
        }
        Spacer(Modifier.height(6.dp))
        // Both titles are limited to one line and end with an ellipsis when too long, so the text
        // block under the image keeps a fixed height.
        Text(
            news.title,
            color = colorResource(R.color.skin_text_color_1),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.height(2.dp))
        Text(
            news.en_title,
            color = colorResource(R.color.skin_text_color_2),
            fontSize = 12.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * The first padding comes before clip and background, so it acts as a 6dp margin from the image
 * edge; the second padding sits inside the filled shape. 0x99000000 is ARGB black with partial
 * alpha, which lets the image show through behind the white text.
 */
@Composable
fun ShiWenImageBadge(text: String, modifier: Modifier = Modifier) {
    Text(
        text,
        modifier
            .padding(6.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(Color(0x99000000))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color.White,
        fontSize = 11.sp,
    )
}
