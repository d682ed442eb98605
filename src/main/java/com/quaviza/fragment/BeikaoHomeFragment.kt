/*
 * Builds an exam-preparation home screen whose content is filtered by a category chosen from a
 * horizontal row of chips. On startup, onViewCreated wires four lists and their click routing,
 * then getCateList fetches the categories, picks a default and calls getData. getData requests the
 * home content for the current searchType, and initData spreads the result over a countdown label,
 * a two-column training grid, a two-column course grid and a list of channels that each hold a
 * nested list. Chip taps and pull-to-refresh both go back through getData, so searchType and
 * vipCourseAllParams are the state that ties the requests, the screen and the click handlers
 * together.
 */
package com.quaviza.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.TempEvent
import com.quaviza.activity.BaseWebActivity
import com.quaviza.activity.ProgramChildActivity
import com.quaviza.activity.ProgramDetailActivity
import com.quaviza.activity.ProgramSecondaryActivity
import com.quaviza.activity.WeiClassroomCateActivity
import com.quaviza.activity.boutique.ProgramHomeActivity
import com.quaviza.activity.composition.EnPhotoHomeActivity
import com.quaviza.activity.course.HomeListenerTrainActivity
import com.quaviza.activity.course.ListenerTrainGradleSelectActivity
import com.quaviza.activity.course.MoreCourseActivity
import com.quaviza.activity.morningreading.MorningReadingHomeActivity
import com.quaviza.activity.reciteWords.MemorizingWordHomeActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beikao.BeikaoEssayChapterAct
import com.quaviza.beikao.BeikaoPracticeChapterAct
import com.quaviza.entity.BeikaoHomeEntity
import com.quaviza.entity.BeikaoHomeGeneral
import com.quaviza.entity.BeikaoSearchTypeEntity
import com.quaviza.entity.BeikaoSpecialTrainingEntity
import com.quaviza.entity.KindEntity
import com.quaviza.entity.ProgramMenu
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.partner_training.AIPartnerTrainingHomeAct2
import com.quaviza.utils.SPUtil
import com.quaviza.utils.SpannableUtils
import com.velviria.R
import com.velviria.databinding.FragBeikaoHomeBinding
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView
import java.util.Calendar

