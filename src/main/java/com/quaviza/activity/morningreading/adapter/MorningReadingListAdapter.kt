/*
 * Binds morning-reading entries into rows that show the title, the update time, a follower count
 * with a 人 suffix, and a thumbnail loaded through Images.
 */
package com.quaviza.activity.morningreading.adapter

import android.widget.ImageView
import android.widget.TextView

import com.quaviza.activity.morningreading.entity.MorningReadingEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.velviria.R
import com.evbedor.lib.utils.Images

class MorningReadingListAdapter : BaseArrayRecyclerAdapter<MorningReadingEntity>() {
    override fun bindView(viewType: Int): Int {
        return R.layout.item_morning_reading
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: MorningReadingEntity?, position: Int) {
        val title = holder.obtainView(R.id.tv_title) as TextView
        val image = holder.obtainView(R.id.iv_thumb) as ImageView
        val type = holder.obtainView(R.id.tv_type) as TextView
        val followNumber = holder.obtainView(R.id.tv_follow_number) as TextView

        // The item is asserted non-null, so a null entry throws; updatetime is shown as it is in
        // the type label.
        title.text = item!!.title
        type.text = item.updatetime
        // For example, hits of 12 shows "12人".
        followNumber.text = "${item.hits}人"
        Images.getInstance().display(item.thumb, image)
    }

}
