/*
 * Shows the user's own morning-reading records as a paged list, built by inflating one swipeable
 * row per record into a container inside a NestedScrollView rather than through an adapter.
 * getDataList requests pages of 20: page 1, from pull-to-refresh or the first load, replaces all
 * rows, and later pages, triggered by scrolling to the bottom, append. Each row plays its audio
 * through one LocalPlayer whose listener drives that row's VoicePlayerView animation and
 * countdown. Tapping a row opens its article, and the row's delete button removes the record on
 * the server before removing the row. dataList and the children of linList must stay in the same
 * order, because delete and the date headers look up one by the index of the other.
 */
package com.quaviza.activity.morningreading

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.morningreading.entity.MorningReadingEntity
import com.quaviza.entity.Channel
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.utils.StatusBarUtil
import com.quaviza.utils.TimeUtils
import com.quaviza.widget.SwipeMenuLayout
import com.velviria.R
import com.velviria.databinding.ActivityMyMorningReading2Binding
import com.evbedor.lib.utils.Images
import com.news.utils.JsonFactory
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.makeramen.roundedimageview.RoundedImageView

class MyMorningReadingActivity2 : BaseActivity() {
    /**
     * Row whose player view was tapped most recently; every listener callback updates this view.
     */
    private var curPlayView: VoicePlayerView? = null
    private lateinit var localPlayer: LocalPlayer
    /**
     * Becomes false once a page comes back null or with fewer than 20 records, which stops
     * scroll-triggered loading.
     */
    private var hasMore = true
    /**
     * Holds the loaded records in the same order as the rows in linList, so an index into one also
     * addresses the other.
     */
    private val dataList = ArrayList<MorningReadingEntity>()
    private var pageIndex = 1
    /**
     * True while a list request is in flight; the scroll listener checks it to avoid sending
     * duplicate page requests.
     */
    private var isLoading = false
    /**
     * View that was playing when the player last prepared; playVoice resets it before starting
     * other audio.
     */
    private var lastPlayView: VoicePlayerView? = null
    /**
     * URL most recently started; tapping the same URL while it is playing stops it instead of
     * restarting it.
     */
    private var currentVoiceUrl: String? = null
    private lateinit var binding: ActivityMyMorningReading2Binding

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MyMorningReadingActivity2::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityMyMorningReading2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.refresh.setSuperRefreshLayoutListener(object :
            RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                // Resetting to page 1 makes onSuccess clear dataList and the existing rows before
                // adding the new results.
                pageIndex = 1
                getDataList()
            }

