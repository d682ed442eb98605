/*
 * Keeps eight per-user dictionary display switches in memory and mirrors them to SPUtil storage.
 * The enums only name the Boolean used as each switch's default. Instance builds a storage key
 * from the user ID and loads the stored value or that default when it is first touched. Each
 * setter then updates the in-memory field and writes the new value straight through.
 */
package com.quaviza.activity.setting

import com.quaviza.BaseApplication
import com.quaviza.utils.SPUtil

class DictSettingManager {
    /**
     * Each enum only maps ON and OFF to a Boolean. Instance reads the on value of a single
     * constant as the default when nothing is stored yet.
     */
    enum class Phrase(val on: Boolean) {
        ON(true),
        OFF(false)
    }

    enum class Collins(val on: Boolean) {
        ON(true),
        OFF(false)
    }

    enum class BigDict(val on: Boolean) {
        ON(true),
        OFF(false)
    }

    enum class SameRoot(val on: Boolean) {
        ON(true),
        OFF(false)
    }

    enum class SameMeanings(val on: Boolean) {
        ON(true),
        OFF(false)
    }

    enum class Antonym(val on: Boolean) {
        ON(true),
        OFF(false)
    }

    enum class Bianxi(val on: Boolean) {
        ON(true),
        OFF(false)
    }

    enum class EnExplain(val on: Boolean) {
        ON(true),
        OFF(false)
    }

    // Each setting is read once per user key and written back on every change
    object Instance {
        /**
         * The key is fixed when Instance is first initialized, so it embeds the userID of that
         * moment, and a later change of user does not rebuild it. Each key must be declared above
         * its flag, because Kotlin runs initializers in declaration order and the flag reads the
         * key.
         */
        private val PHRASE_KEY = "dict_setting_show_phrase_key_" + BaseApplication.getInstance().userID
        var showPhrase: Boolean = SPUtil.get(PHRASE_KEY, Phrase.ON.on)
            set(value) {
                field = value
                // The put runs on every assignment, even when the value is unchanged.
                SPUtil.put(PHRASE_KEY, value)
            }
        private val COLLINS_KEY = "dict_setting_show_collins_key_" + BaseApplication.getInstance().userID
        var showCollins: Boolean = SPUtil.get(COLLINS_KEY, Collins.ON.on)
            set(value) {
                field = value
                SPUtil.put(COLLINS_KEY, value)
            }
        private val BIG_DICT_KEY = "dict_setting_show_big_dict_key_" + BaseApplication.getInstance().userID
        var showBigDict: Boolean = SPUtil.get(BIG_DICT_KEY, BigDict.ON.on)
            set(value) {
                field = value
                SPUtil.put(BIG_DICT_KEY, value)
            }
        private val SAME_ROOT_KEY = "dict_setting_show_same_root_key_" + BaseApplication.getInstance().userID
        var showSameRoot: Boolean = SPUtil.get(SAME_ROOT_KEY, SameRoot.ON.on)
            set(value) {
                field = value
                SPUtil.put(SAME_ROOT_KEY, value)
            }
        private val SAME_MEANS_KEY = "dict_setting_show_same_meanings_key_" + BaseApplication.getInstance().userID
        /**
         * Phrase, Collins, big dict and same root default to on. This flag and the three after it
         * default to off until the user sets them.
         */
        var showSameMeanings: Boolean = SPUtil.get(SAME_MEANS_KEY, SameMeanings.OFF.on)
            set(value) {
                field = value
                SPUtil.put(SAME_MEANS_KEY, value)
            }
        private val ANTONYM_KEY = "dict_setting_show_antonym_key_" + BaseApplication.getInstance().userID
        var showAntonym: Boolean = SPUtil.get(ANTONYM_KEY, Antonym.OFF.on)
            set(value) {
                field = value
                SPUtil.put(ANTONYM_KEY, value)
            }
        private val BIANXI_KEY = "dict_setting_show_bianxi_key_" + BaseApplication.getInstance().userID
        var showBianxi: Boolean = SPUtil.get(BIANXI_KEY, Bianxi.OFF.on)
            set(value) {
                field = value
                SPUtil.put(BIANXI_KEY, value)
            }
        private val EN_EXPLAIN_KEY = "dict_setting_show_en_explain_key_" + BaseApplication.getInstance().userID
        var showEnExplain: Boolean = SPUtil.get(EN_EXPLAIN_KEY, EnExplain.OFF.on)
            set(value) {
                field = value
                SPUtil.put(EN_EXPLAIN_KEY, value)
            }
    }
}
