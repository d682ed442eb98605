/*
 * Adds one to the activity's usedTime counter on each run.
 */
package com.quaviza.beidanci

class UsedTimeIncrementer(private val activity: WordReviewTestActivity) {
    suspend fun run() {
        activity.usedTime++
    }
}
