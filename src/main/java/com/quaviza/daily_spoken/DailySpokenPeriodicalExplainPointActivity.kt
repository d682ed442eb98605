/*
 * Shows one lesson's handout with its audio player and a paged list of user notes, and lets the
 * user post notes and replies. onCreate builds the adapter and requests the handout and the first
 * notes page together. When the handout has audio, initVoice wires the player controls, the media
 * queue and three broadcast receivers. Player broadcasts drive disposePlayerState and
 * refreshSeekProgress, which keep the play button, seek bar, time labels and highlighted handout
 * segment in step; curVoiceIndex ties that highlight to the scroll-to-current button. Input flows
 * from the notes adapter callbacks through showInputView, currentInputType and editPublish to one
 * of three comment requests.
 */
package com.quaviza.daily_spoken

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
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
import com.quaviza.activity.articles.entity.NotesTitle
import com.quaviza.activity.course.periodical.ExplainPoint
import com.quaviza.activity.course.periodical.ExplainPointContent
import com.quaviza.activity.course.periodical.RefreshPoint
import com.quaviza.activity.onekeylogin.BindPhoneDialog
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.comment.entity.CommentsEntity
import com.quaviza.daily_spoken.adapter.DailySpokenExplainPointAdapter
import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.entity.Channel
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.http.restapi.RetrofitService
import com.quaviza.manager.AppManager
import com.quaviza.manager.ArticleManager
import com.quaviza.media.LocalPlayerBinding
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

import rx.Observable
import rx.Subscriber

/**
 * Implements RefreshPoint so an outside caller can update channel.periodicalPoint, which gates
 * moving on in goNextClick, and the reply listener so the notes adapter can open the input box.
 */
class DailySpokenPeriodicalExplainPointActivity : MediaBaseActivity(), View.OnClickListener, RefreshPoint, BaseContentNotesAdapter.OnReplyClickListener {

    lateinit var binding: ActivityPeriodicalExplainPointBinding
    lateinit var channel: Channel
    private lateinit var adapter: DailySpokenExplainPointAdapter
    /**
     * Wall-clock millis when onCreate ran; goNextClick turns the difference into whole seconds of
     * use for lessons without audio.
     */
    private var startTime: Long = 0
    /**
     * Handout from the last successful requestData, null until it returns; refreshSeekProgress
     * matches its content segments against the playback position.
     */
    private var data: ExplainPoint? = null
    private lateinit var loadingDialog: LoadingDialog
    var isPeriodical: Boolean = false
    private var vip_type: Int = 0
    /**
     * The three preference keys are built in onCreate from news_id and periodicalType, so news id
     * 7 with type 2 gives commited7_2, startTime7_2 and saveTime7_2, and each lesson step keeps
     * its own time record.
     */
    private var commitedKey = ""
    private var startTimeKey = ""
    private var saveTimeKey = ""
    /**
     * Playback rate from the PlaybackSpeed preference, 1 by default; updateRateView and the
     * playing-state receiver read it, and the rate buttons overwrite it.
     */
    private var speed: Float? = SPUtil.get("PlaybackSpeed", 1f)
    private var musicplaybroadcast: MusicPlayBroadcast? = null
    private var seekbroadcast: SeekBroadcast? = null
    /**
     * Gate for SeekBroadcast: false until disposeBroadcastPlaying runs and again while the user
     * drags the seek bar, so incoming positions don't move the thumb under a finger.
     */
    private var isRefreshSeekProgress = false
    /**
     * Set once disposeBroadcastPlaying has run, so later playing states in disposePlayerState
     * don't repeat the seek bar setup.
     */
    private var isDisposeBroadcastPlaying = false
    /**
     * Last duration in ms from SeekBroadcast; the seek bar drag maps percent to ms with it and
     * does nothing while it is 0.
     */
    private var duration: Int = 0
    private var playStatusReceiver: SimplePlayStateReceiver? = null
    private var menuLayoutAnimator: ValueAnimator? = null
    private var positionCurrentAnimator: ValueAnimator? = null
    /**
     * Adapter position of the highlighted handout segment, or -1 when none; segments start at
     * position 1 because position 0 holds the handout header.
     */
    private var curVoiceIndex = -1
    /**
     * Ids of the comment and of the reply being answered, set by the adapter callbacks and sent by
     * replyCommentsHost and replyCommentsFloor.
     */
    private var replyHostId: Long = 0
    private var replyFloorId: Long = 0
    /**
     * Adapter position of the comment and index within its reply list, used to insert the returned
     * reply in place.
     */
    private var commentsPosition: Int = 0
    private var userCommentsPosition: Int = 0
    private var currentInputType: Int = 0 //0.发送评论 1.回复楼主 2.回复评论
    /**
     * True when showInputView paused audio that was playing, so closing the keyboard can resume
     * it.
     */
    private var resumeAfterInput = false
    /**
     * Set in requestData when the handout has a voice url; gates initVoice, the scroll button
     * logic, SeekBroadcast and the time bookkeeping in onDestroy.
     */
    var hasVoice = false

