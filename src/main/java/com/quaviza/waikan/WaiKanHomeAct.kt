/*
 * Lists the items of one fixed category with pull-to-refresh and paging, shows a banner item at
 * the head, and offers a source filter and a sort toggle. The fields sort, sourceId and pageIndex
 * are read each time getHomeData builds a request, so every handler sets them first and then calls
 * it. A source filter or a sort change resets pageIndex to 1. getFilterList fills
 * waiKanFilterEntity, which the filter dialog later shows. Tapping an item opens the detail screen
 * with every item that has an id and records the tapped id in ReadDbAdapter.
 */
package com.quaviza.waikan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.db.ReadDbAdapter
import com.quaviza.entity.Channel
import com.quaviza.entity.ProgramDetailCategory
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RefreshRequestCallBack
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.waikan.adapter.WaikanHomeAdapter
import com.quaviza.waikan.dialog.CateFilterDialog
import com.quaviza.waikan.entity.WaiKanFilterEntity
import com.velviria.R
import com.velviria.databinding.ActWaikanHomeBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class WaiKanHomeAct : BaseActivity(), RecyclerRefreshLayout.SuperRefreshLayoutListener {
    lateinit var binding: ActWaikanHomeBinding
    lateinit var homeAdapter: WaikanHomeAdapter
    private var waiKanFilterEntity: WaiKanFilterEntity? = null
    var sort = "inputtime desc"
    var sourceId = -1
    var headThumb = ""
    var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActWaikanHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        binding.refresh.setSuperRefreshLayoutListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        homeAdapter = WaikanHomeAdapter()
        binding.recyclerView.adapter = homeAdapter
        // Index 0 holds the banner, so only rows after it have their title recoloured here.
        homeAdapter.setOnItemClickListener { adapter, holder, view, index ->
            adapter as WaikanHomeAdapter
            val entity = adapter.getItem(index)
            if (index > 0) {
                (holder.obtainView(R.id.tvTitle) as TextView).setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_2))
            }
            headThumb = entity.video_thumb
            val childList = arrayListOf<Channel>()
            // Rows whose id is empty are left out of the list passed to the detail screen.
            for (item in homeAdapter.data) {
                if (TextUtils.isEmpty(item.id)) {
                    continue
                }
                childList.add(item.toChannel())
            }
            WaikanDetailAct.launch(this, entity.toChannel(), childList)
            ReadDbAdapter.getInstance().save(entity.id)
        }
        homeAdapter.setOnItemChildClickListener { adapter, holder, view, index ->
            when (view.id) {
                R.id.ivFilter -> {
                    // If the filter list has not arrived yet, the dialog receives a null source
                    // list.
                    CateFilterDialog(
                        this, waiKanFilterEntity?.source_list
                    ) { ad, vh, v, position ->
                        ad as CateFilterDialog.FilterAdapter
                        val filterItem = ad.getItem(position)
                        // The new source is stored and the data reloaded from page 1, and then the
                        // dialog's check marks move to the chosen entry.
                        sourceId = filterItem.id
                        pageIndex = 1
                        getHomeData()
                        for (item in ad.data) {
                            item.checked = item.id == filterItem.id
                        }
                        ad.notifyDataSetChanged()
                    }.show()
                }
                R.id.ivSort -> {
                    // Each tap flips between descending and ascending inputtime and swaps the icon
                    // to match.
                    if (sort == "inputtime desc") {
                        sort = "inputtime asc"
                        (view as ImageView).setImageResource(R.drawable.svg_btn_player_sort_asc)
                    } else {
                        (view as ImageView).setImageResource(R.drawable.svg_btn_player_sort_desc)
                        sort = "inputtime desc"
                    }
                    pageIndex = 1
                    getHomeData()
                }
            }
        }
        getHomeData()
        getFilterList()
    }

    /**
     * The banner item is kept across requests so that later pages and filtered results can remove
     * it from their lists and put it back at the head.
     */
    var bannerItem: ProgramDetailItem? = null
    private fun getHomeData() {
        val obj = JsonObject()
        obj.addProperty("catid", 18156)
        obj.addProperty("PageIndex", pageIndex)
        obj.addProperty("PageSize", 20)
        obj.addProperty("Sort", sort)
        obj.addProperty("flag", 1)
        obj.addProperty("source_id", sourceId)
        JVolleyUtils.getInstance().send(
            "v9_news_getnewslist",
            obj,
            object : RefreshRequestCallBack<ProgramDetailCategory>(binding.refresh) {
                override fun onSuccess(info: ResponseInfo<ProgramDetailCategory>?) {
                    super.onSuccess(info)
                    // num is set even when the result is null, in which case it falls back to 0.
                    homeAdapter.num = info?.result?.num?.toInt() ?: 0
                    val entity = info?.result ?: return
                    // A new banner is picked only for the unfiltered first page in the default
                    // order. For example, the item with the largest dateline among the 20 returned
                    // becomes the banner.
                    if (pageIndex == 1 && sourceId == -1 && sort == "inputtime desc") {
                        // the newest item becomes the banner at the head of the list
                        bannerItem = entity.list.maxByOrNull { it.dateline }
                    }
                    // Removing the banner from the page before binding keeps it from showing
                    // twice; after bindData it is put back at index 0.
                    entity.list.remove(bannerItem)
                    homeAdapter.bindData(pageIndex == 1, entity.list)
                    homeAdapter.addItem(0, bannerItem)
                    // With the banner at index 0, fewer than 2 rows means the list has no entries
                    // of its own, so the empty message is shown instead.
                    if (homeAdapter.itemCount < 2) {
                        binding.recyclerView.visibility = View.GONE
                        binding.tvNoData.visibility = View.VISIBLE
                        val noDataMargin = binding.tvNoData.layoutParams as ConstraintLayout.LayoutParams
                        // The top margin equals the adapter's headHeight, so the empty message
                        // sits below the space the header takes.
                        noDataMargin.setMargins(0, homeAdapter.headHeight, 0, 0)
                    } else {
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.tvNoData.visibility = View.GONE
                    }
                }
            })
    }

    private fun getFilterList() {
        JVolleyUtils.getInstance().send("v9_news_getnewsfilterlist",
            object : RequestCallBack<WaiKanFilterEntity>() {
                override fun onSuccess(info: ResponseInfo<WaiKanFilterEntity>?) {
                    // The first source is marked checked as the starting selection before the
                    // result is stored for the filter dialog.
                    info?.result?.source_list?.get(0)?.checked = true
                    waiKanFilterEntity = info?.result
                }
            })
    }

    override fun onRefreshing() {
        pageIndex = 1
        getHomeData()
    }

    /**
     * Unlike the history fragment, this screen does not lower pageIndex again if a load-more
     * request fails.
     */
    override fun onLoadMore() {
        pageIndex++
        getHomeData()
    }

    override fun isLightStatusBar(): Boolean = true

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, WaiKanHomeAct::class.java))
        }
    }
}
