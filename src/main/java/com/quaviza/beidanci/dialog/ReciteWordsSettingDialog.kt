/*
 * Bottom dialog that shows and edits the word-recitation settings held by
 * ReciteWordSettingManager.Instance. Each control is set from the manager's current value in
 * onCreate and writes straight back to it when changed, so there is no separate save step. The
 * accent buttons are restyled by setAccentButtonStyle after every change. The night-mode toggle
 * also flips the app theme through DarkModeManager, and two toggles share one shield code. The
 * companion keeps a per-user auto-show flag in SPUtil, which show() clears.
 */
package com.quaviza.beidanci.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.quaviza.BaseApplication
import com.quaviza.beidanci.config.ReciteWordSettingManager
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.SPUtil
import com.velviria.R
import com.velviria.databinding.DialogReciteWordsSettingBinding
import com.evbedor.lib.widget.ToggleButton

class ReciteWordsSettingDialog(context: Context) : Dialog(
    context
) {
    /**
     * Assigned in onCreate, and every use below comes after that assignment.
     */
    private lateinit var binding: DialogReciteWordsSettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogReciteWordsSettingBinding.inflate(
            this.layoutInflater
        )
        setContentView(binding.root)
        val window = window
        if (window != null) {
            // An empty ColorDrawable has color 0, which is fully transparent, so only the layout's
            // own background shows. With bottom gravity and full width, the dialog sits along the
            // bottom edge of the screen.
            window.setBackgroundDrawable(ColorDrawable())
            window.attributes.gravity = Gravity.BOTTOM
            window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        this.binding.tvClose.setOnClickListener(View.OnClickListener { dismiss() })


        // Runs before the listeners are attached, so the first highlight matches the stored
        // accent.
        setAccentButtonStyle()

        this.binding.tvVoiceEn.setOnClickListener(View.OnClickListener {
            // The accent is stored as soon as it is set, and the restyle call below moves the
            // highlight to match it.
            ReciteWordSettingManager.Instance.accent = ReciteWordSettingManager.Accent.EN.accent
            setAccentButtonStyle()
        })
        this.binding.tvVoiceUs.setOnClickListener(View.OnClickListener {
            ReciteWordSettingManager.Instance.accent = ReciteWordSettingManager.Accent.US.accent
            setAccentButtonStyle()
        })

        binding.toggle1.setToggle(ReciteWordSettingManager.Instance.showError)
        binding.toggle1.setOnToggleChanged { _: ToggleButton?, on: Boolean ->
            ReciteWordSettingManager.Instance.showError = on
        }

        binding.toggleThinking.setToggle(ReciteWordSettingManager.Instance.think)
        binding.toggleThinking.setOnToggleChanged { _: ToggleButton?, on: Boolean ->
            ReciteWordSettingManager.Instance.think = on
        }

        binding.toggleAutoSpeak.setToggle(ReciteWordSettingManager.Instance.autoSpeak)
        binding.toggleAutoSpeak.setOnToggleChanged { _: ToggleButton?, on: Boolean ->
            ReciteWordSettingManager.Instance.autoSpeak = on
        }

        binding.toggleSoundEffect.setToggle(ReciteWordSettingManager.Instance.soundEffect)
        binding.toggleSoundEffect.setOnToggleChanged { _: ToggleButton?, on: Boolean ->
            ReciteWordSettingManager.Instance.soundEffect = on
        }
        // The switch reflects the theme mode DarkModeManager reports as applied, not the stored
        // nightMode flag.
        binding.toggleNightMode.setToggle(
            DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK
        )
        binding.toggleNightMode.setOnToggleChanged { _: ToggleButton?, on: Boolean ->
            ReciteWordSettingManager.Instance.nightMode = on
            // changeSkin flips whatever mode DarkModeManager currently reports and does not read
            // `on`.
            changeSkin()
        }


        // shield packs two toggles into one code: 0 means both are on, 1 means only toggle7 is on,
        // 2 means only toggle6 is on, and 3 means both are off. For example, a stored 2 turns
        // toggle6 on (2 is neither 1 nor 3) and toggle7 off.
        val shield = ReciteWordSettingManager.Instance.shield
        binding.toggle6.setToggle((shield != 1) && (shield != 3))
        binding.toggle6.setOnToggleChanged { _: ToggleButton?, on: Boolean ->
            val setting1 = ReciteWordSettingManager.Instance
            // Rebuilds the code from this switch's new state and the other switch's current state.
            // For example, turning toggle6 on while toggle7 is off stores 2.
            if (on && !binding.toggle7.toggleOn) setting1.shield = 2
            else if (!on && binding.toggle7.toggleOn) setting1.shield = 1
            else setting1.shield = if (on && binding.toggle7.toggleOn) 0 else 3
        }
        binding.toggle7.setToggle((shield != 2) && (shield != 3))
        binding.toggle7.setOnToggleChanged { _: ToggleButton?, on: Boolean ->
            val setting1 = ReciteWordSettingManager.Instance
            // Mirrors toggle6's handler: turning toggle7 on while toggle6 is off stores 1, and
            // turning it off while toggle6 is on stores 2.
            if (on && !binding.toggle6.toggleOn) setting1.shield = 1
            else if (!on && binding.toggle6.toggleOn) setting1.shield = 2
            else setting1.shield = if (on && binding.toggle7.toggleOn) 0 else 3
        }
    }


    /**
     * Gives the button matching the stored accent the blue text and background, and gives the
     * other button the common skin colours. Any value other than EN's accent highlights the US
     * button.
     */
    private fun setAccentButtonStyle() {
        val accent = ReciteWordSettingManager.Instance.accent
        if (accent == ReciteWordSettingManager.Accent.EN.accent) {
            binding.tvVoiceEn.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
            binding.tvVoiceEn.bgColor = BaseApplication.getThemeColor(R.color.blue_percent_12)
            binding.tvVoiceUs.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
            binding.tvVoiceUs.bgColor = BaseApplication.getThemeColor(R.color.skin_background_outer)
        } else {
            binding.tvVoiceEn.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
            binding.tvVoiceEn.bgColor = BaseApplication.getThemeColor(R.color.skin_background_outer)
            binding.tvVoiceUs.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
            binding.tvVoiceUs.bgColor = BaseApplication.getThemeColor(R.color.blue_percent_12)
        }
    }

    private fun changeSkin() {
        if (DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK) {
            DarkModeManager.applyDarkMode(DarkModeManager.DarkMode.LIGHT)
        } else {
            DarkModeManager.applyDarkMode(DarkModeManager.DarkMode.DARK)
        }
    }

    /**
     * Showing sets autoShow to false for the current user, so later reads of the flag return
     * false.
     */
    override fun show() {
        super.show()
        autoShow = false
    }

    /**
     * AUTO_SHOW is rebuilt on each access, so autoShow reads and writes the flag of whichever user
     * is current at that moment. true is passed to SPUtil.get as the fallback.
     */
    companion object {
        /**
         * The key includes the current user ID and is built on each access.
         */
        private val AUTO_SHOW get() = "auto_show_" + BaseApplication.getInstance().userID
        //自动弹出
        var autoShow: Boolean
            get() = SPUtil.get(AUTO_SHOW, true)
            set(value) {
                SPUtil.put(AUTO_SHOW, value)
            }
    }
}
