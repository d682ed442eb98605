/*
 * Builds an on-screen preview of an article as a stack of fixed-height page views inside
 * frameView, in a magazine or minimalist style, and exports those pages to a PDF that can then be
 * shared. Data arrives through a chain that starts in onCreate: article details fill the paragraph
 * and word lists, then collected sentences are fetched, then notes, and the notes request's finish
 * triggers the first layout through changePdfStyle. Each layout function turns text into measured
 * TextMetric fragments held in two deques, then pops them into page columns, opening a new page
 * when the next fragment would pass a height taken from scrollView's measured size. changePdfStyle
 * clears both deques and every page before each rebuild, and it runs again when the style is
 * switched or the settings popup closes. printPDF hands the built pages to PdfPaginationUtils and
 * then offers sharing through PDFShareDialog.
 */
package com.quaviza.activity.pdf

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope

import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.articles.entity.NoteInfo
import com.quaviza.activity.articles.utils.LevelWordUtils
import com.quaviza.activity.pdf.dialog.EssayPdfExportSettingPopupWindow
import com.quaviza.activity.pdf.dialog.PDFShareDialog
import com.quaviza.comment.entity.CommentsEntity
import com.quaviza.db.NewWordDbAdapter
import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.entity.Channel
import com.quaviza.entity.Content
import com.quaviza.entity.LevelWordBean
import com.quaviza.entity.NewWordEntity
import com.quaviza.entity.SentenceEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.quaviza.manager.FilePathManager
import com.quaviza.utils.QRCodeUtils
import com.quaviza.utils.toFloatPx
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.ActEssayPdfExportPreviewBinding
import com.velviria.databinding.PdfMagazineHeadBinding
import com.velviria.databinding.PdfMagazineView2Binding
import com.velviria.databinding.PdfMagazineViewBinding
import com.velviria.databinding.PdfMinimalistHeadBinding
import com.velviria.databinding.PdfMinimalistTailBinding
import com.velviria.databinding.PdfMinimalistView2Binding
import com.velviria.databinding.PdfMinimalistViewBinding
import com.evbedor.lib.utils.Images
import com.quaviza.observa.SimpleSubscriber
import com.makeramen.roundedimageview.RoundedImageView

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Pages exist only as children of binding.frameView, so that view's child count is the page count
 * for the builders, the note loops, the tail and the page numbering.
 */
class EssayPdfExportPreviewAct : BaseActivity() {
    lateinit var binding: ActEssayPdfExportPreviewBinding
    private var articleEntity: ArticleDetailsT34? = null
    private var noteList: List<CommentsEntity>? = null
    private var sentenceList: ArrayList<SentenceEntity>? = null
    private lateinit var shareUrl: String
    private lateinit var channel: Channel
    /**
     * Setting this flag swaps the switch icon and rebuilds every page; the initial true does not
     * fire the observer, so the first layout comes from loadNotes instead.
     */
    private var isMagazineStyle: Boolean by Delegates.observable(true) { _, _, isMagazine ->
        binding.ivSwitch.setImageResource(
            if (isMagazine)
                R.drawable.ic_switch_magazine
            else
                R.drawable.ic_switch_minimalist
        )
        changePdfStyle(isMagazine)
    }

    companion object {
        /**
         * Both extras are required: onCreate reads them with !!, so a start without channel or
         * shareUrl throws. Channel is cast to Parcelable to pick that putExtra overload.
         */
        fun launch(context: Context, channel: Channel, shareUrl: String) {
            context.startActivity(Intent(context, EssayPdfExportPreviewAct::class.java).putExtra("channel", channel as Parcelable).putExtra("shareUrl", shareUrl))
        }
    }

    /**
     * Raw choices from the settings popup. Translation is used as is; the other three are ANDed in
     * changePdfStyle with whether their data is non-empty.
     */
    var showTranslationChecked = true
    var showWordsChecked = true
    var showSentenceChecked = true
    var showNotesChecked = true

