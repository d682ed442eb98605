/*
 * Builds a paged preview of an AI-written short essay from a word list passed in as JSON, then
 * exports it as a PDF or as audio and shares the file. On creation the word list is sent to the
 * server; each returned sentence adds an English entry and its translation to articleSentenceList,
 * and the English text is also gathered in aiEssay. changePdfStyle then turns the entries into
 * measured text views held in two deques, and a page loop takes views off the front of each deque
 * into fixed-height page layouts inside frameView until both are empty. Page numbers and a tail
 * block come last. The PDF export renders frameView, so the pages must be built before tvStart is
 * used.
 */
package com.quaviza.activity.pdf

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.pdf.dialog.AIWord2EssayPdfExportSettingPopupWindow
import com.quaviza.activity.pdf.dialog.AIWord2EssaySettingDialog
import com.quaviza.activity.pdf.dialog.EssayPdfExportSettingPopupWindow
import com.quaviza.activity.pdf.dialog.PDFShareDialog
import com.quaviza.activity.pdf.entity.AIEssayAudio
import com.quaviza.entity.NewWordEntity
import com.quaviza.entity.SentenceEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.FilePathManager
import com.quaviza.partner_training.manager.Storage
import com.quaviza.utils.toFloatPx
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.ActAiWord2essayPdfPreviewBinding
import com.velviria.databinding.PdfMinimalistHead1Binding
import com.velviria.databinding.PdfMinimalistTailBinding
import com.velviria.databinding.PdfMinimalistView2Binding
import com.velviria.databinding.PdfMinimalistViewBinding
import com.news.utils.JsonFactory
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Type
import java.util.Locale
import java.util.TimeZone
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.lang.time.FastDateFormat

class AIWord2EssayPdfAct : BaseActivity() {
    lateinit var binding: ActAiWord2essayPdfPreviewBinding

    private var colorGreen: Int = 0

    /**
     * Colour for English sentence lines.
     */
    private var textColor1: Int = 0

    /**
     * Colour for translation lines.
     */
    private var textColorCommon: Int = 0
    /**
     * Number of space-separated tokens in the English sentences, set once the essay arrives and
     * shown in the page header.
     */
    private var wordCount = 0
    /**
     * Both flags are written by the settings popup's callbacks and take effect only on the next
     * changePdfStyle call, which runs when the popup is dismissed.
     */
    var showTranslationChecked = true
    var showWordsChecked = true
    /**
     * Copied from the popup's shared textSize again on each rebuild; translation lines use this
     * value minus 2.
     */
    private var enTextSize = EssayPdfExportSettingPopupWindow.textSize
    /**
     * Both deques are queues of measured views waiting to be placed: the page loops read the front
     * item and remove it only once it fits on a page, so anything left over is carried onto the
     * next page.
     */
    private val noteFragmentTextViewDeque = ArrayDeque<TextMetric>()//注释
    private val sentenceFragmentTextViewDeque = ArrayDeque<TextMetric>()//正文

    /**
     * Alternates English (en = 1) and translation (en = 0) entries in server order, so index 0 is
     * the first English sentence and index 1 is its translation; the page header reads both.
     */
    private val articleSentenceList = arrayListOf<ArticleSentence>()
    private var wordList: List<NewWordEntity> = arrayListOf()
    /**
     * English sentences only, one per line, sent as the text for speech synthesis.
     */
    private val aiEssay = StringBuilder()

    /**
     * Rebuilds every page from scratch. Both deques are cleared so the builders below always
     * create fresh views, and frameView is emptied so old pages do not stay above the new ones.
     * The layout reads scrollView's measured width and height, so those must already be nonzero
     * when this runs.
     */
    private fun changePdfStyle() {
        enTextSize = EssayPdfExportSettingPopupWindow.textSize
        sentenceFragmentTextViewDeque.clear()
        noteFragmentTextViewDeque.clear()
        binding.frameView.removeAllViews()
        if (showWordsChecked) {
            createMinimalist2()
        } else {
            createMinimalist()
        }
    }

