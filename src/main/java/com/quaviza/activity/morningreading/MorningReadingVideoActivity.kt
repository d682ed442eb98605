/*
 * Plays the media at the URL passed to launch through the player `msm`, held in landscape, and
 * resumes at a position saved in SPUtil under a key built from that URL. onCreate reads the URL
 * and saved position, then initPlayer wires the landscape control layer and registers a listener
 * on `msm`; onResume calls play each time. When playback completes, the id in news_id is sent to
 * the server as a history record, and the listen-again and test buttons appear unless looping is
 * on. finish stores the current position and then releases the player.
 */
package com.quaviza.activity.morningreading

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.IPlayer
import com.quaroria.kmedia.PlayerListener
import com.quaviza.activity.MediaBaseActivity
import com.quaviza.activity.articles.utils.PlayerConfig
import com.quaviza.activity.course.listener.TrainingCommitManager
import com.quaviza.activity.course.periodical.PeriodicalExamActivity
import com.quaviza.dialog.AlertDialog
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.observa.RxStation
import com.quaviza.utils.SPUtil
import com.velviria.R
import com.velviria.databinding.ActivityMorningReadingVideoBinding
import com.news.utils.JsonFactory

class MorningReadingVideoActivity : MediaBaseActivity() {
    private lateinit var play_url: String

    private var lastPlayPosition: Long = 0

    private lateinit var loopArticle: ImageView

    /**
     * Prefix joined with play_url, so each URL keeps its own saved position.
     */
    private val KEY_LAST_PLAY_POSITION = "last_play_position_"

    private lateinit var binding:ActivityMorningReadingVideoBinding

