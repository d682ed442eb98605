/*
 * Each entity reports its module through module(), and callers match that value against the
 * companion constants below.
 */
package com.quaviza.entity

interface WordSearchEntityBase {
    fun module(): Int

    companion object {
        const val MODULE_WORD_INFO = 0
        // 例句
        const val MODULE_SAMPLE_SENTENCE = 1
        /**
         * The numbering skips 2, so no constant here has that value.
         */
        const val MODULE_NOTE = 3
        const val MODULE_EN_MEANING = 4
        const val MODULE_WEB_MEANING = 5
        const val MODULE_PHRASE = 6
        const val MODULE_COLLINS_MEANING = 7
        const val MODULE_CENTURY_WORDCLASS = 8
        const val MODULE_TONGYI = 9
    }
}
