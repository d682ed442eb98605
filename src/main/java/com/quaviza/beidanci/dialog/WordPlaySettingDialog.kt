/*
 * Bottom-anchored dialog for picking auto-play options (order, interval, round, count and an
 * auto-play toggle). Each choice is written straight into WordPlayConfigManager.Instance when it
 * is clicked. Each option group is a set of TextViews used like radio buttons: a per-option
 * handler stores the value, then a shared group listener marks the clicked view checked and the
 * others unchecked. onCreate wires every handler first, then initSettings replays a click for each
 * stored value so the views match the saved config, with settingInitializing keeping those replays
 * from counting as edits. On dismiss the listener is told only if the user clicked an option
 * afterwards.
 */
package com.quaviza.beidanci.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quaviza.BaseApplication
import com.quaviza.beidanci.WordAutoPlayActivity
import com.quaviza.beidanci.config.WordPlayConfigManager
import com.velviria.R
import com.velviria.databinding.DialogWordPlaySettingBinding
import com.evbedor.lib.widget.ToggleButton

/**
 * Description:
 *自动播放配置
 */
class WordPlaySettingDialog(val c: Context) : Dialog(c) {
    private lateinit var binding: DialogWordPlaySettingBinding
    /**
     * Stays true while initSettings replays clicks, so those replays leave configChanged false.
     */
    private var settingInitializing = true
    /**
     * Set by any user click after initialization, even one that reselects the option already
     * chosen; only dismiss reads it.
     */
    private var configChanged = false

    public interface OnConfigChangeListener {
        fun onConfigChanged()
    }

    /**
     * Called from dismiss, and only when configChanged is true.
     */
    var onConfigChangeListener: OnConfigChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWordPlaySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // window is nullable, hence the safe calls; full width at the bottom, and a ColorDrawable
        // with no color gives a transparent window background.
        window.apply {
            this?.attributes?.gravity = Gravity.BOTTOM
            this?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            this?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
            this?.setBackgroundDrawable(ColorDrawable())
        }

        val intervalViews = arrayOf(binding.tvSec1, binding.tvSec3, binding.tvSec5, binding.tvSec10)
        val roundViews = arrayOf(binding.tv41, binding.tv42, binding.tv43, binding.tv44)
        val countViews = arrayOf(binding.tv51, binding.tv52, binding.tv53, binding.tv54)

        binding.tvOrder.setOnClickListener {
            setChecked(binding.tvOrder)
            setUnCheck(binding.tvRandom)
            WordPlayConfigManager.Instance.playSequence = WordPlayConfigManager.PlaySequence.ORDER.value
            if (!settingInitializing) configChanged = true
        }

        binding.tvRandom.setOnClickListener {
            setChecked(binding.tvRandom)
            setUnCheck(binding.tvOrder)
            WordPlayConfigManager.Instance.playSequence = WordPlayConfigManager.PlaySequence.RANDOM.value
            if (!settingInitializing) configChanged = true
        }

        // Radio logic shared by the interval views: the clicked view is matched against the array,
        // gets checked, and every other view is unchecked.
        val listener = View.OnClickListener {
            for (view: TextView in intervalViews) {
                if (view == it) {
                    setChecked(view)
                } else {
                    setUnCheck(view)
                }
            }
            if (!settingInitializing) {
                configChanged = true
            }
        }

        // The value is stored before the group listener runs, so the replays in initSettings also
        // write, storing the value that was just read back.
        binding.tvSec1.setOnClickListener {
            WordPlayConfigManager.Instance.playInterval = WordPlayConfigManager.PlayInterval.INTERVAL1.interval
            listener.onClick(it)
        }
        binding.tvSec3.setOnClickListener {
            WordPlayConfigManager.Instance.playInterval = WordPlayConfigManager.PlayInterval.INTERVAL3.interval
            listener.onClick(it)
        }
        binding.tvSec5.setOnClickListener {
            WordPlayConfigManager.Instance.playInterval = WordPlayConfigManager.PlayInterval.INTERVAL5.interval
            listener.onClick(it)
        }
        binding.tvSec10.setOnClickListener {
            WordPlayConfigManager.Instance.playInterval = WordPlayConfigManager.PlayInterval.INTERVAL10.interval
            listener.onClick(it)
        }

        // Same radio logic for the round views.
        val listener2 = View.OnClickListener {
            for (view: TextView in roundViews) {
                if (view == it) {
                    setChecked(view)
                } else {
                    setUnCheck(view)
                }
            }
            if (!settingInitializing) {
                configChanged = true
            }
        }

        binding.tv41.setOnClickListener {
            WordPlayConfigManager.Instance.autoPlayRound = WordPlayConfigManager.AutoPlayRound.WORD.round
            listener2.onClick(it)
        }
        binding.tv42.setOnClickListener {
            WordPlayConfigManager.Instance.autoPlayRound = WordPlayConfigManager.AutoPlayRound.WORD_CN.round
            listener2.onClick(it)
        }
        binding.tv43.setOnClickListener {
            WordPlayConfigManager.Instance.autoPlayRound = WordPlayConfigManager.AutoPlayRound.WORD_SENTENCE.round
            listener2.onClick(it)
        }
        binding.tv44.setOnClickListener {
            WordPlayConfigManager.Instance.autoPlayRound = WordPlayConfigManager.AutoPlayRound.ALL.round
            listener2.onClick(it)
        }

