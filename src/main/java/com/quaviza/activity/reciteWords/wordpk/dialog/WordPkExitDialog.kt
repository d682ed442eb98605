/*
 * Shows a centered two-button dialog whose view is inflated in onCreate. The window is sized
 * against the screen width and gets a transparent background. The close icon and btn2 only
 * dismiss, while btn1 hands the tap to onExitClickListener and leaves the dialog open, so the
 * caller decides whether to close it.
 */
package com.quaviza.activity.reciteWords.wordpk.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.quaviza.utils.Utils
import com.velviria.databinding.DialogWordPkExitGameBinding

class WordPkExitDialog(c: Context) : Dialog(c) {
    private lateinit var binding: DialogWordPkExitGameBinding
    /**
     * Set this before the user taps btn1; while it is null, btn1 does nothing.
     */
    var onExitClickListener: View.OnClickListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWordPkExitGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val dialogWindow = window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.CENTER
            // Width comes from the whole display, e.g. 1080 px minus dp2px(60) = 180 px at 3x
            // density gives 900 px, which leaves 30 dp on each side once centered.
            lp.width = Resources.getSystem().displayMetrics.widthPixels - Utils.dp2px(60)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialogWindow.setBackgroundDrawable(ColorDrawable())
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btn1.setOnClickListener { onExitClickListener?.onClick(binding.btn1) }
        binding.btn2.setOnClickListener { dismiss() }
    }
}