    /**
     * Reads the channel, which must be in the intent or the non-null assertion throws, derives the
     * preference keys, sets up the list, controls and input box, then starts requestData; player
     * controls are wired later, in initVoice, only when the handout has audio.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channel = intent.getParcelableExtra<Channel>("channel")!!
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
        // Stops whatever the shared player is doing and empties its queue, so initVoice later
        // finds an empty queue and starts this lesson from scratch.
        if (msm.isPlaying) {
            msm.stop()
            msm.mediaQueue.update(null)
        }
        // The third callback argument is compared against view ids, so it carries the id of the
        // clicked view rather than a list position.
        adapter = DailySpokenExplainPointAdapter(this, isPeriodical, channel.vip_free, vip_type) { view, bean, position ->
            when (position) {
                R.id.go_next -> {
                    data?.let {
                        goNextClick(!TextUtils.isEmpty(it.voice_url))
                    }
                }
                R.id.voice_container -> {
                    // Tapping a segment jumps the audio to that segment's start and plays from
                    // there.
                    msm.seekTo(((bean as ExplainPointContent).start).toLong())
                    msm.play()
                }
                else -> {
                }
            }
        }
        adapter.newsId = channel.news_id.toInt()
        // Pull-to-refresh is off; the layout serves only load-more, which advances pageIndex and
        // fetches the next notes page.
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
        // Toggles the translation flag on the adapter and tints the icon to show the state; a full
        // rebind redraws every row.
        binding.showCn.setOnClickListener {
            adapter.showCn = !adapter.showCn
            if (adapter.showCn) {
                DrawableCompat.setTint(binding.showCn.drawable, resources.getColor(R.color.blue_neutral))
            } else {
                DrawableCompat.setTint(binding.showCn.drawable, BaseApplication.getThemeColor(R.color.skin_text_color_common))
            }
            adapter.notifyDataSetChanged()
        }
        binding.positionCurrent.setOnClickListener {
            if (curVoiceIndex != -1) binding.rvContent.smoothScrollToPosition(curVoiceIndex)
        }
        // Shows the scroll-to-current button only when audio exists, a segment is highlighted and
        // that segment is outside the visible range; with items 3 to 9 visible, curVoiceIndex 12
        // slides it in and curVoiceIndex 5 slides it out.
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                    if (hasVoice) {
                        val firstItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                        val lastItemPosition: Int = layoutManager.findLastVisibleItemPosition()
                        if (curVoiceIndex == -1) {
                            startAnimation(false)
                            return
                        }
                        if ((firstItemPosition > curVoiceIndex) || (curVoiceIndex > lastItemPosition)) {
                            startAnimation(true)
                        } else {
                            startAnimation(false)
                        }
                    }
                }
            }
        })
        requestData()
        // Raises the input bar by the keyboard height so it sits above the keyboard.
        val softKeyboardStateHelper = SoftKeyboardStateHelper(binding.root)
        softKeyboardStateHelper.addSoftKeyboardStateListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                val layoutParams = binding.editBg.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = keyboardHeightInPx
                binding.editBg.requestLayout()
            }

            // Closing the keyboard hides the input and resumes playback if showInputView paused it.
            override fun onSoftKeyboardClosed() {
                val layoutParams = binding.editBg.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = 0
                binding.editBg.requestLayout()
                binding.editGroup.visibility = View.GONE
                if (resumeAfterInput) msm.play()
                resumeAfterInput = false
            }
        })
        // Publishes only text that passes checkCommentInfo; after a rejected attempt the box stays
        // open with its text.
        binding.btPublish.setOnClickListener {
            val editContentInfo: CharSequence? = binding.editContent.text
            if (checkCommentInfo(editContentInfo)) {
                editPublish(editContentInfo.toString())
                SystemUtils.hideSoftKeyBoard(this, binding.editContent)
            }
        }
        // Attaches the listener that enforces the non-member playback limit.
        msm.addListener(localPlayerListener)
        // When a T34Activity is still open, requests the article details for this news id with a
        // subscriber that ignores every callback.
        AppManager.getActivity(T34Activity::class.java)?.let {
            ArticleManager.getArticleDetailsT34(channel.news_id, 1, object : Subscriber<ArticleDetailsT34>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {}
                override fun onNext(t: ArticleDetailsT34) {}
            })
        }
    }

    /**
     * Accepts lengths 4 to 1000 inclusive: 3 characters are rejected, 4 pass, 1001 are rejected,
     * and null fails too; each rejection shows its own toast.
     */
    private fun checkCommentInfo(editContent: CharSequence?): Boolean {
        if (editContent == null) {
            showToast("您还没输入内容")
            return false
        }
        if (editContent.length < 4) {
            showToast("笔记字数需要大于4字")
            return false
        }
        if (editContent.length > 1000) {
            showToast("笔记字数需要小于1000字")
            return false
        }
        return true
    }

