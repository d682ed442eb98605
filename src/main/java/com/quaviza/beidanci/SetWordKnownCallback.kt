/*
 * Once the request succeeds, posts the word given at construction on the "word_as_known" bus,
 * whatever the response holds.
 */
package com.quaviza.beidanci

import com.google.gson.JsonElement
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.observa.RxStation

class SetWordKnownCallback(private val word:String):RequestCallBack<JsonElement>(){

    override fun onSuccess(responseInfo: ResponseInfo<JsonElement>?) {
        RxStation.bus<String>("word_as_known").send(word)
    }
}
