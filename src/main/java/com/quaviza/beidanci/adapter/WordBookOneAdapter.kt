/*
 * Renders a row of word-book categories. The checked entry is drawn in blue with its underline
 * visible, and the others are drawn in black with the underline hidden; both colors are resolved
 * once per adapter.
 */
package com.quaviza.beidanci.adapter

import android.widget.TextView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.entity.OneEntity
import com.velviria.R
import android.view.View

class WordBookOneAdapter : BaseArrayRecyclerAdapter<OneEntity>() {
    private val colorBlue: Int = BaseApplication.getThemeColor(R.color.blue_light)
    private val colorBlack: Int = BaseApplication.getThemeColor(R.color.skin_text_color_1)
    override fun bindView(viewType: Int): Int {
        return R.layout.item_word_book_one
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: OneEntity, position: Int) {
        val tvName = holder.obtainView<TextView>(R.id.tvName)
        val bottomLine = holder.obtainView<View>(R.id.bottomLine)
        tvName.text = t.name
        // Both branches set the color and the underline because rows are recycled. The inner
        // condition yields VISIBLE in the first branch and GONE in the second.
        if (t.checked) {
            tvName.setTextColor(colorBlue)
            bottomLine.visibility = if (t.checked) View.VISIBLE else View.GONE
        } else {
            tvName.setTextColor(colorBlack)
            bottomLine.visibility = if (t.checked) View.VISIBLE else View.GONE
        }
    }
}
