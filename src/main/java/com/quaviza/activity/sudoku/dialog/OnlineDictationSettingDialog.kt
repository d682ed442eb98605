/*
 * Shows a full-width bottom sheet where the user picks playback speed, difficulty, loop count and
 * language for dictation. Constructor values set the initial checked buttons, and each later tap
 * rechecks its group and reports the new value to the listener at once. A tap also sets a change
 * flag, and when the dialog is dismissed one summary callback fires if that flag is set. Whether
 * difficulty offers three buttons or two depends on the hosting screen, and that choice changes
 * which integer each button stands for.
 */
package com.quaviza.activity.sudoku.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.widget.CheckedTextView
import com.quaviza.activity.sudoku.ArticlePreviewActivity
import com.quaviza.activity.video.VideoSentenceListenAct
import com.velviria.R
import com.velviria.databinding.DialogStudySettingBinding

/**
 * The meaning of `difficulty` depends on the button layout chosen in builder. `loop` takes 1 to 5,
 * and any other value selects the infinite button. An `en` of 1 checks the tvEn button, and any
 * other value checks tvCn.
 */
class OnlineDictationSettingDialog(
        private val context: Context,
        var difficulty: Int,
        var speed: Float,
        var loop: Int,
        val en: Int = 1,
        private val manual: Int = 0) : View.OnClickListener {
    var listener: OnSettingChange? = null

    private lateinit var binding: DialogStudySettingBinding
    private var dialog: Dialog? = null

    /**
     * Set by any language tap or by any view routed to onClick. Cleared only in the dismiss
     * listener, so it covers everything tapped during one showing.
     */
    private var isChange: Boolean = false
    /**
     * Chooses between the three-button and two-button difficulty layouts, and with them the
     * numbers sent for each button.
     */
    private var showSimple = false

    /**
     * builder runs inside the constructor, before a caller can assign `listener`. The initial
     * initSpeedView and initLoopView calls therefore notify nobody.
     */
    init {
        builder()
    }

    fun builder() {
        // Calling builder again replaces both the binding and the dialog, leaving any earlier
        // dialog detached from this object.
        binding = DialogStudySettingBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context, R.style.ActionSheetDialogStyle)
        dialog!!.setContentView(binding.root)

        // If the dialog has no window, builder stops here. No click handlers, dismiss listener or
        // initial checks are then set up.
        val window = dialog!!.window ?: return
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        // Three difficulty levels are offered only for these screens
        showSimple = context is ArticlePreviewActivity || context is VideoSentenceListenAct
        // Stretches the sheet to the full screen width, with gravity pinning it to the bottom.
        lp.width = context.resources.displayMetrics.widthPixels
        window.attributes = lp

        binding.tvEn.isChecked = en == 1
        binding.tvCn.isChecked = en != 1
        binding.tvManual.visibility = GONE
        binding.tvAuto.visibility = GONE
        binding.tvTitleSwitchMode.visibility = GONE

        binding.run {
            tvEn.setOnClickListener {
                tvEn.isChecked = true
                tvCn.isChecked = false
                isChange = true
                listener?.onLanguageChange(1)
            }
            tvCn.setOnClickListener {
                tvCn.isChecked = true
                tvEn.isChecked = false
                isChange = true
                listener?.onLanguageChange(0)
            }
            speed05.setOnClickListener(this@OnlineDictationSettingDialog)
            speed08.setOnClickListener(this@OnlineDictationSettingDialog)
            speed10.setOnClickListener(this@OnlineDictationSettingDialog)
            speed12.setOnClickListener(this@OnlineDictationSettingDialog)
            speed15.setOnClickListener(this@OnlineDictationSettingDialog)
            speed20.setOnClickListener(this@OnlineDictationSettingDialog)

            easy.setOnClickListener(this@OnlineDictationSettingDialog)
            simple.setOnClickListener(this@OnlineDictationSettingDialog)
            difficult.setOnClickListener(this@OnlineDictationSettingDialog)

            loop1.setOnClickListener(this@OnlineDictationSettingDialog)
            loop2.setOnClickListener(this@OnlineDictationSettingDialog)
            loop3.setOnClickListener(this@OnlineDictationSettingDialog)
            loop4.setOnClickListener(this@OnlineDictationSettingDialog)
            loop5.setOnClickListener(this@OnlineDictationSettingDialog)

            loopInfinite.setOnClickListener(this@OnlineDictationSettingDialog)
        }

        // Fires once per dismissal if any option was tapped since the last dismissal.
        dialog!!.setOnDismissListener {
            if (isChange) {
                listener?.onSettingChangeListener()
            }
            isChange = false
        }

        // In the three-button layout, 0 checks easy and 2 checks simple. Any other value,
        // including 1, checks difficult.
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
            // In the two-button layout the difficult button is hidden and the other two are
            // relabelled. Here 0 checks simple and every other value checks easy.
            binding.difficult.visibility = GONE

            binding.simple.text = "中等"
            binding.easy.text = "困难"


            if (this.difficulty == 0) {
                binding.simple.isChecked = true
                binding.easy.isChecked = false
            } else {
                binding.simple.isChecked = false
                binding.easy.isChecked = true
            }
        }


        // Uses exact float equality against six fixed values. A speed such as 0.75f leaves no
        // speed button checked.
        if (speed == 0.5f) {
            initSpeedView(binding.speed05)
        } else if (speed == 0.8f) {
            initSpeedView(binding.speed08)
        } else if (speed == 1.0f) {
            initSpeedView(binding.speed10)
        } else if (speed == 1.2f) {
            initSpeedView(binding.speed12)
        } else if (speed == 1.5f) {
            initSpeedView(binding.speed15)
        } else if (speed == 2.0f) {
            initSpeedView(binding.speed20)
        }


        // For example, a loop of 0 or -1 falls to the else branch and checks the infinite button.
        when (loop) {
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


    /**
     * Showing an already visible dialog does nothing, so repeated calls are harmless.
     */
    fun show() {
        dialog?.let { dialog ->
            if (dialog.isShowing) return
            dialog.show()
        }
    }

    /**
     * Dismissing fires the dismiss listener, which sends onSettingChangeListener if anything was
     * tapped.
     */
    fun dismiss() {
        dialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * The change flag is raised before dispatch, even for an unmatched view. Only `difficulty` is
     * written back to its property. Speed and loop reach the caller solely through the listener,
     * and `speed` and `loop` keep their constructor values.
     */
    override fun onClick(v: View) {
        isChange = true
        if (v === binding.speed05) {
            initSpeedView(binding.speed05)
        } else if (v === binding.speed08) {
            initSpeedView(binding.speed08)
        } else if (v === binding.speed10) {
            initSpeedView(binding.speed10)
        } else if (v === binding.speed12) {
            initSpeedView(binding.speed12)
        } else if (v === binding.speed15) {
            initSpeedView(binding.speed15)
        } else if (v === binding.speed20) {
            initSpeedView(binding.speed20)
        } else if (v === binding.simple) {
            // The simple button sends 2 in the three-button layout and 0 in the two-button layout.
            // This matches the mapping builder uses to pick the initial check.
            if (showSimple) {
                binding.simple.isChecked = true
                binding.easy.isChecked = false
                binding.difficult.isChecked = false

                this.difficulty = 2
                listener?.onDifficultyChange(2)
            } else {
                binding.simple.isChecked = true
                binding.easy.isChecked = false
                difficulty = 0
                listener?.onDifficultyChange(0)
            }
        } else if (v === binding.easy) {
            // The easy button sends 0 with three buttons and 1 with two, so the same number means
            // different buttons depending on the layout.
            if (showSimple) {
                binding.simple.isChecked = false
                binding.easy.isChecked = true
                binding.difficult.isChecked = false
                difficulty = 0
                listener?.onDifficultyChange(0)
            } else {
                binding.simple.isChecked = false
                binding.easy.isChecked = true
                this.difficulty = 1
                listener?.onDifficultyChange(1)
            }
        } else if (v === binding.difficult) {
            // This button is visible only in the three-button layout, where it stands for
            // difficulty 1.
            binding.simple.isChecked = false
            binding.easy.isChecked = false
            binding.difficult.isChecked = true
            this.difficulty = 1
            listener?.onDifficultyChange(1)
        } else if (v === binding.loop1) {
            initLoopView(binding.loop1)
        } else if (v === binding.loop2) {
            initLoopView(binding.loop2)
        } else if (v === binding.loop3) {
            initLoopView(binding.loop3)
        } else if (v === binding.loop4) {
            initLoopView(binding.loop4)
        } else if (v === binding.loop5) {
            initLoopView(binding.loop5)
        } else if (v === binding.loopInfinite) {
            initLoopView(binding.loopInfinite)
        }
    }

    /**
     * Clears all six speed buttons first, so exactly one stays checked after setCurrentSpeed.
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

    private fun setCurrentSpeed(view: CheckedTextView) {
        // speed15 has no branch of its own and reaches the else, giving 1.5f.
        val speed = when (view) {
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

            binding.speed20 -> {
                2.0f
            }

            else -> {
                1.5f
            }
        }
        // Reports the speed on every call, even when the same button is tapped again.
        view.isChecked = true
        listener?.onSpeedChange(speed)
    }

    /**
     * Clears all six loop buttons so that only the chosen one ends up checked.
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

    private fun setCurrentLoop(view: CheckedTextView) {
        // -1 stands for infinite looping
        val loop = when (view) {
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

            else -> {
                -1
            }
        }
        // Reports the loop count on every call, with loopInfinite sending -1.
        view.isChecked = true
        listener?.onLoopCountChange(loop)
    }


    /**
     * Does the same as assigning `listener` directly, and passing null stops all callbacks.
     */
    fun setOnSettingListener(listener: OnSettingChange?) {
        this.listener = listener
    }

    /**
     * The per-option methods fire immediately on each tap. onSettingChangeListener fires once on
     * dismissal, and only if something was tapped. onLanguageChange has an empty default body, so
     * implementers may skip it. It receives 1 for tvEn and 0 for tvCn.
     */
    interface OnSettingChange {
        fun onSettingChangeListener()
        fun onSpeedChange(speed: Float)
        fun onDifficultyChange(diff: Int)
        fun onLoopCountChange(loop: Int)
        fun onLanguageChange(en: Int) {}
    }


}
