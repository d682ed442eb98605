/*
 * Shows a row of ExtendWordTitle tabs. The checked tab is drawn in the blue theme color with its
 * underline visible; every other tab uses the primary text color with the underline hidden.
 */
package com.quaviza.beidanci.adapter

import android.view.View
import android.widget.TextView

import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.entity.ExtendWordTitle
import com.velviria.R

class ExtendWordTitlesAdapter : BaseArrayRecyclerAdapter<ExtendWordTitle>() {
    override fun bindView(viewType: Int): Int {
        return R.layout.item_word_book_one
    }

    /**
     * Both colors are resolved once when the adapter is created, and every row reuses those
     * values.
     */
    private val colorBlue = BaseApplication.getThemeColor(R.color.blue_light)
    private val colorBlack = BaseApplication.getThemeColor(R.color.skin_text_color_1)

    override fun onBindHolder(viewHolder: BaseRecyclerAdapter.ViewHolder, t: ExtendWordTitle, position: Int) {
        val tvName = viewHolder.obtainView<TextView>(R.id.tvName)
        val bottomLine = viewHolder.obtainView<View>(R.id.bottomLine)
        tvName.text = t.name
        // Both branches set the color and the underline, so a recycled row never keeps the
        // previous tab's look.
        if (t.checked) {
            tvName.setTextColor(colorBlue)
            bottomLine.visibility = if (t.checked) View.VISIBLE else View.GONE
            return
        }
        tvName.setTextColor(colorBlack)
        bottomLine.visibility = if (t.checked) View.VISIBLE else View.GONE
    }
}
