/*
 * Shows a bottom sheet for one AI partner-training scene: its title, the bot and user roles, and a
 * list whose first row is the scene topic followed by the scene's sub tasks. onCreate builds the
 * window, buttons and list from the passed scene, then calls getRemainTime, whose server reply
 * fills in the remaining-time text later. The confirm button reads that text back, so the "time
 * used up" label written by getRemainTime is what blocks starting a session.
 */
package com.quaviza.partner_training.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager

import com.quaviza.BaseApplication
import com.quaviza.activity.VipHomeAct
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.partner_training.AIPartnerTrainingDetailAct
import com.quaviza.partner_training.AIPartnerTrainingHighFrequencySentenceAct
import com.quaviza.partner_training.entity.AITrainingSceneDetail
import com.quaviza.partner_training.entity.SubTask
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.ToastUtils
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.DialogAiPartnerTrainingSceneBinding

import com.google.gson.JsonElement

import kotlin.math.ceil

/**
 * The scene is read on every click and is also changed here, because the first sub task's aim is
 * overwritten in onCreate.
 */
class AIPartnerTrainingSceneDialog(val c: Context, private val scene: AITrainingSceneDetail) : Dialog(c) {
    private lateinit var binding: DialogAiPartnerTrainingSceneBinding
    private var noTime = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAiPartnerTrainingSceneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val isDark = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK
        // 设置Dialog位置和大小
        window?.apply {
            // Resources.getSystem() gives the whole device display height, not the activity's
            // height. For example, 2400 px gives a sheet height of 1680 px.
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // 设置弹框高度为屏幕高度的70%
            attributes.height = (screenHeight * 0.7f).toInt()
            // 设置弹框宽度为全宽
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            // 设置弹框在底部
            setGravity(Gravity.BOTTOM)

            val drawable = GradientDrawable().apply {
                val corner = 12.toPx().toFloat()
                // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
                // bottom-left. Only the two top corners are rounded, which fits a sheet pinned to
                // the bottom edge.
                cornerRadii = floatArrayOf(
                    corner, corner, corner,
                    corner, 0f, 0f, 0f, 0f
                )
                // With LINEAR_GRADIENT and the default top-to-bottom orientation, the light theme
                // blends between two colours. In dark mode both stops are equal, so the background
                // is one solid colour.
                colors = intArrayOf(
                    if (isDark) 0xFF111111.toInt() else 0xFFF0FBF6.toInt(),
                    if (isDark) 0xFF111111.toInt() else 0xFFE6F2FF.toInt()
                )
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }
            setBackgroundDrawable(drawable)
        }

        binding.ivBack.setOnClickListener { dismiss() }
        binding.tvBuyVip.setOnClickListener {
            VipHomeAct.launch(c, 2)
            dismiss()
        }
        val skin = BaseApplication.getThemeColor(R.color.blue_neutral)
        binding.tvConfirm.background = GradientDrawable().apply {
            val corners = 12.toPx().toFloat()
            cornerRadii = floatArrayOf(corners, corners, corners, corners, corners, corners, corners, corners)
            setColor(skin)
        }
        binding.tvSentence.background = GradientDrawable().apply {
            val corners = 12.toPx().toFloat()
            cornerRadii = floatArrayOf(corners, corners, corners, corners, corners, corners, corners, corners)
            setColor(0x1F0080FF)
        }

        binding.tvSentence.setOnClickListener {
            dismiss()
            AIPartnerTrainingHighFrequencySentenceAct.launch(c, scene)
        }

        // The dialog closes first in every branch, so the platinum dialog or the new activity
        // opens over the screen underneath.
        binding.tvConfirm.setOnClickListener {
            dismiss()
            // Until getRemainTime's reply arrives, the label holds its layout text, so confirm
            // goes ahead. When the label is hidden for platinum or changxue users, its text is
            // never set to the used-up message, so confirm also goes ahead.
            if (!noTime && binding.tvTimeDuration.text.toString() != "您的对话时长已用尽") {
                // A scene with vip == 1 needs platinum. Other users get the upgrade dialog instead
                // of the training screen.
                if (scene.vip == 1 && BaseApplication.getInstance().is_platinum == 0) {
                    val dialog = AIServiceNeedPlatinumVipDialog(c)
                    dialog.show()
                } else {
                    AIPartnerTrainingDetailAct.launch(c, scene)
                }
            } else {
                ToastUtils.showLongToast("您的对话时长已用尽")
            }
        }
        binding.tvSentence.visibility = if (scene.sentence == 1) View.VISIBLE else View.GONE
        binding.tvTitle.text = scene.title_cn
        binding.recyclerView.layoutManager = LinearLayoutManager(c)
        // 显示任务对话卡片
        binding.roleCard.visibility = View.VISIBLE

