/*
 * Persists and applies the app's light or dark choice. applyDarkMode maps the chosen mode to an
 * AppCompat night mode. When anything changes, it saves the mode through MMKVUtil and raises a
 * pending flag. A screen later calls consumeThemeChangeRecreation to learn, once, that the switch
 * happened. getCurrentMode reloads the saved mode into the cached field, and isDarkTheme resolves
 * FOLLOW_SYSTEM against a context's configuration.
 */
package com.quaviza.ui.theme

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.quaviza.BaseApplication
import com.quaviza.utils.MMKVUtil

/**
 * 深色模式管理类.
 * 
 */
object DarkModeManager {
    private const val SP_NAME = "dark_mode_config"
    private const val KEY_MODE = "current_dark_mode"

    /**
     * 深色模式枚举.
     */
    enum class DarkMode {
        FOLLOW_SYSTEM, // 跟随系统
        LIGHT,         // 普通模式
        DARK           // 深色模式
    }

    // 主题真正切换后置位，由 consumeThemeChangeRecreation 消费一次
    @Volatile
    private var themeChangePending = false
    private var currentDarkMode = DarkMode.FOLLOW_SYSTEM

    private fun saveMode(mode: DarkMode) {
        MMKVUtil.putString(KEY_MODE, mode.name, SP_NAME)
    }

    /**
     * 获取当前深色模式.
     *
     */
    fun getCurrentMode(): DarkMode {
        // With nothing saved, the default is DARK or LIGHT taken from the system setting, never
        // FOLLOW_SYSTEM. A saved string must be an exact enum name, since valueOf throws on
        // anything else.
        currentDarkMode = DarkMode.valueOf(
            MMKVUtil.getString(KEY_MODE, if (isDarkModeEnabled()) "DARK" else "LIGHT", SP_NAME)
        )
        return currentDarkMode
    }

    /**
     * 应用深色模式.
     *
     * 模式不变时跳过，避免无谓的配置重新设置。
     * 仅在真正切换时置 [themeChangePending]，由 [consumeThemeChangeRecreation] 消费。
     *
     * @param mode 深色模式
     */
    fun applyDarkMode(mode: DarkMode) {
        val targetNightMode = when (mode) {
            DarkMode.FOLLOW_SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            DarkMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            DarkMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
        }

        // The second check also catches a cached mode that matches while its AppCompat setting was
        // never applied. An example is the first FOLLOW_SYSTEM call after launch, while the global
        // mode still holds another value.
        if (mode != currentDarkMode || AppCompatDelegate.getDefaultNightMode() != targetNightMode) {
            saveMode(mode)
            currentDarkMode = mode
            // Set before setDefaultNightMode, which may recreate running activities, so that those
            // recreated activities already see the flag.
            themeChangePending = true
            AppCompatDelegate.setDefaultNightMode(targetNightMode)
        }
    }

    /**
     * 消费主题切换触发的重建标记，仅返回一次 true.
     *
     */
    fun consumeThemeChangeRecreation(): Boolean {
        // Read, then clear: the first call after a switch returns true, and later calls return
        // false until the next switch.
        val pending = themeChangePending
        themeChangePending = false
        return pending
    }

    /**
     * 根据当前模式判断是否深色主题
     *
     * @param context 上下文
     * @return true 代表深色主题 false 代表浅色主题
     */
    fun isDarkTheme(context: Context): Boolean {
        return when (getCurrentMode()) {
            // Masks uiMode down to its night bits, using the passed context's configuration rather
            // than the application's.
            DarkMode.FOLLOW_SYSTEM -> (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            DarkMode.LIGHT -> false
            DarkMode.DARK -> true
        }
    }

    /**
     * 判断是否启用深色模式.
     *
     * @return true 如果深色模式已启用，否则 false
     */
    fun isDarkModeEnabled(): Boolean {
        // Below Android 10 this always reports false, so on those versions the default stored mode
        // is LIGHT.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val currentNightMode = BaseApplication.getInstance().resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK
            currentNightMode == Configuration.UI_MODE_NIGHT_YES
        } else {
            false
        }
    }
}
