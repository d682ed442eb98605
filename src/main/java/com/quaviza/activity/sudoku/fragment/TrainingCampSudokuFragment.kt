/*
 * Runs a word-ordering drill for one sentence. The sentence's English text is split asynchronously
 * into NineWord tokens, and the tokens that pass the difficulty filter become ordered targets. Up
 * to nine target texts are shuffled into a grid, and the rest wait in a reserve queue. Each tap is
 * checked against the current target: a match marks it solved, refills the cell from the reserve
 * and advances topicIndex, while a miss tints the cell red and costs that word its score. After
 * the last target, results are written into the Content, saved through SudokuDbManager, and the
 * host activity moves on.
 */
package com.quaviza.activity.sudoku.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity

import com.quaviza.activity.course.c2.NineWord
import com.quaviza.activity.sudoku.TrainingCampSudokuActivity
import com.quaviza.activity.sudoku.adapter.TrainingCampSudokuAdapter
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
import com.velviria.databinding.FragmentTrainingCampSudokuBinding

import java.util.ArrayList
import java.util.Collections

class TrainingCampSudokuFragment : BaseFragment() {

    private var _binding: FragmentTrainingCampSudokuBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws, so
     * async callbacks check _binding first.
     */
    private val binding get() = _binding!!

    private var content: Content? = null
    private var errorCount: Int = 0
    private var sudokuAdapter: TrainingCampSudokuAdapter? = null
    /**
     * Cached split result, kept so updateDifficulty can rebuild the round without splitting the
     * sentence again.
     */
    var _baseWords: List<NineWord>? = null

    /**
     * Index into topicWords of the word the player must find next; it equals topicWords.size once
     * every target is solved.
     */
    private var topicIndex: Int = 0
    /**
     * False when no word passes the filter; copied into content.is_join by initData.
     */
    private var mSentenceLegal = true
    private val topicWords: MutableList<NineWord> = ArrayList()
    /**
     * Grid cells; a list index is the adapter position, and a cell emptied after a solve holds "".
     */
    private val answerWords: MutableList<String> = ArrayList()
    /**
     * Reserve of target texts beyond the first nine, consumed from the head as cells are solved.
     */
    private val answerWords2: MutableList<String> = ArrayList()

