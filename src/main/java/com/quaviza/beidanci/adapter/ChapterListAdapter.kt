/*
 * Lists study units and their levels in a grid, using Child.cid as the view type: cid 0 rows are
 * full-width unit headers, and every other cid is a level cell. A level cell shows either a star
 * rating taken from flower, or a status label with a location icon for the level being studied and
 * a lock icon for the rest. Which levels get the status label depends on the mode. When redo_num
 * is positive, it is every level from redo_part on; otherwise it is every level whose flower is -1
 * or lower. Callers set the mode with setRedo and the highlighted level with currentStudyPosition,
 * which reads redo_num.
 */
package com.quaviza.beidanci.adapter

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.entity.Child
import com.quaviza.utils.toPx
import com.velviria.R

class ChapterListAdapter : BaseArrayRecyclerAdapter<Child>() {
    /**
     * The view type is the raw cid, so every nonzero cid maps to the same level layout. All header
     * checks compare against 0.
     */
    override fun getItemViewType(position: Int): Int {
        return getData(position).cid
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The RecyclerView must already have a GridLayoutManager when this adapter is attached, or
        // this cast throws. Headers take 3 spans and level cells take 1.
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (getItemViewType(position) == 0) 3 else 1
            }
        }
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemPosition = parent.getChildAdapterPosition(view)
                if (getItemViewType(itemPosition) == 0) {
                    // Headers get extra top space to separate units. Every cell has 6 on each
                    // side, so neighbouring cells end up 12 apart (6 + 6).
                    outRect.set(6.toPx(), 18.toPx(), 6.toPx(), 6.toPx())
                } else {
                    outRect.set(6.toPx(), 6.toPx(), 6.toPx(), 6.toPx())
                }
            }
        })
    }

    override fun bindView(viewType: Int): Int {
        return if (viewType == 0) R.layout.item_recite_words_chapter_list_title else R.layout.item_recite_words_chapter_list
    }

    /**
     * The partid of the level marked as being studied. onBindHolder compares it with each cell's
     * partid.
     */
    var currentStudy = 0
    var redo_num = 0//要重学多少关
    var redo_part = 0//要重学的进度
    /**
     * Redraws every row, because a change to redo_num can switch every level cell between star and
     * status display.
     */
    fun setRedo(redoNum: Int, redoPart: Int) {
        this.redo_num = redoNum
        this.redo_part = redoPart
        notifyDataSetChanged()
    }

    /**
     * Example: with redo_num=2 and redo_part=5, currentStudy becomes 5 whatever partId is; with
     * redo_num=0 it becomes partId. This method does not refresh rows itself.
     */
    fun currentStudyPosition(partId: Int) {
        if (redo_num > 0) {
            currentStudy = redo_part
        } else {
            currentStudy = partId
        }
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Child, position: Int) {
        if (getItemViewType(position) == 0) {
            // In the header layout the root view is the TextView itself.
            val tvName = holder.itemView as TextView
            tvName.text = t.unit_name
            return
        }
        val tvName = holder.obtainView<TextView>(R.id.tvName)
        val tvWordCount = holder.obtainView<TextView>(R.id.tvWordCount)
        val tvReview = holder.obtainView<TextView>(R.id.tvReview)
        tvName.text = "第 ${t.partid} 关";
        tvWordCount.text = "${t.word_num}个单词"
        // The review badge shows only for type 1.
        tvReview.visibility = if (t.type == 1) View.VISIBLE else View.GONE
        val ivStar1 = holder.obtainView<ImageView>(R.id.ivStar1)
        val ivStar2 = holder.obtainView<ImageView>(R.id.ivStar2)
        val ivStar3 = holder.obtainView<ImageView>(R.id.ivStar3)
        val group = holder.obtainView<Group>(R.id.groupStar)
        val tvStatues = holder.obtainView<TextView>(R.id.tvStatues)
        // Redo mode example: with redo_part=5 and currentStudy=5, levels 1–4 show stars, level 5
        // shows the studying label, and levels 6 and up show the lock.
        if (redo_num > 0) {
            if (t.partid >= redo_part) {
                group.visibility = View.GONE
                tvStatues.visibility = View.VISIBLE
                if (t.partid == currentStudy) {
                    tvStatues.text = "正在学习"
                    tvStatues.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            tvStatues.context, R.drawable.svg_location_green
                        ), null, null, null
                    )
                } else {
                    tvStatues.text = ""
                    tvStatues.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(tvStatues.context, R.drawable.svg_lock_dark),
                        null,
                        null,
                        null
                    )
                }
                // Returns before the star setup. The star group is hidden, so its images don't
                // matter here.
                return
            } else {
                group.visibility = View.VISIBLE
                tvStatues.visibility = View.GONE
            }
            // flower is the number of filled stars counted from the left. Values outside 0–3 set
            // no image, so the cell keeps the stars its recycled view last showed.
            when (t.flower) {
                0 -> {
                    ivStar1.setImageResource(R.drawable.img_star_unsel)
                    ivStar2.setImageResource(R.drawable.img_star_unsel)
                    ivStar3.setImageResource(R.drawable.img_star_unsel)
                }
                1 -> {
                    ivStar1.setImageResource(R.drawable.img_star_sel)
                    ivStar2.setImageResource(R.drawable.img_star_unsel)
                    ivStar3.setImageResource(R.drawable.img_star_unsel)
                }
                2 -> {
                    ivStar1.setImageResource(R.drawable.img_star_sel)
                    ivStar2.setImageResource(R.drawable.img_star_sel)
                    ivStar3.setImageResource(R.drawable.img_star_unsel)
                }
                3 -> {
                    ivStar1.setImageResource(R.drawable.img_star_sel)
                    ivStar2.setImageResource(R.drawable.img_star_sel)
                    ivStar3.setImageResource(R.drawable.img_star_sel)
                }
            }
        } else {
            // Normal mode: a flower of -1 or lower marks a level without a rating. It shows the
            // studying label if its partid equals currentStudy, and the lock otherwise.
            if (t.flower <= -1) {
                group.visibility = View.GONE
                tvStatues.visibility = View.VISIBLE
                if (t.partid == currentStudy) {
                    tvStatues.text = "正在学习"
                    tvStatues.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            tvStatues.context, R.drawable.svg_location_green
                        ), null, null, null
                    )

                } else {
                    tvStatues.text = ""
                    tvStatues.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(tvStatues.context, R.drawable.svg_lock_dark),
                        null,
                        null,
                        null
                    )
                }
                return
            } else {
                group.visibility = View.VISIBLE
                tvStatues.visibility = View.GONE
            }
            // Same star mapping as in redo mode: one filled star per point of flower, from 0 to 3.
            when (t.flower) {
                0 -> {
                    ivStar1.setImageResource(R.drawable.img_star_unsel)
                    ivStar2.setImageResource(R.drawable.img_star_unsel)
                    ivStar3.setImageResource(R.drawable.img_star_unsel)
                }
                1 -> {
                    ivStar1.setImageResource(R.drawable.img_star_sel)
                    ivStar2.setImageResource(R.drawable.img_star_unsel)
                    ivStar3.setImageResource(R.drawable.img_star_unsel)
                }
                2 -> {
                    ivStar1.setImageResource(R.drawable.img_star_sel)
                    ivStar2.setImageResource(R.drawable.img_star_sel)
                    ivStar3.setImageResource(R.drawable.img_star_unsel)
                }
                3 -> {
                    ivStar1.setImageResource(R.drawable.img_star_sel)
                    ivStar2.setImageResource(R.drawable.img_star_sel)
                    ivStar3.setImageResource(R.drawable.img_star_sel)
                }
            }
        }
    }
}
