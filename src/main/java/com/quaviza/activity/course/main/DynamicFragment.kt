/*
 * Shows a paged feed of study activity entries under two tabs: the current user's own entries and
 * a public square. Switching tabs or pulling to refresh goes through checkedChange, which bumps a
 * request generation counter, clears the adapter and fetches page 1 from the endpoint for the
 * selected tab. Load-more raises pageIndex and fetches from the same endpoint, which appends rows.
 * Each callback drops its result when the generation has moved on. Each row's button routes to a
 * learning screen chosen by the entry's mode.
 */
package com.quaviza.activity.course.main

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.MainActivity
import com.quaviza.activity.ReadArticleActivity
import com.quaviza.activity.UserHomeActivity
import com.quaviza.activity.articles.T34Activity
import com.quaviza.activity.articles.T7Activity
import com.quaviza.activity.reciteWords.MemorizingWordHomeActivity
import com.quaviza.activity.review.video.VideoReviewListActivity
import com.quaviza.activity.video.AllVideosActivity
import com.quaviza.activity.zone.ZoneDynamicEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.dubbing.OtherDubbingHomeActivity
import com.quaviza.entity.Channel
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.manager.ArticleManager
import com.quaviza.phonetic.PhoneticHomeListActivity
import com.quaviza.utils.toPx
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.Utils
import com.velviria.R
import com.velviria.databinding.FragCourseDynamicBinding
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Acts as its own refresh listener, so the refresh layout calls back into onRefreshing and
 * onLoadMore.
 */
class DynamicFragment : BaseFragment(), RecyclerRefreshLayout.SuperRefreshLayoutListener {

    private lateinit var binding: FragCourseDynamicBinding
    /**
     * True selects the user's own feed; it starts false, so the first load on view creation shows
     * the square.
     */
    private var checked1 = false

    /**
     * One-based page number of the most recent request; it goes back to 1 on every tab switch or
     * refresh.
     */
    var pageIndex = 1

    /**
     * Incremented on every reset, so a callback can tell that its request belongs to a tab or
     * refresh that has since been replaced.
     */
    private var requestGen = 0

    private lateinit var dynamicAdapter: DynamicAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragCourseDynamicBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle1.text = "我的动态"
        binding.tvTitle2.text = "动态广场"
        binding.tvNoData.text = "暂无动态"
        binding.tvFinished.visibility = View.GONE
        binding.rcv1.layoutManager = LinearLayoutManager(context)
        binding.srLayout.setSuperRefreshLayoutListener(this)

        // Tapping either tab, even the one already selected, reloads it from page 1.
        binding.tvTitle1.setOnClickListener {
            pageIndex = 1
            checked1 = true
            checkedChange()
        }

