/*
 * Fetches one article by news id and publishes it through two state flows. contentState holds the
 * most recent successful result. loadingState starts true, is set true again when a request goes
 * out, and goes false once that request finishes or is skipped. load can also pass the result to
 * an optional callback, which gets null when newsId is empty or the request fails.
 */
package com.quaviza.activity.t5index

import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject
import com.quaviza.entity.ArticleDetailsT12
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class T5HandoutViewModel : ViewModel() {
    private val _contentState = MutableStateFlow<ArticleDetailsT12?>(null)
    val contentState: StateFlow<ArticleDetailsT12?> = _contentState.asStateFlow()

    private val _loadingState = MutableStateFlow(true)
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

    fun load(newsId: String?, catId: String?, onLoaded: ((ArticleDetailsT12?) -> Unit)? = null) {
        if (newsId.isNullOrEmpty()) {
            _loadingState.value = false
            onLoaded?.invoke(null)
            return
        }
        val jo = JsonObject()
        // Ids go out as numbers when they parse, otherwise as the raw string
        newsId.toIntOrNull()?.let { jo.addProperty("news_id", it) } ?: jo.addProperty("news_id", newsId)
        // Unlike news_id, catid is left out of the request entirely when catId is null or empty;
        // "12" is sent as the number 12 and "a1" as a string.
        if (!catId.isNullOrEmpty()) catId.toIntOrNull()?.let { jo.addProperty("catid", it) } ?: jo.addProperty("catid", catId)
        _loadingState.value = true
        JVolleyUtils.getInstance().send("v9_news_getexcellentcontent", jo, object : RequestCallBack<ArticleDetailsT12>() {
            override fun onSuccess(info: ResponseInfo<ArticleDetailsT12>) {
                _contentState.value = info.result
                onLoaded?.invoke(info.result)
            }
            // A failure only notifies the callback, so contentState keeps whatever an earlier
            // success stored.
            override fun onFailure(uError: UltimateError) {
                onLoaded?.invoke(null)
            }
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                _loadingState.value = false
            }
        })
    }
}
