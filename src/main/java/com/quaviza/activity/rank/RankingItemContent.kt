/*
 * Builds the lazy-list row lambda, in which each index draws one ranking row followed by a thin
 * divider.
 */
package com.quaviza.activity.rank

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal fun rankingItemContent(
    items: List<CampRankingItem>,
    type: CampRankingType
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    RankingItemRow(index + 1, item, type.scoreSuffix)
    HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFEEEEEE))
}
