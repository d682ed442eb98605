/*
 * A bottom-anchored dialog that pages through the follow-reading recordings for the sentence id
 * `sid`. From each row the user can praise a recording, delete it, open its author's home page or
 * play its audio. `showReadingList` shows the dialog and loads page 1. The refresh layout's
 * callbacks move `pageIndex` and reload, and adapter child clicks route to `praise`, `delete` or
 * playback. One `LocalPlayer`, built in `onCreate`, feeds progress back into the adapter through
 * `localPlayerListener`. The host activity's progress dialog is opened before each request or
 * playback and closed when it finishes or the player prepares.
 */
package com.quaviza.search.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import cn.smssdk.gui.R

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaroria.kmedia.PlayerListener
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.UserHomeActivity
import com.quaviza.activity.morningreading.adapter.FollowReadingAdapter
import com.quaviza.activity.morningreading.entity.MorningReadingEntity
import com.quaviza.activity.rank.entity.PraiseDbManager
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.utils.Utils
import com.velviria.databinding.DialogWordNoteListBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

/**
 * `c` must be a `BaseActivity`, because every progress-dialog call casts it. `sid` is sent
 * unchanged as the `sid` request parameter.
 */
class WordSentenceReadingListDialog(val c: Context, val sid: Int) : Dialog(c), RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemChildClickListener {

