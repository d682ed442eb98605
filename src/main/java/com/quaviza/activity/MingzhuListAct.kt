/*
 * Parses the launch "params" JSON, using an empty object when it is absent. A copy of it, extended
 * with PageIndex and PageSize, is sent to "v9_news_getmasterworkmenulistbylevel", and the returned
 * ProgramMenu items fill a RecyclerView. pageIndex, hasMore and loading together gate paging:
 * swipe refresh resets to page 1, and reaching the bottom asks for the next page only while more
 * may exist and no request is running. onFinish clears the loading flag, rolls back the page
 * number after a failure, and swaps the list for a no-data text when it is empty.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.lib.utils.Images
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.ProgramMenu
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.R
import com.velviria.databinding.ActMingzhuListBinding
import com.makeramen.roundedimageview.RoundedImageView

/**
 * The list of classics (名著) for intensive reading, filtered as the launch params say (their
 * "title" names the filter, "全部" for all), 20 per page, loading the next page at the end of the
 * list. A classic opens its program through ProgramDetailActivity.
 */
class MingzhuListAct : BaseActivity() {
    private lateinit var binding: ActMingzhuListBinding
    private lateinit var params: JsonObject
    private val adapter = MingzhuFilterAdapter()
    private var pageIndex = 1
    /**
     * Becomes false after a page shorter than PAGE_SIZE, which stops the scroll listener from
     * asking for more.
     */
    private var hasMore = true
    /**
     * Set by getData and cleared in onFinish. onScrolled fires many times at the bottom, and this
     * flag keeps that down to one request.
     */
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActMingzhuListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra is parsed as "{}", so params is always an object that later requests can
        // copy.
        params = JsonParser.parseString(intent.getStringExtra("params") ?: "{}").asJsonObject
        binding.goback.setOnClickListener { finish() }
        binding.titleContent.text = "名著精读"
        // The filter choices are not part of the launch params, so the list shows the given filter.
        binding.ivFilter.visibility = View.GONE
        binding.rcv1.layoutManager = LinearLayoutManager(this)
        binding.rcv1.adapter = adapter
        adapter.setOnItemClickListener { _, _, _, position ->
            val item = adapter.getItem(position)
            ProgramDetailActivity.launch(
                this, item.catid.toString(), item.type, item.dir_type,
                "0" == item.is_book, item.vip_type, item.vip_free, item.skip_type
            )
        }
        binding.rcv1.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // at the bottom.
                if (hasMore && !loading && !recyclerView.canScrollVertically(1)) {
                    // The page number is raised before the request. onFinish lowers it again after
                    // a failure, so the next attempt asks for the same page.
                    pageIndex++
                    getData()
                }
            }
        })
        binding.swipeLayout.setOnRefreshListener {
            // Resetting to 1 makes onSuccess replace the list instead of appending; hasMore is
            // recomputed from the response.
            pageIndex = 1
            getData()
        }
        // Shows the spinner for the first load. Setting it in code does not call the refresh
        // listener, so getData is called directly.
        binding.swipeLayout.isRefreshing = true
        getData()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    private fun getData() {
        loading = true
        // params is reused for every request, so each call writes the page fields into a deep copy
        // instead of the original.
        val json = params.deepCopy()
        json.addProperty("PageIndex", pageIndex)
        json.addProperty("PageSize", PAGE_SIZE)
        JVolleyUtils.getInstance().send("v9_news_getmasterworkmenulistbylevel", json,
            object : RequestCallBack<List<ProgramMenu>>() {
                override fun onSuccess(info: ResponseInfo<List<ProgramMenu>>) {
                    // A null result counts as an empty page, which also sets hasMore to false.
                    val list = info.result ?: emptyList()
                    // Page 1 replaces the list, later pages are added to it.
                    adapter.bindData(pageIndex == 1, list)
                    // For example, 20 items leave hasMore true, while 7 items end paging.
                    hasMore = list.size >= PAGE_SIZE
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // For example, a failed page 3 returns pageIndex to 2. Page 1 is never
                    // lowered.
                    if (!fromSuccess && pageIndex > 1) pageIndex--
                    loading = false
                    binding.swipeLayout.isRefreshing = false
                    // Checks the whole list, so an empty later page keeps the earlier items shown.
                    val empty = adapter.dataList.isEmpty()
                    binding.tvNoData.visibility = if (empty) View.VISIBLE else View.GONE
                    binding.rcv1.visibility = if (empty) View.GONE else View.VISIBLE
                }
            })
    }

    /**
     * One classic: cover, name, introduction, chapters, subscribers and whether it is finished.
     */
    private class MingzhuFilterAdapter : BaseArrayRecyclerAdapter<ProgramMenu>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_home_mingzhu_by_filter
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ProgramMenu, position: Int) {
            Images.getInstance().display(t.lmpic, holder.obtainView<RoundedImageView>(R.id.ivThumb))
            holder.obtainView<TextView>(R.id.tvName).text = t.catname
            holder.obtainView<TextView>(R.id.tvIntro).text = t._abstract
            holder.obtainView<TextView>(R.id.tvChapterCount).text =
                if (TextUtils.isEmpty(t.num)) "" else "共${t.num}章"
            holder.obtainView<TextView>(R.id.tvSubCount).text =
                if (TextUtils.isEmpty(t.guanzhu)) "" else "${t.guanzhu}人订阅"
            // is_finish equal to 1 shows finished; any other value shows ongoing.
            holder.obtainView<TextView>(R.id.tvStatus).text = if (t.is_finish == 1) "已完结" else "连载中"
            // The badge marks classics that need a VIP membership.
            holder.obtainView<ImageView>(R.id.ivBadge).visibility = if (t.vip_type > 0) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Besides the request size, this is also the threshold that decides hasMore.
         */
        private const val PAGE_SIZE = 20

        /** params: the list's filter as a JSON object, e.g. {"title": "全部"}. */
        @JvmStatic
        fun launch(context: Context?, params: JsonObject) {
            // A null context does nothing. params travels as a JSON string and is parsed back in
            // onCreate.
            context?.startActivity(Intent(context, MingzhuListAct::class.java).putExtra("params", params.toString()))
        }
    }
}
