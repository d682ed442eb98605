/*
 * Shows a centered prompt that offers the platinum VIP purchase. The scene dialog opens it when a
 * vip scene is chosen by a user without platinum. The window is sized and given a rounded gradient
 * background. The buy button opens VipHomeAct with argument 2 and closes the prompt, and the close
 * icon only closes it.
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
import android.view.WindowManager
import com.quaviza.activity.VipHomeAct
import com.quaviza.utils.toPx
import com.velviria.databinding.DialogAiPartnerTrainingNeedPlatinumVipBinding

class AIServiceNeedPlatinumVipDialog (private val c:Context) : Dialog(c) {
    private lateinit var binding: DialogAiPartnerTrainingNeedPlatinumVipBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAiPartnerTrainingNeedPlatinumVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = this.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is a fraction of the full system screen width: on a 1080px-wide screen it
            // is 864px, and the height wraps the content.
            window.attributes.width = (Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt()
            window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            val gradientDrawable=GradientDrawable()
            // All four corners are rounded 20dp, so the gradient set as the window background
            // forms the card's visible outline.
            gradientDrawable.cornerRadii=floatArrayOf(20.toPx().toFloat(),20.toPx().toFloat(),20.toPx().toFloat(),20.toPx().toFloat(),20.toPx().toFloat(),20.toPx().toFloat(),20.toPx().toFloat(),20.toPx().toFloat())
            gradientDrawable.colors=intArrayOf(0xFFFAFFF1.toInt(),0xFFD9F3FB.toInt())
            gradientDrawable.gradientType=GradientDrawable.LINEAR_GRADIENT
            window.setBackgroundDrawable(gradientDrawable)
        }

        binding.tvBuy2.setOnClickListener {
            VipHomeAct.launch(c,2)
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

}
