/*
 * Holds a composition grade and title, defaulting to zero and empty.
 */
package com.quaviza.activity.composition.entity

data class CompositionTypeEntity(val grade: Int = 0, val title: String = "")
