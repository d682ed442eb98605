/*
 * Lists the user's past weekly reports and opens the chosen one in a web page. onCreate sets up
 * the list and fetches the history once through customer_getuserweeklyhistory. The result is bound
 * to the adapter and decides whether the list or the no-data text is shown. A tap closes any open
 * BaseWebActivity, builds the report URL from the stored week_report_url prefix plus the item's
 * ktoken, opens it and then finishes this screen.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.WeeklyReportHistory
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.utils.SPUtil
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.ActWeeklyReportHistoryBinding

/**
 * 周报历史
 */
class WeeklyReportsHistoryAct : BaseActivity() {

    private lateinit var binding: ActWeeklyReportHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActWeeklyReportHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBack.setOnClickListener { finish() }
        binding.rcvHistory.layoutManager = LinearLayoutManager(this)
        historyAdapter = WeeklyReportHistoryAdapter()
        binding.rcvHistory.adapter = historyAdapter
        historyAdapter.setOnItemClickListener { adapter, holder, view, position ->
            val item = historyAdapter.getItem(position)
            //这里需要删除上一个界面
            AppManager.getAppManager().finishActivity(BaseWebActivity::class.java)
            // The base URL comes from SPUtil with an empty default, and when it is blank the tap
            // opens nothing and this screen stays open. A prefix P and ktoken K give P followed
            // directly by K, with no separator added.
            val week_report_url = SPUtil.get<String>("week_report_url", "")
            if (week_report_url.isNotBlank()) {
                BaseWebActivity.launchWeeklyReport(this, week_report_url + item.ktoken)
                finish()
            }
        }

        getHistory()
    }

    private fun getHistory() {
        JVolleyUtils.getInstance().send("customer_getuserweeklyhistory", object : RequestCallBack<List<WeeklyReportHistory>>() {
            override fun onSuccess(responseInfo: ResponseInfo<List<WeeklyReportHistory>>) {
                historyAdapter.bindData(true, responseInfo.result)
                // Visibility is decided from the adapter's list after binding, so an empty result
                // hides the list and shows tvNoData.
                if (historyAdapter.dataList.isEmpty()) {
                    binding.rcvHistory.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.rcvHistory.visibility = View.VISIBLE
                    binding.tvNoData.visibility = View.GONE
                }
            }
        })
    }

    private lateinit var historyAdapter: WeeklyReportHistoryAdapter

    private inner class WeeklyReportHistoryAdapter : BaseArrayRecyclerAdapter<WeeklyReportHistory>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_weekly_report_history
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: WeeklyReportHistory, position: Int) {
            val tvWeek = holder.obtainView(R.id.tvWeek) as TextView
            val tvRegion = holder.obtainView(R.id.tvRegion) as TextView
            val tvListen = holder.obtainView(R.id.tvListen) as TextView
            val tvWord = holder.obtainView(R.id.tvWord) as TextView
            // setNumberSize is given the size toPx(20) and the text, so week_num 3 becomes "3周".
            tvWeek.text = SpannableUtils.setNumberSize(toPx(20), item.week_num.toString() + "周")
            // Both ends of the week are formatted with TimeUtils.getChineseFormatTime and joined
            // with a hyphen.
            tvRegion.text = (TimeUtils.getChineseFormatTime(item.week_start_dateline) + "-"
                    + TimeUtils.getChineseFormatTime(item.week_end_dateline))
            tvListen.text = "听说打卡：" + item.ting_sign_num + " 天"
            tvWord.text = "背单词打卡：" + item.word_sign_num + " 天"
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, WeeklyReportsHistoryAct::class.java))
        }
    }
}
