/*
 * One category: id, title and a mutable checked flag, false by default.
 */
package com.quaviza.jingjiang.entity

data class CateItem(
		val catid: Int,
		val title: String,
		var checked: Boolean = false
)
