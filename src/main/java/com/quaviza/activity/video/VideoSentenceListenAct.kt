/*
 * Runs a sentence-by-sentence listening screen for one video. onCreate parses a VideoDetailEntity
 * from the params extra, then builds two LocalPlayer instances, the views and a ViewPager holding
 * one VideoSentenceListenFragment per entry in sentenceInfo. The pager's current item is the
 * shared cursor. Selecting a page updates the progress display and collect icon and calls
 * playPosition. With language 1 that plays the sentence's startPos..endPos span of the video
 * through player as an A-B loop; otherwise it plays a per-sentence audio file through cnPlayer,
 * fetching and caching it when needed. Key presses, playback-end events and headphone broadcasts
 * all act through performClick on the prev, next and play buttons, so they share onClick's
 * handling. Settings persist through SudokuConfigManager, and collected sentences come from a
 * SentenceDao LiveData.
 */
package com.quaviza.activity.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quaroria.kmedia.IPlayer
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.sudoku.dialog.StudySettingDialog
import com.quaviza.activity.sudoku.entity.SudokuConfigManager
import com.quaviza.activity.video.entity.SentenceInfoEntity
import com.quaviza.activity.video.entity.VideoDetailEntity
import com.quaviza.activity.video.fragment.VideoSentenceListenFragment
import com.quaviza.arch.DatabaseCreator
import com.quaviza.arch.dao.SentenceDao
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.media.VolumeChangeReceiver
import com.quaviza.partner_training.manager.Storage
import com.quaviza.time.UseTimeUtils
import com.quaviza.utils.LogUtil
import com.quaviza.utils.SPUtil
import com.quaviza.utils.ScreenUtils
import com.quaviza.utils.StatusBarUtil
import com.quaviza.utils.ToastUtils
import com.quaviza.utils.toPx
import com.quaviza.observa.SimpleSubscriber
import com.velviria.R
import com.velviria.databinding.ActivityPreviewBinding
import com.news.utils.JsonFactory
import java.io.File
import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates

/**
 * The activity is its own click listener, so every control registered in initView ends up in the
 * single onClick dispatcher, which tells views apart by reference.
 */
