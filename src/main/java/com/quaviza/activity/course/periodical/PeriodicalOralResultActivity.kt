/*
 * Shows the result screen of one periodical oral practice session for a news_id and lets the
 * learner close, retry, review or move on. Score, start time, saved sentence list and word count
 * are read from SPUtil under keys built by DailySpokenPeriodicalOralActivity, so that screen must
 * have stored them first. Each exit path also finishes the practice screen through AppManager
 * before this one finishes. Once the layout is filled, a network request fills in the rank.
 */
package com.quaviza.activity.course.periodical

import com.quaviza.daily_spoken.DailySpokenPeriodicalOralActivity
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

class PeriodicalOralResultActivity :BaseActivity() {
    private lateinit var binding: PeriodicalOralResultActivityBinding
    private var news_id :String=""
    private var catid : Int =0
    private var curPosition : Int=-1 //课程所选择的点击的位置
    private var type : Int=-1
    private var title :String=""
    /**
     * Shape of the rank response's result; only rank is read.
     */
    data class RankBean(
        var rank:Int
    )
    companion object{
        @JvmStatic
        fun launch(context: Context,catid:Int, news_id:String, curPosition:Int, type:Int ,title:String){
            // The extra keys here must match those read back in onCreate.
            val intent=Intent(context,PeriodicalOralResultActivity::class.java)
            intent.putExtra("title",title)
            intent.putExtra("type",type)
            intent.putExtra("news_id",news_id)
            intent.putExtra("catid",catid)
            intent.putExtra("curPosition",curPosition)
            context.startActivity(intent)
        }
    }
    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DataBindingUtil.setContentView(this, R.layout.periodical_oral_result_activity)
        binding.btnClose.setOnClickListener {
            // Finishes the practice screen as well as this one.
            AppManager.getAppManager().finishActivity(DailySpokenPeriodicalOralActivity::class.java)
                finish()
        }
        news_id = intent.getStringExtra("news_id") ?: ""
        catid =intent.getIntExtra("catid",0)
        curPosition =intent.getIntExtra("curPosition",-1)
        type =intent.getIntExtra("type",-1)
        title =intent.getStringExtra("title") ?: ""
        // Removes any compound drawables from the country rank text.
        binding.tvCountryRank.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)

        val point = SPUtil.get(DailySpokenPeriodicalOralActivity.pointKey(news_id),0)
        // A score below 60 counts as a fail: for example, 59 hides goResult and its spacer,
        // leaving no continue path, while 60 keeps them.
        if (point < 60) {
            //挂科背景
            binding.headBg.setImageResource(R.drawable.oral_fail_result_bg)
            binding.goResult.visibility = View.GONE
            binding.space.visibility = View.GONE
        }

        binding.revert.setOnClickListener{
            //清除内存点击数据
                DailySpokenPeriodicalOralActivity.clearAll(news_id,type)
                AppManager.getAppManager().finishActivity(DailySpokenPeriodicalOralActivity::class.java)
                DailySpokenPeriodicalOralActivity.launch(context, catid, news_id, curPosition,type,title)
                finish()
        }

        binding.tvReview.setOnClickListener{
            AppManager.getAppManager().finishActivity(DailySpokenPeriodicalOralActivity::class.java)
            //复习
            DailySpokenPeriodicalOralActivity.launch(this, catid, news_id, curPosition,type,title,true)
            finish()
        }

        // Copies curPosition into a val that the goResult click lambda captures.
        val tempCurPosition=curPosition
        val activity= AppManager.getActivity(PeriodicalHomeActivity::class.java)
        if (activity!=null){
            // If PeriodicalHomeActivity is not found, the label keeps its layout default.
            binding.goResult.text = if (activity.adapter.isAllEnd) "查看报告" else "返回"
        }
        binding.goResult.setOnClickListener {
            // The branch is chosen by the label text: "返回" only finishes the practice screen, and
            // any other label asks the home screen for the step after this one, for example
            // position 2 leads to step 3.
            if ("返回"==binding.goResult.text.toString()){
                AppManager.getAppManager().finishActivity(DailySpokenPeriodicalOralActivity::class.java)
            }else{
                val activity= AppManager.getActivity(PeriodicalHomeActivity::class.java)
                if (activity!=null){
                    activity.getNextStep(tempCurPosition + 1)
                }
            }
            finish()
        }


        binding.point.text = point.toString()

        // TimeUtils.getTimeResult turns the stored start time into an array whose indices 1 and 2
        // are shown as minutes and seconds.
        var startTime = SPUtil.get(DailySpokenPeriodicalOralActivity.saveTimeKey(news_id), 0L)
        val time = TimeUtils.getTimeResult(startTime)
        val timeM = time[1]
        val timeS = time[2]
        binding.timeM.text = timeM
        binding.timeS.text = timeS
        val json = SPUtil.get(DailySpokenPeriodicalOralActivity.saveDataKey(news_id), "")
        // Parses the stored JSON list of OralBean, and its size is shown as the sentence count.
        val list = Gson().fromJson<MutableList<DailySpokenPeriodicalOralActivity.OralBean>>(
            json,
            object : TypeToken<MutableList<DailySpokenPeriodicalOralActivity.OralBean?>?>() {}.getType()
        )
        binding.sentenceSize.text = list.size.toString()
        binding.wordSize.text = SPUtil.get(DailySpokenPeriodicalOralActivity.wordSizeKey(news_id), 0).toString()
        // Accuracy reuses the score text with a percent sign, for example 85 becomes "85%".
        binding.accuracy.text = binding.point.text.toString() + "%"
        requestRank()
    }

    private fun requestRank() {
        val jsonObject=JsonObject()
        jsonObject.addProperty("news_id",news_id)
        jsonObject.addProperty("type",type)
        // Sends news_id and type and receives the user's rank.
        JVolleyUtils.getInstance().send("v9_news_getusermagazineinfo",jsonObject,object : RequestCallBack<RankBean>(){
            override fun onSuccess(info: ResponseInfo<RankBean>?) {
                info?.let {
                    // A rank of 99 or more gets a "+" after the number, so 99 shows "99+" and 150
                    // shows "150+".
                    if (it.result.rank>=99){
                        binding.rank.text=it.result.rank.toString()+"+"
                    }else{
                        binding.rank.text=it.result.rank.toString()
                    }
                }
            }

        })
    }
}
