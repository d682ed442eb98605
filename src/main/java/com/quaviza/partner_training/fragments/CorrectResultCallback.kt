/*
 * Handles the server reply to the improved-sentence request and writes the text into the
 * fragment's `tvCorrect`. When `sse` is 0, the text comes directly in the reply's "info" field.
 * Otherwise the reply carries a "request_url", which is opened with SseClient, and each event adds
 * a chunk to a buffer that is shown in full again. The thinking indicator is hidden both in
 * onSuccess and in onFinish.
 */
package com.quaviza.partner_training.fragments

import android.view.View
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.partner_training.media.SseClient
import com.quaviza.utils.ToastUtils

internal class CorrectResultCallback(val sse: Int, val fragment: AITrainingUsageFragment) :
    RequestCallBack<JsonElement>() {
    override fun onSuccess(info: ResponseInfo<JsonElement>) {
        val result = info.result;
        if (sse == 0) {
            val asString = result.asJsonObject["info"].asString
            fragment.binding.tvCorrect.text = asString
        } else {
            result.asJsonObject["request_id"].asString
            val asString1 = result.asJsonObject["request_url"].asString
            // Collects every chunk of this one stream, so the view always shows the text received
            // so far.
            val buffer = StringBuilder()
            val client = SseClient()
            client.connect(asString1,
                object : SseClient.OnEvent {
                    override fun onEvent(data: String?) {
                        if (data != null) {
                            // Cuts each event from its first "{" to its last "}" and drops any
                            // prefix. For example, `data: {"Data":{"content":"Hi"}}` appends "Hi".
                            // An event must contain such braces.
                            val index = data.indexOf("{")
                            val lastIndex = data.lastIndexOf("}")
                            val json = data.substring(index, lastIndex + 1);
                            val jsonObject =
                                JsonParser.parseString(json).asJsonObject["Data"].asJsonObject["content"]
                            // A JSON null content adds nothing, but the view is still refreshed
                            // below.
                            if (jsonObject !is JsonNull) {
                                buffer.append(jsonObject.asString)
                            }
                        }
                        fragment.binding.tvCorrect.text = buffer.toString()
                    }

                    override fun onError(e: Exception?) {
                        // The text streamed so far stays shown.
                        ToastUtils.showShortToast("网络异常，请稍后重试")
                    }
                }
            )
        }
        // Runs as soon as connect has been called, so in streaming mode the indicator can
        // disappear before all chunks arrive.
        fragment.binding.tvThinking.visibility = View.GONE
    }

    override fun onFinish(fromSuccess: Boolean) {
        super.onFinish(fromSuccess)
        fragment.binding.tvThinking.visibility = View.GONE
    }
}
