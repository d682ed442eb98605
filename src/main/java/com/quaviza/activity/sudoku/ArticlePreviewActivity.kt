/*
 * Shows an article's sentences one per page in a ViewPager and plays the sentence on the current
 * page. With language 1 it plays the range startPos..endPos of the article's media on `player`
 * with A-B repeats; with any other language it plays a speech file for the sentence's `cn` text on
 * `cnPlayer`, requesting and caching that file on first use. onCreate reads the Channel extra and
 * the saved page index, then getArticleDetails loads and filters the sentences, builds the pager,
 * restores the page and calls initPlayer, which starts playback. Each page change refreshes the
 * progress and star state and plays the new sentence, and end-of-playback listeners click `next`
 * when switchMode is 0. Settings are loaded from SudokuConfigManager, changed through
 * StudySettingDialog, and the page index is saved to SPUtil in onDestroy.
 */
package com.quaviza.activity.sudoku

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.IPlayer
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.phrase.entity.SentenceStarDbManager
import com.quaviza.activity.sudoku.dialog.StudySettingDialog
import com.quaviza.activity.sudoku.entity.SudokuConfigManager
import com.quaviza.activity.sudoku.fragment.ArticlePreviewFragment
import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.entity.Channel
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.quaviza.manager.SentenceManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.media.VolumeChangeReceiver
import com.quaviza.observa.ProgressSubscriber
import com.quaviza.partner_training.manager.Storage
import com.quaviza.time.UseTimeUtils
import com.quaviza.utils.LogUtil
import com.quaviza.utils.ScreenUtils
import com.quaviza.utils.SPUtil
import com.quaviza.utils.StatusBarUtil
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.ActivityPreviewBinding

import java.io.File

import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates

/**
 * 句酷的精听 难度  0=中等,1=困难,2=简单
 */
