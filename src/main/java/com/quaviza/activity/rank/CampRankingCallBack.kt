/*
 * Feeds a ranking request's outcome into three Compose states owned by the caller: success stores
 * the result, failure stores a message, and either one ends loading.
 */
package com.quaviza.activity.rank

import androidx.compose.runtime.MutableState
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError

internal class CampRankingCallBack(
    private val response: MutableState<CampRankingResponse?>,
    private val isLoading: MutableState<Boolean>,
    private val errorMsg: MutableState<String?>
) : RequestCallBack<CampRankingResponse>() {
    override fun onSuccess(info: ResponseInfo<CampRankingResponse>?) {
        // A null info or null result leaves response null while loading still ends.
        response.value = info?.result
        isLoading.value = false
    }

    override fun onFailure(uError: UltimateError?) {
        errorMsg.value = uError?.message ?: "加载失败"
        isLoading.value = false
    }
}
