/*
 * Immutable value pairing a catname with an id, preserved by @Keep.
 */
package com.quaviza.activity.video.entity

import androidx.annotation.Keep

@Keep
data class Filter(
    val catname: String,
    val id: String
)
