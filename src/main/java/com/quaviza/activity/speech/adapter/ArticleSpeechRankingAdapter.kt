/*
 * Binds RankEntity rows to the read-along ranking item layout. The isMe flag switches between a
 * leaderboard look, with a medal or rank number and no dates, and a personal list that hides the
 * rank badge and shows a date only where the day changes. Tapping the praise count records the
 * like locally in PraiseDbManager, bumps the count, redraws the row and then sends the praise
 * request.
 */
package com.quaviza.activity.speech.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.rank.entity.PraiseDbManager
import com.quaviza.activity.speech.SpeechRecordDetailActivity
import com.quaviza.activity.speech.entity.RankEntity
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

class ArticleSpeechRankingAdapter : BaseArrayRecyclerAdapter<RankEntity>() {
    var isMe = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: RankEntity, position: Int) {
        val relativeLayout = holder.obtainView<View>(R.id.rlRankIndex)
        val iv_order = holder.obtainView<ImageView>(R.id.ivRankIndex)
        val tvRankIndex = holder.obtainView<TextView>(R.id.tvRankIndex)
        val ivAvatar = holder.obtainView<RoundedImageView>(R.id.ivAvatar)
        val tvName = holder.obtainView<TextView>(R.id.tvName)
        val tvPoint = holder.obtainView<TextView>(R.id.tvPoint)
        // Ranks 1–3 show a medal image and ranks 4 and up show the number; INVISIBLE rather than
        // GONE keeps the badge area the same size either way.
        iv_order.visibility = if (t.rank < 4) View.VISIBLE else View.INVISIBLE
        tvRankIndex.visibility = if (t.rank >= 4) View.VISIBLE else View.INVISIBLE
        relativeLayout.visibility = if (isMe) View.GONE else View.VISIBLE
        when (t.rank) {
            1 -> iv_order.setImageResource(R.drawable.rank_1)
            2 -> iv_order.setImageResource(R.drawable.rank_2)
            3 -> iv_order.setImageResource(R.drawable.rank_3)
        }
        tvName.text = t.user_name
        tvRankIndex.text = t.rank.toString()
        Images.getInstance().displayHeader(t.icon, ivAvatar)
        tvPoint.text = t.point.toString() + "分"
        val tvPraise: TextView = holder.obtainView(R.id.tvPraise)
        // The liked style needs both a positive count and a local record equal to 1; otherwise the
        // neutral style is reset, which recycled views require.
        if (t.praise_num > 0 && PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_FOLLOW_READ, t.id) == 1) {
            tvPraise.setTextColor(BaseApplication.getThemeColorStateList(R.color.red_neutral))
            tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_yizan, 0, 0, 0)
        } else {
            tvPraise.setTextColor(BaseApplication.getThemeColorStateList(R.color.skin_text_color_1))
            tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_weizan, 0, 0, 0)
        }
        tvPraise.text = if (t.praise_num > 0) t.praise_num.toString() + "" else "0"
        tvPraise.setOnClickListener {
            // Only a local state of 0 counts the tap, so repeated taps cannot raise the count
            // twice; the local record is written before the request is sent.
            if (PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_FOLLOW_READ, t.id) == 0) {
                PraiseDbManager.getInstance().setPraise(PraiseDbManager.TYPE_FOLLOW_READ, t.id, 1)
                t.praise_num++
                t.isPraise = true
                notifyItemChanged(position)
                praise(t)
            }
        }
        holder.itemView.setOnClickListener {
            SpeechRecordDetailActivity.launch(holder.itemView.context, t.catid, t.id)
        }
        val tvTime = holder.obtainView<TextView>(R.id.tvTime)
        tvTime.text = TimeUtils.formatYearMonthDay(t.dateline)
        // In personal mode a row shows its date only if it is the first row or its formatted day
        // differs from the previous row's; for example, two entries on the same day show the date
        // once, above the first.
        if (isMe) {
            if (position == 0) {
                tvTime.visibility = View.VISIBLE
            } else if (position <= dataList.size - 1) {
                val s = TimeUtils.formatYearMonthDay(dataList[position - 1].dateline)
                tvTime.visibility = if (TimeUtils.formatYearMonthDay(dataList[position].dateline) != s) View.VISIBLE else View.GONE
            }
        } else {
            tvTime.visibility = View.GONE
        }
        val layoutParams = ivAvatar.layoutParams as ConstraintLayout.LayoutParams
        // The last row gets a px(100) bottom margin and every other row is reset to 0, because
        // views are recycled.
        layoutParams.bottomMargin = if (position == dataList.size - 1) px(100) else 0
    }

    /**
     * Posts catid and id to the praise endpoint; the success callback is empty, so the locally
     * updated count stays as it is.
     */
    private fun praise(entity: RankEntity?) {
        if (entity == null) {
            return
        }
        val params = JsonObject()
        params.addProperty("catid", entity.catid)
        params.addProperty("id", entity.id)
        JVolleyUtils.getInstance().send("text_read_setarticlefollowpraise", params, object : RequestCallBack<JsonElement?>() {
            override fun onSuccess(info: ResponseInfo<JsonElement?>) {

            }
        })
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_article_speech_ranking
    }
}
