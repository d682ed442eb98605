/*
 * Shows one lesson handout as a scrollable list, plays its audio when it has any, and lets the
 * user read, post and reply to notes under it. onCreate reads the Channel extra, builds the
 * adapter and calls requestData. requestData joins the handout and the first notes page into one
 * list, then calls initVoice only when the handout has a voice_url. initVoice fills the player
 * queue and registers three receivers; their broadcasts drive disposePlayerState and
 * refreshSeekProgress. Those two update the play button, the seek bar and the highlighted segment
 * through the shared fields curVoiceIndex, duration and isRefreshSeekProgress. The notes list
 * pages through requestNotes, and the input bar sends text through editPublish according to
 * currentInputType.
 */
package com.quaviza.activity.course.periodical

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.quaroria.kmedia.PlayerListener
import com.quaroria.kmedia.definition.IMediaItem
import com.quaviza.BaseApplication
import com.quaviza.activity.BindMobileActivity
import com.quaviza.activity.ErrorWordCorrectionActivity
import com.quaviza.activity.LoadingDialog
import com.quaviza.activity.MediaBaseActivity
import com.quaviza.activity.articles.ArticleSubtitlesActivity
import com.quaviza.activity.articles.T34Activity
import com.quaviza.activity.articles.adapter.BaseContentNotesAdapter
import com.quaviza.activity.articles.entity.EmptyComment
import com.quaviza.activity.articles.entity.IArticleContent
import com.quaviza.activity.articles.entity.NoteInfo
import com.quaviza.activity.articles.entity.NotesTitle
import com.quaviza.activity.onekeylogin.BindPhoneDialog
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.comment.entity.CommentsEntity
import com.quaviza.entity.Channel
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.http.restapi.RetrofitService
import com.quaviza.manager.AppManager
import com.quaviza.manager.ArticleManager
import com.quaviza.media.LocalPlayerBinding
import com.quaviza.media.VolumeChangeReceiver
import com.quaviza.receiver.SimplePlayStateReceiver
import com.quaviza.utils.LogUtil
import com.quaviza.utils.RU
import com.quaviza.utils.SPUtil
import com.quaviza.utils.SystemUtils
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.velviria.databinding.ActivityPeriodicalExplainPointBinding
import com.evbedor.lib.utils.SoftKeyboardStateHelper
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.ObjectAnimator
import com.nineoldandroids.animation.ValueAnimator

import rx.functions.Action1
import rx.functions.Func2

/**
 * Implements RefreshPoint so the host screen can push channel.periodicalPoint in. Implements the
 * adapter's reply listener so taps on a comment or on a reply open the input bar with the right
 * reply target.
 */
