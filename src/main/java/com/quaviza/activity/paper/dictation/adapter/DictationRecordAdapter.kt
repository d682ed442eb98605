/*
 * Renders dictation record rows: avatar, user name, exam name, an exam type tag coloured by
 * exam_type, a formatted date, and a score whose number is drawn larger than its unit.
 */
package com.quaviza.activity.paper.dictation.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quaviza.BaseApplication
import com.quaviza.activity.paper.dictation.entity.DictationRecordEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

class DictationRecordAdapter : BaseArrayRecyclerAdapter<DictationRecordEntity>() {
    override fun onBindHolder(
        holder: BaseRecyclerAdapter.ViewHolder,
        t: DictationRecordEntity,
        position: Int
    ) {
        val ivAvatar: RoundedImageView = holder.obtainView(R.id.ivAvatar)
        val tvName: TextView = holder.obtainView(R.id.tvName)
        val tvType: TextView = holder.obtainView(R.id.tvType)
        val tvPoint: TextView = holder.obtainView(R.id.tvPoint)
        val tvDate: TextView = holder.obtainView(R.id.tvDate)
        Images.getInstance().displayHeader(t.icon, ivAvatar)
        tvName.text = t.user_name
        tvType.text = t.exam_name
        // Type 0 gets green text on a light green fill and type 1 gets blue on light blue; any
        // other value sets neither colour here.
        when (t.exam_type) {
            0 -> {
                tvType.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.getInstance(),
                        R.color.green_neutral
                    )
                )
                tvType.setBackgroundColor(Color.parseColor("#E0F8EC"))
            }

            1 -> {
                tvType.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.getInstance(),
                        R.color.blue_neutral
                    )
                )
                tvType.setBackgroundColor(Color.parseColor("#E0EFFF"))
            }
        }
        // dateline is scaled from seconds to milliseconds; the Long literal makes the
        // multiplication Long, so it cannot overflow Int.
        tvDate.text = TimeUtils.getDisplayTime(t.dateline * 1000L)
        //设置字体大小
        val content = "${t.point}分"
        // The span ends before the last character, so for point 85 the text "85分" shows "85" at 24
        // dp (the true flag selects dip units) and leaves "分" at the view's own size.
        val ss = SpannableString(content)
        ss.setSpan(
            AbsoluteSizeSpan(24, true),
            0,
            content.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvPoint.text = ss
    }

    override fun bindView(viewtype: Int): Int {
        return R.layout.item_dictation_record
    }
}
