/*
 * Shows one sentence's en text with some words masked, and its cn text below. onCreate decodes the
 * sentence, and onActivityCreated splits it into words with character offsets. It then picks which
 * words to mask from the difficulty and builds a SpannableString with one click span and one mask
 * span per word. updateDifficulty recomputes the masks and saves a snapshot in tipCache; updateTip
 * either reveals everything or restores that snapshot. Tapping a masked word unmasks it, and
 * tapping an unmasked word opens ExtractWordDialog for it.
 */
package com.quaviza.activity.video.fragment

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quaviza.activity.course.c2.NineWord
import com.quaviza.activity.video.VideoSentenceListenAct
import com.quaviza.activity.video.entity.SentenceInfoEntity
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.fragment.BaseFragment
import com.quaviza.span.MaskTextBitmapSpan
import com.velviria.R
import com.velviria.databinding.FragmentArticlePreviewBinding
import com.news.utils.JsonFactory
import java.util.regex.Pattern

/**
 * 纯文本 句子听力资源
 */
class VideoSentenceListenFragment : BaseFragment() {

    companion object {
        /**
         * onCreate reads this string back and expects it to hold a "params" member whose value is
         * the sentence JSON as a string.
         */
        fun newInstance(params: JsonObject): VideoSentenceListenFragment {
            val args = Bundle()
            args.putString("params", params.toString())
            val ret = VideoSentenceListenFragment()
            ret.arguments = args
            return ret
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the public update methods return early
     * when it is null.
     */
    private var _binding: FragmentArticlePreviewBinding? = null
    private lateinit var content: SentenceInfoEntity

    /**
     * The SpannableString built by initTextClick, used as the edit target when the TextView's text
     * is not Spannable.
     */
    internal var firstSpan: SpannableString? = null


    /**
     * One entry per space-separated token; start/end are offsets into the text and showType 1
     * means masked.
     */
    internal val topicWords = ArrayList<NineWord>()

    /**
     * Index-aligned with topicWords, so position or index looks up a word's mask span.
     */
    internal val maskSpans = ArrayList<MaskTextBitmapSpan>()

    private val paint = Paint()

    init {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.color = 0xffeeeeee.toInt()
    }

    //正则匹配点击的单词
    internal val pattern = Pattern.compile("[A-Za-z']+")

    /**
     * 0 masks only words of 4 or more characters, 1 masks every non-empty word, and 2 masks none
     * (see isMeetsThe).
     */
    private var difficulty = 1


    private var showCn = 1

    /**
     * Carries the word index for the click handler; the empty updateDrawState suppresses
     * ClickableSpan's default underline and link colour.
     */
    abstract class ClickableSpanParams(var position: Int) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when the fragment was not created through newInstance.
        val jsonRet = arguments?.getString("params")!!
        val params = JsonParser.parseString(jsonRet).asJsonObject
        content = JsonFactory.fromJson(params["params"].asString, SentenceInfoEntity::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentArticlePreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = requireContext()
        // Outside VideoSentenceListenAct, difficulty falls back to 0 and showCn to 1.
        difficulty = if (context is VideoSentenceListenAct) context.difficulty else 0
        showCn = if (context is VideoSentenceListenAct) context.showCn else 1

        val eds = content.en.trim()
        var canNotAllTo2 = true
        var temp = 0
        topicWords.clear()
        eds.split(" ").forEach {
            val word = NineWord()
            word.en = it
            if (isMeetsThe(word.en)) {
                word.showType = 1
                canNotAllTo2 = false
            } else {
                word.showType = 0
            }
            word.start = temp

            word.end = word.start + it.length
            temp += it.length + 1

            topicWords.add(word)
        }

        if (canNotAllTo2 && difficulty != 2) {
            topicWords.forEach {
                it.showType = 1
            }
        }

        // Must run after topicWords is filled, because spans are placed from those offsets.
        initTextClick()

        binding.contentCn.visibility = if (showCn == 1) View.VISIBLE else View.GONE
        binding.contentCn.text = content.cn
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // Re-syncs with the activity on every resume, which also refreshes tipCache.
        updateDifficulty(if (context is VideoSentenceListenAct) context.difficulty else difficulty)
        updateShowCn(if (context is VideoSentenceListenAct) context.showCn else 1)
    }

    fun updateShowCn(showCn: Int) {
        if (_binding == null) return
        this.showCn = showCn
        binding.contentCn.visibility = if (showCn == 1) View.VISIBLE else View.GONE
    }


    /**
     * Masking snapshot taken by the last non-tip updateDifficulty; tapping a word clears that
     * word's entry.
     */
    internal val tipCache = ArrayList<NineWord>()

    /**
     * true reveals all words through difficulty 2 without overwriting the snapshot; false
     * reapplies the snapshot by index onto topicWords and maskSpans.
     */
    fun updateTip(isTiped: Boolean) {
        if (_binding == null || topicWords.size == 0) return
        if (isTiped) {
            updateDifficulty(2, true)
            return
        }

        val spannable = binding.contentEn.text as Spannable?
        tipCache.forEachIndexed { index, it ->
            if (it.showType == 1) {
                topicWords[index].showType = 1
                spannable?.setSpan(maskSpans[index], it.start, it.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                topicWords[index].showType = 0
                spannable?.removeSpan(maskSpans[index])
            }
        }

        binding.contentEn.invalidate()
    }

    fun updateDifficulty(difficulty: Int) {
        updateDifficulty(difficulty, false)
    }

    /**
     * isFromTip keeps tipCache intact so a later updateTip(false) can restore the state from
     * before the tip.
     */
    private fun updateDifficulty(difficulty: Int, isFromTip: Boolean) {
        if (_binding == null || topicWords.size == 0) return

        this.difficulty = difficulty
        val text = binding.contentEn.text
        val isSpannable = text is Spannable
        val spannable = (text as? Spannable?) ?: firstSpan


        // Same masking rule and all-masked fallback as in onActivityCreated, re-evaluated with the
        // new difficulty.
        var canNotAllTo2 = true
        topicWords.forEach {
            if (isMeetsThe(it.en)) {
                it.showType = 1
                canNotAllTo2 = false
            } else {
                it.showType = 0
            }
        }

        if (canNotAllTo2 && difficulty != 2) {
            topicWords.forEach {
                it.showType = 1
            }
        }


        // Calling setSpan on an attached span just re-sets its range, and removing an absent span
        // does nothing, so repeated calls are harmless.
        topicWords.forEachIndexed { index, it ->
            if (it.showType == 1) {
                spannable?.setSpan(maskSpans[index], it.start, it.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                spannable?.removeSpan(maskSpans[index])
            }
        }

        // Redrawing in place is enough only on N and later with Spannable text; otherwise
        // the edited text is reassigned so the view picks up the changes.
        if (isSpannable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.contentEn.invalidate()
        } else {
            binding.contentEn.text = spannable
        }


        // Copies are stored so that later tip-driven changes to topicWords do not alter the
        // snapshot.
        if (!isFromTip) {
            tipCache.clear()
            topicWords.forEach {
                val word = NineWord()
                word.en = it.en

                word.start = it.start
                word.end = it.end

                word.showType = it.showType
                tipCache.add(word)
            }
        }
    }


    private fun initTextClick() {
        val spannableString = SpannableString(content.en + " ")
        firstSpan = spannableString

        // Every word's mask span is built from this same bitmap.
        val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.svg_mask)!!
            .toBitmap()

        maskSpans.clear()

        // maskSpans gets an entry only for words inside the bounds, so indexes line up with
        // topicWords only when every word passes.
        topicWords.forEachIndexed { index, it ->
            if (it.start >= 0 && it.end <= spannableString.length) {
                spannableString.setSpan(
                    object : ClickableSpanParams(index) {
                        override fun onClick(widget: View) {
                            val curWord = topicWords[position]
                            // A masked word is only revealed; the dictionary dialog opens only on
                            // a tap at an already visible word.
                            if (curWord.showType == 1) {
                                curWord.showType = 0

                                if (tipCache.size > index) {
                                    val tipWord = tipCache[index]
                                    tipWord.showType = 0
                                }

                                val text = binding.contentEn.text
                                val spannable = (text as? Spannable?) ?: firstSpan

                                if (curWord.showType == 1) {
                                    spannable?.setSpan(
                                        maskSpans[position],
                                        it.start,
                                        it.end,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                } else {
                                    spannable?.removeSpan(maskSpans[position])
                                }
                                // On Q and earlier, or when the edit went to firstSpan, the text
                                // is reassigned so the view redraws; otherwise invalidate
                                // suffices.
                                if (spannable != text || Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                    binding.contentEn.text = text
                                } else {
                                    binding.contentEn.invalidate()
                                }
                            } else {
                                // Takes the first run of letters and apostrophes, so "don't,"
                                // gives "don't"; a token without letters opens no dialog.
                                val matcher = pattern.matcher(curWord.en)
                                if (matcher.find()) {
                                    ExtractWordDialog(activity).builder().show(matcher.group())
                                }
                            }
                        }
                    }, it.start, it.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Created even for unmasked words so later difficulty or tip updates can attach
                // it.
                val maskSpan = MaskTextBitmapSpan(drawable)
                maskSpans.add(maskSpan)
                //设置重合的划去效果
                if (it.showType == 1) {
                    spannableString.setSpan(maskSpan, it.start, it.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        // LinkMovementMethod routes taps to the ClickableSpans, and a highlight colour of 0 hides
        // the tap highlight.
        binding.contentEn.movementMethod = LinkMovementMethod.getInstance()
        binding.contentEn.highlightColor = 0
        binding.contentEn.text = firstSpan
    }

    /**
     * Decides masking: empty words and difficulty 2 give false, difficulty 0 needs length 4 or
     * more, any other difficulty gives true. At difficulty 0 "like" gives true and "it" gives
     * false.
     */
    private fun isMeetsThe(word: String?): Boolean {
        if (TextUtils.isEmpty(word)) return false
        if (difficulty == 2) return false
        if (difficulty == 0) return word!!.length >= 4

        return true
    }

}
