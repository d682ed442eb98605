/*
 * Shows one collection category's articles in a paged list: getData asks the server for page
 * pageIndex and either replaces or appends the adapter's rows, while the scroll listener and
 * pull-to-refresh move pageIndex and call getData again. Row and toolbar clicks act either on one
 * row or on the checked rows; deletion and moving go through the request helpers in
 * ArticleCollectFragment and, in their callbacks, drop the rows from the adapter's list without a
 * reload. The move targets are fetched once at start alongside the first page, so a move tried
 * before they arrive finds no targets and only shows a tip.
 */
package com.quaviza.collection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.collection.dialog.MoveArticlesDialog
import com.quaviza.collection.entity.ArticleCategory
import com.quaviza.entity.Channel
import com.quaviza.fragment.ArticleCollectFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.velviria.R
import com.velviria.databinding.ActCollectionArticleListBinding

/**
 * The articles collected into one category, 20 per page, in collect order (ascending or
 * descending). Edit mode checks rows to delete them or move them to another category; "play"
 * queues up to 30 of the audio articles in random order.
 */
class ArticleCollectionByCategoryListAct : BaseActivity() {
    lateinit var binding: ActCollectionArticleListBinding
    lateinit var articleAdapter: CollectedArticleAdapter
    /**
     * Changed by the scroll listener, the refresh listener and getData's failure path; a response
     * is applied only while it still matches this value.
     */
    var pageIndex = 1
    private var cid = ""
    /**
     * True between a request's start and finish; it keeps the scroll listener from starting
     * another page load while one is running.
     */
    private var onLoading = false
    /**
     * Set false once a page comes back with fewer than 20 rows, which stops scroll loading until a
     * later response holds a full page again.
     */
    private var hasMore = true
    /**
     * Categories a move can target; getCategories fills it without the current category.
     */
    private val articleCategoryList = ArrayList<ArticleCategory>()

    /** Edit mode: check boxes and the bottom menu are shown (see EditModeObserver). */
    var isEdit: Boolean by EditModeObserver(false, this)

