/*
 * Collects emitted list indexes and asks the view model to load more whenever an index falls
 * within the last three items.
 */
package com.quaviza.activity.classroom

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 加载更多的 FlowCollector
 * 
 * 监听滚动到倒数第三个项目时触发加载更多
 */
private class LoadMoreCollector(
    private val listState: LazyListState,
    private val viewModel: PlayListArticleViewModel
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        val layoutInfo = listState.layoutInfo
        val totalItemsNumber = layoutInfo.totalItemsCount
        
        // 当滚动到倒数第三个项目时触发加载更多
        if (totalItemsNumber > 0 && value != null && value >= totalItemsNumber - 3) {
            // With 20 items, any index of 17 or higher triggers this, and it runs again on each
            // such emission.
            viewModel.loadMore()
        }
    }
}
