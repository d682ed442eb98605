/*
 * Bundles a QuestionEntity list with test settings, position and used time, without adding
 * behaviour.
 */
package com.quaviza.beidanci.entity

import java.util.ArrayList

class ReciteWordSpecialTestArchive(
    val trainType: Int,
    val examTypes: IntArray,
    val type: Int,
    val num: Int,
    val position: Int,
    val questions: ArrayList<QuestionEntity>,
    val usedTime: Int
)
