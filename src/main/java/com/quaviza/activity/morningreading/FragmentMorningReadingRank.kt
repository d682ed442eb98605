/*
 * Shows one paged ranking, chosen by read_type and period, and passes the user's own rank to the
 * hosting activity. onViewCreated reads both arguments, hands them to the adapter and loads the
 * first page. Refresh resets pageIndex to 1 and load-more increments it before getRankList runs
 * again. Each response's lists replace the adapter data on page 1 and are appended on later pages.
 */
package com.quaviza.activity.morningreading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.activity.morningreading.adapter.MorningReadingRankAdapter
import com.quaviza.activity.morningreading.entity.ReadingRank
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.databinding.FragmentMorningReadingListBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class FragmentMorningReadingRank : BaseFragment(), RecyclerRefreshLayout.SuperRefreshLayoutListener {
    private var binding: FragmentMorningReadingListBinding? = null
    private lateinit var adapter: MorningReadingRankAdapter
    private var pageIndex = 1
    private var read_type = 1
    private var period = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMorningReadingListBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing period argument falls back to 0; period goes both into the adapter and into
        // every request.
        period = arguments?.getInt("period") ?: 0
        read_type = arguments?.getInt("read_type")!!
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.refresh?.setSuperRefreshLayoutListener(this)
        adapter = MorningReadingRankAdapter(period)
        adapter.type = read_type
        binding?.recyclerView?.adapter = adapter
        getRankList()
    }

    private fun getRankList() {
        binding?.refresh?.isRefreshing = true
        val jsonObject = JsonObject()
        jsonObject.addProperty("PageIndex", pageIndex)
        jsonObject.addProperty("PageSize", 20)
        jsonObject.addProperty("period", period)
        JVolleyUtils.getInstance()
            .send(
                if (read_type == 1) "v9_news_morningreadingsignsort" else "v9_news_morningreadingdrillsort",
                jsonObject,
                object : RequestCallBack<ReadingRank>() {
                    override fun onSuccess(info: ResponseInfo<ReadingRank>?) {
                        val entity =
                            info?.result ?: return
                        adapter.bindData(pageIndex == 1, entity.lists)
                        // More pages are offered only after a full page of 20 rows; a page of 13
                        // rows turns load-more off.
                        binding?.refresh?.setCanLoadMore(entity.lists.size == 20)
                        adapter.setState(
                            if (binding?.refresh?.mHasMore == true) 2 else 1,
                            true
                        )
                        (activity as? MorningReadingRankActivity)
                            ?.mySort(read_type, entity.my_sort)
                    }

                    override fun onFinish(fromSuccess: Boolean) {
                        super.onFinish(fromSuccess)
                        // The spinner stops whether or not the request succeeded, and pageIndex is
                        // left as it is.
                        binding?.refresh?.onComplete()
                    }
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so that the null-safe accesses in the callbacks skip views that no longer
        // exist.
        binding = null
    }

    override fun onRefreshing() {
        pageIndex = 1
        getRankList()
    }

    override fun onLoadMore() {
        pageIndex++
        getRankList()
    }

    companion object {
        fun newInstance(type: Int, period: Int): FragmentMorningReadingRank {
            val bundle = Bundle()
            val articlesFragment = FragmentMorningReadingRank()
            articlesFragment.arguments = bundle
            // These keys match the ones read back in onViewCreated.
            bundle.putInt("read_type", type)
            bundle.putInt("period", period)
            return articlesFragment
        }
    }
}
