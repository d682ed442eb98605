/*
 * Binds each Content as a row of item_dictation_paper, putting the English text into a
 * MaskTextView and the Chinese text into a plain TextView.
 */
package com.quaviza.activity.paper.dictation.adapter

import android.view.View
import android.widget.TextView
import com.quaviza.activity.paper.dictation.MaskTextView
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.Content
import com.velviria.R

class DictationPaperAdapter : BaseArrayRecyclerAdapter<Content>() {
    var showCn = false
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Content, position: Int) {
        val textEn: MaskTextView = holder.obtainView(R.id.text_en)
        val textCn: TextView = holder.obtainView(R.id.text_cn)
        textEn.text = t.en
        textCn.text = t.cn

        // showCn is read only at bind time, so a change affects only rows bound afterwards.
        textCn.visibility = if (showCn) View.VISIBLE else View.GONE
    }

    override fun bindView(viewtype: Int): Int {
        return R.layout.item_dictation_paper
    }
}
