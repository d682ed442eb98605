/*
 * Shows a centred placeholder for an empty list: a 160 dp picture above a short line of text, with
 * fixed gaps around both. Callers pass their own note or get the default.
 */
package com.quaviza.activity.course.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velviria.R

/**
 * Empty-list placeholder of the course tab's lists: the no-data picture with a short note under
 * it.
 */
@Composable
fun NoDateView(text: String = "暂无数据") {
    // Fills the width only, so the height is the sum of its parts: 60 + 160 + 16 dp, the text,
    // then 32 dp.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(60.dp))
        // Decorative picture; only the text is read out.
        Image(painterResource(id = R.drawable.svg_ic_no_data), null, Modifier.size(160.dp))
        Spacer(Modifier.height(16.dp))
        // Centred alignment keeps a note that wraps centred under the picture.
        Text(
            text,
            color = colorResource(id = R.color.skin_text_color_common),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(32.dp))
    }
}
