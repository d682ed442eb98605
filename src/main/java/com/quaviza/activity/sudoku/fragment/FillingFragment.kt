/*
 * Turns an English sentence into a fill-in-the-blank exercise, with one input box laid over each
 * selected word, and records the learner's answers. Words come back from an asynchronous split of
 * content.en and are filtered by difficulty into currentWords; initData then marks each one with a
 * span that reserves space in the text. When a span is first drawn, it creates and positions that
 * word's FillEditText in flContent, so boxes exist only after layout. Text watchers colour each
 * letter, move focus to the next empty box and submit through isFill(true) once every box is
 * filled. Submitting scores the answers into content and, inside ArticleFillingActivity, saves
 * them and turns the page.
 */
package com.quaviza.activity.sudoku.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quaviza.activity.course.c2.NineWord
import com.quaviza.activity.sudoku.ArticleFillingActivity
import com.quaviza.activity.sudoku.entity.FillingDbManager
import com.quaviza.activity.sudoku.entity.SudokuEntity
import com.quaviza.entity.Content
import com.quaviza.entity.WordEntity
import com.quaviza.fragment.BaseFragment
import com.quaviza.observa.SimpleSubscriber
import com.quaviza.utils.StringUtils
import com.quaviza.utils.SystemUtils
import com.quaviza.widget.PopupTextView
import com.velviria.R
import com.velviria.databinding.FragmentArticleFillingBinding
import com.evbedor.lib.utils.DensityUtil
import com.evbedor.lib.widget.FillEditText

import kotlin.math.min

open class FillingFragment : BaseFragment(), View.OnClickListener {
    private var _binding: FragmentArticleFillingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * which is why several methods check _binding first.
     */
    private val binding get() = _binding!!
    /**
     * Screen width and the dp3, dp1 and edit-size values below are pixel sizes computed once in
     * onCreate and reused by the spans and the hint popup.
     */
    private var widthPixels = 0
    private var dp3 = 0
    private var dp1 = 0
    private var editHeight = 0
    private var editTextSize = 0
    private var colorGreen = 0
    private var colorRed = 0
    private var _wordHelp: PopupTextView? = null
    var popupWindow: PopupWindow? = null
    private var _baseWords: List<NineWord>? = null
    private var currentWords: ArrayList<NineWord>? = null
    /**
     * One slot per entry in currentWords, in the same order; a slot stays null until its span is
     * drawn, and the slot index is also the box's view id.
     */
    lateinit var editTexts: Array<FillEditText?>

    private lateinit var content: Content
    /**
     * 1 keeps every word as a blank; any other value drops words shorter than four letters.
     */
    private var difficulty = 1
    private var showCn = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be built through newInstance with a non-null Content, otherwise this
        // throws.
        content = arguments?.getParcelable<Content>(KEY_content)!!
        widthPixels = resources.displayMetrics.widthPixels
        colorGreen = ContextCompat.getColor(requireContext(), R.color.green_dark)
        colorRed = ContextCompat.getColor(requireContext(), R.color.red_neutral)
        dp3 = DensityUtil.dip2px(this, 3f)
        dp1 = DensityUtil.dip2px(this, 1f)
        editHeight = DensityUtil.dip2px(this, 32f)
        editTextSize = DensityUtil.dip2px(this, 18f)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentArticleFillingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = requireContext()
        // A Content that already has a result was submitted earlier, so its stored difficulty wins
        // over the activity's current setting.
        difficulty = if (content.result != null)
            content.difficulty
        else
            (context as? ArticleFillingActivity)?.difficulty ?: 1