        binding.tvTitle2.setOnClickListener {
            pageIndex = 1
            checked1 = false
            checkedChange()
        }
        // Opens a different list screen depending on which tab is active.
        binding.tvFinished.setOnClickListener {
            if (checked1) {
                VideoReviewListActivity.launch(context, 0, "")
            } else {
                CourseFinishActivity.launch(context, 0)
            }
        }
        dynamicAdapter = DynamicAdapter()
        binding.rcv1.adapter = dynamicAdapter
        // Must run after the adapter is assigned, because checkedChange clears it.
        checkedChange()
    }

    /**
     * Resets paging, invalidates in-flight requests, restyles the two tab labels so the selected
     * one is filled and the other plain, then fetches page 1 for the selected tab.
     */
    private fun checkedChange() {
        pageIndex = 1
        // Example: a page-1 request for the own tab captured gen 1; tapping the square makes
        // requestGen 2, so that late response is ignored and cannot mix into the square list.
        requestGen++
        dynamicAdapter.clearData()
        if (checked1) {
            binding.tvTitle1.background = GradientDrawable().apply {
                setColor(BaseApplication.getThemeColor(R.color.blue_neutral));
                cornerRadius = 8.toPx().toFloat()
            }
            binding.tvTitle2.background = GradientDrawable().apply {
                setColor(BaseApplication.getThemeColor(R.color.skin_background_outer));
                cornerRadius = 8.toPx().toFloat()
            }
            binding.tvTitle1.setTextColor(Color.WHITE)
            binding.tvTitle2.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
            getDynamics()
        } else {
            binding.tvTitle1.background = GradientDrawable().apply {
                setColor(BaseApplication.getThemeColor(R.color.skin_background_outer));
                cornerRadius = 8.toPx().toFloat()
            }
            binding.tvTitle2.background = GradientDrawable().apply {
                setColor(BaseApplication.getThemeColor(R.color.blue_neutral));
                cornerRadius = 8.toPx().toFloat()
            }
            binding.tvTitle2.setTextColor(Color.WHITE)
            binding.tvTitle1.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
            binding.rcv1.adapter = dynamicAdapter;
            getOtherDynamics();
        }
    }

    /**
     * Requests one page of 20 entries for the logged-in user, identified by the user ID from the
     * application instance.
     */
    private fun getDynamics() {
        val params = JsonObject().apply {
            addProperty("userid", BaseApplication.getInstance().userID)
            addProperty("PageIndex", pageIndex)
            addProperty("PageSize", 20)
            addProperty("flag", 1)
        }
        // Both values are captured now because pageIndex and requestGen can change before the
        // response arrives.
        val gen = requestGen
        val page = pageIndex
        JVolleyUtils.getInstance().send("text_read_getuserdynamickeke", params, object : RequestCallBack<List<ZoneDynamicEntity>>() {
            override fun onSuccess(info: ResponseInfo<List<ZoneDynamicEntity>>) {
                // A stale generation means the list has already been cleared for another load.
                if (gen != requestGen) return
                // The flag is true only for page 1, the case where checkedChange has just cleared
                // the list.
                dynamicAdapter.bindData(page == 1, info.result as MutableList<ZoneDynamicEntity>)
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                if (gen != requestGen) return
                // Rolls back a failed load-more so the next scroll retries the same page. Example:
                // onLoadMore moves pageIndex to 3; that request fails, and page 3 still equals
                // pageIndex, so pageIndex returns to 2. No rollback happens for page 1 or if a
                // later load has moved pageIndex.
                if (!fromSuccess && page > 1 && pageIndex == page) pageIndex--
                binding.srLayout.isRefreshing = false
                // Swaps the list for the empty-state text whenever the adapter holds nothing after
                // a request ends, whether it succeeded or failed.
                if (dynamicAdapter.dataList.isEmpty()) {
                    binding.srLayout.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.srLayout.visibility = View.VISIBLE
                    binding.tvNoData.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Same flow as getDynamics, but for the public square: no user ID, and a version_flag
     * parameter instead of flag.
     */
    private fun getOtherDynamics() {
        val params = JsonObject().apply {
            addProperty("PageIndex", pageIndex)
            addProperty("PageSize", 20)
            addProperty("version_flag", 1)
        }
        val gen = requestGen
        val page = pageIndex
        JVolleyUtils.getInstance().send("text_read_getuserdynamicsquarekeke", params, object : RequestCallBack<List<ZoneDynamicEntity>>() {
            override fun onSuccess(info: ResponseInfo<List<ZoneDynamicEntity>>) {
                if (gen != requestGen) return
                dynamicAdapter.bindData(page == 1, info.result as MutableList<ZoneDynamicEntity>)
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                if (gen != requestGen) return
                if (!fromSuccess && page > 1 && pageIndex == page) pageIndex--
                binding.srLayout.isRefreshing = false
                if (dynamicAdapter.dataList.isEmpty()) {
                    binding.srLayout.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.srLayout.visibility = View.VISIBLE
                    binding.tvNoData.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Pull-to-refresh is handled as a full tab reset, which also discards any pending load-more.
     */
    override fun onRefreshing() {
        pageIndex = 1
        checkedChange()
    }

    /**
     * The page is raised before the request, and the fetch functions capture it. The failure path
     * in their onFinish undoes the increment.
     */
    override fun onLoadMore() {
        pageIndex++
        // Load the next page without resetting the list
        if (checked1) getDynamics() else getOtherDynamics()
    }

    /**
     * Inner class, so the row click handlers can use the fragment's context-free launch helpers
     * with the clicked view's context.
     */
    private inner class DynamicAdapter : BaseArrayRecyclerAdapter<ZoneDynamicEntity?>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_user_zone_dynamic
        }

        /**
         * Null entries leave the recycled row as it was, because everything inside the let is
         * skipped.
         */
        @SuppressLint("SetTextI18n")
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, t: ZoneDynamicEntity?, position: Int) {
            val ivAvatar = holder?.obtainView<RoundedImageView>(R.id.iv_avatar)
            val ivVip = holder?.obtainView<ImageView>(R.id.iv_vip)
            val tvDynamicTitle = holder?.obtainView<TextView?>(R.id.tv_dynamic_title)
            val ivPic = holder?.obtainView<ImageView?>(R.id.iv_pic)
            val tvDynamicTime = holder?.obtainView<TextView?>(R.id.tv_dynamic_time)
            val tvUsername = holder?.obtainView<TextView?>(R.id.tvUsername)
            val btnGo = holder?.obtainView<TextView?>(R.id.tv_go)
            t?.let { bean ->
                tvUsername!!.text = bean.user_name
                Images.getInstance().displayHeader(bean.icon, ivAvatar)
                ivVip!!.visibility = View.GONE
                // Only one badge is shown, checked in priority order: the changxue badge, then
                // platinum, then ordinary VIP.
                if (bean.is_changxue == 1) {
                    ivVip.visibility = View.VISIBLE
                    ivVip.setImageResource(R.drawable.ic_vip_changxue)
                } else if (bean.is_platinum == 1) {
                    ivVip.visibility = View.VISIBLE
                    ivVip.setImageResource(R.drawable.ic_baijin)
                } else if (bean.is_vip == 1) {
                    ivVip.setVisibility(View.VISIBLE)
                    ivVip.setImageResource(R.drawable.svg_mine_vip)
                } else {
                    ivVip.visibility = View.GONE
                }
                // The picture view is hidden when the entry has no image URL but is still passed
                // to the image loader below.
                ivPic?.visibility = when (TextUtils.isEmpty(bean.img)) {
                    true -> View.GONE
                    else -> View.VISIBLE
                }
                // API 24 and later use the flag-taking overload; older versions use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    // Markers are converted before parsing: highlight first, then bold. Example:
                    // "[NA][HL]x[HL][NA]" becomes a strong tag around a coloured span holding x.
                    tvDynamicTitle?.text = Html.fromHtml(boldText(highlightText(bean.title)), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    tvDynamicTitle?.text = Html.fromHtml(boldText(highlightText(bean.title)))
                }
                Images.getInstance().displayRound(bean.img, ivPic, Utils.dp2px(6))
                tvDynamicTime?.setText(TimeUtils.getYMDHM(bean.dateline))
                btnGo?.setText("去学习")
                // The listener is set again on every bind so that a recycled row opens its current
                // entry, not the one it showed before.
                btnGo!!.setOnClickListener { view ->
                    currentItem = bean
                    dynamicClickDo(view.context, bean)
                }
                // Opens the author's home page, converting the entry's uid to a Long.
                ivAvatar?.setOnClickListener { view -> UserHomeActivity.launch(view.context, bean.uid.toLong()) }
            }
        }

        /**
         * Records the entry whose button was last tapped.
         */
        private var currentItem: ZoneDynamicEntity? = null

        /**
         * Routes by the entry's mode; a mode outside 1 to 9 does nothing.
         */
        private fun dynamicClickDo(context: Context, item: ZoneDynamicEntity) {
            when (item.mode) {
                1 -> {
                    //切换到课程的tab
                    val mainActivity = AppManager.getActivity(MainActivity::class.java)
                    mainActivity?.switchCourseTap(0)
                }
                2 -> {
                    ReadArticleActivity.launch(context)
                }
                3 -> {
                    MemorizingWordHomeActivity.launch(context)
                }
                4 -> {
                    AllVideosActivity.launch(context)
                }
                5 -> {
                    PhoneticHomeListActivity.launch(context)
                }
                // Any open T7 or T34 article screen for this type is closed first, then a Channel
                // is built from the entry's fields and opened through ArticleManager. The
                // thumbnail fills both thumb and lmpic.
                6, 7, 8 -> {
                    if (item.type == 7) {
                        AppManager.getAppManager().finishActivity(T7Activity::class.java)
                    } else if (item.type == 3 || item.type == 4) {
                        AppManager.getAppManager().finishActivity(T34Activity::class.java)
                    }
                    val channel = Channel()
                    channel.catid = item.catid
                    channel.news_id = item.news_id
                    channel.title = item.news_title
                    channel.playurl = item.playurl
                    channel.thumb = item.thumb
                    channel.type = item.type
                    channel.read_type = item.read_type
                    channel.lmpic = item.thumb
                    ArticleManager.enterAD(context, channel)
                }
                9 -> {
                    OtherDubbingHomeActivity.launch(context, item.log_id)
                }
            }
        }

        /**
         * 标题加粗
         */
        private fun boldText(text: String): String {
            // The lazy group stops at the nearest closing marker, so "[NA]a[NA] and [NA]b[NA]"
            // yields two matches, not one that spans both.
            val matchResult = Regex("""\[NA\](.*?)\[NA\]""").findAll(text)
            var newtext = text
            for (result in matchResult) {
                if (result.groupValues.size > 1) { // 确保有捕获组
                    val src = result.groupValues[0]
                    val dest = result.groupValues[1]
                    // replaceFirst works on the text already rewritten. Since matches are handled
                    // in order, each call replaces the occurrence just found. Example:
                    // "x[NA]hi[NA]" becomes "x<strong>hi</strong>".
                    newtext = newtext.replaceFirst(src, "<strong>${dest}</strong>")
                }
            }
            return newtext
        }

        /**
         * 标题高亮显示
         */
        private fun highlightText(text: String): String {
            // Works like boldText, but wraps each [HL]...[HL] pair in a coloured span, so
            // "[HL]go[HL]" becomes a span containing go.
            val matchResult = Regex("""\[HL\](.*?)\[HL\]""").findAll(text)
            var newtext = text
            for (result in matchResult) {
                if (result.groupValues.size > 1) {
                    val src = result.groupValues[0]
                    val dest = result.groupValues[1]
                    newtext = newtext.replaceFirst(src, "<span style='color:#0080FF'>${dest}</span>")
                }
            }
            return newtext
        }
    }

    companion object {
        /**
         * Attaches an empty arguments Bundle; the fragment reads nothing from it.
         */
        fun newInstance(): DynamicFragment {
            val args = Bundle()
            val fragment = DynamicFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
