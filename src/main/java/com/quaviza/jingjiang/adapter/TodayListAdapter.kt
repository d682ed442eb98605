/*
 * Binds ProgramDetailItem entries into the same today list layout as TodayAdapter, with the same
 * fields, completion icon and source label, but leaves each item at its layout's width.
 */
package com.quaviza.jingjiang.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.ProgramDetailItem
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class TodayListAdapter : BaseArrayRecyclerAdapter<ProgramDetailItem>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ProgramDetailItem, position: Int) {
        val ivThumb = holder.obtainView(R.id.ivThumb) as RoundedImageView
        val tvTitle = holder.obtainView(R.id.tvTitle) as TextView
        val tvFire = holder.obtainView(R.id.tvFire) as TextView
        val tvSource = holder.obtainView(R.id.tvSource) as TextView
        val ivCompletion = holder.obtainView(R.id.ivCompletion) as ImageView
        Images.getInstance().display(t.thumb, ivThumb)
        tvTitle.text = t.title
        tvFire.text = t.hits
        // The completion icon shows only when user_plan equals exactly 100; any other value, such
        // as 99, hides it.
        if (t.user_plan.toInt() == 100) {
            ivCompletion.visibility = View.VISIBLE
        } else {
            ivCompletion.visibility = View.GONE
        }
        // TextUtils.isEmpty treats null and empty alike, so either gives catname alone; otherwise
        // level and category are joined by •.
        if (TextUtils.isEmpty(t.level_title)) {
            tvSource.text = t.catname
        } else {
            tvSource.text = t.level_title + "•" + t.catname
        }
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_today_list
    }
}
