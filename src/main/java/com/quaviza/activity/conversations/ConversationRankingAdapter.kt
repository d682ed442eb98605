/*
 * Shows a ranked list of users for a spoken-practice board and lets the viewer like each row.
 * onBindHolder turns the zero-based position into a rank, fills the row and wires the like button.
 * A tap on the button changes the item in memory, redraws that row and then calls praise, which
 * posts the like to the server without waiting for or reading the reply.
 */
package com.quaviza.activity.conversations

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.course.board.ConversationRankingEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.utils.px
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class ConversationRankingAdapter : BaseArrayRecyclerAdapter<ConversationRankingEntity>() {
    override fun bindView(viewType: Int): Int {
        return R.layout.item_article_speech_ranking
    }

    override fun onBindHolder(
        holder: BaseRecyclerAdapter.ViewHolder,
        t: ConversationRankingEntity,
        position: Int
    ) {//实现数据绑定

        // RecyclerView positions start at 0, so position 0 is shown as rank 1.
        val realPosition = position + 1

        val rlRankIndex = holder.obtainView(R.id.rlRankIndex) as View
        val ivRankIndex = holder.obtainView(R.id.ivRankIndex) as ImageView
        val tvRankIndex = holder.obtainView(R.id.tvRankIndex) as TextView
        val ivAvatar = holder.obtainView(R.id.ivAvatar) as RoundedImageView
        val tvName = holder.obtainView(R.id.tvName) as TextView
        val tvPoint = holder.obtainView(R.id.tvPoint) as TextView
        val ivPlay = holder.obtainView(R.id.ivPlay) as ImageView
        ivPlay.visibility = View.GONE

        // Each bind sets both views' visibility, so a recycled row never keeps the last row's
        // state. Rank 3 (position 2) shows the rank_3 image; rank 4 (position 3) hides the image
        // and shows the text "4".
        ivRankIndex.visibility = if (realPosition < 4) View.VISIBLE else View.INVISIBLE
        tvRankIndex.visibility = if (realPosition >= 4) View.VISIBLE else View.INVISIBLE
        // Ranks 4 and above fall to the empty else branch and keep whatever image the recycled
        // view had, but that image is invisible.
        when (realPosition) {
            1 -> {
                ivRankIndex.setImageResource(R.drawable.rank_1)
            }
            2 -> {
                ivRankIndex.setImageResource(R.drawable.rank_2)
            }
            3 -> {
                ivRankIndex.setImageResource(R.drawable.rank_3)
            }
            else -> {
            }
        }

        tvName.text = t.username
        tvRankIndex.text = realPosition.toString()

        Images.getInstance().displayHeader(t.icon, ivAvatar)
        tvPoint.text = t.point.toString() + "分"


        val tvPraise = holder.obtainView(R.id.tvPraise) as TextView
        // A row is drawn as liked only when both the count is positive and isPraised is set; a
        // zero count with isPraised true still gets the unliked style.
        if (t.praise_count > 0 && t.isPraised) {
            tvPraise.setTextColor(BaseApplication.getThemeColorStateList(R.color.red_neutral))
            tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.svg_list_yizan,
                0,
                0,
                0
            )
        } else {
            tvPraise.setTextColor(BaseApplication.getThemeColorStateList(R.color.skin_text_color_1))
            tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.svg_list_weizan,
                0,
                0,
                0
            )
        }
        // Negative counts are shown as "0".
        tvPraise.text =
            if (t.praise_count > 0) t.praise_count.toString() else "0"
        // The like is applied in memory before the request is sent and is never rolled back, so a
        // failed request still leaves the row shown as liked. Repeat taps do nothing once
        // isPraised is true.
        tvPraise.setOnClickListener {
            if (!t.isPraised) {
                t.praise_count += 1
                t.isPraised = true
                notifyItemChanged(position)
                praise(t.uid)
            }
        }

        // The date is formatted but the view is hidden straight after.
        val tvTime = holder.obtainView(R.id.tvTime) as TextView
        tvTime.text = TimeUtils.formatYearMonthDay(t.dateline)
        tvTime.visibility = View.GONE

        // Only the last row gets a bottom margin of px(100) under the avatar. Every other row is
        // set back to 0, which also clears the margin from a recycled view.
        val params = ivAvatar.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = if (position == dataList.size - 1) px(100) else 0
    }

    /**
     * Sends the liked user's uid as "userid" with a fixed exercise_type. The empty onSuccess means
     * the response has no effect on the list.
     */
    fun praise(uid: Int) {
        val params = JsonObject().apply {
            addProperty("userid", uid)
            addProperty("exercise_type", 5)
        }
        JVolleyUtils.getInstance()
            .send("course_setstudypraise", params, object : RequestCallBack<JsonElement>() {

                override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                }

            })
    }
}
