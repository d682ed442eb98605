/*
 * Loads an index for a catId and newsId pair and lets the caller claim a box for the same pair.
 * loadIndex stores both ids before checking them, so refresh and claimBox reuse the last ids
 * passed in, even empty ones. As a result, claimBox sends nothing until loadIndex has been called
 * with both ids set. indexState holds the last successful result. indexResolvedState turns true
 * once a request finishes and is never reset. titleState holds the text from updateTitle, with
 * null turned into "".
 */
package com.quaviza.activity.t5index

import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class T5IndexViewModel : ViewModel() {
    private val _titleState = MutableStateFlow("")
    val titleState: StateFlow<String> = _titleState.asStateFlow()

    private val _indexState = MutableStateFlow<T5ExamIndex?>(null)
    val indexState: StateFlow<T5ExamIndex?> = _indexState.asStateFlow()

    private val _indexResolvedState = MutableStateFlow(false)
    val indexResolvedState: StateFlow<Boolean> = _indexResolvedState.asStateFlow()

    private var newsId: String? = null
    private var catId: String? = null

    fun updateTitle(title: String?) {
        _titleState.value = title.orEmpty()
    }

    fun loadIndex(catId: String?, newsId: String?, onLoaded: ((T5ExamIndex?) -> Unit)? = null) {
        this.catId = catId
        this.newsId = newsId
        // Both ids are required: if either is missing, nothing is sent, no callback runs, and
        // indexResolvedState keeps its value.
        if (catId.isNullOrEmpty() || newsId.isNullOrEmpty()) {
            return
        }
        val jo = JsonObject()
        // Ids go out as numbers when they parse, otherwise as the raw string
        newsId.toIntOrNull()?.let { jo.addProperty("news_id", it) } ?: jo.addProperty("news_id", newsId)
        catId.toIntOrNull()?.let { jo.addProperty("catid", it) } ?: jo.addProperty("catid", catId)
        JVolleyUtils.getInstance().send("text_read_getexcellentexamindex", jo, object : RequestCallBack<T5ExamIndex>() {
            override fun onSuccess(info: ResponseInfo<T5ExamIndex>) {
                _indexState.value = info.result
                onLoaded?.invoke(info.result)
            }
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                _indexResolvedState.value = true
            }
        })
    }

    fun refresh() {
        // Reloads with the stored ids but passes no callback, so only indexState observers see the
        // new result.
        loadIndex(catId, newsId)
    }

    fun claimBox(onResult: (Int?) -> Unit) {
        val cid = catId
        val nid = newsId
        if (cid.isNullOrEmpty() || nid.isNullOrEmpty()) {
            onResult(null)
            return
        }
        val jo = JsonObject()
        nid.toIntOrNull()?.let { jo.addProperty("news_id", it) } ?: jo.addProperty("news_id", nid)
        cid.toIntOrNull()?.let { jo.addProperty("catid", it) } ?: jo.addProperty("catid", cid)
        JVolleyUtils.getInstance().send("text_read_getexcellentexambox", jo, object : RequestCallBack<T5ExamBox>() {
            override fun onSuccess(info: ResponseInfo<T5ExamBox>) {
                // A successful claim reloads the index with the stored ids and then reports num; a
                // missing result is reported as 0.
                refresh()
                onResult(info.result?.num ?: 0)
            }
            override fun onFailure(uError: UltimateError) {
                onResult(null)
            }
        })
    }
}
