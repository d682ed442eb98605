/*
 * Describes one training mode: its word counts, its display text and a mutable selection state,
 * including an optional list of chosen filter ranges.
 */
package com.quaviza.beidanci.entity

import com.quaviza.beidanci.dialog.WordTrainFilterDialog

import java.util.ArrayList

data class TrainCase(
    val forget_num: Int,
    val right_num: Int,
    val total_num: Int,
    val word_complete: Int,
    val word_know_well: Int,
    val wrong_num: Int,
    val train_name: String,
    val train_type: Int,
    val icon: String,
    val intro: String,
    var checked: Boolean,
    var checkedFilterList: ArrayList<WordTrainFilterDialog.WordFilterRange>? = null
) {
    /**
     * True if any count is above zero. With all six counts zero or negative, there is nothing to
     * filter.
     */
    fun canFilter(): Boolean {
        return forget_num > 0 || right_num > 0 || total_num > 0 || word_complete > 0 || word_know_well > 0 || wrong_num > 0
    }
}
