/*
 * Draws tree connector lines for a derivation list of up to two levels below a root. setData
 * stores the list and requests layout. On each draw, drawLines gives every entry a rect built from
 * its child row's position and its level. It then draws a trunk from the root with branches to
 * level-1 rows, and a second trunk from the last level-1 row with branches to level-2 rows.
 */
package com.quaviza.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.quaviza.BaseApplication
import com.quaviza.beidanci.entity.DeriveNew
import com.quaviza.utils.toPx
import com.velviria.R

class DervieLinearLayout @JvmOverloads constructor(val c: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(c, attributeSet, defStyleAttr) {

    init {
        setWillNotDraw(false) // 关键！允许onDraw被调用
    }

    // 线条画笔
    private val linePaint = Paint().apply {
        color = BaseApplication.getThemeColor(R.color.blue_percent_12)
        strokeWidth = toPx(2).toFloat()
        style = Paint.Style.STROKE
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas )
        drawLines(canvas)
    }

    private var list: ArrayList<DeriveNew> = ArrayList()

    /**
     * Draws nothing while the list is empty; otherwise assumes an entry for every child, in the same order.
     * Entry 0 is the root.
     */
    private fun drawLines(canvas: Canvas) {
        if (list.isEmpty()) return
        children.forEachIndexed { index, item ->
            val tv = item.findViewById<TextView>(R.id.tvEn)
            // This writes into the DeriveNew objects passed to setData. The left edge is indented
            // by toPx(5) plus toPx(20) per level, so level 2 starts at toPx(5)+2*toPx(20). The
            // rect's height is the tvEn text height, not the full row height.
            list[index].rect = RectF(( toPx(5) + list[index].level*toPx(20)) .toFloat(),item.top.toFloat(),  item.right.toFloat(), item.top+tv.height.toFloat())
        }
        val rootData = list[0]
        val firstChild = list.filter { it.level == 1 }
        val secondChild = list.filter { it.level == 2 }

        // Half of the root's text height is used as the offset for every row, so each branch meets
        // its row at mid-text height, assuming all rows have text of the same height.
        val verticalLineOffset:Float = (rootData.rect.bottom-rootData.rect.top)/2
        //第一层级
        if (firstChild.isNotEmpty()) {
            val lastData = firstChild.last()

            canvas.drawLine(rootData.rect.left, rootData.rect.bottom, rootData.rect.left, lastData.rect.bottom-verticalLineOffset, linePaint)


            firstChild.forEach {
                canvas.drawLine(rootData.rect.left, it.rect.bottom-verticalLineOffset, (it.rect.left - toPx(5)),it.rect.bottom-verticalLineOffset, linePaint)
            }

            if (secondChild.isNotEmpty()) {
                val lastSecond = secondChild.last()

                // All level-2 branches hang from the last level-1 entry, whichever entry they
                // follow in the list.
                canvas.drawLine(lastData.rect.left, lastData.rect.bottom, lastData.rect.left, lastSecond.rect.bottom-verticalLineOffset, linePaint)

                secondChild.forEach {
                    canvas.drawLine(lastData.rect.left, it.rect.bottom-verticalLineOffset, (it.rect.left - toPx(5)),it.rect.bottom-verticalLineOffset, linePaint)
                }
            }
        }
    }

    fun setData( list: ArrayList<DeriveNew>) {
        this.list = list
        // This only requests layout; the rects and lines are rebuilt from the new list the next
        // time onDraw runs.
        requestLayout() // 请求布局更新
    }
}
