/*
 * A page of the article read-along ranking screen that can only work inside
 * ArticleSpeechRankingActivity, which holds the paging state (pageIndex, hasMore) and performs the
 * fetch through getRankingList. The fragment wires pull-to-refresh and load-more to that activity,
 * but only the page created with position 1 actually triggers fetches. Results are pushed back
 * through setDataList, which stops the spinners, hands rows to the adapter and switches between
 * the list and the empty-state view.
 */
package com.quaviza.activity.speech

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.quaviza.activity.speech.adapter.ArticleSpeechRankingAdapter
import com.quaviza.activity.speech.entity.RankEntity
import com.quaviza.fragment.BaseFragment
import com.velviria.databinding.FragmentArticleSpeechRankingBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class ArticleSpeechRankingFragment : BaseFragment() {
    private var position = 0
    private lateinit var binding: FragmentArticleSpeechRankingBinding
    private lateinit var adapter: ArticleSpeechRankingAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentArticleSpeechRankingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Under any other host the method returns before the layout manager and adapter are
        // installed, so the list stays unconfigured.
        if (activity !is ArticleSpeechRankingActivity) {
            return
        }
        // getInt yields 0 when the key is absent; the !! only fails when no arguments bundle was
        // set, so instances must come from newInstance.
        position = arguments?.getInt("position")!!;
        val rankingActivity = activity as ArticleSpeechRankingActivity
        binding.rcvContent.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = ArticleSpeechRankingAdapter()
        binding.rcvContent.recyclerView.adapter = adapter
        binding.refresh.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                // Only the position 1 page reloads from page 1; every other page just cancels the
                // refresh spinner.
                if (position == 1) {
                    rankingActivity.pageIndex = 1
                    rankingActivity.getRankingList()
                } else {
                    binding.refresh.setRefreshing(false)
                }
            }

            override fun onLoadMore() {
                // Paging advances only while the activity reports more data; otherwise onComplete
                // ends the loading state without a request.
                if (position == 1 && rankingActivity.hasMore) {
                    rankingActivity.pageIndex++
                    rankingActivity.getRankingList()
                } else {
                    binding.refresh.onComplete()
                }
            }
        })
    }

    /**
     * A null list leaves the adapter's rows untouched but still stops both spinners and
     * re-evaluates the empty state; refresh is passed through to bindData.
     */
    fun setDataList(list: ArrayList<RankEntity>?, refresh: Boolean = false) {
        // Guards calls that arrive before onCreateView has inflated the binding.
        if (!::binding.isInitialized) {
            return
        }
        binding.refresh.setRefreshing(false)
        binding.refresh.onComplete()
        if (list != null) {
            // isMe is assigned before bindData, and its setter already triggers a full redraw.
            adapter.isMe = position == 1
            adapter.bindData(refresh, list)
        }
        binding.rcvContent.tvNoData.text = "此文章还没有人跟读"
        // Both views are toggled from the adapter's current rows, so an empty first page shows the
        // no-data message.
        binding.rcvContent.layoutNoData.visibility = if (adapter.dataList.isEmpty()) View.VISIBLE else View.GONE
        binding.rcvContent.recyclerView.visibility = if (adapter.dataList.isEmpty()) View.GONE else View.VISIBLE
        if (activity is ArticleSpeechRankingActivity) {
            // Load-more stays enabled only while the activity still reports more pages.
            binding.refresh.setCanLoadMore((activity as ArticleSpeechRankingActivity).hasMore)
        }
    }

    companion object {
        /**
         * Stores position in the arguments bundle, from which onViewCreated reads it.
         */
        fun newInstance(position: Int): ArticleSpeechRankingFragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            val instance = ArticleSpeechRankingFragment()
            instance.arguments = bundle
            return instance
        }
    }
}
