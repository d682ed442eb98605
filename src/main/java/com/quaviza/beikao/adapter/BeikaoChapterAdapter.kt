/*
 * Binds a chapter row showing a name and, for chapters other than eid 5, an optional score.
 */
package com.quaviza.beikao.adapter

import android.view.View
import android.widget.TextView
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beikao.entity.BeikaoChapter
import com.quaviza.utils.SpannableUtils
import com.quaviza.utils.toPx
import com.velviria.R

class BeikaoChapterAdapter : BaseArrayRecyclerAdapter<BeikaoChapter>() {

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: BeikaoChapter, position: Int) {
        val tvName = holder.obtainView(R.id.tvName) as TextView
        val tvPoint = holder.obtainView(R.id.tvPoint) as TextView
        // eid 5 rows show write_title and never a score; every other eid shows title.
        if(t.eid==5){//书面表达
            tvName.text = t.write_title
            tvPoint.visibility=View.GONE
        }else{
            tvName.text = t.title
            // A point of 0 or more is shown; for example, 85 becomes "85分", passed with the theme
            // orange and toPx(18) to setNumberColor. A point of -1 or lower hides the score.
            // Visibility is set on every branch so a recycled row never keeps an earlier state.
            if(t.point>-1){
                tvPoint.visibility=View.VISIBLE
                tvPoint.text = SpannableUtils.setNumberColor(BaseApplication.getThemeColor(R.color.orange_neutral),
                        toPx(18), "${t.point}分")
            }else{
                tvPoint.visibility=View.GONE
            }
        }
    }

    override fun bindView(viewType: Int): Int {
        return R.layout.item_beikao_chapter
    }
}
