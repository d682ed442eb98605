/*
 * Shows one practice sentence for read-along training: the English text with each listed keyword
 * hidden under a bitmap mask, its translation and an optional analysis note. The sentence comes
 * from the arguments bundle filled by newInstance and is read in onViewCreated, so readResult and
 * showKeyWords work only after the view exists. Each run of letters in the English text is
 * clickable: a tap inside a masked keyword unmasks that keyword by rebuilding the text, and any
 * other tap opens a word lookup dialog. readResult replaces the masked text with scored text and
 * fills four score labels.
 */
package com.quaviza.partner_training.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.quaviza.BaseApplication
import com.quaviza.entity.WordEntity
import com.quaviza.fragment.BaseFragment
import com.quaviza.oral.utils.OralScore
import com.quaviza.partner_training.entity.AITrainingHighFrequencySentence
import com.quaviza.span.MaskTextBitmapSpan
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.toPx
import com.quaviza.dialog.ExtractWordDialog
import com.velviria.R
import com.velviria.databinding.FragAiPartnerTrainingFollowReadingBinding

import java.util.regex.Pattern

class AIPartnerTrainingFollowReadingFragment : BaseFragment() {
    /**
     * Set in onViewCreated; readResult and showKeyWords fail if they are called before that.
     */
    private lateinit var sentence: AITrainingHighFrequencySentence
    private lateinit var binding: FragAiPartnerTrainingFollowReadingBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragAiPartnerTrainingFollowReadingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion throws unless the fragment was built through newInstance or given
        // the same "sentence" key.
        sentence = arguments?.getParcelable<AITrainingHighFrequencySentence>("sentence")!!

