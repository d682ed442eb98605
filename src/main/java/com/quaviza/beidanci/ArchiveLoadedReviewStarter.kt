/*
 * Closes the progress dialog, then has the activity fetch review words.
 */
package com.quaviza.beidanci

class ArchiveLoadedReviewStarter(private val activity: WordReviewTestActivity) {
    suspend fun run() {
        activity.closeProgressDialog()
        activity.getReviewWords()
    }
}
