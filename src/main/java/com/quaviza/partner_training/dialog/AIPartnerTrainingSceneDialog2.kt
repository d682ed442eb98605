/*
 * Shows a scene's details in a sheet anchored to the bottom of the screen. The sheet lists the
 * scene's main task and its sub-tasks, and has buttons to start the conversation, open the
 * high-frequency sentences, or buy VIP. onCreate styles the window, wires the buttons and fills
 * the list. For users whose is_changxue and is_platinum are both zero, it also requests the
 * remaining conversation time. That request's callback sets noTime or the time text, and the
 * confirm button reads both before it opens the detail activity.
 */
package com.quaviza.partner_training.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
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
 * The scene passed in is handed on to both activities this dialog can launch, and c is the context
 * used to launch them.
 */
class AIPartnerTrainingSceneDialog2(val c:Context, private val scene: AITrainingSceneDetail) :Dialog(c) {
    private lateinit var binding: DialogAiPartnerTrainingSceneBinding
    /**
     * Only the VIP branch of getRemainTime sets this, when the member time left is zero or less;
     * the free branch signals the same state through the hint text instead.
     */
    private var noTime: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAiPartnerTrainingSceneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val isDark = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK
        val window = this.window
        if (window != null) {
            // The height comes from the system display metrics, not this dialog's context: on a
            // 2000px-high screen the sheet is 1900px high.
            window.attributes.height = (Resources.getSystem().displayMetrics.heightPixels * 0.95f).toInt()
            window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.setGravity(Gravity.BOTTOM)
            val gradientDrawable = GradientDrawable()
            // The radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so only the top corners are rounded, to match the bottom gravity.
            gradientDrawable.cornerRadii = floatArrayOf(
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                0f,
                0f,
                0f,
                0f
            )
            // In dark mode both gradient stops are the same color, so the background is flat.
            gradientDrawable.colors = intArrayOf(
                if (isDark) 0xFF111111.toInt() else 0xFFF0FBF6.toInt(),
                if (isDark) 0xFF111111.toInt() else 0xFFE6F2FF.toInt(),
            )
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            window.setBackgroundDrawable(gradientDrawable)
        }
        binding.ivBack.setOnClickListener {
            dismiss()
        }
        binding.tvBuyVip.setOnClickListener {
            VipHomeAct.launch(c,1)
            dismiss()
        }
        val color = BaseApplication.getThemeColor(R.color.blue_neutral)
        // This button gets a fully rounded background in the theme's blue_neutral color.
        binding.tvConfirm.background = GradientDrawable().apply {
            cornerRadii = floatArrayOf(
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat()
            )
            colors = intArrayOf(color, color)
            gradientType = GradientDrawable.RECTANGLE
        }
        // The dialog closes first, so it is dismissed on every path, including the toast and the
        // platinum prompt.
        binding.tvConfirm.setOnClickListener {
            dismiss()
            // The text comparison catches the free-user case, where getRemainTime writes this
            // exact message but leaves noTime false.
            if(noTime || binding.tvTimeDuration.text.toString() =="您的对话时长已用尽") ToastUtils.showLongToast( "您的对话时长已用尽") else {
                // A scene with vip equal to 1 needs a nonzero is_platinum; otherwise the platinum
                // prompt is shown and the detail activity is not launched.
                if (scene.vip == 1 && BaseApplication.getInstance().is_platinum == 0) {
                    AIServiceNeedPlatinumVipDialog(c).show()
                    return@setOnClickListener
                }
                AIPartnerTrainingDetailAct.launch(c, scene)
            }
        }
        binding.tvSentence.background = GradientDrawable().apply {
            cornerRadii = floatArrayOf(
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat()
            )
            setColor(0x1F0080FF)
        }
        binding.tvSentence.setOnClickListener {
            dismiss()
            AIPartnerTrainingHighFrequencySentenceAct.launch(c, scene)
        }
        // The sentence button is shown only when the scene's sentence flag is exactly 1.
        binding.tvSentence.visibility = if (scene.sentence == 1) View.VISIBLE else View.GONE
        binding.tvTitle.text = scene.title_cn
        binding.recyclerView.layoutManager = LinearLayoutManager(c)
        val adapter = InnerSceneAdapter()
        binding.recyclerView.adapter = adapter
        val list = mutableListOf<SubTask>()
        // The first row is built from the scene's own task fields rather than from sub_tasks, and
        // it is labelled Part 2.
        list.add(SubTask("Part 2任务", scene.task_cn, scene.task_en))
        // Nothing is labelled when sub_tasks is empty. It relabels the first
        // sub-task object in place, so the scene later passed to the detail activity carries the
        // label too.
        scene.sub_tasks.firstOrNull()?.aim = "Part 3任务"
        list.addAll(scene.sub_tasks)
        adapter.bindData(true, list)
        // A member with either flag above zero gets no time request, so noTime stays false and
        // only the vip check in the confirm handler can block them.
        if (BaseApplication.getInstance().is_changxue > 0 || BaseApplication.getInstance().is_platinum > 0) {
            binding.tvBuyVip.visibility = View.GONE
            binding.tvTimeDuration.visibility = View.GONE
        } else {
            binding.tvBuyVip.visibility = View.VISIBLE
            binding.tvTimeDuration.visibility = View.VISIBLE
            binding.tvBuyVip.text = "开通白金VIP畅聊 >"
            getRemainTime()
        }
    }

    /**
     * This binds each SubTask to a row showing its aim tag, its Chinese text and its English text.
     */
    inner class InnerSceneAdapter :
        BaseArrayRecyclerAdapter<SubTask>() {
        override fun onBindHolder(
            holder: BaseRecyclerAdapter.ViewHolder,
            item: SubTask,
            position: Int
        ) {
            val tvAim = holder.obtainView(R.id.tvAim) as TextView
            val tvName = holder.obtainView(R.id.tvName) as TextView
            val tvName2 = holder.obtainView(R.id.tvName2) as TextView
            tvAim.text = item.aim
            tvName.text = item.cn
            tvName2.text = item.en
            // A row whose aim is null or empty hides its tag, so the tag appears only on rows that
            // have an aim set, such as the two labelled rows built in onCreate.
            if (TextUtils.isEmpty(item.aim)) {
                tvAim.visibility = View.GONE
            } else {
                tvAim.visibility = View.VISIBLE
            }
            // The tag styling is reapplied on every bind, so recycled rows look the same whichever
            // item they last held.
            tvAim.setTextColor(Color.WHITE)
            tvAim.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            tvAim.setPadding(
                8.toPx(), 4.toPx(),
                8.toPx(), 4.toPx()
            )
            val aimBackground = GradientDrawable()
            // The top-left, top-right and bottom-right corners are rounded 10dp, and the
            // bottom-left corner stays square.
            aimBackground.cornerRadii = floatArrayOf(
                10.toPx().toFloat(),
                10.toPx().toFloat(),
                10.toPx().toFloat(),
                10.toPx().toFloat(),
                10.toPx().toFloat(),
                10.toPx().toFloat(),
                0f,
                0f
            )
            aimBackground.setColor(0xFF64B2FF.toInt())
            tvAim.background = aimBackground
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_ai_partner_training_scene1
        }
    }
    // Loads the remaining AI conversation time and updates the hint text
    private fun getRemainTime() {
        // Only onSuccess is overridden, so on a failed request the time text keeps its layout
        // value and noTime stays false.
        JVolleyUtils.getInstance().send("keke_ai_gettraincustomertime",
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(responseInfo: ResponseInfo<JsonElement>) {
                    val obj = responseInfo.result.asJsonObject
                    val totalTime = obj["total_time"].asInt
                    val usedTime = obj["used_time"].asInt
                    val freeTime = obj["common_time"].asInt
                    val vipTime = obj["member_time"].asInt
                    val changxueTime = obj["changxue_time"].asInt
                    val platinumTime = obj["platinum_time"].asInt
                    // For a vip scene, the time is hidden and the buy text changes whatever the
                    // remaining minutes, because the confirm handler gates that scene on platinum
                    // instead.
                    if(scene.vip==1) {
                        binding.tvTimeDuration.visibility = View.GONE
                        binding.tvBuyVip.text = "开通白金会员 解锁全部对话场景"
                    } else if (BaseApplication.getInstance().isVip!=0) {
                        // The counts are divided by 60 and rounded up. For example, with vipTime
                        // 600 and usedTime 450, 150 / 60f gives 2.5, which the text shows as 3
                        // minutes.
                        noTime = vipTime - usedTime <= 0
                        binding.tvTimeDuration.text = "您还有" + ceil((vipTime - usedTime) / 60f).toInt() + "分钟AI对话时长"
                    } else {
                        // A free user is out of time once usedTime reaches freeTime, with no
                        // rounding involved. The else branch resets the text color, which the
                        // exhausted branch had turned orange.
                        if (usedTime >= freeTime) {
                            binding.tvTimeDuration.text = "您的对话时长已用尽"
                            binding.tvTimeDuration.setTextColor(BaseApplication.getThemeColor(R.color.orange_neutral))
                        } else {
                            binding.tvTimeDuration.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
                            binding.tvTimeDuration.text = "您还有" + ceil((freeTime - usedTime) / 60f).toInt() + "分钟AI对话时长"
                        }
                    }
                }
            })
    }

}
