/*
 * Shows a promotional picture in a centered, full-width dialog with a transparent window, drawn
 * with Compose: a close icon sits at the right, above the image loaded from pic.banner. Tapping
 * outside or tapping the icon only dismisses the dialog; tapping the image dismisses it and then
 * calls onImgClick.
 */
package com.quaviza.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams

import androidx.appcompat.app.AppCompatDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.quaviza.entity.RecommendPic
import com.velviria.R

class ActivityDialog(val c: Context, val pic: RecommendPic, val onImgClick:()->Unit) : AppCompatDialog(c) {
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a window, nothing is set up, not even the content view.
        val window = window ?: return
        setCanceledOnTouchOutside(true)
        // The transparent background leaves only the icon and image visible, while the window
        // spans the full width and wraps the Compose content's height.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.attributes.height = LayoutParams.WRAP_CONTENT
        window.attributes.width = LayoutParams.MATCH_PARENT
        window.attributes.gravity = Gravity.CENTER
        setContentView(ComposeView(c).apply {
            setContent {
                // End alignment puts the 30dp close icon at the right edge, 10dp above the image.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    Image(painter = painterResource(id = R.drawable.svg_baby_tip_close), contentDescription = "", modifier = Modifier
                        .size(30.dp)
                        .clickable {
                            dismiss()
                        })
                    Spacer(modifier = Modifier.height(10.dp))
                    // FillWidth scales the image to the dialog width, so its height follows the
                    // picture's aspect ratio.
                    AsyncImage(model = pic.banner, contentDescription = "", modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // dismiss is called before onImgClick, so the dialog is already
                            // closing when the callback runs.
                            dismiss()
                            onImgClick.invoke()
                        }, contentScale = ContentScale.FillWidth)
                }
            }
        })
    }
}
