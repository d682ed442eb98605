/*
 * Binds today's ProgramDetailItem entries into the today list layout, showing thumbnail, title,
 * hit count and source. Items whose plan reaches 100 get a completion icon. Each item is stretched
 * to nearly the full screen width.
 */
package com.quaviza.jingjiang.adapter

import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.utils.toPx
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class TodayAdapter : BaseArrayRecyclerAdapter<ProgramDetailItem>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ProgramDetailItem, position: Int) {
        val ivThumb = holder.obtainView(R.id.ivThumb) as RoundedImageView
        val tvTitle = holder.obtainView(R.id.tvTitle) as TextView
        val tvFire = holder.obtainView(R.id.tvFire) as TextView
        val tvSource = holder.obtainView(R.id.tvSource) as TextView
        val ivCompletion = holder.obtainView(R.id.ivCompletion) as ImageView

        val layoutParams = holder.itemView.layoutParams
        val widthPixels = Resources.getSystem().displayMetrics.widthPixels
        // Width comes from the whole screen, not the parent: on a 1080-pixel screen it is 1080
        // minus 32.toPx() pixels.
        val width = widthPixels - 32.toPx()
        layoutParams.width = width

        Images.getInstance().display(t.thumb, ivThumb)
        tvTitle.text = t.title
        tvFire.text = t.hits
        // Only exactly 100 shows the icon; 99 hides it.
        if (t.user_plan.toInt() == 100) {
            ivCompletion.visibility = View.VISIBLE
        } else {
            ivCompletion.visibility = View.GONE
        }
        // Shows level_title•catname, or just catname when level_title is null or empty.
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
