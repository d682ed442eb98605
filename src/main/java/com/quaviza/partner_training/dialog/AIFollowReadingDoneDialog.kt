/*
 * Shows the completion dialog for follow-reading, centred and 80% of the screen wide, on a rounded
 * two-colour gradient window background. tvBuy and tvBuy2 first dismiss the dialog and then call
 * funcFinish or funcReport respectively, while ivClose only dismisses. Everything is wired once in
 * onCreate.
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

import com.quaviza.utils.toPx
import com.velviria.databinding.DialogAiFollowReadingDoneBinding

class AIFollowReadingDoneDialog(
    private val context: Context,
    private val funcFinish: () -> Unit,
    private val funcReport: () -> Unit,
) : Dialog(context) {

    private lateinit var binding: DialogAiFollowReadingDoneBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogAiFollowReadingDoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            // This transparent background is replaced further down by the gradient drawable, so
            // only the gradient is shown.
            it.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            // 获取屏幕宽度
            val width = Resources.getSystem().displayMetrics.widthPixels

            // 计算Dialog的宽度（屏幕宽度的80%）
            val dialogWidth = (width * 0.8).toInt()

            // 设置Dialog的宽度
            it.attributes.width = dialogWidth
            // Width uses system display metrics, so a 1080 px wide screen gives an 864 px dialog,
            // with height wrapping the content.
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // 设置Dialog居中显示
            it.setGravity(Gravity.CENTER)

            val drawable = GradientDrawable().apply {
                cornerRadii =
                    floatArrayOf(
                        12.toPx().toFloat(), 12.toPx().toFloat(),
                        12.toPx().toFloat(), 12.toPx().toFloat(),
                        12.toPx().toFloat(), 12.toPx().toFloat(),
                        12.toPx().toFloat(), 12.toPx().toFloat()
                    )
                // Two stops run with GradientDrawable's default top-to-bottom orientation, from a
                // pale yellow-green to a light blue.
                colors = intArrayOf(0xFFFAFFF1.toInt(), 0xFFD9F3FB.toInt())
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }
            it.setBackgroundDrawable(drawable)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvBuy.setOnClickListener {
            // Here dismiss runs before the callback, the reverse of the order in
            // AIChatFinishDialog.
            dismiss()
            funcFinish.invoke()
        }
        binding.tvBuy2.setOnClickListener {
            dismiss()
            funcReport.invoke()
        }
    }
}
