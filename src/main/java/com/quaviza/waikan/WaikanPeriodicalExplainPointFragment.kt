/*
 * Shows a periodical's explain-point handout, with optional synchronized audio, and a notes thread
 * below it, all in one RecyclerView. requestData fetches the comment type, the handout and the
 * first notes page together. It builds the adapter list as the handout header, its explain-point
 * contents, a notes title, then comments. When the handout has a voice URL, it sets up the player
 * controls and starts playback. Player state and progress arrive through broadcast receivers and a
 * PlayerListener. refreshSeekProgress maps each position to the explain point whose time range
 * holds it, and updates that row, the time labels and the seek bar. Notes and replies typed into
 * the bottom input are posted through JVolleyUtils, which then patches the adapter or reloads the
 * notes.
 */
package com.quaviza.waikan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.PlayerListener
import com.quaroria.kmedia.definition.IMediaItem
import com.quaviza.BaseApplication
import com.quaviza.USTV.ChangxueVipDialog
import com.quaviza.activity.BindMobileActivity
import com.quaviza.activity.ErrorWordCorrectionActivity
import com.quaviza.activity.LoadingDialog
import com.quaviza.activity.articles.ArticleSubtitlesActivity
import com.quaviza.activity.articles.adapter.BaseContentNotesAdapter
import com.quaviza.activity.articles.entity.EmptyComment
import com.quaviza.activity.articles.entity.IArticleContent
import com.quaviza.activity.articles.entity.NoteInfo
import com.quaviza.activity.articles.entity.NotesTitle
import com.quaviza.activity.course.periodical.ExplainPoint
import com.quaviza.activity.course.periodical.ExplainPointContent
import com.quaviza.activity.course.periodical.RefreshPoint
import com.quaviza.activity.onekeylogin.BindPhoneDialog
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.comment.entity.CommentsEntity
import com.quaviza.entity.Channel
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.http.restapi.RetrofitService
import com.quaviza.http.restapi.httpmodel.ResEntity
import com.quaviza.media.LocalPlayerBinding
import com.quaviza.receiver.SimplePlayStateReceiver
import com.quaviza.utils.LogUtil
import com.quaviza.utils.RU
import com.quaviza.utils.SPUtil
import com.quaviza.utils.SystemUtils
import com.quaviza.utils.TimeUtils
import com.quaviza.waikan.adapter.WaikanExplainPointAdapter
import com.velviria.R
import com.velviria.databinding.ActWaikanPeriodicalExplainPointBinding
import com.evbedor.lib.utils.SoftKeyboardStateHelper
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.ObjectAnimator
import com.nineoldandroids.animation.ValueAnimator
import rx.Observable

/**
 * Acts as its own click listener for the player and rate controls. It also acts as the adapter's
 * reply listener, which routes note and reply taps into showInputView with the matching input
 * type.
 */
