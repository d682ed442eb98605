/*
 * Shows a paged list of course entities fetched from "course_searchlist", using search parameters
 * read from the hosting ConversationActivity, with pull-to-refresh and load-more. A shared
 * pageIndex drives paging: onRefreshing and refresh reset it to 1, onLoadMore increments it, and
 * each then calls getDataList. The response callback binds the page into the adapter, enables
 * load-more only after a full page, and toggles between the list and the no-data layout. Tapping a
 * row opens ConversationListActivity with that entity. onViewCreated must run before refresh,
 * because it creates the adapter and the binding is set in onCreateView.
 */
package com.quaviza.activity.course.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.activity.course.adapter.ConversationAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter.OnItemClickListener
import com.quaviza.adapter.BaseRecyclerAdapter.ViewHolder
import com.quaviza.entity.CourseEntity
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.databinding.FragmentConversationBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout.SuperRefreshLayoutListener
import java.util.ArrayList

class ConversationFragment : BaseFragment(),
    SuperRefreshLayoutListener,
    OnItemClickListener {
    private lateinit var adapter: ConversationAdapter
    /**
     * One-based page number sent as PageIndex; pages hold 20 items.
     */
    private var pageIndex: Int = 1
    private var _binding: FragmentConversationBinding? = null
    /**
     * Non-null view of _binding; throws if read before onCreateView assigns it.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): ConversationFragment {
            val bundle = Bundle()
            val conversationFragment = ConversationFragment()
            conversationFragment.arguments = bundle
            return conversationFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConversationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before getDataList runs, since the success callback binds into it.
        adapter = ConversationAdapter()

        binding.rcvContent.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.refresh.setSuperRefreshLayoutListener(this)
        binding.rcvContent.recyclerView.setAdapter(adapter)
        getDataList()
        adapter.setOnItemClickListener(this)
    }

    fun refresh() {
        this.pageIndex = 1
        getDataList()
    }

    private fun getDataList() {
        // Every property below comes from casting the host to ConversationActivity, so nothing is
        // sent while detached.
        if (activity == null) return
        binding.refresh.isRefreshing = true
        val jsonObject = JsonObject().apply {
            addProperty("operation_type", (activity as ConversationActivity).operationType)
            addProperty("operation_value", (activity as ConversationActivity).operationValue)
            addProperty("rank", (activity as ConversationActivity).rank)
            addProperty("PageIndex", pageIndex)
            addProperty("PageSize", 20)
        }
        // Captured so the callback knows which page it answered, even if a later refresh or
        // load-more changes pageIndex first.
        val requestPage = pageIndex
        JVolleyUtils.getInstance().send(
            "course_searchlist",
            jsonObject,
            object :
                RequestCallBack<ArrayList<CourseEntity>>() {
                override fun onSuccess(info: ResponseInfo<ArrayList<CourseEntity>>) {
                    adapter.bindData(requestPage == 1 ,  info.result)
                    // Only a full page enables load-more: 20 items leave it on, while 7 items or a
                    // null result turn it off.
                    binding.refresh.setCanLoadMore(info.result != null && info.result.size == 20)

                    // Decided from the adapter's whole list, not just this response.
                    binding.rcvContent.recyclerView.visibility = if (adapter.dataList.isEmpty()) View.GONE else View.VISIBLE
                    binding.rcvContent.layoutNoData.visibility = if (adapter.dataList.isNotEmpty()) View.GONE else View.VISIBLE
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // Rolls back a failed load-more, e.g. pageIndex went 2 to 3 and the request
                    // failed, so it returns to 2 and the next load-more asks for page 3 again;
                    // skipped for page 1 or when a refresh has already moved pageIndex.
                    if (!fromSuccess && requestPage > 1 && pageIndex == requestPage) pageIndex--
                    binding.refresh.isRefreshing = false
                }
            })
    }

    override fun onRefreshing() {
        pageIndex = 1
        getDataList()
    }

    override fun onLoadMore() {
        pageIndex++
        getDataList()
    }

    override fun onItemClick(
        adapter: BaseRecyclerAdapter<*>?,
        holder: ViewHolder?,
        view: View?,
        position: Int
    ) {
        // Reads the fragment's own adapter field, not the adapter parameter.
        ConversationListActivity.launch(context, this.adapter.dataList[position])

    }
}
