/*
 * Renders one row of a lazy sentence list. It picks the Content at the given index, derives
 * per-row flags from mutable Compose state that the caller owns and that every row shares, and
 * passes those flags and three remembered action objects to BlindListenSentenceItem. Reading that
 * shared state inside invoke makes each row recompose when it changes.
 */
package com.quaviza.activity.course.main

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.quaviza.entity.Content
import com.quaviza.media.LocalPlayer

class BlindListenItemContent(
    private val items: List<Content>,
    private val player: LocalPlayer,
    private val context: Context,
    private val currentSentenceIndex: MutableIntState,
    private val showTranslation: MutableState<Boolean>,
    private val showCurrentEnglish: MutableState<Boolean>,
    private val isPlaying: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        val isCurrentSentence = index == currentSentenceIndex.intValue
        val sentenceShowTranslation = showTranslation.value
        // English is shown only on the current row: with currentSentenceIndex 3 and
        // showCurrentEnglish true, row 3 gets true and every other row false. Translation
        // visibility is the same for all rows.
        val sentenceShowEnglish =
            showCurrentEnglish.value && index == currentSentenceIndex.intValue
        // Callbacks are remembered so they are only recreated when their keys change
        val onClick = remember(index) {
            SentenceEnglishToggleAction(index, currentSentenceIndex, showCurrentEnglish)
        }
        // item and player are keys, so a different item or player instance at this index builds a
        // new play action.
        val onPlayClick = remember(item, player, index) {
            SentencePlayAction(item, player, index, isPlaying, currentSentenceIndex, showCurrentEnglish)
        }
        // Keyed only on context, so the same extract action is reused on recomposition while the
        // context is unchanged.
        val onCopyText = remember(context) {
            ExtractWordAction(context)
        }
        BlindListenSentenceItem(
            item,
            isCurrentSentence,
            sentenceShowTranslation,
            sentenceShowEnglish,
            onClick,
            onPlayClick,
            onCopyText
        )
    }
}
