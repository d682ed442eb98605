/*
 * Renders one lazy-list row as an article: the item at the index is shown by ArticleListItem, and
 * a click passes the current article list and that index to onArticleClick.
 */
package com.quaviza.activity.classroom

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.quaviza.entity.ProgramDetailItem

/**
 * 文章项内容 Composable
 */
private class ArticleItemContent(
    private val items: List<Any>,
    private val onArticleClick: (List<ProgramDetailItem>, Int) -> Unit,
    private val uiStateDelegate: State<PlayListArticleViewModel.UiState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Each element reached here must be a ProgramDetailItem, or the cast throws.
        val article = items[index] as ProgramDetailItem
        // 点击回调在 onArticleClick、uiState 或 index 变化时才重新创建
        val onClick = remember(onArticleClick, uiStateDelegate, index) {
            {
                // The state is read at click time, not during composition, so the latest articles
                // list is passed.
                val uiState = with(uiStateDelegate) { this.value }
                onArticleClick(uiState.articles, index)
            }
        }
        ArticleListItem(
            article = article,
            onClick = onClick
        )
    }
}
