/*
 * Fetches a guide's word list over the network and exposes the outcome as a stream of screen
 * states. The state starts as Loading and stays there until loadGuideWordList is called. That
 * method sends a request keyed by the guide, sub and news ids. Its callback then replaces the
 * state with Content on success or with Error on failure, and the screen observes uiState to
 * redraw.
 */
package com.quaviza.activity.course.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.quaviza.activity.course.entity.GuideWordListEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GuideWordPreviewViewModel : ViewModel() {

    private val _uiState = MutableStateFlow<GuideWordPreviewUiState>(GuideWordPreviewUiState.Loading)
    val uiState: StateFlow<GuideWordPreviewUiState> = _uiState.asStateFlow()

    fun loadGuideWordList(
        guideId: Int,
        subId: Int,
        newsId: Int
    ) {
        viewModelScope.launch {
            val params = JsonObject().apply {
                addProperty("guide_id", guideId)
                addProperty("sub_id", subId)
                addProperty("news_id", newsId)
            }
            JVolleyUtils.getInstance().send("v9_news_getguidewordlist", params, object : RequestCallBack<GuideWordListEntity>() {
                override fun onSuccess(info: ResponseInfo<GuideWordListEntity>) {
                    // A success with a null result sets no state, so the screen keeps its previous
                    // state, which is Loading on the first call.
                    info.result?.let {
                        _uiState.value = GuideWordPreviewUiState.Content(
                            title = it.title,
                            material = it.material,
                            lang = it.lang,
                            type = it.type,
                            playurl = it.playurl,
                            wordList = it.list ?: emptyList(),
                            catid = it.catid,
                            newsId = it.newsId
                        )
                    }
                }

                override fun onFailure(uError: UltimateError?) {
                    // Uses the server's message when one is present, otherwise a fixed fallback
                    // text.
                    _uiState.value = GuideWordPreviewUiState.Error(uError?.responseEntity?.msg ?: "加载失败")
                }
            })
        }
    }
}