    /**
     * Position of the cell currently tinted red, or -1; a value other than -1 when the target is
     * solved sets that word's score to 0.
     */
    private var errorIndex: Int = -1
    /**
     * Difficulty 0 narrows targets to words of at least four characters.
     */
    private var difficulty: Int = 1
    private var showCn: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            content = it.getParcelable(KEY_content)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTrainingCampSudokuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        sudokuAdapter = TrainingCampSudokuAdapter()
        binding.recyclerView.adapter = sudokuAdapter
        sudokuAdapter!!.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(recyclerAdapter: BaseRecyclerAdapter<*>, holder: BaseRecyclerAdapter.ViewHolder, view: View, position: Int) {
                // Rejects taps once all targets are solved (topicIndex reaches size) and taps on
                // positions outside the grid list.
                if (topicWords.size > topicIndex && position >= 0 && position < answerWords.size) {
                    val adapter = if (sudokuAdapter != null) sudokuAdapter!! else recyclerAdapter as TrainingCampSudokuAdapter
                    val sudoku_item = holder.obtainView<TextView>(R.id.sudoku_item)
                    val word = topicWords[topicIndex]
                    val answer = answerWords[position]
                    // Restores the previously red cell to blue before judging the new tap; if that
                    // cell has since been emptied, the error marker is dropped.
                    if (errorIndex != -1) {
                        val recyclerView = binding.recyclerView
                        val childAt = recyclerView.getChildAt(errorIndex)
                        if (childAt != null) {
                            val sudoku_item1 = childAt.findViewById<TextView>(R.id.sudoku_item)
                            if (!TextUtils.isEmpty(sudoku_item1.text)) {
                                ViewCompat.setBackgroundTintList(sudoku_item1, adapter.colorBlue)
                                sudoku_item1.setTextColor(adapter.whiteColor)
                            } else {
                                errorIndex = -1
                            }
                        }
                    }
                    // Matching is by text, so any cell holding the same text as the target counts
                    // as correct.
                    if (TextUtils.equals(answer, word.en)) {
                        word.showType = 2
                        answerWords.removeAt(position)
                        // Example with 12 targets: cells 0–8 hold nine texts and the reserve holds
                        // three; the first three solves refill their cells from the reserve, later
                        // solves leave the cell empty and transparent.
                        if (answerWords2.isEmpty()) {
                            answerWords.add(position, "")
                            ViewCompat.setBackgroundTintList(sudoku_item, adapter.transparentColor)
                            sudoku_item.setTextColor(adapter.transparentColor)
                            sudoku_item.text = ""
                        } else {
                            answerWords.add(position, answerWords2.removeAt(0))
                            sudoku_item.text = answerWords[position]
                            AnimationUtilsJK.startAnimation(context, R.anim.small_2_big, sudoku_item, 0)
                        }
                        if (sudokuAdapter != null) sudokuAdapter!!.updateItem(position, answerWords[position])
                        // A word scores 100 only if no miss was recorded while it was the current
                        // target.
                        if (errorIndex == -1) {
                            word.score = 100
                        } else {
                            errorIndex = -1
                            word.score = 0
                        }
                        // Solving the last target shows the Chinese line, hides the grid and
                        // finishes the sentence; otherwise the next word is flagged as current
                        // with showType 1.
                        if (topicIndex == topicWords.size - 1) {
                            binding.contentCn.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.INVISIBLE
                            calculateCorrectNum()
                        } else if (topicWords.size > ++topicIndex) {
                            topicWords[topicIndex].showType = 1
                        }
                        errorCount = 0
                    } else if (!TextUtils.isEmpty(sudoku_item.text)) {
                        errorCount++
                        ViewCompat.setBackgroundTintList(sudoku_item, adapter.colorRed)
                        sudoku_item.setTextColor(adapter.whiteColor)
                        errorIndex = position
                        if (errorCount >= errorCountLevel) {
                            errorCount = 0
                            shuffle(false)
                            adapter.bindData(true, answerWords)
                        }
                    }
                    // Re-renders the sentence after every tap so solved and current highlights
                    // follow the showType changes.
                    val activity: FragmentActivity = requireActivity()
                    if (activity is TrainingCampSudokuActivity) {
                        val contentEn = SpannableUtils.getMackTextSpannable("${content!!.en} ", topicWords, activity.currentPaint, activity.strokePaint)
                        binding.contentEn.text = contentEn
                    }
                }
            }
        })
        sudokuAdapter!!.setOnItemLongClickListener(BaseRecyclerAdapter.OnItemLongClickListener { adapter, holder, view, position ->
            val item = sudokuAdapter!!.getItem(position)
            if (item != null) ExtractWordDialog(context).builder().show(item, true)
        })
        // A saved result fixes the difficulty it was played at; otherwise the host activity's
        // setting is used. requireContext() is the hosting activity here.
        difficulty = if (content?.getResult() == null) {
            if (requireContext() is TrainingCampSudokuActivity) {
                (requireContext() as TrainingCampSudokuActivity).difficulty
            } else 1
        } else {
            content!!.difficulty
        }
        showCn = if (requireContext() is TrainingCampSudokuActivity) {
            (requireContext() as TrainingCampSudokuActivity).showCn
        } else 1

		// The split runs asynchronously, so the callback may arrive after the view is destroyed;
		// hence the _binding check before initData.
		StringUtils.getSplitWordsByJiuGong(content!!.en, object : SimpleSubscriber<List<NineWord>>() {
			override fun onNext(baseWords: List<NineWord>) {
				this@TrainingCampSudokuFragment._baseWords = baseWords
				if (_binding == null) return
				initData()
				binding.contentCn.text = content?.cn
				binding.contentCn.visibility = if (showCn == 1) View.VISIBLE else View.GONE
			}
		})
	}

    private fun initData() {
        // Order matters: displayWords fills the lists, prepareInputEdit replays saved progress
        // against them, and only then is the grid bound.
        _baseWords?.let { baseWords ->
            displayWords(baseWords)
            prepareInputEdit()
            sudokuAdapter!!.bindData(true, answerWords);
            content?.is_join = mSentenceLegal;
            if (answerWords.isEmpty()) {
                binding.recyclerView.visibility = View.INVISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (requireContext() is TrainingCampSudokuActivity) {
            val activity = requireContext() as TrainingCampSudokuActivity
            updateDifficulty(activity.difficulty)
            updateShowCn(activity.showCn)
        }
    }

    fun updateShowCn(showCn: Int) {
        if (_binding == null) {
            return
        }
        this.showCn = showCn
        binding.contentCn.visibility = if (showCn == 1) View.VISIBLE else View.GONE
    }

    /**
     * Ignored before the words load or when the value is unchanged. With a saved result, the saved
     * difficulty is kept. Otherwise every word's score is reset to -1 and showType to 0, and the
     * round is rebuilt.
     */
    fun updateDifficulty(difficulty: Int) {
        if (_binding != null) {
            if (topicWords.isEmpty()) return;
            if (this.difficulty == difficulty) return;
            if (content?.getResult() != null) {
                this.difficulty = content!!.difficulty
                return
            }
            this.difficulty = difficulty
            errorIndex = -1
            errorCount = 0
            _baseWords?.let { word ->
                word.forEach {
                    it.showType = 0
                    it.score = -1
                }
                initData()
            }
        }
    }

    private fun displayWords(baseWords: List<NineWord>) {
        topicIndex = 0
        answerWords.clear()
        answerWords2.clear()
        topicWords.clear()
        var selects = 0;
        for (word in baseWords) {
            if (isMeetsThe(word.en)) selects++;
        }
        for (word in baseWords) {
            if (selects > 2 && !isMeetsThe(word.en)) continue;
            topicWords.add(word)
            if (answerWords.size < 9) answerWords.add(word.en) else answerWords2.add(word.en)
        }
        // Shuffling after assignment makes grid order differ from sentence order.
        shuffle(true)
        mSentenceLegal = !topicWords.isEmpty()
    }

    private fun shuffle(isShuffle2: Boolean) {
        if (!answerWords.isEmpty()) Collections.shuffle(answerWords)
        if (isShuffle2 && !answerWords2.isEmpty()) RandomUtil.shufflePacket(answerWords2, 9)
    }

    /**
     * Replays saved entries in sentence order. Null entries are skipped, and the replay stops at
     * the first empty value or past the last target. Each replayed text is removed from the grid
     * at its first occurrence, and a reserve text is appended at the end.
     */
    private fun prepareInputEdit() {
        content?.let { content ->
            if (content.getResult() != null) {
                val result = content.getResult()
                for (i in result.indices) {
                    val word = result[i]
                    if (word == null) {
                        continue
                    }
                    if (TextUtils.isEmpty(word.value) || i >= topicWords.size) {
                        break
                    }
                    topicWords[i].showType = 2
                    topicIndex = i + 1;
                    answerWords.remove(word.value)
                    if (!answerWords2.isEmpty()) answerWords.add(answerWords2.removeAt(0))
                    topicWords[i].score = if (word.score > 0) 100 else 0;
                }
                // A sentence with a saved result is shown complete, with no grid.
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
            }
            // Flags the first unreplayed word as current, if any remain.
            if (topicIndex < topicWords.size) {
                topicWords[topicIndex].showType = 1
            }
            val activity: FragmentActivity = requireActivity()
            if (activity is TrainingCampSudokuActivity) {
                val contentEn = SpannableUtils.getMackTextSpannable("${content.en} ", topicWords, activity.currentPaint, activity.strokePaint)
                binding.contentEn.text = contentEn
            }
        }

    }

    /**
     * Walks targets in order, counting scores of 100. wordNum includes the first unsolved word,
     * but the result list does not; for showTypes 2, 2, 1 this gives wordNum 3 and two result
     * entries.
     */
    fun calculateCorrectNum() {
        if (_binding == null || content == null) {
            return
        }
        val result = ArrayList<WordEntity>()
        var i = 0
        var wordNum = 0
        for (word in topicWords) {
            if (word.score == 100) {
                i++
            }
            wordNum++
            if (word.showType != 2) break
            word.setIs_join(true);
            word.value = word.en;
            result.add(word)
        }
        // Writing the result back into content lets prepareInputEdit replay it if this sentence is
        // shown again.
        content!!.setCorrect(i)
        content!!.setWordNum(wordNum)
        content!!.difficulty = difficulty
        content!!.setResult(result)
        val activity = requireActivity()
        if (activity is TrainingCampSudokuActivity) {
            // Saved only when hosted by TrainingCampSudokuActivity, keyed by its catId and newsId
            // and the content's rownum.
            SudokuDbManager.getInstance().saveSentence(SudokuEntity().apply {
                this.catId = activity.catId
                this.articleId = activity.newsId
                this.position = content!!.rownum
                this.result = result
                this.difficulty = this@TrainingCampSudokuFragment.difficulty
                this.correct = i
                this.wordNum = wordNum
            })
            activity.nextPager()
        }
    }

    private fun isMeetsThe(word: String): Boolean {
        // Empty tokens never qualify; at other difficulties every non-empty token does.
        if (TextUtils.isEmpty(word)) return false;
        if (difficulty == 0) {
            return word.length >= 4;
        }
        return true;
    }

    companion object {
        private const val KEY_content = "content"
        private const val errorCountLevel = Int.MAX_VALUE

        @JvmStatic
        fun newInstance(content: Content?): TrainingCampSudokuFragment {
            val bundle = Bundle()
            bundle.putParcelable(KEY_content, content)
            val fragment = TrainingCampSudokuFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
