/*
 * Opens a screen that fetches one home payload on creation and puts its banner, today and category
 * sections into a single list for the adapter. Pull-to-refresh and load-more do not refetch that
 * payload. They set the adapter's pageIndex and ask the adapter to fetch, so paging state lives in
 * the adapter.
 */
package com.quaviza.jingjiang

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaviza.activity.BaseActivity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RefreshRequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.jingjiang.adapter.JingtingHomeAdapter
import com.quaviza.jingjiang.entity.JingtingHomeData
import com.velviria.databinding.ActJingjiangHomeBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class JingjiangHomeAct : BaseActivity(), RecyclerRefreshLayout.SuperRefreshLayoutListener {

    private lateinit var binding: ActJingjiangHomeBinding

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, JingjiangHomeAct::class.java))
        }
    }

    private val homeAdapter = JingtingHomeAdapter()
    /**
     * Holds one entry per section that is present, in banner, today, category order. A missing
     * section is skipped, so the list has 0 to 3 entries.
     */
    private val dataList = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActJingjiangHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.refresh.setSuperRefreshLayoutListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this);
        homeAdapter.refresh = binding.refresh
        binding.recyclerView.adapter = homeAdapter
        getHomeData()
    }

    private fun getHomeData() {
        JVolleyUtils.getInstance().send("v9_news_getkeypointindex",
            object : RefreshRequestCallBack<JingtingHomeData?>(binding.refresh) {
                override fun onSuccess(responseInfo: ResponseInfo<JingtingHomeData?>?) {
                    super.onSuccess(responseInfo)
                    // Each section goes in as one whole object, not spread into rows, so the
                    // adapter gets one item per section.
                    responseInfo?.result?.banner_list?.let {
                        dataList.add(it)
                    }
                    responseInfo?.result?.today_list?.let {
                        dataList.add(it)
                    }
                    responseInfo?.result?.cate_list?.let {
                        dataList.add(it)
                    }
                    homeAdapter.bindData(true, dataList)
                }
            })
    }

    override fun onRefreshing() {
        // Set to 1 before getDataCatId so that the adapter's fetch starts from the first page.
        homeAdapter.pageIndex = 1
        homeAdapter.getDataCatId()
    }

    override fun onLoadMore() {
        // Raised before the fetch, for example from 1 to 2, so the adapter asks for the next page.
        // This method does not lower it again if that request fails.
        homeAdapter.pageIndex++
        homeAdapter.getDataCatId()
    }

    override fun isLightStatusBar() = true
}
