/*
 * Shows a paged morning-reading list for one read_type and plays a tapped entry. Refresh and
 * load-more callbacks from the refresh layout set pageIndex and then call getListData. That
 * request posts catid, the page index, a page size of 20 and read_type to
 * v9_news_morningreadinglist. A result for page 1 replaces the adapter's data, and any later page
 * is appended. A tap rebuilds the player's media queue from the listed entries before it opens the
 * tapped one.
 */
package com.quaviza.activity.morningreading

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.morningreading.adapter.MorningReadingListAdapter
import com.quaviza.activity.morningreading.entity.MorningReadingEntity
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.velviria.databinding.FragmentMorningReadingListBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class FragmentMorningReadingList : BaseFragment(),
    RecyclerRefreshLayout.SuperRefreshLayoutListener,
    BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Held only between onCreateView and onDestroyView; every later use goes through ?. so a
     * response that arrives after the view is gone skips the view updates.
     */
    private var binding: FragmentMorningReadingListBinding? = null
    /**
     * One-based page number shared by the refresh, load-more and request callbacks; it also
     * decides whether an arriving page replaces the data or is appended.
     */
    private var pageIndex = 1
    private var read_type = 0
    private lateinit var adapter: MorningReadingListAdapter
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
        // Read from the argument written by newInstance and sent with every list request.
        read_type = arguments?.getInt("read_type")!!
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.refresh?.setSuperRefreshLayoutListener(this)
        adapter = MorningReadingListAdapter()
        binding?.recyclerView?.adapter = adapter
        adapter.setOnItemClickListener(this)
        getListData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onRefreshing() {
        pageIndex = 1
        getListData()
    }

    override fun onLoadMore() {
        pageIndex++
        getListData()
    }

    private fun getListData() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("catid", 17659)
        jsonObject.addProperty("PageIndex", pageIndex)
        jsonObject.addProperty("PageSize", 20)
        jsonObject.addProperty("read_type", read_type)
        binding?.refresh?.isRefreshing = true
        JVolleyUtils.getInstance()
            .send("v9_news_morningreadinglist", jsonObject,
                object : RequestCallBack<List<MorningReadingEntity>>() {
                    override fun onSuccess(info: ResponseInfo<List<MorningReadingEntity>>?) {
                        // A missing result leaves the list untouched.
                        val entities = info?.result ?: return
                        adapter.bindData(
                            pageIndex == 1,
                            entities
                        )
                        // Load-more stays enabled as long as a page brings any items; an empty
                        // page, say page 4 returning zero entries, turns it off.
                        binding?.refresh?.setCanLoadMore(entities.isNotEmpty())
                        // The adapter state is 2 when the layout's mHasMore flag is true and 1
                        // otherwise.
                        adapter.setState(
                            if (binding?.refresh?.mHasMore == true) 2 else 1,
                            true
                        )
                    }

                    override fun onFinish(fromSuccess: Boolean) {
                        super.onFinish(fromSuccess)
                        // A failed load-more undoes its increment, so the next attempt asks for
                        // the same page: if page 3 fails, pageIndex drops back to 2 and the next
                        // load-more requests 3 again. A failed first page stays at 1.
                        if (!fromSuccess && pageIndex > 1) pageIndex--
                        binding?.refresh?.onComplete()
                    }
                })
    }

    override fun onItemClick(
        adapter: BaseRecyclerAdapter<*>?,
        holder: BaseRecyclerAdapter.ViewHolder?,
        view: View?,
        position: Int
    ) {
        val listAdapter = adapter as MorningReadingListAdapter
        val entity = listAdapter.getItem(position)
        // Entries without an id are not opened.
        if (TextUtils.isEmpty(entity.id)) return
        val channel = entity.toChannel()
        val mediaQueue = BaseApplication.getInstance().player.mediaQueue
        // The queue gets every listed entry that has an id, in list order, before the tapped
        // channel is opened.
        mediaQueue.update(listAdapter.dataList
            .filter { !TextUtils.isEmpty(it.id) }
            .map { it.toChannel() })
        ArticleManager.enterAD(context, channel)
    }

    companion object {
        fun newInstance(type: Int): FragmentMorningReadingList {
            val bundle = Bundle()
            bundle.putInt("read_type", type)
            val articlesFragment = FragmentMorningReadingList()
            articlesFragment.arguments = bundle
            bundle.putInt("type", type)
            return articlesFragment
        }
    }
}
