/*
 * Centred guide dialog with a close icon and an add button; its window is transparent so the
 * layout draws its own shape, and its width is 80% of the screen.
 */
package com.quaviza.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.velviria.databinding.DialogShareGetVipGuideBinding

class ShareGetVipGuideDialog(
    private val c: Context,
    private val funcAdd: () -> Unit
) : Dialog(c) {

    private lateinit var binding: DialogShareGetVipGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        binding = DialogShareGetVipGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(0x00000000))
            // For a 1080 px wide screen this gives 864 px, and toInt truncates any fraction.
            window.attributes.width = (Resources.getSystem().displayMetrics.widthPixels * 0.8).toInt()
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // funcAdd runs without dismissing, so the dialog stays open unless the callback closes it.
        binding.tvAdd.setOnClickListener {
            funcAdd.invoke()
        }
    }
}
