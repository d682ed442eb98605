/*
 * Drives a class search, join and quit screen through one StateFlow of SearchUiState that starts
 * at Idle. Each action sends a JsonObject keyed by class_num through JVolleyUtils, and the
 * callbacks, not the coroutine bodies, write the new state. Searching moves through Loading to
 * Success or Error. A successful join or quit runs the search again, so observers get fresh class
 * details. Join failures only show toasts, while search and quit failures become Error states.
 */
package com.quaviza.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.entity.ClassStatusDetailsEntity
import com.quaviza.entity.ResStatus
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.utils.ToastUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SearchClassViewModel : ViewModel() {
    
    /**
     * Only this class writes the backing flow; the UI reads the read-only uiState view.
     */
    private val _uiState = MutableStateFlow<SearchUiState>(SearchUiState.Idle)
    val uiState: StateFlow<SearchUiState> = _uiState

    fun searchClass(classNum: String) {
        viewModelScope.launch {
            // Loading is set before the request, so a join or quit that calls this also passes
            // through Loading.
            _uiState.value = SearchUiState.Loading
            val jsonObject = JsonObject().apply {
                addProperty("class_num", classNum)
            }
            JVolleyUtils.getInstance().send("teacher_getclassmsg", jsonObject,
                object : RequestCallBack<ClassStatusDetailsEntity?>() {
                    override fun onSuccess(responseInfo: ResponseInfo<ClassStatusDetailsEntity?>) {
                        // A successful response with a null result is treated as no such class,
                        // not as a network error.
                        responseInfo.result?.let {
                            _uiState.value = SearchUiState.Success(it)
                        } ?: run {
                            _uiState.value = SearchUiState.Error("未找到该班级")
                        }
                    }

                    override fun onFailure(uError: UltimateError?) {
                        super.onFailure(uError)
                        _uiState.value = SearchUiState.Error("搜索失败，请检查网络连接")
                    }
                })
        }
    }

    /**
     * user_name comes from the application instance, not from the caller; onSuccess runs only
     * after a non-null result and after the follow-up search is started.
     */
    fun joinClass(classNum: String, realName: String, studentId: String, onSuccess: (() -> Unit)? = null) {
        viewModelScope.launch {
            val jsonObject = JsonObject().apply {
                addProperty("class_num", classNum)
                addProperty("user_name", BaseApplication.getInstance().userName)
                addProperty("real_name", realName)
                addProperty("student_id", studentId)
            }

            JVolleyUtils.getInstance().send("teacher_joinclass", jsonObject,
                object : RequestCallBack<JsonElement?>() {
                    override fun onSuccess(responseInfo: ResponseInfo<JsonElement?>) {
                        responseInfo.result?.let {
                            // Re-search to update the status
                            searchClass(classNum)
                            onSuccess?.invoke()
                        } ?: run {
                            ToastUtils.showLongToast("加入失败")
                        }
                    }

                    override fun onFailure(uError: UltimateError?) {
                        super.onFailure(uError)
                        val message = uError?.responseEntity?.msg
                        // msg is null when the error has no response entity; the state flow is
                        // left as it was.
                        ToastUtils.showLongToast(message)
                    }
                })
        }
    }

    fun signOutClass(classNum: String) {
        viewModelScope.launch {
            val jsonObject = JsonObject().apply {
                addProperty("class_num", classNum)
            }
            JVolleyUtils.getInstance().send("teacher_quitclass", jsonObject,
                object : RequestCallBack<ResStatus?>() {
                    override fun onSuccess(responseInfo: ResponseInfo<ResStatus?>) {
                        val result = responseInfo.result
                        // Only a status of 1 counts as success; a null result or any other status,
                        // e.g. 0, becomes an Error.
                        if (result != null && result.status == 1) {
                            // Update current UI state to reflect sign out
                            val currentState = _uiState.value
                            // If the state is not Success, or its classInfo is null, a successful
                            // quit leaves the state unchanged.
                            if (currentState is SearchUiState.Success) {
                                currentState.classInfo?.let {
                                    // Sets status 0 on the entity already held, then searches
                                    // again so the state flow emits the updated status.
                                    it.status = 0
                                    searchClass(classNum)
                                }
                            }
                        } else {
                            _uiState.value = SearchUiState.Error("退出失败")
                        }
                    }

                    override fun onFailure(uError: UltimateError) {
                        super.onFailure(uError)
                        _uiState.value = SearchUiState.Error("退出失败，请检查网络连接")
                    }
                })
        }
    }
}
