/*
 * Shows two kinds of page from one list of Content, chosen only by position. Position 0 renders
 * the first element's English as HTML in a new WebView with its Chinese text below. Every later
 * position shows the whole list in a nested comparison list.
 */
package com.quaviza.activity.paper.dictation.adapter

import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.Content
import com.velviria.R

class DictationResultViewPagerAdapter : BaseArrayRecyclerAdapter<List<Content>>() {

    override fun bindView(viewType: Int): Int {
        // The layout follows getItemViewType, so position 0 gets the web layout and all other
        // positions get the list layout.
        return if (viewType == ShowType.RESULT.type) R.layout.item_dictation_paper_web else R.layout.item_recycler_view
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: List<Content>, position: Int) {
        if (getItemViewType(position) == ShowType.RESULT.type) {
            // Only the first element is read here, so t must hold at least one element.
            val content = t[0]
            val frameLayout = holder.obtainView<FrameLayout>(R.id.frameLayout)
            val tvResult = holder.obtainView<TextView>(R.id.tvResult)
            // Built on the application context instead of the item's context, so the WebView is
            // not tied to an activity.
            val webView = WebView(BaseApplication.getInstance())
            webView.settings.defaultFixedFontSize = 18
            webView.settings.setSupportZoom(false)
            // Old children are collected before removal so that each old WebView can be destroyed
            // once it is detached.
            val oldViews = (0 until frameLayout.childCount).map { frameLayout.getChildAt(it) }
            frameLayout.removeAllViews()
            oldViews.forEach { (it as? WebView)?.destroy() }
            frameLayout.addView(webView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            // A null base URL and the wrapping html tag load the English text as a standalone
            // page.
            webView.loadDataWithBaseURL(null, "<html>" + content.en + "</html>", "text/html", "utf-8", null)
            tvResult.text = content.cn
        } else {
            val mRecyclerView = holder.obtainView<RecyclerView>(R.id.recyclerView)
            mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
            val originAdapter = DictationPaperResultCompareAdapter()
            mRecyclerView.adapter = originAdapter
            // Passes true and the whole list, including the element shown on the result page.
            originAdapter.bindData(true, t)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ShowType.RESULT.type else ShowType.ORIGIN.type
    }

    enum class ShowType(val type: Int) {
        ORIGIN(0), RESULT(1)
    }
}
