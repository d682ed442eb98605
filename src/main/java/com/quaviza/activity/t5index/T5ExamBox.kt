/*
 * Carries the num from the box request; claimBox reports a missing result as 0.
 */
package com.quaviza.activity.t5index

data class T5ExamBox(val num: Int = 0)
