/*
 * Shows a paged two- or four-column grid of videos from the server, narrowed by category, level,
 * duration and sort order taken from launch extras and later from a filter dialog. Pull-to-refresh
 * sets pageIndex to 1 and load-more increments it; both call getVideosByType, whose callback
 * clears the adapter on page 1, appends each page, and steps the page back if a later page fails.
 * Filter options are fetched once at creation into filterItems, and the dialog will not open until
 * they arrive; picking a filter overwrites the four query fields and reloads from page 1. After
 * each load and on every resume, each video's is_finish flag is recomputed off the main thread
 * from local databases, then the grid is redrawn.
 */
package com.quaviza.activity.video

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.rank.entity.PraiseDbManager
import com.quaviza.activity.video.adapter.NewVideoListAdapter
import com.quaviza.activity.video.entity.FilterItem
import com.quaviza.activity.video.entity.SentenceDaoManager
import com.quaviza.activity.video.entity.VideoEntity
import com.quaviza.activity.video.entity.VideoFilterEntity
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.observa.SimpleSubscriber
import com.evbedor.lib.utils.DensityUtil
import com.quaviza.utils.StatusBarUtil
import com.velviria.databinding.ActivityAllVideosBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AllVideosActivity : BaseActivity(), OSCBaseRecyclerAdapter.OnItemClickListener, VideoFilterDialog.OnFilterListener
{
    private var catName = ""
    private lateinit var videoListAdapter: NewVideoListAdapter
    // Sent as "Sort" and passed to the dialog as its preselection; it changes only through
    // onFilter.
    private var sort = "updatetime desc"
    // "-1" is used whenever the launch intent omits the extra; catId, level and durationType are
    // sent as catid, level and duration.
    private var catId = "-1"
    private var level = "-1"
    private var durationType = "-1"
    // The page number is shared by refresh, load-more and onFilter, and the callbacks read it
    // again when the response arrives rather than keeping the value that was sent.
    private var pageIndex = 1

    private val filterItems = ArrayList<FilterItem>()

    private lateinit var binding: ActivityAllVideosBinding
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.StatusBarLightMode(this)

        binding = ActivityAllVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // launch(context) puts no extras, so all three fields keep their defaults and the title is
        // left unchanged.
        catId = intent.getStringExtra("catId") ?: "-1"
        catName = intent.getStringExtra("cateName") ?: ""
        level = intent.getStringExtra("level") ?: "-1"
        if (!TextUtils.isEmpty(catName))
        {
            binding.tvTitle.text = catName
        }

        binding.ivBack.setOnClickListener { finish() }
        binding.ivMore.setOnClickListener { showFilterDialog() }
        binding.ivSearch.setOnClickListener { VideoSearchActivity.launch(this) }
        binding.refresh.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener
        {
            override fun onRefreshing()
            {
                pageIndex = 1
                getVideosByType()
            }

            override fun onLoadMore()
            {
                pageIndex++
                getVideosByType()
            }
        })

        // Columns follow the current orientation: 2 in portrait, 4 otherwise;
        // onConfigurationChanged applies the same rule.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            binding.rcvContent.recyclerView.layoutManager = GridLayoutManager(this, 2)
        }
        else
        {
            binding.rcvContent.recyclerView.layoutManager = GridLayoutManager(this, 4)
        }

        // Screen width minus 30dp goes to the adapter; for example, 1080px minus 90px at density 3
        // gives 990.
        val dis: Int = resources.displayMetrics.widthPixels - DensityUtil.dip2px(this, 30F)
        videoListAdapter = NewVideoListAdapter(this, 2, dis)
        binding.rcvContent.recyclerView.apply {
            adapter = videoListAdapter
        }
        videoListAdapter.setOnItemClickListener(this)
        // Both requests start together, so the filter button does nothing until the second one
        // succeeds.
        getVideosByType()
        getFilterDataList()
    }

    override fun onConfigurationChanged(newConfig: Configuration)
    {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation)
        {
            Configuration.ORIENTATION_PORTRAIT ->
            {
                binding.rcvContent.recyclerView.layoutManager = GridLayoutManager(this, 2)
            }
            else ->
            {
                binding.rcvContent.recyclerView.layoutManager = GridLayoutManager(this, 4)
            }
        }
    }

    /**
     * 获取频道视频集合
     */
    private fun getVideosByType()
    {
        showProgressDialog()
        val params = JsonObject()
        params.addProperty("catid", catId)
        params.addProperty("PageIndex", pageIndex)
        params.addProperty("PageSize", 20)
        params.addProperty("level", level)
        params.addProperty("duration", durationType)
        params.addProperty("Sort", sort)
        JVolleyUtils.getInstance()
            .send("listen_video_getvideolistenlist", params, object : RequestCallBack<ArrayList<VideoEntity?>?>()
            {
                override fun onSuccess(info: ResponseInfo<ArrayList<VideoEntity?>?>)
                {
                    // Page 1 replaces the list, and any later page is appended to it.
                    if (pageIndex == 1)
                    {
                        videoListAdapter.clear()
                    }
                    videoListAdapter.addAll(info.result)
                    // Only a full page of 20 leaves load-more enabled; 13 items or a null result
                    // give false.
                    binding.refresh.mHasMore = info.result?.size == 20
                    videoListAdapter.setState(if (binding.refresh.mHasMore) 2 else 1, true)
                    // The empty view depends on the whole adapter, not on this page, so an empty
                    // later page keeps the grid visible.
                    binding.rcvContent.recyclerView.visibility = if (videoListAdapter.items.isEmpty()) View.GONE
                    else View.VISIBLE
                    binding.rcvContent.layoutNoData.visibility = if (videoListAdapter.items.isNotEmpty()) View.GONE
                    else View.VISIBLE
                    // Flags are recomputed over every loaded item, not only the new page.
                    updateIsFinish(videoListAdapter.items)
                }

                override fun onFinish(fromSuccess: Boolean)
                {
                    super.onFinish(fromSuccess)
                    // A failed later page undoes the increment so the next load-more asks for the
                    // same page again, and page 1 is never decremented.
                    if (!fromSuccess && pageIndex > 1)
                    {
                        pageIndex--
                    }
                    // This runs on failure as well as success, so the refresh or load-more
                    // indicator always stops.
                    binding.refresh.onComplete()
                    closeProgressDialog()
                }
            })
    }

    private fun getFilterDataList()
    {
        JVolleyUtils.getInstance().send("listen_video_getlistentoplist", object : RequestCallBack<List<VideoFilterEntity>?>()
        {
            override fun onSuccess(info: ResponseInfo<List<VideoFilterEntity>?>)
            {
                // A null result keeps whatever filterItems already held.
                info.result?.let {
                    filterItems.clear()
                    for (i in it.indices)
                    {
                        val entity = it[i]
                        val filterName = entity.component2()
                        val sybs = entity.component4()
                        // group header item
                        filterItems.add(FilterItem(1, "0", filterName, false, i, 0))
                        // Each option carries its group index i and its position j, and the fourth
                        // argument is true only for the first option of a group.
                        for (j in sybs.indices)
                        {
                            val filter = sybs[j]
                            val (label, value) = filter
                            filterItems.add(FilterItem(0, value, label, j == 0, i, j))
                        }
                    }
                }
            }
        })
    }

    private fun showFilterDialog()
    {
        // Returns silently while the filter list has not loaded or came back empty.
        if (filterItems.isEmpty()) return
        VideoFilterDialog(this, filterItems, this).setDefaultFilter(sort, catId, level, durationType).show()
    }

    override fun onItemClick(position: Int, itemId: Long)
    {
        VideoFirstActivity.launch(this, videoListAdapter.getItem(position).id)
    }

    // Resetting to page 1 makes onSuccess clear the old results instead of appending to them.
    override fun onFilter(sort: String, catId: String, level: String, durationType: String)
    {
        pageIndex = 1
        this.sort = sort
        this.catId = catId
        this.level = level
        this.durationType = durationType
        getVideosByType()
    }

    override fun onResume()
    {
        super.onResume()
        // Flags are refreshed each time the screen returns to the foreground, skipped while
        // nothing is loaded.
        if (videoListAdapter.itemCount > 0)
        {
            updateIsFinish(videoListAdapter.items)
        }
    }

    private fun updateIsFinish(list: List<VideoEntity>)
    {
        if (list.isEmpty()) return
        // Each entity is mutated in place on the io scheduler and map emits Unit, so only
        // onCompleted matters: it redraws the grid once on the main thread.
        Observable.from(list).map {
            val result = SentenceDaoManager.getInstance().getVideoResultById(it.id)
            val praise = PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_TRAINING_VIDEO_ID, it.id.toString())
            // A video is marked unfinished only when it has no stored sentence result and its
            // praise value is not 1; either record alone sets 1.
            if (result == null && praise != 1)
            {
                it.is_finish = 0
            }
            else
            {
                it.is_finish = 1
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SimpleSubscriber<Any?>()
        {
            override fun onCompleted()
            {
                videoListAdapter.notifyDataSetChanged()
            }
        })
    }

    companion object
    {
        fun launch(context: Context)
        {
            val intent = Intent(context, AllVideosActivity::class.java)
            context.startActivity(intent)
        }

        fun launch(context: Context, catId: String, cateName: String)
        {
            context.startActivity(Intent(context, AllVideosActivity::class.java).putExtra("catId", catId).putExtra("cateName", cateName))
        }

        // Only level is put; catId and the title fall back to their defaults in onCreate.
        fun launch(context: Context, level: String = "-1")
        {
            context.startActivity(Intent(context, AllVideosActivity::class.java).putExtra("level", level))
        }
    }
}
