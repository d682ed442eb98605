/*
 * Lists exam practice cases, showing each case's description, its progress count and its icon.
 */
package com.quaviza.beidanci.adapter

import android.widget.ImageView
import android.widget.TextView
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.entity.ExamCase
import com.velviria.R
import com.evbedor.lib.utils.Images

class TrainHomeAdapter : BaseArrayRecyclerAdapter<ExamCase>() {
    override fun bindView(viewType: Int): Int {
        return R.layout.item_word_train_home
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ExamCase, position: Int) {
        val tvTestTitle1 = holder.obtainView<TextView>(R.id.tvTestTitle1)
        val tvTestTitle11 = holder.obtainView<TextView>(R.id.tvTestTitle11)
        val ivTestIcon1 = holder.obtainView<ImageView>(R.id.ivTestIcon1)
        tvTestTitle1.text = t.question_desc
        // Progress is written as studied over total, so study_num 3 and num 20 show "3/20".
        tvTestTitle11.text = "${t.study_num}/${t.num}"
        Images.getInstance().display(t.icon, ivTestIcon1)
    }
}
