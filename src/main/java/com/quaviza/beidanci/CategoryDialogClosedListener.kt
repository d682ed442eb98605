/*
 * When the filter dialog closes, stores its ticked ranges on the activity's chosen category and
 * then runs the activity's back handling, which sends that category and closes the screen.
 */
package com.quaviza.beidanci

import com.quaviza.beidanci.dialog.WordTrainFilterDialog
import com.quaviza.beidanci.dialog.WordTrainFilterDialog.WordFilterRange

class CategoryDialogClosedListener(private val activity: ReciteWordTrainingCategoryAct):WordTrainFilterDialog.OnDialogClosedListener{
    override fun onDialogClosed(checkedList: ArrayList<WordFilterRange>?) {
        activity.item!!.apply {
            checkedFilterList = checkedList
            activity.onBackPressed()
        }
    }
}
