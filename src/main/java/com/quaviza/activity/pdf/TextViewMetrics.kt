/*
 * Turns text into lists of single-line TextViews, each paired in a TextMetric with the height it
 * is meant to take, so that a wrapped block becomes a stack of fixed-height rows whose heights can
 * be summed. Each block of text is measured with a TextPaint and broken into lines by a
 * StaticLayout at the given pixel width. Every line substring then gets its own TextView, with
 * maxLines = 1 and the same text size, so it shows exactly the line StaticLayout measured.
 * makeTextViewList handles one block and can tint listed words. makeNoteTextViewList builds titled
 * word, sentence and note sections from the private create* helpers, which differ only in size,
 * colour, weight and extra height.
 */
package com.quaviza.activity.pdf

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.view.ViewGroup
import com.quaviza.BaseApplication
import com.quaviza.comment.entity.CommentsEntity
import com.quaviza.entity.NewWordEntity
import com.quaviza.entity.SentenceEntity
import com.quaviza.utils.toFloatPx
import com.quaviza.utils.toPx
import com.velviria.R
import kotlin.math.roundToInt
import kotlin.text.Regex
import kotlin.text.RegexOption

object TextViewMetrics {
    /**
     * Read once, when the object is first used, and reused for every highlight span;
     * createNoteTitle instead reads the same colour resource on every call.
     */
    private val textColorGreen = BaseApplication.getThemeColor(R.color.green_neutral)

    /**
     * Returns one TextMetric per line of text wrapped at widthPx, in order. Only the first row
     * gets marginTop, and that margin is added to its metric height. Every row is tagged with
     * index, so rows built from one call can be matched up later.
     */
    fun makeTextViewList(
        context: Context,
        index: Int,
        text: String,
        marginTop: Float,
        textSizeDp: Float,
        widthPx: Float,
        textColor: Int,
        textBold: Boolean,
        wordList: List<NewWordEntity>? = null,
    ): ArrayList<TextMetric> {
        // 配置文本画笔
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        // The same dp size is given to the TextView below, so the measured line breaks match what
        // each view draws.
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            textSizeDp,
            context.resources.displayMetrics
        )
        // Bold glyphs are wider, so the typeface must match the view's typeface or the breaks
        // would differ from what is drawn.
        paint.typeface = if (textBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // 获取最大行宽
        val maxWidthInteger = widthPx.roundToInt()
        // The width is rounded to whole pixels for the layout, so 300.6f wraps at 301 px.
        val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, paint, maxWidthInteger)
            .build()
        // 获取行数
        val lineCount = staticLayout.lineCount
        // 设置行高
        val metrics = paint.fontMetrics
        // Row height is the font's full extent plus toFloatPx(5) of spacing. For example, top
        // -19.5 and bottom 5.2 give 24.7 plus that spacing, and every line of the block uses this
        // one value.
        val textHeight = metrics.bottom - metrics.top + toFloatPx(5)

        // 行集合
        val textViews = arrayListOf<TextMetric>()
        // Empty text still yields one line (start and end 0), so the list always has at least one
        // row.
        for (i in 0 until lineCount) {
            val lineStart = staticLayout.getLineStart(i)
            val lineEnd = staticLayout.getLineEnd(i)
            // getLineEnd is exclusive and includes any space or newline the break left at the end,
            // so that character stays in this row's text.
            val lineText = text.substring(lineStart, lineEnd)
            val textView = TextView(context)
            // The view height is truncated to Int, while the TextMetric keeps the float height, so
            // summed heights can exceed drawn pixels by under 1px per line.
            textView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, textHeight.toInt())

