/*
 * Builds the live home screen from a data-bound layout and ties its refresh container to
 * LiveDataViewModel, which is scoped to the activity and so shared with it. A pull refresh reloads
 * past lives from page one and also reloads the banner, while a load-more asks for the next page.
 * The model's beforeLiveListRefreshOnStart flag decides whether the spinner shows or is closed.
 */
package com.quaviza.livestream.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.quaviza.fragment.BaseFragment
import com.quaviza.livestream.adapter.LiveHomeContainerAdapter
import com.quaviza.livestream.viewmodel.LiveDataViewModel
import com.velviria.R
import com.velviria.databinding.FragmentLiveHomeBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class LiveHomeFragment : BaseFragment() {
    private val model: LiveDataViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentLiveHomeBinding>(
            inflater,
            R.layout.fragment_live_home,
            container,
            false
        )
        // Must come before the observe call below, which reads binding.lifecycleOwner with !! and
        // would throw if it were still null.
        binding.lifecycleOwner = viewLifecycleOwner
        /*
            往期直播刷新列
         */
        binding.refreshContainer.setSuperRefreshLayoutListener(object :
            RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                // Set before loading so the observer below can tell a refresh from a load-more.
                model.isRefresh = true
                model.refreshBeforeLiveList()
                model.getHomeBannerWillStartLive()
            }

            override fun onLoadMore() {
                model.isRefresh = false
                model.loadBeforeLiveList()
            }
        })
        model.beforeLiveListRefreshOnStart.observe(binding.lifecycleOwner!!) {
            // The spinner shows only when a load starts during a refresh; on false, or on any
            // emission during load-more, onComplete closes it.
            if (it && model.isRefresh)
                binding.refreshContainer.isRefreshing = true
            else
                binding.refreshContainer.onComplete()
        }
        val adapter = LiveHomeContainerAdapter(
            context,
            model,
            viewLifecycleOwner,
            binding.refreshContainer
        )
        binding.rvContainer.adapter = adapter
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        model.title.value = "直播课"
    }

}
