/*
 * Shows morning-reading ranking rows with a position, a medal image, an avatar, a name, one metric
 * and a praise checkbox. The type field picks the board. A type of 1 shows day_num with 天 and
 * stores praise under type 4; any other type shows avg_point with 分 and uses type 5. Checking the
 * box records the praise locally and raises the count. It then sends a praise request with the
 * type, the user id and the constructor's period, and rebinds the row once the request succeeds.
 */
package com.quaviza.activity.morningreading.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.activity.morningreading.entity.RankEntity
import com.quaviza.activity.rank.entity.PraiseDbManager
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.R
import com.evbedor.lib.utils.Images

class MorningReadingRankAdapter(var period: Int) : BaseArrayRecyclerAdapter<RankEntity>() {
    /**
     * Read both at bind time and inside the click listener, so changing it affects the label, the
     * praise type and the request payload.
     */
    var type: Int = 1

    override fun bindView(viewType: Int): Int {
        return R.layout.item_morning_reading_rank
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: RankEntity?, position: Int) {
        val rank = holder.obtainView(R.id.position) as TextView
        val rankPic = holder.obtainView(R.id.rank_pic) as ImageView
        val userPic = holder.obtainView(R.id.user_pic) as ImageView
        val userName = holder.obtainView(R.id.user_name) as TextView
        val signDays = holder.obtainView(R.id.signDays) as TextView
        val praise = holder.obtainView(R.id.cbPraise) as CheckBox
        if (item == null) return

        // Ranks above 2 show the number and hide the image; ranks 2 and below show only the image,
        // and any rank not matched below gets resource 0.
        rank.visibility = if (item.rank > 2) View.VISIBLE else View.GONE
        rankPic.visibility = if (item.rank > 2) View.GONE else View.VISIBLE

        rank.text = "${item.rank}"
        rankPic.setImageResource(when (item.rank) {
            1 -> R.drawable.rank_1
            2 -> R.drawable.rank_2
            3 -> R.drawable.rank_3
            else -> 0
        })

        Images.getInstance().displayHeader(item.icon, userPic)
        userName.text = item.user_name

        signDays.text = if (type == 1) {
            "${item.day_num}天"
        } else {
            "${item.avg_point}分"//共读分数
        }
        val praiseType = if (type == 1) 4 else 5

        // A user already praised on this board shows as checked and is disabled, so the box cannot
        // be toggled again.
        praise.isChecked = PraiseDbManager.getInstance().isPraise(praiseType, item.uid) == 1
        praise.isEnabled = !praise.isChecked
        // The listener acts only when the click leaves the box checked; unchecking does nothing.
        praise.setOnClickListener { v ->
            val cb = v as CheckBox
            val checked = cb.isChecked
            if (checked) {
                PraiseDbManager.getInstance().setPraise(praiseType, item.uid, 1)
                // The count is raised before the request is sent. The label shows the new value
                // only after the row is rebound on success.
                item.praise_num += 1
                val data = JsonObject()
                data.addProperty("type", type)
                data.addProperty("user_id", item.uid)
                data.addProperty("period", period)
                JVolleyUtils.getInstance().send("v9_news_morningreadingpraise", data, object : RequestCallBack<JsonElement>() {
                    override fun onSuccess(info: ResponseInfo<JsonElement>) {
                        // Uses the position captured when this row was bound.
                        notifyItemChanged(position)
                    }
                })
            }
        }
        praise.text = item.praise_num.toString() + ""

    }
}
