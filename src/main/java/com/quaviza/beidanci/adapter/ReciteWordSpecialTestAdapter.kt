/*
 * Drives a RecyclerView of vocabulary test questions and picks one of two layouts by each
 * question's type code. Code 91 gets a speak-and-fill layout scored through the recording service;
 * every other code gets a practice layout with multiple-choice, picture-choice or letter-spelling
 * answers. onBindHolder resets recycled views, lays out the prompt for the type and builds an
 * option adapter. While the question is unanswered, it hands that adapter to bindSpellItemClick or
 * one of the bindItemClick overloads. Those listeners write the result into the shared
 * QuestionEntity (userAnswer, correct, checked) and report it to ReciteWordSpecialTestActivity, so
 * a later rebind redraws the stored result instead of taking new input.
 */
package com.quaviza.beidanci.adapter

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.ReciteWordSpecialTestActivity
import com.quaviza.beidanci.config.ReciteWordSettingManager
import com.quaviza.beidanci.entity.Option
import com.quaviza.beidanci.entity.QuestionEntity
import com.quaviza.beidanci.entity.SpellOption
import com.quaviza.oral.utils.OralManager
import com.quaviza.utils.ToastUtils
import com.quaviza.widget.DrawableBackgroundConstraintLayout
import com.quaviza.widget.flowlayout.FlowLayout
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.AnimationImageView
import com.evbedor.lib.widget.SineWave
import com.makeramen.roundedimageview.RoundedImageView

import java.util.Collections

import kotlin.random.Random

/**
 * Each row is one QuestionEntity, which is both the question's input and the store for the
 * learner's answer and marks. Row state survives view recycling only through those entity fields.
 */
class ReciteWordSpecialTestAdapter : BaseArrayRecyclerAdapter<QuestionEntity>() {

    /**
     * One decoration instance of each kind is shared by every row's option list. onBindHolder adds
     * one only when the list has none, so rebinding a recycled row does not stack spacing.
     */
    private val linearItemDecoration: LinearItemDecoration = LinearItemDecoration()
    private val gridItemDecoration: GridItemDecoration = GridItemDecoration()

    /**
     * Pool of distractor letters. Spelling questions pad the answer's distinct letters with random
     * picks from here until there are 11 options.
     */
    private val letters: Array<String> = arrayOf("a", "b", "c", "d", "e", "f", "g",
            "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y",
            "z")

    /**
     * The question's type code doubles as the view type, so RecyclerView pools holders per code.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }

    /**
     * Only code 91 gets the speak-and-fill layout. Every other code inflates the practice layout,
     * including codes onBindHolder has no case for.
     */
    override fun bindView(viewType: Int): Int {
        return if (viewType == 91) {
            R.layout.frag_recite_word_speak_fill_blank
        } else {
            R.layout.frag_recite_word_practice
        }
    }

