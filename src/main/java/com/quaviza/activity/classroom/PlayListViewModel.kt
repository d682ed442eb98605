/*
 * Loads the playlists of one class with a single "teacher_getclassplaylist" request and publishes
 * them as a StateFlow of UiState. loadPlayList stores the class number and sends the request,
 * while refresh repeats it only after a number has been stored. Each callback replaces the whole
 * state, and onFinish then sets isLoading to false.
 */
package com.quaviza.activity.classroom

import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.quaviza.activity.classroom.entity.ClassPlayListEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayListViewModel : ViewModel() {
    data class UiState(
        val isLoading: Boolean = false,
        val playList: List<ClassPlayListEntity> = emptyList(),
        val error: String? = null
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private var classNum: String = ""

    fun loadPlayList(classNum: String) {
        this.classNum = classNum
        doLoadPlayList()
    }

    fun refresh() {
        // An empty class number means loadPlayList has not been called yet, so no request is sent.
        if (classNum.length > 0) {
            doLoadPlayList()
        }
    }

    private fun doLoadPlayList() {
        val params = JsonObject()
        params.addProperty("class_num", classNum)

        // Keeps the current list visible while the new request is pending.
        _uiState.value = _uiState.value.copy(isLoading = true)

        JVolleyUtils.getInstance().send("teacher_getclassplaylist", params,
            object : RequestCallBack<List<ClassPlayListEntity>>() {
                override fun onSuccess(info: ResponseInfo<List<ClassPlayListEntity>>) {
                    @Suppress("UNCHECKED_CAST")
                    val result = (info.result as List<ClassPlayListEntity>?) ?: emptyList()
                    _uiState.value = UiState(
                        isLoading = false,
                        playList = result,
                        error = null
                    )
                }

                override fun onFailure(uError: UltimateError?) {
                    // On failure the current list is dropped and only the server message is kept,
                    // or a fixed fallback text when none is given.
                    _uiState.value = UiState(
                        error = uError?.responseEntity?.msg ?: "加载失败"
                    )
                }
                override fun onFinish(fromSuccess: Boolean) {
                    // Sets isLoading to false on top of whatever state success or failure left.
                    _uiState.value = _uiState.value.copy(isLoading = false)
                }

            }, JVolleyUtils.CACHE_OFF)
    }
}
