/*
 * A dialog pinned to the bottom of the screen lets the user pick four dictation settings stored in
 * the shared DictationConfigManager.Instance: sentence repeat count, play speed, cut mode and cut
 * interval. For each group, the dialog first checks the radio button whose constant equals the
 * stored value. It then attaches one click listener to every child of that group's container. The
 * listener writes the matching constant back to the manager at once, so there is no confirm or
 * cancel step. It then sets the checked state of every child itself, so only the clicked button
 * stays selected.
 */
package com.quaviza.activity.paper.dictation.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.children
import com.quaviza.activity.paper.dictation.DictationConfigManager
import com.velviria.databinding.DialogDictationSettingBinding

/**
 * The Context goes straight to Dialog, and all view setup happens in onCreate, so the views exist
 * only once the dialog has been shown.
 */
class DictationSettingDialog(c: Context) : Dialog(c) {
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogDictationSettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDictationSettingBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // The window fills the screen width, takes the height of its content and sits on the
        // bottom edge. ColorDrawable() with no colour is transparent, so it replaces the default
        // dialog background.
        window?.apply {
            this.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.attributes.gravity = Gravity.BOTTOM
            setBackgroundDrawable(ColorDrawable())
        }
        // Closing only dismisses, because each choice has already been saved when it was clicked.
        binding.ivClose.setOnClickListener { dismiss() }
        with(DictationConfigManager.Instance) {
            // If the stored count equals none of the six constants, no repeat button is checked
            // when the dialog opens.
            when (this.recycleCount) {
                DictationConfigManager.SentenceRecycleCount.NO_RECYCLE.count -> binding.rbRecycle0.isChecked =
                    true

                DictationConfigManager.SentenceRecycleCount.COUNT1.count -> binding.rbRecycle1.isChecked =
                    true

                DictationConfigManager.SentenceRecycleCount.COUNT2.count -> binding.rbRecycle2.isChecked =
                    true

                DictationConfigManager.SentenceRecycleCount.COUNT3.count -> binding.rbRecycle3.isChecked =
                    true

                DictationConfigManager.SentenceRecycleCount.COUNT4.count -> binding.rbRecycle4.isChecked =
                    true

                DictationConfigManager.SentenceRecycleCount.INFINITE.count -> binding.rbInfinite.isChecked =
                    true
            }
        }
        // The cast means every child of binding.recycle must be a RadioButton; any other child
        // would throw ClassCastException when clicked.
        val callback = View.OnClickListener {
            val clickedButton = it as RadioButton

            with(DictationConfigManager.Instance) {
                when (clickedButton) {
                    binding.rbRecycle0 -> this.recycleCount = DictationConfigManager.SentenceRecycleCount.NO_RECYCLE.count
                    binding.rbRecycle1 -> this.recycleCount = DictationConfigManager.SentenceRecycleCount.COUNT1.count
                    binding.rbRecycle2 -> this.recycleCount = DictationConfigManager.SentenceRecycleCount.COUNT2.count
                    binding.rbRecycle3 -> this.recycleCount = DictationConfigManager.SentenceRecycleCount.COUNT3.count
                    binding.rbRecycle4 -> this.recycleCount = DictationConfigManager.SentenceRecycleCount.COUNT4.count
                    binding.rbInfinite -> this.recycleCount = DictationConfigManager.SentenceRecycleCount.INFINITE.count
                }
            }

            // Every child except the clicked one is unchecked. For example, clicking rbRecycle2
            // while rbRecycle0 is checked leaves only rbRecycle2 checked.
            for (view in binding.recycle.children) {
                (view as RadioButton).isChecked = view == it
            }

        }

