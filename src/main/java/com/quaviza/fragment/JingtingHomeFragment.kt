/*
 * Builds a home screen from a single network response: getData requests a JingtingHomeVipEntity,
 * and initData fills a banner and several RecyclerViews from it. The lists are a category grid, a
 * daily grid, difficulty tabs driving a second horizontal list, topics with nested horizontal
 * lists, and an audio carousel. Pull-to-refresh calls getData again, and each successful response
 * builds fresh adapters for every list. The daily items get their finished flag worked out on an
 * IO thread, and that list is redrawn once the work completes. The inner adapter classes hold the
 * per-item rules for margins, selection highlighting and labels.
 */
package com.quaviza.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.quaviza.BaseApplication
import com.quaviza.activity.articles.entity.VideoTopEntity
import com.quaviza.activity.course.MoreCourseActivity
import com.quaviza.activity.course.adapter.CourseGridAdapter
import com.quaviza.activity.course.main.CourseListActivity
import com.quaviza.activity.rank.entity.PraiseDbManager
import com.quaviza.activity.video.AllVideosActivity
import com.quaviza.activity.video.VideoFirstActivity
import com.quaviza.activity.video.VideoTopListActivity
import com.quaviza.activity.video.entity.SentenceDaoManager
import com.quaviza.activity.video.entity.VideoEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BannerRoundImageAdapter
import com.quaviza.entity.CourseEntity
import com.quaviza.entity.DifficultyList
import com.quaviza.entity.JingtingHomeVipEntity
import com.quaviza.entity.RecommendPic
import com.quaviza.entity.TopicList
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.BannerUtils
import com.quaviza.observa.SimpleSubscriber
import com.quaviza.utils.ScreenUtils
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.FragJingtingHomeBinding
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class JingtingHomeFragment : BaseFragment() {

    companion object {
        /**
         * Creates the fragment with an empty arguments Bundle, so it carries no launch parameters.
         */
        fun newInstance(): JingtingHomeFragment {
            val args = Bundle()
            val fragment = JingtingHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView; any view access before that throws
     * UninitializedPropertyAccessException, so getData and initData may only run after the view
     * exists.
     */
    private lateinit var binding: FragJingtingHomeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragJingtingHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refresh.setOnRefreshListener {
            getData()
        }
        // Attached once here rather than in initData because a second SnapHelper on the same
        // RecyclerView throws IllegalStateException (a fling listener is already set), and
        // initData runs on every refresh.
        PagerSnapHelper().attachToRecyclerView(binding.rcv5)
        getData()
    }

    private fun getData() {
        // Turned on by hand so the first load shows the spinner too, not only swipe-triggered
        // reloads.
        binding.refresh.setRefreshing(true)
        JVolleyUtils.getInstance()
            .send(
                "listen_video_Intensivelisteningindex",
                object : RequestCallBack<JingtingHomeVipEntity>() {
                    override fun onSuccess(responseInfo: ResponseInfo<JingtingHomeVipEntity>) {
                        // Only a successful response rebuilds the screen; after a failure the
                        // previously shown content stays as it was.
                        initData(responseInfo.result)
                    }

                    override fun onFinish(isSuccess: Boolean) {
                        super.onFinish(isSuccess)
                        // onFinish runs for both outcomes, so the spinner stops even when the
                        // request fails.
                        binding.refresh.setRefreshing(false)
                    }
                })
    }

    private fun initData(entity: JingtingHomeVipEntity) {
        // Starts with no data; the items are supplied through setDatas once the banner is wired.
        val bannerAdapter = object : BannerRoundImageAdapter<RecommendPic>(null) {
            override fun onBindView(holder: BannerImageHolder, data: RecommendPic?, position: Int, size: Int) {
                Images.getInstance().display(data?.banner, holder.imageView)
            }
        }
        binding.banner.setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(context), true)
            .addBannerLifecycleObserver(this)

        bannerAdapter.setDatas(entity.banner_list)
        bannerAdapter.notifyDataSetChanged()
        binding.banner.start()
        // The cast assumes every banner item is a RecommendPic, which holds because the data comes
        // only from banner_list.
        binding.banner.setOnBannerListener { data, _ ->
            BannerUtils.bannerStart(context, data as RecommendPic)
        }
        // Three columns; JingtingCateAdapter's margin rules assume this count.
        binding.rcvCate.layoutManager = GridLayoutManager(context, 3)
        val cateAdapter = JingtingCateAdapter()
        binding.rcvCate.adapter = cateAdapter
        cateAdapter.bindData(true, entity.cate_list)
        cateAdapter.setOnItemClickListener { _, _, _, position ->
            val item = cateAdapter.getItem(position)
            AllVideosActivity.launch(context, item.id.toString(), item.title)
        }
        binding.tvAll1.setOnClickListener {
            AllVideosActivity.launch(context)
        }
        binding.rcv1.layoutManager = GridLayoutManager(context, 2)
        val dailyAdapter = JingtingDailyAdapter()
        dailyAdapter.addAll(entity.everyday_list)
        binding.rcv1.adapter = dailyAdapter
        // Reads the clicked entry from entity.everyday_list instead of the adapter, so it relies
        // on the adapter holding the same items in the same order as that list.
        dailyAdapter.setOnItemClickListener { position, _ ->
            VideoFirstActivity.launch(context, entity.everyday_list[position].id)
        }
        // Runs after the adapter is filled, because updateIsFinish reads the adapter's current
        // items.
        updateIsFinish(dailyAdapter)

        binding.rcvDifficulty.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val difficultyAdapter = DifficultyAdapter()
        // Created before the tab click listener so the listener can capture it and swap its
        // contents.
        val difficultyItemAdapter = CourseGridAdapter(context)
        binding.rcvDifficulty.adapter = difficultyAdapter
        difficultyAdapter.bindData(true, entity.difficulty_list)
        // Tapping tab 2 sets select to 2, redraws every tab so the old one loses its highlight,
        // then replaces the second list with difficulty_list[2].list.
        difficultyAdapter.setOnItemClickListener { _, _, _, position ->
            difficultyAdapter.select = position
            difficultyAdapter.notifyDataSetChanged()
            difficultyItemAdapter.clear()
            difficultyItemAdapter.addAll(entity.difficulty_list[position].list)
        }
        binding.rcv2.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rcv2.adapter = difficultyItemAdapter
        difficultyItemAdapter.setOnItemClickListener { position, _ ->
            VideoFirstActivity.launch(context, difficultyItemAdapter.getItem(position).id)
        }
        // Shows the first difficulty's items on load, since a fresh adapter starts with select at
        // 0. An empty difficulty_list leaves the second list empty.
        if (entity.difficulty_list.isNotEmpty()) {
            difficultyItemAdapter.addAll(entity.difficulty_list[difficultyAdapter.select].list)
        }

        binding.rcv4.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val topicAdapter = TopicAdapter()
        binding.rcv4.adapter = topicAdapter
        // Each topic row builds its own nested horizontal list inside TopicAdapter.
        topicAdapter.bindData(true, entity.topic_list)

        binding.tvAll5.setOnClickListener {
            MoreCourseActivity.launchAudio(context)
        }
        binding.rcv5.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val audioAdapter = AudioJingtingAdapter()
        binding.rcv5.adapter = audioAdapter
        audioAdapter.bindData(true, entity.audio_list)
        audioAdapter.setOnItemClickListener { _, _, _, position ->
            val item = audioAdapter.getItem(position)
            // Passes the whole CourseEntity, not just an id, to the course list screen.
            CourseListActivity.launch(context, item)
        }
    }

    // A video counts as finished when it was praised or has a stored result
    private fun updateIsFinish(listenAdapter: CourseGridAdapter) {
        // Each item is updated in place on the IO scheduler; the map emits null because only its
        // side effect matters, and the redraw waits for onCompleted on the main thread.
        Observable.from(listenAdapter.items)
            .map { course ->
                if (course is VideoEntity) {
                    // A database lookup; a non-null result counts as finished even without a
                    // praise record.
                    val videoResultById = SentenceDaoManager.getInstance().getVideoResultById(course.id)
                    // Set to 1 when the praise check returns exactly 1 or a stored result exists;
                    // for example, no praise and no stored result gives 0.
                    course.is_finish =
                        if (PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_TRAINING_VIDEO_ID, course.id.toString() + "") == 1 || videoResultById != null)
                            1
                        else
                            0
                }
                null
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<Any?>() {
                override fun onCompleted() {
                    // A single full redraw after all items are processed, instead of one per item.
                    listenAdapter.notifyDataSetChanged()
                }
            })
    }

    private inner class JingtingCateAdapter : BaseArrayRecyclerAdapter<VideoTopEntity>() {
        override fun onBindHolder(holder: ViewHolder, entity: VideoTopEntity, position: Int) {
            val tvName = holder.obtainView<TextView>(R.id.tvName)
            // With three columns, position % 3 is the column: positions 0 and 1 get an end margin
            // of 10.toPx(), and position 5 (5 % 3 = 2) sits in the last column and gets none.
            if (position % 3 != 2) {
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).marginEnd = 10.toPx()
            } else {
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).marginEnd = 0
            }
            // Positions 0 to 2 form the first row and get no top margin; later rows get 10.toPx()
            // as spacing.
            if (position > 2) {
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).topMargin = 10.toPx()
            } else {
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).topMargin = 0
            }
            tvName.text = entity.title
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_home_jingting_cate
        }
    }

    private inner class JingtingDailyAdapter internal constructor() : CourseGridAdapter(context) {
        override fun onBindDefaultViewHolder(viewHolder: RecyclerView.ViewHolder?, courseEntity: VideoEntity, position: Int) {
            super.onBindDefaultViewHolder(viewHolder, courseEntity, position)
            // Two cards fill the screen width minus 48.toPx(); with a width of 1080 and 48.toPx()
            // equal to 144, each card is (1080 - 144) / 2 = 468 wide.
            viewHolder?.itemView?.layoutParams?.width = (ScreenUtils.getScreenWidth(context) - 48.toPx()) / 2
        }

    }

    private inner class DifficultyAdapter : BaseArrayRecyclerAdapter<DifficultyList>() {
        /**
         * The highlighted tab index; it starts at 0, which initData relies on to show the first
         * difficulty's items.
         */
        var select = 0
        override fun onBindHolder(holder: ViewHolder, entity: DifficultyList, position: Int) {
            val tvName = holder.obtainView<TextView>(R.id.tvName)
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).marginEnd = 10.toPx()
            tvName.text = entity.catname
            // A new rounded GradientDrawable is made on every bind, in the theme's blue for the
            // selected tab and the outer skin background for the rest.
            if (select == position) {
                tvName.setTextColor(Color.WHITE)
                val drawable = GradientDrawable()
                drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                drawable.gradientType = GradientDrawable.RECTANGLE
                drawable.cornerRadius = 8.toPx().toFloat()
                drawable.setColor(BaseApplication.getThemeColor(R.color.blue_neutral))
                tvName.background = drawable
            } else {
                tvName.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                val drawable = GradientDrawable()
                drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                drawable.gradientType = GradientDrawable.RECTANGLE
                drawable.cornerRadius = 8.toPx().toFloat()
                drawable.setColor(BaseApplication.getThemeColor(R.color.skin_background_outer))
                tvName.background = drawable
            }
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_home_top_filter
        }
    }

    private inner class AudioJingtingAdapter : BaseArrayRecyclerAdapter<CourseEntity>() {
        override fun onBindHolder(holder: ViewHolder, entity: CourseEntity, position: Int) {
            val program_icon = holder.obtainView<RoundedImageView>(R.id.program_icon)
            val program_title = holder.obtainView<TextView>(R.id.program_title)
            Images.getInstance().display(entity.lmpic, program_icon)
            program_title.text = entity.catname
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_home_jingting_audio
        }
    }

    private inner class TopicAdapter : BaseArrayRecyclerAdapter<TopicList>() {
        override fun onBindHolder(holder: ViewHolder, topicList: TopicList, position: Int) {
            val ivBg = holder.obtainView<RoundedImageView>(R.id.ivBg)
            val ivIcon = holder.obtainView<ImageView>(R.id.ivIcon)
            val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
            val tvMore = holder.obtainView<TextView>(R.id.tvMore)
            val recyclerView = holder.obtainView<RecyclerView>(R.id.recyclerView)
            // A new layout manager and adapter are made on every bind, so a recycled row never
            // keeps the previous topic's nested items.
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val vodAdapter = VideoTopAdapter()
            recyclerView.adapter = vodAdapter
            vodAdapter.bindData(true, topicList.list)
            vodAdapter.setOnItemClickListener { _, _, _, position2 ->
                val item = vodAdapter.getItem(position2)
                VideoTopListActivity.launch(context, item)
            }
            // Passes the topic's position plus one, so the first topic launches with 1.
            tvMore.setOnClickListener { v: View? ->
                MoreCourseActivity.launchPosition(context, position + 1)
            }

            Images.getInstance().display(topicList.img, ivBg)
            Images.getInstance().display(topicList.icon, ivIcon)
            tvTitle.text = topicList.catname

        }


        override fun bindView(viewType: Int): Int {
            return R.layout.item_home_jingting_topic
        }

        private inner class VideoTopAdapter : BaseArrayRecyclerAdapter<VideoTopEntity>() {

            override fun onBindHolder(holder: ViewHolder, t: VideoTopEntity, position: Int) {
                val iv_picture = holder.obtainView<RoundedImageView>(R.id.category_pic)
                val vip_sign = holder.obtainView<ImageView>(R.id.vip_sign)
                val tv_tag = holder.obtainView<AppCompatTextView>(R.id.video_tag)
                val tvTitle = holder.obtainView<TextView>(R.id.tv_name)
                val videoCount = holder.obtainView<TextView>(R.id.tv_update_num)
                // The VIP sign and the tag are mutually exclusive: exactly one is visible,
                // depending on whether isVip() returns 1.
                vip_sign.visibility = if (t.isVip() == 1) View.VISIBLE else View.GONE
                tv_tag.visibility = if (t.isVip() != 1) View.VISIBLE else View.GONE
                tvTitle.text = t.title
                Images.getInstance().display(t.thumb, iv_picture)
                // Chooses between two count labels, each filled with v_num, depending on whether
                // is_finish is 1.
                if (t.is_finish == 1) {
                    videoCount.text = String.format("共%d期", t.v_num)
                } else {
                    videoCount.text = String.format("更新至%d期", t.v_num)
                }
            }

            override fun bindView(viewType: Int): Int {
                return R.layout.item_home_jingting_item_topic
            }
        }
    }

}
