/*
 * Binds each Affixes entry to a row that shows its English text, its type followed by its Chinese
 * text, and a nested list of its examples. Each bind builds a new layout manager and a new inner
 * child adapter and feeds it the entry's examples. In the outer row and in each example row,
 * tapping a word in the English text opens an ExtractWordDialog for that word. Each adapter builds
 * its dialog on the first tap and reuses it after that. Closing the dialog clears the selection in
 * the view that was tapped.
 */
package com.quaviza.beidanci.adapter

import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.entity.Affixes
import com.quaviza.beidanci.entity.Example
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.widget.ExtractWordTextView
import com.velviria.R

class WordDetailCollinsItemAdapter : BaseArrayRecyclerAdapter<Affixes>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Affixes, position: Int) {
        val tvCn = holder.obtainView<ExtractWordTextView>(R.id.tvCn)
        val tvType = holder.obtainView<TextView>(R.id.tvType)
        val rcvChild = holder.obtainView<RecyclerView>(R.id.rcvChild)
        // A fresh layout manager and child adapter are built on every bind, so a recycled row
        // never shows the examples of the item it held before.
        rcvChild.layoutManager = LinearLayoutManager(rcvChild.context)
        val childAdapter = WordDetailCollinsChildAdapter()
        rcvChild.adapter = childAdapter
        childAdapter.bindData(true, t.example)
        tvCn.text = t.en
        // type must hold a String, since the cast throws otherwise; for example, type "n." and cn
        // "book" show "n. book".
        tvType.text = t.type as String + " " + t.cn
        // The dialog is built once and shared by all rows; taps that give empty text do nothing,
        // and each show resets the dismiss listener to the view just tapped.
        tvCn.setOnClickWordListener { text, tv ->
            if (adExtractWordPop == null) {
                adExtractWordPop = ExtractWordDialog(tvCn.context).builder()
            }
            if (!TextUtils.isEmpty(text)) {
                adExtractWordPop!!.show(text)
                adExtractWordPop!!.setOnDismissListener { tv.dismissSelected() }
            }
        }
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_word_detail_collins
    }

    /**
     * Null until the first word tap in any outer row; child adapters never use it.
     */
    private var adExtractWordPop: ExtractWordDialog? = null

    /**
     * Binds each Example to an English line and a Chinese line, with the same tap-to-extract
     * behaviour as the outer rows.
     */
    inner class WordDetailCollinsChildAdapter : BaseArrayRecyclerAdapter<Example>() {
        // Each child adapter keeps its own dialog, separate from the outer adapter's
        private var adExtractWordPop: ExtractWordDialog? = null

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Example, position: Int) {
            val tvEn = holder.obtainView<ExtractWordTextView>(R.id.tvEn)
            val tvCn = holder.obtainView<TextView>(R.id.tvCn)

            tvEn.text = t.en
            tvCn.text = t.cn

            tvEn.setOnClickWordListener { text, tv ->
                if (adExtractWordPop == null) {
                    adExtractWordPop = ExtractWordDialog(tvEn.context).builder()
                }
                if (!TextUtils.isEmpty(text)) {
                    adExtractWordPop!!.show(text)
                    adExtractWordPop!!.setOnDismissListener { tv.dismissSelected() }
                }
            }
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_word_detail_collins_child
        }
    }
}
