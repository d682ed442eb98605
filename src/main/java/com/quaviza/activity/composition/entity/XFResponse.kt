package com.quaviza.activity.composition.entity

import androidx.annotation.Keep
import com.quaviza.activity.paper.dictation.entity.Data

/**
 * Answer of the iFlytek handwriting recognition web API (xfHandwriting): status code and desc, sid,
 * and the recognized blocks.
 */
@Keep
data class XFResponse(
    val code: String,
    val data: Data?,
    val desc: String,
    val sid: String,
)
