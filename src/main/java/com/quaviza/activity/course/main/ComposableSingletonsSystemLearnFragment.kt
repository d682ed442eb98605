/*
 * Holds reusable pieces of lazy-list item content as composable lambdas with a LazyItemScope
 * receiver, kept as fields of one singleton object so each piece is created once rather than at
 * every recomposition. Two pairs of spacers pad the top and bottom of a guide list and a system
 * list, and two placeholder cards share one layout and differ only in their message. Because the
 * fields are var, a caller that reads one gets whatever lambda it holds at that moment.
 */
package com.quaviza.activity.course.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velviria.R

internal object ComposableSingletonsSystemLearnFragment {
    /**
     * Gives 14 dp of space before the first real item.
     */
    internal var guideTopSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(14.dp))
    }

    // Placeholder card shown while the camp list is loading
    internal var guideLoadingPlaceholder: @Composable LazyItemScope.() -> Unit = {
        Column(
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(12.dp, 12.dp))
                .background(colorResource(id = R.color.skin_background_inner)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The card above passes only two radii to RoundedCornerShape, so only its top corners
            // are rounded at 12 dp and the bottom corners stay square. Its content stacks 60 dp of
            // space, a 160 dp image and 16 dp of space, which puts the message 236 dp below the
            // card's top edge.
            Spacer(Modifier.height(60.dp))
            // A null content description marks the image as decorative, so accessibility services
            // skip it and read only the text.
            Image(painterResource(id = R.drawable.svg_ic_no_data), null, Modifier.size(160.dp))
            Spacer(Modifier.height(16.dp))
            Text(
                "训练营加载中，请稍候…",
                color = colorResource(id = R.color.skin_text_color_common),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
    }

    // Placeholder card shown when the current level has no camp yet
    internal var guideEmptyPlaceholder: @Composable LazyItemScope.() -> Unit = {
        Column(
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(12.dp, 12.dp))
                .background(colorResource(id = R.color.skin_background_inner)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(60.dp))
            Image(painterResource(id = R.drawable.svg_ic_no_data), null, Modifier.size(160.dp))
            Spacer(Modifier.height(16.dp))
            // The newline splits the message into two lines, and each line is centred on its own.
            Text(
                "当前级别训练营正在研发中，稍后上线...\n敬请期待！",
                color = colorResource(id = R.color.skin_text_color_common),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Gives 32 dp below the last item, which is more than twice the 14 dp top gap.
     */
    internal var guideBottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(32.dp))
    }

    /**
     * This gives the same 14 dp gap as guideTopSpacer.
     */
    internal var systemTopSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(14.dp))
    }

    /**
     * Matches the 32 dp of guideBottomSpacer.
     */
    internal var systemBottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(32.dp))
    }
}