    //构造注释的文本对象
    private fun makeNoteFragmentTextViewList(linSentenceWidth: Float) {
        // Replaces the whole note queue with the views made for wordList at the given column
        // width; showWordsChecked is passed through as it stands.
        noteFragmentTextViewDeque.clear()
        val list = TextViewMetrics.makeNoteTextViewList(
            this,
            linSentenceWidth,
            wordList,
            null,
            null,
            showWordsChecked,
            false,
            false,
            "勾选生词注解"
        )
        noteFragmentTextViewDeque.addAll(list)
    }

    //构造所有文本对象
    private fun makeSentenceFragmentTextViewList(
        linSentenceWidth: Float,
        showTranslation: Boolean,
        textView: TextView? = null
    ) {
        // When a TextView is given, its tag must be an Int index into articleSentenceList, and its
        // text must occur in that sentence, otherwise indexOf gives -1 and substring throws. The
        // sentence is cut so it starts at that text, and building resumes from that index instead
        // of 0. The loop's own i shadows this var and starts from its value. English entries get
        // enTextSize in bold with a gap of 8.toFloatPx() above them (none for the first), and word
        // highlighting data. Translation entries are added only when showTranslation is true, at
        // enTextSize - 2 with a gap of 4.toFloatPx().
        var i = 0
        textView?.apply {
            val start = text.toString()
            val index = tag as Int
            val newEn = articleSentenceList[index].content
            val listIndex = articleSentenceList[index]
            listIndex.content = newEn.substring(newEn.indexOf(start))
            i = index
        }
        for (i in i until articleSentenceList.size) {
            val sentence = articleSentenceList[i]
            if (sentence.en == 1) {
                sentenceFragmentTextViewDeque.addAll(
                    TextViewMetrics.makeTextViewList(
                        context = this,
                        index = i,
                        text = sentence.content,
                        marginTop = if (i > 0) 8.toFloatPx() else 0f,
                        textSizeDp = enTextSize,
                        widthPx = linSentenceWidth,
                        textColor = textColor1,
                        textBold = true,
                        wordList = wordList
                    )
                )
            } else if (showTranslation) {
                sentenceFragmentTextViewDeque.addAll(
                    TextViewMetrics.makeTextViewList(
                        context = this,
                        index = i,
                        text = sentence.content,
                        marginTop = if (i > 0) 4.toFloatPx() else 0f,
                        textSizeDp = enTextSize - 2,
                        widthPx = linSentenceWidth,
                        textColor = textColorCommon,
                        textBold = false
                    )
                )
            }
        }
    }

