/*
 * Accepts a JSON response and does nothing on success; failures go through the inherited
 * RequestCallBack handling.
 */
package com.quaviza.daily_spoken

import com.google.gson.JsonElement
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo

internal class CalculateResultCallback : RequestCallBack<JsonElement>() {
    override fun onSuccess(info: ResponseInfo<JsonElement>) {
    }
}
