/*
 * Fills each row of item_dictation_paper_compare with a Content's English and Chinese text and
 * keeps no per-row state.
 */
package com.quaviza.activity.paper.dictation.adapter

import android.widget.TextView
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.Content
import com.velviria.R

/**
 * 试卷结果对比列表的适配器
 */
class DictationPaperResultCompareAdapter : BaseArrayRecyclerAdapter<Content>() {
    /**
     * Unlike DictationPaperAdapter, this adapter always shows both texts and has no visibility
     * toggle.
     */
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Content, position: Int) {
        val textEn: TextView = holder.obtainView(R.id.text_en)
        val textCn: TextView = holder.obtainView(R.id.text_cn)
        textEn.text = t.en
        textCn.text = t.cn
    }


    override fun bindView(viewtype: Int): Int {
        return R.layout.item_dictation_paper_compare
    }
}
