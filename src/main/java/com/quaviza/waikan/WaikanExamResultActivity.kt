/*
 * Shows the result of a finished question set, read from a JSON string in the "params" extra that
 * the companion launch puts on the intent. onCreate parses the score, newsId, catId, question and
 * correct counts and used time, fills the shared result layout and wires the buttons. It then
 * calls requestRank, which reads the newsId field that onCreate has just set and writes the
 * server's rank into the layout. Redoing clears the stored data for this newsId and restarts the
 * exam screen, while review restarts it with its fifth argument true.
 */
package com.quaviza.waikan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.course.listener.TrainingConfig
import com.quaviza.activity.course.listener.entity.TrainingDbManager
import com.quaviza.dialog.AlertDialog
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.velviria.R
import com.velviria.databinding.PeriodicalOralResultActivityBinding
import kotlin.jvm.JvmStatic

/**
 * 做题结果
 */
class WaikanExamResultActivity : BaseActivity() {
    private lateinit var binding: PeriodicalOralResultActivityBinding
    /**
     * Filled from params in onCreate and read later by the click handlers and by requestRank.
     */
    private var newsId = 0

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
                R.layout.periodical_oral_result_activity)
        val activity: BaseActivity = this
        binding.btnClose.setOnClickListener { finish() }
        val params = intent.getStringExtra("params") ?: ""
        // With no extra, only the close button works and no rank request is sent.
        if (params.isEmpty()) return
        // Every key read below must be present with a numeric value.
        val asJsonObject = JsonParser.parseString(params).asJsonObject
        val point = asJsonObject["point"].asInt
        newsId = asJsonObject["newsId"].asInt
        val catId = asJsonObject["catId"].asInt
        val questionNum = asJsonObject["questionNum"].asInt
        val correctNum = asJsonObject["correctNum"].asInt
        val useTime = asJsonObject["usedTime"].asInt
        binding.revert.text = "复习一遍"
        binding.goResult.text = "返回"
        // Below 60 the header switches to the failure background; 60 or more keeps the layout's
        // default.
        if (point < 60) {
            binding.headBg.setImageResource(R.drawable.oral_fail_result_bg)
        }
        binding.revert.setOnClickListener {
            // Only the confirm button runs the reset below.
            AlertDialog(activity).builder().setTitle("提示").setMsg("重新做题将清空本地结果").setNegativeButton("取消", null).setPositiveButton("确定") {
                // Clears the locally stored exam data for newsId before a new attempt starts.
                TrainingDbManager.getInstance().clearExam(newsId, newsId)
                TrainingConfig.getInstance().clearRecord(newsId, newsId, newsId)
                // Closes the exam screen that is already open before a new one is launched.
                AppManager.getAppManager().finishActivity(WaikanPeriodicalExamActivity::class.java)
                WaikanPeriodicalExamActivity.launch(activity.getThis(), catId, newsId.toString(), 0, false, 0)
                finish()
            }.show()
        }
        binding.goResult.setOnClickListener {
            AppManager.getAppManager().finishActivity(WaikanParagraphReadingAct::class.java)
            finish()
        }
        binding.point.text = point.toString()
        // usedTime is split into minutes and seconds, for example 135 gives 2 and 15.
        binding.timeM.text = (useTime / 60).toString()
        binding.timeS.text = (useTime % 60).toString()
        binding.tvTitle1.text = "做题数量"
        binding.sentenceSize.text = questionNum.toString()
        binding.tvTitle2.text = "正确数量"
        binding.wordSize.text = correctNum.toString()
        // Accuracy reuses the score text, so a point of 85 shows "85%".
        binding.accuracy.text = binding.point.text.toString() + "%"
        // Opens the rank list with type 2; the reading result screen passes 1.
        binding.linRank.setOnClickListener { WaikanRankActivity.launch(activity, newsId, 2) }
        binding.tvReview.setOnClickListener {
            AppManager.getAppManager().finishActivity(WaikanPeriodicalExamActivity::class.java)
            WaikanPeriodicalExamActivity.launch(activity, catId, newsId.toString(), 0, true, 0)
            finish()
        }
        requestRank()
    }

    /**
     * Holds the "rank" field of the rank response.
     */
    data class RankBean(@SerializedName("rank") val rank: Int)

    /**
     * Asks for the rank with news_id and type 6; ranks of 99 or more show "99+" (120 gives "99+",
     * 42 gives "42").
     */
    private fun requestRank() {
        val params = JsonObject()
        params.addProperty("news_id", newsId)
        params.addProperty("type", 6)
        JVolleyUtils.getInstance().send("v9_news_getusermagazinecompleteinfo", params, object : RequestCallBack<RankBean>() {
            override fun onSuccess(responseInfo: ResponseInfo<RankBean?>) {
                if (responseInfo != null) {
                    if (responseInfo.result!!.rank >= 99) {
                        binding.rank.text = "99+"
                    } else {
                        binding.rank.text = responseInfo.result!!.rank.toString()
                    }
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, params: String?) {
            val intent = Intent(context, WaikanExamResultActivity::class.java)
            intent.putExtra("params", params)
            context.startActivity(intent)
        }
    }
}
