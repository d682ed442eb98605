/*
 * A centred dialog reuses the app-redirect layout to show a fixed notice about picking a custom
 * dictation range, with its Chinese labels set in code. Cancel only dismisses. The go button
 * dismisses and then runs the onGo callback supplied by the caller.
 */
package com.quaviza.activity.paper.dictation.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.velviria.databinding.DialogAppRedirectBinding

/**
 * onGo runs only from the go button, never from cancel or from dismissing another way.
 */
class OnlineDictationRangeTipDialog(c: Context, val onGo: () -> Unit) : Dialog(c) {
    private lateinit var binding: DialogAppRedirectBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAppRedirectBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        this.window?.apply {
            this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is 80% of the whole display width from the system metrics; for example, a
            // 1080 px screen gives (1080 * 0.8).toInt() = 864 px.
            this.attributes.width = Resources.getSystem().displayMetrics.let {
                (it.widthPixels * 0.8).toInt()
            }
            this.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.setGravity(Gravity.CENTER)
        }
        // tv2 is made visible here so this dialog shows the line whatever visibility the shared
        // layout gives it.
        binding.tv2.visibility = View.VISIBLE
        binding.tv2.text = "自定义听写，可选择听写范围"
        binding.tv3.text = "不会生成动态和排名"
        binding.tvGo.text = "选择范围"
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvGo.setOnClickListener {
            // Because dismiss comes first, the dialog is already closing when onGo runs, so onGo
            // can open another screen or dialog.
            dismiss()
            onGo()
        }
    }
}
