/*
 * Shows a bottom sheet where the user picks a training level and a speech speed, and saves each
 * choice through AITrainingLevelSettingManager as soon as an option is tapped. Each click listener
 * highlights its option with checkOne and stores the value. Level listeners also rewrite the
 * tvTitle4 description and the caller's optional tvLevel label. On creation the dialog clicks the
 * options that match the stored level and speed, so the tap listeners also draw the starting
 * selection. The checkOne and setOptionChecked overloads split the work between level options
 * (TextViews in lin1) and speed options (layout groups in lin2).
 */
package com.quaviza.partner_training.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import com.quaviza.BaseApplication
import com.quaviza.partner_training.manager.AITrainingLevelSettingManager
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.toPx
import com.quaviza.utils.toFloatPx
import com.velviria.R
import com.velviria.databinding.DialogTrainingLevelChooseBinding

/**
 * tvLevel is an optional label outside the dialog that mirrors the chosen level; when it is null,
 * only the dialog's own views change.
 */
class TrainingLevelChooseDialog(
    val c: Context,
    val tvLevel: TextView? = null
) : Dialog(c) {

    private lateinit var binding: DialogTrainingLevelChooseBinding
    /**
     * Read once when the dialog is constructed, so a theme switch while it is open does not
     * recolor it; every background fill below is chosen from this flag.
     */
    private val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK
    /**
     * Text color for the selected option, while textBlack is used for every unselected one.
     */
    private val colorBlue = BaseApplication.getThemeColor(R.color.blue_neutral)
    private val textBlack = BaseApplication.getThemeColor(R.color.skin_text_color_1)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTrainingLevelChooseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            setGravity(Gravity.BOTTOM)
            val drawable = GradientDrawable().apply {
                // The eight radii are x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the two top corners are rounded to 12, matching a sheet
                // anchored to the bottom edge.
                cornerRadii=floatArrayOf(12.toFloatPx(),12.toFloatPx(),12.toFloatPx(),12.toFloatPx(),0f,0f,0f,0f)
                setColor(if (night) 0xff111111.toInt() else 0xffFFFFFF.toInt())
            }
            setBackgroundDrawable(drawable)
        }

        binding.ivBack.setOnClickListener { dismiss() }
        binding.tvOption1.setOnClickListener {
            checkOne(binding.tvOption1)
            AITrainingLevelSettingManager.setLevel(AITrainingLevelSettingManager.LEVEL.Easy)
            binding.tvTitle4.text="入门阶段：词汇量有限，对话有点困难  "
            tvLevel?.text="入门"
        }
        binding.tvOption2.setOnClickListener {
            checkOne(binding.tvOption2)
            AITrainingLevelSettingManager.setLevel(AITrainingLevelSettingManager.LEVEL.Junior)
            binding.tvTitle4.text="初级阶段：能够进行简单的日常交流"
            tvLevel?.text="初级"
        }
        binding.tvOption3.setOnClickListener {
            checkOne(binding.tvOption3)
            AITrainingLevelSettingManager.setLevel(AITrainingLevelSettingManager.LEVEL.Middle)
            binding.tvTitle4.text="中级阶段：能够完整清晰应对日常话题"
            tvLevel?.text="中级"
        }
        binding.tvOption4.setOnClickListener {
            checkOne(binding.tvOption4)
            AITrainingLevelSettingManager.setLevel(AITrainingLevelSettingManager.LEVEL.Senior)
            binding.tvTitle4.text="高级阶段：能够熟练流畅的表达自己"
            tvLevel?.text="高级"
        }
        binding.option5.setOnClickListener {
            checkOne(binding.option5)
            AITrainingLevelSettingManager.setSpeed(AITrainingLevelSettingManager.SPEED.Slow)
        }
        binding.option6.setOnClickListener {
            checkOne(binding.option6)
            AITrainingLevelSettingManager.setSpeed(AITrainingLevelSettingManager.SPEED.Standard)
        }
        binding.option7.setOnClickListener {
            checkOne(binding.option7)
            AITrainingLevelSettingManager.setSpeed(AITrainingLevelSettingManager.SPEED.Fast)
        }
        // This must run after all listeners are attached. performClick goes through the normal
        // listener, so opening the dialog also writes the same level back to the manager and sets
        // tvLevel's text.
        when (AITrainingLevelSettingManager.getLevel()) {
            AITrainingLevelSettingManager.LEVEL.Easy->  binding.tvOption1.performClick()
            AITrainingLevelSettingManager.LEVEL.Junior->  binding.tvOption2.performClick()
            AITrainingLevelSettingManager.LEVEL.Middle->  binding.tvOption3.performClick()
            AITrainingLevelSettingManager.LEVEL.Senior->  binding.tvOption4.performClick()
        }
        // The stored speed is a float; match it against each option's value
        when (AITrainingLevelSettingManager.getSpeed()) {
            // If the stored value equals none of the three option speeds exactly, no speed option
            // is highlighted.
            AITrainingLevelSettingManager.SPEED.Slow.speed-> binding.option5.performClick()
            AITrainingLevelSettingManager.SPEED.Standard.speed-> binding.option6.performClick()
            AITrainingLevelSettingManager.SPEED.Fast.speed-> binding.option7.performClick()
        }
    }

    /**
     * Highlights the given level option and resets every other TextView child of lin1; children of
     * lin1 that are not TextViews are left as they are.
     */
    private fun checkOne(check: TextView) {
        binding.lin1.children.forEach { view ->
            if (view is TextView) {
                setOptionChecked(view,view==check)
            }
        }
    }

    /**
     * Overload picked for the speed options, which are RelativeLayouts; it walks lin2, treats
     * every ViewGroup child as an option and selects only the one equal to check.
     */
    private fun checkOne(check: RelativeLayout) {
        binding.lin2.children.forEach { view ->
            if (view is ViewGroup) {
                setOptionChecked(view,view==check)
            }
        }
    }

    /**
     * Styles a grouped option: the background fill follows checked and night. Only direct TextView
     * children get the selected or normal text color, so views nested deeper keep their color.
     */
    private fun setOptionChecked(option: ViewGroup, checked: Boolean) {
        if (checked) {
            option.background = GradientDrawable().apply {
                cornerRadii = floatArrayOf(
                    12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx()
                )
                setColor(if (night) 0x1F0080FF else 0xFFC7E4FA.toInt())
            }
        } else {
            option.background = GradientDrawable().apply {
                cornerRadii = floatArrayOf(
                    12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx(), 12.toFloatPx()
                )
                setColor(if (night) 0xff222222.toInt() else 0xfff7f8fb.toInt())
            }
        }
        option.children.forEach { view ->
            if (view is TextView) {
                if (checked) {
                    view.setTextColor(colorBlue)
                } else {
                    view.setTextColor(textBlack)
                }
            }
        }
    }
    /**
     * Same styling for a single TextView option, which takes the text color itself because it has
     * no children to walk.
     */
    private fun setOptionChecked(option: TextView, checked: Boolean) {
        if (checked) {
            option.background = GradientDrawable().apply {
                cornerRadii = floatArrayOf(
                    12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx(), 12.toFloatPx()
                )
                setColor(if (night) 0x1F0080FF else 0xFFC7E4FA.toInt())
            }
            option.setTextColor(colorBlue)
        } else {
            option.background = GradientDrawable().apply {
                cornerRadii = floatArrayOf(
                    12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(), 12.toFloatPx(),
                    12.toFloatPx(), 12.toFloatPx()
                )
                setColor(if (night) 0xff222222.toInt() else 0xfff7f8fb.toInt())
            }
            option.setTextColor(textBlack)
        }
    }

}
