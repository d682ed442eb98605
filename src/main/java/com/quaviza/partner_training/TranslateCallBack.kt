/*
 * Completes a translation request for one chat row. The example flag decides whether the "result"
 * string goes into exampleCn or cn, and which loading flag is cleared.
 */
package com.quaviza.partner_training

import com.google.gson.JsonElement
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.partner_training.entity.ChatItem

class TranslateCallBack(
    private val example: Boolean, private val item: ChatItem, private val act: AIPartnerTrainingDetailAct,
    private val position: Int
) : RequestCallBack<JsonElement>() {
    override fun onSuccess(info: ResponseInfo<JsonElement>) {
        if (example) {
            item.exampleCn = info.result.asJsonObject["result"].asString
        } else {
            item.cn = info.result.asJsonObject["result"].asString
        }
        // The loading flag is cleared only after the text is stored, so the redrawn row already
        // holds the translation.
        if (example) {
            item.exampleTranslateLoading = false
        } else {
            item.translateLoading = false
        }
        act.chatDetailAdapter!!.notifyItemChanged(position)
    }

    /**
     * After the default failure handling, the same loading flag is cleared and the row at the
     * stored position is redrawn, so the row leaves its loading state either way.
     */
    override fun onFailure(uError: UltimateError) {
        super.onFailure(uError)
        if (example) {
            item.exampleTranslateLoading = false
        } else {
            item.translateLoading = false
        }
        act.chatDetailAdapter!!.notifyItemChanged(position)
    }
}
