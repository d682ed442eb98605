/*
 * Shows a drop-down popup listing two fixed labels and colors the label equal to checkedText with
 * one theme color and every other label with another. A click saves the chosen label in
 * checkedText, rebinds the list so the highlight moves, passes the click to the caller's listener
 * and then closes the popup. The inner adapter reads checkedText from the popup each time it binds
 * a row, so the popup and the adapter share that one selection value.
 */
package com.quaviza.waikan.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.PopWaikanCateFilterBinding

class WaikanListenLevelPopupWindow(val c: Context,var checkedText: String?, val onItemClickListener: BaseRecyclerAdapter.OnItemClickListener) :
    PopupWindow(c) {
    private var binding: PopWaikanCateFilterBinding

    init {
        binding = PopWaikanCateFilterBinding.inflate(LayoutInflater.from(c))
        contentView = binding.root

        binding.recyclerView.layoutManager = LinearLayoutManager(c)

        binding.tvTitle.visibility = View.GONE
        isOutsideTouchable = true
        // The background drawable is set along with isOutsideTouchable so a tap outside can
        // dismiss the popup, and it is transparent so the content layout looks unchanged.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val adapter = FilterAdapter()
        binding.recyclerView.adapter = adapter

        val items = arrayListOf("完整泛听", "难度泛听")
        // The click handler below captures this same list, so its position index matches the label
        // shown in that row.
        adapter.bindData(true,items)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // checkedText is changed before notifyDataSetChanged so the rebind sees the new label, and
        // the caller is notified before dismiss.
        adapter.setOnItemClickListener { adapter, holder, view, position ->
            this.checkedText = items[position]
            adapter.notifyDataSetChanged()
            this.onItemClickListener.onItemClick(adapter, holder, view, position)
            dismiss()
        }
    }

    fun show(anchor: View) {
        showAsDropDown(anchor)
    }

    inner class FilterAdapter : BaseArrayRecyclerAdapter<String>() {
        /**
         * Both colors are read once, when the adapter is created, so a theme change while the
         * popup is open does not recolor the rows.
         */
        private val colorBlack = BaseApplication.getThemeColor(R.color.skin_text_color_1)
        private val colorBlue = BaseApplication.getThemeColor(R.color.blue_neutral)
        override fun onBindHolder(holder: ViewHolder, t: String, position: Int) {
            val view = holder.itemView as TextView
            view.text = t
            // Labels are compared as strings, so a null checkedText or one not in the list leaves
            // every row in the plain color.
            if(t == checkedText){
                view.setTextColor(colorBlue)
            }else{
                view.setTextColor(colorBlack)
            }
        }

        /**
         * Each row is built in code as a full-width centered TextView, which is what makes the
         * cast in onBindHolder valid.
         */
        override fun bindView2(viewType: Int): View {
            val layout = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )

            val view = TextView(c)
            val padding = toPx(5)
            view.setPadding(padding, padding, padding, padding)
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            view.gravity = Gravity.CENTER
            view.layoutParams = layout
            return view
        }

    }
}
