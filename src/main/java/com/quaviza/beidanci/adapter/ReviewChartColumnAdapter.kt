/*
 * Draws one bar per ChartItemData in a review statistics chart. Each bar shows its total above it,
 * a day label below, a height from columnHeight, and segments split by the green, yellow, white
 * and red values. Today's bar is marked with a pointer icon and a green label.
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

class ReviewChartColumnAdapter : BaseArrayRecyclerAdapter<ChartItemData>() {
    /**
     * Formatted once when the adapter is created, so an adapter kept past midnight still treats
     * the old date as today. t.day has to use the same yyyyMMdd string format to match.
     */
    private val today = SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis()))
    override fun bindView(viewType: Int): Int {
        return R.layout.item_recite_word_statistics_chart
    }

    override fun onBindHolder(viewHolder: BaseRecyclerAdapter.ViewHolder, t: ChartItemData, position: Int) {
        val tvWordNum = viewHolder.obtainView<TextView>(R.id.tvWordNum)
        val column = viewHolder.obtainView<ColumnView>(R.id.column)
        val tvDay = viewHolder.obtainView<TextView>(R.id.tvDay)
        val ivTangle = viewHolder.obtainView<ImageView>(R.id.ivTangle)
        tvWordNum.text = "${t.total}"
        // Today's entry is labelled "today". Every other entry is labelled by its 1-based position
        // regardless of its date, so position 2 gives "3day".
        tvDay.text = if (t.day == today) "today" else "${position + 1}day"
        ivTangle.visibility = if (t.day == today) View.VISIBLE else View.INVISIBLE
        tvDay.setTextColor(if (t.day == today) BaseApplication.getThemeColor(R.color.green_light) else
            BaseApplication.getThemeColor(R.color.skin_text_color_1))
        column.columnHeight = t.columnHeight
        column.setColumnLengthPercent(t.green, t.yellow, t.white, t.red)
    }


}