    /**
     * Zips the handout and the current notes page so the list is built once both arrive; an error
     * in either shows its message as a toast and leaves the list as it was.
     */
    private fun requestData() {
        Observable.zip(RetrofitService.getInstance().requestHandout(channel.news_id), RetrofitService.getInstance().requestNoteInfo(channel.news_id, pageIndex)) { handout, noteInfo ->
            val list = mutableListOf<IArticleContent>()
            // Resulting order: handout header at 0, its segments from 1, the next-step entry if
            // the home activity exists, a notes title, then comments or an EmptyComment
            // placeholder; refreshSeekProgress and the player listener depend on segments starting
            // at 1.
            if (handout != null) {//内容
                data = handout
                if (!TextUtils.isEmpty(handout.voice_url)) {
                    hasVoice = true
                    binding.positionCurrent.visibility = View.VISIBLE
                    // The voice url also becomes the channel's play and download url, so the queue
                    // item played in initVoice points at this audio.
                    channel.playurl = handout.voice_url
                    channel.download = handout.voice_url
                }
                list.add(handout)
                handout.content?.let {
                    adapter.hasVoice = !TextUtils.isEmpty(data?.voice_url)
                    list.addAll(it)
                }
            }
            if (AppManager.getActivity(DailySpokenPeriodicalHomeActivity::class.java) != null) {
                list.add(ExplainPointNext())
            }
            list.add(NotesTitle(-1, -1))
            //noteInfo
            if (noteInfo != null) {
                if (noteInfo.comment_list != null && noteInfo.comment_list.size != 0) {
                    list.addAll(noteInfo.comment_list)
                    // A page of 20 or more means another page may exist; 20 comments keep
                    // load-more on, 13 turn it off.
                    binding.srLayout.mHasMore = noteInfo.comment_list.size >= 20
                    adapter.setState(if (binding.srLayout.mHasMore) 2 else 1, true)
                } else {
                    binding.srLayout.mHasMore = false
                    adapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true)
                    list.add(EmptyComment())
                }
            }
            list
        }.subscribe({
            adapter.refreshData(it)
            binding.srLayout.onComplete()
            // initVoice runs after the list is filled, so its scroll to curVoiceIndex lands on
            // real items.
            if (hasVoice) {
                initVoice()
            }
        }) { e -> showToast(e.message) }
    }

    /**
     * Notes page number starting at 1; load-more increments it before requesting and
     * requestNotes(true) resets it.
     */
    private var pageIndex = 1
    /**
     * Fetches one notes page. With isRefresh it restarts at page 1 and, once data arrives, drops
     * existing comments and the placeholder before appending. An empty page only ends load-more,
     * and a failed load-more steps pageIndex back so the next scroll asks for the same page again.
     */
    private fun requestNotes(isRefresh: Boolean) {
        if (isRefresh) pageIndex = 1
        RetrofitService.getInstance().requestNoteInfo(channel.news_id, pageIndex)
                .subscribe({ noteInfo ->
                    if (noteInfo.comment_list != null && noteInfo.comment_list.size != 0) {
                        if (isRefresh) {
                            val iterator = adapter.getItems().iterator()
                            while (iterator.hasNext()) {
                                val next = iterator.next()
                                if (next is CommentsEntity || next is EmptyComment) {
                                    iterator.remove()
                                }
                            }
                        }
                        adapter.addAll(noteInfo.comment_list)
                        binding.srLayout.mHasMore = noteInfo.comment_list.size >= 20
                        adapter.setState(if (binding.srLayout.mHasMore) 2 else 1, true)
                    } else {
                        binding.srLayout.mHasMore = false
                        adapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true)
                    }
                    binding.srLayout.onComplete()
                }) { e ->
                    if (!isRefresh) pageIndex--
                    binding.srLayout.onComplete()
                    showToast(e.message)
                }
    }

    /**
     * With audio, moving on requires periodicalPoint other than -1, which refreshPoint changes
     * here; without audio it records time spent instead. Either path asks the home activity, if
     * present, for the step after channel.periodicalPosition and leaves through onBackPressed,
     * which also stops the players.
     */
    private fun goNextClick(hasVoice: Boolean) {
        if (hasVoice) {
            if (channel.periodicalPoint == -1) {
                showToast("请听完全部课程内容，再进入下一环节")
                return
            }
            AppManager.getActivity(DailySpokenPeriodicalHomeActivity::class.java)?.getNextStep(channel.periodicalPosition + 1)
            onBackPressed()
        } else {
            AppManager.getActivity(DailySpokenPeriodicalHomeActivity::class.java)?.let {
                if (channel.periodicalPoint == -1) {
                    // Whole seconds since onCreate, truncated: 95 400 ms gives 95, which is
                    // committed and written as the step's end time.
                    val currentSeconds: Long = (System.currentTimeMillis() - startTime) / 1000
                    it.commitUseTime(channel.periodicalType, currentSeconds.toInt())
                    it.refreshStepEnd(channel.periodicalPosition, currentSeconds.toInt())
                }
                it.getNextStep(channel.periodicalPosition + 1)
            }
            onBackPressed()
        }
    }

    /**
     * Sets up playback once the handout has audio. The queue check decides whether to reuse what
     * the player already holds: a single queued item with the same news id and periodical type
     * counts as already loaded, so the UI syncs to it and play is skipped; any other queue is
     * replaced by this channel. Receivers are registered only here, which is why onDestroy checks
     * them for null.
     */
    private fun initVoice() {
        if (!isPeriodical) {
            // Non-periodical lessons use a fresh local player binding; the listener is removed
            // from the previous player before msm is replaced.
            msm.removeListener(localPlayerListener)
            msm = LocalPlayerBinding(this@DailySpokenPeriodicalExplainPointActivity)
        }
        binding.bottomBackground.visibility = View.VISIBLE
        var handle = false
        var hasCache = false
        binding.controller.visibility = View.VISIBLE
        // A zero bottom margin marks the rate menu as closed, which showRateLayoutView reads to
        // pick the direction of its next animation.
        val layoutParams: ViewGroup.MarginLayoutParams = binding.rateLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = 0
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
        // A stored play mode of 31 lights the repeat button; any other stored value falls back to
        // mode 3.
        val m_PlayMode = SPUtil.get("m_PlayMode", 3)
        if (m_PlayMode == 31) {
            ImageViewCompat.setImageTintList(binding.btnSingleRepeat, ColorStateList.valueOf(resources.getColor(R.color.blue_neutral)))
            msm.setPlayMode(31, -8)
        } else {
            ImageViewCompat.setImageTintList(binding.btnSingleRepeat, ColorStateList.valueOf(Color.parseColor("#3A3A3C")))
            msm.setPlayMode(3, 1)
        }
        // Stays disabled until disposeBroadcastPlaying enables it on the first playing state.
        binding.playMp3SeekBar.isEnabled = false
        binding.playMp3SeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                if (b && duration > 0) {
                    // Maps the 0 to 100 thumb to ms: 25 with a 120 000 ms duration gives 30 000.
                    // Passing -1 as duration updates only the highlight and current time label
                    // while dragging.
                    val currentposition = i * duration / 100
                    refreshSeekProgress(currentposition, -1)
                }
            }

            // Stops broadcast-driven updates for the length of the drag.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isRefreshSeekProgress = false
            }

            override fun onStopTrackingTouch(see: SeekBar) {
                // The seek happens only when RU.isClickAllowed(RU.BEAR) returns true.
                if (RU.isClickAllowed(RU.BEAR)) {
                    msm.seekToByPercent(see.progress)
                }
                isRefreshSeekProgress = true
            }
        })
        val defaultPlaser = msm
        // Three queue cases: empty, more than one item, or exactly one item.
        if (defaultPlaser.mediaQueue.isEmpty) {
            val channels = mutableListOf<Channel>()
            channels.add(channel)
            defaultPlaser.mediaQueue.update(channels)
            defaultPlaser.mediaQueue.mediaItems[0] as Channel
        } else {
            val channels: MutableList<Channel> = defaultPlaser.mediaQueue.mediaItems as MutableList<Channel>
            if (channels.size > 1) {
                channels.clear()
                channels.add(channel)
                defaultPlaser.mediaQueue.update(channels)
            } else {
                // A single queued item equal to this lesson is kept: the UI is synced from the
                // player's state and position and the list jumps to the highlighted segment;
                // hasCache then skips both play and the initial state read below.
                if (channel.periodicalType == channels[0].periodicalType && channel.news_id == channels[0].news_id) {
                    disposeBroadcastPlaying()
                    val manager: LinearLayoutManager = binding.rvContent.layoutManager as LinearLayoutManager
                    manager.scrollToPositionWithOffset(curVoiceIndex, 0)
                    handle = true
                    hasCache = true
                }
                if (!handle) {
                    channels.clear()
                    channels.add(channel)
                    defaultPlaser.mediaQueue.update(channels)
                    // A different single item is replaced and the player reset before play.
                    defaultPlaser.reset()
                }
            }
        }
        if (!hasCache) {
            defaultPlaser.play(channel)
        }
        playStatusReceiver = object : SimplePlayStateReceiver() {
            override fun onPlayStateChange(playerState: Int, mUrl: String, context: Context, intent: Intent) {
                super.onPlayStateChange(playerState, mUrl, context, intent)
                // Whenever the player reports state 2, the stored speed is applied again.
                if (playerState == 2) {
                    msm.setPlaybackSpeed(getSpeed()!!.toFloat(), true)
                }
            }
        }
        registerReceiver(playStatusReceiver, SimplePlayStateReceiver.getDefaultFilter())
        musicplaybroadcast = MusicPlayBroadcast()
        val filter = IntentFilter("com.quaviza.media.voice.broadcast")
        registerReceiver(musicplaybroadcast, filter)
        seekbroadcast = SeekBroadcast()
        val intentfilter = IntentFilter("com.quaviza.media.voice.progress.broadcast")
        registerReceiver(seekbroadcast, intentfilter)
        // The cached path already ran disposePlayerState through disposeBroadcastPlaying.
        if (!hasCache) {
            disposePlayerState(-1)
        }
        updateRateView()
    }

    /**
     * Unregisters any receivers initVoice registered and detaches the listener. For periodical
     * lessons with audio that is not still playing and not marked committed, it adds the seconds
     * since the stored start to the saved total and clears the start; a saved 120 and a start 30 s
     * ago store 150, and a stored start of 0 adds nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (musicplaybroadcast != null) {
            unregisterReceiver(musicplaybroadcast)
        }
        if (seekbroadcast != null) {
            unregisterReceiver(seekbroadcast)
        }
        if (null != playStatusReceiver) {
            unregisterReceiver(playStatusReceiver)
        }
        msm.removeListener(localPlayerListener)
        if (isPeriodical) {
            if (!hasVoice) { //无音频时
                return
            }
            if (msm.isPlaying) {
                return
            }
            if (SPUtil.get(commitedKey, false)!!) {
                return
            }
            val start: Long = SPUtil.get(startTimeKey, 0L)
            val save: Int = SPUtil.get(saveTimeKey, 0)
            val currentSeconds: Long = if (start > 0) (System.currentTimeMillis() - start) / 1000 else 0
            val usageTime: Int = save + currentSeconds.toInt()
            SPUtil.put(saveTimeKey, usageTime)
            SPUtil.put(startTimeKey, 0L)
        }
    }

    /**
     * Releases both the application player and msm before leaving; goNextClick relies on this to
     * stop audio when moving on.
     */
    override fun onBackPressed() {
        BaseApplication.getInstance().player.stopAndRelease(true)
        msm.stopAndRelease(true)
        super.onBackPressed()
    }

    fun getSpeed(): Float? {
        return speed
    }

    fun setSpeed(speed: Float?) {
        this.speed = speed
    }

    /**
     * Converts the rate to tenths to pick the icon level and checked button: 1.5 gives 15 and
     * rate15, 0.8 gives 8 and rate08; any value without its own button, including 1.0, checks
     * rate10.
     */
    private fun updateRateView() {
        val speed = ((speed!! * 10).toInt())
        binding.btnRatePeriodical.setImageLevel(speed)
        binding.btnRatePeriodical.setImageLevel(speed)
        val selectView: CheckedTextView = when (speed) {
            5 -> {
                binding.rate05
            }
            8 -> {
                binding.rate08
            }
            12 -> {
                binding.rate12
            }
            15 -> {
                binding.rate15
            }
            20 -> {
                binding.rate20
            }
            else -> {
                binding.rate10
            }
        }
        updateSelectRate(selectView)
    }

    /**
     * Limits non-platinum users to the first segment: once the position passes item 1's end,
     * playback moves back to that end and pauses, and the seek bar and highlight update; at 65 000
     * with an end of 60 000 it seeks to 60 000 and pauses.
     */
    private val localPlayerListener: PlayerListener = object : PlayerListener() {
        override fun onPlayProgress(position: Long, duration: Long): Boolean {
            //非会员逻辑
            if (BaseApplication.getInstance().is_platinum == 0) {
                if (adapter.getItem(1) != null) {
                    val content = adapter.getItem(1) as ExplainPointContent
                    if (position > content.end) {
                        msm.seekTo(content.end)
                        msm.pause()
                        refreshSeekProgress(position.toInt(), duration.toInt())
                    }
                }
            }
            return super.onPlayProgress(position, duration)
        }
    }

    fun getMusicplaybroadcast(): MusicPlayBroadcast? {
        return musicplaybroadcast
    }

    fun setMusicplaybroadcast(musicplaybroadcast: MusicPlayBroadcast?) {
        this.musicplaybroadcast = musicplaybroadcast
    }

    fun isDisposeBroadcastPlaying(): Boolean {
        return isDisposeBroadcastPlaying
    }

    fun setDisposeBroadcastPlaying(disposeBroadcastPlaying: Boolean) {
        isDisposeBroadcastPlaying = disposeBroadcastPlaying
    }

    /**
     * Enters the playing-UI path: marks it done, enables the seek bar, lets broadcasts move it,
     * syncs the button from the player and shows the current position and duration.
     */
    private fun disposeBroadcastPlaying() {
        isDisposeBroadcastPlaying = true
        binding.playMp3SeekBar.isEnabled = true
        isRefreshSeekProgress = true
        disposePlayerState(-1)
        refreshSeekProgress(msm.position(), msm.duration())
    }

    /**
     * With -1 the state is read from msm, and only when msm's current item is this news id; any
     * other value is used directly. State 1 shows the loading indicator in place of the button, 2
     * shows the selected button and runs disposeBroadcastPlaying the first time, 3 shows the
     * unselected button, and other values only restore the button.
     */
    private fun disposePlayerState(i: Int) {
        if (-1 == i) {
            if (channel.news_id == msm.getCurMusicId()) {
                if (msm.getPlayState() == 1) {
                    binding.playCache.visibility = View.VISIBLE
                    binding.mp3Play.visibility = View.INVISIBLE
                } else {
                    binding.playCache.visibility = View.GONE
                    binding.mp3Play.visibility = View.VISIBLE
                }
                if (msm.getPlayState() == 2) {
                    if (!isDisposeBroadcastPlaying) {
                        disposeBroadcastPlaying()
                    }
                    binding.playCache.visibility = View.GONE
                    binding.mp3Play.visibility = View.VISIBLE
                    binding.mp3Play.setImageResource(R.drawable.svg_btn_play_play)
                    binding.mp3Play.isSelected = true
                } else if (msm.getPlayState() == 3) {
                    binding.playCache.visibility = View.GONE
                    binding.mp3Play.visibility = View.VISIBLE
                    binding.mp3Play.setImageResource(R.drawable.svg_btn_play_pause)
                    binding.mp3Play.isSelected = false
                }
            }
        } else {
            if (i == 1) {
                binding.playCache.visibility = View.VISIBLE
                binding.mp3Play.visibility = View.INVISIBLE
            } else {
                binding.playCache.visibility = View.GONE
                binding.mp3Play.visibility = View.VISIBLE
            }
            if (i == 2) {
                if (!isDisposeBroadcastPlaying) {
                    disposeBroadcastPlaying()
                }
                binding.playCache.visibility = View.GONE
                binding.mp3Play.visibility = View.VISIBLE
                binding.mp3Play.setImageResource(R.drawable.svg_btn_play_play)
                binding.mp3Play.isSelected = true
            } else if (i == 3) {
                binding.playCache.visibility = View.GONE
                binding.mp3Play.visibility = View.VISIBLE
                binding.mp3Play.setImageResource(R.drawable.svg_btn_play_pause)
                binding.mp3Play.isSelected = false
            }
        }
    }

    /**
     * Handles the player controls, the rate menu and the correction entry; any other id is
     * ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_rate_periodical -> {
                showRateLayoutView(binding.rateLayout)
            }
            R.id.rate_05, R.id.rate_08, R.id.rate_10, R.id.rate_12, R.id.rate_15, R.id.rate_20 -> {
                val content = (v as TextView).text.toString()
                // Relies on each rate label starting with three characters such as 1.5 or 0.5,
                // which become 15 or 5 once the dot is removed, giving speed 1.5 or 0.5; the menu
                // then closes through the same toggle.
                val floatPart = content.substring(0, 3)
                val selectRate = floatPart.replace(".", "").toInt()
                binding.btnRatePeriodical.setImageLevel(selectRate)
                speed = selectRate / 10.toFloat()
                msm.setPlaybackSpeed(selectRate / 10.toFloat(), true)
                updateSelectRate(v as CheckedTextView)
                showRateLayoutView(binding.rateLayout)
            }
            R.id.btn_single_repeat -> {
                // Toggles between repeat mode 31 and mode 3 based on the player's current mode,
                // tinting the button to match.
                val m_PlayMode = msm.outPlayMode
                if (m_PlayMode == 31) {
                    ImageViewCompat.setImageTintList(binding.btnSingleRepeat, ColorStateList.valueOf(Color.parseColor("#3A3A3C")))
                    msm.setPlayMode(3, 1)
                } else {
                    ImageViewCompat.setImageTintList(binding.btnSingleRepeat, ColorStateList.valueOf(resources.getColor(R.color.blue_neutral)))
                    msm.setPlayMode(31, -8)
                }
            }
            R.id.player_prev -> {
                // Steps back 5 s only when at least 5 s in: at 12 000 ms it seeks to 7 000, at 3
                // 000 ms it shows a tip instead.
                val p = msm.getCurrentPosition()
                if (p >= 5000) {
                    msm.seekTo(p - 5000)
                } else {
                    showTips(R.drawable.tips_smile, "已经到最开始了")
                }
            }
            R.id.player_next -> {
                // Steps forward 5 s only while at least 5 s remain before the end of the player's
                // duration.
                val x = msm.getCurrentPosition()
                if (x <= msm.player().duration - 5000) {
                    msm.seekTo(x + 5000)
                } else {
                    showTips(R.drawable.tips_smile, "已经到最后了")
                }
            }
            R.id.mp3_play -> {
                startPlay()
            }
            R.id.jiucuo -> {
                // Opens error correction for this channel's id under the PROGRAM kind.
                ErrorWordCorrectionActivity.launch(context, channel.id.toInt(), ErrorWordCorrectionActivity.PROGRAM, null, null)
            }
            else -> {
            }
        }
    }

    /**
     * Pauses when the state is 2 and the button is selected for this lesson, resumes when the
     * state is 3 and the button is unselected, and otherwise resets and plays this channel. Each
     * path updates the playing flag of the highlighted segment, if any, and redraws that row.
     */
    private fun startPlay() {
        if (msm.getPlayState() == 2) {
            if (binding.mp3Play.isSelected) {
                if (channel.news_id == msm.getCurMusicId()) {
                    msm.pause()
                    if (curVoiceIndex != -1) {
                        val content = adapter.getItem(curVoiceIndex) as ExplainPointContent
                        content.isPlaying = false
                        adapter.notifyItemChanged(curVoiceIndex)
                    }
                    return
                }
            }
        }
        if (msm.getPlayState() == 3) {
            if (!binding.mp3Play.isSelected) {
                if (channel.news_id == msm.getCurMusicId()) {
                    msm.start()
                    if (curVoiceIndex != -1) {
                        val content = adapter.getItem(curVoiceIndex) as ExplainPointContent
                        content.isPlaying = true
                        adapter.notifyItemChanged(curVoiceIndex)
                    }
                    return
                }
            }
        }
        msm.reset()
        msm.play(channel)
        if (curVoiceIndex != -1) {
            val content = adapter.getItem(curVoiceIndex) as ExplainPointContent
            content.isPlaying = true
            adapter.notifyItemChanged(curVoiceIndex)
        }
    }


    /**
     * Unchecks all six rate buttons, then checks the given one, so exactly one stays checked.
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

    fun getMenuLayoutAnimator(): ValueAnimator? {
        return menuLayoutAnimator
    }

    fun setMenuLayoutAnimator(menuLayoutAnimator: ValueAnimator?) {
        this.menuLayoutAnimator = menuLayoutAnimator
    }

    /**
     * Opens or closes the rate menu, choosing the direction from its bottom margin. A running
     * animation makes the call a no-op, so rapid taps can't stack. Opening makes the menu visible
     * and animates from 0 to its height; closing animates from the current margin to 0 and hides
     * the menu at the end. Cancel or end clears the animator for the next toggle.
     */
    private fun showRateLayoutView(rateLayout: LinearLayout) {
        if (menuLayoutAnimator != null) {
            return
        }
        val layoutParams = rateLayout.layoutParams
        if (layoutParams !is ViewGroup.MarginLayoutParams) {
            return
        }
        var start = 0
        var end = 0
        if (layoutParams.bottomMargin == 0) {
            start = 0
            binding.rateLayout.visibility = View.VISIBLE
            end = rateLayout.height
        } else {
            start = layoutParams.bottomMargin
            end = 0
        }
        menuLayoutAnimator = ObjectAnimator.ofInt(start, end)
        menuLayoutAnimator?.addUpdateListener(ArticleSubtitlesActivity.ViewAnimatorUpdateListener(rateLayout))
        menuLayoutAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {
                setMenuLayoutAnimator(null)
            }

            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                menuLayoutAnimator = null
                if (start != 0) {
                    binding.rateLayout.visibility = View.INVISIBLE
                }
            }
        })
        menuLayoutAnimator?.start()
    }

    /**
     * Moves the highlight to the segment whose start-to-end range holds the position, in the same
     * units passed to seekTo, then updates labels and the seek bar. A position in no segment keeps
     * the old highlight. A duration of 0 or less leaves the end label and the bar alone; 30 000 of
     * 120 000 sets progress 25.
     */
    private fun refreshSeekProgress(currentposition: Int, duration: Int) {
        data?.let {
            it.content?.let { contents ->
                contents.forEachIndexed { index, voice ->
                    // 列表第0项为讲义头部，内容项从1开始
                    val itemIndex = index + 1
                    // The index check avoids rebinding the whole list on every progress tick
                    // inside one segment.
                    if (currentposition >= voice.start && currentposition <= voice.end && curVoiceIndex != itemIndex) {
                        this.curVoiceIndex = itemIndex
                        for (item in adapter.getItems()) {
                            if (item is ExplainPointContent) {
                                item.isPlaying = false
                            }
                        }
                        val content = adapter.getItems()[curVoiceIndex] as ExplainPointContent
                        content.isPlaying = true
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // Positions under one second show 00:00.
        if (currentposition >= 1 * 1000) {
            binding.playCurrentTime.text = toTime(currentposition.toLong())
        } else {
            binding.playCurrentTime.text = "00:00"
        }
        if (duration > 0) {
            binding.playEndTime.text = toTime(duration.toLong())
        }
        if (currentposition >= 0 && duration > 0) {
            binding.playMp3SeekBar.max = 100
            val percent: Int = currentposition * 100 / duration
            binding.playMp3SeekBar.progress = percent
        }
    }

    /**
     * Formats ms as whole seconds through TimeUtils; 65 900 ms becomes 65 s before formatting.
     */
    fun toTime(times: Long): String {
        return TimeUtils.getFormatTime((times / 1000).toInt())
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * Reacts only to the voice broadcast for this news id, and only when no channel bundle is
     * attached or the bundle holds a channel. Codes -2, -2020 and 0 show a tip and set the button
     * to state 3, -1101 only shows a tip, 1 and 701 show loading, 2 enters the playing path, 3 and
     * 702 re-read the player, 6 rewinds the display to 0, and 2019 or 2020 close or open the
     * progress dialog.
     */
    inner class MusicPlayBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.quaviza.media.voice.broadcast" == intent.action) {
                if (channel.news_id == intent.getStringExtra("id")) {
                    val playerState = intent.getIntExtra("PLAY_STATE_NAME", -1)
                    val bundle: Bundle? = intent.getBundleExtra("channel")
                    if (bundle == null || bundle.getParcelable<Channel>("channel") != null) {
                        when (playerState) {
                            -2 -> {
                                showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈")
                                disposePlayerState(3)
                            }
                            -1101 -> {
                                showTips(R.drawable.tips_cry, "亲,当前网络\n不是一般的慢呦\n小可正在努力缓冲...")
                            }
                            -2020 -> { //切换倍速框架失败
                                showTips(R.drawable.tips_cry, "音频加速失败\n请稍后重试")
                                disposePlayerState(3)
                                closeProgressDialog()
                            }
                            0 -> {
                                val errorMsg = intent.getStringExtra("info")
                                if (!TextUtils.isEmpty(errorMsg)) {
                                    showTips(R.drawable.tips_cry, "音频出了点小问题\n请稍后重试\n$errorMsg")
                                } else {
                                    showTips(R.drawable.tips_cry, "音频出了点小问题\n请稍后重试\n")
                                }
                                disposePlayerState(3)
                            }
                            1, 701 -> {
                                disposePlayerState(1)
                            }
                            2 -> {
                                disposeBroadcastPlaying()
                            }
                            3, 702 -> {
                                disposePlayerState(-1)
                            }
                            6 -> {
                                refreshSeekProgress(0, duration)
                                disposePlayerState(3)
                            }
                            2019 -> {
                                closeProgressDialog()
                            }
                            2020 -> { //切换倍速
                                showProgressDialog("切换变速框架ing...", true)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    //接收播放时间
    inner class SeekBroadcast : BroadcastReceiver() {
        /**
         * With audio, copies the buffering percent into secondary progress when isBU is set,
         * always stores the duration for seek bar drags, and moves the position UI only while
         * isRefreshSeekProgress is true and the id matches this lesson.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (hasVoice) {
                val bU = intent.getBooleanExtra("isBU", false)
                if (bU) {
                    binding.playMp3SeekBar.secondaryProgress = intent.getIntExtra("bufferingUpdate_percent", 0)
                }
                intent.getIntExtra("position", 0)
                duration = intent.getIntExtra("duration", 0)
                if (isRefreshSeekProgress) {
                    if (channel.news_id == intent.getStringExtra("id")) {
                        val currentposition = intent.getIntExtra("position", 0)
                        this@DailySpokenPeriodicalExplainPointActivity.duration = intent.getIntExtra("duration", 0)
                        refreshSeekProgress(currentposition, this@DailySpokenPeriodicalExplainPointActivity.duration)
                    }
                }
            }
        }
    }


    /**
     * Stores the point; -1 keeps goNextClick from moving on when audio exists.
     */
    override fun refreshPoint(point: Int) {
        channel.periodicalPoint = point
    }

    /**
     * translationX 0 means the button is shown and minus its width means hidden. Requests that
     * match the current state return early, as do calls while an animation runs, so scrolling
     * fires at most one slide at a time; a 120 px wide button hides by animating 0 to -120 and
     * shows by animating back to 0.
     */
    private fun startAnimation(isVisiable: Boolean) {
        if (positionCurrentAnimator != null) { //动画进行中，跳过
            return
        }
        val current = binding.positionCurrent.translationX
        if (isVisiable && current == 0F) {
            return
        }
        if (!isVisiable && current != 0F) {
            return
        }
        var start = 0
        var end = 0
        if (current == 0F) {//隐藏
            start = current.toInt()
            end = -binding.positionCurrent.width
        } else {//显示
            start = current.toInt()
            end = 0
        }
        positionCurrentAnimator = ObjectAnimator.ofInt(start!!, end!!)
        positionCurrentAnimator?.addUpdateListener {
            binding.positionCurrent.translationX = (it.animatedValue as Int).toFloat()
        }
        positionCurrentAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {
                positionCurrentAnimator = null
            }

            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                positionCurrentAnimator = null
            }
        })
        positionCurrentAnimator?.start()

    }

    /**
     * Answering a comment: remembers its position and id and opens input in reply-to-post mode;
     * items that aren't comments are ignored.
     */
    override fun replayHostClick(actionType: Int, position: Int) {
        adapter.getItem(position)?.let {
            if (it is CommentsEntity) {
                commentsPosition = position
                currentInputType = 1
                replyHostId = it.commentId
                showInputView(currentInputType)
            }
        }
    }

    /**
     * Answering a reply inside a comment: userPosition indexes the comment's reply list, and that
     * reply's id becomes the upid sent by replyCommentsFloor.
     */
    override fun replayFloorClick(position: Int, userPosition: Int) {
        adapter.getItem(position)?.let {
            if (it is CommentsEntity) {
                commentsPosition = position
                userCommentsPosition = userPosition
                replyHostId = it.commentId
                replyFloorId = it.reply[userCommentsPosition].replyid
                currentInputType = 2
                showInputView(currentInputType)
            }
        }

    }

    /**
     * Posting a note requires a stored phone number; without it the bind dialog leads to binding a
     * phone and no input opens.
     */
    override fun onClickNotes() {
        if (!TextUtils.isEmpty(SPUtil.get("set_user_phone", ""))) {
            currentInputType = 0
            showInputView(currentInputType)
        } else {
            BindPhoneDialog(context).showDialog {
                BindMobileActivity.launch(context)
            }
        }
    }

    fun cleanInputText() {
        binding.editContent.setText("")
    }

    /**
     * OR-ing keeps the flag set if the box is reopened after this method already paused playback,
     * so the keyboard-closed handler still resumes. Types 0, 1 and 2 pick the hint; other values
     * keep the current hint.
     */
    fun showInputView(type: Int) {
        resumeAfterInput = resumeAfterInput || msm.isPlaying
        msm.pause()
        binding.editGroup.visibility = View.VISIBLE
        binding.editContent.requestFocus()
        when (type) {
            0 -> {
                binding.editContent.setHint("笔记被精选后，将对所有人公开")
            }
            1 -> {
                binding.editContent.setHint("回复主贴")
            }
            2 -> {
                binding.editContent.setHint("回复评论")
            }
        }
        SystemUtils.showSoftKeyBoard(this@DailySpokenPeriodicalExplainPointActivity)
    }


    /**
     * Routes by the mode set when the input opened: 0 new note, 1 reply to a comment, 2 reply to a
     * reply.
     */
    fun editPublish(content: String) {
        when (currentInputType) {
            0 -> {
                sendComments(content)
            }
            1 -> {
                replyCommentsHost(content)
            }
            2 -> {
                replyCommentsFloor(content)
            }
        }
    }

    /**
     * Posts a new note with the user name, news id, type flag 1 and device brand behind a loading
     * dialog. A returned note removes the first EmptyComment placeholder, if any, and is appended
     * at the end; a success without a result reloads notes from page 1.
     */
    private fun sendComments(message: String) {
        val bodys = JsonObject()
        bodys.addProperty("message", message)
        bodys.addProperty("username", BaseApplication.getInstance().userName)
        bodys.addProperty("from_id", channel.news_id)
        bodys.addProperty("type_flag", 1)
        bodys.addProperty("brand", android.os.Build.BRAND) // 手机品牌
        loadingDialog.showLoading("发表中...")
        JVolleyUtils.getInstance().send("comment_newscommentadd", bodys, object : RequestCallBack<CommentsEntity>() {
            override fun onSuccess(infos: ResponseInfo<CommentsEntity>) {
                cleanInputText()
                loadingDialog.dismissWithSuccess()
                if (infos.result != null) {
                    val iterator = adapter.getItems().iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if ((next is EmptyComment)) {
                            iterator.remove()
                            break
                        }
                    }
                    adapter.addItem(adapter.getCount(), infos.result)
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
     * Replies to the comment in replyHostId without a loading dialog; a returned reply is inserted
     * into the comment at commentsPosition, with insertion errors only logged, and a missing
     * result reloads notes from page 1.
     */
    private fun replyCommentsHost(message: String) {
        val bodys = JsonObject()
        bodys.addProperty("message", message)
        bodys.addProperty("username", SPUtil.get("set_user_name", ""))
        bodys.addProperty("comment_id", replyHostId)
        JVolleyUtils.getInstance().send("comment_newsreplyhost", bodys, object : RequestCallBack<CommentsEntity.ReplyEntity>() {
            override fun onSuccess(infos: ResponseInfo<CommentsEntity.ReplyEntity>) {
                cleanInputText()
                if (infos.result != null) {
                    try {
                        adapter.addItemComment(commentsPosition, infos.result)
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
     * Like replyCommentsHost but also sends replyFloorId as upid and inserts at reply index
     * userCommentsPosition.
     */
    private fun replyCommentsFloor(message: String) {
        val bodys = JsonObject()
        bodys.addProperty("message", message)
        bodys.addProperty("username", SPUtil.get("set_user_name", ""))
        bodys.addProperty("comment_id", replyHostId)
        bodys.addProperty("upid", replyFloorId)
        JVolleyUtils.getInstance().send("comment_newsreply", bodys, object : RequestCallBack<CommentsEntity.ReplyEntity>() {
            override fun onSuccess(infos: ResponseInfo<CommentsEntity.ReplyEntity>) {
                cleanInputText()
                if (infos.result != null) {
                    try {
                        adapter.addItemComment(commentsPosition, userCommentsPosition, infos.result)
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
     * List marker added by requestData when the home activity exists; it reports type 11 to the
     * adapter and carries no data.
     */
    inner class ExplainPointNext : IArticleContent {
        override fun getType(): Int {
            return 11
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, channel: Channel, vip_type: Int) {
            // Passes the channel as a Parcelable, which onCreate reads back with a non-null
            // assertion, plus the vip type, which onCreate reads with 0 as default.
            val intent = Intent(context, DailySpokenPeriodicalExplainPointActivity::class.java)
            intent.putExtra("channel", channel as Parcelable)
            intent.putExtra("vip_type", vip_type)
            context.startActivity(intent)
        }
    }


}
