/*
 * Draws a thin horizontal bar split into one colored segment per entry in steps, over a faint
 * full-width track. Assigning steps triggers invalidate, and onDraw then redraws everything from
 * the current list. onDraw reads each entry's status to pick its color, places the segments evenly
 * across the width, and caps the two ends with round dots. onMeasure defaults the height to 8dp
 * and respects an exact or at-most height from the parent.
 */
package com.quaviza.partner_training.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.quaviza.partner_training.entity.AITrainingHighFrequencySentence

class HorizontalColorfulProgressBar : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Replacing the list redraws the bar, but changing the same list in place does not call
     * invalidate.
     */
    var steps = ArrayList<AITrainingHighFrequencySentence>()
        set(value) {
            field = value
            invalidate()
        }
    private var stepLength: Float = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        // The 8dp stroke matches the default measured height, so each 4dp inset along y puts the
        // line on the view's vertical center.
        paint.strokeWidth = 8.toPx().toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = 0x1F0080FF
        paint.strokeCap = Paint.Cap.ROUND
        //画完整的背景条
        canvas.drawLine(
            4.toPx().toFloat(),
            4.toPx().toFloat(),
            measuredWidth.toFloat() - 4.toPx(),
            4.toPx().toFloat(),
            paint
        )
        //搞花花
        stepLength = (measuredWidth.toFloat() - 8.toPx()) / steps.size
        steps.forEachIndexed { index, state ->
            paint.color = when (state.status) {
                2 -> 0XFF0080FF.toInt()
                1 -> 0XFF00CC66.toInt()
                -1 -> 0xFFFF4D4D.toInt()
                else -> 0XFFD2EBF9.toInt()
            }
            // The round dots at the first and last positions give the bar rounded ends, while the
            // segments between them use square caps so they join flush.
            if (index == 0) {
                paint.strokeCap = Paint.Cap.ROUND
                canvas.drawPoint(4.toPx().toFloat(), 4.toPx().toFloat(), paint)
            }
            if (index == steps.size - 1) {
                paint.strokeCap = Paint.Cap.ROUND
                canvas.drawPoint(
                    4.toPx() + stepLength * (index + 1),
                    4.toPx().toFloat(),
                    paint
                )
            }
            paint.strokeCap = Paint.Cap.SQUARE
            canvas.drawLine(
                8.toPx() + stepLength * index,
                4.toPx().toFloat(),
                stepLength * (index + 1),
                4.toPx().toFloat(),
                paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, at density 2 the default height is 16px; an AT_MOST limit of 10px lowers it
        // to 10, while EXACTLY takes the parent's size as is.
        var height = 8.toPx()
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = height.coerceAtMost(heightSize)
        }
        setMeasuredDimension(widthMeasureSpec, height)
    }

    /**
     * Converts dp to px with the system density and truncates, so at density 2.75, 8dp becomes
     * 22px.
     */
    private fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
}
