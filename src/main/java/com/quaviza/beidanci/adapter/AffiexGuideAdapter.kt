/*
 * Recycler adapter that shows each AffixGuide as one row, with the affix in tvWord and its guide
 * text in tvMean, using a single layout for every row.
 */
package com.quaviza.beidanci.adapter

import android.widget.TextView

import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.entity.AffixGuide
import com.quaviza.utils.SpannableUtils
import com.quaviza.widget.ExtractWordTextView
import com.velviria.R

class AffiexGuideAdapter : BaseArrayRecyclerAdapter<AffixGuide>() {

    override fun bindView(viewType: Int): Int {
        return R.layout.item_affixe_sample
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: AffixGuide, position: Int) {
        val tvWord = holder.obtainView<ExtractWordTextView>(R.id.tvWord)
        val tvMean = holder.obtainView<TextView>(R.id.tvMean)
        // Reset on every bind so the full guide text shows, whatever line cap the layout or an
        // earlier bind set.
        tvMean.maxLines = Int.MAX_VALUE
        tvWord.setText(SpannableUtils.keywordsHighlight(t.affix, t.affix))
        tvMean.text = t.affix_guide
    }
}
