/*
 * Loads system notices page by page from "notification_systemmessageslist" into a list inside a
 * RecyclerRefreshLayout; both its refresh callback and its load-more callback go through initData.
 * curPage holds the next page to ask for: a refresh resets it to 1, and each successful response
 * moves it on. Every response also carries the unread counts, which are copied into the hosting
 * MessageManagerActivity before its title counts are redrawn. Tapping an unread notice lowers the
 * system count locally before opening the detail, and an empty adapter swaps the list for a
 * no-data text.
 */
package com.quaviza.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.R
import com.velviria.databinding.MessageFragmentListBinding
import com.velviria.databinding.MessageSysItemBinding
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout

/**
 * The system-message tab of MessageManagerActivity: pages of notices (20 a page) with picture,
 * title and summary; a tap opens MessageSysDetailActivity and clears the unread dot.
 */
class MessageSysFragment : BaseFragment() {

    private lateinit var binding: MessageFragmentListBinding

    private lateinit var sysAdapter: SysAdapter

    /**
     * One-based number of the next page to request; after the first successful load it is 2.
     */
    private var curPage = 1

    companion object {
        fun newInstance(): MessageSysFragment {
            val fragment = MessageSysFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.message_fragment_list, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Refresh and load-more share initData. Only the isRefresh flag decides whether the
        // adapter is cleared when the response comes back.
        binding.refreshContainer.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                curPage = 1
                // Reopens load-more in case an earlier short page had switched it off.
                binding.refreshContainer.mHasMore = true
                initData(true)
            }

            override fun onLoadMore() {
                initData(false)
            }
        })

        // Must be assigned before the first initData call, because the response callback reads
        // this lateinit adapter.
        sysAdapter = SysAdapter(context)
        binding.rv.adapter = sysAdapter

        initData(true)
    }

    private fun initData(isRefresh: Boolean) {
        val request = JsonObject()
        request.addProperty("PageSize", 20)
        request.addProperty("PageIndex", curPage)
        request.addProperty("flag", 6)

        JVolleyUtils.getInstance().send("notification_systemmessageslist", request,
            object : RequestCallBack<SysRequestBean>() {
                override fun onSuccess(info: ResponseInfo<SysRequestBean>) {
                    // On refresh the old items are cleared only when the new page arrives. A
                    // failed refresh therefore leaves the current list on screen.
                    if (isRefresh) {
                        binding.refreshContainer.setRefreshing(false)
                        sysAdapter.clear()
                    }
                    val result = info.result
                    // Counts are copied only when the host is a MessageManagerActivity; with any
                    // other host the safe cast gives null and this step is skipped.
                    if (result != null) {
                        (activity as? MessageManagerActivity)?.let {
                            it.system_new_num = result.system_new_num
                            it.interact_new_num = result.interact_new_num
                            it.refreshTitleCount()
                        }
                        result.list?.let { sysAdapter.addAll(it) }
                    }

                    // A full page of 20 means another page may exist. For example, 20 items keep
                    // load-more on, while 13 items, a null result or a null list mark the end.
                    if (result?.list != null && result.list.size >= 20) {
                        binding.refreshContainer.mHasMore = true
                        sysAdapter.setState(OSCBaseRecyclerAdapter.STATE_LOAD_MORE, true)
                    } else {
                        binding.refreshContainer.mHasMore = false
                        sysAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true)
                    }
                    // Advances even after a short or empty page; the next refresh sets it back to
                    // 1.
                    curPage++

                    if (sysAdapter.items.size == 0) {
                        // The check looks at the whole adapter, not just this page. An empty later
                        // page therefore keeps the earlier items visible.
                        binding.noData.text = "暂无系统消息"
                        binding.noData.visibility = View.VISIBLE
                        binding.refreshContainer.visibility = View.GONE
                    } else {
                        binding.refreshContainer.visibility = View.VISIBLE
                        binding.noData.visibility = View.GONE
                    }
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // Runs after success and after failure, so the refresh or load-more indicator
                    // always stops.
                    binding.refreshContainer.onComplete()
                }
            })
    }

    /**
     * ONLY_FOOTER is handed to the base adapter; the STATE_LOAD_MORE and STATE_NO_MORE values set
     * in initData go to that same adapter.
     */
    inner class SysAdapter(context: Context?) : OSCBaseRecyclerAdapter<SysBean>(context, OSCBaseRecyclerAdapter.ONLY_FOOTER) {

        override fun onCreateDefaultViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
            return SysVh(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.message_sys_item,
                    parent,
                    false
                )
            )
        }

        override fun onBindDefaultViewHolder(holder: RecyclerView.ViewHolder, item: SysBean, position: Int) {
            (holder as SysVh).bindData(item, position)
        }

        inner class SysVh(var binding: MessageSysItemBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bindData(bean: SysBean, position: Int) {
                binding.title.text = bean.title
                binding.intro.text = bean.intro
                // A null or empty picture url hides the image view, so the row shows no empty
                // frame.
                if (bean.img.isNullOrEmpty()) {
                    binding.img.visibility = View.GONE
                } else {
                    binding.img.visibility = View.VISIBLE
                    Images.getInstance().display(bean.img, binding.img)
                }
                binding.isReaded.setImageDrawable(BaseApplication.getThemeDrawable(R.drawable.skin_msg_tip_icon))
                // The dot shows only when new equals 1. Any other value counts as read and hides
                // it.
                binding.isReaded.visibility = if (bean.new == 1) View.VISIBLE else View.GONE
                binding.go.setOnClickListener {
                    // The detail request marks the notice read on the server; the dot and the
                    // unread count follow locally at once.
                    if (bean.new == 1) {
                        bean.new = 0
                        // position is the one captured at bind time; redrawing that row hides the
                        // dot now that new is 0.
                        notifyItemChanged(position)
                        (activity as? MessageManagerActivity)?.let {
                            // The guard keeps the unread count from dropping below 0 if it is
                            // already zero locally.
                            if (it.system_new_num > 0) it.system_new_num -= 1
                            it.refreshTitleCount()
                        }
                    }
                    // The detail opens whether or not the notice was unread.
                    MessageSysDetailActivity.launch(binding.root.context, bean.id, bean.img, bean.dateline)
                }
                // The whole row forwards its tap to the go view, so both take the same
                // read-marking path.
                binding.root.setOnClickListener { binding.go.performClick() }
            }
        }
    }

    /**
     * Response shape: both unread counts, plus a list that may be null when there is nothing to
     * show.
     */
    data class SysRequestBean(
        val system_new_num: Int,
        val interact_new_num: Int,
        val list: List<SysBean>?
    )

    /**
     * new is a var because the click handler sets it to 0 in place, and the row is rebound from
     * this same object.
     */
    data class SysBean(
        val id: Int,
        val title: String?,
        val intro: String?,
        val img: String?,
        val dateline: Long,
        var new: Int
    )
}
