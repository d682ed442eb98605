/*
 * Shows a centered confirmation dialog with a cancel and a go action. Cancel only closes the
 * dialog. Go closes it and then runs the onGo callback from the caller.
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
import com.velviria.databinding.DialogAppRedirectBinding

class AppRedirectDialog(c: Context, val onGo: () -> Unit) : Dialog(c) {
    private lateinit var binding: DialogAppRedirectBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAppRedirectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is 80% of the system display width, so a screen 1080 px wide gives a dialog
            // 864 px wide.
            it.attributes.width = (Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt()
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.CENTER)
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvGo.setOnClickListener {
            dismiss()
            onGo()
        }
    }

}
