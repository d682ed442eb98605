/*
 * Bundles a button, image, title and integer type, each with a default.
 */
package com.quaviza.entity

data class VipFuliEntity(
    var button: Button = Button(),
    var img: Img = Img(),
    var title: String = "",
    var type: Int = 0
)
