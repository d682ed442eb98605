/*
 * When run, calls countDown() on the held activity and does nothing else.
 */
package com.quaviza.activity.reciteWords.wordpk

internal class UserOneRoundResultDelay(private val activity: WordPkActivity) {
    fun run() {
        activity.countDown()
    }
}
