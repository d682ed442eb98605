/*
 * Carries Int flags, end times and tip strings for vip, platinum and changxue, plus an expire
 * time; every field defaults to zero or empty.
 */
package com.quaviza.entity

data class VipInfo(
    var changxue_end_time: Int = 0,
    var changxue_tips: String = "",
    var end_time: Int = 0,
    var expire_time: Int = 0,
    var is_changxue: Int = 0,
    var is_platinum: Int = 0,
    var is_vip: Int = 0,
    var platinum_end_time: Int = 0,
    var platinum_tips: String = "",
    var vip_tips: String = ""
)
