/*
 * Shows a header row and then sentence rows with English and Chinese text, and lets the user mark
 * a contiguous range of sentence rows by tapping a marker image on each row. Taps change the two
 * shared indices startPosition and endPosition and redraw the whole list. Each bind then works out
 * the row's marker level and divider from those indices. After an accepted change the listener
 * receives the marked rows from checkedList.
 */
package com.quaviza.activity.paper.dictation.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.entity.Content
import com.quaviza.utils.ToastUtils
import com.quaviza.widget.ExtractWordTextView
import com.velviria.R

class DictationSentenceAdapter : BaseArrayRecyclerAdapter<Content>() {
    /**
     * -1 means no start is marked; once both ends are set, start is never greater than end.
     */
    private var startPosition = -1
    /**
     * Stays -1 while only one row is marked.
     */
    private var endPosition = -1
    var checkChangeListener: OnCheckChangeListener? = null

    override fun bindView(viewType: Int): Int {
        return if (viewType == 1) R.layout.item_dictation_paper_head else R.layout.item_t34
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Content, position: Int) {
        if (getItemViewType(position) == 1) {
            val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
            tvTitle.text = t.cn
            return
        }
        val divider = holder.obtainView<View>(R.id.select_divider)
        val imageAb = holder.obtainView<ImageView>(R.id.image_ab)
        val textEn = holder.obtainView<ExtractWordTextView>(R.id.text_en)
        val textCn = holder.obtainView<TextView>(R.id.text_cn)
        textEn.setEnableClickWord(false)
        textEn.text = t.en
        textCn.text = t.cn
        imageAb.visibility = View.VISIBLE
        imageAb.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Saved so that a refused range can be restored below.
                val oldStart = startPosition
                val oldEnd = endPosition
                if (startPosition == -1) {
                    startPosition = position
                } else if (position == startPosition) {
                    startPosition = endPosition
                    endPosition = -1
                } else if (position == endPosition) {
                    endPosition = -1
                } else {
                    // A new end replaces the old one and is swapped with the start if it lies
                    // before it. With start 3 and end 7, tapping 1 gives start 1 and end 3, so row
                    // 7 is dropped.
                    endPosition = position
                    if (endPosition < startPosition) {
                        val temp = startPosition
                        startPosition = endPosition
                        endPosition = temp
                    }
                }
                // At most 30 rows inclusive: 5..34 passes and 5..35 is refused. On refusal the previous
                // range is kept, and neither the redraw nor the listener runs.
                if (endPosition - startPosition > 29) {
                    startPosition = oldStart
                    endPosition = oldEnd
                    ToastUtils.showLongToast("请选择范围在30句之内")
                    return
                }
                // A full redraw is needed because the markers and dividers of other rows change
                // too.
                notifyDataSetChanged()
                checkChangeListener?.onCheckChanged(checkedList)
            }
        })
        // Level 4 marks either end, 3 marks rows strictly between them, and 0 is used everywhere
        // else. With no end set, only the start row gets 4.
        var imageLevel = 0
        if (position == startPosition) {
            imageLevel = 4
        } else if (position == endPosition) {
            imageLevel = 4
        } else if (position < endPosition && startPosition + 1 <= position) {
            imageLevel = 3
        }
        imageAb.setImageLevel(imageLevel)
        // When endPosition is -1 the range is empty, so a single marked start shows its marker but
        // no divider.
        divider.visibility = if (position in startPosition..endPosition) View.VISIBLE else View.GONE
        // The divider runs from the middle of the start marker to the middle of the end marker.
        // Inner rows are constrained to the parent, so they span edge to edge.
        if (position == startPosition) {
            val layoutParams = divider.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop = R.id.image_ab
            layoutParams.topMargin = imageAb.measuredHeight / 2
            divider.requestLayout()
        } else {
            val layoutParams = divider.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topMargin = 0
            divider.requestLayout()
        }
        if (position == endPosition) {
            val layoutParams = divider.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomToBottom = R.id.image_ab
            layoutParams.bottomMargin = imageAb.measuredHeight / 2
            divider.requestLayout()
        } else {
            val layoutParams = divider.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomMargin = 0
            divider.requestLayout()
        }
        // A word tap opens the dialog only for non-empty content, and closing the dialog calls
        // dismissSelected on the tapped view.
        textEn.setOnClickWordListener { content, view ->
            if (!TextUtils.isEmpty(content)) {
                val addWordDialog = ExtractWordDialog(view.context).builder()
                addWordDialog.show(content)
                addWordDialog.setOnDismissListener { dialog -> view.dismissSelected() }
            }
        }
    }

    /**
     * Row 0 is the header and has no marker, so it can never fall inside the range. The first
     * condition returns the lone start row while endPosition is -1.
     */
    private val checkedList: List<Content>
        get() {
            val arrayList: MutableList<Content> = ArrayList()
            val data = dataList
            data.forEachIndexed { index, o -> if (index == startPosition || index in startPosition..endPosition) arrayList.add(o) }
            return arrayList
        }

    override fun getItemViewType(position: Int): Int {
        // Position 0 gets type 1, the header; all other rows keep the base adapter's type.
        return if (position == 0) 1 else super.getItemViewType(position)
    }

    interface OnCheckChangeListener {
        fun onCheckChanged(checkedList: List<Content>)
    }
}
