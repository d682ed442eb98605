package com.quaviza.activity.course.periodical

import com.google.gson.JsonElement
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo

/**
 * 学习时长上传
 */
class PeriodicalHomeActivityCompanionCommitUseTimeCallback : RequestCallBack<JsonElement>() {

    // 无需实现
    override fun onSuccess(info: ResponseInfo<JsonElement>?) {
    }
}
