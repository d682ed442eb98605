/*
 * Loads the user's class list page by page through the "teacher_getmyclasslist" request and
 * publishes it as an immutable UiState through a StateFlow. refresh and refreshAfterJoin restart
 * at page 1 and replace the list, while loadMore appends the next page. pageIndex, isLoading and
 * requestSeq are shared between callers and the callback. Each request takes a new sequence
 * number, and callbacks whose number is no longer current are ignored, so only the latest request
 * changes state.
 */
package com.quaviza.activity

import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.quaviza.entity.ClassEntity
import com.quaviza.entity.ClassListEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MyClassListViewModel : ViewModel() {
    data class UiState(
        val isLoading: Boolean = false,
        val classListInfo: ClassListEntity? = null,
        val classes: List<ClassEntity> = emptyList()
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private var pageIndex = 1
    private var isLoading = false
    /**
     * Bumped per request; a later request makes earlier callbacks stale.
     */
    private var requestSeq = 0

    fun refresh() {
        if (isLoading) return
        getData(true)
    }

    /**
     * Skips the isLoading guard, so it always sends a request and the pending one's result is
     * discarded via requestSeq.
     */
    fun refreshAfterJoin() {
        getData(true)
    }

    fun loadMore() {
        if (isLoading) return
        getData(false)
    }

    private fun getData(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 1
            // A refresh clears the shown classes at once and shows loading.
            _uiState.value = UiState(isLoading = true)
        }
        val json = JsonObject()
        json.addProperty("PageIndex", pageIndex)
        json.addProperty("PageSize", 20)
        json.addProperty("version_flag", 1)

        isLoading = true
        val seq = ++requestSeq
        JVolleyUtils.getInstance().send(
            "teacher_getmyclasslist",
            json,
            object : RequestCallBack<ClassListEntity>() {
                override fun onSuccess(info: ResponseInfo<ClassListEntity>) {
                    // Ignores a response belonging to a superseded request.
                    if (seq != requestSeq) return
                    isLoading = false
                    // A null list is treated as an empty page.
                    val temp = info.result.list ?: emptyList()

                    if (isRefresh) {
                        _uiState.value = UiState(
                            isLoading = false,
                            classListInfo = info.result,
                            classes = temp
                        )
                    } else {
                        // Appends to the current classes; classListInfo stays from the first page.
                        val newList = _uiState.value.classes.toMutableList()
                        newList.addAll(temp)
                        _uiState.value = UiState(
                            isLoading = false,
                            classListInfo = _uiState.value.classListInfo,
                            classes = newList
                        )
                    }
                    // The next page follows the server's reported index, e.g. a reply for page 2
                    // makes the next request ask for 3.
                    pageIndex = info.responseEntity.pageIndex + 1
                }

                override fun onFinish(fromSuccess: Boolean) {
                    if (seq != requestSeq) return
                    isLoading = false
                    // Clears loading whether or not the request succeeded, leaving existing
                    // classes in place.
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }
            },
            if (pageIndex <= 1) {
                JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET
            } else {
                JVolleyUtils.CACHE_OFF
            }
        )
    }
}
