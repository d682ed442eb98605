/*
 * Plays the chosen sentences of an article one at a time for dictation, with one ViewPager2 page
 * per sentence. onCreate reads the channel and checkList extras, wires the pager and buttons,
 * releases the application-wide player and creates a LocalPlayer; getArticleDetails then loads the
 * article and binds only the checked sentences. Each page change resets the player and plays that
 * sentence as an A-B segment of the article audio. The player listener updates the play button,
 * and in auto cut mode it queues a delayed "next" click once a segment ends. Moving past the last
 * page closes this screen and the home screen, then opens the completion screen.
 */
package com.quaviza.activity.paper.dictation

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.quaroria.kmedia.IPlayer
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.paper.dictation.adapter.DictationPaperAdapter
import com.quaviza.activity.paper.dictation.dialog.DictationSettingDialog
import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.entity.Channel
import com.quaviza.entity.Content
import com.quaviza.manager.AppManager
import com.quaviza.manager.ArticleManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.observa.ProgressSubscriber
import com.quaviza.time.UseTimeUtils
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActivityDictationPaperBinding
import java.io.Serializable

class DictationPaperActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityDictationPaperBinding
    private lateinit var channel: Channel
    private lateinit var t34: ArticleDetailsT34
    /**
     * Sentences picked on the previous screen. They are only compared by id against the loaded
     * article, and are passed on unchanged to the completion screen.
     */
    private lateinit var checkList: ArrayList<Content>
    private lateinit var dictationPaperAdapter: DictationPaperAdapter
    /**
     * Set when a scroll reaches SETTLING in manual cut mode. The next IDLE state reads it and
     * clears it, so it only spans one scroll gesture.
     */
    private var dragged = false

    private lateinit var localPlayer: LocalPlayer

    /**
     * The pending auto-advance started at the end of a segment. It is kept so that the prev and
     * next buttons, the settings dialog and onDestroy can cancel it with removeCallbacks on the
     * same view.
     */
    private var runnable: Runnable? = null

    /**
     * Re-runs onPageSelected so the current sentence resets and replays with the new settings,
     * then drops any auto-advance queued by the previous playback.
     */
    private fun onSettingDialogDismissed(di: DialogInterface) {
        setSpeedText()
        onPageChangeCallback.onPageSelected(binding.viewPager.currentItem)
        binding.ivNext.removeCallbacks(runnable)
    }

    /**
     * If a source is already loaded, this toggles pause and resume. Otherwise it plays the segment
     * from this sentence's start to the start of the next item in the pager data, passing the
     * configured recycleCount. For example, starts at 12000 and 15500 give A=12000 and B=15500.
     */
    private fun playSentence(position: Int = binding.viewPager.currentItem) {
        if (localPlayer.isPlayable) {
            if (localPlayer.isPlaying) {
                localPlayer.pause()
            } else {
                if (localPlayer.isAbEnabled) {
                    localPlayer.start()
                } else {
                    localPlayer.play()
                }
            }
        } else {
            val sentence = dictationPaperAdapter.getItem(position)
            val data = dictationPaperAdapter.data
            if (position < dictationPaperAdapter.itemCount - 1) {
                localPlayer.setAB(sentence.millisecond.toLong(), data[position + 1].millisecond.toLong(), DictationConfigManager.Instance.recycleCount, IPlayer.DEFAULT).playWithProxy(Uri.parse(ArticleManager.extractPath(t34.playUrl, 0)))
            } else {
                // The last selected sentence ends where the next sentence of the article starts, or plays on if there is none
                val endPosition = t34.contents.indexOf(sentence).let { if (it < t34.contents.size - 1) t34.contents[it + 1].millisecond.toLong() else Int.MAX_VALUE.toLong() }
                localPlayer.setAB(sentence.millisecond.toLong(), endPosition, DictationConfigManager.Instance.recycleCount, IPlayer.DEFAULT).playWithProxy(Uri.parse(ArticleManager.extractPath(t34.playUrl, 0)))
            }
        }
    }

    /**
     * Maps the configured speed to its label. Any value not listed falls back to "1.0x".
     */
    private fun setSpeedText() {
        val speed = DictationConfigManager.Instance.playSpeed
        binding.tvSpeed.text = when {
            speed == DictationConfigManager.SentencePlaySpeed.SPEED05.speed -> "0.5x"
            speed == DictationConfigManager.SentencePlaySpeed.SPEED08.speed -> "0.8x"
            speed == DictationConfigManager.SentencePlaySpeed.SPEED10.speed -> "1.0x"
            speed == DictationConfigManager.SentencePlaySpeed.SPEED12.speed -> "1.2x"
            speed == DictationConfigManager.SentencePlaySpeed.SPEED15.speed -> "1.5x"
            speed == DictationConfigManager.SentencePlaySpeed.SPEED20.speed -> "2.0x"
            else -> "1.0x"
        }
    }

    override fun onClick(v: View) {
        if (v == binding.ivBack) {
            finish()
        } else if (v == binding.tvShowCn) {
            // The label is set before the flag flips, so it always names the action the next tap
            // will take.
            if (dictationPaperAdapter.getItem(binding.viewPager.currentItem).showCn) {
                binding.tvShowCn.text = "显示译文"
            } else {
                binding.tvShowCn.text = "隐藏译文"
            }
            dictationPaperAdapter.getItem(binding.viewPager.currentItem).showCn = !dictationPaperAdapter.getItem(binding.viewPager.currentItem).showCn
            dictationPaperAdapter.notifyItemChanged(binding.viewPager.currentItem)
        } else if (v == binding.tvSpeed) {
            DictationSettingDialog(this).apply { setOnDismissListener { onSettingDialogDismissed(it) } }.show()
        } else if (v == binding.ivPlay) {
            playSentence()
        } else if (v == binding.ivPre) {
            // Cancels a queued auto-advance so it does not move the pager a second time after this
            // manual move.
            binding.ivNext.removeCallbacks(runnable)
            if (binding.viewPager.currentItem > 0) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
            } else {
                showToast("已经是第一句了")
            }
        } else if (v == binding.ivNext) {
            binding.ivNext.removeCallbacks(runnable)
            if (binding.viewPager.currentItem < dictationPaperAdapter.itemCount - 1) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            } else {
                // On the last sentence, "next" ends the session: it finishes this screen and the
                // dictation home screen, then opens the completion screen with the same channel
                // and checkList.
                finish()
                AppManager.getAppManager().finishActivity(DictationPaperHomeActivity::class.java)
                DictationCompletionActivity.launch(this, channel, checkList)
            }
        }
    }

    /**
     * Page changes drive playback. In manual cut mode, scrolling past the last page also ends the
     * session.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (DictationConfigManager.Instance.cutMode == DictationConfigManager.SentenceCutMode.MANUAL.mode) {
                // A swipe or animated move that changes the page passes through SETTLING. A drag
                // at the last page that cannot move goes straight from DRAGGING to IDLE.
                if (state == ViewPager2.SCROLL_STATE_SETTLING) dragged = true
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // This fires only when the pager is idle on the last page and no SETTLING came
                    // before it, i.e. the user pulled past the end. Arriving on the last page by
                    // swiping sets dragged, so it does not finish.
                    if (binding.viewPager.currentItem == dictationPaperAdapter.itemCount - 1 && !dragged) {
                        finish()
                        AppManager.getAppManager().finishActivity(DictationPaperHomeActivity::class.java)
                        DictationCompletionActivity.launch(this@DictationPaperActivity, channel, checkList)
                    }
                    dragged = false
                }
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val text = binding.tvProgress
            text.text = "${position + 1}/${dictationPaperAdapter.itemCount}"
            binding.progressBar.progress = position + 1
            binding.tvShowCn.text = if (dictationPaperAdapter.getItem(position).showCn) "隐藏译文" else "显示译文"
            // Resetting first makes isPlayable false, so playSentence builds a new A-B segment
            // instead of toggling the previous one.
            localPlayer.reset()
            playSentence()
        }
    }

    private val localPlayerListener = object : PlayerListener() {
        override fun onABProgress(position: Long, duration: Long, abState: Int) {
            super.onABProgress(position, duration, abState)
            // At the segment end the button is set back to "play". In auto mode the next click is
            // posted after sentenceCutInterval seconds, e.g. 3 gives 3000 ms.
            if (abState == IPlayer.AB_STATE_END) {
                binding.ivPlay.setImageResource(R.drawable.dubbing_play)
                binding.tvPlay.text = "播放"
                if (DictationConfigManager.Instance.cutMode == DictationConfigManager.SentenceCutMode.AUTO.mode) {
                    runnable = Runnable { binding.ivNext.performClick() }
                    binding.ivNext.postDelayed(runnable, DictationConfigManager.Instance.sentenceCutInterval * 1000L)
                }
            }
        }

        override fun onError(what: Int, extra: Int, e: Exception?): Boolean {
            binding.ivPlay.setImageResource(R.drawable.dubbing_play)
            binding.tvPlay.text = "播放"
            return super.onError(what, extra, e)
        }

        override fun onStateChanged(playbackState: Int) {
            super.onStateChanged(playbackState)
            // Speed is applied each time the player reaches READY, because every page change
            // resets the player and with it the speed.
            if (playbackState == IPlayer.STATE_READY) {
                localPlayer.setPlaybackSpeed(DictationConfigManager.Instance.playSpeed)
                if (localPlayer.isPlaying) {
                    binding.ivPlay.setImageResource(R.drawable.svg_voice_pause)
                    binding.tvPlay.text = "暂停"
                } else {
                    binding.ivPlay.setImageResource(R.drawable.dubbing_play)
                    binding.tvPlay.text = "播放"
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDictationPaperBinding.inflate(layoutInflater)
        StatusBarUtil.StatusBarLightMode(this)
        setContentView(binding.getRoot())
        // Both extras are required. The non-null assertions throw if this screen is started
        // without them.
        channel = intent.getParcelableExtra("channel")!!
        checkList = intent.getParcelableArrayListExtra("checkList")!!
        binding.ivBack.setOnClickListener(this)
        binding.tvSpeed.setOnClickListener(this)
        binding.tvShowCn.setOnClickListener(this)
        binding.ivPlay.setOnClickListener(this)
        binding.ivPre.setOnClickListener(this)
        binding.ivNext.setOnClickListener(this)
        // The adapter stays empty until getArticleDetails binds data. No page callback can reach
        // the lateinit localPlayer or t34 before both are set.
        dictationPaperAdapter = DictationPaperAdapter()
        binding.viewPager.setAdapter(dictationPaperAdapter)
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        setSpeedText()
        // The application-wide player is paused and released before the local player is created
        // and registered with AppManager.
        if (BaseApplication.getInstance().player.isPlaying) BaseApplication.getInstance().player.pause()
        BaseApplication.getInstance().player.release()
        localPlayer = LocalPlayer(this, ILocalPlayer.FRAME_TYPE.SINGLE, 1).apply {
            setClearAB(false)
            AppManager.getAppManager().addPlayer(this)
            addListener(localPlayerListener)
        }
        getArticleDetails()
    }

    /**
     * Loads the article and marks the sentences of checkList (matched by id) as checked, as
     * DictationCompletionActivity does; the pager then shows only those.
     */
    private fun getArticleDetails() {
        ArticleManager.getArticleDetailsT34(channel.news_id, object : ProgressSubscriber<ArticleDetailsT34>(this) {
            override fun onNext(t: ArticleDetailsT34) {
                super.onNext(t)
                // Every sentence's isCheck is overwritten, so leftover flags from earlier loads of
                // the same content do not carry over.
                t.contents.forEach { content ->
                    content.isCheck = checkList.firstOrNull { it.id == content.id } != null
                }
                t34 = t
                val list = t34.contents.filter { it.isCheck }
                if (list.isEmpty()) return
                dictationPaperAdapter.bindData(true, list)
                // Progress is counted from 1 to itemCount, matching the "n/total" text set in
                // onPageSelected.
                binding.progressBar.max = dictationPaperAdapter.itemCount
                binding.progressBar.progress = 1
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending auto-advance so it cannot click "next" after the activity is gone.
        binding.ivNext.removeCallbacks(runnable)
        localPlayer.release()
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Directional keys are routed through performClick, so they share the button handlers'
        // timer cancellation and last-page handling.
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP -> {
                binding.ivNext.performClick()
                true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN -> {
                binding.ivPre.performClick()
                true
            }
            else -> super.onKeyUp(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        // Listening-time tracking runs only while this screen is in the foreground, with its timer
        // stopped in onPause and started in onResume.
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer()
    }

    override fun onResume() {
        super.onResume()
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).startTimer()
    }

    companion object {
        fun launch(context: Context, channel: Channel, checkList: ArrayList<Content>) {
            // The casts choose which putExtra overload stores each value.
            context.startActivity(Intent(context, DictationPaperActivity::class.java).putExtra("channel", channel as Parcelable).putExtra("checkList", checkList as Serializable))
        }
    }
}
