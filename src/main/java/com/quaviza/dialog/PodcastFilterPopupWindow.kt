/*
 * Shows a full-width drop-down grid of podcast filter choices of one kind, picked by type: 0 for
 * speeds, 1 for accents and 2 for lexile levels, each list taken from homeEntity.level. All three
 * adapters are built, but only the one matching type is attached and filled, so any other type
 * leaves the grid with no adapter. Tapping a cell marks only that item as checked, redraws the
 * grid, passes the item to the matching callback and then closes the popup.
 */
package com.quaviza.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.ai.views.FlexboxSpacingDecoration
import com.quaviza.entity.PodcastAccent
import com.quaviza.entity.PodcastHomeEntity
import com.quaviza.entity.PodcastLexile
import com.quaviza.entity.PodcastSpeed
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.PopPodcastFilterMenuBinding

class PodcastFilterPopupWindow(
    c: Context,
    homeEntity: PodcastHomeEntity,
    type: Int,
    val speedItemClick: (PodcastSpeed) -> Unit,
    val accentItemClick: (PodcastAccent) -> Unit,
    val lexileItemClick: (PodcastLexile) -> Unit
) : PopupWindow(c) {


    /**
     * Inflated at construction with no parent view; init makes its root the popup's content view.
     */
    private var binding: PopPodcastFilterMenuBinding =
        PopPodcastFilterMenuBinding.inflate(LayoutInflater.from(c))

    init {
        // Two cells per row, so five choices fill three rows with one cell in the last row.
        binding.recyclerView.layoutManager = GridLayoutManager(c, 2)
        // A non-null background, even a fully transparent one, lets the popup react to outside
        // touches on older platform versions, and the transparency leaves the layout's own
        // background visible.
        isOutsideTouchable = true
        isTouchable = true
        // The popup spans the width of its anchor window and is only as tall as its rows.
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = LinearLayout.LayoutParams.MATCH_PARENT
        //实例化一个ColorDrawable颜色为全透明
        setBackgroundDrawable(ColorDrawable(0x00000000))
        contentView = binding.root

        // All three adapters exist so the click listeners below can be registered whatever type
        // is; the unattached ones never receive data.
        val speedAdapter = SpeedAdapter()
        val accentAdapter = AccentAdapter()
        val lexileAdapter = LexileAdapter()


        when (type) {
            0 -> {
                binding.recyclerView.adapter = speedAdapter
                speedAdapter.bindData(true, homeEntity.level.speed_list)
            }

            1 -> {
                binding.recyclerView.adapter = accentAdapter
                accentAdapter.bindData(true, homeEntity.level.language_list)
            }

            2 -> {
                binding.recyclerView.adapter = lexileAdapter
                lexileAdapter.bindData(true, homeEntity.level.lexile_list)
            }
        }

        // The guard adds the spacing decoration only once; 12 and 10 go through toPx before
        // reaching FlexboxSpacingDecoration.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                FlexboxSpacingDecoration(12.toPx, 10.toPx)
            )
        }
        // For a tap at position 2 in a list of four, items 0, 1 and 3 get checked = false and item
        // 2 gets checked = true.
        speedAdapter.setOnItemClickListener { adapter, holder, view, position ->
            speedAdapter.dataList.forEachIndexed { index, podcastSpeed ->
                podcastSpeed.checked = index == position
            }
            // A full refresh is needed because both the previously checked cell and the new one
            // change colour.
            speedAdapter.notifyDataSetChanged()
            // The callback receives the item after its checked flag is set, and the popup closes
            // right after.
            speedItemClick.invoke(speedAdapter.getItem(position))
            dismiss()
        }
        accentAdapter.setOnItemClickListener { adapter, holder, view, position ->
            accentAdapter.dataList.forEachIndexed { index, accent ->
                accent.checked = index == position
            }
            accentAdapter.notifyDataSetChanged()
            accentItemClick.invoke(accentAdapter.getItem(position))
            dismiss()
        }
        lexileAdapter.setOnItemClickListener { adapter, holder, view, position ->
            lexileAdapter.dataList.forEachIndexed { index, lexile ->
                lexile.checked = index == position
            }
            lexileAdapter.notifyDataSetChanged()
            lexileItemClick.invoke(lexileAdapter.getItem(position))
            dismiss()
        }
    }

    /**
     * All three adapters share the same item layout and differ only in which entity field fills
     * tvQuestion.
     */
    private inner class SpeedAdapter : BaseArrayRecyclerAdapter<PodcastSpeed>() {

        override fun bindView(viewType: Int): Int {
            return R.layout.item_ai_chat_home_recommend_question
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, entity: PodcastSpeed, position: Int) {
            // Both calls clear any background from the item view, leaving only the text colour to
            // show the selection.
            holder!!.itemView.background = null
            holder.itemView.setBackgroundResource(0)

            val tvQuestion = holder.obtainView<TextView>(R.id.tvQuestion)
            tvQuestion.text = entity.speed
            // Both branches set a colour, so a recycled view never keeps the colour of the item it
            // showed before.
            if (entity.checked) {
                tvQuestion.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
            } else {
                tvQuestion.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
            }
        }
    }

    private inner class AccentAdapter : BaseArrayRecyclerAdapter<PodcastAccent>() {

        override fun bindView(viewType: Int): Int {
            return R.layout.item_ai_chat_home_recommend_question
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, entity: PodcastAccent, position: Int) {
            holder!!.itemView.background = null
            holder.itemView.setBackgroundResource(0)

            val tvQuestion = holder.obtainView<TextView>(R.id.tvQuestion)
            tvQuestion.text = entity.language_name
            if (entity.checked) {
                tvQuestion.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
            } else {
                tvQuestion.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
            }
        }
    }

    private inner class LexileAdapter : BaseArrayRecyclerAdapter<PodcastLexile>() {

        override fun bindView(viewType: Int): Int {
            return R.layout.item_ai_chat_home_recommend_question
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, entity: PodcastLexile, position: Int) {
            holder!!.itemView.background = null
            holder.itemView.setBackgroundResource(0)

            val tvQuestion = holder.obtainView<TextView>(R.id.tvQuestion)
            tvQuestion.text = entity.lexile
            if (entity.checked) {
                tvQuestion.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
            } else {
                tvQuestion.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
            }
        }
    }


}
