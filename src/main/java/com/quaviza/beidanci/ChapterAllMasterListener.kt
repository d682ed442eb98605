package com.quaviza.beidanci

import com.quaviza.beidanci.dialog.ChapterAllMasterTipDialog
import com.quaviza.manager.AppManager

/**
 * Choice of the preview's all-mastered tip: skip moves the home screen on to the next part, redo
 * tests the whole part again (the test resets mastered words when none is left).
 */
class ChapterAllMasterListener(private val activity: ReciteWordPreviewActivity) :
    ChapterAllMasterTipDialog.OnChapterWordAllMasterListener {
    override fun skip() {
        AppManager.getActivity(ReciteWordsHomeActivity::class.java)?.nextChapter(activity.partId)
        activity.finish()
    }

    override fun redo() {
        ReciteWordTestActivity.launch(activity, activity.cid, activity.partId, activity.unitId, activity.type, activity.redo_num)
        activity.finish()
    }
}
