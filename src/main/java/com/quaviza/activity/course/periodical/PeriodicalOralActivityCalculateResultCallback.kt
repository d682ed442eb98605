package com.quaviza.activity.course.periodical

import com.google.gson.JsonElement
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo

/**
 * 结果上传
 */
class PeriodicalOralActivityCalculateResultCallback : RequestCallBack<JsonElement>() {

    // 无需实现的
    override fun onSuccess(info: ResponseInfo<JsonElement>?) {
    }
}
