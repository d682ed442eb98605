/*
 * Handles one tick of a round's countdown. It sets the progress bar to i, shows user 2's result at
 * the matching tick, and acts at ticks 60 and 100 only while ivUserCheck1 has no background.
 */
package com.quaviza.activity.reciteWords.wordpk

import com.quaviza.activity.reciteWords.wordpk.entity.Question

internal class CountDownStep(private val activity: WordPkActivity, private val i: Int, private val question: Question) {
    fun run() {
        activity.binding.progressPk.progress = i
        // used_time is scaled by 10 to match the tick, so a used_time of 4 shows user 2's result
        // at i = 40.
        if (question.pk_res.used_time * 10 == i) {
            activity.showUser2RoundResult(question)
        }

        //答案结束 显示用户对比答案
        if (i == 100) {
            if (activity.binding.ivUserCheck1.background == null) {
                activity.showUser1RoundResult(question, false)
            }
        }
        if (i == 60) {
            if (activity.binding.ivUserCheck1.background == null) {
                activity.playTimeUp()
            }
        }
    }
}
