/*
 * Loads a class's index through the teacher_getclassindex request into a single immutable UiState
 * exposed as a StateFlow, and can send teacher_quitclass. getClassIndex stores the class number so
 * that refresh can repeat the same load. Each load first replaces the state with a loading state,
 * then the callback replaces it with the parsed data or an error message. quitClass leaves the
 * state alone and reports only through the lambdas it receives.
 */
package com.quaviza.activity.classroom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.quaviza.activity.classroom.entity.ClassIndexEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ClassIndexViewModel : ViewModel() {

    /**
     * Each load builds a fresh instance instead of copying, so data and error from an earlier load
     * never carry over.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val classInfo: ClassIndexEntity.ClassInfo? = null,
        val playList: ClassIndexEntity.PlayListData? = null,
        val homework: List<ClassIndexEntity.HomeworkItem> = emptyList(),
        val members: List<ClassIndexEntity.MemberItem> = emptyList(),
        val error: String? = null,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    /**
     * This stays empty until getClassIndex runs, and refresh treats empty as nothing to reload.
     */
    private var classNum: String = ""

    fun getClassIndex(classNum: String) {
        this.classNum = classNum
        doLoadClassIndex()
    }

    fun refresh() {
        if (classNum.isNotEmpty()) doLoadClassIndex()
    }

    private fun doLoadClassIndex() {
        viewModelScope.launch {
            // This clears any data and error already shown while the request is in flight.
            _uiState.value = UiState(isLoading = true)
            val params = JsonObject().apply { addProperty("class_num", classNum) }
            JVolleyUtils.getInstance().send(
                "teacher_getclassindex",
                params,
                object : RequestCallBack<ClassIndexEntity>() {
                    override fun onSuccess(info: ResponseInfo<ClassIndexEntity>) {
                        // A null result returns without writing, which leaves the loading state
                        // for onFinish to clear.
                        val result = info.result ?: return
                        _uiState.value = UiState(
                            classInfo = result.classInfo,
                            playList = result.playlist,
                            homework = result.homework ?: emptyList(),
                            members = result.sortList?.list ?: emptyList()
                        )

                    }

                    override fun onFailure(uError: UltimateError?) {
                        super.onFailure(uError)
                        // The server's message is used when present, otherwise a fixed fallback
                        // text.
                        val msg = uError?.responseEntity?.msg ?: "加载失败"
                        _uiState.value = UiState(error = msg)
                    }

                    override fun onFinish(fromSuccess: Boolean) {
                        // Copying the current state keeps the data or error written just before
                        // and changes only the flag.
                        _uiState.value = _uiState.value.copy(isLoading = false)
                    }
                }, JVolleyUtils.CACHE_OFF
            )
        }
    }

    /**
     * This takes its own class number rather than the stored one and never updates uiState.
     */
    fun quitClass(classNum: String, onSuccess: () -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            val params = JsonObject().apply { addProperty("class_num", classNum) }
            JVolleyUtils.getInstance().send(
                "teacher_quitclass",
                params,
                object : RequestCallBack<JsonObject>() {
                    override fun onSuccess(info: ResponseInfo<JsonObject>) {
                        onSuccess()
                    }

                    override fun onFailure(uError: UltimateError?) {
                        super.onFailure(uError)
                        val msg = uError?.responseEntity?.msg ?: "退出失败"
                        onError(msg)
                    }
                }, JVolleyUtils.CACHE_OFF
            )
        }
    }
}
