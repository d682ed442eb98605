/*
 * Adds one lazy-list row per guide word and hands every row the same playback state, so each
 * WordItem can compare that state with its own word.
 */
package com.quaviza.activity.course.main

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember

import com.quaviza.activity.course.entity.GuideWordItem

// One row per word; the click callback is remembered per word so it stays stable across recompositions.
internal fun LazyListScope.guideWordItems(
    wordList: List<GuideWordItem>,
    onWordClick: (GuideWordItem) -> Unit,
    onWordAccentClick: (GuideWordItem, Int) -> Unit,
    isPlaying: Boolean,
    segmentBegin: Long,
    segmentEnd: Long,
    segmentProgress: Float,
    playingWord: String?,
    playingAccent: Int
) {
    // A null playingWord becomes an empty string, so WordItem always receives a non-null value.
    items(wordList) { item ->
        WordItem(
            item,
            remember(onWordClick, item) { { onWordClick(item) } },
            onWordAccentClick,
            isPlaying,
            segmentBegin,
            segmentEnd,
            segmentProgress,
            playingWord ?: "",
            playingAccent
        )
    }
}
