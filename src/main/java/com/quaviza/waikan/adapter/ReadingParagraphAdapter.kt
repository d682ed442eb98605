/*
 * Lists reading paragraphs as English text above an optional Chinese line, with one flag that
 * hides or shows every Chinese line at once.
 */
package com.quaviza.waikan.adapter

import android.view.View
import android.widget.TextView
import com.quaviza.waikan.WaikanPeriodicalOralActivity.OralBean
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.utils.SpannableUtils
import com.velviria.R

class ReadingParagraphAdapter : BaseArrayRecyclerAdapter<OralBean>() {
    var showCn: Boolean = true
        set(value) {
            // Setting the flag rebinds all rows, so each visible holder picks up the new
            // Chinese-line visibility.
            field = value
            notifyDataSetChanged()
        }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_read_paragraph
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: OralBean, position: Int) {
        val tvEn: TextView = holder.obtainView(R.id.text_en)
        val tvCn: TextView = holder.obtainView(R.id.text_cn)

        tvCn.text = t.cn

        if (showCn) {
            tvCn.visibility = View.VISIBLE
        } else {
            tvCn.visibility = View.GONE
        }

        // Word entities go to SpannableUtils.setTextForeground only when the list is non-null and
        // non-empty; otherwise the English text is shown as is.
        if (t.wordEntities?.isNullOrEmpty() == false) {
            tvEn.text =
                SpannableUtils.setTextForeground(t.en, t.wordEntities)

        } else {
            tvEn.text = t.en
        }
    }
}
