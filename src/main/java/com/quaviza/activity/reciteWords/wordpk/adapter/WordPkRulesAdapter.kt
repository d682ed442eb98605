/*
 * Displays the rules list with position 0 as a full-width header image and every later position as
 * a row with a title and the rule text.
 */
package com.quaviza.activity.reciteWords.wordpk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.activity.reciteWords.wordpk.entity.Ruler
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.velviria.R

class WordPkRulesAdapter : BaseArrayRecyclerAdapter<Ruler>() {
    /**
     * Returning the position lets bindHolderView tell the header (type 0) apart from rule rows
     * (any type above 0).
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun bindHolderView(viewGroup: ViewGroup, viewType: Int): View {
        return if (viewType > 0) {
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_word_pk_rules, viewGroup, false)
        } else {
            // The header is built in code without a layout file: full width, wrapping its height,
            // and stretched with FIT_XY.
            val imageView = ImageView(viewGroup.context)
            imageView.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView
        }
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Ruler, position: Int) {
        if (position > 0) {
            val tvTitle = holder.obtainView(R.id.tvTitle) as TextView
            val tvRule = holder.obtainView(R.id.tvRule) as TextView
            tvTitle.text = t.title
            tvRule.text = t.content
        } else {
            // The Ruler at position 0 is ignored and the row shows only the fixed background
            // image, which is why the screen inserts an empty entry first.
            val imageView = holder.itemView as ImageView
            imageView.setImageResource(R.drawable.guze_bg)
        }
    }
}
