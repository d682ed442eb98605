/*
 * Callback for JsonElement responses whose onSuccess override has an empty body.
 */
package com.quaviza.beidanci

import com.google.gson.JsonElement
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo

class WordKnownCallback : RequestCallBack<JsonElement>() {
    override fun onSuccess(info: ResponseInfo<JsonElement>) {
    }
}
