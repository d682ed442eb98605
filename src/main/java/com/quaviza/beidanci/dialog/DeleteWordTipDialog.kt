/*
 * Confirms deleting a word and lets the user turn off this confirmation for the current account.
 * The companion reads a per-user preference that callers can check before showing the dialog, and
 * the checkbox writes that same preference. Confirming closes the dialog and then calls the
 * listener; cancelling only closes it.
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
import com.quaviza.BaseApplication
import com.quaviza.utils.SPUtil
import com.quaviza.utils.toPx
import com.velviria.databinding.DialogDeleteWordTipBinding

@SuppressLint("CheckResult")
class DeleteWordTipDialog(val c: Context, private val onWordDeleteListener: OnWordDeleteListener) : Dialog(c) {

    private lateinit var binding: DialogDeleteWordTipBinding

    companion object {
        /**
         * The key includes the user ID so each account keeps its own setting. It is built on
         * each read, so it follows the account that is currently logged in.
         */
        val RECITE_WORD_DELETE_SHOW_TIP: String
            get() = "recite_word_delete_show_tip_" + BaseApplication.getInstance().userID

        /**
         * Returns true when nothing is stored yet for this user, so the tip shows by default until
         * the box is ticked.
         */
        fun showTip(): Boolean {
            return SPUtil.get(
                RECITE_WORD_DELETE_SHOW_TIP,
                true
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDeleteWordTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let { window ->
            val toPx = 48.toPx()
            window.attributes.width = Resources.getSystem().displayMetrics.widthPixels - toPx
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Cancel closes the dialog without calling the listener, so no deletion is reported.
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvOk.setOnClickListener {
            dismiss()
            onWordDeleteListener.deleteWord()
        }
        // The stored value is the inverse of the checkbox: ticking it saves false, so showTip()
        // returns false from then on, and unticking saves true again. It is written on every
        // change, before any button is pressed.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            SPUtil.put(RECITE_WORD_DELETE_SHOW_TIP, !isChecked)
        }
    }

    interface OnWordDeleteListener {
        fun deleteWord()
    }
}
