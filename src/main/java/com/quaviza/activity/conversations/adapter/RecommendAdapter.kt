/*
 * Binds each recommended course to a row with its thumbnail, article title and category name.
 */
package com.quaviza.activity.conversations.adapter

import android.widget.ImageView
import android.widget.TextView

import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.FightResult
import com.velviria.R
import com.evbedor.lib.utils.Images

class RecommendAdapter : BaseArrayRecyclerAdapter<FightResult.RecomListBean>() {

    override fun bindView(viewType: Int): Int {
        return R.layout.item_course_recommend
    }

    override fun onBindHolder(
        holder: BaseRecyclerAdapter.ViewHolder,
        t: FightResult.RecomListBean,
        position: Int
    ) {
        val ivThumb = holder.obtainView(R.id.ivThumb) as ImageView
        val tvTitle = holder.obtainView(R.id.tvTitle) as TextView
        val tvSubtitle = holder.obtainView(R.id.tvSubtitle) as TextView

        // The thumbnail URL goes through the shared image loader into ivThumb. The two text fields
        // are copied straight from the item.
        Images.getInstance().display(t.videothumb, ivThumb)
        tvTitle.text = t.articleTitle
        tvSubtitle.text = t.catname
    }
}
