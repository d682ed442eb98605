/*
 * Shows VipAdvantage pictures, sizing each image to the item's own w:h ratio before loading its
 * url. The view type comes from each item's itemType, but every type inflates the same
 * view_vip_pic layout.
 */
package com.quaviza.adapter

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.smssdk.R

import com.quaviza.entity.VipHomeBase
import com.quaviza.pay.entity.VipAdvantage
import com.evbedor.lib.utils.Images

class VipChangxueAdapter : BaseArrayRecyclerAdapter<VipHomeBase>() {

    override fun onBindHolder(
        holder: ViewHolder,
        t: VipHomeBase,
        position: Int
    ) {
        // Every item handed to this adapter must really be a VipAdvantage; any other VipHomeBase
        // subtype fails this cast.
        val cell = t as VipAdvantage
        val image = holder.obtainView<ImageView>(R.id.image)
        val constraintLayout=image.layoutParams as ConstraintLayout.LayoutParams
        // The ratio string is built from the item's own w and h, so pictures with different shapes
        // keep their proportions in the same list.
        constraintLayout.dimensionRatio="h,${cell.w}:${cell.h}"
        // The layout params were changed in place, so a new layout pass has to be requested for
        // the ratio to apply.
        image.requestLayout()
        Images.getInstance().display(cell.url, image)
    }
    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }
    override fun bindView(viewType: Int): Int {
        return com.velviria.R.layout.view_vip_pic
    }
}
