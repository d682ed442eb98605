/*
 * Builds a tabbed pager of essay categories: it fetches the category list from
 * "exam_getexampreparewritelisttop" for the intent's eid and searchType. It then creates one
 * BeikaoEssayFragment and one title per entry. The fragments and titles lists are filled in the
 * same loop, so index i of each describes the same tab. The pager adapter and indicator are
 * attached only after both lists are filled. Until the response arrives the pager has no adapter
 * and shows nothing.
 */
package com.quaviza.beikao

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.beikao.entity.BeikaoCateTitleEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.databinding.ActBeikaoEssayChapterBinding

import java.util.ArrayList

class BeikaoEssayChapterAct : BaseActivity() {
    private lateinit var binding: ActBeikaoEssayChapterBinding
    private var eid = 0
    private var searchType = 0
    /**
     * Owned by this activity; the pager adapter hands out these instances.
     */
    private val fragments = ArrayList<BeikaoEssayFragment>()
    private val titles = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActBeikaoEssayChapterBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        eid = intent?.getIntExtra("eid", 0) ?: 0
        searchType = intent?.getIntExtra("searchType", 0) ?: 0
        getEssayCate()
    }

    private fun getEssayCate() {
        val params = JsonObject()
        params.addProperty("searchtype", searchType)
        params.addProperty("eid", eid)
        JVolleyUtils.getInstance().send(
            "exam_getexampreparewritelisttop",
            params,
            object : RequestCallBack<List<BeikaoCateTitleEntity>>() {
                override fun onSuccess(info: ResponseInfo<List<BeikaoCateTitleEntity>>) {
                    // The server's order becomes the tab order. Each fragment gets the entry's own
                    // eid, bookid, term and searchtype, not the activity's.
                    for (option in info.result as List<BeikaoCateTitleEntity>) {
                        fragments.add(
                            BeikaoEssayFragment.newInstance(
                                option.eid, option.bookid, option.term, option.searchtype
                            )
                        )
                        titles.add(option.title)
                    }
                    // Set after the loop, so getItemCount reads the full list from the start.
                    binding.viewPager.adapter = CateFragmentAdapter()
                    // The indicator pairs titles with pager pages by index, which relies on both
                    // lists having the same length.
                    binding.indicator.setViewPager(binding.viewPager, titles)
                }
            })
    }

    private inner class CateFragmentAdapter :
        FragmentStateAdapter(supportFragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the prebuilt fragment at this index instead of creating a new one.
            return fragments[position]
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    companion object {
        /**
         * Passes the values under the extra keys read back in onCreate, where a missing extra
         * falls back to 0.
         */
        fun launch(context: Context, eid: Int, searchType: Int) {
            context.startActivity(
                Intent(context, BeikaoEssayChapterAct::class.java).putExtra("eid", eid)
                    .putExtra("searchType", searchType)
            )
        }
    }
}