    /**
     * Effective flags, recomputed by changePdfStyle; they decide which fragments the note queue
     * gets and whether a layout with a note column is used.
     */
    private var showWords: Boolean = true
    private var showSentence: Boolean = true
    private var showNotes: Boolean = true
    /**
     * Theme colors resolved in onCreate; they stay zero until then, and every text fragment built
     * later is tinted with them.
     */
    private var textColor1 = 0
    private var textColorCommon = 0
    private var colorGreen = 0
    /**
     * Base English text size, read from the popup's shared textSize; translations use two less,
     * and changePdfStyle re-reads it before each rebuild.
     */
    private var enTextSize = EssayPdfExportSettingPopupWindow.textSize

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActEssayPdfExportPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        textColor1 = BaseApplication.getThemeColor(R.color.text_color_1)
        textColorCommon = BaseApplication.getThemeColor(R.color.text_color_common)
        colorGreen = BaseApplication.getThemeColor(R.color.green_neutral)

        channel = intent.getParcelableExtra("channel")!!
        shareUrl = intent.getStringExtra("shareUrl")!!
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvSetting.setOnClickListener {
            // The four callbacks only record the choices; the pages are rebuilt once, on dismiss,
            // in the current style.
            val settingPopup = EssayPdfExportSettingPopupWindow(this, {
                showTranslationChecked = it
            }, {
                showWordsChecked = it
            }, {
                showSentenceChecked = it
            }, {
                showNotesChecked = it
            }).apply {
                setOnDismissListener {
                    changePdfStyle(isMagazineStyle)
                }
            }
            settingPopup.showAsDropDown(binding.tvSetting)
        }
        binding.ivSwitch.setOnClickListener {
            isMagazineStyle = !isMagazineStyle
        }
        binding.tvTip.text = "本预览页面仅显示第一页，查看全部请下载"
        binding.tvStart.setOnClickListener {
            showProgressDialog()
            // The name is the article title plus a style label, so the same article in the same
            // style always yields the same path under wordPdfPath.
            val pdfName = channel.title + "-" + (if (isMagazineStyle) "杂志版" else "极简版") + ".pdf"
            printPDF(FilePathManager.getInstance().wordPdfPath + "/" + pdfName)
        }
        // Saved words from the database are used until article details arrive and loadData
        // replaces them with the words attached to each sentence.
        wordList = NewWordDbAdapter.getInstance().wordList
        loadData()
    }

    private fun loadData() {
        // Starts the loading chain: details, then collected sentences, then notes, then the first
        // layout.
        ArticleManager.getArticleDetailsT34(channel.news_id, object : SimpleSubscriber<ArticleDetailsT34?>() {
            override fun onNext(articleDetailsT34: ArticleDetailsT34?) {
                super.onNext(articleDetailsT34)
                // transformData must run before the flatMap below, since it fills the
                // bookWordsShow lists that flatMap collects.
                articleDetailsT34?.also {
                    transformData(it.contents)
                }
                articleEntity = articleDetailsT34
                // Each content adds its English text (flag 1) and then its translation (flag 0),
                // so the list alternates. The list is appended to and never cleared.
                articleDetailsT34?.contents?.forEach {
                    articleSentenceList.add(ArticleSentence(it.en, 1))
                    articleSentenceList.add(ArticleSentence(it.cn, 0))
                    levelWordBeanList.addAll(it.words)
                }
                // When contents is non-null this replaces wordList even with an empty result,
                // which later turns showWords off.
                articleDetailsT34?.contents?.flatMap {
                    it.bookWordsShow
                }?.also {
                    wordList = it.toMutableList()
                }
                getSentenceByNewsId()
            }
        })
    }

    /**
     * Attaches the user's saved words to the sentences that contain them, matching without regard
     * to case: the saved word and the sentence are both lowercased with the default locale, so a
     * saved "Apple" matches "apple" in the text.
     */
    private fun transformData(sentences: List<Content>) {
        val addedWordMap = HashMap<String, NewWordEntity>()
        sentences.forEach {
            it.levelWordsShow.clear()
        }
        // If two saved entries lowercase to the same key, the later one in the list wins.
        val wordMap = HashMap<String, NewWordEntity>()
        NewWordDbAdapter.getInstance().wordListByAllTimeAndAllSkill.forEach {
            wordMap[it.word.lowercase(Locale.getDefault())] = it
        }
        sentences.forEach {
            val lowercase = it.en.lowercase(Locale.getDefault())
            LevelWordUtils.splitWord(lowercase).forEach { word ->
                // each new word is attached only to the first sentence that contains it
                if (wordMap.containsKey(word) && !addedWordMap.containsKey(word)) {
                    it.bookWordsShow.add(wordMap[word]!!)
                    // Dropping the key is what keeps the first-sentence rule: later sentences no
                    // longer find it in the map.
                    wordMap.remove(word)
                }
            }
        }
    }

    /**
     * Fetches the user's collected sentences for this article as one page of up to 1000.
     */
    private fun getSentenceByNewsId() {
        val param = JsonObject()
        param.addProperty("cid", channel.catid)
        param.addProperty("newsid", channel.news_id)
        param.addProperty("PageIndex", 1)
        param.addProperty("PageSize", 1000)
        param.addProperty("Sort", 1)
        param.addProperty("version_flag", 1)

        JVolleyUtils.getInstance().send<ArrayList<SentenceEntity?>?>("sentence_getsentencecellectlist", param, object : RequestCallBack<ArrayList<SentenceEntity?>?>() {
            override fun onSuccess(info: ResponseInfo<ArrayList<SentenceEntity?>?>) {
                // On failure sentenceList stays null, which later turns showSentence off.
                sentenceList = info.result as ArrayList<SentenceEntity>?
            }

            // onFinish runs after success and after failure, so the chain always goes on to
            // loadNotes.
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                loadNotes()
            }
        })
    }

    /**
     * Fetches up to 2000 of the current user's notes for this article.
     */
    private fun loadNotes() {
        val param = JsonObject()
        param.addProperty("type_flag", 5)
        param.addProperty("catid", channel.catid)
        param.addProperty("from_id", channel.news_id)
        param.addProperty("userid", BaseApplication.getInstance().userID)
        param.addProperty("PageIndex", 1)
        param.addProperty("PageSize", 2000)
        JVolleyUtils.getInstance().send<NoteInfo?>("comment_newscommentlist", param, object : RequestCallBack<NoteInfo?>() {
            override fun onSuccess(info: ResponseInfo<NoteInfo?>) {
                noteList = info.result?.comment_list
                // Each note takes the English text of the content whose id equals its sid, so note
                // fragments can show that sentence; a note with no match keeps whatever en it had.
                noteList?.forEach { note ->
                    articleEntity?.contents?.firstOrNull {
                        it.id == note.sid
                    }?.also {
                        note.en = it.en
                    }
                }
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                // The pages are first built here, after all three requests have finished, whether
                // or not they succeeded.
                changePdfStyle(isMagazineStyle)
            }
        })
    }

    /**
     * One paragraph of the article. en is 1 for English and 0 for the translation, and content is
     * mutable so that a split paragraph can be resumed by trimming its start.
     */
    data class ArticleSentence(var content: String, val en: Int)

    /**
     * Indexed by position; a resumed split reads a TextView's tag as an index into this list.
     */
    private val articleSentenceList = ArrayList<ArticleSentence>()
    /**
     * Queues of measured fragments waiting to be placed. Builders take from the front and remove
     * only what they place, so anything left goes to the next column or page.
     */
    private val noteFragmentTextViewDeque = ArrayDeque<TextMetric>()
    private val sentenceFragmentTextViewDeque = ArrayDeque<TextMetric>()

    /**
     * Replaces the note queue with fragments sized to one note column; the show flags decide
     * whether words, collected sentences and notes are included.
     */
    private fun makeNoteFragmentTextViewList(linSentenceWidth: Float) {
        noteFragmentTextViewDeque.clear()
        noteFragmentTextViewDeque.addAll(
            TextViewMetrics.makeNoteTextViewList(
                this,
                linSentenceWidth,
                wordList,
                sentenceList,
                noteList,
                showWords,
                showSentence,
                showNotes
            )
        )
    }

    /**
     * Appends fragments for every paragraph from offset onward; callers only call it on an empty
     * queue. When a textView is given, its tag names the paragraph to restart from, and that
     * paragraph is cut down to the text after the textView's text, so only the unshown tail is
     * rebuilt.
     */
    private fun makeSentenceFragmentTextViewList(linSentenceWidth: Float, showTranslation: Boolean, textView: TextView? = null) {
        var offset = 0
        textView?.also {
            val remainingText = it.text.toString()
            offset = it.tag as Int
            articleSentenceList[offset].content = articleSentenceList[offset].content.substringAfter(remainingText)
        }
        for (i in offset until articleSentenceList.size) {
            val sentence = articleSentenceList[i]

            // English paragraphs get 8dp above them and receive wordList. Translations are added
            // only when showTranslation is set, with 4dp above and a size two lower, e.g. 16
            // becomes 14. The first paragraph gets no top spacing.
            if (sentence.en == 1) {
                val newList = TextViewMetrics.makeTextViewList(this, i, sentence.content, if (i > 0) 8.toFloatPx() else 0f, enTextSize, linSentenceWidth, textColor1, true, wordList)
                sentenceFragmentTextViewDeque.addAll(newList)
            } else if (showTranslation) {
                val newList = TextViewMetrics.makeTextViewList(this, i, sentence.content, if (i > 0) 4.toFloatPx() else 0f, enTextSize - 2, linSentenceWidth, textColorCommon, false)
                sentenceFragmentTextViewDeque.addAll(newList)
            }
        }
    }

    private var wordList: List<NewWordEntity> = ArrayList<NewWordEntity>()
    private var levelWordBeanList = ArrayList<LevelWordBean>()

    /**
     * Single-column minimalist pages with no note column, used when words, collected sentences and
     * notes are all off. The text width is the scroll view width less 80dp, and a page takes
     * content while offset stays below its full measured height.
     */
    private fun createMinimalist() {
        val contentBottomMargin = 40.toFloatPx()
        var offset = 0f
        var tempParentBinding = PdfMinimalistViewBinding.inflate(layoutInflater)
        binding.frameView.addView(tempParentBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, binding.scrollView.measuredHeight)
        if (sentenceFragmentTextViewDeque.isEmpty()) {
            makeSentenceFragmentTextViewList(binding.scrollView.measuredWidth - 80.toFloatPx(), showTranslationChecked)
        }
        val headerBinding = PdfMinimalistHeadBinding.inflate(layoutInflater)
        tempParentBinding.linContent.addView(headerBinding.root)
        headerBinding.tvTitle.text = channel.title
        headerBinding.tvDate.text = channel.updatetime
        val qrCodeBitmap = QRCodeUtils.createQRCodeBitmap(shareUrl, 100.toPx())
        headerBinding.ivQrCode.setImageBitmap(qrCodeBitmap)
        // The header is measured at the exact page width with free height so that its height can
        // be counted before layout; 40dp of margin is added below it.
        headerBinding.root.measure(View.MeasureSpec.makeMeasureSpec(binding.scrollView.measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        offset += headerBinding.root.measuredHeight + contentBottomMargin
        // A thumbnail adds its fixed 90dp layout height to the used height.
        if (!TextUtils.isEmpty(channel.thumb)) {
            val roundedImageView = RoundedImageView(this)
            roundedImageView.layoutParams = LinearLayout.LayoutParams(150.toPx(), 90.toPx())
            roundedImageView.cornerRadius = 2.toPx().toFloat()
            roundedImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            Images.getInstance().display(channel.thumb, roundedImageView)
            tempParentBinding.linContent.addView(roundedImageView)
            roundedImageView.measure(View.MeasureSpec.makeMeasureSpec(binding.scrollView.measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            offset += 90.toPx()
        }
        // A fragment that does not fit opens a new page with offset 40dp and is tried again there
        // without being removed, so order is kept. Example: page 2000, offset 1900, fragment 120
        // with no margins gives 2020, which is not below 2000, so a new page opens.
        while (sentenceFragmentTextViewDeque.isNotEmpty()) {
            val textMetric = sentenceFragmentTextViewDeque.first()
            if (offset + textMetric.textHeight + ((textMetric.textView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((textMetric.textView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) < binding.scrollView.measuredHeight) {
                tempParentBinding.linContent.addView(textMetric.textView)
                offset += textMetric.textHeight + ((textMetric.textView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((textMetric.textView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
                sentenceFragmentTextViewDeque.removeFirst()
            } else {
                offset = 40.toFloatPx()
                tempParentBinding = PdfMinimalistViewBinding.inflate(layoutInflater)
                binding.frameView.addView(tempParentBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, binding.scrollView.measuredHeight)
            }
        }
        // Numbers are set before the tail is placed; if the tail needs a page of its own,
        // addMinimalistTail renumbers.
        setPageNumber()
        addMinimalistTail(offset)
    }

    /**
     * Minimalist pages with a sentence column and a note column. The width less 89dp is split in
     * thirds: two for sentences and one for notes. For example, width 1080 with 89dp = 267px gives
     * a note width of 271 and a sentence width of 542. Content stops 60dp above the page bottom.
     */
    private fun createMinimalist2() {
        val pageHeight = binding.scrollView.measuredHeight
        var tempParentBinding = PdfMinimalistView2Binding.inflate(layoutInflater)
        binding.frameView.addView(tempParentBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, pageHeight)
        var offset = 0f
        val linSentenceWidth = (binding.scrollView.measuredWidth - 89.toFloatPx()) / 3
        if (sentenceFragmentTextViewDeque.isEmpty()) {
            makeSentenceFragmentTextViewList((linSentenceWidth * 2), showTranslationChecked)
        }
        if (noteFragmentTextViewDeque.isEmpty()) {
            makeNoteFragmentTextViewList(linSentenceWidth)
        }
        val headerBinding = PdfMinimalistHeadBinding.inflate(layoutInflater)
        // The header goes at index 0 of the page root, above both columns, so on the first page
        // both columns start below its measured height.
        tempParentBinding.root.addView(headerBinding.root, 0)
        headerBinding.tvTitle.text = channel.title
        headerBinding.tvDate.text = channel.updatetime
        val qrCodeBitmap = QRCodeUtils.createQRCodeBitmap(shareUrl, 100.toPx())
        headerBinding.ivQrCode.setImageBitmap(qrCodeBitmap)
        headerBinding.root.measure(View.MeasureSpec.makeMeasureSpec(binding.scrollView.measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        offset += headerBinding.root.measuredHeight
        if (!TextUtils.isEmpty(channel.thumb)) {
            val roundedImageView = RoundedImageView(this)
            roundedImageView.layoutParams = LinearLayout.LayoutParams(150.toPx(), 90.toPx())
            (roundedImageView.layoutParams as LinearLayout.LayoutParams).bottomMargin = 8.toPx()
            roundedImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            roundedImageView.cornerRadius = 2.toPx().toFloat()
            Images.getInstance().display(channel.thumb, roundedImageView)
            tempParentBinding.linSentence.addView(roundedImageView)
            offset += roundedImageView.layoutParams.height + ((roundedImageView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        }
        // The fit rule is the same as in createMinimalist, but it is checked against the page
        // height less 60dp, and new pages start at offset 0.
        while (sentenceFragmentTextViewDeque.isNotEmpty()) {
            val textMetric = sentenceFragmentTextViewDeque.first()
            if (offset + textMetric.textHeight + ((textMetric.textView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((textMetric.textView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) < pageHeight - 60.toPx()) {
                tempParentBinding.linSentence.addView(textMetric.textView)
                offset += textMetric.textHeight + ((textMetric.textView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((textMetric.textView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
                sentenceFragmentTextViewDeque.removeFirst()
            } else {
                offset = 0f
                tempParentBinding = PdfMinimalistView2Binding.inflate(layoutInflater)
                binding.frameView.addView(tempParentBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, pageHeight)
            }
        }

        // notes fill the note column of existing pages first, then extra pages
        var pageIndex = 0
        // Sentence pages must exist before this loop so that notes can use their note columns.
        // pageIndex advances after each page whether or not anything fit.
        while (noteFragmentTextViewDeque.isNotEmpty()) {
            if (pageIndex < binding.frameView.childCount) {
                val child = binding.frameView.getChildAt(pageIndex)
                val noteView = child.findViewById<ViewGroup>(R.id.linNote)
                // Only the first page's note column is pushed down by the header height.
                addNoteToPage(if (pageIndex == 0) headerBinding.root.measuredHeight.toFloat() else 0f, pageHeight - 60.toFloatPx(), noteView)
            } else {
                val tempParentBinding2 = PdfMinimalistView2Binding.inflate(layoutInflater)
                binding.frameView.addView(tempParentBinding2.root, ViewGroup.LayoutParams.MATCH_PARENT, pageHeight)
                addNoteToPage(0f, pageHeight - 60.toFloatPx(), tempParentBinding2.linNote)
            }
            pageIndex++
        }

        setPageNumber()
    }

    /**
     * Magazine pages with three sentence columns and no note column, used when words, collected
     * sentences and notes are all off; each column is a third of the width less 98dp.
     */
    private fun createMagazine() {
        val pageHeight = binding.scrollView.measuredHeight
        var tempParentBinding = PdfMagazineViewBinding.inflate(layoutInflater)
        if (sentenceFragmentTextViewDeque.isEmpty()) {
            makeSentenceFragmentTextViewList(((binding.scrollView.measuredWidth - 98.toFloatPx()) / 3), showTranslationChecked)
        }
        var currentContent = tempParentBinding.linSentence
        binding.frameView.addView(tempParentBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, pageHeight)
        var offset = 0f
        val headerBinding = PdfMagazineHeadBinding.inflate(layoutInflater)
        headerBinding.tvTitle.text = channel.title
        headerBinding.tvCate.text = channel.catname
        headerBinding.tvWordCount.text = articleEntity?.word_num.toString() + "词"
        headerBinding.tvDate.text = channel.updatetime
        val qrCodeBitmap = QRCodeUtils.createQRCodeBitmap(shareUrl, 100.toPx())
        headerBinding.ivQrCode.setImageBitmap(qrCodeBitmap)
        // The header sits at index 0 of the page root and spans all columns.
        tempParentBinding.root.addView(headerBinding.root, 0)
        headerBinding.root.measure(View.MeasureSpec.makeMeasureSpec(binding.scrollView.measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        offset += headerBinding.root.measuredHeight.toFloat()
        var pageIndex = 0
        // Only the first column of the first page holds the thumbnail; its 60dp height plus 8dp
        // margin is counted there.
        if (!TextUtils.isEmpty(channel.thumb)) {
            val roundedImageView = RoundedImageView(this)
            roundedImageView.layoutParams = LinearLayout.LayoutParams(100.toPx(), 60.toPx())
            (roundedImageView.layoutParams as LinearLayout.LayoutParams).bottomMargin = 8.toPx()
            roundedImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            roundedImageView.cornerRadius = 2.toPx().toFloat()
            Images.getInstance().display(channel.thumb, roundedImageView)
            currentContent.addView(roundedImageView)
            offset += roundedImageView.layoutParams.height + ((roundedImageView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        }
        // fill the three columns of a page in turn; on the first page the columns start below the header
        while (sentenceFragmentTextViewDeque.isNotEmpty()) {
            // On page 0 a new column restarts at the header height, and continue skips the reset
            // to 0 below; on later pages columns start at 0, and after linSentence3 a new page
            // opens. Example: page 2000, 60dp = 180px, header 400. Column one runs from 400 up to
            // 1820, and column two on page 0 starts again at 400.
            val textMetric = sentenceFragmentTextViewDeque.first()
            if (offset + textMetric.textHeight > pageHeight - 60.toFloatPx()) {
                if (currentContent == tempParentBinding.linSentence) {
                    currentContent = tempParentBinding.linSentence2
                    if (pageIndex == 0) {
                        offset = headerBinding.root.measuredHeight.toFloat()
                        continue
                    }
                } else if (currentContent == tempParentBinding.linSentence2) {
                    currentContent = tempParentBinding.linSentence3
                    if (pageIndex == 0) {
                        offset = headerBinding.root.measuredHeight.toFloat()
                        continue
                    }
                } else {
                    pageIndex++
                    tempParentBinding = PdfMagazineViewBinding.inflate(layoutInflater)
                    binding.frameView.addView(tempParentBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, pageHeight)
                    currentContent = tempParentBinding.linSentence
                }
                offset = 0f
            } else {
                currentContent.addView(textMetric.textView)
                offset += textMetric.textHeight + ((textMetric.textView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((textMetric.textView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
                sentenceFragmentTextViewDeque.removeFirst()
            }
        }
        setPageNumber()
    }

    /**
     * Magazine pages with two sentence columns and one note column, each a third of the width less
     * 98dp. Overflow after linSentence2 opens a new page.
     */
    private fun createMagazine2() {
        val pageHeight = binding.scrollView.measuredHeight
        var tempParentBinding = PdfMagazineView2Binding.inflate(layoutInflater)
        if (sentenceFragmentTextViewDeque.isEmpty()) {
            makeSentenceFragmentTextViewList(((binding.scrollView.measuredWidth - 98.toFloatPx()) / 3), showTranslationChecked)
        }
        if (noteFragmentTextViewDeque.isEmpty()) {
            makeNoteFragmentTextViewList((binding.scrollView.measuredWidth - 98.toFloatPx()) / 3)
        }
        var currentContent = tempParentBinding.linSentence
        binding.frameView.addView(tempParentBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, pageHeight)
        var offset = 0f
        val headerBinding = PdfMagazineHeadBinding.inflate(layoutInflater)
        headerBinding.tvTitle.text = channel.title
        headerBinding.tvCate.text = channel.catname
        headerBinding.tvWordCount.text = articleEntity?.word_num.toString() + "词"
        headerBinding.tvDate.text = channel.updatetime
        val qrCodeBitmap = QRCodeUtils.createQRCodeBitmap(shareUrl, 100.toPx())
        headerBinding.ivQrCode.setImageBitmap(qrCodeBitmap)
        tempParentBinding.root.addView(headerBinding.root, 0)
        headerBinding.root.measure(View.MeasureSpec.makeMeasureSpec(binding.scrollView.measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        offset += headerBinding.root.measuredHeight
        var pageIndex = 0
        if (!TextUtils.isEmpty(channel.thumb)) {
            val roundedImageView = RoundedImageView(this)
            roundedImageView.layoutParams = LinearLayout.LayoutParams(100.toPx(), 60.toPx())
            (roundedImageView.layoutParams as LinearLayout.LayoutParams).bottomMargin = 8.toPx()
            roundedImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            roundedImageView.cornerRadius = 2.toPx().toFloat()
            Images.getInstance().display(channel.thumb, roundedImageView)
            currentContent.addView(roundedImageView)
            offset += roundedImageView.layoutParams.height + ((roundedImageView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        }
        while (sentenceFragmentTextViewDeque.isNotEmpty()) {
            val textMetric = sentenceFragmentTextViewDeque.first()
            if (offset + textMetric.textHeight + ((textMetric.textView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((textMetric.textView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) > pageHeight - 60.toFloatPx()) {
                if (currentContent == tempParentBinding.linSentence) {
                    currentContent = tempParentBinding.linSentence2
                    if (pageIndex == 0) {
                        offset = headerBinding.root.measuredHeight.toFloat()
                        continue
                    }
                } else {
                    pageIndex++
                    tempParentBinding = PdfMagazineView2Binding.inflate(layoutInflater)
                    currentContent = tempParentBinding.linSentence
                    binding.frameView.addView(tempParentBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, pageHeight)
                }
                offset = 0f
            } else {
                currentContent.addView(textMetric.textView)
                offset += textMetric.textHeight + ((textMetric.textView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((textMetric.textView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
                sentenceFragmentTextViewDeque.removeFirst()
            }
        }

        // Notes start again from the first page and go into each page's linNote; the first page's
        // column begins below the header.
        pageIndex = 0
        while (noteFragmentTextViewDeque.isNotEmpty()) {
            if (pageIndex < binding.frameView.childCount) {
                val child = binding.frameView.getChildAt(pageIndex)
                val noteView = child.findViewById<ViewGroup>(R.id.linNote)
                addNoteToPage(if (pageIndex == 0) headerBinding.root.measuredHeight.toFloat() else 0f, pageHeight - 60.toFloatPx(), noteView)
            } else {
                val tempParentBinding2 = PdfMagazineView2Binding.inflate(layoutInflater)
                binding.frameView.addView(tempParentBinding2.root, ViewGroup.LayoutParams.MATCH_PARENT, pageHeight)
                addNoteToPage(0f, pageHeight - 60.toFloatPx(), tempParentBinding2.linNote)
            }
            pageIndex++
        }
        setPageNumber()
    }

    /**
     * Moves notes from the front of the queue into one column, starting at usedHeight, until the
     * next one would reach parentHeight; the rest stay queued for the caller's next page.
     */
    private fun addNoteToPage(usedHeight: Float, parentHeight: Float, noteGroupView: ViewGroup) {
        var offset = usedHeight
        while (noteFragmentTextViewDeque.isNotEmpty()) {
            val textMetric = noteFragmentTextViewDeque.first()
            if (offset + textMetric.textHeight + ((textMetric.textView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((textMetric.textView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) < parentHeight) {
                noteGroupView.addView(textMetric.textView)
                offset += textMetric.textHeight + ((textMetric.textView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((textMetric.textView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
                noteFragmentTextViewDeque.removeFirst()
            } else {
                break
            }
        }
    }

    /**
     * Rebuilds every page from scratch. Both queues are cleared and the pages removed first,
     * because builders refill a queue only when it is empty and a placed view cannot be added to a
     * second parent.
     */
    fun changePdfStyle(isMagazine: Boolean) {
        sentenceFragmentTextViewDeque.clear()
        noteFragmentTextViewDeque.clear()
        binding.frameView.removeAllViews()
        // A section counts as shown only if it is checked and its data is non-empty. For example,
        // checking notes after the notes request failed still leaves showNotes false.
        showWords = showWordsChecked and wordList.isNullOrEmpty().not()
        showSentence = showSentenceChecked and sentenceList.isNullOrEmpty().not()
        showNotes = showNotesChecked and noteList.isNullOrEmpty().not()
        enTextSize = EssayPdfExportSettingPopupWindow.textSize
        // When all three sections are off, the layouts without a note column are used; otherwise
        // the variants with a note column are used.
        if (isMagazine) {
            if (!showWords && !showSentence && !showNotes) {
                createMagazine()
            } else {
                createMagazine2()
            }
        } else {
            if (!showWords && !showSentence && !showNotes) {
                createMinimalist()
            } else {
                createMinimalist2()
            }
        }
    }

    /**
     * Sends the PDF with ACTION_SEND. On Android N and later a FileProvider content URI under
     * packageName + ".fileprovider" is used, because passing a file URI to another app throws
     * there. A non-empty shareApp limits the intent to that package, and the read-grant flag lets
     * the receiver open the URI.
     */
    fun shareFilePdf(file: File, shareApp: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, " 文件分享")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri = FileProvider.getUriForFile(
                BaseApplication.getInstance(),
                context.applicationInfo.packageName + ".fileprovider",
                file
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        }

        if (!TextUtils.isEmpty(shareApp)) {
            shareIntent.setPackage(shareApp)
        }
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.setType("application/pdf")
        context.startActivity(shareIntent)
    }

    private fun printPDF(pdfFilePath: String) {
        // lifecycleScope runs on the main dispatcher, so only the export goes to IO and the dialog
        // calls after withContext happen back on the main thread.
        lifecycleScope.launch {
            showProgressDialog()
            try {
                withContext(Dispatchers.IO) {
                    // The page height passed here is the scroll view's measured height, the same
                    // value every builder used for its page views.
                    PdfPaginationUtils.exportLongViewToPdf(binding.frameView, binding.scrollView.measuredHeight, pdfFilePath)
                }
                closeProgressDialog()
                PDFShareDialog(
                    this@EssayPdfExportPreviewAct,
                    object : PDFShareDialog.OnOkClickListener {
                        override fun onQQ() {
                            shareFilePdf(File(pdfFilePath), "com.tencent.mobileqq")
                        }

                        override fun onWechat() {
                            shareFilePdf(File(pdfFilePath), "com.tencent.mm")
                        }

                        override fun onEmail() {
                            EmailShareUtils.shareFileByEmail(this@EssayPdfExportPreviewAct, pdfFilePath, null)
                        }
                    }).show()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                closeProgressDialog()
            } catch (e: IOException) {
                e.printStackTrace()
                closeProgressDialog()
            }
        }
    }

    /**
     * Adds the closing block of the minimalist layout, which needs 137dp. The usable height is the
     * page height less 60dp. For example, 2000 less 180 gives 1820; 137dp = 411, so a last page
     * that used 1500 would reach 1911 and a new page is made.
     */
    private fun addMinimalistTail(lastPageUsedHeight: Float) {
        val pageHeight = binding.scrollView.measuredHeight - 60.toPx()
        val minimalistTailBinding = PdfMinimalistTailBinding.inflate(layoutInflater)
        if (lastPageUsedHeight + 137.toFloatPx() > pageHeight) {
            val tempParentBinding2 = PdfMinimalistView2Binding.inflate(layoutInflater)
            tempParentBinding2.linSentence.addView(minimalistTailBinding.root)
            // This label is overwritten by setPageNumber a few lines later.
            tempParentBinding2.tvPageNum.text = "- 第" + binding.frameView.childCount + "页，共" + (binding.frameView.childCount + 1) + "页 -"
            binding.frameView.addView(tempParentBinding2.root, ViewGroup.LayoutParams.MATCH_PARENT, binding.scrollView.measuredHeight)
            setPageNumber()
        } else {
            // Inserted before the last child so that the page-number TextView stays last, which
            // setPageNumber relies on.
            val childLayout = binding.frameView.children.last() as LinearLayout
            childLayout.addView(minimalistTailBinding.root, childLayout.childCount - 1)
        }
    }

    /**
     * Writes a page-of-total label into each page's last child when that child is a TextView. It
     * runs after each build because the total is known only once paging is done.
     */
    private fun setPageNumber() {
        for (i in 0 until binding.frameView.childCount) {
            val child = binding.frameView.getChildAt(i)
            (child as ViewGroup)
            (child.children.last() as? TextView)?.text = "- 第${i + 1}页，共${binding.frameView.childCount}页 -"
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }
}
