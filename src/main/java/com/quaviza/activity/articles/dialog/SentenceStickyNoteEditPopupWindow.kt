/*
 * Shows a popup nearly as wide as the screen under a sentence, displaying its sticky note message
 * on the note's fill color. The player is paused while the popup is open and resumed on close if
 * show paused it. The edit icon opens SentenceNoteEditAct with the sentence and note data, but it
 * does not close the popup.
 */
package com.quaviza.activity.articles.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.quaviza.BaseApplication
import com.quaviza.activity.articles.SentenceNoteEditAct
import com.quaviza.entity.Content
import com.quaviza.utils.toPx
import com.velviria.databinding.PopSentenceStickyNoteEditBinding

/**
 * 悬浮便签编辑弹窗
 */
class SentenceStickyNoteEditPopupWindow(
    val c: Context,
    private val textView: TextView,
    private val newsId: String,
    private val catId: String,
    private val content: Content,
    private val position: Int
) : PopupWindow(c) {
    /**
     * Set in show before pausing, so dismiss resumes only playback that this popup interrupted.
     */
    private var playing = false
    private val binding = PopSentenceStickyNoteEditBinding.inflate(LayoutInflater.from(c))
    init {
        // 设置 PopupWindow 的属性
        contentView = binding.root
        // Leaves 32 dp of the screen width uncovered. For example, 1080 px minus 96 px at 3x
        // density gives 984 px.
        width = c.resources.displayMetrics.widthPixels - 32.toPx()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true

        val shape = GradientDrawable().apply {
            cornerRadii = floatArrayOf(
                12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(),
                12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat()
            )
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // fill must be a valid color string.
            setColor(Color.parseColor(content.note.noteColor.fill))
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        setBackgroundDrawable(shape)
        binding.tvTitle1.text = content.note.message
        binding.ivEdit.setOnClickListener {
            // Passes a null note color when no note is present, and an empty string when there is
            // no message.
            SentenceNoteEditAct.launch(
                c,
                catId,
                newsId,
                content.id,
                content.en,
                position,
                content.note?.noteColor,
                content.note?.message ?: ""
            )
        }
    }

    fun show() {
        playing = BaseApplication.getInstance().player.isPlaying
        if (playing) BaseApplication.getInstance().player.pause()
        // Anchored directly below the text view's left edge with no offset.
        showAsDropDown(textView, 0, 0)
    }

    override fun dismiss() {
        super.dismiss()
        if (playing) BaseApplication.getInstance().player.play()
    }
}
