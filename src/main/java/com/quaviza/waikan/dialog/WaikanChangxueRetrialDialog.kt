/*
 * Shows a centered upsell dialog offering a VIP purchase and, while allowed, a free trial of the
 * current article. The trial list is read from the open WaikanDetailAct when the dialog is
 * constructed. The cancel button either starts a trial request or just closes the dialog. A
 * successful request records the article on that activity, sets canUse and calls the listener's
 * leftClick.
 */
package com.quaviza.waikan.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.VipHomeAct
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.toPx
import com.quaviza.waikan.WaikanDetailAct
import com.velviria.R
import com.velviria.databinding.DialogDeleteWordTipBinding

class WaikanChangxueRetrialDialog(
    val c: Context,
    val price: Int,
    val newsId: Int = 0,
    private val btnClickListener: OnBtnClickListener? = null
) : Dialog(c) {

    private lateinit var binding: DialogDeleteWordTipBinding
    /**
     * Captured once when the dialog is created. It falls back to an empty list when no
     * WaikanDetailAct is found, and an empty list always allows a trial.
     */
    val retrialList = AppManager.getActivity(WaikanDetailAct::class.java)?.retrialList ?: kotlin.collections.ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDeleteWordTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            it.attributes.width = Resources.getSystem().displayMetrics.widthPixels - 48.toPx()
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Free trial is allowed for up to 3 articles, or again for one already tried
        val retrial = retrialList.size < 3 || retrialList.contains(newsId)

        with(binding) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f)
            tvTitle.text = "加入白金会员，畅听深度讲解内容"
            tvMsg.text = "加入可可白金会员，开启更多学习方法"
            tvMsg.visibility = View.GONE
            // dismiss runs on every tap; retrial() runs only when a trial is allowed.
            tvCancel.setOnClickListener { if (retrial) retrial();dismiss() }
            if (retrial) {
                val str = "试用（${retrialList.size}/3篇）"
                // The span starts at index 2, so the count part, such as "（1/3篇）" for one used
                // trial, gets the common color and the smaller size.
                tvCancel.text = SpannableUtils.setTextForegroundAndSize(str, 2, str.length, BaseApplication.getThemeColor(R.color.skin_text_color_common), 12.toPx())
            } else {
                tvCancel.text = "我再想想"
            }
            tvOk.text = "立即购买"
            // Dismisses first, then notifies the listener and opens the VIP screen.
            tvOk.setOnClickListener {
                dismiss()
                btnClickListener?.rightClick()
                VipHomeAct.launch(c, 2)
            }
            checkBox.visibility = View.GONE
        }
    }

    /**
     * Posts the article id with jump_type 1. On success the id is added to the activity's list
     * only if retrialList lacks it, so leftClick fires only for an id not already recorded there.
     */
    private fun retrial() {
        val jo = JsonObject()
        jo.addProperty("news_id", newsId)
        jo.addProperty("jump_type", 1)
        JVolleyUtils.getInstance()
            .send("v9_news_setusermagazinefreeinfo", jo, object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>) {
                    if (!retrialList.contains(newsId)) {
                        AppManager.getActivity(WaikanDetailAct::class.java)?.retrialList?.add(newsId)
                        AppManager.getActivity(WaikanDetailAct::class.java)?.canUse = true
                        btnClickListener?.leftClick()
                    }
                }
            })
    }

    interface OnBtnClickListener {
        fun leftClick()
        /**
         * Has an empty default body, so implementers need to supply only leftClick.
         */
        fun rightClick() {}
    }
}
