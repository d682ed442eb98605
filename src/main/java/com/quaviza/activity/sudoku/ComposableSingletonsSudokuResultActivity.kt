/*
 * Holds two shared composable lambdas that render fixed 16sp labels inside a Row, for example as a
 * button's content slot. The retry label matches the retry label of the key-expression result
 * screen, taking skin_text_color_1 and SemiBold weight, while the follow-reading label is fixed
 * white with Medium weight.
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
 * Because the object holds single lambda instances, callers pass the same reference on every
 * recomposition, and the resource color is looked up only when the lambda composes.
 */
object ComposableSingletonsSudokuResultActivity {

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
     * RowScope content: the follow-reading evaluation label.
     */
    val followReadingText: @Composable RowScope.() -> Unit = {
        Text(
            "\u8ddf\u8bfb\u8bc4\u6d4b",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
