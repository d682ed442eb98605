/*
 * Fetches the program menu list over the network and publishes it as ProgramListUiState through a
 * StateFlow. load() and refresh() both go through fetch(), and a per-request sequence number lets
 * only the newest reply change state.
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

class ListeningProgramListViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(ProgramListUiState())
    val uiState: StateFlow<ProgramListUiState> = _uiState.asStateFlow()

    /**
     * Sent as from_type on each request, so refresh() reuses the value from the last load().
     */
    private var fromType = 0

    private var requestSeq = 0

    fun load(fromType: Int = 0) {
        this.fromType = fromType
        _uiState.value = ProgramListUiState(loading = true)
        fetch()
    }

    fun refresh() {
        _uiState.value = _uiState.value.copy(refreshing = true)
        fetch()
    }

    private fun fetch() {
        val jo = JsonObject()
        jo.addProperty("from_type", fromType)
        // For example, load then refresh take 1 and 2, and a late reply for 1 sees requestSeq 2
        // and is dropped.
        val seq = ++requestSeq
        viewModelScope.launch {

        JVolleyUtils.getInstance().send(
            "v9_news_getsystemlearnmorerecmenu",
            jo,
            object : RequestCallBack<ArrayList<ProgramMenu>>() {
                override fun onSuccess(responseInfo: ResponseInfo<ArrayList<ProgramMenu>>) {
                    if (seq != requestSeq) return
                    // Success replaces the whole state, so a null result becomes an empty list and
                    // any old error is cleared.
                    _uiState.value = ProgramListUiState(
                        loading = false,
                        refreshing = false,
                        programs = responseInfo.result ?: emptyList()
                    )
                }

                override fun onFailure(uError: UltimateError?) {
                    if (seq != requestSeq) return
                    val msg = uError?.message ?: "加载失败"
                    // Failure keeps the current programs and sets error, with a fixed fallback
                    // text when no message is given.
                    _uiState.value = _uiState.value.copy(
                        loading = false,
                        refreshing = false,
                        error = msg
                    )
                }
            }
        )
        }
    }
}
