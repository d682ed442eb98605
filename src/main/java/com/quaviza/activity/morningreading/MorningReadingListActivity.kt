/*
 * Hosts two morning-reading list pages in a ViewPager2, with a tab indicator labelled from titles
 * and a back button that finishes the activity. The adapter counts pages from titles but serves
 * them from fragments, so both lists must keep the same length and order.
 */
package com.quaviza.activity.morningreading

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quaviza.activity.BaseActivity
import com.velviria.databinding.ActivityMorningReadingListBinding

class MorningReadingListActivity : BaseActivity() {
    private lateinit var binding: ActivityMorningReadingListBinding

    /**
     * Created once with the activity; page 0 requests read_type 1 and page 1 requests read_type 0,
     * matching the titles at the same index.
     */
    private val fragments: List<FragmentMorningReadingList> = listOf(
        FragmentMorningReadingList.newInstance(1),
        FragmentMorningReadingList.newInstance(0)
    )

    private val titles = arrayListOf("讲解版", "朗读版")
    private lateinit var adapter: FragmentStateAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMorningReadingListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { finish() }
        adapter = ArticlesFragmentAdapter(supportFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter
        binding.indicator.setViewPager(binding.viewPager, titles)
    }


    private inner class ArticlesFragmentAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return titles.size

        }

        override fun createFragment(position: Int): Fragment {
            // A position past the end of fragments, which can happen if titles grows alone, throws
            // IndexOutOfBoundsException.
            return fragments[position]

        }

    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MorningReadingListActivity::class.java))
        }
    }
}
