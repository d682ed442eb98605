/*
 * Shows a course handout fetched from the server in a WebView built in code, and exports it as a
 * shareable PDF. onCreate reads the ids and title from the intent, builds the layout, then
 * requests the handout. A result is stored in handoutEntity and rendered as HTML whose English
 * words call KKWordBridge. The download button starts printPDF, which loads a print-styled page
 * into the same WebView and, once it finishes, runs the print adapter's layout and write stages
 * through proxied callbacks into a file. Afterwards the on-screen page is reloaded from
 * originalHtmlContent, while isPrinting keeps a second export from starting.
 */
package com.quaviza.activity.course.main

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.FileProvider

import com.android.dx.stock.ProxyBuilder
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.course.entity.GuideHandoutEntity
import com.quaviza.activity.pdf.EmailShareUtils
import com.quaviza.activity.pdf.dialog.PDFShareDialog
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.manager.FilePathManager
import com.velviria.R

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationHandler

class GuideHandoutActivity : BaseActivity() {

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    /**
     * The page ranges, output descriptor and adapter are set during one export in printPDF and
     * read later by onLayoutSuccess. Because they are lateinit, reading them before an export
     * reaches that point throws.
     */
    private lateinit var ranges: Array<PageRange>
    private lateinit var descriptor: ParcelFileDescriptor
    private lateinit var printAdapter: PrintDocumentAdapter

    private var guideId: Int = 0
    private var subId: Int = 0
    private var newsId: Int = 0
    private var title: String = ""
    private var handoutEntity: GuideHandoutEntity? = null
    /**
     * True from the start of printPDF until the print page has finished loading. It blocks a
     * second export, and it stops onPageFinished from printing again when the on-screen page is
     * later reloaded through the same WebViewClient.
     */
    private var isPrinting = false
    /**
     * Markup of the on-screen page, kept so the WebView can be switched back to it after the print
     * page has replaced it.
     */
    private var originalHtmlContent: String = ""

    companion object {
        private const val EXTRA_GUIDE_ID = "guide_id"
        private const val EXTRA_SUB_ID = "sub_id"
        private const val EXTRA_NEWS_ID = "news_id"

        /**
         * The extras written here are the ones onCreate reads. The title goes under the literal
         * key "title", which must match the read in onCreate.
         */
        fun launch(context: Context, guideId: Int, subId: Int, newsId: Int, title: String) {
            val intent = Intent(context, GuideHandoutActivity::class.java).apply {
                putExtra(EXTRA_GUIDE_ID, guideId)
                putExtra(EXTRA_SUB_ID, subId)
                putExtra(EXTRA_NEWS_ID, newsId)
                putExtra("title", title)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing id extras default to 0 and are sent to the server as they are.
        guideId = intent.getIntExtra(EXTRA_GUIDE_ID, 0)
        subId = intent.getIntExtra(EXTRA_SUB_ID, 0)
        newsId = intent.getIntExtra(EXTRA_NEWS_ID, 0)
        // The title extra must be present, as launch always sets it; the non-null assertion throws
        // otherwise.
        title = intent.getStringExtra("title")!!

        // setupUI must run first because it creates webView and progressBar, which the callbacks
        // of loadHandout use.
        setupUI()
        loadHandout()
    }

    private fun setupUI() {
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#004C68"), Color.parseColor("#321235"))
        )

        // The root is a FrameLayout, so the header, WebView, spinner and button overlap and are
        // placed only by gravity and margins.
        val rootLayout = FrameLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            background = gradient
        }

        // Status bar height
        val statusBarHeight = resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        )

