/*
 * Shows a full-width bottom dialog where the user picks a playback speed, a difficulty and a loop
 * count, and reports each pick through OnSettingChange. The constructor stores the starting values
 * and calls builder, which inflates the layout, hides the language and mode rows, wires the
 * options to onClick and pre-checks the views that match the starting values. onClick keeps one
 * view checked per group and sends the chosen value at once. Each click also marks the dialog as
 * changed, so that dismissing it fires onSettingChangeListener once. Whether three difficulty
 * levels or two are offered depends on which activity hosts the dialog.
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

class SudokuSettingDialog(
    private val context: Context,
    difficulty: Int,
    speed: Float,
    loop: Int
) :
    View.OnClickListener {
    private lateinit var binding: DialogStudySettingBinding
    /**
     * These hold the starting values. onClick later rewrites difficulty but leaves speed and loop
     * as they were passed in, so new speed and loop choices reach callers only through the
     * listener.
     */
    var difficulty: Int = 0
    var speed: Float = 0f
    var loop: Int
    /**
     * Set by any click, even on an option that is already checked, and cleared on each dismiss.
     */
    private var isChange = false
    private var dialog: Dialog? = null
    /**
     * True only when the context is ArticlePreviewActivity or VideoSentenceListenAct. It selects
     * the three-level difficulty layout, coded easy 0, difficult 1 and simple 2, instead of the
     * two-level one.
     */
    private var showSimple = false
    /**
     * Still null while the init block runs, because it is declared before it, so the selection
     * calls made inside builder during construction send no callbacks. Calling builder again after
     * a listener is set would send onSpeedChange and onLoopCountChange for the starting values.
     */
    var listener: OnSettingChange? = null

    /**
     * The three value callbacks fire on every matching click. onSettingChangeListener fires on
     * dismiss, and only after at least one click.
     */
    interface OnSettingChange {
        fun onSettingChangeListener()
        fun onSpeedChange(speed: Float)
        fun onDifficultyChange(diff: Int)
        fun onLoopCountChange(loop: Int)
    }

    init {
        this.difficulty = difficulty
        this.speed = speed
        this.loop = loop
        builder()
    }

    /**
     * Each call creates a new binding and a new Dialog, so calling it again replaces the dialog
     * and loses the checked state of the old views.
     */
    fun builder() {
        binding = DialogStudySettingBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context, R.style.ActionSheetDialogStyle)
        dialog?.setContentView(binding.root)
        // Without a window the method returns here, leaving the dialog with no click handlers, no
        // dismiss listener and no pre-checked options.
        val dialogWindow = dialog!!.window ?: return
        dialogWindow.setGravity(Gravity.BOTTOM)
        val window = dialogWindow.attributes
        showSimple = context is ArticlePreviewActivity ||
            context is VideoSentenceListenAct

        // Stretching the window to the display width makes the bottom-anchored sheet span the
        // screen from edge to edge.
        window!!.width = context.resources.displayMetrics.widthPixels
        dialogWindow.setAttributes(window)
        binding.tvTitleLanguage.visibility = View.GONE
        binding.tvEn.visibility = View.GONE
        binding.tvCn.visibility = View.GONE
        binding.tvTitleSwitchMode.visibility = View.GONE
        binding.tvManual.visibility = View.GONE
        binding.tvAuto.visibility = View.GONE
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
        // Reports only if something was clicked since the last dismiss, then resets the flag so
        // the next showing starts clean.
        dialog!!.setOnDismissListener {
            if (isChange && listener != null) {
                listener!!.onSettingChangeListener()
            }
            isChange = false
        }
        if (showSimple) {
            // Any code other than 0 or 2 falls to the difficult view, for example 1 or an
            // unexpected 5.
            when (this.difficulty) {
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
            // Two levels only: the "simple" view stands for easy, the "easy" view for hard
            binding.difficult.visibility = View.GONE
            binding.simple.text = "容易"
            binding.easy.text = "困难"
            // Any nonzero value checks the hard option here, so a three-level code of 2 also shows
            // as hard.
            if (this.difficulty == 0) {
                binding.simple.isChecked = true
                binding.easy.isChecked = false
            } else {
                binding.simple.isChecked = false
                binding.easy.isChecked = true
            }
        }
        // Matches by exact float equality, so a speed such as 0.75f leaves every speed option
        // unchecked.
        when (this.speed) {
            0.5f -> {
                initSpeedView(binding.speed05)
            }

            0.8f -> {
                initSpeedView(binding.speed08)
            }

            1.0f -> {
                initSpeedView(binding.speed10)
            }

            1.2f -> {
                initSpeedView(binding.speed12)
            }

            1.5f -> {
                initSpeedView(binding.speed15)
            }

            2f -> {
                initSpeedView(binding.speed20)
            }
        }
        // Values outside 1..5, such as -1 or 0, select the endless option.
        when (this.loop) {
            1 -> {
                initLoopView(binding.loop1)
            }

            2 -> {
                initLoopView(binding.loop2)
            }

            3 -> {
                initLoopView(binding.loop3)
            }

            4 -> {
                initLoopView(binding.loop4)
            }

            5 -> {
                initLoopView(binding.loop5)
            }

            else -> {
                initLoopView(binding.loopInfinite)
            }
        }
    }

    fun show() {
        if (dialog != null) {
            if (!dialog!!.isShowing) {
                dialog!!.show()
            }
        }
    }

    fun dismiss() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

    /**
     * Any click marks the settings as changed. Speed and loop clicks go through the group helpers,
     * while difficulty clicks set the checks and the difficulty code directly and then notify the
     * listener.
     */
    override fun onClick(v: View?) {
        isChange = true
        when (v) {
            binding.speed05, binding.speed08,
            binding.speed10, binding.speed12,
            binding.speed15, binding.speed20
            -> {
                initSpeedView(v as CheckedTextView)
            }

            binding.simple -> {
                if (showSimple) {
                    binding.simple.isChecked = true
                    binding.easy.isChecked = false
                    binding.difficult.isChecked = false
                    // Three-level codes: simple is 2, easy is 0 and difficult is 1, the same
                    // mapping builder uses for its pre-check.
                    difficulty = 2
                    if (listener != null) {
                        listener!!.onDifficultyChange(difficulty)
                    }
                } else {
                    binding.simple.isChecked = true
                    binding.easy.isChecked = false
                    // Two-level codes: the simple view maps to 0 and the easy view maps to 1.
                    difficulty = 0
                    if (listener != null) {
                        listener!!.onDifficultyChange(difficulty)
                    }
                }
            }

            binding.easy -> {
                if (showSimple) {
                    binding.simple.isChecked = false
                    binding.easy.isChecked = true
                    binding.difficult.isChecked = false
                    difficulty = 0
                    if (listener != null) {
                        listener!!.onDifficultyChange(difficulty)
                    }
                } else {
                    binding.simple.isChecked = false
                    binding.easy.isChecked = true
                    difficulty = 1
                    if (listener != null) {
                        listener!!.onDifficultyChange(difficulty)
                    }
                }
            }

            binding.difficult -> {
                binding.simple.isChecked = false
                binding.easy.isChecked = false
                binding.difficult.isChecked = true
                difficulty = 1
                if (listener != null) {
                    listener!!.onDifficultyChange(difficulty)
                }
            }

            binding.loop1, binding.loop2, binding.loop3,
            binding.loop4, binding.loop5, binding.loopInfinite
            -> {
                initLoopView(v as CheckedTextView)
            }
        }
    }

    /**
     * Unchecks the whole speed group before setCurrentSpeed checks v, so exactly one speed stays
     * checked.
     */
    private fun initSpeedView(v: CheckedTextView) {
        binding.speed05.isChecked = false
        binding.speed08.isChecked = false
        binding.speed10.isChecked = false
        binding.speed12.isChecked = false
        binding.speed15.isChecked = false
        binding.speed20.isChecked = false
        setCurrentSpeed(v)
    }

    private fun setCurrentSpeed(v: CheckedTextView) {
        val speed = when (v) {
            binding.speed05 -> {
                0.5f
            }

            binding.speed08 -> {
                0.8f
            }

            binding.speed10 -> {
                1.0f
            }

            binding.speed12 -> {
                1.2f
            }

            binding.speed15 -> {
                1.5f
            }

            binding.speed20 -> {
                2f
            }

            else -> {
                1.5f
            }
        }
        // The tapped view is checked only after initSpeedView has cleared the group, and the speed
        // from the mapping above is reported, for example 1.2f for speed12.
        v.isChecked = true
        if (listener != null) {
            listener!!.onSpeedChange(speed)
        }
    }

    /**
     * Unchecks the whole loop group before setCurrentLoop checks v, so exactly one loop option
     * stays checked.
     */
    private fun initLoopView(v: CheckedTextView) {
        binding.loop1.isChecked = false
        binding.loop2.isChecked = false
        binding.loop3.isChecked = false
        binding.loop4.isChecked = false
        binding.loop5.isChecked = false
        binding.loopInfinite.isChecked = false
        setCurrentLoop(v)
    }

    private fun setCurrentLoop(v: CheckedTextView) {
        // -1 stands for endless looping
        val loop = when (v) {
            binding.loop1 -> {
                1
            }

            binding.loop2 -> {
                2
            }

            binding.loop3 -> {
                3
            }

            binding.loop4 -> {
                4
            }

            binding.loop5 -> {
                5
            }

            binding.loopInfinite -> {
                -1
            }

            else -> {
                -1
            }
        }
        // Checking happens after the group was cleared, and the loop count sent out is 1 to 5, or
        // -1 for the endless option.
        v.isChecked = true
        if (listener != null) {
            listener!!.onLoopCountChange(loop)
        }
    }

    /**
     * Has the same effect as assigning listener directly. Passing null stops all callbacks,
     * including the one on dismiss.
     */
    fun setOnSettingListener(listener: OnSettingChange?) {
        this.listener = listener
    }
}
