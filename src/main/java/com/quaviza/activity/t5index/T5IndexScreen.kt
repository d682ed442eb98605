/*
 * Renders a stage-index screen in Jetpack Compose from values passed in by the caller, and holds
 * no state of its own apart from a scroll position and an animation. T5IndexScreen picks one of
 * three views in turn: a black full-screen host for the caller's splash content, a loading view
 * with a spinner, or the loaded view. The loaded view reads progress figures and the stage list
 * from the nullable index. It draws a fixed header with a progress bar and a reward chest, then a
 * scrolling video card and one card per stage. Taps are passed straight back through the
 * callbacks.
 */
package com.quaviza.activity.t5index

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import com.quaviza.utils.ProgramStarUtil
import com.velviria.R

/**
 * Ends of the horizontal gradient used only for the filled part of the progress bar in
 * ProgressRow.
 */
private val PROGRESS_START = Color(0xFFFFD34D)
private val PROGRESS_END = Color(0xFFFF9500)

/**
 * Branch order matters: showSplash wins over isLoaded, so a caller that is still showing the
 * splash never sees the spinner, even when loading has finished.
 */
@Composable
fun T5IndexScreen(
    title: String,
    index: T5ExamIndex?,
    isLoaded: Boolean,
    coverUrl: String?,
    showSplash: Boolean,
    content: @Composable () -> Unit,
    onBack: () -> Unit,
    onGiftClick: () -> Unit,
    onVideoClick: () -> Unit,
    onStageClick: (T5ExamIndexItem) -> Unit,
) {
    // Returns early so that only the caller's content is composed; the gradient and the header
    // below are not built at all in this state.
    if (showSplash) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
        return
    }

    // Shared by the loading and loaded views; the colour stops sit at 0, 0.28, 0.60 and 1 of the
    // height, so the top two bands are the narrowest.
    val background = Brush.verticalGradient(
        colorStops = arrayOf(
            0f to colorResource(R.color.t5_index_bg_top),
            0.28f to colorResource(R.color.t5_index_bg_2),
            0.60f to colorResource(R.color.t5_index_bg_3),
            1f to colorResource(R.color.t5_index_bg_4),
        ),
    )

    // The loading view still draws TopBar, so the back button works before data arrives.
    if (!isLoaded) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopBar(title, onBack)
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color.White)
            }
        }
        return
    }

    // With a null index, finish and total both become 0, so the bar is empty and the chest cannot
    // become claimable; the list is empty, so only the video card is shown.
    val finish = index?.finish ?: 0
    val total = index?.total ?: 0
    val gold = index?.gold ?: -1
    val list = index?.list ?: emptyList()
    // The first stage without a score is the one currently being learned.
    val currentIndex = list.indexOfFirst { it.point < 0 }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopBar(title, onBack)
        ProgressRow(finish, total, gold, onGiftClick)
        // Shows the same finish and total values that drive the bar, so with a null index it reads
        // 0/0.
        Text(
            text = "已完成 $finish/$total 个环节，完成全部可领取奖励哦",
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 12.dp),
            color = Color.White,
            fontSize = 12.sp,
        )

        // Only this inner column scrolls, so the top bar, progress row and caption stay fixed.
        // fillMaxSize here takes the height left over inside the outer column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VideoCard(coverUrl, onVideoClick)
            // For example, with points [80, -1, -1] currentIndex is 1, so only the second card
            // gets the tag; when every point is at least 0, indexOfFirst returns -1, which matches
            // no i.
            list.forEachIndexed { i, item ->
                StageCard(i, item, i == currentIndex) { onStageClick(item) }
            }
            // Leaves space at the bottom so the last card is not flush with the screen edge.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * The bar is 56dp tall below the status bar inset. The title has 60dp of padding on both sides,
 * which clears the 6dp + 44dp back button and keeps the text centred across the full width.
 */
@Composable
private fun TopBar(title: String, onBack: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(56.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 6.dp)
                .size(44.dp)
                .clickable(onClick = onBack),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.svg_back_white),
                contentDescription = null,
                modifier = Modifier.size(44.dp),
            )
        }
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = 60.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Draws a white track, a gradient fill, a number badge that slides along with the fill, and a
 * chest button pinned to the right end over the track.
 */
