/*
 * Draws tree-style connector lines from a top TextView (tv1) down to as many as three lower
 * TextViews (tv21, tv22, tv23). onDraw lets LinearLayout draw first and then calls drawLines. On
 * every pass, drawLines looks the children up by id, stores each one's bounds in its tag as an
 * IntArray, reads them back into Rects and draws the segments with linePaint. Drawing stops at the
 * first lower view that is not VISIBLE, so tv22's lines need tv21 to be visible, and tv23's need
 * both.
 */
package com.quaviza.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quaviza.BaseApplication
import com.quaviza.utils.toPx
import com.velviria.R

class AffixesLinearLayout @JvmOverloads constructor(val c: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(c, attributeSet, defStyleAttr) {

    init {
        // Without this, LinearLayout skips onDraw when it has no background, and the lines would
        // never appear.
        setWillNotDraw(false) // 关键！允许onDraw被调用
    }

    // 线条画笔
    private val linePaint = Paint().apply {
        // The colour is read once, when the view is built, and is not read again later.
        color = BaseApplication.getThemeColor(R.color.blue_percent_12)
        strokeWidth = toPx(2).toFloat()
        style = Paint.Style.STROKE
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas )
        drawLines(canvas)
    }

    private fun drawLines(canvas: Canvas) {
        // The inflated children must contain tv1, tv21, tv22, tv23 and lin1, because their bounds
        // are read directly on every draw.
        val tv1 = findViewById<TextView>(R.id.tv1)
        val tv21 = findViewById<TextView>(R.id.tv21)
        val tv22 = findViewById<TextView>(R.id.tv22)
        val tv23 = findViewById<TextView>(R.id.tv23)
        val linTop = findViewById<LinearLayout>(R.id.lin1)
        val  point1 = IntArray(4)
        val  point21 = IntArray(4)
        val  point22 = IntArray(4)
        val  point23 = IntArray(4)
        point1[0] = tv1.left
        point1[1] = tv1.top
        point1[2] = tv1.right
        point1[3] = tv1.bottom
        tv1.tag = point1

        point21[0] = tv21.left
        // The lower rows take their top from lin1's bottom plus toPx(20), not from their own top.
        // For example, with lin1.bottom=100, toPx(20)=40 and tv21.bottom=30, the top is 140 and
        // the bottom is 170.
        point21[1] = linTop.bottom+toPx(20)
        point21[2] = tv21.right
        point21[3] = linTop.bottom + toPx(20) + tv21.bottom
        tv21.tag = point21

        point22[0] = tv22.left
        point22[1] = linTop.bottom+toPx(20)
        point22[2] = tv22.right
        point22[3] =  linTop.bottom + toPx(20) + tv22.bottom
        tv22.tag = point22

        point23[0] = tv23.left
        point23[1] = linTop.bottom+toPx(20)
        point23[2] = tv23.right
        point23[3] =  linTop.bottom + toPx(20) + tv23.bottom
        tv23.tag = point23

        // If tv21 is hidden, nothing is drawn, and the later checks are never reached.
        if (tv21.visibility != View.VISIBLE) return

        val rectF1 = Rect()
        val tag1 = tv1.tag as IntArray
        rectF1.left = tag1[0]
        rectF1.top = tag1[1]
        rectF1.right = tag1[2]
        rectF1.bottom = tag1[3]

        val rectF21 = Rect()
        val tag21 = tv21.tag as IntArray
        rectF21.left = tag21[0]
        rectF21.top = tag21[1]
        rectF21.right = tag21[2]
        rectF21.bottom = tag21[3]


        // These three segments form an elbow: down from tv1's bottom to a middle row, across, then
        // down to tv21's top. The middle y is bottom+(top-bottom)/2, so a bottom of 80 and a top
        // of 140 give 110. The x values are (right-left)/2, half of each rect's width; a 200-wide
        // tv1 gives x=100.
        canvas.drawLine((rectF1.right-rectF1.left)/2.0f, rectF1.bottom.toFloat(), (rectF1.right-rectF1.left)/   2.0f, rectF1.bottom+(rectF21.top - rectF1.bottom) /2.0f, linePaint)
        canvas.drawLine((rectF1.right-rectF1.left)/2.0f, rectF1.bottom+(rectF21.top - rectF1.bottom) /2.0f, (rectF21.right-rectF21.left)/2.0f, rectF1.bottom+(rectF21.top - rectF1.bottom) /2.0f, linePaint)
        canvas.drawLine((rectF21.right-rectF21.left)/2.0f, rectF1.bottom+(rectF21.top - rectF1.bottom) /2.0f,(rectF21.right-rectF21.left)/2.0f, rectF21.top.toFloat(), linePaint)

        if (tv22.visibility != View.VISIBLE) return

        val rectF22 = Rect()
        val tag22 = tv22.tag as IntArray
        rectF22.left = tag22[0]
        rectF22.top = tag22[1]
        rectF22.right = tag22[2]
        rectF22.bottom = tag22[3]

        // The start y uses tv22's top and the end y uses tv21's top. Both tops are
        // lin1.bottom+toPx(20), so the segment is horizontal. It ends at tv22's true centre,
        // left+width/2.
        canvas.drawLine((rectF1.right-rectF1.left)/2.0f, rectF1.bottom+(rectF22.top - rectF1.bottom) /2.0f, rectF22.left+(rectF22.right-rectF22.left)/2.0f, rectF1.bottom+(rectF21.top - rectF1.bottom) /2.0f, linePaint)
        canvas.drawLine(rectF22.left+(rectF22.right-rectF22.left)/2.0f, rectF1.bottom+(rectF22.top - rectF1.bottom) /2.0f,rectF22.left+(rectF22.right-rectF22.left)/2.0f, rectF22.top.toFloat(), linePaint)


        if (tv23.visibility != View.VISIBLE) return

        val rectF23 = Rect()
        val tag23 = tv23.tag as IntArray
        rectF23.left = tag23[0]
        rectF23.top = tag23[1]
        rectF23.right = tag23[2]
        rectF23.bottom = tag23[3]

        // This branch starts from tv22's centre x and runs across to tv23's centre, then down to
        // tv23's top.
        canvas.drawLine(rectF22.left+(rectF22.right-rectF22.left)/2.0f, rectF1.bottom+(rectF23.top - rectF1.bottom) /2.0f, rectF23.left+(rectF23.right-rectF23.left)/2.0f, rectF1.bottom+(rectF23.top - rectF1.bottom) /2.0f, linePaint)
        canvas.drawLine(rectF23.left+(rectF23.right-rectF23.left)/2.0f, rectF1.bottom+(rectF23.top - rectF1.bottom) /2.0f,rectF23.left+(rectF23.right-rectF23.left)/2.0f, rectF23.top.toFloat(), linePaint)
    }
}
