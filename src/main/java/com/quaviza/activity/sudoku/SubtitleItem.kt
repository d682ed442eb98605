/*
 * One subtitle text with start and end times, Parcelable for Android bundles.
 */
package com.quaviza.activity.sudoku

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubtitleItem(
    val text: String,
    val startMs: Long,
    val endMs: Long
) : Parcelable
