/*
 * Fetches the VIP area index with a single request and fills a two-column grid with its
 * american_list, reloading through the same getData on first open and on pull-to-refresh. The
 * adapter is created with the activity and bound to the RecyclerView in onCreate. Taps read the
 * tapped entry from that adapter to open its category screen.
 */
package com.quaviza.USTV

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.quaviza.activity.BaseActivity
import com.quaviza.entity.HomeFragVipEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.databinding.ActUsTvEnglishBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

/**
 * "美国原音电视台" home: every American TV programme of the VIP area index in a two-column grid; a
 * tap opens the programme's USTVCategoryHomeAct.
 */
class USTVHomeAct : BaseActivity() {

    private lateinit var binding: ActUsTvEnglishBinding
    private val adapter = USTVHomeAdapter()

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, USTVHomeAct::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActUsTvEnglishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = "美国原音电视台"
        binding.ivBack.setOnClickListener { finish() }
        binding.ivSearch.visibility = View.GONE
        binding.rcvCategory.layoutManager = GridLayoutManager(this, 2)
        binding.rcvCategory.adapter = adapter
        // The category id is passed as a string, together with the entry's type and dir_type and a
        // fixed false.
        adapter.setOnItemClickListener { _, _, _, position ->
            val menu = adapter.getItem(position)
            USTVCategoryHomeAct.launch(this, menu.catid.toString(), menu.type, menu.dir_type, false)
        }
        // The whole list comes in one response, so there is nothing to page.
        binding.srLayout.setCanLoadMore(false)
        binding.srLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                getData()
            }

            // Left empty because loading more is switched off above.
            override fun onLoadMore() {
            }
        })
        getData()
    }

    private fun getData() {
        JVolleyUtils.getInstance().send("personality_getvipareaindex", object : RequestCallBack<HomeFragVipEntity>() {
            override fun onSuccess(responseInfo: ResponseInfo<HomeFragVipEntity>) {
                // A null result leaves the grid as it was, so a failed refresh keeps the last list
                // on screen.
                responseInfo.result?.let { adapter.bindData(true, it.american_list) }
            }

            override fun onFinish(success: Boolean) {
                // The refresh indicator is stopped here, with the success flag ignored.
                binding.srLayout.onComplete()
            }
        })
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }
}
