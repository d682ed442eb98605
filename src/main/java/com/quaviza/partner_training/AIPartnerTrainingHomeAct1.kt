/*
 * Shows a two-column grid of training scenes for one category, loaded from the server one page at
 * a time, and opens a scene's detail dialog when a scene is tapped. launch puts catId and title
 * into the Intent, and onCreate reads them back. onCreate then styles the screen for dark mode,
 * wires the adapter and the refresh layout, and requests page 1. Pull-to-refresh sets pageIndex to
 * 1 and load-more increments it, each before calling getHomeData. The response handler reads that
 * same pageIndex to decide between replacing and appending, so it must be set before the request
 * goes out.
 */
package com.quaviza.partner_training

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.partner_training.adapter.AIPartnerTrainingHomeAdapter1
import com.quaviza.partner_training.dialog.AIPartnerTrainingSceneDialog
import com.quaviza.partner_training.entity.AITrainingSceneDetail
import com.quaviza.partner_training.entity.AITrainingSceneItem
import com.quaviza.partner_training.manager.AITrainingPointFilterManager
import com.quaviza.partner_training.manager.AITrainingTeacherManager
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.StatusBarUtil
import com.velviria.databinding.ActAiPartnerTrainingHome1Binding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class AIPartnerTrainingHomeAct1 : BaseActivity() {

    private lateinit var binding: ActAiPartnerTrainingHome1Binding
    /**
     * Page number sent with the next list request; it is shared by the refresh listener and
     * getHomeData's callback, and a value of 1 makes the response replace the grid instead of
     * appending to it.
     */
    var pageIndex = 1
    private var title = ""
    private var catId = 0
    private lateinit var homeAdapter: AIPartnerTrainingHomeAdapter1

    companion object {
        fun launch(context: Context, catId: Int, title: String) {
            context.startActivity(
                Intent(context, AIPartnerTrainingHomeAct1::class.java)
                    .putExtra("catId", catId)
                    .putExtra("title", title)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActAiPartnerTrainingHome1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // 动态检测深色模式并设置背景
        val isDarkMode = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK

        // 设置GradientDrawable渐变背景
        val gradientDrawable = GradientDrawable().apply {
            // In light mode the two stops differ, so the linear gradient is visible; in dark mode
            // both stops are the same colour, which gives a solid background.
            colors = intArrayOf(
                if (isDarkMode) 0xFF111111.toInt() else 0xFFF0FBF6.toInt(),
                if (isDarkMode) 0xFF111111.toInt() else 0xFFE6F2FF.toInt()
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        binding.root.background = gradientDrawable
        binding.tvTitle.setTextColor(
            if (isDarkMode) 0xFFFFFFFF.toInt() else 0xFF26292C.toInt()
        )

        catId = intent.getIntExtra("catId", 0)
        // The !! throws if the activity is started without a "title" extra, as launch always
        // supplies; a missing catId only falls back to 0.
        title = intent.getStringExtra("title")!!
        binding.tvTitle.text = title

        homeAdapter = AIPartnerTrainingHomeAdapter1()
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = homeAdapter
        binding.ivBack.setOnClickListener { finish() }

        // The cast assumes every adapter item is an AITrainingSceneItem; a tap only starts the
        // detail request, and the dialog opens from its callback.
        homeAdapter.setOnItemClickListener { _, _, _, position ->
            val item: AITrainingSceneItem = homeAdapter.getItem(position) as AITrainingSceneItem
            getSceneDetail(item)
        }

        binding.srLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                pageIndex = 1
                // Resets the adapter's checked position to 0 before reloading page 1.
                homeAdapter.setCheckedPosition(0)
                getHomeData(catId)
            }

            override fun onLoadMore() {
                // Incrementing first means the request asks for the next page, and bindData
                // appends because pageIndex is no longer 1.
                pageIndex++
                getHomeData(catId)
            }
        })

        getHomeData(catId)
    }

    private fun getSceneDetail(item: AITrainingSceneItem) {
        // The dialog is closed in onFinish below rather than in onSuccess.
        showProgressDialog()
        val jsonObject = JsonObject()
        jsonObject.addProperty("topic_id", item.topic_id)

        JVolleyUtils.getInstance()
            .send("keke_ai_gettraintopicinfo", jsonObject, object : RequestCallBack<AITrainingSceneDetail>() {
                override fun onSuccess(info: ResponseInfo<AITrainingSceneDetail>) {
                    val result = info.result
                    // The server's scene detail is filled in with the current teacher's avatar, id
                    // and name from AITrainingTeacherManager before it is handed to the dialog.
                    result.aiAvatar = AITrainingTeacherManager.getTeacherAvatar()
                    result.tid = AITrainingTeacherManager.getTeacherId()
                    result.teacherName = AITrainingTeacherManager.getTeacherName()
                    AIPartnerTrainingSceneDialog(context, result).show()
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            })
    }

    /**
     * Builds the list request from the category, the learn and point filters held by
     * AITrainingPointFilterManager, the current pageIndex and a fixed page size.
     */
    fun getHomeData(catid: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("catid", catid)
        jsonObject.addProperty("learn", AITrainingPointFilterManager.getLearnStatus())
        jsonObject.addProperty("point", AITrainingPointFilterManager.getPoint())
        jsonObject.addProperty("PageIndex", pageIndex)
        // This 20 must stay equal to the 20 tested in onSuccess, or the load-more decision will be
        // wrong.
        jsonObject.addProperty("PageSize", 20)

        JVolleyUtils.getInstance().send(
            "keke_ai_gettraintopiclisttwo",
            jsonObject,
            object : RequestCallBack<List<AITrainingSceneItem>>() {
                override fun onSuccess(info: ResponseInfo<List<AITrainingSceneItem>>) {
                    val result = info.result

                    // 只有当结果大小为20时，才设置为可以加载更多
                    binding.srLayout.setCanLoadMore(result.size == 20)

                    // The first argument is true only for page 1, so a refresh replaces the list
                    // and later pages are appended.
                    homeAdapter.bindData(pageIndex == 1, result)
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // Stops the refresh indicator whichever way the request ends.
                    binding.srLayout.setRefreshing(false)
                }
            })
    }
}
