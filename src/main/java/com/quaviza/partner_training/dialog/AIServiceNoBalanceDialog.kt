/*
 * Shows a centered dialog for a user whose AI training balance has run out, with actions chosen by
 * the VIP flag on BaseApplication. Users who are not VIP get one button that opens VipHomeAct. VIP
 * users get two buttons that run the caller's funcFinish or funcReport callback and then dismiss.
 * onCreate styles the window, wires the buttons and finally requests the time allowance for each
 * user tier, which it writes into tv3.
 */
package com.quaviza.partner_training.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonElement
import com.quaviza.BaseApplication
import com.quaviza.activity.VipHomeAct
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.toPx
import com.velviria.databinding.DialogAiPartnerTrainingNoBalanceBinding

/**
 * funcFinish and funcReport are invoked only in the VIP branch of onCreate.
 */
class AIServiceNoBalanceDialog(
    private val c: Context,
    private val funcFinish: () -> Unit,
    private val funcReport: () -> Unit,
): Dialog(c) {
    private lateinit var binding: DialogAiPartnerTrainingNoBalanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DialogAiPartnerTrainingNoBalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = this.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is 80% of the screen width taken from system resources, so a 1080 px wide
            // screen gives an 864 px dialog.
            window.attributes.width = (Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt()
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            val drawable = GradientDrawable()
            // The eight values are an x and a y radius for each of the four corners, all 12
            // converted to pixels.
            drawable.cornerRadii=floatArrayOf(12.toPx().toFloat(),12.toPx().toFloat(),12.toPx().toFloat(),12.toPx().toFloat(),
                12.toPx().toFloat(),12.toPx().toFloat(),12.toPx().toFloat(),12.toPx().toFloat())
            // Two colors form a gradient that runs top to bottom under GradientDrawable's default
            // orientation.
            drawable.colors=intArrayOf(0xFFFAFFF1.toInt(),0xFFD9F3FB.toInt())
            drawable.gradientType=GradientDrawable.RECTANGLE
            window.setBackgroundDrawable(drawable)
        }
        // Any nonzero isVip is treated as VIP.
        if (BaseApplication.getInstance().isVip!=0) {
            binding.tvBuy.visibility=View.VISIBLE
            binding.spacer.visibility=View.VISIBLE
            binding.tvBuy.text="直接结束"
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            binding.tvBuy.setOnClickListener { funcFinish() ;dismiss() }
            binding.tvBuy2.text="查看报告"
            binding.tvBuy2.setOnClickListener { funcReport();dismiss() }
        } else {
            binding.tvBuy.visibility = View.GONE
            binding.spacer.visibility=View.GONE
            binding.tvBuy2.text = "开通白金会员"
            binding.tvBuy2.setOnClickListener {
                VipHomeAct.launch(c)
                this.dismiss()
            }
        }

        binding.ivClose.setOnClickListener { this.dismiss() }

        // Gives tvBuy an outline with a transparent fill and a blue stroke; it is applied even in
        // the branch where tvBuy is hidden.
        binding.tvBuy.background = GradientDrawable().apply {
            cornerRadii = floatArrayOf(
                12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(),
                12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat()
            )
            setStroke(1.toPx(),0xFF0080FF.toInt())
            setColor(Color.TRANSPARENT)
        }
        // Called last, so binding is already initialized when the response handler writes to tv3.
        getRemainTime()
    }

    private fun getRemainTime() {
        JVolleyUtils.getInstance().send("keke_ai_gettraincustomertime",object: RequestCallBack<JsonElement>(){
            override fun onSuccess(responseInfo: ResponseInfo<JsonElement>) {
                // Assumes the result is a JSON object with every field read below; if a field is
                // missing, get returns null and asInt throws.
                val result=responseInfo.result.asJsonObject
                val total=result.get("total_time").asInt
                val used=result.get("used_time").asInt
                val common=result.get("common_time").asInt
                val vip=result.get("member_time").asInt
                // Integer division by 60 gives the minutes shown and drops any remainder, so 1830
                // becomes 30.
                binding.tv3.text="普通用户${common/60}分钟/天  普通VIP${vip/60}分钟/天"
            }
        })
    }
}
