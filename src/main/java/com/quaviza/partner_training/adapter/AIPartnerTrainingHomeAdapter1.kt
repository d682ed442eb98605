/*
 * Binds training scene items into rounded cards, each showing a title, an intro, an image and an
 * optional tip tag. The title colour comes from the dark mode, which is read once when the adapter
 * is built. Every position reports its own view type, but all positions inflate the same item
 * layout. A checked position is stored and exposed through a getter and a setter.
 */
package com.quaviza.partner_training.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.partner_training.entity.AITrainingSceneItem
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.toPx
import com.quaviza.utils.toFloatPx
import com.velviria.R
import com.evbedor.lib.utils.Images

class AIPartnerTrainingHomeAdapter1 : BaseArrayRecyclerAdapter<AITrainingSceneItem>() {
    /**
     * Starts at the first item and changes only through setCheckedPosition.
     */
    private var checkedPosition = 0
    /**
     * Evaluated once at construction, so a later theme switch only shows up after a new adapter is
     * created.
     */
    val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK
    override fun bindView(viewType: Int): Int {
        return R.layout.item_ai_partner_training_scene
    }

    override fun onBindHolder(
        holder: BaseRecyclerAdapter.ViewHolder?,
        t: AITrainingSceneItem?,
        position: Int
    ) {
        val tvName = holder!!.obtainView(R.id.tvName) as TextView
        val tvDesc = holder.obtainView(R.id.tvName2) as TextView
        val ivIcon = holder.obtainView(R.id.ivIcon) as ImageView
        tvName.setTextColor(if (night) Color.WHITE else 0xff26292c.toInt())
        tvName.text = t!!.title_cn
        tvDesc.text = t.intro
        Images.getInstance().display(t.img, ivIcon)
        val tvTag = holder.obtainView(R.id.tvTag) as TextView
        val bg = GradientDrawable()
        // The radii come in x/y pairs for each corner, starting at the top-left. A value of 4
        // converted to pixels gives the tag slightly rounded corners.
        bg.cornerRadii =
            floatArrayOf(toFloatPx(4), toFloatPx(4), toFloatPx(4), toFloatPx(4), toFloatPx(4), toFloatPx(4), toFloatPx(4), toFloatPx(4), toFloatPx(4), toFloatPx(4))
        // This is an ARGB value with a low alpha of 0x1f, so it paints a faint blue wash behind
        // the tag text.
        bg.setColor(0x1f0080ff)
        tvTag.background = bg
        val itemView: View = holder.itemView
        val drawable = GradientDrawable()
        drawable.cornerRadii = floatArrayOf(
            toFloatPx(
                12
            ), toFloatPx(12), toFloatPx(12), toFloatPx(12), toFloatPx(12), toFloatPx(12), toFloatPx(12), toFloatPx(12)
        )
        drawable.setColor(0xffffffff.toInt())
        itemView.background = drawable
        // An empty or null tip sets the tag to GONE so it takes no space. Otherwise the tag is
        // made visible and filled with the tip.
        if (TextUtils.isEmpty(t.tips)) {
            tvTag.visibility = View.GONE

        } else {
            tvTag.visibility = View.VISIBLE
            tvTag.text = t.tips
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the same position. bindView ignores the value here.
        return position
    }

    fun getCheckedPosition(): Int {
        return checkedPosition
    }

    fun setCheckedPosition(checkedPosition: Int) {
        this.checkedPosition = checkedPosition
    }
}
