/*
 * Items expose an itemType, compared against the companion's five constants, numbered 0 through 4.
 */
package com.quaviza.entity

interface VipHomeBase {
    val itemType: Int
    companion object {
        val ITEM_TYPE_TOP = 0
        val ITEM_TYPE_RIGHTS = 1
        val ITEM_TYPE_SEPARATE = 2
        val ITEM_TYPE_TITLE = 3
        val ITEM_TYPE_BUY_NOTICE = 4
    }
}
