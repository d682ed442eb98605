/*
 * Shows a guide screen with a refreshable list laid out like the share-task list, using its own
 * binding and row layout. The customer_getshareactionitems request is sent once when the screen
 * opens and again on each pull-to-refresh, and its result is typed as a list of ShareGetVipEntity.
 * On failure the screen stops the refresh indicator and shows the error message as a toast.
 * ItemAdapter fills each row from a ShareGetVipItem.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.ShareGetVipEntity
import com.quaviza.entity.ShareGetVipItem
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActShareGetVipGuideBinding
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout

import java.util.ArrayList

class ShareToGetVipGuideAct : BaseActivity() {

    private lateinit var binding: ActShareGetVipGuideBinding
    private lateinit var itemAdapter: ItemAdapter

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ShareToGetVipGuideAct::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActShareGetVipGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.apply {
            backBtn.setOnClickListener { finish() }

            recyclerView.layoutManager = LinearLayoutManager(this@ShareToGetVipGuideAct)
            itemAdapter = ItemAdapter()
            itemAdapter.setOnItemClickListener { _, _, _, _ -> }
            recyclerView.adapter = itemAdapter
            srLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
                // Refresh reruns getData. onLoadMore is empty, so there is no paging.
                override fun onRefreshing() = getData()
                override fun onLoadMore() {}
            })
            getData()
        }
    }

    private fun getData() {
        JVolleyUtils.getInstance().send(
                "customer_getshareactionitems",
                object : RequestCallBack<ArrayList<ShareGetVipEntity>>() {
                    override fun onSuccess(info: ResponseInfo<ArrayList<ShareGetVipEntity>>?) {
                    }

                    // uError is nullable, so when it is null the safe call passes null to
                    // showToast.
                    override fun onFailure(uError: UltimateError?) {
                        binding.srLayout.setRefreshing(false)
                        showToast(uError?.message)
                    }

                })
    }

    /**
     * Maps each ShareGetVipItem onto a row: the logo image, title as the name, subtitle as the
     * reward text and share_intro as the detail text.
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
            tvTake.setOnClickListener {

            }
        }

        /**
         * The row layout is item_share_get_vip_guide, separate from the one used on the share-task
         * screen.
         */
        override fun bindView(viewtype: Int): Int = R.layout.item_share_get_vip_guide
    }
}
