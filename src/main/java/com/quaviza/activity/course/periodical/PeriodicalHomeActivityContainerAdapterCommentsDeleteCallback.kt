/*
 * After a delete request succeeds, removes the row at the stored position from the home container
 * adapter.
 */
package com.quaviza.activity.course.periodical

import com.google.gson.JsonElement
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo

class PeriodicalHomeActivityContainerAdapterCommentsDeleteCallback(
    private val adapter: PeriodicalHomeActivity.ContainerAdapter,
    private val position: Int
) : RequestCallBack<JsonElement>() {

    override fun onSuccess(info: ResponseInfo<JsonElement>?) {
        // position is fixed at construction, so it must still match the row when the reply
        // arrives.
        adapter.removeItem(position)
    }
}
