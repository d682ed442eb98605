package com.quaviza.livestream.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.livestream.viewmodel.LiveDataViewModel
import com.quaviza.widget.PullToLeftViewGroup
import com.velviria.R
import com.velviria.databinding.ItemBeforeLiveContainerBinding
import com.velviria.databinding.ItemWillStartLiveBannerContainerBinding

/**
 * The live home page as two rows: the upcoming lessons (a horizontal strip of up to 6; "more" or
 * pulling the strip past its end opens the full list) and the replays of past lessons (a two-column
 * grid that loads further pages through the refresh layout). Both rows follow the shared view model.
 */
class LiveHomeContainerAdapter(
    private val context: Context?,
    private val model: LiveDataViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val refreshLayout: RecyclerRefreshLayout
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = 2

    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context ?: parent.context)
        return if (viewType == TYPE_WILL_START) {
            WillStartHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_will_start_live_banner_container, parent, false)
            )
        } else {
            BeforeLiveHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_before_live_container, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both rows bind once in their holder's init and then follow the model's LiveData.
    }

    private fun openWillStartList(view: View) {
        view.findNavController().navigate(R.id.action_liveHomeFrag_to_willStartLiveList)
    }

    inner class WillStartHolder(val binding: ItemWillStartLiveBannerContainerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val adapter = WillStartLiveAdaper(binding.root.context, true, model)
        // Count of subscribed positions already applied to the current banner contents. A list
        // that replaces one this holder has shown is a fresh load, so earlier positions are skipped.
        private var appliedCount = 0
        private var listShown = false

        init {
            binding.lifecycleOwner = lifecycleOwner
            binding.bannerRecyclerView.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.bannerRecyclerView.adapter = adapter
            binding.pullGroup.setMoveViews(binding.moveView)
            binding.setGoWillStartListener { openWillStartList(it) }
            binding.setPullToLeftListener(PullToLeftViewGroup.OnPullToLeftListener { openWillStartList(binding.root) })
            model.willStartLiveBannerList.observe(lifecycleOwner) { list ->
                if (listShown) appliedCount = model.appointLiveDataBanner.value?.size ?: 0
                listShown = true
                adapter.resetItem(list)
                // Without upcoming lessons the whole row is hidden.
                binding.root.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }
            model.appointLiveDataBanner.observe(lifecycleOwner) { positions ->
                if (positions.size < appliedCount) appliedCount = 0
                val newPositions = positions.drop(appliedCount)
                appliedCount = positions.size
                for (position in newPositions) {
                    if (position < adapter.count && adapter.getItem(position).subscribe_type != 1) {
                        adapter.getItem(position).subscribe_type = 1
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    inner class BeforeLiveHolder(val binding: ItemBeforeLiveContainerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val adapter = BeforeLiveAdapter(binding.root.context, model)

        init {
            binding.lifecycleOwner = lifecycleOwner
            binding.beforeLiveRv.layoutManager = GridLayoutManager(binding.root.context, 2)
            binding.beforeLiveRv.adapter = adapter
            model.beforeLiveList.observe(lifecycleOwner) { list ->
                // A load-more that brought nothing new ends paging; a refresh starts it again.
                val grew = (model.isRefresh && list.isNotEmpty()) || list.size > adapter.count
                refreshLayout.setCanLoadMore(grew)
                adapter.setState(
                    if (grew) OSCBaseRecyclerAdapter.STATE_LOAD_MORE else OSCBaseRecyclerAdapter.STATE_NO_MORE,
                    false
                )
                adapter.resetItem(list)
                binding.nullContainer.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                binding.beforeLiveRv.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }
            model.hitLiveData.observe(lifecycleOwner) { position ->
                if (position < adapter.count) {
                    adapter.getItem(position).hit++
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    companion object {
        private const val TYPE_WILL_START = 0
    }
}
