/*
 * Shows a settings popup for the AI partner training screen with four groups: a visible/hidden
 * choice, playback speed, font size and an auto-translate toggle. Each option's click handler
 * highlights it within its group and stores the choice through AITrainingDetailSettingManager. For
 * visibility, speed and font size it also calls back into the AIPartnerTrainingDetailAct passed as
 * the context. Construction wires every handler first and then restores the saved choices by
 * simulating clicks, so opening the popup re-stores those choices and re-runs the activity's
 * update calls.
 */
package com.quaviza.partner_training.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.children

import com.quaviza.BaseApplication
import com.quaviza.partner_training.AIPartnerTrainingDetailAct
import com.quaviza.partner_training.manager.AITrainingDetailSettingManager
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.PopAiPartnerTrainingCustomBinding

class AIPartTrainingSettingPopupWindow(val c: Context) : PopupWindow(c) {


    private var binding = PopAiPartnerTrainingCustomBinding.inflate(LayoutInflater.from(c))
    /**
     * Read once at construction, so a theme switch while this popup exists does not change the
     * colours it draws.
     */
    val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK

    init {

        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With a background set, outside touches dismiss the popup, and being focusable lets it
        // receive key events such as back.
        isOutsideTouchable = true
        isFocusable = true
        val drawable = GradientDrawable().apply {
            // GradientDrawable takes four x/y radius pairs clockwise from top-left, so the top
            // edge stays square and only the two bottom corners are rounded by 12.toPx().
            cornerRadii = floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat()
            )
            setColor(if (night) -0xeeeeef else -0x1)  // 白色背景
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        setBackgroundDrawable(drawable)

        // The visibility options are TextViews in lin1, which selects the TextView overload of
        // checkOne. The cast to AIPartnerTrainingDetailAct throws if the popup was built with any
        // other context.
        binding.tvOption1.setOnClickListener {
            checkOne(binding.tvOption1)
            AITrainingDetailSettingManager.setVisible(true)
            (c as AIPartnerTrainingDetailAct).updateAIEnVisible()
        }
        binding.tvOption2.setOnClickListener {
            checkOne(binding.tvOption2)
            AITrainingDetailSettingManager.setVisible(false)
            (c as AIPartnerTrainingDetailAct).updateAIEnVisible()
        }
        // The speed options are RelativeLayouts in lin2, which selects the RelativeLayout overload
        // of checkOne by static type. The SPEED value is saved before the activity is asked to
        // apply it.
        binding.option5.setOnClickListener {
            checkOne(binding.option5)
            AITrainingDetailSettingManager.setSpeed(AITrainingDetailSettingManager.SPEED.Slow)
            (c as AIPartnerTrainingDetailAct).updatePlaySpeed()
        }
        binding.option6.setOnClickListener {
            checkOne(binding.option6)
            AITrainingDetailSettingManager.setSpeed(AITrainingDetailSettingManager.SPEED.Standard)
            (c as AIPartnerTrainingDetailAct).updatePlaySpeed()
        }
        binding.option7.setOnClickListener {
            checkOne(binding.option7)
            AITrainingDetailSettingManager.setSpeed(AITrainingDetailSettingManager.SPEED.Fast)
            (c as AIPartnerTrainingDetailAct).updatePlaySpeed()
        }
        binding.tvOption8.setOnClickListener {
            checkFontSizeOne(binding.tvOption8)
            AITrainingDetailSettingManager.setFontSize(AITrainingDetailSettingManager.FontSize.Small)
        }
        binding.tvOption9.setOnClickListener {
            checkFontSizeOne(binding.tvOption9)
            AITrainingDetailSettingManager.setFontSize(AITrainingDetailSettingManager.FontSize.Middle)
        }
        binding.tvOption10.setOnClickListener {
            checkFontSizeOne(binding.tvOption10)
            AITrainingDetailSettingManager.setFontSize(AITrainingDetailSettingManager.FontSize.Large)
        }
        // Restoring runs after all listeners are attached, so performClick runs the full handler:
        // highlight, save and activity callback. For example, a stored speed equal to
        // SPEED.Fast.speed clicks only option7. A value matching no entry leaves every speed
        // option unhighlighted.
        val speed = AITrainingDetailSettingManager.getSpeed()
        if (speed == AITrainingDetailSettingManager.SPEED.Slow.speed) {
            binding.option5.performClick()
        } else if (speed == AITrainingDetailSettingManager.SPEED.Standard.speed) {
            binding.option6.performClick()
        } else if (speed == AITrainingDetailSettingManager.SPEED.Fast.speed) {
            binding.option7.performClick()
        }
        // Same restore for font size, compared against each FontSize entry's size. An unmatched
        // value highlights nothing in lin3.
        var fontSize = AITrainingDetailSettingManager.getFontSize()
        if (fontSize == AITrainingDetailSettingManager.FontSize.Small.size) {
            binding.tvOption8.performClick()
        } else if (fontSize == AITrainingDetailSettingManager.FontSize.Middle.size) {
            binding.tvOption9.performClick()
        } else if (fontSize == AITrainingDetailSettingManager.FontSize.Large.size) {
            binding.tvOption10.performClick()
        }
        // The stored value is a Boolean, so exactly one visibility option always ends up clicked.
        if (AITrainingDetailSettingManager.getVisible()) {
            binding.tvOption1.performClick()
        } else {
            binding.tvOption2.performClick()
        }
        // The toggle state is set before its listener is attached, so restoring it here cannot
        // call setAutoTranslate.
        if (AITrainingDetailSettingManager.getAutoTranslate()) {
            binding.toggle.toggleOn()
        } else {
            binding.toggle.toggleOff()
        }
        binding.toggle.setOnToggleChanged { _, on ->
            AITrainingDetailSettingManager.setAutoTranslate(on)
        }

    }

