/*
 * Shows the result screen after a periodical spoken-practice session. It reads the score, elapsed
 * time, sentence list and word count that DailySpokenPeriodicalOralActivity stored in SPUtil,
 * under keys built from news_id, and fills the layout with them. It then asks the server for the
 * user's rank and shows it when the reply arrives. Each button closes the practice activity
 * through AppManager, then either restarts it, reopens it for review, or hands control back to the
 * home activity's step flow.
 */
package com.quaviza.daily_spoken

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quaviza.activity.BaseActivity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.utils.SPUtil
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.velviria.databinding.PeriodicalOralResultActivityBinding

class DailySpokenPeriodicalOralResultActivity : BaseActivity() {
    private lateinit var news_id: String
    private var catid:Int = 0
    /**
     * Holds -1 when the launching intent carries no such extra.
     */
    private var curPosition = -1
    private var type = -1
    private var title = ""

    /**
     * Shape of the rank reply's result; only rank is read.
     */
    data class RankBean(
        var rank:Int
    )

    private lateinit var binding: PeriodicalOralResultActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<PeriodicalOralResultActivityBinding>(this, R.layout.periodical_oral_result_activity)
        binding.btnClose.setOnClickListener {
            AppManager.getAppManager().finishActivity(DailySpokenPeriodicalOralActivity::class.java)
            finish()
        }
        news_id = intent.getStringExtra("news_id")?:""
        catid = intent.getIntExtra("catid", 0)
        curPosition = intent.getIntExtra("curPosition", -1)
        type = intent.getIntExtra("type", -1)
        title = intent.getStringExtra("title")?:""

        binding. tvCountryRank.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        // The score defaults to 0 when nothing is stored, so missing data is shown as a failed
        // attempt.
        val point = SPUtil.get(DailySpokenPeriodicalOralActivity.pointKey(news_id), 0)
        // Scores under 60 count as failing: 59 shows the fail background and hides goResult and
        // its spacer, so the report/return path is not offered.
        if (point < 60) {
            binding.headBg.setImageResource(R.drawable.oral_fail_result_bg)
            binding.goResult.visibility = View.GONE
            binding.space.visibility = View.GONE
        }

        binding.revert.setOnClickListener {
            // Calls clearAll for this news_id and type and closes the open practice screen before
            // launching a new one with the same extras.
            DailySpokenPeriodicalOralActivity.clearAll(news_id,type)
            AppManager.getAppManager().finishActivity(DailySpokenPeriodicalOralActivity::class.java)
            DailySpokenPeriodicalOralActivity.launch(context, catid,  news_id,  curPosition,  type, title)
            finish()
        }
        binding.tvReview.setOnClickListener {
            AppManager.getAppManager().finishActivity(DailySpokenPeriodicalOralActivity::class.java)
            // Unlike revert, this skips clearAll and passes true as a trailing launch argument.
            DailySpokenPeriodicalOralActivity.launch(this@DailySpokenPeriodicalOralResultActivity, catid,  news_id,  curPosition,  type, title, true)
            finish()
        }
        // 查看报告逻辑
        val homeActivity = AppManager.getActivity(DailySpokenPeriodicalHomeActivity::class.java)
        // The label is set only while the home activity is registered in AppManager; otherwise the
        // layout's own text stays.
        if (homeActivity!=null){
            binding.goResult.text = if (homeActivity.adapter.isAllEnd()) "查看报告" else "返回"
        }
        // The click compares the label text, so its behaviour follows the label chosen above. "返回"
        // only closes the practice screen; any other label asks the home activity for step
        // curPosition+1, so position 2 moves on to 3.
        binding.goResult.setOnClickListener {
            // 完成当前的页面
            if("返回" == binding.goResult.text.toString()){
                AppManager.getAppManager().finishActivity(DailySpokenPeriodicalOralActivity::class.java)
            }else{
                val activity = AppManager.getActivity(DailySpokenPeriodicalHomeActivity::class.java)
                activity?.getNextStep(curPosition+1)
            }
            finish()
        }


        binding.point.text = point.toString()
        val timeResult =
            TimeUtils.getTimeResult(SPUtil.get(DailySpokenPeriodicalOralActivity.saveTimeKey(news_id), 0L))
        binding.timeM.text = timeResult[1]
        binding.timeS.text = timeResult[2]

        val listData = SPUtil.get(DailySpokenPeriodicalOralActivity.saveDataKey(news_id), "")
        // Parses the stored JSON list of OralBean; its size is the sentence count.
        val beanList = Gson().fromJson<List<DailySpokenPeriodicalOralActivity.OralBean>>(
            listData,
            object : TypeToken<List<DailySpokenPeriodicalOralActivity.OralBean>>() {}.type
        )
        binding.sentenceSize.text = beanList.size.toString()
        binding.wordSize.text = SPUtil.get(DailySpokenPeriodicalOralActivity.wordSizeKey(news_id), 0).toString()
        // Accuracy reuses the score text, so 85 shows as "85%".
        binding.accuracy.text = "${binding.point.text}%"

        // Runs after every local field is filled; the rank is set later, from the callback.
        requestRank()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun launch(
            context: Context, catid: Int,
            news_id: String, curPosition: Int,
            @DailySpokenPeriodicalOralActivity.Companion.OralType type: Int,
            title: String?,
        ) {
            // Packs the extras that onCreate reads back under the same keys; any extra left out
            // falls back to the defaults used there.
            val intent = Intent(context, DailySpokenPeriodicalOralResultActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            intent.putExtra("news_id", news_id)
            intent.putExtra("catid", catid)
            intent.putExtra("curPosition", curPosition)
            context.startActivity(intent)
        }
    }

    private fun requestRank() {
        val data = JsonObject()
        data.addProperty("news_id", news_id)
        data.addProperty("type", type)
        // Sends news_id and type; only the success callback is handled, so on failure the rank
        // field keeps its layout text.
        JVolleyUtils.getInstance().send("v9_news_getusermagazineinfo", data,
            object : RequestCallBack<RankBean>() {
                override fun onSuccess(info: ResponseInfo<RankBean>?) {
                    info?.let {
                        // Ranks of 99 or more gain a plus sign: 120 shows "120+", while 98 shows
                        // "98".
                        if(it.result.rank>=99){
                            binding.rank.text = "${it.result.rank}+"
                        }else{
                            binding.rank.text = "${it.result.rank}"
                        }
                    }
                }
            })
    }
}
