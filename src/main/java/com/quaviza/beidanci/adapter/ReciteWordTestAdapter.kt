/*
 * Binds one word-recitation quiz question per list item. Multiple-choice types 4 to 9 get an
 * option list whose taps mark the right and wrong choices. Spelling types 10 to 14, 90 and 91 get
 * a letter keyboard that fills blanks in the word. onBindHolder first resets every optional view,
 * then applies the answered or think-mode state, then runs a per-type block that sets the prompt
 * text, the option list's layout manager, its adapter and its click handler. The QuestionEntity
 * carries the shared state: checked, correct, userAnswer and playing decide how each rebind looks,
 * so a recycled item redraws an answered question from those fields alone. Results go out through
 * onQuestionAnswered, which the option handlers call after a 10 ms post and the spelling confirm
 * key calls directly.
 */
package com.quaviza.beidanci.adapter

import android.os.Handler
import android.os.Looper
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
import com.quaviza.beidanci.config.ReciteWordSettingManager
import com.quaviza.beidanci.entity.Option
import com.quaviza.beidanci.entity.QuestionEntity
import com.quaviza.beidanci.entity.SpellOption
import com.quaviza.utils.ToastUtils
import com.quaviza.widget.DrawableBackgroundConstraintLayout
import com.quaviza.widget.flowlayout.FlowLayout
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.AnimationImageView
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Adapter over QuestionEntity items. Every item uses the same layout, and the question's type
 * field alone decides which of its views are used.
 */
class ReciteWordTestAdapter: BaseArrayRecyclerAdapter<QuestionEntity>() {
    /**
     * Empty decoration used as the option list's decoration for the linear list types. Each
     * per-type block adds a decoration only when the list has none, so at most one of these two
     * objects is attached through those blocks.
     */
    private val linearItemDecoration = object : RecyclerView.ItemDecoration() {}
    /**
     * Empty decoration for the grid types (8 and the spelling types). It is the only decoration
     * removed at the start of every bind.
     */
    private val gridItemDecoration = object : RecyclerView.ItemDecoration() {}
    /**
     * Pool of the 26 lowercase letters used to pad a spelling keyboard with distractor keys.
     */
    private val letters = arrayOf("a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z")
    /**
     * Receives each question once it has been answered. It may be null, in which case answers are
     * still marked on screen but nobody is told.
     */
    var onQuestionAnswered: OnQuestionAnsweredListener? = null

