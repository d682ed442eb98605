/*
 * Drives the partner-training home list, whose items are one header value followed by scene items.
 * Any item that is not an AITrainingSceneItem is treated as the header, view type 0. The header
 * bind reads the stored level and teacher id, fills a teacher card from a two-element list of
 * teachers and categories, hosts a horizontal category strip through InnerCateAdapter, and plays
 * the chosen teacher's videos on a TextureView. Category selection lives in checkedPosition, which
 * both adapters share, and is reported outward through onCateChange. Each header bind creates a
 * MediaPlayer that is tracked in mediaPlayerList and in the view's tag, so it can be released on
 * rebind or on detach.
 */
package com.quaviza.partner_training.adapter

import android.graphics.Color
import android.graphics.SurfaceTexture
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.BaseApplication
import com.quaviza.USTV.USTVHomeAct
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.partner_training.entity.AITeacher
import com.quaviza.partner_training.entity.AITrainingCategory
import com.quaviza.partner_training.entity.AITrainingSceneItem
import com.quaviza.partner_training.manager.AITrainingLevelSettingManager
import com.quaviza.partner_training.manager.AITrainingTeacherManager
import com.quaviza.phonetic.PhoneticHomeListActivity
import com.quaviza.utils.toPx
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

/**
 * showTrainingItem defaults to true and only controls whether the two shortcut cards in the header
 * are shown.
 */
class AIPartnerTrainingHomeAdapter(val onCateChange: (Int) -> Unit, private val showTrainingItem: Boolean = true) : BaseArrayRecyclerAdapter<Any>() {
    /**
     * Index of the highlighted category chip. It outlives each InnerCateAdapter, so a header
     * rebind, which builds a new strip adapter, keeps the previous selection.
     */
    var checkedPosition = 0
    /**
     * Points at the player of the latest header bind and is cleared along with all tracked players
     * on detach.
     */
    private var currentMediaPlayer: MediaPlayer? = null
    /**
     * Set from outside; while it is true, a player that finishes preparing is not started.
     */
    var isActivityDestroyed = false
    /**
     * Assigned on each header bind and read later by the playback listeners, which load its video
     * URLs at the moment they fire.
     */
    lateinit var teacher: AITeacher
    /**
     * Every header bind adds a new player here. A player is released when its view is bound again
     * or when the adapter detaches from its RecyclerView.
     */
    private val mediaPlayerList = ArrayList<MediaPlayer>()
    /**
     * Players survive scrolling and rebinding of other rows, but every tracked one is released
     * once the adapter leaves its RecyclerView.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        releaseAllMediaPlayers()
    }

    /**
     * Each player is stopped, reset and released in that order. The list is then emptied so no
     * released player is reached through it again.
     */
    private fun releaseAllMediaPlayers() {
        for (mediaPlayer in mediaPlayerList) {
            mediaPlayer.stop()
            mediaPlayer.reset()
            mediaPlayer.release()
        }
        mediaPlayerList.clear()
        currentMediaPlayer = null
    }

