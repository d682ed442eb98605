/*
 * Runs a word-ordering exercise for one sentence: the sentence in `content.en` is split
 * asynchronously into NineWord items, and the user taps grid tiles in the order the words appear.
 * After the split arrives, initData calls displayWords to choose the words to ask and fill the
 * grid, then prepareInputEdit to replay any saved answers, then binds the grid. Each tap is
 * checked against `topicWords[topicIndex]`; a correct tap advances the index and refills the tile,
 * and a wrong tap marks it red. After the last word, calculateCorrectNum writes the score into
 * `content`, saves it and moves the activity to the next page. onResume can rebuild all of this
 * state through updateDifficulty.
 */
package com.quaviza.activity.sudoku.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.quaviza.activity.course.c2.NineWord
import com.quaviza.activity.sudoku.ArticleSudokuActivity
import com.quaviza.activity.sudoku.adapter.SudokuAdapter
import com.quaviza.activity.sudoku.entity.SudokuDbManager
import com.quaviza.activity.sudoku.entity.SudokuEntity
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.entity.Content
import com.quaviza.entity.WordEntity
import com.quaviza.fragment.BaseFragment
import com.quaviza.observa.SimpleSubscriber
import com.quaviza.utils.AnimationUtilsJK
import com.quaviza.utils.RandomUtil
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.StringUtils
import com.velviria.R
import com.velviria.databinding.FragmentSudokuBinding
import java.util.Collections

class SudokuFragment : BaseFragment() {

    private var _binding: FragmentSudokuBinding? = null
    private val binding: FragmentSudokuBinding
        get() = _binding!!

    /**
     * Last split result, kept so updateDifficulty can rebuild the exercise without splitting
     * again.
     */
    var _baseWords: List<NineWord>? = null
    private var sudokuAdapter: SudokuAdapter? = null
    private var content: Content? = null

    /**
     * Index into topicWords of the word that must be tapped next; it is not incremented past the
     * last word.
     */
    private var topicIndex = 0
    /**
     * False when displayWords kept no words; copied into `content.is_join`.
     */
    private var mSentenceLegal = true
    /**
     * Words to be tapped, in sentence order.
     */
    private val topicWords = arrayListOf<NineWord>()
    /**
     * Tiles currently in the grid, at most nine; a used tile becomes "" when nothing is left to
     * refill it, so the other tiles keep their positions.
     */
    private val answerWords = arrayListOf<String>()
    /**
     * Queue of words that did not fit in the grid; its head refills each tile cleared by a correct
     * tap.
     */
    private val answerWords2 = arrayListOf<String>()

    /**
     * Wrong taps since the last correct one; reaching errorCountLevel reshuffles the grid.
     */
    private var errorCount: Int = 0
    /**
     * Grid position of the tile last marked red, or -1; if it is not -1 when the word is finally
     * tapped correctly, that word scores 0.
     */
    private var errorIndex = -1

