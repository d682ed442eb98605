/*
 * Shows a full-width sheet at the bottom of the screen that offers a fixed list of word counts (5,
 * 10, 15, 20) and reports the tapped one through OnWordCountSelectListener. onCreate sets up the
 * window, fills SelectWordCountAdapter with WordCount items and wires the item click. The click
 * flips the item's checked flag, refreshes that row, passes count to the listener and closes the
 * dialog, so each tap gives one callback.
 */
package com.quaviza.beidanci.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter.ViewHolder
import com.velviria.R
import com.velviria.databinding.DialogSelectWordCountBinding

class SelectWordCountDialog(
        val c: Context,
        private val onWordCountSelectListener: OnWordCountSelectListener
) : Dialog(c) {
    /**
     * Set in onCreate; reading it before the dialog is first created throws.
     */
    private lateinit var binding: DialogSelectWordCountBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSelectWordCountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Window settings come after setContentView; the transparent background replaces the
        // default dialog background so only the inflated layout is visible.
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.tvClose.setOnClickListener {
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = SelectWordCountAdapter()
        binding.recyclerView.adapter = adapter
        val array = ArrayList<WordCount>()
        array.add(WordCount(5))
        array.add(WordCount(10))
        array.add(WordCount(15))
        array.add(WordCount(20))
        adapter.bindData(true, array)
        // position indexes the array bound above, so tapping the second row gives WordCount(10)
        // and calls onWordCountSelect(10) before the dialog dismisses.
        adapter.setOnItemClickListener { adapter1: BaseRecyclerAdapter<*>, holder: ViewHolder?, view: View?, position: Int ->
            val wordCount = adapter.getItem(position)
            wordCount.checked = !wordCount.checked
            adapter.notifyItemChanged(position)
            onWordCountSelectListener.onWordCountSelect(wordCount.count)
            dismiss()
        }
    }

    interface OnWordCountSelectListener {
        fun onWordCountSelect(count: Int)
    }

    private inner class SelectWordCountAdapter : BaseArrayRecyclerAdapter<WordCount>() {
        override fun onBindHolder(holder: ViewHolder, item: WordCount, position: Int) {
            holder.obtainView<TextView>(R.id.tvCount).text = item.count.toString()
        }

        /**
         * Every row uses item_word_count whatever viewtype is.
         */
        override fun bindView(viewtype: Int): Int {
            return R.layout.item_word_count
        }
    }

    /**
     * count is the value handed to the listener; checked starts false for every entry.
     */
    data class WordCount(val count: Int, var checked: Boolean = false)
}
