/*
 * Shows a popup that lists the sub-tasks of an AITrainingSceneDetail in a vertical RecyclerView.
 * Construction gives the first sub-task an aim used as a heading, then puts the sub-tasks into a
 * new list and hands it to InnerSceneAdapter. That adapter binds each row's aim, cn and en text
 * and hides the heading view for rows whose aim is empty.
 */
package com.quaviza.partner_training.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.partner_training.entity.AITrainingSceneDetail
import com.quaviza.partner_training.entity.SubTask
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.PopAiPartnerTrainingTasksBinding

class AIPartTrainingTasksPopupWindow(val c: Context, scene: AITrainingSceneDetail) :
    PopupWindow(c) {


    private var binding = PopAiPartnerTrainingTasksBinding.inflate(LayoutInflater.from(c))
   val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK

    init {

        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        val drawable = GradientDrawable().apply {
            // The top corners are square and the two bottom corners take 12.toPx(), the same shape
            // as the settings popup.
            cornerRadii = floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat(),
                12.toPx().toFloat()
            )
            setColor(if (night) -0xeeeeef else -0x1)  // 白色背景
        }
        setBackgroundDrawable(drawable)
        binding.recyclerView.layoutManager = LinearLayoutManager(c)
        val myAdapter = InnerSceneAdapter()
        binding.recyclerView.adapter = myAdapter
        val tasks = arrayListOf<SubTask>()
        // Nothing is labelled when sub_tasks is empty. This writes into the
        // scene's own first SubTask, so the label persists on that object.
        scene.sub_tasks.firstOrNull()?.aim = "任务"
        // The new list holds the scene's own SubTask objects rather than copies; only the list
        // itself is new.
        tasks.addAll(scene.sub_tasks)
        myAdapter.bindData(true, tasks)
    }

    inner class InnerSceneAdapter : BaseArrayRecyclerAdapter<SubTask>() {

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: SubTask, position: Int) {
            val tvAim = holder.obtainView(R.id.tvAim) as TextView
            val tvName = holder.obtainView(R.id.tvName) as TextView
            val tvName2 = holder.obtainView(R.id.tvName2) as TextView

            tvAim.text = t.aim

            tvName.text = t.cn
            tvName2.text = t.en

            // Visibility is set in both branches because row holders are reused. Otherwise a
            // recycled holder that showed a heading would keep it for a row whose aim is empty.
            if (TextUtils.isEmpty(t.aim)) {
                tvAim.visibility = View.GONE
            } else {
                tvAim.visibility = View.VISIBLE
            }
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_ai_partner_training_scene1
        }

    }
}
