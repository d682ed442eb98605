package com.quaviza.activity.t5index

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.dialog.VipTipDialog
import com.quaviza.entity.ArticleDetailsT12

/**
 * 本课讲义: the handout of an excellent-course lesson (its text and pictures with the marked
 * words coloured), loaded with v9_news_getexcellentcontent. A word tap looks the word up; the
 * download button lays the handout out as A4 (T5NoteHtml) and hands it to the print service,
 * which saves or shares it as a PDF (members only).
 */
class T5HandoutActivity : BaseActivity() {
    private val viewModel: T5HandoutViewModel by viewModels()
    private var title = ""
    private var catName = ""

    /** Kept while the print service lays the page out. */
    private var printWebView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val newsId = intent.getStringExtra(KEY_NEWS_ID)
        val catId = intent.getStringExtra(KEY_CAT_ID)
        title = intent.getStringExtra(KEY_TITLE) ?: ""
        catName = intent.getStringExtra(KEY_CAT_NAME) ?: ""
        setContent {
            val content by viewModel.contentState.collectAsState()
            val loading by viewModel.loadingState.collectAsState()
            val lines = toLines(content)
            T5HandoutScreen(
                title = title,
                lines = lines,
                loading = loading,
                onBack = { finish() },
                onDownload = { download(lines) },
                onWordClick = { word -> ExtractWordDialog(this).builder().show(word) },
            )
        }
        viewModel.load(newsId, catId)
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    private fun download(lines: List<T5NoteLine>) {
        if (lines.isEmpty()) {
            showToast("讲义加载中，请稍后")
            return
        }
        if (BaseApplication.getInstance().isVip == 0) {
            VipTipDialog.showDialog()
            return
        }
        val jobName = if (TextUtils.isEmpty(title)) "讲义" else title
        printWebView?.destroy()
        val webView = WebView(this)
        printWebView = webView
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                val printManager = getSystemService(Context.PRINT_SERVICE) as? PrintManager ?: return
                printManager.print(
                    jobName, view.createPrintDocumentAdapter(jobName),
                    PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build()
                )
            }
        }
        webView.loadDataWithBaseURL(null, T5NoteHtml.build(catName, title, lines), "text/html", "UTF-8", null)
    }

    override fun onDestroy() {
        printWebView?.destroy()
        printWebView = null
        super.onDestroy()
    }

    companion object {
        private const val KEY_NEWS_ID = "news_id"
        private const val KEY_CAT_ID = "cat_id"
        private const val KEY_TITLE = "title"
        private const val KEY_CAT_NAME = "cat_name"

        fun launch(context: Context, newsId: String?, catId: String?, title: String?, catName: String?) {
            context.startActivity(
                Intent(context, T5HandoutActivity::class.java)
                    .putExtra(KEY_NEWS_ID, newsId)
                    .putExtra(KEY_CAT_ID, catId)
                    .putExtra(KEY_TITLE, title)
                    .putExtra(KEY_CAT_NAME, catName)
            )
        }

        /**
         * One line per content entry: its picture, then its English and Chinese text (as the T12
         * reader joins them, which the des offsets refer to) with the des ranges as coloured and
         * bold spans.
         */
        private fun toLines(details: ArticleDetailsT12?): List<T5NoteLine> {
            val content = details?.content ?: return emptyList()
            return content.map { entry ->
                val text = if (TextUtils.isEmpty(entry.en)) entry.cn ?: "" else entry.en + "\n" + (entry.cn ?: "")
                val spans = entry.des?.map { de ->
                    HandoutSpan(de.start, de.end, de.mBold == 1, de.color)
                } ?: emptyList()
                T5NoteLine(imageUrl = entry.img?.url, text = text, spans = spans)
            }
        }
    }
}
