/*
 * Binds training categories to cards with an icon, a title, a word count and an intro. Each card
 * also has a check label and a studying badge. Their look depends on the item's checked flag:
 * checked items get green colours and a visible badge, and other items get skin colours and no
 * badge.
 */
package com.quaviza.beidanci.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.entity.TrainCase
import com.quaviza.widget.DrawableBackgroundText
import com.velviria.R
import com.evbedor.lib.utils.Images

class WordTrainingCateAdapter : BaseArrayRecyclerAdapter<TrainCase>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: TrainCase, position: Int) {
        val ivIcon = holder.obtainView<ImageView>(R.id.ivIcon)
        val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
        val tvWordCount = holder.obtainView<TextView>(R.id.tvWordCount)
        val tvSubtitle = holder.obtainView<TextView>(R.id.tvSubtitle)

        val tvCheck = holder.obtainView<DrawableBackgroundText>(R.id.tvCheck)
        val tvStudying = holder.obtainView<DrawableBackgroundText>(R.id.tvStudying)

        // Both branches set the text, colours and badge visibility, so a recycled card never keeps
        // its previous state.
        if (item.checked) {
            tvCheck.text = "筛选"
            tvCheck.setTextColor(BaseApplication.getThemeColor(R.color.green_light))
            tvCheck.bgColor = BaseApplication.getThemeColor(R.color.green_percent_12)
            tvStudying.visibility = View.VISIBLE
        } else {
            tvCheck.text = "练这本"
            tvCheck.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
            tvCheck.bgColor = BaseApplication.getThemeColor(R.color.skin_background_outer)
            tvStudying.visibility = View.GONE
        }

        // The image comes from the item's icon value through the shared Images instance.
        Images.getInstance().display(item.icon, ivIcon)
        tvTitle.text = item.train_name
        // total_num is placed inside the label text; for example, 120 shows "已筛选：120词".
        tvWordCount.text = "已筛选：${item.total_num}词"
        tvSubtitle.text = item.intro

    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_word_training_category
    }
}
