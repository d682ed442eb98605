/*
 * Shows an article's English text in a TextView where words can be hidden under a bitmap mask and
 * tapped, with an optional translation shown below it. onViewCreated splits the text into NineWord
 * entries that hold character offsets, and difficulty decides which of them start masked.
 * initTextClick then gives each word one click span and one mask span. updateDifficulty and
 * updateTip later work out the masks again and attach or detach those same mask objects by index.
 * tipCache keeps a copy of the mask state from the last change of difficulty that did not come
 * from a tip.
 */
package com.quaviza.activity.sudoku.fragment

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.quaviza.activity.course.c2.NineWord
import com.quaviza.activity.sudoku.ArticlePreviewActivity
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.entity.Content
import com.quaviza.fragment.BaseFragment
import com.quaviza.span.MaskTextBitmapSpan
import com.velviria.R
import com.velviria.databinding.FragmentArticlePreviewBinding
import java.util.regex.Pattern

class ArticlePreviewFragment : BaseFragment() {

    private var _binding: FragmentArticlePreviewBinding? = null
    /**
     * Throws once the view is destroyed, which is why the public update methods first check
     * _binding.
     */
    private val binding get() = checkNotNull(_binding)
    private lateinit var content: Content
    /**
     * Text built by initTextClick, used when the TextView's current text is not a Spannable.
     */
    var firstSpan: SpannableString? = null

    /**
     * Matches a leading run of letters and apostrophes, e.g. "don't," gives "don't"; because of
     * the star the match may be empty.
     */
    lateinit var pattern: Pattern

    private val paint = Paint()


    /**
     * One entry per space-separated token; start and end are offsets into the shown text, and
     * showType 1 means masked.
     */
    var topicWords = ArrayList<NineWord>()
    /**
     * Entry i belongs to topicWords[i]; the same objects are reused so removeSpan can find them
     * again.
     */
    var maskSpans = ArrayList<MaskTextBitmapSpan>()

    /**
     * Read by isMeetsThe: 0 masks words of four or more characters, 1 masks every non-empty word,
     * 2 masks none.
     */
    private var difficulty = 1
    private var showCn = 1

    var tipCache = ArrayList<NineWord>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentArticlePreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        content = arguments?.getParcelable<Content>(KEY_content)!!
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.color = 0xffeeeeee.toInt()
        pattern = Pattern.compile("[A-Za-z\']*")
        // Falls back to 0 when the host is not an ArticlePreviewActivity.
        difficulty = (context as? ArticlePreviewActivity)?.difficulty ?: 0
        showCn = (context as? ArticlePreviewActivity)?.showCn ?: 1
        val split = content.en.trim().split(" ")
        topicWords.clear()
        var idx = 0
        var hasThe = true
        split.forEach {
            val word = NineWord()
            word.en = it
            if (isMeetsThe(word.en)) {
                word.showType = 1
                hasThe = false
            } else word.showType = 0
            word.start = idx
            word.end = idx + it.length
            idx = idx + it.length + 1
            topicWords.add(word)
        }
        if (hasThe && difficulty != 2) {
            topicWords.forEach { it.showType = 1 }
        }
        initTextClick()
        binding.contentCn.visibility = if (showCn == 1) View.VISIBLE else View.GONE
        binding.contentCn.text = content.cn
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onResume() {
        super.onResume()
    }

    fun updateShowCn(showCn: Int) {
        if (_binding == null) return
        this.showCn = showCn
        binding.contentCn.visibility = if (showCn == 1) View.VISIBLE else View.GONE
    }

    /**
     * A tip shows every word by using difficulty 2, and without one originDiff is applied again;
     * both pass fromTip so tipCache keeps the earlier state.
     */
    fun updateTip(isTiped: Boolean, originDiff: Int) {
        if (_binding == null) return
        if (topicWords.isEmpty()) return
        if (isTiped) updateDifficulty(2, true)
        else updateDifficulty(originDiff, true)
    }

