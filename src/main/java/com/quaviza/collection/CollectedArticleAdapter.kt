package com.quaviza.collection

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.Channel
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.evbedor.lib.utils.Images

/**
 * Rows of collected articles (thumb, title, collect date). In edit mode every row shows a check
 * box bound to Channel.isChecked; the row, its check box and its swipe buttons (delete, and move
 * where the layout has one) are reported as child clicks.
 */
class CollectedArticleAdapter(
    private val layoutId: Int,
    private val isEditMode: () -> Boolean,
) : BaseArrayRecyclerAdapter<Channel>() {

    override fun bindView(viewType: Int): Int = layoutId

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Channel, position: Int) {
        val ivThumb = holder.obtainView<ImageView>(R.id.ivThumb)
        val tvName = holder.obtainView<TextView>(R.id.tvName)
        val tvDate = holder.obtainView<TextView>(R.id.tvDate)
        val check = holder.obtainView<CheckBox>(R.id.check)
        Images.getInstance().display(t.thumb, ivThumb)
        tvName.text = t.title
        tvDate.text = if (!TextUtils.isEmpty(t.updatetime)) t.updatetime else TimeUtils.formatYearMonthDay(t.dateline * 1000L)
        check.visibility = if (isEditMode()) View.VISIBLE else View.GONE
        check.isChecked = t.isChecked
        holder.bindChildClick(R.id.item)
        holder.bindChildClick(check)
        holder.bindChildClick(R.id.btnDelete)
        if (holder.obtainView<View>(R.id.btnMove) != null) {
            holder.bindChildClick(R.id.btnMove)
        }
    }

    /** The rows the user checked in edit mode. */
    fun checkedItems(): List<Channel> = dataList.filter { it.isChecked }

    fun checkAll(checked: Boolean) {
        dataList.forEach { it.isChecked = checked }
        notifyDataSetChanged()
    }
}
