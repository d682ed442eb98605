/*
 * Shows a full-width share sheet at the bottom of the screen with three share targets and a Cancel
 * button. Every target button first dismisses the dialog and then calls one method of the
 * OnOkClickListener passed in, so the listener runs after the sheet has closed.
 */
package com.quaviza.activity.pdf.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.velviria.databinding.DialogBottomPdfShareBinding

class PDFShareDialog(val c: Context, private val onOkClickListener: OnOkClickListener) : Dialog(c) {
    private lateinit var binding: DialogBottomPdfShareBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBottomPdfShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Match-parent width plus bottom gravity pin the sheet to the screen bottom, and the
        // transparent background lets the layout's own shape show.
        window?.let {
            it.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Cancel only dismisses and never calls the listener.
        binding.tvCancel.setOnClickListener { v: View? -> dismiss() }
        binding.shareWeixin.setOnClickListener {
            dismiss()
            onOkClickListener.onQQ()
        }
        binding.shareWeixinCircle.setOnClickListener {
            dismiss()
            onOkClickListener.onWechat()
        }
        binding.shareEmail.setOnClickListener {
            dismiss()
            onOkClickListener.onEmail()
        }
    }

    interface OnOkClickListener {
        fun onQQ()
        fun onWechat()

        /**
         * Has an empty default body, so implementers may leave it out; the email button then only
         * closes the sheet.
         */
        fun onEmail() {
        }
    }
}
