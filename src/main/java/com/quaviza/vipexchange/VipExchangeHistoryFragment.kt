/*
 * Shows one paged list of exchange history records in a pull-to-refresh list, filtered by the type
 * passed to newInstance. onCreateView reads that type, binds the adapter, registers this fragment
 * as the refresh listener and loads the first page. A refresh resets pageIndex to 1 and a
 * load-more raises it, and both then call getData. getData posts the page number, a page size of
 * 20 and the type. On success it replaces or appends rows and switches between the list and the
 * empty-state view.
 */
package com.quaviza.vipexchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.quaviza.vipexchange.entity.VipExchangeHistoryEntity
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.vipexchange.adapter.VipExchangeHistoryAdapter
import com.velviria.databinding.FragmentRefreshListBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class VipExchangeHistoryFragment : BaseFragment(), RecyclerRefreshLayout.SuperRefreshLayoutListener {
    private lateinit var binding: FragmentRefreshListBinding
    private var type: Int = 0
    private var pageIndex = 1
    private val historyAdapter = VipExchangeHistoryAdapter()

    companion object {
        fun newInstance(type: Int = 0): VipExchangeHistoryFragment {
            val args = Bundle()
            // The key matches the one onCreateView reads, so a fragment created without arguments
            // keeps type 0.
            args.putInt("type", type)
            val fragment = VipExchangeHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            type = it.getInt("type")
        }
        binding = FragmentRefreshListBinding.inflate(inflater)
        binding.recyclerView.adapter = historyAdapter
        binding.srLayout.setSuperRefreshLayoutListener(this)
        binding.tvNoData.text="暂无记录"
        getData()
        return binding.root
    }

    private fun getData() {
        binding.srLayout.isRefreshing = true
        val obj = JsonObject()
        obj.addProperty("PageIndex", pageIndex)
        obj.addProperty("PageSize", 20)
        obj.addProperty("type", type)
        JVolleyUtils.getInstance().send("customer_getvcardloglist", obj, object : RequestCallBack<List<VipExchangeHistoryEntity>>() {
            override fun onSuccess(info: ResponseInfo<List<VipExchangeHistoryEntity>>?) {
                // A null response or result changes nothing here, but onFinish still stops the
                // spinner.
                val datas = info?.result ?: return
                // Page 1 replaces the adapter's rows and any later page appends to them.
                historyAdapter.bindData(pageIndex == 1, datas)
                // A full page of 20 means more rows may exist; a short page, say 13 rows, turns
                // load-more off.
                binding.srLayout.setCanLoadMore(datas.size == 20)
                // The check uses the adapter's whole list, not this page, so an empty later page
                // keeps the earlier rows visible.
                binding.layoutNoData.visibility = if (historyAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                binding.srLayout.visibility = if (historyAdapter.dataList.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                // When a later page fails, this undoes the increment from onLoadMore so the next
                // load-more asks for the same page again; page 1 is never lowered.
                if (!fromSuccess && pageIndex > 1) pageIndex--
                binding.srLayout.onComplete()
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
}
