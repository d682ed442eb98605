/*
 * Renders the answer options of a practice question. The question type passed to the constructor
 * chooses between English and Chinese text, and each option's status sets the row's colors and
 * mark. Once any option in the list has a status above zero and the showError setting is on, both
 * texts are shown so each option's translation becomes visible.
 */
package com.quaviza.beidanci.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.config.ReciteWordSettingManager
import com.quaviza.beidanci.entity.Option
import com.quaviza.widget.DrawableBackgroundLinearLayout
import com.velviria.R

class SelectOptionAdapter(val type: Int) : BaseArrayRecyclerAdapter<Option>() {
    /**
     * This is read once at construction, so later changes to the setting do not reach an existing
     * adapter.
     */
    private val showError: Boolean = ReciteWordSettingManager.Instance.showError
    override fun bindView(viewType: Int): Int {
        return R.layout.item_recite_word_practice_option
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Option, position: Int) {
        val llContent = holder.obtainView<DrawableBackgroundLinearLayout>(R.id.bg)
        val ivRight = holder.obtainView<ImageView>(R.id.ivRight)
        val tvOptionEn = holder.obtainView<TextView>(R.id.tvOptionEn)
        val tvOptionCn = holder.obtainView<TextView>(R.id.tvOptionCn)
        // Chinese text may contain <br> tags, which become newlines for the TextView.
        val optionCn = t.option_cn.replace("<br>", "\n")
        // Types 4 and 7 show the Chinese text, and types 5, 6 and 9 show the English text. Any
        // other type leaves the texts and visibility as the recycled row had them.
        when (type) {
            4 -> {
                tvOptionCn.text = optionCn
                tvOptionEn.text = t.option_en
                tvOptionCn.visibility = View.VISIBLE
                tvOptionEn.visibility = View.GONE
            }
            6 -> {
                tvOptionEn.text = t.option_en
                tvOptionCn.text = optionCn
                tvOptionEn.visibility = View.VISIBLE
                tvOptionCn.visibility = View.GONE
            }
            7 -> {
                tvOptionCn.text = optionCn
                tvOptionEn.text = t.option_en
                tvOptionCn.visibility = View.VISIBLE
                tvOptionEn.visibility = View.GONE
            }
            5, 9 -> {
                tvOptionEn.text = t.option_en
                tvOptionCn.text = optionCn
                tvOptionEn.visibility = View.VISIBLE
                tvOptionCn.visibility = View.GONE
            }
        }
        // Status 1 is green with the right mark, 2 is red with the error mark, and 0 restores the
        // neutral colors. INVISIBLE keeps the icon's space so the row layout does not shift.
        when (t.status) {
            1 -> {
                ivRight.visibility = View.VISIBLE
                llContent.bgColor = BaseApplication.getThemeColor(R.color.green_light)
                ivRight.setImageResource(R.drawable.svg_right)
                tvOptionEn.setTextColor(BaseApplication.getThemeColor(R.color.white))
                tvOptionCn.setTextColor(BaseApplication.getThemeColor(R.color.white))
            }
            2 -> {
                ivRight.setVisibility(View.VISIBLE)
                llContent.bgColor = BaseApplication.getThemeColor(R.color.red_neutral)
                ivRight.setImageResource(R.drawable.svg_error)
                tvOptionEn.setTextColor(BaseApplication.getThemeColor(R.color.white))
                tvOptionCn.setTextColor(BaseApplication.getThemeColor(R.color.white))
            }
            0 -> {
                llContent.bgColor = BaseApplication.getThemeColor(R.color.skin_background_outer)
                ivRight.visibility = View.INVISIBLE
                ivRight.setImageResource(0)
                tvOptionEn.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                tvOptionCn.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
            }
        }
        // Rows bound before the first choice only reveal both texts once they are rebound.
        if (hasChoose() && showError) {
            tvOptionCn.visibility = View.VISIBLE
            tvOptionEn.visibility = View.VISIBLE
        }
    }

    /**
     * This scans the whole list on every bind and returns true at the first positive status; an
     * empty list gives false.
     */
    private fun hasChoose(): Boolean {
        for (option in dataList) {
            if (option.status > 0) {
                return true
            }
        }
        return false
    }
}
