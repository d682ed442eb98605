/*
 * Shows a full-width drop-down for the PDF export preview that toggles four display sections and
 * picks a text size. The one-argument showAsDropDown dims the host activity to half opacity and
 * copies the four current toggle states from the hosting EssayPdfExportPreviewAct into the
 * checkboxes. dismiss restores full opacity. Checkbox taps report their new state through the
 * matching constructor callback, while the text-size choice is written straight to per-user
 * preferences and exposed through the companion textSize property.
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

import com.blankj.utilcode.util.SPUtils
import com.quaviza.BaseApplication
import com.quaviza.activity.pdf.EssayPdfExportPreviewAct
import com.velviria.databinding.PopEssayPdfExportSettingBinding

/**
 * 显示区域设置
 */
class EssayPdfExportSettingPopupWindow(val c: Context, val translation: (checked: Boolean) -> Unit, val words: (checked: Boolean) -> Unit, val sentences: (checked: Boolean) -> Unit, val notes: (checked: Boolean) -> Unit) : PopupWindow(c) {
    /**
     * Not lateinit, because init assigns it during construction, before any show call.
     */
    private var binding: PopEssayPdfExportSettingBinding

    override fun showAsDropDown(anchor: View) {
        super.showAsDropDown(anchor)
        dimBackground(0.5f)
        // Casting c requires this popup to be built with an EssayPdfExportPreviewAct as its
        // context; any other context throws ClassCastException on show. The states are reread on
        // every show, so changes the activity made in between are reflected.
        binding.cbShowTranslation.isChecked = (c as EssayPdfExportPreviewAct).showTranslationChecked
        binding.cbWord.isChecked = (c as EssayPdfExportPreviewAct).showWordsChecked
        binding.cbSentence.isChecked = (c as EssayPdfExportPreviewAct).showSentenceChecked
        binding.cbNotes.isChecked = (c as EssayPdfExportPreviewAct).showNotesChecked
    }

    /**
     * Restores full opacity after any show path, including the overloads below that never dimmed.
     */
    override fun dismiss() {
        super.dismiss()
        dimBackground(1f)
    }

    /**
     * This overload and the next one pass straight to PopupWindow without dimming or refreshing
     * the checkboxes; only the one-argument overload does both.
     */
    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
    }

    init {
        binding = PopEssayPdfExportSettingBinding.inflate(LayoutInflater.from(c))
        // 设置内容视图
        contentView = binding.root

        // 设置宽度和高度
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = WindowManager.LayoutParams.MATCH_PARENT

        // 设置背景
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 点击外部消失
        isOutsideTouchable = true
        // Together with the non-null background set above, outside touchable lets a tap outside
        // the popup dismiss it.
        isTouchable = true
        // A click listener runs after the CheckBox has toggled, so isChecked is already the new
        // state. The popup only reports that state and stores nothing itself.
        binding.cbShowTranslation.setOnClickListener { translation.invoke((it as CheckBox).isChecked) }
        binding.cbWord.setOnClickListener { words.invoke((it as CheckBox).isChecked) }
        binding.cbSentence.setOnClickListener { sentences.invoke((it as CheckBox).isChecked) }
        binding.cbNotes.setOnClickListener { notes.invoke((it as CheckBox).isChecked) }
        // The radio buttons are checked before the change listener is attached, so this initial
        // state does not write back to preferences. The default 10f checks Middle, and a stored
        // value other than 8, 10, 12 or 14 leaves none checked.
        binding.tvSmall.isChecked = textSize == 8f
        binding.tvMiddle.isChecked = textSize == 10f
        binding.tvLarge.isChecked = textSize == 12f
        binding.tvSupperLarge.isChecked = textSize == 14f
        // Maps the checked button to 8, 10, 12 or 14 and saves it at once. No constructor callback
        // reports the size; it is available only through textSize.
        binding.rgTextSize.setOnCheckedChangeListener { _, i ->
            if (i == binding.tvSmall.id) {
                textSize = 8f
            }
            if (i == binding.tvMiddle.id) {
                textSize = 10f
            }
            if (i == binding.tvLarge.id) {
                textSize = 12f
            }
            if (i == binding.tvSupperLarge.id) {
                textSize = 14f
            }
        }
    }

    /**
     * Alpha applies to the whole activity window: 0.5f is half transparent and 1f is opaque. The
     * activity comes from the content view, which was inflated from c; if that context is not an
     * Activity, nothing changes.
     */
    private fun dimBackground(dimAmount: Float) {
        val activity = contentView?.context as? Activity
        val lp = activity?.window?.attributes
        if (lp != null) {
            lp.alpha = dimAmount
        }
        // Assigning the attributes back is what makes the window apply the new alpha, since
        // mutating lp alone does not update it.
        activity?.window?.attributes = lp
    }

    companion object {
        /**
         * Stored in a per-user file named pdf_text_size_ plus the current user id, with a default
         * of 10f when nothing has been saved.
         */
        var textSize: Float
            get() = SPUtils.getInstance("pdf_text_size_" + BaseApplication.getInstance().userID).getFloat("text_size", 10f)
            set(textSize) {
                SPUtils.getInstance("pdf_text_size_" + BaseApplication.getInstance().userID).put("text_size", textSize)
            }
    }
}
