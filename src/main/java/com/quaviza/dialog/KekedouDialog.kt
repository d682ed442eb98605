/*
 * Shows a centred confirmation dialog with a message, an optional image, and one or two buttons
 * whose labels the caller can set. Both buttons go to the single `btnListener`, which gets `true`
 * for accept and `false` for cancel, plus the dialog itself. No click handler dismisses the
 * dialog, so the listener must close it.
 */
package com.quaviza.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.quaviza.utils.ScreenUtils
import com.quaviza.utils.Utils
import com.velviria.R
import com.velviria.databinding.KekedouDialogBinding

class KekedouDialog(
    context: Context,
    var des: String, var imgSource: Int = -1,
    var onlyOneButton: Boolean = false,
    var acceptDes: String = "确定",
    var cancelDes: String = "会员免费",
    var btnListener: (accept: Boolean, dialog: Dialog) -> Unit
) : Dialog(context) {
    private lateinit var binding: KekedouDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent and not attached; setContentView then places the root in the
        // window.
        binding = DataBindingUtil.inflate<KekedouDialogBinding>(layoutInflater, R.layout.kekedou_dialog, null, false)

        setContentView(binding.root)
        window?.let {
            it.attributes.let { wl ->
                it.decorView.setPadding(0, 0, 0, 0)
                // The width is the screen width minus a 20-unit margin on each side, for example
                // 1080 - 2 * dp2px(20).
                wl.width = ScreenUtils.getScreenWidth(context) - Utils.dp2px(20) * 2
                wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.setGravity(Gravity.CENTER)
                //dialog背景透明
                it.setBackgroundDrawable(ColorDrawable())
            }
        }

        // -1 works as a sentinel that keeps the layout's default image.
        if (imgSource != -1) binding.img.setImageResource(imgSource)
        // The spacer is hidden together with the cancel button, so the accept button is left
        // alone.
        if (onlyOneButton) {
            binding.cancel.visibility = View.GONE
            binding.space.visibility = View.GONE
        }
        binding.des.text = des
        binding.accept.text = acceptDes
        binding.cancel.text = cancelDes

        // The dialog is passed to the callback so that the caller can dismiss it or keep it open.
        binding.accept.setOnClickListener { btnListener.invoke(true, this) }
        binding.cancel.setOnClickListener {
            btnListener.invoke(false, this)
        }
    }
}
