/*
 * Shows free course search results in a paged list, using the same keyword, pageIndex and hasMore
 * handshake between refreshList, the result observer and the scroll listener. refreshList restarts
 * at page 1. The observer sets hasMore only when a full page of 20 arrives, and the scroll
 * listener clears it before asking for the next page. Tapping a row either opens
 * MorningReadingHomeActivity or records topid on HomeSearchActivity and opens
 * ProgramDetailActivity with the row's fields.
 */
package com.quaviza.activity.home_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.activity.HomeSearchActivity
import com.quaviza.activity.ProgramDetailActivity
import com.quaviza.activity.home_search.adapter.FreeCourseAdapter
import com.quaviza.activity.morningreading.MorningReadingHomeActivity
import com.quaviza.fragment.BaseFragment
import com.quaviza.manager.AppManager
import com.velviria.databinding.FragmentVideoSearchResultListBinding

class FreeCourseSearchFragment : BaseFragment() {
    private val searchViewModel: HomeSearchViewModel = HomeSearchViewModel()
    private var pageIndex = 1
    private var hasMore = false
    private var keyword: String = ""
    fun refreshList(keyword: String) {
        showProgressDialog()
        this.keyword = keyword
        pageIndex = 1
        searchViewModel.searchFreeCourse(keyword, pageIndex)
    }

    private lateinit var searchListAdapter: FreeCourseAdapter
    private var _binding: FragmentVideoSearchResultListBinding? = null
    /**
     * Non-null only while the view exists; onDestroyView sets it back to null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVideoSearchResultListBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcvSearch.layoutManager = LinearLayoutManager(activity)
        searchListAdapter = FreeCourseAdapter()
        binding.rcvSearch.adapter = searchListAdapter
        searchViewModel.searchFreeCourseResult.observe(viewLifecycleOwner) {
            closeProgressDialog()
            searchListAdapter.setKeyword(keyword)
            searchListAdapter.bindData(pageIndex == 1, it)
            // Exactly 20 items mean another page may follow. A shorter page or a null result stops
            // further loading.
            hasMore = it != null && it.size == 20
            // Visibility depends on all the data the adapter holds, not just the page that
            // arrived, so an empty later page still leaves the list visible.
            binding.noData.visibility = if (searchListAdapter.data.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.rcvSearch.visibility = if (searchListAdapter.data.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        searchListAdapter.setOnItemClickListener { adapter, holder, view, position ->
            val menu = searchListAdapter.dataList[position]
            // This one catid goes to MorningReadingHomeActivity and returns early, so neither
            // topId nor ProgramDetailActivity is touched.
            if (menu.catid == 17659) { //跳转到朗读圈
                MorningReadingHomeActivity.launch(context)
                return@setOnItemClickListener
            }
            // Looks up a running HomeSearchActivity; when none is found, the ?. call skips storing
            // topid.
            val closeActivity = AppManager.getActivity(
                HomeSearchActivity::class.java
            )
            closeActivity?.topId = menu.topid
            // catid is passed as a string, and the boolean argument is true only when is_book
            // equals "0".
            ProgramDetailActivity.launch(
                activity, "" + menu.catid, menu.type,
                menu.dir_type,
                "0" == menu.is_book,
                menu.vip_type,
                menu.vip_free,
                menu.skip_type
            )
        }
        binding.rcvSearch.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Extent plus offset at or past the scroll range means the user has reached the
                // bottom.
                if (hasMore &&  (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                    >= recyclerView.computeVerticalScrollRange())) {
                    showProgressDialog()
                    // Cleared first so that repeated scroll events at the bottom request each page
                    // only once.
                    hasMore = false
                    pageIndex++
                    searchViewModel.searchFreeCourse(keyword, pageIndex)
                }
            }
        })
    }

    companion object {
        fun newInstance() =
            FreeCourseSearchFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
