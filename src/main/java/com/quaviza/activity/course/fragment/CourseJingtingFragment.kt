/*
 * Shows the signed-in user's synced favorite courses in one RecyclerView, switching between a
 * video list and an audio course list through two title tabs. All reloads go through
 * checkedChange: onResume, the tab clicks, onRefreshing and the login and logout callbacks each
 * call it. It restyles the tabs, swaps the adapter on rcv1 and fires the matching request. Each
 * request's onSuccess fills its own adapter. Its onFinish then chooses between the list and the
 * empty-state text, but only while that adapter is still attached, so a late reply for the other
 * tab leaves the view alone.
 */
package com.quaviza.activity.course.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.articles.entity.EditContentDbManager
import com.quaviza.activity.articles.entity.VideoTopEntity
import com.quaviza.activity.articles.entity.VideoTopFollowNumEntity
import com.quaviza.activity.course.main.CourseFinishActivity
import com.quaviza.activity.course.main.CourseListActivity
import com.quaviza.activity.review.video.VideoReviewListActivity
import com.quaviza.activity.video.VideoTopListActivity
import com.quaviza.activity.video.adapter.NewVideoTopListAdapter
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.CourseEntity
import com.quaviza.entity.SyncCourseEntity
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.LoginManager
import com.quaviza.utils.DateTools
import com.evbedor.lib.utils.DensityUtil
import com.quaviza.utils.SPUtil
import com.quaviza.utils.Utils
import com.quaviza.utils.toPx
import com.quaviza.utils.toFloatPx
import com.velviria.R
import com.velviria.databinding.FragCourseJingtingBinding
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 课程列表
 */
