/*
 * Shows paged album search results for a keyword and loads the next page when the list is scrolled
 * to its end. refreshList and the scroll listener both ask the view model for a page, and the
 * observer in onViewCreated passes each result to the adapter, marking whether it is page one. The
 * observer also updates hasMore and the empty-state view.
 */
package com.quaviza.activity.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.activity.video.adapter.SearchAlbumListAdapter
import com.quaviza.fragment.BaseFragment
import com.velviria.databinding.FragmentVideoSearchResultListBinding

class AlbumSearchResultListFragment : BaseFragment() {
    private var _binding: FragmentVideoSearchResultListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var searchListAdapter: SearchAlbumListAdapter
    private val searchViewModel = SearchViewModel()
    private var pageIndex = 1
    /**
     * Becomes true only after a page of exactly 20 results arrives, and it gates loading on
     * scroll.
     */
    private var hasMore = false
    private var keyword = ""
    fun refreshList(keyword: String) {
        this.keyword = keyword
        pageIndex = 1
        searchViewModel.searchAlbum(keyword, pageIndex)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideoSearchResultListBinding.inflate(inflater)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rcvSearch.layoutManager = LinearLayoutManager(activity)
        searchListAdapter = SearchAlbumListAdapter()
        binding.rcvSearch.adapter = searchListAdapter

        searchViewModel.searchAlbumResult.observe(viewLifecycleOwner) { newData ->
            closeProgressDialog()
            searchListAdapter.setKeyword(keyword)
            searchListAdapter.bindData(pageIndex == 1, newData)
            // A full page of 20 results means more may follow
            hasMore = newData != null && newData.size == 20
            // The empty view shows only for an empty first page; an empty page 3 leaves the
            // existing list visible.
            binding.noData.visibility =
                if (pageIndex == 1 && (newData == null || newData.size == 0)) View.VISIBLE else View.GONE
        }
        searchListAdapter.setOnItemClickListener { _, _, _, position ->
            VideoTopListActivity.launch(activity, searchListAdapter.dataList[position])
        }
        binding.rcvSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom, and clearing hasMore stops
                // repeated scroll events from requesting more pages before results return.
                if (hasMore && !recyclerView.canScrollVertically(1)) {
                    showProgressDialog()
                    hasMore = false
                    pageIndex++
                    searchViewModel.searchAlbum(keyword, pageIndex)
                }
            }
        })
    }

    companion object {
        /**
         * The argument bundle is empty, and the keyword arrives later through refreshList.
         */
        fun newInstance(): AlbumSearchResultListFragment {
            val args = Bundle()
            val fragment = AlbumSearchResultListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
