/*
 * A filter source with an id and a name, plus a mutable checked flag.
 */
package com.quaviza.waikan.entity

data class WaiKanFilterSource(val id: Int, val name: String, var checked: Boolean)