class CourseJingtingFragment : BaseFragment(), LoginManager.OnLoginListener, LoginManager.OnLogoutListener,
    RecyclerRefreshLayout.SuperRefreshLayoutListener {
    /**
     * True selects the video tab and false the audio tab; it starts true, so the first onResume
     * loads videos.
     */
    private var checked1 = true
    private lateinit var binding: FragCourseJingtingBinding
    private lateinit var videoAdapter: NewVideoTopListAdapter
    private lateinit var audioAdapter: AudioAdapter
    private var contentHeight = 0

    /**
     * binding is first assigned here, which is why login and logout check isInitialized before
     * touching it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragCourseJingtingBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Every resume reloads the active tab, so returning from a launched screen fetches the list
     * again.
     */
    override fun onResume() {
        super.onResume()
        checkedChange()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcv1.layoutManager = LinearLayoutManager(context)

        // checked1 must be set before checkedChange, because checkedChange reads it to pick the
        // styling, adapter and request.
        binding.tvTitle1.setOnClickListener {
            checked1 = true
            checkedChange()
        }
        binding.tvTitle2.setOnClickListener {
            checked1 = false
            checkedChange()
        }

        // The finished-items screen opens only when isLoginAndGoLogin returns true, and the screen
        // chosen follows the active tab.
        binding.tvFinished.setOnClickListener {
            if (BaseApplication.getInstance().isLoginAndGoLogin) {
                if (checked1) {
                    VideoReviewListActivity.launch(context, 0, "")
                } else {
                    CourseFinishActivity.launch(context, 0)
                }
            }
        }
        // Taking the smaller of width and height gives the same item width in portrait and
        // landscape; e.g. a 1080x2340 screen at density 3 gives 1080 - 30 = 1050 px.
        val itemWidth =
            resources.displayMetrics.widthPixels.coerceAtMost(resources.displayMetrics.heightPixels) - DensityUtil.dip2px(this, 10f)

        videoAdapter = NewVideoTopListAdapter(context, 2, itemWidth).apply {
            setOnItemClickListener { i, _ ->
                val item = videoAdapter.getItem(i)
                // The clicked position is looked up in videoAdapter and that entity is passed to
                // the opened screen.
                VideoTopListActivity.launch(activity, item)
            }
        }

        audioAdapter = AudioAdapter().apply {
            setOnItemClickListener { _, _, _, i ->
                val item = audioAdapter.getItem(i)
                // The entity is flagged isattention = 1 before launch, so the opened list receives
                // it already marked.
                item.isattention = 1
                CourseListActivity.launch(this@CourseJingtingFragment.context, item)
            }
        }
    }

    /**
     * The two branches mirror each other: the active tab gets a blue_neutral 8 dp rounded
     * background and white text, the other the outer skin background and common text color. The
     * adapter is swapped before the fetch so that the request's onFinish identity check sees its
     * own adapter.
     */
    private fun checkedChange() {
        if (checked1) {
            binding.tvTitle1.background = GradientDrawable().apply {
                setColor(BaseApplication.getThemeColor(R.color.blue_neutral))
                cornerRadius = 8.toFloatPx()
            }
            binding.tvTitle2.background = GradientDrawable().apply {
                setColor(BaseApplication.getThemeColor(R.color.skin_background_outer))
                cornerRadius = 8.toFloatPx()
            }
            binding.tvTitle1.setTextColor(Color.WHITE)
            binding.tvTitle2.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
            binding.rcv1.adapter = videoAdapter
            getVideoData()
        } else {
            binding.tvTitle1.background = GradientDrawable().apply {
                setColor(BaseApplication.getThemeColor(R.color.skin_background_outer))
                cornerRadius = 8.toFloatPx()
            }
            binding.tvTitle2.background = GradientDrawable().apply {
                setColor(BaseApplication.getThemeColor(R.color.blue_neutral))
                cornerRadius = 8.toFloatPx()
            }
            binding.tvTitle2.setTextColor(Color.WHITE)
            binding.tvTitle1.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
            binding.rcv1.adapter = audioAdapter
            getAudioData()
        }
    }

    private fun getVideoData() {
        // Logged out, the list is hidden and a prompt shown with no request sent; the same check
        // is repeated in getAudioData.
        if (!BaseApplication.getInstance().isLogin) {
            binding.rcv1.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
            binding.tvNoData.text = "登录后同步已收藏的课程"
            return
        }
        val `object` = JsonObject()

        JVolleyUtils.getInstance()
            .send("course_synlistens", `object`, object : RequestCallBack<ArrayList<VideoTopEntity?>?>() {
                public override fun onSuccess(info: ResponseInfo<ArrayList<VideoTopEntity?>?>) {
                    // On a null result the adapter keeps its previous items and no sync time is
                    // stored.
                    if (info.result == null) {
                        return
                    }
                    // The start-of-today value divided by 1000 is stored as an Int under a key per
                    // user id; e.g. 1700000000000 becomes 1700000000.
                    SPUtil.put(
                        "sync_video_time" + JVolleyUtils.getInstance().userId,
                        (DateTools.getTodayZero() / 1000).toInt()
                    )
                    // Each element is force-unwrapped, so a null entry in the result throws here;
                    // id, v_num and hits of every entry are saved to the local database.
                    for (entity in info.result!!) {
                        EditContentDbManager.getInstance().saveVideoTopFollow(
                            VideoTopFollowNumEntity(entity!!.id, entity.v_num, entity.hits)
                        )
                    }
                    // Clearing before addAll replaces the list instead of appending to the
                    // previous fetch.
                    videoAdapter.clear()
                    videoAdapter.addAll(info.result!!)
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // If the user switched to the audio tab while this request ran, the visibility
                    // is left to that tab's own request.
                    if (binding.rcv1.adapter !== videoAdapter) {
                        return
                    }
                    // An empty adapter, after a failure or an empty reply, shows the no-favorites
                    // text instead of the list.
                    if (videoAdapter.getItems().isEmpty()) {
                        binding.rcv1.visibility = View.GONE
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.tvNoData.text = ("您还没有收藏过任何精听课程")
                    } else {
                        binding.rcv1.visibility = View.VISIBLE
                        binding.tvNoData.visibility = View.GONE
                    }
                }
            })
    }

    private fun getAudioData() {
        if (!BaseApplication.getInstance().isLogin) {
            binding.rcv1.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
            binding.tvNoData.text = "登录后同步已收藏的课程"
            return
        }
        val `object` = JsonObject()

        JVolleyUtils.getInstance()
            .send("course_syncourses", `object`, object : RequestCallBack<SyncCourseEntity?>() {
                public override fun onSuccess(info: ResponseInfo<SyncCourseEntity?>) {
                    if (info.result == null) {
                        return
                    }
                    SPUtil.put(
                        "sync_course_time" + JVolleyUtils.getInstance().userId,
                        (DateTools.getTodayZero() / 1000).toInt()
                    )
                    // Only the audio list of the reply is bound; the adapter receives it through
                    // bindData.
                    audioAdapter.bindData(true, info.result!!.audio)
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // Skips visibility changes once the video tab has taken rcv1 back.
                    if (binding.rcv1.adapter !== audioAdapter) {
                        return
                    }
                    if (audioAdapter.dataList.isEmpty()) {
                        binding.rcv1.visibility = View.GONE
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.tvNoData.text = ("您还没有收藏过任何精听课程")
                    } else {
                        binding.rcv1.visibility = View.VISIBLE
                        binding.tvNoData.visibility = View.GONE
                    }
                }
            })
    }

    override fun onLoadMore() {

    }

    /**
     * A pull-to-refresh reloads whichever tab is active.
     */
    override fun onRefreshing() {
        checkedChange()
    }

    override fun login() {
        // Login callbacks can arrive before onCreateView; reading binding then would throw
        // UninitializedPropertyAccessException.
        if (!this::binding.isInitialized) {
            return
        }
        onRefreshing()
    }

    override fun logout() {
        if (!this::binding.isInitialized) {
            return
        }
        onRefreshing()
    }


    /**
     * Each row shows the course name, study progress, a five-star rank row and a thumbnail.
     */
    private inner class AudioAdapter : BaseArrayRecyclerAdapter<CourseEntity>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_course_kouyu_conversation
        }

        public override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: CourseEntity, position: Int) {
            val ivThumb = holder.obtainView(R.id.ivThumb) as RoundedImageView?
            val tvTitle = holder.obtainView(R.id.tvTitle) as TextView?
            val tvChapter = holder.obtainView(R.id.tvChapter) as TextView?
            val layoutRating = holder.obtainView(R.id.layoutRating) as LinearLayout?

            tvTitle!!.text = t.catname

            // With finishcount 3 and num 10 the text reads "已学 3/10篇".
            tvChapter!!.text = "已学 " + t.finishcount + "/" + t.num + "篇"

            // Holders are recycled, so old stars must be removed or each bind would add five more.
            layoutRating!!.removeAllViews()
            // 使用图片按钮添加5颗星
            for (i in 1..5) { // 注意：从1开始而不是0
                // Star i is filled when i <= rank: rank 3 gives three filled and two empty; rank 0
                // or below gives none, and above 5 all five.
                val starView = createStarView(i <= t.rank)
                layoutRating.addView(starView)
            }

            Images.getInstance().display(t.lmpic, ivThumb as ImageView?)
        }

        /**
         * 创建星星视图的辅助方法
         */
        private fun createStarView(isFilled: Boolean): View {
            // Each star is a 14 dp square with 3 dp on both sides, 20 dp wide in all, so a full
            // row of five takes 100 dp.
            val imageButton = ImageButton(BaseApplication.getInstance())
            val params = LinearLayout.LayoutParams(Utils.dp2px(14), Utils.dp2px(14))
            // 设置星星之间的间距
            params.marginStart = Utils.dp2px(3)
            params.marginEnd = Utils.dp2px(3)
            imageButton.layoutParams = params
            // 根据是否填充设置不同的图片资源
            imageButton.setImageResource(if (isFilled) R.drawable.ic_star_check else R.drawable.ic_star_ucnheck)
            return imageButton
        }
    }

    companion object {
        /**
         * The arguments bundle is empty, so the fragment needs no launch parameters.
         */
        fun newInstance(): CourseJingtingFragment {

            val args = Bundle()

            val fragment = CourseJingtingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
