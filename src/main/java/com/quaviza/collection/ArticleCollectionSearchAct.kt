/*
 * Runs keyword searches over the user's collected articles and pages through the results with the
 * refresh layout's refresh and load-more callbacks. search checks and stores the keyword and
 * restarts at page 1, while getData builds each request from the stored keyword and pageIndex.
 * Each request remembers its page and keyword, and a response is applied only if both are still
 * current, which keeps an older search's results out of a newer one's list.
 */
package com.quaviza.collection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.entity.Channel
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.velviria.R
import com.velviria.databinding.ActCollectionArticleSearchBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

/**
 * Searches the user's collected articles by keyword (search key or the keyboard's search action),
 * 20 results per page; a result opens the article.
 */
class ArticleCollectionSearchAct : BaseActivity() {
    private lateinit var binding: ActCollectionArticleSearchBinding
    private lateinit var articleAdapter: CollectedArticleAdapter
    /**
     * Set only by search; empty until the first non-blank search, and getData sends nothing while
     * it is empty.
     */
    private var keyword = ""
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActCollectionArticleSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvCancel.setOnClickListener { finish() }
        // Hidden at start; the text watcher shows it whenever the field has text and hides it when
        // the field is empty.
        binding.ivClear.visibility = View.GONE
        binding.ivClear.setOnClickListener { binding.etSearch.setText("") }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                search()
                true
            } else {
                false
            }
        }
        // Edit mode is off for this adapter, so no row shows a check box; only the row click is
        // handled below.
        articleAdapter = CollectedArticleAdapter(R.layout.item_article_collection_by_date) { false }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = articleAdapter
        articleAdapter.setOnItemChildClickListener { _, _, view, position ->
            if (view.id == R.id.item) {
                ArticleManager.enterAD(this, articleAdapter.getItem(position))
            }
        }
        binding.srLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                pageIndex = 1
                getData()
            }

            override fun onLoadMore() {
                pageIndex++
                getData()
            }
        })
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    private fun search() {
        // The text is trimmed, so a query of only spaces counts as empty and shows a tip instead
        // of searching.
        val text = binding.etSearch.text?.toString()?.trim() ?: ""
        if (TextUtils.isEmpty(text)) {
            showTipsDefault("请输入搜索内容")
            return
        }
        keyword = text
        pageIndex = 1
        getData()
    }

    private fun getData() {
        if (TextUtils.isEmpty(keyword)) {
            // Refreshing or loading more before any search only stops the layout's indicator.
            binding.srLayout.onComplete()
            return
        }
        val page = pageIndex
        val key = keyword
        val params = JsonObject()
        params.addProperty("keyword", keyword)
        params.addProperty("PageIndex", pageIndex)
        params.addProperty("PageSize", 20)
        JVolleyUtils.getInstance().send("favorites_newscollectsearch", params,
            object : RequestCallBack<ArrayList<Channel>>() {
                override fun onSuccess(info: ResponseInfo<ArrayList<Channel>>) {
                    // E.g. searching again while page 2 of an older keyword is loading: the key
                    // differs and the old rows are dropped.
                    if (page != pageIndex || key != keyword) return
                    val result = info.result ?: ArrayList()
                    articleAdapter.bindData(page == 1, result)
                    // Load more stays enabled only after a full page of 20.
                    binding.srLayout.setCanLoadMore(result.size == 20)
                    if (page == 1 && result.isEmpty()) {
                        showTipsDefault("没有找到相关文章")
                    }
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // A failed later page of the current search rolls pageIndex back so load more
                    // asks for it again; the indicator is stopped on every finish.
                    if (!fromSuccess && page > 1 && page == pageIndex && key == keyword) pageIndex--
                    binding.srLayout.onComplete()
                }
            })
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ArticleCollectionSearchAct::class.java))
        }
    }
}