class VideoSentenceListenAct : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in initView when the collect LiveData is wired up.
     */
    private var sentenceDao: SentenceDao? = null
    /**
     * Assigned in onCreate before any listener or observer reads binding; reading binding before
     * that throws, because the lateinit is still unset.
     */
    private lateinit var _binding: ActivityPreviewBinding
    val binding: ActivityPreviewBinding
        get() = _binding
    private var player: LocalPlayer? = null
    private var cnPlayer: LocalPlayer? = null
    /**
     * Starts from the saved preview language, and each later assignment shows playerView only for
     * value 1. The observer does not run for the initial value, so onCreate sets the visibility
     * itself once the binding exists.
     */
    var language: Int by Delegates.observable(
        SudokuConfigManager.getInstance().previewLanguage
    ) { _, _, newValue ->
        binding.playerView.visibility =
            if (newValue == 1) View.VISIBLE else View.GONE
    }
    /**
     * Each of these four settings starts from SudokuConfigManager and is written back to it by the
     * matching StudySettingDialog callback before the field changes.
     */
    var difficulty = SudokuConfigManager.getInstance().previewDiff
    var speed = SudokuConfigManager.getInstance().previewSpeed
    /**
     * playPosition and updateLoopText read this as follows: -1 means endless repetition, 1 means a
     * single pass, and any other value is a repeat count.
     */
    var loop = SudokuConfigManager.getInstance().previewLoop
    /**
     * With 0, both player listeners move to the next sentence when playback or the A-B span ends;
     * any other value leaves moving on to the user.
     */
    var switchMode = SudokuConfigManager.getInstance().previewSwitchMode
    /**
     * onDestroy stores the pager's current index under this key through SPUtil.
     */
    private var progress_key = ""
    /**
     * Page index the pager opens on in getArticleDetails; nothing in this class changes it from 0.
     */
    private var cur_progress = 0
    /**
     * The showCn button toggles this between 0 and 1. With 1 the button gets the color1 tint, and
     * the value is passed to the current fragment's updateShowCn.
     */
    var showCn = 0
    /**
     * Created on the first style tap and reused after that, so its settings listener is attached
     * only once.
     */
    private var studySettingDialog: StudySettingDialog? = null
    /**
     * startPos of the sentence last loaded into the video player. Backward seeks on player are
     * clamped to it, so rewinding never goes before the sentence's start.
     */
    var start: Long = 0
    /**
     * Theme color that highlights the current index in the progress text.
     */
    private var colorComment = 0
    /**
     * Ids of collected sentences from the latest SentenceDao emission. The collect button checks
     * this list to decide whether to remove or add the sentence.
     */
    private var collectList: MutableList<Long> = ArrayList()

    /**
     * Parsed from mp4url on the first video-mode playPosition and reused for every later sentence,
     * since each sentence is a span of the same video.
     */
    private var playUri: Uri? = null
    private lateinit var color1: ColorStateList
    private lateinit var colorHint: ColorStateList
    private lateinit var videoDetailEntity: VideoDetailEntity
    /**
     * The params extra must be a JSON object string whose videoEntity field holds the entity as
     * its own JSON string; a missing extra throws at the !! assertion. The orientation is forced
     * to portrait before inflation, and addMark runs before getArticleDetails, which builds the
     * players and the pager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json: JsonObject = JsonParser.parseString(intent.getStringExtra("params")!!).asJsonObject
        videoDetailEntity = JsonFactory.fromJson(json["videoEntity"].asString, VideoDetailEntity::class.java)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.StatusBarLightMode(this)
        _binding = ActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The theme colors are read before getArticleDetails runs, because initView and
        // updateProgress use them.
        colorComment = BaseApplication.getThemeColor(R.color.skin_text_color_common)
        colorHint = BaseApplication.getThemeColorStateList(R.color.skin_text_color_hint)
        color1 = BaseApplication.getThemeColorStateList(R.color.skin_text_color_1)
        // Needed here because the observable delegate does not fire for its starting value.
        binding.playerView.visibility = if (language==1) View.VISIBLE else View.GONE

        addMark()
        getArticleDetails()
    }

    /**
     * Reports the video id to the server. The success callback is empty, so this screen makes no
     * use of the result.
     */
    private fun addMark() {
        val params = JsonObject()
        params.addProperty("videoid", videoDetailEntity.id)
        JVolleyUtils.getInstance().send("listen_video_addvideolisteninfo",
            params,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>) {
                    //精听视频添加
                }
            })
    }

    /**
     * Makes no request itself. It creates the players, which also starts sentence 0, then the
     * views, then the pager, and last lays out playerView and viewPager for the current
     * orientation.
     */
    private fun getArticleDetails() {
        // The players must exist before the pager listener below is added, because that listener
        // calls playPosition, which dereferences player with !!.
        initPlayer()
        initView()
        binding.viewPager.adapter = SudokuAdapter(supportFragmentManager)
        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Every page change resets the tip toggle to off and restores its plain icon, then
                // moves the progress display and plays the new sentence.
                binding.tip.tag = false
                binding.tip.setImageResource(R.drawable.svg_tip)
                updateProgress(position)
                playPosition(position)
            }
        })
        binding.viewPager.currentItem = cur_progress
        // In portrait the player sits on top and the pager fills the space down to the bottom bar.
        // In landscape the pager has a fixed width of 320.toPx() on the right, and the player
        // fills the space between progressBar's start edge and the pager.
        if (ScreenUtils.getScreenOrientation(this) == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            // The "h," prefix makes ConstraintLayout compute the height from the width, so a
            // player 1080 px wide gets about 607 px of height.
            layoutParams.dimensionRatio = "h,16:9"
            layoutParams.topToBottom = binding.styleBackground.id
            binding.playerView.layoutParams = layoutParams
            val pagerLayoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            // The pager is pinned to both parent edges.
            pagerLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            pagerLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            pagerLayoutParams.topToBottom = binding.playerView.id
            pagerLayoutParams.bottomToTop = binding.bottomBackground.id
            binding.viewPager.layoutParams = pagerLayoutParams
        } else {
            val pagerLayoutParams = ConstraintLayout.LayoutParams(320.toPx(), ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            pagerLayoutParams.startToEnd = binding.playerView.id
            pagerLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            pagerLayoutParams.topToBottom = binding.styleBackground.id
            pagerLayoutParams.bottomToTop = binding.bottomBackground.id
            binding.viewPager.layoutParams = pagerLayoutParams
            // MATCH_CONSTRAINT on both axes lets the player stretch across to the pager's start
            // and down from styleBackground to bottomBackground.
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            layoutParams.startToStart = binding.progressBar.id
            layoutParams.endToStart= binding.viewPager.id
            layoutParams.topToBottom = binding.styleBackground.id
            layoutParams.bottomToTop = binding.bottomBackground.id
            binding.playerView.layoutParams = layoutParams
        }
    }

    /**
     * Rebuilds the same constraints as getArticleDetails for the new orientation. A change to
     * either layout branch has to be made in both methods to keep them in step.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            layoutParams.dimensionRatio = "h,16:9"
            layoutParams.topToBottom = binding.styleBackground.id
            binding.playerView.layoutParams = layoutParams
            val pagerLayoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            pagerLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            pagerLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            pagerLayoutParams.topToBottom = binding.playerView.id
            pagerLayoutParams.bottomToTop = binding.bottomBackground.id
            binding.viewPager.layoutParams = pagerLayoutParams
        } else {
            val pagerLayoutParams = ConstraintLayout.LayoutParams(320.toPx(), ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            pagerLayoutParams.startToEnd = binding.playerView.id
            pagerLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            pagerLayoutParams.topToBottom = binding.styleBackground.id
            pagerLayoutParams.bottomToTop = binding.bottomBackground.id
            binding.viewPager.layoutParams = pagerLayoutParams
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            layoutParams.startToStart = binding.progressBar.id
            layoutParams.endToStart= binding.viewPager.id
            layoutParams.topToBottom = binding.styleBackground.id
            layoutParams.bottomToTop = binding.bottomBackground.id
            binding.playerView.layoutParams = layoutParams
        }
    }


    /**
     * Hides three controls from the player view's own layout and binds the view to player, so it
     * must run after player is created, which initPlayer ensures.
     */
    private fun initVideoView() {
        binding.playerView.findViewById<View>(R.id.i_layer_port_t7_back).visibility = View.GONE
        binding.playerView.findViewById<View>(R.id.detail_menu).visibility = View.GONE
        binding.playerView.findViewById<View>(R.id.k_switch_control_layer).visibility = View.GONE
        binding.playerView.setPlayer(player)
    }

    /**
     * D-pad up/left and down/right reuse the prev/next button handlers, so their first- and
     * last-sentence toasts apply. Returning true marks those keys as handled; other keys go to the
     * default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT -> binding.prev.performClick()
            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT -> binding.next.performClick()
            else -> return super.onKeyUp(keyCode, event)
        }
        return true
    }

    override fun onDestroy() {
        // The flag is true only if onPause registered the receiver and no onResume has removed it
        // since, so a receiver that was never registered is not unregistered.
        if (headphoneReceiverRegister) {
            unregisterReceiver(headphoneKeyEventReceiver)
            VolumeChangeReceiver.i().unregister()
        }
        // Reads binding.viewPager, so the binding must still be valid at this point.
        SPUtil.put(progress_key, binding.viewPager.currentItem)
        // Listeners are removed before each shutdown. If finish already ran, both players are null
        // and these calls do nothing.
        player?.removeListener(playerListener)
        player?.shutdown()
        player = null
        cnPlayer?.removeListener(cnPlayerListener)
        cnPlayer?.shutdown()
        cnPlayer = null
        super.onDestroy()
    }

    /**
     * Resets the application-wide player first. It then creates two single-frame LocalPlayers at
     * the current speed: player plays spans of the video and cnPlayer plays per-sentence audio
     * files. Both listeners are attached before playPosition(0), so the first state changes
     * already update the play icon.
     */
    private fun initPlayer() {
        BaseApplication.getInstance().player.reset()
        player = LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1)
            .setClearAB(false)
        player!!.setPlaybackSpeed(speed)
        cnPlayer = LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1)
            .setClearAB(false)
        cnPlayer!!.setPlaybackSpeed(speed)
        player?.addListener(playerListener)
        cnPlayer?.addListener(cnPlayerListener)
        initVideoView()
        playPosition(0)
    }

    /**
     * Audio-player events. STATE_READY shows svg_exam_play while playing and svg_exam_pause
     * otherwise. STATE_ENDED shows the pause icon and, when switchMode is 0, clicks next, which
     * stops at the last sentence with a toast.
     */
    private val cnPlayerListener = object : PlayerListener() {
        override fun onStateChanged(playbackState: Int) {
            when (playbackState) {
                IPlayer.STATE_READY -> if (cnPlayer!!.isPlaying) {
                    binding.play.setImageResource(R.drawable.svg_exam_play)
                    LogUtil.e("updatePlayStatus == Player.STATE_READY")
                } else {
                    binding.play.setImageResource(R.drawable.svg_exam_pause)
                    LogUtil.e("updatePlayStatus == Player.STATE_READY pause")
                }

                IPlayer.STATE_ENDED -> {
                    LogUtil.e("updatePlayStatus == Player.STATE_ENDED")
                    binding.play.setImageResource(R.drawable.svg_exam_pause)
                    if (switchMode == 0) {
                        binding.next.performClick()
                    }
                }
            }
        }
    }

    /**
     * Video-player events. It handles READY and ENDED the same way as cnPlayerListener, and adds
     * onABProgress so the end of the sentence span is treated like a playback end.
     */
    private val playerListener: PlayerListener = object : PlayerListener() {
        override fun onStateChanged(playbackState: Int) {
            when (playbackState) {
                IPlayer.STATE_READY -> if (player!!.isPlaying) {
                    binding.play.setImageResource(R.drawable.svg_exam_play)
                    LogUtil.e("updatePlayStatus == Player.STATE_READY")
                } else {
                    binding.play.setImageResource(R.drawable.svg_exam_pause)
                    LogUtil.e("updatePlayStatus == Player.STATE_READY pause")
                }

                IPlayer.STATE_ENDED -> {
                    LogUtil.e("updatePlayStatus == Player.STATE_ENDED")
                    binding.play.setImageResource(R.drawable.svg_exam_pause)
                    if (switchMode == 0) {
                        binding.next.performClick()
                    }
                }
            }
        }

        // Only AB_STATE_END is handled, and it follows the same switchMode 0 auto-advance rule;
        // other abState values change nothing here.
        override fun onABProgress(position: Long, duration: Long, abState: Int) {
            super.onABProgress(position, duration, abState)
            when (abState) {
                IPlayer.AB_STATE_END -> {
                    binding.play.setImageResource(R.drawable.svg_exam_pause)
                    if (switchMode == 0) {
                        binding.next.performClick()
                    }
                }
            }
        }
    }

    /**
     * Undoes the background controls that onPause may have armed. The flag is cleared so onDestroy
     * will not unregister the receiver again. The listening timer restarts on each resume and
     * stops in onPause.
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
        // When the app-level isVolumeCtrlSentences setting is on, background control is armed: the
        // volume receiver and the headphone receiver are registered, and the flag records this for
        // onResume and onDestroy.
        if (BaseApplication.getInstance().isVolumeCtrlSentences) {
            BaseApplication.getInstance().isVolumeCtrlSentencesInBackground = true
            VolumeChangeReceiver.i().register(applicationContext)
            // Broadcasts with this action reach HeadphoneKeyEventReceiver, which maps its action
            // extra to play, prev or next.
            registerReceiver(
                headphoneKeyEventReceiver,
                IntentFilter("com.quaviza.activity.sudoku.ArticlePreviewActivity")
            )
            headphoneReceiverRegister = true
        }
        // Both players pause whether or not background control was armed.
        if (player != null) {
            player!!.pause()
        }
        if (cnPlayer != null) {
            cnPlayer!!.pause()
        }
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).stopTimer()
        super.onPause()
    }

    /**
     * Shuts the players down right after super.finish, without waiting for onDestroy; the null
     * assignments turn onDestroy's later player calls into no-ops.
     */
    override fun finish() {
        super.finish()
        if (player != null) {
            player!!.removeListener(playerListener)
        }
        player?.shutdown()
        player = null
        if (cnPlayer != null) {
            cnPlayer!!.removeListener(cnPlayerListener)
        }
        cnPlayer?.shutdown()
        cnPlayer = null
    }

    /**
     * Fills in texts from the settings and registers the activity as click listener for the ten
     * buttons. It also ties the collect icon to the database and tints the showCn button to match
     * showCn.
     */
    private fun initView() {
        binding.title.text = "精听"
        // The bar's max is the sentence count and updateProgress sets progress to index + 1, so
        // the bar is full on the last sentence.
        binding.progressBar.max = videoDetailEntity.sentenceInfo.size
        updateProgress(0)
        // difficulty 0 and 1 pick the first two labels and any other value picks the third;
        // onDifficultyChange uses the same mapping.
        binding.difficulty.text =
            if (difficulty == 0) "中等" else if (difficulty == 1) "困难" else "简单"
        // A speed of 1.0 is shown as 1.0X here, while onSpeedChange writes it with a space, as 1.0
        // X.
        binding.speed.text = "$speed" + "X"
        binding.tip.visibility = View.VISIBLE
        // The tip toggle state is a Boolean kept in the view's tag. onClick casts the tag, so it
        // must be set before the first tip tap.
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
        //收藏,数据库操作
        val sentenceDao: SentenceDao =
            DatabaseCreator.getInstance().database.sentenceDao()
        this.sentenceDao = sentenceDao
        // ids covers every sentence of the video, so each emission holds the collected subset of
        // this video's sentences.
        val load: LiveData<List<Int>> = sentenceDao.loadCurrentIds(*ids)
        // Observed with the activity as lifecycle owner. Each emission replaces collectList,
        // widening the Int ids to Long to match the entity ids, and recomputes the icon for the
        // current page.
        load.observe(this) { integers ->
            collectList.clear()
            collectList.addAll(integers.map { it.toLong() })
            isCollect = collectList.contains(
                videoDetailEntity.sentenceInfo.get(binding.viewPager.currentItem).id
            )
            binding.collect
                .setImageResource(if (isCollect) R.drawable.svg_exam_collected else R.drawable.svg_exam_collection)
        }

        // Toggles the current sentence. The entity is converted with the video's fields and saved
        // with status 2 if it is already collected, or 0 if it is not. The icon and isCollect
        // change in onNext, but collectList changes only when the LiveData emits again.
        binding.collect.setOnClickListener { view: View? ->
            val entity: SentenceInfoEntity =
                videoDetailEntity.sentenceInfo.get(binding.viewPager.currentItem)
            val createEntity = entity.toSentenceDb(
                videoDetailEntity.title,
                videoDetailEntity.catid,
                videoDetailEntity.sharesort,
                videoDetailEntity.topicid,
                videoDetailEntity.topicname,
                videoDetailEntity.mp4url
            )
            if (collectList.contains(entity.id)) {
                createEntity.status = 2
                DatabaseCreator.getInstance().insertOrUpdateSentenceSync(
                    object : SimpleSubscriber<Int>() {
                        override fun onNext(id: Int) {
                            ToastUtils.showTips(0, "已取消收藏")
                            binding.collect
                                .setImageResource(R.drawable.svg_exam_collection)
                            isCollect = false
                        }
                    }, createEntity
                )
            } else {
                createEntity.status = 0
                DatabaseCreator.getInstance().insertOrUpdateSentenceSync(
                    object : SimpleSubscriber<Int>() {
                        override fun onNext(id: Int) {
                            ToastUtils.showTips(0, "句子收藏成功")
                            binding.collect
                                .setImageResource(R.drawable.svg_exam_collected)
                            isCollect = true
                        }
                    }, createEntity
                )
            }
        }
        // 按是否显示译文更新按钮着色
        ImageViewCompat.setImageTintList(
            binding.showCn as ImageView,
            if (showCn == 1) color1 else colorHint
        )
        // A second page listener, alongside the one in getArticleDetails, keeps the collect icon
        // in step with the selected page using the current collectList.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                isCollect = collectList.contains(
                    videoDetailEntity.sentenceInfo.get(position).id
                )
                binding.collect
                    .setImageResource(if (isCollect) R.drawable.svg_exam_collected else R.drawable.svg_exam_collection)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Builds a new array on each read, in sentenceInfo order. Each Long id is narrowed with toInt,
     * so ids outside Int range wrap around. An empty sentenceInfo gives an empty array.
     */
    private val ids: IntArray
        get() {
            val s = IntArray(videoDetailEntity.sentenceInfo.size)
            for (i in s.indices) {
                s[i] = videoDetailEntity.sentenceInfo.get(i).id.toInt()
            }
            return s
        }

    /**
     * -1 shows the endless label. Any other value is placed between the two text pieces, so 3
     * gives a label containing 3.
     */
    private fun updateLoopText() {
        if (loop == -1) {
            binding.loop.text = "循环无限次"
        } else {
            binding.loop.text = "循环" + loop + "次"
        }
    }

    /**
     * Shows a 1-based index. Position 4 of 12 sentences sets progress 5 and text 5/12, and the
     * span colors only "5". At position 9 the span covers the two characters of "10" in 10/12.
     */
    private fun updateProgress(position: Int) {
        binding.progressBar.progress = position + 1
        val string = "${position + 1}/${videoDetailEntity.sentenceInfo.size}"
        val spannableString = SpannableString(string)
        spannableString.setSpan(
            ForegroundColorSpan(colorComment),
            0,
            (position + 1).toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.progressText.text = spannableString
    }

    /**
     * Whether the current page's sentence is in collectList. The observer, the page listener and
     * the collect callbacks each set it.
     */
    private var isCollect = false
    private var headphoneReceiverRegister = false
    private val headphoneKeyEventReceiver = HeadphoneKeyEventReceiver()

    /**
     * An inner class, so it can reach binding. An action extra of pause or start toggles play,
     * last and next move between sentences, and a missing or other action does nothing.
     */
    inner class HeadphoneKeyEventReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.getStringExtra("action")
            if (action != null) {
                when (action) {
                    "pause", "start" -> binding.play.performClick()
                    "last" -> binding.prev.performClick()
                    "next" -> binding.next.performClick()
                }
            }
        }
    }

    // 请求网络获取语音播报
    private fun getCnVoice(cn: String) {
        // The sentence that is current when the request is made is captured here, so the result is
        // stored on it even if the user has since moved to another page.
        val entity = videoDetailEntity.sentenceInfo.get(binding.viewPager.currentItem)
        val jsonObject = JsonObject()
        jsonObject.addProperty("info", cn)
        jsonObject.addProperty("rate", 1.0)
        JVolleyUtils.getInstance()
            .send(
                "keke_ai_gettexttospeech",
                jsonObject,
                object : RequestCallBack<JsonElement>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement>) {
                        val result = info.result.asJsonObject
                        // The response's info string is saved under the video's vid and the text.
                        // A non-null path is cached in cnVoice, so playPosition reuses it next
                        // time; a null path leaves cnVoice empty, so the next play of that
                        // sentence requests it again.
                        Storage.saveBinaryDataAsync(result.get("info").asString,videoDetailEntity.vid, cn) { s: String?, e: Throwable? ->
                            if (s != null) {
                                entity.cnVoice = s
                                // Plays only if the captured entity is still the current page's
                                // sentence, compared by reference, so a late reply does not play
                                // over a newer sentence.
                                if (videoDetailEntity.sentenceInfo.get(binding.viewPager.currentItem) === entity) {
                                    cnPlayer?.play(Uri.fromFile(File(s)))
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Compares the clicked view by reference. prev and next return early with a toast at either
     * end, which also stops auto-advance at the last sentence.
     */
    override fun onClick(v: View) {
        when {
            v === binding.backBtn -> {
                finish()
            }

            v === binding.enterList -> {
                // Passes the whole entity as JSON, together with the current index, to the list
                // screen.
                val params = JsonObject()
                params.addProperty("videoDetailEntity", JsonFactory.toJson(videoDetailEntity))
                VideoSentencePreviewListActivity.launch(this, params, binding.viewPager.currentItem)
            }

            v === binding.tip -> {
                // Flips the Boolean tag and pushes it only to the fragment for the current page;
                // the page listener resets the tag to false on every page change.
                binding.tip.tag = !(binding.tip.tag as Boolean)
                if (binding.tip.tag as Boolean) {
                    binding.tip.setImageResource(R.drawable.svg_tip_blue)
                } else {
                    binding.tip.setImageResource(R.drawable.svg_tip)
                }
                (binding.viewPager.adapter as SudokuAdapter).getCurrentFragment(
                    binding.viewPager, binding.viewPager.currentItem.toLong()
                )?.updateTip(
                        binding.tip.tag as Boolean
                    )
            }

            v === binding.styleBackground -> {
                // The dialog is built once with the settings as they are at that moment. Each
                // later change arrives through this listener, which persists the value to
                // SudokuConfigManager before updating the activity field.
                if (studySettingDialog == null) {
                    studySettingDialog = StudySettingDialog(
                        this@VideoSentenceListenAct,
                        difficulty,
                        speed,
                        loop,
                        language,
                        switchMode
                    )
                    studySettingDialog!!.setOnSettingListener(object : StudySettingDialog.OnSettingChange {
                        override fun onLanguageChange(en: Int) {
                            super.onLanguageChange(en)
                            SudokuConfigManager.getInstance().setPreviewLanguage(en)
                            // Leaving video mode pauses the video player, and the assignment to
                            // language then toggles playerView through its observable.
                            if (en != 1) player?.pause()
                            language = en
                        }

                        override fun onSwitchChange(manual: Int) {
                            super.onSwitchChange(manual)
                            SudokuConfigManager.getInstance().setPreviewSwitchMode(manual)
                            switchMode = manual
                        }

                        override fun onSpeedChange(speed1: Float) {
                            speed = speed1
                            SudokuConfigManager.getInstance().setPreviewSpeed(speed1)
                            binding.speed.text = "$speed1 X"
                            // Clears the A-B span on both players before setting the new rate;
                            // playPosition sets a new span the next time it runs, for example from
                            // onSettingChangeListener.
                            player?.clearAB()
                            player?.setPlaybackSpeed(speed1)
                            cnPlayer?.clearAB()
                            cnPlayer?.setPlaybackSpeed(speed1)
                        }

                        override fun onDifficultyChange(diff: Int) {
                            SudokuConfigManager.getInstance().setPreviewDiff(diff)
                            difficulty = diff
                            binding.difficulty.text =
                                if (diff == 0) "中等" else if (diff == 1) "困难" else "简单"
                            val sudokuAdapter: SudokuAdapter =
                                binding.viewPager.adapter as SudokuAdapter
                            // Only the fragment for the current page is told; no other page gets
                            // an update call here.
                            sudokuAdapter.getCurrentFragment(
                                binding.viewPager,
                                binding.viewPager.currentItem.toLong()
                            )?.updateDifficulty(diff)
                        }

                        override fun onLoopCountChange(loop1: Int) {
                            SudokuConfigManager.getInstance().setPreviewLoop(loop1)
                            loop = loop1
                            updateLoopText()
                        }

                        override fun onSettingChangeListener() {
                            // Restarts the current sentence with the present loop, speed and
                            // language values.
                            playPosition(binding.viewPager.currentItem)
                        }
                    })
                }
                studySettingDialog?.show()
            }

            v === binding.showCn -> {
                // Toggles between 0 and 1, then updates the tint and the current page's fragment.
                showCn = if (showCn == 1) 0 else 1
                // 按是否显示译文更新按钮着色
                ImageViewCompat.setImageTintList(
                    binding.showCn as ImageView,
                    if (showCn == 1) color1 else colorHint
                )
                val sudokuAdapter: SudokuAdapter = binding.viewPager.adapter as SudokuAdapter
                sudokuAdapter.getCurrentFragment(
                    binding.viewPager,
                    binding.viewPager.currentItem.toLong()
                )?.updateShowCn(showCn)
            }

            v === binding.play -> {
                // Uses player when language is 1 and cnPlayer otherwise. If it is playing, it
                // pauses. If not, it uses start when an A-B span is enabled and play when none is.
                // A player that is not playable reloads the sentence through playPosition.
                if (language == 1) {
                    if (player != null) {
                        if (player!!.isPlayable) {
                            if (player!!.isPlaying) {
                                player!!.pause()
                            } else {
                                if (player!!.isAbEnabled) {
                                    player!!.start()
                                } else {
                                    player!!.play()
                                }
                            }
                        } else {
                            playPosition(binding.viewPager.currentItem)
                        }
                    }
                } else {
                    if (cnPlayer != null) {
                        if (cnPlayer!!.isPlayable) {
                            if (cnPlayer!!.isPlaying) {
                                cnPlayer!!.pause()
                            } else {
                                if (cnPlayer!!.isAbEnabled) {
                                    cnPlayer!!.start()
                                } else {
                                    cnPlayer!!.play()
                                }
                            }
                        } else {
                            playPosition(binding.viewPager.currentItem)
                        }
                    }
                }
            }

            v === binding.backward -> {
                // Rewinds by 2000 ms. On player the target is clamped to the sentence start, so at
                // 12500 with start 11800 it seeks to 11800; cnPlayer clamps at 0 instead. When
                // paused with no A-B span, it resumes with play and does not seek.
                if (language == 1) {
                    if (player != null) {
                        if (player!!.isPlayable) {
                            if (player!!.isPlaying) {
                                player?.seekTo(max(start, player!!.currentPosition - 2000))
                                player!!.start()
                            } else {
                                if (player!!.isAbEnabled) {
                                    player?.seekTo(max(start, player!!.currentPosition - 2000))
                                    player!!.start()
                                } else {
                                    player!!.play()
                                }
                            }
                        } else {
                            playPosition(binding.viewPager.currentItem)
                        }
                    }
                } else {
                    if (cnPlayer != null) {
                        if (cnPlayer!!.isPlayable) {
                            if (cnPlayer!!.isPlaying) {
                                cnPlayer?.seekTo(max(0L, cnPlayer!!.currentPosition - 2000))
                                cnPlayer!!.start()
                            } else {
                                if (cnPlayer!!.isAbEnabled) {
                                    cnPlayer?.seekTo(max(0L, cnPlayer!!.currentPosition - 2000))
                                    cnPlayer!!.start()
                                } else {
                                    cnPlayer!!.play()
                                }
                            }
                        } else {
                            playPosition(binding.viewPager.currentItem)
                        }
                    }
                }
            }

            v === binding.forward -> {
                // Skips ahead by 2000 ms, capped at duration(), so at 9000 of a 10000 duration it
                // seeks to 10000. When paused with no A-B span, it resumes with play and does not
                // seek.
                if (language == 1) {
                    if (player != null) {
                        if (player!!.isPlayable) {
                            if (player!!.isPlaying) {
                                player?.seekTo(min(player!!.duration().toLong(), player!!.currentPosition + 2000))
                                player!!.start()
                            } else {
                                if (player!!.isAbEnabled) {
                                    player?.seekTo(min(player!!.duration().toLong(), player!!.currentPosition + 2000))
                                    player!!.start()
                                } else {
                                    player!!.play()
                                }
                            }
                        } else {
                            playPosition(binding.viewPager.currentItem)
                        }
                    }
                } else {
                    if (cnPlayer != null) {
                        if (cnPlayer!!.isPlayable) {
                            if (cnPlayer!!.isPlaying) {
                                cnPlayer?.seekTo(min(cnPlayer!!.duration().toLong(), cnPlayer!!.currentPosition + 2000))
                                cnPlayer!!.start()
                            } else {
                                if (cnPlayer!!.isAbEnabled) {
                                    cnPlayer?.seekTo(min(cnPlayer!!.duration().toLong(), cnPlayer!!.currentPosition + 2000))
                                    cnPlayer!!.start()
                                } else {
                                    cnPlayer!!.play()
                                }
                            }
                        } else {
                            playPosition(binding.viewPager.currentItem)
                        }
                    }
                }
            }

            v === binding.prev -> {
                if (binding.viewPager.currentItem == 0) {
                    showToast("已经是第一句了")
                    return
                }
                // Setting currentItem fires onPageSelected, which updates the progress display and
                // plays the new sentence.
                binding.viewPager.currentItem -= 1
            }

            v === binding.next -> {
                if (binding.viewPager.currentItem >= videoDetailEntity.sentenceInfo.size - 1) {
                    showToast("已经是最后一句了")
                    return
                }
                binding.viewPager.currentItem += 1
            }
        }
    }

    /**
     * Plays one sentence. In video mode it sets the A-B span from startPos to endPos, loads the
     * shared video URI through the proxy and starts; any exception from that block, such as a bad
     * index or a null player, is caught and ignored. Otherwise it plays the cached cnVoice file,
     * or fetches it with getCnVoice when cnVoice is empty.
     */
    private fun playPosition(position: Int) {
        if (language == 1) {
            if (playUri == null){
                playUri = Uri.parse(ArticleManager.extractPath(videoDetailEntity.mp4url, 0))
            }
            try {
                val entity: SentenceInfoEntity =
                    videoDetailEntity.sentenceInfo.get(position)
                // Stored so that the backward button can clamp to it.
                start = entity.startPos
                val end = entity.endPos
                // The third setAB argument is LOOP_INFINITE for endless loops, the same value as the fourth
                // for a single play, and otherwise loop - 1, so a loop of 3 passes 2.
                if (loop == -1) {
                    player!!
                        .setAB(start, end, IPlayer.LOOP_INFINITE, IPlayer.DEFAULT)
                        .playWithProxy(playUri)
                } else if (loop == 1) {
                    player!!.setAB(start, end, IPlayer.DEFAULT, IPlayer.DEFAULT)
                        .playWithProxy(playUri)
                } else {
                    player!!.setAB(start, end, loop - 1, IPlayer.DEFAULT)
                        .playWithProxy(playUri)
                }
                player?.start()
            } catch (e: Exception) {
            }
        } else {
            // This branch is not inside a try, so an out-of-range position throws here.
            if (!TextUtils.isEmpty(videoDetailEntity.sentenceInfo.get(position).cnVoice)) {
                cnPlayer?.play(Uri.fromFile(File(videoDetailEntity.sentenceInfo.get(position).cnVoice)))
            }else{
                getCnVoice(videoDetailEntity.sentenceInfo.get(position).cn)
            }
        }
    }

    /**
     * Creates one VideoSentenceListenFragment per sentence. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
     * keeps only the selected page in the resumed state.
     */
    private inner class SudokuAdapter(var fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return videoDetailEntity.sentenceInfo.size
        }

        override fun getItem(position: Int): Fragment {
            val params = JsonObject()
            // Each fragment receives its sentence as a JSON string under params.
            params.addProperty("params", JsonFactory.toJson(videoDetailEntity.sentenceInfo.get(position)))
            return VideoSentenceListenFragment.newInstance(params)
        }

        /**
         * Finds a page fragment that has already been created, by the tag FragmentPagerAdapter
         * gives it. itemId is the position because getItemId is not overridden. A page that has
         * not been created, or a fragment of another type, gives null.
         */
        fun getCurrentFragment(container: ViewGroup, itemId: Long): VideoSentenceListenFragment? {
            val name = makeFragmentName(container.id, itemId)
            val fragment = fm.findFragmentByTag(name)
            return if (fragment is VideoSentenceListenFragment) {
                fragment
            } else {
                null
            }
        }

        /**
         * Must match FragmentPagerAdapter's own tag format exactly, or lookups return null and
         * updates to the current page are skipped.
         */
        private fun makeFragmentName(viewId: Int, id: Long): String {
            return "android:switcher:$viewId:$id"
        }
    }

    companion object {
        /**
         * Callers must put the video entity's JSON string under videoEntity, which onCreate
         * parses. The object travels as its string form in the params extra.
         */
        @JvmStatic
        fun launch(context: Context, jsonObject: JsonObject) {
            val intent = Intent(context, VideoSentenceListenAct::class.java)
            intent.putExtra("params", jsonObject.toString())
            context.startActivity(intent)
        }
    }
}
