/*
 * Shows a dialog anchored to the bottom of the screen that pages through three views of one
 * training item: pronunciation, grammar and usage fragments. The constructor arguments go straight
 * into the fragments that PointDetailFragmentAdapter creates on the host activity's fragment
 * manager and lifecycle. The adapter is attached in onCreate, removed in onStop and rebuilt in
 * onStart when missing, so the pages are recreated each time the dialog is shown again.
 */
package com.quaviza.partner_training.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.entity.WordEntity
import com.quaviza.oral.utils.OralScore
import com.quaviza.partner_training.fragments.AITrainingGrammarFragment
import com.quaviza.partner_training.fragments.AITrainingPointFragment
import com.quaviza.partner_training.fragments.AITrainingUsageFragment
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.DialogAiPartnerTrainingPointDetailBinding

/**
 * resultEntities and oralScore may be null. grammarInfo and batterResult are passed unchanged to
 * the grammar and usage pages.
 */
class AIPartnerTrainingPointDetailDialog
constructor(
    val c: Context,
    val tid: Int,
    val en: String,
    val myVoice: String,
    val resultEntities: ArrayList<WordEntity>? = null,
    val oralScore: OralScore? = null,
    val grammarInfo: String,
    val batterResult: String
) : Dialog(c) {
    private lateinit var binding: DialogAiPartnerTrainingPointDetailBinding
    val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAiPartnerTrainingPointDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val innerBackgroundColor =
            BaseApplication.getThemeColor(R.color.skin_background_inner)


        val window: Window? = window
        if (window != null) {
            // 设置窗口的宽度和高度
            val layoutParams: WindowManager.LayoutParams = window.attributes
            // Uses the whole display height, not the parent's. For example, a 2400-pixel-tall
            // screen gives a dialog 1680 pixels high.
            layoutParams.height = (Resources.getSystem().displayMetrics.heightPixels * 0.7f).toInt() // 高度为屏幕高度的70%
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度为屏幕宽度
            // 设置 Dialog 显示的位置在屏幕底部
            window.setGravity(Gravity.BOTTOM)

            // 创建一个渐变背景
            val gradientDrawable = GradientDrawable().apply {
                // Only the two top corners are rounded, since the dialog sits on the bottom edge.
                cornerRadii = floatArrayOf(
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    12.toPx().toFloat(),
                    0f,
                    0f,
                    0f,
                    0f
                ) // 圆角

                // 设置颜色渐变，定义渐变的起始颜色和结束颜色
                setColors(
                    intArrayOf(
                        if (night) -0xeeeeef else innerBackgroundColor,    // 渐变色 1
                        if (night) -0xeeeeef else innerBackgroundColor
                    ) // 渐变色 2
                )
                // Both colour stops are the same, so the linear gradient paints a solid fill: the
                // dark value at night and the theme's inner background by day.
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }
            // 设置窗口背景为渐变效果
            window.setBackgroundDrawable(gradientDrawable)
        }

        binding.ivBack.setOnClickListener {
            dismiss()
        }


        val pointDetailFragmentAdapter = PointDetailFragmentAdapter()
        binding.viewPager2.adapter = pointDetailFragmentAdapter
        val indicator = binding.indicator
        // The labels are in page order, matching positions 0, 1 and 2 in createFragment.
        indicator.setViewPager(binding.viewPager2, arrayListOf("发音", "语法", "用法"))
    }

    override fun onStart() {
        super.onStart()
        // Handles a dialog shown again after onStop cleared the adapter. On the first start
        // onCreate has already set one, so nothing is replaced.
        if (binding.viewPager2.adapter == null) {
            binding.viewPager2.adapter = PointDetailFragmentAdapter()
        }
    }

    override fun onStop() {
        super.onStop()
        // Detaching the adapter recycles the pages and removes their fragments from the activity.
        binding.viewPager2.adapter = null
    }

    // The dialog's context must be a BaseActivity, because the pages belong to that activity's
    // FragmentManager rather than to the dialog.
    inner class PointDetailFragmentAdapter :
        FragmentStateAdapter(
            (c as BaseActivity).supportFragmentManager,
            (c as BaseActivity).lifecycle
        ) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> AITrainingPointFragment.newInstance(tid, myVoice, en, resultEntities, oralScore)
                // The grammar page gets oralScore's point, or 0 when there is no score or no
                // point. Any position past 1 yields the usage page, and getItemCount limits
                // positions to 0 through 2.
                1 -> AITrainingGrammarFragment.newInstance(en, grammarInfo, oralScore?.point?:0, resultEntities)
                else -> AITrainingUsageFragment.newInstance(en, batterResult, resultEntities)
            }
        }

        override fun getItemCount(): Int {
            return 3
        }
    }

}
