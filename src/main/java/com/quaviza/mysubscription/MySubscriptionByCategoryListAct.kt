/*
 * Shows one category's subscribed programs as a paged list, with pull-to-refresh, loading on
 * scroll, drag reordering, and an edit mode for moving or deleting checked items. The category id
 * and title come from the JSON "params" extra that launch writes. onCreate wires every listener,
 * then starts the first page request and the category request side by side. getData, the refresh
 * listener and the scroll listener share pageIndex, hasMore, onLoading and requestSeq, and the
 * sequence number lets only the newest request change that state. The category list fills in
 * asynchronously and is handed to the move dialog.
 */
package com.quaviza.mysubscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.MySubscribeProgramActivity
import com.quaviza.activity.ProgramDetailActivity
import com.quaviza.activity.morningreading.MorningReadingHomeActivity
import com.quaviza.adapter.CustomLinearLayoutManager
import com.quaviza.adapter.MySubscribeProgramAdapter
import com.quaviza.collection.dialog.MoveArticlesDialog
import com.quaviza.collection.entity.ArticleCategory
import com.quaviza.daily_spoken.DailySpokenCategoryHomeAct
import com.quaviza.entity.ProgramCollect
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.utils.SPUtil
import com.quaviza.widget.drawsort.SimpleItemTouchHelperCallback
import com.velviria.databinding.ActMySubscribeByCategoryBinding
import kotlin.properties.Delegates

