/*
 * Hides a TextView's text behind hatching while keeping its layout. The text color is made
 * transparent, so line breaks and line widths still follow the text, but no glyphs appear. onDraw
 * then draws slanted strokes every 6px over the measured width of each line. The masked shape
 * therefore follows the length of each hidden line.
 */
package com.quaviza.activity.paper.dictation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class MaskTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    private val paint2 = Paint()

    init {
        paint2.color = Color.parseColor("#B8C2CC")
        paint2.strokeWidth = 1F

        setTextColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each line is masked separately, using the width the layout measured for its own text.
        for (i in 0 until lineCount) {
            val lineWidth = layout.getLineWidth(i).toInt()
            // The band ends 10px before the next line, leaving a gap: with lineHeight 40 and i =
            // 1, top is 40 and bottom is 70.
            val rect = Rect(0, lineHeight * i, lineWidth, lineHeight * (i + 1) - 10)

            // Each stroke slants from (j, top) down to (j - 50, bottom). Running j 50px past the
            // width lets the strokes near the right end finish the band's slanted edge.
            for (j in 0..(lineWidth + 50) step 6) {
                // A stroke starting past the width begins instead at the right edge, lowered in
                // proportion. With lineWidth 100 and j = 125, it starts halfway down the band and
                // ends at x = 75.
                if (j > lineWidth) {
                    canvas.drawLine(
                        lineWidth.toFloat(),
                        rect.top + (rect.bottom - rect.top) * ((j - lineWidth) / 50f),
                        (j - 50).toFloat(),
                        rect.bottom.toFloat(),
                        paint2
                    )
                } else {
                    // For j below 50 the end x is negative, so those strokes run to the left of
                    // the view's origin.
                    canvas.drawLine(
                        j.toFloat(),
                        rect.top.toFloat(),
                        (j - 50).toFloat(),
                        rect.bottom.toFloat(),
                        paint2
                    )
                }
            }
        }
    }

}
