/*
 * On success, stores the "info" string from the JSON result as the ChatItem's grammarCorrectInfo,
 * without notifying any adapter itself.
 */
package com.quaviza.partner_training

import com.google.gson.JsonElement
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.partner_training.entity.ChatItem

class GrammarCorrectResultCallBack(private val chatItem: ChatItem) :
    RequestCallBack<JsonElement?>() {
    override fun onSuccess(info: ResponseInfo<JsonElement?>) {
        chatItem.grammarCorrectInfo = info.result!!.asJsonObject["info"].asString
    }

    override fun onFailure(uError: UltimateError) {
        // Failures are silently ignored
    }
}
