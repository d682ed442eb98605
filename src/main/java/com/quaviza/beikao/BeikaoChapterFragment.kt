/*
 * Shows a paged list of chapters for one eid and searchType, fetched from
 * "exam_getexampreparechapter" 20 at a time, and opens an exam screen when a chapter is tapped.
 * Pull-to-refresh resets to page 1 and load-more moves on one page; both feed the same getData
 * request. The chapter list's refreshing flag, its empty view and the page counter are all settled
 * in the request's onFinish. The values passed to newInstance travel in the arguments bundle and
 * are read in onViewCreated. The adapter is also created there, so nothing may use it earlier.
 */
package com.quaviza.beikao

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.quaviza.activity.composition.EnPhotoHomeActivity
import com.quaviza.beikao.adapter.BeikaoChapterAdapter
import com.quaviza.beikao.entity.BeikaoChapter
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.databinding.FragmentBeikaoPracticeChapterBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class BeikaoChapterFragment : BaseFragment(), RecyclerRefreshLayout.SuperRefreshLayoutListener {
    private lateinit var binding: FragmentBeikaoPracticeChapterBinding
    private lateinit var beikaoChapterAdapter: BeikaoChapterAdapter
    private var eid = 0
    private var searchType = 0
    /**
     * One-based page counter shared by the refresh callbacks and the network callback.
     */
    private var pageIndex = 1
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBeikaoPracticeChapterBinding.inflate(inflater)
        return binding.root
    }

    // Setting the position opens the chapter that follows it in the list
    var position = 0
        set(value) {
            field = value
            // Reuses the adapter's click handler, so the adapter must already exist: before
            // onViewCreated the lateinit access throws. With value 2 the item at adapter index 3
            // is opened.
            beikaoChapterAdapter.onItemClickListener.onItemClick(null, null, null, value + 1)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eid = arguments?.getInt("eid") ?: 0
        searchType = arguments?.getInt("searchType") ?: 0
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.refresh.setSuperRefreshLayoutListener(this)
        beikaoChapterAdapter = BeikaoChapterAdapter()
        binding.recyclerView.adapter = beikaoChapterAdapter
        beikaoChapterAdapter.setOnItemClickListener { _, _, _, position ->
            val item = beikaoChapterAdapter.getItem(position)
            // The chapter's own eid picks the screen, not the fragment's eid. Every branch except
            // 15 passes the chapter and exam mode. An eid outside 6 to 11 and 15, such as 12,
            // makes the tap do nothing.
            when (item.eid) {
                6 -> BeikaoClozeWordAct.launch(context, item, BeikaoBaseActivity.MODE.MODE_EXAM, 0)
                7 -> BeikaoParagraphMatchAct.launch(
                    context,
                    item,
                    BeikaoBaseActivity.MODE.MODE_EXAM,
                    0
                )

                8 -> ReadingComprehensionAct.launch(
                    context,
                    item,
                    BeikaoBaseActivity.MODE.MODE_EXAM,
                    0
                )

                9 -> Beikao7Choose5Act.launch(context, item, BeikaoBaseActivity.MODE.MODE_EXAM, 0)
                10 -> BeikaoParagraphSortAct.launch(
                    context,
                    item,
                    BeikaoBaseActivity.MODE.MODE_EXAM,
                    0
                )

                11 -> BeikaoParagraphWordAct.launch(
                    context,
                    item,
                    BeikaoBaseActivity.MODE.MODE_EXAM,
                    0
                )
                15 -> {
                    // Opens the photo home screen without passing the chapter.
                    EnPhotoHomeActivity.launch(context)
                }
            }
        }
        getData()
    }

    private fun getData() {
        val params = JsonObject()
        params.addProperty("searchtype", searchType)
        params.addProperty("eid", eid)
        params.addProperty("PageSize", 20)
        params.addProperty("PageIndex", pageIndex)
        // Keeps the page this request was sent for, so onFinish can tell whether pageIndex moved
        // while the request was in flight.
        val requestedPage = pageIndex
        JVolleyUtils.getInstance()
            .send("exam_getexampreparechapter", params, object : RequestCallBack<List<BeikaoChapter>>() {
                override fun onSuccess(info: ResponseInfo<List<BeikaoChapter>>) {
                    // The first argument is true only while pageIndex is 1, so a refresh's result
                    // is told apart from later pages.
                    beikaoChapterAdapter.bindData(pageIndex == 1, info.result as List<BeikaoChapter?>)
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // A failed later page is asked for again on the next load more.
                    if (!fromSuccess && requestedPage > 1 && pageIndex == requestedPage) {
                        // Example: load-more moves the page from 2 to 3 and the request fails, so
                        // the page returns to 2 and the next load-more asks for 3 again. If a
                        // refresh has reset the page to 1 in the meantime, the equality check
                        // leaves it alone.
                        pageIndex--
                    }
                    // Runs after success and failure alike, so the spinner always stops.
                    binding.refresh.isRefreshing = false

                    // The empty view depends on the adapter's whole data set, not on the page just
                    // received.
                    if (beikaoChapterAdapter.data.isEmpty()) {
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                    } else {
                        binding.tvNoData.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                    }
                }
            })
    }

    override fun onRefreshing() {
        pageIndex = 1
        getData()
    }

    override fun onLoadMore() {
        pageIndex++
        getData()
    }

    companion object {
        /**
         * Stores the values under the keys read back in onViewCreated. Fragments created without
         * this get 0 for both.
         */
        fun newInstance(eid: Int, searchType: Int): BeikaoChapterFragment {
            val args = Bundle()
            args.putInt("eid", eid)
            args.putInt("searchType", searchType)
            val fragment = BeikaoChapterFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
