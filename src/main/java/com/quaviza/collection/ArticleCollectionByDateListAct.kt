/*
 * Lists the articles collected on one day, paging through the server 20 rows at a time as the user
 * scrolls, and replacing the list on refresh or when the sort order flips. Every getData call
 * takes a new sequence number, and both callbacks ignore any response that is not from the latest
 * call, so only the newest request updates rows, paging state and the refresh indicator. Edit
 * mode, check-all and delete work on the adapter's own list, and play hands the filtered list
 * straight to the player's queue.
 */
package com.quaviza.collection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.entity.Channel
import com.quaviza.fragment.ArticleCollectFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.velviria.R
import com.velviria.databinding.ActCollectionByDateArticlesBinding

/**
 * The articles collected on one day, 20 per page. Edit mode checks rows to delete them; "play"
 * queues the audio articles of the day in order.
 */
class ArticleCollectionByDateListAct : BaseActivity() {
    private lateinit var binding: ActCollectionByDateArticlesBinding
    private lateinit var articleAdapter: CollectedArticleAdapter
    /**
     * Day string from the launch intent, shown as the title and sent unchanged as the day
     * parameter.
     */
    private var day = ""
    private var pageIndex = 1
    private var sort = 1
    private var onLoading = false
    private var hasMore = true
    private var isEdit = false
    /**
     * Raised by each getData call; only the newest request's callbacks act.
     */
    private var requestSeq = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActCollectionByDateArticlesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        day = intent.getStringExtra("day") ?: ""
        binding.titleContent.text = day
        binding.goback.setOnClickListener { finish() }
        binding.ivSort.setImageResource(R.drawable.svg_btn_player_sort_desc)
        // The lambda reads isEdit on every bind, so a rebind after toggling is enough to show or
        // hide the check boxes.
        articleAdapter = CollectedArticleAdapter(R.layout.item_article_collection_by_date) { isEdit }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = articleAdapter
        articleAdapter.setOnItemChildClickListener { _, _, view, position ->
            val item = articleAdapter.getItem(position)
            when (view.id) {
                // The delete button acts on its own row even outside edit mode; every other child
                // click toggles the check in edit mode or opens the article.
                R.id.btnDelete -> deleteArticles(listOf(item))
                else -> if (isEdit) {
                    item.isChecked = !item.isChecked
                    articleAdapter.notifyItemChanged(position)
                } else {
                    ArticleManager.enterAD(this, item)
                }
            }
        }
        binding.srLayout.setOnRefreshListener {
            pageIndex = 1
            getData()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (!onLoading && !binding.srLayout.isRefreshing && hasMore &&
                    layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + 5
                ) {
                    // E.g. with 40 rows loaded and row 35 the last visible, 40 <= 40 holds and
                    // page 3 is requested.
                    pageIndex++
                    getData()
                }
            }
        })
        binding.tvEdit.setOnClickListener {
            isEdit = !isEdit
            binding.tvEdit.text = if (isEdit) "取消" else "编辑"
            binding.bottomMenu.visibility = if (isEdit) View.VISIBLE else View.GONE
            // All rows rebind so each check box follows the new mode.
            articleAdapter.notifyDataSetChanged()
        }
        binding.ivSort.setOnClickListener {
            // Toggles between 0 (ascending) and 1 (descending) and reloads from page 1; the newer
            // request makes any page still loading stale.
            sort = if (sort == 0) 1 else 0
            binding.ivSort.setImageResource(if (sort == 0) R.drawable.svg_btn_player_sort_asc else R.drawable.svg_btn_player_sort_desc)
            pageIndex = 1
            getData()
        }
        binding.checkAll.setOnCheckedChangeListener { _, isChecked -> articleAdapter.checkAll(isChecked) }
        binding.tvDelete.setOnClickListener {
            val items = articleAdapter.checkedItems()
            if (items.isEmpty()) {
                showTipsDefault("未选中任何项目")
            } else {
                deleteArticles(items)
            }
        }
        binding.tvPlay.setOnClickListener {
            // Only audio articles (types 2 to 4) go into the player's queue.
            val list = articleAdapter.dataList.filter { it.type == 2 || it.type == 3 || it.type == 4 }
            if (list.isEmpty()) {
                showTipsDefault("暂无可播放的文章")
                return@setOnClickListener
            }
            // The filtered list replaces the queue and its first article opens; the queue keeps
            // the screen's order, which follows the current sort.
            BaseApplication.getInstance().player.mediaQueue.update(list)
            ArticleManager.enterAD(this, list[0])
        }
        getData()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    private fun getData() {
        // E.g. scrolling sends request 2 for page 2, then a sort tap sends request 3 for page 1;
        // when request 2 answers, 2 != 3 and it is ignored.
        val seq = ++requestSeq
        val params = JsonObject()
        params.addProperty("day", day)
        params.addProperty("PageIndex", pageIndex)
        params.addProperty("PageSize", 20)
        params.addProperty("Sort", if (sort == 0) "dateline asc" else "dateline desc")
        JVolleyUtils.getInstance().send("favorites_getnewscollectlistbyday", params,
            object : RequestCallBack<ArrayList<Channel>>() {
                override fun onStart() {
                    super.onStart()
                    onLoading = true
                }

                override fun onSuccess(info: ResponseInfo<ArrayList<Channel>>) {
                    if (seq != requestSeq) return
                    val result = info.result ?: ArrayList()
                    // pageIndex is read at response time; every change to it is followed by a new
                    // request, so for the latest request it still equals the page asked for.
                    articleAdapter.bindData(pageIndex == 1, result)
                    // A full page of 20 means more may follow; fewer stops scroll loading.
                    hasMore = result.size == 20
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // A stale finish leaves onLoading and the refresh indicator to the newest
                    // request.
                    if (seq != requestSeq) return
                    // A failed later page rolls back so the next scroll retries it; a failed page
                    // 1 keeps pageIndex at 1.
                    if (!fromSuccess && pageIndex > 1) pageIndex--
                    onLoading = false
                    binding.srLayout.isRefreshing = false
                }
            })
    }

    private fun deleteArticles(items: List<Channel>) {
        // The argument 2 is passed to the helper as is; the rows are removed from the list in its
        // callback, without a reload.
        ArticleCollectFragment.collectChangeRequest(items, 2) {
            articleAdapter.dataList.removeAll(items.toSet())
            articleAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * The day extra is read back in onCreate, where a missing one becomes an empty string.
         */
        fun launch(context: Context, day: String) {
            context.startActivity(
                Intent(context, ArticleCollectionByDateListAct::class.java).putExtra("day", day)
            )
        }
    }
}
