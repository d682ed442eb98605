/*
 * Shows a full-width dialog at the bottom of the screen that loads five training camp settings
 * from SPUtil and marks them in its toggle and option views. Local variables in onCreate hold the
 * current values and are shared by every click lambda. Each handler updates its variable,
 * refreshes the related check marks, persists the value under its companion key, and then passes
 * all five current values to the listener. The companion's isUs lets other code read the stored
 * voice choice without opening the dialog.
 */
package com.quaviza.activity.sudoku.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import com.quaviza.utils.SPUtil
import com.velviria.databinding.DialogTrainingCampSettingBinding

class TrainingCampSettingDialog(
    val c: Context,
    private val onSettingChangeListener: OnSettingChangeListener
) : Dialog(c) {

    /**
     * Assigned only in onCreate. The update*UI helpers read it, so they must not run before the
     * dialog has been created.
     */
    private lateinit var binding: DialogTrainingCampSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogTrainingCampSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A transparent window background lets the layout's own background show, and MATCH_PARENT
        // width with WRAP_CONTENT height makes the content span the screen width at the bottom.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.BOTTOM)
        }

        // These values are read from SPUtil each time onCreate runs, and the second argument is
        // used when no value is stored. They are var because the lambdas below change them, so
        // every later notifyChange sends the latest value of each setting.
        var showTranslation = SPUtil.get(SHOW_TRANSLATION, true) // 默认显示翻译
        var difficultyLevel = SPUtil.get(DIFFICULTY_LEVEL, 0) // 0: 全部显示, 1: 关键词, 2: 全部蒙版
        var isUS = SPUtil.get(IS_VOICE_US, false) // true: 美式发音, false: 英式发音
        var voiceSpeed = SPUtil.get(VOICE_SPEED, 1.0f) // 默认语音播放速度(1.0f)
        var textSize = SPUtil.get(TEXT_SIZE, 18) // 默认字体大小（18）
        // Initialize switches and listeners
        binding.showTranslation.apply {
            setToggle(showTranslation)
            setOnToggleChanged { _, isChecked ->
                SPUtil.put(SHOW_TRANSLATION, isChecked)
                showTranslation = isChecked
                notifyChange(showTranslation, difficultyLevel, isUS, voiceSpeed, textSize)
            }
        }

        // Handle difficulty selection
        updateDifficultyUI(difficultyLevel)

        // Every difficulty handler keeps the same order: update the local value, re-mark the
        // options so only the clicked one is checked, persist, and then notify.
        binding.tvAllShow.setOnClickListener {
            difficultyLevel = 0
            updateDifficultyUI(difficultyLevel)
            SPUtil.put(DIFFICULTY_LEVEL, difficultyLevel)
            notifyChange(showTranslation, difficultyLevel, isUS, voiceSpeed, textSize)
        }
        binding.tvKeyWords.setOnClickListener {
            difficultyLevel = 1
            updateDifficultyUI(difficultyLevel)
            SPUtil.put(DIFFICULTY_LEVEL, difficultyLevel)
            notifyChange(showTranslation, difficultyLevel, isUS, voiceSpeed, textSize)
        }
        binding.tvAllMask.setOnClickListener {
            difficultyLevel = 2
            updateDifficultyUI(difficultyLevel)
            SPUtil.put(DIFFICULTY_LEVEL, difficultyLevel)
            notifyChange(showTranslation, difficultyLevel, isUS, voiceSpeed, textSize)
        }

        // Handle voice selection
        binding.spellAm.apply {
            setChecked(isUS)
            setOnClickListener {
                binding.spellEn.setChecked(false)
                isUS = true
                SPUtil.put(IS_VOICE_US, isUS)
                notifyChange(showTranslation, difficultyLevel, isUS, voiceSpeed, textSize)
            }
        }
        binding.spellEn.apply {
            setChecked(!isUS)
            setOnClickListener {
                binding.spellAm.setChecked(false)
                isUS = false
                SPUtil.put(IS_VOICE_US, isUS)
                notifyChange(showTranslation, difficultyLevel, isUS, voiceSpeed, textSize)
            }
        }

        // Handle voice speed selection
        binding.tv05.apply {
            // Speeds are matched by exact float equality. A stored speed other than 0.5f, 0.8f or
            // 1.0f leaves all three speed options unchecked.
            setChecked(voiceSpeed == 0.5f)
            setOnClickListener {
                voiceSpeed = 0.5f
                updateSpeedUI(voiceSpeed)
                SPUtil.put(VOICE_SPEED, voiceSpeed)
                notifyChange(showTranslation, difficultyLevel, isUS, voiceSpeed, textSize)
            }
        }
        binding.tv08.apply {
            setChecked(voiceSpeed == 0.8f)
            setOnClickListener {
                voiceSpeed = 0.8f
                updateSpeedUI(voiceSpeed)
                SPUtil.put(VOICE_SPEED, voiceSpeed)
                notifyChange(showTranslation, difficultyLevel, isUS, voiceSpeed, textSize)
            }
        }
        binding.tv10.apply {
            setChecked(voiceSpeed == 1.0f)
            setOnClickListener {
                voiceSpeed = 1.0f
                updateSpeedUI(voiceSpeed)
                SPUtil.put(VOICE_SPEED, voiceSpeed)
                notifyChange(showTranslation, difficultyLevel, isUS, voiceSpeed, textSize)
            }
        }

        // Handle text size selection
        binding.tvS.apply {
            // The sizes 16, 18 and 20 map to tvS, tvM and tvL. The default of 18 checks tvM.
            setChecked(textSize == 16)
            setOnClickListener {
                textSize = 16
                updateTextSizeUI(textSize)
                SPUtil.put(TEXT_SIZE, textSize)
                notifyChange(showTranslation, difficultyLevel, isUS, voiceSpeed, textSize)
            }
        }
        binding.tvM.apply {
            setChecked(textSize == 18)
            setOnClickListener {
                textSize = 18
                updateTextSizeUI(textSize)
                SPUtil.put(TEXT_SIZE, textSize)

                notifyChange(showTranslation, difficultyLevel, isUS, voiceSpeed, textSize)
            }

        }
        binding.tvL.apply {
            setChecked(textSize == 20)
            setOnClickListener {
                textSize = 20
                updateTextSizeUI(textSize)
                SPUtil.put(TEXT_SIZE, textSize)
                notifyChange(showTranslation, difficultyLevel, isUS, voiceSpeed, textSize)
            }
        }

        // Handle close button
        binding.close.setOnClickListener { dismiss() }
    }


    // 更新难度选择UI
    private fun updateDifficultyUI(level: Int) {
        binding.tvAllShow.setChecked(level == 0)
        binding.tvKeyWords.setChecked(level == 1)
        binding.tvAllMask.setChecked(level == 2)
    }

    // 更新语音速度UI
    private fun updateSpeedUI(speed: Float) {
        binding.tv05.setChecked(speed == 0.5f)
        binding.tv08.setChecked(speed == 0.8f)
        binding.tv10.setChecked(speed == 1.0f)
    }

    // 更新字体大小UI
    private fun updateTextSizeUI(size: Int) {
        binding.tvS.setChecked(size == 16)
        binding.tvM.setChecked(size == 18)
        binding.tvL.setChecked(size == 20)
    }

    /**
     * Forwards the values synchronously to the listener given in the constructor, so the receiver
     * runs on the click's thread before the handler returns.
     */
    private fun notifyChange(
        showTranslation: Boolean,
        difficultyLevel: Int,
        isUS: Boolean,
        voiceSpeed: Float,
        textSize: Int
    ) {
        onSettingChangeListener.onSettingChange(
            showTranslation,
            difficultyLevel,
            isUS,
            voiceSpeed,
            textSize
        )
    }

    /**
     * Each call carries the full current set of settings, not just the one that changed.
     */
    interface OnSettingChangeListener {
        fun onSettingChange(
            showTranslation: Boolean,
            difficultyLevel: Int,
            isUS: Boolean,
            voiceSpeed: Float,
            textSize: Int
        )
    }

    companion object {
        const val SHOW_TRANSLATION = "training_camp_setting_show_translation"
        const val DIFFICULTY_LEVEL = "training_camp_setting_difficulty_level"
        const val IS_VOICE_US = "training_camp_setting_is_voice_us"
        const val VOICE_SPEED = "training_camp_setting_voice_speed"
        const val TEXT_SIZE = "training_camp_setting_text_size"
        /**
         * Uses the same false default as onCreate, so this result matches what the dialog would
         * show when nothing is stored.
         */
        fun isUs(): Boolean = SPUtil.get(IS_VOICE_US, false)
    }
}
