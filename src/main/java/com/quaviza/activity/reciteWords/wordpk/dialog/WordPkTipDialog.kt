/*
 * Shows a centered dialog with a close icon and two buttons whose actions the caller supplies
 * through setBtn1ClickListener and setBtn2ClickListener. Every button dismisses the dialog first,
 * and the two action buttons then forward the click to their stored listener if one is set.
 */
package com.quaviza.activity.reciteWords.wordpk.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.quaviza.utils.Utils
import com.velviria.databinding.DialogWordPkTipBinding

class WordPkTipDialog(c: Context) : Dialog(c) {
    private lateinit var binding: DialogWordPkTipBinding
    /**
     * Listeners are read at click time, so they can be set before or after show(). A null listener
     * leaves the button as dismiss-only.
     */
    private var btn1ClickListener: View.OnClickListener? = null
    private var btn2ClickListener: View.OnClickListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWordPkTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.attributes?.gravity = Gravity.CENTER
        // The width is the full screen width minus 60dp, which leaves 30dp on each side once
        // centered. For example, on a 1080px screen where dp2px(60) is 180px, the width is 900px.
        window?.attributes?.width = (Resources.getSystem().displayMetrics.widthPixels) - Utils.dp2px(60)
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawable(ColorDrawable())
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btn1.setOnClickListener {
            // Dismissing before invoking the listener lets the callback open another dialog
            // without this one still on screen.
            dismiss()
            btn1ClickListener?.onClick(binding.btn1)
        }
        binding.btn2.setOnClickListener {
            dismiss()
            btn2ClickListener?.onClick(binding.btn2)
        }
    }

    fun getBtn1ClickListener(): View.OnClickListener? {
        return btn1ClickListener
    }

    fun setBtn1ClickListener(btn1ClickListener: View.OnClickListener?) {
        this.btn1ClickListener = btn1ClickListener
    }

    fun getBtn2ClickListener(): View.OnClickListener? {
        return btn2ClickListener
    }

    fun setBtn2ClickListener(btn2ClickListener: View.OnClickListener?) {
        this.btn2ClickListener = btn2ClickListener
    }
}