    private lateinit var binding: DialogWordNoteListBinding
    /**
     * The page number starts at 1. Refresh resets it to 1, load-more increments it, and a failed
     * later page rolls it back.
     */
    private var pageIndex = 1
    /**
     * This is true only when the last page returned exactly 20 items. A page of 20 allows another
     * load-more, while a page of 13 stops it.
     */
    private var hasMore = false
    private lateinit var readingAdapter: FollowReadingAdapter
    private lateinit var localPlayer: LocalPlayer
    /**
     * Holds the adapter row whose voice player was tapped last, and playback progress is reported
     * to that row.
     */
    private var playingPosition = 0
    /**
     * Holds the player position at the last row update, which throttles progress updates. It is
     * reset to 0 whenever a recording prepares.
     */
    private var lastPosition: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWordNoteListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = window
        if (window != null) {
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height is the full screen height less 90dp. For example, on a 2000px screen at
            // density 3, that is 2000 - 270 = 1730px.
            window.attributes.height = Resources.getSystem().displayMetrics.heightPixels - Utils.dp2px(90)
            window.setGravity(Gravity.BOTTOM)
            // A `ColorDrawable` with no color is transparent, so only the layout's own background
            // is drawn.
            window.setBackgroundDrawable(ColorDrawable())
        }
        binding.apply {
            head.visibility = View.GONE
            tvNoData.text = "暂无跟读"
            tvTitle.text = "跟读内容"
        }
        readingAdapter = FollowReadingAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(c)
        binding.recyclerView.adapter = readingAdapter
        (binding.recyclerView.itemAnimator as (SimpleItemAnimator)).supportsChangeAnimations = false
        binding.refresh.setSuperRefreshLayoutListener(this)
        binding.ivClose.setOnClickListener { dismiss() }
        readingAdapter.setOnItemChildClickListener(this)
        // Creates the player once per dialog and registers it with `AppManager` and the listener
        // before any row can start playback.
        localPlayer = LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        localPlayer.addListener(localPlayerListener)
        AppManager.getAppManager().addPlayer(localPlayer)
    }

    private val localPlayerListener: PlayerListener = object : PlayerListener() {
        override fun onPrepared() {
            super.onPrepared()
            // A new recording restarts the throttle at 0 and clears every row's playing state
            // before progress arrives.
            lastPosition = 0
            readingAdapter.stopAll()
            (c as BaseActivity).closeProgressDialog()
        }

        override fun onIntent(intent: Intent?): Boolean {
            // A recording that fails to load or errors before preparing never reaches onPrepared;
            // the player reports it as state 0, which ends the progress dialog too.
            if (intent?.getIntExtra("PLAY_STATE_NAME", -1) == 0) (c as BaseActivity).closeProgressDialog()
            return super.onIntent(intent)
        }

        override fun onPlayProgress(position: Long, duration: Long): Boolean {
            // Updates the row only after the position has moved more than 900 past the last
            // update. Positions 0, 500 and 950 give one update, at 950.
            if (position - lastPosition > 900) {
                // Sends the remaining time, `duration - position`, not the elapsed position.
                readingAdapter.itemPlaying(playingPosition, duration - position)
                lastPosition = position
            }
            return super.onPlayProgress(position, duration)
        }
    }

    fun showReadingList() {
        show()
        // `show()` runs `onCreate` first, so `binding` and the adapter exist before the request
        // starts.
        loadList()
    }

    private fun loadList() {
        val params = JsonObject()
        params.addProperty("sid", sid)
        params.addProperty("PageIndex", pageIndex)
        params.addProperty("PageSize", 20)
        JVolleyUtils.getInstance().send("word_getsortexampleslist", params, object : RequestCallBack<List<MorningReadingEntity?>?>() {
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                // A failed later page undoes the increment, so the next load-more asks for the
                // same page again. Page 1 never drops below 1.
                if (!fromSuccess && pageIndex > 1) pageIndex--
                binding.refresh.onComplete()
                // The empty-state text and the list swap visibility after every request, whether
                // it succeeded or failed.
                binding.tvNoData.visibility = if (readingAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                binding.recyclerView.visibility = if (readingAdapter.dataList.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun onSuccess(info: ResponseInfo<List<MorningReadingEntity?>?>?) {
                val data = info?.result as List<MorningReadingEntity?>?
                if (data != null) {
                    // The flag is true only for page 1, as after a refresh. A response with a null
                    // result leaves both the list and `hasMore` unchanged.
                    readingAdapter.bindData(pageIndex == 1, data)
                    hasMore = data.size == 20
                }
            }
        })
    }

    private fun praise(id: String, position: Int) {
        (c as BaseActivity).showProgressDialog()
        val params = JsonObject()
        params.addProperty("id", id)
        JVolleyUtils.getInstance().send("word_setexamplespraise", params, object : RequestCallBack<JsonElement?>() {
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                (c as BaseActivity).closeProgressDialog()
            }

            override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                // Updates the count locally and records the praise in the local database under the
                // follow-read type, then redraws only that row without reloading.
                val entity = readingAdapter.getItem(position)
                entity.praise_num = entity.praise_num + 1
                PraiseDbManager.getInstance().setPraise(PraiseDbManager.TYPE_FOLLOW_READ, id, 1)
                readingAdapter.updateItem(position)
            }
        })
    }

    private fun delete(id: String, position: Int) {
        (c as BaseActivity).showProgressDialog()
        val params = JsonObject()
        params.addProperty("id", id)
        JVolleyUtils.getInstance().send("word_delexampleslog", params, object : RequestCallBack<JsonElement?>() {
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                (c as BaseActivity).closeProgressDialog()
                binding.tvNoData.visibility = if (readingAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                binding.recyclerView.visibility = if (readingAdapter.dataList.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun onSuccess(info: ResponseInfo<JsonElement?>?) {
                // Removes the row at the position captured when it was clicked.
                readingAdapter.removeItem(position)
            }
        })
    }

    override fun onRefreshing() {
        pageIndex = 1
        loadList()
    }

    override fun onLoadMore() {
        // Even when there is nothing more to load, `onComplete()` is still called so the loading
        // indicator stops.
        if (hasMore) {
            pageIndex++
            loadList()
        } else {
            binding.refresh.onComplete()
        }
    }

    override fun onItemChildClick(adapter: BaseRecyclerAdapter<*>?, holder: BaseRecyclerAdapter.ViewHolder?, view: View, position: Int) {
        val entity = readingAdapter.getData(position)
        when (view.id) {
            // The avatar id comes from the `cn.smssdk.gui` resources, while the other ids come
            // from `com.velviria.R`.
            R.id.iv_avatar -> UserHomeActivity.launch(c, entity.uid.toLong())
            com.velviria.R.id.tv_praise -> praise(entity.id, position)

            com.velviria.R.id.iv_delete -> delete(entity.id, position)
            com.velviria.R.id.voice_player -> {
                // The progress dialog shown here is closed in `onPrepared`, or in `onIntent` when
                // the player reports state 0.
                playingPosition = position
                (c as BaseActivity).showProgressDialog()
                localPlayer.play(Uri.parse(entity.audio_url))
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // The listener is removed before the release, so later player callbacks no longer reach
        // the adapter or the activity.
        localPlayer.removeListener(localPlayerListener)
        localPlayer.release()
    }
}
