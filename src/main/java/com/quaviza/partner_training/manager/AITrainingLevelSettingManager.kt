/*
 * Stores the training level and speed in MMKV under fixed keys that do not depend on the user.
 * getLevel maps the stored int back to LEVEL. setLevel also tells the home activity to refresh.
 */
package com.quaviza.partner_training.manager

import com.quaviza.manager.AppManager
import com.quaviza.partner_training.AIPartnerTrainingHomeAct
import com.quaviza.utils.MMKVUtil

class AITrainingLevelSettingManager {

    companion object {

        fun getLevel(): LEVEL {
            // A missing value gives 1, which is Junior. Any stored value outside 0..3, such as 7,
            // falls to Easy.
            return when (MMKVUtil.getInt("ai_training_level", LEVEL.Junior.level)) {
                LEVEL.Easy.level -> LEVEL.Easy
                LEVEL.Junior.level -> LEVEL.Junior
                LEVEL.Middle.level -> LEVEL.Middle
                LEVEL.Senior.level -> LEVEL.Senior
                else -> LEVEL.Easy
            }
        }

        fun setLevel(level: LEVEL) {
            MMKVUtil.putInt("ai_training_level", level.level)
            // Skipped when AppManager returns no instance of that activity, so the change then
            // only takes effect when the level is next read.
            AppManager.getActivity(AIPartnerTrainingHomeAct::class.java)?.setLevel()
        }

        fun getSpeed(): Float {
            return MMKVUtil.getFloat("ai_training_speed", SPEED.Standard.speed)
        }

        fun setSpeed(speed: SPEED) {
            MMKVUtil.putFloat("ai_training_speed", speed.speed)
        }
    }


    enum class LEVEL(val level: Int) {
        Easy(0),
        Junior(1),
        Middle(2),
        Senior(3)
    }

    enum class SPEED(val speed: Float) {
        Slow(0.8f),
        Standard(1.0f),
        Fast(1.2f)

    }
}
