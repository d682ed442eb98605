package com.quaviza.activity.t5index

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.quaviza.activity.BaseActivity
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.entity.ArticleDetailsT12

/**
 * The handout (讲义) of a video lesson: the lesson's notes article shown by T5HandoutScreen, with the colour
 * and bold marks of the article; a tap on a word looks it up, and the download button prints the handout
 * (as laid out by T5NoteHtml) through the system print service, which can save it as a PDF.
 */
class T5HandoutActivity : BaseActivity() {

    private lateinit var viewModel: T5HandoutViewModel
    private var title: String? = null
    private var catName: String? = null
    private var wordDialog: ExtractWordDialog? = null
    /** Kept while a print job renders the handout. */
    private var printView: WebView? = null

    companion object {
        @JvmStatic
        fun launch(context: Context, newsId: String?, catId: String?, title: String?, catName: String?) {
            val intent = Intent(context, T5HandoutActivity::class.java)
            intent.putExtra("news_id", newsId)
            intent.putExtra("catid", catId)
            intent.putExtra("title", title)
            intent.putExtra("catname", catName)
            context.startActivity(intent)
        }

        /** One line per article paragraph: its picture, then the English and Chinese text with the marks. */
        fun toNoteLines(detail: ArticleDetailsT12?): List<T5NoteLine> {
            val lines = ArrayList<T5NoteLine>()
            detail?.content?.forEach { item ->
                val url = item.img?.url
                if (!url.isNullOrEmpty()) {
                    lines.add(T5NoteLine(imageUrl = url))
                }
                // As the article screen shows it: English and Chinese on two lines, the marks counted over both.
                val text = if (TextUtils.isEmpty(item.en)) item.cn.orEmpty() else item.en + "\n" + item.cn.orEmpty()
                val spans = item.des.orEmpty().map { HandoutSpan(it.start, it.end, it.mBold == 1, it.color) }
                lines.add(T5NoteLine(text = text, spans = spans))
            }
            return lines
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        catName = intent.getStringExtra("catname")
        viewModel = ViewModelProvider(this)[T5HandoutViewModel::class.java]
        val composeView = ComposeView(this)
        setContentView(composeView)
        composeView.setContent {
            val content by viewModel.contentState.collectAsState()
            val loading by viewModel.loadingState.collectAsState()
            T5HandoutScreen(
                title = content?.title ?: title.orEmpty(),
                lines = toNoteLines(content),
                loading = loading,
                onBack = { finish() },
                onDownload = { printHandout(content) },
                onWordClick = { word -> showWord(word) },
            )
        }
        viewModel.load(intent.getStringExtra("news_id"), intent.getStringExtra("catid"))
    }

    private fun showWord(word: String) {
        val dialog = wordDialog ?: ExtractWordDialog(this).builder().also { wordDialog = it }
        dialog.show(word)
    }

    private fun printHandout(detail: ArticleDetailsT12?) {
        if (detail == null) {
            showToast("讲义还没有加载完成")
            return
        }
        val jobName = (detail.title ?: title ?: "handout").take(40)
        val html = T5NoteHtml.build(detail.catname ?: catName, detail.title ?: title, toNoteLines(detail))
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
                printManager.print(
                    jobName,
                    view.createPrintDocumentAdapter(jobName),
                    PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build()
                )
            }
        }
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        printView = webView
    }

    override fun onDestroy() {
        printView?.destroy()
        printView = null
        super.onDestroy()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }
}
