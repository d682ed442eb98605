/*
 * Binds each ProgramMenu into the item_home_mingzhu row. The item's lmpic picture is loaded twice:
 * once as is into the rounded thumbnail, and once through the shared blur options into a
 * background image. Name and abstract are copied over, the lexile label is shown only when there
 * is text, and the VIP badge is shown when the item's catid is in vipFreeList.
 */
package com.quaviza.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.bumptech.glide.request.RequestOptions
import com.quaviza.entity.ProgramMenu
import com.velviria.R
import com.evbedor.lib.utils.GlideApp
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView

import jp.wasabeef.glide.transformations.BlurTransformation

class MingzhuAdapter : BaseArrayRecyclerAdapter<ProgramMenu>() {
    /**
     * Read on every bind, so assigning a new list changes only rows bound afterwards; rows already
     * on screen keep their badge until they are rebound.
     */
    var vipFreeList = listOf<Int>()

    /**
     * One RequestOptions instance shared by every row's blurred load; glide-transformations reads
     * BlurTransformation(25, 3) as radius 25 with sampling 3.
     */
    var options = RequestOptions()
        .transform(BlurTransformation(25, 3))

    override fun onBindHolder(
        holder: ViewHolder,
        t: ProgramMenu,
        position: Int
    ) {
        val ivThumb=holder.obtainView<RoundedImageView>(R.id.ivThumb)
        val tvName = holder.obtainView<TextView>(R.id.tvName)
        val tvIntro = holder.obtainView<TextView>(R.id.tvIntro)
        val tvLansi = holder.obtainView<TextView>(R.id.tvLansi)
        val ivBlur = holder.obtainView<ImageView>(R.id.ivBlur)
        val ivBaseVip=holder.obtainView<ImageView>(R.id.ivBaseVip)

        //加载图片
        Images.getInstance().display(t.lmpic,ivThumb)
        GlideApp.with(ivBlur.context)
            .load(t.lmpic)
            .apply(options)
            .into(ivBlur)


        //标题
        tvName.text = t.catname
        //简介
        tvIntro.text = t._abstract
        // TextUtils.isEmpty is true for both null and "", so either hides the label; the else
        // branch sets VISIBLE again because a recycled holder may still be GONE from an earlier
        // row.
        if (TextUtils.isEmpty(t.lexile)) {
            tvLansi.visibility = View.GONE
        } else {
            tvLansi.visibility = View.VISIBLE
            tvLansi.text = t.lexile
        }


      // Assigned on every bind so a recycled holder never keeps the previous row's badge state.
      ivBaseVip.isVisible=vipFreeList.contains(t.catid)
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_home_mingzhu
    }
}
