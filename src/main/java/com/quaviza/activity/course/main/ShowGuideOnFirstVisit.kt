/*
 * While the stored "system_learn_guide_shown" flag is false, sets the dialog state to true and
 * stores the flag as true, so later calls leave the state alone.
 */
package com.quaviza.activity.course.main

import androidx.compose.runtime.MutableState
import com.quaviza.utils.MMKVUtil

fun showGuideOnFirstVisit(showGuideDialogState: MutableState<Boolean>) {
    if (!MMKVUtil.getBoolean("system_learn_guide_shown", false, null)) {
        showGuideDialogState.value = true
        MMKVUtil.putBoolean("system_learn_guide_shown", true, null)
    }
}
