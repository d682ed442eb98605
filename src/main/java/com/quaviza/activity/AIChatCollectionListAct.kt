/*
 * Lists the user's saved AI conversation entries in pages of 20 and opens AIChatCollectionAct for
 * a tapped entry. Pull-to-refresh resets pageIndex to 1 and load-more increments it, both before
 * calling getData. The first page replaces the adapter's data, while later pages are passed to
 * bindData with false. A failed load-more rolls pageIndex back, so the next attempt asks for the
 * same page again. AIChatCollectionAct calls removeItem after deleting an entry on the server.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.activity.articles.adapter.ChatHistoryListAdapter
import com.quaviza.activity.articles.entity.AIChatHistory
import com.quaviza.activity.articles.entity.Talk
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.R
import com.velviria.databinding.ActAiChatCollectionListBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class AIChatCollectionListAct : BaseActivity() {
    companion object  {
        fun launch(context: Context) {
            context.startActivity(Intent(context, AIChatCollectionListAct::class.java))
        }
    }
    private lateinit var binding: ActAiChatCollectionListBinding
    private lateinit var chatListAdapter: ChatHistoryListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActAiChatCollectionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        chatListAdapter = ChatHistoryListAdapter(R.drawable.skin_rect_outer_12)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = chatListAdapter
        // i is the tapped position; the Talk at that position is handed to the detail screen.
        chatListAdapter.setOnItemClickListener { _, _, _, i ->
            val item = chatListAdapter.getItem(i)
            AIChatCollectionAct.launch(this, item)
        }
        binding.titleGoback.setOnClickListener {
            finish()
        }
        binding.srLayout.setSuperRefreshLayoutListener(object :
            RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                pageIndex = 1
                getData()
            }

            override fun onLoadMore() {
                pageIndex++
                getData()
            }

        })
        getData()
    }

    private fun getData() {
        showProgressDialog()
        val json = JsonObject()
        // Sends type -1 and a fixed PageSize of 20 together with the current page number.
        json.addProperty("type", -1)
        json.addProperty("PageIndex", pageIndex)
        json.addProperty("PageSize", 20)
        JVolleyUtils.getInstance()
            .send("keke_ai_getaitalkcollectionlist", json, object : RequestCallBack<AIChatHistory>() {
                override fun onSuccess(info: ResponseInfo<AIChatHistory>?) {
                    // pageIndex == 1 tells bindData whether this is the first page; lists is null
                    // when either info or its result is null.
                    chatListAdapter.bindData(
                        pageIndex == 1,
                        info?.result?.lists
                    )
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // Example: a load-more from page 2 moves pageIndex to 3, and if that request
                    // fails it returns to 2, so the next load-more asks for page 3 again; a failed
                    // first page stays at 1.
                    if (!fromSuccess && pageIndex > 1) {
                        pageIndex--
                    }
                    closeProgressDialog()
                    // Stops the refresh indicator after every request, successful or not.
                    binding.srLayout.setRefreshing(false)
                }
            })
    }

    /**
     * Current page, starting at 1; changed by the refresh listener and rolled back in getData's
     * onFinish on a failed later page.
     */
    private var pageIndex = 1

    /**
     * Called from AIChatCollectionAct after the entry has been removed on the server.
     */
    fun removeItem(item: Talk) {
        chatListAdapter.removeItem(item)
    }
}
