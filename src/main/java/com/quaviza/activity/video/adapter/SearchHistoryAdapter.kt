/*
 * Shows past search keywords as rows, each with its text and a delete icon.
 */
package com.quaviza.activity.video.adapter

import android.widget.ImageView
import android.widget.TextView

import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.velviria.R

class SearchHistoryAdapter : BaseArrayRecyclerAdapter<String>() {

    override fun bindView(viewType: Int): Int {
        return R.layout.item_hot_keyword
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: String?, position: Int) {
        t?.let {
            val tvKeyword = holder.obtainView<TextView>(R.id.tv_keyword)
            val ivDelete = holder.obtainView<ImageView>(R.id.iv_delete)
            tvKeyword.text = t
            // Both the delete icon and the keyword text are passed to bindChildClick, so whatever
            // child-click handling the base adapter provides covers both views.
            holder.bindChildClick(ivDelete)
            holder.bindChildClick(tvKeyword)
        }
    }
}
