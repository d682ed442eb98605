/*
 * Binds example sentences for a single searched word into list rows and tints each occurrence of
 * that word in the English text. A heading appears whenever an item's meaning differs from the one
 * before it. Type 7 items show a thumbnail and a play button, and other items show a voice button.
 * Tapping play opens the sentence detail screen. Tapping the source line triggers whichever of
 * those controls is visible, and tapping a word inside the sentence opens a lookup dialog.
 */
package com.quaviza.beidanci.adapter

import android.content.DialogInterface
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.WordSentenceDetailActivity
import com.quaviza.beidanci.entity.SentenceMp3
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.utils.SpannableUtils
import com.quaviza.widget.ExtractWordTextView
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.AnimationImageView
import com.makeramen.roundedimageview.RoundedImageView
import java.util.Locale
import java.util.regex.Pattern

class SearchWordPaperSentenceAdapter(val word: String) : BaseArrayRecyclerAdapter<SentenceMp3>() {
    val colorBlue: Int = BaseApplication.getThemeColor(R.color.blue_light)
    override fun bindView(viewType: Int): Int {
        return R.layout.item_search_word_paper_sentence
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: SentenceMp3, position: Int) {
        val tvWord = holder.obtainView<TextView>(R.id.tvWord)
        val tvSentence = holder.obtainView<ExtractWordTextView>(R.id.tvSentence)
        val tvTranslation = holder.obtainView<TextView>(R.id.tvTranslation)
        val tvSource = holder.obtainView<TextView>(R.id.tvSource)
        val ivThumb = holder.obtainView<RoundedImageView>(R.id.ivThumb)
        val ivPlay = holder.obtainView<ImageView>(R.id.ivPlay)
        val ivVoice = holder.obtainView<AnimationImageView>(R.id.ivVoice)
        // The heading shows only at position 0 or when the meaning changes; for meanings A, A, B
        // it shows at positions 0 and 2. Both branches set visibility because rows are recycled,
        // and grouping only holds if items with equal meanings sit next to each other.
        if (position == 0 || position > 0 && t.meaning != getItem(position - 1).meaning) {
            tvWord.setVisibility(View.VISIBLE)
            tvWord.setText(t.meaning)
        } else {
            tvWord.setVisibility(View.GONE)
        }
        tvSentence.setText(t.en)
        tvTranslation.text = t.cn
        tvSource.visibility = View.VISIBLE
        // TextUtils.isEmpty treats null and "" alike, so the title is used whenever the source is
        // missing.
        if (TextUtils.isEmpty(t.source)) {
            tvSource.text = "--摘自《" + t.title + "》"
        } else {
            tvSource.text = "--摘自《" + t.source + "》"
        }
        // Voice playback is reported through the base adapter's child-click callback rather than
        // through a listener set here.
        holder.bindChildClick(ivVoice)
        ivPlay.setOnClickListener { v: View? -> WordSentenceDetailActivity.launch(ivPlay.context, word, t) }
        // An empty word means nothing was picked, so the dialog is not shown and focus is reset
        // directly; iLocation is asserted non-null in both branches.
        tvSentence.setOnClickWordListener { strNews, iLocation ->
            val extractWordDialog = ExtractWordDialog(tvSentence.context).builder()
            if ("" != strNews) {
                extractWordDialog.show(strNews)
                extractWordDialog.setOnDismissListener { dialog: DialogInterface? ->
                    iLocation!!.requestFocus()
                    iLocation.setFocusable(false)
                    iLocation.dismissSelected()
                }
            } else {
                extractWordDialog.dismiss()
                iLocation!!.requestFocus()
                iLocation.setFocusable(false)
            }
        }
        // Type 7 rows have only the play button visible and other rows only the voice button, so
        // the tap goes to the visible control.
        tvSource.setOnClickListener { v: View? ->
            if (t.type == 7) {
                ivPlay.performClick()
            } else {
                ivVoice.performClick()
            }
        }
        if (t.type == 7) {
            ivThumb.visibility = View.VISIBLE
            ivPlay.visibility = View.VISIBLE
            ivVoice.visibility = View.GONE
            Images.getInstance().display(t.thumb, ivThumb)
        } else {
            ivThumb.visibility = View.GONE
            ivPlay.visibility = View.GONE
            ivVoice.visibility = View.VISIBLE
        }
        try {
            // The word is compiled as a literal pattern. A pattern error lands in the catch and leaves the
            // plain sentence. Both sides are lowercased so matching ignores case.
            val patternWord = Pattern.compile(Pattern.quote(word.lowercase(Locale.ENGLISH)))
            val mather = patternWord.matcher(t.en.lowercase(Locale.ENGLISH))
            // Matching runs on a lowercased copy, but the spans are applied to the original t.en;
            // a null result leaves the plain sentence that was set earlier.
            val spannableStrNews: SpannableString? = SpannableUtils.setTextForeground(colorBlue, t.en, mather)
            if (spannableStrNews != null) {
                tvSentence.text = spannableStrNews
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
