/*
 * Binds each outer item to its own refreshable, paged list of dictation records, using the item's
 * position to tell the host activity's loadData which records to fetch. Each bind builds a new
 * inner adapter, a page counter and one callback. Pull-to-refresh, load-more and a bus event all
 * send their results through that callback into the same inner list. Page 1 results also go to the
 * activity header through setHeadData, and after every request the empty view and the list swap
 * visibility.
 */
package com.quaviza.activity.paper.dictation.adapter

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.activity.UserHomeActivity
import com.quaviza.activity.paper.dictation.DictationHomeActivity
import com.quaviza.activity.paper.dictation.entity.DictationRecordEntity
import com.quaviza.activity.paper.dictation.entity.DictationRecordListEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.http.RefreshRequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.observa.RxStation
import com.velviria.R
import com.evbedor.lib.widget.RecyclerRefreshLayout
import kotlinx.coroutines.runBlocking
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Each adapter item is a whole list of records, not one record, and c both runs the requests and
 * shows the header.
 */
class DictationRecordListAdapter(val c: DictationHomeActivity) : BaseArrayRecyclerAdapter<List<DictationRecordEntity>>() {
    // One bus subscription per item view: a rebind replaces it, and all end when the screen is destroyed.
    private val subscriptions = CompositeSubscription()

    init {
        c.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) subscriptions.clear() })
    }

    /**
     * Every item uses the same refresh-list layout whatever the view type.
     */
    override fun bindView(viewType: Int): Int {
        return R.layout.fragment_refresh_list
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: List<DictationRecordEntity>, position: Int) {
        val recyclerRefreshLayout = holder.obtainView<RecyclerRefreshLayout>(R.id.sr_layout)
        val mRecyclerView = holder.obtainView<RecyclerView>(R.id.recycler_view)
        val parent = holder.obtainView<View>(R.id.layout_no_data)
        val textView = holder.obtainView<TextView>(R.id.tv_no_data)
        textView.text = "暂无记录"
        runBlocking { }
        // A new inner adapter on every bind keeps a recycled item view from showing rows of the
        // position it held before.
        val adapter = DictationRecordAdapter()
        mRecyclerView.layoutManager = LinearLayoutManager(c)
        mRecyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, view, position1 ->
            val record = adapter.getItem(position1)
            UserHomeActivity.launch(view.context, record.user_id.toLong())
        }
        // Shared by the refresh, load-more and bus handlers below; a bus-triggered reload restarts
        // from page 1.
        var pageIndex = 1
        // One callback serves refresh, load-more and bus reloads, and it reads pageIndex when the
        // reply arrives, not when the request was sent.
        val requestCallBack : RefreshRequestCallBack<DictationRecordListEntity> = object : RefreshRequestCallBack<DictationRecordListEntity>(recyclerRefreshLayout) {
            override fun onSuccess(info: ResponseInfo<DictationRecordListEntity>?) {
                super.onSuccess(info)
                if (info != null) {
                    val list: List<DictationRecordEntity> = info.result.list
                    // Exactly 20 rows enables load-more; 0 to 19 rows disables it, so a short page
                    // is treated as the last.
                    recyclerRefreshLayout.setCanLoadMore(list.size == 20)
                    // The first argument is true only for page 1, so a refresh or bus reload hands
                    // over its rows flagged as first, and later pages do not.
                    adapter.bindData(pageIndex == 1, list)
                    if (pageIndex == 1) c.setHeadData(info.result)
                }
            }

            // Runs after both success and failure, so a failed first load with no rows still shows
            // the empty view.
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                parent.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                recyclerRefreshLayout.visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        recyclerRefreshLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                pageIndex = 1
                c.loadData(pageIndex, position, requestCallBack)
            }

            override fun onLoadMore() {
                // The counter advances before the request, so the second page requested is 2.
                pageIndex++
                c.loadData(pageIndex, position, requestCallBack)
            }
        })
        // Every bind starts this item at page 1.
        c.loadData(pageIndex, position, requestCallBack)
        (holder.itemView.tag as? Subscription)?.let { subscriptions.remove(it) }
        holder.itemView.tag = RxStation.bus<String>("text_read_articlepaperwriteindex")
                .receive(object : RxStation.BuSubscriber<String>() {
                    override fun onReceive(key: String) {
                        // Only this key triggers a reload, which goes back to page 1 and so
                        // replaces the inner list and the header.
                        if ("text_read_articlepaperwriteindex" == key) {
                            pageIndex = 1
                            c.loadData(pageIndex, position, requestCallBack)
                        }
                    }
                }).also { subscriptions.add(it) }
    }
}
