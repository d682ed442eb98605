/*
 * Opens LevelPreferenceActivity only when isFirst equals 1, and any other value does nothing.
 */
package com.quaviza.activity.course.main

import android.content.Context

fun launchLevelPreferenceIfFirst(isFirst: Int, context: Context) {
    if (isFirst == 1) {
        LevelPreferenceActivity.launch(context)
    }
}
