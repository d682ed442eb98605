/*
 * Provides three shared composable lambdas for a result screen: one drawn from a Material3
 * SliderState, and two 16sp Row labels. The ranking label takes text_color_1 and sets no font
 * weight, so the default weight applies, while the key-point label is fixed white.
 */
package com.quaviza.activity.sudoku

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velviria.R

/**
 * The slider lambda needs the opt-in because SliderState is an experimental Material3 type. In its
 * modifier chain, size fixes a 12dp square, offset then moves it 2dp down without changing its
 * measured size, and background, applied after offset, draws the white rounded square with 4dp
 * corners at that shifted place.
 */
object ComposableSingletonsTrainingCampFollowReadingResultActivity {

    /**
     * Slider content: a small white rounded square, shifted down by 2dp.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val sliderMarkBox: @Composable (SliderState) -> Unit = {
        Box(
            modifier = Modifier
                .size(12.dp)
                .offset(y = 2.dp)
                .background(color = Color.White, shape = RoundedCornerShape(4.dp))
        )
    }

    /**
     * RowScope content: the ranking label.
     */
    val rankingTitle: @Composable RowScope.() -> Unit = {
        Text(
            text = "\u6392\u884c\u699c",
            color = colorResource(R.color.text_color_1),
            fontSize = 16.sp
        )
    }

    /**
     * RowScope content: the key-expression retelling label.
     */
    val keyPointText: @Composable RowScope.() -> Unit = {
        Text(
            text = "\u91cd\u70b9\u8868\u8fbe\u590d\u8ff0",
            color = Color.White,
            fontSize = 16.sp
        )
    }
}
