/*
 * A dropdown popup of export options for the sentence PDF preview. Each checkbox click is
 * forwarded to its own Boolean callback. Showing the popup via showAsDropDown(anchor) dims the
 * host activity window and syncs the translation box from the activity, and dismiss() restores
 * full brightness. The word, sentence and notes boxes are wired but hidden, so only the
 * translation option is reachable.
 */
package com.quaviza.activity.video.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.PopupWindow

import com.quaviza.activity.video.VideoSentencePdfExportPreviewAct
import com.velviria.databinding.PopEssayPdfExportSettingBinding

class VideoSentencePdfExportSettingPopupWindow(
    val c: Context,
    val translation: (Boolean) -> Unit,
    val words: (Boolean) -> Unit,
    val sentences: (Boolean) -> Unit,
    val notes: (Boolean) -> Unit,
) : PopupWindow(c) {
    private var binding: PopEssayPdfExportSettingBinding

    init {
        binding = PopEssayPdfExportSettingBinding.inflate(LayoutInflater.from(c))
        contentView = binding.root

        // Click listeners fire only on user taps. Setting isChecked in code does not call these
        // callbacks.
        binding.cbShowTranslation.setOnClickListener {
            translation((it as CheckBox).isChecked)
        }

        binding.cbWord.setOnClickListener {
            words((it as CheckBox).isChecked)
        }

        binding.cbSentence.setOnClickListener {
            sentences((it as CheckBox).isChecked)
        }

        binding.cbNotes.setOnClickListener {
            notes((it as CheckBox).isChecked)
        }
        // Outside touches close the popup. It spans the full width and is only as tall as its
        // content.
        isOutsideTouchable = true
        isTouchable = true
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // These three stay hidden for the popup's lifetime, since nothing here makes them visible
        // again.
        binding.cbWord.visibility = View.GONE
        binding.cbSentence.visibility = View.GONE
        binding.cbNotes.visibility = View.GONE
    }

    override fun showAsDropDown(anchor: View) {
        super.showAsDropDown(anchor)
        dimBackground(0.5f)
        // The cast requires the popup's context to be VideoSentencePdfExportPreviewAct, otherwise
        // it throws ClassCastException. Since isChecked is set in code, the translation callback
        // is not invoked.
        binding.cbShowTranslation.isChecked = (c as VideoSentencePdfExportPreviewAct).showTranslationChecked
    }

    override fun dismiss() {
        super.dismiss()
        // Restores alpha 1 so the activity is no longer dimmed after any dismissal, including an
        // outside touch.
        dimBackground(1f)
    }

    /**
     * This overload and the next only delegate. They neither dim the background nor sync the
     * translation box.
     */
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
    }

    /**
     * 变暗背景
     *
     * @param f 0 背景全变暗 0.5 灰暗 1.0,全亮
     */
    private fun dimBackground(f: Float) {
        // If the content view's context is not an Activity, every step below is skipped through
        // the null-safe calls. Assigning attributes back to the window is what applies the new
        // alpha.
        var activity: Activity? = null
        val context = contentView?.context
        if (context is Activity) activity = context
        val window = activity?.window
        val lp = window?.attributes
        lp?.alpha = f
        window?.attributes = lp
    }
}
