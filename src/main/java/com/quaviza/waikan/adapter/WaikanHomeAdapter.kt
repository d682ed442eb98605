/*
 * Drives a home list where position 0 is a header card and every other position is an article row.
 * The header shows the update count from num and the featured item's banner, speaker and either
 * its lexile or its hit count. It forwards clicks on the sort and filter icons through
 * bindChildClick, and after layout it stores its measured height in headHeight. Article rows show
 * a thumbnail, title, date, source, a lexile or a hit and word count, and a completion icon. The
 * title color depends on ReadDbAdapter.
 */
package com.quaviza.waikan.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.db.ReadDbAdapter
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class WaikanHomeAdapter : BaseArrayRecyclerAdapter<ProgramDetailItem>() {
    /**
     * Issue count shown in the header text; nothing in this adapter changes it.
     */
    var num = 0
    /**
     * Header height in pixels, written by the posted task after layout. It stays 0 until a header
     * with a non-empty id has been laid out.
     */
    var headHeight = 0

    override fun bindView(viewType: Int): Int {
        return if (viewType == 0) R.layout.head_waikan_home else R.layout.item_waikan_home
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ProgramDetailItem, position: Int) {

        // getItemViewType returns the position itself, so only position 0 takes the header branch
        // and the header layout.
        if (getItemViewType(position) == 0) {
            val tvSpeak = holder.obtainView<TextView>(R.id.tv2)
            val tvBannerTitle = holder.obtainView<TextView>(R.id.tvBannerTitle)
            val tvSpeaker = holder.obtainView<TextView>(R.id.tvSpeaker)
            val tvFire = holder.obtainView<TextView>(R.id.tvFire)
            val tvLexile = holder.obtainView<TextView>(R.id.tvLexile)
            val iv = holder.obtainView<RoundedImageView>(R.id.ivBanner)
            val ivAvatar = holder.obtainView<RoundedImageView>(R.id.ivAvatar)
            val ivSort = holder.obtainView<ImageView>(R.id.ivSort)
            val ivFilter = holder.obtainView<ImageView>(R.id.ivFilter)
            val cardView = holder.obtainView<CardView>(R.id.cardView)

            holder.bindChildClick(ivSort)
            holder.bindChildClick(ivFilter)

            // An empty id hides the banner card but still shows the issue count.
            if (TextUtils.isEmpty(t.id)) {
                tvSpeak.text = "已更新${num}期"
                cardView.visibility = View.GONE
            } else {
                cardView.visibility = View.VISIBLE
                tvSpeak.text = "已更新${num}期"
                tvBannerTitle.text = t.title
                tvSpeaker.text = "${t.speaker_name}讲解•${t.source_name}"
                if (!TextUtils.isEmpty(t.speaker_icon))
                    Images.getInstance().display(t.speaker_icon, ivAvatar)
                if (!TextUtils.isEmpty(t.lexile)) {
                    tvFire.visibility = View.GONE
                    tvLexile.visibility = View.VISIBLE
                    tvLexile.text = t.lexile
                } else {
                    tvFire.visibility = View.VISIBLE
                    tvLexile.visibility = View.GONE
                    tvFire.text = t.hits
                }
                if (TextUtils.isEmpty(t.video_thumb)) {
                    iv.setImageResource(R.drawable.pic_waikan_default)
                } else {
                    Images.getInstance().display(t.video_thumb, iv)
                }

                // Posted so it runs after layout, since reading measuredHeight during binding
                // could still give the old or zero height.
                holder.itemView.post {
                    headHeight = holder.itemView.measuredHeight
                }

            }
        } else {
            val ivThumb = holder.obtainView<RoundedImageView>(R.id.ivThumb)
            val tvTitle = holder.obtainView<TextView>(R.id.tvTitle)
            val tvHits = holder.obtainView<TextView>(R.id.tvFire)
            val tvTime = holder.obtainView<TextView>(R.id.tvDate)
            val tvSource = holder.obtainView<TextView>(R.id.tvSource)
            val tvWordNum = holder.obtainView<TextView>(R.id.tvWordNum)
            val ivCompletion = holder.obtainView<ImageView>(R.id.ivCompletion)

            // Without a lexile the row shows hits and a word count: 350 gives "350词" and 0 clears
            // the text. With a lexile, the lexile replaces the word count and hits are hidden.
            if (TextUtils.isEmpty(t.lexile)) {
                tvHits.visibility = View.VISIBLE
                tvHits.text = t.hits
                if (t.word_num > 0) {
                    tvWordNum.text = "${t.word_num}词"
                } else {
                    tvWordNum.text = null
                }
            } else {
                tvWordNum.text = t.lexile
                tvHits.visibility = View.GONE
            }

            // dateline is read as seconds and scaled to milliseconds, so 1700 becomes 1,700,000.
            tvTime.text = TimeUtils.getTodayMonthDayFormatEn(t.dateline.toLong() * 1000)

            Images.getInstance().display(t.thumb, ivThumb)

            tvTitle.text = t.title

            // Only a user_plan of exactly 100 shows the completion icon.
            if (t.user_plan == 100) {
                ivCompletion.visibility = View.VISIBLE
            } else {
                ivCompletion.visibility = View.GONE
            }

            tvSource.text = "${t.speaker_name}讲解•${t.source_name}"
            if (ReadDbAdapter.getInstance().exit(t.id)) {
                tvTitle.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_2))
            } else {
                tvTitle.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
