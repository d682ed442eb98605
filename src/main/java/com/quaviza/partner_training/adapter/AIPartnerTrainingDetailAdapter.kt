/*
 * Binds a two-sided chat list. Rows of type 0 use the AI layout and all other types use the user
 * layout, chosen through getItemViewType and bindView. onBindHolder turns each ChatItem's flags
 * (loading, translating, sample loading, playing, show-translation) into visibility, enabled state
 * and animation start or stop, and sets every flag both ways so a reused holder keeps nothing from
 * its previous item. Adapter fields (isSpeeking, aiTeacherAvatar, night) and settings read from
 * AITrainingDetailSettingManager apply to every row, and a change to them only shows once the rows
 * are bound again.
 */
package com.quaviza.partner_training.adapter

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.partner_training.AIPartnerTrainingDetailAct
import com.quaviza.partner_training.dialog.ExtractWordVoiceInfoDialog
import com.quaviza.partner_training.entity.ChatItem
import com.quaviza.partner_training.manager.AITrainingDetailSettingManager
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.toPx
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.ExtractWordTextView
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Items come from BaseArrayRecyclerAdapter. This subclass supplies only the view type per item,
 * the layout per type and the binding of each row.
 */
class AIPartnerTrainingDetailAdapter : BaseArrayRecyclerAdapter<ChatItem>() {
    /**
     * When true, the example answer block and its divider are hidden on every AI row bound after
     * that, even if the item has an exampleResult.
     */
    var isSpeeking = false
    var playingPosition = -1//正在播放的位置
    /**
     * Each AI row passes this to Images.display for its avatar, so it should be set before the
     * rows are bound.
     */
    var aiTeacherAvatar = ""//AI老师头像
    /**
     * Read once when the adapter is built. A dark-mode switch after that does not recolor the
     * bubbles until a new adapter is created.
     */
    val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK
    /**
     * Each branch sets every view it touches in both directions, because RecyclerView reuses
     * holders and a view left untouched would show the state of whatever item it held before.
     */
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: ChatItem, position: Int) {
        // Type 0 is bound with the view ids of the AI layout from bindView. Any other type takes
        // the else branch and the user layout's ids, so a type/layout mismatch would fail in
        // obtainView or in a cast.
        if (getItemViewType(position) == 0) {
            val ivAvatar = holder.obtainView(R.id.ivAvatar) as RoundedImageView
            val linContent = holder.obtainView(R.id.linContent) as LinearLayout
            val tvEn = holder.obtainView(R.id.tvEn) as ExtractWordTextView
            val tvCn = holder.obtainView(R.id.tvCn) as TextView
            val ivVoice = holder.obtainView(R.id.ivVoice) as ImageView
            val tvSample = holder.obtainView(R.id.tvSample) as TextView
            val ivTranslate = holder.obtainView(R.id.ivTranslate) as ImageView
            val ivTranslateLoading = holder.obtainView(R.id.ivTranslateLoading) as ImageView

            val ivExampleAnswerLoading = holder.obtainView(R.id.ivExampleAnswerLoading) as ImageView
            val ivExampleTranslateLoading = holder.obtainView(R.id.ivExampleTranslateLoading) as ImageView

            val rlLoading = holder.obtainView(R.id.rlLoading) as RelativeLayout
            val ivLoading = holder.obtainView(R.id.ivLoading) as ImageView
            val ivMosaic = holder.obtainView(R.id.ivMosaic) as ImageView
            val line: View = holder.obtainView(R.id.line)
            val layoutExample: View = holder.obtainView(R.id.layoutExample)
            val tvRecreate = holder.obtainView(R.id.tvRecreate) as TextView
            val tvExampleEn = holder.obtainView(R.id.tvExampleEn) as ExtractWordTextView
            val tvExampleCn = holder.obtainView(R.id.tvExampleCn) as TextView
            val ivExampleVoice = holder.obtainView(R.id.ivExampleVoice) as ImageView
            val ivExampleTranslate = holder.obtainView(R.id.ivExampleTranslate) as ImageView

            // The loading placeholder replaces the whole content bubble. The layout must give
            // ivLoading an animation-list image, since the cast to AnimationDrawable has no type
            // check.
            if (item.loading) {
                linContent.visibility = View.GONE
                rlLoading.visibility = View.VISIBLE
                val drawable = ivLoading.drawable as AnimationDrawable
                drawable.start()
            } else {
                val drawable = ivLoading.drawable as AnimationDrawable
                drawable.stop()
                linContent.visibility = View.VISIBLE
                rlLoading.visibility = View.GONE
            }
            // This spinner runs on its own while the main text stays visible, so a translation can
            // load under text that is already shown.
            if (item.translateLoading) {
                ivTranslateLoading.visibility = View.VISIBLE
                val drawable = ivTranslateLoading.drawable as AnimationDrawable
                drawable.start()
            } else {
                val drawable = ivTranslateLoading.drawable as AnimationDrawable
                drawable.stop()
                ivTranslateLoading.visibility = View.GONE
            }
            // While a sample answer is generating, recreate, example voice and example translate
            // are disabled so they cannot act on a half-ready answer. They are enabled again only
            // when sampleAnswerLoading is false.
            if (item.sampleAnswerLoading) {
                ivExampleAnswerLoading.visibility = View.VISIBLE
                tvRecreate.isEnabled = false
                ivExampleVoice.isEnabled = false
                ivExampleTranslate.isEnabled = false
                val drawable = ivExampleAnswerLoading.drawable as AnimationDrawable
                drawable.start()
            } else {
                tvRecreate.isEnabled = true
                ivExampleVoice.isEnabled = true
                ivExampleTranslate.isEnabled = true
                val drawable = ivExampleAnswerLoading.drawable as AnimationDrawable
                drawable.stop()
                ivExampleAnswerLoading.visibility = View.GONE
            }
            if (item.exampleTranslateLoading) {
                ivExampleTranslateLoading.visibility = View.VISIBLE
                val drawable = ivExampleTranslateLoading.drawable as AnimationDrawable
                drawable.start()
            } else {
                val drawable = ivExampleTranslateLoading.drawable as AnimationDrawable
                drawable.stop()
                ivExampleTranslateLoading.visibility = View.GONE
            }
            // The radii are (x, y) pairs for the top-left, top-right, bottom-right and bottom-left
            // corners. For example, 8,8 followed by 20s gives a smaller top-left corner beside the
            // avatar and round corners elsewhere.
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadii = floatArrayOf(
                8.toPx().toFloat(),
                8.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat()
            )
            // Drawables are built anew on every bind, so the night check always matches the
            // adapter's night field.
            gradientDrawable.setColor(if (night) Color.parseColor("#FF0080FF") else Color.WHITE)
            linContent.background = gradientDrawable

            // The loading bubble uses the same corner layout as the content bubble so both fill
            // the same place.
            val drawable = GradientDrawable()
            drawable.cornerRadii = floatArrayOf(
                8.toPx().toFloat(),
                8.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat()
            )
            drawable.setColor(if (night) Color.parseColor("#FF222222") else Color.parseColor("#FFC7E4FA"))
            rlLoading.background = drawable

            // getFontSize() is compared with each FontSize's size value, and each step raises
            // English and Chinese by 2. For example, Middle gives 16 and 14. If no case matches,
            // the sizes already on the recycled views stay.
            when (AITrainingDetailSettingManager.getFontSize()) {
                AITrainingDetailSettingManager.FontSize.Small.size -> {
                    tvEn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
                    tvCn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
                    tvExampleEn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
                    tvExampleCn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
                }
                AITrainingDetailSettingManager.FontSize.Middle.size -> {
                    tvEn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                    tvCn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
                    tvExampleEn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                    tvExampleCn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
                }
                AITrainingDetailSettingManager.FontSize.Large.size -> {
                    tvEn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
                    tvCn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                    tvExampleEn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
                    tvExampleCn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                }
            }
            // This sets plain text with no highlighting, unlike the user row, which colors its
            // text from resultEntities.
            tvEn.text = item.result

            // The Chinese line shows only when text exists and the item asks for it. The translate
            // icon switches between the two drawables to mark which of these states applies.
            if (!TextUtils.isEmpty(item.cn) && item.showTranslation) {
                ivTranslate.setImageResource(R.drawable.svg_ic_yi)
                tvCn.visibility = View.VISIBLE
                tvCn.text = item.cn
            } else {
                ivTranslate.setImageResource(R.drawable.svg_ic_yi_dark)
                tvCn.visibility = View.GONE
            }
            // Only the visibility and icon for the example translation are set here. Its text is
            // set again further down when the example block is shown.
            if (!TextUtils.isEmpty(item.exampleCn) && item.showExampleTranslation) {
                ivExampleTranslate.setImageResource(R.drawable.svg_ic_yi)
                tvExampleCn.visibility = View.VISIBLE
                tvExampleCn.text = item.exampleCn
            } else {
                ivExampleTranslate.setImageResource(R.drawable.svg_ic_yi_dark)
                tvExampleCn.visibility = View.GONE
            }

            // These taps are not handled in this adapter. The views are handed to the holder's
            // child-click binding, and the host decides what each one does.
            holder.bindChildClick(ivVoice)
            holder.bindChildClick(ivExampleVoice)
            holder.bindChildClick(tvSample)
            holder.bindChildClick(ivTranslate)
            holder.bindChildClick(ivExampleTranslate)
            holder.bindChildClick(ivLoading)
            holder.bindChildClick(tvRecreate)
            // The voice icon is swapped for the animation list before the cast, so the cast cannot
            // meet the static icon.
            if (item.aiPlaying) {
                ivVoice.setImageResource(R.drawable.anim_list_voice_ai)
                val drawable = ivVoice.drawable as AnimationDrawable
                drawable.start()
            } else {
                // The type check is needed because a fresh or reused view may already hold the
                // static icon, and casting that would throw.
                if (ivVoice.drawable is AnimationDrawable) {
                    val animationDrawable = ivVoice.drawable as AnimationDrawable
                    animationDrawable.stop()
                }
                ivVoice.setImageResource(R.drawable.svg_ai_voice1)
            }
            if (item.aiExamplePlaying) {
                ivExampleVoice.setImageResource(R.drawable.anim_list_voice_ai)
                val drawable = ivExampleVoice.drawable as AnimationDrawable
                drawable.start()
            } else {
                if (ivExampleVoice.drawable is AnimationDrawable) {
                    val animationDrawable = ivExampleVoice.drawable as AnimationDrawable
                    animationDrawable.stop()
                }
                ivExampleVoice.setImageResource(R.drawable.svg_ai_voice1)
            }

            // All AI rows share the one aiTeacherAvatar value, not a value stored on each item.
            Images.getInstance().display(
                aiTeacherAvatar, ivAvatar
            )
            // When getVisible() is false, the mosaic image covers the AI's English text. The
            // example text is not affected by this setting.
            if (AITrainingDetailSettingManager.getVisible()) {
                ivMosaic.visibility = View.GONE
                tvEn.visibility = View.VISIBLE
            } else {
                ivMosaic.visibility = View.VISIBLE
                tvEn.visibility = View.GONE
            }
            // The sample button shows only on the last row of the list, and only while the hosting
            // activity's end field is 0. For example, with 5 items only position 4 can show it. If
            // the context is not that activity, the button stays hidden.
            tvSample.visibility =
                if (position == itemCount - 1 && tvSample.context is AIPartnerTrainingDetailAct && (tvSample.context as AIPartnerTrainingDetailAct).end == 0) View.VISIBLE else View.GONE
            // Empty words are ignored. Dismissing the dialog clears the word selection in the
            // tapped text view so its highlight does not stay.
            tvEn.setOnClickWordListener { word, view ->
                if (TextUtils.isEmpty(word)) return@setOnClickWordListener
                val dialog = ExtractWordDialog(view.context).builder()
                dialog.setOnDismissListener {
                    view.dismissSelected()
                }
                dialog.show(word)
            }
            tvExampleEn.setOnClickWordListener { word, view ->
                if (TextUtils.isEmpty(word)) return@setOnClickWordListener
                val dialog = ExtractWordDialog(view.context).builder()
                dialog.setOnDismissListener {
                    view.dismissSelected()
                }
                dialog.show(word)
            }

            // The sample button gets the same radius on all four corners and a transparent fill,
            // so only its 1-unit outline is drawn.
            val strokeDrawable = GradientDrawable()
            strokeDrawable.cornerRadii = floatArrayOf(
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat()
            )
            strokeDrawable.setStroke(1.toPx(), Color.parseColor("#FF0080FF"))
            strokeDrawable.setColor(Color.TRANSPARENT)
            tvSample.background = strokeDrawable
            // The example block needs a non-empty exampleResult and no speaking in progress. If
            // either fails, the divider and block are hidden, and any text left in them from a
            // reused item stays unseen.
            if (TextUtils.isEmpty(item.exampleResult) || isSpeeking) {
                line.visibility = View.GONE
                layoutExample.visibility = View.GONE
            } else {
                line.visibility = View.VISIBLE
                layoutExample.visibility = View.VISIBLE
                tvExampleEn.text = item.exampleResult
                tvExampleCn.text = item.exampleCn
            }
        } else {
            // The user row has no translation toggle flag and no sample controls. Its translation
            // shows whenever cn is non-empty.
            val ivAvatar = holder.obtainView(R.id.ivAvatar) as RoundedImageView
            val linChat = holder.obtainView(R.id.linChat) as LinearLayout
            val linContent = holder.obtainView(R.id.linContent) as LinearLayout

            // The mirror of the AI bubble: here top-right gets the 8 radius and the other corners
            // get 20. This fill color does not change with night mode, unlike the loading bubble
            // below.
            val drawable2 = GradientDrawable()
            drawable2.cornerRadii =
                floatArrayOf(
                    20.toPx().toFloat(),
                    20.toPx().toFloat(),
                    8.toPx().toFloat(),
                    8.toPx().toFloat(),
                    20.toPx().toFloat(),
                    20.toPx().toFloat(),
                    20.toPx().toFloat(),
                    20.toPx().toFloat()
                )
            drawable2.setColor(Color.parseColor("#FFC7E4FA"))
            linChat.background = drawable2
            val tvEn = holder.obtainView(R.id.tvEn) as ExtractWordTextView
            val tvCn = holder.obtainView(R.id.tvCn) as TextView
            val tvWarning = holder.obtainView(R.id.tvWarning) as TextView
            val tvAiVoice = holder.obtainView(R.id.tvAiVoice) as TextView
            val ivAiVoice = holder.obtainView(R.id.ivAiVoice) as ImageView
            val tvMyVoice = holder.obtainView(R.id.tvMyVoice) as TextView
            val ivMyVoice = holder.obtainView(R.id.ivMyVoice) as ImageView
            val ivTranslate = holder.obtainView(R.id.ivTranslate) as ImageView
            val rlLoading = holder.obtainView(R.id.rlLoading) as RelativeLayout
            val ivLoading = holder.obtainView(R.id.ivLoading) as ImageView
            val ivTranslateLoading = holder.obtainView(R.id.ivTranslateLoading) as ImageView
            val drawable = GradientDrawable()
            drawable.cornerRadii = floatArrayOf(
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                8.toPx().toFloat(),
                8.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat()
            )
            drawable.setColor(if (night) Color.parseColor("#FF222222") else Color.parseColor("#FFC7E4FA"))
            rlLoading.background = drawable
            val linResult = holder.obtainView(R.id.linResult) as LinearLayout
            // The score card rounds all four corners equally and, like the loading bubble, follows
            // the night flag.
            val drawable1 = GradientDrawable()
            drawable1.cornerRadii = floatArrayOf(
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat(),
                20.toPx().toFloat()
            )
            drawable1.setColor(if (night) Color.parseColor("#FF222222") else Color.WHITE)
            linResult.background = drawable1
            val tvPronounce = holder.obtainView(R.id.tvPronounce) as TextView
            val tvGrammar = holder.obtainView(R.id.tvGrammar) as TextView
            val tvBeautify = holder.obtainView(R.id.tvBeautify) as TextView
            val tvDetail = holder.obtainView(R.id.tvDetail) as TextView
            val ivCorrect = holder.obtainView(R.id.ivCorrect) as ImageView
            // Both the icon and the label of each voice control are bound, so tapping either one
            // sends the same kind of event to the host.
            holder.bindChildClick(ivAiVoice)
            holder.bindChildClick(tvAiVoice)
            holder.bindChildClick(ivMyVoice)
            holder.bindChildClick(tvMyVoice)
            holder.bindChildClick(ivTranslate)
            holder.bindChildClick(tvDetail)
            // Each missing score counts as 0 and integer division drops the fraction. For example,
            // fluency 80, pronunciation 75 and integrity 90 give 245 / 3 = 81, and a null
            // oralScore gives 0.
            val total =
                ((item.oralScore?.fluency ?: 0) + (item.oralScore?.pronunciation ?: 0) + (item.oralScore?.integrity
                    ?: 0)) / 3
            tvPronounce.text = "发音$total"
            // The color follows the pronunciation score alone, not the average shown. For example,
            // fluency 90, pronunciation 50 and integrity 90 show 76 in the red color.
            if ((item.oralScore?.pronunciation ?: 0) >= 60) {
                tvPronounce.setTextColor(BaseApplication.getThemeColor(R.color.green_neutral))
            } else {
                tvPronounce.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
            }
            // A grammarScore from 1 to 89 counts as wrong and 90 or more as correct. Any value of
            // 0 or below is treated as not yet scored.
            if (item.grammarScore in 1..89) {
                tvGrammar.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                tvGrammar.text = "语法"
                ivCorrect.visibility = View.VISIBLE
                ivCorrect.setImageResource(R.drawable.ic_incorrect)
            } else if (item.grammarScore >= 90) {
                tvGrammar.setTextColor(BaseApplication.getThemeColor(R.color.green_neutral))
                tvGrammar.text = "语法"
                ivCorrect.visibility = View.VISIBLE
                ivCorrect.setImageResource(R.drawable.ic_correct)
            } else {
                // In the pending state the correct/incorrect image is cleared as well as hidden,
                // so a reused view cannot show the previous row's mark.
                tvGrammar.setText("分析中...")
                tvGrammar.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
                ivCorrect.setImageResource(0)
                ivCorrect.visibility = View.GONE
            }
            // The user's avatar comes from the application's userIcon, not from the item.
            Images.getInstance().display(BaseApplication.getInstance().userIcon, ivAvatar)
            // Spans from resultEntities color parts of the user's sentence. The same entities are
            // passed to the word dialog below.
            tvEn.text = SpannableUtils.setTextForeground(item.result, item.resultEntities)
            if (!TextUtils.isEmpty(item.cn)) {
                ivTranslate.setImageResource(R.drawable.svg_ic_yi)
                tvCn.visibility = View.VISIBLE
                tvCn.text = item.cn
            } else {
                ivTranslate.setImageResource(R.drawable.svg_ic_yi_dark)
                tvCn.visibility = View.GONE
            }
            // The AI voice and the user's own recording have separate flags, so each icon animates
            // on its own.
            if (item.aiPlaying) {
                ivAiVoice.setImageResource(R.drawable.anim_list_voice_ai)
                val drawable1 = ivAiVoice.drawable as AnimationDrawable
                drawable1.start()
            } else {
                if (ivAiVoice.drawable is AnimationDrawable) {
                    val animationDrawable = ivAiVoice.drawable as AnimationDrawable
                    animationDrawable.stop()
                }
                ivAiVoice.setImageResource(R.drawable.svg_ai_voice1)
            }
            if (item.userPlaying) {
                ivMyVoice.setImageResource(R.drawable.anim_list_voice_ai)
                val drawable1 = ivMyVoice.drawable as AnimationDrawable
                drawable1.start()
            } else {
                if (ivMyVoice.drawable is AnimationDrawable) {
                    val animationDrawable = ivMyVoice.drawable as AnimationDrawable
                    animationDrawable.stop()
                }
                ivMyVoice.setImageResource(R.drawable.svg_ai_voice1)
            }
            if (item.translateLoading) {
                ivTranslateLoading.visibility = View.VISIBLE
                val drawable1 = ivTranslateLoading.drawable as AnimationDrawable
                drawable1.start()
            } else {
                val drawable1 = ivTranslateLoading.drawable as AnimationDrawable
                drawable1.stop()
                ivTranslateLoading.visibility = View.GONE
            }

            // This is the same loading swap as the AI row, using the user layout's views.
            if (item.loading) {
                linContent.visibility = View.GONE
                rlLoading.visibility = View.VISIBLE
                val drawable1 = ivLoading.drawable as AnimationDrawable
                drawable1.start()
            } else {
                val drawable1 = ivLoading.drawable as AnimationDrawable
                drawable1.stop()
                linContent.visibility = View.VISIBLE
                rlLoading.visibility = View.GONE
            }
            // The dialog is built before the word is checked, so an empty word builds one and
            // dismisses it at once.
            tvEn.setOnClickWordListener { word, view ->
                val dialog =
                    ExtractWordVoiceInfoDialog(tvEn.context, item.resultEntities).builder()
                // For a real word the dismiss listener is attached after show(). Focus is
                // requested and then made non-focusable again so the text view does not keep focus
                // once the dialog closes.
                if ("" != word) {
                    dialog.show(word)
                    dialog.setOnDismissListener {
                        view.requestFocus()
                        view.isFocusable = false
                        view.dismissSelected()
                    }
                } else {
                    // For an empty word the selection is not cleared here. Only the focus reset
                    // runs.
                    dialog.dismiss()
                    view.requestFocus()
                    view.isFocusable = false
                }

            }
            // The warning line depends only on the item's warning flag.
            tvWarning.visibility = if (item.warning) View.VISIBLE else View.GONE

        }
    }

    /**
     * The type comes from the item itself. bindView only checks for 0, so any non-zero value uses
     * the user layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    /**
     * Type 0 gets the layout named for the AI side, and every other type gets the user layout.
     * This must match the id sets that onBindHolder expects in each branch.
     */
    override fun bindView(viewType: Int): Int {
        return if (viewType == 0) R.layout.item_ai_partner_training_chat_ai else R.layout.item_ai_partner_training_chat_user
    }

}
