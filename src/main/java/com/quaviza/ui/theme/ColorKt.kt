/*
 * Defines the app's shared Compose color constants, grouped into palette, neutral, text and
 * background tones, which the theme's color schemes and status bar draw on.
 */
@file:JvmName("ColorKt")

package com.quaviza.ui.theme

import androidx.compose.ui.graphics.Color

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

// Neutral Colors
val BluePrimary = Color(0xFF0080FF)
/**
 * BlueNeutral and TitleBackground repeat BluePrimary's value, but each is a separate constant, so
 * editing one leaves the others unchanged.
 */
val BlueNeutral = Color(0xFF0080FF)
val GreenLight = Color(0xFF00CC66)
val OrangeNeutral = Color(0xFFFF9900)
val RedNeutral = Color(0xFFFF4D4D)

// Skin Colors
val SkinTextColor1 = Color(0xFF26292C)
val SkinTextColorCommon = Color(0xFF5E676E)
val SkinTextColor2 = Color(0xFF9CA4AB)
val SkinBackgroundInner = Color(0xFFFFFFFF)
val SkinBackgroundOuter = Color(0xFFF7F8FB)

// Extra substitutes
val White = Color(0xFFFFFFFF)
val Black = Color(0xFF000000)
val TitleBackground = Color(0xFF0080FF)
