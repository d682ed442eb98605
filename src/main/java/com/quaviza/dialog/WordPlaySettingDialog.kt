/*
 * Shows a bottom-anchored settings sheet for word playback: play order, interval, round, count and
 * an auto-play switch. Each option's click listener writes its value into
 * WordPlayConfigManager.Instance right away and restyles its group so only the clicked view looks
 * checked. initSettings replays clicks for the stored values so the sheet opens showing the
 * current config, while settingInitializing keeps those replayed clicks from counting as edits. On
 * dismiss, the listener is notified once if the user clicked any option.
 */
package com.quaviza.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quaviza.BaseApplication
import com.quaviza.activity.WordStudyActivity
import com.quaviza.beidanci.config.WordPlayConfigManager
import com.velviria.R
import com.velviria.databinding.DialogWordPlaySettingBinding
import com.evbedor.lib.widget.ToggleButton

/**
 * c is kept to resolve the checked color and to reach WordStudyActivity when the dialog is opened
 * from one.
 */
class WordPlaySettingDialog(val c: Context) : Dialog(c) {
    private lateinit var binding: DialogWordPlaySettingBinding
    /**
     * Set only by clicks made after initialization; dismiss reads it to decide whether to notify.
     */
    private var configChanged = false
    /**
     * Stays true until initSettings finishes, so the clicks it replays do not set configChanged.
     */
    private var settingInitializing = true
    
    interface OnConfigChangeListener {
        fun onConfigChanged()
    }
    
