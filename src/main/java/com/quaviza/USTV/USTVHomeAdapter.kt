/*
 * Binds each ProgramMenu into an item_us_tv_english row with a thumbnail, title, intro and
 * difficulty label. It can optionally force every row to the width and height given to the
 * constructor.
 */
package com.quaviza.USTV

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.ProgramMenu
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class USTVHomeAdapter(private val width: Int = 0,private val height: Int = 0) : BaseArrayRecyclerAdapter<ProgramMenu>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ProgramMenu, position: Int) {
        val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
        val tvDesc = holder.obtainView<TextView>(R.id.tvDesc)
        val ivThumb = holder.obtainView<RoundedImageView>(R.id.ivThumb)
        val tvDifficulty = holder.obtainView<TextView>(R.id.tvDifficulty)
        Images.getInstance().display(t.vip_lmpic, ivThumb)
        tvTitle.text = t.catname
        tvDesc.text = t.intro
        // The label prefers cefr_min, falls back to lexile, and is hidden when both are empty.
        // Visibility is set on every branch because holders are reused between items.
        if (!TextUtils.isEmpty(t.cefr_min)) {
            tvDifficulty.visibility = View.VISIBLE
            tvDifficulty.text = t.cefr_min
        }else if (!TextUtils.isEmpty(t.lexile)) {
            tvDifficulty.visibility = View.VISIBLE
            tvDifficulty.text = t.lexile
        } else{
            tvDifficulty.visibility = View.GONE
        }
        // The default of 0, or any non-positive value, keeps the layout's own size. Only a
        // positive value overrides it.
        if (width>0)
        holder.itemView.layoutParams.width = width
        if (height>0)
        holder.itemView.layoutParams.height = height
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_us_tv_english
    }
}
