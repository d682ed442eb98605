/*
 * Confirmation dialog for a make-up sign-in that reuses the delete-word tip layout, hides its
 * checkbox and replaces its title, button and message text. The message gives a daily limit of 2
 * when isVip is 1 and 1 otherwise, plus a cost of 40 of the in-app currency. Tapping OK dismisses
 * the dialog and then calls deleteWord on the listener, while Cancel only dismisses.
 */
package com.quaviza.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.quaviza.BaseApplication
import com.quaviza.utils.toPx
import com.velviria.databinding.DialogDeleteWordTipBinding

class ReSignTipDialog(
    val c: Context,
    private val onOkClickListener: OnOkClickListener
) : Dialog(c) {

    private lateinit var binding: DialogDeleteWordTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        // The binding is created only in onCreate, so it is unset until the dialog is first shown.
        binding = DialogDeleteWordTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (window != null) {
            // The width is the screen width minus 48 converted by toPx, so the centred dialog
            // leaves half that margin on each side.
            window.attributes.width = Resources.getSystem().displayMetrics.widthPixels - 48.toPx
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(0x00000000))
        }

        binding.tvTitle.text = "温馨提示"
        binding.tvOk.text = "补签"
        binding.tvMsg.text =
            "每日仅限补签${if (BaseApplication.getInstance().isVip == 1) 2 else 1}次，本次补签需要消耗40可可豆\n确认补签吗？"
        binding.checkBox.visibility = View.GONE
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvOk.setOnClickListener {
            dismiss()
            onOkClickListener.deleteWord()
        }
    }


    /**
     * Single callback, called after the dialog has already been dismissed.
     */
    interface OnOkClickListener {
        fun deleteWord()
    }

}