            (textView.layoutParams as LinearLayout.LayoutParams).topMargin =
                if (i == 0) marginTop.roundToInt() else 0
            // Highlighting runs per line, so a listed word is looked for only inside this row's
            // substring, never across a line break.
            textView.text = getSpans(lineText, wordList)
            textView.setTextColor(textColor)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp)
            // Every row of this block carries the same index tag.
            textView.tag = index
            textView.typeface = if (textBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // 设置单行显示
            textView.maxLines = 1

            // The margin is read back from the params just set, so row 0 gets marginTop rounded
            // (7.6f becomes 8) and every other row gets 0.
            val layoutTopMargin =
                (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            // The metric height includes the top margin, unlike the note rows below, whose metric
            // is the line height alone.
            textViews.add(TextMetric(textView, textHeight + layoutTopMargin))
        }
        return textViews
    }

    /**
     * Builds a spannable copy of one line with, for each listed word, only its last whole-word
     * occurrence coloured green; a null list returns the line unstyled.
     */
    private fun getSpans(
        lineText: String,
        matchNewWordList: List<NewWordEntity>?,
    ): SpannableString {
        val spl = SpannableString(lineText)
        // Words are handled independently, so two listed words can both be coloured in the same
        // line.
        matchNewWordList?.forEach {
            // 使用正则表达式匹配该行中最后一次出现的单词并高亮
            val regex = Regex("""(?<![a-zA-Z])${Regex.escape(it.word)}(?![a-zA-Z])""", RegexOption.IGNORE_CASE)
            // Only the last match is used, and a word with no match is skipped. For the line "Cat,
            // catalog cat" and the word "cat", matches sit at 0 and 13 ("catalog" fails the
            // lookahead), so 13 is chosen.
            val match = regex.findAll(lineText).lastOrNull() ?: return@forEach
            val start = match.range.first
            // range.last is inclusive, so one is added to get setSpan's exclusive end; in the
            // example the span is 13 to 16.
            val end = match.range.last + 1
            // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge
            // of the span.
            spl.setSpan(ForegroundColorSpan(textColorGreen), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spl
    }

    /**
     * Appends up to three sections in a fixed order: words, sentences, notes. A section is built
     * only when its flag is set and its list is non-null, and it then always starts with a title
     * row, even for an empty list. Every wrapped line becomes its own row, and the first row of
     * each field gets toPx(4) of top margin. That margin is not added to the metric height.
     */
    fun makeNoteTextViewList(
        context: Context,
        widthPx: Float,
        wordList: List<NewWordEntity>?,
        sentenceList: ArrayList<SentenceEntity>?,
        noteList: List<CommentsEntity>?,
        showWord: Boolean,
        showSentence: Boolean,
        showNote: Boolean,
        wordTitle: String?=null,
    ): ArrayList<TextMetric> {
        // 行集合
        val textViews = arrayListOf<TextMetric>()
        // 单词显示
        if (showWord && wordList != null) {
            // 标题
            val title = wordTitle?:"我收藏的生词"
            // The first title gets no top margin. Later titles get toPx(10) only when the list's
            // first row is already a title.
            textViews.add(createNoteTitle(context, title, 0))

            // Each word yields three blocks in this order: the word in bold, the phonetics, then
            // the meaning. Each block is wrapped and measured separately.
            wordList.forEach { word ->
                // 配置文本画笔
                val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                // All three word blocks use 5 dp text. The resulting pixel size is passed on, and
                // the helpers set it in PX units so views and measurement agree.
                paint.textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    context.resources.displayMetrics
                )
                paint.typeface = Typeface.DEFAULT_BOLD
                // 获取最大行宽
                val maxWidthInteger = widthPx.roundToInt()
                // word
                val staticWordLayout =
                    StaticLayout.Builder.obtain(
                        word.word,
                        0,
                        word.word.length,
                        paint,
                        maxWidthInteger
                    )
                        .build()
                val wordLineCount = staticWordLayout.lineCount
                // Word rows get toFloatPx(2) of extra height. The phonetic and meaning rows below
                // get none, and the sentence and note rows get toFloatPx(5).
                val wordLayoutTextHeight = paint.fontMetrics.run { bottom - top } + toFloatPx(2)
                for (i in 0 until wordLineCount) {
                    val wordLineStart = staticWordLayout.getLineStart(i)
                    val wordLineEnd = staticWordLayout.getLineEnd(i)
                    val wordLineText = word.word.substring(wordLineStart, wordLineEnd)
                    // The row is measured with the bold paint and drawn bold by createWord, so the
                    // wrapping matches what is shown.
                    textViews.add(
                        createWord(
                            context,
                            wordLineText,
                            wordLayoutTextHeight,
                            paint.textSize,
                            if (i == 0) toPx(4) else 0
                        )
                    )
                }
                // 音标
                val paint2 = TextPaint(Paint.ANTI_ALIAS_FLAG)
                paint2.textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    context.resources.displayMetrics
                )
                // Both spellings are joined into one string, so they wrap as a single block; a
                // long pair can split across rows.
                val phonetic = "英${word.spell} 美${word.americanSpell}"
                val staticPhoneticLayout =
                    StaticLayout.Builder.obtain(
                        phonetic,
                        0,
                        phonetic.length,
                        paint2,
                        maxWidthInteger
                    )
                        .build()
                val phoneticLineCount = staticPhoneticLayout.lineCount
                // The font extent alone gives the row height here, with no added spacing.
                val phoneticLayoutTextHeight = paint2.fontMetrics.run { bottom - top }
                for (i in 0 until phoneticLineCount) {
                    val wordLineStart = staticPhoneticLayout.getLineStart(i)
                    val wordLineEnd = staticPhoneticLayout.getLineEnd(i)
                    val wordLineText = phonetic.substring(wordLineStart, wordLineEnd)
                    textViews.add(
                        createPhonetic(
                            context,
                            wordLineText,
                            phoneticLayoutTextHeight,
                            paint2.textSize,
                            if (i == 0) toPx(4) else 0
                        )
                    )
                }
                // 含义
                val paint3 = TextPaint(Paint.ANTI_ALIAS_FLAG)
                paint3.textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    context.resources.displayMetrics
                )
                // The meaning uses a regular paint, matching the non-bold createWordMeaning view.
                val wordMeaning = word.meaning
                val staticWordMeaningLayout =
                    StaticLayout.Builder.obtain(
                        wordMeaning,
                        0,
                        wordMeaning.length,
                        paint3,
                        maxWidthInteger
                    )
                        .build()
                val wordMeaningLineCount = staticWordMeaningLayout.lineCount
                val wordMeaningLayoutTextHeight = paint3.fontMetrics.run { bottom - top }
                for (i in 0 until wordMeaningLineCount) {
                    val wordLineStart = staticWordMeaningLayout.getLineStart(i)
                    val wordLineEnd = staticWordMeaningLayout.getLineEnd(i)
                    val wordLineText = wordMeaning.substring(wordLineStart, wordLineEnd)
                    textViews.add(
                        createWordMeaning(
                            context,
                            wordLineText,
                            wordMeaningLayoutTextHeight,
                            paint3.textSize,
                            if (i == 0) toPx(4) else 0
                        )
                    )
                }
            }
        }
        // 句子显示
        if (showSentence && sentenceList != null) {
            // 创建句子标题
            textViews.add(
                createNoteTitle(
                    context,
                    "我收藏的句子",
                    if (textViews.isNotEmpty() && textViews.first().isTitle) {
                        // The first row is a title exactly when the word section ran. In that case
                        // the sentence title gets toPx(10) of top margin, and otherwise 0.
                        toPx(10)
                    } else {
                        0
                    }
                )
            )
            // 创建对应的句子textview
            sentenceList.forEach {
                // 英文句子高度创建
                val paint4 = TextPaint(Paint.ANTI_ALIAS_FLAG)
                paint4.textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    context.resources.displayMetrics
                )
                paint4.typeface = Typeface.DEFAULT_BOLD
                // The English text is measured bold at 5 dp and the Chinese text regular at 4 dp.
                // Each sentence's two blocks follow one another directly.
                val en = it.en
                val staticEnLayout =
                    StaticLayout.Builder.obtain(
                        en,
                        0,
                        en.length,
                        paint4,
                        widthPx.roundToInt()
                    )
                        .build()
                val enLineCount = staticEnLayout.lineCount
                // Sentence and note rows add toFloatPx(5) of spacing to the font extent for both
                // text sizes.
                val enLayoutTextHeight = paint4.fontMetrics.run { bottom - top } + toFloatPx(5)
                for (i in 0 until enLineCount) {
                    val enLineStart = staticEnLayout.getLineStart(i)
                    val enLineEnd = staticEnLayout.getLineEnd(i)
                    val enLineText = en.substring(enLineStart, enLineEnd)
                    textViews.add(
                        createEn(
                            context,
                            enLineText,
                            enLayoutTextHeight,
                            paint4.textSize,
                            if (i == 0) toPx(4) else 0
                        )
                    )
                }
                // 中文句子高度创建
                val paint5 = TextPaint(Paint.ANTI_ALIAS_FLAG)
                // 4 dp makes this paint smaller than the 5 dp paints, so the same width holds more
                // characters per line.
                paint5.textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    context.resources.displayMetrics
                )
                val cn = it.cn
                val staticCnLayout =
                    StaticLayout.Builder.obtain(
                        cn,
                        0,
                        cn.length,
                        paint5,
                        widthPx.roundToInt()
                    )
                        .build()
                val cnLineCount = staticCnLayout.lineCount
                val cnLayoutTextHeight = paint5.fontMetrics.run { bottom - top } + toFloatPx(5)
                for (i in 0 until cnLineCount) {
                    val cnLineStart = staticCnLayout.getLineStart(i)
                    val cnLineEnd = staticCnLayout.getLineEnd(i)
                    val cnLineText = cn.substring(cnLineStart, cnLineEnd)
                    textViews.add(
                        createCn(
                            context,
                            cnLineText,
                            cnLayoutTextHeight,
                            paint5.textSize,
                            if (i == 0) toPx(4) else 0
                        )
                    )
                }
            }
        }
        // 笔记显示
        if (showNote && noteList != null) {
            // 创建笔记标题
            textViews.add(
                createNoteTitle(
                    context,
                    "我的句子笔记",
                    if (textViews.isNotEmpty() && textViews.first().isTitle) {
                        // The first row is a title if either earlier section ran. Only then does
                        // the note title get toPx(10) of top margin.
                        toPx(10)
                    } else {
                        0
                    }
                )
            )
            // 创建对应的笔记textview
            noteList.forEach {
                // 笔记高度创建
                val paint4 = TextPaint(Paint.ANTI_ALIAS_FLAG)
                paint4.textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    context.resources.displayMetrics
                )
                paint4.typeface = Typeface.DEFAULT_BOLD
                // Each note is shown as two blocks: its message, bold at 5 dp via createNote, then
                // its en text, regular at 4 dp via createNoteSentence.
                val en = it.message
                val staticEnLayout =
                    StaticLayout.Builder.obtain(
                        en,
                        0,
                        en.length,
                        paint4,
                        widthPx.roundToInt()
                    )
                        .build()
                val enLineCount = staticEnLayout.lineCount
                val enLayoutTextHeight = paint4.fontMetrics.run { bottom - top } + toFloatPx(5)
                for (i in 0 until enLineCount) {
                    val enLineStart = staticEnLayout.getLineStart(i)
                    val enLineEnd = staticEnLayout.getLineEnd(i)
                    val enLineText = en.substring(enLineStart, enLineEnd)
                    textViews.add(
                        createNote(
                            context,
                            enLineText,
                            enLayoutTextHeight,
                            paint4.textSize,
                            if (i == 0) toPx(4) else 0
                        )
                    )
                }
                // 句子高度创建
                val paint5 = TextPaint(Paint.ANTI_ALIAS_FLAG)
                paint5.textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    context.resources.displayMetrics
                )
                // The en field is read here, though the variable names follow the sentence section
                // above.
                val cn = it.en
                val staticCnLayout =
                    StaticLayout.Builder.obtain(
                        cn,
                        0,
                        cn.length,
                        paint5,
                        widthPx.roundToInt()
                    )
                        .build()
                val cnLineCount = staticCnLayout.lineCount
                val cnLayoutTextHeight = paint5.fontMetrics.run { bottom - top } + toFloatPx(5)
                for (i in 0 until cnLineCount) {
                    val cnLineStart = staticCnLayout.getLineStart(i)
                    val cnLineEnd = staticCnLayout.getLineEnd(i)
                    val cnLineText = cn.substring(cnLineStart, cnLineEnd)
                    textViews.add(
                        createNoteSentence(
                            context,
                            cnLineText,
                            cnLayoutTextHeight,
                            paint5.textSize,
                            if (i == 0) toPx(4) else 0
                        )
                    )
                }
            }
        }
        // The rows come out in build order: the word title and word rows, then the sentence title
        // and rows, then the note title and rows.
        return textViews
    }

    /**
     * Builds a pill-shaped heading of fixed size toPx(40) by toPx(12) with white, centred 5 dp
     * text. Its metric height is toFloatPx(12) without the margin, and it is flagged as a title,
     * which the section builder checks on the first row.
     */
    private fun createNoteTitle(
        context: Context,
        title: String,
        topMargin: Int
    ): TextMetric {
        val textView = TextView(context)
        // The size is fixed, so a long title is clipped by the view rather than wrapped into more
        // rows.
        textView.layoutParams = LinearLayout.LayoutParams(toPx(40), toPx(12))
        (textView.layoutParams as LinearLayout.LayoutParams).topMargin = topMargin
        textView.text = title
        val background = GradientDrawable().apply {
            // GradientDrawable takes eight radii, an x and y pair for each of the four corners, so
            // all corners are rounded by toFloatPx(2).
            cornerRadii =
                floatArrayOf(
                    toFloatPx(2),
                    toFloatPx(2),
                    toFloatPx(2),
                    toFloatPx(2),
                    toFloatPx(2),
                    toFloatPx(2),
                    toFloatPx(2),
                    toFloatPx(2)
                )
            setColor(BaseApplication.getThemeColor(R.color.green_neutral))
        }
        textView.background = background
        textView.setTextColor(Color.WHITE)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 5f)
        textView.gravity = Gravity.CENTER
        // The third argument marks this metric as a title.
        return TextMetric(textView, toFloatPx(12), true)
    }

    /**
     * Bold single-line row for one wrapped line of a word. The view height is lineHeight truncated
     * to Int, while the metric keeps the float value.
     */
    private fun createWord(
        context: Context,
        text: String,
        lineHeight: Float,
        textSize: Float,
        topMargin: Int
    ): TextMetric {
        val textView = TextView(context)
        textView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight.toInt())
        (textView.layoutParams as LinearLayout.LayoutParams).topMargin = topMargin
        // textSize is already in pixels from paint.textSize, so PX units are needed; DIP would
        // scale it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setTextColor(BaseApplication.getThemeColor(R.color.text_color_1))
        textView.typeface = Typeface.DEFAULT_BOLD
        // 设置单行显示
        textView.maxLines = 1
        textView.text = text
        // The metric height is lineHeight alone; topMargin lives only in the layout params.
        return TextMetric(textView, lineHeight)
    }

    /**
     * Regular single-line row for the phonetic text, using the common text colour instead of
     * text_color_1.
     */
    private fun createPhonetic(
        context: Context,
        text: String,
        lineHeight: Float,
        textSize: Float,
        topMargin: Int
    ): TextMetric {
        val textView = TextView(context)
        textView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight.toInt())
        (textView.layoutParams as LinearLayout.LayoutParams).topMargin = topMargin
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setTextColor(BaseApplication.getThemeColor(R.color.text_color_common))
        // 设置单行显示
        textView.maxLines = 1
        textView.text = text
        return TextMetric(textView, lineHeight)
    }

    /**
     * Regular single-line row for the meaning, in text_color_1. It differs from createWord only in
     * not being bold.
     */
    private fun createWordMeaning(
        context: Context,
        text: String,
        lineHeight: Float,
        textSize: Float,
        topMargin: Int
    ): TextMetric {
        val textView = TextView(context)
        textView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight.toInt())
        (textView.layoutParams as LinearLayout.LayoutParams).topMargin = topMargin
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setTextColor(BaseApplication.getThemeColor(R.color.text_color_1))
        // 设置单行显示
        textView.maxLines = 1
        textView.text = text
        return TextMetric(textView, lineHeight)
    }

    /**
     * Bold single-line row in text_color_1 for the English sentence. Its styling is the same as
     * createNote's.
     */
    private fun createEn(
        context: Context,
        text: String,
        lineHeight: Float,
        textSize: Float,
        topMargin: Int
    ): TextMetric {
        val textView = TextView(context)
        textView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight.toInt())
        (textView.layoutParams as LinearLayout.LayoutParams).topMargin = topMargin
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setTextColor(BaseApplication.getThemeColor(R.color.text_color_1))
        textView.typeface = Typeface.DEFAULT_BOLD
        // 设置单行显示
        textView.maxLines = 1
        textView.text = text
        return TextMetric(textView, lineHeight)
    }

    /**
     * Regular single-line row in the common text colour for the Chinese text, the same styling as
     * createNoteSentence.
     */
    private fun createCn(
        context: Context,
        text: String,
        lineHeight: Float,
        textSize: Float,
        topMargin: Int
    ): TextMetric {
        val textView = TextView(context)
        textView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight.toInt())
        (textView.layoutParams as LinearLayout.LayoutParams).topMargin = topMargin
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setTextColor(BaseApplication.getThemeColor(R.color.text_color_common))
        // 设置单行显示
        textView.maxLines = 1
        textView.text = text
        return TextMetric(textView, lineHeight)
    }

    /**
     * Bold single-line row for a note message. The bold typeface matches the bold paint used to
     * wrap it.
     */
    private fun createNote(
        context: Context,
        text: String,
        lineHeight: Float,
        textSize: Float,
        topMargin: Int
    ): TextMetric {
        val textView = TextView(context)
        textView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight.toInt())
        (textView.layoutParams as LinearLayout.LayoutParams).topMargin = topMargin
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setTextColor(BaseApplication.getThemeColor(R.color.text_color_1))
        textView.typeface = Typeface.DEFAULT_BOLD
        // 设置单行显示
        textView.maxLines = 1
        textView.text = text
        return TextMetric(textView, lineHeight)
    }

    /**
     * Regular single-line row in the common text colour for a note's en text. The text is set
     * before maxLines, but it still ends up on one line.
     */
    private fun createNoteSentence(
        context: Context,
        text: String,
        lineHeight: Float,
        textSize: Float,
        topMargin: Int
    ): TextMetric {
        val textView = TextView(context)
        textView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight.toInt())
        (textView.layoutParams as LinearLayout.LayoutParams).topMargin = topMargin
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setTextColor(BaseApplication.getThemeColor(R.color.text_color_common))
        textView.text = text
        // 设置单行显示
        textView.maxLines = 1
        // As with the other helpers, the returned height excludes the row's top margin.
        return TextMetric(textView, lineHeight)
    }
}
