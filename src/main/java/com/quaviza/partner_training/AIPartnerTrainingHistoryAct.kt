/*
 * Shows a paged list of AI partner training history records fetched from the server, and opens the
 * result screen for a record when it is tapped. onCreate builds the themed view, wires the adapter
 * and the refresh/load-more listener, then requests the first page. pageIndex is the shared state:
 * refresh sets it to 1, load more increments it, and getHistory sends it with a fixed page size of
 * 20. The response tells the adapter whether it is the first page, and onFinish stops the refresh
 * indicator and toggles the empty view.
 */
package com.quaviza.partner_training

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.partner_training.adapter.AIPartnerTrainingHistoryAdapter
import com.quaviza.partner_training.entity.AITrainingHistory
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.StatusBarUtil
import com.velviria.databinding.ActAiPartnerTrainingHistoryBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class AIPartnerTrainingHistoryAct : BaseActivity() {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, AIPartnerTrainingHistoryAct::class.java))
        }
    }

    /**
     * 1-based page number sent as PageIndex; it is read again inside the response callback.
     */
    private var pageIndex: Int = 1
    private lateinit var historyAdapter: AIPartnerTrainingHistoryAdapter
    private lateinit var binding: ActAiPartnerTrainingHistoryBinding
    private var localPlayer: LocalPlayer? = null
    /**
     * Read once when the activity is constructed, so a mode change takes effect only for a new
     * instance.
     */
    private val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActAiPartnerTrainingHistoryBinding.inflate(layoutInflater)
        // In night mode both gradient stops are 0xff111111, so the background is flat; in day mode
        // it blends two light colours.
        binding.root.background = run {
            val drawableGradient = GradientDrawable()
            drawableGradient.setColors(
                intArrayOf(
                    if (night) 0xff111111.toInt() else 0xfff0fbf6.toInt(),
                    if (!night) 0xffe6f2ff.toInt() else 0xff111111.toInt(),
                )
            )
            drawableGradient.gradientType = GradientDrawable.LINEAR_GRADIENT
            drawableGradient
        }
        setContentView(binding.root)
        binding.tvTitle.setTextColor(if (night) -0x1 else -0xd9d6d4)
        binding.ivBack.setOnClickListener { finish() }
        initPlayer()
        historyAdapter = AIPartnerTrainingHistoryAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = historyAdapter
        // Opens the result screen keyed by the tapped record's log_id.
        historyAdapter.setOnItemClickListener { adapter, holder, view, position ->
            val item = historyAdapter.getItem(position)
            AIPartnerTrainingResultAct.launch(this, item.log_id)
        }
        binding.srLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                pageIndex = 1
                getHistory()
            }

            // The page number is advanced before the request, so the request for page 2 is sent
            // with PageIndex 2.
            override fun onLoadMore() {
                pageIndex++
                getHistory()
            }

        })
        // First load runs with pageIndex still at its initial value of 1.
        getHistory()
    }

    private fun getHistory() {
        val jObject = JsonObject()
        jObject.addProperty("PageIndex", pageIndex)
        jObject.addProperty("PageSize", 20)
        JVolleyUtils.getInstance()
            .send("keke_ai_gettraintestlist", jObject, object : RequestCallBack<MutableList<AITrainingHistory>?>() {
                override fun onSuccess(info: ResponseInfo<MutableList<AITrainingHistory>?>) {
                    @Suppress("UNCHECKED_CAST")
                    val result = info.result as MutableList<AITrainingHistory>
                    // The first argument is true only for page 1, e.g. after a refresh, and false
                    // for every load-more page.
                    historyAdapter.bindData(pageIndex == 1, result)
                }

                // Runs with a fromSuccess flag, and the steps below do not depend on it.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    binding.srLayout.isRefreshing = false
                    // The no-data view appears only when the adapter holds no items, e.g. when
                    // page 1 comes back as an empty list.
                    binding.tvNoData.visibility = if (historyAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                }

            })
    }

    /**
     * Built on the application instance rather than this activity.
     */
    private fun initPlayer() {
        localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
    }

}