        // Same radio logic for the count views, plus a notice to the host activity.
        val listener3 = View.OnClickListener {
            for (view: TextView in countViews) {
                if (view == it) {
                    setChecked(view)
                } else {
                    setUnCheck(view)
                }
            }
            // Runs during the initial replay too, so a WordAutoPlayActivity host learns on open
            // whether the stored count is the infinite option (tv54); any other host gets no call.
            if (c is WordAutoPlayActivity) c.setInfinite(it == binding.tv54)
            if (!settingInitializing) {
                configChanged = true
            }
        }

        binding.tv51.setOnClickListener {
            WordPlayConfigManager.Instance.playCount = WordPlayConfigManager.PlayCount.COUNT1.count
            listener3.onClick(it)
        }
        binding.tv52.setOnClickListener {
            WordPlayConfigManager.Instance.playCount = WordPlayConfigManager.PlayCount.COUNT3.count
            listener3.onClick(it)
        }
        binding.tv53.setOnClickListener {
            WordPlayConfigManager.Instance.playCount = WordPlayConfigManager.PlayCount.COUNT10.count
            listener3.onClick(it)
        }
        binding.tv54.setOnClickListener {
            WordPlayConfigManager.Instance.playCount = WordPlayConfigManager.PlayCount.INFINITE.count
            listener3.onClick(it)
        }

        binding.tvClose.setOnClickListener { dismiss() }

        // The toggle is set directly from the config, not through a replayed click, so
        // initSettings does not touch it.
        binding.toggle.setToggle(WordPlayConfigManager.Instance.autoPlay)
        binding.toggle.setOnClickListener {
            it as ToggleButton
            // The button flips its own state here, and that new state is what gets saved.
            it.setToggle(!it.toggleOn)
            WordPlayConfigManager.Instance.autoPlay = it.toggleOn
            if (!settingInitializing) {
                configChanged = true
            }
        }

        initSettings()
    }

    /**
     * Replays one click per group from the stored config; the click handlers must already be
     * attached, so this runs last in onCreate.
     */
    private fun initSettings() {
        val isOrder = WordPlayConfigManager.Instance.playSequence
        // One of the two order views is always clicked, whatever the stored value.
        if (isOrder) binding.tvOrder.performClick() else binding.tvRandom.performClick()

        // Example: a stored interval equal to INTERVAL5.interval clicks tvSec5, which rewrites
        // that value, checks tvSec5 and unchecks the other three. A value matching no branch
        // leaves the whole group unchecked.
        when (WordPlayConfigManager.Instance.playInterval) {
            WordPlayConfigManager.PlayInterval.INTERVAL1.interval -> binding.tvSec1.performClick()
            WordPlayConfigManager.PlayInterval.INTERVAL3.interval -> binding.tvSec3.performClick()
            WordPlayConfigManager.PlayInterval.INTERVAL5.interval -> binding.tvSec5.performClick()
            WordPlayConfigManager.PlayInterval.INTERVAL10.interval -> binding.tvSec10.performClick()
        }

        when (WordPlayConfigManager.Instance.autoPlayRound) {
            WordPlayConfigManager.AutoPlayRound.WORD.round -> binding.tv41.performClick()
            WordPlayConfigManager.AutoPlayRound.WORD_CN.round -> binding.tv42.performClick()
            WordPlayConfigManager.AutoPlayRound.WORD_SENTENCE.round -> binding.tv43.performClick()
            WordPlayConfigManager.AutoPlayRound.ALL.round -> binding.tv44.performClick()
        }

        when (WordPlayConfigManager.Instance.playCount) {
            WordPlayConfigManager.PlayCount.COUNT1.count -> binding.tv51.performClick()
            WordPlayConfigManager.PlayCount.COUNT3.count -> binding.tv52.performClick()
            WordPlayConfigManager.PlayCount.COUNT10.count -> binding.tv53.performClick()
            WordPlayConfigManager.PlayCount.INFINITE.count -> binding.tv54.performClick()
        }

        // From here on, any order, interval, round, count or auto-play click sets configChanged.
        settingInitializing = false
    }

    /**
     * A tag of "1" together with the blue color marks the selected view of a group.
     */
    private fun setChecked(view: TextView) {
        view.tag = "1"
        view.setTextColor(ContextCompat.getColor(c, R.color.blue_neutral))
    }

    /**
     * Clearing the tag and using the theme text color marks a view as not selected.
     */
    private fun setUnCheck(view: TextView) {
        view.tag = null
        view.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
    }

    /**
     * The dialog is dismissed first and the listener is called afterwards. configChanged is not
     * cleared here, so it keeps its value if the same dialog is shown again.
     */
    override fun dismiss() {
        super.dismiss()
        if (configChanged) {
            onConfigChangeListener?.onConfigChanged()
        }
    }

}
