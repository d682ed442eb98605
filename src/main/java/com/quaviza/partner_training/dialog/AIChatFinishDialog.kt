/*
 * Shows a dialog at the end of an AI chat session, centred and 80% of the screen wide, whose
 * buttons depend on how many times the user spoke. Below six turns, a tip is shown, tvBuy is
 * hidden and tvBuy2 calls funcFinish. From six turns on, tvBuy calls funcFinish and tvBuy2 is
 * relabelled "查看报告" and calls funcReport. ivClose and tvContinue only dismiss, and all of this is
 * wired in onCreate.
 */
package com.quaviza.partner_training.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.isVisible

import com.quaviza.utils.toPx
import com.velviria.databinding.DialogAiChatFinishBinding

class AIChatFinishDialog(
    private val context: Context,
    private val userSpeakCount: Int,
    private val funcFinish: () -> Unit,
    private val funcReport: () -> Unit,
) : Dialog(context) {

    private lateinit var binding: DialogAiChatFinishBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogAiChatFinishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            // The transparent window background lets the layout's own rounded shape show instead
            // of the default dialog frame.
            it.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            // 获取屏幕宽度
            val width = Resources.getSystem().displayMetrics.widthPixels

            // 计算Dialog的宽度（屏幕宽度的80%）
            val dialogWidth = (width * 0.8).toInt()

            // 设置Dialog的宽度
            it.attributes.width = dialogWidth
            // Width comes from system display metrics, so a 1080 px wide screen gives an 864 px
            // dialog, with height wrapping the content.
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // 设置Dialog居中显示
            it.setGravity(Gravity.CENTER)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvContinue.setOnClickListener {
            dismiss()
        }
        // With 5 turns the tip branch runs; with exactly 6 or more the report branch runs.
        if (userSpeakCount < 6) {
            binding.tvTip.isVisible = true
            binding.tvBuy.isVisible = false
            binding.spacer.isVisible = false
            // In this branch, tvBuy2 keeps its layout text and takes tvBuy's usual role of
            // finishing the session.
            binding.tvBuy2.setOnClickListener {
                funcFinish.invoke()
                dismiss()
            }
        } else {
            binding.tvBuy.isVisible = true
            binding.spacer.isVisible = true
            binding.tvTip.isVisible = false
            binding.tvBuy2.text = "查看报告"
            binding.tvBuy.setOnClickListener {
                funcFinish.invoke()
                dismiss()
            }
            binding.tvBuy2.setOnClickListener {
                funcReport.invoke()
                dismiss()
            }
        }
        // The outlined style is applied in both branches, including when tvBuy is hidden: all four
        // corners are rounded by 12, with a 1-unit blue stroke and no fill.
        binding.tvBuy.background = GradientDrawable().apply {
            cornerRadii =
                floatArrayOf(
                    12.toPx().toFloat(), 12.toPx().toFloat(),
                    12.toPx().toFloat(), 12.toPx().toFloat(),
                    12.toPx().toFloat(), 12.toPx().toFloat(),
                    12.toPx().toFloat(), 12.toPx().toFloat()
                )
            setStroke(1.toPx(), 0xFF0080FF.toInt())
            setColor(Color.TRANSPARENT)
        }
    }
}
