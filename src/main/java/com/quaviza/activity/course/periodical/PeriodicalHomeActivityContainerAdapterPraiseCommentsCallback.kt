/*
 * Updates a comment after a praise request: success marks it praised, adds one to its count and
 * redraws the row; failure only redraws it.
 */
package com.quaviza.activity.course.periodical

import com.google.gson.JsonElement
import com.quaviza.comment.entity.CommentsEntity
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError

/**
 * 点赞的回调
 */
class PeriodicalHomeActivityContainerAdapterPraiseCommentsCallback(
    private val entity: CommentsEntity,
    private val adapter: PeriodicalHomeActivity.ContainerAdapter,
    private val position: Int
) : RequestCallBack<JsonElement>() {

    override fun onSuccess(info: ResponseInfo<JsonElement>?) {
        // A null response leaves both the flag and the count unchanged.
        if (info == null) return
        entity.ispraise = 1
        // For example a praisecount of 4 becomes 5.
        entity.praisecount += 1
        adapter.notifyItemChanged(position)
    }

    override fun onFailure(uError: UltimateError?) {
        super.onFailure(uError)
        // 恢复视图
        adapter.notifyItemChanged(position)
    }
}
