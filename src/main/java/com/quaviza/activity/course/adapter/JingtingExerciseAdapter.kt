/*
 * Builds a sectioned course page where each outer row holds a titled block with its own nested
 * RecyclerView. The row's type picks a two-column menu grid, a horizontal recommendation strip or
 * a vertical topic list. Each binding creates a fresh layout manager and inner adapter and passes
 * in the outer item click listener, so taps on nested items reach that one listener. The menu
 * grid's adapter is kept so updateIsFinish can later refresh its completion flags from local
 * records and redraw it.
 */
package com.quaviza.activity.course.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.activity.course.MoreCourseActivity
import com.quaviza.activity.course.entity.JingtingExercise
import com.quaviza.activity.course.entity.JingtingMenu
import com.quaviza.activity.course.entity.JingtingRecommend
import com.quaviza.activity.course.entity.JingtingTopic
import com.quaviza.activity.rank.entity.PraiseDbManager
import com.quaviza.activity.video.AllVideosActivity
import com.quaviza.activity.video.entity.SentenceDaoManager
import com.quaviza.activity.video.entity.VideoResultEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.observa.SimpleSubscriber
import com.quaviza.utils.ScreenUtils
import com.quaviza.utils.TimeUtils
import com.quaviza.utils.Utils
import com.quaviza.utils.toPx
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class JingtingExerciseAdapter : BaseArrayRecyclerAdapter<JingtingExercise>() {
    /**
     * Holds only the menu adapter from the most recently bound type 0 row. It stays null until
     * such a row is bound, and while it is null updateIsFinish does nothing.
     */
    private var menuAdapter: MenuAdapter? = null

    override fun onBindHolder(holder: ViewHolder, t: JingtingExercise, position: Int) {
        val top_title = holder.obtainView(R.id.top_title) as TextView
        val more = holder.obtainView(R.id.more) as TextView
        val tvDate = holder.obtainView(R.id.tvDate) as TextView
        val recyclerView = holder.obtainView(R.id.recyclerView) as RecyclerView
        top_title.text = t.channel
        val context = holder.itemView.context
        tvDate.text = TimeUtils.getTodayMonthDayFormatEn()
        // A type other than 0, 1 or 2 matches no branch. The nested list then keeps whatever
        // layout manager and adapter a recycled holder last had, and the date keeps its previous
        // visibility.
        when (t.type) {
            0 -> {
                tvDate.visibility = View.VISIBLE
                recyclerView.layoutManager = GridLayoutManager(context, 2)
                menuAdapter = MenuAdapter()
                recyclerView.adapter = menuAdapter
                menuAdapter!!.bindData(true, t.menu_list)
                menuAdapter!!.setOnItemClickListener(onItemClickListener)
                // Type 0 opens AllVideosActivity, while types 1 and 2 open MoreCourseActivity and
                // differ only in the tab id passed, right for recommendations and left for topics.
                more.setOnClickListener { AllVideosActivity.launch(context) }
            }
            1 -> {
                tvDate.visibility = View.GONE
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val recommendAdapter = RecommendAdapter()
                recyclerView.adapter = recommendAdapter
                recommendAdapter.bindData(true, t.recommend_list)
                recommendAdapter.setOnItemClickListener(onItemClickListener)
                more.setOnClickListener { MoreCourseActivity.launch(context, R.id.tab_right, true) }
            }
            2 -> {
                tvDate.visibility = View.GONE
                recyclerView.layoutManager = LinearLayoutManager(context)
                val topicAdapter = TopicAdapter()
                recyclerView.adapter = topicAdapter
                topicAdapter.bindData(true, t.topic_list)
                topicAdapter.setOnItemClickListener(onItemClickListener)
                more.setOnClickListener { MoreCourseActivity.launch(context, R.id.tab_left, true) }
            }
        }
    }


    override fun bindView(viewType: Int): Int {
        return R.layout.item_jingting_exercise
    }


    inner class TopicAdapter : BaseArrayRecyclerAdapter<JingtingTopic>() {


        override fun bindView(viewType: Int): Int {
            return R.layout.item_training_video_course
        }

        override fun onBindHolder(holder: ViewHolder, entity: JingtingTopic, position: Int) {
            holder.itemView.background = null
            (holder.obtainView(R.id.category_pic) as RoundedImageView).apply {
                val vipSign: TextView =
                    holder.obtainView(R.id.vip_sign) as AppCompatTextView
                val videoTag: TextView =
                    holder.obtainView(R.id.video_tag) as AppCompatTextView
                // The vip badge and the video tag are mutually exclusive. is_vip == 1 shows the
                // badge and hides the tag, and any other value does the reverse.
                vipSign.visibility = if (entity.is_vip == 1) View.VISIBLE else View.GONE
                videoTag.visibility = if (entity.is_vip == 1) View.GONE else View.VISIBLE
            }
            (holder.obtainView(R.id.tv_name) as TextView).apply {
                text = entity.title
            }
            Images.getInstance().display(entity.thumb, holder.obtainView(R.id.category_pic) as RoundedImageView)
            (holder.obtainView(R.id.tv_update_num) as TextView).apply {
                text = String.format("更新至%d期", entity.v_num)
            }
            (holder.obtainView(R.id.tv_study_num) as TextView).apply {
                text = String.format("%s人学习", entity.hits)
            }
        }
    }

    inner class RecommendAdapter : BaseArrayRecyclerAdapter<JingtingRecommend>() {


        override fun bindView(viewType: Int): Int {
            return R.layout.item_home_page_program
        }

        override fun onBindHolder(holder: ViewHolder, t: JingtingRecommend, position: Int) {
            val image_view = holder.obtainView(R.id.image_view) as RoundedImageView
            // This title id comes from the appcompat library's R class, not the app's, so the row
            // layout must use that id for the lookup to find the view.
            val title = holder.obtainView(androidx.appcompat.R.id.title) as TextView
            Images.getInstance().display(t.lmpic, image_view)
            title.text = t.catname
            // The picture is forced to 100 by 100 through toPx. The row wraps its content with a
            // 16 start and 40 bottom margin, so the tiles sit side by side in the horizontal
            // strip.
            image_view.layoutParams.width = toPx(100)
            image_view.layoutParams.height = toPx(100)
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                setMargins(toPx(16), 0, 0, toPx(40))
            }
        }
    }


    inner class MenuAdapter : BaseArrayRecyclerAdapter<JingtingMenu>() {
        /**
         * Index 0 is empty and indexes 1 to 5 hold five difficulty labels in order. getLevelText
         * clamps levels so index 0 is never read.
         */
        private val LEVEL = arrayOf("", "容易", "偏易", "适中", "偏难", "困难")

        override fun bindView(viewType: Int): Int {
            return R.layout.item_training_course
        }

        override fun onBindHolder(holder: ViewHolder, course: JingtingMenu, position: Int) {
            val category_pic = holder.obtainView(R.id.category_pic) as RoundedImageView
            val course_level = holder.obtainView(R.id.course_level) as TextView
            val category_time = holder.obtainView(R.id.category_time) as TextView
            val category_title = holder.obtainView(R.id.category_title) as TextView
            val source = holder.obtainView(R.id.source) as TextView
            val isFinish = holder.obtainView(R.id.isFinish) as View
            val videoTag = holder.obtainView(R.id.video_tag) as View //tag为视频
            val is_vip = holder.obtainView(R.id.is_vip) as View //tag为vip
            //item width
            holder.itemView.layoutParams.width =
                (ScreenUtils.getScreenWidth(holder.itemView.context) - Utils.dp2px(16) * 3) / 2
            //image view
            category_pic.layoutParams.height =
                holder.itemView.layoutParams.width / 16 * 9
            Images.getInstance().display(course.thumb, category_pic)
            //title
            category_title.text = course.title
            category_title.maxLines = 1
            category_title.ellipsize = TextUtils.TruncateAt.END
            //source
            source.text = course.source
            //finish
            isFinish.visibility = if (course.is_finish == 1) View.VISIBLE else View.GONE
            //level
            course_level.text = getLevelText(course.level)
            //time
            category_time.text = course.length
            //vip
            is_vip.visibility = if (course.is_vip == 1) View.VISIBLE else View.GONE
            //isvideo
            videoTag.visibility = View.GONE
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                // With two columns and single-span items, even positions sit on the left and get
                // 16 start and 8 end, and odd positions get the reverse. The two 8 margins
                // together make the 16 middle gap.
                if (position % 2 == 0) {
                    marginStart = toPx(16)
                    marginEnd = toPx(8)
                } else {
                    marginEnd = toPx(16)
                    marginStart = toPx(8)
                }
            }
        }

        private fun getLevelText(level: Int): String {
            // Levels below 1 become 1, and levels past the last index become 5. So level 0 maps to
            // the first label, 3 to the third and 9 to the fifth.
            val i = if (level < 1) {
                1
            } else level
            return LEVEL[if (i >= LEVEL.size) LEVEL.size - 1 else i]
        }
    }


    /**
     * Recomputes is_finish for each item of the retained menu adapter on the io scheduler. It then
     * calls notifyDataSetChanged in onCompleted on the main thread, so the grid redraws once after
     * every item is updated.
     */
    fun updateIsFinish() {
        if (menuAdapter != null) {
            Observable.from(menuAdapter!!.data)
                .map { menu ->
                    val videoResultById: VideoResultEntity? = SentenceDaoManager.getInstance().getVideoResultById(menu.id)
                    // An item counts as finished when the praise store returns 1 for its id under
                    // the training video type, or when a video result exists for it. A stored
                    // result with no praise gives 1, and neither gives 0.
                    val isFishPraise = if (PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_TRAINING_VIDEO_ID, "" + menu.id) == 1 || videoResultById != null) {
                        1
                    } else {
                        0
                    }
                    // The map changes the shared entity in place and emits Unit. Only the
                    // completion signal is used, so nothing downstream reads the mapped values.
                    menu.is_finish = isFishPraise
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Any?>() {
                    override fun onCompleted() {
                        menuAdapter!!.notifyDataSetChanged()
                    }
                })
        }
    }

}
