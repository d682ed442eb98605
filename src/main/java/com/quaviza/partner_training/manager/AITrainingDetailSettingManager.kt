/*
 * Keeps per-user reading settings (font size, speed, a visibility flag and auto-translate) in
 * SharedPreferences through SPUtils. Each key ends with the current userID, so different accounts
 * keep separate values. Getters return the stored primitive rather than the enum: Middle (1),
 * Standard (1.0), true, or false when nothing is stored.
 */
package com.quaviza.partner_training.manager

import com.blankj.utilcode.util.SPUtils
import com.quaviza.BaseApplication

class AITrainingDetailSettingManager {

    companion object {

        fun getFontSize(): Int {
            // Inside the companion, `this` is the Companion object, so the preferences file is
            // named after the `$Companion` class. All the methods here share that file.
            return SPUtils.getInstance(this::class.java.name)
                .getInt("font_size_${BaseApplication.getInstance().userID}", FontSize.Middle.size)
        }

        fun setFontSize(fontSize: FontSize) {
            SPUtils.getInstance(this::class.java.name)
                .put("font_size_${BaseApplication.getInstance().userID}", fontSize.size)
        }

        /**
         * Returns the raw float, for example 1.2 after setSpeed(Fast). It is not mapped back to an
         * enum constant.
         */
        fun getSpeed(): Float {
            return SPUtils.getInstance(this::class.java.name)
                .getFloat("speed_${BaseApplication.getInstance().userID}", SPEED.Standard.speed)
        }

        fun setSpeed(speed: SPEED) {
            SPUtils.getInstance(this::class.java.name)
                .put("speed_${BaseApplication.getInstance().userID}", speed.speed)
        }


        fun getVisible(): Boolean {
            return SPUtils.getInstance(this::class.java.name)
                .getBoolean("show_${BaseApplication.getInstance().userID}", true)
        }

        fun setVisible(visible: Boolean) {
            SPUtils.getInstance(this::class.java.name)
                .put("show_${BaseApplication.getInstance().userID}", visible)
        }

        fun getAutoTranslate(): Boolean {
            return SPUtils.getInstance(this::class.java.name)
                .getBoolean("translate_${BaseApplication.getInstance().userID}", false)
        }

        fun setAutoTranslate(translate: Boolean) {
            SPUtils.getInstance(this::class.java.name)
                .put("translate_${BaseApplication.getInstance().userID}", translate)
        }
    }

    /**
     * Only `speed` is stored, so the constant names and order can change without affecting saved
     * values.
     */
    enum class SPEED(val speed: Float) {
        Slow(0.8f),
        Standard(1.0f),
        Fast(1.2f)

    }

    enum class FontSize(val size: Int) {
        Small(0),
        Middle(1),
        Large(2)

    }
}
