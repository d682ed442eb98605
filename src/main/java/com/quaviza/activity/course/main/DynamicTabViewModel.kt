/*
 * Loads paged lists of ZoneDynamicEntity from one of two server methods, chosen by currentTab, and
 * publishes them through a StateFlow of DynamicTabState. selectTab, refresh and loadMore set
 * pageIndex and call loadData, which sends the request. The request callbacks then merge the
 * results into the state. Every load takes a new requestId, so callbacks from an earlier request
 * leave the state unchanged.
 */
package com.quaviza.activity.course.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.zone.ZoneDynamicEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DynamicTabViewModel : ViewModel() {

    private val _state = MutableStateFlow(DynamicTabState())
    val state: StateFlow<DynamicTabState> = _state.asStateFlow()

    private var pageIndex = 1

    /**
     * Incremented by each loadData call; a callback whose captured id no longer matches belongs to
     * an older request and is ignored.
     */
    private var requestId = 0

    init {
        loadData()
    }

    fun selectTab(index: Int) {
        if (index != _state.value.currentTab) {
            _state.value = _state.value.copy(currentTab = index)
            refresh()
        }
    }

    fun refresh() {
        pageIndex = 1
        loadData()
    }

    fun loadMore() {
        // Checking isLoading keeps pageIndex from advancing twice while one page request is still
        // in flight.
        if (_state.value.hasMore && !_state.value.isLoading) {
            pageIndex++
            loadData()
        }
    }

    private fun loadData() {
        val currentTab = _state.value.currentTab
        val id = ++requestId
        val page = pageIndex
        // Tab 0 needs a logged-in user; without one the list is cleared and marked empty, and no
        // request is sent.
        if (currentTab == 0 && !BaseApplication.getInstance().isLogin) {
            _state.value = _state.value.copy(
                dynamics = emptyList(),
                isLoading = false,
                isRefreshing = false,
                isEmpty = true
            )
            return
        }
        
        _state.value = _state.value.copy(isLoading = true, isRefreshing = pageIndex == 1)
        viewModelScope.launch {
            val request = JsonObject()
            request.addProperty("PageIndex", page)
            request.addProperty("PageSize", 20)
            request.addProperty("version_flag", 1)
            val method: String
            if (currentTab == 0) {
                method = "text_read_getuserdynamickeke"
                request.addProperty("userid", BaseApplication.getInstance().userID)
                request.addProperty("flag", 1)
            } else {
                method = "text_read_getuserdynamicsquarekeke"
            }
            JVolleyUtils.getInstance().send(method, request, object : RequestCallBack<List<ZoneDynamicEntity>>() {
                @Suppress("UNCHECKED_CAST")
                override fun onSuccess(info: ResponseInfo<List<ZoneDynamicEntity>>) {
                    if (id != requestId) return
                    val dynamics = (info.result as List<ZoneDynamicEntity>?) ?: emptyList()
                    // Page 1 replaces the list and later pages are appended; hasMore stays true
                    // only for a full page, e.g. 20 items keeps paging while 7 items ends it.
                    _state.value = _state.value.copy(
                        dynamics = if (page == 1) dynamics else _state.value.dynamics + dynamics,
                        isEmpty = dynamics.isEmpty() && page == 1,
                        hasMore = dynamics.size >= 20
                    )
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    if (id != requestId) return
                    // A failed later page rolls pageIndex back, e.g. a failed page 3 leaves 2, so
                    // the next loadMore asks for page 3 again.
                    if (!fromSuccess && page > 1) pageIndex = page - 1
                    _state.value = _state.value.copy(isLoading = false, isRefreshing = false)
                }
            })
        }
    }
}
