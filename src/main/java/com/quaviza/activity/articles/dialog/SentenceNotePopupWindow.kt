/*
 * Shows a floating action bar for a sentence, pausing the player while it is open and resuming it
 * on close if it was playing. Each of the five buttons closes the popup before running its
 * callback, so the dismiss override resumes playback before the action runs. The show method is
 * what records the playing flag. It also places the popup near the end of the anchor text's last
 * line.
 */
package com.quaviza.activity.articles.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.quaviza.BaseApplication
import com.evbedor.lib.utils.DensityUtil
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.PopSentenceNoteBinding

/**
 * 悬浮记笔记弹窗
 */
class SentenceNotePopupWindow(
    val c: Context,
    private val collect: Boolean,
    private val textView: TextView,
    funcFavorite: () -> Unit,
    funcNote: () -> Unit,
    funcStickyNote: () -> Unit,
    funcCopy: () -> Unit,
    aiParse: () -> Unit
) : PopupWindow(c) {
    private val binding = PopSentenceNoteBinding.inflate(LayoutInflater.from(c))
    /**
     * True only when show paused the player, so dismiss resumes only playback that it interrupted.
     */
    private var playing = false
    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true

        val shape = GradientDrawable().apply {
            // Eight values give each of the four corners an x and y radius of 12 dp.
            cornerRadii = floatArrayOf(
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat()
            )
            setColor(-10590354)
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        setBackgroundDrawable(shape)

        // Index 1 of compoundDrawables is the top drawable. It is tinted red_neutral when the
        // sentence is already collected and white otherwise.
        if (collect) DrawableCompat.setTint(
            binding.tv1.compoundDrawables[1],
            BaseApplication.getThemeColor(R.color.red_neutral)
        )
        else DrawableCompat.setTint(
            binding.tv1.compoundDrawables[1],
            BaseApplication.getThemeColor(R.color.white)
        )
        binding.tv1.setOnClickListener {
            dismiss()
            funcFavorite()
        }
        binding.tv2.setOnClickListener {
            dismiss()
            funcNote()
        }
        binding.tv3.setOnClickListener {
            dismiss()
            funcStickyNote()
        }
        binding.tv4.setOnClickListener {
            dismiss()
            funcCopy()
        }
        binding.tv5.setOnClickListener {
            dismiss()
            aiParse()
        }
        // The AI parse button appears only when aiCheck is 0.
        binding.tv5.visibility = if (BaseApplication.getInstance().aiCheck == 0) View.VISIBLE else View.GONE
    }

    fun show() {
        playing = BaseApplication.getInstance().player.isPlaying
        if (playing) BaseApplication.getInstance().player.pause()
        // The x offset shifts the popup right from the anchor's left edge toward where the text
        // ends.
        showAsDropDown(textView, measureTextRightMargin(textView), 0)
    }

    override fun dismiss() {
        super.dismiss()
        if (playing) BaseApplication.getInstance().player.play()
    }

    private fun measureTextRightMargin(textView: TextView): Int {
        val measuredWidth = textView.measuredWidth
        val drawableRight = textView.compoundPaddingRight

        // 获取文本内容和样式
        val text = textView.text.toString()
        val textPaint = TextPaint(textView.paint)
        // Lays the text out again at the view's width to find where the lines break.
        val layout = StaticLayout(
            text, textPaint, textView.width,
            Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false
        )

        // 获取最后一行非空文本
        val lastLineEnd = run {
            val stringBuilder = StringBuilder()
            // Walks the lines from the bottom up and skips empty ones, so a trailing empty line
            // does not produce a zero width.
            for (lineIndex in layout.lineCount - 1 downTo 0) {
                if (layout.getLineStart(lineIndex) == layout.getLineEnd(lineIndex)) {
                    continue
                }
                stringBuilder.append(
                    text, layout.getLineStart(lineIndex),
                    layout.getLineEnd(lineIndex)
                )
                break
            }
            stringBuilder
        }

        // 计算最后一行文本的宽度
        val lastLineWidth = textPaint.measureText(lastLineEnd, 0, lastLineEnd.length)

        // 计算 TextView 内容与右边边缘的距离
        val rightMargin = lastLineWidth - DensityUtil.dip2px(c, 30f).toFloat() / 2
        return rightMargin.toInt()
    }
}
