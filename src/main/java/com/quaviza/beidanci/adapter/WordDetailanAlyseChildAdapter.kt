/*
 * Binds each ChildEntity to a row whose tappable line shows bianxi and whose plain line shows
 * analyse. Tapping a word opens a shared ExtractWordDialog for it, and closing the dialog clears
 * the selection in the tapped view.
 */
package com.quaviza.beidanci.adapter

import android.text.TextUtils
import android.widget.TextView

import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.entity.ChildEntity
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.widget.ExtractWordTextView
import com.velviria.R

class WordDetailanAlyseChildAdapter : BaseArrayRecyclerAdapter<ChildEntity>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: ChildEntity, position: Int) {
        val tvEn = holder.obtainView<ExtractWordTextView>(R.id.tvEn)
        val tvCn = holder.obtainView<TextView>(R.id.tvCn)
        tvEn.text = item.bianxi
        tvCn.text = item.analyse
        tvEn.setOnClickWordListener { text, tv ->
            if (adExtractWordPop == null) {
                adExtractWordPop = ExtractWordDialog(tvEn.context).builder()
            }
            // Taps that give empty text show nothing, and each show resets the dismiss listener to
            // the view just tapped.
            if (!TextUtils.isEmpty(text)) {
                adExtractWordPop!!.show(text)
                adExtractWordPop!!.setOnDismissListener {
                    tv.dismissSelected()
                }
            }
        }
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_word_detail_analyse
    }

    /**
     * Built on the first word tap and then reused by every row of this adapter.
     */
    private var adExtractWordPop: ExtractWordDialog? = null
}
