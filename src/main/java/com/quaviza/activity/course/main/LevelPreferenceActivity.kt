/*
 * Hosts the level preference screen as a Compose view inside a classic Activity. The UI reads
 * LevelPreferenceViewModel.uiState. Each user action goes back either to the view model (level
 * pick, listening and speaking tags, save, marking a test used) or to another screen: the
 * recommendation page, an image gallery of level descriptions, or a web page for the test. Save
 * closes the Activity only after the view model reports success.
 */
package com.quaviza.activity.course.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.BaseWebActivity
import com.quaviza.dialog.VipTipDialog
import com.quaviza.osc.media.ImageGalleryActivity

class LevelPreferenceActivity : BaseActivity() {

    private lateinit var viewModel: LevelPreferenceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A provider scoped to this Activity returns the same view model across configuration
        // changes, so the current selection survives rotation.
        viewModel = ViewModelProvider(this)[LevelPreferenceViewModel::class.java]
        val composeView = ComposeView(this).apply {
            // The composition is disposed when the Activity's lifecycle is destroyed, not when the
            // view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Each new emission of uiState recomposes the screen, so the click lambdas below
                // read the latest state.
                val state by viewModel.uiState.collectAsState()

                LevelPreferenceScreen(
                    state = state,
                    onBackClick = { finish() },
                    onDifficultySelect = viewModel::selectLevel,
                    onListeningSelect = viewModel::toggleListeningTag,
                    onSpeakingSelect = viewModel::toggleSpeakingTag,
                    onSaveClick = {
                        viewModel.save(
                            onSuccess = {
                                Toast.makeText(this@LevelPreferenceActivity, "保存成功", Toast.LENGTH_SHORT)
                                    .show()
                                finish()
                            },
                            onError = { message ->
                                Toast.makeText(this@LevelPreferenceActivity, message, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        )
                    },
                    onRecommendClick = {
                        LevelRecommendationActivity.launch(this@LevelPreferenceActivity)
                    },
                    onLevelInfoClick = {
                        ImageGalleryActivity.show(this@LevelPreferenceActivity, state.cefrLevelDes)
                    },
                    onTestClick = {
                        if (state.evalNumRemain == 0) {
                            // Only a count of exactly zero blocks the test; any other value,
                            // including a negative one, falls through to the else branch.
                            VipTipDialog.showDialog()
                        } else {
                            // The view model records the use before the test page is launched.
                            viewModel.markEvalUsed()
                            BaseWebActivity.launch(this@LevelPreferenceActivity, state.evalUrl)
                        }
                    }
                )
            }
        }

        setContentView(composeView)
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, LevelPreferenceActivity::class.java))
        }
    }
}
