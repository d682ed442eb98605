/*
 * On success, copies the string under "info" in the JSON result into the ChatItem's batterResult;
 * failures use RequestCallBack's default handling.
 */
package com.quaviza.partner_training

import com.google.gson.JsonElement
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.partner_training.entity.ChatItem

class BatterResultCallBack(private val chatItem: ChatItem) :
    RequestCallBack<JsonElement?>() {
    override fun onSuccess(info: ResponseInfo<JsonElement?>) {
        chatItem.batterResult = info.result!!.asJsonObject["info"].asString
    }
}
