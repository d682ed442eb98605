/*
 * One filter category and its items; all defaults allow no-argument construction.
 */
package com.quaviza.dubbing.entity

data class DubbingFilterEntity(
    var cate_id: Int = 0,
    var cate_name: String = "",
    var list: List<DubbingFilterItem> = emptyList()
)
