/*
 * Shows the user's own morning reading recordings as a paged list, plays one recording at a time
 * with a countdown on its row, and deletes rows through a swipe menu. The refresh layout sets
 * pageIndex and calls getDataList, and its result is bound into the adapter. A row tap stores
 * currentId and starts or stops the LocalPlayer. The player's listener then clears all rows on
 * prepare or completion and writes the remaining time into the row whose id matches currentId.
 * Scrolling while audio plays stops it, and a successful delete request removes the matching rows
 * locally.
 */
package com.quaviza.activity.morningreading

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.PlayerListener
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.morningreading.adapter.MyMorningReadingAdapter
import com.quaviza.activity.morningreading.entity.MorningReadingEntity
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.utils.StatusBarUtil
import com.quaviza.widget.SwipeMenuLayout
import com.velviria.R
import com.velviria.databinding.ActivityMyMorningReadingBinding
import com.news.utils.JsonFactory
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.evbedor.lib.widget.RecyclerViewScrollListener

/**
 * Description : 我的晨读列表
 */
class MyMorningReadingActivity : BaseActivity(), BaseRecyclerAdapter.OnItemChildClickListener {
    private lateinit var binding: ActivityMyMorningReadingBinding
    private lateinit var morningReadingAdapter: MyMorningReadingAdapter
    private lateinit var localPlayer: LocalPlayer
    /**
     * Page number sent with each request. Refresh resets it to 1 and load-more increments it.
     * getDataList also compares it with 1 to choose the first argument of bindData.
     */
    private var pageIndex = 1
    /**
     * This is the id of the row whose audio was last started. Progress callbacks find the row by
     * it, so deleting a row does not move the countdown to another row.
     */
    private var currentId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityMyMorningReadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { finish() }
        binding.rcvContent.recyclerView.layoutManager = LinearLayoutManager(this)
        // Keeps no recycled views of view type 0 in the pool, so rows of that type are inflated
        // fresh instead of reused.
        binding.rcvContent.recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
        //关闭条目动画
        binding.rcvContent.recyclerView.itemAnimator = null
        binding.refresh.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                pageIndex = 1
                getDataList()
            }

            override fun onLoadMore() {
                // After two pages of 20 rows have loaded, this makes pageIndex 3 for the next
                // request.
                pageIndex += 1
                getDataList()
            }
        })
        binding.rcvContent.recyclerView.addOnScrollListener(object : RecyclerViewScrollListener() {
            override fun onScrollToBottom() {}
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any state other than idle, meaning dragging or settling, counts while audio
                // plays. It clears every row's play flag and countdown, then stops the player.
                if (localPlayer.isPlaying && newState != RecyclerView.SCROLL_STATE_IDLE) {
                    //重置item状态
                    resetPlayState()
                    //停止播放
                    localPlayer.stop()
                }
            }
        })

        // lateinit must be assigned before any scroll callback reads it. localListener is a
        // property initializer, so it already exists when it is added here.
        localPlayer = LocalPlayer(this, ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        localPlayer.addListener(localListener)
        morningReadingAdapter = MyMorningReadingAdapter()
        morningReadingAdapter.setOnItemChildClickListener(this)
        binding.rcvContent.recyclerView.adapter = morningReadingAdapter
        getDataList()
    }

    /**
     * Clears isPlaying and duration on every loaded row, then redraws the whole list. It is called
     * on prepare, on completion and on scrolling during playback.
     */
    private fun resetPlayState() {
        for (entity in morningReadingAdapter.dataList) {
            entity.isPlaying = false
            entity.duration = 0
        }
        morningReadingAdapter.notifyDataSetChanged()
    }

    private val localListener = object : PlayerListener() {
        override fun onPrepared() {
            // Clears old state before progress callbacks start writing the countdown into the
            // current row.
            resetPlayState()
        }

        override fun onCompletion(): Int {
            resetPlayState()
            return super.onCompletion()
        }

        override fun onPlayProgress(current: Long, max: Long): Boolean {
            // Remaining time goes to the row last started, if it is still listed. With max
            // 60000 and current 15000 the row gets 45000.
            val currentPosition = morningReadingAdapter.dataList.indexOfFirst { it.id == currentId }
            if (currentPosition >= 0) morningReadingAdapter.updateItemDuration(currentPosition, max - current)
            return super.onPlayProgress(current, max)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is detached before the player is released.
        localPlayer.removeListener(localListener)
        localPlayer.release()
    }

    private fun getDataList() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("PageIndex", pageIndex)
        // Page size matches the check in onSuccess: a full page of 20 enables load-more, while 13
        // rows disables it.
        jsonObject.addProperty("PageSize", 20)
        // Shows the refresh spinner; onFinish ends it through onComplete.
        binding.refresh.isRefreshing = true
        JVolleyUtils.getInstance().send("text_read_mymorningreadinglist", jsonObject, object : RequestCallBack<List<MorningReadingEntity>>() {
            override fun onSuccess(infoCallback: ResponseInfo<List<MorningReadingEntity>>?) {
                val list = infoCallback?.result
                if (list != null) {
                    // A null result leaves the loaded rows untouched. Only page 1 passes true.
                    morningReadingAdapter.bindData(pageIndex == 1, list)
                }
                binding.refresh.setCanLoadMore(list != null && list.size == 20)
                // The empty view and the list swap visibility based on the adapter's rows after
                // binding.
                binding.rcvContent.layoutNoData.visibility = if (morningReadingAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                binding.rcvContent.recyclerView.visibility = if (morningReadingAdapter.dataList.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun onFinish(fromCache: Boolean) {
                super.onFinish(fromCache)
                binding.refresh.onComplete()
            }
        })
    }

    /**
     * Sends the ids under log_ids. Rows are removed locally only in onSuccess.
     */
    private fun delete(list: List<String?>) {
        val jsonObject = JsonObject()
        jsonObject.add("log_ids", JsonFactory.toJsonTree(list))
        showProgressDialog()
        JVolleyUtils.getInstance().send("text_read_delmorningreadinglog", jsonObject, object : RequestCallBack<JsonElement?>() {
            override fun onSuccess(infoCallback: ResponseInfo<JsonElement?>) {
                showToast("删除成功")
                // Rows are matched by id rather than position, so they are found even if the list
                // changed after the tap.
                val deleteList = morningReadingAdapter.dataList.filter { list.contains(it.id) }
                morningReadingAdapter.removeList(deleteList)
                binding.rcvContent.layoutNoData.visibility = if (morningReadingAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                binding.rcvContent.recyclerView.visibility = if (morningReadingAdapter.dataList.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun onFinish(fromCache: Boolean) {
                super.onFinish(fromCache)
                // Closes the dialog opened before the request was sent.
                closeProgressDialog()
            }
        })
    }

    override fun onItemChildClick(adapter: BaseRecyclerAdapter<*>, holder: BaseRecyclerAdapter.ViewHolder, view: View, position: Int) {
        // The holder position indexes the adapter's dataList directly.
        val morningReadingEntity = morningReadingAdapter.dataList[position]
        if (view.id == R.id.btnDelete) {
            // The swipe menu is closed only when the delete button's direct parent is a
            // SwipeMenuLayout.
            if (view.parent is SwipeMenuLayout) {
                (view.parent as SwipeMenuLayout).smoothClose()
            }
            delete(arrayListOf(morningReadingEntity.id))
        } else if (view.id == R.id.voice_player) {
            // Set before playVoice, so progress updates target this row even when the tap only
            // stops playback.
            this.currentId = morningReadingEntity.id
            playVoice(morningReadingEntity)
        }
    }

    private fun playVoice(morningReadingEntity: MorningReadingEntity) {
        (BaseApplication.getInstance().player).pause()

        // A tap on any row while audio plays only stops it. Starting another recording takes a
        // second tap.
        if (localPlayer.isPlaying) {
            localPlayer.stop()
            return
        }

        // The recording URL string is parsed into a Uri for the local player.
        localPlayer.play(Uri.parse(morningReadingEntity.audio_url))
    }

    companion object {
        /**
         * Starts this screen from any Context.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, MyMorningReadingActivity::class.java))
        }
    }
}
