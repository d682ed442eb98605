/*
 * Restores a saved test. initData runs after the saved fields are copied back, and before the jump
 * to the saved page without animation.
 */
package com.quaviza.beidanci

import com.quaviza.beidanci.entity.ReciteWordTestArchive

suspend fun ReciteWordTestActivity.applyArchive(archive: ReciteWordTestArchive) {
    closeProgressDialog()
    allWordCategories = archive.allWordCategories
    questionCategories = archive.questionCategories
    questionList = archive.questionList
    usedTime = archive.usedTime
    initData()
    binding.viewPager.setCurrentItem(archive.position, false)
}
