/*
 * Binds one bar of a daily statistics chart for each ChartItemData: the total above the bar, the
 * day label below it, and a ColumnView sized by columnHeight and split into four coloured shares.
 * The item whose day equals today's date gets the marker image and a green label.
 */
package com.quaviza.beidanci.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.entity.ChartItemData
import com.quaviza.beidanci.view.ColumnView
import com.velviria.R

import java.text.SimpleDateFormat
import java.util.Date

class ChartColumnAdapter : BaseArrayRecyclerAdapter<ChartItemData>() {
    /**
     * Computed once when the adapter is created, so it stays fixed if the screen stays open past
     * midnight. t.day must use the same yyyyMMdd form to match.
     */
    private val today =
        SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis()))

    override fun bindView(viewType: Int): Int {
        return R.layout.item_recite_word_statistics_chart
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ChartItemData, position: Int) {
        val tvWordNum = holder.obtainView<TextView>(R.id.tvWordNum)
        val column = holder.obtainView<ColumnView>(R.id.column)
        val tvDay = holder.obtainView<TextView>(R.id.tvDay)
        val ivTangle = holder.obtainView<ImageView>(R.id.ivTangle)
        tvWordNum.text = "${t.total}"
        tvDay.text = t.day
        // INVISIBLE rather than GONE, so the marker keeps its layout space on days other than
        // today.
        ivTangle.visibility = if (t.day == today) View.VISIBLE else View.INVISIBLE
        tvDay.setTextColor(
            if (t.day == today)
                BaseApplication.getThemeColor(R.color.green_light)
            else BaseApplication.getThemeColor(R.color.skin_text_color_1)
        )
        //设置柱子高度
        column.columnHeight = t.columnHeight
        //设置柱子中每部分所占的比例
        column.setColumnLengthPercent(t.green, t.yellow, t.white, t.red)
    }
}
