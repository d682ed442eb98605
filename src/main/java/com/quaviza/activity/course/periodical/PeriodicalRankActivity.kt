/*
 * Shows ranking pages in a ViewPager with a linked indicator. There is one PeriodicalRankFragment
 * per key of the rankTypes map passed through the intent, plus an overall page under key -1. The
 * adapter copies the map's keys into a list at construction; positions index that list, and titles
 * come from the map values.
 */
package com.quaviza.activity.course.periodical

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.quaviza.activity.BaseActivity
import com.velviria.R
import com.velviria.databinding.ActivityPeriodicalRankBinding
import java.io.Serializable

class PeriodicalRankActivity : BaseActivity() {
    private lateinit var binding: ActivityPeriodicalRankBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityPeriodicalRankBinding>(this, R.layout.activity_periodical_rank)
        // The map that launch put in as Serializable is read back and mutated by the adapter.
        val rankTypes = intent.getSerializableExtra("rankTypes") as MutableMap<Int, String>
        val news_id = if (intent.getStringExtra("news_id") != null) intent.getStringExtra("news_id")!! else ""
        // Every page gets the same news_id; only the rank key differs.
        val adapter: FragmentPagerAdapter = RankPagerAdapter(supportFragmentManager, rankTypes, news_id)
        binding.viewPager.adapter = adapter
        binding.indicator.setViewPager(binding.viewPager)
        binding.backBtn.setOnClickListener { view: View? -> finish() }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * A null FragmentManager makes the !! throw.
     */
    inner class RankPagerAdapter(fm: FragmentManager?, var datas: MutableMap<Int, String>, var news_id: String) : FragmentPagerAdapter(
        fm!!) {
        /**
         * Page order follows this list, which takes the map's iteration order.
         */
        val tempDatas: MutableList<Int> = ArrayList()
        override fun getItem(position: Int): PeriodicalRankFragment {
            return PeriodicalRankFragment.Companion.getInstance(news_id, tempDatas[position])
        }

        override fun getCount(): Int {
            return tempDatas.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return datas[tempDatas[position]]
        }

        init {
            // Key -1 is inserted before the keys are collected, so the overall page is included.
            // An existing -1 entry is overwritten, not duplicated.
            datas[-1] = "总榜"
            for ((key, value) in datas) {
                tempDatas.add(key)
            }
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context?, rankTypes: Map<Int, String>?, news_id: String?) {
            val starter = Intent(context, PeriodicalRankActivity::class.java)
            // The map must be Serializable; a null map makes this cast throw.
            starter.putExtra("rankTypes", rankTypes as Serializable)
            starter.putExtra("news_id", news_id)
            context!!.startActivity(starter)
        }
    }
}