@Composable
private fun ProgressRow(finish: Int, total: Int, gold: Int, onClaim: () -> Unit) {
    // For example, finish 3 and total 8 give 0.375. A total of 0 or less divides by 1 to avoid a
    // zero divisor, and the clamp caps the value at 1 when finish exceeds total.
    val progress = (finish.toFloat() / (if (total <= 0) 1 else total)).coerceIn(0f, 1f)
    // True only when total is positive, finish has reached total and gold is negative. It only
    // switches on the wobble; tapping the chest calls onClaim in every state.
    val canClaim = total > 0 && finish >= total && gold < 0
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 12.dp, top = 12.dp)
            .height(46.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Width of the filled part, in proportion to the full track width.
        val xOffset = maxWidth * progress
        // Largest offset that keeps the 32dp badge inside the row; it is clamped at 0 so the range
        // stays valid on very narrow widths.
        val max = (maxWidth - 32.dp).coerceAtLeast(0.dp)
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .width(maxWidth)
                .height(10.dp)
                .clip(RoundedCornerShape(50))
                .background(Color.White),
        )
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .width(xOffset)
                .height(10.dp)
                .clip(RoundedCornerShape(50))
                .background(Brush.horizontalGradient(listOf(PROGRESS_START, PROGRESS_END))),
        )
        // The offset centres the badge on the end of the fill. For example, with maxWidth 300dp
        // and progress 0.375, xOffset is 112.5dp and the offset is 96.5dp. At progress 0 the raw
        // offset of -16dp clamps to 0, and at progress 1 the raw 284dp clamps to 268dp.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset(x = (xOffset - 16.dp).coerceIn(0.dp, max), y = 0.dp)
                .size(32.dp)
                .paint(
                    painter = painterResource(R.drawable.ic_number_bg),
                    contentScale = ContentScale.FillBounds,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Shows finish as an image digit; see numberResId for how values out of range are
            // handled.
            Image(
                painter = painterResource(numberResId(finish)),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
        }
        // Pinned to the right end, the 46dp chest overlaps the end of the track and of a full
        // fill.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(46.dp)
                .paint(
                    painter = painterResource(R.drawable.ic_number_bg),
                    contentScale = ContentScale.FillBounds,
                )
                .clickable(onClick = onClaim),
            contentAlignment = Alignment.Center,
        ) {
            // The transition always runs and swings from -12 to 12 degrees, taking 250ms in each
            // direction; graphicsLayer applies the angle only when canClaim is true.
            val transition = rememberInfiniteTransition(label = "chest")
            val rotate by transition.animateFloat(
                initialValue = -12f,
                targetValue = 12f,
                animationSpec = infiniteRepeatable(
                    animation = tween(250, easing = FastOutSlowInEasing),
                    repeatMode = RepeatMode.Reverse,
                ),
                label = "rotation",
            )
            Image(
                painter = painterResource(R.drawable.ic_gift),
                contentDescription = null,
                modifier = Modifier
                    .size(34.dp)
                    .graphicsLayer { rotationZ = if (canClaim) rotate else 0f },
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Clamps the value before matching it to a drawable, so 12 shows the 8 image and any negative
 * value shows the 0 image; the else branch covers 8.
 */
private fun numberResId(number: Int): Int {
    return when (number.coerceIn(0, 8)) {
        0 -> R.drawable.ic_number_0
        1 -> R.drawable.ic_number_1
        2 -> R.drawable.ic_number_2
        3 -> R.drawable.ic_number_3
        4 -> R.drawable.ic_number_4
        5 -> R.drawable.ic_number_5
        6 -> R.drawable.ic_number_6
        7 -> R.drawable.ic_number_7
        else -> R.drawable.ic_number_8
    }
}

/**
 * A 16:9 rounded card. The cover image is loaded only for a non-empty URL; otherwise only the
 * background colour shows.
 */
@Composable
private fun VideoCard(coverUrl: String?, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .aspectRatio(16f / 9f)
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.t5_video_card_bg)),
        contentAlignment = Alignment.TopStart,
    ) {
        if (!coverUrl.isNullOrEmpty()) {
            AsyncImage(
                model = coverUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // Added after the image so it sits on top of it and receives the taps on the card area.
        Box(modifier = Modifier.matchParentSize().clickable(onClick = onClick))
        // A semi-transparent dark circle behind the white-tinted play icon, so the icon stays
        // visible on light covers.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(58.dp)
                .clip(CircleShape)
                .background(Color(0x59000000)),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.k_ic_play),
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                colorFilter = ColorFilter.tint(Color.White),
            )
        }
    }
}

/**
 * The tap handler comes last in the modifier chain, after clip, background and border, so the
 * whole rounded card is clickable. The inner padding follows it, so the padding area is clickable
 * too.
 */
@Composable
private fun StageCard(index: Int, item: T5ExamIndexItem, isCurrent: Boolean, onClick: () -> Unit) {
    val starNum = ProgramStarUtil.starNum(item.point)
    // Uses the same point-below-zero rule as currentIndex: scored stages get the orange border and
    // unscored ones the divider colour.
    val passed = item.point >= 0
    val borderColor = if (passed) colorResource(R.color.orange_neutral) else colorResource(R.color.skin_divide_1)
    val cardShape = RoundedCornerShape(12.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clip(cardShape)
            .background(colorResource(R.color.skin_background_inner))
            .border(1.5.dp, borderColor, cardShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Shows the 1-based position in the list, not any field of the item.
        Text(
            text = (index + 1).toString(),
            color = colorResource(R.color.orange_neutral),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )
        // Weight 1 takes the leftover width, which pushes the optional image to the right edge.
        Column(modifier = Modifier.weight(1f).padding(start = 14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = item.title ?: "",
                    color = colorResource(R.color.skin_text_color_1),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                if (isCurrent) LearnTag()
            }
            // A negative result from starNum hides the star row entirely.
            if (starNum >= 0) StarRow(starNum)
            val subtitle = item.subtitle
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 6.dp),
                    color = colorResource(R.color.skin_text_color_2),
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // The stage image is optional; without a non-empty URL the text column fills the whole
        // width.
        val imgUrl = item.img?.url
        if (!imgUrl.isNullOrEmpty()) {
            AsyncImage(
                model = imgUrl,
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp).size(52.dp),
            )
        }
    }
}

/**
 * Always draws three slots. For example, starCount 2 shows two selected stars and one unselected;
 * any count of 3 or more shows all three selected.
 */
@Composable
private fun StarRow(starCount: Int) {
    Row(
        modifier = Modifier.padding(top = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        for (i in 0 until 3) {
            Image(
                painter = painterResource(
                    if (i < starCount) R.drawable.img_star_sel else R.drawable.img_star_unsel,
                ),
                contentDescription = null,
                modifier = Modifier.padding(end = 3.dp).size(15.dp),
            )
        }
    }
}

/**
 * Marker placed next to the title of the current stage: an orange location icon with a short
 * label.
 */
@Composable
private fun LearnTag() {
    Row(
        modifier = Modifier.padding(start = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(R.drawable.icon_location_orange),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Text(text = "学到这", color = colorResource(R.color.orange_neutral), fontSize = 12.sp)
    }
}
