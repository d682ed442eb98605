/*
 * Restores a saved test from the archive: copies categories, questions and used time into the
 * activity, then rebuilds it.
 */
package com.quaviza.beidanci

import com.quaviza.beidanci.entity.ReciteWordTestArchive

class LoadArchiveTask(private val activity: WordReviewTestActivity, private val archive: ReciteWordTestArchive) {
    suspend fun run() {
        activity.closeProgressDialog()
        activity.allWordCategories = archive.allWordCategories
        activity.questionCategories = archive.questionCategories
        activity.questionList = archive.questionList
        activity.usedTime = archive.usedTime
        activity.initData(false)
        // Runs after initData, so the saved page is selected without animation.
        activity.binding.viewPager.setCurrentItem(archive.position, false)
    }
}
