/*
 * Binds each ProgramCollect into the same item layout as HomeVipAdapter, loading its image into
 * the rounded view and its name into the title, but leaves each item at the size its layout gives.
 */
package com.quaviza.jingjiang.adapter

import android.widget.TextView
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.ProgramCollect
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class JingJiangCateAdapter : BaseArrayRecyclerAdapter<ProgramCollect>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ProgramCollect, position: Int) {
        val imageView = holder.obtainView(R.id.image_view) as RoundedImageView
        val title = holder.obtainView(R.id.title) as TextView
        Images.getInstance().display(t.lmpic, imageView)
        title.text = t.catname
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_jingjiang_cate
    }
}
