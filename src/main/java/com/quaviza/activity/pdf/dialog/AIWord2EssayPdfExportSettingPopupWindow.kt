/*
 * Shows a full-width drop-down with two checkboxes, one for translation and one for word display,
 * and sends each tap's checked state to its callback. The one-argument showAsDropDown dims the
 * host window to alpha 0.5 and reloads both checkboxes from AIWord2EssayPdfAct, so c must be that
 * activity. dismiss restores alpha 1.0.
 */
package com.quaviza.activity.pdf.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.PopupWindow
import com.quaviza.activity.pdf.AIWord2EssayPdfAct
import com.velviria.databinding.PopAiWord2EssayPdfExportSettingBinding

/**
 * c is cast to AIWord2EssayPdfAct in showAsDropDown; any other context throws ClassCastException
 * there.
 */
class AIWord2EssayPdfExportSettingPopupWindow(val c: Context, val translation:(show:Boolean)->Unit, val showWords:(show:Boolean)->Unit) : PopupWindow(c) {
    private lateinit var binding: PopAiWord2EssayPdfExportSettingBinding

    init {
        binding = PopAiWord2EssayPdfExportSettingBinding.inflate(LayoutInflater.from(c))
        contentView = binding.root

        // A click listener fires only on user taps, so setting isChecked from code in
        // showAsDropDown does not call the callbacks.
        binding.cbShowTranslation.setOnClickListener {
            translation((it as CheckBox).isChecked)
        }

        binding.cbWord.setOnClickListener {
            showWords((it as CheckBox).isChecked)
        }

        isOutsideTouchable = true
        isTouchable = true
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = WindowManager.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        dimBackground(0.5f)
        // The state is read from the activity on each show, so the boxes match its current flags.
        binding.cbShowTranslation.isChecked = (c as AIWord2EssayPdfAct).showTranslationChecked
        binding.cbWord.isChecked = (c as AIWord2EssayPdfAct).showWordsChecked
    }

    override fun dismiss() {
        super.dismiss()
        dimBackground(1.0f)
    }

    /**
     * Calling these overloads directly skips the dimming and the checkbox reload done in the
     * one-argument form.
     */
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
    }

    private fun dimBackground(dimAmount: Float) {
        // The window comes from the content view's context; if that is not an Activity, the ?.
        // chain makes this do nothing.
        val window = (contentView?.context as? Activity)?.window
        val layoutParams = window?.attributes
        layoutParams?.alpha = dimAmount
        // Assigning attributes back applies the alpha change to the whole activity window.
        window?.attributes = layoutParams
    }
}
