/*
 * Shows a bottom sheet whose grid lists filter options in four groups, each group choosing one
 * value for sort, category id, level or duration type. Tapping an option or resetting changes the
 * check marks and the matching field together. Nothing is reported until confirm, which dismisses
 * the dialog and passes the four current values to the OnFilterListener.
 */
package com.quaviza.activity.video

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.quaviza.activity.video.adapter.VideoFilterAdapter
import com.quaviza.activity.video.entity.FilterItem
import com.velviria.databinding.DialogVideoFilterBinding

class VideoFilterDialog(val c: Context, val filterList: ArrayList<FilterItem>, private val filterListener: OnFilterListener) : Dialog(c) {
    private lateinit var binding: DialogVideoFilterBinding
    private var sort = "updatetime desc"
    private var catId = "-1"
    private var level = "-1"
    private var durationType = "-1"
    private lateinit var adapter: VideoFilterAdapter

    /**
     * This sets only the four reported values and returns the dialog for chaining; check marks in
     * filterList are left as they are.
     */
    fun setDefaultFilter(sort: String, catId: String, level: String, durationType: String): VideoFilterDialog {
        this.sort = sort
        this.catId = catId
        this.level = level
        this.durationType = durationType
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogVideoFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            // A full-width sheet anchored to the bottom.
            it.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        initView()
    }

    private fun initView() {
        binding.tvReset.setOnClickListener { resetFilter() }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            filterListener.onFilter(sort, catId, level, durationType)
        }
        // There are four columns. For a title row followed by six options, the title fills one row
        // and the options fill a row of four and a row of two.
        val gridLayoutManager = GridLayoutManager(c, 4)
        // Option items take one column, other items (group titles) span the full row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (filterList[position].type == 0) 1 else 4
            }
        }
        binding.rcvFilter.layoutManager = gridLayoutManager
        adapter = VideoFilterAdapter()
        binding.rcvFilter.adapter = adapter
        adapter.bindData(true, filterList)
        adapter.setOnItemClickListener { _, _, _, position -> itemClicked(position) }
    }

    private fun resetFilter() {
        for (item in adapter.dataList) {
            // The check marks are reset to the first option of each group, and the sort, catId,
            // level and durationType fields take the ids of those options.
            item.checked = item.type == 0 && item.index == 0
            if (item.checked) {
                // Group indexes 0 to 3 map to the four fields; an item in any other group changes
                // only its check mark.
                when (item.groupIndex) {
                    0 -> sort = item.id
                    1 -> catId = item.id
                    2 -> level = item.id
                    3 -> durationType = item.id
                }
            }
        }
        // The listener is not called here; the reset values are reported only when confirm is
        // tapped.
        adapter.notifyDataSetChanged()
    }

    private fun itemClicked(position: Int) {
        val item = adapter.dataList[position]
        // Rows that are not options, such as group titles, ignore taps.
        if (item.type != 0) return
        for (filterItem in adapter.dataList) {
            if (filterItem.groupIndex == item.groupIndex) {
                // This gives a single choice within the group: every option whose id equals the
                // tapped one is checked and the rest are cleared, so options that share an id are
                // checked together.
                filterItem.checked = filterItem.id == item.id
            }
        }
        when (item.groupIndex) {
            // For example, tapping an option in group 1 with id "5" sets catId to "5", while sort,
            // level and durationType keep their values.
            0 -> sort = item.id
            1 -> catId = item.id
            2 -> level = item.id
            3 -> durationType = item.id
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Receives the four chosen values after the dialog has been dismissed.
     */
    interface OnFilterListener {
        fun onFilter(sort: String, catId: String, level: String, durationType: String)
    }
}
