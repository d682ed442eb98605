/*
 * Shared Compose colours for the ShiWen detail code, exposed to Java under the class name
 * ShiWenDetailActKt.
 */
@file:JvmName("ShiWenDetailActKt")

package com.quaviza.activity.shiwen

import androidx.compose.ui.graphics.Color

// 颜色常量
val CardWhite = Color(0xFFFFFFFF)
val TextTitle = Color(0xFF26292C)
val TextSub = Color(0xFF8A93A5)
val TextNum = Color(0xFFAEB4BF)
val TextSection = Color(0xFFFFFFFF)
val TextDone = Color(0xFFFFFFFF)
val ColorScoreLow = Color(0xFFFF4D4D)
val ColorScoreHigh = Color(0xFF00A050)
val ColorButton = Color(0xFF0080FF)
