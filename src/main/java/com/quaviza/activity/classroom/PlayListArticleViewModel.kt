/*
 * Loads one playlist's articles page by page from the "teacher_getclassplaylistbypage" request and
 * publishes them as a single StateFlow of UiState. loadArticles must run first because it stores
 * the playlist id; refresh restarts at page 1, and loadMore appends the next page. Every path goes
 * through doLoadArticles, which moves currentPage before sending. Its callback then either
 * replaces or extends the list and recomputes hasMore. The fields currentPage, hasMore and the
 * private isLoadingMore are shared between the public calls and these callbacks.
 */
package com.quaviza.activity.classroom

import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayListArticleViewModel : ViewModel() {
    data class UiState(
        val isLoading: Boolean = false,
        val isLoadingMore: Boolean = false,
        val articles: List<ProgramDetailItem> = emptyList(),
        val error: String? = null,
        val title: String = ""
    )

    /**
     * Stops loadMore from starting a second append while one is pending, and both callbacks clear
     * it.
     */
    private var isLoadingMore = false

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private var playListId: String = ""
    private var currentPage = 1
    private var hasMore = true

    fun loadArticles(playListId: String) {
        this.playListId = playListId
        currentPage = 1
        hasMore = true
        // Clears the old items and error before the first request, so a newly chosen playlist
        // never shows the previous one's articles.
        _uiState.value = _uiState.value.copy(isLoadingMore = false, articles = emptyList(), error = null)
        doLoadArticles(true)
    }

    fun refresh() {
        currentPage = 1
        hasMore = true
        doLoadArticles(true)
    }

    fun loadMore() {
        // Does nothing once the last page is reached or while an append is in flight.
        if (hasMore && !isLoadingMore) {
            isLoadingMore = true
            _uiState.value = _uiState.value.copy(isLoadingMore = true)
            doLoadArticles(false)
        }
    }

    /**
     * When refresh is true it loads page 1 and replaces the list; when false it moves to the next
     * page and appends.
     */
    private fun doLoadArticles(refresh: Boolean) {
        if (refresh) {
            currentPage = 1
        } else {
            currentPage++
        }

        val params = JsonObject()
        params.addProperty("id", playListId)
        params.addProperty("PageSize", 20)
        params.addProperty("PageIndex", currentPage)

        _uiState.value = _uiState.value.copy(isLoading = refresh)

        JVolleyUtils.getInstance().send("teacher_getclassplaylistbypage", params,
            object : RequestCallBack<List<ProgramDetailItem>>() {
                override fun onSuccess(info: ResponseInfo<List<ProgramDetailItem>>) {
                    @Suppress("UNCHECKED_CAST")
                    val result = (info.result as List<ProgramDetailItem>?) ?: emptyList()
                    val pageCount = info.responseEntity?.pageCount ?: 1
                    // With pageCount 3, page 2 leaves hasMore true and page 3 sets it false; a
                    // missing pageCount counts as one page.
                    hasMore = currentPage < pageCount
                    isLoadingMore = false

                    // The title is taken from the first item of the page just received.
                    val newArticles = if (refresh) result else _uiState.value.articles.toMutableList().apply { addAll(result) }
                    _uiState.value = UiState(
                        isLoading = false,
                        isLoadingMore = false,
                        articles = newArticles,
                        error = null,
                        title = result.firstOrNull()?.catname ?: ""
                    )
                }

                override fun onFailure(uError: UltimateError?) {
                    isLoadingMore = false
                    // Undoes the page increment so the next loadMore asks for the same page again;
                    // the new state holds only the error, so articles and title become empty.
                    if (!refresh) currentPage--
                    _uiState.value = UiState(
                        error = uError?.responseEntity?.msg ?: "加载失败"
                    )
                }
                override fun onFinish(fromSuccess: Boolean) {
                }
            }, JVolleyUtils.CACHE_OFF)
    }
}
