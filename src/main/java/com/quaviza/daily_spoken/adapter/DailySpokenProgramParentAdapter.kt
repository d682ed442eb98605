/*
 * Shows collapsible groups of program items. Each DoubleListParent row shows a title and child
 * count, and when expanded it hosts a nested ProgramAdapter over child_arr. Tapping the arrow
 * flips the group's own expand flag and rebinds the row, so expand state lives on the data
 * objects. Tapping a child either loads the player queue and enters through
 * ArticleManager.enterAD, or, when vip_type is 1 or more, launches
 * DailySpokenPeriodicalHomeActivity. catId, category, dirType and isReverse are only passed
 * through to those entry points.
 */
package com.quaviza.daily_spoken.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quaviza.BaseApplication
import com.quaviza.activity.boutique.entity.DoubleListParent
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.daily_spoken.DailySpokenPeriodicalHomeActivity
import com.quaviza.entity.Channel
import com.quaviza.entity.ProgramDetailCategory
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.manager.ArticleManager
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.evbedor.lib.utils.Images

class DailySpokenProgramParentAdapter(
    val context: Context?,
    val catId: String?,
    val category: ProgramDetailCategory?,
    val dirType: Int,
    val isReverse: Boolean,
) : BaseArrayRecyclerAdapter<DoubleListParent>() {


    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: DoubleListParent, position: Int) {
        val classSum: TextView = holder.obtainView(R.id.class_sum)
        val classStatus: TextView = holder.obtainView(R.id.class_status)
        val classSort: ImageView = holder.obtainView(R.id.class_sort)
        val rv: RecyclerView = holder.obtainView(R.id.rv)
        val divider = holder.obtainView<View>(R.id.divider)
        // A group with no child list shrinks to a 1-pixel row with a transparent divider and
        // returns before any text is set.
        if (t.child_arr == null) {
            holder.itemView.layoutParams.height = 1
            divider.setBackgroundColor(Color.TRANSPARENT)
            return
        }
        // Holders are recycled, so the height must be reset here; otherwise a holder that last
        // showed an empty group would keep its 1-pixel height.
        holder.itemView.layoutParams.height = LayoutParams.WRAP_CONTENT
        divider.visibility = if (itemCount <= 1) View.GONE else View.VISIBLE
        classSum.text = t.title
        classStatus.text = "${t.child_arr.size}个课程"
        // Expanded: the arrow turns to -90 degrees and a new ProgramAdapter is attached on every
        // bind. Collapsed: the arrow turns to 90 degrees and the list is squeezed to 1 pixel
        // rather than detached.
        if (t.expand) {
            classSort.rotation = -90f
            rv.layoutParams.height = LayoutParams.WRAP_CONTENT
            rv.adapter = ProgramAdapter().apply {
                bindData(true, t.child_arr)
            }
        } else {
            classSort.rotation = 90f
            rv.layoutParams.height = 1
        }
        // The flag is stored on the item, so it survives scrolling; notifyItemChanged reruns
        // onBindHolder for the position captured at bind time.
        classSort.setOnClickListener {
            t.expand = !t.expand
            notifyItemChanged(position)
        }
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_daily_spoken_program
    }

    inner class ProgramAdapter : BaseArrayRecyclerAdapter<ProgramDetailItem>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: ProgramDetailItem, position: Int) {
            val defaultItem = holder.obtainView<View>(R.id.default_item)
            val ivCompleted = holder.obtainView<ImageView>(R.id.study_end)
            val ivThumb = holder.obtainView<ImageView>(R.id.img)
            val learnProcess = holder.obtainView<TextView>(R.id.process)
            val tvFree = holder.obtainView<TextView>(R.id.tvFree)
            val tvDuration = holder.obtainView<TextView>(R.id.source_length)
            val tvTitle = holder.obtainView<TextView>(R.id.title)
            val tvDate = holder.obtainView<TextView>(R.id.time)
            val tvHits = holder.obtainView<TextView>(R.id.tvFire)
            val tvLevel = holder.obtainView<TextView>(R.id.tvLevel)
            val imgUrl = item.thumb
            Images.getInstance().display(imgUrl, ivThumb)
            val application = BaseApplication.getInstance()

            // user_plan is read as a progress percentage. A value of 100 shows the completed mark,
            // and -1 hides the progress text, so 40 shows the text with 40%.
            ivCompleted.visibility = if (item.user_plan == 100) View.VISIBLE else View.GONE
            learnProcess.visibility = if (item.user_plan == -1) View.GONE else View.VISIBLE
            learnProcess.text = "已完成${item.user_plan}%"
            // The free tag appears only when vip_free is 1 and there is no progress, which means
            // user_plan is -1.
            if (item.vip_free == 1 && item.user_plan == -1) {
                tvFree.visibility = View.VISIBLE
            } else {
                tvFree.visibility = View.GONE
            }
            if (TextUtils.isEmpty(item.mp3len) || "0" == item.mp3len) {
                tvDuration.visibility = View.GONE
            } else {
                tvDuration.text = String.format("%s", item.mp3len)
                tvDuration.visibility = View.VISIBLE
            }
            tvTitle.text = item.title
            tvDate.text = TimeUtils.getMMdd2(item.dateline)
            tvHits.text = item.hits
            tvLevel.visibility = View.GONE
            defaultItem.setOnClickListener {
                // Each tap builds a new Channel from the item and stamps it with the adapter's
                // catId.
                val entity = item.toChannel()
                entity.catid = catId
                // When vip_type is below 1, the item plays directly: any playing audio is reset
                // and the queue is cleared before it is refilled.
                if (item.vip_type < 1) {
                    if (application.player.isPlaying) {
                        application.player.reset()
                    }
                    application.player.mediaQueue.clear()
                    // Types 5 and 6 get a null queue update and the enterAD overload that also
                    // takes the category.
                    if (entity.type == 6 || entity.type == 5) {
                        application.player.mediaQueue.update(null)
                        ArticleManager.enterAD(context, entity, category, dirType)
                        return@setOnClickListener
                    }
                    // Other types queue the whole child list, with isReverse stored in the queue
                    // bundle before the update.
                    application.player.mediaQueue.bundle().putBoolean("isReverse", isReverse)
                    application.player.mediaQueue.update(getRefreshMusicList())
                    ArticleManager.enterAD(context, entity, dirType)
                    return@setOnClickListener
                }
                entity.vip_free = item.vip_free
                // When vip_type is 1 or more, vip_free is copied onto the channel and the
                // periodical activity opens with this child's position; context must not be null
                // here.
                DailySpokenPeriodicalHomeActivity.launch(
                    context!!,
                    entity,
                    dirType,
                    0,
                    item.vip_type,
                    position
                )
            }
        }

        // Stops at the first item without a category id
        private fun getRefreshMusicList(): ArrayList<Channel> {
            val list = ArrayList<Channel>()
            for (i in data.indices) {
                val channel = data[i]
                // The check uses the item's own catId, while each resulting Channel gets the
                // adapter's catId.
                channel.catId ?: break
                val entity = channel.toChannel()
                entity.catid = catId
                list.add(entity)
            }
            return list
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.periodcal_home_class_item
        }
    }
}
