/*
 * Binds each string to the single TextView of item_sudoku, showing filled cells as white text on a
 * blue-tinted background and blank cells with nothing visible. The theme colors are resolved once
 * per adapter instance and reused on every bind.
 */
package com.quaviza.activity.sudoku.adapter

import android.text.TextUtils
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.velviria.R

class TrainingCampSudokuAdapter : BaseArrayRecyclerAdapter<String?>() {
    val colorBlue = BaseApplication.getThemeColorStateList(R.color.blue_neutral_transparent)
    val colorRed = BaseApplication.getThemeColorStateList(R.color.red_neutral)
    val transparentColor = BaseApplication.getThemeColorStateList(R.color.transparent)
    var whiteColor = BaseApplication.getThemeColor(R.color.white)
    override fun bindView(viewtype: Int): Int {
        return R.layout.item_sudoku
    }

    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, datas: String?, position: Int) {
        val textView = holder.obtainView<TextView>(R.id.sudoku_item)
        // Null and empty strings both count as blank. The text is cleared so a recycled holder
        // does not keep an earlier cell's value, and both tint and text color go transparent.
        if (TextUtils.isEmpty(datas)) {
            textView.text = ""
            ViewCompat.setBackgroundTintList(textView, transparentColor)
            textView.setTextColor(transparentColor)
        } else {
            textView.text = datas
            ViewCompat.setBackgroundTintList(textView, colorBlue)
            textView.setTextColor(whiteColor)
        }
    }
}
