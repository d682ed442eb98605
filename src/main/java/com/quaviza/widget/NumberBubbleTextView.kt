/*
 * Draws a score bubble icon above chosen words of the text. The caller sets iWordPositionList, and
 * calculateWordPositions finds each word in the laid-out text and stores its x, top and width in
 * wordPositions. When showBubble is on, measuring adds iconHeight to the height, line spacing
 * grows by iconHeight, and onDraw shifts the text down and draws one icon per word, built from its
 * score by createNumberIcon. Positions are recomputed whenever the list changes and on every
 * layout while showBubble is on.
 */
package com.quaviza.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity

import com.evbedor.lib.utils.DensityUtil
import com.quaviza.utils.toPx
import com.velviria.R

class NumberBubbleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExtractWordTextView(context, attrs, defStyleAttr) {
    var showBubble: Boolean = false
        set(value) {
            field = value
            // The first argument of setLineSpacing is extra spacing, so each line gains room for a
            // bubble; the multiplier captured at construction is kept, and turning the bubbles off
            // removes the extra spacing.
            val factor = if (field) iconHeight.toFloat() else 0f
            setLineSpacing(factor, originalLineSpacingMultiplier)
            invalidate()
            requestLayout()
        }
    private var bubblePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var iWordPositionList: List<IWordPosition> = mutableListOf()
        set(value) {
            field = value
            calculateWordPositions()
            invalidate()
            requestLayout()
        }
    private var wordPositions: MutableList<WordPosition> = mutableListOf()
    private var iconWidth = 23.toPx()
    private var iconHeight = 20.toPx()
    private val originalLineSpacingMultiplier = lineSpacingMultiplier

    private fun createNumberIcon(context: Context, number: Int): Bitmap {
        var options = BitmapFactory.Options()
        options.outWidth = iconWidth
        options.outHeight = iconHeight
        val bitmap: Bitmap = when {
            // The score selects the drawable: 60 to 79 gives the white bubble, 80 and above the
            // green one, and anything lower, including negatives, the red one. For example, 75
            // gives white.
            number in 60..79 -> {
                BitmapFactory.decodeResource(
                    context.resources, R.drawable.ic_point_bubble_white, options
                )
            }

            number >= 80 -> {
                BitmapFactory.decodeResource(
                    context.resources, R.drawable.ic_point_bubble_green, options
                )
            }

            else -> {
                BitmapFactory.decodeResource(
                    context.resources, R.drawable.ic_point_bubble_red, options
                )
            }
        }

        // This scale fits the decoded image inside iconWidth by iconHeight and keeps its aspect
        // ratio. For example, with a 69 by 60 px icon and a 138 by 100 source, the scale is
        // min(0.5, 0.6) = 0.5, giving 69 by 50.
        var scale = Math.min(iconWidth * 1f / bitmap.width, iconHeight * 1f / bitmap.height).toFloat()
        val bitmap_resized = Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true
        )

        val conf = Bitmap.Config.ARGB_8888
        // The result is always exactly icon-sized; the resized image is drawn at the top left, and
        // any area it does not cover stays transparent.
        val resultBitmap = Bitmap.createBitmap(iconWidth, iconHeight, conf)
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(bitmap_resized, 0f, 0f, null)
        val paint = Paint()
        paint.color = if (number in 60..79) Color.BLACK else Color.WHITE
        paint.textSize = DensityUtil.dip2px(context, 12f).toFloat()
        paint.textAlign = Paint.Align.CENTER
        val fontMetrics = paint.fontMetrics
        // Subtracting half of ascent plus descent centres the glyphs vertically about the middle
        // of the icon; the text is then drawn 5 px higher.
        val baseline: Float = iconHeight / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f
        val x = iconWidth / 2f
        canvas.drawText(number.toString(), x, baseline - 5, paint)
        return resultBitmap
    }

    override fun onDraw(canvas: Canvas) {
        if (showBubble && !wordPositions.isNullOrEmpty()) {
            canvas.save()
            // Shifts the text down by the same iconHeight that onMeasure added, so bubbles on the
            // first line have room above it.
            canvas.translate(0f, iconHeight.toFloat())
        }
        super.onDraw(canvas)
        if (showBubble && !wordPositions.isNullOrEmpty()) {
            for (wordPosition in wordPositions) {
                // Centres the icon over the word; layout x excludes padding, so paddingLeft is
                // added. y is one icon height above the line top, on the shifted canvas.
                val x = (wordPosition.x + wordPosition.width / 2 + paddingLeft) - iconWidth / 2f
                val y = wordPosition.top - iconHeight
                canvas.drawBitmap(
                    createNumberIcon(context, wordPosition.score), x, y, bubblePaint
                )
            }
            // Pairs with the save above; both branches test the same condition, so save and
            // restore stay balanced.
            canvas.restore()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (showBubble) {
            calculateWordPositions()
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (showBubble) {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            setMeasuredDimension(measuredWidth, measuredHeight + iconHeight)
        }
    }

    private fun calculateWordPositions() {
        val text = text.toString()
        // Returns early before the list is cleared, so empty text or a missing layout leaves the
        // previous positions in place.
        if (text.isEmpty()) return
        val layout = layout ?: return

        val lineCount = layout.lineCount
        wordPositions.clear()

        // Each entry starts with zero geometry; start and end are copied, but the search below
        // uses only the word text.
        iWordPositionList.forEach {
            wordPositions.add(WordPosition(0f, 0f, 0f, it.word(), it.start(), it.end(), it.score()))
        }
        // Words are located in order, each search starting after the previous match
        var searchStartIndex = 0
        var index = 0
        wordPositions.forEach {
            if (index < wordPositions.size) {
                // The search is case-sensitive. A word that is not found keeps zero geometry and
                // does not move searchStartIndex. For example, in "a cat a dog" the words "a", "a"
                // match at 0 and then at 6.
                val wordStart = text.indexOf(it.word, searchStartIndex, false)
                if (wordStart != -1) {
                    val wordEnd = wordStart + it.word.length
                    val startX = layout.getPrimaryHorizontal(wordStart)
                    val endX = layout.getPrimaryHorizontal(wordEnd)
                    val wordTop = layout.getLineTop(layout.getLineForOffset(wordStart))
                    it.x = startX
                    it.top = wordTop.toFloat()
                    it.width = endX - startX
                    index++
                    searchStartIndex = wordEnd
                }
            }
        }
    }

    interface IWordPosition {
        fun word(): String
        fun start(): Int
        fun end(): Int
        fun score(): Int
    }

    /**
     * x, top and width are mutable because calculateWordPositions fills them in after the entry is
     * created.
     */
    data class WordPosition(
        var x: Float, var top: Float, var width: Float, val word: String, val start: Int, val end: Int, val score: Int
    )
}