        // Header: back button + title
        val headerHeight = (48 * resources.displayMetrics.density).toInt()
        val headerLayout = LinearLayout(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                headerHeight
            ).apply {
                topMargin = statusBarHeight
                gravity = Gravity.TOP
            }
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }

        val backBtn = ImageView(this).apply {
            val sizePx = (44 * resources.displayMetrics.density).toInt()
            layoutParams = LinearLayout.LayoutParams(sizePx, sizePx)
            setImageResource(R.drawable.svg_ic_back_white)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setPadding(10, 10, 10, 10)
            setOnClickListener { finish() }
        }
        headerLayout.addView(backBtn)

        val titleText = TextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            }
            text = "本课讲义"
            textSize = 16f
            setTextColor(Color.WHITE)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
        }
        headerLayout.addView(titleText)

        // Right spacer, same width as the back button
        val rightSpace = View(this).apply {
            // Matching the back button's width balances the row, so the weighted title is centred
            // on the screen rather than in the space after the button.
            val sizePx = (44 * resources.displayMetrics.density).toInt()
            layoutParams = LinearLayout.LayoutParams(sizePx, 1)
        }
        headerLayout.addView(rightSpace)

        rootLayout.addView(headerLayout)

        // WebView between the header and the download button
        val buttonHeight = (46 * resources.displayMetrics.density).toInt()
        val buttonBottomMargin = (16 * resources.displayMetrics.density).toInt()

        webView = WebView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                // These margins must equal the header stack above and the button's height plus its
                // bottom margin. downloadBtn computes those separately from the same dp values (46
                // and 16), so change both together.
                topMargin = statusBarHeight + headerHeight
                bottomMargin = buttonHeight + buttonBottomMargin
            }
            setBackgroundColor(Color.TRANSPARENT)
            settings.apply {
                // JavaScript is needed for the word-wrapping script and the KKEnglish bridge.
                javaScriptEnabled = true
                defaultTextEncodingName = "UTF-8"
                useWideViewPort = true
                loadWithOverviewMode = true
                builtInZoomControls = false
                displayZoomControls = false
                layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            }
        }
        rootLayout.addView(webView)

        // Loading indicator
        progressBar = ProgressBar(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            isIndeterminate = true
        }
        rootLayout.addView(progressBar)

        // Download button at bottom
        val downloadBtn = TextView(this).apply {
            val btnHeight = (46 * resources.displayMetrics.density).toInt()
            val btnMargin = (20 * resources.displayMetrics.density).toInt()
            val btnBottomMargin = (16 * resources.displayMetrics.density).toInt()
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                btnHeight
            ).apply {
                gravity = Gravity.BOTTOM
                bottomMargin = btnBottomMargin
                leftMargin = btnMargin
                rightMargin = btnMargin
            }
            text = "下载本课讲义"
            textSize = 16f
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            val gradient = GradientDrawable().apply {
                setColor(Color.parseColor("#0080FF"))
                cornerRadius = (8 * resources.displayMetrics.density).toInt().toFloat()
            }
            background = gradient
            setOnClickListener {
                // handoutEntity is only set after a successful load, so until then a click just
                // shows a toast.
                if (handoutEntity != null) {
                    showProgressDialog()
                    // The file name is built from the handout title, and printPDF replaces any
                    // existing file of that name.
                    val fileName = "本课讲义-${handoutEntity!!.title}.pdf"
                    printPDF("${FilePathManager.getInstance().pdfPath}/$fileName")
                } else {
                    showToast("讲义加载中，请稍后重试")
                }
            }
        }
        rootLayout.addView(downloadBtn)

        setContentView(rootLayout)
    }

    /**
     * Sends the three ids as a JSON body. The callback either fills handoutEntity and renders it,
     * or, on a null result or a failure, hides the spinner and shows a toast.
     */
    private fun loadHandout() {
        val paramsJson = JsonObject().apply {
            addProperty("guide_id", guideId)
            addProperty("sub_id", subId)
            addProperty("news_id", newsId)
        }

        JVolleyUtils.getInstance().send(
            "v9_news_getguidehandout",
            paramsJson,
            object : RequestCallBack<GuideHandoutEntity>() {
                override fun onSuccess(responseInfo: ResponseInfo<GuideHandoutEntity>?) {
                    // Storing the entity before displaying it is what enables the download button.
                    responseInfo?.result?.let { entity ->
                        handoutEntity = entity
                        displayHandout(entity)
                    } ?: run {
                        progressBar.visibility = View.GONE
                        showToast("加载讲义失败")
                    }
                }

                override fun onFailure(uError: UltimateError?) {
                    super.onFailure(uError)
                    progressBar.visibility = View.GONE
                    showToast("加载讲义失败")
                }
            }
        )
    }

    /**
     * Wraps entity.info as markup in the .content div of a dark gradient page, whose script makes
     * each English word tappable.
     */
    private fun displayHandout(entity: GuideHandoutEntity) {
        progressBar.visibility = View.GONE

        val htmlContent = """
      <!DOCTYPE html>
      <html>
      <head>
        <meta charset="UTF-8">
        <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
        <style>
          * {
            margin: 0;
            padding: 0;
            box-sizing: border-box;
          }
          body {
            background: linear-gradient(180deg, #004C68 0%, #321235 100%);
            background-attachment: fixed;
            min-height: 100%;
            color: #E0E0E0;
            font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, sans-serif;
            font-size: 16px;
            line-height: 1.6;
            padding: 16px;
            padding-top: 8px;
          }
          .subtitle {
            font-size: 15px;
            color: #8E8E93;
            text-align: center;
            margin-bottom: 16px;
          }
          .logo {
            width: 100px;
            height: auto;
            margin-bottom: 12px;
          }
          .title {
            font-size: 18px;
            color: #FFFFFF;
            font-weight: 600;
            text-align: center;
            margin-bottom: 8px;
          }
          .intro {
            font-size: 15px;
            color: #B0B0B0;
            margin-bottom: 24px;
            line-height: 1.8;
          }
          h3 {
            font-size: 18px;
            color: #FFFFFF;
            margin-top: 24px;
            margin-bottom: 12px;
            font-weight: 600;
          }
          p {
            margin-bottom: 12px;
            line-height: 1.8;
          }
          strong {
            color: #FFFFFF;
          }
          ul {
            margin-left: 20px;
            margin-bottom: 16px;
          }
          li {
            margin-bottom: 8px;
            line-height: 1.6;
          }
          .content {
            padding-bottom: 32px;
          }
          .kk-word {
            cursor: pointer;
          }
        </style>
        <script>
          function wrapEnglishWords() {
            var content = document.querySelector('.content');
            if (!content) return;
            var walker = document.createTreeWalker(content, NodeFilter.SHOW_TEXT, null, false);
            var textNodes = [];
            while (walker.nextNode()) textNodes.push(walker.currentNode);
            var wordRegex = /[A-Za-z]{2,}/g;
            for (var i = 0; i < textNodes.length; i++) {
              var node = textNodes[i];
              var text = node.textContent;
              if (!wordRegex.test(text)) continue;
              wordRegex.lastIndex = 0;
              var parent = node.parentNode;
              var frag = document.createDocumentFragment();
              var lastIdx = 0, match;
              while ((match = wordRegex.exec(text)) !== null) {
                if (match.index > lastIdx)
                  frag.appendChild(document.createTextNode(text.substring(lastIdx, match.index)));
                var span = document.createElement('span');
                span.className = 'kk-word';
                span.textContent = match[0];
                span.onclick = (function(w) { return function() { window.KKEnglish.onWordClick(w); }; })(match[0]);
                frag.appendChild(span);
                lastIdx = wordRegex.lastIndex;
              }
              if (lastIdx < text.length)
                frag.appendChild(document.createTextNode(text.substring(lastIdx)));
              parent.replaceChild(frag, node);
            }
          }
          document.addEventListener('DOMContentLoaded', wrapEnglishWords);
        </script>
      </head>
      <body>
        <div class="content">
          ${entity.info}
        </div>
      </body>
      </html>
    """.trimIndent()

        originalHtmlContent = htmlContent
        // The bridge is added before the load because an added interface only becomes visible to
        // pages loaded after the call. The name KKEnglish must match window.KKEnglish in the
        // script.
        webView.addJavascriptInterface(KKWordBridge(), "KKEnglish")
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
    }

    /**
     * Builds the print version with a white background, dark text and a logo image. It shows the
     * activity's title from the intent, a subtitle built from entity.title, and the same
     * entity.info markup. It has no script, so words are not wrapped.
     */
    private fun getPdfHtmlContent(entity: GuideHandoutEntity): String {
        val infoList = mutableListOf<String>()
        if (entity.material.isNotEmpty()) infoList.add(entity.material)
        if (entity.lang.isNotEmpty()) infoList.add(entity.lang)
        if (entity.theme.isNotEmpty()) infoList.add(entity.theme)
        val subtitleText = "【${entity.title}】课程讲义"

        return """
      <!DOCTYPE html>
      <html>
      <head>
        <meta charset="UTF-8">
        <meta name="viewport" content="width=device-width, initial-scale=1.0">
        <style>
          * {
            margin: 0;
            padding: 0;
            box-sizing: border-box;
          }
          body {
            background: #FFFFFF;
            color: #333333;
            font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, sans-serif;
            font-size: 14px;
            line-height: 1.6;
            padding: 16px;
          }
          .title {
            font-size: 18px;
            color: #000000;
            font-weight: 600;
            text-align: center;
            margin-bottom: 8px;
          }
          .subtitle {
            font-size: 13px;
            color: #666666;
            text-align: center;
            margin-bottom: 16px;
          }
          .logo {
            width: 80px;
            height: auto;
            margin-bottom: 12px;
          }
          h3 {
            font-size: 16px;
            color: #000000;
            margin-top: 20px;
            margin-bottom: 10px;
            font-weight: 600;
          }
          p {
            margin-bottom: 10px;
            line-height: 1.8;
            color: #333333;
          }
          strong {
            color: #000000;
          }
          ul {
            margin-left: 20px;
            margin-bottom: 14px;
          }
          li {
            margin-bottom: 6px;
            line-height: 1.6;
            color: #333333;
          }
          .content {
            padding-bottom: 16px;
          }
        </style>
      </head>
      <body>
        <img class="logo" src="file:///android_res/drawable/img_keke_head.png" alt="logo" />
        <div class="title">$title</div>
        <div class="subtitle">$subtitleText</div>
        <div class="content">
          ${entity.info}
        </div>
      </body>
      </html>
    """.trimIndent()
    }

    /**
     * The export runs in two stages. This method prepares the file and descriptor and loads the
     * print page. The WebViewClient set here then continues the work in onPageFinished, so
     * contentHeight reflects the print markup.
     */
    private fun printPDF(pdfFilePath: String) {
        // A call while an export is pending returns at once.
        if (isPrinting) return
        isPrinting = true

        // Without a loaded entity the flag is cleared, so a later call can proceed.
        val entity = handoutEntity ?: run {
            isPrinting = false
            return
        }

        try {
            val pdfFile = File(pdfFilePath)
            // Any previous file at the path is removed and missing parent directories are made
            // before an empty file is created. Failures here surface as an IOException from
            // createNewFile or open and land in the catch blocks.
            if (pdfFile.exists()) pdfFile.delete()
            if (pdfFile.parentFile != null && !pdfFile.parentFile.exists()) {
                pdfFile.parentFile?.mkdirs()
            }
            pdfFile.createNewFile()

            // Opened read-write and kept in the descriptor field until the write callback, or the
            // layout failure branch, closes it.
            descriptor = ParcelFileDescriptor.open(
                pdfFile,
                ParcelFileDescriptor.MODE_READ_WRITE
            )

            val pdfHtml = getPdfHtmlContent(entity)

            // This client stays on the WebView after the export, so the flag check is what stops
            // later loads of the on-screen page from printing.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    if (!isPrinting) return
                    isPrinting = false

                    // The resolution uses the system screen density for both axes, with A4 colour
                    // pages and no margins.
                    val dpi = Resources.getSystem().displayMetrics.densityDpi
                    val printAttrs = PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(
                            PrintAttributes.Resolution("id", "print", dpi, dpi)
                        )
                        .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                        .build()

                    // This is integer arithmetic. With a contentHeight of 3000 and A4's heightMils
                    // of 11690, 3000 * 240 / 11690 truncates to 61, giving the range pages 0 to
                    // 61.
                    val pageHeight =
                        webView.contentHeight * 240 / PrintAttributes.MediaSize.ISO_A4.heightMils
                    ranges = arrayOf(PageRange(0, pageHeight))
                    // The adapter is driven directly here rather than through the print service,
                    // so onStart, onLayout, onWrite and onFinish are called by this code in that
                    // order.
                    printAdapter = webView.createPrintDocumentAdapter()
                    printAdapter.onStart()
                    // The same attributes are passed as both old and new. The proxy routes each
                    // callback method to this lambda, where only onLayoutFinished counts as
                    // success; any other method cleans up, closes the descriptor and restores the
                    // on-screen page.
                    printAdapter.onLayout(
                        printAttrs, printAttrs,
                        CancellationSignal(), getLayoutResultCallback { _, method, _ ->
                            if (method.name == "onLayoutFinished") {
                                onLayoutSuccess(pdfFilePath)
                            } else {
                                showToast("导出失败,请重试")
                                closeProgressDialog()
                                printAdapter.onFinish()
                                descriptor.close()
                                webView.loadDataWithBaseURL(
                                    null, originalHtmlContent,
                                    "text/html", "UTF-8", null
                                )
                            }
                            // The handler returns null because the callback methods it stands in
                            // for return nothing.
                            null
                        },
                        Bundle()
                    )
                }
            }

            // Loading the print page replaces the on-screen content, and onPageFinished above then
            // continues the export.
            webView.loadDataWithBaseURL(null, pdfHtml, "text/html", "UTF-8", null)

        } catch (e: FileNotFoundException) {
            // Each failure clears the flag so the button can retry, and closes the progress dialog
            // shown by the click.
            isPrinting = false
            e.printStackTrace()
            closeProgressDialog()
            showToast("导出失败")
        } catch (e: IOException) {
            isPrinting = false
            e.printStackTrace()
            closeProgressDialog()
            showToast("导出失败")
        }
    }

    /**
     * Second stage: writes the page ranges into the open descriptor. Whatever the outcome, the
     * handler then closes the progress dialog, finishes the adapter and closes the descriptor, in
     * that order.
     */
    private fun onLayoutSuccess(pdfFilePath: String) {
        printAdapter.onWrite(
            ranges, descriptor, CancellationSignal(),
            getWriteResultCallback { _, method, _ ->
                if (method.name == "onWriteFinished") {
                    // On success the on-screen page is restored first, then a share dialog is
                    // offered for the written file.
                    if (originalHtmlContent.isNotEmpty()) {
                        webView.loadDataWithBaseURL(
                            null, originalHtmlContent,
                            "text/html", "UTF-8", null
                        )
                    }
                    showToast("导出成功")
                    // Two options target fixed app package names through shareFilePdf, and the
                    // third hands the path to EmailShareUtils.
                    PDFShareDialog(
                        this@GuideHandoutActivity,
                        object : PDFShareDialog.OnOkClickListener {
                            override fun onQQ() {
                                shareFilePdf(File(pdfFilePath), "com.tencent.mobileqq")
                            }

                            override fun onWechat() {
                                shareFilePdf(File(pdfFilePath), "com.tencent.mm")
                            }

                            override fun onEmail() {
                                EmailShareUtils.shareFileByEmail(
                                    this@GuideHandoutActivity, pdfFilePath, null
                                )
                            }
                        }
                    ).show()
                } else {
                    // Any callback other than onWriteFinished, such as a failure or a
                    // cancellation, is treated as a failed export.
                    showToast("导出失败")
                    webView.loadDataWithBaseURL(
                        null, originalHtmlContent,
                        "text/html", "UTF-8", null
                    )
                }
                closeProgressDialog()
                printAdapter.onFinish()
                descriptor.close()
                null
            }
        )
    }

    /**
     * Sends the file through a content URI from FileProvider. The authority is the package name
     * plus .fileprovider, so a provider must be declared with that authority and a path covering
     * the file, or getUriForFile throws. A non-empty shareApp restricts the intent to that
     * package; an empty one leaves any app that handles the send eligible.
     */
    fun shareFilePdf(file: File, shareApp: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_SUBJECT, "文件分享")
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                this,
                "${applicationInfo.packageName}.fileprovider",
                file
            )
        )
        if (shareApp.isNotEmpty()) intent.setPackage(shareApp)
        // The read grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.type = "application/pdf"
        startActivity(intent)
    }

    /**
     * LayoutResultCallback has no constructor that app code can call, so ProxyBuilder generates a
     * subclass at runtime. Its methods forward to the handler along with the Method object, and
     * callers dispatch on that method's name.
     */
    private fun getLayoutResultCallback(handler: InvocationHandler): PrintDocumentAdapter.LayoutResultCallback {
        return ProxyBuilder.forClass(PrintDocumentAdapter.LayoutResultCallback::class.java)
            .handler(handler).build() as PrintDocumentAdapter.LayoutResultCallback
    }

    /**
     * Same as getLayoutResultCallback, but for the write stage.
     */
    private fun getWriteResultCallback(handler: InvocationHandler): PrintDocumentAdapter.WriteResultCallback {
        return ProxyBuilder.forClass(PrintDocumentAdapter.WriteResultCallback::class.java)
            .handler(handler).build() as PrintDocumentAdapter.WriteResultCallback
    }

    override fun onDestroy() {
        // Releases the WebView created in setupUI before the activity is torn down.
        webView.destroy()
        super.onDestroy()
    }

    // JavaScript bridge for English word click interception
    inner class KKWordBridge {
        @JavascriptInterface
        fun onWordClick(word: String) {
            runOnUiThread {
                ExtractWordDialog(this@GuideHandoutActivity).builder().show(word)
            }
        }
    }
}
