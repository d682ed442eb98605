/*
 * Shows a centered notice dialog with a close icon and an OK button. The close icon only
 * dismisses. OK first calls the listener passed to the constructor and then dismisses. The width
 * is taken from the shorter side of the screen, so it is the same in portrait and landscape.
 */
package com.quaviza.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import com.quaviza.utils.ScreenUtils
import com.quaviza.utils.toPx
import com.velviria.databinding.DialogPaymentPrivacyBinding

class PaymentPrivacyDialog(
    val c: Context,
    private val onOkClickListener: OnOkClickListener
) : Dialog(c) {
    private lateinit var _binding: DialogPaymentPrivacyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogPaymentPrivacyBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        window?.apply {
            //设置居中
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable())
            // Example: on a 1080×2340 screen the shorter side is 1080, so the width is 1080 minus
            // 30.toPx(), whichever way the device is held.
            val dm = Math.min(
                ScreenUtils.getScreenWidth(c),
                ScreenUtils.getScreenHeight(c)
            )
            attributes.width = dm - 30.toPx()
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        _binding.ivClose.setOnClickListener {
            dismiss()
        }
        // okClick runs before dismiss, so the listener is called while the dialog is still
        // showing.
        _binding.tvOk.setOnClickListener {
            onOkClickListener.okClick()
            dismiss()
        }

    }

    interface OnOkClickListener {
        fun okClick()
    }

}
