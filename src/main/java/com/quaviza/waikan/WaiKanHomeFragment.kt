/*
 * Shows a paged, sortable and source-filterable list of program items in a pull-to-refresh list,
 * with one item pinned at position 0 as a banner. onViewCreated wires the adapter and click
 * handlers, then requests the list and the filter sources. Refresh, load-more, the filter dialog
 * and the sort button each change pageIndex, sourceId or sort and call getHomeData again, which
 * reads those fields to build the request. The banner is chosen only on an unfiltered, descending
 * first page and is kept in bannerItem, so each later non-empty response removes it from its list
 * and re-adds it at position 0.
 */
package com.quaviza.waikan

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.db.ReadDbAdapter
import com.quaviza.entity.Channel
import com.quaviza.entity.ProgramDetailCategory
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RefreshRequestCallBack
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.waikan.adapter.WaikanHomeAdapter
import com.quaviza.waikan.dialog.CateFilterDialog
import com.quaviza.waikan.entity.WaiKanFilterEntity
import com.quaviza.waikan.entity.WaiKanFilterSource
import com.velviria.R
import com.velviria.databinding.FragWaikanHomeBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class WaiKanHomeFragment : BaseFragment(), RecyclerRefreshLayout.SuperRefreshLayoutListener {
    /**
     * Total count from the response's num, or 0 when the result or num is null; it is handed to
     * the adapter's num.
     */
    private var periodCount = 0
    /**
     * Sent as "Sort"; the sort button only ever switches it between "inputtime desc" and
     * "inputtime asc".
     */
    private var sort = "inputtime desc"
    /**
     * -1 means no source filter; it is also one of the conditions for picking a new banner.
     */
    private var sourceId = -1
    /**
     * Set to the clicked item's video_thumb on every item click.
     */
    var headThumb = ""
    private var bannerItem: ProgramDetailItem? = null
    private var waiKanFilterEntity: WaiKanFilterEntity? = null
    /**
     * 1-based page number: refresh, filter and sort reset it to 1, load-more increments it.
     */
    private var pageIndex = 1
    private lateinit var homeAdapter: WaikanHomeAdapter
    private lateinit var binding: FragWaikanHomeBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragWaikanHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refresh.setSuperRefreshLayoutListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        homeAdapter = WaikanHomeAdapter()
        binding.recyclerView.adapter = homeAdapter
        // Nothing happens unless isLoginAndGoLogin returns true.
        homeAdapter.setOnItemClickListener { adapter, holder, view, position ->
            if (BaseApplication.getInstance().isLoginAndGoLogin) {
                val waikanAdapter = adapter as WaikanHomeAdapter
                val item = waikanAdapter.getItem(position)
                // Position 0 holds the banner, so only rows after it have their title recolored.
                if (position > 0) {
                    val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
                    tvTitle.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_2))
                }
                headThumb = item.video_thumb
                val list = ArrayList<Channel>()
                // The detail screen gets the clicked item plus every loaded item whose id is not
                // empty, so a blank placeholder item is left out.
                for (programItem in waikanAdapter.data) {
                    if (!TextUtils.isEmpty(programItem.id)) {
                        list.add(programItem.toChannel())
                    }
                }
                WaikanDetailAct.launch(context, item.toChannel(), list)
                ReadDbAdapter.getInstance().save(item.id)
            }
        }
        homeAdapter.setOnItemChildClickListener { adapter, _, view, _ ->
            when (view.id) {
                R.id.ivFilter -> {
                    // source_list stays null until getFilterList has returned.
                    CateFilterDialog(context, waiKanFilterEntity?.source_list) { adapter, _, _, position ->
                        val filterAdapter = adapter as CateFilterDialog.FilterAdapter
                        val item: WaiKanFilterSource = filterAdapter.getItem(position)
                        sourceId = item.id
                        pageIndex = 1
                        getHomeData()
                        // After the new request starts, only items whose id equals the chosen one
                        // stay checked.
                        filterAdapter.data.forEach {
                            it.checked = it.id == item.id
                        }
                        filterAdapter.notifyDataSetChanged()
                    }.show()
                }
                R.id.ivSort -> {
                    // "inputtime desc" switches to ascending with the ascending icon; any other
                    // value switches back to descending.
                    sort = when (sort) {
                        "inputtime desc" -> {
                            (view as ImageView).setImageResource(R.drawable.svg_btn_player_sort_asc)
                            "inputtime asc"
                        }
                        else -> {
                            (view as ImageView).setImageResource(R.drawable.svg_btn_player_sort_desc)
                            "inputtime desc"
                        }
                    }
                    pageIndex = 1
                    getHomeData()
                }
            }
        }
        getHomeData()
        getFilterList()
    }

    private fun getHomeData() {
        val jsonObject = JsonObject()
        // Category and PageSize are fixed, so each page asks for up to 20 items for the current
        // page, sort and source.
        jsonObject.addProperty("catid", 18156)
        jsonObject.addProperty("PageIndex", pageIndex)
        jsonObject.addProperty("PageSize", 20)
        jsonObject.addProperty("Sort", sort)
        jsonObject.addProperty("flag", 1)
        jsonObject.addProperty("source_id", sourceId)
        // The callback is bound to the refresh layout, and super.onSuccess runs before the list is
        // handled.
        JVolleyUtils.getInstance().send("v9_news_getnewslist", jsonObject, object : RefreshRequestCallBack<ProgramDetailCategory>(binding.refresh) {
            override fun onSuccess(responseInfo: ResponseInfo<ProgramDetailCategory?>?) {
                super.onSuccess(responseInfo)
                periodCount = responseInfo?.result?.num?.toInt() ?: 0
                if (responseInfo?.result?.list.isNullOrEmpty()) {
                    // A later page with no items leaves the loaded list as it is.
                    if (pageIndex > 1) return
                    // An empty first page shows one blank item together with the no-data text.
                    homeAdapter.bindData(true, arrayListOf(ProgramDetailItem()))
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    homeAdapter.num = periodCount
                    responseInfo?.result?.let { result ->
                        // On the unfiltered first page the newest item becomes the banner
                        if (pageIndex == 1 && sourceId == -1 && sort == "inputtime desc") {
                            // The list is non-empty here, so maxByOrNull finds an item; for
                            // datelines 100, 250 and 180 the item with 250 becomes the banner.
                            bannerItem = result.list.maxByOrNull { it.dateline }!!
                        }
                        // Removing the banner keeps it from showing twice; bindData gets pageIndex
                        // == 1 as its first argument before the banner is added back at 0.
                        result.list?.remove(bannerItem)
                        homeAdapter.bindData(pageIndex == 1, result.list)
                        homeAdapter.addItem(0, bannerItem)
                        // A count under 2 means only the banner is left: the list is hidden and
                        // the no-data text is pushed below it by headHeight.
                        if (homeAdapter.itemCount < 2) {
                            binding.recyclerView.visibility = View.GONE
                            binding.tvNoData.visibility = View.VISIBLE
                            val params = binding.tvNoData.layoutParams as ConstraintLayout.LayoutParams
                            params.setMargins(0, homeAdapter.headHeight, 0, 0)
                        } else {
                            binding.recyclerView.visibility = View.VISIBLE
                            binding.tvNoData.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    private fun getFilterList() {
        JVolleyUtils.getInstance().send("v9_news_getnewsfilterlist", object : RequestCallBack<WaiKanFilterEntity>() {
            override fun onSuccess(responseInfo: ResponseInfo<WaiKanFilterEntity?>?) {
                // The first source is pre-checked so the dialog opens with it selected; an empty
                // or null list leaves nothing checked.
                responseInfo?.result?.source_list?.firstOrNull()?.run {
                    checked = true
                }
                waiKanFilterEntity = responseInfo?.result
            }

        })
    }

    /**
     * A pull-down refresh always reloads from page 1 with the current sort and source.
     */
    override fun onRefreshing() {
        pageIndex = 1
        getHomeData()
    }

    /**
     * The page is raised before the request, so the callback sees pageIndex > 1 and keeps the
     * loaded list when that page comes back empty.
     */
    override fun onLoadMore() {
        pageIndex++
        getHomeData()
    }

    companion object {
        /**
         * The arguments Bundle is empty; the fragment reads nothing from it.
         */
        fun newInstance(): WaiKanHomeFragment {
            val args = Bundle()
            val fragment = WaiKanHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
