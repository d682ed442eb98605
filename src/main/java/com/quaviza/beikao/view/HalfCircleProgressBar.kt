/*
 * Draws a half-circle progress gauge: a thin translucent arc across the top half, a thicker white
 * arc over the first progress percent of it, and a dot at the end of that arc. onMeasure builds
 * both paths and the end point from the measured size and the current progress. onDraw only paints
 * what was built, so a new size or progress is drawn only after a measure pass, which the progress
 * setter requests.
 */
package com.quaviza.beikao.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

import com.quaviza.utils.toPx

class HalfCircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var offset = 20.toPx()
    private val path = Path()
    private val path2 = Path()
    private val endPointF = PointF()
    /**
     * The setter asks for a new measure pass, where the paths and end point are rebuilt from the
     * new value, and a redraw.
     */
    var progress = 50
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        path.reset()
        path2.reset()
        circleCenter(180f).apply {
            path.moveTo(get(0).toFloat(), get(1).toFloat())
            path2.moveTo(get(0).toFloat(), get(1).toFloat())
        }
        // Steps from 180 to 360 degrees, one degree at a time. The sine is zero or negative over
        // this range, so every point sits on or above the baseline and the path traces the upper
        // half.
        for (index in 180..360) {
            val angle = index.toFloat()
            circleCenter(angle).apply {
                path.lineTo(get(0).toFloat(), get(1).toFloat())
                // With progress 50 the cutoff is 270 degrees, so path2 takes the points from 180
                // to 269, which is the left quarter up to the top.
                if (angle < 180f + progress / 100f * 180f) {
                    path2.lineTo(get(0).toFloat(), get(1).toFloat())
                }
            }
        }
        circleCenter(180f + progress / 100f * 180f).apply {
            endPointF.x = get(0).toFloat()
            endPointF.y = get(1).toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#66FFFFFF")
        paint.strokeWidth = 10.toPx().toFloat()
        canvas.drawPath(path, paint)

        paint.style = Paint.Style.STROKE //设置空心
        paint.color = Color.WHITE
        paint.strokeWidth = 20.toPx().toFloat()
        canvas.drawPath(path2, paint)


        // The end dot is filled white at radius 14 and then overdrawn green at radius 10, which
        // leaves a white ring.
        paint.style = Paint.Style.FILL
        canvas.drawCircle(endPointF.x, endPointF.y, 14.toPx().toFloat(), paint)
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#00CC66")
        canvas.drawCircle(endPointF.x, endPointF.y, 10.toPx().toFloat(), paint)

    }

    private fun circleCenter(arc: Float): DoubleArray {
        // The radius is the height minus twice offset, so the top of the arc sits offset below the
        // view's top. The center is centered horizontally and sits offset above the bottom.
        val radius = measuredHeight - offset * 2
        val radian = Math.PI * arc / 180
        return doubleArrayOf(
            (measuredWidth / 2 + (radius * Math.cos(radian))),
            measuredHeight - offset + radius * Math.sin(radian)
        )
    }
}
