/*
 * Builds a bottom-anchored, full-width settings sheet for playback speed, difficulty, loop count,
 * text language and manual or auto mode, and reports each choice to an optional OnSettingChange
 * listener. The constructor inflates the views and pre-checks them from the passed values. Each
 * later tap updates the checked state, stores or reports the new value, and sets isChange. When
 * the dialog is dismissed, onSettingChangeListener fires once if anything was tapped. show and
 * dismiss only act when the dialog's visible state needs to change.
 */
package com.quaviza.activity.sudoku.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import com.quaviza.activity.sudoku.ArticlePreviewActivity
import com.quaviza.activity.video.VideoSentenceListenAct
import com.velviria.R
import com.velviria.databinding.DialogStudySettingBinding

class StudySettingDialog(private val context: Context, var difficulty: Int, var speed: Float, var loop: Int, val en: Int = 1, private val manual: Int = 0) : View.OnClickListener {
    private var dialog: Dialog? = null
    /**
     * True only when the host context is ArticlePreviewActivity or VideoSentenceListenAct. It
     * selects the three-button difficulty layout and its value mapping in both builder and
     * onClick.
     */
    private var showSimple = false
    /**
     * Set by every tap handled here, even a tap on the option that is already checked. The dismiss
     * listener reads it and then clears it.
     */
    private var isChange = false

    private lateinit var binding: DialogStudySettingBinding


    /**
     * builder runs before the later listener initializer, so listener is null during construction.
     * The initial initSpeedView and initLoopView calls therefore notify no one.
     */
    init {
        builder()
    }

    fun builder() {
        binding = DialogStudySettingBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context, R.style.ActionSheetDialogStyle)
        dialog!!.setContentView(binding.root)
        // If the dialog has no window, builder stops here. No options are checked, no click
        // handlers are set, and showSimple stays false.
        val window = dialog!!.window ?: return
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        showSimple = context is ArticlePreviewActivity || context is VideoSentenceListenAct
        lp.width = context.resources.displayMetrics.widthPixels
        window.attributes = lp
        // Any en value other than 1 checks tvCn, and any manual value other than 1 checks tvAuto.
        binding.tvEn.isChecked = en == 1
        binding.tvCn.isChecked = en != 1

        binding.tvManual.isChecked = manual == 1
        binding.tvAuto.isChecked = manual != 1

        binding.tvEn.setOnClickListener {
            binding.tvEn.isChecked = true
            binding.tvCn.isChecked = false
            isChange = true
            listener?.onLanguageChange(1)
        }
        binding.tvCn.setOnClickListener {
            binding.tvCn.isChecked = true
            binding.tvEn.isChecked = false
            isChange = true
            listener?.onLanguageChange(0)
        }
        binding.tvManual.setOnClickListener {
            binding.tvManual.isChecked = true
            binding.tvAuto.isChecked = false
            isChange = true
            listener?.onSwitchChange(1)
        }
        binding.tvAuto.setOnClickListener {
            binding.tvAuto.isChecked = true
            binding.tvManual.isChecked = false
            isChange = true
            listener?.onSwitchChange(0)
        }

        binding.speed05.setOnClickListener(this)
        binding.speed08.setOnClickListener(this)
        binding.speed10.setOnClickListener(this)
        binding.speed12.setOnClickListener(this)
        binding.speed15.setOnClickListener(this)
        binding.speed20.setOnClickListener(this)

        binding.easy.setOnClickListener(this)
        binding.simple.setOnClickListener(this)
        binding.difficult.setOnClickListener(this)

        binding.loop1.setOnClickListener(this)
        binding.loop2.setOnClickListener(this)
        binding.loop3.setOnClickListener(this)
        binding.loop4.setOnClickListener(this)
        binding.loop5.setOnClickListener(this)
        binding.loopInfinite.setOnClickListener(this)

        // Reports a batch of changes only once per close, then resets isChange so the next opening
        // starts clean.
        dialog!!.setOnDismissListener {
            if (isChange)
                listener?.onSettingChangeListener()
            isChange = false
        }

        // In three-option mode, difficulty 0 checks easy, 2 checks simple, and any other value
        // checks difficult. In two-option mode, difficult is hidden and the other two buttons are
        // relabelled. Only 0 checks simple; any other value, such as 2, checks easy.
        if (showSimple) {
            when (difficulty) {
                0 -> {
                    binding.simple.isChecked = false
                    binding.easy.isChecked = true
                    binding.difficult.isChecked = false
                }
                2 -> {
                    binding.simple.isChecked = true
                    binding.easy.isChecked = false
                    binding.difficult.isChecked = false
                }
                else -> {
                    binding.simple.isChecked = false
                    binding.easy.isChecked = false
                    binding.difficult.isChecked = true
                }
            }
        } else {
            binding.difficult.visibility = View.GONE
            binding.simple.text = "中等"
            binding.easy.text = "困难"
            if (difficulty == 0) {
                binding.simple.isChecked = true
                binding.easy.isChecked = false
            } else {
                binding.simple.isChecked = false
                binding.easy.isChecked = true
            }
        }

        when {
            // Uses exact float equality, so a speed outside these six values, such as 0.75f,
            // leaves no speed button checked.
            speed == 0.5f -> initSpeedView(binding.speed05)
            speed == 0.8f -> initSpeedView(binding.speed08)
            speed == 1.0f -> initSpeedView(binding.speed10)
            speed == 1.2f -> initSpeedView(binding.speed12)
            speed == 1.5f -> initSpeedView(binding.speed15)
            speed == 2f -> initSpeedView(binding.speed20)
        }

