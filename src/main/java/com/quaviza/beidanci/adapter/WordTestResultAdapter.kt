/*
 * Binds test results to rows with a checkbox, the word, its meaning and an error count. Items
 * already added hide their checkbox. markAsAdded flags the chosen items and redraws every row so
 * those checkboxes disappear.
 */
package com.quaviza.beidanci.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.entity.TestResult
import com.velviria.R

class WordTestResultAdapter : BaseArrayRecyclerAdapter<TestResult>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: TestResult, position: Int) {
        val checkBox = holder.obtainView<CheckBox>(R.id.checkBox)
        val tvWord = holder.obtainView<TextView>(R.id.tvWord)
        val tvSoundMark = holder.obtainView<TextView>(R.id.tvSoundMark)
        val tvMeaning = holder.obtainView<TextView>(R.id.tvMeaning)
        val tvError = holder.obtainView<TextView>(R.id.tvError)

        checkBox.isChecked = item.checked
        tvWord.text = item.word
        // HTML line breaks in the meaning become real newlines.
        tvMeaning.text = item.meaning.replace("<br>", "\n")

        // The label shows only for positive counts; for example, 3 shows "答错 3 次" and 0 hides it.
        if (item.error_num > 0) {
            tvError.visibility = View.VISIBLE
            tvError.text = "答错 ${item.error_num} 次"
        } else {
            tvError.visibility = View.GONE
        }

        // INVISIBLE keeps the checkbox's space, so the row layout does not shift.
        checkBox.visibility = if (item.added) View.INVISIBLE else View.VISIBLE

        holder.bindChildClick(checkBox)

    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_recite_word_statistics_error_words
    }

    /**
     * contains matches by equals, so only items equal to a chosen one are flagged; the full redraw
     * then hides their checkboxes.
     */
    fun markAsAdded(checkedItems: MutableList<TestResult>) {
        data.forEach {
            if (checkedItems.contains(it)) it.added = true
        }
        notifyDataSetChanged()
    }
}
