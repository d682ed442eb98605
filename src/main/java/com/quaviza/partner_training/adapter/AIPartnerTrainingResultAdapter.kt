/*
 * Binds the list shown after an AI conversation practice: a summary header at the top, then chat
 * bubbles that alternate between the AI and the user. getItemViewType derives a type from the
 * position alone, bindView turns that type into a layout, and onBindHolder casts the item to
 * AITrainingResult for the header or to History for a bubble before filling its views. Each
 * History item's playing, translateLoading and showTranslation flags decide the icons, visibility
 * and animations of its row, so a row changes only when its item is changed and rebound. Clicks on
 * the voice, translate and detail views are registered through holder.bindChildClick, and tapping
 * a word in the English text opens an ExtractWordDialog for it.
 */
package com.quaviza.partner_training.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.partner_training.entity.AITrainingResult
import com.quaviza.partner_training.entity.History
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.toPx
import com.quaviza.utils.toFloatPx
import com.velviria.R
import com.evbedor.lib.widget.ExtractWordTextView

/**
 * Items are typed Any because the header and the messages are different classes; onBindHolder
 * casts by position, so an item of the wrong class at a position throws ClassCastException.
 */
class AIPartnerTrainingResultAdapter : BaseArrayRecyclerAdapter<Any>() {

    /**
     * Read once when the adapter is built, so a dark mode switch afterwards is not seen until a
     * new adapter is created.
     */
    val night =
        DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK
    /**
     * Starts at -1, which is not a valid adapter position.
     */
    var playingPosition: Int = -1

    /**
     * Maps the three types from getItemViewType to layouts; any other type falls through to 0,
     * which is not a layout resource, but getItemViewType only ever returns 0, 1 or 2.
     */
    override fun bindView(viewType: Int): Int {
        return when (viewType) {
            0 -> R.layout.item_ai_partner_training_result_head
            1 -> R.layout.item_ai_partner_training_result_ai
            2 -> R.layout.item_ai_partner_training_result_user
            else -> 0
        }
    }

