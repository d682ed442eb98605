/*
 * Closes the progress dialog, then finishes the test activity.
 */
package com.quaviza.beidanci

suspend fun ReciteWordTestActivity.closeAndFinish() {
    closeProgressDialog()
    finish()
}