        binding.tvBotRole.text = scene.bot_role_cn
        binding.tvUserRole.text = scene.user_role_cn

        val adapter = InnerSceneAdapter()
        binding.recyclerView.adapter = adapter
        val infos: MutableList<SubTask> = ArrayList()
        // This synthetic row sits at position 0, where the adapter hides the English line, so only
        // its Chinese text is shown.
        infos.add(SubTask("话题场景", scene.task_cn, scene.task_en))
        // Nothing is labelled when sub_tasks is empty. This
        // also writes the "my task" label into the caller's scene object.
        scene.sub_tasks.firstOrNull()?.aim = "我的任务"
        infos.addAll(scene.sub_tasks)
        // The list is bound once here. The scene row always comes first, followed by the sub tasks
        // in their given order.
        adapter.bindData(true, infos)

        getRemainTime()
    }

    private fun getRemainTime() {
        JVolleyUtils.getInstance().send("keke_ai_gettraincustomertime", object : RequestCallBack<JsonElement?>() {
            override fun onSuccess(result: ResponseInfo<JsonElement?>) {
                val data = result.result!!.asJsonObject
                data["total_time"].asInt
                val usedTime = data["used_time"].asInt
                val commonTime = data["common_time"].asInt
                val memberTime = data["member_time"].asInt
                val isPlatinum = BaseApplication.getInstance().is_platinum
                // The buy button and the time label are only shown when the user is neither
                // platinum nor changxue. Ordinary VIPs are measured against member_time, and
                // everyone else against common_time.
                if (isPlatinum == 0 && BaseApplication.getInstance().is_changxue == 0) {
                    binding.tvBuyVip.visibility = View.VISIBLE
                    binding.tvBuyVip.text = " 开通白金VIP畅聊 >"
                    if (BaseApplication.getInstance().isVip != 0) {
                        // Reaching the limit exactly counts as used up. The resulting label text
                        // is the same string the confirm handler compares against.
                        if (usedTime >= memberTime) {
                            binding.tvTimeDuration.text = "您的对话时长已用尽"
                            binding.tvTimeDuration.setTextColor(BaseApplication.getThemeColor(R.color.orange_neutral))
                        } else {
                            binding.tvTimeDuration.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
                            // Seconds are rounded up to whole minutes. For example, member_time
                            // 600 and used_time 130 leave 470 s; 470 / 60 = 7.83, which is shown
                            // as 8 minutes. Even 1 s left shows as 1 minute.
                            binding.tvTimeDuration.text = "您还有" + ceil(((memberTime - usedTime) / 60f).toDouble()).toFloat()
                                .toInt() + "分钟AI对话时长"
                        }
                    } else {
                        if (usedTime >= commonTime) {
                            binding.tvTimeDuration.text = "您的对话时长已用尽"
                            binding.tvTimeDuration.setTextColor(BaseApplication.getThemeColor(R.color.orange_neutral))
                        } else {
                            binding.tvTimeDuration.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
                            binding.tvTimeDuration.text = "您还有" + ceil(((commonTime - usedTime) / 60f).toDouble()).toFloat()
                                .toInt() + "分钟AI对话时长"
                        }
                    }
                } else {
                    // Hiding the label leaves its text unchanged, so the confirm check passes for
                    // these users.
                    binding.tvBuyVip.visibility = View.GONE
                    binding.tvTimeDuration.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Every row uses the same item layout. Visibility of the aim label and the English line is
     * decided per item in onBindHolder.
     */
    inner class InnerSceneAdapter : BaseArrayRecyclerAdapter<SubTask>() {
        @LayoutRes
        override fun bindView(viewType: Int): Int {
            return R.layout.item_ai_partner_training_scene1
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: SubTask?, position: Int) {
            val tvAim = holder.obtainView(R.id.tvAim) as TextView
            val tvName = holder.obtainView(R.id.tvName) as TextView
            val tvName2 = holder.obtainView(R.id.tvName2) as TextView?
            tvAim.text = item!!.aim
            tvName.text = item.cn
            tvName2!!.text = item.en
            // The aim label is removed when aim is null or empty. In the list built by onCreate,
            // the scene row and sub tasks without an aim show no label.
            if (TextUtils.isEmpty(item.aim)) {
                tvAim.visibility = View.GONE
            } else {
                tvAim.visibility = View.VISIBLE
            }
            // Visibility is set on every bind in both directions, so a recycled holder does not
            // keep the state from an earlier position.
            tvName2.visibility = if (position == 0) View.GONE else View.VISIBLE
        }
    }
}