        when {
            // Any loop value other than 1 to 5, including -1 or 0, shows the infinite option as
            // checked.
            loop == 1 -> initLoopView(binding.loop1)
            loop == 2 -> initLoopView(binding.loop2)
            loop == 3 -> initLoopView(binding.loop3)
            loop == 4 -> initLoopView(binding.loop4)
            loop == 5 -> initLoopView(binding.loop5)
            else -> initLoopView(binding.loopInfinite)
        }
    }

    /**
     * onSpeedChange, onDifficultyChange, onLoopCountChange and onSettingChangeListener must be
     * implemented. onLanguageChange and onSwitchChange have empty defaults, so implementers may
     * ignore them.
     */
    interface OnSettingChange {
        fun onSpeedChange(speed: Float)
        fun onDifficultyChange(diff: Int)
        fun onLoopCountChange(loop: Int)
        fun onSettingChangeListener()
        fun onLanguageChange(en: Int) {}
        fun onSwitchChange(manual: Int) {}
    }

    var listener: OnSettingChange? = null

    /**
     * Shows the dialog only if it exists and is not already showing, so repeated calls are
     * harmless.
     */
    fun show() {
        if (dialog == null) {
            return
        }
        if (!dialog!!.isShowing) {
            dialog!!.show()
        }
    }

    /**
     * Dismisses only when the dialog is showing. This avoids firing the dismiss listener for a
     * dialog that is already closed.
     */
    fun dismiss() {
        if (dialog == null) {
            return
        }
        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * Difficulty codes depend on the mode. In three-option mode, easy sends 0, simple sends 2 and
     * difficult sends 1. In two-option mode, simple sends 0 and easy sends 1. Each branch also
     * stores the code in difficulty before notifying the listener.
     */
    override fun onClick(v: View?) {
        isChange = true
        if (v === binding.speed05 || v === binding.speed08 || v === binding.speed10 || v === binding.speed12 || v === binding.speed15 || v === binding.speed20) {
            initSpeedView(v as CheckedTextView)
        } else if (v === binding.simple) {
            if (showSimple) {
                binding.simple.isChecked = true
                binding.easy.isChecked = false
                binding.difficult.isChecked = false
                difficulty = 2
                if (listener != null)
                    listener!!.onDifficultyChange(2)
            } else {
                binding.simple.isChecked = true
                binding.easy.isChecked = false
                difficulty = 0
                if (listener != null)
                    listener!!.onDifficultyChange(0)
            }
        } else if (v === binding.easy) {
            if (showSimple) {
                binding.simple.isChecked = false
                binding.easy.isChecked = true
                binding.difficult.isChecked = false
                difficulty = 0
                if (listener != null)
                    listener!!.onDifficultyChange(0)
            } else {
                binding.simple.isChecked = false
                binding.easy.isChecked = true
                difficulty = 1
                if (listener != null)
                    listener!!.onDifficultyChange(1)
            }
        } else if (v === binding.difficult) {
            binding.simple.isChecked = false
            binding.easy.isChecked = false
            binding.difficult.isChecked = true
            difficulty = 1
            if (listener != null)
                listener!!.onDifficultyChange(1)
        } else if (v === binding.loop1 || v === binding.loop2 || v === binding.loop3 || v === binding.loop4 || v === binding.loop5 || v === binding.loopInfinite) {
            initLoopView(v as CheckedTextView)
        }
    }

    /**
     * Clears all six speed buttons before checking the chosen one, so exactly one is checked
     * afterwards.
     */
    private fun initSpeedView(view: CheckedTextView) {
        binding.speed05.isChecked = false
        binding.speed08.isChecked = false
        binding.speed10.isChecked = false
        binding.speed12.isChecked = false
        binding.speed15.isChecked = false
        binding.speed20.isChecked = false
        setCurrentSpeed(view)
    }

    /**
     * Maps the button back to its rate. Every button not listed, which here is speed15, falls to
     * 1.5f. The rate goes to the listener but is not written back to the speed property.
     */
    private fun setCurrentSpeed(view: CheckedTextView) {
        val speed = when (view) {
            binding.speed05 -> .5f
            binding.speed08 -> .8f
            binding.speed10 -> 1f
            binding.speed12 -> 1.2f
            binding.speed20 -> 2f
            else -> 1.5f
        }
        view.isChecked = true
        listener?.onSpeedChange(speed)
    }

    /**
     * Clears all six loop buttons so that only the chosen one remains checked.
     */
    private fun initLoopView(view: CheckedTextView) {
        binding.loop1.isChecked = false
        binding.loop2.isChecked = false
        binding.loop3.isChecked = false
        binding.loop4.isChecked = false
        binding.loop5.isChecked = false
        binding.loopInfinite.isChecked = false
        setCurrentLoop(view)
    }

    /**
     * loop1 to loop5 map to their counts. Any other button, in practice loopInfinite, maps to -1.
     * The value is sent to the listener and not stored in loop.
     */
    private fun setCurrentLoop(view: CheckedTextView) {
        // -1 stands for infinite looping
        val loop = when (view) {
            binding.loop1 -> 1
            binding.loop2 -> 2
            binding.loop3 -> 3
            binding.loop4 -> 4
            binding.loop5 -> 5
            else -> -1
        }
        view.isChecked = true
        listener?.onLoopCountChange(loop)
    }

    /**
     * Has the same effect as assigning listener directly. Passing null stops all callbacks,
     * including the one fired on dismiss.
     */
    fun setOnSettingListener(lis: OnSettingChange?) {
        listener = lis
    }
}
