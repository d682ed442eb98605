/*
 * Shows a paged, pull-to-refresh list of ProgramMenu entries in a RecyclerView and opens
 * ProgramHomeActivity for a tapped entry. The type given to newInstance picks the source: -1 loads
 * history from customer_getccardloglist, and any other value loads v9_news_getmyexcellentlist
 * filtered by that type. pageIndex is shared by the refresh and load-more callbacks and both
 * request methods. The callbacks set or bump it, the request sends it, and the response handlers
 * use it to mark the first page and to roll back on failure. Pages hold 20 items, and a shorter
 * page turns load-more off.
 */
package com.quaviza.vipexchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.activity.boutique.ProgramHomeActivity
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.ProgramMenu
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.vipexchange.adapter.CourseAdapter
import com.velviria.databinding.FragmentRefreshListBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout
import java.util.ArrayList

class CoursesFragment : BaseFragment(), RecyclerRefreshLayout.SuperRefreshLayoutListener,BaseRecyclerAdapter.OnItemClickListener {

    companion object {
        /**
         * The type is stored in the arguments Bundle, so it survives fragment recreation and is
         * read back in onCreateView.
         */
        fun newInstance(type: Int): CoursesFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            val fragment = CoursesFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A value of -1 selects the history mode, and any other value is sent as the course-list
     * filter. It stays 0 when no arguments were set.
     */
    private var type = 0

    private lateinit var binding: FragmentRefreshListBinding
    private lateinit var courseAdapter: CourseAdapter
    private lateinit var srLayout: RecyclerRefreshLayout
    private var pageIndex = 1


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        if (arguments != null) type = requireArguments().getInt("type")
        binding = FragmentRefreshListBinding.inflate(inflater)
        srLayout = binding.srLayout
        // Load-more starts enabled and is re-evaluated after each successful page, based on
        // whether that page came back full.
        srLayout.setCanLoadMore(true)
        srLayout.setSuperRefreshLayoutListener(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        courseAdapter = CourseAdapter(type)
        courseAdapter.setOnItemClickListener(this)
        binding.recyclerView.adapter = courseAdapter
        // A recreated view has a fresh adapter, so the list starts again from page 1.
        pageIndex = 1

        if (type != -1) {
            binding.tvNoData.text = "暂无课程"
            getCourseList()
        } else {
            binding.tvNoData.text = "暂无记录"
            getCourseExchangeHistory()
        }
        return binding.root
    }


    private fun getCourseList() {
        binding.srLayout.setRefreshing(true)

        val jsonObject = JsonObject()
        jsonObject.addProperty("type",type)
        jsonObject.addProperty("PageIndex", pageIndex)
        jsonObject.addProperty("PageSize", 20)
        JVolleyUtils.getInstance().send("v9_news_getmyexcellentlist", jsonObject, object : RequestCallBack<ArrayList<ProgramMenu>>() {
            override fun onSuccess(info: ResponseInfo<ArrayList<ProgramMenu>>?) {
                // A null result leaves the list and the load-more flag unchanged. Otherwise,
                // pageIndex == 1 tells the adapter that this response starts the list.
                info?.result?.let {
                    courseAdapter.bindData(pageIndex == 1, it)
                    // A full page of 20 keeps load-more on, and anything shorter, including 0,
                    // turns it off. A total of exactly 20 items therefore allows one more request,
                    // which returns empty and then disables it.
                    srLayout.setCanLoadMore(it.size == 20)
                }
                // This runs even when the result is null, so the empty state always follows the
                // adapter's current contents. Hiding srLayout when the list is empty also hides
                // the list itself.
                binding.layoutNoData.visibility = if (courseAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                srLayout.visibility = if (courseAdapter.dataList.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                // A failed load-more steps pageIndex back, so the next load-more asks for the same
                // page instead of skipping it. Page 1 is never decremented, and the refresh
                // indicator is completed whether or not the request succeeded.
                if (!fromSuccess && pageIndex > 1) pageIndex--
                binding.srLayout.onComplete()
            }
        })
    }

    private fun getCourseExchangeHistory() {
        binding.srLayout.setRefreshing(true)

        val jsonObject = JsonObject()
        jsonObject.addProperty("PageIndex", pageIndex)
        jsonObject.addProperty("PageSize", 20)
        // Paging and empty-state handling match getCourseList, but no type is sent and the result
        // is read as a List.
        JVolleyUtils.getInstance().send("customer_getccardloglist", jsonObject, object : RequestCallBack<List<ProgramMenu>>() {
            override fun onSuccess(info: ResponseInfo<List<ProgramMenu>>?) {
                info?.result?.let {
                    courseAdapter.bindData(pageIndex == 1, it)
                    srLayout.setCanLoadMore(it.size == 20)
                }
                binding.layoutNoData.visibility = if (courseAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                srLayout.visibility = if (courseAdapter.dataList.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                if (!fromSuccess && pageIndex > 1) pageIndex--
                binding.srLayout.onComplete()
            }
        })
    }


    override fun onRefreshing() {
        // A refresh always restarts from page 1, so the next success is bound as the first page.
        pageIndex = 1
        if (type != -1) getCourseList() else getCourseExchangeHistory()
    }

    override fun onLoadMore() {
        // The index is incremented before the request is sent. onFinish undoes the increment if
        // the request fails.
        pageIndex++
        if (type != -1) getCourseList() else getCourseExchangeHistory()
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*>?, holder: BaseRecyclerAdapter.ViewHolder?, view: View?, position: Int) {
        // A dir_type above 0 uses the launch overload that also takes dir_type and extra
        // arguments. In both branches, is_book is passed as true only when it equals the string
        // "0".
        courseAdapter.getItem(position).let {entity ->

            if (entity.dir_type > 0){
                ProgramHomeActivity.launch(activity, entity.catid.toString(), entity.type, entity.dir_type, entity.is_book == "0",null,false,null,entity.skip_type)
            } else ProgramHomeActivity.launch(activity, entity.catid.toString(), entity.type, entity.is_book == "0",entity.skip_type)
        }
    }
}
