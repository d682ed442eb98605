/*
 * Binds practice-history chapters into list rows that are grouped by calendar day. Each row shows
 * the chapter title and its score. The day label appears only on the first row of a run of items
 * from the same day.
 */
package com.quaviza.beikao.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beikao.entity.BeikaoChapter
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.toPx
import com.velviria.R

class BeikaoPracticeHistoryAdapter: BaseArrayRecyclerAdapter<BeikaoChapter>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: BeikaoChapter, position: Int) {
        val tvDate = holder.obtainView<TextView>(R.id.tvDate)
        val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
        val tvCompletion = holder.obtainView<TextView>(R.id.tvCompletion)
        // The day string is compared with the previous item's. Grouping therefore holds only while
        // same-day chapters sit next to each other in the list.
        val curDate = TimeUtils.formatYearMonthDay(t.dateline)
        // Only the first item of each day shows the date header
        if (position > 0 && TimeUtils.formatYearMonthDay(getItem(position - 1).dateline) == curDate) {
            tvDate.visibility = View.GONE
        } else {
            tvDate.visibility = View.VISIBLE
        }
        // The date text is set even when the label is hidden.
        tvDate.text = curDate
        tvTitle.text = t.title
        // The score is shown with 分 appended, so a point of 85 becomes "85分".
        // SpannableUtils.setNumberColor receives the orange_neutral theme colour and 18.toPx()
        // along with that text.
        tvCompletion.text = SpannableUtils.setNumberColor(BaseApplication.getThemeColor(R.color.orange_neutral), 18.toPx(), t.point.toString() + "分")
    }

    @LayoutRes
    override fun bindView(viewType: Int): Int {
       return  R.layout.item_beikao_practice_history
    }


}
