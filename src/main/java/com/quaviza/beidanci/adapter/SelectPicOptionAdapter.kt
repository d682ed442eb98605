/*
 * Renders picture answer options by loading each option's image from option_en. Each row is
 * colored by the option's status the same way as the text options: 1 is green with a right mark, 2
 * is red with an error mark, and 0 is neutral with the mark hidden.
 */
package com.quaviza.beidanci.adapter

import android.view.View
import android.widget.ImageView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.entity.Option
import com.quaviza.widget.DrawableBackgroundConstraintLayout
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class SelectPicOptionAdapter(val type: Int) : BaseArrayRecyclerAdapter<Option>() {
    override fun bindView(viewType: Int): Int {
        return R.layout.item_recite_word_practice_pic_option
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Option, position: Int) {
        val llContent = holder.obtainView<DrawableBackgroundConstraintLayout>(R.id.bg)
        val ivRight = holder.obtainView<ImageView>(R.id.ivRight)
        val ivOption = holder.obtainView<RoundedImageView>(R.id.ivOption)
        // For picture options, the option_en field holds the image source.
        Images.getInstance().display(t.option_en, ivOption)
        when (t.status) {
            1 -> {
                ivRight.visibility = View.VISIBLE
                llContent.bgColor = BaseApplication.getThemeColor(R.color.green_light)
                ivRight.setImageResource(R.drawable.svg_right)
            }
            2 -> {
                ivRight.setVisibility(View.VISIBLE)
                llContent.bgColor = BaseApplication.getThemeColor(R.color.red_neutral)
                ivRight.setImageResource(R.drawable.svg_error)
            }
            0 -> {
                llContent.bgColor = BaseApplication.getThemeColor(R.color.skin_background_outer)
                // INVISIBLE keeps the icon's space, and resource 0 clears the drawable a recycled
                // row may still hold.
                ivRight.visibility = View.INVISIBLE
                ivRight.setImageResource(0)
            }
        }
    }
}
