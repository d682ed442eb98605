package com.quaviza.home.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.home.entity.Hot
import com.velviria.R

/**
 * Portrait hot menu of a category page: one poster per hot entry, kept at the entry's own w:h
 * shape. The grid lets the first poster span the whole row. A tap is routed by the page from the
 * entry's type (see hotItemClick).
 */
class HotMenuAdapter : BaseArrayRecyclerAdapter<Hot>() {

    public override fun bindView(viewType: Int): Int {
        return R.layout.item_home_hot_top
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Hot, position: Int) {
        val imgPoster = holder.obtainView<RoundedImageView>(R.id.imageView)
        Images.getInstance().display(t.url, imgPoster)
        val layoutParams = imgPoster.layoutParams
        // Entries without a size keep the layout's own shape.
        if (layoutParams is ConstraintLayout.LayoutParams && t.w > 0 && t.h > 0) {
            layoutParams.dimensionRatio = "h,${t.w}:${t.h}"
            imgPoster.layoutParams = layoutParams
        }
    }
}
