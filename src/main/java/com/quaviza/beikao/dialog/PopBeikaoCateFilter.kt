/*
 * Shows a drop-down under anchorView that lists categories as radio buttons in a three-column
 * grid. The activity window is dimmed to 0.8 alpha while the popup is up, and every dismiss() call
 * restores full alpha. Tapping a category leaves only it checked, reports it to
 * onItemCheckedListener and closes the popup. Checked state lives in the isChecked flag of the
 * category objects, so the caller's entities keep it after the popup closes.
 */
package com.quaviza.beikao.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beikao.entity.BeikaoCateTitleEntity
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.PopBeikaoCateFilterBinding

class PopBeikaoCateFilter(
    val c: Activity,
    cateList: List<BeikaoCateTitleEntity>,
    private val anchorView: View,
    private val onItemCheckedListener: OnItemCheckedListener
) : PopupWindow(c) {

    /**
     * The binding is inflated when the popup is constructed, before the init block runs.
     */
    private val binding = PopBeikaoCateFilterBinding.inflate(LayoutInflater.from(c))

    init {
        contentView = binding.root
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        // Dim the activity while the popup is shown
        c.window.attributes.also {
            it.alpha = 0.8f
            c.window.attributes = it
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        binding.rcvCate.layoutManager = GridLayoutManager(c, 3)
        val adapter = FilterAdapter()
        binding.rcvCate.adapter = adapter
        adapter.bindData(true, cateList)
        // Every entry is rewritten, so only the tapped index ends up checked. Redrawing before the
        // listener call keeps the grid in step with the flags.
        adapter.setOnItemClickListener { _, _, _, position ->
            cateList.forEachIndexed { index, beikaoCateTitleEntity ->
                beikaoCateTitleEntity.isChecked = index == position
            }
            adapter.notifyDataSetChanged()
            // The listener runs before dismiss, while the activity is still dimmed.
            onItemCheckedListener.onItemChecked(cateList[position])
            dismiss()
        }
    }

    fun show() {
        showAsDropDown(anchorView)
    }

    /**
     * Alpha is reset here rather than in a dismiss listener, so any path that goes through
     * dismiss() undims the activity.
     */
    override fun dismiss() {
        c.window.attributes.run {
            alpha = 1.0f
            c.window.attributes = this
        }
        super.dismiss()
    }

    private inner class FilterAdapter : BaseArrayRecyclerAdapter<BeikaoCateTitleEntity>() {
        override fun onBindHolder(
            holder: BaseRecyclerAdapter.ViewHolder,
            t: BeikaoCateTitleEntity,
            position: Int
        ) {
            (holder.itemView as RadioButton).also {
                (it.layoutParams as RecyclerView.LayoutParams).also {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.topMargin = 8.toPx()
                    it.marginStart = 8.toPx()
                }
                it.text = t.name
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                it.typeface = Typeface.DEFAULT
                it.setBackgroundResource(R.drawable.check_skin_rect_outer_blue_r8)
                // The button shows the entity's flag, so after the click handler's
                // notifyDataSetChanged only the selected row appears checked.
                it.isChecked = t.isChecked

            }
        }

        override fun bindView(viewType: Int) = R.layout.item_word_book_cate_title
    }


    /**
     * The listener receives the chosen category object itself, with isChecked already set to true.
     */
    interface OnItemCheckedListener {
        fun onItemChecked(item: BeikaoCateTitleEntity)
    }
}
