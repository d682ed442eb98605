/*
 * Binds ProgramMenu entries into the item_course layout, with a thumbnail, the name, the card code
 * and one time line. The type given to the constructor decides which timestamp that line shows and
 * how it is labelled.
 */
package com.quaviza.vipexchange.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.ProgramMenu
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.evbedor.lib.utils.Images

class CourseAdapter(private val type:Int) : BaseArrayRecyclerAdapter<ProgramMenu>() {

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder?, entity: ProgramMenu?, position: Int) {
        // Nothing is bound when either the holder or the entity is null.
        holder?.let {
            entity?.let {
                val thumb = holder.obtainView(R.id.iv_thumb) as ImageView
                val tvName = holder.obtainView(cn.smssdk.gui.R.id.tv_name) as TextView
                val tvCardNum = holder.obtainView(R.id.tv_card_num) as TextView
                val endTime = holder.obtainView(R.id.tv_end_time) as TextView
                // The code line is hidden when card_num is empty, although its text is still set
                // below.
                tvCardNum.visibility=if(TextUtils.isEmpty(entity.card_num))View.GONE else View.VISIBLE
                tvName.text = entity.catname
                tvCardNum.text = "兑换码：${entity.card_num}"
                // Type -1 shows active_time under the first label. Any other type converts
                // dateline to Int and shows it under the second label.
                when(type){
                    -1->{
                        endTime.text ="兑换时间："+TimeUtils.getFormatTime(entity.active_time)
                    }
                    else->{
                        endTime.text ="到期时间："+TimeUtils.getFormatTime(entity.dateline.toInt())
                    }
                }
                Images.getInstance().display(entity.videothumb, thumb)
            }
        }
    }

    override fun bindView(viewtype: Int): Int {
        return R.layout.item_course
    }
}
