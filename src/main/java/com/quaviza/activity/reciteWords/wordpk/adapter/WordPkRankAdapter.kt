/*
 * Binds one ranking row and picks one of two display modes per item by whether rank_title is null.
 * With a title, position 0 is the current user's own row with a tinted background and a rank taken
 * from sort, and the list's ranks start at 1. Without a title, the rank is position + 1 and the
 * right column shows the win count. In both modes the top three ranks show a medal image and lower
 * ranks show a number, and the avatar is loaded the same way.
 */
package com.quaviza.activity.reciteWords.wordpk.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quaviza.activity.reciteWords.wordpk.entity.Rank
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class WordPkRankAdapter : BaseArrayRecyclerAdapter<Rank>() {
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Rank, position: Int) {
        val ivRankIndex = holder.obtainView(R.id.ivRankIndex) as ImageView
        val tvRankIndex = holder.obtainView(R.id.tvRankIndex) as TextView
        val tvName = holder.obtainView(R.id.tvName) as TextView
        val tvRank = holder.obtainView(R.id.tvRank) as TextView
        val ivAvatar = holder.obtainView(R.id.ivAvatar) as RoundedImageView
        tvName.text = t.user_name
        // Title mode: for example position 2 shows the second medal image with the number hidden,
        // while position 5 shows the text 5.
        if (t.rank_title != null) {
            tvRank.setTextColor(ContextCompat.getColor(tvRank.context, R.color.skin_text_color_common))
            tvRank.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            tvRank.text = t.rank_title
            // Position 0 is the current user's row; ranks start at position 1
            if (position >= 1 && position <= 3) {
                ivRankIndex.visibility = View.VISIBLE
                tvRankIndex.visibility = View.INVISIBLE
            } else {
                ivRankIndex.visibility = View.INVISIBLE
                tvRankIndex.visibility = View.VISIBLE
            }
            when (position) {
                1 -> ivRankIndex.setImageResource(R.drawable.ic_word_pk1)
                2 -> ivRankIndex.setImageResource(R.drawable.ic_word_pk2)
                3 -> ivRankIndex.setImageResource(R.drawable.ic_word_pk3)
                else -> ivRankIndex.setImageResource(R.drawable.ic_word_pk3)
            }
            // The user's own row shows its sort value, or 99+ when sort is 0; every other row
            // clears the background, which a reused holder may still carry from position 0.
            if (position == 0) {
                tvRankIndex.text = if (t.sort == 0) "99+" else t.sort.toString()
                holder.itemView.setBackgroundColor(Color.parseColor("#CCF5E0"))
            } else {
                tvRankIndex.text = position.toString()
                holder.itemView.background = null
            }
        } else {
            tvRank.setTextColor(ContextCompat.getColor(tvRank.context, R.color.orange_neutral))
            tvRank.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            tvRank.text = t.win_cnt.toString() + "胜"
            // Win-count mode has no own-user row, so position 0 is rank 1: position 2 gives rank
            // 3, the last rank with a medal, and position 3 gives the text 4.
            val rank = position + 1
            tvRankIndex.text = rank.toString()
            if (rank > 3) {
                ivRankIndex.visibility = View.INVISIBLE
                tvRankIndex.visibility = View.VISIBLE
            } else {
                ivRankIndex.visibility = View.VISIBLE
                tvRankIndex.visibility = View.INVISIBLE
            }
            when (position) {
                0 -> ivRankIndex.setImageResource(R.drawable.ic_word_pk1)
                1 -> ivRankIndex.setImageResource(R.drawable.ic_word_pk2)
                2 -> ivRankIndex.setImageResource(R.drawable.ic_word_pk3)
                else -> ivRankIndex.setImageResource(R.drawable.ic_word_pk3)
            }
        }
        Images.getInstance().displayHeader(t.icon, ivAvatar)
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_word_pk_rank
    }
}
