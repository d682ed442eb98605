/*
 * Shows the affix groups of a word detail page. Each row has the group's word as a heading above a
 * nested vertical list of child words, and each child row shows its word, meaning and description.
 * Every bind builds a fresh child adapter and fills it from t.child.
 */
package com.quaviza.beidanci.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.entity.Affixes
import com.quaviza.beidanci.entity.ChildEntity
import com.velviria.R

class WordDetailAffixesItemAdapter : BaseArrayRecyclerAdapter<Affixes>() {
    override fun bindView(viewType: Int): Int {
        return R.layout.item_word_detail_affixes
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Affixes, position: Int) {
        val tvEn = holder.obtainView<TextView>(R.id.tvEn)
        val rcvChild = holder.obtainView<RecyclerView>(R.id.rcvChild)
        // A new layout manager and adapter on each bind mean a recycled row drops its previous
        // child list entirely.
        rcvChild.layoutManager = LinearLayoutManager(rcvChild.context)
        val adapter = WordDetailAffixesChildAdapter()
        rcvChild.adapter = adapter
        // The nested list takes its items from the current group's child entries.
        adapter.bindData(true, t.child)
        tvEn.text = t.word
    }

    inner class WordDetailAffixesChildAdapter : BaseArrayRecyclerAdapter<ChildEntity>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_word_detail_affixes_child
        }

        /**
         * Each ChildEntity maps to one row, with des shown as the affix text.
         */
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ChildEntity, position: Int) {
            val tvEn = holder.obtainView<TextView>(R.id.tvEn)
            val tvCn = holder.obtainView<TextView>(R.id.tvCn)
            val tvAffixes = holder.obtainView<TextView>(R.id.tvAffixes)
            tvEn.text = t.word
            tvCn.text = t.meaning
            tvAffixes.text = t.des
        }
    }
}
