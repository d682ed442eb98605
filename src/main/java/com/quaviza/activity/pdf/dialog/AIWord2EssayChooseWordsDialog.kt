/*
 * Shows a centered dialog that offers a choose-words action and two links to the VIP screen, and
 * fetches a free-usage count when it is created. onCreate inflates the binding, sizes the window,
 * wires the buttons and then calls getData. The request callback uses total_num and used_num to
 * pick which buttons are visible and to set the limit text. Each button runs its action and then
 * dismisses the dialog.
 */
package com.quaviza.activity.pdf.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.google.gson.JsonElement
import com.quaviza.BaseApplication
import com.quaviza.activity.VipHomeAct
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.SpannableUtils
import com.velviria.R
import com.velviria.databinding.DialogAiWord2EssayChooseWordsBinding

/**
 * chooseWords runs when the choose-word button is tapped, just before the dialog dismisses.
 */
class AIWord2EssayChooseWordsDialog(private val context: Context, val chooseWords:()->Unit) : Dialog(context) {

    /**
     * Assigned in onCreate; the getData callback writes to it, so getData must only run after
     * inflation.
     */
    private lateinit var binding: DialogAiWord2EssayChooseWordsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAiWord2EssayChooseWordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is 80% of the system display width, so a 1080 px screen gives 864 px.
            it.attributes.width = (Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt()
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.CENTER)
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.tvChooseWord.setOnClickListener {
            chooseWords()
            dismiss()
        }
        binding.tvVip.setOnClickListener {
            VipHomeAct.launch(context)
            dismiss()
        }
        // Only one of tvVip and tvVip2 is visible at a time, set by getData, but both open the
        // same VIP screen.
        binding.tvVip2.setOnClickListener {
            VipHomeAct.launch(context)
            dismiss()
        }
        getData()
    }

    private fun getData(){
        JVolleyUtils.getInstance().send("keke_ai_getwordessayfreenum", object : RequestCallBack<JsonElement>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(info: ResponseInfo<JsonElement?>) {
                // The result must be a JSON object with total_num and used_num; a null result
                // throws here because of !!.
                val asJsonObject = info.result!!.asJsonObject
                val totalNum = asJsonObject["total_num"].asInt
                val usedNum = asJsonObject["used_num"].asInt
                // The >= check also covers a used count above the total; with total 3 and used 3,
                // only tvVip2 stays visible.
                if(usedNum>=totalNum){
                    binding.tvChooseWord.visibility = View.GONE
                    binding.tvVip.visibility = View.GONE
                    binding.tvVip2.visibility = View.VISIBLE
                    binding.tvLimit.text = "试用次数已用尽，开通VIP生成无限制"
                }else{
                    binding.tvChooseWord.visibility = View.VISIBLE
                    binding.tvVip.visibility = View.VISIBLE
                    binding.tvVip2.visibility = View.GONE
                    // Remaining count is totalNum - usedNum, so 5 total and 2 used gives 3; the
                    // text and theme color are passed to SpannableUtils.setNumberColor.
                    binding.tvLimit.text = SpannableUtils.setNumberColor(BaseApplication.getThemeColor(R.color.blue_neutral), "您还可以生成 ${totalNum - usedNum} 篇短文 开通VIP生成无限制")
                }
            }
        })
    }
}
