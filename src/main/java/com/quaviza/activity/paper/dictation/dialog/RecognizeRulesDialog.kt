/*
 * Shows a centred dialog explaining recognition rules, inflated through view binding and sized to
 * almost the full screen width on a transparent frame; the close icon dismisses it, and two
 * example texts are drawn struck through.
 */
package com.quaviza.activity.paper.dictation.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.Keep
import com.quaviza.utils.Utils
import com.velviria.databinding.DialogRecognizeRulesBinding

@Keep
class RecognizeRulesDialog(val c: Context) : Dialog(c) {
    private lateinit var binding: DialogRecognizeRulesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogRecognizeRulesBinding.inflate(layoutInflater)

        setContentView(binding.root)

        window?.let {
            // Width is the full system display width minus Utils.dp2px(64), leaving a side margin,
            // while the height follows the content.
            it.attributes.width = Resources.getSystem().displayMetrics.widthPixels - Utils.dp2px(64)
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.CENTER)
            // A ColorDrawable with no colour is transparent, so the default dialog frame is
            // hidden.
            it.setBackgroundDrawable(ColorDrawable())
        }

        binding.ivClose.setOnClickListener { dismiss() }
        // Strike-through is added to the existing paint flags, so the others such as
        // anti-aliasing stay set.
        binding.good2.paint.flags = binding.good2.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG//设置删除线
        binding.good3.paint.flags = binding.good3.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG//设置删除线
    }
}
