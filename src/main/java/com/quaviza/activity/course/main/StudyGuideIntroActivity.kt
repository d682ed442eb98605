/*
 * Shows a Compose study-guide intro screen built from a list of images supplied by the caller.
 * launch turns the list into a JSON string extra, and onCreate parses it back with a TypeToken so
 * that the generic list type survives. The parsed list then goes to StudyGuideIntroScreen, whose
 * next action finishes the activity.
 */
package com.quaviza.activity.course.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.gson.reflect.TypeToken
import com.quaviza.activity.BaseActivity
import com.quaviza.http.InitConfig
import com.news.utils.JsonFactory

class StudyGuideIntroActivity : BaseActivity() {

    companion object {
        private const val EXTRA_IMAGES = "images"

        fun launch(context: Context, images: List<InitConfig.Image>) {
            val intent = Intent(context, StudyGuideIntroActivity::class.java)
            intent.putExtra(EXTRA_IMAGES, JsonFactory.toJson(images))
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val imagesJson = intent.getStringExtra(EXTRA_IMAGES) ?: ""
        // A missing or empty extra, or a parse result of null, falls back to an empty list, so the
        // screen always gets a non-null list.
        val images = if (imagesJson.isNotEmpty()) {
            JsonFactory.fromJson<List<InitConfig.Image>>(
                imagesJson,
                object : TypeToken<List<InitConfig.Image>>() {}.type
            ) ?: emptyList()
        } else emptyList()

        val composeView = ComposeView(this).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        composeView.setContent {
            StudyGuideIntroScreen(
                images = images,
                onNextClick = { finish() }
            )
        }
        setContentView(composeView)
    }
}