    /**
     * Marks only the direct child of lin1 that is identical to check as selected. Children that
     * are not TextViews are skipped and keep their current look.
     */
    private fun checkOne(check: TextView) {
        for (child in binding.lin1.children) {
            if (child is TextView) {
                setOptionChecked(child, child == check)
            }
        }
    }

    /**
     * Same single-selection pass over lin3. The activity's updateFontSize then runs on every
     * font-size click, including the one made while restoring.
     */
    private fun checkFontSizeOne(check: TextView) {
        for (child in binding.lin3.children) {
            if (child is TextView) {
                setOptionChecked(child, child == check)
            }
        }
        (c as AIPartnerTrainingDetailAct).updateFontSize()
    }

    /**
     * The children of lin2 are ViewGroups, so the ViewGroup version of setOptionChecked styles
     * each container and its text.
     */
    private fun checkOne(check: RelativeLayout) {
        for (child in binding.lin2.children) {
            if (child is ViewGroup) {
                setOptionChecked(child, child == check)
            }
        }
    }


    /**
     * Each call builds a new fully rounded background with the selected or unselected colour in
     * its day or night variant. Only TextViews that are direct children of option get the blue or
     * default text colour.
     */
    private fun setOptionChecked(option: ViewGroup, checked: Boolean) {
        val blueColor = BaseApplication.getThemeColor(R.color.blue_neutral)
        val blackColor = BaseApplication.getThemeColor(R.color.skin_text_color_1)
        if (checked) {
            //选中的,背景
            val drawable = GradientDrawable().apply {
                cornerRadii = floatArrayOf(
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat()
                )
                if (night)
                    setColor(0x1f0080ff)
                else
                    setColor(-0x381B06)
            }
            option.background = drawable
        } else {
            //未选中的,背景
            val drawable = GradientDrawable().apply {
                cornerRadii = floatArrayOf(
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat()
                )
                if (night) setColor(0xFF222222.toInt()) else setColor(-0x80705)
            }
            option.background = drawable
        }

        for (textView in option.children) {
            if (textView is TextView) {
                if (checked) {
                    textView.setTextColor(blueColor)
                } else {
                    textView.setTextColor(blackColor)
                }
            }
        }
    }

    /**
     * Gives the TextView itself the rounded background and the text colour. The theme colours are
     * looked up from BaseApplication on every call.
     */
    private fun setOptionChecked(textView: TextView, checked: Boolean) {
        val blueColor = BaseApplication.getThemeColor(R.color.blue_neutral)
        val blackColor = BaseApplication.getThemeColor(R.color.skin_text_color_1)

        if (checked) {
            //选中的,背景
            val drawable = GradientDrawable().apply {
                cornerRadii = floatArrayOf(
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat()
                )
                if (night) setColor(0x1f0080ff) else setColor(-0x381B06)
            }
            textView.background = drawable
            textView.setTextColor(blueColor)
        } else {
            //未选中的,背景
            val drawable = GradientDrawable().apply {
                cornerRadii = floatArrayOf(
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat()
                )
                if (night) setColor(0xFF222222.toInt()) else setColor(-0x80705)
            }
            textView.background = drawable
            textView.setTextColor(blackColor)
        }

    }

}
