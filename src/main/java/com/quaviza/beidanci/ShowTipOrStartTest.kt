/*
 * Uses the flag from checkAndShowTip to show the all-mastered tip, or to open the test screen and
 * close this preview.
 */
package com.quaviza.beidanci

import com.quaviza.beidanci.dialog.ChapterAllMasterTipDialog

internal fun ReciteWordPreviewActivity.showTipOrStartTest(none: Boolean) {
    if (none) {
        ChapterAllMasterTipDialog(this, ChapterAllMasterListener(this)).show()
    } else {
        ReciteWordTestActivity.launch(this, cid, partId, unitId, type, redo_num)
        finish()
    }
}
