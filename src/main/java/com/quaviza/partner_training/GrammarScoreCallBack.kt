/*
 * On success, stores the integer "info" as the ChatItem's grammarScore and redraws that item's
 * row, finding its index in the adapter's data. A score below 90 then triggers the grammar
 * correction request: 89 does, 90 does not.
 */
package com.quaviza.partner_training

import com.google.gson.JsonElement
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.partner_training.entity.ChatItem

class GrammarScoreCallBack(
    private val chatItem: ChatItem,
    private val act: AIPartnerTrainingDetailAct,
) : RequestCallBack<JsonElement?>() {
    override fun onSuccess(info: ResponseInfo<JsonElement?>) {
        chatItem.grammarScore = info.result!!.asJsonObject["info"].asInt
        act.chatDetailAdapter!!.notifyItemChanged(act.chatDetailAdapter!!.data.indexOf(chatItem))
        if (chatItem.grammarScore < 90) {
            act.getGrammarCorrectResult(chatItem)
        }
    }

    override fun onFailure(uError: UltimateError) {
        super.onFailure(uError)
    }
}
