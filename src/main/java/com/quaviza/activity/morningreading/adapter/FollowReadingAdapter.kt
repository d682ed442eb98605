/*
 * Binds follow-reading recordings into list rows that show the reader's avatar, name, post time,
 * score, praise count and a voice player. Playback state lives on each entity's isPlaying and
 * duration fields. itemPlaying marks one row and stopAll clears all rows, and both rebind so
 * onBindHolder redraws the player animation from those fields. Clicks on the delete icon, praise
 * label, avatar and player are forwarded through bindChildClick, and the player's tag holds the
 * row position.
 */
package com.quaviza.activity.morningreading.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quaviza.BaseApplication
import com.quaviza.activity.morningreading.VoicePlayerView
import com.quaviza.activity.morningreading.entity.MorningReadingEntity
import com.quaviza.activity.rank.entity.PraiseDbManager
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.http.JVolleyUtils
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class FollowReadingAdapter : BaseArrayRecyclerAdapter<MorningReadingEntity>() {

    override fun bindView(viewType: Int): Int {
        return R.layout.item_follow_reading
    }

    /**
     * Clears the playing flag on every item and rebinds the whole list, so every player's
     * animation stops.
     */
    fun stopAll() {
        dataList.forEach {
            it.isPlaying = false
        }
        notifyDataSetChanged()
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: MorningReadingEntity?, position: Int) {
        val avatar = holder.obtainView(R.id.iv_avatar) as RoundedImageView
        val nameTxt = holder.obtainView(R.id.tv_name) as TextView
        val timeTxt = holder.obtainView(R.id.tv_time) as TextView
        val playerView = holder.obtainView(R.id.voice_player) as VoicePlayerView
        val tvPraise = holder.obtainView(R.id.tv_praise) as TextView
        val delete = holder.obtainView(R.id.iv_delete) as ImageView
        val ivReport = holder.obtainView(R.id.ivReport) as ImageView
        val tvGrade = holder.obtainView(R.id.tv_point) as TextView

        // The delete icon shows only when the item's uid equals the signed-in user id from
        // JVolleyUtils; t is asserted non-null here, so a null item throws.
        delete.visibility = if (t!!.uid == JVolleyUtils.getInstance().userId) View.VISIBLE else View.GONE
        holder.bindChildClick(delete)
        holder.bindChildClick(tvPraise)

        holder.bindChildClick(avatar)

        ivReport.visibility = View.GONE

        // Holders are recycled, so the position tag is rewritten on every bind.
        playerView.tag = position
        Images.getInstance().displayHeader(t.user_ico, avatar)
        nameTxt.text = t.username
        // dateline is treated as seconds and turned into milliseconds, e.g. 1700 becomes 1700000.
        timeTxt.text = TimeUtils.getDisplayTime(t.dateline * 1000)
        tvGrade.text = "${t.point}分"
        // Scores below 60 are red and 60 or more are green, so 59 is red and 60 is green.
        if (t.point < 60) {
            tvGrade.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.red_neutral))
        } else {
            tvGrade.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.green_neutral))
        }
        holder.bindChildClick(playerView)
        // The local praise record for this item, under the follow-read type, counts as praised
        // only when it returns 1.
        val isPraise = PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_FOLLOW_READ, t.id) == 1
        // The praised style needs both a stored praise and a positive count, so a praised item
        // whose praise_num is 0 still shows the unpraised icon.
        if (t.praise_num > 0 && isPraise) {
            tvPraise.setTextColor(BaseApplication.getThemeColorStateList(R.color.red_neutral))
            tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_yizan, 0, 0, 0)
        } else {
            tvPraise.setTextColor(BaseApplication.getThemeColorStateList(R.color.skin_text_color_1))
            tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_weizan, 0, 0, 0)
        }
        // A count of zero or less is shown as "0".
        tvPraise.text = if (t.praise_num > 0) t.praise_num.toString() + "" else "0"
        // A playing row shows the duration last passed to itemPlaying and animates; an idle row
        // shows used_time converted from seconds to milliseconds.
        if (t.isPlaying) {
            playerView.setDuration(t.duration)
            playerView.startAnim()
        } else {
            playerView.setDuration(t.used_time * 1000L)
            playerView.stopAnim()
        }
    }

    /**
     * The row counts as playing only when duration holds at least one whole second: 999 gives 999
     * / 1000 = 0, so it is not playing, while 1500 gives 1. The duration is stored either way and
     * only this row is rebound. An out-of-range position throws.
     */
    fun itemPlaying(playingPosition: Int, duration: Long) {
        dataList[playingPosition].isPlaying = duration / 1000 > 0
        dataList[playingPosition].duration = duration
        notifyItemChanged(playingPosition)
    }
}
