/*
 * Binds each PhraseEntity into an item_phrase row with its English and Chinese text, a formatted
 * date and a voice icon that animates only while the entity is checked. Clicks on the edit button,
 * delete button, content and source view are registered as child clicks so the base adapter can
 * tell them apart.
 */
package com.quaviza.activity.phrase.adapter

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import android.widget.TextView
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.utils.TimeUtils
import com.quaviza.widget.SwipeMenuLayout
import com.velviria.R
import com.evbedor.lib.entity.PhraseEntity

class PhraseListAdapter : BaseArrayRecyclerAdapter<PhraseEntity>() {
    override fun bindView(viewType: Int): Int {
        return R.layout.item_phrase
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: PhraseEntity, position: Int) {
        val tvEn = holder.obtainView(R.id.tvEn) as TextView
        val tvCn = holder.obtainView(R.id.tvCn) as TextView
        val tvDate = holder.obtainView(R.id.tvDate) as TextView
        val tvSource = holder.obtainView(R.id.tvSource) as TextView
        val ivVoice = holder.obtainView(R.id.ivVoice) as ImageView
        holder.bindChildClick(R.id.btnEdit)
        holder.bindChildClick(R.id.btnDelete)
        holder.bindChildClick(R.id.content)
        holder.bindChildClick(tvSource)
        val swipeMenuLayout = holder.obtainView(R.id.swipe_layout) as SwipeMenuLayout
        tvEn.text = item.en
        tvCn.text = item.cn
        // dateline is multiplied by 1000 before formatting, so a dateline of 60 is passed as
        // 60000.
        tvDate.text = TimeUtils.getDisplayTime(item.dateline * 1000)
        // The icon's drawable must be an AnimationDrawable or the cast throws. Starting or
        // stopping it on every bind stops a recycled row from keeping the previous item's
        // animation running.
        if (item.checked) {
            (ivVoice.drawable as AnimationDrawable).start()
        } else {
            (ivVoice.drawable as AnimationDrawable).stop()
        }
    }
}