    /**
     * 极简版
     */
    private fun createMinimalist() {
        // Single-column layout. Each page is added with exactly scrollView's measured height, so
        // one preview page matches one exported page. The text width leaves 80.toFloatPx() for the
        // margins.
        var pageBinding = PdfMinimalistViewBinding.inflate(layoutInflater)
        binding.frameView.addView(
            pageBinding.root,
            FrameLayout.LayoutParams.MATCH_PARENT,
            binding.scrollView.measuredHeight
        )
        val linSentenceWidth = binding.scrollView.measuredWidth - 80.toFloatPx()
        if (sentenceFragmentTextViewDeque.isEmpty()) {
            makeSentenceFragmentTextViewList(
                linSentenceWidth,
                showTranslationChecked
            )
        }

        //把头部加入
        val headBinding = PdfMinimalistHead1Binding.inflate(layoutInflater)
        pageBinding.linContent.addView(headBinding.root)
        // The first English sentence becomes the title and its translation fills tvDate; both
        // entries still appear again in the body from the deque.
        headBinding.tvTitle.text = articleSentenceList[0].content
        headBinding.tvDate.text = articleSentenceList[1].content

        //date 为目前时间
        headBinding.tvDate1.text = FastDateFormat.getInstance(
            "MMMM d, yyyy",
            TimeZone.getTimeZone("GMT+8:00"),
            Locale.ENGLISH
        ).format(System.currentTimeMillis())
        headBinding.tvWordCount.text = "${wordCount}词"
        headBinding.tvWordCount.background = GradientDrawable().apply {
            cornerRadii = floatArrayOf(
                2.toFloatPx(),
                2.toFloatPx(),
                2.toFloatPx(),
                2.toFloatPx(),
                2.toFloatPx(),
                2.toFloatPx(),
                2.toFloatPx(),
                2.toFloatPx()
            )
            setColor(BaseApplication.getThemeColor(R.color.green_neutral))
        }

        // The header is measured here at the full width with unconstrained height, before any
        // layout pass, so its measuredHeight can serve as the space already used on page one.
        headBinding.root.measure(
            View.MeasureSpec.makeMeasureSpec(
                binding.scrollView.measuredWidth,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        var usedHeight = 0f + headBinding.root.measuredHeight
        // A view is placed only if used height plus its text height and vertical margins stays
        // strictly below the page height. Example: page 1000, used 200, text 100, top margin 8
        // gives 308, so it is added and used becomes 308. Otherwise a blank page is appended, used
        // resets to 0 and the same front view is tried again on the next pass.
        while (sentenceFragmentTextViewDeque.isNotEmpty()) {
            val metric = sentenceFragmentTextViewDeque.first()
            val textHeight = usedHeight + metric.textHeight +
                    ((metric.textView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    ((metric.textView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            if (textHeight < binding.scrollView.measuredHeight) {
                pageBinding.linContent.addView(metric.textView)
                usedHeight += (metric.textHeight +
                        ((metric.textView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                        ((metric.textView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                        )
                sentenceFragmentTextViewDeque.removeFirst()
            } else {
                pageBinding =
                    PdfMinimalistViewBinding.inflate(layoutInflater)
                binding.frameView.addView(
                    pageBinding.root,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    binding.scrollView.measuredHeight
                )
                usedHeight = 0f
            }
        }
        //设置页码
        setPageNumber()
        addMinimalistTail(usedHeight)
    }


    /**
     * 极简版(带注释)
     */
    private fun createMinimalist2() {
        // Two-column layout: sentences in linSentence and word notes in linNote. The bottom
        // 72.toPx() of each page is kept free, unlike the single-column limit.
        val pageHeight = binding.scrollView.measuredHeight
        var pageBinding = PdfMinimalistView2Binding.inflate(layoutInflater)
        binding.frameView.addView(
            pageBinding.root,
            FrameLayout.LayoutParams.MATCH_PARENT,
            pageHeight
        )
        // The width left after fixed spacing is split into thirds: two go to sentences, one to
        // notes. Example: measured width 1080, with (64 + 16 + 9).toFloatPx() equal to 267, gives
        // unitWidth 271 and sentence width 542.
        val unitWidth = (binding.scrollView.measuredWidth - (64 + 16 + 9).toFloatPx()) / 3f
        if (sentenceFragmentTextViewDeque.isEmpty()) {
            makeSentenceFragmentTextViewList(
                linSentenceWidth = unitWidth * 2,
                showTranslation = showTranslationChecked
            )
        }
        if (noteFragmentTextViewDeque.isEmpty()) {
            makeNoteFragmentTextViewList(
                linSentenceWidth = unitWidth
            )
        }

        //把头部加入
        val headBinding = PdfMinimalistHead1Binding.inflate(layoutInflater)
        // Inserted at index 0 of the page root, above both columns, and only on the first page.
        pageBinding.root.addView(headBinding.root, 0)
        headBinding.tvTitle.text = articleSentenceList[0].content
        headBinding.tvDate.text = articleSentenceList[1].content

        //date 为目前时间
        headBinding.tvDate1.text = FastDateFormat.getInstance(
            "MMMM d, yyyy",
            TimeZone.getTimeZone("GMT+8:00"),
            Locale.ENGLISH
        ).format(System.currentTimeMillis())
        headBinding.tvWordCount.text = "${wordCount}词"
        headBinding.tvWordCount.background = GradientDrawable().apply {
            cornerRadii = floatArrayOf(
                2.toFloatPx(),
                2.toFloatPx(),
                2.toFloatPx(),
                2.toFloatPx(),
                2.toFloatPx(),
                2.toFloatPx(),
                2.toFloatPx(),
                2.toFloatPx()
            )
            setColor(BaseApplication.getThemeColor(R.color.green_neutral))
        }

        headBinding.root.measure(
            View.MeasureSpec.makeMeasureSpec(
                binding.scrollView.measuredWidth,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        var usedHeight = 0f + headBinding.root.measuredHeight

        while (sentenceFragmentTextViewDeque.isNotEmpty()) {
            val metric = sentenceFragmentTextViewDeque.first()
            val textHeight = usedHeight +
                    metric.textHeight +
                    ((metric.textView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    ((metric.textView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            if (textHeight < pageHeight - 72.toPx()) {
                pageBinding.linSentence.addView(metric.textView)
                //这里应该是所有文本的累加
                usedHeight += (metric.textHeight +
                        ((metric.textView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                        ((metric.textView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0))
                sentenceFragmentTextViewDeque.removeFirst()
            } else {
                pageBinding = PdfMinimalistView2Binding.inflate(layoutInflater)
                binding.frameView.addView(
                    pageBinding.root,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    pageHeight
                )
                usedHeight = 0f
            }
        }


        //把注释加入
        var nowPage = 0
        while (noteFragmentTextViewDeque.isNotEmpty()) {
            if (nowPage < binding.frameView.childCount) {
                val usedH = if (nowPage == 0) {
                    headBinding.root.measuredHeight.toFloat()
                } else {
                    0f
                }
                val noteGroupView =
                    binding.frameView.getChildAt(nowPage).findViewById<ViewGroup>(R.id.linNote)
                addNoteToPage(
                    usedHeight = usedH,
                    parentHeight = pageHeight - 72.toFloatPx(),
                    noteGroupView = noteGroupView
                )
            } else {
                pageBinding = PdfMinimalistView2Binding.inflate(layoutInflater)
                binding.frameView.addView(
                    pageBinding.root,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    pageHeight
                )
                addNoteToPage(
                    usedHeight = 0f,
                    parentHeight = pageHeight - 72.toFloatPx(),
                    noteGroupView = pageBinding.linNote
                )
            }
            nowPage++
        }
        //设置页码
        setPageNumber()
        // The tail decision uses the sentence column's used height from the last sentence page.
        addMinimalistTail(usedHeight)
    }

    /**
     *添加注释
     */
    private fun addNoteToPage(
        usedHeight: Float,
        parentHeight: Float,
        noteGroupView: ViewGroup
    ) {
        // Fills one note column from the front of the queue under the same strict fit rule as the
        // sentence loop, and returns at the first note that does not fit. That note stays at the
        // front for the caller's next page.
        var usedHeight1 = usedHeight
        while (noteFragmentTextViewDeque.isNotEmpty()) {
            val metric = noteFragmentTextViewDeque.first()
            val textHeight = usedHeight1 +
                    metric.textHeight +
                    ((metric.textView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    ((metric.textView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            if (textHeight < parentHeight) {
                noteGroupView.addView(metric.textView)
                usedHeight1 += (
                        metric.textHeight +
                                ((metric.textView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                                ((metric.textView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                        )
                noteFragmentTextViewDeque.removeFirst()
            } else {
                return
            }
        }
    }

    override fun isLightStatusBar() = true

    /**
     * The "json" extra is required, since the !! throws if it is missing; launch() below supplies
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActAiWord2essayPdfPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val data = intent.getStringExtra("json")!!
        val listType: Type = object : TypeToken<List<NewWordEntity?>?>() {}.type
        // The parsed list is cast to MutableList and stored as the read-only wordList used for the
        // request, the notes and highlighting.
        wordList = JsonFactory.fromJson(data, listType) as MutableList<NewWordEntity>
        textColor1 = BaseApplication.getThemeColor(R.color.text_color_1)
        textColorCommon = BaseApplication.getThemeColor(R.color.text_color_common)
        colorGreen = BaseApplication.getThemeColor(R.color.green_neutral)
        binding.ivBack.setOnClickListener { finish() }
        // The popup only records the two choices through its callbacks; the pages are rebuilt
        // once, when it is dismissed.
        binding.tvSetting.setOnClickListener {
            val window = AIWord2EssayPdfExportSettingPopupWindow(
                this,
                {
                    showTranslationChecked = it
                },
                {
                    showWordsChecked = it
                }
            )
            window.setOnDismissListener {
                changePdfStyle()
            }
            window.showAsDropDown(binding.tvSetting)
        }
        binding.tvTip.text = "本预览页面仅显示第一页，查看全部请下载"
        binding.tvStart.setOnClickListener {
            // Clicks are ignored until the essay has loaded and articleSentenceList holds entries.
            if (articleSentenceList.isEmpty()) return@setOnClickListener
            showProgressDialog()
            // Each of \ / : * ? " < > | in the title becomes an underscore so the title can be
            // used as a file name; for example "A/B: C" becomes "A_B_ C".
            val title = articleSentenceList[0].content.replace(Regex("[\\\\/:*?\"<>|]"), "_")
            printPDF("${FilePathManager.getInstance().wordPdfPath}/${title}-极简版.pdf")
        }
        binding.tvExportAudio.setOnClickListener {
            if (articleSentenceList.isEmpty()) return@setOnClickListener
            getAudio()
        }

        getEssayByWords()
    }

    /**
     * Requests speech for the whole English text and, once the returned bytes are stored as a temp
     * file named after the cleaned title, offers them for sharing. The share dialog appears only
     * when the save reports no error and a name.
     */
    private fun getAudio() {
        val params = JsonObject().apply {
            addProperty("info", aiEssay.toString())
            addProperty("word", 1)
            addProperty("type", 0)
        }
        showProgressDialog()
        showToast("音频生成中，请稍候…")
        JVolleyUtils.getInstance().send(
            "keke_ai_getenglishtospeech",
            params,
            object : RequestCallBack<AIEssayAudio>() {
                override fun onSuccess(info: ResponseInfo<AIEssayAudio>) {
                    val byte = info.result.info
                    Storage.saveBinaryTempDataAsync(byte, articleSentenceList[0].content.replace(Regex("[\\\\/:*?\"<>|]"), "_")) { name, error ->
                        if (error == null && name != null) {
                            PDFShareDialog(this@AIWord2EssayPdfAct, object : PDFShareDialog.OnOkClickListener {
                                override fun onQQ() {
                                    // Each chat option restricts the share intent to one app's
                                    // package; the email option hands the file path to
                                    // EmailShareUtils.
                                    shareFilePdf(File(name), "com.tencent.mobileqq", "application/mp3")
                                }

                                override fun onWechat() {
                                    shareFilePdf(File(name), "com.tencent.mm", "application/mp3")
                                }

                                override fun onEmail() {
                                    EmailShareUtils.shareFileByEmail(this@AIWord2EssayPdfAct, name, null)
                                }
                            }).show()
                        }
                    }
                }

                // The progress dialog is closed here rather than in onSuccess, so closing is not
                // tied to a successful response.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            })
    }

    /**
     * The chosen style and length come from shared values on AIWord2EssaySettingDialog; word_list
     * is a JSON array of the word strings only.
     */
    private fun getEssayByWords() {
        showToast("AI短文生成中，请稍候…")
        val params = JsonObject().apply {
            addProperty("theme_id", AIWord2EssaySettingDialog.currentStyleId)
            addProperty("word_id", AIWord2EssaySettingDialog.currentWordCountId)
            add(
                "word_list", JsonFactory.toJsonTree(wordList.map { it.word })
            )
        }
        showProgressDialog()
        JVolleyUtils.getInstance().send(
            "keke_ai_getwordessaycreateinfo",
            params,
            object : RequestCallBack<ArrayList<SentenceEntity>>() {
                override fun onSuccess(info: ResponseInfo<ArrayList<SentenceEntity>>) {
                    // Entries are only appended, never cleared first; this request is made once,
                    // from onCreate.
                    info.result.forEach {
                        aiEssay.append(it.en).append("\n")
                        articleSentenceList.add(ArticleSentence(it.en, 1))
                        articleSentenceList.add(ArticleSentence(it.cn, 0))
                    }
                    var wordCount = 0
                    info.result.forEach {
                        wordCount += it.en.split(" ").size
                    }
                    this@AIWord2EssayPdfAct.wordCount = wordCount
                    changePdfStyle()

                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            })
    }

    /**
     * 用于打开分享窗口
     */
    fun shareFilePdf(file: File?, shareApp: String?, type: String) {
        // From API level N a file URI cannot be shared, so a content URI is made through the app's
        // FileProvider with the authority package name plus ".fileprovider". That branch throws if
        // file is null.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, " 文件分享")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.putExtra(
                Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    BaseApplication.getInstance(), context.applicationInfo.packageName + ".fileprovider", file!!
                )
            )
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        }
        // With no package given, the system lets the user choose any app that handles the MIME
        // type.
        if (!TextUtils.isEmpty(shareApp)) {
            shareIntent.setPackage(shareApp)
        }
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //临时授权
        shareIntent.type = type
        context.startActivity(shareIntent)
    }

    //打印PDF
    private fun printPDF(pdfFilePath: String) {
        // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed. The
        // export runs on the IO dispatcher and the share dialog is shown only after it returns.
        // FileNotFoundException is caught before its parent IOException, and both show the same
        // failure toast; other exceptions are not caught here.
        lifecycleScope.launch {
            showProgressDialog()
            try {
                withContext(Dispatchers.IO) {
                    PdfPaginationUtils.exportLongViewToPdf(
                        binding.frameView,
                        binding.scrollView.measuredHeight,
                        pdfFilePath
                    )
                }
                closeProgressDialog()
                PDFShareDialog(
                    this@AIWord2EssayPdfAct,
                    object : PDFShareDialog.OnOkClickListener {
                        override fun onQQ() {
                            shareFilePdf(File(pdfFilePath), "com.tencent.mobileqq", "application/pdf")
                        }

                        override fun onWechat() {
                            shareFilePdf(File(pdfFilePath), "com.tencent.mm", "application/pdf")
                        }

                        override fun onEmail() {
                            EmailShareUtils.shareFileByEmail(this@AIWord2EssayPdfAct, pdfFilePath, null)
                        }
                    }
                ).show()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                closeProgressDialog()
                showToast("导出失败")
            } catch (e: IOException) {
                e.printStackTrace()
                closeProgressDialog()
                showToast("导出失败")
            }
        }
    }

    /**
     * Appends the closing block, which takes up 137.toFloatPx(), to the last page, or adds a new
     * page if it would overflow the usable height. Example: usable height 1000, used 900, 137 px
     * needed: 1037 > 1000, so a new page is added.
     */
    private fun addMinimalistTail(lastPageUsedHeight: Float) {
        val pageHeight = binding.scrollView.measuredHeight - 72.toPx()
        val tailBinding = PdfMinimalistTailBinding.inflate(layoutInflater)
        if (lastPageUsedHeight + 137.toFloatPx() > pageHeight) {
            val pageBinding = PdfMinimalistView2Binding.inflate(layoutInflater)
            // The overflow page always uses the two-column page layout, even in single-column
            // mode.
            pageBinding.linSentence.addView(tailBinding.root)
            pageBinding.tvPageNum.text =
                "- 第${binding.frameView.childCount + 1}页，共${binding.frameView.childCount + 1}页 -"
            binding.frameView.addView(
                pageBinding.root,
                FrameLayout.LayoutParams.MATCH_PARENT,
                binding.scrollView.measuredHeight
            )
            setPageNumber()
        } else {
            // The last page's root must be a LinearLayout. The tail is inserted before that page's
            // last child, so the page-number label stays at the bottom.
            val pageBinding = binding.frameView.children.last() as LinearLayout
            pageBinding.addView(tailBinding.root, pageBinding.childCount - 1)
        }
    }

    /**
     * 设置页码
     */
    private fun setPageNumber() {
        // A page's last child is taken as its label only if it is a TextView. Each one is set to
        // its 1-based position out of the current page count, so with three pages the second reads
        // page 2 of 3.
        for (i in binding.frameView.childCount - 1 downTo 0) {
            val childAt = binding.frameView.getChildAt(i)
            val noteGroupView = (childAt as ViewGroup)
                .children
                .last()
            if (noteGroupView is TextView) {
                noteGroupView.text = "- 第${i + 1}页，共${binding.frameView.childCount}页 -"
            }
        }
    }

    /**
     * content is a var because makeSentenceFragmentTextViewList can cut it to a suffix; en is 1
     * for an English sentence and 0 for its translation.
     */
    data class ArticleSentence(
        var content: String,
        val en: Int
    )

    companion object {
        /**
         * Starts the preview with the serialized word list that onCreate parses as a list of
         * NewWordEntity.
         */
        fun launch(context: Context, json: String) {
            context.startActivity(
                Intent(context, AIWord2EssayPdfAct::class.java).putExtra("json", json)
            )
        }
    }

}
