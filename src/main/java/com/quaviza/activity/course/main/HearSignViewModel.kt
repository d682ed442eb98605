/*
 * Loads the sign screen's figures from the server and runs the sign request, publishing each
 * outcome as a new HearSignUiState through a read-only StateFlow. The first load starts when the
 * view model is constructed. signIn marks the state as signing, records a successful sign in
 * SignConfig, reloads the figures, then calls the caller's callback. A failure keeps the data
 * already shown and only sets error, clearing the loading or signing flag.
 */
package com.quaviza.activity.course.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.quaviza.activity.course.entity.HearSignEntity
import com.quaviza.activity.video.SyncExamResult
import com.quaviza.activity.video.sign.SignConfig
import com.quaviza.activity.video.sign.StudySignEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.KVolley
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HearSignViewModel : ViewModel() {
    /**
     * Only this class writes the state; the UI reads it through uiState.
     */
    private val _uiState = MutableStateFlow(HearSignUiState())
    val uiState: StateFlow<HearSignUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        // Earlier figures stay in place while reloading; only loading and error change.
        _uiState.value = _uiState.value.copy(loading = true, error = null)
        viewModelScope.launch {
            val obj = JsonObject()
            obj.addProperty("ver", 1)
            JVolleyUtils.getInstance().send("listen_video_hearsign", obj, object : RequestCallBack<HearSignEntity>() {
                override fun onSuccess(responseInfo: ResponseInfo<HearSignEntity>) {
                    // A null result leaves the state untouched, so loading stays true.
                    val result = responseInfo.result ?: return
                    // Builds a fresh state, so signing and error return to their defaults. Each
                    // time is divided by 60 and rounded up: 61 gives 2, 60 gives 1, 0 gives 0.
                    // Because signed is read from SignConfig, the reload after signIn keeps signed
                    // true only if the stored sign time counts as today.
                    _uiState.value = HearSignUiState(
                        loading = false,
                        todayMinutes = (result.todayTime + 59) / 60,
                        planMinutes = (result.planTime + 59) / 60,
                        totalSign = result.totalSign,
                        totalPeople = result.totalPeople,
                        monthMinutes = (result.monthTime + 59) / 60,
                        signRule = result.signRule,
                        studyCalendar = result.studyCalendar ?: emptyList(),
                        // 按本地记录判断今天是否已打卡
                        signed = SignConfig.getInstance().todayIsSign()
                    )
                }

                override fun onFailure(ultimateError: UltimateError?) {
                    // Falls back to a fixed message when the error or its message is null.
                    val msg = ultimateError?.message ?: "加载失败"
                    _uiState.value = _uiState.value.copy(loading = false, error = msg)
                }
            })
        }
    }

    fun signIn(signSucceed: (StudySignEntity?) -> Unit) {
        // Repeated taps do nothing while a request is in flight or after a sign has succeeded.
        if (_uiState.value.signing || _uiState.value.signed) return
        _uiState.value = _uiState.value.copy(signing = true)
        SyncExamResult.startSync(0)
        KVolley.studySign(object : RequestCallBack<StudySignEntity>() {
            override fun onSuccess(responseInfo: ResponseInfo<StudySignEntity>) {
                // 记录打卡时间，并更新累计打卡数
                SignConfig.getInstance().putLastSignTime(JVolleyUtils.getInstance().currentTimeMillis())
                // When the response has no result, the current total is kept.
                val total = responseInfo.result?.totalDay ?: _uiState.value.totalSign
                SignConfig.getInstance().putTotalSign(total)
                _uiState.value = _uiState.value.copy(
                    totalSign = total,
                    signing = false,
                    signed = true
                )
                // 打卡成功后重新加载页面数据
                load()
                // The callback runs after the reload has started, so loading is already true
                // again.
                signSucceed(responseInfo.result)
            }

            override fun onFailure(ultimateError: UltimateError?) {
                // Takes the message from the response entity, unlike load, which reads the error's
                // own message.
                val msg = ultimateError?.responseEntity?.msg ?: "打卡失败"
                // Clearing signing lets the guard in signIn accept a retry; signed stays false.
                _uiState.value = _uiState.value.copy(signing = false, error = msg)
            }
        })
    }
}
