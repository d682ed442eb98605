/*
 * Asks what to do when every word in a chapter is already mastered, offering skip or redo.
 * onCreate sizes the window like the other tip dialogs, and each of the two buttons closes the
 * dialog and then reports the choice to the listener given at construction.
 */
package com.quaviza.beidanci.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.quaviza.utils.toPx
import com.velviria.databinding.DialogChapterWordAllMasterTipBinding

@SuppressLint("CheckResult")
class ChapterAllMasterTipDialog(val c: Context, private val onWordDeleteListener: OnChapterWordAllMasterListener) :
    Dialog(c) {

    private lateinit var binding: DialogChapterWordAllMasterTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogChapterWordAllMasterTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let { window ->
            val toPx = 48.toPx()
            window.attributes.width = Resources.getSystem().displayMetrics.widthPixels - toPx
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The dialog is dismissed before the callback runs, so whatever the listener opens appears
        // with this dialog already closed.
        binding.tvSkip.setOnClickListener {
            dismiss()
            onWordDeleteListener.skip()
        }
        binding.tvRedo.setOnClickListener {
            dismiss()
            onWordDeleteListener.redo()
        }
    }

    /**
     * Only the two button taps call these methods; closing the dialog any other way, such as with
     * the back key, calls neither.
     */
    interface OnChapterWordAllMasterListener {
        fun skip()
        fun redo()

    }
}