    /**
     * Optional; when null, dismiss notifies nobody even if settings changed.
     */
    var onConfigChangeListener: OnConfigChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWordPlaySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pins the dialog to the bottom edge at full width and content height, and swaps the
        // default dialog background for a no-argument ColorDrawable.
        window?.run {
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable())
        }

        // Each array holds one mutually exclusive option group, which the matching click lambda
        // scans to restyle.
        val arrSec = arrayOf(
            binding.tvSec1,
            binding.tvSec3,
            binding.tvSec5,
            binding.tvSec10
        )
        
        val arr4 = arrayOf(
            binding.tv41,
            binding.tv42,
            binding.tv43,
            binding.tv44
        )
        
        val arr5 = arrayOf(
            binding.tv51,
            binding.tv52,
            binding.tv53,
            binding.tv54
        )

        binding.tvOrder.setOnClickListener { 
            setChecked(binding.tvOrder)
            setUnCheck(binding.tvRandom)
            // Config is written at click time, not at dismiss, so dismiss only decides whether to
            // notify.
            WordPlayConfigManager.Instance.playSequence = WordPlayConfigManager.PlaySequence.ORDER.value
            if (!settingInitializing) {
                configChanged = true
            }
        }
        binding.tvRandom.setOnClickListener { 
            setChecked(binding.tvRandom)
            setUnCheck(binding.tvOrder)
            WordPlayConfigManager.Instance.playSequence = WordPlayConfigManager.PlaySequence.RANDOM.value
            if (!settingInitializing) {
                configChanged = true
            }
        }

        // Compares by identity: tapping tvSec5 checks tvSec5 and unchecks tvSec1, tvSec3 and
        // tvSec10. The trailing Unit fixes the lambda's return type.
        val onSecClick = { view: View ->
            for (item in arrSec) {
                if (item === view) {
                    setChecked(item)
                } else {
                    setUnCheck(item)
                }
            }
            if (!settingInitializing) {
                configChanged = true
            }
            Unit
        }
        
        binding.tvSec1.setOnClickListener { 
            // The interval is stored before the shared handler restyles the group.
            WordPlayConfigManager.Instance.playInterval = WordPlayConfigManager.PlayInterval.INTERVAL1.interval
            onSecClick(it)
        }
        binding.tvSec3.setOnClickListener { 
            WordPlayConfigManager.Instance.playInterval = WordPlayConfigManager.PlayInterval.INTERVAL3.interval
            onSecClick(it)
        }
        binding.tvSec5.setOnClickListener { 
            WordPlayConfigManager.Instance.playInterval = WordPlayConfigManager.PlayInterval.INTERVAL5.interval
            onSecClick(it)
        }
        binding.tvSec10.setOnClickListener { 
            WordPlayConfigManager.Instance.playInterval = WordPlayConfigManager.PlayInterval.INTERVAL10.interval
            onSecClick(it)
        }

        val onTv4Click = { view: View ->
            for (item in arr4) {
                if (item === view) {
                    setChecked(item)
                } else {
                    setUnCheck(item)
                }
            }
            if (!settingInitializing) {
                configChanged = true
            }
            Unit
        }
        
        binding.tv41.setOnClickListener { 
            WordPlayConfigManager.Instance.autoPlayRound = WordPlayConfigManager.AutoPlayRound.WORD.round
            onTv4Click(it)
        }
        binding.tv42.setOnClickListener { 
            WordPlayConfigManager.Instance.autoPlayRound = WordPlayConfigManager.AutoPlayRound.WORD_CN.round
            onTv4Click(it)
        }
        binding.tv43.setOnClickListener { 
            WordPlayConfigManager.Instance.autoPlayRound = WordPlayConfigManager.AutoPlayRound.WORD_SENTENCE.round
            onTv4Click(it)
        }
        binding.tv44.setOnClickListener { 
            WordPlayConfigManager.Instance.autoPlayRound = WordPlayConfigManager.AutoPlayRound.ALL.round
            onTv4Click(it)
        }

        // Besides restyling, this tells WordStudyActivity whether the count is infinite. It is
        // true only for tv54, and it also runs during initSettings, so the activity gets the
        // stored state when the dialog opens.
        val onTv5Click = { view: View ->
            for (item in arr5) {
                if (item === view) {
                    setChecked(item)
                } else {
                    setUnCheck(item)
                }
            }
            if (c is WordStudyActivity) {
                (c as WordStudyActivity).setInfinite(view === binding.tv54)
            }
            if (!settingInitializing) {
                configChanged = true
            }
            Unit
        }
        
        binding.tv51.setOnClickListener { 
            WordPlayConfigManager.Instance.playCount = WordPlayConfigManager.PlayCount.COUNT1.count
            onTv5Click(it)
        }
        binding.tv52.setOnClickListener { 
            WordPlayConfigManager.Instance.playCount = WordPlayConfigManager.PlayCount.COUNT3.count
            onTv5Click(it)
        }
        binding.tv53.setOnClickListener { 
            WordPlayConfigManager.Instance.playCount = WordPlayConfigManager.PlayCount.COUNT10.count
            onTv5Click(it)
        }
        binding.tv54.setOnClickListener { 
            WordPlayConfigManager.Instance.playCount = WordPlayConfigManager.PlayCount.INFINITE.count
            onTv5Click(it)
        }

        binding.tvClose.setOnClickListener { dismiss() }

        // The switch's starting state is set directly rather than by a replayed click, because its
        // click handler flips the state.
        binding.toggle.setToggle(WordPlayConfigManager.Instance.autoPlay)
        binding.toggle.setOnClickListener {
            val toggleButton = it as ToggleButton
            // Flips the switch, then stores the new toggleOn value.
            toggleButton.setToggle(!toggleButton.toggleOn)
            WordPlayConfigManager.Instance.autoPlay = toggleButton.toggleOn
            if (!settingInitializing) {
                configChanged = true
            }
        }
        
        // Must run after every listener is attached, since it works by calling performClick on the
        // views.
        initSettings()
    }
    
    private fun initSettings() {
        // Initialize play sequence
        val playSequence = WordPlayConfigManager.Instance.playSequence
        // A true playSequence selects tvOrder and false selects tvRandom. The replayed click
        // writes the same value back to the config.
        if (playSequence) {
            binding.tvOrder.performClick()
        } else {
            binding.tvRandom.performClick()
        }
        
        // Initialize play interval
        val interval = WordPlayConfigManager.Instance.playInterval
        // There is no else branch: a stored interval that matches none of the four options leaves
        // the group with nothing checked and nothing written.
        when (interval) {
            WordPlayConfigManager.PlayInterval.INTERVAL1.interval -> binding.tvSec1.performClick()
            WordPlayConfigManager.PlayInterval.INTERVAL3.interval -> binding.tvSec3.performClick()
            WordPlayConfigManager.PlayInterval.INTERVAL5.interval -> binding.tvSec5.performClick()
            WordPlayConfigManager.PlayInterval.INTERVAL10.interval -> binding.tvSec10.performClick()
        }
        
        // Initialize auto play round
        val autoPlayRound = WordPlayConfigManager.Instance.autoPlayRound
        when (autoPlayRound) {
            WordPlayConfigManager.AutoPlayRound.WORD.round -> binding.tv41.performClick()
            WordPlayConfigManager.AutoPlayRound.WORD_CN.round -> binding.tv42.performClick()
            WordPlayConfigManager.AutoPlayRound.WORD_SENTENCE.round -> binding.tv43.performClick()
            WordPlayConfigManager.AutoPlayRound.ALL.round -> binding.tv44.performClick()
        }
        
        // Initialize play count
        val playCount = WordPlayConfigManager.Instance.playCount
        when (playCount) {
            WordPlayConfigManager.PlayCount.COUNT1.count -> binding.tv51.performClick()
            WordPlayConfigManager.PlayCount.COUNT3.count -> binding.tv52.performClick()
            WordPlayConfigManager.PlayCount.COUNT10.count -> binding.tv53.performClick()
            WordPlayConfigManager.PlayCount.INFINITE.count -> binding.tv54.performClick()
        }
        
        // Cleared last, so only clicks after this point mark the config as changed.
        settingInitializing = false
    }

    private fun setChecked(view: TextView) {
        // Tag "1" marks the checked view, and setUnCheck clears it back to null.
        view.tag = "1"
        view.setTextColor(ContextCompat.getColor(c, R.color.blue_neutral))
    }

    private fun setUnCheck(view: TextView) {
        view.tag = null
        // The unchecked color follows the app theme, while the checked color is a fixed resource.
        view.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
    }
    
    override fun dismiss() {
        // Any user click sets configChanged, even one that reselects the option already checked,
        // so the listener can fire with the values unchanged.
        super.dismiss()
        if (configChanged) {
            onConfigChangeListener?.onConfigChanged()
        }
    }
}
