/*
 * Holds a list of filter sources under the field name source_list.
 */
package com.quaviza.waikan.entity

data class WaiKanFilterEntity(val source_list: List<WaiKanFilterSource>)
