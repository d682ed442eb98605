/*
 * Plays one media URL, taken from the launching intent, in landscape and resumes where the viewer
 * last stopped. The URL is also part of a SPUtil key. finish() stores msm's position under that
 * key, and onCreate reads it back before initPlayer registers the listener whose onPrepared seeks
 * to it. initPlayer wires the landscape control layer, sets up msm and attaches its player to the
 * view. Every onResume calls play() to start the URL, and on completion the loop toggle decides
 * whether playback restarts or pauses at the start.
 */
package com.quaviza.livestream.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.quaroria.kmedia.IPlayer
import com.quaroria.kmedia.PlayerListener
import com.quaviza.activity.MediaBaseActivity
import com.quaviza.activity.articles.utils.PlayerConfig
import com.quaviza.dialog.AlertDialog
import com.quaviza.manager.ArticleManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.utils.SPUtil
import com.velviria.R
import com.velviria.databinding.ActivityBeforeLiveDetailBinding

class BeforeLiveDetailActivity : MediaBaseActivity() {
    private lateinit var binding: ActivityBeforeLiveDetailBinding
    private lateinit var play_url: String
    private lateinit var loopArticle: ImageView
    /**
     * The restored position is used by the first onPrepared and then reset to 0, so later prepares
     * start normally.
     */
    private var lastPlayPosition: Long =  0
    /**
     * This prefix is joined with play_url, so each URL keeps its own saved position.
     */
    private val KEY_LAST_PLAY_POSITION = "last_play_position_"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        play_url = intent.getStringExtra("play_url") ?: ""
        // The stored value is converted through Number so any numeric type read back becomes a
        // Long; the default 0 makes onPrepared skip seeking.
        lastPlayPosition = (SPUtil.get(KEY_LAST_PLAY_POSITION + play_url, 0L) as Number).toLong()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_before_live_detail)
        binding.lifecycleOwner = this
        initPlayer()
    }

    /**
     * play() runs on each resume, so coming back to the activity starts the URL again.
     */
    override fun onResume() {
        super.onResume()
        play()
    }

    override fun onPause() {
        super.onPause()
        binding.playerView.onPause()
    }

    override fun finish() {
        super.finish()
        // The position is read here, before msm.release() below.
        SPUtil.put(KEY_LAST_PLAY_POSITION + play_url, msm.currentPosition)
        binding.playerView.finish()
        msm.release()
        msm.removeListener(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.playerView.onDestroy()
    }

    /**
     * Cycles the speed 0.6 to 0.8 to 1.0 to 1.4 to 2.0 and back to 0.6; any other current value,
     * such as 2.0 or 1.2, falls to the else branch and becomes 0.6X.
     */
    private fun controlSpeed(speedView: TextView) {
        val speedText: String
        val mPlaybackSpeed = msm.playbackSpeed
        when (mPlaybackSpeed) {
            0.6f -> {
                speedText = "0.8X"
                msm.playbackSpeed = 0.8f
            }
            0.8f -> {
                speedText = "1.0X"
                msm.playbackSpeed = 1.0f
            }
            1.0f -> {
                speedText = "1.4X"
                msm.playbackSpeed = 1.4f
            }
            1.4f -> {
                speedText = "2.0X"
                msm.playbackSpeed = 2.0f
            }
            else -> {
                speedText = "0.6X"
                msm.playbackSpeed = 0.6f
            }
        }
        speedView.text = speedText
    }

    private fun initPlayer() {
        binding.kCtrlLayerLand.findViewById<ImageView>(R.id.i_layer_land_t5_back).setOnClickListener { finish() }
        binding.kCtrlLayerLand.findViewById<ImageView>(R.id.k_switch_control_layer).setOnClickListener { finish() }
        binding.kCtrlLayerLand.findViewById<TextView>(R.id.i_layer_land_t5_speed).setOnClickListener {
            controlSpeed(it as TextView)
        }
        binding.kCtrlLayerLand.findViewById<TextView>(R.id.i_layer_land_t5_rewind).setOnClickListener {
            msm.fastForwardRewind(-5000)
        }
        binding.kCtrlLayerLand.findViewById<TextView>(R.id.i_layer_land_t5_fast_forward).setOnClickListener {
            msm.fastForwardRewind(5000)
        }
        val loop_article = binding.kCtrlLayerLand.findViewById<ImageView>(R.id.loop_article)
        // The toggle starts from PlayerConfig, and each tap flips it and writes the new value
        // back.
        loop_article.isSelected = PlayerConfig.getInstance().isLoopSingleVideo()
        loop_article.setOnClickListener {
            it.isSelected = !it.isSelected
            PlayerConfig.getInstance().setLoopSingleVideo(it.isSelected)
        }
        // This is kept in a field because onCompletion checks its selected state to decide whether
        // to loop.
        loopArticle = loop_article;
        binding.kCtrlLayerLand.findViewById<ImageView>(R.id.i_layer_land_t5_download).visibility = View.GONE
        binding.kCtrlLayerLand.findViewById<ImageView>(R.id.i_layer_land_t5_share).visibility = View.GONE

        binding.kCtrlGroup.setSeekDispatcher { player, timeMs ->
            player.seekTo(timeMs)
            return@setSeekDispatcher true
        }
        // Any earlier media held by msm is released before initMedia sets it up again.
        msm.release()
        msm.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        msm.addListener(object : PlayerListener() {
            override fun onPrepared() {
                super.onPrepared()
                // Resume from the saved position once, if it lies within the media
                if (lastPlayPosition > 0 && lastPlayPosition < msm.duration() ) {
                    // Example: a saved 30000 with a duration of 60000 seeks to 30000, while a
                    // saved 60000 or more is left unused.
                    msm.seekTo(lastPlayPosition)
                    lastPlayPosition = 0
                }
            }

            // When looping, playback restarts at 0 and COMPLETION_HANDLED is returned; otherwise
            // the media rewinds to 0, pauses, and the result of super is returned.
            override fun onCompletion(): Int {
                if (loopArticle.isSelected) {
                    if (msm != null) {
                        msm.seekTo(0)
                        msm.play()
                    }
                    return IPlayer.COMPLETION_HANDLED
                } else {
                    msm.seekTo(0);
                    msm.pause()
                    return super.onCompletion()
                }
            }
        })
        // The view gets msm's player only after initMedia and the listener are set up, and is then
        // switched to landscape.
        binding.playerView.setPlayer(msm.player())
        binding.playerView.setOrientationHelper(this, 2)
        binding.playerView.orientationHelper.goLandscape()
    }

    private fun play() {
        // A resume position held by the view's auto play/pause helper is queued with seekToPending
        // before the URL is started.
        if (binding.playerView.autoPlayPauseHelper.haveResumePosition()) {
            msm.seekToPending(binding.playerView.autoPlayPauseHelper.resumePosition)
        }
        try {
            // When this check is true, playback waits for the dialog's positive button and then
            // goes through playWithProxy, while the negative button passes no action. Any
            // exception from parsing or starting playback is swallowed.
            if (ArticleManager.isShowNotWifiReminder()) {
                AlertDialog(context).builder().setTitle("提示")
                    .setMsg("现在是非WIFI网络,还要继续播放吗?").setNegativeButton("取消", null)
                    .setPositiveButton("播放") { msm.playWithProxy(Uri.parse(play_url)) }.show()
            } else {
                msm.play(Uri.parse(play_url))
            }
        } catch (ignored: Exception) {
        }

    }

}
