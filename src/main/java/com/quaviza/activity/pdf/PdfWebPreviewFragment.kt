package com.quaviza.activity.pdf

import android.content.Context
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quaviza.fragment.BaseFragment
import com.velviria.databinding.FragmentWordPdfPreviewBinding

/**
 * One page of a PDF export preview: shows an A4-styled HTML document (built by the subclass for
 * its layout index) in a WebView, and hands that WebView to the system print service, where the
 * user saves or shares it as a PDF.
 */
abstract class PdfWebPreviewFragment : BaseFragment() {
    protected lateinit var binding: FragmentWordPdfPreviewBinding
    protected var index = 0
    protected var title = ""

    /** The body of the document for layout [index]; rows are escaped with [esc]. */
    protected abstract fun buildBody(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        index = arguments?.getInt("index") ?: 0
        title = arguments?.getString("title") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWordPdfPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvStart.visibility = View.GONE
        binding.webView2.visibility = View.GONE
        binding.tvTip.text = "预览效果，点击右上角下载后可保存为PDF"
        binding.webView.loadDataWithBaseURL(null, html(), "text/html", "UTF-8", null)
    }

    private fun html(): String = """
        <html><head><meta charset="utf-8"/>
        <style>
          body { font-family: sans-serif; color: #333333; padding: 16px; }
          h2 { text-align: center; font-size: 18px; color: #000000; }
          table { width: 100%; border-collapse: collapse; }
          td { border-bottom: 1px solid #dddddd; padding: 8px 4px; font-size: 14px; vertical-align: top; }
          td.no { width: 32px; color: #999999; }
          .sub { color: #888888; font-size: 12px; }
          .blank { color: #cccccc; }
        </style></head>
        <body><h2>${esc(title)}</h2>${buildBody()}</body></html>
    """.trimIndent()

    protected fun esc(text: String?): String = TextUtils.htmlEncode(text ?: "")

    /** Sends the shown document to the print service (A4), which offers "save as PDF". */
    fun createWebPrintJob() {
        val printManager = activity?.getSystemService(Context.PRINT_SERVICE) as? PrintManager ?: return
        val jobName = if (TextUtils.isEmpty(title)) "PDF" else title
        val printAdapter = binding.webView.createPrintDocumentAdapter(jobName)
        printManager.print(
            jobName, printAdapter,
            PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build()
        )
    }
}
