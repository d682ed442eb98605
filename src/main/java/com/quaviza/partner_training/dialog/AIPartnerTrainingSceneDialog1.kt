/*
 * Shows a bottom-anchored dialog that previews one AI training scene: its title, the two roles,
 * and a list with the scene's own task as a header row followed by its sub tasks. onCreate sizes
 * and styles the window, wires the buttons and fills InnerSceneAdapter. For users with neither
 * is_changxue nor is_platinum set, it calls getRemainTime, whose network callback writes the
 * remaining-minutes text and may set noTime. The confirm click reads that state later, so what it
 * does depends on whether the callback has already run.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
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
import com.quaviza.utils.toFloatPx
import com.velviria.R
import com.velviria.databinding.DialogAiPartnerTrainingSceneBinding
import kotlin.math.ceil

/**
 * c is used to launch activities, show the platinum dialog and build the layout manager, and scene
 * supplies every text shown and is passed on to the launched screens.
 */
class AIPartnerTrainingSceneDialog1(
    val c: Context,
    private val scene: AITrainingSceneDetail
) : Dialog(c) {

    /**
     * Assigned in onCreate before any listener or the network callback can touch it.
     */
    private lateinit var binding: DialogAiPartnerTrainingSceneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAiPartnerTrainingSceneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val isDarkMode = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK
        val window = window
        if (window != null) {
            // The height is 70% of the full display height, so a 2400 px tall screen gives a 1680
            // px dialog.
            window.attributes.height =
                (Resources.getSystem().displayMetrics.heightPixels * 0.7f).toInt()
            window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(GradientDrawable().apply {
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the top corners are rounded, which suits a sheet sitting at
                // the bottom.
                cornerRadii =
                    floatArrayOf(
                        12.toFloatPx(),
                        12.toFloatPx(),
                        12.toFloatPx(),
                        12.toFloatPx(),
                        0f,
                        0f,
                        0f,
                        0f
                    )
                // In dark mode both gradient stops are equal, so the gradient renders as a flat
                // colour.
                colors =
                    intArrayOf(
                        if (isDarkMode) -15658735 else -984074,
                        if (isDarkMode) -15658735 else -1641729
                    )
                gradientType = GradientDrawable.LINEAR_GRADIENT
            })

        }
        binding.ivBack.setOnClickListener {
            dismiss()
        }

        binding.tvBuyVip.setOnClickListener {
            VipHomeAct.launch(c, 2)
            dismiss()
        }
        val skinColor: Int = BaseApplication.getThemeColor(R.color.blue_neutral)
        binding.tvConfirm.background = GradientDrawable().apply {
            cornerRadii =
                floatArrayOf(
                    12.toFloatPx(),
                    12.toFloatPx(),
                    12.toFloatPx(),
                    12.toFloatPx(),
                    12.toFloatPx(),
                    12.toFloatPx(),
                    12.toFloatPx(),
                    12.toFloatPx()
                )
            setColor(skinColor)
        }

        binding.tvConfirm.setOnClickListener {

            // The dialog is dismissed before the checks, so it closes whichever branch follows.
            dismiss()
            // noTime is only set on the member path of getRemainTime, while the non-member path
            // writes the used-up message instead, so matching the text covers that case. If the
            // request has not returned yet, neither check blocks.
            if (noTime || binding.tvTimeDuration.text.toString() == "您的对话时长已用尽") {
                ToastUtils.showLongToast("您的对话时长已用尽")
                return@setOnClickListener
            }
            // A scene flagged vip == 1 needs is_platinum, regardless of any remaining time.
            if (scene.vip == 1 && BaseApplication.getInstance().is_platinum == 0) {
                AIServiceNeedPlatinumVipDialog(c).show()
                return@setOnClickListener
            }
            AIPartnerTrainingDetailAct.launch(c, scene)
        }
        binding.tvSentence.background = GradientDrawable().apply {
            cornerRadii =
                floatArrayOf(
                    12.toFloatPx(),
                    12.toFloatPx(),
                    12.toFloatPx(),
                    12.toFloatPx(),
                    12.toFloatPx(),
                    12.toFloatPx(),
                    12.toFloatPx(),
                    12.toFloatPx()
                )
            setColor(0x1F0080FF)
        }
        binding.tvSentence.setOnClickListener {
            dismiss()
            AIPartnerTrainingHighFrequencySentenceAct.launch(c, scene)
        }

        // The high-frequency sentence button appears only when scene.sentence is exactly 1.
        binding.tvSentence.visibility = if (scene.sentence == 1) View.VISIBLE else View.GONE
        binding.tvTitle.text = scene.title_cn
        binding.recyclerView.layoutManager = LinearLayoutManager(c)
        binding.roleCard.visibility = View.VISIBLE
        binding.tvBotRole.text = scene.bot_role_cn
        binding.tvUserRole.text = scene.user_role_cn
        val adapter = InnerSceneAdapter()
        binding.recyclerView.adapter = adapter
        val list = mutableListOf<SubTask>()
        // This header row comes from the scene-level task and sits at position 0, where the
        // adapter hides its English line.
        list.add(SubTask("话题场景", scene.task_cn, scene.task_en))
        // Writes into the scene's own first sub task; nothing is labelled when sub_tasks is empty.
        // The label then shows above the first real task, while the header row carries its own
        // aim.
        scene.sub_tasks.firstOrNull()?.aim = "我的任务"
        // The final list order is the header row first, then the scene's sub tasks in their given
        // order.
        list.addAll(scene.sub_tasks)
        adapter.bindData(true, list)
        // Either flag above zero hides both the buy link and the time text, and no time request is
        // sent.
        if (BaseApplication.getInstance().is_changxue > 0 || BaseApplication.getInstance().is_platinum > 0) {
            //畅学或白金会员
            binding.tvBuyVip.visibility = View.GONE
            binding.tvTimeDuration.visibility = View.GONE
        } else {
            //非畅学或白金会员，显示剩余时长
            binding.tvBuyVip.visibility = View.VISIBLE
            binding.tvTimeDuration.visibility = View.VISIBLE
            binding.tvBuyVip.text = "开通白金VIP畅聊 >"
            getRemainTime()
        }
    }

    /**
     * Stays false until the member branch of the callback finds no time left.
     */
    private var noTime = false
    private fun getRemainTime() {
        // Only onSuccess is overridden, so a failed request leaves the time text and noTime as
        // they were.
        JVolleyUtils.getInstance().send("keke_ai_gettraincustomertime", object :
            RequestCallBack<JsonElement>() {

            override fun onSuccess(info: ResponseInfo<JsonElement>) {
                val resultJsonObject: JsonObject = info.result.asJsonObject
                resultJsonObject.get("total_time").asInt
                val usedTime: Int = resultJsonObject.get("used_time").asInt

                val commonTime: Int = resultJsonObject.get("common_time").asInt
                val memberTime: Int = resultJsonObject.get("member_time").asInt
                // For a vip scene the time figures are ignored: the time text is hidden and only
                // the buy text changes.
                if (scene.vip == 1) {
                    //Platinum Vip
                    binding.tvTimeDuration.visibility = View.GONE
                    binding.tvBuyVip.text = "开通白金会员 解锁全部对话场景"
                } else {
                    if (BaseApplication.getInstance().isVip != 0) {
                        // Worked example: member_time 1800 and used_time 1230 leave 570 s, and 570
                        // / 60 = 9.5 rounds up to 10 minutes. A zero or negative remainder sets
                        // noTime.
                        val memberRemain = memberTime - usedTime
                        noTime = memberRemain <= 0
                        binding.tvTimeDuration.text =
                            "您还有${ceil((memberRemain / 60f)).toInt()}分钟AI对话时长"
                    } else {
                        // Non-member users are measured against common_time. The used-up text
                        // written here is the string the confirm click compares against.
                        if (usedTime >= commonTime) {

                            binding.tvTimeDuration.text = "您的对话时长已用尽"
                            binding.tvTimeDuration.setTextColor(BaseApplication.getThemeColor(R.color.orange_neutral))
                        } else {
                            binding.tvTimeDuration.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))

                            // For example, common_time 600 and used_time 61 give 539 s, and 8.98
                            // rounds up to 9 minutes.
                            binding.tvTimeDuration.text =
                                "您还有${ceil(((commonTime - usedTime) / 60f)).toInt()}分钟AI对话时长"
                        }
                    }
                }
            }
        })
    }


    /**
     * Every row uses the same layout and shows the aim label, the Chinese name and the English
     * name of one SubTask.
     */
    inner class InnerSceneAdapter : BaseArrayRecyclerAdapter<SubTask>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_ai_partner_training_scene1
        }

        override fun onBindHolder(
            holder: BaseRecyclerAdapter.ViewHolder,
            t: SubTask,
            position: Int
        ) {
            val tvAim: TextView = holder.obtainView(R.id.tvAim)
            val tvName: TextView = holder.obtainView(R.id.tvName)
            val tvName2: TextView = holder.obtainView(R.id.tvName2)
            tvAim.text = t.aim
            tvName.text = t.cn
            tvName2.text = t.en
            // The label row is hidden when aim is null or empty, so only rows that were given an
            // aim show one.
            if (TextUtils.isEmpty(t.aim)) {
                tvAim.visibility = View.GONE
            } else {
                tvAim.visibility = View.VISIBLE
            }
            // Position 0 is always the scene-level header row built in onCreate, and only that row
            // hides its English line.
            tvName2.visibility = if (position != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

}
