/*
 * Shows the outcome of a word review test carried in a TestLog: a score-and-time line and two
 * ViewPager2 pages. The "详情" page lists only the words answered wrongly, and the "复习统计" page shows
 * the test count. The review button closes any open WordReviewTestActivity and this screen, then
 * starts a fresh test with the same book, part, unit and type plus the log's redo_num. All inputs
 * come from the extras written by launch, and the testLog extra is required.
 */
package com.quaviza.beidanci

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import com.quaviza.activity.BaseActivity
import com.quaviza.beidanci.adapter.ReciteWordReviewStatisticsAdapter
import com.quaviza.beidanci.entity.ReciteWordStatistics
import com.quaviza.beidanci.entity.TestLog
import com.quaviza.manager.AppManager
import com.quaviza.utils.StatusBarUtil
import com.velviria.databinding.ActReciteWordReviewStatisticsBinding

class ReciteWordReviewStatisticsActivity : BaseActivity() {
    private var cid = 0
    private lateinit var binding: ActReciteWordReviewStatisticsBinding
    private lateinit var testLog: TestLog
    private lateinit var reciteWordStatisticsAdapter: ReciteWordReviewStatisticsAdapter
    private var type = 0
    private var partId = 0
    private var unitId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActReciteWordReviewStatisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        cid = intent.getIntExtra("cid",0)
        partId = intent.getIntExtra("partId", 0)
        unitId = intent.getIntExtra("unitId", 0)
        type = intent.getIntExtra("type", 0)
        // The !! throws if the activity is started without a "testLog" extra.
        testLog = intent.getParcelableExtra("testLog")!!
        // With integer seconds, used_time 135 gives min 2 and a remainder of 135 - 120 = 15, shown
        // as "2分15秒".
        val min = testLog.used_time / 60
        binding.tvPoint.text = "得分 " + testLog.point +" 分，耗时 " + min + "分" + (testLog.used_time - min * 60) + "秒"
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvReview.setOnClickListener {
            // The old test screen is finished first so that only one test instance is on the back
            // stack.
            AppManager.getAppManager().finishActivity(WordReviewTestActivity::class.java)
            finish()
            WordReviewTestActivity.launch(this, cid, partId, unitId, type, testLog.redo_num)
        }
        reciteWordStatisticsAdapter = ReciteWordReviewStatisticsAdapter()
        binding.viewPager2.adapter = reciteWordStatisticsAdapter
        binding.indicator.setViewPager(binding.viewPager2, arrayListOf("详情", "复习统计"))
        // Page order must match the indicator titles: errors first, then statistics.
        reciteWordStatisticsAdapter.bindData(true, arrayListOf(
                ReciteWordStatistics(errorList = testLog.test_result?.filter { it.error_num > 0 } ?: arrayListOf(), cid =cid),
                ReciteWordStatistics(cid =cid,reviewCount = testLog.testCount)

        ))

    }

   companion object {
       /**
        * The keys written here are the ones onCreate reads back.
        */
       fun launch(c: Context, cid: Int, partId: Int,unitId: Int,type:Int, testLog: TestLog) {
           c.startActivity(Intent(c, ReciteWordReviewStatisticsActivity::class.java)
                   .putExtra("cid", cid)
                   .putExtra("partId", partId)
                   .putExtra("unitId", unitId)
                   .putExtra("type", type)
                   .putExtra("testLog", testLog)
           )
       }
   }
}
