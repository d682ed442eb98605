/*
 * Every page request goes through loadData, which picks the video or the album callback by type,
 * and both callbacks share pageIndex. onRefreshing resets pageIndex to 1 and onLoadMore raises it,
 * while a failed later page steps it back so the next load asks for the same page again. A first
 * page replaces the adapter's items and a later page appends to them. pageLoaded then decides from
 * the page's size whether the footer offers more.
 */
package com.quaviza.dubbing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonObject
import com.quaviza.activity.video.entity.VideoEntity
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.dubbing.adapter.DubbingAlbumGridAdapter
import com.quaviza.dubbing.adapter.DubbingGridAdapter
import com.quaviza.dubbing.entity.DubbingAlbumEntity
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.velviria.R
import com.velviria.databinding.FragmentHotDubbingBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

/**
 * One category page of HotAndAllDubbingActivity: a two-column grid of the category's dubbing videos
 * (type 0, hot dubbing) or of its dubbing albums (any other type), loaded 20 a page from the dubbing list
 * (text_read_getdubbingalllist) with pull to refresh and load more.
 */
class HotAndAllDubbingFragment : BaseFragment(), RecyclerRefreshLayout.SuperRefreshLayoutListener {

    private lateinit var binding: FragmentHotDubbingBinding
    private var catid = 0
    private var type = 0
    /**
     * One-based page number sent as PageIndex; 1 means a fresh list.
     */
    private var pageIndex = 1
    private var videoAdapter: DubbingGridAdapter? = null
    private var albumAdapter: DubbingAlbumGridAdapter? = null

    companion object {
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun newInstance(catid: Int, type: Int): HotAndAllDubbingFragment {
            return HotAndAllDubbingFragment().apply {
                arguments = Bundle().apply {
                    putInt("catid", catid)
                    putInt("type", type)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hot_dubbing, container, false)
        // Missing arguments fall back to 0, which for type means the video grid.
        catid = arguments?.getInt("catid") ?: 0
        type = arguments?.getInt("type") ?: 0
        binding.rv.layoutManager = GridLayoutManager(context, 2)
        // Only the adapter for this type is created, so the other stays null; loadData branches on
        // the same type and so always finds its own adapter.
        if (type == 0) {
            videoAdapter = DubbingGridAdapter(requireContext(), OSCBaseRecyclerAdapter.ONLY_FOOTER)
            binding.rv.adapter = videoAdapter
        } else {
            albumAdapter = DubbingAlbumGridAdapter(requireContext(), OSCBaseRecyclerAdapter.ONLY_FOOTER)
            binding.rv.adapter = albumAdapter
        }
        binding.refreshContainer.setSuperRefreshLayoutListener(this)
        // The first load is started here without a pull, so the spinner is switched on by hand.
        binding.refreshContainer.setRefreshing(true)
        loadData()
        return binding.root
    }

    override fun onRefreshing() {
        pageIndex = 1
        loadData()
    }

    override fun onLoadMore() {
        pageIndex++
        loadData()
    }

    /**
     * For catid 5, type 0 on the second page this gives
     * {"catid":5,"type":0,"PageIndex":2,"PageSize":20}.
     */
    private fun params(): JsonObject = JsonObject().apply {
        addProperty("catid", catid)
        addProperty("type", type)
        addProperty("PageIndex", pageIndex)
        addProperty("PageSize", PAGE_SIZE)
    }

    private fun loadData() {
        if (type == 0) {
            JVolleyUtils.getInstance().send("text_read_getdubbingalllist", params(), object : RequestCallBack<List<VideoEntity>>() {
                override fun onSuccess(info: ResponseInfo<List<VideoEntity>>) {
                    // Returns quietly if the adapter is gone, leaving the list untouched.
                    val adapter = videoAdapter ?: return
                    // Clearing only for page 1 makes a refresh replace the list while load more
                    // appends to it.
                    if (pageIndex == 1) adapter.clear()
                    info.result?.let { adapter.addAll(it) }
                    pageLoaded(info.result?.size ?: 0, adapter)
                }

                override fun onFailure(uError: UltimateError?) {
                    super.onFailure(uError)
                    // Steps back the page that failed, so pulling up again requests it once more;
                    // page 1 is never lowered.
                    if (pageIndex > 1) pageIndex--
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // Ends the refresh or load-more spinner once the request has finished.
                    binding.refreshContainer.onComplete()
                }
            })
        } else {
            JVolleyUtils.getInstance().send("text_read_getdubbingalllist", params(), object : RequestCallBack<List<DubbingAlbumEntity>>() {
                override fun onSuccess(info: ResponseInfo<List<DubbingAlbumEntity>>) {
                    val adapter = albumAdapter ?: return
                    if (pageIndex == 1) adapter.clear()
                    info.result?.let { adapter.addAll(it) }
                    pageLoaded(info.result?.size ?: 0, adapter)
                }

                override fun onFailure(uError: UltimateError?) {
                    super.onFailure(uError)
                    if (pageIndex > 1) pageIndex--
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    binding.refreshContainer.onComplete()
                }
            })
        }
    }

    /** A full page means there may be more. */
    private fun pageLoaded(size: Int, adapter: OSCBaseRecyclerAdapter<*>) {
        // With 20 items load more stays on and the footer shows it; with 7 items, or none, load
        // more is switched off and the footer shows no more.
        binding.refreshContainer.setCanLoadMore(size >= PAGE_SIZE)
        adapter.setState(if (size >= PAGE_SIZE) OSCBaseRecyclerAdapter.STATE_LOAD_MORE else OSCBaseRecyclerAdapter.STATE_NO_MORE, true)
    }
}
