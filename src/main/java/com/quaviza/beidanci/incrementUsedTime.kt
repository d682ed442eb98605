/*
 * Adds one to the test activity's usedTime on each call.
 */
package com.quaviza.beidanci

suspend fun ReciteWordTestActivity.incrementUsedTime() {
    usedTime++
}