class ArticlePreviewActivity : BaseActivity(), View.OnClickListener {
    companion object {
        private const val KEY_CHANNEL = "channel"

        @JvmStatic
        fun launch(context: Context, channel: Channel) {
            val intent = Intent(context, ArticlePreviewActivity::class.java)
            // The cast picks the Parcelable overload of putExtra. onCreate reads the extra back
            // with getParcelableExtra and `!!`, so starting this activity without it crashes.
            intent.putExtra(KEY_CHANNEL, channel as Parcelable)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned only in onCreate; reading `binding` before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ActivityPreviewBinding
    internal val binding: ActivityPreviewBinding get() = _binding

    /**
     * Page index read from SPUtil in onCreate and applied to the pager once the sentences arrive.
     * It is not updated on page changes; onDestroy saves the pager's currentItem directly.
     */
    var cur_progress = 0
    /**
     * One key per article, built from news_id in onCreate, so each article keeps its own saved
     * page.
     */
    private var progress_key = ""
    /**
     * Toggled between 0 and 1 by the showCn button; 1 tints the icon with color1 and is passed to
     * the current fragment.
     */
    var showCn = 0

    private lateinit var colorHint: ColorStateList
    private lateinit var color1: ColorStateList
    private var colorComment: Int = 0
    /**
     * Assigning a different value re-runs initVideoView, so the video view appears or hides as
     * soon as the dialog changes the language. Assigning the same value does nothing.
     */
    var language by Delegates.observable(
        SudokuConfigManager.getInstance().previewLanguage
    ) { _, old, new ->
        if (new != old) {
            initVideoView()
        }
    }
    /**
     * These settings are read once when the activity is constructed. The dialog callbacks update
     * both the field and SudokuConfigManager so the next launch starts with them. In switchMode 0,
     * the end-of-playback handlers advance to the next sentence.
     */
    var switchMode = SudokuConfigManager.getInstance().previewSwitchMode
    var difficulty = SudokuConfigManager.getInstance().previewDiff
    var speed = SudokuConfigManager.getInstance().previewSpeed
    /**
     * -1 means loop without limit; any other value is the number of plays of a sentence before
     * advancing or stopping.
     */
    var loop = SudokuConfigManager.getInstance().previewLoop
    /**
     * Counts cnPlayer completions of the current sentence and goes back to 0 once it reaches
     * `loop`.
     */
    var playCount = 0

    /**
     * Set in onPause and cleared in onResume so unregisterReceiver only runs on a registered
     * receiver; Android throws IllegalArgumentException otherwise.
     */
    private var headphoneReceiverRegister = false
    private val headphoneKeyEventReceiver: HeadphoneKeyEventReceiver =
        HeadphoneKeyEventReceiver()

    /**
     * Star state of the current sentence. updateProgress reloads it from SentenceStarDbManager on
     * each page, and the collect button flips it.
     */
    private var isCollected = false
    /**
     * True only while updateProgress refreshes the star state; the collect click handler returns
     * early during that window.
     */
    private var continueListener = false
    /**
     * Created on the first settings click and reused afterwards.
     */
    private var studySettingDialog: StudySettingDialog? = null

    private var player: LocalPlayer? = null
    private var cnPlayer: LocalPlayer? = null
    /**
     * Drives looping for the Chinese voice, which plays a whole file instead of an A-B range, so
     * the repeat count is kept here in playCount.
     */
    private val cnPlayerListener: PlayerListener = object : PlayerListener() {
        override fun onStateChanged(playbackState: Int) {
            // 3 = ready
            if (playbackState == IPlayer.STATE_READY) {
                // The listener is attached only after cnPlayer is created, and it is removed
                // before cnPlayer is set to null, so `!!` relies on that order.
                if (cnPlayer!!.isPlaying()) {
                    binding.play.setImageResource(R.drawable.svg_exam_play)
                    LogUtil.e("updatePlayStatus == Player.STATE_READY")
                } else {
                    binding.play.setImageResource(R.drawable.svg_exam_pause)
                    LogUtil.e("updatePlayStatus == Player.STATE_READY pause")
                }
            }
        }

        // Example with loop = 2. The first completion makes playCount 1, which is below 2, so
        // playPosition replays the sentence. The second makes it 2, resets it to 0 and, in
        // switchMode 0, clicks next. With loop = -1 the else branch always replays. With
        // switchMode not 0, playback just stops after `loop` plays.
        override fun onCompletion(): Int {
            binding.play.setImageResource(R.drawable.svg_exam_pause)
            playCount++
            if (loop != -1 && playCount >= loop) {
                playCount = 0
                if (switchMode == 0) {
                    binding.next.performClick()
                }
            } else {
                playPosition(binding.viewPager.currentItem)
            }
            return super.onCompletion()
        }
    }
    /**
     * Repeats of the article media are handled by the A-B count set in playPosition, so this
     * listener only updates the icon and advances when playback ends.
     */
    private val playerListener: PlayerListener = object : PlayerListener() {
        override fun onStateChanged(playbackState: Int) {
            when (playbackState) {
                // ready
                IPlayer.STATE_READY -> {
                    if (player!!.isPlaying()) {
                        binding.play.setImageResource(R.drawable.svg_exam_play)
                        LogUtil.e("updatePlayStatus == Player.STATE_READY")
                    } else {
                        binding.play.setImageResource(R.drawable.svg_exam_pause)
                        LogUtil.e("updatePlayStatus == Player.STATE_READY pause")
                    }
                }
                // ended
                IPlayer.STATE_ENDED -> {
                    LogUtil.e("updatePlayStatus == Player.STATE_ENDED")
                    binding.play.setImageResource(R.drawable.svg_exam_pause)
                    if (switchMode == 0) {
                        binding.next.performClick()
                    }
                }
            }
        }

        // Both end paths click `next` instead of changing the page directly, so the last-sentence
        // check and its toast in onClick still apply.
        override fun onABProgress(position: Long, totalDurationMs: Long, playState: Int) {
            super.onABProgress(position, totalDurationMs, playState)
            // 4 = AB playback finished
            if (playState == IPlayer.AB_STATE_END) {
                binding.play.setImageResource(R.drawable.svg_exam_pause)
                if (switchMode == 0) {
                    binding.next.performClick()
                }
            }
        }
    }
    /**
     * Assigned in onNext before initView runs, and the click listeners that read it are set up in
     * initView.
     */
    internal lateinit var articleDetailsT34: ArticleDetailsT34
    private lateinit var channel: Channel
    /**
     * Built on the first language-1 playback and reused for every sentence. All sentences share
     * one media file, and playPosition selects a sentence only through its A-B range.
     */
    private var playUri: Uri? = null

    /**
     * Start of the current sentence's range; the backward button never seeks before it on the
     * article player.
     */
    var start: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.StatusBarLightMode(this)
        _binding = ActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        colorComment = BaseApplication.getThemeColor(R.color.skin_text_color_common)
        colorHint = BaseApplication.getThemeColorStateList(R.color.skin_text_color_hint)
        color1 = BaseApplication.getThemeColorStateList(R.color.skin_text_color_1)

        // Crashes with a NullPointerException if the activity was started without the KEY_CHANNEL
        // extra.
        channel = intent?.getParcelableExtra<Channel>(KEY_CHANNEL)!!
        // For example, news_id "123" gives the key "精听key_123".
        progress_key = "精听key_${channel.news_id}"
        // SPUtil.get returns an untyped value, so it is cast to Number before conversion. The
        // default 0 opens the first sentence.
        cur_progress = (SPUtil.get(progress_key, 0) as Number).toInt()

        getArticleDetails()
    }

    /**
     * Loads the article through ArticleManager; the ProgressSubscriber gets this activity.
     * Everything else on the screen is built in onNext once the data arrives.
     */
    private fun getArticleDetails() {
        ArticleManager.getArticleDetailsT34(
            channel.news_id,
            object : ProgressSubscriber<ArticleDetailsT34>(this) {
                override fun onNext(httpResulit: ArticleDetailsT34) {
                    super.onNext(httpResulit)
                    articleDetailsT34 = httpResulit
                    // With no contents, no pager, player or click listeners are set up.
                    if (articleDetailsT34.contents == null) return
                    // rownum stores each sentence's index before filtering, so later removals do
                    // not renumber it. For example, [a, "", b] gets rownum 0, 1 and 2. After the
                    // blank entry is removed, b is shown on page 1 but keeps rownum 2, which is
                    // what starSentence receives.
                    articleDetailsT34.contents.forEachIndexed { index, result -> result.rownum = index }
                    // Removes entries whose `en` is blank or has no ASCII letter, such as "123" or
                    // "——".
                    articleDetailsT34.contents.removeAll {
                        it.en.isBlank()
                                || !containsEnglishLetter(it.en)
                    }
                    // If every entry was filtered out, the screen stays without pager or players.
                    if (articleDetailsT34.contents.isEmpty()) return
                    // initView must run first: it sets progressBar.max and the click listeners
                    // that read articleDetailsT34.
                    initView()
                    binding.viewPager.adapter = SudokuAdapter(
                        this@ArticlePreviewActivity.supportFragmentManager,
                        articleDetailsT34
                    )
                    binding.viewPager.addOnPageChangeListener(object :
                        ViewPager.SimpleOnPageChangeListener() {
                        override fun onPageSelected(position: Int) {
                            // Each new page starts with the hint turned off; onClick relies on the
                            // tag always holding a Boolean.
                            binding.tip.tag = false
                            binding.tip.setImageResource(R.drawable.svg_tip)
                            updateProgress(position)
                            playPosition(position)
                        }
                    })
                    // ViewPager clamps the index to the pager's range, so a saved index beyond the
                    // filtered list lands on the last page. A non-zero index also fires
                    // onPageSelected.
                    binding.viewPager.currentItem = cur_progress
                    // Runs after the index is restored, so its playPosition call plays the
                    // restored sentence.
                    initPlayer()
                    // In portrait, playerView spans the width below styleBackground with its
                    // height set by the width at 16:9, and the pager fills the space down to
                    // bottomBackground. In landscape, the pager is fixed at 320 dp on the right
                    // and playerView fills the space to its left. onConfigurationChanged repeats
                    // this same layout, so a change must be made in both places.
                    if (ScreenUtils.getScreenOrientation(this@ArticlePreviewActivity) == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        val layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                        )
                        // "h,16:9" sets the height from the width: a width of 1080 px gives a
                        // height of 607.5 px.
                        layoutParams.dimensionRatio = "h,16:9"
                        layoutParams.topToBottom = binding.styleBackground.id
                        binding.playerView.layoutParams = layoutParams
                        val layoutParams1 = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                        )
                        layoutParams1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams1.topToBottom = binding.playerView.id
                        layoutParams1.bottomToTop = binding.bottomBackground.id
                        binding.viewPager.layoutParams = layoutParams1
                    } else {
                        val layoutParams1 = ConstraintLayout.LayoutParams(
                            320.toPx(),
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                        )
                        layoutParams1.startToEnd = binding.playerView.id
                        layoutParams1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams1.topToBottom = binding.styleBackground.id
                        layoutParams1.bottomToTop = binding.bottomBackground.id
                        binding.viewPager.layoutParams = layoutParams1

                        val layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                        )
                        layoutParams.startToStart = binding.progressBar.id
                        layoutParams.endToStart = binding.viewPager.id
                        layoutParams.topToBottom = binding.styleBackground.id
                        layoutParams.bottomToTop = binding.bottomBackground.id
                        binding.playerView.layoutParams = layoutParams
                    }
                }
            })
    }

    /**
     * Applies the same two layouts as onNext, chosen by the new orientation, because the views
     * keep their old LayoutParams otherwise.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
            layoutParams.dimensionRatio = "h,16:9"
            layoutParams.topToBottom = binding.styleBackground.id
            binding.playerView.layoutParams = layoutParams
            val layoutParams1 = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
            layoutParams1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams1.topToBottom = binding.playerView.id
            layoutParams1.bottomToTop = binding.bottomBackground.id
            binding.viewPager.layoutParams = layoutParams1
        } else {
            val layoutParams1 =
                ConstraintLayout.LayoutParams(
                    320.toPx(),
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                )
            layoutParams1.startToEnd = binding.playerView.id
            layoutParams1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams1.topToBottom = binding.styleBackground.id
            layoutParams1.bottomToTop = binding.bottomBackground.id
            binding.viewPager.layoutParams = layoutParams1

            val layoutParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
            layoutParams.startToStart = binding.progressBar.id
            layoutParams.endToStart = binding.viewPager.id
            layoutParams.topToBottom = binding.styleBackground.id
            layoutParams.bottomToTop = binding.bottomBackground.id
            binding.playerView.layoutParams = layoutParams
        }
    }

    /**
     * Checks only ASCII letters, so text made only of characters such as "é" or Chinese counts as
     * having no English letter. The Regex is compiled again on every call.
     */
    internal fun containsEnglishLetter(str: String): Boolean {
        val pattern = "[a-zA-Z]"
        val regex = Regex(pattern)
        return regex.containsMatchIn(str)
    }

    /**
     * Called from initPlayer and from the language setter. It shows the video view only for
     * channel type 7 in language 1, hides three of its overlay views and attaches the article
     * player to it.
     */
    internal fun initVideoView() {
        if (channel.type == 7 && language == 1) {
            binding.playerView.visibility = View.VISIBLE
            binding.playerView.findViewById<View>(R.id.i_layer_port_t7_back).visibility =
                View.GONE
            binding.playerView.findViewById<View>(R.id.detail_menu).visibility = View.GONE
            binding.playerView.findViewById<View>(R.id.k_switch_control_layer).visibility =
                View.GONE
            binding.playerView.player = player as IPlayer?
        } else binding.playerView.visibility = View.GONE
    }

    /**
     * The D-pad goes through performClick, so prev and next use the same bounds checks and toasts
     * as the buttons.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT -> {
                binding.prev.performClick()
                true
            }
            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                binding.next.performClick()
                true
            }
            else -> super.onKeyUp(keyCode, event)
        }
    }

    /**
     * After finish() the players are already null, so the release calls here do nothing. The page
     * is saved only if the adapter was set, meaning the sentences loaded; otherwise the earlier
     * saved index stays.
     */
    override fun onDestroy() {
        if (headphoneReceiverRegister) {
            unregisterReceiver(headphoneKeyEventReceiver)
        }
        VolumeChangeReceiver.i().unregister()
        player?.removeListener(playerListener)
        player?.shutdown()
        player = null
        cnPlayer?.removeListener(cnPlayerListener)
        cnPlayer?.shutdown()
        cnPlayer = null
        if (binding.viewPager.adapter != null) {
            SPUtil.put(progress_key, binding.viewPager.currentItem)
        }
        super.onDestroy()
    }

    /**
     * Resets the application-wide player first. Then it creates both players at the current speed,
     * attaches their listeners, binds the video view and plays the current sentence, in that
     * order.
     */
    internal fun initPlayer() {
        BaseApplication.getInstance().player.reset()
        player = LocalPlayer(
            context,
            ILocalPlayer.FRAME_TYPE.SINGLE,
            1
        )
            .setClearAB(false)
        player?.setPlaybackSpeed(speed)
        cnPlayer = LocalPlayer(
            context,
            ILocalPlayer.FRAME_TYPE.SINGLE,
            1
        )
            .setClearAB(false)
        cnPlayer?.setPlaybackSpeed(speed)
        player?.addListener(playerListener)
        cnPlayer?.addListener(cnPlayerListener)
        initVideoView()
        playPosition(binding.viewPager.currentItem)
    }

    /**
     * Undoes what onPause registered, so the volume and headphone receivers are active only while
     * the activity is not in the foreground. The timer started here is stopped in onPause.
     */
    override fun onResume() {
        super.onResume()
        VolumeChangeReceiver.i().unregister()
        if (headphoneReceiverRegister) {
            unregisterReceiver(headphoneKeyEventReceiver)
            headphoneReceiverRegister = false
        }
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).startTimer()
    }

    override fun onPause() {
        // Only when this application flag is set does the activity keep listening in the
        // background. The receiver listens for a broadcast whose action is this class's qualified
        // name and reads the "action" extra.
        if (BaseApplication.getInstance().isVolumeCtrlSentences) {
            BaseApplication.getInstance().isVolumeCtrlSentencesInBackground = true
            VolumeChangeReceiver.i().register(applicationContext)
            registerReceiver(
                headphoneKeyEventReceiver,
                IntentFilter("com.quaviza.activity.sudoku.ArticlePreviewActivity")
            )
            headphoneReceiverRegister = true
        }
        player?.pause()
        cnPlayer?.pause()
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer()
        super.onPause()
    }

    /**
     * Releases the players right after super.finish() so their listeners stop clicking views of a
     * finishing activity; onDestroy repeats the release with safe calls.
     */
    override fun finish() {
        super.finish()
        player?.removeListener(playerListener)
        player?.shutdown()
        player = null
        cnPlayer?.removeListener(cnPlayerListener)
        cnPlayer?.shutdown()
        cnPlayer = null
    }

    /**
     * Runs once after the sentences load. It fills the header texts from the current settings,
     * resets the hint and wires every button to onClick, except collect, which has its own
     * listener.
     */
    internal fun initView() {
        binding.title.text = "精听"
        binding.progressBar.max = articleDetailsT34.contents.size
        // Shows "1/N" and the star state of the first sentence before any page is selected.
        updateProgress(0)

        binding.difficulty.text = when (difficulty) {
            0 -> "中等"
            1 -> "困难"
            else -> "简单"
        }
        binding.speed.text = "${speed}X"
        binding.tip.visibility = View.VISIBLE
        binding.tip.tag = false
        updateLoopText()
        binding.backBtn.setOnClickListener(this)
        binding.enterList.setOnClickListener(this)
        binding.styleBackground.setOnClickListener(this)
        binding.backward.setOnClickListener(this)
        binding.showCn.setOnClickListener(this)
        binding.play.setOnClickListener(this)
        binding.prev.setOnClickListener(this)
        binding.next.setOnClickListener(this)
        binding.tip.setOnClickListener(this)
        binding.forward.setOnClickListener(this)
        binding.collect.setOnClickListener {
            if (continueListener) {
                return@setOnClickListener
            }
            // The star call passes rownum, the index from before filtering, together with the
            // article's catid.
            val result = articleDetailsT34.contents.get(binding.viewPager.currentItem)
            if (!isCollected) {
                SentenceManager.starSentence(
                    "" + result.id,
                    channel.news_id,
                    result.rownum,
                    "" + articleDetailsT34.catid
                )
                binding.collect.setImageResource(R.drawable.svg_exam_collected)
            } else {
                SentenceManager.unStarSentence(
                    channel.news_id,
                    result.id
                )
                binding.collect.setImageResource(R.drawable.svg_exam_collection)
            }
            // The flag is flipped locally after the call instead of being read back from the
            // database.
            isCollected = !isCollected
        }
        ImageViewCompat.setImageTintList(
            binding.showCn as ImageView,
            if (showCn == 1) color1 else colorHint
        )
    }

    /**
     * For example, loop = 3 shows "循环3次".
     */
    private fun updateLoopText() {
        if (loop == -1) {
            binding.loop.text = "循环无限次"
        } else {
            binding.loop.text = "循环${loop}次"
        }
    }

    /**
     * For position 4 of 12 the text is "5/12" and only "5" gets colorComment; for position 9 it is
     * "10/12" and the span covers the two characters "10". The star state is read from the
     * database, where 1 means starred.
     */
    internal fun updateProgress(position: Int) {
        val max = articleDetailsT34.contents.size
        binding.progressBar.progress = position + 1
        val str = "${position + 1}/$max"

        val spanStr = SpannableString(str)
        val l = (position + 1).toString().length
        spanStr.setSpan(
            ForegroundColorSpan(colorComment),
            0,
            l,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.progressText.text = spanStr
        continueListener = true
        isCollected = SentenceStarDbManager.getInstance().sentenceIsStar(
            channel.news_id,
            articleDetailsT34.contents.get(position).id.toString()
        ) == 1
        binding.collect.setImageResource(
            if (isCollected) R.drawable.svg_exam_collected else R.drawable.svg_exam_collection
        )
        continueListener = false
    }

    /**
     * Requests speech for the Chinese text at rate 1.0 and saves the returned file. The local path
     * is stored on the entry at the pager's item when the request was made, and played on cnPlayer
     * if that item is still shown, so later plays skip the request.
     */
    private fun getCnVoice(cn: String) {
        // Captured before the asynchronous call so the file path goes to the sentence that
        // requested it, even if the user changes page meanwhile.
        val position = binding.viewPager.currentItem

        val params = JsonObject()

        params.addProperty("info", cn)
        params.addProperty("rate", 1.0)
        JVolleyUtils.getInstance().send(
            "keke_ai_gettexttospeech",
            params,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>) {
                    val path = info.result.asJsonObject.get("info").asString
                    // Integer.parseInt throws NumberFormatException if news_id is not a decimal
                    // integer.
                    Storage.saveBinaryDataAsync(
                        path,
                        Integer.parseInt(channel.news_id),
                        cn,
                        { cnVoice, e ->
                            cnVoice?.let {
                                articleDetailsT34.contents.get(position).cnVoice =
                                    it
                                if (position == binding.viewPager.currentItem) {
                                    cnPlayer?.play(File(it).toUri())
                                }
                            }
                        })
                }
            })
    }

    /**
     * Dispatches on view identity. Prev and next only change the pager's page, and onPageSelected
     * then updates the progress and starts playback.
     */
    override fun onClick(v: View) {
        if (v == binding.backBtn) {
            finish()
        } else if (v == binding.enterList) {
            articleDetailsT34.contents.get(binding.viewPager.currentItem).getResult()
            val CurrentPosition =
                if (isCollected) binding.viewPager.currentItem else binding.viewPager.currentItem - 1
            ArticlePreviewListActivity.launch(
                this,
                articleDetailsT34.contents,
                CurrentPosition
            )
        } else if (v == binding.tip) {
            // The tag is always a Boolean here, because initView and onPageSelected both set it to
            // false.
            binding.tip.tag = !(binding.tip.tag as Boolean)
            if (binding.tip.tag as Boolean) {
                binding.tip.setImageResource(R.drawable.svg_tip_blue)
            } else {
                binding.tip.setImageResource(R.drawable.svg_tip)
            }
            // FragmentPagerAdapter may not have created the current fragment yet; in that case the
            // hint update is skipped.
            val fragment =
                (binding.viewPager.adapter as SudokuAdapter).getCurrentFragment(
                    binding.viewPager,
                    binding.viewPager.currentItem.toLong()
                )
            fragment?.updateTip(binding.tip.tag as Boolean, difficulty)
        } else if (v == binding.styleBackground) {
            // The dialog gets the values current at its first opening; later openings reuse the
            // same instance.
            if (studySettingDialog == null) {
                studySettingDialog = StudySettingDialog(
                    this,
                    difficulty,
                    speed,
                    loop,
                    language,
                    switchMode
                )

                studySettingDialog!!.setOnSettingListener(object :
                    StudySettingDialog.OnSettingChange {
                    override fun onLanguageChange(language: Int) {
                        super.onLanguageChange(language)
                        SudokuConfigManager.getInstance().previewLanguage = language
                        // Leaving language 1 pauses the article player. The language assignment
                        // then triggers initVideoView through the delegate.
                        if (language != 1) player?.pause()
                        this@ArticlePreviewActivity.language = language
                    }

                    override fun onSwitchChange(status: Int) {
                        super.onSwitchChange(status)
                        SudokuConfigManager.getInstance().previewSwitchMode = status
                        switchMode = status
                    }

                    override fun onSpeedChange(value: Float) {
                        speed = value
                        SudokuConfigManager.getInstance().previewSpeed = speed
                        binding.speed.text = "$value X"
                        // Both players take the new speed. Their A-B ranges are cleared, and
                        // playPosition sets the range again when the current sentence is replayed.
                        player?.apply {
                            clearAB()
                            setPlaybackSpeed(value)
                        }
                        cnPlayer?.apply {
                            clearAB()
                            setPlaybackSpeed(value)
                        }
                    }

                    override fun onDifficultyChange(value: Int) {
                        SudokuConfigManager.getInstance().previewDiff = value
                        difficulty = value
                        binding.difficulty.text = when (value) {
                            0 -> "中等"
                            1 -> "困难"
                            else -> "简单"
                        }
                        val fragment =
                            (binding.viewPager.adapter as SudokuAdapter).getCurrentFragment(
                                binding.viewPager,
                                binding.viewPager.currentItem.toLong()
                            )
                        fragment?.updateDifficulty(value)
                    }

                    override fun onLoopCountChange(value: Int) {
                        SudokuConfigManager.getInstance().previewLoop = value
                        loop = value
                        updateLoopText()
                    }

                    // Replays the current sentence so that the new loop, language and speed
                    // settings take effect through playPosition.
                    override fun onSettingChangeListener() {
                        playPosition(binding.viewPager.currentItem)
                    }
                })
            }
            studySettingDialog!!.show()
        } else if (v == binding.showCn) {
            showCn = if (showCn == 1) 0 else 1
            ImageViewCompat.setImageTintList(
                binding.showCn as ImageView,
                if (showCn == 1) color1 else colorHint
            )
            val fragment =
                (binding.viewPager.adapter as SudokuAdapter).getCurrentFragment(
                    binding.viewPager,
                    binding.viewPager.currentItem.toLong()
                )
            fragment?.updateShowCn(showCn)
        } else if (v == binding.play) {
            // If the player cannot play yet, playPosition loads and starts the current sentence.
            // Otherwise a playing player pauses; a paused one resumes with start() when an A-B
            // range is set, or calls play() when none is set.
            if (language == 1) {
                player?.apply {
                    if (!isPlayable()) {
                        playPosition(binding.viewPager.currentItem)
                    } else {
                        if (isPlaying()) {
                            pause()
                        } else if (isAbEnabled) {
                            start()
                        } else {
                            play()
                        }
                    }
                }
            } else {
                cnPlayer?.apply {
                    if (!isPlayable()) {
                        playPosition(binding.viewPager.currentItem)
                    } else {
                        if (isPlaying()) {
                            pause()
                        } else if (isAbEnabled) {
                            start()
                        } else {
                            play()
                        }
                    }
                }
            }
        } else if (v == binding.backward) {
            // Seeks back 2000 ms. For example, with start = 10000 and currentPosition = 11500, the
            // article player goes to max(10000, 9500) = 10000. The Chinese voice player stops at 0
            // instead. A player that is neither playing nor using an A-B range only resumes with
            // play().
            if (language == 1) {
                player?.apply {
                    if (isPlayable()) {
                        if (isPlaying()) {
                            seekTo(max(start, (currentPosition - 2000)))
                            start()
                        } else if (isAbEnabled) {
                            seekTo(max(start, (currentPosition - 2000)))
                            start()
                        } else {
                            play()
                        }
                    } else {
                        playPosition(binding.viewPager.currentItem)
                    }
                }

            } else {
                cnPlayer?.apply {
                    if (isPlayable()) {
                        if (isPlaying()) {
                            seekTo(max(0L, (currentPosition - 2000)))
                            start()
                        } else if (isAbEnabled) {
                            seekTo(max(0L, (currentPosition - 2000)))
                            start()
                        } else {
                            play()
                        }
                    } else {
                        playPosition(binding.viewPager.currentItem)
                    }
                }
            }
        } else if (v == binding.forward) {
            // Seeks forward 2000 ms, no further than the duration. For example, with a duration of
            // 5000 and a position of 4000, the result is min(5000, 6000) = 5000.
            if (language == 1) {
                player?.apply {
                    if (isPlayable()) {
                        if (isPlaying()) {
                            seekTo(min(duration().toLong(), (currentPosition + 2000)))
                            start()
                        } else if (isAbEnabled) {
                            seekTo(min(duration().toLong(), (currentPosition + 2000)))
                            start()
                        } else {
                            play()
                        }
                    } else {
                        playPosition(binding.viewPager.currentItem)
                    }
                }
            } else {
                cnPlayer?.apply {
                    if (isPlayable()) {
                        if (isPlaying()) {
                            seekTo(min(duration().toLong(), (currentPosition + 2000)))
                            start()
                        } else if (isAbEnabled) {
                            seekTo(min(duration().toLong(), (currentPosition + 2000)))
                            start()
                        } else {
                            play()
                        }
                    } else {
                        playPosition(binding.viewPager.currentItem)
                    }
                }
            }
        } else if (v == binding.prev) {
            // Changing currentItem fires onPageSelected, which updates the progress and plays the
            // new sentence.
            if (binding.viewPager.currentItem == 0) {
                showToast("已经是第一句了")
            } else binding.viewPager.currentItem -= 1
        } else if (v == binding.next) {
            val currentItem = binding.viewPager.currentItem
            // The end-of-playback listeners also land here, so auto-advance on the last sentence
            // shows this toast and stops.
            if (currentItem >= articleDetailsT34.contents.size - 1) {
                showToast("已经是最后一句了")
                return
            }
            binding.viewPager.currentItem += 1
        }
    }

    /**
     * Plays one sentence. With language 1 it plays the sentence's range of the shared media on
     * `player`; otherwise it plays the cached voice file on `cnPlayer` or requests one through
     * getCnVoice.
     */
    internal fun playPosition(position: Int) {
        if (language == 1) {
            if (playUri == null) {
                playUri = ArticleManager.extractPath(articleDetailsT34.playUrl, 0).toUri()
            }
            try {
                val result = articleDetailsT34.contents.get(position)
                start = result.startPos
                var end = result.endPos
                // A missing end uses the next sentence's start, or Int.MAX_VALUE for the last
                // sentence. For example, a sentence with startPos 12000 and endPos 0, followed by
                // one at 15500, plays 12000..15500.
                if (end <= 0) {
                    end = if (position + 1 < articleDetailsT34.contents.size)
                        articleDetailsT34.contents.get(position + 1).startPos
                    else Int.MAX_VALUE.toLong()
                }
                // The repeat argument passed to the player depends on loop: -1 becomes
                // LOOP_INFINITE, 1 becomes DEFAULT, and any other value n becomes n - 1, so loop =
                // 3 passes 2.
                if (loop == -1)
                    player!!.setAB(
                        start,
                        end,
                        IPlayer.LOOP_INFINITE,
                        IPlayer.DEFAULT
                    ).playWithProxy(playUri)
                else if (loop == 1) {
                    player!!.setAB(
                        start,
                        end,
                        IPlayer.DEFAULT,
                        IPlayer.DEFAULT
                    ).playWithProxy(playUri)
                } else {
                    player!!.setAB(
                        start,
                        end,
                        loop - 1,
                        IPlayer.DEFAULT
                    ).playWithProxy(playUri)
                }
                player?.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // A cached local path is played directly, so the speech request is sent only the first
            // time each sentence is played.
            if (!articleDetailsT34.contents.get(position).cnVoice.isNullOrEmpty()) {
                cnPlayer?.play(
                    File(articleDetailsT34.contents.get(position).cnVoice).toUri()
                )
            } else {
                getCnVoice(articleDetailsT34.contents.get(position).cn)
            }
        }
    }


    /**
     * Only the current page's fragment is resumed. getItem builds a fragment for the sentence at
     * that position of the filtered list.
     */
    internal class SudokuAdapter(var fm: FragmentManager, var articleDetailsT34: ArticleDetailsT34) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return ArticlePreviewFragment.newInstance(articleDetailsT34.contents.get(position))
        }

        override fun getCount(): Int {
            return articleDetailsT34.contents.size
        }

        /**
         * Rebuilds the tag FragmentPagerAdapter gives its fragments, which uses the default item
         * id, the position. It returns null if that page's fragment has not been added.
         */
        fun getCurrentFragment(container: ViewGroup, itemId: Long): ArticlePreviewFragment? {
            val s = makeFragmentName(container.id, itemId)
            return fm.findFragmentByTag(s) as? ArticlePreviewFragment
        }

        private fun makeFragmentName(viewId: Int, id: Long): String {
            return "android:switcher:$viewId:$id"
        }
    }

    /**
     * Maps the broadcast's "action" extra to button clicks, so the same checks as in onClick
     * apply. "start" and "pause" both toggle playback; a null or unknown action does nothing.
     */
    inner class HeadphoneKeyEventReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.getStringExtra("action")
            if (action != null) {
                when (action) {
                    "last" -> {
                        binding.prev.performClick()
                    }
                    "next" -> {
                        binding.next.performClick()
                    }
                    "start",
                    "pause" -> {
                        binding.play.performClick()
                    }
                }
            }
        }
    }
}
