/*
 * Binds each Variant into the item_word_detail_variant row, putting the word form in tvEn and its
 * type_name in tvCn, with one layout for all rows.
 */
package com.quaviza.adapter

import android.widget.TextView

import com.quaviza.beidanci.entity.Variant
import com.velviria.R

class WordDetailVariantAdapter : BaseArrayRecyclerAdapter<Variant>() {
    override fun onBindHolder(holder: ViewHolder, t: Variant, position: Int) {
        val tvEn = holder.obtainView<TextView>(R.id.tvEn)
        val tvCn = holder.obtainView<TextView>(R.id.tvCn)
        tvEn.text = t.word
        tvCn.text = t.type_name
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_word_detail_variant
    }

}
