/*
 * When the request succeeds, sets the word's level to 4 and redraws that word's row, located by
 * its position in the adapter's data.
 */
package com.quaviza.beidanci

import com.google.gson.JsonElement
import com.quaviza.beidanci.entity.ReciteWord
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo

class SetKnownCallBack(
    private val word: ReciteWord,
    private val activity: ReciteWordPreviewActivity
) : RequestCallBack<JsonElement>() {
    override fun onSuccess(info: ResponseInfo<JsonElement?>) {
        // Level 4 is one of the two levels that checkAndShowTip counts as needing no test.
        word.level = 4
        activity.reciteWordPreviewAdapter.notifyItemChanged(
            activity.reciteWordPreviewAdapter.data.indexOf(
                word
            )
        )
    }
}
