/*
 * Binds Region rows with the letter, country name and the code prefixed by "+". The letter is
 * shown only where it differs from the row above, so equal first_letter values must sit next to
 * each other to get a single header per group.
 */
package com.quaviza.adapter

import android.view.View
import android.widget.TextView

import com.quaviza.entity.Region
import com.velviria.R

class RegionAdapter: BaseArrayRecyclerAdapter<Region>() {
    override fun onBindHolder(holder: ViewHolder, t: Region, position: Int) {
        val tvLetter = holder.obtainView<TextView>(R.id.tvLetter)
        val tvRegion=holder.obtainView<TextView>(R.id.tvRegion)
        val tvCode=holder.obtainView<TextView>(R.id.tvCode)

        tvLetter.text=t.first_letter
        tvRegion.text=t.country
        tvCode.text = "+${t.code}"
        // Row 0 always shows its letter; a later row hides it when the previous item has the same
        // first_letter. For letters A, A, B the letter shows at rows 0 and 2.
        if (position!=0&&(position<=0||t.first_letter==getItem(position-1).first_letter)){
            tvLetter.setVisibility(View.GONE)
        }else{
            tvLetter.setVisibility(View.VISIBLE)
        }

    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_region
    }
}