    /**
     * Binds one question. The speak branch (91) shows a template of fixed letters and blanks and
     * starts voice scoring on tap. The other branch hides every optional view, then re-shows what
     * the question type needs. Because holders are reused, each container is cleared before it is
     * filled, and listeners are set again on every bind, capturing this row's entity and position.
     */
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: QuestionEntity, position: Int) {
        if (getItemViewType(position) == 91) {
            val tvTitleDesc = holder.obtainView<TextView>(R.id.tvTitleDesc)
            val tvCn = holder.obtainView<TextView>(R.id.tvCn)
            val tvTips = holder.obtainView<TextView>(R.id.tvTips)
            val btnRecord = holder.obtainView<ImageView>(R.id.btnRecord)
            val sineWave = holder.obtainView<SineWave>(R.id.sine_wave)
            val layoutSpellWord = holder.obtainView<FlowLayout>(R.id.layoutSpellWord)
            val ivSpellRight = holder.obtainView<ImageView>(R.id.ivSpellRight)
            val maskView = holder.obtainView<View>(R.id.maskView)

            // Both are hidden on every bind. The recording callback is handed the wave view, and
            // the checked branch below re-shows the result icon.
            sineWave.visibility = View.GONE
            ivSpellRight.visibility = View.GONE
            // For example, position 0 in a list of 20 items shows the description followed by "
            // 1/20".
            tvTitleDesc.text = t.question_desc + " " + (position + 1) + "/" + itemCount
            // The meaning arrives with <br> markup; turning it into newlines lets the plain
            // TextView break lines.
            tvCn.text = t.meaning.replace("<br>", "\n")

            // Clears the cells of whatever question this recycled holder showed before, then adds
            // one cell per template character. A '_' becomes an editable blank and any other
            // character a fixed letter; for example, 'ap_le' yields five cells with the blank
            // third.
            layoutSpellWord.removeAllViews()
            for (i in 0 until t.question.length) {
                val c = t.question[i].toString()
                val itemView: View
                if ("_" == c) {
                    itemView = LayoutInflater.from(layoutSpellWord.context)
                            .inflate(R.layout.item_spell_word_editext, null, false)
                } else {
                    itemView = LayoutInflater.from(layoutSpellWord.context)
                            .inflate(R.layout.item_spell_word_textview, null, false)
                    val tvChar = itemView.findViewById<TextView>(R.id.tvChar)
                    tvChar.text = c
                }
                layoutSpellWord.addView(itemView)
            }

            // The mask stays over the row unless scored results are drawn below.
            maskView.visibility = View.VISIBLE
            // A checked row only redraws its result and returns before any listener is bound, so
            // it cannot be recorded again. If the row is checked but has no per-letter results,
            // the mask stays up and nothing is coloured.
            if (t.checked) {
                if (t.userAnswerList != null) {
                    //检测是否对了，只要单独字母的正确率大于80%，就不算错
                    t.correct = true
                    // i indexes userAnswerList in step with the blank cells, which are picked out
                    // by their ConstraintLayout root. The list must hold at least one entry per
                    // blank.
                    var i = 0
                    for (temp in layoutSpellWord.children.filter {
                        it is ConstraintLayout
                    }) {
                        val itemView = temp
                        val etChar = itemView.findViewById<EditText>(R.id.etChar)
                        val bottomLine = itemView.findViewById<View>(R.id.bottomLine)
                        etChar.setText(t.userAnswerList!![i].letter)
                        // Only a score strictly above 80 passes. Scores 85 and 80 colour the first
                        // blank green and the second red, and that one failure sets correct to
                        // false for the whole word.
                        if (t.userAnswerList!![i].point > 80) {
                            etChar.setTextColor(BaseApplication.getThemeColor(R.color.green_light))
                            bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.green_light))
                        } else {
                            t.correct = false
                            etChar.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                            bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.red_neutral))
                        }
                        i++
                    }

                    // The icon reflects the correct flag just computed from the per-letter scores.
                    ivSpellRight.setImageResource(if (t.correct) R.drawable.ic_hearing_working_right else R.drawable.ic_hearing_working_error)
                    ivSpellRight.visibility = View.VISIBLE
                    maskView.visibility = View.GONE
                }
                return
            }

            // Recording targets the whole word, and the key joins id, cid and sid so each question
            // has its own record. RecordCallback receives the wave, button and tips views along
            // with this row's entity, adapter, position and holder.
            btnRecord.setOnClickListener {
                OralManager.getInstance().startRecord(t.word, "recite_word_special_test_" + t.id + "_" + t.cid + "_" + t.sid, "sent.eval", RecordCallback(sineWave, btnRecord, tvTips, t, this@ReciteWordSpecialTestAdapter, position, holder))
            }
            // Tapping the wave ends the recording started by the record button.
            sineWave.setOnClickListener { OralManager.getInstance().stopRecord() }
        } else {
            val tvTitleDesc = holder.obtainView<TextView>(R.id.tvTitleDesc)
            val ivPlay = holder.obtainView<AnimationImageView>(R.id.ivPlay)
            val tvMeaning = holder.obtainView<TextView>(R.id.tvMeaning)
            val tvPlay = holder.obtainView<TextView>(R.id.tvPlay)
            val tvChoose = holder.obtainView<TextView>(R.id.tvSentence)
            val tv2 = holder.obtainView<TextView>(R.id.tv2)
            val tv1 = holder.obtainView<TextView>(R.id.tvEn)
            val tv4 = holder.obtainView<TextView>(R.id.tvCn)
            val layoutThinkMode = holder.obtainView<DrawableBackgroundConstraintLayout>(R.id.layoutThinkMode)
            val rcvOption = holder.obtainView<RecyclerView>(R.id.rcvOption)
            val tvSee = holder.obtainView<TextView>(R.id.tvSee)
            val voiceLayout = holder.obtainView<LinearLayout>(R.id.voiceLayout)
            val ivTips = holder.obtainView<ImageView>(R.id.ivTips)
            val layoutSpellWord = holder.obtainView<FlowLayout>(R.id.layoutSpellWord)
            val ivSpellRight = holder.obtainView<ImageView>(R.id.ivSpellRight)
            val ivPic = holder.obtainView<RoundedImageView>(R.id.ivPic)

            // Practice layout: every optional piece is hidden first, because a recycled holder may
            // keep visibility from a different question type. The when block below re-shows what
            // each type needs.
            ivPlay.visibility = View.GONE
            tvPlay.visibility = View.GONE
            tv1.visibility = View.GONE
            tv4.visibility = View.GONE
            tvMeaning.visibility = View.GONE
            tvChoose.visibility = View.GONE
            ivSpellRight.visibility = View.GONE

            tvTitleDesc.text = t.question_desc + " " + (position + 1) + "/" + itemCount

            // An empty picture string hides the image; otherwise the image loader fills it.
            if (t.picture.isNotEmpty()) {
                ivPic.visibility = View.VISIBLE
                Images.getInstance().display(t.picture, ivPic)
            } else {
                ivPic.visibility = View.GONE
            }

            // When answered, options always show, and spelling types 14 and 90 also show the
            // template, result icon and play control. When unanswered and think mode is on,
            // non-spelling types hide the options behind layoutThinkMode until tvSee is tapped.
            // Spelling types 14 and 90 skip think mode and show the template with audio hidden.
            if (t.checked) {
                layoutThinkMode.visibility = View.GONE
                rcvOption.visibility = View.VISIBLE
                if (t.type == 14 || t.type == 90) {
                    layoutSpellWord.visibility = View.VISIBLE
                    ivSpellRight.visibility = View.VISIBLE
                    ivPlay.visibility = View.VISIBLE
                    tvPlay.visibility = View.VISIBLE
                } else {
                    ivPlay.visibility = View.GONE
                    tvPlay.visibility = View.GONE
                }
            } else {
                //如果是思考模式的话
                if (ReciteWordSettingManager.Instance.think && t.type != 14 && t.type != 90) {
                    layoutThinkMode.visibility = View.VISIBLE
                    rcvOption.visibility = View.GONE
                } else {
                    layoutThinkMode.visibility = View.GONE
                    rcvOption.visibility = View.VISIBLE
                    if (t.type == 14 || t.type == 90) {
                        layoutSpellWord.visibility = View.VISIBLE
                        ivPlay.visibility = View.GONE
                        tvPlay.visibility = View.GONE
                    }
                }
                // No result icon is shown before an answer exists; tvSee or a confirmed answer
                // shows it.
                ivSpellRight.visibility = View.GONE
            }

            // The tips icon exists only for types 14 and 90, and tapping it reveals the audio play
            // control as a hint. The guard inside repeats the type check, so a tap on any other
            // type does nothing.
            ivTips.visibility = if (t.type == 14 || t.type == 90) View.VISIBLE else View.GONE
            ivTips.setOnClickListener {
                if (!(t.type == 14 || t.type == 90)) {
                    return@setOnClickListener
                }
                ivPlay.visibility = View.VISIBLE
                tvPlay.visibility = View.VISIBLE
            }

            // Leaves think mode by showing the options and the result icon, plus the letter
            // template for types 14 and 90.
            tvSee.setOnClickListener {
                layoutThinkMode.visibility = View.GONE
                rcvOption.visibility = View.VISIBLE
                ivSpellRight.visibility = View.VISIBLE
                if (t.type == 14 || t.type == 90) {
                    layoutSpellWord.visibility = View.VISIBLE
                }
            }

            // The play animation follows the entity's playing flag, so the audio indicator stays
            // correct across rebinds.
            if (t.playing) {
                ivPlay.start()
            } else {
                ivPlay.stop()
            }
            val answer = t.answer

            // Registers voiceLayout through the holder's child-click binding; this adapter sets no
            // click listener of its own on it.
            holder.bindChildClick(voiceLayout)

            // Sets up the prompt and options per type. Choice types 4 to 9 use a single-column
            // list, or a two-column grid for pictures, wired by bindItemClick. Spelling types 10
            // to 14 and 90 use a five-column letter grid wired by bindSpellItemClick. Unknown
            // codes show only the views left visible by the reset above.
            when (t.type) {
                // Type 90: spell the word from its meaning, which is shown at 20dp.
                90 -> {
                    tvMeaning.visibility = View.VISIBLE
                    tvMeaning.text = t.meaning.replace("<br>", "\n")
                    tvMeaning.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)

                    // Five columns: 11 letters plus delete and confirm make 13 cells, laid out in
                    // rows of 5, 5 and 3.
                    rcvOption.layoutManager = GridLayoutManager(rcvOption.context, 5)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(gridItemDecoration)
                    }

                    val adapter = SpellOptionAdapter()
                    // A fresh option adapter on every bind, so letters and the listener never
                    // carry over from another question.
                    rcvOption.adapter = adapter
                    // Options start as the answer's distinct letters: 'a|p|p' splits to a, p, p
                    // and dedups to a, p. The loop then draws random letters, skipping any already
                    // present, until there are 11. If the answer already has 11 or more distinct
                    // letters, no distractors are added.
                    val options: MutableList<String> = answer.split("|").toSet().toMutableList()
                    while (options.size < 11) {
                        val letter = letters.random(Random.Default)
                        if (!options.contains(letter)) {
                            options.add(letter)
                        }
                    }
                    val list: MutableList<SpellOption> = options.map { SpellOption(it) }.toMutableList()
                    // Only the letters are shuffled, so the two controls appended next always sit
                    // last. Type 1 is delete and type 2 is confirm, which bindSpellItemClick
                    // dispatches on; letters are built with the one-argument constructor.
                    Collections.shuffle(list)
                    list.add(SpellOption("删除", 1))
                    list.add(SpellOption("确定", 2))

                    adapter.bindData(true, list)

                    // Same template rule as in the speak layout: '_' becomes an editable blank and
                    // other characters stay fixed.
                    layoutSpellWord.removeAllViews()
                    for (i in 0 until t.question.length) {
                        val c = t.question[i].toString()
                        val itemView: View
                        if ("_" == c) {
                            itemView = LayoutInflater.from(layoutSpellWord.context)
                                    .inflate(R.layout.item_spell_word_editext, null, false)
                        } else {
                            itemView = LayoutInflater.from(layoutSpellWord.context)
                                    .inflate(R.layout.item_spell_word_textview, null, false)
                            val tvChar = itemView.findViewById<TextView>(R.id.tvChar)
                            tvChar.text = c
                        }
                        layoutSpellWord.addView(itemView)
                    }

                    // When answered, the learner's letters are put back into the blanks and each
                    // one is coloured by comparing it with the answer at the same position. For
                    // example, answer 'a|p' and userAnswer 'a|b' give green then red. The icon
                    // uses the stored correct flag rather than recounting.
                    if (t.checked) {
                        val correctAnswer = answer.split("|")
                        val userAnswer = t.userAnswer.split("|")
                        var i = 0
                        for (temp in layoutSpellWord.children.filter {
                            it is ConstraintLayout
                        }) {
                            val itemView = temp
                            val etChar = itemView.findViewById<EditText>(R.id.etChar)
                            val bottomLine = itemView.findViewById<View>(R.id.bottomLine)
                            etChar.setText(userAnswer[i])
                            if (etChar.text.toString() == correctAnswer[i]) {
                                etChar.setTextColor(BaseApplication.getThemeColor(R.color.green_light))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.green_light))
                            } else {
                                etChar.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.red_neutral))
                            }
                            i++
                        }

                        ivSpellRight.setImageResource(if (t.correct) R.drawable.ic_hearing_working_right else R.drawable.ic_hearing_working_error)
                    } else {
                        // When unanswered, the letter grid is wired to fill, clear and confirm the
                        // blanks of this template.
                        bindSpellItemClick(layoutSpellWord.context, layoutSpellWord, ivSpellRight, adapter, t, answer)
                    }
                }
                // In this layout, code 91 is set up exactly like code 90.
                91 -> {
                    tvMeaning.visibility = View.VISIBLE
                    tvMeaning.text = t.meaning.replace("<br>", "\n")
                    tvMeaning.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)

                    rcvOption.layoutManager = GridLayoutManager(rcvOption.context, 5)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(gridItemDecoration)
                    }

                    val adapter = SpellOptionAdapter()
                    rcvOption.adapter = adapter
                    val options: MutableList<String> = answer.split("|").toSet().toMutableList()
                    while (options.size < 11) {
                        val letter = letters.random(Random.Default)
                        if (!options.contains(letter)) {
                            options.add(letter)
                        }
                    }
                    val list: MutableList<SpellOption> = options.map { SpellOption(it) }.toMutableList()
                    Collections.shuffle(list)
                    list.add(SpellOption("删除", 1))
                    list.add(SpellOption("确定", 2))

                    adapter.bindData(true, list)

                    layoutSpellWord.removeAllViews()
                    for (i in 0 until t.question.length) {
                        val c = t.question[i].toString()
                        val itemView: View
                        if ("_" == c) {
                            itemView = LayoutInflater.from(layoutSpellWord.context)
                                    .inflate(R.layout.item_spell_word_editext, null, false)
                        } else {
                            itemView = LayoutInflater.from(layoutSpellWord.context)
                                    .inflate(R.layout.item_spell_word_textview, null, false)
                            val tvChar = itemView.findViewById<TextView>(R.id.tvChar)
                            tvChar.text = c
                        }
                        layoutSpellWord.addView(itemView)
                    }

                    if (t.checked) {
                        val correctAnswer = answer.split("|")
                        val userAnswer = t.userAnswer.split("|")
                        var i = 0
                        for (temp in layoutSpellWord.children.filter {
                            it is ConstraintLayout
                        }) {
                            val itemView = temp
                            val etChar = itemView.findViewById<EditText>(R.id.etChar)
                            val bottomLine = itemView.findViewById<View>(R.id.bottomLine)
                            etChar.setText(userAnswer[i])
                            if (etChar.text.toString() == correctAnswer[i]) {
                                etChar.setTextColor(BaseApplication.getThemeColor(R.color.green_light))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.green_light))
                            } else {
                                etChar.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.red_neutral))
                            }
                            i++
                        }

                        ivSpellRight.setImageResource(if (t.correct) R.drawable.ic_hearing_working_right else R.drawable.ic_hearing_working_error)
                    } else {
                        bindSpellItemClick(layoutSpellWord.context, layoutSpellWord, ivSpellRight, adapter, t, answer)
                    }
                }
                // Type 4: the word is shown at 36dp and the learner picks its Chinese meaning from
                // a single-column list.
                4 -> {
                    tv2.text = "请思考中文词义，再答题验证"
                    tvChoose.visibility = View.VISIBLE
                    tvChoose.text = t.word
                    tvChoose.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36f)
                    rcvOption.layoutManager = LinearLayoutManager(rcvOption.context)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(linearItemDecoration)
                    }
                    // SelectOptionAdapter receives the type code, and bindItemClick marks the
                    // tapped and correct options once.
                    val adapter = SelectOptionAdapter(t.type)
                    rcvOption.adapter = adapter
                    // The Option objects come straight from the entity. The status values
                    // bindItemClick writes into them stay on the entity, so a rebind hands the
                    // same marked options back.
                    adapter.bindData(true, t.option)
                    // The listener is bound even on answered rows; the handler itself ignores taps
                    // once checked is set.
                    bindItemClick(rcvOption.context, adapter, t, answer)
                }
                // Type 5: the meaning is shown and the learner picks the matching English word.
                5 -> {
                    tv2.text = "请思考对应汉语合适的英文单词，再答题验证"
                    tvChoose.visibility = View.VISIBLE
                    tvChoose.text = t.meaning.replace("<br>", "\n")
                    tvChoose.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    rcvOption.layoutManager = LinearLayoutManager(rcvOption.context)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(linearItemDecoration)
                    }
                    val adapter = SelectOptionAdapter(t.type)
                    rcvOption.adapter = adapter
                    adapter.bindData(true, t.option)
                    bindItemClick(rcvOption.context, adapter, t, answer)
                }
                // Type 6: a sentence with its Chinese translation in tv4; the learner picks the
                // word that fills it.
                6 -> {
                    tv2.text = "请思考填写合适的单词，再答题验证"
                    tv4.visibility = View.VISIBLE
                    tvChoose.visibility = View.VISIBLE
                    tvChoose.text = t.question
                    tvChoose.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                    tv4.text = t.cn.replace("<br>", "\n")
                    rcvOption.layoutManager = LinearLayoutManager(rcvOption.context)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(linearItemDecoration)
                    }
                    val adapter = SelectOptionAdapter(t.type)
                    rcvOption.adapter = adapter
                    adapter.bindData(true, t.option)
                    bindItemClick(rcvOption.context, adapter, t, answer)
                }
                // Type 7: the learner hears the pronunciation and picks the explanation, with no
                // written prompt.
                7 -> {
                    tv2.text = "听发音选解释"
                    ivPlay.visibility = View.VISIBLE
                    tvPlay.visibility = View.VISIBLE
                    rcvOption.layoutManager = LinearLayoutManager(rcvOption.context)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(linearItemDecoration)
                    }
                    val adapter = SelectOptionAdapter(t.type)
                    rcvOption.adapter = adapter
                    adapter.bindData(true, t.option)
                    bindItemClick(rcvOption.context, adapter, t, answer)
                }
                // Type 8: the word is shown with audio, and the answer is a picture in a
                // two-column grid. Because the adapter is SelectPicOptionAdapter, the picture
                // overload of bindItemClick is chosen.
                8 -> {
                    tv2.text = "看单词选图片"
                    ivPlay.visibility = View.VISIBLE
                    tvPlay.visibility = View.VISIBLE
                    tvChoose.visibility = View.VISIBLE
                    tvChoose.text = t.word
                    tvChoose.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36f)
                    rcvOption.layoutManager = GridLayoutManager(rcvOption.context, 2)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(gridItemDecoration)
                    }
                    val adapter = SelectPicOptionAdapter(t.type)
                    rcvOption.adapter = adapter
                    adapter.bindData(true, t.option)
                    bindItemClick(rcvOption.context, adapter, t, answer)
                }
                // Type 9: the learner listens and picks the Chinese meaning, with a think-first
                // prompt.
                9 -> {
                    tv2.text = "请认真听发音思考中文含义，再答题验证"
                    ivPlay.visibility = View.VISIBLE
                    tvPlay.visibility = View.VISIBLE
                    rcvOption.layoutManager = LinearLayoutManager(rcvOption.context)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(linearItemDecoration)
                    }
                    val adapter = SelectOptionAdapter(t.type)
                    rcvOption.adapter = adapter
                    adapter.bindData(true, t.option)
                    bindItemClick(rcvOption.context, adapter, t, answer)
                }
                // Type 10: the sentence in tv1 and its translation in tv4, with audio. The same
                // question string drives both the shown sentence and the blank template below.
                10 -> {
                    tv1.visibility = View.VISIBLE
                    tv4.visibility = View.VISIBLE
                    ivPlay.visibility = View.VISIBLE
                    tvPlay.visibility = View.VISIBLE
                    tv1.text = t.question.replace("<br>", "\n")
                    tv4.text = t.cn.replace("<br>", "\n")

                    rcvOption.layoutManager = GridLayoutManager(rcvOption.context, 5)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(gridItemDecoration)
                    }

                    val adapter = SpellOptionAdapter()
                    rcvOption.adapter = adapter
                    val options: MutableList<String> = answer.split("|").toSet().toMutableList()
                    while (options.size < 11) {
                        val letter = letters.random(Random.Default)
                        if (!options.contains(letter)) {
                            options.add(letter)
                        }
                    }
                    val list: MutableList<SpellOption> = options.map { SpellOption(it) }.toMutableList()
                    Collections.shuffle(list)
                    list.add(SpellOption("删除", 1))
                    list.add(SpellOption("确定", 2))

                    adapter.bindData(true, list)

                    layoutSpellWord.removeAllViews()
                    for (i in 0 until t.question.length) {
                        val c = t.question[i].toString()
                        val itemView: View
                        if ("_" == c) {
                            itemView = LayoutInflater.from(layoutSpellWord.context)
                                    .inflate(R.layout.item_spell_word_editext, null, false)
                        } else {
                            itemView = LayoutInflater.from(layoutSpellWord.context)
                                    .inflate(R.layout.item_spell_word_textview, null, false)
                            val tvChar = itemView.findViewById<TextView>(R.id.tvChar)
                            tvChar.text = c
                        }
                        layoutSpellWord.addView(itemView)
                    }

                    if (t.checked) {
                        val correctAnswer = answer.split("|")
                        val userAnswer = t.userAnswer.split("|")
                        var i = 0
                        for (temp in layoutSpellWord.children.filter {
                            it is ConstraintLayout
                        }) {
                            val itemView = temp
                            val etChar = itemView.findViewById<EditText>(R.id.etChar)
                            val bottomLine = itemView.findViewById<View>(R.id.bottomLine)
                            etChar.setText(userAnswer[i])
                            if (etChar.text.toString() == correctAnswer[i]) {
                                etChar.setTextColor(BaseApplication.getThemeColor(R.color.green_light))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.green_light))
                            } else {
                                etChar.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.red_neutral))
                            }
                            i++
                        }

                        ivSpellRight.setImageResource(if (t.correct) R.drawable.ic_hearing_working_right else R.drawable.ic_hearing_working_error)
                    } else {
                        bindSpellItemClick(layoutSpellWord.context, layoutSpellWord, ivSpellRight, adapter, t, answer)
                    }
                }
                // Type 11: spell from audio alone; no meaning or sentence is shown.
                11 -> {
                    ivPlay.visibility = View.VISIBLE
                    tvPlay.visibility = View.VISIBLE
                    rcvOption.layoutManager = GridLayoutManager(rcvOption.context, 5)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(gridItemDecoration)
                    }
                    val adapter = SpellOptionAdapter()
                    rcvOption.adapter = adapter
                    val options: MutableList<String> = answer.split("|").toSet().toMutableList()
                    while (options.size < 11) {
                        val letter = letters.random(Random.Default)
                        if (!options.contains(letter)) {
                            options.add(letter)
                        }
                    }
                    val list: MutableList<SpellOption> = options.map { SpellOption(it) }.toMutableList()
                    Collections.shuffle(list)
                    list.add(SpellOption("删除", 1))
                    list.add(SpellOption("确定", 2))

                    adapter.bindData(true, list)

                    layoutSpellWord.removeAllViews()
                    for (i in 0 until t.question.length) {
                        val c = t.question[i].toString()
                        val itemView: View
                        if ("_" == c) {
                            itemView = LayoutInflater.from(layoutSpellWord.context)
                                    .inflate(R.layout.item_spell_word_editext, null, false)
                        } else {
                            itemView = LayoutInflater.from(layoutSpellWord.context)
                                    .inflate(R.layout.item_spell_word_textview, null, false)
                            val tvChar = itemView.findViewById<TextView>(R.id.tvChar)
                            tvChar.text = c
                        }
                        layoutSpellWord.addView(itemView)
                    }

                    if (t.checked) {
                        val correctAnswer = answer.split("|")
                        val userAnswer = t.userAnswer.split("|")
                        var i = 0
                        for (temp in layoutSpellWord.children.filter {
                            it is ConstraintLayout
                        }) {
                            val itemView = temp
                            val etChar = itemView.findViewById<EditText>(R.id.etChar)
                            val bottomLine = itemView.findViewById<View>(R.id.bottomLine)
                            etChar.setText(userAnswer[i])
                            if (etChar.text.toString() == correctAnswer[i]) {
                                etChar.setTextColor(BaseApplication.getThemeColor(R.color.green_light))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.green_light))
                            } else {
                                etChar.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.red_neutral))
                            }
                            i++
                        }

                        ivSpellRight.setImageResource(if (t.correct) R.drawable.ic_hearing_working_right else R.drawable.ic_hearing_working_error)
                    } else {
                        bindSpellItemClick(layoutSpellWord.context, layoutSpellWord, ivSpellRight, adapter, t, answer)
                    }
                }
                // Type 12: spell with audio and the meaning shown at its default text size.
                12 -> {
                    ivPlay.visibility = View.VISIBLE
                    tvPlay.visibility = View.VISIBLE
                    tvMeaning.visibility = View.VISIBLE
                    tvMeaning.text = t.meaning.replace("<br>", "\n")

                    rcvOption.layoutManager = GridLayoutManager(rcvOption.context, 5)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(gridItemDecoration)
                    }

                    val adapter = SpellOptionAdapter()
                    rcvOption.adapter = adapter
                    val options: MutableList<String> = answer.split("|").toSet().toMutableList()
                    while (options.size < 11) {
                        val letter = letters.random(Random.Default)
                        if (!options.contains(letter)) {
                            options.add(letter)
                        }
                    }
                    val list: MutableList<SpellOption> = options.map { SpellOption(it) }.toMutableList()
                    Collections.shuffle(list)
                    list.add(SpellOption("删除", 1))
                    list.add(SpellOption("确定", 2))

                    adapter.bindData(true, list)

                    layoutSpellWord.removeAllViews()
                    for (i in 0 until t.question.length) {
                        val c = t.question[i].toString()
                        val itemView: View
                        if ("_" == c) {
                            itemView = LayoutInflater.from(layoutSpellWord.context)
                                    .inflate(R.layout.item_spell_word_editext, null, false)
                        } else {
                            itemView = LayoutInflater.from(layoutSpellWord.context)
                                    .inflate(R.layout.item_spell_word_textview, null, false)
                            val tvChar = itemView.findViewById<TextView>(R.id.tvChar)
                            tvChar.text = c
                        }
                        layoutSpellWord.addView(itemView)
                    }

                    if (t.checked) {
                        val correctAnswer = answer.split("|")
                        val userAnswer = t.userAnswer.split("|")
                        var i = 0
                        for (temp in layoutSpellWord.children.filter {
                            it is ConstraintLayout
                        }) {
                            val itemView = temp
                            val etChar = itemView.findViewById<EditText>(R.id.etChar)
                            val bottomLine = itemView.findViewById<View>(R.id.bottomLine)
                            etChar.setText(userAnswer[i])
                            if (etChar.text.toString() == correctAnswer[i]) {
                                etChar.setTextColor(BaseApplication.getThemeColor(R.color.green_light))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.green_light))
                            } else {
                                etChar.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.red_neutral))
                            }
                            i++
                        }

                        ivSpellRight.setImageResource(if (t.correct) R.drawable.ic_hearing_working_right else R.drawable.ic_hearing_working_error)
                    } else {
                        bindSpellItemClick(layoutSpellWord.context, layoutSpellWord, ivSpellRight, adapter, t, answer)
                    }
                }
                // Type 13: set up the same way as type 10, with the sentence, its translation and
                // audio.
                13 -> {
                    tv1.visibility = View.VISIBLE
                    tv4.visibility = View.VISIBLE
                    ivPlay.visibility = View.VISIBLE
                    tvPlay.visibility = View.VISIBLE
                    tv1.text = t.question.replace("<br>", "\n")
                    tv4.text = t.cn.replace("<br>", "\n")

                    rcvOption.layoutManager = GridLayoutManager(rcvOption.context, 5)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(gridItemDecoration)
                    }

                    val adapter = SpellOptionAdapter()
                    rcvOption.adapter = adapter
                    val options: MutableList<String> = answer.split("|").toSet().toMutableList()
                    while (options.size < 11) {
                        val letter = letters.random(Random.Default)
                        if (!options.contains(letter)) {
                            options.add(letter)
                        }
                    }
                    val list: MutableList<SpellOption> = options.map { SpellOption(it) }.toMutableList()
                    Collections.shuffle(list)
                    list.add(SpellOption("删除", 1))
                    list.add(SpellOption("确定", 2))

                    adapter.bindData(true, list)

                    layoutSpellWord.removeAllViews()
                    for (i in 0 until t.question.length) {
                        val c = t.question[i].toString()
                        val itemView: View
                        if ("_" == c) {
                            itemView = LayoutInflater.from(layoutSpellWord.context)
                                    .inflate(R.layout.item_spell_word_editext, null, false)
                        } else {
                            itemView = LayoutInflater.from(layoutSpellWord.context)
                                    .inflate(R.layout.item_spell_word_textview, null, false)
                            val tvChar = itemView.findViewById<TextView>(R.id.tvChar)
                            tvChar.text = c
                        }
                        layoutSpellWord.addView(itemView)
                    }

                    if (t.checked) {
                        val correctAnswer = answer.split("|")
                        val userAnswer = t.userAnswer.split("|")
                        var i = 0
                        for (temp in layoutSpellWord.children.filter {
                            it is ConstraintLayout
                        }) {
                            val itemView = temp
                            val etChar = itemView.findViewById<EditText>(R.id.etChar)
                            val bottomLine = itemView.findViewById<View>(R.id.bottomLine)
                            etChar.setText(userAnswer[i])
                            if (etChar.text.toString() == correctAnswer[i]) {
                                etChar.setTextColor(BaseApplication.getThemeColor(R.color.green_light))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.green_light))
                            } else {
                                etChar.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.red_neutral))
                            }
                            i++
                        }

                        ivSpellRight.setImageResource(if (t.correct) R.drawable.ic_hearing_working_right else R.drawable.ic_hearing_working_error)
                    } else {
                        bindSpellItemClick(layoutSpellWord.context, layoutSpellWord, ivSpellRight, adapter, t, answer)
                    }
                }
                // Type 14: set up the same way as type 90. These two are the only types that get
                // the tips icon and skip think mode.
                14 -> {
                    tvMeaning.visibility = View.VISIBLE
                    tvMeaning.text = t.meaning.replace("<br>", "\n")
                    tvMeaning.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)

                    rcvOption.layoutManager = GridLayoutManager(rcvOption.context, 5)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(gridItemDecoration)
                    }

                    val adapter = SpellOptionAdapter()
                    rcvOption.adapter = adapter
                    val options: MutableList<String> = answer.split("|").toSet().toMutableList()
                    while (options.size < 11) {
                        val letter = letters.random(Random.Default)
                        if (!options.contains(letter)) {
                            options.add(letter)
                        }
                    }
                    val list: MutableList<SpellOption> = options.map { SpellOption(it) }.toMutableList()
                    Collections.shuffle(list)
                    list.add(SpellOption("删除", 1))
                    list.add(SpellOption("确定", 2))

                    adapter.bindData(true, list)

                    layoutSpellWord.removeAllViews()
                    for (i in 0 until t.question.length) {
                        val c = t.question[i].toString()
                        val itemView: View
                        if ("_" == c) {
                            itemView = LayoutInflater.from(layoutSpellWord.context)
                                    .inflate(R.layout.item_spell_word_editext, null, false)
                        } else {
                            itemView = LayoutInflater.from(layoutSpellWord.context)
                                    .inflate(R.layout.item_spell_word_textview, null, false)
                            val tvChar = itemView.findViewById<TextView>(R.id.tvChar)
                            tvChar.text = c
                        }
                        layoutSpellWord.addView(itemView)
                    }

                    if (t.checked) {
                        val correctAnswer = answer.split("|")
                        val userAnswer = t.userAnswer.split("|")
                        var i = 0
                        for (temp in layoutSpellWord.children.filter {
                            it is ConstraintLayout
                        }) {
                            val itemView = temp
                            val etChar = itemView.findViewById<EditText>(R.id.etChar)
                            val bottomLine = itemView.findViewById<View>(R.id.bottomLine)
                            etChar.setText(userAnswer[i])
                            if (etChar.text.toString() == correctAnswer[i]) {
                                etChar.setTextColor(BaseApplication.getThemeColor(R.color.green_light))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.green_light))
                            } else {
                                etChar.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.red_neutral))
                            }
                            i++
                        }

                        ivSpellRight.setImageResource(if (t.correct) R.drawable.ic_hearing_working_right else R.drawable.ic_hearing_working_error)
                    } else {
                        bindSpellItemClick(layoutSpellWord.context, layoutSpellWord, ivSpellRight, adapter, t, answer)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Handles taps on the letter grid for one spelling row. A letter fills the first empty blank,
     * delete clears the last filled blank, and confirm joins all blanks into userAnswer, checks
     * that none is empty, colours each blank and stores the result. The context must be a
     * ReciteWordSpecialTestActivity, or the hard cast throws ClassCastException.
     */
    private fun bindSpellItemClick(c: Context, layoutSpellWord: FlowLayout, ivRight: ImageView, adapter: SpellOptionAdapter, t: QuestionEntity, answer: String) {
        (c as ReciteWordSpecialTestActivity).let {
            adapter.setOnItemClickListener { _, _, _, i ->
                if (t.checked) {
                    return@setOnItemClickListener
                }

                // Blank cells are told apart from fixed letters by their ConstraintLayout root.
                // The list is read again on each tap, so it always matches the current template.
                val childList = layoutSpellWord.children.filter {
                    it is ConstraintLayout
                }.toMutableList()

                val spellOption = adapter.data[i]
                when (spellOption.type) {
                    // Letter: writes into the leftmost empty blank in blue. When every blank is
                    // full, the tap does nothing.
                    0 -> {
                        val list = childList.filter {
                            TextUtils.isEmpty(it.findViewById<EditText>(R.id.etChar).text)
                        }
                        if (list.isNotEmpty()) {
                            val itemView = list.first()
                            val etChar = itemView.findViewById<EditText>(R.id.etChar)
                            val bottomLine = itemView.findViewById<View>(R.id.bottomLine)
                            etChar.setText(spellOption.option_cn)
                            etChar.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
                            bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.blue_neutral))
                        }
                    }
                    // Delete: clears the rightmost filled blank and restores its neutral colour,
                    // so repeated deletes undo entries from right to left. When all blanks are
                    // empty, nothing happens.
                    1 -> {
                        val list = childList.filter {
                            TextUtils.isEmpty(it.findViewById<EditText>(R.id.etChar).text).not()
                        }
                        if (list.isNotEmpty()) {
                            val itemView = list.last()
                            val etChar = itemView.findViewById<EditText>(R.id.etChar)
                            val bottomLine = itemView.findViewById<View>(R.id.bottomLine)
                            etChar.setText("")
                            etChar.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                            bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                        }
                    }
                    // Confirm: joins the blank texts with '|' in template order. For example,
                    // blanks 'a' and 'p' give 'a|p'.
                    2 -> {
                        val correctAnswer = answer.split("|")
                        val buffer = StringBuffer()
                        for ((i, temp) in childList.withIndex()) {
                            val itemView = temp
                            val etChar = itemView.findViewById<EditText>(R.id.etChar)
                            buffer.append(etChar.text.toString())
                            if (i < childList.size - 1) {
                                buffer.append("|")
                            }
                        }
                        // userAnswer is stored before the completeness check, so an incomplete
                        // attempt still leaves its joined string on the entity.
                        t.userAnswer = buffer.toString()

                        // Completeness is judged by length. With answer 'a|p' (3 characters),
                        // blanks 'a' and empty join to 'a|' (2 characters), so a toast asks the
                        // learner to finish and nothing is marked.
                        if (t.userAnswer.length != t.answer.length) {
                            ToastUtils.showShortToast("没做完呢")
                            return@setOnItemClickListener
                        }

                        // Each blank is coloured by comparing it with the answer at the same
                        // index, while the overall verdict below compares the whole strings.
                        for ((i, temp) in childList.withIndex()) {
                            val itemView = temp
                            val etChar = itemView.findViewById<EditText>(R.id.etChar)
                            val bottomLine = itemView.findViewById<View>(R.id.bottomLine)
                            if (etChar.text.toString() == correctAnswer[i]) {
                                etChar.setTextColor(BaseApplication.getThemeColor(R.color.green_light))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.green_light))
                            } else {
                                etChar.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.red_neutral))
                            }
                        }

                        // checked is set only after a complete answer. That locks the row against
                        // further input here and makes onBindHolder draw the stored result.
                        t.correct = t.userAnswer == t.answer
                        t.checked = true
                        // Shows the verdict icon right away instead of waiting for a rebind.
                        ivRight.visibility = View.VISIBLE
                        if (t.correct) {
                            ivRight.setImageResource(R.drawable.ic_hearing_working_right)
                        } else {
                            ivRight.setImageResource(R.drawable.ic_hearing_working_error)
                        }

                        (c as? ReciteWordSpecialTestActivity)?.questionAnswered(t)
                    }
                }
            }
        }
    }

    /**
     * Single-choice marking for list options. The answer's first character is a capital letter
     * mapped to an index; for example, 'C' gives 67 − 65 = 2. A right tap sets that option's
     * status to 1. A wrong tap sets it to 2 and also marks the right option 1. The context must be
     * a ReciteWordSpecialTestActivity for the hard cast to succeed.
     */
    private fun bindItemClick(c: Context, adapter: SelectOptionAdapter, t: QuestionEntity, answer: String) {
        (c as ReciteWordSpecialTestActivity).let {
            adapter.setOnItemClickListener { _, _, _, i ->
                if (t.checked) return@setOnItemClickListener
                // checked is set before any marking, so only the first tap on the row counts.
                t.checked = true
                // The answer letter ('A', 'B', ...) maps to the option index
                if (i == answer[0].code - 'A'.code) {
                    (adapter.data[i] as Option).status = 1
                    // correct is only ever set to true here; a wrong tap leaves it as it was.
                    t.correct = true
                } else {
                    (adapter.data[i] as Option).status = 2
                    (adapter.data[answer[0].code - 'A'.code] as Option).status = 1
                }
                // Redraws the whole list so both marked options change, then reports the answered
                // row to the activity.
                adapter.notifyDataSetChanged()

                (c as? ReciteWordSpecialTestActivity)?.questionAnswered(t)
            }
        }
    }

    /**
     * Same marking rules as the list overload, applied to picture options. Kotlin picks this
     * overload when the adapter is a SelectPicOptionAdapter.
     */
    private fun bindItemClick(c: Context, adapter: SelectPicOptionAdapter, t: QuestionEntity, answer: String) {
        (c as ReciteWordSpecialTestActivity).let {
            adapter.setOnItemClickListener { _, _, _, i ->
                if (t.checked) return@setOnItemClickListener
                t.checked = true
                // For example, answer 'B' maps to index 1. Tapping index 0 gives option 0 status 2
                // and option 1 status 1, and correct is not set on that path.
                if (i == answer[0].code - 'A'.code) {
                    (adapter.data[i] as Option).status = 1
                    t.correct = true
                } else {
                    (adapter.data[i] as Option).status = 2
                    (adapter.data[answer[0].code - 'A'.code] as Option).status = 1
                }
                adapter.notifyDataSetChanged()
                (c as? ReciteWordSpecialTestActivity)?.questionAnswered(t)
            }
        }
    }

}
