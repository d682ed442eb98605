/*
 * Builds an on-screen, page-by-page preview of a video's sentences, each English line optionally
 * followed by its translation, in a magazine or a minimalist layout, then exports it to PDF and
 * offers sharing. onCreate reads the entity from the "params" extra. loadData flattens the
 * sentences into alternating English and translation entries, then posts a rebuild so the views
 * have been measured first. Each rebuild clears the page views and a shared deque of measured text
 * lines, refills the deque, and fills pages one after another, calling itself to start a new page
 * when the current one is full. Every page is a child of frameView that is as tall as scrollView,
 * and printPDF hands frameView to PdfPaginationUtils on the IO dispatcher.
 */
package com.quaviza.activity.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.pdf.EmailShareUtils
import com.quaviza.activity.pdf.PdfPaginationUtils
import com.quaviza.activity.pdf.TextMetric
import com.quaviza.activity.pdf.TextViewMetrics
import com.quaviza.activity.pdf.dialog.EssayPdfExportSettingPopupWindow
import com.quaviza.activity.pdf.dialog.PDFShareDialog
import com.quaviza.activity.video.dialog.VideoSentencePdfExportSettingPopupWindow
import com.quaviza.activity.video.entity.VideoDetailEntity
import com.quaviza.manager.FilePathManager
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.toFloatPx
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.ActEssayPdfExportPreviewBinding
import com.velviria.databinding.PdfMagazineHeadBinding
import com.velviria.databinding.PdfMagazineViewBinding
import com.velviria.databinding.PdfMinimalistHeadBinding
import com.velviria.databinding.PdfMinimalistTailBinding
import com.velviria.databinding.PdfMinimalistView2Binding
import com.velviria.databinding.PdfMinimalistViewBinding
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView
import com.news.utils.JsonFactory
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoSentencePdfExportPreviewAct : BaseActivity() {

    /**
     * Assigned in onCreate before anything reads it; every layout method measures against
     * binding.scrollView, so they only work after the first layout pass.
     */
    internal lateinit var binding: ActEssayPdfExportPreviewBinding
    private lateinit var videoDetailEntity: VideoDetailEntity
    /**
     * Sum of the space-separated pieces of every English sentence; shown only in the magazine
     * header.
     */
    private var wordNum: Int = 0
    /**
     * Each assignment, even of the same value, swaps the switch icon and rebuilds every page; the
     * initial true does not fire the observer, so loadData triggers the first build.
     */
    private var isMagazineStyle by Delegates.observable(true) { _, _, new: Boolean ->
        binding.ivSwitch.setImageResource(if (new) R.drawable.ic_switch_magazine else R.drawable.ic_switch_minimalist)
        changePdfStyle(new)
    }
    /**
     * Changed by the settings popup callback but applied only when the popup is dismissed and the
     * pages are rebuilt.
     */
    var showTranslationChecked = true
    /**
     * Re-read from the shared setting on every rebuild; translation lines use this size minus 2.
     */
    private var enTextSize = EssayPdfExportSettingPopupWindow.textSize
    /**
     * One-based; only page 1 gets the header and thumbnail, and the layout methods increment it
     * before recursing.
     */
    private var pageIndex = 1
    private var textColor1 = 0
    private var colorGreen = 0
    private var textColorCommon = 0
    /**
     * Lines built but not yet placed on a page; layout takes from the front and removes a line
     * only after placing it, so the line that overflowed stays first for the next page.
     */
    private val sentenceFragmentTextViewDeque: ArrayDeque<TextMetric> = ArrayDeque()

    /**
     * 当前缓存每段文本内容
     */
    private var articleSentenceList = ArrayList<ArticleSentence>()

    /**
     * Clearing the deque and all pages first is required, because the create methods only refill
     * the deque when it is empty and always append pages to frameView.
     */
    internal fun changePdfStyle(isMagazineStyle: Boolean) {
        pageIndex = 1
        sentenceFragmentTextViewDeque.clear()
        binding.frameView.removeAllViews()
        this.enTextSize = EssayPdfExportSettingPopupWindow.textSize
        if (isMagazineStyle) {
            createMagazine()
        } else {
            createMinimalist()
        }
    }

    /**
     * Turns each entry from startIndex on into measured TextMetric lines of the given width and
     * appends them to the deque, passing the entry index along. English entries (en == 1) use
     * enTextSize and textColor1, and translations use enTextSize - 2 and textColorCommon and are
     * skipped when showTranslation is false. Example with two sentences, entries [en0, cn0, en1,
     * cn1]: index 0 gets 0 top spacing, index 2 gets 8dp, and indexes 1 and 3 get 4dp.
     */
    private fun makeSentenceFragmentTextViewList(
        linSentenceWidth: Float,
        showTranslation: Boolean,
        textView: TextView? = null
    ) {
        var startIndex = 0
        // The view's tag is read as the entry index, and that entry's stored content is cut to
        // begin at the first occurrence of the view's text; the cut is kept in articleSentenceList
        // for later rebuilds.
        if (textView != null) {
            //另起一页
            val breakText = textView.text.toString()
            startIndex = textView.tag as Int
            val sentence = articleSentenceList[startIndex].content
            articleSentenceList[startIndex].content =
                sentence.substring(sentence.indexOf(breakText))
        }
        for (i in startIndex until articleSentenceList.size) {
            val sentence = articleSentenceList[i]
            if (sentence.en == 1) {
                val list = TextViewMetrics.makeTextViewList(
                    this,
                    i,
                    sentence.content,
                    if (i > 0) 8.toFloatPx() else 0f,
                    enTextSize,
                    linSentenceWidth,
                    textColor1,
                    true
                )
                sentenceFragmentTextViewDeque.addAll(list)
            } else {
                if (showTranslation) {
                    val list = TextViewMetrics.makeTextViewList(
                        this,
                        i,
                        sentence.content,
                        if (i > 0) 4.toFloatPx() else 0f,
                        enTextSize - 2,
                        linSentenceWidth,
                        textColorCommon,
                        false
                    )
                    sentenceFragmentTextViewDeque.addAll(list)
                }
            }
        }
    }

    private fun createMinimalist() {
        // Each page is added at exactly scrollView's height, which printPDF later uses as the page
        // height when exporting.
        val bindingPage = PdfMinimalistViewBinding.inflate(layoutInflater)
        binding.frameView.addView(
            bindingPage.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            binding.scrollView.measuredHeight
        )
        var headUseHeight = 0f
        // Only the first call of a rebuild fills the deque; recursive calls for later pages keep
        // draining it. Lines are 80dp narrower than the page.
        if (sentenceFragmentTextViewDeque.isEmpty()) {
            makeSentenceFragmentTextViewList(
                binding.scrollView.measuredWidth - 80.toFloatPx(),
                showTranslationChecked,
                null
            )
        }
        if (pageIndex == 1) {
            val bindingHead = PdfMinimalistHeadBinding.inflate(layoutInflater)
            bindingPage.linContent.addView(bindingHead.root)
            bindingHead.tvTitle.text = videoDetailEntity.title
            bindingHead.tvDate.text = TimeUtils.formatYearMonthDay(videoDetailEntity.updatetime.toLong())
            // The header is not laid out yet, so it is measured by hand at the exact page width
            // and unbounded height to learn how much of page 1 it takes.
            bindingHead.root.measure(
                View.MeasureSpec.makeMeasureSpec(
                    binding.scrollView.measuredWidth,
                    View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            headUseHeight += bindingHead.root.measuredHeight
        }
        if (pageIndex == 1 && !TextUtils.isEmpty(videoDetailEntity.thumb)) {
            val rivThumb = RoundedImageView(this)
            rivThumb.layoutParams =
                LinearLayout.LayoutParams(150.toPx(), 90.toPx())
            (rivThumb.layoutParams as LinearLayout.LayoutParams).bottomMargin = 8.toPx()
            rivThumb.setCornerRadius(2.toPx().toFloat())
            rivThumb.scaleType = ImageView.ScaleType.CENTER_CROP
            Images.getInstance().display(videoDetailEntity.thumb, rivThumb)
            bindingPage.linContent.addView(rivThumb)
            // Adds layout height plus bottom margin, e.g. 90dp + 8dp = 98dp of page 1 used before
            // any text.
            headUseHeight += rivThumb.layoutParams.height + ((rivThumb.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        }

        var pageUsedHeight: Float = headUseHeight

        while (sentenceFragmentTextViewDeque.isNotEmpty()) {
            val textViewLine = sentenceFragmentTextViewDeque.first()
            // The usable height is the page minus 72dp, and the comparison is strict. Example: an
            // 800px page at density 2 leaves 800 - 144 = 656px, so with 600px used a 60px line
            // (660) starts a new page.
            if (pageUsedHeight + textViewLine.textHeight < binding.scrollView.measuredHeight - 72.toPx()) {
                bindingPage.linContent.addView(textViewLine.textView)
                pageUsedHeight += textViewLine.textHeight
                sentenceFragmentTextViewDeque.removeFirst()
            } else {
                pageIndex++
                createMinimalist()
                // Returning here means numbering and the tail run only once, from the innermost
                // call that empties the deque.
                return
            }
        }
        // Numbering runs before the tail so that the tail's possible extra page can renumber
        // everything again.
        setPageNumber()
        addMinimalistTail(pageUsedHeight)
    }

    /**
     * Fills three columns per page, each (page width - 98dp) / 3 wide, moving to the next column
     * and then to a new page on overflow; the magazine layout adds no tail.
     */
    private fun createMagazine() {
        //每个PDF页面高度
        val pdfPageHeight = binding.scrollView.measuredHeight
        // This local binding shadows the activity's, so this.binding is needed wherever the
        // activity layout is meant.
        val binding = PdfMagazineViewBinding.inflate(layoutInflater)
        //标题+日期的高度
        var headUseHeight: Int = 0
        //PDF内容高度
        var pageUsedHeight: Float = 0f
        if (sentenceFragmentTextViewDeque.isEmpty()) {
            makeSentenceFragmentTextViewList(
                (this.binding.scrollView.measuredWidth - 98.toFloatPx()) / 3,
                showTranslationChecked,
                null
            )
        }

        var currentLinContent = binding.linSentence
        this.binding.frameView.addView(
            binding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            pdfPageHeight
        )
        if (pageIndex == 1) {
            val bindingHead = PdfMagazineHeadBinding.inflate(layoutInflater)
            bindingHead.tvTitle.text = videoDetailEntity.title
            bindingHead.tvCate.text = videoDetailEntity.topicname
            bindingHead.tvWordCount.text = "${wordNum}词"
            bindingHead.tvDate.text = TimeUtils.formatYearMonthDay(videoDetailEntity.updatetime.toLong())
            // The header is inserted at index 0 of the page root above all three columns, which is
            // why each column on page 1 starts at headUseHeight.
            binding.root.addView(bindingHead.root, 0)
            bindingHead.root.measure(
                View.MeasureSpec.makeMeasureSpec(
                    this.binding.scrollView.measuredWidth,
                    View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            headUseHeight = bindingHead.root.measuredHeight
            pageUsedHeight += headUseHeight
        }
        if (pageIndex == 1 && !TextUtils.isEmpty(videoDetailEntity.thumb)) {
            val rivThumb = RoundedImageView(this)
            rivThumb.layoutParams =
                LinearLayout.LayoutParams(100.toPx(), 60.toPx())
            (rivThumb.layoutParams as LinearLayout.LayoutParams).bottomMargin = 8.toPx()
            rivThumb.scaleType = ImageView.ScaleType.CENTER_CROP

            rivThumb.setCornerRadius(2.toPx().toFloat())
            Images.getInstance().display(videoDetailEntity.thumb, rivThumb)
            currentLinContent.addView(rivThumb)
            // The thumbnail sits only in the first column, so its height counts against that
            // column alone; columns 2 and 3 restart at the header height.
            pageUsedHeight += rivThumb.layoutParams.height + ((rivThumb.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        }

        while (sentenceFragmentTextViewDeque.isNotEmpty()) {
            val textViewLine = sentenceFragmentTextViewDeque.first()
            //内容超出pdf区域
            if (pageUsedHeight + textViewLine.textHeight > pdfPageHeight - 72.toFloatPx()) {
                //切换列
                if (currentLinContent == binding.linSentence) {
                    currentLinContent = binding.linSentence2
                    pageUsedHeight = if (pageIndex == 1) {
                        headUseHeight.toFloat()
                    } else {
                        0f
                    }
                } else if (currentLinContent == binding.linSentence2) {
                    currentLinContent = binding.linSentence3
                    pageUsedHeight = if (pageIndex == 1) {
                        headUseHeight.toFloat()
                    } else {
                        0f
                    }
                } else {
                    pageIndex++
                    createMagazine()
                    return
                }
            }
            // After switching columns, the line is placed in the new column without a second
            // height check.
            currentLinContent.addView(textViewLine.textView)
            pageUsedHeight += textViewLine.textHeight
            sentenceFragmentTextViewDeque.removeFirst()
        }

        setPageNumber()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActEssayPdfExportPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra is required (!! throws without it); its "videoEntity" field is itself a JSON
        // string that is parsed a second time into the entity.
        val params = intent.getStringExtra("params")!!
        videoDetailEntity =
            JsonFactory.fromJson(
                JsonParser.parseString(params).asJsonObject.get("videoEntity").asString,
                VideoDetailEntity::class.java
            )
        textColor1 = BaseApplication.getThemeColor(R.color.text_color_1)
        textColorCommon = BaseApplication.getThemeColor(R.color.text_color_common)
        colorGreen = BaseApplication.getThemeColor(R.color.green_neutral)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSetting.setOnClickListener {
            // Only the first callback does anything, storing the translation toggle; the new text
            // size is picked up from the shared setting on rebuild.
            val popupWindow = VideoSentencePdfExportSettingPopupWindow(
                this, { isChecked: Boolean ->
                    showTranslationChecked = isChecked
                }, {
                }, {
                }
            ) {

            }
            // 设置 PopupWindow 消失监听器
            popupWindow.setOnDismissListener {
                // Dismissing rebuilds every page in the current style, so setting changes show up
                // only after the popup closes.
                changePdfStyle(isMagazineStyle)
            }
            popupWindow.showAsDropDown(binding.tvSetting)
        }
        binding.ivSwitch.setOnClickListener { isMagazineStyle = !isMagazineStyle }
        binding.tvTip.text = "本预览页面仅显示第一页，查看全部请下载"
        binding.tvStart.setOnClickListener {
            showProgressDialog()
            val style = if (isMagazineStyle) {
                "杂志版"
            } else {
                "极简版"
            }
            // Characters not allowed in file names become underscores, e.g. "A/B: C" becomes "A_B_
            // C", before the style name is appended.
            val fileTitle = videoDetailEntity.title.replace(Regex("[\\\\/:*?\"<>|]"), "_")
            printPDF("${FilePathManager.getInstance().wordPdfPath}/${fileTitle}-${style}.pdf")
        }
        loadData()
    }

    /**
     * Each sentence yields two entries, English then translation, so translations always sit
     * directly after their English line. Splitting on single spaces counts pieces, not words:
     * "Hello  world" with two spaces counts 3.
     */
    private fun loadData() {
        videoDetailEntity.sentenceInfo.forEach {
            articleSentenceList.add(ArticleSentence(it.en, 1))
            articleSentenceList.add(ArticleSentence(it.cn, 0))
        }
        wordNum = videoDetailEntity.sentenceInfo.sumOf {
            it.en.split(" ").size
        }
        // Posting delays the first build until the root has been laid out, since the page sizes
        // come from scrollView's measured width and height.
        binding.root.post {
            changePdfStyle(isMagazineStyle)
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * en is 1 for English and 0 for a translation; content is mutable so an entry can be trimmed
     * when a page break resumes inside it.
     */
    data class ArticleSentence(var content: String, val en: Int)

    /**
     * 调用分享
     */
    internal fun shareFilePdf(file: File, shareApp: String?) {
        /**
         * On API 24 and above the file goes out as a FileProvider content URI with the packageName
         * + ".fileprovider" authority; the read-permission flag lets the receiving app open it.
         */
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, " 文件分享")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    BaseApplication.getInstance(),
                    context.applicationInfo.packageName + ".fileprovider",
                    file
                )
            )
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        }
        /**
         * A non-empty package name sends the intent straight to that app instead of leaving the
         * choice to the user.
         */
        if (!TextUtils.isEmpty(shareApp)) {
            shareIntent.setPackage(shareApp)
        }
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.setType("application/pdf")
        context.startActivity(shareIntent)
    }

    /**
     * 生成PDF文件
     *
     * @param pdfFilePath 文件路径
     */
    private fun printPDF(pdfFilePath: String) {
        // The export runs on the IO dispatcher while the share dialog is created back on the main
        // thread after it returns. FileNotFoundException must be caught before IOException because
        // it is a subclass of it.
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
                val dialog =
                        PDFShareDialog(this@VideoSentencePdfExportPreviewAct, object :
                                PDFShareDialog.OnOkClickListener {
                            override fun onQQ() {
                                shareFilePdf(File(pdfFilePath), "com.tencent.mobileqq")
                            }

                            override fun onWechat() {
                                shareFilePdf(File(pdfFilePath), "com.tencent.mm")
                            }

                            override fun onEmail() {
                                EmailShareUtils.shareFileByEmail(context, pdfFilePath, null)
                            }
                        })
                dialog.show()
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
     * 极简PDF底部区域
     */
    private fun addMinimalistTail(lastPageUsedHeight: Float) {
        // Uses the same usable height as createMinimalist, the page minus 72dp, to decide whether
        // the tail fits on the last page.
        val pdfPageHeight =
            (binding.scrollView.measuredHeight - 72.toPx())
        val bindingTail = PdfMinimalistTailBinding.inflate(layoutInflater)
        // The tail needs 137dp. When it does not fit, it goes on a separate page, and all pages
        // are renumbered.
        if (lastPageUsedHeight + 137
                .toFloatPx() > pdfPageHeight
        ) {
            val bindingNewPage = PdfMinimalistView2Binding.inflate(layoutInflater)
            bindingNewPage.linSentence.addView(bindingTail.root)
            binding.frameView.addView(
                bindingNewPage.root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                binding.scrollView.measuredHeight
            )

            // The new page is the last child, so its number equals the child count; setPageNumber
            // then updates the totals on all the earlier pages.
            bindingNewPage.tvPageNum.text =
                "- 第${binding.frameView.childCount}页，共${binding.frameView.childCount}页 -"
            setPageNumber()
        } else {
            val linContent =
                binding.frameView.children.last() as LinearLayout
            // Inserting before the last child keeps the page-number TextView last, which
            // setPageNumber relies on to find it.
            linContent.addView(bindingTail.root, linContent.childCount - 1)
        }
    }

    /**
     * Writes "page i of n" into the last child of each page, e.g. with 3 pages the second reads
     * 第2页，共3页; a page whose last child is not a TextView is left unnumbered.
     */
    private fun setPageNumber() {
        val count = binding.frameView.childCount
        for (i in 0 until count) {
            val child = binding.frameView.getChildAt(i)
            val lastChild = (child as ViewGroup).children.last()
            if (lastChild is TextView) {
                lastChild.text =
                    "- 第${i + 1}页，共${binding.frameView.childCount}页 -"

            }
        }
    }

    companion object {
        /**
         * The JSON object is sent as a string, and onCreate expects it to have a "videoEntity"
         * string field.
         */
        fun launch(context: Context, jsonObject: JsonObject) {
            context.startActivity(
                Intent(
                    context,
                    VideoSentencePdfExportPreviewAct::class.java
                ).putExtra("params", jsonObject.toString())
            )
        }
    }
}