    /**
     * Looks up every view of the item and hides all the optional ones. It then sets title, source
     * and picture, applies the answered or think-mode visibility, and finally runs the block for
     * q.type. That block runs last, so its visibility settings override the earlier ones. For
     * example, type 10 shows the play button even though the unanswered state just hid it.
     */
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, q: QuestionEntity, position: Int) {
        val tvTitleDesc = holder.obtainView<TextView>(R.id.tvTitleDesc)
        val ivTips = holder.obtainView<ImageView>(R.id.ivTips)
        val voiceLayout = holder.obtainView<LinearLayout>(R.id.voiceLayout)
        val tvQuestionSource = holder.obtainView<TextView>(R.id.tvQuestionSource)
        val tvMeaning = holder.obtainView<TextView>(R.id.tvMeaning)
        val ivPlay = holder.obtainView<AnimationImageView>(R.id.ivPlay)
        val tvPlay = holder.obtainView<TextView>(R.id.tvPlay)
        val tvSentence = holder.obtainView<TextView>(R.id.tvSentence)
        val tvEn = holder.obtainView<TextView>(R.id.tvEn)
        val tvCn = holder.obtainView<TextView>(R.id.tvCn)
        val tvCn2 = holder.obtainView<TextView>(R.id.tvCn2)
        val layoutThinkMode = holder.obtainView<DrawableBackgroundConstraintLayout>(R.id.layoutThinkMode)
        val rcvOption = holder.obtainView<RecyclerView>(R.id.rcvOption)
        val tvSee = holder.obtainView<TextView>(R.id.tvSee)
        val tv2 = holder.obtainView<TextView>(R.id.tv2)
        val layoutSpellWord = holder.obtainView<FlowLayout>(R.id.layoutSpellWord)
        val ivSpellRight = holder.obtainView<ImageView>(R.id.ivSpellRight)
        val ivPic = holder.obtainView<RoundedImageView>(R.id.ivPic)

        // Holders are recycled, so views shown for an earlier question would stay visible. Each
        // bind therefore starts from a known hidden state before the type-specific code turns
        // views back on.
        ivPlay.visibility = View.GONE
        tvPlay.visibility = View.GONE
        tvEn.visibility = View.GONE
        tvCn.visibility = View.GONE
        tvCn2.visibility = View.GONE
        tvMeaning.visibility = View.GONE
        tvSentence.visibility = View.GONE
        ivSpellRight.visibility = View.GONE
        layoutSpellWord.visibility = View.GONE
        ivPic.visibility = View.GONE
        // Only the grid decoration is removed here. A linear decoration added by an earlier bind
        // stays attached, and the itemDecorationCount check below then skips adding another.
        rcvOption.removeItemDecoration(gridItemDecoration)

        // Title plus one-based progress: position 0 in a list of 20 items gives "... 1/20".
        tvTitleDesc.text = "${q.question_desc} ${position + 1}/${itemCount}"


        // Source line appears only when the question carries a non-null, non-empty source;
        // otherwise it is hidden so a recycled item does not show the previous one.
        if (!q.source.isNullOrEmpty()) {
            tvQuestionSource.visibility = View.VISIBLE
            tvQuestionSource.text = "--摘自《${q.source}》"
        } else {
            tvQuestionSource.visibility = View.GONE
        }


        // The picture is loaded for every type that has one, but types 10 and 11 keep it hidden
        // until the tips icon is tapped.
        if(q.picture.isNotEmpty()){
            //加载题目图片
            Images.getInstance().display(q.picture,ivPic)
            if(q.type==10||q.type==11){
                ivPic.visibility=View.GONE
            }else{
                ivPic.visibility=View.VISIBLE
            }
        }else{
            ivPic.visibility=View.GONE
        }


        // An answered question (checked) always shows its options. Spelling types (type above 9,
        // which includes 90 and 91) also show the filled blanks, the right or wrong icon and the
        // play button.
        if (q.checked) {
            layoutThinkMode.visibility = View.GONE
            rcvOption.visibility = View.VISIBLE
            if (q.type > 9) {
                layoutSpellWord.visibility = View.VISIBLE
                ivSpellRight.visibility = View.VISIBLE
                ivPlay.visibility = View.VISIBLE
                tvPlay.visibility = View.VISIBLE
            }else{
                ivPlay.visibility = View.GONE
                tvPlay.visibility = View.GONE
            }
        } else {
            // Unanswered with think mode on: choice types hide their options behind
            // layoutThinkMode until tvSee is tapped. Spelling types never go through think mode.
            if (ReciteWordSettingManager.Instance.think&&q.type <= 9) {
                layoutThinkMode.visibility = View.VISIBLE
                rcvOption.visibility = View.GONE
            } else {
                layoutThinkMode.visibility = View.GONE
                rcvOption.visibility = View.VISIBLE
                // Unanswered spelling types show the blanks but hide the play button; tapping the
                // tips icon reveals it for 12, 13 and 14.
                if (q.type > 9) {
                    layoutSpellWord.visibility = View.VISIBLE
                    ivPlay.visibility = View.GONE
                    tvPlay.visibility = View.GONE
                }
            }
            // The right or wrong icon is hidden for every unanswered question; the spelling
            // confirm key makes it visible again.
            ivSpellRight.visibility = View.GONE
        }

        // The tips icon exists only for spelling types. Its click reveals the hint that type
        // hides: the play button or the picture.
        ivTips.visibility = if (q.type > 9) View.VISIBLE else View.GONE
        ivTips.setOnClickListener {
            when (q.type) {
                12, 13, 14, 4 -> {
                    tvPlay.visibility = View.VISIBLE
                    ivPlay.visibility = View.VISIBLE
                }
                10, 11 -> ivPic.visibility = View.VISIBLE
            }
        }

        // Reveal path for think mode: hides the think panel, shows the options, and for spelling
        // types the blanks too.
        tvSee.setOnClickListener {
            layoutThinkMode.visibility = View.GONE
            rcvOption.visibility = View.VISIBLE
            ivSpellRight.visibility = View.GONE
            if (q.type > 9) {
                layoutSpellWord.visibility = View.VISIBLE
            }
        }

        // The play icon animates only while the question's playing flag is set; a rebind after the
        // flag changes starts or stops it.
        if (q.playing) {
            ivPlay.start()
        } else {
            ivPlay.stop()
        }

        val answer = q.answer


        // voiceLayout is passed to the holder's bindChildClick; no listener for it is set in this
        // class.
        holder.bindChildClick(voiceLayout)

        // Per-type setup. Choice types build a SelectOptionAdapter or SelectPicOptionAdapter over
        // q.option. Spelling types build a SpellOptionAdapter keyboard and one cell per character
        // of q.question. A new adapter is created on every bind, so option status and keyboard
        // order are rebuilt each time.
        when (q.type) {
            4 -> {
                //看英文单词选中文含义
                ivPlay.visibility = View.VISIBLE
                tvPlay.visibility = View.VISIBLE
                tv2.setText("请思考中文词义，再答题验证")
                tvSentence.visibility = View.GONE
                tvMeaning.visibility = View.VISIBLE
                tvMeaning.text = q.word
                // Size is in density-independent units, so the word keeps the same physical size
                // across screen densities.
                tvMeaning.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36f)

                rcvOption.layoutManager = LinearLayoutManager(rcvOption.context)
                if (rcvOption.itemDecorationCount == 0) {
                    rcvOption.addItemDecoration(linearItemDecoration)
                }
                // The adapter is given q.type. All choice types share the same click handling in
                // bindItemClick.
                val adapter = SelectOptionAdapter(q.type)
                rcvOption.adapter = adapter
                adapter.bindData(true, q.option)
                bindItemClick(adapter, q, answer)
            }
            5 -> {
                //看中文释义选单词
                tv2.setText("请思考对应汉语合适的英文单词，再答题验证")
                tvSentence.visibility = View.VISIBLE
                // Server text uses <br> for line breaks, which a TextView does not interpret, so
                // they are turned into newlines.
                tvSentence.text = q.meaning.replace("<br>", "\n")
                tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)

                rcvOption.layoutManager = LinearLayoutManager(rcvOption.context)
                if (rcvOption.itemDecorationCount == 0) {
                    rcvOption.addItemDecoration(linearItemDecoration)
                }
                val adapter = SelectOptionAdapter(q.type)
                rcvOption.adapter = adapter
                adapter.bindData(true, q.option)
                bindItemClick(adapter, q, answer)
            }
            6 -> {
                //填写合适单词
                tv2.setText("请思考填写合适的单词，再答题验证")
                tvCn.visibility = View.VISIBLE
                tvSentence.visibility = View.VISIBLE
                // q.question holds the sentence with the gap; q.cn holds its translation shown
                // below.
                tvSentence.text = q.question
                tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                tvCn.text = q.cn.replace("<br>", "\n")


                rcvOption.layoutManager = LinearLayoutManager(rcvOption.context)
                if (rcvOption.itemDecorationCount == 0) {
                    rcvOption.addItemDecoration(linearItemDecoration)
                }
                val adapter = SelectOptionAdapter(q.type)
                rcvOption.adapter = adapter
                adapter.bindData(true, q.option)
                bindItemClick(adapter, q, answer)
            }
            7 -> {
                //听发音选择解释
                tv2.setText("听发音选解释")
                ivPlay.visibility = View.VISIBLE
                tvPlay.visibility = View.VISIBLE

                rcvOption.layoutManager = LinearLayoutManager(rcvOption.context)
                if (rcvOption.itemDecorationCount == 0) {
                    rcvOption.addItemDecoration(linearItemDecoration)
                }
                val adapter = SelectOptionAdapter(q.type)
                rcvOption.adapter = adapter
                adapter.bindData(true, q.option)
                bindItemClick(adapter, q, answer)

            }
            8 -> {
                //看单词选图片
                tv2.setText("看单词选图片")
                ivPlay.visibility = View.VISIBLE
                tvPlay.visibility = View.VISIBLE
                tvMeaning.visibility = View.VISIBLE
                tvMeaning.text = q.word
                tvMeaning.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36f)
                // Picture options sit in two columns. The grid decoration is added only if the
                // list has no decoration yet.
                rcvOption.layoutManager = GridLayoutManager(rcvOption.context, 2)
                if (rcvOption.itemDecorationCount == 0) {
                    rcvOption.addItemDecoration(gridItemDecoration)
                }


                // The picture adapter has its own bindItemClick overload, which applies the same
                // letter-to-index rule.
                val adapter = SelectPicOptionAdapter(q.type)
                rcvOption.adapter = adapter
                adapter.bindData(true, q.option)
                bindItemClick(adapter, q, answer)

            }
            9 -> {
                //认真听发音回答汉语
                tv2.setText("请认真听发音思考中文含义，再答题验证")
                ivPlay.visibility = View.VISIBLE
                tvPlay.visibility = View.VISIBLE


                rcvOption.layoutManager = LinearLayoutManager(rcvOption.context)
                if (rcvOption.itemDecorationCount == 0) {
                    rcvOption.addItemDecoration(linearItemDecoration)
                }
                val adapter = SelectOptionAdapter(q.type)
                rcvOption.adapter = adapter
                adapter.bindData(true, q.option)
                bindItemClick(adapter, q, answer)
            }
            10 -> {
                //看中文写英文-字母
                ivPlay.visibility = View.VISIBLE
                tvPlay.visibility = View.VISIBLE
                tvCn2.visibility = View.VISIBLE
                tvCn2.text = q.cn.replace("<br>", "\n")
                //中文
                layoutSpellWord.visibility = View.VISIBLE
                // Five-column grid for the 13 keyboard keys: 11 letters plus delete and confirm.
                rcvOption.layoutManager = GridLayoutManager(rcvOption.context, 5)
                if (rcvOption.itemDecorationCount == 0) {
                    rcvOption.addItemDecoration(
                        gridItemDecoration
                    )
                }
                val adapter = SpellOptionAdapter()
                rcvOption.adapter = adapter
                // Keyboard letters start from the distinct answer tokens, then are padded with
                // random letters not yet present until there are 11. Example: answer "p|l" gives
                // {p, l} plus 9 distinct random letters. If the answer already has 11 or more
                // distinct tokens, no padding happens.
                val mutableListOf = q.answer.split("|").toSet().toMutableList()
                while (mutableListOf.size < 11) {
                    val letter = letters.random()
                    if (!mutableListOf.contains(letter)) {
                        mutableListOf.add(letter)
                    }
                }
                val optionList = mutableListOf.map { option ->
                    SpellOption(option)
                }.toMutableList()
                // Only the letter keys are shuffled; delete (type 1) and confirm (type 2) are
                // appended afterwards, so they always sit at the end of the grid.
                optionList.shuffle()
                optionList.add(SpellOption("删除", 1))
                optionList.add(SpellOption("确定", 2))
                adapter.bindData(true, optionList)
                // Old cells from a recycled item are cleared before rebuilding. Each "_" in
                // q.question becomes an editable blank and every other character a fixed letter.
                // For example, "ap_l_" gives 5 cells, 2 of them blanks.
                layoutSpellWord.removeAllViews()
                q.question.indices.forEach {
                    val letter = q.question[it]
                    if ("_" == letter.toString()) {
                        // Type 10 uses the small cell layouts; types 11 to 14, 90 and 91 use the
                        // regular ones.
                        layoutSpellWord.addView(
                            LayoutInflater.from(layoutSpellWord.context)
                                .inflate(
                                    R.layout.item_spell_word_editext_small,
                                    null,
                                    false
                                )
                        )
                    } else {
                        val view = LayoutInflater.from(layoutSpellWord.context)
                            .inflate(R.layout.item_spell_word_textview_small, null, false)
                        view.findViewById<TextView>(R.id.tvChar).text = letter.toString()
                        layoutSpellWord.addView(view)
                    }
                }
                // Review mode: the blanks are refilled from q.userAnswer, one "|"-separated token
                // per blank in order, and each is coloured green or red against the same position
                // in the answer. Example: answer "p|l", userAnswer "p|i" gives a green first blank
                // and a red second one. This relies on the blank cell's root being a
                // ConstraintLayout and the fixed-letter cell's root not being one.
                if (q.checked) {
                    val userAnswer: List<String> = q.userAnswer.split("|")
                    var index = 0
                    val strings = answer.split("|")
                    layoutSpellWord.children.filter { it is ConstraintLayout }
                        .forEach {
                            val et = it.findViewById<EditText>(R.id.etChar)
                            val bottomLine = it.findViewById<View>(R.id.bottomLine)
                            et.setText(userAnswer[index++])
                            if (et.text.toString() == strings[index - 1]) {
                                et.setTextColor(BaseApplication.getThemeColor(R.color.green_light))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.green_light))
                            } else {
                                et.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.red_neutral))
                            }
                        }
                    if (q.correct) {
                        ivSpellRight.setImageResource(R.drawable.ic_hearing_working_right)
                    } else {
                        ivSpellRight.setImageResource(R.drawable.ic_hearing_working_error)
                    }
                } else {
                    bindSpellItemClick(
                        layoutSpellWord,
                        ivSpellRight,
                        adapter,
                        q,
                        answer
                    )
                }
            }
            11 -> {
                ivPlay.visibility = View.VISIBLE
                tvPlay.visibility = View.VISIBLE
                // Type 11 forces the options visible, even when the state block above left them
                // hidden.
                rcvOption.visibility = View.VISIBLE
                rcvOption.layoutManager = GridLayoutManager(rcvOption.context, 5)
                if (rcvOption.itemDecorationCount == 0) {
                    rcvOption.addItemDecoration(
                        gridItemDecoration
                    )
                }

                val adapter = SpellOptionAdapter()
                rcvOption.adapter = adapter
                val mutableListOf = q.answer.split("|").toSet().toMutableList()
                while (mutableListOf.size < 11) {
                    val letter = letters.random()
                    if (!mutableListOf.contains(letter)) {
                        mutableListOf.add(letter)
                    }
                }
                val optionList = mutableListOf.map { option ->
                    SpellOption(option)
                }.toMutableList()
                optionList.shuffle()
                optionList.add(SpellOption("删除", 1))
                optionList.add(SpellOption("确定", 2))
                adapter.bindData(true, optionList)
                layoutSpellWord.removeAllViews()
                q.question.indices.forEach {
                    val letter = q.question[it]
                    if ("_" == letter.toString()) {
                        layoutSpellWord.addView(
                            LayoutInflater.from(layoutSpellWord.context)
                                .inflate(
                                    R.layout.item_spell_word_editext,
                                    null,
                                    false
                                )
                        )
                    } else {
                        val view = LayoutInflater.from(layoutSpellWord.context)
                            .inflate(R.layout.item_spell_word_textview, null, false)
                        view.findViewById<TextView>(R.id.tvChar).text = letter.toString()
                        layoutSpellWord.addView(view)
                    }
                }
                if (q.checked) {
                    val userAnswer: List<String> = q.userAnswer.split("|")
                    var index = 0
                    val strings = answer.split("|")
                    layoutSpellWord.children.filter { it is ConstraintLayout }
                        .forEach {
                            val et = it.findViewById<EditText>(R.id.etChar)
                            val bottomLine = it.findViewById<View>(R.id.bottomLine)
                            et.setText(userAnswer[index++])
                            if (et.text.toString() == strings[index - 1]) {
                                et.setTextColor(BaseApplication.getThemeColor(R.color.green_light))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.green_light))
                            } else {
                                et.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.red_neutral))
                            }
                        }
                    if (q.correct) {
                        ivSpellRight.setImageResource(R.drawable.ic_hearing_working_right)
                    } else {
                        ivSpellRight.setImageResource(R.drawable.ic_hearing_working_error)
                    }
                } else {
                    bindSpellItemClick(
                        layoutSpellWord,
                        ivSpellRight,
                        adapter,
                        q,
                        answer
                    )
                }
            }
            12 -> {
                tvMeaning.visibility = View.VISIBLE
                // The English meaning is the prompt; the spelling keyboard below is built the same
                // way as for type 10.
                tvMeaning.text = q.meaning.replace("<br>", "\n")

                rcvOption.layoutManager = GridLayoutManager(rcvOption.context, 5)
                if (rcvOption.itemDecorationCount == 0) {
                    rcvOption.addItemDecoration(
                        gridItemDecoration
                    )
                }
                val adapter = SpellOptionAdapter()
                rcvOption.adapter = adapter
                val mutableListOf = q.answer.split("|").toSet().toMutableList()
                while (mutableListOf.size < 11) {
                    val letter = letters.random()
                    if (!mutableListOf.contains(letter)) {
                        mutableListOf.add(letter)
                    }
                }
                val optionList = mutableListOf.map { option ->
                    SpellOption(option)
                }.toMutableList()
                optionList.shuffle()
                optionList.add(SpellOption("删除", 1))
                optionList.add(SpellOption("确定", 2))
                adapter.bindData(true, optionList)
                layoutSpellWord.removeAllViews()
                q.question.indices.forEach {
                    val letter = q.question[it]
                    if ("_" == letter.toString()) {
                        layoutSpellWord.addView(
                            LayoutInflater.from(layoutSpellWord.context)
                                .inflate(
                                    R.layout.item_spell_word_editext,
                                    null,
                                    false
                                )
                        )
                    } else {
                        val view = LayoutInflater.from(layoutSpellWord.context)
                            .inflate(R.layout.item_spell_word_textview, null, false)
                        view.findViewById<TextView>(R.id.tvChar).text = letter.toString()
                        layoutSpellWord.addView(view)
                    }
                }
                if (q.checked) {
                    val userAnswer: List<String> = q.userAnswer.split("|")
                    var index = 0
                    val strings = answer.split("|")
                    layoutSpellWord.children.filter { it is ConstraintLayout }
                        .forEach {
                            val et = it.findViewById<EditText>(R.id.etChar)
                            val bottomLine = it.findViewById<View>(R.id.bottomLine)
                            et.setText(userAnswer[index++])
                            if (et.text.toString() == strings[index - 1]) {
                                et.setTextColor(BaseApplication.getThemeColor(R.color.green_light))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.green_light))
                            } else {
                                et.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.red_neutral))
                            }
                        }
                    if (q.correct) {
                        ivSpellRight.setImageResource(R.drawable.ic_hearing_working_right)
                    } else {
                        ivSpellRight.setImageResource(R.drawable.ic_hearing_working_error)
                    }
                } else {
                    bindSpellItemClick(
                        layoutSpellWord,
                        ivSpellRight,
                        adapter,
                        q,
                        answer
                    )
                }
            }
            13 -> {
                //听发音写英文
                layoutSpellWord.visibility = View.VISIBLE
                // Listening spelling type: no written prompt is set, only the blanks and the
                // keyboard.
                tvEn.visibility = View.GONE
                tvCn.visibility = View.GONE
                rcvOption.layoutManager = GridLayoutManager(rcvOption.context, 5)
                if (rcvOption.itemDecorationCount == 0) {
                    rcvOption.addItemDecoration(
                        gridItemDecoration
                    )
                }
                val adapter = SpellOptionAdapter()
                rcvOption.adapter = adapter
                val mutableListOf = q.answer.split("|").toSet().toMutableList()
                while (mutableListOf.size < 11) {
                    val letter = letters.random()
                    if (!mutableListOf.contains(letter)) {
                        mutableListOf.add(letter)
                    }
                }
                val optionList = mutableListOf.map { option ->
                    SpellOption(option)
                }.toMutableList()
                optionList.shuffle()
                optionList.add(SpellOption("删除", 1))
                optionList.add(SpellOption("确定", 2))
                adapter.bindData(true, optionList)
                layoutSpellWord.removeAllViews()
                q.question.indices.forEach {
                    val letter = q.question[it]
                    if ("_" == letter.toString()) {
                        layoutSpellWord.addView(
                            LayoutInflater.from(layoutSpellWord.context)
                                .inflate(
                                    R.layout.item_spell_word_editext,
                                    null,
                                    false
                                )
                        )
                    } else {
                        val view = LayoutInflater.from(layoutSpellWord.context)
                            .inflate(R.layout.item_spell_word_textview, null, false)
                        view.findViewById<TextView>(R.id.tvChar).text = letter.toString()
                        layoutSpellWord.addView(view)
                    }
                }
                if (q.checked) {
                    val userAnswer: List<String> = q.userAnswer.split("|")
                    var index = 0
                    val strings = answer.split("|")
                    layoutSpellWord.children.filter { it is ConstraintLayout }
                        .forEach {
                            val et = it.findViewById<EditText>(R.id.etChar)
                            val bottomLine = it.findViewById<View>(R.id.bottomLine)
                            et.setText(userAnswer[index++])
                            if (et.text.toString() == strings[index - 1]) {
                                et.setTextColor(BaseApplication.getThemeColor(R.color.green_light))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.green_light))
                            } else {
                                et.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.red_neutral))
                            }
                        }
                    if (q.correct) {
                        ivSpellRight.setImageResource(R.drawable.ic_hearing_working_right)
                    } else {
                        ivSpellRight.setImageResource(R.drawable.ic_hearing_working_error)
                    }
                } else {
                    bindSpellItemClick(
                        layoutSpellWord,
                        ivSpellRight,
                        adapter,
                        q,
                        answer
                    )
                }
            }
            // Types 90 and 91 share type 14's layout. Being above 9, they also follow the spelling
            // rules in the state and tips logic.
            14, 90, 91 -> {
                tvMeaning.visibility = View.VISIBLE
                tvMeaning.text=q.meaning.replace("<br>","\n")
                tvMeaning.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20f)
                rcvOption.layoutManager = GridLayoutManager(rcvOption.context, 5)
                if (rcvOption.itemDecorationCount == 0) {
                    rcvOption.addItemDecoration(
                        gridItemDecoration
                    )
                }
                val adapter = SpellOptionAdapter()
                rcvOption.adapter = adapter
                val mutableListOf = q.answer.split("|").toSet().toMutableList()
                while (mutableListOf.size < 11) {
                    val letter = letters.random()
                    if (!mutableListOf.contains(letter)) {
                        mutableListOf.add(letter)
                    }
                }
                val optionList = mutableListOf.map { option ->
                    SpellOption(option)
                }.toMutableList()
                optionList.shuffle()
                optionList.add(SpellOption("删除", 1))
                optionList.add(SpellOption("确定", 2))
                adapter.bindData(true, optionList)
                layoutSpellWord.removeAllViews()
                q.question.indices.forEach {
                    val letter = q.question[it]
                    if ("_" == letter.toString()) {
                        layoutSpellWord.addView(
                            LayoutInflater.from(layoutSpellWord.context)
                                .inflate(
                                    R.layout.item_spell_word_editext,
                                    null,
                                    false
                                )
                        )
                    } else {
                        val view = LayoutInflater.from(layoutSpellWord.context)
                            .inflate(R.layout.item_spell_word_textview, null, false)
                        view.findViewById<TextView>(R.id.tvChar).text = letter.toString()
                        layoutSpellWord.addView(view)
                    }
                }
                if (q.checked) {
                    val userAnswer: List<String> = q.userAnswer.split("|")
                    var index = 0
                    val strings = answer.split("|")
                    layoutSpellWord.children.filter { it is ConstraintLayout }
                        .forEach {
                            val et = it.findViewById<EditText>(R.id.etChar)
                            val bottomLine = it.findViewById<View>(R.id.bottomLine)
                            et.setText(userAnswer[index++])
                            if (et.text.toString() == strings[index - 1]) {
                                et.setTextColor(BaseApplication.getThemeColor(R.color.green_light))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.green_light))
                            } else {
                                et.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                                bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.red_neutral))
                            }
                        }
                    if (q.correct) {
                        ivSpellRight.setImageResource(R.drawable.ic_hearing_working_right)
                    } else {
                        ivSpellRight.setImageResource(R.drawable.ic_hearing_working_error)
                    }
                } else {
                    bindSpellItemClick(
                        layoutSpellWord,
                        ivSpellRight,
                        adapter,
                        q,
                        answer
                    )
                }
            }
        }

    }


    /**
     * Handles keyboard taps for one spelling question. A letter key (type 0) fills the first empty
     * blank in blue. Delete (type 1) clears the last filled blank. Confirm (type 2) builds the
     * "|"-joined answer, grades it and reports it. The blanks are looked up again on every tap
     * from layoutSpellWord's ConstraintLayout children, in order, so they always match the cells
     * currently in the layout.
     */
    private fun bindSpellItemClick(
        layoutSpellWord: FlowLayout,
        ivSpellRight: ImageView,
        adapter: SpellOptionAdapter,
        q: QuestionEntity,
        answer: String
    ) {
        adapter.setOnItemClickListener { _, _, _, position ->
            if (q.checked) {
                return@setOnItemClickListener
            }
            val children: MutableList<View> =
                layoutSpellWord.children.filter { it is ConstraintLayout }.toMutableList()

            val item = adapter.data[position]
            // The tapped key's option_cn text is what goes into the blank. If every blank is
            // already filled, the tap does nothing.
            if (item.type == 0) {//填充
                val list = ArrayList<View>()
                children.forEach { view ->
                    val et = view.findViewById<EditText>(R.id.etChar)
                    if (TextUtils.isEmpty(et.text)) {
                        list += view
                    }
                }
                if (list.isNotEmpty()) {
                    val view = list.first()
                    val et = view.findViewById<EditText>(R.id.etChar)
                    val bottomLine = view.findViewById<View>(R.id.bottomLine)
                    et.setText(item.option_cn)
                    et.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
                    bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.blue_neutral))
                }
            } else if (item.type == 1) {//删除
                //撤销上一步
                var list = ArrayList<View>()
                children.forEach { view ->
                    val et = view.findViewById<EditText>(R.id.etChar)
                    if (!TextUtils.isEmpty(et.text)) {
                        list += view
                    }
                }
                if (list.isNotEmpty()) {
                    val view = list.last()
                    val et = view.findViewById<EditText>(R.id.etChar)
                    val bottomLine = view.findViewById<View>(R.id.bottomLine)
                    et.setText("")
                    et.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                    bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                }
            } else if (item.type == 2) {//确定
                // Blank texts are joined with "|" between them and none after the last, matching
                // the answer's token format. For example, blanks "p" and "l" give "p|l".
                val strings = answer.split("|")
                val sb = StringBuffer()
                var index = 0
                children.forEach {
                    val et = it.findViewById<EditText>(R.id.etChar)
                    sb.append(et.text.toString())
                    if (index < children.size - 1)
                        sb.append("|")
                    index++
                }
                // userAnswer is stored before the completeness check, so it holds the partial
                // input even when the toast returns early.
                q.userAnswer = sb.toString()
                // A length check stands in for "all blanks filled". With answer "p|l" (length 3),
                // an empty second blank gives "p|" (length 2) and shows the toast.
                if (q.userAnswer.length != q.answer.length) {
                    ToastUtils.showShortToast("没做完呢")
                    return@setOnItemClickListener
                }
                index=0
                children.forEach {
                    val et = it.findViewById<EditText>(R.id.etChar)
                    val bottomLine = it.findViewById<View>(R.id.bottomLine)
                    // Each blank is compared with the answer token at the same index, giving
                    // per-letter green or red feedback independent of overall correctness.
                    if (et.text.toString() == strings[index++]) {
                        et.setTextColor(BaseApplication.getThemeColor(R.color.green_light))
                        bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.green_light))
                    } else {
                        et.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral))
                        bottomLine.setBackgroundColor(BaseApplication.getThemeColor(R.color.red_neutral))
                    }
                }

                // The whole question counts as correct only when the joined string equals q.answer
                // exactly.
                q.correct = q.userAnswer == q.answer
                ivSpellRight.visibility=View.VISIBLE
                if (q.correct) {
                    ivSpellRight.setImageResource(R.drawable.ic_hearing_working_right)
                } else {
                    ivSpellRight.setImageResource(R.drawable.ic_hearing_working_error)
                }
                // Reported directly, without the delayed post the choice handlers use.
                onQuestionAnswered?.questionAnswered(q)
            }

        }
    }


    /**
     * Handles taps on text options. q.answer must start with an uppercase letter whose distance
     * from 'A' is an index into adapter.data: answer "C" means index 2. A correct tap sets that
     * option's status to 1 and q.correct to true. A wrong tap sets the tapped option to 2 and the
     * correct one to 1, leaving q.correct unchanged.
     */
    private fun bindItemClick(adapter: SelectOptionAdapter, q: QuestionEntity, answer: String) {
        adapter.setOnItemClickListener { _, _, _, position ->
            if (q.checked) {
                //回顾
                return@setOnItemClickListener
            }
            //正确答案
            if (position == answer[0].code - 'A'.code) {
                //选择正确
                (adapter.data[position] as Option).status = 1
                q.correct = true
            } else {
                //选择错误
                (adapter.data[position] as Option).status = 2
                //正确答案
                (adapter.data[answer[0].code - 'A'.code] as Option).status = 1
            }
            // The list refresh and the listener call run on the main looper 10 ms later, after the
            // click handler has returned, not inside it.
            Handler(Looper.getMainLooper()).postDelayed({
                adapter.notifyDataSetChanged()
                onQuestionAnswered?.questionAnswered(q)
            }, 10)
        }
    }


    /**
     * Same grading as the text-option overload, for the picture grid of type 8; the letter in
     * answer[0] again maps to a zero-based index into adapter.data.
     */
    private fun bindItemClick(
        adapter: SelectPicOptionAdapter,
        q: QuestionEntity,
        answer: String
    ) {
        adapter.setOnItemClickListener { _, _, _, position ->
            if (q.checked) {
                //回顾
                return@setOnItemClickListener
            }
            //正确答案
            if (position == answer[0].code - 'A'.code) {
                //选择正确
                (adapter.data[position] as Option).status = 1
                q.correct = true
            } else {
                //选择错误
                (adapter.data[position] as Option).status = 2
                //正确答案
                (adapter.data[answer[0].code - 'A'.code] as Option).status = 1
            }

            // Redraws the status colours and reports the question after the same 10 ms post as the
            // text-option handler.
            Handler(Looper.getMainLooper()).postDelayed({
                adapter.notifyDataSetChanged()
                onQuestionAnswered?.questionAnswered(q)
            }, 10)

        }
    }

    /**
     * Single-method callback, so a Kotlin lambda can be assigned to onQuestionAnswered.
     */
    fun interface OnQuestionAnsweredListener {
        fun questionAnswered(q: QuestionEntity)
    }

    /**
     * Every item, whatever its question type, inflates this one layout; onBindHolder hides the
     * parts a type does not use.
     */
    override fun bindView(viewtype: Int): Int {
        return R.layout.frag_recite_word_practice
    }
}
