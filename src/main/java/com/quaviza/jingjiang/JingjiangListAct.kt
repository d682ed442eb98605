package com.quaviza.jingjiang

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RefreshRequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.jingjiang.adapter.TodayListAdapter
import com.quaviza.manager.ArticleManager
import com.velviria.databinding.ActJingjiangHomeBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class JingjiangListAct : BaseActivity(), RecyclerRefreshLayout.SuperRefreshLayoutListener {

    private lateinit var binding: ActJingjiangHomeBinding

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, JingjiangListAct::class.java))
        }
    }

    private val todayAdapter = TodayListAdapter()
    private var pageIndex = 1
    private var requestIndex = 1

    /**
     * Reuses the home screen's layout, only retitled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActJingjiangHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = "今日更新"
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.refresh.setSuperRefreshLayoutListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this);
        binding.recyclerView.adapter = todayAdapter
        todayAdapter.setOnItemClickListener { adapter, holder, view, position ->
            val item = (adapter as TodayListAdapter).getItem(position)
            ArticleManager.enterAD(this, item.toChannel())
        }
        getDataCatId()
    }

    /**
     * Requests page requestIndex, 20 items per page. Both refresh and load-more set requestIndex before
     * calling this; pageIndex follows it only once the page has arrived.
     */
    private fun getDataCatId() {
        val page = requestIndex
        val params = JsonObject()
        params.addProperty("PageIndex", page)
        params.addProperty("PageSize", 20)
        JVolleyUtils.getInstance().send("v9_news_getkeypointarticlelist", params,
            object : RefreshRequestCallBack<List<ProgramDetailItem>?>(binding.refresh) {
                override fun onSuccess(responseInfo: ResponseInfo<List<ProgramDetailItem>?>?) {
                    super.onSuccess(responseInfo)
                    // The result is a list of ProgramDetailItem. A missing result passes
                    // null on. pageIndex == 1 is read when the response arrives, so page 1
                    // replaces the list and later pages append.
                    val list = responseInfo?.result as List<ProgramDetailItem>?
                    pageIndex = page
                    todayAdapter.bindData(pageIndex == 1, list)
                }
            })
    }

    override fun onRefreshing() {
        pageIndex = 1
        requestIndex = 1
        getDataCatId()
    }

    /**
     * The next page number is set before the request so that it is sent.
     */
    override fun onLoadMore() {
        requestIndex = pageIndex + 1
        getDataCatId()
    }

    override fun isLightStatusBar() = true
}