        binding.tv1.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 4.toPx().toFloat()
            setStroke(1.toPx(), Color.parseColor("#5E676E"))
        }
        // Without this movement method the ClickableSpans set in keywordsMaskSpan never get taps.
        binding.tvEn.movementMethod = LinkMovementMethod.getInstance()

        // The cast needs words to be an ArrayList at run time. It is not a copy, so clicks and
        // showKeyWords later change sentence.words itself.
        binding.tvEn.text = keywordsMaskSpan(sentence.en, sentence.words as ArrayList<String>)
        binding.tvCn.text = sentence.cn
        binding.tvRemark.text = sentence.analyse
        // The outlined analysis label is hidden when the analysis is null or empty.
        binding.tv1.visibility = if (sentence.analyse.isNullOrEmpty()) View.GONE else View.VISIBLE

    }

    companion object {
        /**
         * The key "sentence" must match the one onViewCreated reads.
         */
        fun newInstance(sentence: AITrainingHighFrequencySentence) =
            AIPartnerTrainingFollowReadingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "sentence",
                        sentence)
                }
            }
    }

    /**
     * Builds the sentence text with one mask span per keyword occurrence and one click span per
     * letter run. Click handlers call this method again with the shortened list, so each tap on a
     * mask rebuilds the whole text.
     */
    private fun keywordsMaskSpan(
        en: String,
        words: ArrayList<String>
    ): SpannableStringBuilder {
        binding.tvEn.text = en
        val maskBitmap: Bitmap =
            AppCompatResources.getDrawable(context, R.drawable.svg_mask)!!.toBitmap()
        val spannableString = SpannableStringBuilder(en)
        val maskSpanEntities = arrayListOf<MaskSpanEntity>()
        // Keywords are matched literally and case-sensitively anywhere in the text, so the keyword
        // "go" also masks characters 0..2 of "going".
        for (word in words) {
            //每个重点词汇在句中出现的位置，如 start1 end1 start2 end2
            val p = Pattern.compile(Pattern.quote(word))
            val matcher = p.matcher(en)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                // Each occurrence gets its own span, and all of them share the one mask bitmap.
                val maskTextBitmapSpan = MaskTextBitmapSpan(maskBitmap)
                maskSpanEntities.add(MaskSpanEntity(start, end, maskTextBitmapSpan))
                spannableString.setSpan(
                    maskTextBitmapSpan, start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        //遍历句子找到所有的单词，并允许点击单词查词
        val p = Pattern.compile("[A-Za-z']*")
        val matcher = p.matcher(en)
        while (matcher.find()) {
            //句子中每一个单词的开始处位置，如 start
            val start = matcher.start()
            //句子中每一个单词的结束位置，如 end
            val end = matcher.end()
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    for (entity in maskSpanEntities) {
                        // A word counts as masked when its range lies inside a recorded
                        // occurrence. For example, with the phrase "look up" at 0..7, tapping "up"
                        // at 5..7 hits it.
                        if (start >= entity.start && end <= entity.end) {
                            // This text equals the keyword that was matched, so removing it takes
                            // that entry out of the list, and the rebuild unmasks every occurrence
                            // of it.
                            val key = en.substring(entity.start, entity.end)
                            words.remove(key)
                            binding.tvEn.text = keywordsMaskSpan(en, words)
                            return
                        }
                    }
                    // Only reached when the tapped word is not under any mask.
                    ExtractWordDialog(context).builder().show(en.substring(start, end))
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the clickable words in the normal theme text color and without the
                    // default link underline.
                    ds.color = BaseApplication.getThemeColor(R.color.skin_text_color_1)
                    ds.isUnderlineText = false
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    /**
     * The new text carries no mask or click spans, so keyword hiding stays off until
     * keywordsMaskSpan runs again.
     */
    fun readResult(resultEntities: ArrayList<WordEntity>, oralScore: OralScore) {
        binding.tvEn.text = SpannableUtils.setTextForeground(sentence.en, resultEntities)
        setOralPoints(
            oralScore.point, oralScore.fluency,
            oralScore.integrity, oralScore.pronunciation
        )
    }

    /**
     * Score order is total, fluency, completeness and accuracy, mapped from point, fluency,
     * integrity and pronunciation. Each label is the number, a line break and a Chinese caption.
     * Size, bold and color cover only the digits: a total of 85 gives "85\n综合分" with spans over
     * 0..2.
     */
    private fun setOralPoints(total: Int, fluency: Int, whole: Int, correct: Int) {
        binding.layoutPoint.visibility = View.VISIBLE
        val strTotal = "${total}\n综合分"
        val strWhole = "${whole}\n完整度"
        val strFluency = "${fluency}\n流畅度"
        val strCorrect = "${correct}\n准确度"
        var builder = SpannableStringBuilder(strTotal)
        builder.setSpan(
            AbsoluteSizeSpan(26, true),
            0,
            total.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            StyleSpan(Typeface.BOLD), 0,
            total.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(getPointColor(total)),
            0,
            total.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTotal.text = builder

        // The fluency, completeness and accuracy labels repeat the styling of the total label on a
        // fresh builder.
        builder = SpannableStringBuilder(strFluency)
        builder.setSpan(
            AbsoluteSizeSpan(26, true),
            0,
            fluency.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            StyleSpan(Typeface.BOLD), 0,
            fluency.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(getPointColor(fluency)),
            0,
            fluency.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvFluency.text = builder

        builder = SpannableStringBuilder(strWhole)
        builder.setSpan(
            AbsoluteSizeSpan(26, true),
            0,
            whole.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            StyleSpan(Typeface.BOLD), 0,
            whole.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(getPointColor(whole)),
            0,
            whole.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvWhole.text = builder

        builder = SpannableStringBuilder(strCorrect)
        builder.setSpan(
            AbsoluteSizeSpan(26, true),
            0,
            correct.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            StyleSpan(Typeface.BOLD), 0,
            correct.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(getPointColor(correct)),
            0,
            correct.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvCorrect.text = builder
    }

    /**
     * 60 and above gives green and 59 or below gives red, so 60 is the lowest green score.
     */
    private fun getPointColor(point: Int): Int {
        val colorResId =
            if (point >= 60) R.color.green_neutral else R.color.red_neutral
        return ContextCompat.getColor(BaseApplication.getInstance() as Context, colorResId)
    }

    /**
     * Emptying the shared keyword list removes every mask, and masks stay gone in later rebuilds
     * because sentence.words is the same list.
     */
    fun showKeyWords() {
        (sentence.words as ArrayList<String>).clear()
        binding.tvEn.text = keywordsMaskSpan(sentence.en, sentence.words as ArrayList<String>)
    }

    /**
     * Records where each masked occurrence lies so that click handlers can test whether a tapped
     * word falls inside it.
     */
    private data class MaskSpanEntity(
        val start: Int = 0,
        val end: Int = 0,
        val maskTextBitmapSpan: MaskTextBitmapSpan
    )
}