    /**
     * Rebinds only position 0, which assumes the header is the first item; the level label is
     * re-read from AITrainingLevelSettingManager during that bind.
     */
    fun setLevel() {
        notifyItemChanged(0)
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Any, position: Int) {
        if (getItemViewType(position) == 0) {
            val tvRight = holder.obtainView(R.id.tvRight) as TextView
            holder.bindChildClick(tvRight)
            // Each of the four levels maps to its own fixed label for tvRight.
            val level = AITrainingLevelSettingManager.getLevel()
            when (level) {
                AITrainingLevelSettingManager.LEVEL.Easy -> tvRight.text = "入门"
                AITrainingLevelSettingManager.LEVEL.Junior -> tvRight.text = "初级"
                AITrainingLevelSettingManager.LEVEL.Middle -> tvRight.text = "中级"
                AITrainingLevelSettingManager.LEVEL.Senior -> tvRight.text = "高级"
            }
            val up = holder.obtainView(R.id.up) as ConstraintLayout

            val backgroundDrawable = GradientDrawable().apply {
                cornerRadii = floatArrayOf(16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 0f, 0f, 0f, 0f)
                colors = intArrayOf(0xFFD6F2F8.toInt(), 0xFFD6F2F8.toInt())
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }
            up.background = backgroundDrawable
            val down = holder.obtainView(R.id.down) as ConstraintLayout
            val downBackgroundDrawable = GradientDrawable().apply {
                cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat())
                colors = intArrayOf(0xFFE0FEEE.toInt(), 0xFFB4E7FD.toInt())

                orientation = GradientDrawable.Orientation.LEFT_RIGHT

                gradientType = GradientDrawable.LINEAR_GRADIENT
            }
            down.background = downBackgroundDrawable
            val ivSayHi = holder.obtainView(R.id.ivSayHi) as ImageView
            val tvSayHi = holder.obtainView(R.id.tvSayHi) as TextView
            val tvName = holder.obtainView(R.id.tvName) as TextView
            val tvPartner = holder.obtainView(R.id.tvPartner) as TextView
            val tvPronounce = holder.obtainView(R.id.tvPronounce) as TextView
            val rcvScene = holder.obtainView(R.id.rcvScene) as RecyclerView
            val linSayHi = holder.obtainView(R.id.linSayHi) as LinearLayout

            val iv1 = holder.obtainView(R.id.iv1) as RoundedImageView
            val iv2 = holder.obtainView(R.id.iv2) as RoundedImageView
            val iv3 = holder.obtainView(R.id.iv3) as RoundedImageView
            holder.bindChildClick(R.id.tvCustom)
            holder.bindChildClick(R.id.tvHistory)
            holder.bindChildClick(R.id.more)
            holder.bindChildClick(R.id.iv1)
            holder.bindChildClick(R.id.iv2)
            holder.bindChildClick(R.id.iv3)

            val layoutMeiju = holder.obtainView(R.id.layoutMeiju) as ConstraintLayout
            val layoutYinbiao = holder.obtainView(R.id.layoutYinbiao) as ConstraintLayout

            val drawable = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                cornerRadius = (12.toPx().toFloat())
                gradientType = GradientDrawable.LINEAR_GRADIENT
                gradientRadius = 141.42f
                colors = intArrayOf(0xFFF4FEFF.toInt(), 0xFFE3F1FF.toInt())
            }
            // When hidden, the two cards keep their click listeners but cannot be tapped, because
            // they are gone from the layout.
            if (showTrainingItem) {
                layoutMeiju.visibility = View.VISIBLE
                layoutYinbiao.visibility = View.VISIBLE

                layoutMeiju.background = drawable
                layoutYinbiao.background = drawable
            } else {
                layoutMeiju.visibility = View.GONE
                layoutYinbiao.visibility = View.GONE
            }
            layoutMeiju.setOnClickListener {
                USTVHomeAct.launch(iv1.context)
            }
            layoutYinbiao.setOnClickListener {
                PhoneticHomeListActivity.launch(iv1.context)
            }
            val upBackgroundDrawable = GradientDrawable().apply {
                cornerRadii = floatArrayOf(4.toPx().toFloat(), 4.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat(), 16.toPx().toFloat())
                colors = intArrayOf(0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt())
                gradientType = GradientDrawable.LINEAR_GRADIENT
            }
            linSayHi.background = upBackgroundDrawable
            // A fresh layout manager and strip adapter are attached on every header bind.
            rcvScene.layoutManager = LinearLayoutManager(rcvScene.context, RecyclerView.HORIZONTAL, false)
            val innerCateAdapter = InnerCateAdapter()
            rcvScene.adapter = innerCateAdapter
            // The header item must be a list whose element 0 is the teacher list and element 1 the
            // category list. The casts check only the list type, not the element type.
            val teacherAndCateList = t as ArrayList<*>
            val teacherList = teacherAndCateList[0] as MutableList<AITeacher>
            val cateList = teacherAndCateList[1] as MutableList<AITrainingCategory>
            // Picks the teacher whose tid matches the stored id. Taking [0] throws if nothing
            // matches, so the stored id must be present in the list.
            teacher = teacherList.filter { it.tid == AITrainingTeacherManager.getTeacherId() }[0]
            // The three avatar slots read indexes 0 to 2, so the teacher list needs at least three
            // entries.
            Images.getInstance().display(teacherList[0].avatar, iv1)
            Images.getInstance().display(teacherList[1].avatar, iv2)
            Images.getInstance().display(teacherList[2].avatar, iv3)
            val playerView = holder.obtainView(R.id.playerView) as TextureView//用于播放
            playerView.isEnabled = false
            // The listener from the previous bind is detached before the old player is released,
            // so a surface callback cannot reach a released player.
            playerView.setSurfaceTextureListener(null)
            // A recycled header view carries its previous bind's player in its tag. That player is
            // dropped from the list and released before a new one replaces it.
            val oldPlayer = playerView.tag as? MediaPlayer
            if (oldPlayer != null) {
                mediaPlayerList.remove(oldPlayer)
                oldPlayer.release()
            }
            val ivPlaceholder = holder.obtainView(R.id.ivPlaceholder) as ImageView//封面显示
            ivPlaceholder.isVisible = true
            Images.getInstance().display(teacher.avatar, ivPlaceholder)
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setOnPreparedListener { mp ->//已经准备就绪
                if (!isActivityDestroyed && !mp.isPlaying) {
                    mp.start()
                    ivPlaceholder.visibility = View.GONE
                }
            }
            mediaPlayer.setOnCompletionListener {
                if (ivSayHi.drawable is AnimationDrawable) {
                    (ivSayHi.drawable as AnimationDrawable).stop()
                }
                ivSayHi.setImageResource(R.drawable.anim_say_hi)
                mediaPlayer.reset()
                val uri = Uri.parse(teacher.video_smile)
                mediaPlayer.setDataSource(playerView.context, uri)
                mediaPlayer.prepareAsync()
            }
            mediaPlayer.setOnErrorListener(MediaPlayer.OnErrorListener { mp, what, extra ->
                Log.e("MediaPlayer", "Error: $what, $extra")
                ivPlaceholder.isVisible = true
                // 返回 true 表示已处理错误，false 表示未处理
                return@OnErrorListener true
            })

