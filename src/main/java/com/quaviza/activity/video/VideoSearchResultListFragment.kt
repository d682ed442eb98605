/*
 * Shows keyword video search results in a two-column grid and loads them one page at a time.
 * refreshList starts a new search at page 1. Results arrive through searchViewModel's
 * searchVideoResult, observed in onViewCreated, which either replaces or appends the adapter's
 * items. A scroll listener asks for the next page when the list reaches its bottom while hasMore
 * is set, and tapping an item opens VideoFirstActivity for that entity.
 */
package com.quaviza.activity.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.activity.video.adapter.NewVideoListAdapter
import com.quaviza.activity.video.entity.VideoEntity
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.fragment.BaseFragment
import com.evbedor.lib.utils.DensityUtil
import com.velviria.databinding.FragmentVideoSearchResultListBinding

class VideoSearchResultListFragment : BaseFragment(), OSCBaseRecyclerAdapter.OnItemClickListener {
    private lateinit var videoListAdapter: NewVideoListAdapter
    /**
     * 1-based number of the page most recently requested; while it is 1 the observer replaces the
     * list instead of appending to it.
     */
    private var pageIndex = 1
    /**
     * Gate for the scroll listener; it becomes true only after a result that filled a whole page.
     */
    private var hasMore = false
    private var keyword: String? = null
    private val searchViewModel = SearchViewModel()

    private var _binding: FragmentVideoSearchResultListBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding: FragmentVideoSearchResultListBinding
        get() = _binding!!

    /**
     * Starts a fresh search: pageIndex goes back to 1 so the next result clears old items, and the
     * keyword is kept for later page requests.
     */
    fun refreshList(keyword: String) {
        this.showProgressDialog()
        this.keyword = keyword
        pageIndex = 1
        searchViewModel.searchVideo(keyword, pageIndex)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentVideoSearchResultListBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rcvSearch.layoutManager = GridLayoutManager(activity, 2)
        // Item width handed to the adapter: screen width in pixels minus 30dp converted to pixels.
        val width = resources.displayMetrics.widthPixels - DensityUtil.dip2px(this, 30f)
        videoListAdapter = NewVideoListAdapter(activity, 2, width)
        videoListAdapter.setOnItemClickListener(this)
        binding.rcvSearch.adapter = videoListAdapter

        searchViewModel.searchVideoResult.observe(viewLifecycleOwner) { data ->
            closeProgressDialog()
            // A page-1 result belongs to a new search, so the old results are dropped; later pages
            // are appended.
            if (pageIndex == 1) {
                videoListAdapter.clear()
            }
            videoListAdapter.setKeyword(keyword)
            videoListAdapter.addAll(data)
            // A full page of 20 is taken to mean more may follow: 20 items gives true, while 13
            // items or null gives false.
            hasMore = data != null && data.size == 20
            // The empty view shows only when the first page comes back empty; an empty later page
            // hides it and keeps the existing rows.
            binding.noData.visibility = if (pageIndex == 1 && (data == null || data.size == 0)) View.VISIBLE else View.GONE
            // 2: more pages to load, 1: end of list
            if (!videoListAdapter.items.isEmpty()) videoListAdapter.setState(if (hasMore) 2 else 1, true)
        }

        binding.rcvSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // at the bottom edge.
                if (hasMore && !recyclerView.canScrollVertically(1)) {
                    // Cleared before the request so that further scroll events don't fire
                    // duplicate page loads; the observer sets it again from the next result.
                    hasMore = false
                    showProgressDialog()
                    pageIndex++
                    searchViewModel.searchVideo(keyword!!, pageIndex)
                }
            }
        })
    }

    /**
     * position indexes the adapter's items; the item is cast to VideoEntity and its id is passed
     * to VideoFirstActivity.
     */
    override fun onItemClick(position: Int, itemId: Long) {
        VideoFirstActivity.launch(activity, (videoListAdapter.getItem(position) as VideoEntity).id)
    }

    companion object {
        /**
         * The arguments bundle stays empty; the keyword arrives later through refreshList.
         */
        fun newInstance(): VideoSearchResultListFragment {
            val fragment = VideoSearchResultListFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
