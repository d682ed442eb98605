/*
 * Names the four columns a sort can be keyed on.
 */
package com.quaviza.activity.classroom

enum class SortColumn {
    NAME, TING_LEN, TING_SIGN, WORD_SIGN
}
