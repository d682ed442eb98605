/*
 * Shows the result of a reading session in the same layout as the exam result, from a JSON string
 * in the "params" extra that the companion launch sets. onCreate parses the score, newsId, catId,
 * sentence and word counts and used time, fills the views and wires the buttons. requestRank runs
 * after that and uses the newsId it stored. Reading again restarts recording on the open paragraph
 * reading screen, and the second button opens the exam for the same catId and newsId.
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
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.velviria.R
import com.velviria.databinding.PeriodicalOralResultActivityBinding
import kotlin.jvm.JvmStatic

/**
 * @description 朗读结果
 */
class WaikanOralResultActivity : BaseActivity() {
    private lateinit var binding: PeriodicalOralResultActivityBinding
    /**
     * Set in onCreate and used by the rank button and by requestRank.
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
        // Without params the screen stays unfilled and no rank is requested.
        if (params.isEmpty()) return
        val asJsonObject = JsonParser.parseString(params).asJsonObject
        val point = asJsonObject["point"].asInt
        newsId = asJsonObject["newsId"].asInt
        val catId = asJsonObject["catId"].asInt
        val sentenceNum = asJsonObject["sentenceNum"].asInt
        val wordNum = asJsonObject["wordNum"].asInt
        val useTime = asJsonObject["usedTime"].asInt
        binding.revert.text = "重新朗读"
        binding.goResult.text = "阅读理解"
        // Scores under 60 swap in the failure header background.
        if (point < 60) {
            binding.headBg.setImageResource(R.drawable.oral_fail_result_bg)
        }
        binding.revert.setOnClickListener {
            // If no paragraph reading screen is open, nothing restarts and this screen just
            // closes.
            val activityRecord = AppManager.getActivity(WaikanParagraphReadingAct::class.java)
            activityRecord?.startRecord()
            finish()
        }
        binding.goResult.setOnClickListener {
            // Starts the exam with its fifth argument false, the same call the exam result's redo
            // uses.
            WaikanPeriodicalExamActivity.launch(activity, catId, newsId.toString(), 0, false, 0)
            finish()
        }
        binding.point.text = point.toString()
        binding.timeM.text = (useTime / 60).toString()
        // 75 seconds shows as 1 minute and 15 seconds.
        binding.timeS.text = (useTime % 60).toString()
        binding.sentenceSize.text = sentenceNum.toString()
        binding.wordSize.text = wordNum.toString()
        // Accuracy mirrors the score, for example 90 gives "90%".
        binding.accuracy.text = binding.point.text.toString() + "%"
        // Rank list type 1 here, against 2 on the exam result screen.
        binding.linRank.setOnClickListener { WaikanRankActivity.launch(activity, newsId, 1) }
        requestRank()
    }

    data class RankBean(@SerializedName("rank") val rank: Int)

    private fun requestRank() {
        val params = JsonObject()
        params.addProperty("news_id", newsId)
        /**
         * Type 5 here; the exam result screen asks with 6.
         */
        params.addProperty("type", 5)
        JVolleyUtils.getInstance().send("v9_news_getusermagazinecompleteinfo", params, object : RequestCallBack<RankBean>() {
            override fun onSuccess(responseInfo: ResponseInfo<RankBean?>) {
                if (responseInfo != null) {
                    // A rank of 99 or more shows "99+", a lower one as its number.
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
            // params should be the JSON string with the keys that onCreate reads.
            val intent = Intent(context, WaikanOralResultActivity::class.java)
            intent.putExtra("params", params)
            context.startActivity(intent)
        }
    }
}
