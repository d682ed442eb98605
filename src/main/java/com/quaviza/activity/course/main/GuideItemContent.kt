/*
 * Renders one entry of the guide-switching list. It reads the item at the given index as a
 * StudyGuideItem and marks it current when its guideId matches the screen state's guideId. It then
 * hands a remembered GuideSelectAction to the fragment's GuideCard and adds a 16dp gap after it.
 * The constructor stores the list, fragment, state, isBaijin flag and both callbacks, and each
 * invocation reads them.
 */
package com.quaviza.activity.course.main

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quaviza.activity.course.entity.StudyGuideItem
import com.quaviza.activity.course.entity.SystemLearnUiState

/**
 * 切换指导方案弹框中LazyColumn的项内容，点击选择指导方案
 */
class GuideItemContent(
    items: List<Any>,
    fragment: SystemLearnFragment,
    uiState: SystemLearnUiState.Content,
    isBaijin: Boolean,
    onGuideSelected: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    val items: List<Any>
    val fragment: SystemLearnFragment
    val uiState: SystemLearnUiState.Content
    val isBaijin: Boolean
    val onGuideSelected: (Int) -> Unit
    val onDismiss: () -> Unit

    init {
        this.items = items
        this.fragment = fragment
        this.uiState = uiState
        this.isBaijin = isBaijin
        this.onGuideSelected = onGuideSelected
        this.onDismiss = onDismiss
    }

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry must be a StudyGuideItem, because any other type throws a ClassCastException
        // here.
        val guide = items[index] as StudyGuideItem
        val fromGuide = guide.guideId == uiState.guideId

        // A new action is built only when one of these keys changes. uiState is not a key because
        // the action never reads it.
        val onSelect = remember(
            guide,
            isBaijin,
            fragment,
            onGuideSelected,
            onDismiss
        ) {
            GuideSelectAction(guide, isBaijin, fragment, onGuideSelected, onDismiss)
        }

        fragment.GuideCard(guide, fromGuide, onSelect)

        Spacer(modifier = Modifier.height(16.dp))

    }
}
