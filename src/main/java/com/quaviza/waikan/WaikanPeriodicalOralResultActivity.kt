/*
 * Shows the outcome of one oral practice session for a news_id. It reads the score, elapsed time,
 * sentence count and word count from SPUtil, using keys built by WaikanPeriodicalOralActivity, and
 * fetches a rank from the server. launch packs title, type, news_id, catid and curPosition as
 * extras, and onCreate reads them back before any key is built. The buttons close the practice
 * activity and this one, restart practice after clearAll, or relaunch practice with a trailing
 * true for review.
 */
package com.quaviza.waikan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.utils.SPUtil
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.velviria.databinding.PeriodicalOralResultActivityBinding

class WaikanPeriodicalOralResultActivity : BaseActivity() {
    /**
     * Taken from the extra, or empty when absent. It keys every stored value and the rank request,
     * and linRank converts it with toInt.
     */
    private lateinit var news_id: String
    private var type: Int = -1
    private var catid = 0
    private var curPosition = -1
    private var title: String = ""

    companion object {
        @JvmStatic
        fun launch(
            context: Context,
            catid: Int,
            news_id: String,
            curPosition: Int,
            type: Int,
            title: String,
        ) {
            val intent = Intent(context, WaikanPeriodicalOralResultActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            intent.putExtra("news_id", news_id)
            intent.putExtra("catid", catid)
            intent.putExtra("curPosition", curPosition)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: PeriodicalOralResultActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.periodical_oral_result_activity)
        binding.btnClose.setOnClickListener {
            // The practice activity is finished through AppManager as well as this one, so both
            // screens close together.
            AppManager.getAppManager().finishActivity(WaikanPeriodicalOralActivity::class.java)
            finish()
        }
        news_id = intent.getStringExtra("news_id") ?: ""
        catid = intent.getIntExtra("catid", 0)
        curPosition = intent.getIntExtra("curPosition", -1)
        type = intent.getIntExtra("type", -1)
        title = intent.getStringExtra("title") ?: ""
        // The default is 0, so a score that was never stored is treated as a fail.
        val point = SPUtil.get(WaikanPeriodicalOralActivity.pointKey(news_id), 0) as Int
        // A score of 59 shows the fail background and hides goResult and its spacer; 60 and above
        // keeps them.
        if (point < 60) {
            binding.headBg.setImageResource(R.drawable.oral_fail_result_bg)
            binding.goResult.visibility = View.GONE
            binding.space.visibility = View.GONE

        }
        binding.revert.setOnClickListener {
            // Restarting calls clearAll for this news_id and type before finishing the old
            // practice activity and launching a new one.
            WaikanPeriodicalOralActivity.clearAll(news_id, type)
            AppManager.getAppManager().finishActivity(WaikanPeriodicalOralActivity::class.java)
            WaikanPeriodicalOralActivity.launch(
                context,
                catid,
                news_id,
                curPosition,
                type,
                title
            )
            finish()
        }

        binding.tvReview.setOnClickListener {
            AppManager.getAppManager().finishActivity(WaikanPeriodicalOralActivity::class.java)
            // Review relaunches like revert, but with a trailing true and without calling clearAll
            // first.
            WaikanPeriodicalOralActivity.launch(
                this@WaikanPeriodicalOralResultActivity,
                catid,
                news_id,
                curPosition,
                type,
                title,
                true
            )
            finish()
        }
        binding.goResult.setText("返回")
        binding.goResult.setOnClickListener {
            AppManager.getAppManager().finishActivity(WaikanPeriodicalOralActivity::class.java)
            finish()
        }
        binding.point.text = point.toString()
        // The stored time defaults to 0. Only elements 1 and 2 of TimeUtils.getTimeResult are
        // shown, in timeM and timeS.
        val time = SPUtil.get(WaikanPeriodicalOralActivity.saveTimeKey(news_id), 0L)!!.toLong()
        val result = TimeUtils.getTimeResult(time)
        binding.timeM.text = result[1]
        binding.timeS.text = result[2]
        val json = SPUtil.get(WaikanPeriodicalOralActivity.saveDataKey(news_id), "") as String
        // Parsed with the nullable-element list type from this package. The sentence count is the
        // list length, with null entries counted.
        val dataList = Gson().fromJson<List<WaikanPeriodicalOralActivity.OralBean?>>(
            json,
            WaikanPeriodicalOralResultActivityOnCreateSaveDataType().type
        )
        binding.sentenceSize.text = dataList.size.toString()
        binding.wordSize.text =
            (SPUtil.get(WaikanPeriodicalOralActivity.wordSizeKey(news_id), 0) as Int).toString()
        // Accuracy reuses the score text with a percent sign, so a score of 85 shows as "85%".
        binding.accuracy.text = binding.point.text.toString() + "%"

        binding.linRank.setOnClickListener {
            WaikanRankActivity.launch(
                this@WaikanPeriodicalOralResultActivity,
                news_id.toInt(),
                0
            )
        }
        requestRank()
    }

    /**
     * Sends news_id with a fixed type of 4, not the activity's type field. A rank of 99 or more
     * gets a plus sign (120 shows "120+"); a null response leaves the rank text unchanged.
     */
    private fun requestRank() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("news_id", news_id)
        jsonObject.addProperty("type", 4)
        JVolleyUtils.getInstance()
            .send("v9_news_getusermagazinecompleteinfo", jsonObject, object :
                RequestCallBack<RankBean>() {
                override fun onSuccess(info: ResponseInfo<RankBean>?) {
                    if (info != null) {
                        if (info.result.rank >= 99) {
                            binding.rank.text = "${info.result.rank}+"
                        } else {
                            binding.rank.text = "${info.result.rank}"
                        }
                    }
                }
            })
    }


    /**
     * Gson target for the rank response; only rank is read.
     */
    data class RankBean(var rank: Int)

    override fun isLightStatusBar(): Boolean {
        return true
    }
}
