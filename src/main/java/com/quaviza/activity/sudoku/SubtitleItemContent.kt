/*
 * Draws one row of a lazy subtitle list. It casts the item at the row's index to SubtitleItem and
 * shows its text centred at full width, styled by the row's distance from currentSentenceIndex.
 * That index is fixed for each instance, so moving the highlight needs a new instance. The
 * composer and the changed flags decide whether the row body runs or is skipped, and each group
 * and trace start is paired with its end.
 */
package com.quaviza.activity.sudoku

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs

/**
 * Renders one subtitle line; the current sentence is larger and fully opaque,
 * its neighbours are dimmed and the rest dimmed further.
 */
class SubtitleItemContent(
    private val items: List<Any?>,
    private val currentSentenceIndex: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        @Suppress("NAME_SHADOWING")
        var changed = changed
        sourceInformation(composer, "CN(it)214@10668L26:LazyDsl.kt#428nma")
        // Bits 1–2 describe scope. When both are clear, the composer is asked and the flags gain
        // 0b0100 if scope changed or 0b0010 if it did not.
        if (changed and 0b0110 == 0) {
            changed = changed or if (composer.changed(scope)) 0b0100 else 0b0010
        }
        // The same check is made for index in bits 4–5, giving 0b100000 if it changed or 0b010000
        // if not.
        if (changed and 0b110000 == 0) {
            changed = changed or if (composer.changed(index)) 0b100000 else 0b010000
        }
        // The body runs unless the masked flags equal 0b10010010. For example, if changed starts
        // at 0 and both inputs are unchanged, the flags become 0b010010 and the masked value is
        // 0b00010010, so the body still runs.
        if (composer.shouldExecute(changed and 0b10010011 != 0b10010010, changed and 0b0001)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2039820996,
                    changed,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)"
                )
            }
            // This throws ClassCastException if the item at this index is not a SubtitleItem.
            val subtitle = items[index] as SubtitleItem
            composer.startReplaceGroup(1968042129)
            sourceInformation(
                composer,
                "C*559@18038L404:TrainingCampFollowReadingResultActivity.kt#sja4uk"
            )
            // With currentSentenceIndex 3, index 3 gives 1.0, indexes 2 and 4 give 0.6, and index
            // 0 or 7 gives 0.4.
            val sentenceAlpha = when {
                index == currentSentenceIndex -> 1.0f
                abs(index - currentSentenceIndex) == 1 -> 0.6f
                else -> 0.4f
            }
            Text(
                text = subtitle.text,
                color = Color.White.copy(alpha = sentenceAlpha),
                fontSize = if (index == currentSentenceIndex) 20.sp else 16.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
            )
            // This closes the group opened by startReplaceGroup above and must come before the
            // trace end.
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    }
}