class PeriodicalExplainPointActivity : MediaBaseActivity(), View.OnClickListener, RefreshPoint, BaseContentNotesAdapter.OnReplyClickListener {
    /**
     * Rows that are not CommentsEntity are ignored. Otherwise the row position and the host
     * comment id are stored, and type 1 makes editPublish route the text to replyCommentsHost.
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
     * userPosition indexes item.reply to pick the replyid that becomes "upid" in
     * replyCommentsFloor, so it must be inside that list or the lookup throws. Type 2 selects the
     * floor-reply path in editPublish.
     */
    override fun replayFloorClick(position: Int, userPosition: Int) {
        val item = adapter.getItem(position)
        if (item is CommentsEntity) {
            commentsPosition = position
            userCommentsPosition = userPosition
            replyHostId = item.commentId
            replyFloorId = item.reply[userPosition].replyid
            currentInputType = 2
            showInputView(currentInputType)
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * Each return to the foreground unregisters the shared VolumeChangeReceiver instance.
     */
    override fun onResume() {
        super.onResume()
        VolumeChangeReceiver.i().unregister()
    }

    /**
     * A list row whose only content is view type 11. requestData appends it only while a
     * PeriodicalHomeActivity is open.
     */
    inner class ExplainPointNext : IArticleContent {
        override fun getType(): Int {
            return 11
        }
    }

    internal lateinit var binding: ActivityPeriodicalExplainPointBinding

    private lateinit var channel: Channel

    /**
     * Read from the intent. onPlayProgress uses it to choose which membership flags allow playback
     * past the preview: 2, 3, or any other value.
     */
    private var vip_type = 0

    /**
     * Stored as a rate, for example 1.5. updateRateView and the rate buttons turn it into a level
     * ten times larger, so 1.5 becomes 15. The play-state receiver reapplies it each time playback
     * reaches state 2.
     */
    var speed: Float? = SPUtil.get("PlaybackSpeed", 1.0f)

    private var playStatusReceiver: SimplePlayStateReceiver? = null

    /**
     * Set to true once the loaded handout has a non-empty voice_url. It gates initVoice, the
     * locate-button animation, SeekBroadcast handling and the time bookkeeping in onDestroy.
     */
    private var hasVoice = false
    internal var isPeriodical = false
    /**
     * Adapter position of the segment that contains the current playback position, or -1 when no
     * segment matched yet. Position 0 is the handout itself, so the first content segment is
     * position 1.
     */
    private var curVoiceIndex = -1
    /**
     * While false, SeekBroadcast leaves the seek bar alone. Dragging the bar sets it to false, and
     * only disposeBroadcastPlaying sets it back to true.
     */
    private var isRefreshSeekProgress = false
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Latest duration in milliseconds from the progress broadcast. The seek bar uses it to turn
     * its 0–100 value into a position.
     */
    private var duration = 0
    /**
     * Creation time of the screen. goNextClick measures the seconds spent from here when it
     * commits time for lessons without audio.
     */
    private var startTime: Long = 0
    var musicplaybroadcast: MusicPlayBroadcast? = null
    private var seekbroadcast: SeekBroadcast? = null
    /**
     * Becomes true on the first call to disposeBroadcastPlaying. After that, disposePlayerState's
     * state-2 branch stops calling it again.
     */
    var isDisposeBroadcastPlaying = false
    private var data: ExplainPoint? = null
    /**
     * Adapter row of the comment being replied to, kept until the reply returns so the result can
     * be inserted there.
     */
    private var commentsPosition = 0
    private var userCommentsPosition = 0
    /**
     * Ids of the comment and of the reply being answered. They are sent as "comment_id" and
     * "upid".
     */
    private var replyHostId: Long = 0
    private var replyFloorId: Long = 0
    /**
     * Input mode for the bar: 0 is a new note, 1 a reply to a comment, 2 a reply to a reply.
     * editPublish switches on it.
     */
    private var currentInputType = 0
    /**
     * Remembers that audio was playing when the input bar opened, so closing the keyboard resumes
     * it exactly once.
     */
    private var resumeAfterInput = false

    /**
     * Non-null while the locate button is sliding. startAnimation ignores calls until the
     * animation ends or is cancelled.
     */
    private var positionCurrentAnimator: ValueAnimator? = null
    /**
     * Non-null while the speed menu animates. showRateLayoutView refuses to start a second toggle
     * until it clears.
     */
    var menuLayoutAnimator: ValueAnimator? = null
    /**
     * SPUtil keys made per lesson from news_id and periodicalType; for news_id "12" and type 3 the
     * first is "commited12_3". onDestroy reads and updates them.
     */
    private var commitedKey = ""
    private var startTimeKey = ""
    private var saveTimeKey = ""
    /**
     * 1-based notes page. onLoadMore increments it before requesting, a failed load-more rolls it
     * back, and a refresh resets it to 1.
     */
    private var pageIndex = 1
    /**
     * The Channel extra is required, and the !! throws without it. Channel must be read before the
     * keys and the adapter are built, because both use its fields. requestData then starts the
     * load, and audio setup waits for its result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channel = intent.getParcelableExtra("channel")!!
        vip_type = intent.getIntExtra("vip_type", 0)
        isPeriodical = channel.isPeriodical == 1
        commitedKey = "commited" + channel.news_id + "_" + channel.periodicalType
        startTimeKey = "startTime" + channel.news_id + "_" + channel.periodicalType
        saveTimeKey = "saveTime" + channel.news_id + "_" + channel.periodicalType
        binding = DataBindingUtil.setContentView(this, R.layout.activity_periodical_explain_point)
        loadingDialog = LoadingDialog(this)
        binding.backBtn.setOnClickListener { onBackPressed() }
        binding.jiucuo.setOnClickListener(this)
        startTime = System.currentTimeMillis()
        // Tapping a segment's voice area seeks to that segment's start and plays. The go_next row
        // passes whether the handout has audio, which decides the rule goNextClick applies.
        adapter = ExplainPointAdapter(this, isPeriodical, channel.vip_free, vip_type, channel.skip_type) { _, content, viewId ->
            when (viewId) {
                R.id.voice_container -> {
                    msm.seekTo((content as ExplainPointContent).start)
                    msm.play()
                }
                R.id.go_next -> this@PeriodicalExplainPointActivity.data?.let { goNextClick(!TextUtils.isEmpty(it.voice_url)) }
            }
        }
        adapter.newsId = channel.news_id.toInt()
        // Pull-to-refresh is turned off and only load-more is used. More pages are offered at
        // first only for periodical lessons.
        binding.srLayout.isEnabled = false
        binding.srLayout.mHasMore = isPeriodical
        binding.srLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {}
            override fun onLoadMore() {
                pageIndex++
                requestNotes(false)
            }
        })
        adapter.setOnReplyClickListener(this)
        binding.rvContent.adapter = adapter
        // Toggles the adapter's Chinese display and tints the icon to match, then rebinds every
        // row because each visible row may change.
        binding.showCn.setOnClickListener {
            adapter.showCn = !adapter.showCn
            if (adapter.showCn) {
                DrawableCompat.setTint(binding.showCn.drawable, resources.getColor(R.color.blue_neutral))
            } else {
                DrawableCompat.setTint(binding.showCn.drawable, BaseApplication.getThemeColor(R.color.skin_text_color_common))
            }
            adapter.notifyDataSetChanged()
        }
        binding.positionCurrent.setOnClickListener { if (curVoiceIndex != -1) binding.rvContent.smoothScrollToPosition(curVoiceIndex) }
        // Slides the locate button in when the playing segment is outside the visible range and
        // out otherwise. For example, with rows 3–8 visible and curVoiceIndex 10 it is shown. With
        // no segment playing it is always hidden, and screens without audio are skipped.
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager && hasVoice) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    if (curVoiceIndex == -1) {
                        startAnimation(false)
                        return
                    }
                    if (firstVisibleItemPosition > curVoiceIndex || curVoiceIndex > lastVisibleItemPosition) {
                        startAnimation(true)
                    } else {
                        startAnimation(false)
                    }
                }
            }
        })
        requestData()
        val root = binding.root
        // The keyboard listener raises the input background by the keyboard height. On close it
        // resets the margin, hides the input group and resumes playback only if showInputView
        // paused it.
        SoftKeyboardStateHelper(root)
                .addSoftKeyboardStateListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
                    override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                        (binding.editBg.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = keyboardHeightInPx
                        binding.editBg.requestLayout()
                    }

                    override fun onSoftKeyboardClosed() {
                        (binding.editBg.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
                        binding.editBg.requestLayout()
                        binding.editGroup.visibility = View.GONE
                        if (resumeAfterInput) msm.play()
                        resumeAfterInput = false
                    }
                })
        // The text is sent only after checkCommentInfo passes, and the keyboard is hidden only in
        // that case. editPublish picks the endpoint from currentInputType.
        binding.btPublish.setOnClickListener { v: View? ->
            val info = binding.editContent.text
            if (checkCommentInfo(info)) {
                editPublish(info.toString())
                SystemUtils.hideSoftKeyBoard(this, binding.editContent)
            }
        }
        // The same listener object is removed in onDestroy.
        msm.addListener(localPlayerListener)

        // The extra detail request runs only while a T34Activity is alive.
        if (AppManager.getActivity(T34Activity::class.java) != null) {
            ArticleManager.getArticleDetailsT34(channel.news_id, 1, PeriodicalExplainPointActivityOnCreateSubscriber(this))
        }
    }

    /**
     * Accepts lengths from 4 to 1000 characters. Null, shorter or longer input shows a toast and
     * returns false. For example, "abc" (3) is rejected and "abcd" (4) passes.
     */
    private fun checkCommentInfo(info: CharSequence?): Boolean {
        this@PeriodicalExplainPointActivity.windowManager
        return when {
            info == null -> {
                showToast("您还没输入内容")
                false
            }
            info.length < 4 -> {
                showToast("笔记字数需要大于4字")
                return false
            }
            info.length > 1000 -> {
                showToast("笔记字数需要小于1000字")
                false
            }
            else -> {
                true
            }
        }
    }


    private lateinit var adapter: ExplainPointAdapter
    /**
     * Zips the handout request with the notes request for pageIndex, so the list is built once
     * from both answers. The order is: handout, its content segments, the optional next row,
     * NotesTitle, then comments or an EmptyComment placeholder. A failure of either request only
     * toasts the message.
     */
    private fun requestData() {
        RetrofitService.getInstance().requestHandout(channel.news_id).zipWith(RetrofitService.getInstance().requestNoteInfo(channel.news_id, pageIndex), Func2 { data: ExplainPoint?, info: NoteInfo? ->
            val list: MutableList<IArticleContent> = ArrayList()
            // When the handout is null, the list holds only the next row, the title and the notes.
            if (data != null) {
                this@PeriodicalExplainPointActivity.data = data
                // The voice URL is copied into the channel's playurl and download, so initVoice
                // can queue the channel itself as the media item.
                if (!TextUtils.isEmpty(data.voice_url)) {
                    hasVoice = true
                    binding.positionCurrent.visibility = View.VISIBLE
                    channel.playurl = data.voice_url
                    channel.download = data.voice_url
                }
                list.add(data)
                val content = data.content

                if (content != null) {
                    adapter.hasVoice = !TextUtils.isEmpty(this@PeriodicalExplainPointActivity.data?.voice_url)
                    list.addAll(content)
                }
            }
            if (AppManager.getActivity(PeriodicalHomeActivity::class.java) != null) {
                list.add(ExplainPointNext())
            }
            list.add(NotesTitle(-1, -1))
            // A null notes answer adds nothing after the title and leaves the paging state
            // unchanged.
            if (info != null) {
                // An empty page ends paging and shows the placeholder. A full page of 20 keeps
                // load-more on with state 2; for example, 13 comments give state 1.
                if (info.comment_list == null || info.comment_list.size == 0) {
                    binding.srLayout.mHasMore = false
                    adapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true)
                    list.add(EmptyComment())
                } else {
                    list.addAll(info.comment_list)
                    binding.srLayout.mHasMore = info.comment_list.size >= 20
                    adapter.setState(if (binding.srLayout.mHasMore) 2 else 1, true)
                }
            }
            list
        }).subscribe(Action1 { mutableList: MutableList<IArticleContent> ->
            adapter.refreshData(mutableList)
            binding.srLayout.onComplete()
            if (hasVoice) {
                initVoice()
            }
        }, Action1 { throwable: Throwable -> showToast(throwable.message) })
    }

    /**
     * A refresh resets to page 1 and strips existing comment and placeholder rows before
     * appending; load-more only appends. An empty page ends paging but keeps the rows already
     * shown. On failure a load-more moves pageIndex back, so the next attempt fetches the same
     * page.
     */
    private fun requestNotes(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 1
        }
        RetrofitService.getInstance().requestNoteInfo(channel.news_id, pageIndex)
                .subscribe(Action1 { info: NoteInfo ->
                    if (info.comment_list == null || info.comment_list.size == 0) {
                        binding.srLayout.mHasMore = false
                        adapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true)
                    } else {
                        if (isRefresh) {
                            val localItemCollection = adapter.items
                            val pairIterator = localItemCollection.iterator()
                            while (pairIterator.hasNext()) {
                                val item = pairIterator.next()
                                if (item is CommentsEntity || item is EmptyComment) {
                                    pairIterator.remove()
                                }
                            }
                        }
                        adapter.addAll(info.comment_list)
                        binding.srLayout.mHasMore = info.comment_list.size >= 20
                        adapter.setState(if (binding.srLayout.mHasMore) 2 else 1, true)
                    }
                    binding.srLayout.onComplete()
                }, Action1 { throwable: Throwable ->
                    if (!isRefresh) pageIndex--
                    binding.srLayout.onComplete()
                    showToast(throwable.message)
                })
    }

    /**
     * With audio, leaving is blocked while periodicalPoint is -1 and a toast asks the user to
     * finish listening first. Otherwise the host moves to the next step and this screen closes.
     * Without audio, a -1 point first commits the seconds since startTime (95 000 ms gives 95) and
     * marks the step ended. This screen closes even when no host exists.
     */
    private fun goNextClick(hasVoice: Boolean) {
        if (hasVoice) {
            if (channel.periodicalPoint == -1) {
                showToast("请听完全部课程内容，再进入下一环节")
                return
            }

            val activity = AppManager.getActivity(PeriodicalHomeActivity::class.java) as PeriodicalHomeActivity?
            activity?.getNextStep(channel.periodicalPosition + 1)
            onBackPressed()
        } else {
            val activity = AppManager.getActivity(PeriodicalHomeActivity::class.java) as PeriodicalHomeActivity?
            if (activity != null) {
                if (channel.periodicalPoint == -1) {
                    val useTime = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                    activity.commitUseTime(channel.periodicalType, useTime)
                    activity.refreshStepEnd(channel.periodicalPosition, useTime)
                }
                activity.getNextStep(channel.periodicalPosition + 1)
            }
            onBackPressed()
        }
    }


    /**
     * Runs only after the handout loaded with audio. It shows the controller, wires every player
     * button to onClick, restores the repeat mode, puts this channel into the player queue and
     * registers the three receivers that onDestroy unregisters.
     */
    private fun initVoice() {
        msm = LocalPlayerBinding(this@PeriodicalExplainPointActivity)
        binding.bottomBackground.visibility = View.VISIBLE
        binding.controller.visibility = View.VISIBLE
        (binding.rateLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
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
        // Saved mode 31 shows single repeat in blue and applies (31, -8). Any other value,
        // including the default 3, shows grey and applies (3, 1).
        val playMode = SPUtil.get("m_PlayMode", 3)
        if (playMode != 31) {
            ImageViewCompat.setImageTintList(binding.btnSingleRepeat, ColorStateList.valueOf(Color.parseColor("#3A3A3C")))
            msm.setPlayMode(3, 1)
        } else {
            ImageViewCompat.setImageTintList(binding.btnSingleRepeat, ColorStateList.valueOf(resources.getColor(R.color.blue_neutral)))
            msm.setPlayMode(31, -8)
        }
        // The bar stays disabled until disposeBroadcastPlaying sees real playback.
        binding.playMp3SeekBar.isEnabled = false
        binding.playMp3SeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Converts the bar's percent to milliseconds only for display: progress 25 with
                // duration 200000 gives 50000. Passing -1 as duration skips the end label and the
                // bar update inside refreshSeekProgress, so the drag is not overwritten.
                if (fromUser && duration > 0) {
                    refreshSeekProgress(progress * duration / 100, -1)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isRefreshSeekProgress = false
            }

            // The player seeks by the bar's 0–100 value, and only when RU.isClickAllowed(RU.BEAR)
            // passes.
            override fun onStopTrackingTouch(see: SeekBar) {
                if (RU.isClickAllowed(RU.BEAR)) {
                    msm.seekToByPercent(see.progress)
                }
            }
        })
        // An empty queue gets this channel. A queue of several items is replaced by this channel
        // alone. A single item with the same periodicalType and news_id keeps playing: the UI is
        // synced and the list jumps to the current segment without restarting. Any other single
        // item is replaced and the player reset.
        var replayCurPlay = false
        if (msm.mediaQueue.isEmpty()) {
            val medias: MutableList<IMediaItem> = ArrayList()
            medias.add(channel)
            msm.mediaQueue.update(medias)
            val mediaItem = msm.mediaQueue.mediaItems[0] as Channel
        } else {
            val mediaItems: MutableList<IMediaItem> = msm.mediaQueue.mediaItems as MutableList<IMediaItem>

            if (mediaItems.size > 1) {
                mediaItems.clear()
                mediaItems.add(channel)
                msm.mediaQueue.update(mediaItems)
            } else {
                val mediaItem = mediaItems[0] as Channel

                // 类型相同并且id相同
                if (channel.periodicalType == mediaItem.periodicalType
                        && channel.news_id == mediaItem.news_id) {
                    // disposeBroadcastPlaying runs refreshSeekProgress first, so curVoiceIndex
                    // reflects the current position before the scroll uses it.
                    disposeBroadcastPlaying()
                    val layoutManager = binding.rvContent.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(curVoiceIndex, 0)
                    replayCurPlay = true
                } else {
                    mediaItems.clear()
                    mediaItems.add(channel)
                    msm.mediaQueue.update(mediaItems)
                    msm.reset()
                }
            }
        }
        // Playback starts here only when the queue was not already on this lesson.
        if (!replayCurPlay) {
            msm.play(channel as IMediaItem)
        }

        // Each time playback reaches state 2, the stored speed is applied again.
        playStatusReceiver = object : SimplePlayStateReceiver() {
            override fun onPlayStateChange(playState: Int, mUrl: String, context: Context, intent: Intent) {
                super.onPlayStateChange(playState, mUrl, context, intent)
                if (playState == 2) {
                    msm.setPlaybackSpeed(speed!!, true)
                }
            }
        }
        registerReceiver(playStatusReceiver, SimplePlayStateReceiver.getDefaultFilter())
        musicplaybroadcast = MusicPlayBroadcast()
        var filter = IntentFilter("com.quaviza.media.voice.broadcast")
        registerReceiver(musicplaybroadcast, filter)
        seekbroadcast = SeekBroadcast()
        filter = IntentFilter("com.quaviza.media.voice.progress.broadcast")
        registerReceiver(seekbroadcast, filter)
        // For a fresh start, the button state is drawn from whatever state the player reports
        // right away.
        if (!replayCurPlay) {
            //先发原始状态播放
            disposePlayerState(-1)
        }
        updateRateView()
    }

    /**
     * Only receivers that initVoice created are unregistered. For periodical lessons with audio
     * that are not playing and not yet committed, the seconds since the stored start are added to
     * the saved total and the start is cleared. For example, a saved 40 s plus 150 s elapsed
     * stores 190; a stored start of 0 adds nothing.
     */
    override fun onDestroy() {
        if (musicplaybroadcast != null) unregisterReceiver(musicplaybroadcast)
        if (seekbroadcast != null) unregisterReceiver(seekbroadcast)
        if (playStatusReceiver != null) unregisterReceiver(playStatusReceiver)
        msm.removeListener(localPlayerListener)

        if (isPeriodical && hasVoice && !msm.isPlaying) {
            if (!SPUtil.get(commitedKey, false)) {
                val startTime = SPUtil.get(startTimeKey, 0L)
                val saveTime = SPUtil.get(saveTimeKey, 0)
                val useTime = if (startTime > 0) ((System.currentTimeMillis() - startTime) / 1000).toInt() else 0
                SPUtil.put(saveTimeKey, saveTime + useTime)
                SPUtil.put(startTimeKey, 0L)
            }
        }
        super.onDestroy()
    }

    /**
     * Clears the AB points, resets the player and empties the queue before leaving. The next
     * initVoice therefore takes the empty-queue branch and starts this lesson fresh.
     */
    override fun onBackPressed() {
        msm.clearAB()
        msm.reset()
        msm.mediaQueue.clear()
        super.onBackPressed()
    }

    /**
     * Enforces the preview limit on each progress tick. Vip_type 2 checks is_changxue, 3 checks
     * is_platinum, and either also passes with host vipCanUse plus isVip. Other types need isVip.
     * A non-member on a lesson with vip_free 0 cannot pass the end of adapter row 1, the first
     * segment: with end 30000 and position 30400 the player seeks to 30000 and pauses.
     */
    private val localPlayerListener: PlayerListener = object : PlayerListener() {
        override fun onPlayProgress(position: Long, duration: Long): Boolean {
            val vipStatus = when (vip_type) {
                2 -> BaseApplication.getInstance().is_changxue != 0 || (AppManager.getActivity(PeriodicalHomeActivity::class.java)?.vipCanUse == true && BaseApplication.getInstance().isVip != 0)
                3 -> BaseApplication.getInstance().is_platinum != 0 || (AppManager.getActivity(PeriodicalHomeActivity::class.java)?.vipCanUse == true && BaseApplication.getInstance().isVip != 0)
                else -> BaseApplication.getInstance().isVip != 0
            }
            if (!vipStatus) {
                if (channel.vip_free == 0) {
                    val item = adapter.getItem(1)
                    if (item != null) {
                        val end = (item as ExplainPointContent).end
                        if (position > end) {
                            msm.seekTo(end)
                            msm.pause()
                            refreshSeekProgress(position.toInt(), duration.toInt())
                        }
                    }
                }
            }
            return super.onPlayProgress(position, duration)
        }
    }

    /**
     * The rate is multiplied by 10 and truncated, so 1.25 gives 12 and selects rate12. A level
     * with no button, such as 7, leaves rate10 checked.
     */
    private fun updateRateView() {
        val savedSpeed = (speed!! * 10).toInt()
        binding.btnRatePeriodical.setImageLevel(savedSpeed)
        binding.btnRatePeriodical.setImageLevel(savedSpeed)
        var selectView = binding.rate10
        when (savedSpeed) {
            5 -> {
                selectView = binding.rate05
            }
            8 -> {
                selectView = binding.rate08
            }
            10 -> {
                selectView = binding.rate10
            }
            12 -> {
                selectView = binding.rate12
            }
            15 -> {
                selectView = binding.rate15
            }
            20 -> {
                selectView = binding.rate20
            }
        }
        updateSelectRate(selectView)
    }

    /**
     * Called when real playback is seen. The flag is set first, so disposePlayerState's state-2
     * branch does not call back in. It then enables the seek bar, resumes progress updates,
     * redraws the button from the player and shows the current position.
     */
    private fun disposeBroadcastPlaying() {
        isDisposeBroadcastPlaying = true
        binding.playMp3SeekBar.isEnabled = true
        isRefreshSeekProgress = true
        disposePlayerState(-1)
        refreshSeekProgress(msm.position().toInt(), msm.duration().toInt())
    }

    // 1 缓冲中，2 播放中，3 已暂停；-1 取播放器当前状态
    private fun disposePlayerState(playState: Int) {
        // With -1 the state is read from the player, and the views change only when the player's
        // current id equals this lesson's news_id. An explicit state is applied without that
        // check. State 1 swaps the button for the buffering view, 2 shows a selected play icon,
        // and 3 shows an unselected pause icon.
        if (-1 == playState) {
            if (channel.news_id == msm.curMusicId) {
                if (msm.playState == 1) {
                    binding.playCache.visibility = View.VISIBLE
                    binding.mp3Play.visibility = View.INVISIBLE
                } else {
                    binding.playCache.visibility = View.GONE
                    binding.mp3Play.visibility = View.VISIBLE
                }
                if (msm.playState == 2) {
                    if (!isDisposeBroadcastPlaying) disposeBroadcastPlaying()
                    binding.playCache.visibility = View.GONE
                    binding.mp3Play.visibility = View.VISIBLE
                    binding.mp3Play.setImageResource(R.drawable.svg_btn_play_play)
                    binding.mp3Play.isSelected = true
                } else if (msm.playState == 3) {
                    binding.playCache.visibility = View.GONE
                    binding.mp3Play.visibility = View.VISIBLE
                    binding.mp3Play.setImageResource(R.drawable.svg_btn_play_pause)
                    binding.mp3Play.isSelected = false
                }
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
                if (!isDisposeBroadcastPlaying) disposeBroadcastPlaying()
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

    /**
     * Prev and next jump by 5000 ms. Position 3200 shows the already-at-start tip, while 12000
     * goes to 7000. Next is allowed while the position is at most duration minus 5000.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.mp3_play -> {
                startPlay()
            }
            R.id.player_prev -> {
                val position = msm.currentPosition
                if (position >= 5000) {
                    val newPosition = position - 5000
                    msm.seekTo(newPosition)
                } else {
                    showTips(R.drawable.tips_smile, "已经到最开始了")
                }
            }
            R.id.player_next -> {
                val position = msm.currentPosition
                val duration = msm.player().duration
                if (position <= duration - 5000) {
                    val newPosition = position + 5000
                    msm.seekTo(newPosition)
                } else {
                    showTips(R.drawable.tips_smile, "已经到最后了")
                }
            }
            // Toggles between the two modes that initVoice restores. This click does not save the
            // choice.
            R.id.btn_single_repeat -> {
                if (msm.outPlayMode != 31) {
                    ImageViewCompat.setImageTintList(binding.btnSingleRepeat, ColorStateList.valueOf(resources.getColor(R.color.blue_neutral)))
                    msm.setPlayMode(31, -8)
                } else {
                    ImageViewCompat.setImageTintList(binding.btnSingleRepeat, ColorStateList.valueOf(Color.parseColor("#3A3A3C")))
                    msm.setPlayMode(3, 1)
                }
            }
            R.id.btn_rate_periodical -> {
                showRateLayoutView(binding.rateLayout)
            }
            // The first three characters of the label, without the dot, give the level: a label
            // starting "1.5" gives 15 and a speed of 1.5f. Labels must start with a digit, a dot
            // and a digit. The final call closes the menu because showRateLayoutView toggles.
            R.id.rate_05, R.id.rate_08, R.id.rate_10, R.id.rate_12, R.id.rate_15, R.id.rate_20 -> {
                val content = (view as TextView).text.toString().substring(0, 3)
                val level = content.replace(".", "").toInt()
                binding.btnRatePeriodical.setImageLevel(level)
                speed = level / 10.0f
                msm.setPlaybackSpeed(level / 10.0f, true)
                updateSelectRate(view as CheckedTextView)
                showRateLayoutView(binding.rateLayout)
            }
            // Opens ErrorWordCorrectionActivity for this channel's id in PROGRAM mode.
            R.id.jiucuo -> {
                ErrorWordCorrectionActivity.launch(context, channel.id.toInt(), ErrorWordCorrectionActivity.PROGRAM, null, null)
            }
        }
    }

    /**
     * Pauses when the player is in state 2, the button is selected and the player is on this
     * lesson. Resumes when it is in state 3, the button is unselected and the ids match. Either
     * case also updates the playing segment row. Every other case resets the player and plays the
     * channel from the start, marking the segment as playing.
     */
    private fun startPlay() {
        if (msm.playState == 2) {
            if (binding.mp3Play.isSelected) { // 正在播放
                if (channel.news_id == msm.curMusicId) {
                    msm.pause()
                    if (curVoiceIndex != -1) {
                        (adapter.getItem(curVoiceIndex) as ExplainPointContent).isPlaying = false
                        adapter.notifyItemChanged(curVoiceIndex)
                    }
                    return
                }
            }
        } else if (msm.playState == 3) {
            if (!binding.mp3Play.isSelected) {
                // 已暂停
                if (channel.news_id == msm.curMusicId) {
                    msm.start()
                    if (curVoiceIndex != -1) {
                        (adapter.getItem(curVoiceIndex) as ExplainPointContent).isPlaying = true
                        adapter.notifyItemChanged(curVoiceIndex)
                    }
                    return
                }
            }
        }
        msm.reset()
        msm.play(channel as IMediaItem)
        if (curVoiceIndex != -1) {
            (adapter.getItem(curVoiceIndex) as ExplainPointContent).isPlaying = true
            adapter.notifyItemChanged(curVoiceIndex)
        }
    }

    /**
     * Unchecks all six rate buttons before checking one, so exactly one stays checked.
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

    /**
     * Toggles the speed menu and does nothing while a toggle is running. A bottomMargin of 0
     * counts as closed: values run from 0 to the layout's height and the layout becomes visible.
     * Otherwise they run from the current margin to 0, and the layout turns invisible when the
     * animation ends.
     */
    private fun showRateLayoutView(rateLayout: LinearLayout) {
        if (menuLayoutAnimator != null) {
            return
        }
        val layoutParams = rateLayout.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            var start: Int
            var end: Int
            val lp = layoutParams
            if (lp.bottomMargin == 0) {
                start = 0
                end = rateLayout.height
                binding.rateLayout.visibility = View.VISIBLE
            } else {
                start = lp.bottomMargin
                end = 0
            }
            menuLayoutAnimator = ObjectAnimator.ofInt(start, end)
            menuLayoutAnimator!!.addUpdateListener(ArticleSubtitlesActivity.ViewAnimatorUpdateListener(rateLayout))
            // The start value is captured so the end callback knows which direction ran.
            val finalStart = start
            menuLayoutAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    menuLayoutAnimator = null
                    if (finalStart != 0) {
                        binding.rateLayout.visibility = View.INVISIBLE
                    }
                }

                override fun onAnimationCancel(animator: Animator) {
                    menuLayoutAnimator = null
                }

                override fun onAnimationRepeat(animator: Animator) {}
            })
            menuLayoutAnimator!!.start()
        }
    }

    /**
     * Highlights the segment whose start..end range contains the position, counting rows from 1 to
     * match adapter positions. Rows are cleared and rebound only when that row changes; a position
     * between segments keeps the previous highlight. Then the labels update, with anything under
     * 1000 ms shown as "00:00". The bar gets percent: 45000 of 180000 gives 25.
     */
    private fun refreshSeekProgress(position: Int, duration: Int) {
        data?.let {
            val list = it.content
            // 列表第 0 项是讲义本身，内容从第 1 项开始
            var index = 0
            list?.forEach { content ->
                index++
                if (position.toLong() >= content.start && position.toLong() <= content.end) {
                    if (curVoiceIndex != index) {
                        curVoiceIndex = index
                        (adapter.items as MutableList<Any>).forEach { item ->
                            if (item is ExplainPointContent) {
                                item.isPlaying = false
                            }
                        }
                        (adapter.items[curVoiceIndex] as ExplainPointContent).isPlaying = true
                        adapter.notifyDataSetChanged()
                    }
                    return@forEach
                }
            }
        }
        if (position >= 1000) {
            binding.playCurrentTime.text = toTime(position.toLong())
        } else {
            binding.playCurrentTime.text = "00:00"
        }
        if (duration > 0) {
            binding.playEndTime.text = toTime(duration.toLong())
        }
        if (position >= 0 && duration > 0) {
            binding.playMp3SeekBar.max = 100
            binding.playMp3SeekBar.progress = position * 100 / duration
        }
    }


    /**
     * Acts only on its own action and on ids equal to this lesson's news_id. A bundle without a
     * Parcelable channel aborts. Error codes show a tip and, except for the slow-network one, set
     * the paused state. Code 6 resets the display to 0 and paused. 1 and 701 show buffering, 2
     * runs the playing sync, 3 and 702 re-read the player, and 2019/2020 close or open the
     * speed-switch progress dialog.
     */
    inner class MusicPlayBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.quaviza.media.voice.broadcast" == intent.action) { // 判断是本文件期望收到的广播
                val mUrl = intent.getStringExtra("id")
                if (channel.news_id == mUrl) {
                    val PLAY_STATE_NAME = intent.getIntExtra("PLAY_STATE_NAME", -1)
                    val bundle = intent.getBundleExtra("channel")
                    if (bundle != null && bundle.getParcelable<Channel>("channel") == null) {
                        return
                    }
                    when (PLAY_STATE_NAME) {
                        -2020 -> {
                            showTips(R.drawable.tips_cry, "音频加速失败\n请稍后重试")
                            disposePlayerState(3)
                            closeProgressDialog()
                        }
                        -1101 -> {
                            showTips(R.drawable.tips_cry, "亲,当前网络\n不是一般的慢呦\n小可正在努力缓冲...")
                        }
                        -2 -> {
                            showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈")
                            disposePlayerState(3)
                        }
                        6 -> {
                            refreshSeekProgress(0, duration)
                            disposePlayerState(3)
                        }
                        0 -> {
                            val info = intent.getStringExtra("info")
                            if (!TextUtils.isEmpty(info)) {
                                showTips(R.drawable.tips_cry, "音频出了点小问题\n请稍后重试\n$info")
                            } else {
                                showTips(R.drawable.tips_cry, "音频出了点小问题\n请稍后重试\n")
                            }
                            disposePlayerState(3)
                        }
                        1, 701 -> disposePlayerState(1)
                        2 -> disposeBroadcastPlaying()
                        3, 702 -> disposePlayerState(-1)
                        2019 -> {
                            closeProgressDialog()
                        }
                        2020 -> {
                            showProgressDialog("切换变速框架ing...", true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignored without audio. The buffering percent goes to the secondary progress. Duration is
     * stored even while the user drags, so onProgressChanged converts with the latest value. The
     * position is applied only while updates are allowed and the id matches.
     */
    inner class SeekBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (hasVoice) {
                val isBufferingUpdateProgress = intent.getBooleanExtra("isBU", false)
                if (isBufferingUpdateProgress) {
                    val cache = intent.getIntExtra("bufferingUpdate_percent", 0)
                    binding.playMp3SeekBar.secondaryProgress = cache
                }
                intent.getIntExtra("position", 0)
                duration = intent.getIntExtra("duration", 0)
                if (isRefreshSeekProgress) {
                    val mUrl = intent.getStringExtra("id")
                    if (channel.news_id == mUrl) {
                        val position = intent.getIntExtra("position", 0)
                        duration = intent.getIntExtra("duration", 0)
                        refreshSeekProgress(position, duration)
                    }
                }
            }
        }
    }

    /**
     * goNextClick treats a point of -1 as blocking the next step with audio, or as committing time
     * without audio.
     */
    override fun refreshPoint(point: Int) {
        channel.periodicalPoint = point
    }

    /**
     * Milliseconds are cut to whole seconds before formatting, so 65400 becomes 65.
     */
    fun toTime(times: Long): String {
        return TimeUtils.getFormatTime((times / 1000).toInt())
    }

    /**
     * A translationX of 0 means the button is shown. Showing an already shown button, or hiding
     * one already moved, returns early. Hiding slides it by minus its width, and showing slides it
     * back to 0. Calls made during a running slide are dropped.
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
        if (translationX == 0f) {
            start = 0
            end = -binding.positionCurrent.width
        } else {
            start = translationX.toInt()
            end = 0
        }
        positionCurrentAnimator = ObjectAnimator.ofInt(start, end)
        positionCurrentAnimator!!.addUpdateListener { animation: ValueAnimator -> binding.positionCurrent.translationX = (animation.animatedValue as Int).toFloat() }
        positionCurrentAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                positionCurrentAnimator = null
            }

            override fun onAnimationCancel(animator: Animator) {
                positionCurrentAnimator = null
            }

            override fun onAnimationRepeat(animator: Animator) {}
        })
        positionCurrentAnimator!!.start()
    }

    /**
     * Notes need a stored phone number under "set_user_phone". Without one, a bind dialog opens
     * BindMobileActivity.
     */
    override fun onClickNotes() {
        if (!TextUtils.isEmpty(SPUtil.get("set_user_phone", ""))) {
            currentInputType = 0
            showInputView(currentInputType)
        } else {
            BindPhoneDialog(context).showDialog { BindMobileActivity.launch(context) }
        }
    }

    fun cleanInputText() {
        binding.editContent.setText("")
    }

    /**
     * The OR keeps an earlier true, so opening the bar twice still resumes afterwards. Playback
     * pauses, and the hint matches the type: 0 warns that selected notes become public, 1 is a
     * reply to the post, 2 a reply to a comment.
     */
    fun showInputView(type: Int) {
        resumeAfterInput = resumeAfterInput || msm.isPlaying
        msm.pause()
        binding.editGroup.visibility = View.VISIBLE
        binding.editContent.requestFocus()
        when (type) {
            0 -> binding.editContent.hint = "笔记被精选后，将对所有人公开"
            1 -> binding.editContent.hint = "回复主贴"
            2 -> binding.editContent.hint = "回复评论"
        }
        SystemUtils.showSoftKeyBoard(this)
    }

    /**
     * Any value other than 0, 1 or 2 sends nothing.
     */
    fun editPublish(content: String) {
        when (currentInputType) {
            0 -> sendComments(content)
            1 -> replyCommentsHost(content)
            2 -> replyCommentsFloor(content)
            else -> {
            }
        }
    }

    /**
     * Posts a new note tied to this lesson's news_id with type_flag 1 and the device brand. On
     * success with a result, the first EmptyComment placeholder is removed and the note is
     * appended at the end. A null result reloads notes from page 1. On failure only the loading
     * dialog is dismissed and the text stays.
     */
    private fun sendComments(content: String) {
        val params = JsonObject().apply {
            addProperty("message", content)
            addProperty("username", BaseApplication.getInstance().userName)
            addProperty("from_id", channel.news_id)
            addProperty("type_flag", 1)
            addProperty("brand", Build.BRAND)
        }

        loadingDialog.showLoading("发表中...")
        JVolleyUtils.getInstance().send("comment_newscommentadd", params, object : RequestCallBack<CommentsEntity>() {
            override fun onSuccess(info: ResponseInfo<CommentsEntity>) {
                cleanInputText()
                loadingDialog.dismissWithSuccess()
                if (info.result != null) {
                    val localItemCollection = adapter.items as MutableList<*>
                    val pairIterator: MutableIterator<*> = localItemCollection.iterator()
                    while (pairIterator.hasNext()) {
                        if (pairIterator.next() is EmptyComment) {
                            pairIterator.remove()
                            break
                        }
                    }
                    adapter.addItem(adapter.count, info.result)
                } else {
                    requestNotes(true)
                }
            }

            override fun onFailure(uError: UltimateError) {
                super.onFailure(uError)
                loadingDialog.dismissWithFailure()
            }
        })
    }

    /**
     * Sends without a loading dialog. The reply is added inside the comment at commentsPosition;
     * adapter exceptions are only logged, and a null result reloads the notes. The username comes
     * from SPUtil, while sendComments reads it from BaseApplication.
     */
    private fun replyCommentsHost(content: String) {
        val params = JsonObject().apply {
            addProperty("message", content)
            addProperty("username", SPUtil.get("set_user_name", ""))
            addProperty("comment_id", replyHostId)
        }
        JVolleyUtils.getInstance().send("comment_newsreplyhost", params, object : RequestCallBack<CommentsEntity.ReplyEntity>() {
            override fun onSuccess(info: ResponseInfo<CommentsEntity.ReplyEntity>) {
                cleanInputText()
                if (info.result != null) {
                    try {
                        adapter.addItemComment(commentsPosition, info.result)
                    } catch (e: Exception) {
                        LogUtil.d("---->api desc error:$e")
                    }
                } else {
                    requestNotes(true)
                }
            }
        })
    }

    /**
     * Works like replyCommentsHost but also sends replyFloorId as "upid". The result goes under
     * the reply at userCommentsPosition.
     */
    private fun replyCommentsFloor(content: String) {
        val params = JsonObject().apply {
            addProperty("message", content)
            addProperty("username", SPUtil.get("set_user_name", ""))
            addProperty("comment_id", replyHostId)
            addProperty("upid", replyFloorId)
        }
        JVolleyUtils.getInstance().send("comment_newsreply", params, object : RequestCallBack<CommentsEntity.ReplyEntity>() {
            override fun onSuccess(info: ResponseInfo<CommentsEntity.ReplyEntity>) {
                cleanInputText()
                if (info.result != null) {
                    try {
                        adapter.addItemComment(commentsPosition, userCommentsPosition, info.result)
                    } catch (e: Exception) {
                        LogUtil.d("---->api desc error:$e")
                    }
                } else {
                    requestNotes(true)
                }
            }
        })
    }

    companion object {
        /**
         * Puts the channel in as a Parcelable under "channel", the key onCreate requires.
         */
        @JvmStatic
        fun launch(context: Context, channel: Channel, vip_type: Int) {
            val intent = Intent(context, PeriodicalExplainPointActivity::class.java)
            intent.putExtra("channel", channel as Parcelable)
            intent.putExtra("vip_type", vip_type)
            context.startActivity(intent)
        }
    }
}
