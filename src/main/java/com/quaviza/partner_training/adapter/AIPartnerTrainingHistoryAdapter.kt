/*
 * Binds each training-history record to a card row showing a date header, title, score coloured by
 * a pass mark of 60, and a start-to-end time range, over a rounded background whose fill depends
 * on the dark mode. The header is shown for the first row and for any row whose formatted date
 * differs from the row above. Same-day records therefore need to arrive next to each other for
 * grouping to work.
 */
package com.quaviza.partner_training.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.partner_training.entity.AITrainingHistory
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.toPx
import com.velviria.R

class AIPartnerTrainingHistoryAdapter : BaseArrayRecyclerAdapter<AITrainingHistory>() {
    /**
     * Read once when the adapter is created, so a mode change afterwards shows up only in a newly
     * built adapter.
     */
    val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: AITrainingHistory, position: Int) {
        val tvDate = holder.obtainView(R.id.tvDate) as TextView
        val tv1 = holder.obtainView(R.id.tv1) as TextView
        val tv2 = holder.obtainView(R.id.tv2) as TextView
        val tv3 = holder.obtainView(R.id.tv3) as TextView
        val tv4 = holder.obtainView(R.id.tv4) as TextView
        val tv5 = holder.obtainView(R.id.tv5) as TextView
        val layoutContent = holder.obtainView(R.id.layoutContent) as ConstraintLayout
        val group = TimeUtils.formatYearMonthDay(t.dateline)
        tvDate.text = group
        tv1.text = t.title_cn
        tv2.text = t.point.toString()
        // A point of 60 colours both score views green, while 59 colours them red.
        if (t.point >= 60) {
            tv2.setTextColor(BaseApplication.getThemeColor(R.color.green_neutral))
            tv5.setTextColor(BaseApplication.getThemeColor(R.color.green_neutral))
        } else {
            tv2.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
            tv5.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
        }
        // The start is derived as dateline minus used_time and the end is dateline itself, with
        // both ends passed through the same formatter.
        tv3.text = TimeUtils.getFormatHHmmss(t.dateline - t.used_time) + "-" + TimeUtils.getFormatHHmmss(t.dateline)
        if (position == 0) {
            tvDate.visibility = View.VISIBLE
        } else if (position > 0) {
            val formatTime = TimeUtils.formatYearMonthDay(getItem(position - 1).dateline)
            // Compares formatted day strings rather than raw timestamps, so two records on the
            // same day at different times share one header.
            if (group != formatTime) {
                tvDate.visibility = View.VISIBLE
            } else {
                tvDate.visibility = View.GONE
            }
        } else {
            tvDate.visibility = View.GONE
        }
        val drawable = GradientDrawable()
        drawable.setCornerRadii(floatArrayOf(12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat(), 12.toPx().toFloat()))
        drawable.setColor(if (night) 0xFF222222.toInt() else 0xFFFFFFFF.toInt())
        layoutContent.background = drawable
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_ai_partner_training_history
    }
}
