/*
 * Shows one pager page per category that the server returns for the given eid and searchType, with
 * a titled indicator above the pages. Once the view exists, the fragment reads its arguments and
 * sends the "exam_getexampreparewritelisttop" request. On success, each returned entry becomes a
 * BeikaoEssayFragment in fragments and a title in titles. The pager adapter and the indicator are
 * attached only after both lists are filled.
 */
package com.quaviza.beikao

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.JsonObject
import com.quaviza.beikao.entity.BeikaoCateTitleEntity
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.databinding.ActBeikaoEssayChapterBinding

class BeikaoEssayChapterFragment : BaseFragment() {
    private lateinit var binding: ActBeikaoEssayChapterBinding
    /**
     * fragments and titles are parallel lists: index i in each comes from the same category entry,
     * so the page at position i and the indicator tab i match.
     */
    private val fragments = ArrayList<BeikaoEssayFragment>()
    private val titles = ArrayList<String>()
    private var eid = 0
    private var searchType = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActBeikaoEssayChapterBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to 0 when there are no arguments; newInstance always supplies both keys.
        eid = arguments?.getInt("eid") ?: 0
        searchType = arguments?.getInt("searchType") ?: 0
        getEssayCate()
    }

    private fun getEssayCate() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("searchtype", searchType)
        jsonObject.addProperty("eid", eid)
        JVolleyUtils.getInstance().send(
            "exam_getexampreparewritelisttop",
            jsonObject,
            object : RequestCallBack<List<BeikaoCateTitleEntity>>() {
                override fun onSuccess(info: ResponseInfo<List<BeikaoCateTitleEntity>>) {
                    // Each entry's own eid, bookid, term and searchtype become that page's
                    // arguments, so a page's list request is scoped by the entry, not by this
                    // fragment's eid.
                    val data = info.result as List<BeikaoCateTitleEntity>
                    for (titleEntity in data) {
                        fragments.add(
                            BeikaoEssayFragment.newInstance(
                                titleEntity.eid,
                                titleEntity.bookid,
                                titleEntity.term,
                                titleEntity.searchtype
                            )
                        )
                        titles.add(titleEntity.title)
                    }
                    // The adapter is created only after the loop, so getItemCount sees the full
                    // list; the indicator receives the same titles list that the pages were built
                    // from.
                    binding.viewPager.adapter = CateFragmentAdapter()
                    binding.indicator.setViewPager(binding.viewPager, titles)
                }
            })
    }

    private inner class CateFragmentAdapter :
        FragmentStateAdapter(childFragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            // With an empty response the pager has zero pages and the indicator has no titles.
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the instance built for this position in onSuccess rather than creating a new
            // one.
            return fragments[position]
        }
    }

    companion object {
        /**
         * The Bundle keys "eid" and "searchType" must match the ones read in onViewCreated.
         */
        fun newInstance(
            eid: Int,
            searchType: Int
        ): BeikaoEssayChapterFragment {
            val args = Bundle()
            args.putInt("eid", eid)
            args.putInt("searchType", searchType)
            val fragment = BeikaoEssayChapterFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
