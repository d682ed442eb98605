/*
 * Binds course entries into a list row with a thumbnail, title, chapter label and a five-star
 * rating strip. onBindHolder refills every view on each binding, rebuilds the stars through
 * createStarView and loads the picture through Images.
 */
package com.quaviza.activity.course.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.entity.CourseEntity
import com.quaviza.utils.Utils
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class ConversationAdapter : BaseArrayRecyclerAdapter<CourseEntity>() {


    override fun bindView(viewType: Int): Int {
        return R.layout.item_conversation
    }

    override fun onBindHolder(holder: ViewHolder, t: CourseEntity, position: Int) {
        val ivThumb = holder.obtainView(R.id.ivThumb) as RoundedImageView
        val tvTitle = holder.obtainView(R.id.tvTitle) as TextView
        val tvChapter = holder.obtainView(R.id.tvChapter) as TextView
        val linearRank = holder.obtainView(R.id.layoutRating) as LinearLayout
        tvTitle.text = t.catname
        tvChapter.text = "章节：" + t.num

        // Rows are recycled, so the stars from the previous binding are removed first; otherwise
        // the strip would grow on every rebind.
        linearRank.removeAllViews()
        // Star i is checked when i <= rank. Rank 3 gives three checked and two unchecked stars,
        // rank 0 gives none checked, and any rank of 5 or more checks all five.
        for (i in 1..5) {
            val star = createStarView(i <= t.rank)
            linearRank.addView(star)
        }

        Images.getInstance().display(t.lmpic, ivThumb)
    }



    private fun createStarView(bold: Boolean): View {
        val imageView: ImageView = ImageButton(BaseApplication.getInstance())
        imageView.layoutParams = LinearLayout.LayoutParams(Utils.dp2px(14), Utils.dp2px(14)).apply { marginStart=(Utils.dp2px(3));marginEnd=(Utils.dp2px(3)) }
        imageView.setImageResource(if (bold) R.drawable.ic_star_check else R.drawable.ic_star_ucnheck)
        return imageView
    }
}
