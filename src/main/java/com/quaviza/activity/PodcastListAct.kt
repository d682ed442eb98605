/*
 * Shows a paged list of podcasts in one of two modes, picked from the JSON string passed by
 * launch. With parameters, it pages through a category's programs with getSubCategories and
 * CategoryAdapter. Without them, it pages through the daily latest episodes with getData and
 * NewestAdapter. Swipe-to-refresh and the scroll listener share pageIndex and the params field to
 * decide which request to send and which page to ask for. Each request's success handler attaches
 * the matching adapter when the page is 1.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quaviza.activity.boutique.ProgramHomeActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.entity.ProgramMenu
import com.quaviza.home.entity.HomeCategoryEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.velviria.R
import com.velviria.databinding.ActPodcastListBinding
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class PodcastListAct: BaseActivity() {
    private lateinit var binding: ActPodcastListBinding
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var newestAdapter: NewestAdapter
    /**
     * Parsed launch parameters; stays null in latest-episodes mode. Requests read the keys
     * "title", "cateId" and "rank" from it.
     */
    private var params: JsonObject? = null
    /**
     * One-based page sent as PageIndex. Refresh resets it to 1 and the scroll listener increments
     * it before each further request.
     */
    private var pageIndex = 1
    /**
     * Only the category request's success handler reassigns this. It gates further page loads in
     * the scroll listener.
     */
    private var hasMore = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActPodcastListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This local string shadows the params field. The listeners below read this.params, which
        // is assigned further down before any user interaction can fire them.
        val params = intent.getStringExtra("params")
        binding.goback.setOnClickListener {
            this.finish()
        }
        binding.swipeLayout.setOnRefreshListener {
            pageIndex = 1
            if (this.params != null) {
                getSubCategories()
            } else {
                getData()
            }
        }
        categoryAdapter = CategoryAdapter()
        newestAdapter = NewestAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Replaces the player's queue with every loaded episode converted to a channel, then opens
        // the tapped one, so playback can continue through the loaded list.
        newestAdapter.setOnItemClickListener { adapter, holder, view, position ->
            val list = ArrayList(newestAdapter.dataList.map { it.toChannel() })
            app.player.mediaQueue.update(list)
            ArticleManager.enterAD(this, newestAdapter.getItem(position).toChannel())
        }
        categoryAdapter.setOnItemClickListener { adapter, holder, view, position ->
            val item = categoryAdapter.getItem(position)
            // is_book is compared as the string "0", and the result is passed as a Boolean flag.
            ProgramHomeActivity.launch(this, item.catid.toString(), item.type, item.is_book == "0", item.skip_type)
        }
        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // Despite its name, this holds the last visible position, which is what the
                // end-of-list check needs.
                val firstVisibleItem: Int = manager.findLastVisibleItemPosition()
                val totalItemCount = manager.itemCount
                // Loads the next page when the last visible row is within visibleThreshold of the
                // end. With 20 items and last visible position 15, 20 <= 15 + 5, so page 2 is
                // requested. Each request sets isRefreshing to true right away, which blocks
                // repeat triggers until onFinish clears it.
                if (!binding.swipeLayout.isRefreshing
                    && hasMore
                    && totalItemCount <= (firstVisibleItem + visibleThreshold)) { // End has been reached
                    pageIndex++
                    if (this@PodcastListAct.params != null) {
                        getSubCategories()
                    } else {
                        getData()
                    }
                }
            }

            private val visibleThreshold = 5
        })

        // launch sends an empty string when no parameters were given, so emptiness picks the mode.
        // In category mode the title comes from the parameters; otherwise a fixed heading is
        // shown.
        if (!TextUtils.isEmpty(params)) {
            this.params = JsonParser.parseString(params).asJsonObject
            binding.titleContent.text = this.params!!.get("title").asString
            getSubCategories()
        } else {
            binding.titleContent.text = "每日最新"
            getData()
        }
    }
    private fun getData() {
        // Shows the spinner and also serves as the in-flight flag that the scroll listener checks.
        binding.swipeLayout.isRefreshing = true
        val p = JsonObject()
        p.addProperty("PageIndex", pageIndex)
        p.addProperty("PageSize", 20)
        JVolleyUtils.getInstance().send("v9_news_getpodcastlatestlist", p, object : RequestCallBack<ArrayList<ProgramDetailItem>>() {
            override fun onSuccess(info: ResponseInfo<ArrayList<ProgramDetailItem>>) {
                // Attaching the adapter only on the first page's success leaves the previous
                // adapter in place until new data arrives. The first argument of bindData is true
                // only for page 1.
                if (pageIndex == 1) {
                    binding.recyclerView.adapter = newestAdapter
                }
                newestAdapter.bindData(pageIndex == 1, info.result)
            }

            // Runs whether or not the request succeeded, so the in-flight flag is always cleared.
            override fun onFinish(fromSuccess: Boolean) {
                binding.swipeLayout.isRefreshing = false
            }
        })
    }

    private fun getSubCategories() {
        binding.swipeLayout.isRefreshing = true
        val p = JsonObject()
        // Non-null is assured here because this is only called after params was parsed. A missing
        // "cateId" or "rank" key makes these reads fail.
        p.addProperty("catid", params!!.get("cateId").asString)
        p.addProperty("PageIndex", pageIndex)
        p.addProperty("PageSize", 20)
        p.addProperty("rank", params!!.get("rank").asInt)
        JVolleyUtils.getInstance().send("v9_news_getmenulistbycategory", p, object : RequestCallBack<HomeCategoryEntity>() {
            override fun onSuccess(info: ResponseInfo<HomeCategoryEntity>) {
                if (pageIndex == 1) {
                    binding.recyclerView.adapter = categoryAdapter
                }
                categoryAdapter.bindData(pageIndex == 1, info.result.list)
                // A full page of 20 implies more may follow. For example, 13 results set hasMore
                // to false and stop further scroll loads.
                hasMore = info.result.list.size == 20
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                binding.swipeLayout.isRefreshing = false
            }
        })
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * Binds category programs into item_podcast_list_item rows, showing lexile, speed, counts,
     * subscription total, update time and badges.
     */
    private inner class CategoryAdapter : BaseArrayRecyclerAdapter<ProgramMenu>() {
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).also {
            it.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, this@PodcastListAct.context.resources.displayMetrics)
            it.typeface = Typeface.DEFAULT_BOLD
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_podcast_list_item
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ProgramMenu, position: Int) {
            val ivBadge1 = holder.obtainView(R.id.ivBadge1) as ImageView
            val ivBadge2 = holder.obtainView(R.id.ivBadge2) as ImageView
            val tvTitle = holder.obtainView(R.id.tvTitle) as TextView
            val tvSubtitle = holder.obtainView(R.id.tvSubtitle) as TextView
            val ivCover = holder.obtainView(R.id.ivCover) as RoundedImageView
            val tvCount = holder.obtainView(R.id.tvCount) as TextView
            val tvStatus = holder.obtainView(R.id.tvStatus) as TextView
            val tvSubscribe = holder.obtainView(R.id.tvSubscribe) as TextView
            val tvUpdateTime = holder.obtainView(R.id.tvUpdateTime) as TextView
            val tvLansi = holder.obtainView(R.id.tvLansi) as TextView
            val tvSpeed = holder.obtainView(R.id.tvSpeed) as TextView
            // Hides the lexile tag when the value is empty, because rows are recycled and a
            // previous row's visibility would otherwise carry over.
            if (TextUtils.isEmpty(t.lexile)) {
                tvLansi.visibility = View.GONE
            } else {
                tvLansi.visibility = View.VISIBLE
            }
            tvLansi.text = t.lexile
            tvSpeed.text = t.speed
            tvTitle.text = t.catname
            tvSubtitle.text = t._abstract
            Images.getInstance().display(t.lmpic, ivCover)
            tvCount.text = "期数："+t.num
            // An is_finish of 0 shows the ongoing label; any other value shows the finished label.
            tvStatus.text = if (t.is_finish == 0) "（更新中）" else ("（已完结）")
            tvSubscribe.text = "订阅：" + t.guanzhu
            tvUpdateTime.text = ("更新时间：" + t.updatetime)
            // A type of 5 or above gets the video badge plus the first badge set. Lower types get
            // the alternate "2" drawables. For ivBadge1, priority is paid (playcost > 0), then
            // vip_type 3, then skip_type 5. Resource 0 clears any image left from a recycled row.
            if (t.type >= 5) {
                ivBadge2.setImageResource(R.drawable.ic_badge_video)
                if (t.playcost > 0) {
                    ivBadge1.setImageResource(R.drawable.ic_badge_pay)
                } else if (t.vip_type == 3) {
                    ivBadge1.setImageResource(R.drawable.ic_badge_baijin)
                } else if (t.skip_type == 5) {
                    ivBadge1.setImageResource(R.drawable.ic_badge_vip)
                } else {
                    ivBadge1.setImageResource(0)
                }
            } else {
                ivBadge2.setImageResource(0)
                if (t.playcost > 0) {
                    ivBadge1.setImageResource(R.drawable.ic_badge_pay)
                } else if (t.vip_type == 3) {
                    ivBadge1.setImageResource(R.drawable.ic_badge_baijin2)
                } else if (t.skip_type == 5) {
                    ivBadge1.setImageResource(R.drawable.ic_badge_vip2)
                } else {
                    ivBadge1.setImageResource(0)
                }
            }

        }

    }

    /**
     * Binds latest episodes into item_podcast_daily rows: title, program name, thumbnail and the
     * mp3len text as the duration.
     */
    private inner class NewestAdapter: BaseArrayRecyclerAdapter<ProgramDetailItem>() {

        override fun bindView(viewType: Int): Int {
            return R.layout.item_podcast_daily
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ProgramDetailItem, position: Int) {
            val tvTitle = holder.obtainView(R.id.tvTitle) as TextView
            val tvSubtitle = holder.obtainView(R.id.tvSubtitle) as TextView
            val tvTime = holder.obtainView(R.id.tvTime) as TextView
            val ivCover = holder.obtainView(R.id.ivCover) as RoundedImageView
            val ivPlay = holder.obtainView(R.id.ivPlay) as ImageView

            tvTitle.text = t.title
            tvSubtitle.text = t.catname
            Images.getInstance().display(t.thumb, ivCover)
            tvTime.text = t.mp3len


        }

    }

    companion object {
        /**
         * Serializes params to a JSON string extra. A null value becomes an empty string, which
         * opens the activity in latest-episodes mode.
         */
        fun launch(context: Context, params: JsonObject? = null) {
            val intent = Intent(context, PodcastListAct::class.java)
            context.startActivity(intent.putExtra("params", params?.toString() ?: ""))
        }
    }

}