    companion object {
        /**
         * launch sets only play_url; these shared values are read when the test opens and when a
         * completion is submitted, and keep whatever was last assigned ("" and 0 until then).
         */
        var news_id:String = ""
        var catid:Int = 0

        fun launch(context: Context, playUrl: String) {
            val intent = Intent(context, MorningReadingVideoActivity::class.java)
            intent.putExtra("play_url", playUrl)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extra, the URL is empty and the position key is just the prefix.
        play_url = intent.getStringExtra("play_url") ?: ""
        // The stored value is cast to Number before toLong; the default 0L means nothing is saved,
        // which onPrepared skips.
        lastPlayPosition = (SPUtil.get(KEY_LAST_PLAY_POSITION+play_url,0L) as Number).toLong()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_morning_reading_video)
        binding.lifecycleOwner = this

        initPlayer();

        binding.tvListenAgain.setOnClickListener {
            binding.tvListenAgain.visibility = View.GONE
            binding.tvTest.visibility = View.GONE

            // Replays from the beginning, not from the saved position.
            msm.seekTo(0L)
            play()
                                                  }

        binding.tvTest.setOnClickListener{
            binding.tvListenAgain.visibility = View.GONE
            binding.tvTest.visibility = View.GONE

            PeriodicalExamActivity.launch(context,
                                          catid,
                                          news_id,
                                          -1,
                                          5,
                                          false,
                                          0,
                                          TrainingCommitManager.MORNING_READING_TYPE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate and any return from the
        // exam screen.
        play()
    }

    override fun onPause() {
        super.onPause()
        binding.playerView.onPause()
    }

    override fun finish() {
        super.finish()
        // The position is read here, before release() below.
        SPUtil.put(KEY_LAST_PLAY_POSITION+play_url,msm.currentPosition)
        binding.playerView.finish()
        msm.release()
        msm.removeListener(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.playerView.onDestroy()
    }

    /**
     * Cycles 0.6 → 0.8 → 1.0 → 1.4 → 2.0 → 0.6 using exact float matches; any other speed, such as
     * 1.25, falls to 0.6X.
     */
    private fun controlSpeed(speedView: TextView) {
        val playbackSpeed = msm.playbackSpeed
        val speed: String
        if (playbackSpeed == 0.6f) {
            msm.playbackSpeed = 0.8f
            speed = "0.8X"
        } else if (playbackSpeed == 0.8f) {
            msm.playbackSpeed = 1.0f
            speed = "1.0X"
        } else if (playbackSpeed == 1.0f) {
            msm.playbackSpeed = 1.4f
            speed = "1.4X"
        } else if (playbackSpeed == 1.4f) {
            msm.playbackSpeed = 2.0f
            speed = "2.0X"
        } else {
            msm.playbackSpeed = 0.6f
            speed = "0.6X"
        }
        speedView.text = speed
    }

    private fun initPlayer() {
        binding.kCtrlLayerLand.findViewById<ImageView>(R.id.i_layer_land_t5_back).setOnClickListener { finish() }
        binding.kCtrlLayerLand.findViewById<ImageView>(R.id.k_switch_control_layer).setOnClickListener { finish() }
        binding.kCtrlLayerLand.findViewById<TextView>(R.id.i_layer_land_t5_speed).setOnClickListener {  controlSpeed(it as TextView) }
        // The rewind and fast-forward buttons move by 5000 ms each way.
        binding.kCtrlLayerLand.findViewById<TextView>(R.id.i_layer_land_t5_rewind).setOnClickListener { msm.fastForwardRewind(-5 * 1000L) }
        binding.kCtrlLayerLand.findViewById<TextView>(R.id.i_layer_land_t5_fast_forward).setOnClickListener { msm.fastForwardRewind(5 * 1000L) }
        loopArticle = binding.kCtrlLayerLand.findViewById<ImageView>(R.id.loop_article)
        // The loop flag is kept in PlayerConfig's shared instance, so it carries over to later
        // screens that read it.
        loopArticle.isSelected = PlayerConfig.getInstance().isLoopSingleVideo
        loopArticle.setOnClickListener {
                                           it.isSelected = !it.isSelected
                                           PlayerConfig.getInstance().isLoopSingleVideo = it.isSelected
                                       }
        binding.kCtrlLayerLand.findViewById<ImageView>(R.id.i_layer_land_t5_download).visibility = View.GONE
        binding.kCtrlLayerLand.findViewById<ImageView>(R.id.i_layer_land_t5_share).visibility = View.GONE

        // Seeks go straight to the player, and returning true marks the seek as handled.
        binding.kCtrlGroup.setSeekDispatcher { player, position ->
            player.seekTo(position)
            return@setSeekDispatcher true
        }

        // Any earlier media is released before initMedia and the new listener are set up.
        msm.release()
        msm.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE,1)
        msm.addListener(object : PlayerListener() {
            override fun onPrepared() {
                super.onPrepared()
                binding.tvListenAgain.visibility = View.GONE
                binding.tvTest.visibility = View.GONE
                // The saved position is used only if it lies inside the media: 30000 ms with a
                // 20000 ms duration is ignored. It is then cleared so later prepares start
                // normally.
                if (lastPlayPosition > 0 && lastPlayPosition < msm.duration()) {
                    msm.seekTo(lastPlayPosition)
                    lastPlayPosition = 0
                }
            }

            override fun onCompletion(): Int {
                // The record is submitted on every completion, including each pass of a loop.
                submitPlayingRecord(news_id)

                binding.tvListenAgain.visibility = View.VISIBLE
                binding.tvTest.visibility = View.VISIBLE

                // When looping, playback restarts from 0 and COMPLETION_HANDLED is returned.
                // Otherwise the player rewinds, pauses, and leaves the two buttons visible.
                if (loopArticle.isSelected) {
                    msm?.seekTo(0L)
                    msm?.play()
                    return IPlayer.COMPLETION_HANDLED
                } else {
                    msm.seekTo(0L)
                    msm.pause()
                }
                return super.onCompletion()
            }
        })

        val playerView = binding.playerView
        playerView.setPlayer(msm.player());
        playerView.setOrientationHelper(this, 2);
        playerView.orientationHelper.goLandscape();
    }

    /**
     * 提交晨听记录
     */
    private fun submitPlayingRecord(id:String) {
        // The server takes a list under "ids", so the single id is wrapped, e.g. ["123"].
        val list = ArrayList<String>().apply {
            add(id)
        }
        val json = JsonObject()
        json.add("ids", JsonFactory.toJsonTree(list))
        JVolleyUtils.getInstance().send("v9_news_morningreadingdrilladdhistory", json, object : RequestCallBack<JsonElement?>() {
            override fun onSuccess(info: ResponseInfo<JsonElement?>) {
                // On success the id is posted on a bus named after the request.
                RxStation.bus<String>("v9_news_morningreadingdrilladdhistory").send(id)
                            }
        })
    }

    private fun play() {
        // A resume position held by the view's helper is queued as a pending seek before playback
        // starts.
        if (binding.playerView.autoPlayPauseHelper.haveResumePosition()) {
            msm.seekToPending(binding.playerView.autoPlayPauseHelper.resumePosition)
        }
        try {
            // On a non-WIFI network, playback starts only if the user taps the positive button,
            // and then it goes through playWithProxy. Cancel leaves it stopped.
            if (ArticleManager.isShowNotWifiReminder()) {
                AlertDialog(context).builder()
                    .setTitle("提示")
                    .setMsg("现在是非WIFI网络,还要继续播放吗?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("播放") {
                        msm.playWithProxy(Uri.parse(play_url))
                                              }
                    .show()
            } else {
                msm.play(Uri.parse(play_url))
            }
        } catch (e: Exception) {
            // A failure to start playback is logged and a toast is shown; the exception is not
            // passed on.
            e.printStackTrace()
            showToast("播放失败")
        }
    }
}
