/*
 * Fills each row of a sample-sentence list from a SentenceEntity. The English text gets `word`
 * highlighted and the Chinese line is shown beneath it. `sentenceType` picks both the form of the
 * source line and the row layout. Types 0 and 2 hide the thumbnail and play icon and show a voice
 * icon. Any other value shows the thumbnail instead. Taps on the source text and the voice icon
 * are passed on as child clicks.
 */
package com.quaviza.search.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.SentenceEntity
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.Utils
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class SampleSentenceAdapter : BaseArrayRecyclerAdapter<SentenceEntity>() {
    /**
     * Value 2 shows "--" plus the source as plain text. Any other value shows the title inside 《》
     * with colour. Values 0 and 2 select the voice-icon layout.
     */
    var sentenceType = 0
    var word: String = ""

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: SentenceEntity, position: Int) {
        val tv: TextView = holder.obtainView(R.id.tvSentence)
        val tvCn: TextView = holder.obtainView(R.id.tvSentenceCn)
        val tvSource: TextView = holder.obtainView(R.id.tvSource)
        val ivThumb: RoundedImageView = holder.obtainView(R.id.ivThumb)
        val ivPlay: ImageView = holder.obtainView(R.id.ivPlay)
        val ivPlayMp3Voice: ImageView = holder.obtainView(R.id.ivPlayMp3Voice)
        // Registers these two views so their taps go through the base adapter's child-click
        // handling rather than the row click.
        holder.bindChildClick(tvSource)
        holder.bindChildClick(ivPlayMp3Voice)

        tv.text = SpannableUtils.setWordColor(t!!.en, word)
        tvCn.text = t.cn

        if (sentenceType == 2) {
            tvSource.text = null
            tvSource.text = "--" + t.source
        } else {
            val source = "--摘自《" + t.title + "》"
            val sb = SpannableString(source)
            val color = ForegroundColorSpan(ContextCompat.getColor(tvSource.context, R.color.blue_neutral))
            // Index 4 is the position of 《 in "--摘自《", so the colour covers 《, the title and the
            // closing 》, and leaves the "--摘自" prefix uncoloured.
            sb.setSpan(color, 4, source.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvSource.text = null
            tvSource.text = sb
        }
        Images.getInstance().display(t.thumb, ivThumb)
        if (sentenceType == 0 || sentenceType == 2) {
            // With the thumbnail gone, the sentence's end is constrained to the voice icon with an
            // 8dp gap, so long text wraps before the icon.
            val lp = tv.layoutParams as ConstraintLayout.LayoutParams
            lp.endToStart = ivPlayMp3Voice.id
            lp.marginEnd = Utils.dp2px(8)
            tv.layoutParams = lp
            ivThumb.visibility = View.GONE
            ivPlay.visibility = View.GONE
            ivPlayMp3Voice.visibility = View.VISIBLE
        } else {
            ivThumb.visibility = View.VISIBLE
            ivPlay.visibility = View.VISIBLE
            ivPlayMp3Voice.visibility = View.GONE
        }
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_word_voice_sentence
    }
}
