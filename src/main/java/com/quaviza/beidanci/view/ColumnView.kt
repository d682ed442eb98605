/*
 * Draws one vertical stacked bar, 20dp wide and columnHeight tall: green from the bottom, then
 * orange, red and gray up to the top. setColumnLengthPercent turns four counts into fractions of
 * their sum and redraws. Changing columnHeight triggers both a new measure and a redraw.
 */
package com.quaviza.beidanci.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.quaviza.BaseApplication
import com.quaviza.utils.toPx
import com.velviria.R

class ColumnView @JvmOverloads constructor(
        val c: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(c, attributeSet, defStyleAttr) {
    private var total = 0F
    var columnHeight = 100.toPx()
        set(value) {
            field = value
            // A new layout pass is needed because onMeasure reports columnHeight as the view
            // height.
            requestLayout()
            invalidate()
        }

    /**
     * Until setColumnLengthPercent runs, these defaults make green span the whole bar. The other
     * segments then fall above y = 0.
     */
    private var pGreen = 1F
    private var pOrange = 2F
    private var pRed = 3F
    private var pGray = 4F


    private val paint = Paint()

    init {
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
        // With the line drawn at x = 10dp, this 20dp stroke fills the full 20dp measured width.
        paint.strokeWidth = 20.toPx().toFloat()
    }

    private val colorGreen = BaseApplication.getThemeColor(R.color.green_light)
    private val colorOrange = BaseApplication.getThemeColor(R.color.orange_neutral)
    private val colorRed = BaseApplication.getThemeColor(R.color.red_neutral)
    private val colorGray = BaseApplication.getThemeColor(R.color.skin_background_outer)


    /**
     * The parameter order is green, orange, gray, red, which differs from the drawing order.
     */
    fun setColumnLengthPercent(
            greenPercent: Int, orangePercent: Int,
            grayPercent: Int, redPercent: Int
    ) {
        // If all four counts are 0, total is 0 and every fraction becomes NaN.
        total = (greenPercent + orangePercent + grayPercent + redPercent).toFloat()
        pGreen = greenPercent / total
        pOrange = orangePercent / total
        pGray = grayPercent / total
        // Red is the remainder, so the four fractions add up to 1 and the gray segment ends at the
        // top. Example: 50, 30, 10, 10 gives 0.5, 0.3, 0.1, 0.1.
        pRed = 1 - pGreen - pOrange - pGray
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = colorGreen
        // Canvas y grows downward, so each segment runs from a larger y to a smaller one. With
        // columnHeight 100 and the example above, green spans 100 to 50, orange 50 to 20, red 20
        // to 10, and gray 10 to 0.
        canvas.drawLine(
                10.toPx().toFloat(), columnHeight.toFloat(),
                10.toPx().toFloat(), columnHeight * (1 - pGreen),
                paint
        )

        paint.color = colorOrange
        canvas.drawLine(
                10.toPx().toFloat(), columnHeight * (1 - pGreen),
                10.toPx().toFloat(), columnHeight * (1 - pGreen - pOrange),
                paint
        )
        paint.color = colorRed
        canvas.drawLine(
                10.toPx().toFloat(), columnHeight * (1 - pGreen - pOrange),
                10.toPx().toFloat(), columnHeight * (1 - pGreen - pOrange - pRed),
                paint
        )
        paint.color = colorGray
        canvas.drawLine(
                10.toPx().toFloat(), columnHeight * (1 - pGreen - pOrange - pRed),
                10.toPx().toFloat(), 0F,
                paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The incoming measure specs are ignored; the size is always 20dp by columnHeight.
        setMeasuredDimension(20.toPx(), columnHeight)
    }
}
