/*
 * Binds morning-reading entries into cells of a horizontal list, each showing a rounded thumbnail
 * and the title.
 */
package com.quaviza.activity.morningreading.adapter

import android.widget.TextView

import com.quaviza.activity.morningreading.entity.MorningReadingEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class ReadingHomeHorizontalAdapter : BaseArrayRecyclerAdapter<MorningReadingEntity>() {
    override fun bindView(viewType: Int): Int = R.layout.item_morning_reading_home_top_item

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: MorningReadingEntity?, position: Int) {
        val thumb = holder.obtainView(R.id.iv_thumb) as RoundedImageView
        val desc = holder.obtainView(R.id.tv_desc) as TextView
        // A null item skips binding, so a recycled cell keeps its previous image and text.
        item?.run {
            Images.getInstance().display(item.thumb, thumb)
            desc.text = item.title
        }
    }
}