        showCn = (context as? ArticleFillingActivity)?.showCn ?: 1
        // Any touch on the background hides the keyboard, and a lift also tries to submit;
        // returning false leaves the touch unconsumed.
        binding.root.setOnTouchListener { _, event ->
            SystemUtils.hideSoftKeyBoard(activity)
            if (event.action == MotionEvent.ACTION_UP) {
                onClick(binding.root)
            }
            return@setOnTouchListener false
        }
        // The split is asynchronous, so the view may be gone by the time it arrives; the words are
        // kept regardless so a later rebuild can use them.
        StringUtils.getSplitWordsByFilling(content.en, object : SimpleSubscriber<List<NineWord>>() {
            override fun onNext(baseWords: List<NineWord>?) {
                _baseWords = baseWords
                if (_binding == null) return
                updateCurrentWords()
                initData()
                binding.contentCn.text = content.cn
                binding.contentCn.visibility = if (showCn == 1) View.VISIBLE else View.GONE
            }
        })

    }

    /**
     * Rebuilds the blank list in place from _baseWords. For example, at difficulty 2 "the" (3
     * letters) is skipped while "about" (5) is kept. Old boxes are removed so the next draw
     * creates new ones.
     */
    private fun updateCurrentWords() {
        _baseWords?.let { list ->
            if (currentWords == null) {
                currentWords = ArrayList()
            } else {
                currentWords!!.clear()
            }
            for (i in list.indices) {
                val word = list[i]
                if (difficulty != 1 && word.en.length < 4) continue
                currentWords!!.add(word)
            }
            binding.flContent.removeAllViews()
        }
    }

    /**
     * Resets every box slot to null and attaches one span per blank over its start..end range; the
     * spans create the boxes when the TextView draws them.
     */
    private fun initData() {
        val words = currentWords ?: return
        editTexts = arrayOfNulls(words.size)
        val view: TextView = binding.contentEn
        val string = SpannableString(content.en)
        val result = content.result
        for (i in words.indices) {
            val word = words[i]
            var s: String? = ""
            // Saved answers are matched to blanks by position, so a shorter result list leaves the
            // remaining blanks empty.
            if (result != null && result.size > i) {
                s = result[i].value
            }
            string.setSpan(
                DrawBackGroundSpan(activity, i, word.en, s),
                word.start,
                word.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        view.text = string
    }

    /**
     * Syncs difficulty and the translation toggle with the activity, then, for an unsubmitted
     * sentence, focuses the first enabled box and opens the keyboard.
     */
    override fun onResume() {
        super.onResume()
        val context = requireContext()
        val isAct = context is ArticleFillingActivity
        updateDifficulty(if (isAct) (context as ArticleFillingActivity).difficulty else difficulty)
        updateShowCn(if (isAct) (context as ArticleFillingActivity).showCn else 1)
        var isFocus: EditText? = null
        if (content.result == null) {
            if (::editTexts.isInitialized) {
                for (editText in editTexts) {
                    if (editText?.isEnabled == true) {
                        editText.requestFocus()
                        isFocus = editText
                        break
                    }
                }
            }
            if (isFocus != null) {
                SystemUtils.showSoftKeyBoard(activity, isFocus)
            } else {
                SystemUtils.showSoftKeyBoard(activity)
            }
        }
    }

    /**
     * True when there are no blanks at all, either before the words arrive or because filtering
     * left none.
     */
    open fun isNotFill(): Boolean = currentWords.isNullOrEmpty()

    fun updateShowCn(show: Int) {
        if(_binding == null) return
        showCn = show
        binding.contentCn.visibility = if (showCn == 1) View.VISIBLE else View.GONE
    }

    /**
     * A repeat of the current value does nothing. For a submitted sentence the boxes are not
     * rebuilt and the saved difficulty is kept.
     */
    fun updateDifficulty(difficulty: Int) {
        if(_binding == null) return
        if (this.difficulty == difficulty) return
        if (content.result != null) {
            //已经提交
            this.difficulty = content.difficulty
        } else {
            this.difficulty = difficulty
            updateCurrentWords()
            initData()
        }
    }

    /**
     * Any message dismisses the hint popup; helpPass posts what=100 with a delay so the hint hides
     * on its own.
     */
    val handle = Handler { popupWindow?.dismiss(); true }

    /**
     * Shows the focused box's answer, taken from its tag, in a popup above that box. The popup is
     * built once and reused.
     */
    open fun helpPass() {
        if(_binding == null) return
        if (popupWindow == null) {
            _wordHelp =
                LayoutInflater.from(activity).inflate(R.layout.item_popup_word, binding.root as ViewGroup,
                    false) as PopupTextView
            popupWindow = PopupWindow(_wordHelp, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            popupWindow!!.isFocusable = false
            popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow!!.isOutsideTouchable = true
            popupWindow!!.animationStyle = R.style.PopupAnimation
        }
        val actView = requireActivity().currentFocus ?: return
        val helpWordView = _wordHelp ?: return
        val word = actView.tag as String
        if (TextUtils.isEmpty(word)) return
        helpWordView.setXOffset(0)
        helpWordView.text = word
        // Measuring with (0, 0) asks for the view's natural size with no limits, so the text width
        // decides the popup size.
        helpWordView.measure(0, 0)
        val itemWidth = helpWordView.measuredWidth
        val itemHeight = helpWordView.measuredHeight
        // Centres the popup over the box; the value is negative when the hint is wider than the
        // box.
        val xOffset = (actView.width - itemWidth) / 2
        try {
            val heightOffset: Int
            // A hint wider than the screen fills the width and wraps. Integer division counts
            // whole screen widths, so with a 2100px hint on a 1080px screen the popup is raised by
            // one extra line height (itemHeight minus 11dp).
            if (itemWidth > widthPixels) {
                popupWindow!!.width = ViewGroup.LayoutParams.MATCH_PARENT
                heightOffset =
                    itemWidth / widthPixels * (itemHeight - DensityUtil.dip2px(activity, 11f))
            } else {
                popupWindow!!.width = ViewGroup.LayoutParams.WRAP_CONTENT
                heightOffset = 0
            }
            // showAsDropDown anchors below the view, so the negative y offset lifts the popup
            // above the box by the box height, the popup height and any wrap offset.
            popupWindow!!.showAsDropDown(
                actView, xOffset,
                -actView.height - itemHeight - heightOffset
            )
            // Cancelling the pending dismiss first means each new hint gets a full three seconds.
            handle.removeMessages(100)
            val message = handle.obtainMessage()
            message.what = 100
            handle.sendMessageDelayed(message, 3000)
            val location = IntArray(2)
            actView.getLocationInWindow(location)
            // After showing, the popup text is shifted by how far the box centre or the popup
            // edges lie from the screen, using the box's position in the window.
            if (heightOffset > 0) {
                helpWordView.setXOffsetAndPostInvalidate(-widthPixels / 2 + (location[0] + actView.width / 2))
            } else if (location[0] + xOffset < 0) {
                helpWordView.setXOffsetAndPostInvalidate(location[0] + xOffset)
            } else if (location[0] + xOffset + itemWidth > widthPixels) {
                helpWordView.setXOffsetAndPostInvalidate(location[0] + xOffset + itemWidth - widthPixels)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Does nothing unless resumed. A submitted sentence only hides the keyboard; otherwise the
     * first enabled box takes focus.
     */
    fun requestFirstFocus() {
        if(isResumed) {
            val length = editTexts.size
            if (length == 0) return
            var isFocus: EditText? = null
            if (content.result != null) {
                hideSoftKeyboard()
                return
            }
            for (editText in editTexts) {
                if (editText?.isEnabled == true) {
                    editText.requestFocus()
                    isFocus = editText
                    break
                }
            }
            if (isFocus != null) {
                SystemUtils.showSoftKeyBoard(activity, isFocus)
            } else {
                SystemUtils.showSoftKeyBoard(activity)
            }
        }
    }

    private fun hideSoftKeyboard() {
        if(!isResumed) return
        val activity = activity
        if (activity != null) {
            SystemUtils.hideSoftKeyBoard(activity)
        }
    }

    /**
     * Returns true only if every slot holds a box with text; a slot not yet drawn counts as empty.
     * With isSaveToDb it also scores, locks every box and hides the keyboard.
     */
    fun isFill(isSaveToDb: Boolean): Boolean {
        if (!::editTexts.isInitialized) return false
        var isFull = true
        for (editText in editTexts) {
            if (editText == null || TextUtils.isEmpty(editText.text)) {
                isFull = false
                break
            }
        }
        if (isFull && isSaveToDb) {
            commitResult()
            clearEditFocusable()
            hideSoftKeyboard()
        }
        return isFull
    }

    /**
     * Locks each box against focus, which also switches its background from the orange underline
     * to transparent.
     */
    private fun clearEditFocusable() {
        for (editText in editTexts) {
            if (editText != null) {
                editText.isFocusable = false
                editText.isFocusableInTouchMode = false
                editText.clearFocus()
                editText.setBackgroundResource(getFocusableResource(editText))
            }
        }
    }


    /**
     * Scoring is skipped while the fragment is not resumed, though isFill still locks the boxes.
     */
    private fun commitResult() {
        if(isResumed) calculateCorrectNum()
    }


    /**
     * Counts exact matches between each box's text and its tag, builds one WordEntity per box,
     * writes the totals into content and, inside ArticleFillingActivity, saves a SudokuEntity and
     * moves to the next page. The return value is a whole-number percentage.
     */
    open fun calculateCorrectNum(): Int {
        if(_binding == null) return 0
        val editArray = editTexts
        val editArrayLen = editArray.size
        var score = 0
        for (editText in editArray) {
            if (editText != null && !TextUtils.isEmpty(editText.text) &&
                TextUtils.equals(editText.text.toString(), editText.tag.toString())
            ) {
                score++
            }
        }

        val results = ArrayList<WordEntity>()
        for (editText in editArray) {
            if (editText == null) continue
            val wordEntity = WordEntity()
            wordEntity.setIs_join(true)
            wordEntity.setEn(editText.tag.toString())
            wordEntity.setValue(if (TextUtils.isEmpty(editText.text)) "" else editText.text.toString())
            var wordInfo: NineWord? = null
            try {
                // A box's id is its index, which picks its NineWord for the start and end
                // positions.
                wordInfo = currentWords?.get(editText.id)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (wordInfo != null) {
                wordEntity.setStart(wordInfo.start)
                wordEntity.setEnd(wordInfo.end)
            }
            if (!TextUtils.isEmpty(editText.text)) {
                if (TextUtils.equals(editText.text.toString(), editText.tag.toString())) {
                    wordEntity.setScore(100)
                    // A correct answer is stored as the answer text itself.
                    wordEntity.value = editText.tag.toString()
                } else {
                    wordEntity.setScore(0)
                }
            } else {
                wordEntity.setScore(0)
            }
            results.add(wordEntity)
        }
        if (results.isEmpty()) {
            return 0
        }
        // Integer percentage: 3 correct out of 4 boxes gives 300 / 4 = 75.
        val scoreF = score * 100 / results.size
        content.score1 = scoreF
        content.correct = score
        content.wordNum = editArrayLen
        content.result = results


        val activity = requireActivity()
        if (activity is ArticleFillingActivity) {
            val manager = FillingDbManager.getInstance()
            val sudokuEntity = SudokuEntity()
            sudokuEntity.catId = activity.channel.catid
            sudokuEntity.articleId = activity.channel.news_id
            sudokuEntity.position = content.rownum
            sudokuEntity.result = results
            sudokuEntity.difficulty = difficulty
            sudokuEntity.correct = score
            sudokuEntity.wordNum = editArrayLen
            manager.saveSentence(sudokuEntity)

            activity.nextPager()
        }
        return scoreF
    }

    /**
     * Starting from the box after the current one, visits every other box once, wrapping around,
     * and focuses the first empty one. With 4 boxes and the current at index 1, it checks 2, 3,
     * then 0. Returns false if none is empty, or at once when there is a single box.
     */
    private fun getNextView(currentText: EditText): Boolean {
        var nextIndex = currentText.nextFocusForwardId
        if (nextIndex < 0 || nextIndex >= editTexts.size) return false

        // size - 2 past the start gives size - 1 steps, which covers every box except the current
        // one.
        val maxIndex = nextIndex + editTexts.size - 2
        loop@ while (nextIndex <= maxIndex) {
            val editText = editTexts[nextIndex % editTexts.size]
            when {
                editText != null && TextUtils.isEmpty(editText.text) -> {
                    editText.requestFocus()
                    return true
                }
                nextIndex == maxIndex -> {
                    break@loop
                }
                else -> {
                }
            }
            nextIndex++
        }
        return false
    }

    /**
     * Focusable boxes get the orange underline and locked boxes a transparent background; callers
     * change focusability first, then call this.
     */
    private fun getFocusableResource(v: View?): Int {
        return if (v != null && v.isFocusable) {
            R.drawable.bg_word_bottom_line_orange
        } else R.drawable.transparent
    }

    fun equalsStr(str1: String?, str2: String?): Boolean {
        return TextUtils.equals(str1, str2)
    }

    fun equalsChs(word: Char, word1: Char): Boolean {
        return word == word1
    }

    /**
     * Tapping the background submits only when every box is filled.
     */
    override fun onClick(v: View?) {
        if (v == binding.root) {
            //点击空白
            isFill(true)
        }
    }

    /**
     * Checks each change to one box against the answer held in its tag.
     */
    inner class MyTextWatcher(var editText: FillEditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            timelyCheck(s)
            checkNext(s, start)
        }

        /**
         * Typing a space moves to the next empty box, unless the answer itself contains a space.
         */
        private fun checkNext(s: CharSequence, start: Int) {
            try {
                if (!TextUtils.isEmpty(s) && s.length > start && !editText.tag.toString()
                        .contains(" ")
                ) {
                    if (s[start] == ' ') {
                        getNextView(editText)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * A box whose length reaches the answer length moves focus on, unless all boxes are full.
         * An exact match recolours the whole text, submits when it was the last empty box, and
         * locks the box. Otherwise each typed letter is coloured green or red by position.
         */
        private fun timelyCheck(s: CharSequence) {
            if (TextUtils.isEmpty(s)) return
            val text: SpannableStringBuilder = editText.text as SpannableStringBuilder? ?: SpannableStringBuilder(s)
            val str = editText.tag.toString()
            if (editText.isEnabled && str.length == s.length && !isFill(false)) {
                getNextView(editText)
            }
            if (equalsStr(s.toString(), str)) {
                val foregroundColorSpan = ForegroundColorSpan(-0xf38df5)
                // Older colour spans are removed first so only the full-match colour remains.
                val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
                for (span in spans) {
                    text.removeSpan(span)
                }
                text.setSpan(foregroundColorSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (editText.isEnabled && !getNextView(editText)) {
                    onClick(binding.root)
                }
                editText.isFocusable = false
                editText.isFocusableInTouchMode = false
                editText.clearFocus()
                editText.setBackgroundResource(getFocusableResource(editText))
            } else {
                for (i in 0 until min(str.length, s.length)) {
                    val foregroundColorSpan: ForegroundColorSpan =
                        if (equalsChs(str[i], s[i])) ForegroundColorSpan(colorGreen) else ForegroundColorSpan(colorRed)
                    text.setSpan(foregroundColorSpan, i, i + 1, 0)
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Reserves room in the sentence for one blank and lazily creates its input box when first
     * drawn; index links the span to its slot in editTexts and to its NineWord.
     */
    inner class DrawBackGroundSpan(
        private val context: Context?,
        private val index: Int, private val answer: String, private val userAnswer: String?
    ) : ReplacementSpan(), View.OnFocusChangeListener {
        private var mWidth = 0
        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // A saved answer sizes the gap to its own width; an empty blank uses the answer width
            // plus 3dp padding on each side.
            mWidth = if (!TextUtils.isEmpty(userAnswer)) {
                paint.measureText(userAnswer).toInt()
            } else {
                paint.measureText(answer).toInt() + 2 * dp3
            }
            // Forces the line to exactly editHeight, shifted up by a quarter of the font height.
            // With editHeight 96 and a font height of 40, ascent is -58 and descent 38, which
            // totals 96.
            if (fm != null) {
                val pfm = paint.fontMetricsInt
                val offset = pfm.bottom - pfm.top
                fm.ascent = -(editHeight / 2 + offset / 4)
                fm.top = fm.ascent
                fm.bottom = editHeight / 2 - offset / 4
                fm.descent = fm.bottom
            }
            return mWidth
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val pfm = paint.fontMetricsInt
            val transX = x
            val transY = y + (pfm.descent + pfm.ascent - editHeight) / 2
            canvas.save()
            canvas.translate(transX, transY.toFloat())
            canvas.restore()
            // Each box is created only once; later redraws skip this block, so its position is
            // fixed at the first layout.
            if (editTexts[index] == null) {
                val editText = inflateEditText(answer, index)
                // Forward and left focus ids are neighbouring indices that wrap, so box 0's left
                // neighbour is the last box.
                editText.nextFocusForwardId = (index + 1) % editTexts.size
                editText.nextFocusLeftId = (if (index > 0) index else editTexts.size) - 1
                // Input can never be longer than the answer.
                editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(answer.length))
                editTexts[index] = editText
                // Uses the width from getSize, which Android calls before draw, and places the box
                // at the span's x and line top plus 1dp.
                val layoutParams = FrameLayout.LayoutParams(mWidth, editHeight)
                layoutParams.leftMargin = transX.toInt()
                layoutParams.topMargin = top + dp1
                binding.flContent.addView(editText, layoutParams)
                editText.isEnabled = true
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                // Clears the answer that inflateEditText put in the text; this happens before the
                // watcher is attached, so no check runs.
                editText.setText("")
                editText.onFocusChangeListener = this
                editText.setOnKeyListener(object : View.OnKeyListener {
                    var goLast = false
                    override fun onKey(
                        v: View?,
                        keyCode: Int,
                        event: KeyEvent?
                    ): Boolean {
                        // Whether the box was already empty is recorded on key down, so a delete
                        // that empties the box does not also jump back on key up.
                        if (keyCode == KeyEvent.KEYCODE_DEL && v is EditText) {
                            val action = event!!.action
                            if (action == KeyEvent.ACTION_DOWN) {
                                goLast = TextUtils.isEmpty(v.text)
                            } else if (action == KeyEvent.ACTION_UP) {
                                if (goLast) {
                                    getLastView(editText)
                                }
                            }
                        }
                        return false
                    }

                    private fun getLastView(editText: EditText) {
                        // The previous box is found by its child position in flContent, using the
                        // left-neighbour index.
                        val lastView = binding.flContent.getChildAt(editText.nextFocusLeftId) as EditText
                        // Locked boxes are skipped by walking further back.
                        if (lastView.isFocusable) {
                            lastView.requestFocus()
                            val s = lastView.text.toString()
                            val isEmpty = TextUtils.isEmpty(s)
                            if (!isEmpty) {
                                // Jumping back also deletes the previous box's last letter, then
                                // puts the cursor at the end.
                                val _s = s.substring(0, s.length - 1)
                                lastView.setText(_s)
                            }
                            lastView.setSelection(
                                if (!TextUtils.isEmpty(lastView.getText())) lastView.getText().length else 0
                            )
                        } else {
                            getLastView(lastView)
                        }
                    }
                })
                // The keyboard's Next action moves to the next empty box; if none is left, it
                // tries to submit and lets the default action run.
                editText.setOnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        val done = getNextView(v as EditText)
                        return@setOnEditorActionListener if (done) {
                            true
                        } else {
                            isFill(true)
                            false
                        }
                    }
                    return@setOnEditorActionListener false
                }
                editText.addTextChangedListener(MyTextWatcher(editText))
                // A saved answer is shown read-only; it is locked before it is set, so the
                // watcher only colours it and neither moves on nor submits.
                if (!TextUtils.isEmpty(userAnswer)) {
                    editText.isEnabled = false
                    editText.setText(userAnswer)
                    editText.isFocusable = false
                    editText.isFocusableInTouchMode = false
                    editText.setBackgroundResource(getFocusableResource(editText))
                } else {
                    editText.setBackgroundResource(getFocusableResource(editText))
                    // When the last box is created, focus goes to the first enabled box.
                    if(index >= editTexts.size - 1) { //最后一个
                        requestFirstFocus()
                    }
                }
            }
        }

        /**
         * The box keeps the answer in its tag and uses the index as its view id.
         */
        private fun inflateEditText(word: String, index: Int): FillEditText {
            val view = View.inflate(context, R.layout.item_article_filling, null)
            val editText = view as FillEditText
            editText.setTextWatcherType(MyTextWatcher::class.java)
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize.toFloat())
            editText.id = index
            editText.setText(word)
            editText.tag = word
            return editText
        }

        override fun onFocusChange(v: View, hasFocus: Boolean) {
        }

        /**
         * Left empty so the covered word's paint is not altered.
         */
        override fun updateDrawState(tp: TextPaint) {
        }
    }

    companion object {

        private const val KEY_content = "content"
        /**
         * The content is passed as a Parcelable argument and read back in onCreate.
         */
        fun newInstance(content: Content?): FillingFragment {
            val bundle = Bundle()
            bundle.putParcelable(KEY_content, content)
            val fragment = FillingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