class BeikaoHomeFragment : BaseFragment() {
    companion object {
        /**
         * Attaches an empty Bundle, so the fragment carries no arguments and everything it shows
         * comes from the network calls made after its view exists.
         */
        fun newInstance(): BeikaoHomeFragment {
            val args = Bundle()
            val fragment = BeikaoHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView and used by every later method, so none of them may run before the
     * view has been inflated.
     */
    private lateinit var binding: FragBeikaoHomeBinding

    /**
     * Stays null until the first category response arrives, and the only reads come after that
     * assignment, inside the same callback.
     */
    private var cateList: ArrayList<BeikaoSearchTypeEntity>? = null
    private lateinit var cateAdapter: FilterCategoryAdapter
    /**
     * Starting value sent by getData if the user pulls to refresh before the category list has
     * loaded, because the refresh listener is already set at that point; getCateList replaces it
     * with the default chip's searchtype.
     */
    private var searchType = 9

    private lateinit var specialTrainingAdapter: SpecialTrainingAdapter
    private lateinit var vipCourseAdapter: VipCourseAdapter
    private lateinit var generalAdapter: GeneralAdapter
    /**
     * Copied from each home response in initData and read by the "all" button; while it is still
     * null, that button's click does nothing.
     */
    private var vipCourseAllParams: KindEntity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragBeikaoHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = this
        binding.rcv0.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rcv0.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // gap between neighbouring category chips
                if (parent.getChildAdapterPosition(view) > 0) {
                    // The first chip gets no left offset and each later chip gets 8dp, so at a
                    // density of 3.0 the gap is 24px and there is no margin before the first chip.
                    outRect.left = (8 * view.resources.displayMetrics.density).toInt()
                }
            }
        })
        cateAdapter = FilterCategoryAdapter()
        binding.rcv0.adapter = cateAdapter
        // Setting checkIndex and then refreshing the whole adapter lets onBindHolder restyle both
        // the chip that was selected before and the new one. It then changes the section title and
        // searchType before reloading, so the request and the heading match the tapped category.
        cateAdapter.setOnItemClickListener { _, _, _, position ->
            fragment.cateAdapter.checkIndex = position
            fragment.cateAdapter.notifyDataSetChanged()
            val item = fragment.cateAdapter.getItem(position)
            fragment.binding.tvTitle2.text = item.name + "精品课"
            fragment.searchType = item.searchtype
            fragment.getData()
        }

        binding.rcv1.layoutManager = GridLayoutManager(context, 2)
        binding.rcv1.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // split the gap between the two grid columns
                val space = (10 * view.resources.displayMetrics.density).toInt()
                // Even adapter positions sit in the left column and get half the space on their
                // right; odd positions get half on their left. At 10dp and a density of 2.0, space
                // is 20px, each side gets 10px, and the two columns end up 20px apart with 20px
                // below each row.
                if (parent.getChildAdapterPosition(view) % 2 == 0) outRect.right = space / 2 else outRect.left = space / 2
                outRect.bottom = space
            }
        })
        specialTrainingAdapter = SpecialTrainingAdapter()
        binding.rcv1.adapter = specialTrainingAdapter
        specialTrainingAdapter.setOnItemClickListener { _, _, _, position ->
            if (!BaseApplication.getInstance().isLoginAndGoLogin) return@setOnItemClickListener
            val item = fragment.specialTrainingAdapter.getItem(position)
            val params = item.params
            // Picks the destination from the item's eid. Known ids open dedicated screens, and any
            // other id, such as 7, falls through to the practice chapter screen with the item's
            // name and the current searchType.
            when (item.eid) {
                1 -> {
                    if (BaseApplication.getInstance().isLoginAndGoLogin) {
                        MemorizingWordHomeActivity.launch(fragment.context)
                        TempEvent.e(fragment.context, "home_beidanci")
                    }
                }

                14 -> {
                    // Passes the topic id and title from the item's params to the partner-training
                    // screen.
                    AIPartnerTrainingHomeAct2.launch(fragment.context, params.topic_id, params.title_cn)
                }

                15 -> {
                    EnPhotoHomeActivity.launch(fragment.context)
                }

                2 -> {
                    MoreCourseActivity.launch(fragment.context, R.id.tab_right, true)
                }

                3 -> {
                    // The params.child flag chooses between the child and the secondary program
                    // screens. In this branch the id passed is eid as a string, which is always
                    // "3".
                    if (item.params.child == 1) {
                        ProgramChildActivity.launch(fragment.context, item.params.title_cn, item.eid.toString())
                    } else {
                        ProgramSecondaryActivity.launch(fragment.context, item.params.title_cn, item.eid.toString())
                    }
                }

                4 -> {
                    // Stores the item's term and name under keys defined on
                    // ListenerTrainGradleSelectActivity before the listening-training home screen
                    // is launched.
                    SPUtil.put(ListenerTrainGradleSelectActivity.CUR_SELECT_TERM_KEY, item.params.term)
                    SPUtil.put(ListenerTrainGradleSelectActivity.CUR_SELECT_TERM_NAME_KEY, item.name)
                    HomeListenerTrainActivity.launch(fragment.context)
                }

                5 -> {
                    // Sends both the item eid and the current searchType, so the essay chapters
                    // follow the selected chip.
                    BeikaoEssayChapterAct.launch(fragment.context, item.eid, fragment.searchType)
                }

                else -> {
                    BeikaoPracticeChapterAct.launch(fragment.context, item.name, item.eid, fragment.searchType)
                }
            }
        }

        binding.tvAll2.setOnClickListener {
            val params = vipCourseAllParams
            if (params != null)
                // Uses the button's current label as the title for the category screen, along with
                // the kind_id from the last home response.
                WeiClassroomCateActivity.launch(context, params.kind_id, binding.tvAll2.text.toString(), 0)
        }

        binding.rcv2.layoutManager = GridLayoutManager(context, 2)
        binding.rcv2.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // split the gap between the two grid columns
                val space = (10 * view.resources.displayMetrics.density).toInt()
                if (parent.getChildAdapterPosition(view) % 2 == 0) outRect.right = space / 2 else outRect.left = space / 2
                outRect.bottom = space
            }
        })
        vipCourseAdapter = VipCourseAdapter()
        binding.rcv2.adapter = vipCourseAdapter
        vipCourseAdapter.setOnItemClickListener { _, _, _, position ->
            val item = fragment.vipCourseAdapter.getItem(position)
            // An is_book value equal to "0" gives isBook = true; any other value, including null,
            // gives false.
            val isBook = "0" == item.is_book
            ProgramDetailActivity.launch(
                fragment.context,
                item.catid.toString() + "",
                item.type,
                item.dir_type,
                isBook,
                item.vip_type,
                item.vip_free,
                item.skip_type
            )
        }

        binding.rcv3.layoutManager = LinearLayoutManager(context)
        generalAdapter = GeneralAdapter()
        binding.rcv3.adapter = generalAdapter

        // Pull-to-refresh reloads the home content for whatever searchType is current and does not
        // fetch the category list again.
        binding.refresh.setOnRefreshListener {
            fragment.getData()
        }
        getCateList()
    }

    private fun getCateList() {
        // Only onSuccess is overridden, so if the request fails the chip row stays empty and
        // getData is not called from here.
        JVolleyUtils.getInstance()
            .send("exam_getexamcatelist", object : RequestCallBack<ArrayList<BeikaoSearchTypeEntity>>() {
                override fun onSuccess(info: ResponseInfo<ArrayList<BeikaoSearchTypeEntity>>) {
                    val result = info.result
                    cateList = result

                    // find returns null when no category has the name "四级", and indexOf(null) then
                    // returns -1. That case falls back to the first category.
                    var index = cateList!!.indexOf(cateList!!.find { it.name == "四级" })
                    if (index == -1) index = 0

                    //默认选择四级
                    cateAdapter.checkIndex = index
                    cateAdapter.bindData(true, cateList)

                    // Sets the heading, searchType and the first content request in the same way a
                    // chip tap does, so the first load and later taps behave alike.
                    binding.tvTitle2.text = "${cateList!![index].name}精品课"
                    searchType = cateList!![index].searchtype
                    getData()
                }
            })
    }

    private fun getData() {
        // Shows the refresh spinner even when the load was started by a chip tap and not by
        // pulling.
        binding.refresh.isRefreshing = true
        JVolleyUtils.getInstance()
            .send("exam_getexamprepareindexnew",
                JsonObject().apply {
                    addProperty("searchtype", searchType)
                    addProperty("version_flag", 1)
                },
                object : RequestCallBack<BeikaoHomeEntity>() {
                    override fun onSuccess(info: ResponseInfo<BeikaoHomeEntity>) {
                        initData(info.result)
                    }

                    // onFinish receives a success flag, but the spinner is cleared here without
                    // checking it.
                    override fun onFinish(fromSuccess: Boolean) {
                        super.onFinish(fromSuccess)
                        binding.refresh.isRefreshing = false
                    }
                })
    }

    /**
     * Counts whole calendar days by stepping one day at a time until year and day of year match,
     * so time of day is ignored. Example: from Jan 30 to Feb 2 it takes three steps and returns 3.
     * The same date returns 0. A date already passed also returns 0.
     */
    private fun daysFromNowTo(endTime: Long): Int {
        val targetDate = Calendar.getInstance().apply {
            timeInMillis = endTime
        }

        val currentDate = Calendar.getInstance().apply {
            // The current time comes from JVolleyUtils, not from the device clock directly, so the
            // countdown is measured against that value.
            timeInMillis = JVolleyUtils.getInstance().currentTimeMillis()
        }

        var daysCount = 0
        // Steps only while the current calendar day is still before the target day.
        while (currentDate.get(Calendar.YEAR) < targetDate.get(Calendar.YEAR) ||
            (currentDate.get(Calendar.YEAR) == targetDate.get(Calendar.YEAR) &&
                currentDate.get(Calendar.DAY_OF_YEAR) < targetDate.get(Calendar.DAY_OF_YEAR))
        ) {
            currentDate.add(Calendar.DAY_OF_YEAR, 1)
            daysCount++
        }

        return daysCount
    }

    private fun initData(entity: BeikaoHomeEntity) {
        vipCourseAllParams = entity.excellent.params

        // exam_date is in seconds and is multiplied by 1000L to give milliseconds for Calendar.
        // The Long literal makes the multiplication happen in Long arithmetic.
        val between = daysFromNowTo(entity.exam_date * 1000L)
        // Zero happens on the exam's own calendar day or once that day has passed.
        if (between <= 0) {
            binding.tvAll1.visibility = View.GONE
        } else {
            binding.tvAll1.visibility = View.VISIBLE
            // SpannableUtils colours the number inside the text, so for 12 days the label reads
            // "距离考试还有12天" with the 12 shown in the theme's orange.
            binding.tvAll1.text = SpannableUtils.setNumberColor(
                BaseApplication.getThemeColor(R.color.orange_neutral),
                "距离考试还有${between}天"
            )
        }

        // Every response rebinds the training grid, so switching chips replaces its items with the
        // new category's columns.
        specialTrainingAdapter.bindData(true, entity.column)

        // With an empty course list, the heading, the "all" button and the grid are hidden
        // together, and the adapter keeps its previous items out of sight until a later non-empty
        // response rebinds it.
        if (entity.excellent.list.isEmpty()) {
            binding.tvTitle2.visibility = View.GONE
            binding.tvAll2.visibility = View.GONE
            binding.rcv2.visibility = View.GONE
        } else {
            binding.tvTitle2.visibility = View.VISIBLE
            binding.tvAll2.visibility = View.VISIBLE
            binding.rcv2.visibility = View.VISIBLE
            vipCourseAdapter.bindData(true, entity.excellent.list)
        }

        generalAdapter.bindData(true, entity.general)
    }

    private inner class FilterCategoryAdapter : BaseArrayRecyclerAdapter<BeikaoSearchTypeEntity>() {
        /**
         * Position of the highlighted chip. It starts at 0 and is set both by the default chosen
         * in getCateList and by chip taps.
         */
        var checkIndex = 0
        override fun bindView(viewtype: Int): Int {
            return R.layout.item_my_subscription_category
        }

        override fun onBindHolder(
            holder: BaseRecyclerAdapter.ViewHolder,
            t: BeikaoSearchTypeEntity,
            position: Int
        ) {
            val tvName: TextView = holder.obtainView(R.id.tvName)
            tvName.text = t.name

            if (checkIndex == position) {
                // -0x1 is the ARGB int 0xFFFFFFFF, which is opaque white text on the filled
                // selection background.
                tvName.setTextColor(-0x1)
                tvName.setBackgroundResource(R.drawable.rect_blue_neutral_8)
            } else {
                // Unselected chips take their colour and drawable from the theme helpers, so a
                // chip that loses selection is restyled on the next bind.
                tvName.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                tvName.background = BaseApplication.getThemeDrawable(R.drawable.skin_rect_outer_8)
            }

        }
    }

    private inner class SpecialTrainingAdapter : BaseArrayRecyclerAdapter<BeikaoSpecialTrainingEntity>() {
        override fun bindView(viewtype: Int): Int {
            return R.layout.item_beikao_cate
        }

        override fun onBindHolder(
            holder: BaseRecyclerAdapter.ViewHolder,
            t: BeikaoSpecialTrainingEntity,
            position: Int
        ) {
            val tvTitle: TextView = holder.obtainView(R.id.tvTitle)
            val tvCompletion: TextView = holder.obtainView(R.id.tvCompletion)
            val ivIcon: ImageView = holder.obtainView(R.id.ivIcon)

            tvTitle.text = t.name
            tvCompletion.text = t.tips
            // Loads the icon through the shared Images helper using the icon URL sent by the
            // server.
            Images.getInstance().display(t.icon, ivIcon)
        }
    }

    private inner class VipCourseAdapter : BaseArrayRecyclerAdapter<ProgramMenu>() {
        override fun bindView(viewtype: Int): Int {
            return R.layout.item_home_mingzhu_vip_course
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ProgramMenu, position: Int) {
            val ivThumb: RoundedImageView = holder.obtainView(R.id.ivThumb)
            val ivBadge: ImageView = holder.obtainView(R.id.ivBadge)
            val tvName: TextView = holder.obtainView(R.id.tvName)

            Images.getInstance().display(t.videothumb, ivThumb)
            tvName.text = t.catname
        }
    }

    private inner class GeneralAdapter : BaseArrayRecyclerAdapter<BeikaoHomeGeneral>() {
        override fun bindView(viewtype: Int): Int {
            return R.layout.item_podcast_category
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: BeikaoHomeGeneral, position: Int) {
            val tvTitle: TextView = holder.obtainView(R.id.tvTitle)
            val tvSubtitle: TextView = holder.obtainView(R.id.tvSubtitle)
            val recyclerView: RecyclerView = holder.obtainView(R.id.recyclerView)
            tvTitle.text = t.channel
            // The header's subtitle opens the secondary program list for this channel, using the
            // channel name as the title and its catid as the id.
            tvSubtitle.setOnClickListener {
                ProgramSecondaryActivity.launch(this@BeikaoHomeFragment.context, t.channel, t.catid.toString())
            }
            val fragment = this@BeikaoHomeFragment
            // Every bind of a channel row creates a new layout manager and a new nested adapter,
            // so a recycled row never shows the previous channel's items.
            recyclerView.layoutManager = LinearLayoutManager(this@BeikaoHomeFragment.context)
            val adapter = GeneralItemAdapter()
            recyclerView.adapter = adapter
            adapter.bindData(true, t.list)
            // The listener captures this row's own adapter, so itemPosition is looked up in that
            // channel's list and not in the outer list.
            adapter.setOnItemClickListener { _, _, _, itemPosition ->
                val item = adapter.getItem(itemPosition)
                // Checked in order: a web item opens the web screen with its url even if its catid
                // matches the next case, then one specific catid opens the morning-reading screen,
                // and everything else opens the program home screen.
                if (item.is_web == 1) {
                    BaseWebActivity.launch(fragment.context, item.url)
                } else if (17659 == item.catid) {
                    MorningReadingHomeActivity.launch(fragment.context)
                } else {
                    val isBook = "0" == item.is_book
                    ProgramHomeActivity.launch(
                        fragment.context,
                        item.catid.toString() + "",
                        item.type,
                        item.dir_type,
                        isBook,
                        item.skip_type
                    )
                }
            }
        }
    }

    private inner class GeneralItemAdapter : BaseArrayRecyclerAdapter<ProgramMenu>() {
        override fun bindView(viewtype: Int): Int {
            return R.layout.item_podcast_list_item
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ProgramMenu, position: Int) {
            val ivBadge1: ImageView = holder.obtainView(R.id.ivBadge1)
            val ivBadge2: ImageView = holder.obtainView(R.id.ivBadge2)
            val tvTitle: TextView = holder.obtainView(R.id.tvTitle)
            val tvSubtitle: TextView = holder.obtainView(R.id.tvSubtitle)
            val ivCover: RoundedImageView = holder.obtainView(R.id.ivCover)
            val tvCount: TextView = holder.obtainView(R.id.tvCount)
            val tvStatus: TextView = holder.obtainView(R.id.tvStatus)
            val tvSubscribe: TextView = holder.obtainView(R.id.tvSubscribe)
            val tvUpdateTime: TextView = holder.obtainView(R.id.tvUpdateTime)
            val tvLansi: TextView = holder.obtainView(R.id.tvLansi)
            val tvSpeed: TextView = holder.obtainView(R.id.tvSpeed)
            // The Lexile label is hidden when the value is null or empty, and its text is still
            // set so a recycled view does not show an older value.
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
            tvCount.text = "期数：${t.num}"
            // An is_finish of 0 gives one status label, and any other value, such as 1 or 2, gives
            // the other.
            tvStatus.text = if (t.is_finish == 0) "（更新中）" else "（已完结）"
            tvSubscribe.text = "订阅：${t.guanzhu}"
            tvUpdateTime.text = "更新时间：${t.updatetime}"

            // A type of 5 or more shows the video badge in the second slot. The first slot then
            // shows the first match in this order: paid (playcost > 0), vip_type 3, skip_type 5.
            // For example, playcost 0, vip_type 3 and skip_type 5 shows the baijin badge.
            if (t.type >= 5) {
                ivBadge2.setImageResource(R.drawable.ic_badge_video)
                if (t.playcost > 0) {
                    ivBadge1.setImageResource(R.drawable.ic_badge_pay)
                } else if (t.vip_type == 3) {
                    ivBadge1.setImageResource(R.drawable.ic_badge_baijin)
                } else if (t.skip_type == 5) {
                    ivBadge1.setImageResource(R.drawable.ic_badge_vip)
                } else {
                    // Resource id 0 clears the image, so a recycled row does not keep a badge left
                    // over from a different item.
                    ivBadge1.setImageResource(0)
                }
            } else {
                // Types below 5 have no video badge, and the paid, vip_type and skip_type checks
                // use the variant drawables with a "2" suffix, except the paid badge, which is the
                // same in both branches.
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
}
