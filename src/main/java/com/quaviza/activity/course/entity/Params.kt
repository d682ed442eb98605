/*
 * Immutable wrapper for one topic id, nested in PeriodicalCategory.
 */
package com.quaviza.activity.course.entity

data class Params(
  val topic_id: Int
)
