/*
 * When the request succeeds, resets the word's level to 0 and redraws that word's row, located by
 * its position in the adapter's data.
 */
package com.quaviza.beidanci

import com.google.gson.JsonElement
import com.quaviza.beidanci.entity.ReciteWord
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo

class CancelKnownCallBack(
    private val word: ReciteWord,
    private val activity: ReciteWordPreviewActivity
) : RequestCallBack<JsonElement>() {
    override fun onSuccess(info: ResponseInfo<JsonElement?>) {
        // Level 0 takes the word out of the levels 3 and 4 that checkAndShowTip treats as needing
        // no test.
        word.level = 0
        activity.reciteWordPreviewAdapter.notifyItemChanged(
            activity.reciteWordPreviewAdapter.data.indexOf(
                word
            )
        )
    }
}
