/*
 * Searches the articles of one category and opens the chosen one. catId and dirType arrive as
 * intent extras. loadData sends the first page of 20 items, with an optional keyword, to one of
 * two endpoints chosen by dirType. It stores the result in category and binds the list to the
 * adapter. A click turns an item into a channel, adds category's price and picture, resets the
 * player's queue and opens the item through ArticleManager. Clicks need category to be set, and
 * rows exist only after a successful load has set it.
 */
package com.quaviza.activity.boutique

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.boutique.adapter.ProgramSearchAdapter
import com.quaviza.entity.ProgramDetailCategory
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.velviria.databinding.ActArticleSearchBinding

class ArticleSearchAct : BaseActivity() {
    private lateinit var binding: ActArticleSearchBinding
    private lateinit var searchAdapter: ProgramSearchAdapter

    var handler = Handler(Looper.getMainLooper()) {
        if (it.what == 5) {
            closeProgressDialog()
        }
        true
    }

    /**
     * Both extras default to 0 when absent, and catId is sent with every request.
     */
    private var catId = 0
    private var dirType = 0
    /**
     * Set on each successful load. The click handler reads its price, lmpic and, for some types,
     * the whole object.
     */
    private lateinit var category: ProgramDetailCategory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActArticleSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        catId = intent.getIntExtra("catId", 0)
        dirType = intent.getIntExtra("dirType", 0)
        searchAdapter = ProgramSearchAdapter()
        binding.tvCancel.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = searchAdapter
        searchAdapter.setOnItemClickListener { adapter, holder, view, position ->
            val item = searchAdapter.getItem(position)
            searchAdapter.notifyItemChanged(position)
            val channel = item.toChannel()
            channel.catid = catId.toString()
            channel.price = category.price
            channel.lmpic = category.lmpic
            // Playback is stopped and the queue emptied, so the new channel starts from a fresh
            // queue.
            if (app.player.isPlaying) app.player.reset()
            app.player.mediaQueue.clear()
            // Channel types 5 and 6 clear the queue contents and pass category along. Every other
            // type only sets isReverse to false in the queue bundle.
            if (channel.type == 6 || channel.type == 5) {
                app.player.mediaQueue.update(null)
                ArticleManager.enterAD(this, channel, category, dirType)
            } else {
                app.player.mediaQueue.bundle().putBoolean("isReverse", false)
                ArticleManager.enterAD(this, channel, dirType)
            }
        }
        // Only the keyboard's search action runs a query, and returning true consumes it. Other
        // actions return false so the default handling still runs.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData(v.text.toString().trim())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Clearing the field also reloads the list without a keyword.
        binding.ivClear.setOnClickListener {
            binding.etSearch.setText(null)
            loadData()
        }
        loadData()
    }

    /**
     * A blank keyword, including the default, leaves the keyword property out, so the request is
     * not filtered.
     */
    private fun loadData(keyword: String = "") {
        val params = JsonObject()
        params.addProperty("catid", catId)
        params.addProperty("PageIndex", 1)
        params.addProperty("PageSize", 20)
        params.addProperty("Sort", "inputtime asc")
        params.addProperty("flag", 1)
        if (keyword.isNotBlank()) params.addProperty("keyword", keyword)
        showProgressDialog()
        // dirType 1 picks the excellent-news endpoint, and any other value picks the general list.
        JVolleyUtils.getInstance().send(
            if (dirType == 1) "v9_news_getexcellentnewslist" else "v9_news_getnewslist",
            params,
            object : RequestCallBack<ProgramDetailCategory>() {
                override fun onSuccess(info: ResponseInfo<ProgramDetailCategory>) {
                    // A null result returns early and leaves the adapter and any earlier category
                    // as they were. onFinish still closes the dialog.
                    category = info.result ?: return
                    searchAdapter.keyWords = keyword
                    searchAdapter.setCatType(category.type)
                    searchAdapter.bindData(true, category.list)
                    // The check reads the adapter's data after binding, so an empty result shows
                    // tvNoData instead of the list.
                    if (searchAdapter.data.isEmpty()) {
                        binding.recyclerView.setVisibility(View.GONE)
                        binding.tvNoData.visibility = View.VISIBLE
                    } else {
                        binding.recyclerView.setVisibility(View.VISIBLE)
                        binding.tvNoData.visibility = View.GONE
                    }
                }

                // Runs after both success and failure, so the dialog opened in loadData is always
                // closed.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            })
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    companion object {

        /**
         * The extra keys here must match those read in onCreate.
         */
        fun launch(context: Context, catId: Int, dirType: Int) {
            context.startActivity(
                Intent(context, ArticleSearchAct::class.java)
                    .putExtra("catId", catId)
                    .putExtra("dirType", dirType)
            )
        }
    }
}
