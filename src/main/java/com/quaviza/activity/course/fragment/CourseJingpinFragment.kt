/*
 * Shows the logged-in user's purchased premium courses in a paged list and opens a course's home
 * screen when a row is tapped. Each request asks the server for one page of 20 items, with the
 * page number kept in pageIndex. The adapter's bindData is told whether the page is the first one.
 * Resume, pull-to-refresh, login and logout all reset to page 1, while load-more moves on to the
 * next page. After every request, the code shows either the list or an empty-state message,
 * depending on whether the adapter holds any rows.
 */
package com.quaviza.activity.course.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.boutique.ProgramHomeActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.ProgramMenu
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.LoginManager
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.velviria.databinding.FragCourseJingpinBinding
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout

class CourseJingpinFragment : BaseFragment(),
    LoginManager.OnLoginListener, LoginManager.OnLogoutListener,
    RecyclerRefreshLayout.SuperRefreshLayoutListener {


    private var contentHeight = 0
    private lateinit var courseAdapter: CourseAdapter
    private lateinit var binding: FragCourseJingpinBinding
    /**
     * One-based number of the page last requested. A failed request for a later page rolls it back
     * so that the next load-more asks for that page again.
     */
    var pageIndex = 1

    public companion object {
        fun newInstance(): CourseJingpinFragment {
            val args = Bundle()
            val fragment = CourseJingpinFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragCourseJingpinBinding.inflate(inflater);
        return binding.root;
    }

    /**
     * Reloads page 1 on every resume, which replaces the list.
     */
    override fun onResume() {
        super.onResume()
        pageIndex = 1
        getCourseList()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcv1.layoutManager = LinearLayoutManager(context)
        courseAdapter = CourseAdapter()
        binding.rcv1.adapter = courseAdapter

        courseAdapter.setOnItemClickListener { adapter, holder, view, position ->
            val item = courseAdapter.getItem(position)
            // A null row does nothing, because the adapter's item type is nullable.
            if (item != null) {
                ProgramHomeActivity.launch(
                    context,
                    item.catid.toString(),
                    item.type,
                    item.dir_type,
                    item.getIsReverse(),
                    item.skip_type
                )
            }
        }

    }

    private fun getCourseList() {
        // When no user is logged in, no request is sent and the adapter's rows are left as they
        // are, so only the prompt is shown.
        if (!BaseApplication.getInstance().isLogin) {
            binding.rcv1.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
            binding.tvNoData.text = "登录后购买过的课程"
            return
        }
        val params = JsonObject().also {
            it.addProperty("type", 0)
            it.addProperty("PageIndex", pageIndex)
            it.addProperty("PageSize", 20)
        }
        // Results arrive asynchronously through the callback, so pageIndex may change again before
        // onSuccess reads it.
        JVolleyUtils.getInstance().send("v9_news_getmyexcellentlist",
            params,
            object : RequestCallBack<ArrayList<ProgramMenu>>() {

                override fun onSuccess(responseInfo: ResponseInfo<ArrayList<ProgramMenu>>?) {
                    // A null response or null result leaves the adapter unchanged, and onFinish
                    // still updates the visibility.
                    responseInfo?.result?.let {
                        courseAdapter.bindData(pageIndex == 1, it)
                    }
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // Example: load-more raises pageIndex from 2 to 3, and that request fails, so
                    // pageIndex goes back to 2 and the next load-more retries page 3. Page 1 is
                    // never decremented, so the value stays at 1 or above.
                    if (!fromSuccess && pageIndex > 1) {
                        pageIndex--
                    }
                    // This checks the adapter's whole data set rather than the page just received,
                    // so an empty or failed later page keeps the earlier rows on screen.
                    if (courseAdapter.dataList.isEmpty()) {
                        binding.rcv1.visibility = View.GONE
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.tvNoData.text = "您还没有购买过任何精品课程"
                    } else {
                        binding.rcv1.visibility = View.VISIBLE
                        binding.tvNoData.visibility = View.GONE
                    }
                }
            })
    }

    override fun onRefreshing() {
        pageIndex = 1
        getCourseList()
    }

    override fun onLoadMore() {
        pageIndex++
        getCourseList()
    }

    override fun login() {
        // The login listener can fire before onCreateView has set binding, and reading that
        // lateinit property too early would throw.
        if (!this::binding.isInitialized) {
            return;
        }
        onRefreshing()
    }

    override fun logout() {
        if (!this::binding.isInitialized) {
            return;
        }
        onRefreshing()
    }

    /**
     * Every row uses the same layout regardless of view type.
     */
    private inner class CourseAdapter : BaseArrayRecyclerAdapter<ProgramMenu?>() {
        override fun bindView(viewtype: Int): Int {
            return R.layout.item_course_jingpin
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, item: ProgramMenu?, position: Int) {
            // Rows with a null holder or null item are skipped rather than bound.
            if (holder == null || item == null) {
                return
            }
            val cover_image = holder.obtainView(R.id.iv_thumb) as ImageView?
            val tv_name = holder.obtainView(cn.smssdk.gui.R.id.tv_name) as TextView
            val tv_card_num = holder.obtainView(R.id.tv_card_num) as TextView
            val tv_end_time = holder.obtainView(R.id.tv_end_time) as TextView
            val tv_last_study = holder.obtainView(R.id.tvLastStudy) as TextView
            tv_card_num.visibility = View.GONE
            tv_name.text = item.catname
            // The last-studied line appears only when look_title is non-empty, so rows for courses
            // without one collapse that line.
            if (!TextUtils.isEmpty(item.look_title)) {
                tv_last_study.visibility = View.VISIBLE
                tv_last_study.text = "上回学到：" + item.look_title
            } else {
                tv_last_study.visibility = View.GONE
            }
            // The purchase time is dateline formatted through TimeUtils.
            tv_end_time.text = "购买时间：" + TimeUtils.getChineseFormatTime(item.dateline)
            Images.getInstance().display(item.videothumb, cover_image)
        }
    }
}