    /**
     * Splits a count of seconds into zero-padded minutes and seconds, e.g. 125 gives "02:05";
     * minutes are not capped, so 3725 gives "62:05". The inner seconds shadows the parameter.
     */
    private fun updateTimerText(seconds: Int): String {
        val minutes = seconds / 60
        val seconds = seconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    // Position 0 is the summary header; odd positions are AI messages, even ones the user's.
    override fun getItemViewType(position: Int): Int {
        // Positions 1, 3, 5 are AI and 2, 4, 6 are user, so the list must be the result first,
        // then messages strictly alternating starting with the AI.
        return when (position) {
            0 -> 0
            else -> if (position % 2 == 1) 1 else 2
        }
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, data: Any, position: Int) {
        // Looked up once per bind and used only to colour the numbers in the header.
        val themeColor = BaseApplication.getThemeColor(R.color.skin_text_color_1)
        when (getItemViewType(position)) {
            0 -> {
                // Smart cast; later reads of data use AITrainingResult fields.
                data as AITrainingResult
                val tvPoint = holder.obtainView<TextView>(R.id.tvPoint)
                val tvPronounce = holder.obtainView<TextView>(R.id.tvPronounce)
                val tvGrammar = holder.obtainView<TextView>(R.id.tvGrammar)
                val tvUsedTime = holder.obtainView<TextView>(R.id.tvUsedTime)
                val tvCount = holder.obtainView<TextView>(R.id.tvCount)
                val tvWordCount = holder.obtainView<TextView>(R.id.tvWordCount)
                tvPoint.text = data.point.toString()
                // Each header stat is a number on the first line and a label on the second; the
                // size, bold and colour spans cover only the number, from 0 to its string length,
                // so the label keeps the layout's style. For pronounce 85 the text is "85\n发音" and
                // the spans cover indices 0 to 2. AbsoluteSizeSpan with dip true sets 26dp.
                val pronounceStr = SpannableStringBuilder(data.pronounce.toString() + "\n发音")
                pronounceStr.setSpan(
                    AbsoluteSizeSpan(26, true),
                    0,
                    data.pronounce.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                pronounceStr.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    data.pronounce.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                pronounceStr.setSpan(
                    ForegroundColorSpan(themeColor),
                    0,
                    data.pronounce.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvPronounce.text = pronounceStr
                val grammarStr = SpannableStringBuilder(data.grammar.toString() + "\n语法")
                grammarStr.setSpan(
                    AbsoluteSizeSpan(26, true),
                    0,
                    data.grammar.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                grammarStr.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    data.grammar.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                grammarStr.setSpan(
                    ForegroundColorSpan(themeColor),
                    0,
                    data.grammar.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvGrammar.text = grammarStr
                // Same pattern with the mm:ss text; updateTimerText is called again for each span
                // end and returns the same string each time, so the spans cover exactly the time,
                // e.g. 5 characters for "02:05".
                val usedTimeStr =
                    SpannableStringBuilder("${updateTimerText(data.used_time)}\n耗时")
                usedTimeStr.setSpan(
                    AbsoluteSizeSpan(26, true),
                    0,
                    updateTimerText(data.used_time).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                usedTimeStr.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    updateTimerText(data.used_time).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                usedTimeStr.setSpan(
                    ForegroundColorSpan(themeColor),
                    0,
                    (updateTimerText(data.used_time)).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvUsedTime.text = usedTimeStr
                // The count and word count stats below repeat the same number-then-label pattern.
                val countStr = SpannableStringBuilder(data.round_num.toString() + "\n开口次数")
                countStr.setSpan(
                    AbsoluteSizeSpan(26, true),
                    0,
                    data.round_num.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                countStr.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    data.round_num.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                countStr.setSpan(
                    ForegroundColorSpan(themeColor),
                    0,
                    data.round_num.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvCount.text = countStr
                val wordCountStr = SpannableStringBuilder(data.words_num.toString() + "\n使用单词")
                wordCountStr.setSpan(
                    AbsoluteSizeSpan(26, true),
                    0,
                    data.words_num.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                wordCountStr.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    data.words_num.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                wordCountStr.setSpan(
                    ForegroundColorSpan(themeColor),
                    0,
                    data.words_num.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvWordCount.text = wordCountStr
            }

            1 -> {
                data as History
                val linContent = holder.obtainView<LinearLayout>(R.id.linContent)
                // GradientDrawable cornerRadii takes x and y pairs for top-left, top-right,
                // bottom-right and bottom-left; the smaller top-left radius gives the AI bubble a
                // sharper corner on the speaker's side.
                val drawable = GradientDrawable().apply {
                    cornerRadii =
                        floatArrayOf(
                            toFloatPx(8),
                            toFloatPx(8),
                            toFloatPx(20),
                            toFloatPx(20),
                            toFloatPx(20),
                            toFloatPx(20),
                            toFloatPx(20),
                            toFloatPx(20)
                        )
                    // A new drawable is built on every bind; the colour follows the night flag
                    // captured at construction.
                    setColor(if (night) 0xFF222222.toInt() else Color.WHITE)
                }
                linContent.background = drawable
                val tvEn = holder.obtainView<ExtractWordTextView>(R.id.tvEn)
                val tvCn = holder.obtainView<TextView>(R.id.tvCn)
                val ivVoice = holder.obtainView<ImageView>(R.id.ivVoice)
                val ivTranslate = holder.obtainView<ImageView>(R.id.ivTranslate)
                val ivTranslateLoading = holder.obtainView<ImageView>(R.id.ivTranslateLoading)
                tvEn.text = data.en
                tvCn.text = data.cn
                // The translation is hidden when there is no Chinese text or the item has it
                // switched off, and the translate icon switches to match.
                if (TextUtils.isEmpty(data.cn) || !data.showTranslation) {
                    tvCn.visibility = View.GONE
                    ivTranslate.setImageResource(R.drawable.svg_ic_yi_dark)
                } else {
                    tvCn.visibility = View.VISIBLE
                    ivTranslate.setImageResource(R.drawable.svg_ic_yi)
                }
                // The voice icon is swapped for the animation-list drawable and started while
                // playing; otherwise a running animation is stopped before the static icon
                // replaces it, so a recycled view does not keep animating.
                if (data.playing) {
                    ivVoice.setImageResource(R.drawable.anim_list_voice_ai)
                    val voiceAnimation = ivVoice.drawable as AnimationDrawable
                    voiceAnimation.start()
                } else {
                    if (ivVoice.drawable is AnimationDrawable) {
                        val voiceAnimation = ivVoice.drawable as AnimationDrawable
                        voiceAnimation.stop()
                    }
                    ivVoice.setImageResource(R.drawable.svg_ai_voice1)
                }
                // Both branches cast the loading view's drawable to AnimationDrawable, so its
                // layout image must be an animation-list; the animation is stopped whenever the
                // view is hidden.
                if (data.translateLoading) {
                    ivTranslateLoading.visibility = View.VISIBLE
                    val translateLoadingAnimation = ivTranslateLoading.drawable as AnimationDrawable
                    translateLoadingAnimation.start()
                } else {
                    ivTranslateLoading.visibility = View.GONE
                    val translateLoadingAnimation = ivTranslateLoading.drawable as AnimationDrawable
                    translateLoadingAnimation.stop()
                }
                // Clicks on these views are forwarded through the holder, so the adapter's owner
                // decides what voice and translate taps do.
                holder.bindChildClick(ivVoice)
                holder.bindChildClick(ivTranslate)
                // The listener is set on every bind and replaces the previous one. An empty word
                // is ignored; when the dialog closes, the text view takes focus, becomes
                // non-focusable and clears its word selection.
                tvEn.setOnClickWordListener { str, view ->
                    if (TextUtils.isEmpty(str)) return@setOnClickWordListener
                    val dialog = ExtractWordDialog(view.context).builder()
                    dialog.setOnDismissListener {
                        view.requestFocus()
                        view.isFocusable = false;
                        view.dismissSelected()
                    }
                    dialog.show(str)
                }
            }

            2 -> {
                data as History
                val linContent = holder.obtainView<LinearLayout>(R.id.linContent)
                // The user bubble has a sharper top-right corner and square bottom corners so it
                // joins the result panel drawn below it.
                val drawable = GradientDrawable().apply {
                    cornerRadii = floatArrayOf(
                        toFloatPx(20),
                        toFloatPx(20),
                        toFloatPx(8),
                        toFloatPx(8),
                        toFloatPx(0),
                        toFloatPx(0),
                        toFloatPx(0),
                        toFloatPx(0),
                    )
                    // A fixed light blue fill that does not change in night mode, unlike the AI
                    // bubble.
                    setColor(0xFFC7E4FA.toInt())
                }
                linContent.background = drawable
                val tvEn = holder.obtainView<ExtractWordTextView>(R.id.tvEn)
                val tvCn = holder.obtainView<TextView>(R.id.tvCn)
                val ivCorrect = holder.obtainView<ImageView>(R.id.ivCorrect)
                val ivMyVoice = holder.obtainView<ImageView>(R.id.ivMyVoice)
                val ivTranslate = holder.obtainView<ImageView>(R.id.ivTranslate)
                val ivTranslateLoading = holder.obtainView<ImageView>(R.id.ivTranslateLoading)
                val linResult = holder.obtainView<LinearLayout>(R.id.linResult)
                val tvDetail = holder.obtainView<TextView>(R.id.tvDetail)

                // The result panel mirrors the bubble: square top corners meet the bubble above
                // and only its bottom corners are rounded.
                val resultDrawable = GradientDrawable().apply {
                    cornerRadii = floatArrayOf(
                        0f,
                        0f,
                        0f,
                        0f,
                        toFloatPx(20),
                        toFloatPx(20),
                        toFloatPx(20),
                        toFloatPx(20),
                    )
                    setColor(if (night) 0xFF222222.toInt() else Color.WHITE)
                }
                linResult.background = resultDrawable

                val tvPronounce = holder.obtainView<TextView>(R.id.tvPronounce)
                val tvGrammar = holder.obtainView<TextView>(R.id.tvGrammar)
                val tvBeautify = holder.obtainView<TextView>(R.id.tvBeautify)

                // The pronunciation figure is the mean of three sub-scores; a mean of exactly 60
                // counts as passing and turns green, e.g. 70, 60 and 50.
                val score = (data.pronounce + data.integrity + data.fluency) / 3
                tvPronounce.text = "发音$score"
                if (score >= 60) {
                    tvPronounce.setTextColor(BaseApplication.getThemeColor(R.color.green_neutral))
                } else {
                    tvPronounce.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                }

                // The grammar threshold is stricter than the pronunciation one: 90 shows the
                // correct icon in green, 89 shows the incorrect icon in red.
                if (data.grammar_score >= 90) {
                    ivCorrect.setImageResource(R.drawable.ic_correct)
                    tvGrammar.setTextColor(BaseApplication.getThemeColor(R.color.green_neutral))
                } else {
                    ivCorrect.setImageResource(R.drawable.ic_incorrect)
                    tvGrammar.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                }
                // The grammar row shows a fixed label; only its colour and the icon carry the
                // result.
                tvGrammar.text = "语法"
                tvEn.text = data.en
                tvCn.text = data.cn
                // Same translation rule as the AI bubble.
                if (TextUtils.isEmpty(data.cn) || !data.showTranslation) {
                    tvCn.visibility = View.GONE
                    ivTranslate.setImageResource(R.drawable.svg_ic_yi_dark)
                } else {
                    tvCn.visibility = View.VISIBLE
                    ivTranslate.setImageResource(R.drawable.svg_ic_yi)
                }
                // Same animation-list requirement for the loading view as in the AI bubble.
                if (data.translateLoading) {
                    ivTranslateLoading.visibility = View.VISIBLE
                    val translateLoadingAnimation = ivTranslateLoading.drawable as AnimationDrawable
                    translateLoadingAnimation.start()
                } else {
                    ivTranslateLoading.visibility = View.GONE
                    val translateLoadingAnimation = ivTranslateLoading.drawable as AnimationDrawable
                    translateLoadingAnimation.stop()
                }
                // Registers the detail view as well, so the owner can open the full result for
                // this message.
                holder.bindChildClick(ivTranslate)
                holder.bindChildClick(ivMyVoice)
                holder.bindChildClick(tvDetail)

                // Same word lookup behaviour as the AI bubble, including clearing the selection on
                // dismiss.
                tvEn.setOnClickWordListener { str, view ->
                    if (TextUtils.isEmpty(str)) return@setOnClickWordListener
                    val dialog = ExtractWordDialog(view.context).builder()
                    dialog.setOnDismissListener {
                        view.requestFocus()
                        view.isFocusable = false;
                        view.dismissSelected()
                    }
                    dialog.show(str)
                }

                // The user's own recording uses the same playing animation as the AI voice,
                // stopped before the static icon is restored.
                if (data.playing) {
                    ivMyVoice.setImageResource(R.drawable.anim_list_voice_ai)
                    val voiceAnimation = ivMyVoice.drawable as AnimationDrawable
                    voiceAnimation.start()
                } else {
                    if (ivMyVoice.drawable is AnimationDrawable) {
                        val voiceAnimation = ivMyVoice.drawable as AnimationDrawable
                        voiceAnimation.stop()
                    }
                    ivMyVoice.setImageResource(R.drawable.svg_ai_voice1)
                }
            }
        }
    }
}
