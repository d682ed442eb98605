/*
 * Home-list entry, reported as item type 1, holding an exam date and an optional name.
 */
package com.quaviza.beikao.entity

data class Column(
    var exam_date:Long,
    var column_name: String? = null
):IBeikaoHome {
    override fun itemType()=1
}