class MySubscriptionByCategoryListAct : BaseActivity() {
    lateinit var binding: ActMySubscribeByCategoryBinding
    lateinit var subscriptionAdapter: MySubscribeProgramAdapter
    /**
     * Read from the "cid" field of the launch params; sent with every page request and used as the
     * category id for deletes.
     */
    private var cid: String = ""
    /**
     * Set in onStart and cleared in onFinish of the newest request, so the scroll listener does
     * not ask for another page while one is in flight.
     */
    private var onLoading = false
    /**
     * Filled by getCategories; the move dialog gets whatever has arrived by the time it opens.
     */
    private val articleCategoryList = ArrayList<ArticleCategory>()
    /**
     * Becomes false when a page returns fewer than 20 items, which stops scroll loading until a
     * full page arrives again.
     */
    private var hasMore = true
    /**
     * Starts at 1; the refresh listener resets it to 1 and the scroll listener increments it
     * before each load.
     */
    private var pageIndex = 1
    /**
     * Incremented by each getData call; callbacks compare their captured value so that only the
     * newest response acts. For example, if a refresh (seq 3) starts while page 2 (seq 2) is
     * loading, the page 2 result is dropped.
     */
    private var requestSeq = 0
    /**
     * The handler runs on every assignment and rebinds the whole adapter. It touches binding and
     * subscriptionAdapter, so it must not be assigned before onCreate has set both.
     */
    private var isEdit: Boolean by Delegates.observable(false) { _, _, new ->
        if (new) {
            binding.tvEdit.text = "完成"
            binding.bottomMenu.visibility = View.VISIBLE
            binding.divider.visibility = View.GONE
            binding.tvAdd.visibility = View.GONE
            subscriptionAdapter.setShow(true)
        } else {
            binding.tvEdit.text = "编辑"
            binding.bottomMenu.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
            binding.tvAdd.visibility = View.VISIBLE
            subscriptionAdapter.setShow(false)
        }
        subscriptionAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActMySubscribeByCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both "cid" and "title" are read with get(...).asString, so the extra must hold a JSON
        // object that contains both fields.
        val params = JsonParser.parseString(intent.getStringExtra("params")).asJsonObject
        cid = params.get("cid").asString
        val title = params.get("title").asString
        binding.backBtn.setOnClickListener { finish() }
        binding.titleContent.setText(title)
        // With pageIndex reset to 1, onSuccess clears the adapter before adding the results, so
        // the first page replaces the list.
        binding.srLayout.setOnRefreshListener {
            pageIndex = 1
            getData()
        }
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(this,3)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var visibleThreshold = 5

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount

                // Loads when the last visible item is within 5 of the end: with 20 items and last
                // visible position 15, 20 <= 15 + 5 holds and page 2 is requested.
                if (!onLoading && !binding.srLayout.isRefreshing && hasMore && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    pageIndex++
                    getData()
                }
            }
        })
        subscriptionAdapter = MySubscribeProgramAdapter(this, cid)
        binding.recyclerView.adapter = subscriptionAdapter
        // Edit mode blocks navigation. Two fixed catid values open dedicated screens, and every
        // other item opens the program detail screen with is_book != 1 passed as a flag.
        subscriptionAdapter.setOnItemClickListener { position, _ ->
            if (isEdit) {
                showTipsDefault("请先退出编辑模式")
                return@setOnItemClickListener
            }
            val item = subscriptionAdapter.getItem(position)
            if ("17659" == item.catid) {
                MorningReadingHomeActivity.launch(this)
                return@setOnItemClickListener
            }
            if ("18210" == item.catid) {
                DailySpokenCategoryHomeAct.launch(this, item.catid, item.type, item.dir_type, false)
                return@setOnItemClickListener
            }
            ProgramDetailActivity.launch(
                this, item.catid.toString(), item.type, item.dir_type,
                item.is_book != 1, null, false, null, item.vip_type, item.vip_free, item.skip_type
            )
        }
        // Drag gestures are handled by SimpleItemTouchHelperCallback working on the adapter.
        val callback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(subscriptionAdapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.recyclerView)
        // Closes this screen and MySubscriptionAct through AppManager.
        binding.tvAdd.setOnClickListener {
            finish()
            AppManager.getAppManager().finishActivity(MySubscriptionAct::class.java)
        }
        binding.tvEmpty.setOnClickListener { binding.tvAdd.performClick() }
        binding.tvEdit.setOnClickListener { isEdit = !isEdit }
        // Unchecking the box calls clearAll, which clears every selection, not just the ones
        // check-all made.
        binding.checkAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                subscriptionAdapter.checkAll()
            } else {
                subscriptionAdapter.clearAll()
            }
        }
        // At least one item must be checked. When a category is picked, the checked items are
        // gathered again and sent with status 1 and the picked category's cid, then removed from
        // the list once the request callback runs.
        binding.tvMove.setOnClickListener {
            val datas = subscriptionAdapter.items.filter { item -> item.isChecked }
            if (datas.isEmpty()) {
                showTipsDefault("未选中任何项目")
                return@setOnClickListener
            }
            MoveArticlesDialog(this, articleCategoryList) {
                val items = subscriptionAdapter.items.filter { item -> item.isChecked }
                MySubscribeProgramActivity.subChangeRequest(items,1,it.cid){
                    subscriptionAdapter.items.removeAll(items)
                    subscriptionAdapter.notifyDataSetChanged()
                }
            }.show()
        }
        // Same flow as move, but with status 2 and this screen's own cid.
        binding.tvDelete.setOnClickListener {
            val datas = subscriptionAdapter.items.filter { item -> item.isChecked }
            if (datas.isEmpty()) {
                showTipsDefault("未选中任何项目")
                return@setOnClickListener
            }
            val items = subscriptionAdapter.items.filter { item -> item.isChecked }
            MySubscribeProgramActivity.subChangeRequest(items,2,cid){
                subscriptionAdapter.items.removeAll(items)
                subscriptionAdapter.notifyDataSetChanged()
            }
        }
        getData()
        getCategories()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    private fun getCategories() {
        JVolleyUtils.getInstance().send(
            "favorites_getmenusubscribecatelist",
            object : RequestCallBack<ArrayList<ArticleCategory>>() {

                override fun onSuccess(info: ResponseInfo<ArrayList<ArticleCategory>>) {
                    // Appends rather than replaces; this is called only once, from onCreate.
                    articleCategoryList.addAll(info.result!!)
                }
            }
        )
    }

    private fun getData() {
        val seq = ++requestSeq
        val params = JsonObject()
        params.addProperty("PageIndex", pageIndex)
        params.addProperty("PageSize", 20)
        params.addProperty("cid", cid)
        JVolleyUtils.getInstance().send("favorites_getmenusubscribelistbycate", params,
            object : RequestCallBack<ArrayList<ProgramCollect>>() {
                override fun onStart() {
                    super.onStart()
                    onLoading = true
                }

                override fun onSuccess(info: ResponseInfo<ArrayList<ProgramCollect>>) {
                    if (seq != requestSeq) return
                    // Page 1 replaces the adapter contents, and later pages append to them.
                    if (pageIndex == 1) {
                        subscriptionAdapter.clear()
                    }
                    subscriptionAdapter.addAll(info.result)
                    // A full page of 20 means more may exist; a page of 13 sets hasMore to false.
                    hasMore = info.result!!.size == 20
                }

                // Runs after success or failure, so the loading flag and the refresh spinner are
                // cleared once the latest request ends.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    if (seq != requestSeq) return
                    // A failed later page rolls the index back so the next scroll retries it: if
                    // page 3 fails, pageIndex returns to 2, and the next scroll asks for 3 again.
                    if (!fromSuccess && pageIndex > 1) {
                        pageIndex--
                    }
                    onLoading = false
                    binding.srLayout.isRefreshing = false
                }
            })
    }

    /**
     * Sends one operation_logs entry per entity, holding row_num from entity.index, the status,
     * the catid, and the cid. When cid is null, the value stored under
     * "my_subscription_default_cid" is used, or "0" if nothing is stored. A null or empty list
     * sends nothing, exceptions are only printed, and SubChangeRequestCallback ignores the
     * response.
     */
    fun subChangeRequest(changeEntitys: List<ProgramCollect>?, status: Int, cid: String?) {
        try {
            if (!changeEntitys.isNullOrEmpty()) {
                val param = JsonObject()
                val array = JsonArray()
                for (entity in changeEntitys) {
                    val item = JsonObject()
                    item.addProperty("row_num", entity.index)
                    item.addProperty("status", status)
                    item.addProperty("catid", entity.catid)
                    item.addProperty("cid", cid ?: SPUtil.get("my_subscription_default_cid", "0"))
                    array.add(item)
                }
                param.add("operation_logs", array)
                JVolleyUtils.getInstance().send(
                    "favorites_editsyncmenuinfo", param,
                    SubChangeRequestCallback()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Serializes params into the "params" string extra that onCreate parses back into JSON.
         */
        fun launch(context: Context, params: JsonObject) {
            context.startActivity(
                Intent(
                    context,
                    MySubscriptionByCategoryListAct::class.java
                ).putExtra("params", params.toString())
            )
        }
    }
}
