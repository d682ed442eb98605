/*
 * Screen that lists a guide's words and lets the user play the guide audio whole, play one word's
 * time segment, or play a single word's pronunciation. A single LocalPlayer is shared by every
 * control, and compose-backed state fields carry playback and selection into
 * GuideWordPreviewScreen. The word list comes from GuideWordPreviewViewModel. Clicks set the
 * segment bounds first and then start playback. The player listener reads those bounds to seek on
 * prepare, to update segment progress and to pause at the segment end. The companion launch writes
 * the same extra keys that onCreate reads.
 */
package com.quaviza.activity.course.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.quaroria.kmedia.PlayerListener
import com.quaviza.activity.BaseActivity
import com.quaviza.manager.ArticleManager
import com.quaviza.manager.PlayWordManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer

/**
 * 导听单词试听页面
 */
class GuideWordPreviewActivity : BaseActivity() {

    /**
     * Both are assigned in onCreate, and onDestroy depends on player having been set there.
     */
    private lateinit var viewModel: GuideWordPreviewViewModel
    private lateinit var player: LocalPlayer

    // 播放状态
    private val isPlaying = mutableStateOf(false)
    /**
     * Segment bounds are in the same units as the player's progress position; begin 0 and end 0
     * mean no segment.
     */
    private val segmentBegin = mutableStateOf(0L)
    private val segmentEnd = mutableStateOf(0L)
    private val segmentProgress = mutableStateOf(0f)
    private val playingWord = mutableStateOf("")
    private val playingAccent = mutableStateOf(0)
    private val isPlayingWordAudio = mutableStateOf(false)
    /**
     * Plain field rather than compose state because no UI reads it; it only drives the word-audio
     * reset in onStateChanged.
     */
    private var wordAudioStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val guideId = intent.getIntExtra("guide_id", 0)
        val subId = intent.getIntExtra("sub_id", 0)
        val newsId = intent.getIntExtra("news_id", 0)
        intent.getStringExtra("thumb")
        val title = intent.getStringExtra("title") ?: ""

        player = LocalPlayer(this, ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        player.addListener(object : PlayerListener() {
            override fun onStateChanged(playbackState: Int) {
                super.onStateChanged(playbackState)
                isPlaying.value = player.isPlaying
                if (!player.isPlaying) {
                    segmentProgress.value = 0f
                    // The word selection is cleared only after a playing state was seen while word
                    // audio was flagged, so a stop reported before the word audio begins leaves
                    // the selection in place.
                    if (wordAudioStarted && isPlayingWordAudio.value) {
                        playingWord.value = ""
                        playingAccent.value = 0
                        isPlayingWordAudio.value = false
                        wordAudioStarted = false
                    }
                } else if (isPlayingWordAudio.value) {
                    wordAudioStarted = true
                }
            }

            override fun onPrepared() {
                super.onPrepared()
                // Every newly prepared source starts at segmentBegin, which keeps the last clicked
                // segment's start, or 0 once word audio is requested.
                player.seekTo(segmentBegin.value)
            }

            override fun onPlayProgress(position: Long, duration: Long): Boolean {
                val begin = segmentBegin.value
                val end = segmentEnd.value
                // Example: begin 1000, end 3000 and position 2000 give progress
                // (2000-1000)/(3000-1000) = 0.5; positions outside the range leave progress
                // unchanged.
                if (0 <= begin && begin < end) {
                    if (begin <= position && position <= end) {
                        val total = (end - begin).toFloat()
                        val cur = (position - begin).toFloat()
                        segmentProgress.value = cur / total
                    }
                }
                // Stops playback at the segment end; requiring end of at least 1 means word audio,
                // which sets end to 0, is never cut off.
                if (1 <= end && end <= position && player.isPlaying) {
                    player.pause()
                    segmentProgress.value = 0f
                }
                return super.onPlayProgress(position, duration)
            }
        })

        // The provider keys the view model to this activity, and the list load is requested on
        // each onCreate.
        viewModel = ViewModelProvider(this)[GuideWordPreviewViewModel::class.java]
        viewModel.loadGuideWordList(guideId, subId, newsId)

        val composeView = ComposeView(this).apply {
            // Disposes the composition when the activity's lifecycle is destroyed, before
            // onDestroy releases the player.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.uiState.collectAsState()
                GuideWordPreviewScreen(
                    state = uiState,
                    title = title,
                    player = player,
                    isPlaying = isPlaying.value,
                    progress = segmentProgress.value,
                    begin = segmentBegin.value,
                    end = segmentEnd.value,
                    selectedWord = playingWord.value,
                    selectedIndex = playingAccent.value,
                    onBack = { finish() },
                    onPlayClick = {
                        val url = (uiState as? GuideWordPreviewUiState.Content)?.playurl ?: ""
                        if (url.isNotEmpty()) {
                            // Starting again goes through onPrepared, which seeks to the stored
                            // segment start instead of the beginning.
                            if (player.isPlaying) {
                                player.pause()
                            } else {
                                player.play(Uri.parse(ArticleManager.extractPath(url, 0)))
                            }
                        }
                    },
                    onWordClick = { word ->
                        val content = uiState as? GuideWordPreviewUiState.Content
                        val url = content?.playurl ?: ""
                        if (url.isNotEmpty() && word.begin >= 0) {
                            // Words with a negative begin are ignored, and the word-audio flag is
                            // cleared so the listener treats this playback as a segment.
                            segmentBegin.value = word.begin
                            segmentEnd.value = word.end
                            segmentProgress.value = 0f
                            playingWord.value = ""
                            playingAccent.value = 0
                            isPlayingWordAudio.value = false
                            player.play(Uri.parse(ArticleManager.extractPath(url, 0)))
                        }
                    },
                    onWordPlay = { word, accent ->
                        segmentBegin.value = 0L
                        segmentEnd.value = 0L
                        playingWord.value = word.word
                        playingAccent.value = accent
                        isPlayingWordAudio.value = true
                        PlayWordManager.play(player, word.word, accent)
                    },
                    onStartClick = {
                        val content = uiState as? GuideWordPreviewUiState.Content
                        BlindListenActivity.launch(
                            this@GuideWordPreviewActivity,
                            content?.newsId ?: newsId,
                            content?.catid ?: 0,
                            guideId,
                            subId,
                            title
                        )
                    },
                )
            }
        }
        setContentView(composeView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing here ends all playback that the listener and the click handlers started.
        player.release()
    }

    companion object {
        fun launch(
            context: Context,
            guideId: Int,
            subId: Int,
            newsId: Int,
            thumb: String = "",
            title: String = ""
        ) {
            // The keys must match those read in onCreate; thumb is passed but only read there
            // without being used.
            val intent = Intent(context, GuideWordPreviewActivity::class.java)
            intent.putExtra("guide_id", guideId)
            intent.putExtra("sub_id", subId)
            intent.putExtra("news_id", newsId)
            intent.putExtra("thumb", thumb)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
