/*
 * Renders one card in the speaking row. It reads the item at the index as a ProgramMenu and builds
 * a 130dp-wide clickable modifier whose click runs a remembered SpeakingItemClick. It then passes
 * that modifier, with a fixed title, to the fragment's DramaCard.
 */
package com.quaviza.activity.course.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quaviza.entity.ProgramMenu

/**
 * 美剧口语项LazyRow的项内容，点击跳转到对应分类页面
 */
class SpeakingItemContent(
    items: List<Any>,
    fragment: SystemLearnFragment
) {
    val items: List<Any>
    val fragment: SystemLearnFragment

    init {
        this.items = items
        this.fragment = fragment
    }

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry must be a ProgramMenu, because any other type throws a ClassCastException.
        val menu = items[index] as ProgramMenu
        val tmpParentModifier = Modifier.width(130.dp)

        // 点击跳转到分类详情
        val onClick = remember(fragment, menu) {
            SpeakingItemClick(fragment, menu)
        }
        val clickableModifier = tmpParentModifier.clickable(onClick = onClick)
        fragment.DramaCard(
            "美剧口语",
            menu,
            clickableModifier
        )

    }
}
