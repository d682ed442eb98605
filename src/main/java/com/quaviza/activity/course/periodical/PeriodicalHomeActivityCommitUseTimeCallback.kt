/*
 * Callback for a JSON response whose onSuccess does nothing, so a successful reply is ignored.
 */
package com.quaviza.activity.course.periodical

import com.google.gson.JsonElement
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo

class PeriodicalHomeActivityCommitUseTimeCallback : RequestCallBack<JsonElement>() {

    // 无需实现
    override fun onSuccess(info: ResponseInfo<JsonElement>?) {
    }
}
