/*
 * A two-type RecyclerView adapter for the camp home list. getItemViewType makes row 0 the header
 * whenever there is data. bindTop fills that header from homeTopData and wires sign-in, lesson
 * selection and the recommended-reading strip; later rows go to bindReading. The lesson and strip
 * adapters are fields, created once and reused on every rebind, and firstReadingCampEntity must be
 * set from outside before 打卡 does anything.
 */
package com.quaviza.activity.morningreading.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.activity.morningreading.MorningReadingListActivity
import com.quaviza.activity.morningreading.MorningReadingRankActivity
import com.quaviza.activity.morningreading.dialog.MorningReadingSignDialog
import com.quaviza.activity.morningreading.entity.MorningReadingHomeEntity
import com.quaviza.activity.morningreading.entity.MorningReadingLesson
import com.quaviza.activity.morningreading.entity.ReadingCampEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.BaseApplication
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.google.gson.JsonElement
import com.velviria.R
import com.velviria.databinding.ItemMorningReadingHomeBinding
import com.velviria.databinding.LayoutMorningReadingHomeTopBinding
import com.evbedor.lib.utils.Images

/**
 * The morning-reading camp home list. Row 0 is the header built from its entity's homeTopData: the camp
 * card (joined number, sign-ins, average point, 打卡), the strip of recommended readings and the lessons of the
 * camp, a tap on a lesson goes to onLessonClick. The rows after it are the readings of the selected lesson
 * (videos and follow-reading exercises), ticked when done; a load-more footer closes the list.
 */
