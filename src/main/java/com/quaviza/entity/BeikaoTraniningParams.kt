/*
 * Parameter bundle nested in BeikaoSpecialTrainingEntity; every field defaults to zero or an empty
 * string.
 */
package com.quaviza.entity

data class BeikaoTraniningParams(
    var child: Int = 0,
    var special: Int = 0,
    var title_cn: String = "",
    var topic_id: Int = 0,
    var term: Int = 0,
    var type: String = ""
)
