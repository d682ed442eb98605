/*
 * Shows a refreshable list of share tasks from the customer_getshareactionitems request and sends
 * the user to a WeChat mini program when they take one. onCreate wires the views and makes the
 * first getData call. Each successful response replaces the adapter's rows and overwrites guideUrl
 * and miniUrl. The header links and every row's take button read those two fields at click time,
 * so taps made before the first response see the initial values.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.ShareGetVipEntity
import com.quaviza.entity.ShareGetVipItem
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.utils.StatusBarUtil
import com.quaviza.utils.WXMiniProgramUtils
import com.velviria.R
import com.velviria.databinding.ActShareGetVipBinding
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout

class ShareToGetVipAct : BaseActivity() {
    private lateinit var binding: ActShareGetVipBinding
    private lateinit var itemAdapter: ItemAdapter

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ShareToGetVipAct::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActShareGetVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            backBtn.setOnClickListener { finish() }
            // Both lambdas read guideUrl and miniUrl when tapped, not when registered, so they
            // always use the values from the latest successful response.
            tvRight.setOnClickListener { BaseWebActivity.launch(context, guideUrl) }
            tvAdd.setOnClickListener { WXMiniProgramUtils.openMiniApp(context, miniUrl)}
            recyclerView.layoutManager = LinearLayoutManager(this@ShareToGetVipAct)
            itemAdapter = ItemAdapter()
            itemAdapter.setOnItemClickListener { holder, t, view, i -> itemAdapter.getItem(i) }
            recyclerView.adapter = itemAdapter
            srLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
                // Pull-to-refresh reruns the same request. onLoadMore does nothing, so the list is
                // only ever one page.
                override fun onRefreshing() = getData()
                override fun onLoadMore() {}
            })
            getData()
        }
    }

    /**
     * Only getData's onSuccess writes these fields.
     */
    private var guideUrl = ""
    private var miniUrl = ""
    private fun getData() {
        JVolleyUtils.getInstance().send(
                "customer_getshareactionitems",
                object : RequestCallBack<ShareGetVipEntity>() {
                    override fun onSuccess(info: ResponseInfo<ShareGetVipEntity>) {
                        // The refresh indicator is stopped on both success and failure, so it does
                        // not stay spinning after a request ends.
                        binding.srLayout.setRefreshing(false)
                        // sortedBy returns a new list in ascending rank order. The sort is stable,
                        // so items with equal rank keep their server order, for example ranks 2,
                        // 1, 2 become 1, 2, 2 with the two 2s in their original order.
                        itemAdapter.bindData(true, info.result.lists.sortedBy { it.rank })
                        guideUrl = info.result.guideUrl
                        miniUrl = info.result.miniUrl
                    }

                    // A failed request leaves the current rows and URLs as they were.
                    override fun onFailure(uError: UltimateError?) {
                        binding.srLayout.setRefreshing(false)
                    }
                })
    }

    /**
     * Sends a JSON body of the form {"id": id} for the tapped item and ignores the response.
     */
    private fun addClick(id: Int) {
        val obj = JsonObject()
        obj.addProperty("id", id)
        JVolleyUtils.getInstance().send("customer_getshareactionitems", obj, object : RequestCallBack<JsonElement>() {
            override fun onSuccess(info: ResponseInfo<JsonElement>) {
            }

        })
    }

    /**
     * Binds each ShareGetVipItem into an item_share_get_vip row: the logo image, title, subtitle
     * as the reward text and share_intro as the detail text.
     */
    private inner class ItemAdapter : BaseArrayRecyclerAdapter<ShareGetVipItem>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: ShareGetVipItem, position: Int) {
            val ivLogo = holder.obtainView(R.id.ivLogo) as ImageView
            val tvName = holder.obtainView(R.id.tvName) as TextView
            val tvTake = holder.obtainView(R.id.tvTake) as TextView
            val tvReward = holder.obtainView(R.id.tvReward) as TextView
            val tvDetail = holder.obtainView(R.id.tvDetail) as TextView
            Images.getInstance().display(item.logo, ivLogo)
            tvName.text = item.title
            tvReward.text = item.subtitle
            tvDetail.text = item.share_intro
            // The item id is reported first, then the mini program opens. Every row opens the same
            // miniUrl, so only the id sent differs between rows.
            tvTake.setOnClickListener {
                addClick(item.id)
                WXMiniProgramUtils.openMiniApp(context, miniUrl)
            }
        }

        override fun bindView(viewtype: Int): Int = R.layout.item_share_get_vip
    }
}
