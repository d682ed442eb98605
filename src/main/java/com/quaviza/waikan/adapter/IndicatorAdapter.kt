/*
 * Binds indicator tabs in a recycler list, sizing each item to a quarter of the leftover screen
 * width and marking the checked entry with blue text and a visible bottom line.
 */
package com.quaviza.waikan.adapter

import android.view.View
import android.widget.TextView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.utils.ScreenUtils
import com.quaviza.utils.toPx
import com.quaviza.waikan.entity.IndicatorEntity
import com.velviria.R

class IndicatorAdapter : BaseArrayRecyclerAdapter<IndicatorEntity>() {

    private val colorBlue = BaseApplication.getThemeColor(R.color.blue_light)
    private val colorBlack = BaseApplication.getThemeColor(R.color.skin_text_color_1)

    override fun bindView(viewType: Int) = R.layout.item_waikan_indicator

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: IndicatorEntity, position: Int) {
        val tvName = holder.obtainView<TextView>(R.id.tvName)
        val bottomLine = holder.obtainView<View>(R.id.bottomLine)

        // Width is (screen width − 96.toPx()) / 4. On a 1080 px screen where 96.toPx() gives 288,
        // each item is 198 px, so four fit in one row.
        holder.itemView.layoutParams.width =
            (ScreenUtils.getScreenWidth(holder.itemView.context) - 96.toPx()) / 4

        tvName.text = t.name
        if (t.checked) {
            tvName.setTextColor(colorBlue)
            bottomLine.visibility = if (!t.checked) View.GONE else View.VISIBLE
        } else {
            tvName.setTextColor(colorBlack)
            bottomLine.visibility = if (!t.checked) View.GONE else View.VISIBLE
        }
    }
}
