/*
 * Shows a paged list of daily-pick articles fetched from the server, with pull-to-refresh
 * reloading page 1 and load-more fetching the next page. The refresh layout calls onRefreshing and
 * onLoadMore, which set pageIndex before getData sends the request. The callback then replaces or
 * extends the adapter's list and rolls pageIndex back when a request fails. The list is a single
 * column in portrait and a three-column grid in landscape, and this is applied again on
 * configuration changes. The AI panel's visibility follows a stored setting at startup and then
 * live updates from a bus.
 */
package com.quaviza.home

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.adapter.DailyPickerAdapter
import com.quaviza.constant.StudyLevelConfig
import com.quaviza.entity.ArticleSimple
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RefreshRequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.quaviza.observa.RxStation
import com.quaviza.utils.SPUtil
import com.velviria.databinding.ActDailyPicksListBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class DailyPicksListAct : BaseActivity(), RecyclerRefreshLayout.SuperRefreshLayoutListener {
    lateinit var binding: ActDailyPicksListBinding
    lateinit var dailyPicksAdapter: DailyPickerAdapter
    /**
     * Counts pages from 1. Page 1 means the list is rebuilt, and higher pages add to it;
     * onLoadMore raises this before the request is sent.
     */
    var pageIndex = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActDailyPicksListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.refreshLayout.setSuperRefreshLayoutListener(this)
        binding.ivBack.setOnClickListener { finish() }
        // Portrait gets one card per row and landscape gets three per row; onConfigurationChanged
        // repeats the same choice.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.rcvChapter.layoutManager = LinearLayoutManager(this)
        } else {
            binding.rcvChapter.layoutManager = GridLayoutManager(this, 3)
        }
        dailyPicksAdapter = DailyPickerAdapter()
        binding.rcvChapter.adapter = dailyPicksAdapter

        // Tapping an item passes that article and the sort string "inputtime asc" to
        // ArticleManager, which updates the playing list.
        dailyPicksAdapter.setOnItemClickListener { adapter, holder, view, i ->
            ArticleManager.getAndUpdatePlayingList(dailyPicksAdapter.getItem(i), "inputtime asc")
        }

        // The setting defaults to true when it has never been stored, so the panel shows by
        // default.
        if (SPUtil.get("setting_keke_ai_enable", true)) {
            binding.layoutAiKeke.visibility = View.VISIBLE
        } else {
            binding.layoutAiKeke.visibility = View.GONE
        }
        RxStation.bus<Any>("setting_keke_ai_enable")
                .receive(object: RxStation.BuSubscriber<Any>() {
                    override fun onReceive(b: Any?) {
                        // The payload is cast to Boolean, so anything published on this key must
                        // be a Boolean.
                        if (b as Boolean) {
                            binding.layoutAiKeke.visibility = View.VISIBLE
                        } else {
                            binding.layoutAiKeke.visibility = View.GONE
                        }
                    }
                })

        // The first load runs with pageIndex still at 1.
        getData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Swapping the layout manager lays out the same adapter data again in the new column count
        // without fetching anything.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.rcvChapter.layoutManager = LinearLayoutManager(this)
        } else {
            binding.rcvChapter.layoutManager = GridLayoutManager(this, 3)
        }
        binding.rcvChapter.requestLayout()
    }

    private fun getData() {
        val obj = JsonObject()
        obj.addProperty("level", StudyLevelConfig.getInstance().level)
        obj.addProperty("PageIndex", pageIndex)
        // The page size is fixed at 20, and the level is read fresh on each request.
        obj.addProperty("PageSize", 20)
        JVolleyUtils.getInstance().send(
            "v9_news_getfeaturethedaylist", obj,
            object : RefreshRequestCallBack<List<ArticleSimple>>(binding.refreshLayout) {
                override fun onSuccess(info: ResponseInfo<List<ArticleSimple>>) {
                    super.onSuccess(info)
                    // The first argument is true only for page 1, which lets the adapter tell a
                    // refresh from an appended page.
                    dailyPicksAdapter.bindData(pageIndex == 1, info.result)
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // This undoes a failed load-more. For example, if pageIndex goes from 2 to 3
                    // and the request fails, it drops back to 2, so the next load-more asks for
                    // page 3 again. A failed refresh stays at 1.
                    if (!fromSuccess && pageIndex > 1) pageIndex--
                    binding.refreshLayout.onComplete()
                }
            })
    }

    override fun onRefreshing() {
        pageIndex = 1
        getData()
    }

    override fun onLoadMore() {
        pageIndex++
        getData()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(
                Intent(
                    context, DailyPicksListAct::class.java
                )
            )
        }
    }
}
