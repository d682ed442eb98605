/*
 * Renders the mixed home list built by FragmentBeikaoCate, choosing the layout, span width and
 * binding from each item's itemType(). Type 0 is an Ability tile, 1 the Column header with a
 * countdown to the exam date, 2 an Ability2 card, 3 the Videos header and 4 a Program card. Types
 * 1 and 3 share one title layout. onAttachedToRecyclerView sets span sizes against the four-span
 * grid, and onBindHolder casts each item by the same type number, so itemType() must agree with
 * the item's class.
 */
package com.quaviza.beikao.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beikao.entity.Ability
import com.quaviza.beikao.entity.Ability2
import com.quaviza.beikao.entity.Column
import com.quaviza.beikao.entity.IBeikaoHome
import com.quaviza.beikao.entity.Program
import com.quaviza.beikao.entity.Videos
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.toPx
import com.velviria.R
import com.evbedor.lib.utils.Images
import java.util.Calendar

class BeikaoCateAdapter : BaseArrayRecyclerAdapter<IBeikaoHome>() {

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: IBeikaoHome, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val ivIcon = holder.obtainView(R.id.ivIcon) as ImageView
                val tvName = holder.obtainView(R.id.tvName) as TextView
                val ability: Ability = t as Ability
                Images.getInstance().display(ability.icon, ivIcon)
                tvName.text = ability.name
            }
            1 -> {
                val column = t as Column
                val tvTitle = holder.obtainView(R.id.tvTitle) as TextView
                val tvRemainDays = holder.obtainView(R.id.tvRemainDays) as TextView
                // A null column_name falls back to the fixed title text.
                tvTitle.text = column.column_name ?: "专项训练"
                // exam_date is multiplied by 1000 before being used as milliseconds, so it is held
                // in seconds. The day count is placed in the text and passed with the theme orange
                // to setNumberColor.
                tvRemainDays.text = SpannableUtils.setNumberColor(BaseApplication.getThemeColor(R.color.orange_neutral), "距离考试还有${daysFromNowTo(column.exam_date * 1000L)}天")
            }
            2 -> {
                val ability2 = t as Ability2
                val ivIcon = holder.obtainView(R.id.ivIcon) as ImageView
                val tvTitle = holder.obtainView(R.id.tvTitle) as TextView
                val tvCompletion = holder.obtainView(R.id.tvCompletion) as TextView
                Images.getInstance().display(ability2.icon, ivIcon)
                tvTitle.text = ability2.name
                tvCompletion.text = ability2.num.toString() + "人已完成"
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).run {
                    // index comes from the fragment's numbering of the column entries. An even
                    // index (0, 2, ...) gets toPx(16) on the left and toPx(8) on the right; an odd
                    // index gets no left margin and toPx(18) on the right; both get toPx(8) on
                    // top. Margins are set on every bind because holders are reused.
                    if (ability2.index % 2 == 0) {
                        setMargins(toPx(16), toPx(8), toPx(8), 0)
                    } else {
                        setMargins(0, toPx(8), toPx(18), 0)
                    }
                }

            }
            3 -> {
                val videos = t as Videos
                val tvTitle = holder.obtainView(R.id.tvTitle) as TextView
                val tvRemainDays = holder.obtainView(R.id.tvRemainDays) as TextView
                tvTitle.text = videos.videos_name
                // Type 3 reuses type 1's title layout, so the countdown view is hidden here.
                tvRemainDays.visibility = View.GONE
            }
            4 -> {
                val program = t as Program
                val ivIcon = holder.obtainView(R.id.ivIcon) as ImageView
                val tvTitle = holder.obtainView(R.id.tvTitle) as TextView
                val tvCompletion = holder.obtainView(R.id.tvCompletion) as TextView
                val tvKeshi = holder.obtainView(R.id.tvKeshi) as TextView
                Images.getInstance().display(program.videothumb, ivIcon)
                tvTitle.text = program.catname
                tvCompletion.text = program.guanzhu.toString() + "人已完成"
                tvKeshi.text = "共" + program.num + "课时"
            }
        }
    }

    /**
     * Steps a copy of now forward one day at a time until year and day-of-year match the target.
     * Time of day is ignored. Example: now 10 March, target 12 March gives 2; a target of today
     * gives 0; a date already passed also gives 0.
     */
    private fun daysFromNowTo(toTimeMillis: Long): Int {
        val toCalendar = Calendar.getInstance()
        toCalendar.timeInMillis = toTimeMillis
        var days = 0
        val calendar = Calendar.getInstance()
        // Year rollover example: now 30 December, target 2 January. The year is smaller for two
        // steps (to 31 December, then to 1 January), then day-of-year 1 < 2 adds one more step,
        // giving 3.
        while (calendar.get(Calendar.YEAR) < toCalendar.get(Calendar.YEAR) || (calendar.get(Calendar.YEAR) == toCalendar.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) < toCalendar.get(Calendar.DAY_OF_YEAR))) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            days++
        }
        return days
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (getItemViewType(position)) {
                    0 -> 1
                    2 -> 2
                    1 -> 4
                    else -> 4
                }
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        // Delegates to the item itself, so the view type is whatever itemType() the entity
        // returns.
        return getItem(position).itemType()
    }

    override fun bindView(viewType: Int): Int {
        // Types 1 and 3 share the title layout, so both headers look alike apart from the
        // countdown.
        return when (viewType) {
            0 -> R.layout.item_beikao_cate_ability
            3, 1 -> R.layout.item_beikao_cate_title
            2 -> R.layout.item_beikao_cate
            4 -> R.layout.item_beikao_cate_program
            else -> 0
        }
    }
}
