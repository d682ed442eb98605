/*
 * Shows the user's bought courses in a two-page pager with a tab indicator. Each page is its own
 * BoughtCoursesFragment: type 0 for courses still being studied, type 1 for expired ones. The
 * right-hand button closes this screen and posts a tab id on the "tab_switch" bus so another
 * screen can switch tabs.
 */
package com.quaviza.activity.course

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.quaviza.activity.BaseActivity
import com.quaviza.observa.RxStation
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActivityBoughtCoursesBinding

class BoughtCoursesActivity : BaseActivity() {

    private lateinit var binding: ActivityBoughtCoursesBinding
    private val fragments = arrayListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityBoughtCoursesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order matters: index 0 must be the type-0 page and index 1 the type-1 page, to match
        // the order of the indicator labels below.
        fragments.add(BoughtCoursesFragment.newInstance(0))
        fragments.add(BoughtCoursesFragment.newInstance(1))
        // With this behavior only the visible page reaches the resumed state; the pages beside it
        // stay started.
        binding.viewPager.adapter = CoursePageAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.indicator.setViewPager(
                binding.viewPager,
                arrayListOf("学习中", "已过期")
        )
        binding.titleGoback.setOnClickListener {
            finish()
        }
        binding.tvRight.setOnClickListener {
            finish()
            // The message is sent after finish() so whatever listens on "tab_switch" receives the
            // radio_vip_course id as this screen closes.
            RxStation.bus<Int>("tab_switch").send(R.id.radio_vip_course)
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    private inner class CoursePageAdapter(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * Fixed at 2, which must stay equal to the size of fragments and of the label list.
         */
        override fun getCount(): Int {
            return 2
        }

    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(
                    Intent(context, BoughtCoursesActivity::class.java)
            )
        }
    }
}
