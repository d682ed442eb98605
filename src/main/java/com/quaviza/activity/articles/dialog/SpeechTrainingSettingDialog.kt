/*
 * A bottom-anchored settings dialog for speech training: it reads five preferences from SPUtil,
 * shows them on a toggle and several checkable options, and saves each change as it happens. After
 * saving, it passes the full current set of values to the listener. The local variables in
 * onCreate hold the live state for the click lambdas, so every callback reports the latest
 * combination, not just the value that changed. Within each group, a handler unchecks its sibling
 * options by hand to keep the choices exclusive.
 */
package com.quaviza.activity.articles.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.quaviza.utils.SPUtil
import com.velviria.databinding.DialogSpeechTrainingSettingBinding

final class SpeechTrainingSettingDialog(
    val c: Context,
    private val onSettingChangeListener: OnSettingChangeListener
) : Dialog(c) {
    /**
     * SPUtil keys that hold each setting; other code can read the same keys to get the saved
     * values.
     */
    companion object {
        var SHOW_TRANSLATION = "speech_training_setting_show_translation"
        val IS_SIMPLE= "speech_training_setting_is_simple"
        val IS_VOICE_US = "speech_training_setting_is_voice_us"
        val VOICE_SPEED = "speech_training_setting_voice_speed"
        val TEXT_SIZE = "speech_training_setting_text_size"
    }

    /**
     * Assigned in onCreate; reading it before the dialog is created throws because it is lateinit.
     */
    private lateinit var binding: DialogSpeechTrainingSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSpeechTrainingSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The window may be null, so layout is applied only when present. It fills the screen
        // width, wraps its height and sits at the bottom, and the transparent background leaves
        // only the layout's own drawing visible.
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.BOTTOM)
        }

        // 是否显示译文
        var showTranslation: Boolean = SPUtil.get(SHOW_TRANSLATION, true)
        // 是否是简单模式
        var isSimple: Boolean = SPUtil.get(IS_SIMPLE, true)
        // 是否美音
        var isVoiceUS = SPUtil.get(IS_VOICE_US, false)
        // 语音速率
        var voiceSpeed = SPUtil.get(VOICE_SPEED, 1F)
        // 文字大小
        var textSize: Int = SPUtil.get(TEXT_SIZE, 18)

        // The defaults used above are: translation shown, simple mode, British voice (so spellEn
        // starts checked), speed 1.0 and text size 18. The handlers capture these vars, so each
        // change updates one of them before the whole set is sent.
        binding.showTranslation.setToggle(showTranslation)
        binding.showTranslation.setOnToggleChanged { _, on ->
            SPUtil.put(SHOW_TRANSLATION, on)
            showTranslation = on
            onSettingChangeListener.onSettingChange(showTranslation, isSimple, isVoiceUS, voiceSpeed, textSize)
        }
        // Each handler unchecks the other option, saves the value and then notifies the listener.
        binding.tvSimple.isChecked = isSimple
        binding.tvSimple.setOnClickListener {
            binding.tvDifficulty.isChecked = false
            SPUtil.put(IS_SIMPLE, true)
            isSimple = true
            onSettingChangeListener.onSettingChange(showTranslation, isSimple, isVoiceUS, voiceSpeed, textSize)
        }
        // The initial states are set from the same boolean, so exactly one of the two starts
        // checked.
        binding.tvDifficulty.isChecked = !isSimple
        binding.tvDifficulty.setOnClickListener {
            binding.tvSimple.isChecked = false
            SPUtil.put(IS_SIMPLE, false)
            isSimple = false
            onSettingChangeListener.onSettingChange(showTranslation, isSimple, isVoiceUS, voiceSpeed, textSize)
        }

        binding.spellAm.isChecked = isVoiceUS
        binding.spellAm.setOnClickListener {
            binding.spellEn.isChecked = false
            SPUtil.put(IS_VOICE_US, true)
            isVoiceUS = true
            onSettingChangeListener.onSettingChange(showTranslation, isSimple, isVoiceUS, voiceSpeed, textSize)
        }
        // isVoiceUS true maps to spellAm and false to spellEn, and the listener gets it as isUS.
        binding.spellEn.isChecked = !isVoiceUS
        binding.spellEn.setOnClickListener {
            binding.spellAm.isChecked = false
            SPUtil.put(IS_VOICE_US, false)
            isVoiceUS = false
            onSettingChangeListener.onSettingChange(showTranslation, isSimple, isVoiceUS, voiceSpeed, textSize)
        }

        // This uses an exact float match against the three fixed speeds. A stored value of 0.5F
        // checks tv05, but any other stored value, such as 0.7F, leaves all three unchecked until
        // one is tapped.
        binding.tv05.isChecked = voiceSpeed == 0.5F
        binding.tv05.setOnClickListener {
            voiceSpeed = 0.5F
            binding.tv05.isChecked = true
            binding.tv08.isChecked = false
            binding.tv10.isChecked = false
            SPUtil.put(VOICE_SPEED, voiceSpeed)
            onSettingChangeListener.onSettingChange(showTranslation, isSimple, isVoiceUS, voiceSpeed, textSize)
        }
        binding.tv08.isChecked = voiceSpeed == 0.8F
        binding.tv08.setOnClickListener {
            voiceSpeed = 0.8F
            binding.tv05.isChecked = false
            binding.tv08.isChecked = true
            binding.tv10.isChecked = false
            SPUtil.put(VOICE_SPEED, voiceSpeed)
            onSettingChangeListener.onSettingChange(showTranslation, isSimple, isVoiceUS, voiceSpeed, textSize)
        }
        binding.tv10.isChecked = voiceSpeed == 1.0F
        binding.tv10.setOnClickListener {
            voiceSpeed = 1.0F
            binding.tv05.isChecked = false
            binding.tv08.isChecked = false
            binding.tv10.isChecked = true
            SPUtil.put(VOICE_SPEED, voiceSpeed)
            onSettingChangeListener.onSettingChange(showTranslation, isSimple, isVoiceUS, voiceSpeed, textSize)
        }

        // The sizes are 16, 18 and 20. The default of 18 checks tvM, and a stored size outside
        // these three values leaves every size option unchecked.
        binding.tvS.isChecked = textSize == 16
        binding.tvS.setOnClickListener {
            textSize = 16
            binding.tvS.isChecked = true
            binding.tvM.isChecked = false
            binding.tvL.isChecked = false
            SPUtil.put(TEXT_SIZE, textSize)
            onSettingChangeListener.onSettingChange(showTranslation, isSimple, isVoiceUS, voiceSpeed, textSize)
        }
        binding.tvM.isChecked = textSize == 18
        binding.tvM.setOnClickListener {
            textSize = 18
            binding.tvS.isChecked = false
            binding.tvM.isChecked = true
            binding.tvL.isChecked = false
            SPUtil.put(TEXT_SIZE, textSize)
            onSettingChangeListener.onSettingChange(showTranslation, isSimple, isVoiceUS, voiceSpeed, textSize)
        }
        binding.tvL.isChecked = textSize == 20
        binding.tvL.setOnClickListener {
            textSize = 20
            binding.tvS.isChecked = false
            binding.tvM.isChecked = false
            binding.tvL.isChecked = true
            SPUtil.put(TEXT_SIZE, textSize)
            onSettingChangeListener.onSettingChange(showTranslation, isSimple, isVoiceUS, voiceSpeed, textSize)
        }

        // Closing only dismisses the dialog, because every change was already saved and reported.
        binding.close.setOnClickListener {
            this@SpeechTrainingSettingDialog.dismiss()
        }
    }


    /**
     * The listener receives a full snapshot on every change, so it can apply all five values
     * without its own state.
     */
    interface OnSettingChangeListener {
        fun onSettingChange(showTranslation: Boolean, isSimple: Boolean, isUS: Boolean, voiceSpeed: Float, textSize: Int)
    }
}
