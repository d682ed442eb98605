/*
 * Each doLoadDetail sends one uncached teacher_gethomeworkmsg request for the stored hid. It moves
 * uiState through loading, then detail or error, then back to not loading.
 */
package com.quaviza.activity.classroom

import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.quaviza.activity.classroom.entity.HomeworkDetailEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds one homework's detail (teacher_gethomeworkmsg by hid): loadDetail starts it, refresh
 * repeats the last request; the shown detail stays while a refresh runs.
 */
class ClassHomeworkDetailViewModel : ViewModel() {
    data class UiState(
        val isLoading: Boolean = false,
        val detail: HomeworkDetailEntity? = null,
        val error: String? = null
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private var hid: String = ""

    fun loadDetail(hid: String) {
        this.hid = hid
        doLoadDetail()
    }

    fun refresh() {
        // refresh does nothing until loadDetail has stored a non-empty hid.
        if (hid.isNotEmpty()) doLoadDetail()
    }

    private fun doLoadDetail() {
        val params = JsonObject()
        params.addProperty("hid", hid)
        params.addProperty("version_flag", 1)
        // copy keeps the current detail, so it stays on screen while the new request runs.
        _uiState.value = _uiState.value.copy(isLoading = true, error = null)

        JVolleyUtils.getInstance().send("teacher_gethomeworkmsg", params,
            object : RequestCallBack<HomeworkDetailEntity>() {
                override fun onSuccess(info: ResponseInfo<HomeworkDetailEntity>) {
                    // A null result replaces any earlier detail with null.
                    _uiState.value = _uiState.value.copy(detail = info.result, error = null)
                }

                override fun onFailure(uError: UltimateError?) {
                    super.onFailure(uError)
                    // The generic message is used when the error, its response entity or its msg
                    // is null.
                    _uiState.value = _uiState.value.copy(error = uError?.responseEntity?.msg ?: "加载失败")
                }

                override fun onFinish(fromSuccess: Boolean) {
                    // onFinish runs after both success and failure, so isLoading is cleared on
                    // either path.
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }
            }, JVolleyUtils.CACHE_OFF)
    }
}
