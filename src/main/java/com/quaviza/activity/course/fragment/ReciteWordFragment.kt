/*
 * Shows a recite-words home screen with a daily check-in button, a vertical list of word books the
 * user has studied and a horizontal list of the newest books. Each resume, refresh, login or
 * logout runs two independent requests. todaySignInfo stores today's level count and sign status
 * and restyles the button, while getData fills both adapters or, when logged out, hides the lists
 * behind a message. The check-in click passes the stored level count to requestSign, which checks
 * it and the stored status locally before posting, then re-queries the sign status.
 */
package com.quaviza.activity.course.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.course.entity.CourseReciteWordHomeData
import com.quaviza.activity.course.entity.Newest
import com.quaviza.activity.reciteWords.WordSignDialog
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.ChooseWordBookAct
import com.quaviza.beidanci.ReciteWordsHomeActivity
import com.quaviza.db.ReciteWordsRecordDb
import com.quaviza.entity.StatisticalType
import com.quaviza.fragment.BaseFragment
import com.quaviza.fragment.SignStatisticalFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.LoginManager
import com.quaviza.utils.SPUtil
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.FragCourseReciteWordBinding
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.makeramen.roundedimageview.RoundedImageView

class ReciteWordFragment : BaseFragment(), LoginManager.OnLoginListener, LoginManager.OnLogoutListener,
    RecyclerRefreshLayout.SuperRefreshLayoutListener {
    private lateinit var myReciteBookAdapter: MyReciteBookAdapter
    private lateinit var newestReciteBookAdapter: NewestReciteBookAdapter
    private lateinit var binding: FragCourseReciteWordBinding
    /**
     * Sign state from the last todaySignInfo response: 0 restyles the button as open and 2 as
     * already signed, and requestSign refuses to post while it is 2.
     */
    private var status: Int = 0
    /**
     * Levels finished today as last reported by the server; it starts at 0, so check-in is refused
     * until the first todaySignInfo response arrives.
     */
    private var todayLevelCount: Int = 0
    private var contentHeight: Int = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragCourseReciteWordBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Both requests rerun on every resume so counts and lists reflect anything done on screens
        // launched from here.
        todaySignInfo()
        getData()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcv1.layoutManager = LinearLayoutManager(context)
        // The studied-books list scrolls vertically and the newest-books list scrolls
        // horizontally.
        binding.rcv2.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.tvAll1.setOnClickListener {
            // The book chooser opens only when isLoginAndGoLogin is true.
            if (BaseApplication.getInstance().isLoginAndGoLogin) {
                ChooseWordBookAct.launch(context, false)
            }
        }
        binding.tvAll2.setOnClickListener {
            if (BaseApplication.getInstance().isLoginAndGoLogin) {
                // Opens the same chooser as tvAll1 but with an extra argument of 1.
                ChooseWordBookAct.launch(context, false, 1)
            }
        }
        binding.tvCheckIn.setOnClickListener {
            if (BaseApplication.getInstance().isLoginAndGoLogin) {
                // Passes the cached field value, so the check uses whatever todaySignInfo last
                // stored rather than fetching it again.
                requestSign(todayLevelCount)
            }
        }
        myReciteBookAdapter = MyReciteBookAdapter()
        newestReciteBookAdapter = NewestReciteBookAdapter()
        binding.rcv1.adapter = myReciteBookAdapter
        binding.rcv2.adapter = newestReciteBookAdapter
        myReciteBookAdapter.setOnItemClickListener { adapter: RecyclerView.Adapter<*>?, holder: RecyclerView.ViewHolder?, v: View?, position: Int ->
            val dataByPosition = myReciteBookAdapter.getItem(position)
            // The key includes the user id so each account keeps its own current book; the cid is
            // stored as a string and compared as a string in MyReciteBookAdapter.
            SPUtil.put("vocab_id_" + JVolleyUtils.getInstance().userId, dataByPosition.cid.toString())
            // Rebinding every row moves the tvStudyLocation marker to the clicked book before the
            // next screen opens.
            myReciteBookAdapter.notifyDataSetChanged()
            ReciteWordsHomeActivity.launch(context, dataByPosition.cid, dataByPosition.level, 0)
        }
        newestReciteBookAdapter.setOnItemClickListener { adapter: RecyclerView.Adapter<*>?, holder: RecyclerView.ViewHolder?, v: View?, position: Int ->
            val dataByPosition = newestReciteBookAdapter.getItem(position)
            ReciteWordsHomeActivity.launch(context, dataByPosition.cid, dataByPosition.level, 0)
        }
        // Header gets a translucent orange fill with corners of 8 converted through toPx.
        binding.layoutHead.background = GradientDrawable().apply {
            setColor(Color.parseColor("#1FFF9900"))
            cornerRadius = 8.toPx().toFloat()
        }
        // Initial pill style for the check-in button; todaySignInfo replaces it once the sign
        // status is known.
        binding.tvCheckIn.background = GradientDrawable().apply {
            setColor(Color.parseColor("#FF9900"))
            cornerRadius = 90.toPx().toFloat()
        }
    }

    /**
     * Validates locally, posts the day's level count and study seconds, then shows the returned
     * statistics in a WordSignDialog.
     */
    private fun requestSign(todayLevelCount: Int) {
        // For example, a count of 1 shows the toast asking for two finished levels, and no request
        // is sent.
        if (todayLevelCount < 2) {
            showToast("亲，您需要背完2关单词，才能打卡")
            return
        }
        if (status == 2) {
            showToast("今日已打卡，请勿重复打卡")
            return
        }
        // Study time comes from the local record database, not from the server response.
        val todayCommitInfo = ReciteWordsRecordDb.getInstance(context).todayCommitInfo
        val requestJson = JsonObject()
        requestJson.addProperty("type", StatisticalType.Word.methodType)
        requestJson.addProperty("level_count", todayLevelCount)
        requestJson.addProperty("seconds", todayCommitInfo.studyTime)
        JVolleyUtils.getInstance().send("customer_studysign", requestJson, object : RequestCallBack<SignStatisticalFragment.SignStatistical>() {
            override fun onStart() {
                super.onStart()
                showProgressDialog()
            }

            override fun onSuccess(info: ResponseInfo<SignStatisticalFragment.SignStatistical>) {
                //记录本次打卡时间
                SPUtil.put("recite_word_sign_last_time_new", System.currentTimeMillis() / 1000)
                // Stores the result's topData under a key that includes userId.
                SPUtil.put("recite_word_day_num$userId", info.result.topData)
                // Copies the level count that was sent into the result so the dialog can display
                // it.
                info.result.mTodayLevelCount = todayLevelCount
                WordSignDialog(context, info.result).show()
                // Re-querying switches the button to its signed, disabled state once the server
                // reports status 2.
                todaySignInfo()
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun todaySignInfo() {
        // Reads today's level count, status, total days and credit, then styles the check-in
        // button from the status.
        JVolleyUtils.getInstance().send("word_getusertodaysigninfo", object : RequestCallBack<JsonElement>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(info: ResponseInfo<JsonElement>) {
                val asJsonObject = info.result.asJsonObject
                // These two fields are cached for requestSign; the other two are used only for
                // display here.
                todayLevelCount = asJsonObject["today_level_count"].asInt
                status = asJsonObject["status"].asInt
                val count = asJsonObject["total_day"].asInt
                val credit = asJsonObject["credit"].asInt
                binding.tv2.text = "可可豆+$credit"
                // Only statuses 0 and 2 change the button; any other value leaves its text, alpha
                // and enabled state as they were.
                if (status == 0) {
                    binding.tvCheckIn.text = "单词打卡"
                    binding.tvCheckIn.alpha = 1.0f
                    binding.tvCheckIn.isEnabled = true
                    binding.tvCheckIn.background = GradientDrawable().apply {
                        setColor(Color.parseColor("#FF9900"))
                        cornerRadius = 90.toPx().toFloat()
                    }

                } else if (status == 2) {
                    // For example, status 2 with total_day 5 shows "已打卡5天" at half opacity with
                    // clicks disabled.
                    binding.tvCheckIn.text = "已打卡${count}天"
                    binding.tvCheckIn.alpha = 0.5f
                    binding.tvCheckIn.isEnabled = false
                    binding.tvCheckIn.background = GradientDrawable().apply {
                        setColor(Color.parseColor("#99FF9900"))
                        cornerRadius = 90.toPx().toFloat()
                    }
                }
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                closeProgressDialog()
            }
        })
    }

    /**
     * Toggles section visibility by login state and, when logged in, fills both lists from one
     * index request.
     */
    private fun getData() {
        val login = BaseApplication.getInstance().isLogin
        // When logged out, no request is made and only the login prompt is shown.
        if (!login) {
            binding.tvNoData.visibility = View.VISIBLE
            binding.tvNoData.text = "登录后同步所有学过的词书"
            binding.tvTitle1.visibility = View.GONE
            binding.tvAll1.visibility = View.GONE
            binding.rcv1.visibility = View.GONE
            binding.tvTitle2.visibility = View.GONE
            binding.tvAll2.visibility = View.GONE
            binding.rcv2.visibility = View.GONE
            return
        }
        // Sections are made visible again because an earlier logged-out pass may have hidden them.
        binding.tvTitle1.visibility = View.VISIBLE
        binding.tvAll1.visibility = View.VISIBLE
        binding.rcv1.visibility = View.VISIBLE
        binding.tvTitle2.visibility = View.VISIBLE
        binding.tvAll2.visibility = View.VISIBLE
        binding.rcv2.visibility = View.VISIBLE
        JVolleyUtils.getInstance().send("word_gettrainwordbookindex", object : RequestCallBack<CourseReciteWordHomeData>() {
            override fun onSuccess(info: ResponseInfo<CourseReciteWordHomeData>) {
                myReciteBookAdapter.bindData(true, info.result.study_list)
                newestReciteBookAdapter.bindData(true, info.result.newest_list)
                // Only the studied list gets an empty-state message; the newest list stays visible
                // even when it has no items.
                if (myReciteBookAdapter.data.isEmpty()) {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.tvNoData.text = "您还没有背过任何词书，请选择词书"
                    binding.rcv1.visibility = View.GONE
                } else {
                    binding.tvNoData.visibility = View.GONE
                    binding.rcv1.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Load-more does nothing, while a pull-to-refresh reruns both requests as onResume does.
     */
    override fun onLoadMore() {}
    override fun onRefreshing() {
        todaySignInfo()
        getData()
    }

    override fun login() {
        // Login and logout callbacks refresh only after onCreateView has set binding; before that,
        // the lateinit field would throw on access.
        if (::binding.isInitialized) onRefreshing()
    }

    override fun logout() {
        if (::binding.isInitialized) onRefreshing()
    }

    /**
     * Binds a studied book row showing progress, a marker for the book the user last opened here,
     * and a finished label.
     */
    private inner class MyReciteBookAdapter : BaseArrayRecyclerAdapter<Newest>() {
        @SuppressLint("CutPasteId")
        override fun onBindHolder(viewHolder: BaseRecyclerAdapter.ViewHolder, t: Newest, position: Int) {
            val tvName = viewHolder.obtainView(R.id.tvName) as TextView
            val tvWordCount = viewHolder.obtainView(R.id.tvWordCount) as TextView
            val tvNext = viewHolder.obtainView(R.id.tvContinue) as TextView
            val tvStudyLocation = viewHolder.obtainView(R.id.tvStudyLocation) as TextView
            val tvFinish = viewHolder.obtainView(R.id.tvFinish) as TextView
            val imageView = viewHolder.obtainView(R.id.ivThumb) as RoundedImageView
            // The stored current-book id is read from preferences on each bind, so a
            // notifyDataSetChanged is enough to update the marker.
            val cid = SPUtil.get("vocab_id_" + JVolleyUtils.getInstance().userId, "")
            Images.getInstance().display(t.img, imageView)
            tvName.text = t.title
            tvWordCount.text = "已背" + t.word_study + "词 / 共" + t.word_total + "词"
            // The marker is shown only when a cid is stored and it equals this book's cid as a
            // string.
            tvStudyLocation.visibility = if (TextUtils.isEmpty(cid) || cid != t.cid.toString()) View.GONE else View.VISIBLE
            // Finished shows only when all words are studied and the row is not the current book.
            // For example, 300 of 300 on another book shows it, while 120 of 300 or the current
            // book hides it.
            tvFinish.visibility = if (t.word_study < t.word_total || tvStudyLocation.visibility != View.GONE) View.GONE else View.VISIBLE
        }

        override fun bindView(viewtype: Int): Int {
            return R.layout.item_course_recite_book
        }
    }

    /**
     * Binds only the cover image and title for a newest-book row; clicks go through the listener
     * set in onViewCreated.
     */
    private inner class NewestReciteBookAdapter : BaseArrayRecyclerAdapter<Newest>() {
        override fun onBindHolder(viewHolder: BaseRecyclerAdapter.ViewHolder, t: Newest, position: Int) {
            val tvName = viewHolder.obtainView(R.id.tvName) as TextView
            val imageView = viewHolder.obtainView(R.id.ivThumb) as RoundedImageView
            Images.getInstance().display(t.img, imageView)
            tvName.text = t.title
        }

        override fun bindView(viewtype: Int): Int {
            return R.layout.item_course_newest_recite_book
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle, since it reads no arguments.
         */
        fun newInstance(): ReciteWordFragment {
            val bundle = Bundle()
            val fragment = ReciteWordFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
