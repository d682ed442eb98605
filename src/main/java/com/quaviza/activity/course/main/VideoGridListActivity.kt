/*
 * Hosts VideoGridScreen in one of two modes chosen by an intent extra. The companion launch
 * functions write the mode's enum name into the intent, and onCreate reads it back, picks the
 * title and asks a VideoGridListViewModel to load that mode before attaching the Compose UI. The
 * screen redraws from the view model's uiState and sends refresh and load-more requests back to
 * it.
 */
package com.quaviza.activity.course.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.quaviza.activity.BaseActivity

class VideoGridListActivity : BaseActivity() {
    private lateinit var viewModel: VideoGridListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val typeValue = intent.getStringExtra(EXTRA_GRID_TYPE)
        // A missing extra falls back to LISTENING, while an unknown name makes valueOf throw
        // IllegalArgumentException.
        val type = typeValue?.let { GridType.valueOf(it) } ?: GridType.LISTENING
        val title = when (type) {
            GridType.LISTENING -> "视频精听"
            GridType.DUBBING -> "热门配音"
        }

        viewModel = ViewModelProvider(this).get(VideoGridListViewModel::class.java)
        // load runs on every onCreate, including after rotation, where ViewModelProvider returns
        // the same view model instance.
        viewModel.load(type)

        setContentView(ComposeView(this).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState = viewModel.uiState.collectAsState().value
                VideoGridScreen(
                    type = type,
                    title = title,
                    state = uiState,
                    onBackClick = { finish() },
                    onRefresh = { viewModel.refresh() },
                    onLoadMore = { viewModel.loadMore() }
                )
            }
        })
    }

    companion object {
        private const val EXTRA_GRID_TYPE = "grid_type"

        fun launchListening(context: Context) {
            context.startActivity(
                Intent(context, VideoGridListActivity::class.java)
                    .putExtra(EXTRA_GRID_TYPE, GridType.LISTENING.name)
            )
        }

        fun launchDubbing(context: Context) {
            context.startActivity(
                Intent(context, VideoGridListActivity::class.java)
                    .putExtra(EXTRA_GRID_TYPE, GridType.DUBBING.name)
            )
        }
    }
}
