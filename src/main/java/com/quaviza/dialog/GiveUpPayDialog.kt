/*
 * Shows a centred dialog with a title built from `product` and three image-and-text rows whose
 * content is picked by `type`. All content is bound once in onCreate, so `type` and `product` must
 * be set before the dialog is first shown. The cancel button dismisses the dialog and then reports
 * through `onOkClickListener.onCancel()`. The OK button only dismisses and never calls the
 * listener.
 */
package com.quaviza.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.quaviza.BaseApplication
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.DialogGiveUpPayBinding
import kotlin.math.min

/**
 * 放弃支付提醒弹框
 * type 0 听力 1 阅读 2 专业课
 */
class GiveUpPayDialog(val c: Context, val type: Int, // 0 听力 1 阅读 2 专业课
                      val product: String, private val onOkClickListener: OnOkClickListener
) : Dialog(c) {
    /**
     * Assigned in onCreate, so the binding can only be touched after the dialog has been created.
     */
    private lateinit var binding: DialogGiveUpPayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogGiveUpPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            // The width uses the shorter screen side, so it stays the same in portrait and
            // landscape. For example, a 1080x2340 screen gives 1080 - toPx(48).
            it.attributes.width =
                min(Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels) - toPx(48)
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The theme color is passed with the full title and the part that runs from the fixed
        // prefix through `product` to SpannableUtils.setMatchTextColor.
        val themeColor = BaseApplication.getThemeColor(R.color.blue_neutral)
        binding.tvTitle.text = SpannableUtils.setMatchTextColor("开通可可英语${product} 即可获得", "可可英语$product", themeColor)
        // Only types 0, 1 and 2 fill the rows; any other value leaves the layout's own images and
        // texts.
        if (type == 0) {
            binding.iv1.setImageResource(R.drawable.ic_give_up_pay1)
            binding.tv11.text = "9000+视频片段英语精听"
            binding.tv12.text = "影视、新闻、演讲等6大主题"
            binding.iv2.setImageResource(R.drawable.ic_give_up_pay2)
            binding.tv21.text = "历年考试听力真题"
            binding.tv22.text = "从小学到大学 各阶段英语考试听力题目"
            binding.iv3.setImageResource(R.drawable.ic_give_up_pay3)
            binding.tv31.text = "背单词真题短语、词根词缀记忆法"
            binding.tv32.text = "更简单、更精准匹配到考试真题短语"
        } else if (type == 1) {
            binding.iv1.setImageResource(R.drawable.ic_give_up_pay9)
            binding.tv11.text = "读外刊练阅读"
            binding.tv12.text = "高校名师带你全面提升阅读能力"
            binding.iv2.setImageResource(R.drawable.ic_give_up_pay4)
            binding.tv21.text = "听名著品经典"
            binding.tv22.text = "精选国外原版名著，感受文化魅力"
            binding.iv3.setImageResource(R.drawable.ic_give_up_pay5)
            binding.tv31.text = "美剧口语、日常口语"
            binding.tv32.text = "主播带你从浅入深学习日常点滴"
        } else if (type == 2) {
            binding.iv3.setImageResource(R.drawable.ic_give_up_pay6)
            binding.tv11.text = "APP内所有精品课畅学无阻"
            binding.tv12.text = "200多套精讲课程免费学"
            binding.iv1.setImageResource(R.drawable.ic_give_up_pay7)
            binding.tv21.text = "享受白金+普通所有会员权益"
            binding.tv22.text = "站内除晨读训练营所有权益均可享受"
            binding.iv2.setImageResource(R.drawable.ic_give_up_pay8)
            binding.tv31.text = "专业助手为您服务"
            binding.tv32.text = "添加小助手全方位为您解决学习疑问"
        }
        // The dialog is dismissed before onCancel runs, so the listener sees it already closed.
        binding.ivCancel.setOnClickListener {
            dismiss()
            onOkClickListener.onCancel()
        }
        // No listener call here, so the caller only learns about the cancel path.
        binding.ivOk.setOnClickListener {
            dismiss()
        }
    }


    interface OnOkClickListener {
        fun onCancel()
    }
}
