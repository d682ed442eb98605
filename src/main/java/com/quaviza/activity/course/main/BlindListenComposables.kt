/*
 * Supplies three composable slots that take a SliderState and suit a Material3 slider. Two are
 * round thumbs in blue_neutral, one a ring with a white centre and one solid. The third is a thin
 * gray track whose blue part grows with the slider's value.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.quaviza.activity.course.main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.velviria.R

/**
 * Both thumbs ignore the slider state they are given and sit 2dp below their layout slot.
 */
internal val blueRingDot: @Composable (SliderState) -> Unit = {
    Box(
        modifier = Modifier
            .size(12.dp)
            .offset(y = 2.dp)
            .border(2.dp, colorResource(R.color.blue_neutral), CircleShape)
            .background(Color.White, CircleShape)
    )
}

internal val blueDot: @Composable (SliderState) -> Unit = {
    Box(
        modifier = Modifier
            .size(10.dp)
            .offset(y = 2.dp)
            .background(colorResource(R.color.blue_neutral), CircleShape)
    )
}

/**
 * The 1dp gray line spans the full width, and the fill is aligned to its start, so progress grows
 * from left to right.
 */
internal val sliderTrack: @Composable (SliderState) -> Unit = { sliderState ->
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(colorResource(R.color.gray), CircleShape),
        contentAlignment = Alignment.CenterStart
    ) {
        // The fill uses sliderState.value directly as its width fraction, so a value of 0.25
        // covers the left quarter. It only lines up with the thumb when the slider's range is 0 to
        // 1.
        Box(
            modifier = Modifier
                .fillMaxWidth(sliderState.value)
                .fillMaxHeight()
                .background(colorResource(R.color.blue_neutral), CircleShape)
        )
    }
}
