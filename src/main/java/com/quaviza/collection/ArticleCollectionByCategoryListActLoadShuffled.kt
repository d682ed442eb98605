package com.quaviza.collection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The progress dialog opened here is closed by playShuffledChannels once the list is ready.
 */
internal fun ArticleCollectionByCategoryListAct.loadShuffledChannels(scope : CoroutineScope) {
    showProgressDialog()
    scope.launch(Dispatchers.IO) {
        // Only entries of type 2, 3 or 4 go to the queue; more than 30 are shuffled and cut to 30
        val data = articleAdapter.dataList.filter { it.type == 2 || it.type == 3 || it.type == 4 }
        val limited = if (data.size > 30) data.shuffled().subList(0, 30) else data
        // Back on the main thread, because the next step touches the dialog and the player.
        launch(Dispatchers.Main) { playShuffledChannels(limited) }
    }
}
