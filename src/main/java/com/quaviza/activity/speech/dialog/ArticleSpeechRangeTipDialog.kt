/*
 * Shows a centered prompt dialog that reuses the redirect layout and fills in fixed texts. Cancel
 * only dismisses it, while the go button dismisses it first and then runs the onGo callback the
 * caller passed in.
 */
package com.quaviza.activity.speech.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.velviria.databinding.DialogAppRedirectBinding

class ArticleSpeechRangeTipDialog(c: Context,val onGo:()->Unit) :Dialog(c) {

    private lateinit var binding: DialogAppRedirectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAppRedirectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = this.getWindow()
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = window.attributes
            val displayMetrics = Resources.getSystem().displayMetrics
            // Width is 80% of the system display width, so 1080 px gives 864 px.
            // Resources.getSystem() reports the whole display rather than this context's
            // configuration.
            lp.width = (displayMetrics.widthPixels * 0.8).toInt()
            // The height follows the content.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
        }

        binding.tv2.visibility = View.VISIBLE
        binding.tv2.text = "自定义跟读，可选择跟读范围"
        binding.tv3.text = "不会生成作品 无法参与排行"
        binding.tvGo.text = "选择范围"
        binding.tvCancel.setOnClickListener { this.dismiss() }
        binding.tvGo.setOnClickListener {
            // Dismissing before onGo means the callback starts after the dialog has begun closing,
            // so any screen it opens does not sit under this dialog.
            this.dismiss()
            onGo()
        }
    }
}
