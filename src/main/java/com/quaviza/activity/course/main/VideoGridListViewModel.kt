/*
 * Drives a paged grid of listening topics or dubbing albums and publishes it through uiState.
 * load, refresh and loadMore set pageIndex, then fetch picks the endpoint by gridType and sends a
 * 20-item page request. The callbacks map entities to GridDisplayItem and pass them to applyResult
 * or applyError. pageIndex is shared and read again when each callback arrives, so stale responses
 * are filtered by comparing it with the page the request carried.
 */
package com.quaviza.activity.course.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.quaviza.activity.articles.entity.VideoTopEntity
import com.quaviza.dubbing.entity.DubbingAlbumEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VideoGridListViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(VideoGridListUiState())
    val uiState: StateFlow<VideoGridListUiState> = _uiState.asStateFlow()

    private var gridType: GridType = GridType.LISTENING
    /**
     * One-based page number of the latest request.
     */
    private var pageIndex: Int = 1

    fun load(gridType: GridType) {
        this.gridType = gridType
        pageIndex = 1
        // A fresh state clears the previous type's videos and error before the first page arrives.
        _uiState.value = VideoGridListUiState(loading = true)
        fetch()
    }

    fun loadMore() {
        // Skips when the last page held fewer than 20 items or a refresh is pending.
        if (!_uiState.value.hasMore || _uiState.value.refreshing) return
        pageIndex++
        fetch()
    }

    fun refresh() {
        pageIndex = 1
        // Current videos stay visible until page 1 results replace them in applyResult.
        _uiState.value = _uiState.value.copy(refreshing = true)
        fetch()
    }

    private fun fetch() {
        val method = when (gridType) {
            GridType.LISTENING -> "v9_news_getsystemlearnmoretinglitopic"
            GridType.DUBBING -> "v9_news_getsystemlearnmorekouyualbum"
        }

        val params = JsonObject().apply {
            addProperty("PageIndex", pageIndex)
            // A page size of 20 matches the threshold applyResult uses for hasMore.
            addProperty("PageSize", 20)
        }

        viewModelScope.launch {
            when (gridType) {
                GridType.LISTENING -> fetchListening(method, params)
                GridType.DUBBING -> fetchDubbing(method, params)
            }
        }
    }

    private fun fetchListening(method: String, params: JsonObject) {
        JVolleyUtils.getInstance().send(
            method, params,
            object : RequestCallBack<ArrayList<VideoTopEntity>>() {
                override fun onSuccess(responseInfo: ResponseInfo<ArrayList<VideoTopEntity>>) {
                    // Drops a response for a page beyond the current one, such as page 3 arriving
                    // after refresh reset pageIndex to 1.
                    if (params.get("PageIndex").asInt > pageIndex) return
                    val list = responseInfo.result?.map { it.toGridDisplayItem() } ?: emptyList()
                    applyResult(list)
                }

                override fun onFailure(uError: UltimateError?) {
                    // Failures for any other page are ignored, so they neither show an error nor
                    // decrement pageIndex.
                    if (params.get("PageIndex").asInt != pageIndex) return
                    applyError(uError?.message ?: "加载失败")
                }
            }
        )
    }

    private fun fetchDubbing(method: String, params: JsonObject) {
        JVolleyUtils.getInstance().send(
            method, params,
            object : RequestCallBack<ArrayList<DubbingAlbumEntity>>() {
                override fun onSuccess(responseInfo: ResponseInfo<ArrayList<DubbingAlbumEntity>>) {
                    if (params.get("PageIndex").asInt > pageIndex) return
                    val list = responseInfo.result?.map { it.toGridDisplayItem() } ?: emptyList()
                    applyResult(list)
                }

                override fun onFailure(uError: UltimateError?) {
                    if (params.get("PageIndex").asInt != pageIndex) return
                    applyError(uError?.message ?: "加载失败")
                }
            }
        )
    }

    /**
     * Reads pageIndex on arrival: page 1 replaces videos and later pages append. A page of 20
     * items keeps hasMore true, while 7 items set it false. error returns to its default.
     */
    private fun applyResult(list: List<GridDisplayItem>) {
        _uiState.value = _uiState.value.copy(
            loading = false,
            refreshing = false,
            videos = if (pageIndex == 1) list else _uiState.value.videos + list,
            hasMore = list.size >= 20,
            error = VideoGridListUiState().error
        )
    }

    private fun applyError(msg: String) {
        // Stepping back makes the next loadMore retry the failed page: if page 3 fails, pageIndex
        // becomes 2 and the next call asks for 3 again.
        if (pageIndex > 1) pageIndex--
        _uiState.value = _uiState.value.copy(
            loading = false,
            refreshing = false,
            error = msg
        )
    }
}
