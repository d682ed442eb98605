/*
 * Lists example sentences for word. Each row shows the English text, the Chinese translation and a
 * source line. Entries of type 7 show a thumbnail and play icon; others show a voice icon. Every
 * case-insensitive occurrence of word in the sentence is drawn in blue. canExpand adds a toggle
 * that reads collapse on the last of several rows, or expand when only one row is present.
 */
package com.quaviza.beidanci.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.entity.SentenceMp3
import com.quaviza.utils.SpannableUtils
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.AnimationImageView
import com.makeramen.roundedimageview.RoundedImageView

import java.util.Locale
import java.util.regex.Pattern

class SampleSentenceAdapter(val word: String) : BaseArrayRecyclerAdapter<SentenceMp3>() {
    val colorBlue = BaseApplication.getThemeColor(R.color.blue_light)
    var canExpand = false
    override fun bindView(viewType: Int): Int {
        return R.layout.item_word_sample_sentence
    }

    override fun onBindHolder(viewHolder: BaseRecyclerAdapter.ViewHolder, entity: SentenceMp3, position: Int) {
        val tvSentence = viewHolder.obtainView<TextView>(R.id.tvSentence)
        val tvTranslation = viewHolder.obtainView<TextView>(R.id.tvTranslation)
        val tvSource = viewHolder.obtainView<TextView>(R.id.tvSource)
        val tvExpand = viewHolder.obtainView<TextView>(R.id.tvExpand)
        val ivThumb = viewHolder.obtainView<RoundedImageView>(R.id.ivThumb)
        val ivPlay = viewHolder.obtainView<ImageView>(R.id.ivPlay)
        val ivVoice = viewHolder.obtainView<AnimationImageView>(R.id.ivVoice)

        tvSentence.text = entity.en
        tvTranslation.text = entity.cn

        tvSource.visibility = View.VISIBLE
        // An empty source falls back to the entry's title.
        if (TextUtils.isEmpty(entity.source)) {
            tvSource.text = "--摘自《${entity.title}》"
        } else {
            tvSource.text = "--摘自《${entity.source}》"
        }
        // With several items, only the last row shows the toggle, labelled collapse with an up
        // arrow. A single item shows it labelled expand with a down arrow.
        if (canExpand) {
            if (itemCount > 1) {
                tvExpand.visibility = if (position == itemCount - 1) View.VISIBLE else View.GONE
                tvExpand.text = "收起"
                tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_arrow_up, 0)
            } else {
                tvExpand.visibility = View.VISIBLE
                tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_arrow_down_new, 0)
                tvExpand.text = "展开"
            }
        } else {
            tvExpand.visibility = View.GONE
        }

        // Taps on the voice icon and the toggle are sent to the child-click listener.
        viewHolder.bindChildClick(ivVoice)
        viewHolder.bindChildClick(tvExpand)



        if (entity.type == 7) {
            ivThumb.visibility = View.VISIBLE
            ivPlay.visibility = View.VISIBLE
            ivVoice.visibility = View.GONE
            Images.getInstance().display(entity.thumb, ivThumb)
        } else {
            ivThumb.visibility = View.GONE
            ivPlay.visibility = View.GONE
            ivVoice.visibility = View.VISIBLE
        }

        try {
            //按字面匹配单词（忽略大小写），高亮例句中出现的位置
            val wd = word.lowercase(Locale.ENGLISH)
            val pattern: Pattern = Pattern.compile(Pattern.quote(wd))
            val ist = entity.en.lowercase(Locale.ENGLISH)
            val ms = pattern.matcher(ist)

            val ssb = SpannableUtils.setTextForeground(colorBlue, entity.en, ms)
            if (ssb != null) {
                tvSentence.text = ssb
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
