package com.quaviza.beidanci

import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun ReciteWordPreviewActivity.checkAndShowTip(scope: CoroutineScope) {
    // True when no word is left to test: every word is at level 3 or 4, or has no text
    val none = reciteWordPreviewAdapter.data.all { word ->
        word.level == 3 || word.level == 4
                || TextUtils.isEmpty(word.word)
    }
    // An empty word list also makes all() true, so the tip shows; dialog and launch need the main
    // thread.
    scope.launch(Dispatchers.Main) {
        showTipOrStartTest(none)
    }
}
