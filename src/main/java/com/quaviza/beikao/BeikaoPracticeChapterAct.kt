/*
 * Hosts one chapter-practice fragment, built from the eid and searchType extras, inside a
 * single-page ViewPager2 whose tab indicator is hidden. The activity keeps that fragment instance
 * so next() and refresh() can advance its position or reload it from outside.
 */
package com.quaviza.beikao

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quaviza.activity.BaseActivity
import com.velviria.databinding.ActBeikaoPracticeChapterBinding

class BeikaoPracticeChapterAct : BaseActivity() {
    private var title: String = ""
    private lateinit var fragment: Fragment
    private lateinit var chapterFragmentAdapter: ChapterFragmentAdapter
    private var eid = 0
    private var searchType = 0
    private lateinit var binding: ActBeikaoPracticeChapterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActBeikaoPracticeChapterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Throws if the title extra is missing, so callers of launch must pass a non-null title.
        title = intent.getStringExtra("title")!!
        eid = intent.getIntExtra("eid", 0)
        searchType = intent.getIntExtra("searchType", 0)
        binding.tvTitle.text = title
        binding.ivBack.setOnClickListener { finish() }
        chapterFragmentAdapter = ChapterFragmentAdapter()
        binding.viewPager.adapter = chapterFragmentAdapter
        binding.indicator.setViewPager(
            binding.viewPager,
            arrayListOf("真题")
        )
        binding.indicator.visibility = View.GONE
        // The adapter returns this lateinit field from createFragment, so it must be assigned
        // before the pager first requests its page.
        fragment = BeikaoChapterFragment.newInstance(eid, searchType)
    }

    /**
     * Advances the held fragment by one through its position property. No bound is checked here.
     */
    fun next() {
        if (fragment is BeikaoChapterFragment) {
            val fragment = fragment as BeikaoChapterFragment
            fragment.position = fragment.position + 1
        }
    }

    fun refresh() {
        if (fragment is BeikaoChapterFragment) {
            val fragment = fragment as BeikaoChapterFragment
            fragment.onRefreshing()
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    private inner class ChapterFragmentAdapter : FragmentStateAdapter(
        this@BeikaoPracticeChapterAct.supportFragmentManager,
        this@BeikaoPracticeChapterAct.lifecycle
    ) {
        /**
         * Always returns the single held instance, which matches the fixed count of one page.
         */
        override fun createFragment(position: Int): Fragment {
            return fragment
        }

        override fun getItemCount(): Int {
            return 1
        }
    }

    companion object {
        /**
         * Packs the three extras that onCreate reads back by the same keys.
         */
        fun launch(context: Context, title: String?, eid: Int, searchType: Int) {
            context.startActivity(
                Intent(context, BeikaoPracticeChapterAct::class.java)
                    .putExtra("title", title)
                    .putExtra("eid", eid)
                    .putExtra("searchType", searchType)
            )
        }
    }
}
