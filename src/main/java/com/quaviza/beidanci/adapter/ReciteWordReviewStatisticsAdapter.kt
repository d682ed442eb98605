package com.quaviza.beidanci.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.activity.BaseActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.addCheckedWords
import com.quaviza.beidanci.entity.ReciteWordStatistics
import com.quaviza.beidanci.view.BackgroundLineView
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.toPx
import com.velviria.R

/**
 * The two pages of the review result: page 0 lists the words answered wrong (checked ones can be
 * added to the new-word book), page 1 shows the review count and the daily study chart of the book
 * (word_gettotalrecitewordsstatistics).
 */
class ReciteWordReviewStatisticsAdapter : BaseArrayRecyclerAdapter<ReciteWordStatistics>() {

    override fun getItemViewType(position: Int): Int = position

    override fun bindView(viewType: Int): Int = when (viewType) {
        0 -> R.layout.item_recite_word_statistics_pager1
        else -> R.layout.item_recite_word_statistics_pager2
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: ReciteWordStatistics, position: Int) {
        if (position == 0) bindErrorWords(holder, item) else bindReview(holder, item)
    }

    private fun bindErrorWords(holder: BaseRecyclerAdapter.ViewHolder, item: ReciteWordStatistics) {
        val rcvWord = holder.obtainView<RecyclerView>(R.id.rcvWord)
        val tvReviewCount = holder.obtainView<TextView>(R.id.tvReviewCount)
        val tvAdd = holder.obtainView<TextView>(R.id.tvAdd)
        tvReviewCount.text = "答错 ${item.errorList.size} 词"
        val wordAdapter = WordTestResultAdapter()
        rcvWord.layoutManager = LinearLayoutManager(rcvWord.context)
        rcvWord.adapter = wordAdapter
        wordAdapter.bindData(true, item.errorList)
        wordAdapter.setOnItemChildClickListener { _, _, _, p ->
            val result = wordAdapter.getItem(p)
            result.checked = !result.checked
            wordAdapter.notifyItemChanged(p)
        }
        tvAdd.visibility = if (item.errorList.isEmpty()) View.GONE else View.VISIBLE
        tvAdd.setOnClickListener { (tvAdd.context as? BaseActivity)?.addCheckedWords(wordAdapter) }
    }

    private fun bindReview(holder: BaseRecyclerAdapter.ViewHolder, item: ReciteWordStatistics) {
        val rcvWord = holder.obtainView<RecyclerView>(R.id.rcvWord)
        val bgLineView = holder.obtainView<BackgroundLineView>(R.id.bgLineView)
        val tv1 = holder.obtainView<TextView>(R.id.tv1)
        tv1.text = "第 ${item.reviewCount} 次复习"
        val chartAdapter = ReviewChartColumnAdapter()
        rcvWord.layoutManager = LinearLayoutManager(rcvWord.context, LinearLayoutManager.HORIZONTAL, false)
        rcvWord.adapter = chartAdapter
        JVolleyUtils.getInstance().send("word_gettotalrecitewordsstatistics",
            object : RequestCallBack<ReciteWordStatistics?>() {
                override fun onSuccess(info: ResponseInfo<ReciteWordStatistics?>?) {
                    val list = info?.result?.list?.takeIf { it.isNotEmpty() } ?: return
                    // Same scale as the statistics screen: columns of 220dp for the rounded-up maximum.
                    val max = list.maxOf { it.total }
                    var size = 10
                    if (max > 10) {
                        val multiple = max / 10
                        size = 10 * (multiple + (10 - (multiple % 10)))
                    }
                    list.forEach { it.columnHeight = (220.toPx().toFloat() / size * it.total).toInt() }
                    chartAdapter.bindData(true, list)
                    bgLineView.maxCount = size
                }
            })
    }
}