    /**
     * Difficulty 0 asks only words of four or more characters when there are more than two of
     * them; any other value asks all non-empty words.
     */
    private var difficulty = 1
    private var showCn = 1

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            content = arguments.getParcelable(KEY_content)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // `_binding` is cleared in onDestroyView, so the async callback and the public update
        // methods check it before touching views.
        _binding = FragmentSudokuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        sudokuAdapter = SudokuAdapter(false)
        binding.apply {
            recyclerView.adapter = sudokuAdapter
            contentEn.setTextColor(context.getColor(R.color.skin_text_color_1))
            contentCn.setTextColor(context.getColor(R.color.skin_text_color_common))
        }
        sudokuAdapter!!.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(recyclerAdapter: BaseRecyclerAdapter<*>?, holder: BaseRecyclerAdapter.ViewHolder?, view: View?, position: Int) {
                // Ignores taps after the last word is answered and taps on positions outside the
                // grid list.
                if (topicWords.size > topicIndex && position >= 0 && position < answerWords.size) {
                    val sudokuAdapter = if (sudokuAdapter != null) sudokuAdapter!! else recyclerAdapter as SudokuAdapter
                    val tv_item = holder!!.obtainView(R.id.sudoku_item) as TextView
                    val baseWord = topicWords[topicIndex]
                    val s = answerWords[position]
                    // Before the new tap is judged, the previously red tile is painted back to
                    // blue; if that tile has become empty, the error mark is dropped instead.
                    if (errorIndex != -1) {
                        val errorView = binding.recyclerView.getChildAt(errorIndex)
                        if (errorView != null) {
                            val errorItem = errorView.findViewById<TextView>(R.id.sudoku_item)
                            if (!TextUtils.isEmpty(errorItem.text)) {
                                ViewCompat.setBackgroundTintList(errorItem, sudokuAdapter.colorBlue)
                                errorItem.setTextColor(sudokuAdapter.colorText1)
                            } else {
                                errorIndex = -1
                            }
                        }
                    }
                    if (TextUtils.equals(s, baseWord.en)) {
                        baseWord.showType = 2
                        // A correct tile is refilled from the queue head, or else emptied and made
                        // transparent in place, so grid positions stay stable.
                        answerWords.removeAt(position)
                        if (answerWords2.isEmpty()) {
                            answerWords.add(position, "")
                            ViewCompat.setBackgroundTintList(tv_item, sudokuAdapter.transparentColor)
                            tv_item.setTextColor(sudokuAdapter.transparentColor)
                            tv_item.text = ""
                        } else {
                            answerWords.add(position, answerWords2.removeAt(0))
                            tv_item.text = answerWords[position]
                            AnimationUtilsJK.startAnimation(context, R.anim.small_2_big, tv_item, 0)
                        }
                        this@SudokuFragment.sudokuAdapter?.updateItem(position, answerWords[position])
                        // Full marks only if no tile is still marked wrong for this word.
                        if (errorIndex == -1) {
                            baseWord.score = 100
                        } else {
                            errorIndex = -1
                            baseWord.score = 0
                        }
                        // On the last word the grid is hidden, the translation is shown and the
                        // result is scored and saved.
                        if (topicIndex == topicWords.size - 1) {
                            binding.contentCn.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.INVISIBLE
                            calculateCorrectNum()
                        } else {
                            topicIndex++
                            if (topicWords.size > topicIndex) {
                                topicWords[topicIndex].showType = 1
                            }
                        }
                        errorCount = 0
                    } else {
                        // Taps on emptied tiles are ignored and do not count as errors.
                        if (!TextUtils.isEmpty(tv_item.text)) {
                            errorCount++
                            ViewCompat.setBackgroundTintList(tv_item, sudokuAdapter.colorRed)
                            tv_item.setTextColor(sudokuAdapter.whiteColor)
                            errorIndex = position
                            // On the third wrong tap in a row only the visible grid is reshuffled.
                            // errorIndex follows the tapped word to its new position, for example
                            // from 2 to 7, so the next tap restores the right tile.
                            if (errorCount >= errorCountLevel) {
                                errorCount = 0
                                shuffle(false)
                                errorIndex = answerWords.indexOf(s)
                                sudokuAdapter.bindData(true, answerWords)
                            }
                        }
                    }
                    // Redraws the sentence with spans driven by each topic word's showType and
                    // score.
                    val activity = requireActivity()
                    if (activity is ArticleSudokuActivity) {
                        val result1 = content!!.en + " "
                        val spannable = SpannableUtils.getMackTextSpannable(result1, topicWords, activity.currentPaint, activity.strokePaint)
                        binding.contentEn.text = spannable
                    }
                }
            }
        })
        // Long press opens the word dialog for that tile's item.
        sudokuAdapter!!.setOnItemLongClickListener { adapter: BaseRecyclerAdapter<*>?, holder: BaseRecyclerAdapter.ViewHolder?, view: View?, position: Int ->
            val item = sudokuAdapter!!.getItem(position)
            if (item != null) ExtractWordDialog(context).builder()
                .show(item, true)
        }
        val context = requireContext()
        // A saved result keeps its own difficulty; otherwise the activity's setting is used, or 1.
        difficulty = if (content?.result != null) content!!.difficulty else if (context is ArticleSudokuActivity) context.difficulty else 1
        showCn = if (context is ArticleSudokuActivity) context.showCn else 1
        StringUtils.getSplitWordsByJiuGong(content!!.en, object : SimpleSubscriber<List<NineWord>?>() {
            public override fun onNext(baseWords: List<NineWord>?) {
                // Stored before the binding check so the words stay available for a later rebuild.
                _baseWords = baseWords
                if (_binding == null) return
                initData()
                binding.contentCn.text = content?.cn
                binding.contentCn.visibility = if (showCn == 1) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * Order matters: the lists must be built before saved answers are removed from them, and the
     * adapter is bound last.
     */
    private fun initData() {
        if (_baseWords != null) {
            displayWords(_baseWords!!)
            prepareInputEdit()
            sudokuAdapter!!.bindData(true, answerWords)
            if (content != null) content!!.is_join = mSentenceLegal
            if (answerWords.isEmpty()) binding.recyclerView.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        val day = context is ArticleSudokuActivity
        // Outside ArticleSudokuActivity the current difficulty is passed back in, so no rebuild
        // happens.
        updateDifficulty(if (day) (context as ArticleSudokuActivity).difficulty else difficulty)
        updateShowCn(if (day) (context as ArticleSudokuActivity).showCn else 1)
    }

    fun updateShowCn(showCn: Int) {
        if (_binding == null) return
        this.showCn = showCn
        binding.contentCn.visibility = if (showCn == 1) View.VISIBLE else View.GONE
    }

    /**
     * A changed difficulty resets every word's showType and score and rebuilds the exercise. When
     * `content` already holds a result, the saved difficulty is restored instead.
     */
    fun updateDifficulty(difficulty: Int) {
        if (_binding == null) return
        // Nothing to rebuild before the words have arrived.
        if (topicWords.size == 0) return
        if (this.difficulty != difficulty) {
            if (content?.result != null) {
                this.difficulty = content!!.difficulty
                return
            }
            this.difficulty = difficulty
            errorIndex = -1
            errorCount = 0
            _baseWords?.forEach {
                it.showType = 0
                it.score = -1
            }
            initData()
        }
    }

    /**
     * Example with difficulty 0 and the words I, like, green, apples: three words have four or
     * more characters, so "I" is skipped and three words are asked. With only two long words,
     * theCount is 2 and every word is kept.
     */
    private fun displayWords(baseWords: List<NineWord>) {
        topicIndex = 0
        answerWords.clear()
        answerWords2.clear()
        topicWords.clear()
        var theCount = 0
        for (word in baseWords) {
            if (isMeetsThe(word.en)) {
                theCount++
            }
        }
        for (word in baseWords) {
            if (theCount > 2 && !isMeetsThe(word.en)) continue
            topicWords.add(word)
            // The first nine kept words fill the grid; the rest wait in answerWords2.
            if (answerWords.size < 9) {
                answerWords.add(word.en)
            } else {
                answerWords2.add(word.en)
            }
        }
        shuffle(true)
        mSentenceLegal = topicWords.isNotEmpty()
    }

    /**
     * The grid is always shuffled; the overflow queue only when the flag is set, via
     * RandomUtil.shufflePacket with 9.
     */
    private fun shuffle(isShuffle2: Boolean) {
        if (answerWords.isNotEmpty()) Collections.shuffle(answerWords)
        if (isShuffle2 && answerWords2.isNotEmpty()) RandomUtil.shufflePacket(answerWords2, 9)
    }

    /**
     * Replays saved answers from the start of `content.result`. Each entry marks its topic word
     * answered, removes that word from the grid, appends the next queued word at the grid's end
     * and restores the score. It stops at the first empty value or when there are more entries
     * than topic words, and null entries are skipped.
     */
    private fun prepareInputEdit() {
        if (content != null) {
            if (content!!.result != null) {
                val result: List<WordEntity?> = content!!.result!!
                var i = 0
                val size = result.size
                while (i < size) {
                    val wordEntity = result[i]
                    if (wordEntity != null) {
                        if (TextUtils.isEmpty(wordEntity.value)) break
                        if (i >= topicWords.size) break
                        topicWords[i].showType = 2
                        topicIndex = i + 1
                        answerWords.remove(wordEntity.value)
                        if (answerWords2.isNotEmpty()) answerWords.add(answerWords2.removeAt(0))
                        if (wordEntity.score > 0) {
                            topicWords[i].score = 100
                        } else {
                            errorIndex = -1
                            topicWords[i].score = 0
                        }
                    }
                    i++
                }
                // With a saved result the grid is hidden.
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
            }
            // Marks the next unanswered word as the current one.
            if (topicIndex < topicWords.size) topicWords[topicIndex].showType = 1
            val activity = requireActivity()
            if (activity is ArticleSudokuActivity) {
                val result1 = content!!.en + " "
                val spannable = SpannableUtils.getMackTextSpannable(result1, topicWords, activity.currentPaint, activity.strokePaint)
                binding.contentEn.text = spannable
            }
        }
    }

    /**
     * Walks topicWords in order and counts score-100 words, stopping at and including the first
     * unanswered word. Example: four answered words scored 100, 0, 100, 100 give correct 3,
     * wordNum 4 and a result of 4 entries. If the third word were unanswered, the result would be
     * wordNum 3 with 2 entries.
     */
    fun calculateCorrectNum() {
        if (_binding == null) return
        if (content == null) return
        val result = ArrayList<WordEntity>()
        var correct = 0
        var wordNum = 0
        for (baseWord in topicWords) {
            if (baseWord.score == 100) {
                correct++
            }
            wordNum++
            if (baseWord.showType != 2) {
                break
            }
            baseWord.setIs_join(true)
            baseWord.value = baseWord.en
            result.add(baseWord)
        }
        content!!.correct = correct
        content!!.wordNum = wordNum
        content!!.difficulty = difficulty
        content!!.result = result
        val activity = requireActivity()
        // Saving to the database and paging only happen inside ArticleSudokuActivity, keyed by
        // channel catid, news_id and the content's rownum.
        if (activity is ArticleSudokuActivity) {
            val sudoku = SudokuDbManager.getInstance()
            val sudokuEntity = SudokuEntity()
            sudokuEntity.catId = activity.channel.catid
            sudokuEntity.articleId = activity.channel.news_id
            sudokuEntity.position = content!!.rownum
            sudokuEntity.result = result
            sudokuEntity.difficulty = difficulty
            sudokuEntity.correct = correct
            sudokuEntity.wordNum = wordNum
            sudoku.saveSentence(sudokuEntity)
            activity.nextPager()
        }
    }

    /**
     * Empty words never count; at difficulty 0 a word needs four or more characters, at any other
     * difficulty any non-empty word counts.
     */
    private fun isMeetsThe(word: String): Boolean {
        if (TextUtils.isEmpty(word)) return false
        return if (difficulty == 0) word.length >= 4 else true
    }

    companion object {
        private const val KEY_content = "content"

        private const val errorCountLevel = 3

        @JvmStatic
        fun newInstance(content: Content?): SudokuFragment {
            val arguments = Bundle()
            arguments.putParcelable(KEY_content, content)
            val fragment = SudokuFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
