/*
 * Shows course search results as a paged list, with pages fetched through HomeSearchViewModel.
 * refreshList stores the keyword, goes back to page one and starts a search. The observer
 * registered in onViewCreated closes the progress dialog, gives the page to the adapter and
 * switches between the list and the empty view. A scroll listener asks for the next page when the
 * list reaches its end, sharing keyword, pageIndex and hasMore with that observer.
 */
package com.quaviza.activity.home_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quaviza.activity.ProgramDetailActivity
import com.quaviza.activity.home_search.adapter.VipCourseAdapter
import com.quaviza.fragment.BaseFragment
import com.velviria.databinding.FragmentVideoSearchResultListBinding

class VipCourseSearchFragment : BaseFragment() {
    private var _binding: FragmentVideoSearchResultListBinding? = null
    private lateinit var searchListAdapter: VipCourseAdapter
    private val searchViewModel = HomeSearchViewModel()
    private var hasMore = false
    /**
     * One-based number of the latest requested page; the observer reads it to tell a first page
     * from a following one.
     */
    private var pageIndex = 1
    private var keyword: String = ""

    companion object {
        fun newInstance(): VipCourseSearchFragment {
            val args = Bundle()
            val fragment = VipCourseSearchFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun refreshList(keyword: String) {
        showProgressDialog()
        // The keyword is stored before the request so the observer and the scroll listener use the
        // same search text.
        this.keyword = keyword
        pageIndex = 1
        searchViewModel.searchCourse(keyword, pageIndex)
    }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideoSearchResultListBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view so the fragment keeps no reference to the destroyed view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcvSearch.layoutManager = LinearLayoutManager(activity)
        searchListAdapter = VipCourseAdapter(context)
        binding.rcvSearch.adapter = searchListAdapter
        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        searchViewModel.searchVipCourseResult.observe(
            viewLifecycleOwner
        ) { data ->
            closeProgressDialog()
            searchListAdapter.setKeyword(keyword)
            // Passes true only for page one. After refreshList it is true; after one scroll load
            // pageIndex is 2 and it is false.
            searchListAdapter.bindData(pageIndex == 1, data)
            // A full page of 20 results means another page may follow
            hasMore = data != null && data.size == 20
            // The placeholder appears only for an empty first page. An empty later page leaves the
            // earlier rows visible.
            val listEmpty = pageIndex == 1 && data.isNullOrEmpty()
            binding.noData.visibility = if (listEmpty) View.VISIBLE else View.GONE
            binding.rcvSearch.visibility = if (listEmpty) View.GONE else View.VISIBLE
        }
        searchListAdapter.setOnItemClickListener { _, _, _, position: Int ->
            val menu = searchListAdapter.dataList[position]
            // catid is turned into a string, and the flag is true only when is_book is the string
            // "0".
            ProgramDetailActivity.launch(
                activity,
                "" + menu.catid,
                menu.type,
                menu.dir_type,
                "0" == menu.is_book,
                menu.vip_type,
                menu.vip_free,
                menu.skip_type,
            )
        }
        // Load the next page once the list is scrolled to the bottom
        binding.rcvSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // hasMore is cleared while a page is pending and set by the result observer, so
                // scrolling never repeats a pending request or requests past a short or empty page.
                if (!hasMore) return
                val extent = recyclerView.computeVerticalScrollExtent()
                val offset = recyclerView.computeVerticalScrollOffset()
                val range = recyclerView.computeVerticalScrollRange()
                // Fires once the bottom is reached. For example, extent 800 and offset 1200
                // against range 2000 gives 2000 >= 2000.
                if (extent + offset >= range) {
                    showProgressDialog()
                    hasMore = false
                    pageIndex += 1
                    searchViewModel.searchCourse(keyword, pageIndex)
                }
            }
        })
    }

}
