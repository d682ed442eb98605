/*
 * Shows one user's activity feed as a paged list with pull-to-refresh and load-more. The refresh
 * layout calls back into this fragment, and both callbacks change the shared pageIndex before
 * calling getData. getData sends that page number and twenty items per page to the server. Its
 * response callback then replaces or extends the adapter's list and switches between the list and
 * the empty-state text.
 */
package com.quaviza.activity.zone.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.activity.UserHomeActivity
import com.quaviza.activity.zone.ZoneDynamicEntity
import com.quaviza.activity.zone.adapter.ZoneDynamicAdapter
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.velviria.databinding.FragmentZoneDynamicBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class StudyDynamicFragment : BaseFragment(), RecyclerRefreshLayout.SuperRefreshLayoutListener {
    private var binding: FragmentZoneDynamicBinding? = null
    /**
     * Read from the arguments in onViewCreated and sent unchanged, so a null uid from newInstance
     * goes out as a null "userid".
     */
    private var user_id: String? = null
    private lateinit var dynamicAdapter: ZoneDynamicAdapter
    /**
     * One-based page number shared by refresh, load-more and the response callback; bindData reads
     * its value when the response arrives, not when the request was sent.
     */
    private var pageIndex = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentZoneDynamicBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        user_id = arguments?.getString("user_id")
        binding?.refresh?.setSuperRefreshLayoutListener(this)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        dynamicAdapter = ZoneDynamicAdapter()
        // The host activity must be UserHomeActivity, otherwise this cast throws
        // ClassCastException.
        dynamicAdapter.userEntity = (activity as UserHomeActivity).userEntity
        binding?.recyclerView?.adapter = dynamicAdapter
        binding?.tvNoData?.text = "暂无动态"
        getData()
    }

    private fun getData() {
        val obj = JsonObject()
        obj.addProperty("userid", user_id)
        obj.addProperty("PageIndex", pageIndex)
        obj.addProperty("PageSize", 20)
        obj.addProperty("flag", 1)
        JVolleyUtils.getInstance().send("text_read_getuserdynamickeke", obj, object: RequestCallBack<MutableList<ZoneDynamicEntity>>(){
            override fun onSuccess(info: ResponseInfo<MutableList<ZoneDynamicEntity>>?) {
                // The response can arrive after onDestroyView has cleared binding, so nothing is
                // updated once the view is gone.
                if (binding == null) {
                    return
                }
                // The first page replaces the list, later pages are appended
                dynamicAdapter.bindData(pageIndex == 1, info?.result)
                // Exactly one of the list and the no-data text is visible: an empty list hides the
                // refresh layout and shows the text.
                binding?.refresh?.visibility = if (dynamicAdapter.data.isEmpty()) View.GONE else View.VISIBLE
                binding?.tvNoData?.visibility = if (dynamicAdapter.data.isNotEmpty()) View.GONE else View.VISIBLE
            }
            override fun onFailure(uError: UltimateError?) {
                super.onFailure(uError)
                // Undoes the increment from onLoadMore, so a failed page 3 leaves pageIndex at 2
                // and the next load-more asks for page 3 again; a failed page 1 stays at 1.
                if (pageIndex > 1) pageIndex--
            }
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                // Runs after both success and failure so the refresh or load-more indicator always
                // stops.
                binding?.refresh?.onComplete()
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
        fun newInstance(uid: String?): StudyDynamicFragment {
            val bundle = Bundle()
            bundle.putString("user_id", uid)
            val fragment = StudyDynamicFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
