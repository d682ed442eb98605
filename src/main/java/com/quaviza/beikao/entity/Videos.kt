/*
 * A home list entry that holds a video name and reports view type 3.
 */
package com.quaviza.beikao.entity

data class Videos(
    var videos_name: String,
) : IBeikaoHome {
    override fun itemType(): Int {
        return 3
    }
}
