/*
 * When a request succeeds, refreshes exercise progress on the WaikanDetailAct found through
 * AppManager, if one exists; the response body is ignored.
 */
package com.quaviza.waikan

import com.google.gson.JsonElement
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager

class WaikanPeriodicalOralActivityCalculateResultCallback : RequestCallBack<JsonElement>() {
    override fun onSuccess(info: ResponseInfo<JsonElement>) {
        val act = AppManager.getActivity(WaikanDetailAct::class.java)
        act?.refreshExerciseProgress()
    }
}
