/*
 * Draws a vertical scale of numeric labels from 0 toward maxCount, each raised one tenth of the
 * padded height above the last. Every label except 0 also gets a dashed horizontal gridline.
 * Assigning maxCount rounds the value and calls invalidate.
 */
package com.quaviza.beidanci.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.quaviza.BaseApplication
import com.quaviza.utils.toPx
import com.velviria.R

class BackgroundLineView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The initializer writes the backing field directly, so the starting 63 is not rounded: step 6
     * gives labels 0, 6 … 60.
     */
    var maxCount = 63
        set(value) {
            // Rounds up to a multiple of 10, e.g. 63 becomes 70, giving step 7 and eleven labels 0
            // to 70. Zero or negative values give a step below 1, which onDraw raises to 1.
            val yu = value % 10
            field = if (yu > 0) {
                value + 10 - yu//向上取整到10的倍数
            } else {
                value
            }
            invalidate()
        }

    init {
        paint.color = BaseApplication.getThemeColor(R.color.skin_text_color_common)
        paint.textSize = 14.toPx().toFloat()
        paint.pathEffect = DashPathEffect(floatArrayOf(4.toPx().toFloat(),4.toPx().toFloat()),0F)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For a positive multiple of 10 this yields eleven labels, e.g. 70 gives step 7.
        val step = (maxCount / 10).coerceAtLeast(1)
        var diff = 0
        for (i in 0..maxCount step step) {
            val text = i.toString()
            val textRect = Rect()
            paint.getTextBounds(text,0,text.length,textRect)
            val padding = 40.toPx()
            // diff 0 sits at the bottom padding edge and diff 10 at the top, e.g. with height
            // 400px and padding 40px: 360, 328 … 40.
            val item = (height - padding*2) * 1.0f / 10 * (10 - diff) + padding
            // Adding half the text height moves the baseline down so the label centers on the
            // gridline.
            canvas.drawText(text,0f,textRect.height()/2 + item,paint)

            if (i>0){
                // The line starts 10dp past the label's width so it does not cross the text.
                canvas.drawLine(10.toPx() + textRect.width().toFloat(),item,width.toFloat(),item,paint)
            }
            diff++
        }
    }
}
