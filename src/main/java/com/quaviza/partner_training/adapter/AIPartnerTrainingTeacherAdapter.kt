/*
 * Binds AITeacher items into cards with a rounded coloured header, a rounded bottom panel, and a
 * SurfaceView that plays an idle video and switches to a voice video on tap. Each SurfaceView owns
 * one MediaPlayer, held in its tag and in mediaPlayerList. Every bind reuses that player,
 * re-points its listeners at the new item and swaps the SurfaceHolder callback kept under the
 * R.id.playerView tag key. Playback waits for the surface: surfaceCreated loads the idle clip,
 * onPrepared starts it, any finished clip reloads the idle one, and surfaceDestroyed resets the
 * player.
 */
package com.quaviza.partner_training.adapter

import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.partner_training.entity.AITeacher
import com.quaviza.ui.theme.DarkModeManager
import com.quaviza.utils.toPx
import com.velviria.R
import com.evbedor.lib.utils.Images

class AIPartnerTrainingTeacherAdapter : BaseArrayRecyclerAdapter<AITeacher>() {

    /**
     * The theme is read once, when the adapter is built, so the bottom panel colour follows the
     * mode at that moment and not later mode changes.
     */
    val night = DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK

    override fun bindView(viewType: Int): Int {
        return R.layout.item_ai_partner_training_teacher
    }
    /**
     * Holds each MediaPlayer created in onBindHolder so all of them can be released when the
     * adapter leaves its RecyclerView; onViewRecycled removes its own entry.
     */
    private val mediaPlayerList = ArrayList<MediaPlayer>()
    /**
     * Releases the row's player and clears the tag, so the next bind of this view creates a fresh
     * MediaPlayer instead of touching a released one.
     */
    override fun onViewRecycled(holder: BaseRecyclerAdapter.ViewHolder) {
        super.onViewRecycled(holder)
        val playerView = holder.obtainView<SurfaceView>(R.id.playerView)
        playerView.tag?.let {
            val player = it as MediaPlayer
            // stop is valid only in some player states, so it runs only while the player is
            // playing.
            if (player.isPlaying) {
                player.stop()
            }
            player.release()
            mediaPlayerList.remove(player)
            playerView.tag = null
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mediaPlayerList.forEach { player ->
            if (player.isPlaying) {
                player.stop()
            }
            player.release()
        }
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: AITeacher, position: Int) {
        val rlTop = holder.obtainView<RelativeLayout>(R.id.up)
        // t.color holds a hex value without the leading '#', so "FF8800" becomes "#FF8800"; a
        // malformed value makes parseColor throw IllegalArgumentException.
        val titleColor = Color.parseColor("#${t.color}")
        rlTop.background = GradientDrawable().apply {
            // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the two top corners are rounded here.
            cornerRadii =
                floatArrayOf(
                    16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(),
                    0f, 0f, 0f, 0f
                )
            // Both gradient stops use the same colour, so the header shows as a solid fill.
            colors = IntArray(2) { titleColor }
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        val down = holder.obtainView<ConstraintLayout>(R.id.down)
        down.background = GradientDrawable().apply {
            // The mirror of the header shape: only the bottom corners are rounded, so the two
            // parts join into one card.
            cornerRadii =
                floatArrayOf(
                    0f, 0f, 0f, 0f,
                    16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat()
                )
            setColor(if (night) 0xFF222222.toInt() else 0xFFFFFFFF.toInt())
        }
        val tvName = holder.obtainView<TextView>(R.id.tvName)
        val tvPronounce = holder.obtainView<TextView>(R.id.tvPronounce)
        val tvCount = holder.obtainView<TextView>(R.id.tvCount)
        val ivAvatar = holder.obtainView<ImageView>(R.id.ivAvatar)
        val playerView = holder.obtainView<SurfaceView>(R.id.playerView)
        val ivPlayVoice = holder.obtainView<ImageView>(R.id.ivPlay)
        // The avatar stays hidden while video plays; only the error listener makes it visible
        // again.
        ivAvatar.isVisible = false

        tvName.text = t.name
        tvPronounce.text = t.language
        val fontColor = Color.parseColor("#${t.font_color}")
        tvPronounce.setTextColor(fontColor)
        tvPronounce.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 16.toPx().toFloat()
            setStroke(1.toPx(), fontColor)
        }
        // The hit count is followed by a fixed label, so 12 hits shows as "12次对话".
        tvCount.text = "${t.hits}次对话"
        Images.getInstance().display(t.avatar_tp, ivAvatar)
        // A recycled view still carrying a player reuses it; a new player is stored both in the
        // tag and in the list.
        val mediaPlayer =
            (playerView.tag as MediaPlayer?) ?: MediaPlayer().apply {
                playerView.tag = this
                mediaPlayerList.add(this)
            }

        // Putting the surface above the window with a translucent format lets the video's
        // transparent areas show the card behind it.
        playerView.setZOrderOnTop(true)
        playerView.holder.setFormat(PixelFormat.TRANSLUCENT)
        playerView.isEnabled = false
        // Listeners are set again on every bind because a reused player would otherwise keep
        // closures over a previous item's videos and views.
        val onPreparedListener = MediaPlayer.OnPreparedListener {
            ivAvatar.isVisible = false
            mediaPlayer.start()
        }
        // After a clip ends, go back to the idle (smiling) video
        val onCompletionListener = MediaPlayer.OnCompletionListener {
            (ivPlayVoice.drawable as? AnimationDrawable)?.let { it.stop() }
            ivPlayVoice.setImageResource(R.drawable.svg_teacher_voice1)
            mediaPlayer.reset()
            mediaPlayer.setDataSource(ivPlayVoice.context, Uri.parse(t.video_show_smile))
            // The player draws into this surface, so it prepares only while the surface is still
            // valid.
            if (playerView.holder.surface.isValid) {
                mediaPlayer.prepareAsync()
            }
        }
        // Returning true marks the error as handled, so MediaPlayer does not call the completion
        // listener afterwards.
        val onErrorListener = MediaPlayer.OnErrorListener { _, _, _ ->
            ivAvatar.isVisible = true
            true
        }
        mediaPlayer.setOnPreparedListener(onPreparedListener)
        mediaPlayer.setOnCompletionListener(onCompletionListener)
        mediaPlayer.setOnErrorListener(onErrorListener)
        (playerView.getTag(R.id.playerView) as? SurfaceHolder.Callback)?.let {
            playerView.holder.removeCallback(it)
        }
        // Any callback left by an earlier bind is removed first, so a reused view does not keep
        // preparing the player for an old item.
        val surfaceCallback = object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                (ivPlayVoice.drawable as? AnimationDrawable)?.let { it.stop() }
                ivPlayVoice.setImageResource(R.drawable.svg_teacher_voice1)
                mediaPlayer.setDataSource(ivPlayVoice.context, Uri.parse(t.video_show_smile))
                mediaPlayer.setDisplay(holder)
                mediaPlayer.prepareAsync()
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {

            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // reset returns the player to its idle state so that surfaceCreated can set a data
                // source again when the surface comes back.
                mediaPlayer.reset()
            }

        }
        playerView.holder.addCallback(surfaceCallback)
        playerView.setTag(R.id.playerView, surfaceCallback)
        // A tap switches to the animated voice icon and loads t.video_show; onPrepared starts it,
        // and the completion listener later restores the static icon and the idle video.
        ivPlayVoice.setOnClickListener {
            t.playing = true
            ivPlayVoice.setImageResource(R.drawable.anim_teacher_voice)
            (ivPlayVoice.drawable as AnimationDrawable).start()
            mediaPlayer.reset()
            mediaPlayer.setDataSource(ivPlayVoice.context, Uri.parse(t.video_show))
            mediaPlayer.prepareAsync()
        }
    }

}
