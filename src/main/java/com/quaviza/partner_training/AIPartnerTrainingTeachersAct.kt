/*
 * Lists the AI training teachers in a two-column grid and lets the user pick one. A pick saves the
 * teacher's id, name and avatar in AITrainingTeacherManager. It then calls updateTeacher on the
 * AIPartnerTrainingHomeAct and MainActivity that AppManager returns, and closes. The list is
 * fetched once in onCreate behind a progress dialog that onFinish closes.
 */
package com.quaviza.partner_training

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.quaviza.MainActivity
import com.quaviza.activity.BaseActivity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.partner_training.adapter.AIPartnerTrainingTeacherAdapter
import com.quaviza.partner_training.entity.AITeacher
import com.quaviza.partner_training.manager.AITrainingTeacherManager
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.StatusBarUtil
import com.velviria.databinding.ActAiPartnerTrainingTeachersBinding

class AIPartnerTrainingTeachersAct : BaseActivity() {
    private lateinit var binding: ActAiPartnerTrainingTeachersBinding
    private lateinit var teacherAdapter: AIPartnerTrainingTeacherAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActAiPartnerTrainingTeachersBinding.inflate(layoutInflater)
        val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK

        //设置背景
        binding.root.background = GradientDrawable().apply {
            // At night both gradient stops are the same dark colour, so the background is flat; by
            // day it runs between two light tints.
            setColors(
                intArrayOf(
                    if (night) 0xFF111111.toInt() else 0xFFF0FBF6.toInt(),
                    if (night) 0xFF111111.toInt() else 0xFFE6F2FF.toInt()
                )
            )
            // No orientation is set, so GradientDrawable uses its default top-to-bottom direction.
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
        }

        setContentView(binding.root)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvTitle.setTextColor(if (night) Color.WHITE else 0xFF26292C.toInt())
        teacherAdapter = AIPartnerTrainingTeacherAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = teacherAdapter
        teacherAdapter.setOnItemClickListener { adapter, holder, view, position ->
            val item = teacherAdapter.getItem(position)
            // The choice is stored before the updateTeacher calls below, so those screens can read
            // the new teacher from the manager.
            AITrainingTeacherManager.setTeacherId(item.tid)
            AITrainingTeacherManager.setTeacherName(item.name)
            AITrainingTeacherManager.setTeacherAvatar(item.avatar)
            // The result is nullable, and the ?. call skips the update when it is null.
            val home = AppManager.getActivity(AIPartnerTrainingHomeAct::class.java)
            home?.updateTeacher()
            //更改上面的MainAct的ui
            val main = AppManager.getActivity(MainActivity::class.java)
            main?.updateTeacher()
            finish()
        }
        getTeacherList()
    }

    private fun getTeacherList() {
        showProgressDialog()
        JVolleyUtils.getInstance()
                .send<List<AITeacher>>("keke_ai_gettrainteacherlist",
                    object : RequestCallBack<List<AITeacher>>() {
                        override fun onSuccess(info: ResponseInfo<List<AITeacher>>?) {
                            // info is nullable, so a response without a value passes null to
                            // bindData.
                            teacherAdapter.bindData(true, info?.result)
                        }

                        // onFinish closes the progress dialog opened in getTeacherList whatever
                        // isSuccess is.
                        override fun onFinish(isSuccess: Boolean) {
                            super.onFinish(isSuccess)
                            closeProgressDialog()
                        }
                    })

    }

    companion object {
        fun launch(context: Context) {
            // No extras are passed; the activity loads the teacher list itself.
            context.startActivity(Intent(context, AIPartnerTrainingTeachersAct::class.java))
        }
    }
}
