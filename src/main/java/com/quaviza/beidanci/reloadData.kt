/*
 * Closes the progress dialog, then fetches the test data again through getData.
 */
package com.quaviza.beidanci

suspend fun ReciteWordTestActivity.reloadData() {
    closeProgressDialog()
    getData()
}
