/*
 * Binds each essay Question as optional text plus an optional image scaled to the screen width.
 * The first row's text is styled apart from the rest.
 */
package com.quaviza.beikao.adapter

import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beikao.entity.Question
import com.quaviza.utils.toPx
import com.velviria.R
import com.evbedor.lib.utils.Images

class BeikaoEssayAdapter : BaseArrayRecyclerAdapter<Question>() {

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Question, position: Int) {
        val tvContent = holder.obtainView(R.id.tvContent) as TextView
        val img = holder.obtainView(R.id.img) as ImageView
        // The first row is styled smaller (14dp, common colour) than the others (16dp); both
        // branches set size and colour because rows are recycled.
        if(position==0){
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            tvContent.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_common))
        }else{
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            tvContent.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
        }
        // The text view is hidden when cn is null or empty.
        if (!TextUtils.isEmpty(t.cn)) {
            tvContent.visibility=View.VISIBLE
            tvContent.text = t.cn
        } else {
            tvContent.visibility=View.GONE
        }

        if (t.img != null) {
            img.visibility = View.VISIBLE
            val layoutParams = img.layoutParams
            // Width is the full screen width less toPx(80), and height keeps the image's aspect
            // ratio. For example, with a 1080px screen, toPx(80) of 240 and a 600x400 image, width
            // is 840 and height is 840 / 600 * 400 = 560.
            layoutParams.width = (Resources.getSystem().displayMetrics.widthPixels - toPx(80))
            layoutParams.height = (layoutParams.width / t.img.width.toFloat() * t.img.height.toFloat()).toInt()
            Images.getInstance().display(t.img.url, img)
        } else {
            img.visibility = View.GONE
        }
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_beikao_essay
    }
}
