/*
 * Shows the level recommendation screen by hosting a Compose view inside a classic activity. State
 * flows one way, from the view model's uiState into LevelRecommendationScreen. The screen's back
 * and selection callbacks flow back to finish() or to the view model's selection methods.
 */
package com.quaviza.activity.course.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.quaviza.activity.BaseActivity

class LevelRecommendationActivity : BaseActivity() {

    private lateinit var viewModel: LevelRecommendationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the view model to this activity lets a recreated activity reuse the same
        // instance, so its load request is not sent again.
        viewModel = ViewModelProvider(this)[LevelRecommendationViewModel::class.java]
        val composeView = ComposeView(this).apply {
            // Ties disposal of the composition to the hosting view tree's lifecycle, which ends
            // when the activity is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each new value emitted by the flow triggers a recomposition of the screen.
                val uiState by viewModel.uiState.collectAsState()
                LevelRecommendationScreen(
                    state = uiState,
                    onBack = { finish() },
                    onCategorySelected = viewModel::selectCategory,
                    onSubSelected = viewModel::selectSubOption,
                )
            }
        }
        setContentView(composeView)
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, LevelRecommendationActivity::class.java))
        }
    }
}
