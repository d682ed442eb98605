/*
 * Binds each Affixes phrase to a row with its English and Chinese text and up to three tags. Which
 * tags show is chosen only by a numeric type value.
 */
package com.quaviza.beidanci.adapter

import android.view.View
import android.widget.TextView

import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.entity.Affixes
import com.velviria.R

class WordDetailPhraseItemAdapter : BaseArrayRecyclerAdapter<Affixes>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Affixes, position: Int) {
        val tvEn = holder.obtainView<TextView>(R.id.tvEn)
        val tvCn = holder.obtainView<TextView>(R.id.tvCn)
        val tvTag1 = holder.obtainView<TextView>(R.id.tvTag1)
        val tvTag2 = holder.obtainView<TextView>(R.id.tvTag2)
        val tvTag3 = holder.obtainView<TextView>(R.id.tvTag3)

        tvEn.text = t.en
        tvCn.text = t.cn

        // A null or non-numeric type skips this block, so all tags stay hidden.
        tvTag1.visibility = View.GONE
        // Every tag is hidden first so that a recycled row does not keep the tags of its previous
        // item.
        tvTag2.visibility = View.GONE
        tvTag3.visibility = View.GONE
        // The type values map as follows: 0 shows tag 1, 1 shows tag 2, 2 shows tags 1 and 2, 3
        // shows tag 3, and any other number shows none.
        t.type?.also {
            // type is untyped, so it must be a Number here; toInt truncates, so 2.7 becomes 2 and
            // shows tags 1 and 2.
            if (it is Number) {
                when (it.toInt()){
                    0 -> {
                        tvTag1.visibility = View.VISIBLE
                        tvTag2.visibility = View.GONE
                        tvTag3.visibility = View.GONE
                    }
                    1 -> {
                        tvTag1.visibility = View.GONE
                        tvTag2.visibility = View.VISIBLE
                        tvTag3.visibility = View.GONE
                    }
                    2 -> {
                        tvTag1.visibility = View.VISIBLE
                        tvTag2.visibility = View.VISIBLE
                        tvTag3.visibility = View.GONE
                    }
                    3 -> {
                        tvTag1.visibility = View.GONE
                        tvTag2.visibility = View.GONE
                        tvTag3.visibility = View.VISIBLE
                    }
                    else -> {
                        tvTag1.visibility = View.GONE
                        tvTag2.visibility = View.GONE
                        tvTag3.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_word_detail_phrase
    }
}
