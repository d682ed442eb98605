/*
 * Drives the row of numbered blanks in a paragraph-sort question. In exam mode, the focused blank
 * is highlighted and selectToBlank fills it and moves focus forward, while clearSelect takes a
 * paragraph back out. In any other mode, each blank's text is coloured green or red by checking it
 * against one character of answer. Entries in knownAnswer count as pre-filled blanks: their
 * underline is hidden and focus skips over them. options() collects the filled blanks for the
 * caller.
 */
package com.quaviza.beikao.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.NonNull
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beikao.BeikaoBaseActivity
import com.quaviza.beikao.entity.BeikaoOption
import com.velviria.R

class ParagraphSortHeadAdapter(private val mode: BeikaoBaseActivity.MODE, private val answer: String, private val knownAnswer: List<String>) : BaseArrayRecyclerAdapter<BeikaoOption>() {

    /**
     * This is the blank that the next selectToBlank writes into. Assigning it marks only that
     * option as checked and redraws every row, so the highlight follows the assignment.
     */
    var focusIndex = 0
        set(value) {
            field = value
            dataList.forEachIndexed { index, beikaoOption ->
                beikaoOption.checked = index == value
            }
            notifyDataSetChanged()
        }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: BeikaoOption, position: Int) {
        val tvIndex = holder.obtainView<TextView>(R.id.tvIndex)
        val etInput = holder.obtainView<TextView>(R.id.etInput)
        val viewUnderLine = holder.obtainView<View>(R.id.underline)

        tvIndex.text = (position + 1).toString() + "."

        // The focus highlight only appears in exam mode. Every other row has its background
        // cleared, which keeps recycled views from keeping an old highlight.
        if (mode == BeikaoBaseActivity.MODE.MODE_EXAM && focusIndex == position) {
            holder.itemView.setBackgroundResource(R.drawable.bg_blue_light_blue_r8)
        } else {
            holder.itemView.setBackgroundResource(0)
        }

        etInput.text = t.option
        if (TextUtils.isEmpty(etInput.text)) {
            viewUnderLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
        } else {
            viewUnderLine.setBackgroundColor(Color.TRANSPARENT)
        }


        if (mode == BeikaoBaseActivity.MODE.MODE_EXAM) {
            etInput.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
            // In exam mode, the underline is hidden only for text that matches a knownAnswer
            // entry. It stays drawn for every other blank, including filled ones.
            if (knownAnswer.contains(t.option)) {
                viewUnderLine.setBackgroundColor(Color.TRANSPARENT)
            } else {
                viewUnderLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
            }
        } else {
            viewUnderLine.setBackgroundColor(Color.TRANSPARENT)
            // The answer string holds one character per blank. For example, with answer "BDAC",
            // row 2 turns green only if its option is "D". answer needs a character for every
            // position, or indexing throws.
            val charArray = answer.toCharArray()
            if (charArray[position].toString() == t.option) {
                etInput.setTextColor(BaseApplication.getThemeColor(R.color.green_light))
            } else {
                etInput.setTextColor(BaseApplication.getThemeColor(R.color.red_light))
            }
        }
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_paragraph_sort_head
    }

    /**
     * Writes the chosen paragraph into the focused blank, then moves focus forward unless the last
     * blank was just filled, or the only blank left holds a known answer.
     */
    fun selectToBlank(paragraph: String) {
        dataList[focusIndex].option = paragraph
        // Focus never moves past the last blank. With 4 blanks and focus at 3, the paragraph is
        // written and focus stays at 3.
        if (focusIndex + 1 > dataList.size - 1) {
            return
        }
        val item = getItem(focusIndex + 1)
        // Skip a blank whose answer is already given
        if (!knownAnswer.contains(item.option)) {
            focusIndex += 1
        } else if (focusIndex + 2 < dataList.size) {
            focusIndex += 2
        }
    }

    /**
     * Every blank whose text equals option is emptied, so duplicates are all cleared. No redraw is
     * triggered here.
     */
    fun clearSelect(option: String){
        dataList.forEach {
            if (it.option == option){
                it.option = ""
            }
        }
    }

    @NonNull
    fun options(): List<String> {
        val arrayList: MutableList<String> = ArrayList()
        dataList.forEach {
            if (!TextUtils.isEmpty(it.option)) {
                arrayList.add(it.option)
            }
        }
        return arrayList
    }
}
