/*
 * Hosts a Compose screen for one news item. It reads ids from the launching intent, creates a
 * local player and a view model, starts loading data for the news id, then renders the view
 * model's UI state with the player and ids. The companion launch writes the extra keys that
 * onCreate reads, and onDestroy releases the player.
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
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer

class BlindListenActivity : BaseActivity() {

    private lateinit var viewModel: BlindListenViewModel
    private lateinit var player: LocalPlayer

    private var guideId: Int = 0
    private var subId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to 0, so loadData gets 0 when no news id was passed.
        val newsId = intent.getIntExtra("news_id", 0)
        val catid = intent.getIntExtra("catid", 0)
        guideId = intent.getIntExtra("guide_id", 0)
        subId = intent.getIntExtra("sub_id", 0)

        player = LocalPlayer(this, ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        viewModel = ViewModelProvider(this)[BlindListenViewModel::class.java]
        viewModel.loadData(newsId)

        val composeView = ComposeView(this).apply {
            // The composition is kept until the view tree's lifecycle is destroyed, not disposed
            // when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState recomposes the screen each time uiState emits a new value.
                val uiState = viewModel.uiState.collectAsState().value
                BlindListenScreen(
                    uiState,
                    player,
                    { finish() },
                    newsId,
                    catid,
                    guideId,
                    subId
                )
            }
        }
        setContentView(composeView)
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    companion object {
        /**
         * Guide and sub ids default to 0, the same value onCreate uses when those extras are
         * absent.
         */
        fun launch(context: Context, newsId: Int, catid: Int, guideId: Int = 0, subId: Int = 0, title: String = "") {
            val intent = Intent(context, BlindListenActivity::class.java)
            intent.putExtra("news_id", newsId)
            intent.putExtra("catid", catid)
            intent.putExtra("guide_id", guideId)
            intent.putExtra("sub_id", subId)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