    /** 0 = oldest first, 1 = newest first; a change reloads from page 1 (see SortObserver). */
    var sort: Int by SortObserver(1, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActCollectionArticleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cid = intent.getStringExtra("cid") ?: ""
        binding.titleContent.text = intent.getStringExtra("title") ?: ""
        binding.goback.setOnClickListener { finish() }
        binding.ivSort.setImageResource(R.drawable.svg_btn_player_sort_desc)

        // The adapter reads isEdit through the lambda on each bind, so toggling edit mode needs
        // only a rebind, not a new adapter.
        articleAdapter = CollectedArticleAdapter(R.layout.item_article_collection) { isEdit }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = articleAdapter
        // Delete and move buttons act on their own row alone, in or out of edit mode; any other
        // child click toggles the check in edit mode or opens the article otherwise.
        articleAdapter.setOnItemChildClickListener { _, _, view, position ->
            val item = articleAdapter.getItem(position)
            when (view.id) {
                R.id.btnDelete -> deleteArticles(listOf(item))
                R.id.btnMove -> moveArticles(listOf(item))
                else -> if (isEdit) {
                    item.isChecked = !item.isChecked
                    articleAdapter.notifyItemChanged(position)
                } else {
                    ArticleManager.enterAD(this, item)
                }
            }
        }
        binding.srLayout.setOnRefreshListener {
            // Resetting to page 1 makes the next response replace the list instead of appending to
            // it.
            pageIndex = 1
            getData()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The next page is fetched once the last visible row is within 5 of the end.
                if (!onLoading && !binding.srLayout.isRefreshing && hasMore &&
                    layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + 5
                ) {
                    // E.g. with 20 rows loaded and row 15 the last visible, 20 <= 20 holds and
                    // page 2 is requested.
                    pageIndex++
                    getData()
                }
            }
        })
        binding.tvEdit.setOnClickListener { isEdit = !isEdit }
        binding.ivSort.setOnClickListener { sort = if (sort == 0) 1 else 0 }
        // Checking or unchecking sets every row's flag at once and rebinds all rows.
        binding.checkAll.setOnCheckedChangeListener { _, isChecked -> articleAdapter.checkAll(isChecked) }
        binding.tvDelete.setOnClickListener {
            val items = articleAdapter.checkedItems()
            if (items.isEmpty()) {
                showTipsDefault("未选中任何项目")
            } else {
                deleteArticles(items)
            }
        }
        binding.tvMove.setOnClickListener {
            val items = articleAdapter.checkedItems()
            if (items.isEmpty()) {
                showTipsDefault("未选中任何项目")
            } else {
                moveArticles(items)
            }
        }
        binding.tvPlay.setOnClickListener {
            if (articleAdapter.dataList.isEmpty()) {
                showTipsDefault("暂无可播放的文章")
            } else {
                // The emptiness check only guards an empty screen; choosing and ordering the
                // articles is left to loadShuffledChannels, which is given the activity's
                // lifecycle scope.
                loadShuffledChannels(lifecycleScope)
            }
        }
        // The first page and the move targets are requested together; neither waits for the other.
        getData()
        getCategories()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    /** Loads page pageIndex of this category; page 1 replaces the list. */
    fun getData() {
        val params = JsonObject()
        params.addProperty("cid", cid)
        // The page is captured so the callbacks can tell whether this response is still the one
        // wanted after further scrolling or a refresh.
        val page = pageIndex
        params.addProperty("PageIndex", page)
        params.addProperty("PageSize", 20)
        params.addProperty("Sort", if (sort == 0) "dateline asc" else "dateline desc")
        JVolleyUtils.getInstance().send("favorites_getnewscollectlistbycate", params,
            object : RequestCallBack<ArrayList<Channel>>() {
                override fun onStart() {
                    super.onStart()
                    onLoading = true
                }

                override fun onSuccess(info: ResponseInfo<ArrayList<Channel>>) {
                    // A response for a page that is no longer current is dropped, e.g. page 2
                    // arriving after a refresh has reset pageIndex to 1.
                    if (page != pageIndex) return
                    val result = info.result ?: ArrayList()
                    articleAdapter.bindData(page == 1, result)
                    // A full page of 20 means more may follow; e.g. a page of 13 rows ends scroll
                    // loading.
                    hasMore = result.size == 20
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // A failed later page rolls pageIndex back so the next scroll asks for that
                    // page again, e.g. page 3 failing leaves pageIndex at 2; onLoading and the
                    // refresh indicator are reset on every finish.
                    if (!fromSuccess && page > 1 && page == pageIndex) pageIndex--
                    onLoading = false
                    binding.srLayout.isRefreshing = false
                }
            })
    }

    /** The user's categories, offered as targets when moving articles. */
    private fun getCategories() {
        JVolleyUtils.getInstance().send("favorites_getnewscollectcatelist",
            object : RequestCallBack<ArrayList<ArticleCategory>>() {
                override fun onSuccess(info: ResponseInfo<ArrayList<ArticleCategory>>) {
                    articleCategoryList.clear()
                    // A null result leaves the list empty, and the current category is filtered
                    // out so articles cannot be moved into the category they are already in.
                    info.result?.let { list -> articleCategoryList.addAll(list.filter { it.cid != cid }) }
                }
            })
    }

    private fun deleteArticles(items: List<Channel>) {
        // The argument 2 is passed to the helper as is; the rows are removed locally in its
        // callback, with no reload of the page.
        ArticleCollectFragment.collectChangeRequest(items, 2) {
            articleAdapter.dataList.removeAll(items.toSet())
            articleAdapter.notifyDataSetChanged()
        }
    }

    private fun moveArticles(items: List<Channel>) {
        if (articleCategoryList.isEmpty()) {
            showTipsDefault("没有可移动到的分类")
            return
        }
        // Clears selections left from an earlier dialog, since the same category objects are
        // reused each time.
        articleCategoryList.forEach { it.checked = false }
        MoveArticlesDialog(this, articleCategoryList) { category ->
            ArticleCollectFragment.collectMoveRequest(items, category.cid) {
                articleAdapter.dataList.removeAll(items.toSet())
                articleAdapter.notifyDataSetChanged()
            }
        }.show()
    }

    companion object {
        /**
         * The cid and title extras are read back in onCreate, where a missing one becomes an empty
         * string.
         */
        fun launch(context: Context, cid: String, title: String) {
            context.startActivity(
                Intent(context, ArticleCollectionByCategoryListAct::class.java)
                    .putExtra("cid", cid)
                    .putExtra("title", title)
            )
        }
    }
}
