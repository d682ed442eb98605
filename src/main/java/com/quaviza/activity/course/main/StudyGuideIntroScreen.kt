/*
 * Lays out the guide introduction as a full-screen column: a scrolling list of remote pictures
 * takes all the height left over, and a fixed 48 dp button sits under it. Coil loads each picture
 * with a crossfade, and its box is sized from the config's w and h before the bytes arrive, so
 * rows do not jump as images load. The button only calls onNextClick, so the caller decides what
 * happens next.
 */
package com.quaviza.activity.course.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.quaviza.http.InitConfig
import com.velviria.R

/**
 * 学习指南介绍：the intro pictures from the start-up config, full width one under another (each
 * keeps its w:h ratio), with a button at the bottom that closes the page.
 */
@Composable
fun StudyGuideIntroScreen(
    images: List<InitConfig.Image>,
    onNextClick: () -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.skin_background_inner))
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // weight(1f) gives the list whatever height the button leaves, so the button stays visible
        // however many pictures there are.
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
            items(images) { image ->
                // Without a size the picture is shown square until it loads.
                val ratio = if (image.w > 0 && image.h > 0) image.w.toFloat() / image.h else 1f
                // FillWidth scales the picture to the full width. Because the box already has the
                // picture's own w:h, nothing is cropped or letterboxed.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(image.url)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(ratio)
                )
            }
        }
        // The padded box keeps the button 16 dp from the sides and 12 dp from the list above and
        // the navigation bar below.
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
            Button(
                onClick = onNextClick,
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.blue_neutral)),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
            ) {
                Text("我知道了", color = colorResource(R.color.white), fontSize = 16.sp)
            }
        }
    }
}
