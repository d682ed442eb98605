/*
 * Shows article search results in a paged list. refreshList stores the keyword and asks the view
 * model for page 1. The searchArticleResult observer then closes the progress dialog and either
 * replaces or appends rows. The observer and the scroll listener share pageIndex and hasMore. The
 * listener clears hasMore before it requests the next page, and the observer sets it again only
 * after a full page arrives. Tapping a row opens that article through ArticleManager.
 */
package com.quaviza.activity.home_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.activity.home_search.adapter.ArticleAdapter
import com.quaviza.fragment.BaseFragment
import com.quaviza.manager.ArticleManager
import com.velviria.databinding.FragmentVideoSearchResultListBinding

class ArticleSearchFragment : BaseFragment() {

    private val searchViewModel: HomeSearchViewModel = HomeSearchViewModel()
    private var pageIndex = 1
    private var hasMore = false
    private var keyword: String = ""
    fun refreshList(keyword: String) {
        this.keyword = keyword
        showProgressDialog()
        pageIndex = 1
        searchViewModel.searchArticle(keyword, pageIndex)
    }

    private lateinit var searchListAdapter: ArticleAdapter
    private var _binding: FragmentVideoSearchResultListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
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
        searchListAdapter = ArticleAdapter()
        binding.rcvSearch.adapter = searchListAdapter
        searchViewModel.searchArticleResult.observe(viewLifecycleOwner) {
            closeProgressDialog()
            searchListAdapter.setKeyword(keyword)
            // When pageIndex is 1 the adapter is told to start over; for any later page the new
            // items are passed as a continuation.
            searchListAdapter.bindData(pageIndex == 1, it)
            // Only a page of exactly 20 items keeps paging alive. For example, 20 items set
            // hasMore to true, while 7 items or a null result set it to false.
            hasMore = it != null && it.size == 20
            // The empty view appears only when the first page is empty; an empty later page leaves
            // the earlier rows on screen.
            binding.noData.visibility = if (pageIndex == 1 && it.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.rcvSearch.visibility = if (pageIndex == 1 && it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        searchListAdapter.setOnItemClickListener { adapter, holder, view1, position ->
            val article = searchListAdapter.dataList[position]
            ArticleManager.enterAD(context, article.toChannel())
        }
        binding.rcvSearch.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The list is at its bottom when extent plus offset reaches the full scroll range.
                if (hasMore &&  (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                    >= recyclerView.computeVerticalScrollRange())) {
                    showProgressDialog()
                    // Cleared before the request so that further scroll events at the bottom
                    // cannot start a second load of the same page.
                    hasMore = false
                    pageIndex++
                    searchViewModel.searchArticle(keyword, pageIndex)
                }
            }
        })
    }

    companion object {
        fun newInstance() =
            ArticleSearchFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
