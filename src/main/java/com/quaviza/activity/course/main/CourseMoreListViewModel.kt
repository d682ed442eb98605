/*
 * Loads paged ProgramMenu lists from "v9_news_getsystemlearnmoreclassmenu" for one from_type and
 * publishes each result as a CourseMoreListUiState through a StateFlow. load sets the type and
 * resets state and must come first; refresh and loadMore reuse that type. Each fetch captures the
 * page number it asked for. Success replaces the list for page 1 or appends to it otherwise, and
 * failure stores a message and rolls a failed load-more back a page.
 */
package com.quaviza.activity.course.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.quaviza.entity.ProgramMenu
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CourseMoreListViewModel : ViewModel() {
    /**
     * Stays 0 until load sets it.
     */
    private var fromType: Int = 0
    private val _uiState = MutableStateFlow(CourseMoreListUiState())
    val uiState: StateFlow<CourseMoreListUiState> = _uiState.asStateFlow()

    private var pageIndex = 1

    fun load(fromType: Int) {
        this.fromType = fromType
        pageIndex = 1
        _uiState.value = CourseMoreListUiState(loading = true)
        fetch()
    }

    fun loadMore() {
        // Nothing happens when the last page was short or a refresh is running.
        if (_uiState.value.hasMore && !_uiState.value.refreshing) {
            pageIndex++
            fetch()
        }
    }

    fun refresh() {
        pageIndex = 1
        // Keeps the current courses visible while refreshing, whereas load resets to an empty
        // list.
        _uiState.value = _uiState.value.copy(refreshing = true)
        fetch()
    }

    private fun fetch() {
        val params = JsonObject().apply {
            addProperty("from_type", fromType)
            addProperty("PageIndex", pageIndex)
            addProperty("PageSize", 20)
        }
        val requestedPage = pageIndex

        viewModelScope.launch {

            JVolleyUtils.getInstance().send(
                "v9_news_getsystemlearnmoreclassmenu", params,
                object : RequestCallBack<ArrayList<ProgramMenu>>() {
                    override fun onSuccess(info: ResponseInfo<ArrayList<ProgramMenu>>) {
                        // A null result counts as empty, so on page 1 it clears the list.
                        val newList = info.result ?: emptyList()
                        val current = _uiState.value
                        _uiState.value = current.copy(
                            loading = false,
                            refreshing = false,
                            courses = if (requestedPage == 1) newList else current.courses + newList,
                            hasMore = newList.size >= 20,
                            error = CourseMoreListUiState().error
                        )
                    }

                    override fun onFailure(e: UltimateError?) {
                        // Same rollback: a failed page 3 returns pageIndex to 2, unless a newer
                        // request has already moved it.
                        if (requestedPage > 1 && pageIndex == requestedPage) pageIndex--
                        _uiState.value = _uiState.value.copy(
                            loading = false,
                            refreshing = false,
                            error = e?.message ?: "加载失败"
                        )
                    }
                }
            )
        }
    }
}
