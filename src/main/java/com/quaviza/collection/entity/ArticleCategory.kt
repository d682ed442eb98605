package com.quaviza.collection.entity

/**
 * 文章分类
 */

data class ArticleCategory(
    var catname: String = "",
    var cid: String = "",
    var defaultflag: Int = 0,
    var num: Int = 0,
    var checked: Boolean = false
)
