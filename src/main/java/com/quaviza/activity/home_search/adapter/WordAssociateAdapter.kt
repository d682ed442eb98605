/*
 * Lists word suggestions with a single row layout and highlights the current keyword inside each
 * word. The keyword is read at bind time, so it has to be set before the list is refreshed.
 */
package com.quaviza.activity.home_search.adapter

import android.widget.TextView
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.NewWordEntity
import com.quaviza.utils.SpannableUtils
import com.velviria.R

class WordAssociateAdapter : BaseArrayRecyclerAdapter<NewWordEntity>() {
    var keyword: String = ""

    override fun bindView(viewType: Int): Int {
        // Every row uses the same layout, whatever the view type.
        return R.layout.item_word_cursor
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: NewWordEntity, position: Int) {
        val tvWord = holder.obtainView(R.id.text_word) as TextView
        val tvMeaning = holder.obtainView(R.id.text_meaning) as TextView

        tvWord.text = SpannableUtils.keywordsHighlight(t.word, keyword)
    }
}
