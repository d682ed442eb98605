package com.quaviza.beidanci.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.quaviza.BaseApplication
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.entity.Child
import com.quaviza.widget.DrawableBackgroundText
import com.velviria.R
import com.velviria.databinding.DialogSwitchWordsChapterBinding

/**
 * Bottom sheet of the word table listing its chapters (parts); the current one is highlighted and a
 * tap reports the picked chapter and closes the sheet.
 */
class SwitchWordChapterDialog(
    c: Context,
    private val currentPartId: Int,
    private val chapters: List<Child>,
    private val onChapterSelectListener: OnChapterSelectListener
) : Dialog(c) {

    private lateinit var binding: DialogSwitchWordsChapterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSwitchWordsChapterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes.height = Resources.getSystem().displayMetrics.heightPixels / 2
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvClose.setOnClickListener { dismiss() }
        binding.rcvChapter.layoutManager = GridLayoutManager(context, 4)
        val adapter = ChapterAdapter()
        binding.rcvChapter.adapter = adapter
        adapter.bindData(true, chapters)
        adapter.setOnItemClickListener { _, _, _, position ->
            dismiss()
            onChapterSelectListener.chapterSelected(adapter.getItem(position))
        }
    }

    interface OnChapterSelectListener {
        fun chapterSelected(book: Child)
    }

    private inner class ChapterAdapter : BaseArrayRecyclerAdapter<Child>() {
        override fun bindView(viewType: Int): Int = R.layout.item_chapter_switch_dialog

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: Child, position: Int) {
            val tvChapter = holder.obtainView<DrawableBackgroundText>(R.id.tvChapter)
            tvChapter.text = "第${item.partid}关"
            if (item.partid == currentPartId) {
                tvChapter.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral))
                tvChapter.bgColor = BaseApplication.getThemeColor(R.color.blue_percent_12)
            } else {
                tvChapter.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
                tvChapter.bgColor = BaseApplication.getThemeColor(R.color.skin_background_outer)
            }
        }
    }
}
