/*
 * Shows one of two lists in a single RecyclerView, chosen by two title tabs: the user's saved
 * conversation courses or their dubbing works. Tab clicks, resume, pull-to-refresh, load-more,
 * login and logout all set pageIndex and call checkedChange, which restyles the tabs, attaches the
 * matching adapter and sends that tab's request. When the user is not logged in, either request
 * shows a no-data message and sends nothing. Each response binds data into its adapter, but
 * updates visibility only if that adapter is still attached, so a late reply for the other tab
 * leaves the current view alone.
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
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.course.main.ConversationListActivity
import com.quaviza.activity.video.entity.VideoEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.dubbing.OtherDubbingHomeActivity
import com.quaviza.dubbing.adapter.MyDubbingItemAdapter
import com.quaviza.dubbing.entity.DubbingVideoEntity
import com.quaviza.entity.CourseEntity
import com.quaviza.entity.SyncCourseEntity
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.LoginManager
import com.quaviza.utils.Utils
import com.quaviza.utils.toPx
import com.quaviza.utils.toFloatPx
import com.velviria.R
import com.velviria.databinding.FragCourseKouyuBinding
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.makeramen.roundedimageview.RoundedImageView

class CourseKouyuFragment : BaseFragment(), LoginManager.OnLoginListener, LoginManager.OnLogoutListener,
    RecyclerRefreshLayout.SuperRefreshLayoutListener {
    companion object {
        fun newInstance(): CourseKouyuFragment {

            val args = Bundle()

            val fragment = CourseKouyuFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var contentHeight = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcv1.layoutManager = LinearLayoutManager(context)
        // Switching tabs restarts at page 1, because pageIndex is shared by both lists.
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
        conversationAdapter = ConversationAdapter()
        conversationAdapter.setOnItemClickListener { adapter, view, _, position ->
            val item = conversationAdapter.getItem(position)
            // Sets isattention to 1 on the tapped item before it is handed to
            // ConversationListActivity.
            item.isattention = 1
            ConversationListActivity.launch(context, item)
        }

        dubbingAdapter = MyDubbingItemAdapter(2)
        dubbingAdapter.setOnItemClickListener { adapter, view, _, position ->
            val item = dubbingAdapter.getItem(position)
            OtherDubbingHomeActivity.launch(activity, item.log_id)
        }
    }

    /**
     * The selected tab gets a blue_neutral background with white text, and the other gets
     * skin_background_outer with the common text color. Each call builds fresh GradientDrawables
     * with an 8-unit radius passed through toFloatPx, so the two tabs never share one drawable.
     */
    private fun checkedChange() {
        if (checked1) {
            val bg = GradientDrawable()
            bg.setColor(BaseApplication.getThemeColor(R.color.blue_neutral))
            bg.cornerRadius = 8.toFloatPx()
            binding.tvTitle1.background = bg
            val bg1 = GradientDrawable()
            bg1.setColor(BaseApplication.getThemeColor(R.color.skin_background_outer))
            bg1.cornerRadius = 8.toFloatPx()
            binding.tvTitle2.background = bg1
            binding.tvTitle1.setTextColor(Color.WHITE)
            binding.tvTitle2.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
            // The adapter is attached before the request, so the callback's identity check treats
            // this tab as current.
            binding.rcv1.adapter = conversationAdapter
            getConversationList()
        } else {
            val bg = GradientDrawable()
            bg.setColor(BaseApplication.getThemeColor(R.color.skin_background_outer))
            bg.cornerRadius = 8.toFloatPx()
            binding.tvTitle1.background = bg
            val bg1 = GradientDrawable()
            bg1.setColor(BaseApplication.getThemeColor(R.color.blue_neutral))
            bg1.cornerRadius = 8.toFloatPx()
            binding.tvTitle2.background = bg1
            binding.tvTitle2.setTextColor(Color.WHITE)
            binding.tvTitle1.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
            binding.rcv1.adapter = dubbingAdapter
            getDubbingList()
        }
    }

    /**
     * This request sends no paging fields. Every response is bound with true as the first bindData
     * argument, the value the dubbing request uses only for page 1.
     */
    private fun getConversationList() {
        if (!BaseApplication.getInstance().isLogin) {
            binding.rcv1.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
            binding.tvNoData.setText("登录后同步已收藏的课程")
            return
        }
        val json = JsonObject()
        JVolleyUtils.getInstance()
            .send("course_syncourses", json, object : RequestCallBack<SyncCourseEntity>() {
                override fun onSuccess(info: ResponseInfo<SyncCourseEntity>) {
                    // Data is bound before the attached-adapter check, so the adapter stays
                    // current even when another tab is showing.
                    conversationAdapter.bindData(true, info.result.conversation)
                    if (binding.rcv1.adapter !== conversationAdapter) {
                        return
                    }
                    if (conversationAdapter.dataList.isEmpty()) {
                        binding.rcv1.visibility = View.GONE
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.tvNoData.setText("您还没有收藏过任何会话课程")
                    } else {
                        binding.rcv1.visibility = View.VISIBLE
                        binding.tvNoData.visibility = View.GONE
                    }
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                }
            })
    }

    private fun getDubbingList() {
        if (!BaseApplication.getInstance().isLogin) {
            binding.rcv1.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
            binding.tvNoData.setText("登录后同步所有配音作品")
            return
        }
        val json = JsonObject()
        // Pages hold 20 entries, with PageSize sent as a string and PageIndex as a number.
        json.addProperty("PageIndex", pageIndex)
        json.addProperty("PageSize", "20")

        JVolleyUtils.getInstance()
            .send("text_read_getmydubbingexam", json, object : RequestCallBack<ArrayList<DubbingVideoEntity>>() {
                override fun onSuccess(info: ResponseInfo<ArrayList<DubbingVideoEntity>>) {
                    val list = coverData(info.result)
                    // Only page 1 passes true. For example, a load-more from page 1 raises
                    // pageIndex to 2, sends PageIndex 2 and binds with false.
                    dubbingAdapter.bindData(pageIndex == 1, list)
                    if (binding.rcv1.adapter !== dubbingAdapter) {
                        return
                    }
                    if (dubbingAdapter.dataList.isEmpty()) {
                        binding.rcv1.visibility = View.GONE
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.tvNoData.setText("您还没有生成过任何作品")
                    } else {
                        binding.rcv1.visibility = View.VISIBLE
                        binding.tvNoData.visibility = View.GONE
                    }
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // A failed load-more rolls the page back. If moving to page 3 fails, pageIndex
                    // returns to 2, so the next load-more asks for page 3 again. Page 1 is never
                    // lowered.
                    if (!fromSuccess && pageIndex > 1) {
                        pageIndex--
                    }
                }
            })
    }

    // Maps dubbing entries to the video entities shown by the dubbing adapter
    private fun coverData(tempdata: List<DubbingVideoEntity>?): List<VideoEntity> {
        // A null result gives an empty list. On page 1 that empties the adapter's data and shows
        // the no-works message.
        val list = ArrayList<VideoEntity>()
        if (tempdata != null) {
            // Destructuring takes DubbingVideoEntity's components by position, and each underscore
            // skips one. If that class's properties are reordered, the wrong values land here with
            // no compile error.
            for ((_, log_id, is_vip, _, play_num, praise_num, thumb, title, _, _, vid, point, dateline,
                     _, _, _, catid, catname) in tempdata) {
                val videoEntity = VideoEntity()
                videoEntity.log_id = log_id
                videoEntity.vid = vid
                videoEntity.catid = catid
                videoEntity.catname = catname
                videoEntity.title = title
                videoEntity.thumb = thumb
                videoEntity.is_vip = is_vip
                videoEntity.point = point
                videoEntity.dateline = dateline
                videoEntity.play_num = play_num
                videoEntity.praise_num = praise_num
                list.add(videoEntity)
            }
        }
        return list
    }

    /**
     * The binding is assigned in onCreateView. login and logout can run before that, so they check
     * isInitialized first.
     */
    private lateinit var binding: FragCourseKouyuBinding
    private lateinit var conversationAdapter: ConversationAdapter
    private lateinit var dubbingAdapter: MyDubbingItemAdapter

    /**
     * Builds a 14dp square ImageButton with 1dp margins on each side, using the application
     * instance as context. checked picks the filled or unfilled star drawable.
     */
    private fun createStarView(checked: Boolean): View {
        val iv = ImageButton(BaseApplication.getInstance())
        val params = LinearLayout.LayoutParams(Utils.dp2px(14), Utils.dp2px(14))
        params.marginStart = Utils.dp2px(1)
        params.marginEnd = Utils.dp2px(1)
        iv.layoutParams = params
        iv.setImageResource(if (checked) R.drawable.ic_star_check else R.drawable.ic_star_ucnheck)
        return iv
    }

    /**
     * An inner class, so onBindHolder can call the fragment's createStarView.
     */
    private inner class ConversationAdapter : BaseArrayRecyclerAdapter<CourseEntity>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_course_kouyu_conversation
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: CourseEntity, position: Int) {
            val thumb = holder.obtainView<RoundedImageView>(R.id.ivThumb)
            val title = holder.obtainView<TextView>(R.id.tvTitle)
            val chapter = holder.obtainView<TextView>(R.id.tvChapter)
            val ratingBar = holder.obtainView<LinearLayout>(R.id.layoutRating)
            title.text = item.catname
            // For example, finishcount 3 and num 10 give "已学 3/10篇".
            chapter.text = "已学 " + item.finishcount + "/" + item.num + "篇"
            // Recycled holders still hold the previous item's stars. Without this clear, the row
            // would grow by five stars on each bind.
            ratingBar.removeAllViews()
            // One star per position from 1 to 5, filled while i ≤ rank. So rank 3 gives three
            // filled and two empty, any rank of 5 or more fills all five, and any rank of 0 or
            // less fills none.
            for (i in 1..5) {
                ratingBar.addView(createStarView(i <= item.rank))
            }
            Images.getInstance().display(item.lmpic, thumb)
        }

    }

    /**
     * true selects the conversation tab, which is the default on first display.
     */
    private var checked1 = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragCourseKouyuBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Every resume reloads page 1 of whichever tab is selected.
     */
    override fun onResume() {
        super.onResume()
        onRefreshing()
    }

    override fun onRefreshing() {
        pageIndex = 1
        checkedChange()
    }

    /**
     * The increment also happens on the conversation tab, where the request ignores pageIndex and
     * the failure handler does not roll it back. The call also re-applies the tab styling and
     * re-attaches the adapter.
     */
    override fun onLoadMore() {
        pageIndex++
        checkedChange()
    }

    /**
     * One shared counter for both tabs. Tab switches and refreshes reset it to 1, and only the
     * dubbing request sends it.
     */
    var pageIndex = 1
    /**
     * Login and logout both reload the current tab, so it moves between the logged-out message and
     * real data.
     */
    override fun login() {
        if (::binding.isInitialized) {
            onRefreshing()
        }
    }

    override fun logout() {
        if (::binding.isInitialized) {
            onRefreshing()
        }
    }
}
