/*
 * Binds one numbered answer-sheet cell per TestResult, setting its text colour and background from
 * the result's status. Each cell is a fixed-size square labelled with its 1-based position.
 */
package com.quaviza.beikao.adapter

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beikao.entity.TestResult
import com.quaviza.utils.toPx
import com.velviria.R

class BeikaoAnswerSheetAdapter : BaseArrayRecyclerAdapter<TestResult>() {

    /**
     * The label is position + 1, so position 0 shows "1"; the square is toPx(42) on each side with
     * 18dp text.
     */
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: TestResult, position: Int) {
        val itemView = holder.obtainView(R.id.position) as TextView
        // The row root is forced to MATCH_PARENT width and WRAP_CONTENT height on every bind,
        // whatever the layout file sets.
        holder.itemView.layoutParams.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        itemView.layoutParams.run {
            width = toPx(42)
            height = toPx(42)
        }
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        itemView.text = (position + 1).toString()
        // Status 0 uses the themed text colour and the outlined themed drawable; 1, 2 and 3 use
        // white text on blue, green and red round backgrounds respectively.
        when (t.status) {
            0 -> {
                itemView.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                itemView.background = BaseApplication.getThemeDrawable(R.drawable.skin_rect_outer_20)
            }
            3 -> {
                itemView.setTextColor(BaseApplication.getThemeColor(R.color.white))
                itemView.setBackgroundResource(R.drawable.bg_round_red)
            }
            2 -> {
                itemView.setTextColor(BaseApplication.getThemeColor(R.color.white))
                itemView.setBackgroundResource(R.drawable.bg_round_green)
            }
            1 -> {
                itemView.setTextColor(BaseApplication.getThemeColor(R.color.white))
                itemView.setBackgroundResource(R.drawable.bg_round_blue)
            }
        }
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_answer_sheet
    }
}
