/*
 * Binds each ProgramCollect into the category item layout. The image is shown through the shared
 * Images loader and the name as the title. Each item sets its own size instead of taking the
 * layout's size.
 */
package com.quaviza.jingjiang.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.ProgramCollect
import com.quaviza.utils.toPx
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class HomeVipAdapter : BaseArrayRecyclerAdapter<ProgramCollect>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ProgramCollect, position: Int) {
        val imageView = holder.obtainView(R.id.image_view) as RoundedImageView
        val title = holder.obtainView(R.id.title) as TextView
        val layoutParams = holder.itemView.layoutParams
        // Set on every bind, so a recycled item keeps the width of 100.toPx() and a height that
        // follows its content.
        layoutParams.width = 100.toPx()
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        Images.getInstance().display(t.lmpic, imageView)
        title.text = t.catname
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_jingjiang_cate
    }
}
