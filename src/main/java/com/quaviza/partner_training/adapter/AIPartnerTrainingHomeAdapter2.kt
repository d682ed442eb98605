/*
 * Builds a list whose first row is a header holding a horizontal strip of category chips, followed
 * by scene cards. Item 0 is expected to be an ArrayList whose first element is the category list;
 * every later item is expected to be an AITrainingSceneItem. Tapping a chip marks it as the only
 * checked category and redraws the strip. It then asks the hosting AIPartnerTrainingHomeAct2 to
 * load the home data for that category. Cards and unselected chips use theme colours, and the
 * dark-mode flag is read once.
 */
package com.quaviza.partner_training.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.partner_training.AIPartnerTrainingHomeAct2
import com.quaviza.partner_training.entity.AITrainingCategory
import com.quaviza.partner_training.entity.AITrainingSceneItem
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.toPx
import com.quaviza.utils.toFloatPx
import com.velviria.R
import com.evbedor.lib.utils.Images

class AIPartnerTrainingHomeAdapter2 : BaseArrayRecyclerAdapter<Any>() {
    /**
     * Read once at construction and shared with InnerCateAdapter for the unselected chip fill.
     */
    val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK
    override fun bindView(viewType: Int): Int {
        // Because getItemViewType returns the position, only the first row ever gets view type 0
        // and the header layout.
        if (viewType == 0) {
            return R.layout.view_ai_partner_training_home_head1
        }
        return R.layout.item_ai_partner_training_scene
    }

    override fun onBindHolder(
        holder: BaseRecyclerAdapter.ViewHolder?,
        t: Any?,
        position: Int
    ) {
        // Position 0 is the header holding the horizontal category list
        if (position == 0) {
            // Each bind of the header builds a new layout manager and adapter. Selection survives
            // this because it is stored in the AITrainingCategory objects themselves.
            val rcvScene = holder!!.obtainView(R.id.rcvScene) as RecyclerView
            rcvScene.layoutManager =
                LinearLayoutManager(rcvScene.context, LinearLayoutManager.HORIZONTAL, false)
            val sceneAdapter = InnerCateAdapter()
            rcvScene.adapter = sceneAdapter
            // If the header item is not an ArrayList, or its first element is not the category
            // list, the cast throws ClassCastException.
            val datalist =
                (t as ArrayList<*>).get(0) as MutableList<AITrainingCategory>
            sceneAdapter.bindData(true, datalist)
            // Selection is single-choice: every category is cleared first, then the tapped one is
            // set, so exactly one chip ends up checked.
            sceneAdapter.setOnItemClickListener { _, _, _, itemPosition ->
                for (category in sceneAdapter.dataList) {
                    category.checked = false
                }
                val item = sceneAdapter.getItem(itemPosition)
                item.checked = true
                // All chips are redrawn so the old one loses its highlight. The view's context
                // must be AIPartnerTrainingHomeAct2, which then reloads the data for the chosen
                // catid.
                sceneAdapter.notifyDataSetChanged()
                (rcvScene.context as AIPartnerTrainingHomeAct2).getHomeData(item.catid)
            }
            return
        }
        val tvName = holder!!.obtainView(R.id.tvName) as TextView
        val tvDesc = holder.obtainView(R.id.tvName2) as TextView
        val ivIcon = holder.obtainView(R.id.ivIcon) as ImageView
        // Every position other than 0 must hold an AITrainingSceneItem, or this cast throws.
        val data = t as AITrainingSceneItem
        tvName.setTextColor(if (night) Color.WHITE else 0xff26292c.toInt())
        tvName.text = data.title_cn
        tvDesc.text = data.intro
        Images.getInstance().display(data.img, ivIcon)
        val tvTag = holder.obtainView(R.id.tvTag) as TextView
        val bg = GradientDrawable()
        bg.cornerRadii =
            floatArrayOf(toFloatPx(4), toFloatPx(4), toFloatPx(4), toFloatPx(4), toFloatPx(4), toFloatPx(4), toFloatPx(4), toFloatPx(4), toFloatPx(4), toFloatPx(4))
        // Unlike the single-list adapter, the tag and card backgrounds come from theme colours
        // rather than fixed values.
        bg.setColor(BaseApplication.getThemeColor(R.color.skin_background_outer))
        tvTag.background = bg
        val itemView: View = holder.itemView
        val drawable = GradientDrawable()
        drawable.cornerRadii =
            floatArrayOf(toFloatPx(12), toFloatPx(12), toFloatPx(12), toFloatPx(12), toFloatPx(12), toFloatPx(12), toFloatPx(12), toFloatPx(12))
        drawable.setColor(BaseApplication.getThemeColor(R.color.skin_background_inner))
        itemView.background = drawable
        // An empty or null tip hides the tag entirely. Otherwise the tag is shown with the tip
        // text.
        if (TextUtils.isEmpty(data.tips)) {
            tvTag.visibility = View.GONE
        } else {
            tvTag.visibility = View.VISIBLE
            tvTag.text = data.tips
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Gives each position a distinct view type, which is how bindView picks out the header at
        // 0.
        return position
    }

    /**
     * Declared as an inner class so it can read the outer night flag.
     */
    inner class InnerCateAdapter : BaseArrayRecyclerAdapter<AITrainingCategory>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_ai_partner_training_scene_category
        }

        override fun onBindHolder(
            holder: BaseRecyclerAdapter.ViewHolder?,
            t: AITrainingCategory?,
            position: Int
        ) {
            val tvCategory = holder!!.obtainView(R.id.tvCategory) as TextView
            tvCategory.text = t!!.catname
            // A checked chip gets a solid blue rounded background with white text. An unchecked
            // chip uses a night-dependent fill and the theme's common text colour.
            if (t.checked) {
                val bg = GradientDrawable()
                bg.cornerRadii =
                    floatArrayOf(toFloatPx(8), toFloatPx(8), toFloatPx(8), toFloatPx(8), toFloatPx(8), toFloatPx(8), toFloatPx(8), toFloatPx(8))
                bg.setColor(0xff0080ff.toInt())
                tvCategory.background = bg
                tvCategory.setTextColor(Color.WHITE)
            } else {
                val bg = GradientDrawable()
                bg.cornerRadii =
                    floatArrayOf(toFloatPx(8), toFloatPx(8), toFloatPx(8), toFloatPx(8), toFloatPx(8), toFloatPx(8), toFloatPx(8), toFloatPx(8))
                bg.setColor(if (night) 0xff222222.toInt() else 0xffd6f2f8.toInt())
                tvCategory.background = bg
                tvCategory.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
            }
        }
    }
}
