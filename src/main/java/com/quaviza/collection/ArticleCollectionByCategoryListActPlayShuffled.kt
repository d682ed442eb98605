package com.quaviza.collection

import com.quaviza.BaseApplication
import com.quaviza.entity.Channel
import com.quaviza.manager.ArticleManager

internal fun ArticleCollectionByCategoryListAct.playShuffledChannels(list : List<Channel>) {
    closeProgressDialog()
    // The queue gets the shuffled list before its first item is opened.
    BaseApplication.getInstance().player.mediaQueue.update(list)
    val first = list.firstOrNull() ?: return
    ArticleManager.enterAD(context, first)
}
