/*
 * Lets the user pick a playback speed from 0.5x to 2.0x with a slider and choose whether that
 * speed applies to the current track. The starting position comes from the per-track store when an
 * entry exists, and otherwise from the global PlaybackSpeed preference. Closing the dialog reports
 * the chosen speed and the checkbox state to speedChangeListener. When the box is checked, closing
 * also saves the speed under the current track id. The companion functions read and write that
 * per-track store for other callers.
 */
package com.quaviza.activity.articles.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import com.blankj.utilcode.util.SPUtils
import com.quaviza.BaseApplication
import com.quaviza.utils.SPUtil
import com.velviria.databinding.DialogPlaybackSpeedSettingBinding
import android.os.Bundle
import kotlin.math.roundToInt

class PlaybackSpeedSettingDialog(
    val c: Context,
    private val speedChangeListener: (Float, Boolean) -> Unit
) : Dialog(c) {
    private lateinit var binding: DialogPlaybackSpeedSettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPlaybackSpeedSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            it.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // A stored per-track value above zero means a custom speed exists, and the -1 default
        // makes a missing entry read as unchecked.
        binding.cbCurrent.isChecked =
            SPUtils.getInstance("sp_playback_speed").getFloat(
                BaseApplication.getInstance().player.curMusicId,
                -1f
            ) > 0
        // Progress maps to speed as (progress + 5) / 10, so 0..15 covers 0.5x..2.0x. For example,
        // a stored 1.0 becomes 10 after scaling and then progress 5.
        binding.speedSlider.max = 15
        var s = if (binding.cbCurrent.isChecked) (playbackSpeed(
            BaseApplication.getInstance().player.curMusicId
        ) * 10).roundToInt()
        else ((SPUtil.get("PlaybackSpeed", 1f) as Float) * 10).roundToInt()
        s -= 5
        binding.speedSlider.progress = s
        binding.tvCurrentSpeed.text =
            "播放速度 ${String.format("%.1f", 0.1f * (s + 5))}x"
        binding.speedSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvCurrentSpeed.text =
                    "播放速度 ${String.format("%.1f", 0.1f * (progress + 5))}x"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
    }

    override fun dismiss() {
        super.dismiss()
        // The speed is recomputed from the slider instead of being kept in a field. Because
        // binding is only set in onCreate, this relies on the dialog having been shown.
        val speed = (0.1f * (binding.speedSlider.progress + 5)).apply {
            speedChangeListener.invoke(
                this, binding.cbCurrent.isChecked
            )
        }
        if (binding.cbCurrent.isChecked) savePlaybackSpeed(
            BaseApplication.getInstance().player.curMusicId,
            speed
        )
    }


    companion object {
        fun savePlaybackSpeed(newsId: String, speed: Float) {
            SPUtils.getInstance("sp_playback_speed").put(newsId, speed)
        }

        fun playbackSpeed(newsId: String?): Float {
            // Without a track id the global speed is returned. Otherwise the per-track value falls
            // back to the global one, which itself defaults to 1.0.
            if (newsId == null) return SPUtil.get("PlaybackSpeed", 1f) as Float
            return SPUtils.getInstance("sp_playback_speed")
                .getFloat(newsId, SPUtil.get("PlaybackSpeed", 1f) as Float)
        }
    }
}
