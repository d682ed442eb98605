/*
 * Renders a filter list that mixes section titles and checkable options, choosing each row's
 * layout from the item's own type field.
 */
package com.quaviza.activity.video.adapter

import android.widget.CheckBox
import android.widget.TextView

import com.quaviza.activity.video.entity.FilterItem
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.velviria.R

class VideoFilterAdapter : BaseArrayRecyclerAdapter<FilterItem>() {
    override fun bindView(viewType: Int): Int {
        // A view type of 0 means a checkable option. Any other value, not just 1, gets the title
        // layout.
        if (viewType == 0) return R.layout.item_video_filter
        return R.layout.item_video_filter_title
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes straight from the data item, so the row kinds follow the order of the
        // list.
        return dataList[position].type
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: FilterItem?, position: Int) {
        // Both branches use t!!, so a null item throws here.
        if (getItemViewType(position) != 0) {
            val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
            tvTitle.text = t!!.name
        } else {
            val cbFilter = holder.obtainView<CheckBox>(R.id.cbFilter)
            cbFilter.text=t!!.name
            cbFilter.isChecked = t.checked
        }
    }
}
