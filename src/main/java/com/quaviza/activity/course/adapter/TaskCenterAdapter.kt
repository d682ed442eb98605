/*
 * Drives a task center list of three row kinds: a header with the coin balance and sign-in
 * controls, section titles, and task rows. Each item reports its own view type through itemType,
 * which picks both the layout in bindView and the branch in onBindHolder. The header is filled
 * from signInfo, whose setter refreshes position 0, so the header is expected to be the first
 * item. Button taps in the header and task rows are left to the base adapter's child click
 * handling.
 */
package com.quaviza.activity.course.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.MoneyRecordActivity
import com.quaviza.activity.course.entity.ITaskItem
import com.quaviza.activity.course.entity.TaskCenterItem
import com.quaviza.activity.course.entity.TaskEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.utils.SpannableUtils
import com.quaviza.widget.DrawableBackgroundText
import com.velviria.R

class TaskCenterAdapter : BaseArrayRecyclerAdapter<ITaskItem>() {

    var signInfo: JsonObject? = null
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].itemType()
    }

    override fun bindView(viewType: Int): Int {
        // Types 0 and 1 have their own layouts and every other type gets the task layout, though
        // among those onBindHolder binds only type 2.
        return when (viewType) {
            0 -> {
                R.layout.item_task_header
            }
            1 -> {
                R.layout.item_task_title
            }
            else -> {
                R.layout.item_task
            }
        }
    }

    override fun onBindHolder(holder: ViewHolder, t: ITaskItem, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val tvCoinCount: TextView = holder.obtainView(R.id.tvCoinCount) as TextView
                val tvDetail: TextView = holder.obtainView(R.id.tvDetail) as TextView
                val tvSign: DrawableBackgroundText = holder.obtainView(R.id.tvSign) as DrawableBackgroundText
                val tvSignInfo: TextView = holder.obtainView(R.id.tvSignInfo) as TextView

                tvDetail.setOnClickListener { MoneyRecordActivity.launch(tvDetail.context) }
                holder.bindChildClick(tvSign)
                holder.bindChildClick(R.id.ivInvite)
                holder.bindChildClick(R.id.ivExchange)
                // Until signInfo is set, the header binds only its click wiring and leaves its
                // texts as the layout defines them.
                signInfo?.let {
                    val keke_currency = it.get("keke_currency").asInt
                    val sign_num = it.get("sign_num").asInt
                    val today_sign = it.get("today_sign").asInt // 1 今日已签到
                    val get_num = it.get("get_num").asInt
                    val again = it.get("again").asInt 

                    // 未签到
                    if (today_sign != 1) {
                        tvSignInfo.setText("签到可可豆+$get_num")
                        tvSign.setText("签到")
                        tvSign.bgColor = BaseApplication.getThemeColor(R.color.blue_neutral)// blue_neutral
                    } else {
                        tvSignInfo.setText("明日签到可可豆+$get_num")
                        tvSign.setText(SpannableUtils.setNumberColor(BaseApplication.getThemeColor(R.color.blue_neutral), "已连续签到 $sign_num 天")) // blue_neutral

                        tvSign.bgColor = Color.parseColor("#80BFFF") // #80BFFF
                        // 可补签
                        if (again == 2) {
                            tvSignInfo.setText("您近7天有未签到的可以补签")
                            tvSign.setText("去补签")
                            tvSign.bgColor = BaseApplication.getThemeColor(R.color.blue_neutral)
                        }
                    }
                    tvCoinCount.text = SpannableStringBuilder("${keke_currency}可可豆").apply {
                        // The size and bold spans cover only the digits. A balance of 1250 spans
                        // indexes 0 to 4 and leaves the suffix at normal size, and the true flag
                        // makes 32 a dp size.
                        setSpan(AbsoluteSizeSpan(32, true), 0, keke_currency.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(StyleSpan(Typeface.BOLD), 0, keke_currency.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            1 -> {
                // The cast relies on every type 1 item being a TaskCenterItem and every type 2
                // item a TaskEntity; any other class fails here.
                val taskItem = t as TaskCenterItem
                val tvTitle = holder.obtainView(R.id.tvTitle) as TextView
                val tvSubtitle = holder.obtainView(R.id.tvSubtitle) as TextView
                tvTitle.text = taskItem.title
                tvSubtitle.text = taskItem.tips
            }
            2 -> {
                val entity = t as TaskEntity
                val tvTitle = holder.obtainView(R.id.tvTitle) as TextView
                val tvSubtitle = holder.obtainView(R.id.tvSubtitle) as TextView
                val tvGo = holder.obtainView(R.id.tvGo) as TextView
                val ivCompletion = holder.obtainView(R.id.ivCompletion) as ImageView
                // res == 1 shows the completion icon and makes tvGo INVISIBLE, so it still holds
                // its space. res -1 asks the user to go complete the task on a blue background, 0
                // offers the claim on orange, and any other value shows it as claimed on orange.
                ivCompletion.visibility = if (entity.res == 1) View.VISIBLE else View.GONE
                tvGo.visibility = if (entity.res == 1) View.INVISIBLE else View.VISIBLE
                tvTitle.text = entity.title
                tvSubtitle.text = "可可豆+" + entity.get_num
                tvGo.text = when (entity.res) {
                    -1 -> "去完成"
                    0 -> "领取"
                    else -> "已领取"
                }
                tvGo.setBackgroundResource(if (entity.res == -1) R.drawable.bg_blue_r20 else R.drawable.bg_orange_r20)
                holder.bindChildClick(tvGo)
            }
        }
    }

}
