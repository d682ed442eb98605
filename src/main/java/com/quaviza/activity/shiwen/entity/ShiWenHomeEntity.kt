/*
 * Bundles a level with lists of topics and news items, each defaulting to empty.
 */
package com.quaviza.activity.shiwen.entity

data class ShiWenHomeEntity(
    var level_info: ShiWenLevel = ShiWenLevel(),
    var topic_list: List<ShiWenTopic> = listOf(),
    var news_list: List<ShiWenNews> = listOf()
)
