/*
 * Binds each ProgramMenu to one row of item_us_tv_english, loading the rounded thumbnail from
 * vip_lmpic through the shared image loader and filling the two text views with catname and intro;
 * every view type uses that one layout.
 */
package com.quaviza.daily_spoken.adapter

import android.widget.TextView

import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.ProgramMenu
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class DailySpokenHomeAdapter : BaseArrayRecyclerAdapter<ProgramMenu>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: ProgramMenu, position: Int) {
        val title = holder.obtainView<TextView>(R.id.tvTitle)
        val desc = holder.obtainView<TextView>(R.id.tvDesc)
        val thumb = holder.obtainView<RoundedImageView>(R.id.ivThumb)
        Images.getInstance().display(item.vip_lmpic,thumb)
        title.text = item.catname
        desc.text = item.intro
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_us_tv_english
    }

}