            override fun onLoadMore() {
            }

        })
        localPlayer = LocalPlayer(this, ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        // The listener is registered before any playback and is removed in onDestroy before the
        // player is released.
        localPlayer.addListener(localListener)
        getDataList()
        // Load the next page once the scroll view reaches its bottom
        binding.nestScrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (v.getChildAt(0).height <= scrollY + v.height) {
                if (hasMore && !isLoading) {
                    pageIndex++
                    getDataList()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        localPlayer.removeListener(localListener)
        localPlayer.release()
    }

    private fun getDataList() {
        val json = JsonObject()
        json.addProperty("PageIndex", pageIndex)
        json.addProperty("PageSize", 20)
        // isLoading is set before sending and cleared in onFinish, which runs after both success
        // and failure.
        binding.refresh.isRefreshing = true
        isLoading = true
        JVolleyUtils.getInstance().send("text_read_mymorningreadinglist", json,
            object : RequestCallBack<List<MorningReadingEntity>>() {
                override fun onSuccess(info: ResponseInfo<List<MorningReadingEntity>>?) {
                    val list = info?.result
                    if (list != null) {
                        // pageIndex is read when the response arrives, so a refresh answer clears
                        // the old data before appending.
                        if (pageIndex == 1) {
                            dataList.clear()
                        }
                        dataList.addAll(list)
                        addItemViews(list, pageIndex == 1)
                    }
                    // A full page keeps hasMore true even if it was the last one, so one more
                    // request is made; when it returns fewer than 20 records, hasMore becomes
                    // false.
                    hasMore = list != null && list.size == 20
                    // Toggles between the empty-state layout and the list depending on whether any
                    // records remain.
                    binding.layoutNoData.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
                    binding.linList.visibility = if (dataList.isEmpty()) View.GONE else View.VISIBLE
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    isLoading = false
                    binding.refresh.onComplete()
                }
            })
    }

    private fun addItemViews(list: List<MorningReadingEntity>, isRefresh: Boolean) {
        // On refresh the old rows are removed, which matches dataList having been cleared in
        // onSuccess.
        if (isRefresh) {
            binding.linList.removeAllViews()
        }
        for (item in list) {
            // Inflating with the parent but without attaching resolves the layout params; the row
            // is then added with full width and wrapped height.
            val itemView = layoutInflater.inflate(R.layout.item_my_morning_read, binding.linList, false)
            setItemData(itemView, item)
            val params =
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            binding.linList.addView(itemView, params)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setItemData(itemView: View, t: MorningReadingEntity) {
        // The row layout's root must be a SwipeMenuLayout, or this cast throws.
        val rootView = itemView as SwipeMenuLayout
        val ivAvatar = itemView.findViewById<RoundedImageView>(cn.smssdk.gui.R.id.iv_avatar)
        val ivThumb = itemView.findViewById<RoundedImageView>(R.id.iv_thumb)
        val voicePlayerView = itemView.findViewById<VoicePlayerView>(R.id.voice_player)
        val tvPoint = itemView.findViewById<TextView>(R.id.tv_point)
        val tvTitle = itemView.findViewById<TextView>(cn.smssdk.gui.R.id.tv_title)
        val tvType = itemView.findViewById<TextView>(R.id.tv_type)
        val tvFollowCount = itemView.findViewById<TextView>(R.id.tv_follow_number)
        val deleteBtn = itemView.findViewById<ImageButton>(R.id.btnDelete)
        val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
        tvTime.text = TimeUtils.formatYearMonthDay(t.dateline)
        // Show the date header only when the day differs from the previous item
        val index = dataList.indexOf(t)
        if (index == 0) {
            tvTime.visibility = View.VISIBLE
        } else {
            if (index <= dataList.size - 1) {
                val dayText1 = TimeUtils.formatYearMonthDay(dataList[index - 1].dateline)
                val dayText2 = TimeUtils.formatYearMonthDay(dataList[index].dateline)
                tvTime.visibility = if (dayText2 == dayText1) View.GONE else View.VISIBLE
            }
        }
        // The menu is closed first, then a one-element id list is sent for deletion.
        deleteBtn.setOnClickListener {
            rootView.smoothClose()
            delete(arrayListOf(t.id))
        }
        voicePlayerView.setOnClickListener {
            // The tapped view is stored before playback starts, so the listener callbacks animate
            // this row.
            curPlayView = voicePlayerView
            playVoice(t.audio_url)
        }
        rootView.setSwipeEnable(true)
        tvTitle.text = t.title
        Images.getInstance().displayHeader(t.user_ico, ivAvatar)
        Images.getInstance().display(t.thumb, ivThumb)
        tvPoint.text = "${t.point}分"
        // Scores below 60 are shown in red and the rest in green; for example, 59 is red and 60 is
        // green.
        tvPoint.setTextColor(if (t.point < 60) ContextCompat.getColor(
            BaseApplication.getInstance(),
            R.color.red_neutral
        )
        else ContextCompat.getColor(BaseApplication.getInstance(), R.color.green_neutral))
        // read_type 0 gets one label and every other value gets the other label.
        tvType.text = if (t.read_type == 0) "朗读版" else "讲解版"
        tvFollowCount.text = "${t.hits}人"
        // used_time is multiplied by 1000 here, converting seconds to the milliseconds the view
        // expects.
        voicePlayerView.setVoiceLength(t.used_time * 1000L)
        // Child 0 of the swipe layout is the row content; tapping it copies the record's fields
        // into a Channel and opens it.
        rootView.getChildAt(0).setOnClickListener {
            val channel = Channel()
            channel.news_id = t.news_id
            channel.catid = t.catid
            channel.thumb = t.thumb
            channel.title = t.title
            channel.updatetime = t.updatetime
            channel.type = t.type
            channel.download = t.download
            channel.playurl = t.playurl
            channel.catname = t.catname
            channel.lmpic = t.lmpic
            channel.read_type = t.read_type
            ArticleManager.enterAD(rootView.context, channel)
        }
    }

    private fun delete(list: List<String>) {
        val json = JsonObject()
        json.add("log_ids", JsonFactory.toJsonTree(list))
        showProgressDialog()
        JVolleyUtils.getInstance().send("text_read_delmorningreadinglog", json,
            object : RequestCallBack<JsonElement?>() {
                override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                    // Only the first record whose id was sent is handled; its index in dataList is
                    // also the index of its row.
                    val mList = dataList.filter { list.contains(it.id) }
                    val t = mList[0]
                    showToast("删除成功")
                    val index = dataList.indexOf(t)
                    binding.linList.removeViewAt(index)
                    dataList.remove(t)
                    // The record that moves into the removed slot is rebound so its date header is
                    // compared with its new predecessor; for example, deleting index 2 rebinds the
                    // new index 2 against index 1.
                    if (index < dataList.size) {
                        setItemData(binding.linList.getChildAt(index), dataList[index])
                    }
                    binding.layoutNoData.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
                    binding.linList.visibility = if (dataList.isEmpty()) View.GONE else View.VISIBLE
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            })
    }

    /**
     * Bridges player events to whichever VoicePlayerView curPlayView holds when each event
     * arrives.
     */
    private val localListener: PlayerListener = object : PlayerListener() {
        override fun onPrepared() {
            super.onPrepared()
            // The view is remembered when playback actually prepares, so that a later playVoice
            // can reset it.
            lastPlayView = curPlayView
            curPlayView?.startAnim()
        }

        override fun onCompletion(): Int {
            lastPlayView = null
            curPlayView?.resetState()
            return super.onCompletion()
        }

        override fun onPlayProgress(pos: Long, duration: Long): Boolean {
            // Shows the remaining time; for example, pos 15000 with duration 60000 displays 45000.
            curPlayView?.setDuration(duration - pos)
            return super.onPlayProgress(pos, duration)
        }
    }

    private fun playVoice(audioUrl: String) {
        // The app-wide player is paused first so that two audio streams do not play together.
        BaseApplication.getInstance().player.pause()
        if (localPlayer.isPlaying) {
            localPlayer.stop()
            // Tapping the row that is already playing acts as a stop toggle; a different URL falls
            // through and starts the new audio.
            if (currentVoiceUrl == audioUrl) {
                currentVoiceUrl = null
                curPlayView?.resetState()
                return
            }
        }
        lastPlayView?.resetState()
        localPlayer.play(Uri.parse(audioUrl))
        currentVoiceUrl = audioUrl
    }


}
