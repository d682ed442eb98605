/*
 * Lists the user's own morning readings as swipeable rows with an avatar, a cover, a title, a
 * score, a version label, a follower count and a voice player. Clicks on the delete button and the
 * player go through bindChildClick, and the player's tag holds the row position.
 * updateItemDuration marks a row as playing with its total duration and rebinds it, so
 * onBindHolder starts the animation. Tapping the row content looks up the channel for the item's
 * news_id and opens it through ArticleManager.
 */
package com.quaviza.activity.morningreading.adapter

import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quaviza.BaseApplication
import com.quaviza.activity.morningreading.VoicePlayerView
import com.quaviza.activity.morningreading.entity.MorningReadingEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.Channel
import com.quaviza.manager.ArticleManager
import com.quaviza.widget.SwipeMenuLayout
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.quaviza.observa.SimpleSubscriber
import com.makeramen.roundedimageview.RoundedImageView

class MyMorningReadingAdapter : BaseArrayRecyclerAdapter<MorningReadingEntity>() {

    override fun bindView(viewType: Int): Int {
        return R.layout.item_my_morning_read
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: MorningReadingEntity, position: Int) {
        val layout = holder.obtainView(R.id.swipe_menu) as SwipeMenuLayout
        val avatar = holder.obtainView(R.id.iv_avatar) as RoundedImageView
        val cover = holder.obtainView(R.id.iv_thumb) as RoundedImageView
        val playerView = holder.obtainView(R.id.voice_player) as VoicePlayerView
        val tvGrade = holder.obtainView(R.id.tv_point) as TextView
        val title = holder.obtainView(R.id.tv_title) as TextView
        val type = holder.obtainView(R.id.tv_type) as TextView
        val followNumber = holder.obtainView(R.id.tv_follow_number) as TextView
        // The delete button sits in the swipe menu, and swiping is enabled on every bind.
        holder.bindChildClick(holder.obtainView(R.id.btnDelete) as ImageButton)
        holder.bindChildClick(playerView)
        layout.setSwipeEnable(true)
        title.text = item.title
        Images.getInstance().displayHeader(item.user_ico, avatar)
        Images.getInstance().display(item.thumb, cover)
        tvGrade.text = "${item.point}分"
        if (item.point < 60) {
            tvGrade.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.red_neutral))
        } else {
            tvGrade.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.green_neutral))
        }
        playerView.setTag(position)
        // A read_type of 0 gives the 朗读版 label, and any other value gives 讲解版.
        type.text = if (item.read_type == 0) {
            "朗读版"
        } else {
            "讲解版"
        }
        followNumber.text = "${item.hits}人"
        // Playing rows animate with the duration set by updateItemDuration. Idle rows pass
        // used_time, converted from seconds to milliseconds, to setVoiceLength instead; for
        // example, 45 becomes 45000.
        if (item.isPlaying) {
            playerView.startAnim()
            playerView.setDuration(item.duration)
        } else {
            playerView.setVoiceLength(item.used_time * 1000L)
            playerView.stopAnim()
        }
        // The listener is set on the first child of the swipe layout, not on the layout itself.
        layout.getChildAt(0).setOnClickListener {
            ArticleManager.findChannelByNewsId(object : SimpleSubscriber<Channel?>() {
                override fun onNext(channel: Channel?) {
                    super.onNext(channel)
                    // A null channel from the lookup opens nothing.
                    channel?.run {
                        ArticleManager.enterAD(layout.getContext(), this)
                    }
                }

                override fun onCompleted() {
                    super.onCompleted()
                }
            }, item.news_id)
        }
    }

    /**
     * Marks the row as playing whatever totalDuration is, stores that duration and rebinds only
     * this row; other rows keep their flags.
     */
    fun updateItemDuration(currentPosition: Int, totalDuration: Long) {
        getItem(currentPosition).isPlaying = true
        getItem(currentPosition).duration = totalDuration
        notifyItemChanged(currentPosition)
    }
}