        // The same listener goes on every child. A child that matches no branch above would still
        // become the only checked button, but recycleCount would not change.
        for (view in binding.recycle.children) {
            view.setOnClickListener(callback)
        }
        with(DictationConfigManager.Instance) {
            // Play speed is matched by equality against six speed constants. A stored value
            // outside them leaves the speed group unchecked.
            when (this.playSpeed) {
                DictationConfigManager.SentencePlaySpeed.SPEED05.speed -> binding.rbSpeed0.isChecked =
                    true

                DictationConfigManager.SentencePlaySpeed.SPEED08.speed -> binding.rbSpeed1.isChecked =
                    true

                DictationConfigManager.SentencePlaySpeed.SPEED10.speed -> binding.rbSpeed2.isChecked =
                    true

                DictationConfigManager.SentencePlaySpeed.SPEED12.speed -> binding.rbSpeed3.isChecked =
                    true

                DictationConfigManager.SentencePlaySpeed.SPEED15.speed -> binding.rbSpeed4.isChecked =
                    true

                DictationConfigManager.SentencePlaySpeed.SPEED20.speed -> binding.rbSpeed5.isChecked =
                    true
            }
        }
        // This listener works like the repeat-count one, but for binding.speed: it stores the
        // speed constant for the clicked button, then keeps only that button checked.
        val callback2 = View.OnClickListener {
            val clickedButton = it as RadioButton

            with(DictationConfigManager.Instance) {
                when (clickedButton) {
                    binding.rbSpeed0 -> this.playSpeed = DictationConfigManager.SentencePlaySpeed.SPEED05.speed
                    binding.rbSpeed1 -> this.playSpeed = DictationConfigManager.SentencePlaySpeed.SPEED08.speed
                    binding.rbSpeed2 -> this.playSpeed = DictationConfigManager.SentencePlaySpeed.SPEED10.speed
                    binding.rbSpeed3 -> this.playSpeed = DictationConfigManager.SentencePlaySpeed.SPEED12.speed
                    binding.rbSpeed4 -> this.playSpeed = DictationConfigManager.SentencePlaySpeed.SPEED15.speed
                    binding.rbSpeed5 -> this.playSpeed = DictationConfigManager.SentencePlaySpeed.SPEED20.speed
                }
            }

            for (view in binding.speed.children) {
                (view as RadioButton).isChecked = view == it
            }

        }

        for (view in binding.speed.children) {
            view.setOnClickListener(callback2)
        }
        with(DictationConfigManager.Instance) {
            // There are only two cut modes: rbToggle0 stands for MANUAL and rbToggle1 for AUTO.
            when (this.cutMode) {
                DictationConfigManager.SentenceCutMode.MANUAL.mode -> binding.rbToggle0.isChecked =
                    true
                DictationConfigManager.SentenceCutMode.AUTO.mode -> binding.rbToggle1.isChecked =
                    true
            }
        }
        val callback3 = View.OnClickListener {
            val clickedButton = it as RadioButton

            with(DictationConfigManager.Instance) {
                when (clickedButton) {
                    binding.rbToggle0 -> this.cutMode = DictationConfigManager.SentenceCutMode.MANUAL.mode
                    binding.rbToggle1 -> this.cutMode = DictationConfigManager.SentenceCutMode.AUTO.mode
                }
            }

            // Single selection is enforced within binding.toggle only, so this group does not
            // affect the other groups.
            for (view in binding.toggle.children) {
                (view as RadioButton).isChecked = it == view
            }

        }

        for (view in binding.toggle.children) {
            view.setOnClickListener(callback3)
        }
        with(DictationConfigManager.Instance) {
            // The cut interval has three choices and no default; an unmatched stored interval
            // leaves all three unchecked.
            when (this.sentenceCutInterval) {
                DictationConfigManager.SentenceInterval.SEC_5.interval -> binding.rbSec5.isChecked =
                    true
                DictationConfigManager.SentenceInterval.SEC_10.interval -> binding.rbSec10.isChecked =
                    true
                DictationConfigManager.SentenceInterval.SEC_20.interval -> binding.rbSec20.isChecked =
                    true
            }
        }
        val callback4 = View.OnClickListener {
            val clickedButton = it as RadioButton

            with(DictationConfigManager.Instance) {
                when (clickedButton) {
                    binding.rbSec5 -> this.sentenceCutInterval = DictationConfigManager.SentenceInterval.SEC_5.interval
                    binding.rbSec10 -> this.sentenceCutInterval = DictationConfigManager.SentenceInterval.SEC_10.interval
                    binding.rbSec20 -> this.sentenceCutInterval = DictationConfigManager.SentenceInterval.SEC_20.interval
                }
            }

            // Same single-selection rule, applied to the interval container.
            for (view in binding.interval.children) {
                (view as RadioButton).isChecked = it == view
            }

        }

        // Each group's listener changes only its own container and its own manager property, so
        // the four groups stay independent.
        for (view in binding.interval.children) {
            view.setOnClickListener(callback4)
        }
    }
}
