/*
 * Shows, in a bottom sheet, a paged list fetched from keke_ai_getaitalkhistory or
 * keke_ai_getaitalkalllog, and opens AISentenceAnalysisFollowUpAct for a tapped entry. onCreate
 * reads type and caption_id from the intent built by launch. It wires the list, pull-to-refresh
 * and item clicks, then fetches the first page from the endpoint that type selects. Both fetch
 * methods share pageIndex: the refresh listener resets it to 1 and load-more increments it. Each
 * method passes the result to the adapter with a flag that is true only for page 1.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.quaviza.activity.articles.adapter.ChatHistoryListAdapter
import com.quaviza.activity.articles.entity.AIChatHistory
import com.quaviza.activity.articles.entity.Talk
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.R
import com.velviria.databinding.ActAiSentenceHistoryBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class AISentenceChatHistoryAct : BaseActivity() {
    private lateinit var binding: ActAiSentenceHistoryBinding
    private lateinit var chatListAdapter: ChatHistoryListAdapter
    /**
     * A type of 2 selects getChatHistory at start-up; any other value uses initAIChatHistory.
     */
    private var type = 0
    private var caption_id = ""
    /**
     * This 1-based page number is read by both request methods when they build their body.
     */
    private var pageIndex = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActAiSentenceHistoryBinding.inflate(
            layoutInflater
        )
        setContentView(
            binding.root
        )
        setFinishOnTouchOutside(true)
        window?.let { window ->
            window.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            // The height comes from the whole display, not the window: on a 2400-pixel-tall screen
            // the sheet is 0.85 × 2400 = 2040 pixels high, anchored to the bottom.
            window.attributes.height = (0.85 * Resources.getSystem().displayMetrics.heightPixels).toInt()
            window.setGravity(Gravity.BOTTOM)
        }
        type = intent.getIntExtra(
            "type",
            0
        )
        // The extra must be present, because a missing caption_id makes the non-null assertion
        // throw inside onCreate.
        caption_id = intent.getStringExtra("caption_id")!!
        binding.recyclerView.layoutManager = LinearLayoutManager(
            this
        )
        chatListAdapter = ChatHistoryListAdapter(
            R.drawable.skin_rect_inner_12
        )
        binding.recyclerView.adapter = chatListAdapter
        binding.ivClose.setOnClickListener { finish() }
        // Both refresh and load-more call initAIChatHistory, whatever type was passed in.
        binding.srlRefresh.setSuperRefreshLayoutListener(object :
            RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                pageIndex = 1
                initAIChatHistory()
            }

            override fun onLoadMore() {
                pageIndex++
                initAIChatHistory()
            }
        })
        // finish() only marks this screen to close, so the listener still reads the tapped item
        // and starts the follow-up screen with its newsid, its link_id as text and its type.
        chatListAdapter.setOnItemClickListener { adapter, holder, view, position ->
            finish()
            val item = chatListAdapter.getItem(position)
            AISentenceAnalysisFollowUpAct.launch(
                this
                , item.newsid, item.link_id.toString()
                , item.type
            )
        }
        if (type == 2) {
            getChatHistory()
        } else {
            initAIChatHistory()
        }
    }

    private fun initAIChatHistory() {
        showProgressDialog()
        // Type is fixed at -1 here, unlike getChatHistory, which forwards the intent's type; every
        // page asks for 20 items.
        val `object` = JsonObject()
        `object`.addProperty(
            "type",
            -1
        )
        `object`.addProperty(
            "PageIndex",
            pageIndex
        )
        `object`.addProperty(
            "PageSize",
            20
        )
        JVolleyUtils.getInstance().send(
            "keke_ai_getaitalkhistory",
            `object`,
            object : RequestCallBack<AIChatHistory?>() {
                override fun onSuccess(info: ResponseInfo<AIChatHistory?>?) {
                    // The safe calls let a missing response or list reach the adapter as null; the
                    // first argument is true only on page 1.
                    chatListAdapter.bindData(
                        (pageIndex == 1),
                        info?.result?.lists
                    )
                }

                // The dialog is closed in onFinish rather than onSuccess, so closing it does not
                // depend on the success path.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            })
    }

    /**
     * This method sends the caller's type and reads the result as a plain list of Talk, whereas
     * initAIChatHistory reads the lists field of an AIChatHistory wrapper.
     */
    private fun getChatHistory() {
        showProgressDialog()
        val `object` = JsonObject()
        `object`.addProperty(
            "type",
            type
        )

        `object`.addProperty(
            "PageIndex",
            pageIndex
        )
        `object`.addProperty(
            "PageSize",
            20
        )
        JVolleyUtils.getInstance().send(
            "keke_ai_getaitalkalllog",
            `object`,
            object : RequestCallBack<MutableList<Talk?>>() {
                override fun onSuccess(info: ResponseInfo<MutableList<Talk?>>) {
                    chatListAdapter.bindData((pageIndex == 1), info.result)
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            })
    }

    companion object {
        /**
         * caption_id is nullable here, but onCreate asserts it is non-null, so callers must pass a
         * value.
         */
        fun launch(
            c: Context,
            type: Int,
            caption_id: String?
        ) {
            c.startActivity(
                Intent(
                    c,
                    AISentenceChatHistoryAct::class.java
                )
                    .putExtra(
                        "type",
                        type
                    )
                    .putExtra(
                        "caption_id",
                        caption_id
                    )
            )
        }
    }
}