class MorningReadingHomeAdapter(
    private val context: Context,
    private val onLessonClick: (MorningReadingLesson, Int) -> Unit
) : BaseArrayRecyclerAdapter<ReadingCampEntity>(2) {

    /** The first reading of the selected lesson, as the last page 1 gave it. */
    var firstReadingCampEntity: ReadingCampEntity? = null

    /**
     * One instance per home adapter, so the selection state in its items survives when the header
     * is rebound.
     */
    private val lessonAdapter = LessonAdapter()
    private val readingAdapter = ReadingHomeHorizontalAdapter()

    override fun getItemViewType(position: Int): Int {
        // Only position 0 with a non-empty list is the header; that row's entity carries
        // homeTopData while the following entities are readings.
        if (position == 0 && dataList.isNotEmpty()) return TYPE_TOP
        return super.getItemViewType(position)
    }

    override fun bindView(viewType: Int): Int =
        if (viewType == TYPE_TOP) R.layout.layout_morning_reading_home_top else R.layout.item_morning_reading_home

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, data: ReadingCampEntity?, position: Int) {
        // Rows with no entity are left as they are.
        data ?: return
        if (holder.itemViewType == TYPE_TOP) {
            bindTop(LayoutMorningReadingHomeTopBinding.bind(holder.itemView), data.homeTopData)
        } else {
            bindReading(ItemMorningReadingHomeBinding.bind(holder.itemView), data)
        }
    }

    private fun bindTop(binding: LayoutMorningReadingHomeTopBinding, top: MorningReadingHomeEntity?) {
        // A header entity without homeTopData leaves the header views unchanged.
        top ?: return
        binding.tvJoinedNumber.text = "${top.join_num}人已参加"
        binding.tvAveragePoint.text = "${top.user_avg_point}"
        binding.tvSignNumber.text = "今日${top.today_sign_num}人打卡"
        binding.tvTotalSign.text = "${top.user_sign_cnt}"
        // is_sign equal to 1 means signed in today; any other value counts as not signed.
        binding.tvSign.text = if (top.is_sign == 1) "已打卡" else "打卡"
        // 打卡 signs today in once (v9_news_morningreadingsign) and shows the sign card of the selected lesson's first reading.
        binding.tvSign.setOnClickListener {
            if (!BaseApplication.getInstance().isLoginAndGoLogin) return@setOnClickListener
            // With no first reading, the tap does nothing, not even the sign-in request.
            val reading = firstReadingCampEntity ?: return@setOnClickListener
            if (top.is_sign != 1) {
                JVolleyUtils.getInstance().send("v9_news_morningreadingsign", object : RequestCallBack<JsonElement>() {
                    override fun onSuccess(responseInfo: ResponseInfo<JsonElement>?) {
                        // The counts are increased locally, not reloaded, and notifyItemChanged(0)
                        // rebinds the header so the label and numbers change. Only onSuccess is
                        // handled here, so a failed request changes nothing.
                        top.is_sign = 1
                        top.user_sign_cnt++
                        top.today_sign_num++
                        notifyItemChanged(0)
                        MorningReadingSignDialog(context, top, reading).show()
                    }
                })
                return@setOnClickListener
            }
            // An already signed-in user just sees the sign card again and no request is sent.
            MorningReadingSignDialog(context, top, reading).show()
        }

        // bindTop runs on every rebind of row 0, so the layout manager, adapter and click listener
        // are attached only the first time.
        if (binding.lessonRv.adapter == null) {
            binding.lessonRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.lessonRv.adapter = lessonAdapter
            lessonAdapter.setOnItemClickListener { _, _, _, position ->
                val lesson = lessonAdapter.getItem(position) ?: return@setOnItemClickListener
                // The tapped item is matched by identity, so exactly that object ends up selected
                // and every other lesson is cleared; notifyDataSetChanged then recolours the whole
                // row.
                lessonAdapter.dataList.forEach { it.isSelect = it === lesson }
                lessonAdapter.notifyDataSetChanged()
                onLessonClick(lesson, position)
            }
        }
        // The lesson list is bound again on every header bind, including after a sign-in.
        lessonAdapter.bindData(true, top.lesson_list)

        if (binding.rcvHorizontal.adapter == null) {
            binding.rcvHorizontal.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.rcvHorizontal.adapter = readingAdapter
            // A tap opens the reading as the camp's list does: the strip's readings into the player's queue, then the reader.
            readingAdapter.setOnItemClickListener { _, _, _, position ->
                val entity = readingAdapter.getItem(position) ?: return@setOnItemClickListener
                // Items without an id can't be opened, and they are also left out of the queue
                // below.
                if (TextUtils.isEmpty(entity.id)) return@setOnItemClickListener
                BaseApplication.getInstance().player.mediaQueue.update(readingAdapter.dataList
                    .filter { !TextUtils.isEmpty(it.id) }
                    .map { it.toChannel() })
                ArticleManager.enterAD(context, entity.toChannel())
            }
        }
        // The two tabs switch the strip between the camp's two reading lists.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            readingAdapter.bindData(true, if (checkedId == R.id.rb2) top.list_1 else top.list_0)
        }
        // Binding from rb2's current state keeps the tab the user chose when the header is
        // rebound.
        readingAdapter.bindData(true, if (binding.rb2.isChecked) top.list_1 else top.list_0)

        // The more link and a pull to the left both open the full reading list.
        binding.tvMore.setOnClickListener { MorningReadingListActivity.launch(context) }
        binding.pullGroup.setOnPullToLeftListener { MorningReadingListActivity.launch(context) }
        // Both sign counts open the ranking for the camp period in homeTopData.
        val toRank = View.OnClickListener { MorningReadingRankActivity.launch(context, top.period) }
        binding.tvSignNumber.setOnClickListener(toRank)
        binding.tvTotalSign.setOnClickListener(toRank)
    }

    private fun bindReading(binding: ItemMorningReadingHomeBinding, item: ReadingCampEntity) {
        binding.tvTitle.text = item.title
        Images.getInstance().display(item.video_thumb, binding.ivThumb)
        // done equal to 1 shows the tick, and view_type equal to 1 hides the exercise label, so
        // every other value shows it.
        binding.ivFinished.visibility = if (item.done == 1) View.VISIBLE else View.GONE
        binding.tvExercise.visibility = if (item.view_type == 1) View.GONE else View.VISIBLE
    }

    /** The lessons of the camp; the selected one is highlighted. */
    private class LessonAdapter : BaseArrayRecyclerAdapter<MorningReadingLesson>() {
        override fun bindView(viewType: Int): Int = R.layout.item_morning_reading_home_title

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, data: MorningReadingLesson?, position: Int) {
            data ?: return
            val title = holder.obtainView<TextView>(R.id.tv_title)
            val subtitle = holder.obtainView<TextView>(R.id.tv_subtitle)
            title.text = data.title
            // The subtitle shows the lesson's period, for example 第3期 for period 3.
            subtitle.text = "第${data.period}期"
            // Title and subtitle share one colour: green for the selected lesson, the common text
            // colour for the rest.
            val color = BaseApplication.getThemeColor(
                if (data.isSelect) R.color.skin_text_green else R.color.skin_text_color_common
            )
            title.setTextColor(color)
            subtitle.setTextColor(color)
        }
    }

    companion object {
        /**
         * The header's view type, returned only for position 0.
         */
        private const val TYPE_TOP = 1
    }
}