    private fun updateDifficulty(difficulty: Int, fromTip: Boolean) {
        if (_binding == null) return
        if (topicWords.isEmpty()) return
        this.difficulty = difficulty
        val text = binding.contentEn.text
        // Spans must go on the view's own Spannable when it has one, since that may not be the
        // same object as firstSpan.
        val spannableAble = (text as? Spannable) ?: firstSpan

        var hasThe = true
        //处理相关隐藏的显示
        topicWords.forEach {
            if (isMeetsThe(it.en)) {
                it.showType = 1
                hasThe = false
            } else it.showType = 0
        }
        // Same fallback rule as in onViewCreated.
        if (hasThe && this.difficulty != 2) {
            topicWords.forEach { it.showType = 1 }
        }
        //处理样式的显示
        topicWords.forEachIndexed { index, ninew ->
            if (ninew.showType == 1) {
                spannableAble?.setSpan(maskSpans[index], ninew.start, ninew.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                spannableAble?.removeSpan(maskSpans[index])
            }
        }
        // When the view's own Spannable was edited, a redraw is enough; otherwise the edited text
        // is set again.
        if (text is Spannable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.contentEn.invalidate()
        } else
            binding.contentEn.setText(spannableAble)

        if (fromTip) return
        //缓存本地
        tipCache.clear()
        // Stores separate NineWord copies, so later changes to topicWords do not change the cache.
        topicWords.forEach {
            NineWord().let { b ->
                b.en = it.en
                b.start = it.start
                b.end = it.end
                b.showType = it.showType
                tipCache.add(b)
            }
        }
    }

    fun updateDifficulty(difficulty: Int) {
        updateDifficulty(difficulty, false)
    }

    private fun initTextClick() {
        // The trailing space makes the text one character longer than content.en.
        firstSpan = SpannableString("${content.en} ")
        // One bitmap is shared by every mask span.
        val drawable = AppCompatResources.getDrawable(context, R.drawable.svg_mask)!!
        val toBitmap = drawable.toBitmap()
        maskSpans.clear()
        for (i in topicWords.indices) {
            val word = topicWords[i]
            // A word outside the text gets no spans.
            if (word.start >= 0
                && word.end <= firstSpan!!.length
            ) {
                // position carries the word's index into topicWords and maskSpans.
                firstSpan?.setSpan(object : ClickableSpanParams(i) {
                    override fun onClick(widget: View) {
                        val wordEntity = topicWords[position]
                        // A tap on a masked word only reveals it; a tap on a visible word opens
                        // the word dialog.
                        if (wordEntity.showType == 1) {
                            wordEntity.showType = 0
                            // Keeps the cached state in step with the reveal when the cache has
                            // been filled.
                            if (tipCache.size > i) {
                                tipCache[i].showType = 0
                            }
                            val text = binding.contentEn.text
                            val spannableAble = (text as? Spannable) ?: firstSpan
                            if (wordEntity.showType == 1) {
                                spannableAble?.setSpan(
                                    maskSpans[position],
                                    word.start,
                                    word.end,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            } else {
                                spannableAble?.removeSpan(maskSpans[position])
                            }
                            // On SDK levels above Q, when the view's own Spannable was edited, a
                            // redraw is enough; otherwise the text is set again.
                            if (spannableAble==text&&Build.VERSION.SDK_INT>Build.VERSION_CODES.Q){
                                binding.contentEn.invalidate()
                            }else{
                                binding.contentEn.setText(text)
                            }
                        } else {
                            // The dialog gets only the letter and apostrophe prefix, so trailing
                            // punctuation is dropped.
                            val matcher = pattern.matcher(wordEntity.en)
                            if (matcher.find()) ExtractWordDialog(activity).builder()
                                .show(matcher.group())
                        }
                    }
                }, word.start, word.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val maskTextBitmapSpan = MaskTextBitmapSpan(toBitmap)
                maskSpans.add(maskTextBitmapSpan)
                if (word.showType == 1)
                    firstSpan?.setSpan(
                        maskTextBitmapSpan,
                        word.start,
                        word.end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
            }
        }
        // LinkMovementMethod is needed for ClickableSpan to receive taps.
        binding.contentEn.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the press colour on tapped words.
        binding.contentEn.highlightColor = 0x00000000 //COLOR_TRANSPARENT
        binding.contentEn.setText(firstSpan)
    }


    /**
     * Decides whether a word starts masked at the current difficulty; empty words are never
     * masked.
     */
    private fun isMeetsThe(word: String): Boolean {
        if (TextUtils.isEmpty(word)) return false
        if (difficulty == 2) return false
        if (difficulty == 0) return word.length >= 4
        return true
    }

    /**
     * The empty updateDrawState leaves clickable words without the default link colour and
     * underline.
     */
    abstract class ClickableSpanParams(var position: Int) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
        }
    }

    companion object {
        private const val KEY_content = "content"

        /**
         * The Content goes into the arguments Bundle, and onViewCreated reads it back with a
         * non-null assertion.
         */
        fun newInstance(content: Content): ArticlePreviewFragment {
            val bundle = Bundle()
            bundle.putParcelable(KEY_content, content)
            val fragment = ArticlePreviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
