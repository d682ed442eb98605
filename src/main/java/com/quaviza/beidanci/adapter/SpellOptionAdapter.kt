/*
 * Shows spelling pieces in a grid, where each item view is itself a TextView. Type 2 pieces are
 * drawn in blue and all others in the normal text color. When the adapter attaches to its list, it
 * installs span sizes so that type 0 pieces take one column and every other type takes two.
 */
package com.quaviza.beidanci.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.entity.SpellOption
import com.velviria.R

class SpellOptionAdapter : BaseArrayRecyclerAdapter<SpellOption>() {
    override fun bindView(viewType: Int): Int {
        return R.layout.item_recite_word_practice_spell_word
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: SpellOption, position: Int) {
        val tvSpellWord = holder.itemView as TextView
        tvSpellWord.setText(t.option_cn)
        if (t.type == 2)
            tvSpellWord.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
        else
            tvSpellWord.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The RecyclerView must already have a GridLayoutManager; otherwise the cast or the !!
        // throws.
        val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager?
        gridLayoutManager!!.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The lookup reads the current data list on each call, so span sizes follow later
                // data updates.
                return if (getData()[position].type == 0) 1 else 2
            }
        })
    }
}
