/*
 * Shows a two-tab morning-reading leaderboard for the period given in the launching intent, along
 * with a row for the current user's own standing that has a praise toggle. launch stores the
 * period as an extra, and onCreate reads it before attaching the adapter. The lazy page list
 * therefore hands that period to both pages. mySort fills the own-standing row, and binding must
 * already be set by onCreate when it runs.
 */
package com.quaviza.activity.morningreading

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.morningreading.entity.RankEntity
import com.quaviza.activity.rank.entity.PraiseDbManager
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.R
import com.velviria.databinding.ActivityMorningReadingRankBinding
import com.evbedor.lib.utils.Images

class MorningReadingRankActivity : BaseActivity() {
    /**
     * A null entry hides the row. A type of 1 uses praise category 4 and shows the day count, and
     * any other type uses category 5 and shows the average score.
     */
    fun mySort(type: Int, sort: RankEntity?) {
        if (sort == null) {
            binding.rlMySort.visibility = View.GONE
        } else {
            binding.rlMySort.visibility = View.VISIBLE
            val praiseType = if (type == 1) 4 else 5
            binding.cbPraise.isEnabled = false
            // The box starts checked whenever the entry already has praise, so a praise_num of 3
            // shows as checked.
            binding.cbPraise.isChecked = sort.praise_num > 0
            // Rank is zero-based: ranks 0 to 2 show a medal image, and later ranks show rank plus
            // one as text, so rank 3 shows "4".
            binding.position.visibility = if (sort.rank > 2) View.VISIBLE else View.GONE
            binding.rankPic.visibility = if (sort.rank > 2) View.GONE else View.VISIBLE
            binding.position.text = (sort.rank + 1).toString()
            // Stays 0 for ranks above 2, where the image view is hidden anyway.
            var rankPic = 0
            when (sort.rank) {
                0 -> rankPic = R.drawable.rank_1
                1 -> rankPic = R.drawable.rank_2
                2 -> rankPic = R.drawable.rank_3
            }
            binding.rankPic.setImageResource(rankPic)
            Images.getInstance().displayHeader(sort.icon, binding.userPic)
            binding.userName.text = sort.user_name
            // For example, type 1 with day_num 12 shows "12天".
            binding.signDays.text = if (type == 1) sort.day_num.toString() + "天" else sort.avg_point.toString() + "分"
            binding.cbPraise.text = sort.praise_num.toString()
            binding.cbPraise.setOnClickListener {
                if ((it as CheckBox).isChecked) {
                    // The local praise record and the count change before the request is sent, but
                    // the label only shows the new count once the request succeeds.
                    PraiseDbManager.getInstance().setPraise(praiseType, sort.uid, 1)
                    sort.praise_num++
                    val params = JsonObject()
                    params.addProperty("type", type)
                    params.addProperty("user_id", sort.uid)
                    JVolleyUtils.getInstance()
                            .send("v9_news_morningreadingpraise", params, object : RequestCallBack<JsonElement?>() {
                                override fun onSuccess(info: ResponseInfo<JsonElement?>) {
                                    binding.cbPraise.text = sort.praise_num.toString()
                                }
                            })
                } else {
                    // Unchecking only clears the local record; the count and the server are left
                    // unchanged.
                    PraiseDbManager.getInstance().setPraise(praiseType, sort.uid, 0)
                }
            }
        }
    }

    private val titles = arrayListOf(
        "打卡天数",
        "平均成绩"
    )
    /**
     * Falls back to 0 when the intent has no period extra.
     */
    private var period: Int = 0

    // Created on first use so that the period read in onCreate is passed on
    private val fragments by lazy {
        listOf(
            FragmentMorningReadingRank.newInstance(1, period),
            FragmentMorningReadingRank.newInstance(2, period)
        )
    }
    internal lateinit var binding: ActivityMorningReadingRankBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the adapter is attached, so the lazy pages are built with this value.
        period = intent.getIntExtra("period", 0)
        binding = ActivityMorningReadingRankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { finish() }
        val adapter = RankFragmentAdapter(this.supportFragmentManager, this.lifecycle)
        binding.viewPager.adapter = adapter
        binding.indicator.setViewPager(binding.viewPager, titles)
    }

    inner class RankFragmentAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * Returns the same two instances each time: position 0 is the day-count page and position
         * 1 is the score page.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * The page count comes from titles, so it has to match the two entries in fragments.
         */
        override fun getItemCount(): Int {
            return titles.size
        }
    }

    companion object {
        /**
         * Starts the screen with the period that onCreate later reads back.
         */
        fun launch(context: Context, period: Int) {
            val entry = Intent(context, MorningReadingRankActivity::class.java)
            entry.putExtra("period", period)
            context.startActivity(entry)
        }
    }
}