class WaikanPeriodicalExplainPointFragment : BaseFragment(), View.OnClickListener, RefreshPoint,
    BaseContentNotesAdapter.OnReplyClickListener {

    companion object {
        /**
         * The Channel is stored under the "channel" key. onViewCreated reads it back with `!!`, so
         * building the fragment any other way fails there.
         */
        fun newInstance(channel: Channel): WaikanPeriodicalExplainPointFragment {
            val fragment = WaikanPeriodicalExplainPointFragment()
            val bundle = Bundle()
            bundle.putParcelable("channel", channel)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The handout from the last successful requestData. refreshSeekProgress reads its content list
     * to map playback positions to explain points.
     */
    private var data: ExplainPoint? = null

    private lateinit var adapter: WaikanExplainPointAdapter
    private lateinit var channel: Channel

    /**
     * Becomes true only when the handout has a non-empty voice_url. Until then, the seek broadcast
     * is ignored and the scroll listener leaves the locate button alone.
     */
    private var hasVoice = false

    /**
     * Must run before initVoice and startPlay, because both use mediaPlayer.
     */
    private fun initPlayer() {
        mediaPlayer = BaseApplication.getInstance().player
        // Falls back to a new LocalPlayerBinding when the application's shared player has no
        // internal player.
        if (null == mediaPlayer.internalPlayer()) {
            mediaPlayer = LocalPlayerBinding(context).setEnabledAudioFocusManage(true)
        }
        // Resets before configuring, so settings from a previous track do not carry over into the
        // loop configuration read from the two preferences.
        mediaPlayer.reset()
        mediaPlayer.setEnabledPositionUnitLoop(
            false,
            SPUtil.get("sentencesCycleMode", -8),
            SPUtil.get("sentencesInterval", 0)
        )
        //配置完成
        musicplaybroadcast = MusicPlayBroadcast()
        // This receiver stays registered for the fragment's whole life and is unregistered in
        // onDestroy.
        val filter = IntentFilter("com.quaviza.media.voice.broadcast")
        context.registerReceiver(musicplaybroadcast, filter)
    }

    /**
     * Accepts lengths from 4 to 1000 inclusive. For example, "abc" (3) is rejected with a toast, a
     * 1000-character note passes, and 1001 is rejected.
     */
    private fun checkCommentInfo(content: CharSequence?): Boolean {
        when {
            content == null -> {
                showToast("您还没输入内容")
                return false
            }

            // A null content shows the empty-input toast; only non-null text reaches these length
            // checks.
            content.length < 4 -> {
                showToast("笔记字数需要大于4字")
                return false
            }

            content.length > 1000 -> {
                showToast("笔记字数需要小于1000字")
                return false
            }
        }
        return true
    }

    /**
     * Also runs as the refresh callback, which resets pageIndex to 1 first, so the notes part of
     * the zip always asks for the current pageIndex.
     */
    private fun requestData() {
        val judgeLevel = RetrofitService.getInstance().getCourseJudgeLevel(channel.news_id)
        val handout = RetrofitService.getInstance().requestHandout(channel.news_id)
        val observable = RetrofitService.getInstance().requestNoteInfo(channel.news_id, pageIndex)
        // All three requests must succeed before the combiner runs. Any single error goes to the
        // error handler, which only shows the network toast.
        Observable.zip(
            judgeLevel,
            handout,
            observable
        ) { levelData: ResEntity<JsonElement>, data: ExplainPoint?, info: NoteInfo? ->
            val list = ArrayList<IArticleContent>()
            // Assumes the level response's data is a JSON object with an integer "comment_type"; a
            // missing field throws inside the combiner and ends up in the error handler.
            adapter.commentType = levelData.data.asJsonObject["comment_type"].asInt
            if (data != null) {
                this.data = data
                // The voice URL is copied onto the Channel here because initVoice later queues and
                // plays that Channel object itself, so playurl and download must be set before
                // initVoice runs.
                if (!TextUtils.isEmpty(data.voice_url)) {
                    hasVoice = true
                    binding.positionCurrent.visibility = View.VISIBLE
                    channel.playurl = data.voice_url
                    channel.download = data.voice_url
                    channel.periodicalType = 4
                }
                // Position 0 is the handout itself, so explain-point content i lands at adapter
                // position i + 1. curVoiceIndex and getItem(1) both rely on this layout.
                list.add(data)

                val explainPoints = data.content
                if (null != explainPoints) {
                    adapter.hasVoice = !TextUtils.isEmpty(this.data?.voice_url)
                    list.addAll(explainPoints)
                }
            }
            // The notes title always sits between the explain points and the comments, even when
            // the notes request returns nothing.
            list.add(NotesTitle(-1, -1))
            if (info != null) {
                // With no comments, load-more is switched off and an EmptyComment placeholder
                // fills the thread. sendComments removes that placeholder when the first note is
                // added.
                if (info.comment_list == null || info.comment_list.isEmpty()) {
                    binding.srLayout.mHasMore = false
                    adapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true)
                    list.add(EmptyComment())
                } else {
                    list.addAll(info.comment_list)
                    // A full page is taken as 20 items. For example, 20 comments keeps load-more
                    // on and passes state 2, while 13 comments turns it off and passes 1.
                    binding.srLayout.mHasMore = info.comment_list.size >= 20
                    adapter.setState(
                        if (binding.srLayout.mHasMore) 2 else 1,
                        true
                    )
                }
            }
            list
        }.subscribe({
            // The whole list is replaced. Initializing the voice only after the list exists lets
            // refreshSeekProgress index adapter.items safely.
            adapter.refreshData(it)
            binding.srLayout.onComplete()
            if (hasVoice) {
                initVoice()
                startPlay()
            }
        }) { showToast("网络异常") }
    }

    /**
     * With isRefresh true, it reloads page 1 and replaces the existing comments. Otherwise it
     * appends the page that onLoadMore has just advanced to.
     */
    private fun requestNotes(isRefresh: Boolean) {
        if (isRefresh) pageIndex = 1
        RetrofitService.getInstance()
            .requestNoteInfo(channel.news_id, pageIndex)
            .subscribe({ info: NoteInfo ->
                if (info.comment_list == null || info.comment_list.isEmpty()) {
                    binding.srLayout.mHasMore = false
                    adapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true)
                } else {
                    if (isRefresh) {
                        // The handout rows and notes title are kept; only comments and the empty
                        // placeholder are dropped before page 1 is appended again. An empty
                        // response skips this, leaving existing items in place.
                        adapter.items.removeAll {
                            it is CommentsEntity || it is EmptyComment
                        }
                    }
                    adapter.addAll(info.comment_list)
                    // Uses the same 20-item page rule as requestData to decide whether another
                    // load-more is possible.
                    binding.srLayout.mHasMore = info.comment_list.size >= 20
                    adapter.setState(
                        if (binding.srLayout.mHasMore) 2 else 1,
                        true
                    )
                }
                binding.srLayout.onComplete()
            }) {
                // onLoadMore increments pageIndex before calling this, so on failure it steps
                // back, and the next load-more asks for the same page again.
                if (!isRefresh) pageIndex--
                binding.srLayout.onComplete()
                showToast("网络异常")
            }
    }

    /**
     * Created and registered in initPlayer; onDestroy unregisters it when it is non-null.
     */
    var musicplaybroadcast: MusicPlayBroadcast? = null


    private lateinit var mediaPlayer: LocalPlayerBinding


    /**
     * Turns player state broadcasts for this channel into tips and control-button updates through
     * disposePlayerState.
     */
    inner class MusicPlayBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts for other channels are dropped here. This matters because the player may
            // be the application-wide one shared with other screens.
            if ("com.quaviza.media.voice.broadcast" != intent.action) {
                return
            }
            if (channel.news_id != intent.getStringExtra("id")) {
                return
            }
            val state = intent.getIntExtra("PLAY_STATE_NAME", -1)
            val bundle = intent.getBundleExtra("channel")
            // A broadcast that carries a channel bundle without a parcelable Channel is ignored;
            // one with no bundle at all is still handled.
            if (bundle != null && bundle.getParcelable<Channel>("channel") == null) {
                return
            }
            // States 0, -2, -2020 and 6 all end with disposePlayerState(3), which shows the pause
            // image. State 6 first resets the seek display to position 0.
            when (state) {
                -2020 -> {
                    showTips(
                        R.drawable.tips_cry,
                        "音频加速失败\n请稍后重试"
                    )
                    disposePlayerState(3)
                    closeProgressDialog()
                }

                -1101 -> showTips(
                    R.drawable.tips_cry,
                    "亲,当前网络\n不是一般的慢呦\n小可正在努力缓冲..."
                )

                6 -> {
                    refreshSeekProgress(0, duration)
                    disposePlayerState(3)
                }

                2019 -> closeProgressDialog()
                -2 -> {
                    showTips(
                        R.drawable.tips_cry,
                        "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈"
                    )
                    disposePlayerState(3)
                }

                // Both 701 and 1 show the buffering view and hide the play button. 702 and 3
                // re-read the player's own state instead.
                701, 1 -> disposePlayerState(1)

                702 -> disposePlayerState(-1)
                0 -> {
                    val info = intent.getStringExtra("info")
                    if (!TextUtils.isEmpty(info)) {
                        showTips(
                            R.drawable.tips_cry,
                            "音频出了点小问题\n请稍后重试\n$info"
                        )
                    } else {
                        showTips(
                            R.drawable.tips_cry,
                            "音频出了点小问题\n请稍后重试\n"
                        )
                    }
                    disposePlayerState(3)
                }

                // State 2 enables the seek bar and turns on progress updates through
                // disposeBroadcastPlaying.
                2 -> disposeBroadcastPlaying()
                3 -> disposePlayerState(-1)
            }
        }
    }

    var isDisposeBroadcastPlaying = false

    private var seekbroadcast: SeekBroadcast? = null

    /**
     * Receives progress and buffering broadcasts. The seek bar only moves while
     * isRefreshSeekProgress is true, so a drag in progress is not overwritten.
     */
    inner class SeekBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!hasVoice) {
                return
            }
            val isBU = intent.getBooleanExtra("isBU", false)
            // The buffering percentage goes to secondaryProgress, which works because
            // refreshSeekProgress sets the bar's max to 100.
            if (isBU) {
                binding.playMp3SeekBar.secondaryProgress = intent.getIntExtra(
                    "bufferingUpdate_percent",
                    0
                )
            }
            intent.getIntExtra("position", 0)
            // duration is refreshed from every broadcast, before the id check, so
            // onProgressChanged can convert a dragged percentage even when the position update is
            // skipped.
            duration = intent.getIntExtra("duration", 0)
            // onStartTrackingTouch clears this flag, and disposeBroadcastPlaying sets it again.
            // After a drag, the position therefore only resumes updating once
            // disposeBroadcastPlaying runs again on a state 2 broadcast.
            if (isRefreshSeekProgress) {
                if (channel.news_id != intent.getStringExtra("id")) {
                    return
                }
                val position = intent.getIntExtra("position", 0)
                duration = intent.getIntExtra("duration", 0)
                refreshSeekProgress(position, duration)
            }
        }
    }

    /**
     * Gates SeekBroadcast position updates; false until playback first reaches state 2.
     */
    private var isRefreshSeekProgress = false

    /**
     * Last known track length in milliseconds from the seek broadcasts; 0 until the first one
     * arrives.
     */
    private var duration: Int = 0

    private lateinit var binding: ActWaikanPeriodicalExplainPointBinding

    /**
     * Added in initVoice and removed in onDestroy. It feeds the track length to the header row and
     * limits playback for users whose host activity reports canUse false.
     */
    private val localPlayerListener: PlayerListener = object : PlayerListener() {

        override fun onPrepared() {
            super.onPrepared()
            // Item 0 is the handout header, so only that row is rebound to show the length.
            adapter.voiceDuration = mediaPlayer.duration
            adapter.notifyItemChanged(0)
        }

        override fun onPlayProgress(position: Long, duration: Long): Boolean {
            // 非VIP用户播放到第一个讲解点结束时暂停
            val activity = activity
            if (activity is WaikanDetailAct) {
                val act = activity
                if (!act.canUse) {
                    // Adapter position 1 is the first explain point, given the list layout from
                    // requestData. Playback is cut at that point's end time.
                    val end = (adapter.getItem(1) as ExplainPointContent).end
                    if (position >= end) {
                        mediaPlayer.pause()
                        refreshSeekProgress(end.toInt(), duration.toInt())
                        // 判断是否已经退出页面了
                        if (!(act.isFinishing || act.isDestroyed)) {
                            ChangxueVipDialog(act, 3).show()
                        }
                        // Pausing and then seeking 500 ms before the cutoff parks playback inside
                        // the allowed range. For example, an end of 30000 ms parks at 29500 ms,
                        // and resuming triggers the cutoff again.
                        mediaPlayer.seekTo(end - 500)
                    }
                }
            }
            return super.onPlayProgress(position, duration)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActWaikanPeriodicalExplainPointBinding.inflate(inflater)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the "channel" argument from newInstance; without it this line throws.
        channel = arguments?.getParcelable<Channel>("channel")!!

        initPlayer()
        loadingDialog = LoadingDialog(activity)
        startTime = System.currentTimeMillis()

        // Tapping a row's voice_container seeks to that explain point's start time and plays from
        // there.
        adapter = WaikanExplainPointAdapter(context) { _, item, actionId ->
            if (actionId == R.id.voice_container) {
                mediaPlayer.seekTo((item as ExplainPointContent).start)
                mediaPlayer.play()
            }
        }
        adapter.newsId = channel.news_id
        adapter.catid = channel.catid

        // Pull-to-refresh is turned off, but the listener still handles load-more for the notes.
        binding.srLayout.isEnabled = false
        binding.srLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                pageIndex = 1
                requestData()
            }

            // pageIndex advances before the request, and requestNotes steps it back on failure.
            override fun onLoadMore() {
                pageIndex++
                requestNotes(false)
            }
        })
        adapter.setOnReplyClickListener(this)
        binding.rvContent.adapter = adapter
        binding.rvContent.itemAnimator = null
        // The locate button scrolls to the row of the explain point that is playing; it does
        // nothing before any point has been matched.
        binding.positionCurrent.setOnClickListener { if (curVoiceIndex != -1) binding.rvContent.smoothScrollToPosition(curVoiceIndex) }
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager && hasVoice) {
                    val first = layoutManager.findFirstVisibleItemPosition()
                    val last = layoutManager.findLastVisibleItemPosition()
                    if (curVoiceIndex == -1) {
                        startAnimation(false)
                        return
                    }
                    // The button is shown when the playing row is scrolled out of view, above
                    // first or below last, and is hidden while that row is visible. For example,
                    // with rows 4..9 visible and curVoiceIndex 2, it is shown.
                    startAnimation(first > curVoiceIndex || curVoiceIndex > last)
                }
            }
        })

        requestData()
        SoftKeyboardStateHelper(binding.root)
            .addSoftKeyboardStateListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
                // Lifts the input bar by the keyboard height through its bottom margin, and
                // onSoftKeyboardClosed puts it back to 0.
                override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                    val params = binding.editBg.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = keyboardHeightInPx
                    binding.editBg.requestLayout()
                }

                // Closing the keyboard hides the input and resumes playback if showInputView paused
                // it.
                override fun onSoftKeyboardClosed() {
                    val params = binding.editBg.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = 0
                    binding.editBg.requestLayout()
                    binding.editGroup.visibility = View.GONE
                    if (resumeAfterInput) mediaPlayer.play()
                    resumeAfterInput = false
                }
            })
        // Nothing is sent and the keyboard stays open when checkCommentInfo rejects the text.
        binding.btPublish.setOnClickListener {
            val text = binding.editContent.text
            if (checkCommentInfo(text)) {
                editPublish(text.toString())
                SystemUtils.hideSoftKeyBoard(activity, binding.editContent)
            }
        }
    }


    /**
     * The listener is removed only if initPlayer ran, since mediaPlayer is lateinit. Each receiver
     * is unregistered only if it was created.
     */
    override fun onDestroy() {
        if (this::mediaPlayer.isInitialized) {
            mediaPlayer.removeListener(localPlayerListener)
        }
        super.onDestroy()
        if (musicplaybroadcast != null) {
            context.unregisterReceiver(musicplaybroadcast)
        }
        if (seekbroadcast != null) {
            context.unregisterReceiver(seekbroadcast)
        }
        if (playStatusReceiver != null) context.unregisterReceiver(playStatusReceiver)
    }

    /**
     * Playback speed as a multiplier, seeded from the "PlaybackSpeed" preference. It is re-applied
     * each time the play-state receiver sees state 2.
     */
    var speed: Float? = SPUtil.get("PlaybackSpeed", 1f)

    /**
     * Selects what editPublish sends: 0 for a new note, 1 for a reply to a comment, 2 for a reply
     * to a reply inside a comment.
     */
    private var currentInputType = 0
    /**
     * Remembers that showInputView paused playback that was running, so closing the keyboard can
     * resume it.
     */
    private var resumeAfterInput = false
    private var commentsPosition = 0
    private var userCommentsPosition = 0
    private var replyHostId: Long = 0
    private var replyFloorId: Long = 0

    /**
     * Converts speed to tenths for the image level and the checked rate option. For example, 1.5
     * gives 15 and checks rate15.
     */
    private fun updateRateView() {
        val rateValue = (speed!! * 10).toInt()
        binding.btnRatePeriodical.setImageLevel(rateValue)
        binding.btnRatePeriodical.setImageLevel(rateValue)
        // Any value outside the six listed ones checks rate10, while the image level still uses
        // rateValue.
        val selectorRate: CheckedTextView = when (rateValue) {
            5 -> binding.rate05
            8 -> binding.rate08
            10 -> binding.rate10
            12 -> binding.rate12
            15 -> binding.rate15
            20 -> binding.rate20
            else -> binding.rate10
        }
        updateSelectRate(selectorRate)

    }

    private lateinit var loadingDialog: LoadingDialog

    private var playStatusReceiver: SimplePlayStateReceiver? = null

    /**
     * Runs on each successful requestData that has a voice URL, so it rebinds the listeners,
     * queues this channel and registers the receivers again each time.
     */
    private fun initVoice() {

        binding.bottomBackground.visibility = View.VISIBLE
        binding.controller.visibility = View.VISIBLE
        // Assumes the hosting context is WaikanDetailAct; the banner is shown only when its canUse
        // is false.
        binding.ivVipBanner.visibility = if ((context as WaikanDetailAct).canUse) View.GONE else View.VISIBLE

        // A bottom margin of 0 is the state that the next showRateLayoutView call treats as closed
        // and animates open.
        val lp = binding.rateLayout.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = 0
        binding.rateLayout.requestLayout()

        binding.rate05.setOnClickListener(this)
        binding.rate08.setOnClickListener(this)
        binding.rate10.setOnClickListener(this)
        binding.rate12.setOnClickListener(this)
        binding.rate15.setOnClickListener(this)
        binding.rate20.setOnClickListener(this)
        binding.btnRatePeriodical.setOnClickListener(this)
        binding.btnSingleRepeat.setOnClickListener(this)
        binding.playerPrev.setOnClickListener(this)
        binding.playerNext.setOnClickListener(this)
        binding.mp3Play.setOnClickListener(this)
        binding.ivVipBanner.setOnClickListener(this)

        // The repeat button's tint and the player mode are restored from the "m_PlayMode"
        // preference. Mode 31 is tinted blue_neutral, and every other value falls back to mode 3.
        if (SPUtil.get("m_PlayMode", 3) == 31) {
            ImageViewCompat.setImageTintList(
                binding.btnSingleRepeat,
                ColorStateList.valueOf(resources.getColor(R.color.blue_neutral))
            )
            mediaPlayer.setPlayMode(31, -8)
        } else {
            ImageViewCompat.setImageTintList(
                binding.btnSingleRepeat,
                ColorStateList.valueOf(Color.parseColor("#3A3A3C"))
            )
            mediaPlayer.setPlayMode(3, 1)
        }
        // The bar stays disabled until disposeBroadcastPlaying enables it on the first state 2.
        binding.playMp3SeekBar.isEnabled = false
        binding.playMp3SeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(see: SeekBar) {
                if (RU.isClickAllowed(RU.BEAR)) {
                    // The bar's max is 100, so progress is passed as a share of 100. When paused,
                    // no progress broadcast follows the seek, so the display is refreshed here
                    // directly.
                    mediaPlayer.seekToProgress(see.progress, 100)
                    if (!mediaPlayer.isPlaying()) {
                        refreshSeekProgress(mediaPlayer.position(), mediaPlayer.duration().toInt())
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Stops progress broadcasts from moving the thumb while the user drags it.
                isRefreshSeekProgress = false
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser && duration > 0) {
                    // Only the time labels and the point highlight follow the drag. For example,
                    // progress 25 of a 200000 ms track shows 50000 ms, and a duration of -1 leaves
                    // the end label and the bar alone.
                    refreshSeekProgress(progress * duration / 100, -1)
                }
            }
        })
        // Every branch leaves the queue holding only this channel. The player is reset only when
        // the previous queue held exactly one item.
        if (mediaPlayer.mediaQueue.isEmpty) {
            val medias: MutableList<IMediaItem> = ArrayList()
            medias.add(channel)
            mediaPlayer.mediaQueue.update(medias)
        } else {
            val medias = mediaPlayer.mediaQueue.mediaItems.toMutableList()
            if (medias.size > 1) {
                medias.clear()
                medias.add(channel)
                mediaPlayer.mediaQueue.update(medias)
            } else {
                medias.clear()
                medias.add(channel)
                mediaPlayer.mediaQueue.update(medias)
                mediaPlayer.reset()
            }
        }
        mediaPlayer.play(channel)

        // Re-applies the chosen speed whenever the player reports state 2, so a rate picked
        // earlier also applies after the track restarts.
        playStatusReceiver = object : SimplePlayStateReceiver() {
            override fun onPlayStateChange(playState: Int, mUrl: String?, context: Context?, intent: Intent?) {
                super.onPlayStateChange(playState, mUrl, context, intent)
                if (playState == 2) {
                    mediaPlayer.setPlaybackSpeed(speed!!, true)
                }
            }
        }
        context.registerReceiver(playStatusReceiver, SimplePlayStateReceiver.getDefaultFilter())

        seekbroadcast = SeekBroadcast()
        val filter = IntentFilter("com.quaviza.media.voice.progress.broadcast")
        context.registerReceiver(seekbroadcast, filter)
        // Syncs the play button with whatever state the player is already in for this channel.
        disposePlayerState(-1)
        mediaPlayer.addListener(localPlayerListener)
        updateRateView()
    }

    /**
     * Enables seeking and progress updates once playback reports state 2, then shows the current
     * position.
     */
    private fun disposeBroadcastPlaying() {
        // The flag is set before calling disposePlayerState(-1). That call would otherwise come
        // back into this method while the state is still 2.
        isDisposeBroadcastPlaying = true
        binding.playMp3SeekBar.isEnabled = true
        isRefreshSeekProgress = true
        disposePlayerState(-1)
        refreshSeekProgress(mediaPlayer.position(), mediaPlayer.duration().toInt())
    }

    /**
     * -1 means "read mediaPlayer.playState", and does so only when the player's current track is
     * this channel. Any other value is used as the state itself. Either way, 1 shows buffering, 2
     * shows the play image selected, and 3 shows the pause image unselected.
     */
    private fun disposePlayerState(playState: Int) {
        if (-1 == playState) {
            // A player busy with another channel's track leaves the controls untouched.
            if (channel.news_id != mediaPlayer.curMusicId) return
            if (mediaPlayer.playState == 1) {
                binding.playCache.visibility = View.VISIBLE
                binding.mp3Play.visibility = View.INVISIBLE
            } else {
                binding.playCache.visibility = View.GONE
                binding.mp3Play.visibility = View.VISIBLE
            }
            // The first state 2 also runs disposeBroadcastPlaying, which only happens once per
            // fragment because of the flag.
            if (mediaPlayer.playState == 2) {
                if (!isDisposeBroadcastPlaying) {
                    disposeBroadcastPlaying()
                }
                binding.playCache.visibility = View.GONE
                binding.mp3Play.visibility = View.VISIBLE
                binding.mp3Play.setImageResource(R.drawable.svg_btn_play_play)
                binding.mp3Play.isSelected = true
            } else if (mediaPlayer.playState == 3) {
                binding.playCache.visibility = View.GONE
                binding.mp3Play.visibility = View.VISIBLE
                binding.mp3Play.setImageResource(R.drawable.svg_btn_play_pause)
                binding.mp3Play.isSelected = false
            }
        } else {
            if (playState == 1) {
                binding.playCache.visibility = View.VISIBLE
                binding.mp3Play.visibility = View.INVISIBLE
            } else {
                binding.playCache.visibility = View.GONE
                binding.mp3Play.visibility = View.VISIBLE
            }
            if (playState == 2) {
                if (!isDisposeBroadcastPlaying) {
                    disposeBroadcastPlaying()
                }
                binding.playCache.visibility = View.GONE
                binding.mp3Play.visibility = View.VISIBLE
                binding.mp3Play.setImageResource(R.drawable.svg_btn_play_play)
                binding.mp3Play.isSelected = true
            } else if (playState == 3) {
                binding.playCache.visibility = View.GONE
                binding.mp3Play.visibility = View.VISIBLE
                binding.mp3Play.setImageResource(R.drawable.svg_btn_play_pause)
                binding.mp3Play.isSelected = false
            }
        }
    }

    private var startTime: Long = 0

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rate_05, R.id.rate_08, R.id.rate_10, R.id.rate_12, R.id.rate_15, R.id.rate_20 -> {
                // Takes the first three characters of the option's label and removes the dot, so a
                // label starting "1.5" gives 15 and speed 1.5, and "0.8" gives 8. The label must
                // have at least three characters.
                val text = (v as TextView).text.toString().substring(0, 3)
                val rate = Integer.parseInt(text.replace(".", ""))
                binding.btnRatePeriodical.setImageLevel(rate)
                speed = rate / 10f
                mediaPlayer.setPlaybackSpeed(rate / 10f, true)
                updateSelectRate(v as CheckedTextView)
                // Toggles the rate panel after a choice; with the panel open, that closes it.
                showRateLayoutView(binding.rateLayout)
            }

            R.id.ivVipBanner -> ChangxueVipDialog(context, 3).show()
            R.id.jiucuo -> {
                ErrorWordCorrectionActivity.launch(
                    context,
                    Integer.parseInt(channel.id),
                    ErrorWordCorrectionActivity.PROGRAM,
                    null,
                    null
                )
            }

            R.id.player_prev -> {
                val position = mediaPlayer.getCurrentPosition()
                // Skips back 5000 ms only if at least that much has played; at 3200 ms the tip is
                // shown instead and no seek happens.
                if (position >= 5 * 1000) {
                    mediaPlayer.seekTo(position - 5 * 1000)
                    if (!mediaPlayer.isPlaying()) {
                        refreshSeekProgress(mediaPlayer.position(), mediaPlayer.duration().toInt())
                    }
                } else {
                    showTips(R.drawable.tips_smile, "已经到最开始了")
                }
            }

            R.id.player_next -> {
                val pos = mediaPlayer.getCurrentPosition()
                val duration = mediaPlayer.getDuration()
                // Skips forward 5000 ms only if that stays within the track. For example, with a
                // 60000 ms track, 55000 ms is the last position that still jumps.
                if (pos <= duration - 5 * 1000) {
                    mediaPlayer.seekTo(pos + 5 * 1000)
                    if (!mediaPlayer.isPlaying()) {
                        refreshSeekProgress(mediaPlayer.position(), mediaPlayer.duration().toInt())
                    }
                } else {
                    showTips(R.drawable.tips_smile, "已经到最后了")
                }
            }

            // Toggles between mode 31 and mode 3, with the tint matching the choice, mirroring the
            // preference check in initVoice.
            R.id.btn_single_repeat -> {
                if (mediaPlayer.getPlayMode() != 31) {
                    ImageViewCompat.setImageTintList(
                        binding.btnSingleRepeat,
                        ColorStateList.valueOf(resources.getColor(R.color.blue_neutral))
                    )
                    mediaPlayer.setPlayMode(31, -8)
                } else {
                    ImageViewCompat.setImageTintList(
                        binding.btnSingleRepeat,
                        ColorStateList.valueOf(Color.parseColor("#3A3A3C"))
                    )
                    mediaPlayer.setPlayMode(3, 1)
                }
            }

            R.id.mp3_play -> startPlay()
            R.id.btn_rate_periodical -> showRateLayoutView(binding.rateLayout)
        }
    }

    /**
     * Treats state 2 with a selected button as "pause" and state 3 with an unselected button as
     * "resume", for this channel only. Every other combination restarts this channel from scratch.
     * The playing row's isPlaying flag is kept in step in all three paths.
     */
    private fun startPlay() {
        if (mediaPlayer.playState == 2) {
            if (binding.mp3Play.isSelected) {
                if (channel.news_id == mediaPlayer.curMusicId) {
                    mediaPlayer.pause()
                    if (curVoiceIndex != -1) {
                        (adapter.getItem(curVoiceIndex) as ExplainPointContent).isPlaying = false
                        adapter.notifyItemChanged(curVoiceIndex)
                    }
                    return
                }
            }
        } else if (mediaPlayer.playState == 3) {
            if (!binding.mp3Play.isSelected) {
                if (channel.news_id == mediaPlayer.curMusicId) {
                    mediaPlayer.start()
                    if (curVoiceIndex != -1) {
                        (adapter.getItem(curVoiceIndex) as ExplainPointContent).isPlaying = true
                        adapter.notifyItemChanged(curVoiceIndex)
                    }
                    return
                }
            }
        }
        // Reached on the first start, after other states, or when the player holds a different
        // track.
        mediaPlayer.reset()
        mediaPlayer.play(channel)
        if (curVoiceIndex != -1) {
            (adapter.getItem(curVoiceIndex) as ExplainPointContent).isPlaying = true
            adapter.notifyItemChanged(curVoiceIndex)
        }
    }

    /**
     * Clears all six rate options so exactly one stays checked.
     */
    private fun updateSelectRate(selectView: CheckedTextView) {
        binding.rate05.isChecked = false
        binding.rate08.isChecked = false
        binding.rate10.isChecked = false
        binding.rate12.isChecked = false
        binding.rate15.isChecked = false
        binding.rate20.isChecked = false
        selectView.isChecked = true
    }

    var menuLayoutAnimator: ValueAnimator? = null

    /**
     * Slides the rate panel open or closed. The animated value goes from 0 to the panel height, or
     * from the current margin back to 0, and is passed to ViewAnimatorUpdateListener with the
     * panel.
     */
    @Suppress("DEPRECATION")
    private fun showRateLayoutView(rateLayout: LinearLayout) {

        // Taps during a running animation are ignored; the end and cancel callbacks clear the
        // field.
        if (menuLayoutAnimator != null) {
            return
        }
        val lp = rateLayout.layoutParams
        if (lp !is ViewGroup.MarginLayoutParams) {
            return
        }
        val start: Int
        val end: Int
        // The bottom margin doubles as the open/closed flag: 0 means closed, so the panel is made
        // visible and animated open.
        if (lp.bottomMargin == 0) {
            binding.rateLayout.visibility = View.VISIBLE
            start = 0
            end = rateLayout.height
        } else {
            start = lp.bottomMargin
            end = 0
        }
        menuLayoutAnimator = ObjectAnimator.ofInt(start, end)
        menuLayoutAnimator!!.addUpdateListener(ArticleSubtitlesActivity.ViewAnimatorUpdateListener(rateLayout))
        menuLayoutAnimator!!.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                menuLayoutAnimator = null
                // Only the closing direction, which starts from a non-zero margin, hides the panel
                // when it finishes.
                if (start != 0) {
                    binding.rateLayout.visibility = View.INVISIBLE
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                menuLayoutAnimator = null
            }

        })
        menuLayoutAnimator!!.start()
    }

    /**
     * Adapter position of the playing explain point, which is the content index + 1; -1 until a
     * position falls inside any point.
     */
    private var curVoiceIndex = -1 // 当前播放中的播放进度对应的段落索引

    /**
     * Both the highlight and the labels are driven by one position in milliseconds. A duration of
     * 0 or less updates only the current time and the highlight.
     */
    private fun refreshSeekProgress(position: Int, duration: Int) {
        if (data != null) {
            val explainPoints = data?.content
            if (null != explainPoints) {
                for ((index, point) in explainPoints.withIndex()) {
                    if (position.toLong() >= point.start && position.toLong() <= point.end) {
                        // The loop does not break, so if a position lies inside two points'
                        // ranges, the later point ends up highlighted. For example, a position of
                        // 45000 inside the second point's range gives curVoiceIndex 2.
                        if (curVoiceIndex != index + 1) {
                            val old = curVoiceIndex
                            curVoiceIndex = index + 1
                            adapter.items.forEach {
                                if (it is ExplainPointContent) {
                                    it.isPlaying = false
                                }
                            }
                            (adapter.items[curVoiceIndex] as ExplainPointContent).isPlaying = true

                            if (old != -1) {
                                adapter.notifyItemChanged(old)
                            }
                            adapter.notifyItemChanged(curVoiceIndex)
                        }
                    }
                }
            }
        }

        // Positions under one second show "00:00" without going through toTime.
        if (position >= 1000) {
            binding.playCurrentTime.text = toTime(position.toLong())
        } else {
            binding.playCurrentTime.text = "00:00"
        }
        if (duration > 0) {
            binding.playEndTime.text = toTime(duration.toLong())
        }
        // The bar's max is fixed at 100. For example, 45000 ms of 180000 ms gives progress 25.
        if (position >= 0 && duration > 0) {
            binding.playMp3SeekBar.max = 100
            binding.playMp3SeekBar.progress = (position * 100 / duration)
        }
    }

    /**
     * Integer-divides to whole seconds before formatting, so 65400 ms is formatted as 65 seconds.
     */
    fun toTime(times: Long): String {
        return TimeUtils.getFormatTime((times / 1000).toInt())
    }

    /**
     * Only records the point on the Channel; nothing else here reads it back.
     */
    override fun refreshPoint(point: Int) {
        channel.periodicalPoint = point
    }

    /**
     * A translationX of 0 means the locate button is on screen, and -width means it is slid off to
     * the left. Calls that ask for the current state, or that arrive mid-animation, return early.
     */
    private fun startAnimation(show: Boolean) {
        if (positionCurrentAnimator != null) {
            return
        }
        val translationX = binding.positionCurrent.translationX
        if (show && translationX == 0f) {
            return
        }
        if (!show && translationX != 0f) {
            return
        }
        val start: Int
        val end: Int
        // Starting from 0 can only mean hiding, given the early returns above. Any other offset
        // animates back to 0 to show the button.
        if (translationX == 0f) {
            start = 0
            end = -binding.positionCurrent.width
        } else {
            start = translationX.toInt()
            end = 0
        }
        positionCurrentAnimator = ObjectAnimator.ofInt(start, end)
        positionCurrentAnimator!!.addUpdateListener { animation ->
            val valueX = animation.animatedValue as Int
            binding.positionCurrent.translationX = valueX.toFloat()
        }
        positionCurrentAnimator!!.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                positionCurrentAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {
                positionCurrentAnimator = null
            }

        })
        positionCurrentAnimator!!.start()

    }

    private var positionCurrentAnimator: ValueAnimator? = null

    /**
     * Page of notes to request, starting at 1; onLoadMore increments it and requestNotes resets or
     * restores it.
     */
    private var pageIndex = 1

    /**
     * Writing a note needs a saved phone number in "set_user_phone"; without one, the bind dialog
     * offers BindMobileActivity instead.
     */
    override fun onClickNotes() {
        val phone = SPUtil.get("set_user_phone", "")
        if (!TextUtils.isEmpty(phone)) {
            currentInputType = 0
            showInputView(currentInputType)
        } else {
            BindPhoneDialog(context).showDialog {
                BindMobileActivity.launch(context)
            }
        }
    }

    /**
     * Only comment rows open the input. The position and comment id are stored for
     * replyCommentsHost.
     */
    override fun replayHostClick(actionType: Int, position: Int) {
        val item = adapter.getItem(position)
        if (item is CommentsEntity) {
            commentsPosition = position
            currentInputType = 1
            replyHostId = item.commentId
            showInputView(currentInputType)
        }
    }

    /**
     * userPosition indexes the comment's reply list, and its replyid becomes the parent id that
     * replyCommentsFloor sends.
     */
    override fun replayFloorClick(position: Int, userPosition: Int) {
        val item = adapter.getItem(position)
        if (item is CommentsEntity) {
            commentsPosition = position
            userCommentsPosition = userPosition
            replyHostId = item.commentId
            // 回复id
            replyFloorId = item.reply[userPosition].replyid
            currentInputType = 2
            showInputView(currentInputType)
        }
    }

    fun cleanInputText() {
        binding.editContent.setText("")
    }

    /**
     * Pauses playback while typing, and the hint follows the input type.
     */
    fun showInputView(type: Int) {
        // The OR keeps an earlier true value when the input is reopened while already paused by
        // it, so the keyboard-closed handler still resumes.
        resumeAfterInput = resumeAfterInput || mediaPlayer.isPlaying
        mediaPlayer.pause()
        binding.editGroup.visibility = View.VISIBLE
        binding.editContent.requestFocus()
        when (type) {
            0 -> binding.editContent.hint = "笔记被精选后，将对所有人公开"

            1 -> binding.editContent.hint = "回复主贴"

            2 -> binding.editContent.hint = "回复评论"
        }
        SystemUtils.showSoftKeyBoard(activity)
    }

    /**
     * Dispatches on the type stored by the last showInputView caller.
     */
    fun editPublish(content: String) {
        when (currentInputType) {
            0 -> sendComments(content)

            1 -> replyCommentsHost(content)

            2 -> replyCommentsFloor(content)
        }
    }

    /**
     * 发送评论
     */
    private fun sendComments(content: String) {
        // Sends the note as a JSON body with the channel's news_id as from_id. Success appends the
        // returned comment, or reloads the notes when no result comes back.
        val jsonParam = JsonObject()
        jsonParam.addProperty("message", content)
        jsonParam.addProperty(
            "username",
            BaseApplication.getInstance().userName
        )
        jsonParam.addProperty("from_id", channel.news_id)
        jsonParam.addProperty("type_flag", 1)
        jsonParam.addProperty("brand", Build.BRAND)
        loadingDialog.showLoading("发表中...")
        JVolleyUtils.getInstance().send(
            "comment_newscommentadd",
            jsonParam,
            object : RequestCallBack<CommentsEntity>() {

                // The loading dialog is dismissed here whatever the outcome.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    loadingDialog.dismissWithFailure()
                }

                override fun onSuccess(info: ResponseInfo<CommentsEntity>) {
                    cleanInputText()
                    loadingDialog.dismissWithSuccess()
                    info.result?.also {
                        // 去除无评论状态
                        val iterator = adapter.items.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next() is EmptyComment) {
                                iterator.remove()
                                break
                            }
                        }
                        // Inserting at adapter.count appends the new note after all current
                        // comments.
                        adapter.addItem(adapter.count, it)
                    } ?: run {
                        // With no result to insert, the thread is reloaded from page 1.
                        requestNotes(true)
                    }
                }

                override fun onFailure(uError: UltimateError) {
                    showToast(uError.message)
                }
            })

    }

    /**
     * 回复主贴
     */
    private fun replyCommentsHost(content: String) {
        // Replies to the comment whose id was stored by replayHostClick; a null result reloads the
        // notes instead.
        val jsonParam = JsonObject()
        jsonParam.addProperty("message", content)
        jsonParam.addProperty("username", SPUtil.get("set_user_name", ""))
        jsonParam.addProperty("comment_id", replyHostId)
        JVolleyUtils.getInstance().send(
            "comment_newsreplyhost",
            jsonParam,
            object : RequestCallBack<CommentsEntity.ReplyEntity?>() {

                override fun onSuccess(info: ResponseInfo<CommentsEntity.ReplyEntity?>) {
                    cleanInputText()
                    info.result?.also {
                        try {
                            // commentsPosition was taken when the input opened, so an exception
                            // from insertion is logged instead of crashing.
                            adapter.addItemComment(commentsPosition, it)
                        } catch (e: Exception) {
                            LogUtil.d("---->api desc error:$e")
                        }
                    } ?: run {
                        requestNotes(true)
                    }
                }

            })

    }

    /**
     * 回复楼层中的评论
     */
    private fun replyCommentsFloor(content: String) {
        // Sends both the comment id and the parent reply id stored by replayFloorClick.
        val jsonParam = JsonObject()
        jsonParam.addProperty("message", content)
        jsonParam.addProperty("username", SPUtil.get("set_user_name", ""))
        jsonParam.addProperty("comment_id", replyHostId)
        jsonParam.addProperty("upid", replyFloorId)
        JVolleyUtils.getInstance().send(
            "comment_newsreply",
            jsonParam,
            object : RequestCallBack<CommentsEntity.ReplyEntity>() {

                override fun onSuccess(info: ResponseInfo<CommentsEntity.ReplyEntity>) {
                    cleanInputText()
                    info.result?.also {
                        try {
                            // Uses both stored positions, the comment row and the reply inside it,
                            // and logs any exception from insertion.
                            adapter.addItemComment(commentsPosition, userCommentsPosition, it)
                        } catch (e: Exception) {
                            LogUtil.d("---->api desc error:$e")
                        }
                    } ?: run {
                        requestNotes(true)
                    }
                }

            })

    }

}
