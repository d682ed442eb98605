/*
 * Shows a bottom sheet with two PDF options. Each tap sets en, dismisses the dialog and then
 * passes a fixed type string, "essay" or "note", to onLangSelectedListener. The window spans the
 * full width, with the decor padding removed, and takes the height of its content. If no listener
 * is set, a tap only closes the sheet.
 */
package com.quaviza.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.velviria.R
import com.velviria.databinding.PdfChooseLanDialogBinding

class PdfChooseLanDialog(context: Context) :
    Dialog(context) {
    /**
     * Set on each option tap: true for the essay option, false for the other one.
     */
    private var en = false
    private lateinit var binding: PdfChooseLanDialogBinding

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.pdf_choose_lan_dialog, null, false)
        setContentView(binding.root)
        val window = window
        if (window != null) {
            val lp = window.attributes
            // Clearing the decor view's padding lets the MATCH_PARENT width reach both screen
            // edges.
            window.decorView.setPadding(0, 0, 0, 0)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable())
        }
        // The dialog is dismissed before the callback, so a listener that opens another screen
        // does so with this sheet already closed.
        binding.tvPdfEssay.setOnClickListener {
            en = true
            dismiss()
            onLangSelectedListener?.onLanSelected("essay")
        }
        binding.pdfJiangjie.setOnClickListener {
            en = false
            dismiss()
            onLangSelectedListener?.onLanSelected("note")
        }
    }

    var onLangSelectedListener: OnLangSelectedListener? = null

    interface OnLangSelectedListener {
        fun onLanSelected(type: String)
    }
}
