/*
 * Shows a centered dialog at 80% of the screen width with a transparent window background. The
 * close button dismisses the dialog. The buy button launches VipHomeAct with 0 and leaves the
 * dialog open.
 */
package com.quaviza.activity.articles.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import com.quaviza.activity.VipHomeAct
import com.velviria.databinding.DialogAiServiceNoBalanceBinding

class AIServiceNoBalanceDialog(private val c: Context) : Dialog(c) {
    private lateinit var binding: DialogAiServiceNoBalanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAiServiceNoBalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width comes from the system display metrics, so a screen 1080 pixels wide gives
            // 1080 * 0.8 = 864 pixels.
            it.attributes.width = (Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt()
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.CENTER)
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvBuy.setOnClickListener { VipHomeAct.launch(c, 0) }
    }
}
