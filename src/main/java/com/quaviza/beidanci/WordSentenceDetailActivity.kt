/*
 * Shows one example sentence with the given word highlighted, its translation and an optional
 * source title, and plays the sentence's audio. onCreate reads the word and sentence from the
 * intent that launch builds and binds the views. It then creates the player and starts playback
 * right away. The play and pause buttons drive that same player. Tapping a word in the sentence
 * opens a lookup dialog that is built on the first tap and reused after that.
 */
package com.quaviza.beidanci

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.beidanci.entity.SentenceMp3
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActivityReciteWordSentenceDetailBinding
import com.evbedor.lib.widget.ExtractWordTextView

class WordSentenceDetailActivity : BaseActivity(), View.OnClickListener,
    ExtractWordTextView.OnClickWordListener {

    companion object {
        /**
         * Both extras are required, because onCreate reads them with !!. Starting this screen any
         * other way without them throws in onCreate.
         */
        fun launch(context: Context, word: String, sentence: SentenceMp3) {
            context.startActivity(
                Intent(context, WordSentenceDetailActivity::class.java)
                    .putExtra("word", word)
                    .putExtra("sentence", sentence)
            )
        }
    }

    private lateinit var word: String
    private lateinit var sentence: SentenceMp3
    private lateinit var binding: ActivityReciteWordSentenceDetailBinding
    /**
     * Assigned in initPlayer. onClick and onDestroy use it without a check, so they rely on
     * initPlayer having run in onCreate.
     */
    private lateinit var videoPlayer: LocalPlayer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActivityReciteWordSentenceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        word = intent.getStringExtra("word")!!
        sentence = intent.getParcelableExtra("sentence")!!
        binding.tvSentence.setText(
            SpannableUtils.setWordColor(
                sentence.en,
                word,
                BaseApplication.getThemeColor(R.color.green_light)
            )
        )
        binding.tvSentenceCn.text = sentence.cn
        // The source line is filled and made clickable only when the sentence has a non-empty
        // title. Otherwise it keeps its layout text and has no listener.
        if (!TextUtils.isEmpty(sentence.title)) {
            binding.tvSource.text = "--摘自《${sentence.title}》"
            binding.tvSource.setOnClickListener(this)
        }
        binding.ivBack.setOnClickListener(this)
        binding.kPlay.setOnClickListener(this)
        binding.kPause.setOnClickListener(this)
        binding.tvSentence.setOnClickWordListener(this)
        // Order matters: playVideo reads the lateinit videoPlayer, so initPlayer must run first.
        initPlayer()
        playVideo()
    }

    private fun initPlayer() {
        videoPlayer = LocalPlayer(this, ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        binding.playerView.setPlayer(videoPlayer)
        binding.playerView.setOrientationHelper(null, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player created in initPlayer, then the view it was attached to.
        videoPlayer.release()
        binding.playerView.onDestroy()
    }

    private fun playVideo() {
        // The play button calls this again with the same voice URI, so each press goes through
        // playWithProxy rather than a resume call.
        videoPlayer.playWithProxy(Uri.parse(sentence.voice))
    }

    override fun onClick(v: View?) {
        if (v == binding.ivBack) {
            finish()
        } else if (v == binding.kPlay) {
            playVideo()
        } else if (v == binding.kPause) {
            videoPlayer.pause()
        }
    }

    private var extractWordDialog: ExtractWordDialog? = null
    /**
     * A null or empty word is ignored. The dialog is created lazily with the tapped view's
     * context. Its dismiss listener clears the selection on the ewe captured at that first tap.
     */
    override fun onClickWord(word: String?, ewe: ExtractWordTextView) {
        if (TextUtils.isEmpty(word)) {
            return
        }
        if (extractWordDialog == null) {
            extractWordDialog = ExtractWordDialog(ewe.context).builder()
            extractWordDialog!!.setOnDismissListener {
                ewe.dismissSelected()
            }
        }
        extractWordDialog!!.show(word)
    }
}
