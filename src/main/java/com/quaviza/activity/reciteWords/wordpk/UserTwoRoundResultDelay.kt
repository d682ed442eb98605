/*
 * Same as UserOneRoundResultDelay: run() only calls the activity's countDown().
 */
package com.quaviza.activity.reciteWords.wordpk

internal class UserTwoRoundResultDelay(private val activity: WordPkActivity) {
    fun run() {
        activity.countDown()
    }
}
