/*
 * Closes the progress dialog, then finishes the activity.
 */
package com.quaviza.beidanci

class SaveArchiveFinisher(private val activity: WordReviewTestActivity) {
    suspend fun run() {
        activity.closeProgressDialog()
        activity.finish()
    }
}
