/*
 * Shows a drop-down list of TabTitle levels in a PopupWindow and reports the picked level through
 * OnLevelClickListener. The init block builds a RecyclerView as the content view and fills the
 * inner LevelAdapter with levelList. A tap on a row moves the checked flag to that row, calls the
 * listener with its TabTitle and then closes the popup. While the popup is shown the host
 * Activity's window is dimmed to half alpha, and dismiss restores it, so c must be an Activity.
 */
package com.quaviza.activity.course.main

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.activity.course.entity.TabTitle
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.utils.Utils
import com.velviria.R

class LevelPopupWindow(
    val c: Context,
    val levelList: List<TabTitle>,
    val levelClickListener: OnLevelClickListener
) : PopupWindow(c) {

    init {
        val recyclerView = RecyclerView(c).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutManager = LinearLayoutManager(c)
            setBackgroundResource(R.drawable.skin_background_inner_bottom_radio8)
            setPadding(Utils.dp2px(30), Utils.dp2px(10), Utils.dp2px(30), Utils.dp2px(10))
        }

        contentView = recyclerView

        val adapter = LevelAdapter()
        recyclerView.adapter = adapter
        adapter.bindData(true, levelList)
        // A transparent background leaves only the recycler's rounded drawable visible around the
        // list.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isTouchable = true
    }

    /**
     * Window alpha applies to the whole Activity window, so everything behind the popup stays at
     * half opacity until dismiss sets it back to 1.
     */
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        // 添加背景蒙层
        val lp: WindowManager.LayoutParams = (c as Activity).window.attributes
        lp.alpha = 0.5f
        (c as Activity).getWindow().setAttributes(lp)
        super.showAsDropDown(anchor, xoff, yoff)
    }

    override fun dismiss() {
        val lp: WindowManager.LayoutParams = (c as Activity).window.attributes
        lp.alpha = 1f
        (c as Activity).getWindow().setAttributes(lp)
        // Row taps also close the popup through this method, so the dimming is undone before the
        // popup goes away.
        super.dismiss()
    }

    private inner class LevelAdapter : BaseArrayRecyclerAdapter<TabTitle>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_textview_choose
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, data: TabTitle, position: Int) {
            val textView = holder.obtainView<TextView>(cn.smssdk.gui.R.id.tv_name)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            textView.text = data.title
            textView.setTextColor(
                if (data.checked) ContextCompat.getColor(
                    c,
                    R.color.blue_neutral
                ) else ContextCompat.getColor(c, R.color.skin_text_color_1)
            )

            textView.setOnClickListener {
                // The checked flag is set before the listener runs, so the listener already sees
                // data.checked as true. With three levels and a tap on position 1, the flags
                // become false, true, false.
                setCheckedItem(position)
                levelClickListener.levelClick(data)
                dismiss()
            }
        }

        private fun setCheckedItem(position: Int) {
            dataList.forEachIndexed { index, tabTitle ->
                tabTitle.checked = index == position
            }
            // Rebinding every row recolours all the texts and reattaches each click handler with
            // its current position.
            notifyDataSetChanged()
        }
    }

    fun interface OnLevelClickListener {
        fun levelClick(level: TabTitle)
    }
}
