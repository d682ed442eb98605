/*
 * Loads the signed-in user's bought courses, 20 per page, for the type given in the arguments. The
 * list is filled from the server page by page. A pull from the top reloads page 1, and a pull from
 * the bottom asks for the next page. onSuccess records the page number only when a page brings
 * rows, and switches off bottom loading once a short page arrives. The binding lives only between
 * onCreateView and onDestroyView, so the network callbacks use null-safe calls on it.
 */
package com.quaviza.activity.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.quaviza.activity.boutique.ProgramHomeActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.ProgramMenu
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.TimeUtils
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection
import com.velviria.R
import com.velviria.databinding.FragmentUserFansBinding
import com.evbedor.lib.utils.GlideApp
import com.makeramen.roundedimageview.RoundedImageView

class BoughtCoursesFragment : BaseFragment(), View.OnClickListener,
    SwipyRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener {

    //是否已过期数据，0-未过期，1-已过期
    private var type: Int = 0
    /**
     * The last page number that returned rows; the next bottom pull asks for this plus one.
     */
    private var pageIndex: Int = 1
    /**
     * Nullable so that a response arriving after onDestroyView does not touch the old views.
     */
    private var binding: FragmentUserFansBinding? = null
    private lateinit var courseAdapter: CourseAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserFansBinding.inflate(inflater)
        return binding?.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing arguments fall back to 0, the not-expired list.
        type = arguments?.getInt("type") ?: 0
        courseAdapter = CourseAdapter()
        // A recreated view has a fresh adapter, so the list starts again from page 1.
        pageIndex = 1
        binding?.run {
            tvNoData.text = "暂无记录"
            rlNoData.setOnClickListener(this@BoughtCoursesFragment)
            srlLayout.setOnRefreshListener(this@BoughtCoursesFragment)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = courseAdapter
            getData(type, pageIndex)
            courseAdapter.setOnItemClickListener(this@BoughtCoursesFragment)
        }
    }

    /**
     * The pageIndex parameter shadows the field; the field is only overwritten in onSuccess.
     * PageSize is sent as the string "20", while the short-page check below compares with the
     * number 20.
     */
    private fun getData(type: Int, pageIndex: Int) {
        val args = JsonObject().apply {
            addProperty("type", type)
            addProperty("PageIndex", pageIndex)
            addProperty("PageSize", "20")
        }
        JVolleyUtils.getInstance().send(
            "v9_news_getmyexcellentlist",
            args,
            object : RequestCallBack<ArrayList<ProgramMenu>>() {
                override fun onStart() {
                    super.onStart()
                    // The spinner runs for every request, whether it comes from a pull or from the
                    // first load.
                    binding?.srlLayout?.setRefreshing(true)
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    binding?.srlLayout?.setRefreshing(false)
                }

                override fun onSuccess(info: ResponseInfo<ArrayList<ProgramMenu>>?) {
                    if (info != null) {
                        info.result?.let {
                            // A null or empty page leaves the list, the swipe direction and
                            // pageIndex unchanged, so the next pull asks for that page again.
                            if (it.isNotEmpty()) {
                                // The page is recorded here only after data arrives. A failed
                                // bottom pull therefore retries the same page number next time.
                                this@BoughtCoursesFragment.pageIndex = pageIndex
                                // The flag is true only for page 1, so the adapter can tell a
                                // fresh first page from a later one.
                                courseAdapter.bindData(pageIndex == 1, it)
                                // A full page of 20 rows keeps both pull directions. A page of 13
                                // rows leaves only TOP, so bottom pulls stop until a top pull
                                // reloads the list.
                                binding?.srlLayout?.setDirection(
                                    if (it.size < 20)
                                        SwipyRefreshLayoutDirection.TOP
                                    else
                                        SwipyRefreshLayoutDirection.BOTH
                                )
                            }
                        }
                    }
                    // This runs on every success, even when the result is null, so the empty view
                    // follows whatever the adapter now holds.
                    binding?.rlNoData?.visibility =
                        if (courseAdapter.dataList.isNotEmpty()) View.GONE else View.VISIBLE

                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Tapping the empty view starts again from page 1.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.rl_no_data) {
            pageIndex = 1
            getData(type, 1)
        }
    }

    override fun onRefresh(direction: SwipyRefreshLayoutDirection?) {
        when (direction) {
            SwipyRefreshLayoutDirection.TOP -> {
                pageIndex = 1
                getData(type, 1)
            }
            SwipyRefreshLayoutDirection.BOTTOM -> {
                // Asks for the next page; onSuccess records it as the current one once it brings
                // rows.
                getData(type, pageIndex + 1)
            }
            else -> {
            }
        }
    }

    /**
     * The row is read from courseAdapter rather than from the adapter argument. A position with no
     * item does nothing. The course's catid is passed as a string along with its other fields.
     */
    override fun onItemClick(
        adapter: BaseRecyclerAdapter<*>?,
        holder: BaseRecyclerAdapter.ViewHolder?,
        view: View?,
        position: Int
    ) {
        adapter?.run {
            courseAdapter.getItem(position)?.run {
                ProgramHomeActivity.launch(
                    activity,
                    catid.toString(),
                    type,
                    dir_type,
                    isReverse,
                    skip_type
                )
            }
        }
    }

    companion object {
        /**
         * The type is kept in the arguments Bundle, so it is read again in onActivityCreated when
         * the fragment is recreated.
         */
        fun newInstance(type: Int): BoughtCoursesFragment {
            val f = BoughtCoursesFragment()
            val args = Bundle().apply {
                putInt("type", type)
            }
            f.arguments = args
            return f
        }

        /**
         * Binds each bought course's name, purchase time and thumbnail.
         */
        class CourseAdapter : BaseArrayRecyclerAdapter<ProgramMenu>() {
            override fun bindView(viewType: Int): Int {
                return R.layout.item_bought_course
            }

            /**
             * A null holder or item leaves the row untouched.
             */
            override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, t: ProgramMenu?, position: Int) {
                if (holder != null && t != null) {
                    (holder.obtainView(cn.smssdk.gui.R.id.tv_title) as TextView).text = t.catname
                    (holder.obtainView(R.id.tv_time) as TextView).text =
                        "购买时间：" + TimeUtils.getChineseFormatTime(t.dateline)
                    val iv_thumb =
                        holder.obtainView(R.id.iv_thumb) as RoundedImageView
                    // Glide is bound to the image view itself, so the load is tied to that view's
                    // lifecycle.
                    GlideApp.with(iv_thumb)
                        .load(t.videothumb)
                        .into(iv_thumb)
                }
            }

        }
    }
}
