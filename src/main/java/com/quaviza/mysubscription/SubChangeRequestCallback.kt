package com.quaviza.mysubscription

import com.google.gson.JsonElement
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo

/**
 * Callback for the subscription change request; the response is ignored.
 */
class SubChangeRequestCallback : RequestCallBack<JsonElement?>() {
    /**
     * Nothing is read from the reply, so a success changes nothing here.
     */
    override fun onSuccess(info: ResponseInfo<JsonElement?>) {}
}
