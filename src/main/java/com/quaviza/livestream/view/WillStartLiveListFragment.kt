/*
 * Shows a scrollable list of upcoming live categories, backed by a view model shared across the
 * host activity. Pull-to-refresh asks the model to reload, and the model's refresh flag drives the
 * spinner. Each new list replaces the adapter's contents. A separate list of subscribed positions
 * marks items as subscribed. The two observers share appliedCount, so each position is applied to
 * the current list only once.
 */
package com.quaviza.livestream.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.fragment.BaseFragment
import com.quaviza.livestream.adapter.WillStartLiveAdaper
import com.quaviza.livestream.data.WillStartLiveCategory
import com.quaviza.livestream.utils.BindingAdapterUtils
import com.quaviza.livestream.viewmodel.LiveDataViewModel
import com.quaviza.utils.Utils
import com.velviria.R
import com.velviria.databinding.FragmentWillStartLiveListBinding

class WillStartLiveListFragment : BaseFragment() {
  /**
   * Scoped to the activity, so other fragments of the same activity see the same lists and title.
   */
  private val model: LiveDataViewModel by activityViewModels()
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding: FragmentWillStartLiveListBinding = DataBindingUtil.inflate(
      inflater, R.layout.fragment_will_start_live_list, container, false
    )
    binding.setLifecycleOwner(this)
    binding.onRefreshing = object : BindingAdapterUtils.OnRefreshing {
      override fun onRefreshing() {
        model.refreshAllWillStartLive()
      }
    }
    val adaper = WillStartLiveAdaper(context, false, model)
    val dp2px = Utils.dp2px(16)
    binding.willLiveRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
      ) {
        // Adds 16dp of space below every item and none on the other sides.
        outRect.bottom = dp2px
      }
    })
    binding.willLiveRv.setAdapter(adaper)
    val willStartListRefreshOnStart = model.willStartListRefreshOnStart
    // True shows the refresh spinner; false ends it through onComplete.
    willStartListRefreshOnStart.observe(viewLifecycleOwner, Observer { isShow: Boolean ->
      if (isShow) {
        binding.willLiveRefresh.setRefreshing(true)
      } else {
        binding.willLiveRefresh.onComplete()
      }
    })
    val allWillStartLiveList = model.allWillStartLiveList
    // Count of subscribed positions already applied to the current list contents
    var appliedCount = 0
    allWillStartLiveList.observe(viewLifecycleOwner, Observer { itemBeans: List<WillStartLiveCategory> ->
      appliedCount = model.appointLiveDataList.value?.size ?: 0
      adaper.clear()
      adaper.addAll(itemBeans)
    })
    val appointLiveDataList = model.appointLiveDataList
    // Each value is an adapter position whose item has just been subscribed
    appointLiveDataList.observe(viewLifecycleOwner, Observer { ids: List<Int> ->
      if (ids.size < appliedCount) appliedCount = 0
      val newIds = ids.drop(appliedCount)
      appliedCount = ids.size
      for (id in newIds) {
        // Only items not already subscribed are changed and rebound.
        if (adaper.getItem(id).subscribe_type != 1) {
          adaper.getItem(id).subscribe_type = 1
          adaper.notifyItemChanged(id)
        }
      }
    })
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Sets the shared title again each time this fragment becomes visible.
    model.title.value = "即将开课"
  }
}
