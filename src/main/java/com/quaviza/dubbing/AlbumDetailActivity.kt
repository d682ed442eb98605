/*
 * Shows one dubbing album: requests its videos 20 at a time by album id into a recycler adapter,
 * and fills a collapsing header with the album's name, cover, intro and update count.
 * Pull-to-refresh resets curIndex to 1 and clears the list, while load-more advances curIndex and
 * appends, stepping back if the request fails. Apart from the update count, header fields are
 * filled only from the first successful response. The intro folds to three lines behind a toggle
 * image, and the desc view's tag records whether it is folded. Scrolling the app bar cross-fades
 * two title bars and switches the status bar mode.
 */
package com.quaviza.dubbing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.dubbing.adapter.DubbingAlbumItemAdapter
import com.quaviza.dubbing.entity.DubbingAlbumEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.StatusBarUtil
import com.quaviza.widget.AppBarStateChangeListener
import com.velviria.R
import com.velviria.databinding.ActivityAlbumDetailBinding
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout

/**
 * 专辑详情
 */
class AlbumDetailActivity : BaseActivity() {
    /**
     * Value returned by StatusBarLightMode on collapse, handed back to StatusBarDarkMode when the
     * bar leaves the collapsed state.
     */
    private var statusBarState = 0
    /**
     * Tag values stored on binding.desc to record whether the intro is folded to three lines or
     * fully expanded.
     */
    private val TEXTVIEW_FOLD = 1
    private val TEXTVIEW_UNFLOD = 2
    /**
     * Falls back to 0 when the intent has no album_id extra.
     */
    private var album_id = 0
    /**
     * One-based page number sent as PageIndex; only refresh resets it and only load-more raises
     * it.
     */
    private var curIndex = 1
    /**
     * Guards refreshTopData so the header is filled once, not again on every page.
     */
    private var isFirstRequestData = true
    private lateinit var binding: ActivityAlbumDetailBinding
    private lateinit var adapter: DubbingAlbumItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_detail)

        album_id = intent.getIntExtra("album_id", 0)

        binding.backBtn2.setOnClickListener { finish() }
        binding.backBtn.setOnClickListener { finish() }

        // Starts folded, so the first refreshTopData call takes the folded branch.
        binding.desc.tag = TEXTVIEW_FOLD
        adapter = DubbingAlbumItemAdapter(this)
        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        binding.srLayout.setSuperRefreshLayoutListener(object : RecyclerRefreshLayout.SuperRefreshLayoutListener {
            override fun onRefreshing() {
                curIndex = 1
                initData(true)
            }

            override fun onLoadMore() {
                // Raised before the request so initData asks for the next page; onFinish lowers it
                // again if that request fails, so a retry asks for the same page.
                curIndex++
                initData(false)
            }
        })

        initTopLayout()
        // The first load is treated as a refresh.
        initData(true)
    }

    private fun initData(isRefresh: Boolean) {
        val type = JsonObject()
        type.addProperty("album_id", album_id)
        type.addProperty("PageSize", "20")
        type.addProperty("PageIndex", curIndex)
        JVolleyUtils.getInstance().send("text_read_getalbumvideolist", type, object : RequestCallBack<DubbingAlbumEntity>() {
            override fun onSuccess(info: ResponseInfo<DubbingAlbumEntity>) {
                refreshTopData(info.result)
                if (isRefresh) {
                    binding.srLayout.setRefreshing(false)
                    adapter.clear()
                }
                adapter.addAll(info.result.video_list)

                // A page shorter than the 20 requested ends paging: 13 items sets the no-more
                // state and clears mHasMore, while exactly 20 leaves load-more on.
                if (info.result.video_list.size < 20) {
                    binding.srLayout.mHasMore = (false)
                    adapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true)
                } else {
                    adapter.setState(OSCBaseRecyclerAdapter.STATE_LOAD_MORE, true)
                }
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                // Only a failed load-more rolls the page back; refresh always starts at page 1
                // anyway.
                if (!fromSuccess && !isRefresh) {
                    curIndex--
                }
                // Runs after both success and failure, so the refresh or load-more indicator
                // always stops.
                binding.srLayout.onComplete()
            }
        })
    }

    //从顶部刷新，需要刷新专辑信息相关内容
    private fun refreshTopData(data: DubbingAlbumEntity) {
        // Updated on every response, including load-more pages, before the one-time guard below.
        binding.updateCount.text = "更新至" + data.video_num + "期"
        if (!isFirstRequestData) {
            return
        }
        isFirstRequestData = false

        binding.titleContent.text = data.album_name
        binding.titleContent2.text = data.album_name
        binding.title.text = data.album_name
        Images.getInstance().display(data.thumb, binding.backgroundImage as ImageView?)
        binding.desc.text = data.intro
        // lineCount is read right after setting the text; the toggle only appears for intros
        // longer than three lines.
        binding.bookMoreImg.visibility = if (binding.desc.lineCount > 3) View.VISIBLE else View.GONE

        if (binding.desc.tag == TEXTVIEW_UNFLOD) {
            binding.desc.maxLines = Integer.MAX_VALUE
            binding.desc.tag = TEXTVIEW_UNFLOD
            binding.bookMoreImg.setImageResource(R.drawable.btn_more_up)
            binding.desc.text = data.intro
        } else if (binding.desc.tag == TEXTVIEW_FOLD) {
            binding.desc.maxLines = 3
            binding.desc.tag = TEXTVIEW_FOLD

            // Character offset where the last shown line ends. If the third line ends at offset
            // 120, the text becomes its first 116 characters plus "...", and coerceAtLeast keeps
            // the cut from going below 0 for very short text.
            val lineEnd = binding.desc.layout.getLineEnd(Math.min(binding.desc.lineCount, 3) - 1)
            // Truncates only when there is an intro and the toggle is visible; otherwise the full
            // intro stays.
            val str = if (!TextUtils.isEmpty(data.intro) && binding.bookMoreImg.visibility == View.VISIBLE) data.intro.subSequence(0, (lineEnd - 4).coerceAtLeast(0)).toString() + "..." else data.intro

            // An empty intro also hides the spacing below it.
            if (TextUtils.isEmpty(data.intro)) {
                binding.desBottomSpace.visibility = View.GONE
            }

            binding.desc.text = str
            binding.bookMoreImg.setImageResource(R.drawable.btn_more_down)

        }
        // The listener keeps the data from the first response and flips between the full intro
        // with an up arrow and the cut intro with a down arrow.
        binding.bookMoreImg.setOnClickListener {
            if (binding.desc.tag == TEXTVIEW_FOLD) {
                binding.desc.maxLines = Integer.MAX_VALUE
                binding.desc.tag = TEXTVIEW_UNFLOD
                binding.bookMoreImg.setImageResource(R.drawable.btn_more_up)
                binding.desc.text = data.intro
            } else if (binding.desc.tag == TEXTVIEW_UNFLOD) {
                binding.desc.maxLines = 3
                binding.desc.tag = TEXTVIEW_FOLD

                val lineEnd = binding.desc.layout.getLineEnd(Math.min(binding.desc.lineCount, 3) - 1)
                val str = if (!TextUtils.isEmpty(data.intro)) data.intro.subSequence(0, (lineEnd - 4).coerceAtLeast(0)).toString() + "..." else data.intro

                if (TextUtils.isEmpty(data.intro)) {
                    binding.desBottomSpace.visibility = View.GONE
                }

                binding.desc.text = str
                binding.bookMoreImg.setImageResource(R.drawable.btn_more_down)
            }
        }
    }

    private fun initTopLayout() {
        // Collapsed height is the action bar plus the status bar, and titleLayout2 gets the same
        // height so the pinned title sits below the status bar.
        val height = resources.getDimensionPixelSize(R.dimen.actionBarSize) + getStatusBarHeight()
        binding.collapsingToolbar.minimumHeight = height

        val params: ViewGroup.LayoutParams = binding.titleLayout2.layoutParams
        params.height = height
        binding.titleLayout2.layoutParams = params

        binding.appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                super.onOffsetChanged(appBarLayout, i)
                // i runs from 0 when expanded to -totalScrollRange when collapsed, so off goes 0
                // to 1. With range 300 and i = -75, off is 0.25, titleLayout gets alpha 0.5 and
                // titleLayout2 stays 0; at off 0.75 titleLayout2 gets alpha 0.5.
                val off = (0 - i.toFloat()) / appBarLayout.totalScrollRange
                if (off < 0.5f) {
                    binding.titleLayout.alpha = (0.5f - off) * 2
                    // Skips setting an alpha that is already 0.
                    if (binding.titleLayout2.alpha == 0f) {
                        return
                    }
                    binding.titleLayout2.alpha = 0f
                } else {
                    binding.titleLayout2.alpha = (off - 0.5f) * 2
                    if (binding.titleLayout.alpha == 0f) {
                        return
                    }
                    binding.titleLayout.alpha = 0f
                }
            }

            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                // Collapsed switches to light mode and saves its result; expanded does nothing;
                // any other state restores dark mode with the saved value and makes the bar
                // transparent.
                when (state) {
                    State.COLLAPSED -> statusBarState = StatusBarUtil.StatusBarLightMode(this@AlbumDetailActivity)
                    State.EXPANDED -> {
                    }
                    else -> {
                        StatusBarUtil.StatusBarDarkMode(this@AlbumDetailActivity, statusBarState)
                        StatusBarUtil.transparencyBar(this@AlbumDetailActivity)
                    }
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, album_id: Int) {
            val intent = Intent(context, AlbumDetailActivity::class.java)
            intent.putExtra("album_id", album_id)
            context.startActivity(intent)
        }
    }
}
