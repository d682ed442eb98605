/*
 * Shows the user's overall word-recitation statistics: onCreate sets up a horizontal column chart
 * and starts getData, whose request callback hands the result to initData. initData scales every
 * column to a shared chart maximum, binds the list to the adapter, gives the background line that
 * same maximum, and fills four summary labels with an enlarged count. The progress dialog opened
 * by getData is closed in onFinish, so it is dismissed whether or not the request succeeds.
 */
package com.quaviza.beidanci

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.activity.BaseActivity
import com.quaviza.beidanci.adapter.ChartColumnAdapter
import com.quaviza.beidanci.entity.ReciteWordStatistics
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.toPx
import com.quaviza.utils.StatusBarUtil
import com.velviria.databinding.ActReciteWordStatisticsBinding

class ReciteWordStatisticsActivity : BaseActivity() {
    private lateinit var binding: ActReciteWordStatisticsBinding
    private lateinit var chartColumnAdapter: ChartColumnAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActReciteWordStatisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.StatusBarLightMode(this)
        binding.ivBack.setOnClickListener { finish() }
        // The columns are laid out side by side and scroll horizontally, one item per entry of the
        // statistics list.
        binding.rcvWord.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        chartColumnAdapter = ChartColumnAdapter()
        binding.rcvWord.adapter = chartColumnAdapter
        getData()
    }

    private fun getData() {
        showProgressDialog()
        JVolleyUtils.getInstance().send("word_gettotalrecitewordsstatistics", object :
            RequestCallBack<ReciteWordStatistics?>() {
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }

            override fun onSuccess(info: ResponseInfo<ReciteWordStatistics?>?) {
                // A null response or null result skips initData, so the chart and labels keep
                // their layout defaults.
                info?.result?.let { initData(it) }
            }
        })
    }

    private fun initData(t: ReciteWordStatistics) {
        // The chart's maximum value; it stays 10 when the list is null, empty or peaks at 10 or
        // less.
        var size = 10

        // With a null or empty list, the adapter and backgroundLine.maxCount are left untouched.
        t.list?.takeIf { it.isNotEmpty() }?.let {
            // Sorting by total in descending order puts the largest total first.
            val max = it.sortedWith(Comparator { o1, o2 -> o2.total - o1.total }).first().total

            // Scale the chart's maximum so the tallest column fits
            if (max > 10) {
                // Worked example: max 37 gives multiple 3 and size 10 * (3 + 7) = 100; max 150
                // gives multiple 15 and size 10 * (15 + 5) = 200.
                val multiple = max / 10
                size = 10 * (multiple + (10 - (multiple % 10)))
            }

            it.onEach {
                // Each column's height is its share of size, taken from 220 dp converted to
                // pixels; with size 100, a total of 37 gets 37% of that height.
                it.columnHeight =
                    (220.toPx().toFloat() / size * it.total).toInt()
            }


            chartColumnAdapter.bindData(true, it)

            // The background line is given the same maximum that the columns were scaled against.
            binding.backgroundLine.maxCount = size
        }


        var text = "${t.total_day}天\n坚持背诵"
        val start = 0
        // The span covers only the digits at the start of the text, so just the number is drawn at
        // 20 dp and the caption after the line break keeps the view's own size.
        var end = start + t.total_day.toString().length
        var spanText = SpannableString(text)
        spanText.setSpan(AbsoluteSizeSpan(20, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvInsist.text = spanText

        text = "${t.word_study}个\n已背词"
        end = start + t.word_study.toString().length
        spanText = SpannableString(text)
        spanText.setSpan(AbsoluteSizeSpan(20, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvRecited.text = spanText

        text = "${t.word_complete}个\n已掌握"
        end = start + t.word_complete.toString().length
        spanText = SpannableString(text)
        spanText.setSpan(AbsoluteSizeSpan(20, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvMaster.text = spanText

        text = "${t.word_know_well}个\n标熟词"
        end = start + t.word_know_well.toString().length
        spanText = SpannableString(text)
        spanText.setSpan(AbsoluteSizeSpan(20, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvMarked.text = spanText
    }

    companion object {

        /**
         * Opens the statistics screen; it needs no extras because it loads all of its data itself.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, ReciteWordStatisticsActivity::class.java))
        }
    }
}
