/*
 * A filter sheet anchored to the bottom of the screen, where the user picks one option in each of
 * four groups: sort, category, level and duration. onCreate sets up four four-column grids, each
 * with its own FilterAdapter, then requests the option lists from the server. When the lists
 * arrive, each group is bound and its saved option is selected by calling that adapter's click
 * listener directly, so the listeners must be installed before the request is sent. A click stores
 * the id in an instance field, which drives highlighting, and in a companion property, which
 * persists it per user.
 */
package com.quaviza.dubbing.dialog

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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.dubbing.entity.DubbingFilterEntity
import com.quaviza.dubbing.entity.DubbingFilterItem
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.SPUtil
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.PopDubbingCateFilterBinding

class DubbingFilterDialog(
        val c: Context,
        private val onDubbingFilterListener: OnDubbingFilterListener) : Dialog(c) {
    /**
     * Set only in onCreate, so any access before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PopDubbingCateFilterBinding
    /**
     * The number passed to each adapter picks which of the four id fields its rows are compared
     * with when highlighting.
     */
    private val sortAdapter = FilterAdapter(1)
    private val cateAdapter = FilterAdapter(2)
    private val levelAdapter = FilterAdapter(3)
    private val durationAdapter = FilterAdapter(4)
    /**
     * These fields are what onBindHolder compares against; they are filled by the click listeners,
     * not read back from the companion on construction.
     */
    private var sortId = ""
    private var cateId = ""
    private var levelId = ""
    private var durationId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PopDubbingCateFilterBinding.inflate(LayoutInflater.from(c))
        setContentView(binding.root)
        val window = window
        // The window is made transparent, full width and bottom-gravity so the layout's own
        // background shapes the sheet.
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.BOTTOM)
        }
        binding.rcvSort.layoutManager = GridLayoutManager(c, 4)
        binding.rcvCate.layoutManager = GridLayoutManager(c, 4)
        binding.rcvLevel.layoutManager = GridLayoutManager(c, 4)
        binding.rcvDuration.layoutManager = GridLayoutManager(c, 4)
        binding.rcvSort.adapter = sortAdapter
        binding.rcvCate.adapter = cateAdapter
        binding.rcvLevel.adapter = levelAdapter
        binding.rcvDuration.adapter = durationAdapter

        // Reset re-selects item 0 of each group through the normal click path, which also persists
        // it; an empty group is skipped because it has no item 0.
        binding.tvReset.setOnClickListener {
            if (sortAdapter.itemCount > 0) sortAdapter.onItemClickListener.onItemClick(sortAdapter, null, null, 0)
            if (cateAdapter.itemCount > 0) cateAdapter.onItemClickListener.onItemClick(cateAdapter, null, null, 0)
            if (levelAdapter.itemCount > 0) levelAdapter.onItemClickListener.onItemClick(levelAdapter, null, null, 0)
            if (durationAdapter.itemCount > 0) durationAdapter.onItemClickListener.onItemClick(durationAdapter, null, null, 0)
        }
        // No saving happens here: every click has already written its choice through the companion
        // setters, so onFilter only signals that the choices are final.
        binding.tvOK.setOnClickListener {
            dismiss()
            onDubbingFilterListener.onFilter()
        }

        // Each listener updates the field first, then repaints the whole grid so the old and new
        // selections both redraw, then persists the id. The view arguments are ignored, which lets
        // reset and the data callback pass nulls.
        sortAdapter.setOnItemClickListener { _, _, _, i ->
            sortId = sortAdapter.getItem(i).id
            sortAdapter.notifyDataSetChanged()
            Companion.sortId = sortId
        }
        cateAdapter.setOnItemClickListener { _, _, _, i ->
            cateId = cateAdapter.getItem(i).id
            cateAdapter.notifyDataSetChanged()
            Companion.cateId = cateId
        }
        levelAdapter.setOnItemClickListener { _, _, _, i ->
            levelId = levelAdapter.getItem(i).id
            levelAdapter.notifyDataSetChanged()
            Companion.levelId = levelId
        }
        durationAdapter.setOnItemClickListener { _, _, _, i ->
            durationId = durationAdapter.getItem(i).id
            durationAdapter.notifyDataSetChanged()
            Companion.durationId = durationId
        }
        getFilterData()
    }

    private fun getFilterData() {
        // The groups in the response are matched to adapters by cate_id 1 to 4; a group missing
        // from the response leaves its grid unbound and its selection unchanged.
        JVolleyUtils.getInstance().send("text_read_getpeiyintoplist", object : RequestCallBack<List<DubbingFilterEntity>>() {
            override fun onSuccess(info: ResponseInfo<List<DubbingFilterEntity>>) {
                // Select the saved choice of each group, or the first item when it is no longer listed
                (info.result as List<DubbingFilterEntity>).find { it.cate_id == 1 }?.let {
                    sortAdapter.bindData(true, it.list)
                    // For ids "x", "y", "z" with "y" saved, find returns the "y" item and indexOf
                    // gives 1; if the saved id is not in the list, find yields null and position
                    // falls back to 0.
                    val position = it.list.find { item -> item.id == Companion.sortId }?.let { item -> it.list.indexOf(item) } ?: 0
                    sortAdapter.onItemClickListener.onItemClick(sortAdapter, null, null, position)
                }
                (info.result as List<DubbingFilterEntity>).find { it.cate_id == 2 }?.let {
                    cateAdapter.bindData(true, it.list)
                    val position = it.list.find { item -> item.id == Companion.cateId }?.let { item -> it.list.indexOf(item) } ?: 0
                    cateAdapter.onItemClickListener.onItemClick(cateAdapter, null, null, position)
                }
                (info.result as List<DubbingFilterEntity>).find { it.cate_id == 3 }?.let {
                    levelAdapter.bindData(true, it.list)
                    val position = it.list.find { item -> item.id == Companion.levelId }?.let { item -> it.list.indexOf(item) } ?: 0
                    levelAdapter.onItemClickListener.onItemClick(levelAdapter, null, null, position)
                }
                (info.result as List<DubbingFilterEntity>).find { it.cate_id == 4 }?.let {
                    durationAdapter.bindData(true, it.list)
                    val position = it.list.find { item -> item.id == Companion.durationId }?.let { item -> it.list.indexOf(item) } ?: 0
                    durationAdapter.onItemClickListener.onItemClick(durationAdapter, null, null, position)
                }
            }
        })
    }

    /**
     * An inner class, so it reads the dialog's context and current id fields directly instead of
     * holding its own selection state.
     */
    private inner class FilterAdapter(val type: Int) : BaseArrayRecyclerAdapter<DubbingFilterItem>() {
        private val colorBlack = BaseApplication.getThemeColor(R.color.skin_text_color_1)
        private val colorBlue = BaseApplication.getThemeColor(R.color.blue_neutral)
        override fun bindView2(viewType: Int): View {
            // Each chip fills its grid cell's width at 38dp high with 6dp margins on every side,
            // converted to pixels by toPx.
            val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 38.toPx())
            layoutParams.setMargins(6.toPx(), 6.toPx(), 6.toPx(), 6.toPx())
            val tvTag = TextView(c)
            tvTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
            tvTag.gravity = Gravity.CENTER
            tvTag.layoutParams = layoutParams
            return tvTag
        }

        /**
         * Rows are recycled, so both branches of every case set the text colour and the
         * background; setting only the selected style would leave stale highlights.
         */
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: DubbingFilterItem, position: Int) {
            val tvTag = holder.itemView as TextView
            tvTag.text = t.catname
            // The selected chip gets the blue text and the light-blue rounded background, all
            // others get the theme text colour and the outlined background; a type outside 1 to 4
            // leaves a recycled view's old styling.
            when (type) {
                1 -> {
                    if (t.id == sortId) {
                        tvTag.setTextColor(colorBlue)
                        tvTag.setBackgroundResource(R.drawable.round_light_blue_12)
                    } else {
                        tvTag.setTextColor(colorBlack)
                        tvTag.setBackgroundResource(R.drawable.skin_rect_outer_12)
                    }
                }
                2 -> {
                    if (t.id == cateId) {
                        tvTag.setTextColor(colorBlue)
                        tvTag.setBackgroundResource(R.drawable.round_light_blue_12)
                    } else {
                        tvTag.setTextColor(colorBlack)
                        tvTag.setBackgroundResource(R.drawable.skin_rect_outer_12)
                    }
                }
                3 -> {
                    if (t.id == levelId) {
                        tvTag.setTextColor(colorBlue)
                        tvTag.setBackgroundResource(R.drawable.round_light_blue_12)
                    } else {
                        tvTag.setTextColor(colorBlack)
                        tvTag.setBackgroundResource(R.drawable.skin_rect_outer_12)
                    }
                }
                4 -> {
                    if (t.id == durationId) {
                        tvTag.setTextColor(colorBlue)
                        tvTag.setBackgroundResource(R.drawable.round_light_blue_12)
                    } else {
                        tvTag.setTextColor(colorBlack)
                        tvTag.setBackgroundResource(R.drawable.skin_rect_outer_12)
                    }
                }
            }
        }
    }

    /**
     * These properties have no backing field: every read and write goes to SPUtil under a key that
     * ends with the current userID, so choices survive across dialog instances and are kept apart
     * per user.
     */
    companion object {
        /**
         * Each getter passes a fallback to SPUtil.get, and sortId's fallback differs from the
         * other three.
         */
        var sortId: String
            get() {
                return SPUtil.get("DubbingFilterDialog_sortId_" + BaseApplication.getInstance().userID, "updatetime desc")
            }
            set(value) {
                SPUtil.put("DubbingFilterDialog_sortId_" + BaseApplication.getInstance().userID, value)
            }
        var cateId: String
            get() {
                return SPUtil.get("DubbingFilterDialog_cateId_" + BaseApplication.getInstance().userID, "-1")
            }
            set(value) {
                SPUtil.put("DubbingFilterDialog_cateId_" + BaseApplication.getInstance().userID, value)
            }

        var levelId: String
            get() {
                return SPUtil.get("DubbingFilterDialog_LevelId_" + BaseApplication.getInstance().userID, "-1")
            }
            set(value) {
                SPUtil.put("DubbingFilterDialog_LevelId_" + BaseApplication.getInstance().userID, value)
            }

        var durationId: String
            get() {
                return SPUtil.get("DubbingFilterDialog_DurationId_" + BaseApplication.getInstance().userID, "-1")
            }
            set(value) {
                SPUtil.put("DubbingFilterDialog_DurationId_" + BaseApplication.getInstance().userID, value)
            }
    }

    /**
     * onFilter carries no arguments, so a receiver can learn the choices only from the companion
     * properties.
     */
    interface OnDubbingFilterListener {
        fun onFilter()
    }
}
