/*
 * Shows a bottom sheet listing the ThreeEntity items passed in and reports the one the user taps.
 * onCreate places the window, binds the list to a private adapter, and on a tap marks only that
 * item checked, redraws the list, calls the listener and closes. The adapter colors each row's
 * name by its checked flag, so the picked item is drawn in the highlight color.
 */
package com.quaviza.beidanci.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.entity.ThreeEntity
import com.velviria.R
import com.velviria.databinding.DialogGradeWordBookPickerBinding

// 从底部弹出的出版社选择对话框
@SuppressLint("CheckResult")
class PressWordBookPickerDialog(
    val c: Context,
    private val threeEntities: List<ThreeEntity>,
    private val onBookPickerListener: OnPressPickerListener
) : Dialog(c) {

    private lateinit var binding: DialogGradeWordBookPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogGradeWordBookPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            // The sheet spans the full width. Height is half the screen, e.g. 1200 px on a
            // 2400 px display.
            window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes.height = Resources.getSystem().displayMetrics.heightPixels / 2
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = WordBookAdapter()
        binding.recyclerView.adapter = adapter
        // The entities are shown in the order given; an empty list gives an empty sheet with
        // nothing to pick.
        adapter.bindData(true, threeEntities)
        adapter.setOnItemClickListener { parent, holder, view, position ->
            val item = adapter.getItem(position)
            // Sets checked on every item, so exactly the tapped one is true and any earlier pick
            // is cleared; items equal to the tapped one by == are marked too.
            adapter.dataList.forEach {
                it.checked = it == item
            }
            adapter.notifyDataSetChanged()
            // The listener is called before dismiss(), so it sees the item with checked already
            // set to true.
            onBookPickerListener.onPickPress(item)
            dismiss()
        }
    }

    interface OnPressPickerListener {
        fun onPickPress(threeEntity: ThreeEntity)
    }

    /**
     * Uses one row layout for every view type and fills only the tvCount text view with the item's
     * name.
     */
    private inner class WordBookAdapter : BaseArrayRecyclerAdapter<ThreeEntity>() {
        override fun bindView(viewType: Int): Int {
            return R.layout.item_word_book_picker
        }

        override fun onBindHolder(
            holder: BaseRecyclerAdapter.ViewHolder,
            t: ThreeEntity,
            position: Int
        ) {
            val view = holder.obtainView<TextView>(R.id.tvCount)
            view.setText(t.name)
            // Checked rows get the blue_light theme color and others skin_text_color_1; both
            // branches set a color, so a reused row never keeps a stale highlight.
            if (t.checked) {
                view.setTextColor(BaseApplication.getThemeColor(R.color.blue_light))
            } else {
                view.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))

            }
        }

    }
}
