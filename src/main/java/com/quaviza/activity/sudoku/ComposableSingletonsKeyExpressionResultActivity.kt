/*
 * Holds two shared composable lambdas that render fixed 16sp labels inside a Row, for example as a
 * button's content slot. The retry label reads its color from the skin_text_color_1 resource and
 * uses SemiBold weight, while the back label is fixed white with Medium weight.
 */
package com.quaviza.activity.sudoku

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.velviria.R

/**
 * As an object, each lambda is created once and reused by every caller, and colorResource is read
 * inside the lambda, so the color is resolved at each composition.
 */
object ComposableSingletonsKeyExpressionResultActivity {

    /**
     * RowScope content: the retry label.
     */
    val retryText: @Composable RowScope.() -> Unit = {
        Text(
            "\u91cd\u65b0\u6311\u6218",
            color = colorResource(R.color.skin_text_color_1),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * RowScope content: the back label.
     */
    val backText: @Composable RowScope.() -> Unit = {
        Text(
            "\u8fd4\u56de",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
