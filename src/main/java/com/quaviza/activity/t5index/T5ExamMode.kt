/*
 * Names the integer values 0, 1 and 2 as EXAM, ORAL and HANDOUT.
 */
package com.quaviza.activity.t5index

object T5ExamMode {
    const val EXAM = 0
    const val ORAL = 1
    const val HANDOUT = 2
}
