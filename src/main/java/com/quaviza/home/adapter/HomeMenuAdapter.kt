/*
 * Binds each category row's name and styles it from the item's checked flag. A checked row gets
 * the highlight text color, a visible indicator view and the inner background color. Any other row
 * gets the common text color, a hidden indicator and the outer background color. All colors come
 * from the current theme.
 */
package com.quaviza.home.adapter

import android.view.View
import android.widget.TextView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.home.entity.Cate
import com.velviria.R

class HomeMenuAdapter : BaseArrayRecyclerAdapter<Cate>() {
    var select = 0
    public override fun bindView(viewType: Int): Int {
        return R.layout.item_home_category
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: Cate, position: Int) {
        val tvName = holder.obtainView<TextView>(R.id.tvName)
        val view = holder.obtainView<View>(R.id.view)
        tvName.text = t!!.catname
        tvName.setTextColor(if (t.checked) BaseApplication.getThemeColor(R.color.skin_text_color_1) else BaseApplication.getThemeColor(R.color.skin_text_color_common))
        // INVISIBLE rather than GONE keeps the indicator's space, so rows stay aligned whether or
        // not they are checked.
        view.visibility = if (t.checked) View.VISIBLE else View.INVISIBLE
        holder.itemView.setBackgroundColor(if (t.checked) BaseApplication.getThemeColor(
                R.color.skin_background_inner) else BaseApplication.getThemeColor(
                R.color.skin_background_outer))
    }
}
