/*
 * Wraps content in a MaterialTheme and styles the window's status bar. The theme's colors come
 * from one of two fixed schemes or from wallpaper-based dynamic colors. The caller chooses dark or
 * light through darkTheme, which defaults to the system setting, and the status bar is set again
 * after each composition.
 */
@file:JvmName("ThemeKt")

package com.quaviza.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Shares the brand colors with the light scheme; only the background, the surface and their
 * on-colors differ, giving white text on near-black surfaces.
 */
private val DarkColorScheme = darkColorScheme(
    primary = BluePrimary,
    onPrimary = White,
    secondary = GreenLight,
    onSecondary = White,
    tertiary = OrangeNeutral,
    onTertiary = Color(0xFF333333),
    background = Color(0xFF1C1C1C),
    onBackground = SkinBackgroundInner,
    surface = Color(0xFF2C2C2C),
    onSurface = SkinBackgroundInner,
    onSurfaceVariant = SkinTextColorCommon,
)

private val LightColorScheme = lightColorScheme(
    primary = BluePrimary,
    onPrimary = White,
    secondary = GreenLight,
    onSecondary = White,
    tertiary = OrangeNeutral,
    onTertiary = Color(0xFF333333),
    background = SkinBackgroundOuter,
    onBackground = SkinTextColor1,
    surface = SkinBackgroundInner,
    onSurface = SkinTextColor1,
    onSurfaceVariant = SkinTextColorCommon,
)

@Composable
fun KekeTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    val colorScheme: ColorScheme = when {
        // Dynamic colors need Android 12 and an explicit opt-in; otherwise the fixed scheme chosen
        // by darkTheme is used.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    val view = LocalView.current
    // Skipped in layout previews, where the view's context is not a running activity and the cast
    // below would fail.
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            // The status bar is BluePrimary in both themes, so its icons are always drawn light;
            // the bar's color does not follow colorScheme.
            window.statusBarColor = BluePrimary.toArgb()
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