            tvName.text = teacher.name
            tvPronounce.text = teacher.language
            // font_color is expected as hex digits without the '#'; for example, 0080FF becomes
            // #0080FF. Anything parseColor rejects throws.
            val parseColor = Color.parseColor("#" + teacher.font_color)
            tvPronounce.setTextColor(parseColor)
            val pronounceBackground = GradientDrawable()
            // 设置形状
            pronounceBackground.shape = GradientDrawable.RECTANGLE
            // 设置四个圆角
            pronounceBackground.cornerRadius = 16.toPx().toFloat()
            // 设置边框颜色
            pronounceBackground.setStroke(1.toPx(), parseColor)
            tvPronounce.background = pronounceBackground
            innerCateAdapter.bindData(true, cateList)
            // Selecting a category updates the shared checkedPosition, redraws the whole strip so
            // the old highlight clears, and then reports that item's catid.
            innerCateAdapter.setOnItemClickListener { _, _, _, position ->
                checkedPosition = position
                innerCateAdapter.notifyDataSetChanged()
                onCateChange(innerCateAdapter.getItem(position).catid)
            }
            playerView.isEnabled = false
            // These listeners are the ones registered on the player further down, taking the place
            // of those set right after it was created.
            val onPreparedListener = MediaPlayer.OnPreparedListener {
                if (isActivityDestroyed) return@OnPreparedListener
                mediaPlayer.start()
                ivPlaceholder.visibility = View.GONE
            }
            // After any clip ends, the say-hi animation is stopped and its image reset. The player
            // then switches back to video_smile with looping on, so the idle clip repeats until
            // the greeting is tapped again.
            val onCompletionListener = MediaPlayer.OnCompletionListener {
                if (ivSayHi.drawable is AnimationDrawable) {
                    (ivSayHi.drawable as AnimationDrawable).stop()
                }
                ivSayHi.setImageResource(R.drawable.anim_say_hi)
                mediaPlayer.reset()
                val uri = Uri.parse(teacher.video_smile)
                mediaPlayer.setDataSource(playerView.context, uri)
                mediaPlayer.isLooping = true
                mediaPlayer.prepareAsync()
            }
            // Returning true marks the error as handled, so MediaPlayer does not follow it with a
            // completion callback; the placeholder image covers the empty surface.
            val onErrorListener = MediaPlayer.OnErrorListener { mp, what, extra ->
                ivPlaceholder.isVisible = true
                // 返回 true 表示已处理错误，false 表示未处理
                return@OnErrorListener true
            }
            mediaPlayer.setOnPreparedListener(onPreparedListener)
            mediaPlayer.setOnCompletionListener(onCompletionListener)
            mediaPlayer.setOnErrorListener(onErrorListener)
            // 设置 SurfaceTextureListener
            playerView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                // Idle playback begins here: the surface is wrapped, the idle clip is loaded, and
                // preparation runs asynchronously, ending in onPreparedListener.
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                    val surfaceObj = Surface(surface)

                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(playerView.context, Uri.parse(teacher.video_smile))
                    mediaPlayer.setSurface(surfaceObj)
                    mediaPlayer.prepareAsync()
                }

                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                }

                // Returning true lets the TextureView release its SurfaceTexture. The player is
                // stopped and unbound from the surface but kept, and the next available surface
                // resets and reloads it.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    mediaPlayer.stop()
                    mediaPlayer.setSurface(null)
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

                }
            }
            // Tapping the greeting swaps teacher.video into the same player; when it ends, the
            // completion listener returns to the looping idle clip.
            linSayHi.setOnClickListener {
                mediaPlayer.reset()
                mediaPlayer.setDataSource(playerView.context, Uri.parse(teacher.video) )
                mediaPlayer.prepareAsync()
            }
            // The new player is tracked in three places: the current reference, the list released
            // on detach, and the view tag read on the next bind.
            currentMediaPlayer = mediaPlayer
            mediaPlayerList.add(mediaPlayer)
            playerView.setTag(mediaPlayer)
        } else {
            val tvName = holder.obtainView(R.id.tvName) as TextView
            val tvName2 = holder.obtainView(R.id.tvName2) as TextView
            val ivIcon = holder.obtainView(R.id.ivIcon) as ImageView
            val item = t as AITrainingSceneItem
            tvName.text = item.title_cn
            tvName2.text = (item.intro)
            Images.getInstance().display(item.img, ivIcon)
            val tvTag = holder.obtainView(R.id.tvTag) as TextView
            val drawable = GradientDrawable()
            drawable.setCornerRadii(floatArrayOf(4.toPx().toFloat(), 4.toPx().toFloat(), 4.toPx().toFloat(), 4.toPx().toFloat(), 4.toPx().toFloat(), 4.toPx().toFloat(), 4.toPx().toFloat(), 4.toPx().toFloat(), 4.toPx().toFloat(), 4.toPx().toFloat()))
            drawable.setColor(0x1F0080FF)
            tvTag.setBackground(drawable)
            // A null or empty tips value hides the tag.
            if (TextUtils.isEmpty(item.tips)) {
                tvTag.visibility = View.GONE
            } else {
                tvTag.visibility = View.VISIBLE
                tvTag.text = (item.tips)
            }
        }
    }

    /**
     * The type is chosen by item class alone: a scene item is 1 and anything else is 0, so only
     * the header value should be a non-scene item.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is AITrainingSceneItem) 1 else 0
    }

    override fun bindView(viewType: Int): Int {
        if (viewType == 0) return R.layout.view_ai_partner_training_home_head
        return R.layout.item_ai_partner_training_scene
    }

    /**
     * Declared inner so that it reads the outer checkedPosition when binding each category chip.
     */
    inner class InnerCateAdapter : BaseArrayRecyclerAdapter<AITrainingCategory>() {
        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: AITrainingCategory, position: Int) {
            val tvCategory = holder.obtainView(R.id.tvCategory) as TextView
            tvCategory.text = (t.catname)
            // Only the chip at checkedPosition gets the solid fill and white text; every other
            // chip gets the translucent fill and the theme text colour.
            if (checkedPosition == position) {
                val drawable = GradientDrawable()
                drawable.setCornerRadii(floatArrayOf(8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat()))
                drawable.setColor(0xFF0080FF.toInt())
                tvCategory.setBackground(drawable)
                tvCategory.setTextColor(0xFFFFFFFF.toInt())
            } else {
                val drawable = GradientDrawable()
                drawable.setCornerRadii(floatArrayOf(8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat(), 8.toPx().toFloat()))
                drawable.setColor(0x1F0080FF)
                tvCategory.setBackground(drawable)
                tvCategory.setTextColor(BaseApplication.getThemeColor(R.color.text_color_common))
            }
        }

        override fun bindView(viewType: Int): Int {
            return R.layout.item_ai_partner_training_scene_category
        }
    }
}
