package com.quaviza.collection.entity

/**
 * 日期分类
 */
data class ArticleDateCategory(val day: String, val num: Int)
