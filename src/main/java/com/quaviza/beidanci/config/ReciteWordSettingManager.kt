/*
 * Keeps one user's word-recitation preferences both in memory and in SPUtil storage. Instance
 * builds each storage key from a fixed prefix plus the current user ID. It loads every property
 * once, when Instance is first accessed, and falls back to an enum constant's value when nothing
 * is stored. Each setter updates the in-memory field first and then writes the same value back
 * under its key, so later reads come from memory rather than storage. The nested enums only supply
 * those defaults and the named values.
 */
package com.quaviza.beidanci.config

import com.quaviza.BaseApplication
import com.quaviza.utils.SPUtil

class ReciteWordSettingManager {
    /**
     * The user ID is read only while this object initializes, so every key keeps the ID that was
     * current at first access; with user ID 42 the accent key becomes speak_voice_type_key_42.
     */
    object Instance {
        private val ACCENT_KEY = "speak_voice_type_key_" + BaseApplication.getInstance().userID
        /**
         * Holds an Accent's Int code and starts at EN's 0 when no entry is stored.
         */
        var accent: Int = SPUtil.get(ACCENT_KEY, Accent.EN.accent) as Int
            set(value){
                field = value
                SPUtil.put(ACCENT_KEY, field)
            }

        private val SHOW_ERROR_KEY = "show_error_key_" + BaseApplication.getInstance().userID
        var showError: Boolean = SPUtil.get(SHOW_ERROR_KEY, ShowError.SHOW.show) as Boolean
            set(value){
                field = value
                SPUtil.put(SHOW_ERROR_KEY, field)
            }

        private val THINK_KEY = "think_key_" + BaseApplication.getInstance().userID
        var think: Boolean = SPUtil.get(THINK_KEY, Think.OFF.on) as Boolean
            set(value) {
                field = value
                SPUtil.put(THINK_KEY, field)
            }


        private val AUTO_SPEAK_KEY = "auto_speak_key_" + BaseApplication.getInstance().userID
        var autoSpeak: Boolean = SPUtil.get(AUTO_SPEAK_KEY, AutoSpeak.ON.on) as Boolean
            set(value){
                field = value
                SPUtil.put(AUTO_SPEAK_KEY, field)
            }

        private val SOUND_EFFECT_KEY = "sound_effect_key_" + BaseApplication.getInstance().userID
        var soundEffect: Boolean = SPUtil.get(SOUND_EFFECT_KEY, SoundEffect.OFF.on) as Boolean
            set(value) {
                field = value
                SPUtil.put(SOUND_EFFECT_KEY, field)
            }

        private val NIGHT_MODE_KEY = "NIGHT_MODE_key_" + BaseApplication.getInstance().userID
        var nightMode: Boolean = SPUtil.get(NIGHT_MODE_KEY, NightMode.OFF.on) as Boolean
            set(value){
                field = value
                SPUtil.put(NIGHT_MODE_KEY, field)
            }

        private val SHIELD_KEY = "SHIELD_KEY_" + BaseApplication.getInstance().userID
        /**
         * Read as an Int that defaults to OFF's 0; the setter stores whatever Int it is given
         * without checking it against the Shield codes.
         */
        var shield: Int = SPUtil.get(SHIELD_KEY, Shield.OFF.value) as Int
            set(value){
                field = value
                SPUtil.put(SHIELD_KEY, field)
            }

    }

    enum class Accent(val accent: Int){
        EN(0),
        US(1);
    }

    enum class SoundEffect(val on: Boolean){
        ON(true),
        OFF(false);
    }

    enum class NightMode(val on: Boolean){
        ON(true),
        OFF(false);
    }

    enum class AutoSpeak(val on: Boolean){
        ON(true),
        OFF(false);
    }

    enum class Think(val on: Boolean){
        ON(true),
        OFF(false);
    }

    enum class ShowError(val show: Boolean){
        SHOW(true),
        HIDE(false);
    }

    enum class Shield(val value: Int){
        OFF(0),
        AUDIO(1),
        SPELL(2),
        AUDIO_SPELL(3);
    }
}
