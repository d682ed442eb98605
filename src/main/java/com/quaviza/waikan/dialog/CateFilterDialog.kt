/*
 * Shows a full-width dialog pinned to the bottom of the screen with a vertical list of filter
 * sources. Each row is a plain TextView built in code and colored blue when its entry is checked.
 * Tapping a row forwards the click to the caller's listener and then closes the dialog.
 */
package com.quaviza.waikan.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.utils.toPx
import com.quaviza.waikan.entity.WaiKanFilterSource
import com.velviria.R
import com.velviria.databinding.PopWaikanCateFilterBinding

class CateFilterDialog(
    val c: Context,
    val list: List<WaiKanFilterSource>?,
    val onItemClickListener: BaseRecyclerAdapter.OnItemClickListener
) : Dialog(c) {

    private lateinit var binding: PopWaikanCateFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PopWaikanCateFilterBinding.inflate(LayoutInflater.from(c))
        setContentView(binding.root)

        // The window's default background is replaced by a transparent one, so only the inflated
        // layout is drawn; the width and gravity settings pin it across the bottom.
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.BOTTOM)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(c)
        val adapter = FilterAdapter()
        binding.recyclerView.adapter = adapter
        adapter.bindData(true, list)

        // The caller's listener runs before dismiss and receives the dialog's adapter and the
        // tapped position.
        adapter.setOnItemClickListener { adapter, holder, view, pos ->
            onItemClickListener.onItemClick(adapter, holder, view, pos)
            dismiss()
        }
    }


    /**
     * An inner class, so rows can be built with the dialog's context c.
     */
    inner class FilterAdapter : BaseArrayRecyclerAdapter<WaiKanFilterSource>() {

        private val colorBlack = BaseApplication.getThemeColor(R.color.skin_text_color_1)
        private val colorBlue = BaseApplication.getThemeColor(R.color.blue_neutral)

        /**
         * Builds the row view in code rather than from a layout: a centered 14dp TextView with
         * 16/10 padding that spans the list width.
         */
        override fun bindView2(viewType: Int): View? {
            val params = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val tv = TextView(c)
            tv.setPadding(16.toPx(), 10.toPx(), 16.toPx(), 10.toPx())
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            tv.gravity = Gravity.CENTER
            tv.layoutParams = params
            return tv
        }

        /**
         * Color is recomputed on every bind, so a reused row never keeps a previous entry's blue.
         */
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: WaiKanFilterSource, position: Int) {
            val tv = holder.itemView as TextView
            tv.text = t.name
            if (t.checked) {
                tv.setTextColor(colorBlue)
            } else {
                tv.setTextColor(colorBlack)
            }
        }
    }
}
